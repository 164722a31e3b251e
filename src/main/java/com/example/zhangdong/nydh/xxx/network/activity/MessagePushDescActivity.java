/*
 * Shows one stored push message passed in as JSON and lets the user act on it or delete it.
 * onCreate parses the message, appends the desc field from its extraData JSON, marks it read and
 * saves it through the DAO. For the image-recognition and logistics-failure types it also loads
 * the image URL held in extraData. The handle button sends the user to a screen chosen by the
 * message type. When that screen returns RESULT_OK, the message is deleted and this screen closes.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.MessagePush;
import com.example.zhangdong.nydh.xxx.network.room.MyDatabase;
import com.example.zhangdong.nydh.xxx.network.room.dao.MessagePushDao;
import com.google.gson.Gson;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityMessagePushDescBinding;

import org.json.JSONObject;

public class MessagePushDescActivity extends BaseActivity {

    private ActivityMessagePushDescBinding binding;

    private MessagePushDao messagePushDao;
    private MessagePush messagePush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_push_desc);

        // The DAO is obtained before anything else so that the read-status update and the deletes
        // below can use it.
        messagePushDao = MyDatabase.getAppDatabase(context).messagePushDao();

        String data = getIntent().getStringExtra("data");
        // A missing extra becomes an empty JSON object, so Gson still yields a MessagePush
        // instance with its fields unset.
        if (data == null) {
            data = "{}";
        }

        messagePush = new Gson().fromJson(data, MessagePush.class);

        binding.setMessage(messagePush);

        binding.content.setText(messagePush.getContent());

        JSONObject extraData = null;
        // extraData is assigned only if the JSON parses; on failure it stays null and the image
        // branches below skip loading.
        if (messagePush.getExtraData() != null) {

            try {
                extraData = new JSONObject(messagePush.getExtraData());

                String desc = extraData.optString("desc", "");
                binding.content.append("\n");
                binding.content.append(desc);
            } catch (Exception e) {
                showToastLong("消息处理异常");
            }

        }

        // The message is marked read and saved as soon as it is opened, whether or not the user
        // later handles or deletes it.
        messagePush.setReadStatus(1L);
        messagePushDao.updateObj(messagePush);


        // For the 广播通知 type, handlerMsg does nothing, so the handle button is hidden.
        if (messagePush.getMessageType() == MessagePush.MessageType.广播通知.getType()) {
            binding.handler.setVisibility(View.GONE);
        } else if (messagePush.getMessageType() == MessagePush.MessageType.图片识别失败.getType()) {

            if (extraData != null) {

                // An empty URL falls back to the error drawable, so the image view always gets
                // some picture.
                Glide.with(context).load(extraData.optString("imageUrl", ""))
                        .placeholder(R.drawable.ic_action_picture)
                        .error(R.drawable.ic_action_picture_gray)
                        .centerInside()
                        .into(binding.imageSingle);
            }

        }

        else if (messagePush.getMessageType() == MessagePush.MessageType.物流推送失败.getType()) {

            if (extraData != null) {

                Glide.with(context).load(extraData.optString("imageUrl", ""))
                        .placeholder(R.drawable.ic_action_picture)
                        .error(R.drawable.ic_action_picture_gray)
                        .centerInside()
                        .into(binding.imageSingle);
            }

        }

        binding.handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlerMsg();
            }
        });

        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMessage();
            }
        });


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    private void deleteMessage() {
        // The stored row is removed first, and the screen then closes.
        messagePushDao.deleteObj(messagePush);
        showToastLong("删除成功");
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.delete) {

            deleteMessage();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void handlerMsg() {

        // The 广播通知 type has no target screen; its button is also hidden in onCreate.
        if (messagePush.getMessageType() == MessagePush.MessageType.广播通知.getType()) {

        } else if (messagePush.getMessageType() == MessagePush.MessageType.模版审核.getType()) {
            startActivity(new Intent(context, SmsTemplateActivity.class));
        } else if (messagePush.getMessageType() == MessagePush.MessageType.驿站审核.getType()) {
            startActivity(new Intent(context, ExpressStationSettingActivity.class));
        } else if (messagePush.getMessageType() == MessagePush.MessageType.图片识别失败.getType()) {


            Intent intent = new Intent(context, ImageParseDetailedActivity.class);
            intent.putExtra("data", messagePush.getExtraData());
            // Every handled type that waits for a result shares request code 1, so a RESULT_OK
            // from any of them deletes the message in onActivityResult.
            startActivityForResult(intent, 1);

        } else if (messagePush.getMessageType() == MessagePush.MessageType.物流推送失败.getType()) {


            Intent intent = new Intent(context, LogisticsPushDetailedActivity.class);
            intent.putExtra("data", messagePush.getExtraData());
            startActivityForResult(intent, 1);

        } else if (messagePush.getMessageType() == MessagePush.MessageType.短信回复审核.getType()) {


            Intent intent = new Intent(context, NotificationDetailedActivity.class);
            intent.putExtra("data", messagePush.getExtraData());
            startActivityForResult(intent, 1);
        } else if (messagePush.getMessageType() == MessagePush.MessageType.客户回复短信.getType()) {
            Intent intent = new Intent(context, NotificationDetailedActivity.class);
            intent.putExtra("data", messagePush.getExtraData());
            startActivityForResult(intent, 1);
        } else if (messagePush.getMessageType() == MessagePush.MessageType.人工充值.getType()) {
            Intent intent = new Intent(context, RechargeRecordActivity.class);
            intent.putExtra("data", messagePush.getExtraData());
            startActivityForResult(intent, 1);
        }

        else if (messagePush.getMessageType() == MessagePush.MessageType.返款消息.getType()) {
            // No extra is passed here; the target screen loads its own data.
            startActivityForResult(new Intent(context, BalanceBillActivity.class),  1);
        }

        else if (messagePush.getMessageType() == MessagePush.MessageType.门店宣传审核.getType()) {
            startActivityForResult(new Intent(context, PropagandaActivity.class),  1);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The message is deleted only when the handling screen reports success; a cancel keeps it
        // and leaves this screen open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            //处理后删除该条消息
            messagePushDao.deleteObj(messagePush);
            finish();
        }
    }
}
