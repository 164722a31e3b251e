/*
 * Lists the SMS submissions already sent for the current user's phone number and offers two
 * actions on each row. The list loads once in onCreate and again after each delete. The delete
 * button, once confirmed, removes the record on the server and reloads. The submit button, once
 * confirmed, saves the record as a draft, and saveTip then either opens SmsDraftsActivity and
 * finishes this screen, or reloads. Both confirmations read the row through delPosition, which is
 * set on every child click.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.adapter.SmsSubmitRecordAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSubmitRecord;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivitySmsSubmitRecordBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SmsSubmitRecordActivity extends BaseActivity {
    private ActivitySmsSubmitRecordBinding binding;
    private SmsSubmitRecordAdapter smsSubmitRecordAdapter;
    /**
     * Index of the last clicked row; delRecord and saveDrafts read it after their confirmation
     * dialog is accepted.
     */
    private int delPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sms_submit_record);

        // Starts empty; loadData at the end of onCreate fills it.
        smsSubmitRecordAdapter = new SmsSubmitRecordAdapter(new ArrayList<>());
        smsSubmitRecordAdapter.setOnItemChildClickListener(onItemChildClickListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(smsSubmitRecordAdapter);

        loadData();
    }

    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Stored first so the confirmation callbacks, which run later, use the clicked row.
            delPosition = position;
            // This dialog and the next one can only be closed with their buttons, because both
            // cancel flags are off.
            if (view.getId() == R.id.del) {
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setIcon(R.drawable.ic_alert)
                        .setMessage("是否确定删除?")
                        .setCancelable(false)
                        .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delRecord();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show()
                        .setCanceledOnTouchOutside(false);
            } else if (view.getId() == R.id.submit) {
                // Because the record has already been sent, resubmitting goes through saving it as
                // a draft rather than sending it again directly.
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setIcon(R.drawable.ic_alert)
                        .setMessage("本数据已经提交发送\n是否存为草稿重新提交?")
                        .setCancelable(false)
                        .setPositiveButton("确认保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                saveDrafts();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show()
                        .setCanceledOnTouchOutside(false);
            }
        }
    };

    private void loadData() {
        // The query carries only the user's phone number.
        SmsSubmitRecord smsSubmitRecord = new SmsSubmitRecord();
        smsSubmitRecord.setUserPhone(userPhone);
        ydhService.getSmsSubmitRecordList(smsSubmitRecord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<SmsSubmitRecord>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<List<SmsSubmitRecord>> response) {
                        List<SmsSubmitRecord> respList = response.getData();
                        // Replaces all rows with the server response; unlike the drafts screen,
                        // the old rows are not cleared before the request.
                        smsSubmitRecordAdapter.setNewData(respList);
                    }
                });
    }

    // 删除历史记录
    private void delRecord() {
        // Resolves the record from the stored position at confirmation time.
        SmsSubmitRecord record = smsSubmitRecordAdapter.getItem(delPosition);
        ydhService.deleteSmsSubmitRecord(record)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        showToastLong("删除成功");
                        // Reloads the whole list to drop the deleted record.
                        loadData();
                    }
                });
    }

    // 保存为草稿
    private void saveDrafts() {
        // Same index lookup as delRecord, fed by the submit button's click.
        SmsSubmitRecord record = smsSubmitRecordAdapter.getItem(delPosition);
        ydhService.smsSubmitRecordSaveDrafts(record)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        // Instead of a toast, success opens a dialog that can lead to the drafts
                        // screen.
                        saveTip();
                    }
                });
    }

    /**
     * Non-dismissable choice shown after a successful save: go to the drafts, or stay and refresh.
     */
    private void saveTip() {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setIcon(R.drawable.ic_success)
                .setMessage("保存成功, 请在草稿箱重新提交")
                .setCancelable(false)
                .setPositiveButton("去查看草稿", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // SmsDraftsActivity loads its list in onResume, so the newly saved draft
                        // appears there.
                        Intent intent = new Intent(context, SmsDraftsActivity.class);
                        startActivity(intent);
                        // Finishes this screen so that Back from the drafts does not return to it.
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Staying on this screen reloads the records after the save.
                        loadData();
                    }
                })
                .show()
                .setCanceledOnTouchOutside(false);
    }
}
