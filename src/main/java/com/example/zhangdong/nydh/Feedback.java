/*
 * Collects a name, phone number and message, checks them in order, and sends them as a GET request
 * on a background thread. The JSON reply comes back through the feed Handler on the main thread.
 * The three form views are looked up only when submit is pressed, before the request starts, so
 * they are already set when feed clears them. The sender's own number comes from the "names" entry
 * of the "user" SharedPreferences.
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

public class Feedback extends AppCompatActivity {

    private Button backButton;
    private TextView name;
    private TextView phone;
    private EditText contentEdit;
    private TextView submitButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);
        backButton = (Button)findViewById(R.id.b);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        // 提交反馈
        submitButton = (TextView)findViewById(R.id.add);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The views are found again on each click; feed depends on this having run,
                // because it clears these same fields.
                name = (TextView) findViewById(R.id.e_UserName);
                phone = (TextView) findViewById(R.id.e_Phone);
                contentEdit = (EditText) findViewById(R.id.e_Content);
                final String phoneNumber = phone.getText().toString();
                String nameS = name.getText().toString();
                String contentS = contentEdit.getText().toString();
                // 判断是否为空
                if("".equals(nameS.trim())){
                    Toast.makeText(Feedback.this,"名称不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!PhoneUtil.checkPhone(phoneNumber)) {
                    Toast.makeText(Feedback.this,"手机号码不正确",Toast.LENGTH_SHORT).show();
                    return;
                }
                if("".equals(contentS.trim())){
                    Toast.makeText(Feedback.this,"内容不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                // 提交反馈
                final String PATH ="http://www.service.example/api/feedback/fb?xtel="+getSharedPreferences("user",0).getString("names","")+"&name="+encode(nameS)+"&tel="+phoneNumber+"&info="+encode(contentS);
                // Only a 200 reply reaches feed; other codes and exceptions are only printed.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            URL url = new URL(PATH);
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            conn.setRequestMethod("GET");
                            conn.setConnectTimeout(5000);
                            int code = conn.getResponseCode();
                            if (code == 200) {
                                InputStream is = conn.getInputStream();
                                //获取网站传来的数据
                                String text = GetJson.readStream(is);
                                Message msg = new Message();
                                msg.obj=text;
                                //发送消息
                                feed.sendMessage(msg);

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }).start();

            }

        });

    }
    // 对查询参数进行URL编码
    private static String encode(String value) {
        // UTF-8 is always available in Java, so the raw-value fallback does not run in practice;
        // "a b" is sent as "a+b".
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
    //反馈内容处理
    Handler feed = new Handler(){
        // State "1001" clears the form. Any other state shows the daily-limit message, and an
        // unparsable reply is only printed.
        @Override
        public void handleMessage(Message msg) {
            String quanchu = msg.obj+"";
            try {
                JSONArray jsonArray = new JSONArray(quanchu);
                //获取JsonObject对象
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                String Result = jsonObject.getString("state");
                if(Result.equals("1001")){
                    Toast.makeText(Feedback.this,"提交成功",Toast.LENGTH_SHORT).show();
                    name.setText("");
                    phone.setText("");
                    contentEdit.setText("");
                }else{
                    Toast.makeText(Feedback.this,"今天反馈次数已达上限明天再来吧！",Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };
}
