package com.example.zhangdong.nydh.xxx.network.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.UserService;
import com.example.zhangdong.nydh.xxx.network.adapter.ChatDescAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.PaginationResult;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.WeixinConsult;
import com.example.zhangdong.nydh.xxx.network.bean.WeixinConsultDesc;
import com.example.zhangdong.nydh.xxx.network.util.GsonUtil;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.clipboard.ClipboardInterface;
import com.google.zxing.client.android.databinding.ActivityChatDescBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询详情: one WeChat user's conversation with the station (extra "data" = WeixinConsult JSON).
 * Shows the latest page of messages, polls for new ones every few seconds while in front, and sends
 * the station's text replies. Tapping an image opens it; a long press on a message copies its text.
 */
public class ChatDescActivity extends BaseActivity {

    /**
     * Pause between two pollingChat requests.
     */
    private static final long POLLING_DELAY = 3000;

    private ActivityChatDescBinding binding;
    private UserService userService;
    private ChatDescAdapter chatDescAdapter;
    private RecyclerView recyclerView;
    private EditText chatContent;
    private WeixinConsult weixinConsult;
    private boolean polling;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_desc);
        userService = RetrofitManager.create(UserService.class);

        weixinConsult = GsonUtil.getGson().fromJson(getIntent().getStringExtra("data"), WeixinConsult.class);
        setTitle(isEmpty(weixinConsult.getNickName()) ? weixinConsult.getPhone() : weixinConsult.getNickName());

        // activity_chat_desc is an empty LinearLayout: the message list and the input bar are
        // added here.
        LinearLayout root = (LinearLayout) binding.getRoot();
        recyclerView = new RecyclerView(context);
        root.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        View inputBar = LayoutInflater.from(context).inflate(R.layout.records_chat_input, root, false);
        root.addView(inputBar);
        chatContent = inputBar.findViewById(R.id.chatContent);
        inputBar.findViewById(R.id.chatSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
        chatContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMessage();
                    return true;
                }
                return false;
            }
        });

        chatDescAdapter = new ChatDescAdapter(context, new ArrayList<WeixinConsultDesc>());
        chatDescAdapter.setUserHeadPath(weixinConsult.getHeadimgurl());
        chatDescAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.image) {
                    Intent intent = new Intent(context, ImageShowActivity.class);
                    intent.putExtra("url", chatDescAdapter.getItem(position).getMsgContent());
                    startActivity(intent);
                }
            }
        });
        chatDescAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                WeixinConsultDesc item = chatDescAdapter.getItem(position);
                if (!"image".equals(item.getMsgType()) && isNotEmpoty(item.getMsgContent())) {
                    ClipboardInterface.setText(item.getMsgContent(), context);
                    showToastShort("已复制");
                }
                return true;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(chatDescAdapter);

        loadChat();
    }

    /**
     * The conversation key every chat request carries.
     */
    private WeixinConsultDesc conversation() {
        WeixinConsultDesc desc = new WeixinConsultDesc();
        desc.setStationUserPhone(userPhone);
        desc.setPhone(weixinConsult.getPhone());
        return desc;
    }

    /**
     * Page 1 is the latest messages (oldest first); it replaces the list.
     */
    private void loadChat() {
        userService.loadChat(conversation(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<PaginationResult<List<WeixinConsultDesc>>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<PaginationResult<List<WeixinConsultDesc>>> response) {
                        List<WeixinConsultDesc> data = response.getData().getData();
                        chatDescAdapter.setNewData(data == null ? new ArrayList<WeixinConsultDesc>() : data);
                        scrollToEnd();
                    }
                });
    }

    /**
     * Asks for the messages after the last one shown and appends them.
     */
    private void pollingChat() {
        WeixinConsultDesc desc = conversation();
        List<WeixinConsultDesc> shown = chatDescAdapter.getData();
        desc.setId(shown.isEmpty() || shown.get(shown.size() - 1).getId() == null ? 0L : shown.get(shown.size() - 1).getId());
        userService.pollingChat(desc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<WeixinConsultDesc>>(context, false) {
                    @Override
                    public void onSuccess(ResponseInfo<List<WeixinConsultDesc>> response) {
                        List<WeixinConsultDesc> data = response.getData();
                        if (data == null) {
                            return;
                        }
                        // Two polls in flight (timer and send) can bring the same message; only
                        // those after the last one shown are added.
                        List<WeixinConsultDesc> shown = chatDescAdapter.getData();
                        long lastId = shown.isEmpty() || shown.get(shown.size() - 1).getId() == null
                                ? 0L : shown.get(shown.size() - 1).getId();
                        List<WeixinConsultDesc> fresh = new ArrayList<>();
                        for (WeixinConsultDesc item : data) {
                            if (item.getId() != null && item.getId() > lastId) {
                                fresh.add(item);
                            }
                        }
                        if (!fresh.isEmpty()) {
                            chatDescAdapter.addData(fresh);
                            scrollToEnd();
                        }
                    }
                });
    }

    private void sendMessage() {
        final String text = chatContent.getText().toString().trim();
        if (isEmpty(text)) {
            showToastShort("请输入回复内容");
            return;
        }
        WeixinConsultDesc desc = conversation();
        desc.setSendType(0);
        desc.setMsgType("text");
        desc.setMsgContent(text);
        userService.sendMessage(desc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        chatContent.setText("");
                        // The sent message comes back from the server with its id and time.
                        pollingChat();
                    }
                });
    }

    private void scrollToEnd() {
        if (chatDescAdapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(chatDescAdapter.getItemCount() - 1);
        }
    }

    private final Runnable pollingTask = new Runnable() {
        @Override
        public void run() {
            if (!polling) {
                return;
            }
            pollingChat();
            handler.postDelayed(this, POLLING_DELAY);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        polling = true;
        handler.postDelayed(pollingTask, POLLING_DELAY);
    }

    @Override
    protected void onPause() {
        super.onPause();
        polling = false;
        handler.removeCallbacks(pollingTask);
    }
}
