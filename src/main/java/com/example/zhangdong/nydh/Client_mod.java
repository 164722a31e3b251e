/*
 * Edits one filed customer. On create it reads the customer id from preferences and fetches the
 * record through get, and loadHandler fills the phone and remark fields. Save checks the inputs
 * and sends an update, and saveHandler turns the reply into a toast; on success it also closes the
 * screen. get posts the response text only for HTTP 200, so other statuses and network errors
 * leave the screen unchanged. The screen reuses the add-customer layout and retitles its action.
 */
package com.example.zhangdong.nydh;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.zhangdong.nydh.cons.GetJson;
import com.example.zhangdong.nydh.xxx.network.util.PhoneUtil;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 修改一个备案客户（手机号和备注）。要修改的客户 id 在 SharedPreferences "khid"/"khid"。
 */
public class Client_mod extends AppCompatActivity {

    private EditText phone, remarkField;
    private String khid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.client_add_activity);
        Button backButton = (Button) findViewById(R.id.b);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        phone = (EditText) findViewById(R.id.e_Phone);
        remarkField = (EditText) findViewById(R.id.e_Content);
        TextView saveButton = (TextView) findViewById(R.id.add);
        saveButton.setText("保存");
        // An empty default gives a request with an empty sjrid.
        khid = getSharedPreferences("khid", MODE_PRIVATE).getString("khid", "");
        get("http://api.service.example/api/black/blackxq?sjrid=" + khid, loadHandler);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String p = phone.getText().toString();
                String content = remarkField.getText().toString();
                // PhoneUtil decides the phone format, and an invalid number stops here before any
                // request is sent.
                if (!PhoneUtil.checkPhone(p)) {
                    Toast.makeText(Client_mod.this, "手机号码格式不正确", Toast.LENGTH_LONG).show();
                    return;
                }
                // Only an exactly empty remark is rejected; a remark of only spaces passes.
                if ("".equals(content)) {
                    Toast.makeText(Client_mod.this, "内容不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                get("http://api.service.example/api/black/blackre?sjrid=" + khid + "&sytel=" + p
                        + "&bz=" + encode(content), saveHandler);
            }
        });
    }

    /**
     * Encodes the remark, which may hold Chinese text or spaces. If encoding fails, the raw text
     * is sent.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Runs the request on a new thread and hands the body to handler as msg.obj. Both handlers are
     * field initializers, created on the main thread with its Looper, so their callbacks run there
     * and may touch views.
     */
    private void get(final String path, final Handler handler) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    URL url = new URL(path);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(5000);
                    // A reply other than 200 is dropped and no message is sent.
                    if (connection.getResponseCode() == 200) {
                        InputStream stream = connection.getInputStream();
                        Message msg = new Message();
                        msg.obj = GetJson.readStream(stream);
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /** 读到客户信息后填入输入框。 */
    Handler loadHandler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                // The reply is a JSON array whose first element is the record. msg.obj + "" turns
                // a null body into the text "null", which fails to parse and is only logged.
                JSONObject obj = new JSONArray(msg.obj + "").getJSONObject(0);
                phone.setText(obj.getString("sytel"));
                remarkField.setText(obj.getString("bz"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    Handler saveHandler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                JSONObject obj = new JSONArray(msg.obj + "").getJSONObject(0);
                // State "1001" means success. Any other value keeps the screen open so the user
                // can try again.
                if ("1001".equals(obj.getString("state"))) {
                    Toast.makeText(Client_mod.this, "修改成功！", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    Toast.makeText(Client_mod.this, "修改失败！", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
