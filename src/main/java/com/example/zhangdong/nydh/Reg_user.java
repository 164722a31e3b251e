/*
 * Runs the courier registration screen. On opening, a dialog that cannot be dismissed makes the
 * user pick a role, and the recipient choice closes the screen. The code button checks the phone
 * number and requests a verification code on a worker thread. The JSON reply goes to yzmuser,
 * which starts a three-minute countdown on success. The register button checks the three agreement
 * boxes, then the required fields and password match. It then sends the MD5 hex of the password
 * with the other fields on a worker thread, and zcuser handles the reply by opening the login
 * screen on success.
 */
package com.example.zhangdong.nydh;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.zhangdong.nydh.cons.GetJson;
import com.example.zhangdong.nydh.xxx.network.activity.LoginActivity;
import com.example.zhangdong.nydh.xxx.network.activity.WebViewActivity;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.example.zhangdong.nydh.xxx.network.util.PhoneUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class Reg_user extends AppCompatActivity{

	
	private Button registerButton;
	private Button backButton;
	private TextView qmm;
	private TextView ymm;
	private TextView phone;
	private TextView yzm;
	private TextView name;
	private Button btnGetcode;
	/**
	 * Loading dialog created just before the registration request starts; zcuser closes it for
	 * every reply, including failures.
	 */
	private Dialog mWeiboDialog;
	/**
	 * Countdown built in onCreate but started only by yzmuser after the server confirms a code was
	 * sent, so a failed request leaves the button usable.
	 */
	private TimeCount time;
	private CheckBox js1;
	private CheckBox js2;
	private CheckBox js3;
	private CheckBox js4;
	private CheckBox checkbox_auth;
    private TextView auth_desc;
    private CheckBox checkbox_privacy;
    private TextView privacy_desc;
    private CheckBox checkbox_register;
    private TextView register_desc;	
	

	//注册用户
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reg_user);
		

		// setCancelable(false) blocks the back key and setCanceledOnTouchOutside(false) blocks
		// outside taps, so the user must press one of the two buttons; only the recipient button
		// closes the activity.
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle("温馨提示")
				.setIcon(R.drawable.ic_alert)
				.setMessage("本应用是快递员专用软件，如果您不是快递员（我是收件人），请不要注册，感谢支持，谢谢！")// 设置内容
				.setPositiveButton("我是快递员", new DialogInterface.OnClickListener() {// 设置确定按钮
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								MyToast.showToastLong(Reg_user.this,
										"感谢支持");

							}
						})
				.setNegativeButton("我是收件人",// 设置取消按钮
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
                                // 点击"取消"按钮之后关闭此界面
                            	Reg_user.this.finish();
							}
						}).setCancelable(false).show();
		dialog.setCanceledOnTouchOutside(false);

		
		backButton = (Button) findViewById(R.id.b);// 返回按钮
		// 返回按钮监听器
		backButton.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Reg_user.this.finish();
			}
		});
		
		
		
		 //协议勾选框==============================================
        initView();
       
        //验证码=========================================
		
		 time = new TimeCount(60 * 3 * 1000 , 1000);
        
		// The countdown object above must exist before this listener can lead to yzmuser calling
		// time.start().
		btnGetcode = (Button) findViewById(R.id.user_verification);
		btnGetcode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The phone view is looked up again on each click and stored in the field that the
				// register listener also reassigns.
				phone = (TextView) findViewById(R.id.ui_user_userid_add);// 手机号
				String sjh = phone.getText().toString();
				// When PhoneUtil.checkPhone rejects the number, only a toast is shown and no
				// request is made.
				if (PhoneUtil.checkPhone(sjh)) {
					final String PATH = "http://www.courier-app.example/api/log/yzm?tel="
							+ sjh;
					// The request runs off the main thread; only an HTTP 200 reply is passed on,
					// so other codes and exceptions produce no message and no countdown.
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								URL url = new URL(PATH);
								HttpURLConnection conn = (HttpURLConnection) url
										.openConnection();
								conn.setRequestMethod("GET");
								conn.setConnectTimeout(5000);
								if (conn.getResponseCode() == 200) {
									InputStream inputStream = conn
											.getInputStream();
									String json = GetJson
											.readStream(inputStream);

									Message msg = new Message();
									msg.obj = json;
									// yzmuser was created on the main thread, so the reply is
									// parsed there and may touch the views.
									yzmuser.sendMessage(msg);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}).start();
				} else {
					Toast.makeText(Reg_user.this, "手机号码格式不正确", Toast.LENGTH_LONG)
							.show();
				}
			}
		});

		registerButton = (Button) findViewById(R.id.user_reg);// 注册用户按钮
		// 配置注册按钮的监听器
		registerButton.setOnClickListener(new Button.OnClickListener()

		{
            
			@Override
			public void onClick(View v) {
				// 获取输入框和角色复选框
				phone = (TextView) findViewById(R.id.ui_user_userid_add);// 手机号
				name = (TextView) findViewById(R.id.ui_user_UserName_add);// 姓名
				ymm = (TextView) findViewById(R.id.ui_user_userchangepwd_newpwd);// 密码
				qmm = (TextView) findViewById(R.id.ui_user_userchangepwd_newpwd_v);// 确认密码
				yzm = (TextView) findViewById(R.id.verification_code);// 验证码
				js1 = (CheckBox) findViewById(R.id.cb01);// 角色-社区网点
				js2 = (CheckBox) findViewById(R.id.cb02);// 角色-学校网点
				js3 = (CheckBox) findViewById(R.id.cb03);// 角色-快递员
				js4 = (CheckBox) findViewById(R.id.cb04);// 角色-乡镇网点

				
				// A role digit is used only when its box is checked and its label matches the
				// expected text exactly; the four strings are later joined, e.g. community and
				// courier checked gives "13", none checked gives an empty role.
				String roles1 = "";
				String jsb1 = js1.getText().toString();
				if(js1.isChecked() && jsb1.equals("社区网点")){
					roles1 = "1";
				}
				
				String roles2 = "";
				String jsb2 = js2.getText().toString();
				if(js2.isChecked() && jsb2.equals("学校网点")){
					roles2 = "2";
				}
				
				String roles3 = "";
				String jsb3 = js3.getText().toString();
				if(js3.isChecked() && jsb3.equals("快递员")){
					roles3 = "3";
				}
				
				String roles4 = "";
				String jsb4 = js4.getText().toString();
				if(js4.isChecked() && jsb4.equals("乡镇网点")){
					roles4 = "4";
				}
				
				
				// Field values are read first, but the agreement boxes are checked before any
				// field; after that phone, code, name, password, confirmation and match are tested
				// in that order, and only the first failure shows a toast.
				final String sjh = phone.getText().toString();
				final String names = name.getText().toString();
				final String pwd1 = ymm.getText().toString();//密码
				final String pwd2 = qmm.getText().toString();//确认密码
				
				//协议勾选=======================================
		        if (!checkbox_auth.isChecked()){     // 判断授权复选框是否被选中
		        	MyToast.showToastLong(Reg_user.this,
							"请您阅读并同意<<授权声明>>");
		            return;
		        }
		        if (!checkbox_privacy.isChecked()){     // 判断隐私条例复选框是否被选中
		            MyToast.showToastLong(Reg_user.this,
							"请您阅读并同意<<隐私条例>>");
		            return;
		        }
		        if (!checkbox_register.isChecked()){     // 判断注册协议复选框是否被选中
		            MyToast.showToastLong(Reg_user.this,
							"请您阅读并同意<<注册协议>>");
		            return;
		        }
		        
		        
				// This local shadows the yzm field, which is why the field is reached through
				// Reg_user.this.
				final String yzm = Reg_user.this.yzm.getText().toString();//验证码
				// 必填项检查
				 if ("".equals(sjh.trim())) {
						Toast toast = Toast.makeText(Reg_user.this, "手机号不能为空",
								Toast.LENGTH_LONG);
						// Every validation toast goes through showMyToast with a 1000 ms limit
						// instead of LENGTH_LONG.
						showMyToast(toast, 1000);
						
					} else if ("".equals(yzm.trim())) {

						Toast toast = Toast.makeText(Reg_user.this, "验证码不能为空",
								Toast.LENGTH_LONG);
						showMyToast(toast, 1000);
					} else if ("".equals(names.trim())) {

						Toast toast = Toast.makeText(Reg_user.this, "姓名不能为空",
								Toast.LENGTH_LONG);
						showMyToast(toast, 1000);
					}
					else if ("".equals(pwd1.trim())) {

						Toast toast = Toast.makeText(Reg_user.this, "密码不能为空",
								Toast.LENGTH_LONG);
						showMyToast(toast, 1000);
					}
					else if ("".equals(pwd2.trim())) {

						Toast toast = Toast.makeText(Reg_user.this, "确认密码不能为空",
								Toast.LENGTH_LONG);
						showMyToast(toast, 1000);
					}
			
			//判断两次密码是否一致	
			else if (!pwd1.trim().equals(pwd2.trim())) {

						Toast toast = Toast.makeText(Reg_user.this, "两次密码不一致",
								Toast.LENGTH_LONG);
						showMyToast(toast, 1000);
					}
					
					else {
						
						// Reached only after every check passes; the password is hashed here
						// before it is placed in the request.
						MessageDigest md5 = null;
						try {
							md5 = MessageDigest.getInstance("MD5");
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Each char is narrowed to one byte, so an ASCII password hashes its plain
						// character codes, e.g. 'a' becomes 0x61.
						char[] charArray = pwd1.toCharArray();
						byte[] byteArray = new byte[charArray.length];

						for (int i = 0; i < charArray.length; i++) {
							byteArray[i] = (byte) charArray[i];
						}
						byte[] md5Bytes = md5.digest(byteArray);
						StringBuffer hexValue = new StringBuffer();
						for (int i = 0; i < md5Bytes.length; i++) {
							// Masking with 0xff turns the signed byte into 0 to 255, and values
							// under 16 get a leading zero so each byte gives two hex digits and
							// the 16-byte digest gives 32 characters, e.g. -1 becomes "ff" and 10
							// becomes "0a".
							int val = md5Bytes[i] & 0xff;
							if (val < 16) {
								hexValue.append("0");
							}
							hexValue.append(Integer.toHexString(val));
						}
						// Shown before the thread starts so that the user waits until zcuser
						// closes it.
						mWeiboDialog = WeiboDialogUtils.createLoadingDialog(
								Reg_user.this, "加载中...");
						
					 // Role digits are appended in the fixed order 1 to 4 regardless of which
					 // boxes were ticked first.
					 final String PATH3 = "http://www.courier-app.example/api/log/register?tel="
								+ sjh
								+ "&yzm=" + yzm 
								+ "&name=" + names 
								+ "&pwd=" + hexValue.toString()
								+ "&role=" + roles1
								+ roles2
								+ roles3
								+ roles4;

						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									URL url = new URL(PATH3);
									HttpURLConnection conn = (HttpURLConnection) url
											.openConnection();
									conn.setRequestMethod("GET");
									conn.setConnectTimeout(5000);
									if (conn.getResponseCode() == 200) {
										InputStream inputStream = conn
												.getInputStream();
										String json = GetJson
												.readStream(inputStream);
										Message msg = new Message();
										msg.obj = json;
										zcuser.sendMessage(msg);
									} else {
										// Both failure paths send an empty message whose obj is
										// null; zcuser turns it into the text "null", JSONArray
										// parsing throws, and the catch closes the dialog and
										// shows the failure toast.
										zcuser.sendEmptyMessage(0);
									}
								} catch (Exception e) {
									e.printStackTrace();
									zcuser.sendEmptyMessage(0);
								}
							}
						}).start();
					}
		    	
				

			}
		});
	
	}
	//协议勾选框=====================================
    private void initView() {
        // These lookups must finish before any click: the register listener reads the three
        // checkboxes and viewClick compares against the three description views.
        checkbox_auth = (CheckBox) this.findViewById(R.id.checkbox_auth);
        auth_desc = (TextView) this.findViewById(R.id.auth_desc);

        checkbox_privacy = (CheckBox) this.findViewById(R.id.checkbox_privacy);
        privacy_desc = (TextView) this.findViewById(R.id.privacy_desc);

        checkbox_register = (CheckBox) this.findViewById(R.id.checkbox_register);
        register_desc = (TextView) this.findViewById(R.id.register_desc);
    }

    /**
     * The clicked view is matched by identity against the three description views to choose the
     * title and bundled asset page; any other view still starts WebViewActivity, but with no
     * extras.
     */
    public void viewClick(View v) {
        Intent intent = new Intent(this, WebViewActivity.class);
        if (v == auth_desc) {
            intent.putExtra("title", "授权及声明");
            intent.putExtra("url", "file:///android_asset/authorization_statement.html");       //This is a local html file path
        } else if (v == privacy_desc) {
            intent.putExtra("title", "隐私条例");
            intent.putExtra("url", "file:///android_asset/Privacy_Ordinance.html");
        } else if (v == register_desc) {
            intent.putExtra("title", "注册协议");
            intent.putExtra("url", "file:///android_asset/register.html");
        }
        startActivity(intent);
    }
    
	/**
	 * Created in a field initializer on the main thread, so its messages are handled there. It
	 * closes the loading dialog first and then reads "state" from the first array element. Code
	 * 1001 opens LoginActivity and finishes this screen. Codes 1002, 1000 and 1003 show their own
	 * toasts, and any other state shows nothing.
	 */
	Handler zcuser = new Handler() {
		public void handleMessage(Message msg) {
			String str = "" + msg.obj;
			WeiboDialogUtils.closeDialog(mWeiboDialog);
			try {
				JSONArray array = new JSONArray(str);
				JSONObject json = array.getJSONObject(0);
				if (json.getString("state").equals("1001")) {
					Toast.makeText(Reg_user.this, "注册成功", Toast.LENGTH_LONG).show();
					Intent intent = new Intent(Reg_user.this, LoginActivity.class);
					startActivity(intent);
					Reg_user.this.finish();
				}else if(json.getString("state").equals("1002")){
					Toast.makeText(Reg_user.this, "验证码错误", Toast.LENGTH_LONG).show();
				}else if(json.getString("state").equals("1000")){
					Toast.makeText(Reg_user.this, "注册失败", Toast.LENGTH_LONG).show();
				}else if(json.getString("state").equals("1003")){
					Toast.makeText(Reg_user.this, "密码太简单", Toast.LENGTH_LONG).show();
				}


			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(Reg_user.this, "注册失败", Toast.LENGTH_LONG).show();
			}
		};
	};
	
	/**
	 * Only state 1001 starts the countdown and 1003 reports the number as taken; other states and
	 * parse errors give no feedback.
	 */
	Handler yzmuser = new Handler() {
		public void handleMessage(Message msg) {
			String str = "" + msg.obj;
			try {
				JSONArray array = new JSONArray(str);
				JSONObject json = array.getJSONObject(0);
				if (json.getString("state").equals("1001")) {
					time.start();//开始计时
					Toast.makeText(Reg_user.this, "验证码已发送", Toast.LENGTH_LONG)
					.show();
					
					
				} else if (json.getString("state").equals("1003")) {
					Toast.makeText(Reg_user.this, "该手机号码已被注册", Toast.LENGTH_LONG)
					.show();
				}
			} catch (Exception e) {
				
				e.printStackTrace();
			}
		};
	};
	//验证码计数
	class TimeCount extends CountDownTimer {
		/**
		 * Built with 180000 ms total and 1000 ms steps, giving about 180 ticks.
		 */
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}


		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			btnGetcode.setClickable(false);
			// Integer division drops the fraction, e.g. 179500 ms remaining shows 179.
			btnGetcode.setText("　" + millisUntilFinished / 1000
					+ " 秒后可重新发送　");
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			btnGetcode.setText("　重新获取验证码　");
			btnGetcode.setClickable(true);
		}
	}
	
	
	//按指定时长重复显示Toast
    public void showMyToast(final Toast toast, final int cnt) {  
        // The first timer shows the toast at once and every 1000 ms on a timer thread. The second
        // timer cancels both the toast and the first timer after cnt ms, so with the callers' 1000
        // the toast lasts about one second.
        final Timer timer = new Timer();  
        timer.schedule(new TimerTask() {  
            @Override  
            public void run() {  
                toast.show();  
            }  
        }, 0, 1000);  
        new Timer().schedule(new TimerTask() {  
            @Override  
            public void run() {  
                toast.cancel();  
                timer.cancel();  
            }  
        }, cnt);  
    }

}
