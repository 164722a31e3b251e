/*
 * Activity for changing the signed-in user's password. On submit it checks the three input fields,
 * MD5-hashes the new and the old password into lowercase hex, and sends both digests together with
 * the phone number stored in the "user" preferences as a GET request on a background thread. The
 * reply returns through the backpsw Handler. The handler closes the loading dialog, reads the
 * state from the first JSON object, and either clears the stored number and closes the page or
 * shows an error toast.
 */
package com.example.zhangdong.nydh;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.zhangdong.nydh.cons.GetJson;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

import org.json.JSONArray;
import org.json.JSONObject;

//密码修改页
public class Password extends AppCompatActivity {
    private Button fh,paswmod; //返回
    private EditText jiumima,xinmima,qrxinmima;

    /**
     * Opened just before the request starts. backpsw closes it first on every outcome: success,
     * error reply or unreadable response.
     */
    private Dialog mWeiboDialog;
    /**
     * Created during activity construction on the main thread, so handleMessage runs on the UI
     * thread and can show toasts and call finish.
     */
    Handler backpsw = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // On a non-200 reply or an exception the worker sends an empty message whose obj is
            // null, which becomes the text "null". Parsing that as a JSONArray throws, so those
            // cases end in the 修改失败 toast.
            String json = "" + msg.obj;
            WeiboDialogUtils.closeDialog(mWeiboDialog);
            try {
                JSONArray array = new JSONArray(json);
                JSONObject jsonObject1 = array.getJSONObject(0);
                String state = jsonObject1.getString("state");
                // Only state 1001 counts as success. Any other state value is reported as a wrong
                // old password, and a missing state key throws and is reported as 修改失败.
                if (state.equals("1001")) {
                    SharedPreferences pref=getSharedPreferences("user",0);
                    SharedPreferences.Editor editor=pref.edit();
                    // Clearing names erases the phone number that this request was built from, the
                    // same value read under "user"/"names" before sending.
                    editor.putString("names","");
                    editor.commit();

                    Toast.makeText(Password.this, "修改成功", Toast.LENGTH_LONG).show();
                    finish();

                } else {

                    Toast.makeText(Password.this, "原始密码不正确", Toast.LENGTH_LONG).show();

                }

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(Password.this, "修改失败", Toast.LENGTH_LONG).show();
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_activity);

        fh=(Button)findViewById(R.id.b);
        fh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        paswmod=(Button)findViewById(R.id.user_mods);
        paswmod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: old password empty, new
                // password empty, confirmation empty, then a mismatch between the trimmed new
                // password and the trimmed confirmation.
                jiumima = (EditText)findViewById(R.id.user_pwd); //原密码
                xinmima=(EditText)findViewById(R.id.user_newpwd);
                qrxinmima=(EditText)findViewById(R.id.user_newpwd_ok);
                String jmm=jiumima.getText().toString();//原密码
                String xmm=xinmima.getText().toString();
                String qrxmm=qrxinmima.getText().toString();

                if ("".equals(jmm.trim())) {
                    Toast.makeText(Password.this, "旧密码不能为空", Toast.LENGTH_LONG).show();
                } else if ("".equals(xmm.trim())) {
                    Toast.makeText(Password.this, "新密码不能为空", Toast.LENGTH_LONG).show();
                } else if ("".equals(qrxmm.trim())) {
                    Toast.makeText(Password.this, "确认新密码不能为空", Toast.LENGTH_LONG).show();

                }else if (!xmm.trim().equals(qrxmm.trim())) {
                    Toast.makeText(Password.this, "输入密码不一致", Toast.LENGTH_LONG).show();
                } else {
                    SharedPreferences pref = getSharedPreferences("user", 0);
                    String tel = pref.getString("names", "");

                    //MD5加密
                    MessageDigest md5 = null;
                    try {
                        md5 = MessageDigest.getInstance("MD5");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    char[] charArray = xmm.toCharArray();
                    byte[] byteArray = new byte[charArray.length];

                    for (int i = 0; i < charArray.length; i++) {
                        // The cast keeps only the low 8 bits of each char. ASCII characters become
                        // their own code, while a character above 0xFF loses its high bits before
                        // hashing.
                        byteArray[i] = (byte) charArray[i];
                    }
                    byte[] md5Bytes = md5.digest(byteArray);
                    StringBuffer hexValue = new StringBuffer();
                    for (int i = 0; i < md5Bytes.length; i++) {
                        // Masking with 0xff turns the signed byte into 0..255, so byte -1 becomes
                        // 255 and prints as ff. The padding step makes 10 print as 0a, which keeps
                        // the digest at exactly 32 hex characters.
                        int val = md5Bytes[i] & 0xff;
                        if (val < 16) {
                            hexValue.append("0");
                        }
                        hexValue.append(Integer.toHexString(val));
                    }
                    // hexValue--------md5值新密码

                    MessageDigest md51 = null;
                    try {
                        md51 = MessageDigest.getInstance("MD5");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The old password goes through the same conversion, so the server receives
                    // both passwords in the same 32-character lowercase hex form.
                    char[] charArray1 = jmm.toCharArray();
                    byte[] byteArray1 = new byte[charArray1.length];

                    for (int i = 0; i < charArray1.length; i++) {
                        byteArray1[i] = (byte) charArray1[i];
                    }
                    byte[] md5Bytes1 = md51.digest(byteArray1);
                    StringBuffer hexValue1 = new StringBuffer();
                    for (int i = 0; i < md5Bytes1.length; i++) {
                        int val1 = ((int) md5Bytes1[i]) & 0xff;
                        if (val1 < 16) {
                            hexValue1.append("0");
                        }
                        hexValue1.append(Integer.toHexString(val1));
                    }

                    // The dialog is shown only after all checks have passed, so validation
                    // failures never leave a dialog open.
                    mWeiboDialog = WeiboDialogUtils.createLoadingDialog(Password.this, "加载中...");

                    // Both digests contain only hex characters and need no URL encoding. tel is
                    // inserted exactly as stored.
                    final String PATH = "http://www.notice-service.example/api/log/repwd?tel=" + tel + "&npwd=" + hexValue.toString() + "&pwd=" + hexValue1.toString();
                    // The request runs on a worker thread because Android rejects network calls on
                    // the main thread; the worker touches no views and reports only through
                    // backpsw.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                URL url = new URL(PATH);
                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                conn.setRequestMethod("GET");
                                // Only the connect timeout is set, to 5000 ms; reading the reply
                                // uses the connection's default read timeout.
                                conn.setConnectTimeout(5000);
                                int code = conn.getResponseCode();
                                // Only HTTP 200 passes the body on. Any other code, like any
                                // exception below, sends the empty message that ends in the 修改失败
                                // toast.
                                if (code == 200) {
                                    InputStream inputStream = conn.getInputStream();
                                    String intstr = GetJson.readStream(inputStream);
                                    Message msg = new Message();
                                    msg.obj = intstr;
                                    backpsw.sendMessage(msg);

                                } else {
                                    backpsw.sendEmptyMessage(0);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                backpsw.sendEmptyMessage(0);
                            }
                        }
                    }).start();
                }
            }
        });
    }
}
