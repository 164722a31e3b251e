package com.example.zhangdong.nydh.xxx.network.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.UserService;
import com.example.zhangdong.nydh.xxx.network.adapter.ChatListAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SysUser;
import com.example.zhangdong.nydh.xxx.network.bean.WeixinConsult;
import com.example.zhangdong.nydh.xxx.network.util.GsonUtil;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityChatListBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询消息: the WeChat users who wrote to this station, each with its unread count. Reloaded on
 * every resume, so a conversation read in ChatDescActivity loses its badge. A row opens the
 * conversation (extra "data" = the WeixinConsult as JSON).
 */
public class ChatListActivity extends BaseActivity {

    private ActivityChatListBinding binding;
    private ChatListAdapter chatListAdapter;
    private UserService userService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_list);
        userService = RetrofitManager.create(UserService.class);

        // activity_chat_list is an empty LinearLayout; the list is added here.
        RecyclerView recyclerView = new RecyclerView(context);
        ((LinearLayout) binding.getRoot()).addView(recyclerView,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        chatListAdapter = new ChatListAdapter(context, new ArrayList<WeixinConsult>());
        chatListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ChatDescActivity.class);
                intent.putExtra("data", GsonUtil.getGson().toJson(chatListAdapter.getItem(position)));
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(chatListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        SysUser sysUser = new SysUser();
        sysUser.setLoginName(userPhone);
        userService.getChatList(sysUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<WeixinConsult>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<List<WeixinConsult>> response) {
                        List<WeixinConsult> data = response.getData();
                        chatListAdapter.setNewData(data == null ? new ArrayList<WeixinConsult>() : data);
                    }
                });
    }
}
