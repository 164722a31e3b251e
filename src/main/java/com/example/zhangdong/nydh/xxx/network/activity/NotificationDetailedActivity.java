/*
 * Shows one sent notification SMS with its reply thread and, once the parcel has been picked up,
 * its stock-out photos. onCreate parses the SmsSend passed as JSON in the "data" extra and seeds
 * the list with the sent message. loadReplyList then fetches the replies and chains into loadOut,
 * which looks up the matching stock-out record and hands it to loadOutImage. That record is kept
 * in tabStockOut, which the photo click listener and the options menu share, and the recordPackage
 * menu item is shown once a record with a features id arrives. The send button posts a reply and
 * reloads the thread.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.adapter.NotificationDetailedSmsAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.PaginationResult;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SmsItemEntity;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSend;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSendReply;
import com.example.zhangdong.nydh.xxx.network.bean.StockInCondition;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockOut;
import com.example.zhangdong.nydh.xxx.network.room.MyDatabase;
import com.example.zhangdong.nydh.xxx.network.room.dao.SubAccountDao;
import com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount;
import com.example.zhangdong.nydh.xxx.network.util.GsonUtil;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.clipboard.ClipboardInterface;
import com.google.zxing.client.android.databinding.ActivityNotificationDetailedBinding;
import com.google.zxing.client.android.util.DateTimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NotificationDetailedActivity extends BaseActivity {
    private ActivityNotificationDetailedBinding binding;
    private SmsSend smsSend;
    private SubAccountDao subAccountDao;
    private SmsItemEntity smsSendItem;
    /**
     * Appended to the character counter by the TextWatcher in initView, so it is shown again each
     * time the content field changes.
     */
    String tips = "禁止发任何与通知取件无关的内容,违者封号,重者报警!";
    private NotificationDetailedSmsAdapter smsAdapter;
    /**
     * Set in onCreateOptionsMenu and null until the menu is inflated, which is why loadOutImage
     * wraps its use.
     */
    private MenuItem recordPackage;

    /**
     * The first stock-out record found by loadOut, null until then; the image clicks and the
     * record menu treat null as having no record.
     */
    private TabStockOut tabStockOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_notification_detailed);
        subAccountDao = MyDatabase.getAppDatabase(context).subAccountDao();
        initView();
        // Without a "data" extra, or with JSON that parses to null, onCreate returns early:
        // smsSend stays null and no replies are requested, so the send button and the package menu
        // both check for that null.
        String data = getIntent().getStringExtra("data");
        if(data == null){
            return;
        }
        smsSend = GsonUtil.getGson().fromJson(data,SmsSend.class);
        if(smsSend == null){
            return;
        }
        binding.setSmsSend(smsSend);


        // A message sent from a phone other than the activity's userPhone gets the sub-account
        // row, filled from the local Room table; if no row matches, the label keeps its layout
        // text.
        if(smsSend.getUserPhone().equals(userPhone)){
            binding.subAccountLayout.setVisibility(View.GONE);
        }else{
            binding.subAccountLayout.setVisibility(View.VISIBLE);
            // The DAO returns the entity directly, so this query runs synchronously on the calling
            // thread.
            SubAccount subAccount = subAccountDao.selectBySubAccountPhone(smsSend.getUserPhone());
            if(subAccount != null){
                binding.subAccount.setText(subAccount.getSubAccountName()+" - "+subAccount.getSubAccountPhone());
            }
        }

        // The list starts with only the sent message, built as a SEND bubble from the SmsSend's
        // time and content, so it still shows if the reply request fails or returns nothing.
        List<SmsItemEntity> lists = new ArrayList<>();
        SmsSendReply smsSendReply = new SmsSendReply();
        smsSendReply.setCreateTime(smsSend.getCreateTime());
        smsSendReply.setSmsReplyContent(smsSend.getSmsContent());
        smsSendReply.setReviewedStatus(3L); // 直接是审核通过

        // Kept in a field so handlerList can put it back at the head of every rebuilt list.
        smsSendItem = new SmsItemEntity();
        smsSendItem.setSmsType(SmsItemEntity.SEND);
        smsSendItem.setSmsSendReply(smsSendReply);
        lists.add(smsSendItem);
        smsAdapter = new NotificationDetailedSmsAdapter(lists);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(smsAdapter);
        binding.billcode.setOnClickListener(new View.OnClickListener() {  // 点击可以复制订单号
            @Override
            public void onClick(View view) {
                if(isNotEmpoty(binding.billcode.getText()+"")){
                    ClipboardInterface.setText(binding.billcode.getText()+"",context);
                    showToastLong("单号已复制到粘贴板");
                }
            }
        });
        loadReplyList();

        // The reply input is hidden when there is no receipt phone to reply to, or when the submit
        // type is 10.
        if(isEmpty(smsSend.getReceiptPhone()) || smsSend.getSubmitType() == 10){
            binding.inputLayout.setVisibility(View.GONE);
        }
    }

    /**
     * loadOut is called from both onSuccess and onFault, so the stock-out photos load even when
     * the reply query fails. This method runs again after each submitted reply, which repeats the
     * stock-out lookup as well.
     */
    public void loadReplyList() {
        ydhService.querySmsReply(smsSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<SmsSendReply>>(context){
                    @Override
                    public void onSuccess(ResponseInfo<List<SmsSendReply>> list) {
                        List<SmsSendReply> data = list.getData();
                        handlerList(data);
                        loadOut();  // 加载出库信息
                    }

                    @Override
                    public void onFault(HttpRequestException httpRequestException) {
                        super.onFault(httpRequestException);
                        loadOut();
                    }
                });
    }

    public void loadOut() {
        // Only a message with both a bill code and a picked time is looked up; otherwise only a
        // log line is written.
        if(smsSend.getBillcode() != null && smsSend.getPickedTime() != null){
            StockInCondition condition = new StockInCondition();
            condition.setBillcode(smsSend.getBillcode());
            condition.setUserPhone(smsSend.getUserPhone());
            // The search window runs from 30 days before today, date only, up to the current time.
            // Only page 1 is requested and only its first record is used, so a total of 3 still
            // gives just element 0.
            condition.getParams().setStartTime(DateTimeUtil.getBeforeDate(30,"yyyy-MM-dd"));
            condition.getParams().setEndTime(DateTimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            ydhService.getStockOutListData(condition,1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<PaginationResult<List<TabStockOut>>>(context){
                        @Override
                        public void onSuccess(ResponseInfo<PaginationResult<List<TabStockOut>>> responseInfo) {
                            PaginationResult<List<TabStockOut>> listPaginationResult = responseInfo.getData();
                            // With a total of 0 nothing changes: the image rows stay as laid out
                            // and tabStockOut keeps its earlier value.
                            if(listPaginationResult.getTotal() > 0){
                                tabStockOut = listPaginationResult.getData().get(0);
                                loadOutImage(tabStockOut);
                            }
                        }

                        @Override
                        public void onFault(HttpRequestException httpRequestException) {
                            super.onFault(httpRequestException);
                        }
                    });
            return;
        }
        Log.i("loadOut","没有单号, 也没有取件时间的肯定没有出库!");
    }

    /**
     * Reveals the image rows. The parcel image (imageUrl) loads into imagePack and the picture
     * (pictureUrl) into imageFace, each with a placeholder while loading and a gray icon on error.
     */
    private void loadOutImage(TabStockOut tabStockOut) {
        binding.imageLayout.setVisibility(View.VISIBLE);
        binding.imageLayoutLine.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(tabStockOut.getImageUrl())
                .placeholder(R.drawable.ic_action_picture)
                .error(R.drawable.ic_action_picture_gray)
                .centerInside()
                .into(binding.imagePack);
        Glide.with(context)
                .load(tabStockOut.getPictureUrl())
                .placeholder(R.drawable.ic_action_picture)
                .error(R.drawable.ic_action_picture_gray)
                .centerInside()
                .into(binding.imageFace);

        // The record's features id decides whether the record menu item appears. If this runs
        // before onCreateOptionsMenu, recordPackage is still null, the exception is swallowed and
        // the item keeps its inflated state.
        if(tabStockOut.getFeaturesId() != null){
            try {
                recordPackage.setVisible(true);
            }catch (Exception ignored){}
        }


    }

    /*
        按正常的规则顺序,这里应该有3中可能 1.A给B的短信   2. 管理员给A的短信   3.管理员给B的短信
                                            目前没有过滤所有展示结果不管,管理员帐户是不是自己相关添加业务要求时 1 和 2
     */
    private void handlerList(List<SmsSendReply> data) {
        // A null or empty reply list leaves the adapter showing the list it already has.
        if(data == null || data.size() == 0){
            return;
        }
        List<SmsItemEntity> lists = new ArrayList<>();
        lists.add(smsSendItem);  // 发送方一定是自己用户,所以不改变
        // Replies keep server order after the sent message. smsReplyType 0 becomes a REPLY bubble
        // and any other value a SEND bubble, so types [0, 1] give SEND, REPLY, SEND.
        for(SmsSendReply r:data){
            SmsItemEntity entity = new SmsItemEntity();
            entity.setSmsSendReply(r);
            if(r.getSmsReplyType() == 0){
                entity.setSmsType(SmsItemEntity.REPLY);
            }else{
                entity.setSmsType(SmsItemEntity.SEND);
            }
            lists.add(entity);
        }
        // Replaces the whole adapter list, so each reload rebuilds the thread from scratch.
        smsAdapter.setNewData(lists);
    }

    private void initView() {
        binding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With 10 typed characters the label reads "10/54字符 " followed by tips; the send
                // button is enabled only while the field is non-empty.
                binding.inputCount.setText(String.format("%d/%d字符 %s",s.length(),64-s.length(),tips));
                if(s.length() == 0){
                    binding.send.setEnabled(false);
                }else{
                    binding.send.setEnabled(true);
                }

            }
        });
        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(smsSend == null){
                    return;
                }
                // The reply is tied to the original message by its id and carries its sender and
                // receipt phones. On success the field is cleared, which disables the send button
                // through the watcher, and the thread is reloaded.
                SmsSendReply reply = new SmsSendReply();
                reply.setSmsReplyContent(binding.content.getText()+"");
                reply.setUserPhone(smsSend.getUserPhone());
                reply.setSmsSendId(smsSend.getId());
                reply.setReceiptPhone(smsSend.getReceiptPhone());
                ydhService.submitReply(reply)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscribe<String>(context){
                            @Override
                            public void onSuccess(ResponseInfo<String> listResponseInfo) {
                                showToastLong("提交成功");
                                binding.content.setText("");
                                loadReplyList();
                            }
                        });
            }
        });

        binding.imageFace.setOnClickListener(showImageClick);
        binding.imagePack.setOnClickListener(showImageClick);
    }

    /**
     * Initialized with the instance, before onCreate, so it is already set when initView attaches
     * it. imageFace opens ImageShowActivity with pictureUrl and imagePack with imageUrl, and a
     * null URL gives a toast instead. Clicks before any stock-out record has loaded do nothing.
     */
    private View.OnClickListener showImageClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(tabStockOut == null){
                return;
            }
            if (v == binding.imageFace && tabStockOut.getPictureUrl() != null) {
                Intent intent = new Intent(context, ImageShowActivity.class);
                intent.putExtra("url",tabStockOut.getPictureUrl());
                startActivity(intent);

            }else if(v == binding.imageFace && tabStockOut.getPictureUrl() == null){
                showToastLong("无取件图片");
            }else if(v == binding.imagePack && tabStockOut.getImageUrl() != null){
                Intent intent = new Intent(context, ImageShowActivity.class);
                intent.putExtra("url",tabStockOut.getImageUrl());
                startActivity(intent);
            }else if(v == binding.imagePack && tabStockOut.getImageUrl() == null){
                showToastLong("无包裹图片");
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_package,menu);
        recordPackage = menu.findItem(R.id.record_package);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The package screen gets the bill code, with tab index 1 when the message has a picked
        // time and 0 otherwise.
        if(item.getItemId() == R.id.menu_package && smsSend != null){
            Intent intent = new Intent(context,PackageManagerActivity.class);
            intent.putExtra("billcode",smsSend.getBillcode());
            intent.putExtra("tabIndex",(smsSend.getPickedTime() == null ? 0:1));
            startActivity(intent);
        }else if(item.getItemId() == R.id.record_package){
            // FaceOutActivity receives both the message and the stock-out record as JSON. Without
            // a record holding a features id, a tip dialog is shown and returning true consumes
            // the event.
            if(tabStockOut != null && tabStockOut.getFeaturesId() != null){ // 该包裹已经录入
                Intent intent = new Intent(context, FaceOutActivity.class);
                intent.putExtra("smsJson",GsonUtil.getGson().toJson(smsSend));
                intent.putExtra("outJson",GsonUtil.getGson().toJson(tabStockOut));
                startActivity(intent);
            }else{
                showTip();
                return true;
            }
        }


        return super.onOptionsItemSelected(item);
    }

    private void showTip(){
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(R.string.out_devices_tip)
                .setPositiveButton("好的",null)
                .create().show();
    }

}
