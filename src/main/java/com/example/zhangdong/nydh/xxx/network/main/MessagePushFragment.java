/*
 * Shows the current user's stored push messages in a list, and lets the user open one, delete them
 * all or mark them all read. onCreate prunes old messages, onViewCreated builds the list and
 * buttons from a first query, and onResume reloads through loadMessage. The fragment lifecycle
 * runs these in that order, so the adapter exists before loadMessage uses it. Every list operation
 * goes through the single MessagePushDao taken in onCreate. Both buttons act on whatever data the
 * adapter holds at that moment.
 */
package com.example.zhangdong.nydh.xxx.network.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.activity.MessagePushDescActivity;
import com.example.zhangdong.nydh.xxx.network.adapter.MessagePushAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseFragment;
import com.example.zhangdong.nydh.xxx.network.bean.MessagePush;
import com.example.zhangdong.nydh.xxx.network.push.PushBroadcastReceiver;
import com.example.zhangdong.nydh.xxx.network.room.MyDatabase;
import com.example.zhangdong.nydh.xxx.network.room.dao.MessagePushDao;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.gson.Gson;
import com.google.zxing.client.android.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MessagePushFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private Button delAll;
    private Button readAll;
    private MessagePushAdapter messagePushAdapter;
    private MessagePushDao messagePushDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_message_push);

        // Fetched here, ahead of onViewCreated and loadMessage, which both use it.
        messagePushDao = MyDatabase.getAppDatabase(context).messagePushDao();

        //  删除2天前的数据
        Calendar calendar = Calendar.getInstance();
        // The cutoff is the current moment moved back two calendar days, keeping the time of day.
        calendar.add(Calendar.DATE, -2);
        Date deletedTime = calendar.getTime();
        messagePushDao.deleteOldMessage(deletedTime);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-queries on every return to the fragment, replacing the list built in onViewCreated.
        loadMessage();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        //  查询数据
        List<MessagePush> messagePushList = messagePushDao.queryAll(userPhone);

        messagePushAdapter = new MessagePushAdapter(messagePushList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(messagePushAdapter);

        delAll = (Button) findViewById(R.id.delAll);
        delAll.setOnClickListener(onClickListener);

        readAll = (Button) findViewById(R.id.readAll);
        readAll.setOnClickListener(onClickListener);

        messagePushAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked message is serialized with Gson and passed as the "data" string
                // extra, so it travels as JSON text rather than as an object.
                MessagePush messagePush = (MessagePush) messagePushAdapter.getItem(position);

                Intent intent = new Intent(context, MessagePushDescActivity.class);
                //  传递消息数据
                intent.putExtra("data", new Gson().toJson(messagePush));
                startActivity(intent);
            }
        });
    }

    /**
     * One listener serves both buttons and tells them apart by identity.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == delAll) {
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setIcon(R.drawable.ic_alert)
                        .setMessage("删了数据不可恢复,是否确认?")
                        .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes only the rows the adapter currently holds, then empties
                                // the list. The button row keeps its visibility until the next
                                // loadMessage.
                                messagePushDao.deleteObj(messagePushAdapter.getData());
                                messagePushAdapter.setNewData(new ArrayList<MessagePush>());
                                MyToast.showToastLong(context, "删除成功");
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create().show();
            } else if (v == readAll) {
                List<MessagePush> messagePushList = messagePushAdapter.getData();
                for (MessagePush messagePush : messagePushList) {
                    // Marks each listed message with read status 1 in memory, then one batch
                    // update writes them all back.
                    messagePush.setReadStatus(1L);
                }
                messagePushDao.updateObj(messagePushList);

                //  发送广播，更新未读消息数量
                Intent intent = new Intent(PushBroadcastReceiver.ACTION);
                // The broadcast carries only its action, with no extras.
                context.sendBroadcast(intent);
            }
        }
    };

    /**
     * 加载消息
     */
    public void loadMessage() {
        //  查询数据
        List<MessagePush> messagePushList = messagePushDao.queryAll(userPhone);
        messagePushAdapter.setNewData(messagePushList);

        // The delete and read buttons show only above 10 messages: 11 shows them, while 10 or a
        // null result hides them.
        if (messagePushList != null && messagePushList.size() > 10) {
            findViewById(R.id.buttonLayout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.buttonLayout).setVisibility(View.GONE);
        }
    }

}
