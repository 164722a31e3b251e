/*
 * Turns scanned SmsSend records from the intent into TabStockIn rows so UrgeAdapter can display
 * them. An identity map keeps each row's source SmsSend. onFilter drops rows that were picked up
 * or lack an 11-character receipt phone. onSubmit maps the checked rows back through the map and
 * sends the original SmsSend objects to urgeScanSubmit with the chosen template and signature.
 * Only a successful submit sets RESULT_OK and finishes; on failure the screen stays open for
 * another try. The template is read from and saved to DataSaveUtil, while a picked signature lives
 * only in the smsSign field.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.adapter.UrgeAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSend;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSign;
import com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockIn;
import com.example.zhangdong.nydh.xxx.network.bean.UrgeRequestBody;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.example.zhangdong.nydh.xxx.network.util.GsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityUrgeSubmitBinding;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 扫码催件提交: 接收 UrgeScanActivity 扫到的通知记录(extra "data" = List&lt;SmsSend&gt; JSON, GsonUtil),
 * 勾选后按所选模版和签名提交 urgeScanSubmit, 成功后 RESULT_OK 让扫码页清空列表。
 * 行用 UrgeAdapter 显示(每条通知转成一条 TabStockIn), 提交时换回原来的 SmsSend。
 */
public class UrgeSubmitActivity extends BaseActivity {
    private static final int REQUEST_TEMPLATE = 1;
    private static final int REQUEST_SIGN = 2;

    private ActivityUrgeSubmitBinding binding;
    private UrgeAdapter urgeAdapter;
    /**
     * Keys are compared by reference. Each row maps to its own SmsSend even if two rows hold equal
     * fields, but a lookup must use the same row instance built in onCreate.
     */
    private final Map<TabStockIn, SmsSend> smsSendMap = new IdentityHashMap<>();
    private SmsTemplate smsTemplate;
    private String smsSign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_urge_submit);
        binding.setViewClick(new Viewclick());

        String data = getIntent().getStringExtra("data");
        // A missing extra leaves list null, and the screen then opens with no rows.
        List<SmsSend> list = data == null ? null : GsonUtil.getGson().<List<SmsSend>>fromJson(data,
                new TypeToken<List<SmsSend>>() {
                }.getType());
        List<TabStockIn> rows = new ArrayList<>();
        if (list != null) {
            for (SmsSend smsSend : list) {
                TabStockIn stockIn = new TabStockIn();
                stockIn.setUserPhone(smsSend.getUserPhone());
                stockIn.setBillcode(smsSend.getBillcode());
                stockIn.setReceiptPhone(smsSend.getReceiptPhone());
                // The pick-up code is shown in the row's SMS number field.
                stockIn.setSmsNumber(smsSend.getPickUpCode());
                stockIn.setLogisticsCompany(smsSend.getLogisticsCompany());
                stockIn.setImageUrl(smsSend.getImageUrl());
                stockIn.setCreateTime(smsSend.getCreateTime());
                // Every row goes into the map before the adapter sees it, which onFilter and
                // onSubmit rely on when they look rows up.
                smsSendMap.put(stockIn, smsSend);
                rows.add(stockIn);
            }
        }

        smsTemplate = DataSaveUtil.getInstance().getUrgeSaveSmsTemplate();
        smsSign = DataSaveUtil.getInstance().getSmsSign();
        showTemplateAndSign();

        urgeAdapter = new UrgeAdapter(rows);
        urgeAdapter.setChangeListener(new UrgeAdapter.SelectChangeListener() {
            @Override
            public void onChange(int selectCount) {
                binding.selectCount.setText(String.format("已选 %d 条", selectCount));
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(urgeAdapter);
        binding.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                urgeAdapter.selectAll(binding.select.isChecked());
            }
        });
        // 默认全选(有效手机号的行)
        binding.select.setChecked(true);
        // setChecked does not fire the click listener, so the adapter's selection is set directly
        // as well.
        urgeAdapter.selectAll(true);
    }

    private void showTemplateAndSign() {
        binding.templateName.setText(smsTemplate == null ? "" : smsTemplate.getName());
        binding.smsSign.setText(smsSign);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_TEMPLATE) {
            smsTemplate = new Gson().fromJson(data.getStringExtra("result"), SmsTemplate.class);
            DataSaveUtil.getInstance().saveUrgeSmsTemplate(smsTemplate);
        } else if (requestCode == REQUEST_SIGN) {
            // The picked signature is not saved, so the next launch reads the stored one again.
            smsSign = new Gson().fromJson(data.getStringExtra("result"), SmsSign.class).getName();
        }
        showTemplateAndSign();
    }

    private void submit(List<SmsSend> smsSendList) {
        UrgeRequestBody body = new UrgeRequestBody();
        body.setUserPhone(userPhone);
        // The list built in onSubmit is sent as is. It holds the original SmsSend objects, not the
        // display rows.
        body.setSmsSendList(smsSendList);
        body.setSmsTemplateId(smsTemplate.getId());
        body.setSmsSign(smsSign);
        ydhService.urgeScanSubmit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        showToastLong("催件成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    public class Viewclick {

        /**
         * 去掉已取件和没有有效手机号的行
         */
        public void onFilter() {
            List<TabStockIn> rows = new ArrayList<>();
            // Rows are rebuilt from the current adapter data, so filtering twice keeps removing
            // from what is left.
            for (TabStockIn stockIn : urgeAdapter.getData()) {
                String phone = stockIn.getReceiptPhone();
                // A row is kept only if its source SmsSend has no picked time and its receipt
                // phone is exactly 11 characters. A null phone or a 10-character phone is dropped.
                if (smsSendMap.get(stockIn).getPickedTime() == null && phone != null && phone.length() == 11) {
                    rows.add(stockIn);
                }
            }
            // For example, 20 rows with 14 kept reports 6 removed.
            int removed = urgeAdapter.getItemCount() - rows.size();
            urgeAdapter.setNewData(rows);
            // The selection is cleared after filtering, so the user has to choose again before
            // submitting.
            binding.select.setChecked(false);
            urgeAdapter.selectAll(false);
            showToastLong("已过滤 " + removed + " 条(已取件或无手机号)");
        }

        public void onSubmit() {
            List<TabStockIn> selectData = urgeAdapter.getSelectData();
            if (selectData.isEmpty()) {
                showToastLong("请选择催件数据");
                return;
            }
            if (smsTemplate == null) {
                showToastLong("请选择短信模版");
                return;
            }
            if (isEmpty(smsSign)) {
                showToastLong("请选择短信签名");
                return;
            }
            final List<SmsSend> smsSendList = new ArrayList<>();
            // Each checked row is turned back into the SmsSend it was built from, keeping the
            // adapter's order.
            for (TabStockIn stockIn : selectData) {
                smsSendList.add(smsSendMap.get(stockIn));
            }
            new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("确认对选中的 " + smsSendList.size() + " 个包裹催件吗?")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submit(smsSendList);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }

        public void onSelectSmsTemplate() {
            Intent intent = new Intent(context, SmsTemplateActivity.class);
            intent.putExtra("startType", 1);
            intent.putExtra("tabIndex", urgeAdapter.haveSecretWayBill() ? 1 : 0);
            startActivityForResult(intent, REQUEST_TEMPLATE);
        }

        public void onSelectSign() {
            startActivityForResult(new Intent(context, SmsSignActivity.class), REQUEST_SIGN);
        }
    }
}
