/*
 * Screen for adding or editing a message template: a name of at most 10 characters and a body
 * whose character limit depends on the bottom style radio (with original number, no number, order
 * number) and on the date toggle. With the date on the limits are 47, 58 and 37; with it off they
 * are 53, 64 and 43. The toggle state is kept in the "yybb" preference ("3" on, "2" off), which
 * the radio, toggle, load and save code all reread. In "mod" mode the template is fetched on a
 * worker thread and loadHandler fills the form. Saving sends a GET request whose JSON reply is
 * handled by header (add) or header1 (edit).
 */
package com.example.zhangdong.nydh;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.example.zhangdong.nydh.cons.GetJson;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class Tab01Activity extends Activity{
	private Button button;// 提交保存
	private EditText tempname, contentEdit;// 模板名称，内容
	private TextView mTextView;// 剩余字符数
	private EditText mEditText;// 输入内容
	private RadioButton withNumberRadio, noNumberRadio, orderNumberRadio;// 底部选择带原编号，无编号，发单号
	private RadioGroup typeRadioGroup;// 单选按钮组
	/**
	 * Current body limit, rewritten by onCreate, each radio click, the toggle and loadHandler, and
	 * read by mTextWatcher on every edit.
	 */
	private int maxChars;// 最大字符数
	/**
	 * The save button refuses while this is negative; mTextWatcher recomputes it on each body
	 * change, so it follows the latest maxChars.
	 */
	private int remainingChars;// 剩余字数
	private ToggleButton dateCheckToggle;// 是否添加日期开关
	private String rqkgValue;// 模板是否加入日期参数值（2不添加，3添加）

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tempadd_activity);

		button = (Button) findViewById(R.id.button);
		tempname = (EditText) findViewById(R.id.tem_title);
		// Name watcher only enforces the fixed 10-character cap and never touches remainingChars.
		tempname.addTextChangedListener(tTextWatcher);
		contentEdit = (EditText) findViewById(R.id.tem_content);
		mTextView = (TextView) findViewById(R.id.tem_msg);
		// Same view id as contentEdit, so both fields hold the one body EditText.
		mEditText = (EditText) findViewById(R.id.tem_content);
		// Registered before the body's default text is set further down, so that setText runs the
		// watcher and fills the counter label with the maxChars chosen by then.
		mEditText.addTextChangedListener(mTextWatcher);
		typeRadioGroup = (RadioGroup) findViewById(R.id.sex_rg);
		withNumberRadio = (RadioButton) findViewById(R.id.ybh);
		noNumberRadio = (RadioButton) findViewById(R.id.wbh);
		orderNumberRadio = (RadioButton) findViewById(R.id.fdh);
		dateCheckToggle = (ToggleButton) findViewById(R.id.tem_ckDate);

		// 取出接收的上下文参数（模板内容）
		SharedPreferences sp = getSharedPreferences("mbnrss", MODE_PRIVATE);
		// Unsaved draft body and name written by onPause; empty on first use.
		String mbnrss = sp.getString("mbnrss", "");
		// 取出接收的模板名称
		String tels = sp.getString("tels", "");

		// 判断底部配图方式(默认是带原编号)
		String mblxztString = getSharedPreferences("mblxzt", MODE_PRIVATE)
				.getString("mblxzt", "");
		// The stored numbering choice is restored only when "mblxzt" equals "tr"; a stored "无编号"
		// or an empty value selects no number, "发单号" selects order number, and any other value
		// selects with number.
		if (mblxztString.equals("tr")) {
			String bhfsString = getSharedPreferences("bhfs", MODE_PRIVATE)
					.getString("bhfs", "");
			if (bhfsString.equals("无编号") || bhfsString.equals("")) {
				noNumberRadio.setChecked(true);
			} else {
				if (bhfsString.equals("发单号")) {
					orderNumberRadio.setChecked(true);
				} else {
					withNumberRadio.setChecked(true);
				}
			}
		} else {
			withNumberRadio.setChecked(true);
		}

		// An empty value counts the same as "3", so the date toggle starts on when nothing has
		// been stored yet.
		final String yybbValue = getSharedPreferences("yybb", MODE_PRIVATE)
				.getString("yybb", "");// 用来判断是否添加日期

		SharedPreferences getdata = getSharedPreferences("add", MODE_PRIVATE);
		final String add = getdata.getString("add", "");
		final String idd = getdata.getString("idd", "");

		// 设置开关初始状态
		if (yybbValue.equals("3") || yybbValue.equals("")) {
			dateCheckToggle.setChecked(true);
		} else {
			dateCheckToggle.setChecked(false);
		}

		// Starting limit for the default with-number style: 47 with the date, 53 without.
		if (yybbValue.equals("3") || yybbValue.equals("")) {
			maxChars = 47;
		} else {
			maxChars = 53;
		}

		// 判断字符数是否超
		String bhfsString_temp = getSharedPreferences("bhfs", MODE_PRIVATE)
				.getString("bhfs", "");
		// Replaces that limit when the restored style is order number or no number; with number
		// keeps 47 or 53.
		if (mblxztString.equals("tr")) {
			if (bhfsString_temp.equals("发单号")) {
				if (yybbValue.equals("3") || yybbValue.equals("")) {
					maxChars = 37;
				} else {
					maxChars = 43;
				}
				// Example: date on and a 40-character draft gives 37 - 40 = -3, so the warning
				// shows; remainingChars is only written here when the result is negative.
				int rChars = maxChars - contentEdit.getText().toString().length();
				if (rChars < 0) {
					remainingChars = rChars;
					Toast.makeText(Tab01Activity.this, "请修改，你输入的字数已经超过了限制！",
							Toast.LENGTH_SHORT).show();
				}
				mTextView.setText("您以输入"
						+ contentEdit.getText().toString().length() + "个字符，还可以输入"
						+ rChars + "个字符");
			} else if (noNumberRadio.isChecked()) {
				// No counter text is set on this path; the label appears when the body's default
				// text runs the watcher.
				maxChars = (yybbValue.equals("3") || yybbValue.equals("")) ? 58 : 64;
			}
		}

		// 点击事件监听（带原编号）
		withNumberRadio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Rereads "yybb" from preferences instead of using yybbValue, because the toggle
				// may have changed it since onCreate. Example: date on with 50 characters gives 47
				// - 50 = -3.
				int rChars = 1;
				// 取出是否添加日期的参数
				String yybbbString = getSharedPreferences("yybb", MODE_PRIVATE)
						.getString("yybb", "");
				if (yybbbString.equals("3") || yybbbString.equals("")) {
					rChars = 47 - contentEdit.getText().toString().length();
					maxChars = 47;
				} else {
					rChars = 53 - contentEdit.getText().toString().length();
					maxChars = 53;
				}
				remainingChars = rChars;
				if (rChars < 0) {
					Toast.makeText(Tab01Activity.this, "请修改，你输入的字数已经超过了限制！",
							Toast.LENGTH_SHORT).show();
				}
				mTextView.setText("您以输入"
						+ contentEdit.getText().toString().length() + "个字符，还可以输入"
						+ rChars + "个字符");
			}
		});

		// 点击事件监听（无编号）
		noNumberRadio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same recount as above, with the no-number limits of 58 or 64.
				int rChars = 1;
				// 取出是否添加日期的参数
				String yybbbString = getSharedPreferences("yybb", MODE_PRIVATE)
						.getString("yybb", "");
				if (yybbbString.equals("3") || yybbbString.equals("")) {
					rChars = 58 - contentEdit.getText().toString().length();
					maxChars = 58;
				} else {
					rChars = 64 - contentEdit.getText().toString().length();
					maxChars = 64;
				}
				remainingChars = rChars;
				if (rChars < 0) {
					Toast.makeText(Tab01Activity.this, "请修改，你输入的字数已经超过了限制！",
							Toast.LENGTH_SHORT).show();
				}
				mTextView.setText("您以输入"
						+ contentEdit.getText().toString().length() + "个字符，还可以输入"
						+ rChars + "个字符");
			}
		});

		// 点击事件监听（发单号）
		orderNumberRadio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same recount with the order-number limits of 37 or 43.
				int rChars = 1;
				// 取出是否添加日期的参数
				String yybbbString = getSharedPreferences("yybb", MODE_PRIVATE)
						.getString("yybb", "");
				if (yybbbString.equals("3") || yybbbString.equals("")) {
					rChars = 37 - contentEdit.getText().toString().length();
					maxChars = 37;
				} else {
					rChars = 43 - contentEdit.getText().toString().length();
					maxChars = 43;
				}
				remainingChars = rChars;
				if (rChars < 0) {
					Toast.makeText(Tab01Activity.this, "请修改，你输入的字数已经超过了限制！",
							Toast.LENGTH_SHORT).show();
				}
				mTextView.setText("您以输入"
						+ contentEdit.getText().toString().length() + "个字符，还可以输入"
						+ rChars + "个字符");
			}
		});

		// 内容输入框默认上下文内容
		contentEdit.setText("" + mbnrss);
		// 模板名称输入框默认值
		tempname.setText("" + tels);

		// Edit mode: fetch the stored template by id, off the main thread because network calls
		// are not allowed there.
		if (add.equals("mod")) {// 编辑模板--则加载该模板内容

			String m = "http://www.sms-service.example/api/template/bj?id=" + idd;
			final String MPATH = m;
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						URL url = new URL(MPATH);
						HttpURLConnection c = (HttpURLConnection) url
								.openConnection();
						c.setRequestMethod("GET");
						c.setConnectTimeout(5000);

						// Only a 200 reply reaches loadHandler; any other code or an exception
						// leaves the form with its draft values. Handler delivery runs the UI
						// updates on the main thread.
						if (c.getResponseCode() == 200) {
							InputStream in = c.getInputStream();
							String json = GetJson.readStream(in);
							Message m = new Message();
							m.obj = json;
							loadHandler.sendMessage(m);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}).start();
		}

		// 开关事件
		dateCheckToggle
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton arg0,
							boolean arg1) {
						// Writes "3" and commits before recounting, so later radio clicks and the
						// save button read the new state. Only the checked radio's branch runs.
						if (arg1) {
							int rChars = 1;
							// 保存开关状态：开
							SharedPreferences.Editor mEditor = getSharedPreferences(
									"yybb", MODE_PRIVATE).edit();
							mEditor.putString("yybb", "3");
							mEditor.commit();
							// 判断底部选的是哪中图样类型
							if (withNumberRadio.isChecked()) {
								rChars = 47 - contentEdit.getText().toString().length();
								remainingChars = rChars;
								if (rChars < 0) {
									Toast.makeText(Tab01Activity.this,
											"请修改，你输入的字数已经超过了限制！",
											Toast.LENGTH_SHORT).show();
								}
								mTextView.setText("您以输入"
										+ contentEdit.getText().toString()
												.length() + "个字符，还可以输入"
										+ rChars + "个字符");
								maxChars = 47;
							} else if (noNumberRadio.isChecked()) {
								rChars = 58 - contentEdit.getText().toString().length();
								remainingChars = rChars;
								if (rChars < 0) {
									Toast.makeText(Tab01Activity.this,
											"请修改，你输入的字数已经超过了限制！",
											Toast.LENGTH_SHORT).show();
								}
								mTextView.setText("您以输入"
										+ contentEdit.getText().toString()
												.length() + "个字符，还可以输入"
										+ rChars + "个字符");
								maxChars = 58;
							} else if (orderNumberRadio.isChecked()) {
								rChars = 37 - contentEdit.getText().toString().length();
								remainingChars = rChars;
								if (rChars < 0) {
									Toast.makeText(Tab01Activity.this,
											"请修改，你输入的字数已经超过了限制！",
											Toast.LENGTH_SHORT).show();
								}
								mTextView.setText("您以输入"
										+ contentEdit.getText().toString()
												.length() + "个字符，还可以输入"
										+ rChars + "个字符");
								maxChars = 37;
							}

						} else {
							// Off state: stores "2" and applies the larger limits 53, 64 or 43 for
							// the checked style.
							int rChars = 1;
							// 保存开关状态：关
							SharedPreferences.Editor mEditor = getSharedPreferences(
									"yybb", MODE_PRIVATE).edit();
							mEditor.putString("yybb", "2");
							mEditor.commit();
							// 判断底部选的是哪中图样类型
							if (withNumberRadio.isChecked()) {
								rChars = 53 - contentEdit.getText().toString().length();
								remainingChars = rChars;
								if (rChars < 0) {
									Toast.makeText(Tab01Activity.this,
											"请修改，你输入的字数已经超过了限制！",
											Toast.LENGTH_SHORT).show();
								}
								mTextView.setText("您以输入"
										+ contentEdit.getText().toString()
												.length() + "个字符，还可以输入"
										+ rChars + "个字符");
								maxChars = 53;
							} else if (noNumberRadio.isChecked()) {
								rChars = 64 - contentEdit.getText().toString().length();
								remainingChars = rChars;
								if (rChars < 0) {
									Toast.makeText(Tab01Activity.this,
											"请修改，你输入的字数已经超过了限制！",
											Toast.LENGTH_SHORT).show();
								}
								mTextView.setText("您以输入"
										+ contentEdit.getText().toString()
												.length() + "个字符，还可以输入"
										+ rChars + "个字符");
								maxChars = 64;
							} else if (orderNumberRadio.isChecked()) {
								rChars = 43 - contentEdit.getText().toString().length();
								remainingChars = rChars;
								if (rChars < 0) {
									Toast.makeText(Tab01Activity.this,
											"请修改，你输入的字数已经超过了限制！",
											Toast.LENGTH_SHORT).show();
								}
								mTextView.setText("您以输入"
										+ contentEdit.getText().toString()
												.length() + "个字符，还可以输入"
										+ rChars + "个字符");
								maxChars = 43;
							}
						}
					}
				});

		// 保存模板点击事件监听
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//取出控件中的值
				String bt = tempname.getText().toString();
				String info1 = contentEdit.getText().toString();
				final String info = URLEncoder.encode(info1);
				// Checks run in order: empty name, empty body, then a body over the limit; only
				// when all pass is a request built.
				if ("".equals(bt)) {
					Toast.makeText(Tab01Activity.this, "模板名称不能为空",
							Toast.LENGTH_LONG).show();
				} else if ("".equals(info)) {
					Toast.makeText(Tab01Activity.this, "模板内容不能为空",
							Toast.LENGTH_LONG).show();
				} else if(remainingChars<0){
					Toast.makeText(Tab01Activity.this, "请修改，你输入的字数已经超过了限制！",
							Toast.LENGTH_SHORT).show();
				}else {
					//类别（bt：bottom，底部简称）
					String bt_temp = "";
					//取出用户名
					SharedPreferences sp = getSharedPreferences("user",MODE_PRIVATE);
					String names = sp.getString("names", "");
					//取出底部参数
					final String yybbString = getSharedPreferences("yybb",MODE_PRIVATE).getString("yybb","");
					//判断底部配图类型
					if (withNumberRadio.isChecked()) {
						// Category code sent as lb: with number "3", no number "2", order number
						// "4"; it stays empty if no radio is checked.
						bt_temp = "3";
					} else if (noNumberRadio.isChecked()) {
						bt_temp = "2";
					} else if (orderNumberRadio.isChecked()) {
						bt_temp = "4";
					}
					//判断添加类型（添加模板和编辑模板）
					if (add.equals("mod")) {

						// 底部是否显示日期的本地取出参数置
						if (yybbString.equals("")) {
							// An empty stored toggle is sent as "3", matching the toggle's
							// default-on start.
							rqkgValue = "3";
						} else {
							rqkgValue = yybbString;
						}
						String infoencode = URLEncoder.encode(info);
						// Edit request carries the template id loaded from the "add" preferences
						// together with the name, body, category and date flag.
						String m = "http://www.sms-service.example/api/template/wzre?id="
								+ idd + "&bt=" + URLEncoder.encode(bt) + "&info=" + infoencode
								+ "&lb=" + bt_temp + "&rqkg=" + rqkgValue;
						final String NPATH = m;
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									URL url = new URL(NPATH);
									HttpURLConnection c = (HttpURLConnection) url
											.openConnection();
									c.setRequestMethod("GET");
									c.setConnectTimeout(5000);

									if (c.getResponseCode() == 200) {
										InputStream in = c.getInputStream();
										String json = GetJson.readStream(in);
										Message m = new Message();
										m.obj = json;
										// The edit reply goes to header1, which reports failure
										// for any state other than "1001" or "1003".
										header1.sendMessage(m);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}).start();
					} else {
						// 底部是否显示日期的本地取出参数置
						if (yybbString.equals("")) {
							rqkgValue = "3";
						} else {
							rqkgValue = yybbString;
						}

						// Add request identifies the owner by the "names" value from the "user"
						// preferences instead of an id.
						String m = "http://www.sms-service.example/api/template/tpadd?sytel="
								+ names
								+ "&bt="
								+ URLEncoder.encode(bt)
								+ "&info="
								+ URLEncoder.encode(info)
								+ "&lb=" + bt_temp + "&rqkg=" + rqkgValue;
						final String MPATH = m;
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									URL url = new URL(MPATH);
									HttpURLConnection c = (HttpURLConnection) url
											.openConnection();
									c.setRequestMethod("GET");
									c.setConnectTimeout(5000);

									if (c.getResponseCode() == 200) {
										InputStream in = c.getInputStream();
										String json = GetJson.readStream(in);
										Message m = new Message();
										m.obj = json;
										// The add reply goes to header, which stays silent on
										// unknown states.
										header.sendMessage(m);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}).start();

					}
				}
			}
		});

	}

	// 非编辑模式下暂存输入的模板内容和名称
	@Override
	public void onPause() {
		// Runs on every pause, including after finish().
		super.onPause();
		SharedPreferences sp = getSharedPreferences("add", MODE_PRIVATE);
		String add = sp.getString("add", "");
		// In edit mode the fields hold server data, so they are not written over the draft.
		if (!add.equals("mod")) {
			String nr = contentEdit.getText().toString();
			String bt = tempname.getText().toString();
			SharedPreferences.Editor mEditor = getSharedPreferences("mbnrss",
					MODE_PRIVATE).edit();
			mEditor.putString("mbnrss", nr);
			mEditor.putString("tels", bt);
			mEditor.commit();
		}
	}

	// 输入框内容限制
	TextWatcher mTextWatcher = new TextWatcher() {
		// Text captured in onTextChanged and measured in afterTextChanged.
		private CharSequence temp;
		private int editStart;
		private int editEnd;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			temp = s;

		}

		@Override
		public void afterTextChanged(Editable s) {
			editStart = mEditText.getSelectionStart();
			editEnd = mEditText.getSelectionEnd();

			// Example: maxChars 47 and 48 characters typed gives remaining -1, shown in the label
			// and blocking the save button.
			remainingChars = maxChars - temp.length();
			mTextView.setText("您以输入" + temp.length() + "个字符，还可以输入"
					+ remainingChars + "个字符");

			if (temp.length() > maxChars) {
				Toast.makeText(Tab01Activity.this, "你输入的字数已经超过了限制！",
						Toast.LENGTH_SHORT).show();
				// Removes the character before the cursor plus any selection; the delete and the
				// setText call this watcher again, so the count and this check repeat on the
				// shorter text.
				s.delete(editStart - 1, editEnd);
				int tempSelection = editStart;
				mEditText.setText(s);
				mEditText.setSelection(tempSelection);
			}

		}
	};

	// 模板名称输入字数限制
	TextWatcher tTextWatcher = new TextWatcher() {
		private CharSequence temp;
		private int editStart;
		private int editEnd;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			temp = s;

		}

		@Override
		public void afterTextChanged(Editable s) {
			editStart = tempname.getSelectionStart();
			editEnd = tempname.getSelectionEnd();

			// Fixed cap of 10 characters, independent of the style and date settings.
			if (temp.length() > 10) {
				Toast.makeText(Tab01Activity.this, "模板名称最多输入10个字符！",
						Toast.LENGTH_SHORT).show();
				s.delete(editStart - 1, editEnd);
				int tempSelection = editStart;
				tempname.setText(s);
				tempname.setSelection(tempSelection);
			}

		}
	};

	// 添加模板结果处理
	Handler header = new Handler() {
		// The reply is a JSON array whose first object carries "state"; parse errors are only
		// printed.
		public void handleMessage(Message m) {
			String all = "" + m.obj;
			try {
				JSONArray js = new JSONArray(all);
				JSONObject j = js.getJSONObject(0);
				if (j.getString("state").equals("1001")) {
					// Clearing before finish() matters: onPause then stores these empty fields as
					// the draft, so the next add screen starts blank.
					contentEdit.setText("");
					tempname.setText("");
					Toast.makeText(Tab01Activity.this, "保存成功！",
							Toast.LENGTH_LONG).show();
					finish();
				}
				// State "1003" shows the text from "mgz" and keeps the screen open for editing.
				if (j.getString("state").equals("1003")) {

					Toast.makeText(Tab01Activity.this,
							"发现“" + j.getString("mgz") + "”敏感字符,请修改后在提交",
							Toast.LENGTH_LONG).show();

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	// 编辑模板结果处理
	Handler header1 = new Handler() {
		// Same reply format as header; "1001" closes the screen, "1003" shows the "mgz" text,
		// anything else shows a failure toast.
		public void handleMessage(Message m) {
			String all = "" + m.obj;
			try {
				JSONArray js = new JSONArray(all);
				JSONObject j = js.getJSONObject(0);
				if (j.getString("state").equals("1001")) {
					Toast.makeText(Tab01Activity.this, "修改成功！",
							Toast.LENGTH_LONG).show();
					finish();
				} else if (j.getString("state").equals("1003")) {
					Toast.makeText(Tab01Activity.this,
							"发现“" + j.getString("mgz") + "”敏感字符,请修改后在提交",
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(Tab01Activity.this, "修改失败！",
							Toast.LENGTH_LONG).show();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	// 加载模板正文
	Handler loadHandler = new Handler() {
		// Fills the form from the fetched template; setting the body text runs mTextWatcher with
		// whatever maxChars is current at that point.
		public void handleMessage(Message m) {
			String all = "" + m.obj;
			try {
				JSONArray js = new JSONArray(all);
				JSONObject j = js.getJSONObject(0);
				tempname.setText("" + j.getString("yhsms_bt"));
				contentEdit.setText("" + j.getString("yhsms_info"));
				// 设置日期开关状态
				if (j.getString("yhsms_sfadd").equals("2")) {
					// If this changes the toggle, its listener stores the new "yybb" value before
					// the limit below is read.
					dateCheckToggle.setChecked(false);
				} else {
					dateCheckToggle.setChecked(true);
				}

				// Programmatic setChecked does not fire the radios' click listeners, so each
				// branch recomputes the limit itself; an lb other than "2" or "3" selects order
				// number.
				if (j.getString("yhsms_lb").equals("2")) {
					noNumberRadio.setChecked(true);
					int rChars = 0;
					String yybbString = getSharedPreferences("yybb",
							MODE_PRIVATE).getString("yybb", "");
					// 判断是否显示日期
					if (yybbString.equals("3") || yybbString.equals("")) {
						rChars = 58 - contentEdit.getText().toString().length();
						maxChars = 58;
					} else {
						rChars = 64 - contentEdit.getText().toString().length();
						maxChars = 64;
					}
					// 限制字符数量
					if (rChars < 0) {
						// remainingChars is only written when negative here; a later body edit
						// lets mTextWatcher set it in every case.
						remainingChars = rChars;
						Toast.makeText(Tab01Activity.this, "请修改，你输入的字数已经超过了限制！",
								Toast.LENGTH_SHORT).show();
					}
					mTextView.setText("您以输入"
							+ contentEdit.getText().toString().length()
							+ "个字符，还可以输入" + rChars + "个字符");

				} else if (j.getString("yhsms_lb").equals("3")) {
					withNumberRadio.setChecked(true);
					int rChars = 0;
					String yybbString = getSharedPreferences("yybb",
							MODE_PRIVATE).getString("yybb", "");
					// 判断是否显示日期
					if (yybbString.equals("3") || yybbString.equals("")) {
						rChars = 47 - contentEdit.getText().toString().length();
						maxChars = 47;
					} else {
						rChars = 53 - contentEdit.getText().toString().length();
						maxChars = 53;
					}
					// 限制字符数量
					if (rChars < 0) {
						remainingChars = rChars;
						Toast.makeText(Tab01Activity.this, "请修改，你输入的字数已经超过了限制！",
								Toast.LENGTH_SHORT).show();
					}
					mTextView.setText("您以输入"
							+ contentEdit.getText().toString().length()
							+ "个字符，还可以输入" + rChars + "个字符");

				} else {
					orderNumberRadio.setChecked(true);
					int rChars = 0;
					String yybbString = getSharedPreferences("yybb",
							MODE_PRIVATE).getString("yybb", "");
					// 判断是否显示日期
					if (yybbString.equals("3") || yybbString.equals("")) {
						rChars = 37 - contentEdit.getText().toString().length();
						maxChars = 37;
					} else {
						rChars = 43 - contentEdit.getText().toString().length();
						maxChars = 43;
					}
					// 限制字符数量
					if (rChars < 0) {
						remainingChars = rChars;
						Toast.makeText(Tab01Activity.this, "请修改，你输入的字数已经超过了限制！",
								Toast.LENGTH_SHORT).show();
					}
					mTextView.setText("您以输入"
							+ contentEdit.getText().toString().length()
							+ "个字符，还可以输入" + rChars + "个字符");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

}
