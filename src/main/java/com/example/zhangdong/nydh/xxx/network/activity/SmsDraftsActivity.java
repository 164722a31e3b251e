/*
 * Shows the signed-in user's SMS drafts and lets each row be deleted, submitted or have its
 * sending cancelled. The list is fetched by the user's phone number in onResume, so it reloads
 * every time this screen returns to the foreground, including after SmsSubmitActivity closes. A
 * row click first stores the row index in delPosition. The delete and cancel paths read that index
 * again only after their confirmation dialog is accepted. Both of those paths call loadData on
 * success, so the rows shown match the server again.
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
import com.example.zhangdong.nydh.xxx.network.adapter.SmsDraftsAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ImageParseDrafts;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.google.gson.Gson;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivitySmsDraftsBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that lists drafts and sends each row action to a server call or to the submit screen.
 */
public class SmsDraftsActivity extends BaseActivity {
    private ActivitySmsDraftsBinding binding;
    private SmsDraftsAdapter smsDraftsAdapter;
    /**
     * Index of the row whose child view was last clicked; delDrafts and cleanSend look up their
     * draft by this index when the user confirms.
     */
    private int delPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sms_drafts);
        // Starts with an empty list; rows arrive from loadData, which runs in onResume rather than
        // here.
        smsDraftsAdapter = new SmsDraftsAdapter(new ArrayList<>());
        smsDraftsAdapter.setOnItemChildClickListener(onItemChildClickListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(smsDraftsAdapter);
    }

    /**
     * Acts according to the clicked child view's id; an id other than del, submit or cleanSend
     * only updates delPosition.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Stored before the branch because the dialog callbacks run later and need to find the
            // same row.
            delPosition = position;
            if (view.getId() == R.id.del) {
                // setCancelable(false) together with setCanceledOnTouchOutside(false) means only
                // the two buttons can close this dialog; the message warns that deleting a draft
                // also deletes its scan data.
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setIcon(R.drawable.ic_alert)
                        .setMessage("删除草稿会同时删除扫描数据!\n是否确定删除?")
                        .setCancelable(false)
                        .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delDrafts();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show()
                        .setCanceledOnTouchOutside(false);
            } else if (view.getId() == R.id.submit) {
                // Uses delPosition, which was just set to this row's position.
                ImageParseDrafts drafts = smsDraftsAdapter.getItem(delPosition);
                Intent intent = new Intent(context, SmsSubmitActivity.class);
                // The draft travels as a Gson JSON string under the key "draftsJson", so the
                // receiving screen must read and parse that key.
                intent.putExtra("draftsJson", new Gson().toJson(drafts));
                startActivity(intent);
            } else if (view.getId() == R.id.cleanSend) {
                // Same non-dismissable pattern; the message says that after cancelling, a resend
                // has to be done from the SMS resend screen.
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setIcon(R.drawable.ic_alert)
                        .setMessage("取消发送后若想重新提交,请到短信重发界面操作!\n是否确定取消?")
                        .setCancelable(false)
                        .setPositiveButton("确认取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cleanSend();
                            }
                        })
                        .setNegativeButton("关闭", null)
                        .show()
                        .setCanceledOnTouchOutside(false);
            }
        }
    };

    // 取消发送
    private void cleanSend() {
        // Reads the row at confirmation time, using the index stored when the button was clicked.
        ImageParseDrafts drafts = smsDraftsAdapter.getItem(delPosition);
        ydhService.cancelDrafts(drafts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        showToastLong("取消成功");
                        // Reloads so that the list reflects the server's state after the cancel.
                        loadData();
                    }
                });
    }

    // 删除草稿
    private void delDrafts() {
        // Looks up the draft by the stored row index, as cleanSend does.
        ImageParseDrafts drafts = smsDraftsAdapter.getItem(delPosition);
        ydhService.deleteDrafts(drafts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        showToastLong("删除成功");
                        // A full reload is used to remove the deleted row rather than removing it
                        // from the adapter locally.
                        loadData();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate refreshes the drafts each time the user comes back,
        // for example after submitting one.
        loadData();
    }

    private void loadData() {
        // The query object carries only the current user's phone number.
        ImageParseDrafts drafts = new ImageParseDrafts();
        drafts.setUserPhone(userPhone);
        // Clears the rows before the request, so old drafts are not shown while it runs; the list
        // is filled again only in onSuccess.
        smsDraftsAdapter.setNewData(new ArrayList<>());
        ydhService.getDraftsListData(drafts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<ImageParseDrafts>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<List<ImageParseDrafts>> response) {
                        List<ImageParseDrafts> respList = response.getData();
                        smsDraftsAdapter.setNewData(respList);
                    }
                });
    }
}
