/*
 * Shows a message thread between the stored user number ("names" preference) and the number passed
 * in the "tel" extra. On creation, a worker thread fetches the thread history, and handler
 * rebuilds the list and scrolls to the newest entry. Sending URL-encodes the typed text and posts
 * it on another worker thread. The reply goes to fscg, which on success clears the box and fetches
 * the history again through the same handler. A TextWatcher shows the character count and trims
 * input past 70 characters.
 */
package com.example.zhangdong.nydh;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.zhangdong.nydh.cons.GetJson;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Respond extends AppCompatActivity {

	private ListView listView;
	private Button backButton;
	/**
	 * Replaced by a new adapter on every history load rather than updated in place.
	 */
	private RespondAdapter adapternr;
	private TextView countText;
	private EditText contentEdit;
	private Button sendButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.responddetails_activity);

		 //获取传入的值
		 Intent intent = this.getIntent();
		 String hftel = intent.getStringExtra("tel");
		
		 SharedPreferences pref = getSharedPreferences("user",MODE_PRIVATE);
		 // The value stored under "names" is sent as the user's tel in both requests.
		 final String userphone = pref.getString("names", "");
	
		listView = (ListView) findViewById(R.id.list_view);
		sendButton = (Button) findViewById(R.id.seanSMS);

		// 获取组件
		backButton = (Button) findViewById(R.id.fh);// 返回按钮

		countText = (TextView) findViewById(R.id.sms_msg4);
		contentEdit = (EditText) findViewById(R.id.sendContent);
        //为编辑框增加监听事件
		contentEdit.addTextChangedListener(mTextWatcher);

		// 返回按钮监听器
		backButton.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {

				Respond.this.finish();
			}
		});
		
		 // Only an HTTP 200 reply reaches handler; otherwise the list stays empty with no message.
		 final String PATH = "http://www.courier-app.example/api/huifu/hfxq?tel="
   				 	+ userphone 
   				 	+ "&hftel=" 
   				 	+ hftel;
		 new Thread(new Runnable(){
			   @Override
			   public void run(){
    	     try {
    	    		    URL url = new URL(PATH);
    	               //打开URL链接
            			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                      //使用GET方法获取
            			conn.setRequestMethod("GET");
 						conn.setConnectTimeout(5000);
 						if (conn.getResponseCode()==200){ 
 						   //conn.getInputStream()做为流返回
 						   InputStream inputStream = conn.getInputStream();
 						   //得到json字符串
 						   String json = GetJson.readStream(inputStream);  							
 						   Message msg = new Message();
 						   msg.obj = json;
 						   handler.sendMessage(msg);
 						}
     				} catch (Exception e) {
     					e.printStackTrace();
     				}
			   }
		 }).start();
		
		 sendButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Encoding happens before the empty check: empty input stays empty and is
					// rejected, but whitespace-only input encodes to characters such as "+" and is
					// sent.
					final String text = URLEncoder.encode(contentEdit.getText()
							.toString());
					if (!text.equals("")) {//判断内容是否为空

						final String PATH = "http://www.courier-app.example/api/huifu/huifuadd?tel="
								+ userphone
								+ "&info="+text
								+ "&fhtel=" +hftel;
								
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
										fscg.sendMessage(msg);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}).start();

					} else {
						Toast.makeText(Respond.this, "内容不能为空！", Toast.LENGTH_LONG)
						.show();
					}

				}
			});
	}

	/**
	 * Each array element must contain tel, info, time and zy. A missing key throws, and the catch
	 * leaves the previous list on screen. setSelection on the last index shows the newest entry.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			String str = "" + msg.obj;
			try {

				JSONArray array = new JSONArray(str);
				ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
				HashMap<String, Object> map = null;
				JSONObject jsontemp = null;

				for (int i = 0; i < array.length(); i++) {
					map = new HashMap<String, Object>();
					jsontemp = array.getJSONObject(i);

					map.put("tel", jsontemp.getString("tel"));
					map.put("info", jsontemp.getString("info"));
					map.put("time", jsontemp.getString("time"));
					map.put("zy", jsontemp.getString("zy"));

					list.add(map);

				}
				// 将服务器获取的数据传递给适配器
				adapternr = new RespondAdapter(Respond.this, list);

				// 调用setAdapter方法将适配器绑定到列表
				listView.setAdapter(adapternr);
				listView.setSelection(adapternr.getCount() - 1);

			} catch (Exception e) {

				e.printStackTrace();
			}
		};
	};
	/**
	 * Only state 1001 triggers a reload. It rebuilds the request from the preference and the
	 * intent rather than from onCreate's locals, and the result goes back through handler. State
	 * 1003 shows the mgz value returned by the server, and any other state shows nothing.
	 */
	Handler fscg = new Handler() {
		public void handleMessage(Message msg) {
			String str = "" + msg.obj;
			try {
				JSONArray array = new JSONArray(str);
				JSONObject json = array.getJSONObject(0);
				if (json.getString("state").equals("1001")) {
					Toast.makeText(Respond.this, "提交成功", Toast.LENGTH_LONG)
							.show();
					// Clearing the box runs the TextWatcher, so the counter resets to 0 used and
					// 70 left.
					contentEdit.setText("");

					 final String PATH = "http://www.courier-app.example/api/huifu/hfxq?tel="
			   				 	+ getSharedPreferences("user", 0).getString("names", "") + "&hftel=" + getIntent().getStringExtra("tel");
					 new Thread(new Runnable(){
						   @Override
						   public void run(){
			    	     try {
			    	    		    URL url = new URL(PATH);
			    	               //打开URL链接
			            			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			                      //使用GET方法获取
			            			conn.setRequestMethod("GET");
			 						conn.setConnectTimeout(5000);
			 						if (conn.getResponseCode()==200){ 
			 						   //conn.getInputStream()做为流返回
			 						   InputStream inputStream = conn.getInputStream();
			 						   //得到json字符串
			 						   String json = GetJson.readStream(inputStream);  							
			 						   Message msg = new Message();
			 						   msg.obj = json;
			 						   handler.sendMessage(msg);
			 						}
			     				} catch (Exception e) {
			     					e.printStackTrace();
			     				}
						   }
					 }).start();
					 
				} else if (json.getString("state").equals("1002")) {
					
					Toast.makeText(Respond.this, "余额不足！", Toast.LENGTH_LONG)
					.show();
					
				} else if (json.getString("state").equals("1003")) {
					Toast.makeText(
							Respond.this,
							"发现" + json.getString("mgz") + "是敏感字请修改！",
							Toast.LENGTH_LONG).show();
				} 
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	// EditText编辑框的监听器
		TextWatcher mTextWatcher = new TextWatcher() {
			// Set in onTextChanged and read in afterTextChanged, which the TextWatcher contract
			// always calls afterwards for the same edit.
			private CharSequence temp;// 当前文本
			private int editStart;// 光标开始位置
			private int editEnd;// 光标结束位置
			private final int charMaxNum = 70;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				temp = s;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				editStart = contentEdit.getSelectionStart();
				editEnd = contentEdit.getSelectionEnd();
				// The remaining count goes negative past the limit, e.g. 72 characters show 72
				// used and -2 left.
				int number = charMaxNum - temp.length();
				countText.setText("您以输入" + temp.length() +"个字符，还可以输入"+ number+"个字符");
				// 超出字数限制时删除最后输入的字符
				if (temp.length() > charMaxNum) {
					Toast.makeText(Respond.this, "你输入的字数已经超过了限制！",
							Toast.LENGTH_SHORT).show();
					// Removes the character before the cursor plus any selected text. The edit and
					// setText both re-run this watcher, and each pass removes one more character
					// while the text stays over 70.
					s.delete(editStart - 1, editEnd);
					int tempSelection = editStart;
					contentEdit.setText(s);
					contentEdit.setSelection(tempSelection);
				}
			}
		};
}
