/*
 * Lets a user reset a forgotten password with a phone number, an SMS verification code and a new
 * password. The get-code button checks the phone number and sends a GET request on a background
 * thread. A 200 response body goes to sendCodeHandler, which reads the "state" of the first JSON
 * object and, on "1001", starts a 180-second countdown on that button. The reset button checks the
 * inputs, turns the new password into a lowercase MD5 hex string, shows a loading dialog and sends
 * a second GET request. resetHandler closes that dialog and, on "1001", opens LoginActivity and
 * finishes this screen.
 */
package com.example.zhangdong.nydh;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.zhangdong.nydh.cons.GetJson;
import com.example.zhangdong.nydh.xxx.network.activity.LoginActivity;
import com.example.zhangdong.nydh.xxx.network.util.PhoneUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class Back_paw extends AppCompatActivity{

    private Button backButton,getCodeButton,resetButton;
    private EditText phone,newPasswordField,confirmPasswordField,verificationCodeField;
    /**
     * Created by the reset click just before its request thread starts, and closed by
     * resetHandler. That handler gets a message on every path of the reset thread, so the dialog
     * is closed whatever the outcome.
     */
    private Dialog mWeiboDialog;
    /**
     * Built once in onCreate and started only by sendCodeHandler after the server confirms the
     * code was sent.
     */
    private TimeCount timeCount;
    /**
     * 修改密码
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.back_paw);
        //返回
        backButton = (Button)findViewById(R.id.b);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //发送验证码
        timeCount = new TimeCount(180000, 1000);//构造CountDownTimer对象
        getCodeButton = (Button)findViewById(R.id.user_verification);
        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone field is looked up again on each click rather than cached in onCreate.
                phone = (EditText) findViewById(R.id.ui_user_userid_add);
                String phones = phone.getText().toString();
                //验证
                if (!PhoneUtil.checkPhone(phones)) {
                    Toast toast1 = Toast.makeText(Back_paw.this,"手机号码格式不正确",Toast.LENGTH_LONG);
                    toast1.show();
                    return;
                }
                final String PATH="http://www.api-host.example/api/log/xgyzm?tel="+phones;
                // Network calls are not allowed on the main thread, so the request runs on a new
                // thread. Only a 200 response produces a message. Any other code or an exception
                // leaves the user with no feedback.
                new Thread(new Runnable() {
                    public void run(){
                        try {
                            URL url = new URL(PATH);
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                            connection.setRequestMethod("GET"); /*get请求*/
                            connection.setConnectTimeout(5000);
                            int code = connection.getResponseCode();
                            if(code==200){
                                InputStream stream = connection.getInputStream();
                                String text = GetJson.readStream(stream);//调用readStream()将输入流转为字符串
                                Message msg = new Message();
                                msg.obj = text;
                                // The Handler was created on the main thread, so handleMessage
                                // runs there and may touch views and start the timer.
                                sendCodeHandler.sendMessage(msg);
                            }
                        }
                        catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });

        //确认重置
        resetButton = (Button)findViewById(R.id.user_reg);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = (EditText) findViewById(R.id.ui_user_userid_add);
                newPasswordField = (EditText) findViewById(R.id.ui_user_userchangepwd_newpwd);
                confirmPasswordField = (EditText) findViewById(R.id.ui_user_userchangepwd_newpwd_v);
                verificationCodeField = (EditText) findViewById(R.id.verification_code);
                String phones = phone.getText().toString();
                String newPW = newPasswordField.getText().toString();
                String conPW = confirmPasswordField.getText().toString();
                String yzm = verificationCodeField.getText().toString();

                //校验输入
                if ("".equals(phones.trim())) {
                    Toast toast = Toast.makeText(Back_paw.this, "手机号不能为空", Toast.LENGTH_LONG);
                    showMyToast(toast, 1000);
                    return;
                } else if ("".equals(newPW.trim())) {
                    Toast toast = Toast.makeText(Back_paw.this, "密码不能为空", Toast.LENGTH_LONG);
                    showMyToast(toast, 1000);
                    return;
                } else if ("".equals(conPW.trim())) {
                    Toast toast = Toast.makeText(Back_paw.this, "确认密码不能为空", Toast.LENGTH_LONG);
                    showMyToast(toast, 1000);
                    return;
                } else if (!newPW.trim().equals(conPW.trim())) {
                    Toast toast = Toast.makeText(Back_paw.this, "两次密码不一致", Toast.LENGTH_LONG);
                    showMyToast(toast, 1000);
                    return;
                } else if ("".equals(yzm.trim())) {
                    Toast toast = Toast.makeText(Back_paw.this, "验证码不能为空", Toast.LENGTH_LONG);
                    showMyToast(toast, 1000);
                    return;
                } else {
                    MessageDigest md5 = null;
                    try {
                        md5 = MessageDigest.getInstance("MD5");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Each char is narrowed to its low 8 bits before hashing, for example 'a' (97)
                    // becomes byte 97.
                    char[] charArray = newPW.toCharArray();
                    byte[] byteArray = new byte[charArray.length];

                    for (int i = 0; i < charArray.length; i++) {
                        byteArray[i] = (byte) charArray[i];
                    }
                    // md5 stays null only if getInstance threw, and then this line would throw
                    // too.
                    byte[] md5Bytes = md5.digest(byteArray);

                    StringBuffer hexValue = new StringBuffer();
                    for (int i = 0; i < md5Bytes.length; i++) {
                        // The mask turns the signed byte into 0..255, so byte -1 gives 255 and
                        // "ff". Values under 16 get a leading "0", so 0x0A gives "0a" rather than
                        // "a". Every byte therefore yields two characters, and the result is
                        // always 32 characters long.
                        int val = md5Bytes[i] & 0xff;
                        if (val < 16) {
                            hexValue.append("0");
                        }
                        hexValue.append(Integer.toHexString(val));
                    }

                    mWeiboDialog = WeiboDialogUtils.createLoadingDialog(Back_paw.this, "加载中...");
                    // Phone and code are URL-encoded. The hash needs no encoding because it holds
                    // only hex digits.
                    final String PATH = "http://www.api-host.example/api/log/zhpwd?tel=" + URLEncoder.encode(phones) + "&yzm=" + URLEncoder.encode(yzm) + "&pwd=" + hexValue.toString();
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                URL url = new URL(PATH);
                                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                connection.setRequestMethod("GET"); /*get请求*/
                                connection.setConnectTimeout(5000);
                                int code = connection.getResponseCode();
                                if (code == 200) {
                                    InputStream stream = connection.getInputStream();
                                    String text = GetJson.readStream(stream);//调用readStream()将输入流转为字符串
                                    Message msg = new Message();
                                    msg.obj = text;
                                    resetHandler.sendMessage(msg);
                                } else {
                                    // A non-200 response or an exception sends an empty message
                                    // with a null obj, so resetHandler still runs and closes the
                                    // loading dialog.
                                    resetHandler.sendEmptyMessage(0);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                resetHandler.sendEmptyMessage(0);
                            }
                        }
                    }).start();
                }
            }
        });
    }
    /**
     * 显示指定时长的Toast
     * @param toast    Toast
     * @param cnt      毫秒
     */
    public void showMyToast(final Toast toast, final int cnt) {
        // The first timer shows the toast at once and again every 1000 ms. The second timer
        // cancels both the toast and that timer after cnt ms. With cnt = 1000, the toast is shown
        // at 0 ms and perhaps once more near 1000 ms, then cancelled.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 1000);
        // This second Timer is not kept in a field; its only task runs once.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, cnt);
    }
    /*给服务器发送修改密码信息后的回调*/
    Handler resetHandler = new Handler() {
        public void handleMessage(Message msg) {
            // An empty message has a null obj, which becomes the string "null". new
            // JSONArray("null") then throws, so those cases end in the network-error toast below.
            String info = msg.obj + "";
            WeiboDialogUtils.closeDialog(mWeiboDialog);
            try {
                JSONArray array = new JSONArray(info);
                JSONObject obj = array.getJSONObject(0);
                String zt = obj.getString("state");
                // Any state other than "1001" is reported as a wrong verification code.
                if(zt.equals("1001")) {
                    Toast toast = Toast.makeText(Back_paw.this,"修改成功",Toast.LENGTH_LONG);
                    toast.show();
                    Intent t = new Intent(Back_paw.this,LoginActivity.class);
                    startActivity(t);
                    // finish() removes this screen, so Back does not return to it from the login
                    // page.
                    finish();
                }else{
                    Toast toast = Toast.makeText(Back_paw.this,"验证码错误",Toast.LENGTH_LONG);
                    toast.show();
                }
            }catch (Exception e){
                e.printStackTrace();
                Toast toast = Toast.makeText(Back_paw.this,"网络异常，请重试",Toast.LENGTH_LONG);
                toast.show();
            }
        }
    };
    /*发送验证码*/
    Handler sendCodeHandler = new Handler(){
        public void handleMessage(Message msg) {
            // Only reached on a 200 response. A body that does not parse as a JSON array holding
            // an object with "state" is just logged, and no toast is shown.
            String info = msg.obj+"";
            try{
                JSONArray array = new JSONArray(info);
                JSONObject obj = array.getJSONObject(0);
                String zt = obj.getString("state");
                if(zt.equals("1001")){
                    // The countdown starts only after the server confirms, so a failed send leaves
                    // the button clickable at once.
                    timeCount.start();
                    Toast toast = Toast.makeText(Back_paw.this,"验证码已发送",Toast.LENGTH_LONG);
                    toast.show();
                }else {
                    Toast toast = Toast.makeText(Back_paw.this,"发送失败",Toast.LENGTH_LONG);
                    toast.show();
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    };
    /*验证码按钮倒计时*/
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button stays unclickable for every tick, so repeated taps cannot request new
            // codes during the countdown.
            getCodeButton.setClickable(false);
            // Integer division drops the fraction, so 179500 ms remaining shows as 179 seconds.
            getCodeButton.setText("　" + millisUntilFinished / 1000 +"秒后可重新发送　");

        }

        @Override
        public void onFinish() {
            // Sets the label back and lets the user tap again. A new tap can restart the same
            // timer object.
            getCodeButton.setText("　重新获取验证码　");
            getCodeButton.setClickable(true);
        }
    }
}
