/*
 * Adds a phone number with a remark for the signed-in user. The add button checks the number with
 * PhoneUtil, requires a non-empty remark, URL-encodes the remark and sends it with the user's
 * stored number on a worker thread. header parses the JSON array reply. When the first object's
 * state is "1001" it clears the form and closes the screen; otherwise it keeps the input so the
 * user can retry.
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
import com.example.zhangdong.nydh.xxx.network.activity.LoginActivity;
import com.example.zhangdong.nydh.xxx.network.util.PhoneUtil;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class Client_add extends AppCompatActivity {
    private Button backButton;
    private TextView addButton;
    private EditText phone,remarkField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.client_add_activity);
        //返回
        backButton = (Button)findViewById(R.id.b);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //添加按钮
        addButton = (TextView)findViewById(R.id.add);
        // These fields are found once in onCreate, and both the click listener and header use
        // them.
        phone =(EditText)findViewById(R.id.e_Phone);
        remarkField =(EditText)findViewById(R.id.e_Content);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = remarkField.getText().toString();
                String p = phone.getText().toString();

                // Phone is checked before content, so an invalid number is reported even when the
                // remark is also empty.
                if (!PhoneUtil.checkPhone(p)) {
                    Toast toast = Toast.makeText(Client_add.this, "手机号码格式不正确", Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }
                // Only an exactly empty remark is rejected; whitespace-only text passes.
                if ("".equals(content + "")) {
                    Toast toast = Toast.makeText(Client_add.this, "内容不能为空", Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }
                // This is the user's own number, read from the "user" preferences under "names",
                // or "" if absent.
                String n = getSharedPreferences("user", LoginActivity.MODE_PRIVATE).getString("names", "");
                // 备注为自由文本，需编码后再拼入URL
                String encodedContent;
                try {
                    encodedContent = URLEncoder.encode(content, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java platform must support, so this fallback to raw
                    // text is not expected to run.
                    encodedContent = content;
                }
                // Only the remark is encoded; n and p are appended as stored and as typed.
                final String PATH = "http://www.api-host.example/api/black/blackadd?tel=" + n + "&sytel=" + p + "&bz=" + encodedContent;
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            URL url = new URL(PATH);
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                            connection.setRequestMethod("GET"); /*get请求*/
                            connection.setConnectTimeout(5000);
                            int code = connection.getResponseCode();
                            // Only 200 replies reach header; other statuses and exceptions show
                            // nothing.
                            if (code == 200) {
                                InputStream stream = connection.getInputStream();
                                String text = GetJson.readStream(stream);//调用readStream()将输入流转为字符串
                                Message msg = new Message();
                                msg.obj = text;
                                header.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }
    /**
     * header is created on the main thread, so it may update the fields and finish the activity.
     */
    Handler header = new Handler(){
        public void handleMessage(Message msg){
            String info = msg.obj+"";
            try{
                JSONArray array = new JSONArray(info);
                JSONObject obj = array.getJSONObject(0);
                String zt = obj.getString("state");
                if(zt.equals("1001")) {
                    Toast toast = Toast.makeText(Client_add.this, "保存成功！", Toast.LENGTH_LONG);
                    toast.show();
                    // On success the fields are cleared before finish; on failure they keep their
                    // text.
                    phone.setText("");
                    remarkField.setText("");
                    finish();
                }else{
                    Toast toast = Toast.makeText(Client_add.this, "保存失败！", Toast.LENGTH_LONG);
                    toast.show();
                }
            }catch(Exception e){
                // A reply that is not a JSON array with a state field is only logged.
                e.printStackTrace();
            }
        }
    };
}
