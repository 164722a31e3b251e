/*
 * Drives a bulk SMS compose screen: the user builds a recipient list by typing numbers, with a
 * spoken cue per digit, or by speaking them to the speech recognizer, then picks a template or
 * types temporary content, chooses a numbering mode, and sends, virtually sends or saves the batch
 * over HTTP GET. Every request runs on a new worker thread and passes its JSON body to one of the
 * Handler fields, which update views on the main thread. The dhlist handler rebuilds the recipient
 * list and rebinds the send, virtual-send and save buttons each time a list arrives. Most state
 * lives in SharedPreferences rather than fields: numbering mode bhfs, counters bhks and sjbh,
 * remembered content fsnr and the checkbox flags. onCreate, onResume, onPause, the watchers and
 * the handlers all read and write those same keys, and the mod preference switches between a plain
 * session and editing a saved record whose id is idd or the intent extra id.
 */
package com.example.zhangdong.nydh;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.dyhdyh.support.countdowntimer.CountDownTimerSupport;
import com.dyhdyh.support.countdowntimer.OnCountDownTimerListener;
import com.example.zhangdong.nydh.cons.GetJson;
import com.example.zhangdong.nydh.jxingscanner.CaptureActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SmsSubmitActivity;
import com.example.zhangdong.nydh.xxx.network.util.PhoneUtil;
import com.google.zxing.client.android.util.Utils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements EventListener so that the speech EventManager created in onCreate delivers
 * recognition results and volume levels to onEvent on this activity.
 */
public class Smssend_activity extends AppCompatActivity implements EventListener {
	/**
	 * qrfs, xnfs and bccg get their click listeners only inside the dhlist handler, so they do
	 * nothing until the first recipient list has arrived from the server.
	 */
	private Button fh,xzmb,plxg,lsnr,qrfs,bccg,xnfs;        //定义控件
	/**
	 * xs and fz hold the zero-padded hour and minute last picked; bhz is filled during a save from
	 * the stored spinner position; zt becomes the bhqhz query value when a numbered batch is sent.
	 */
	private String dateStr, xs, fz,bhz,zt;               //定义变量
	/**
	 * Shared by both numbering spinners; index 0 is 符号, which the selection listeners store as an
	 * empty string, and the chosen position is saved under mrz or mrzs so that onCreate can
	 * restore it with setSelection.
	 */
	private static final String[] pickerItems = {"符号", "A", "B", "C", "D","E","F","G","H", "I", "J","K","L", "M", "N","O","P","Q","R", "S", "T","U","V","W","X","Y","Z","-","日","格", "区", "组", "号","0", "1", "2", "3", "4","5","6","7","8","9"};
	/**
	 * dhsl always holds text of the form 共N条; several listeners recover N by cutting off the first
	 * and last character, so 共12条 yields 12.
	 */
	private TextView xzrq, sjxz,mTextView,kdqm,bhqxxg,bhqrxg,dhsl,phonesyz,ysb;
	private LinearLayout speech,bhxs,xzwz,bhid;
	/**
	 * phone and Iphone are bound to the same view id, so clearing Iphone empties the phone input
	 * itself and fires its watcher again.
	 */
	private EditText mEditText,bhqj,bhqj1,sbh,phone,ybh,Iphone,bh1,bh3;
	/**
	 * lengthbefore keeps the phone field length after the previous edit and Rest_Length the length
	 * just reported by onTextChanged; comparing them tells the watcher whether a digit was added,
	 * and should be spoken, or removed, and only needs a resync.
	 */
	int lengthbefore =0,Rest_Length = 0;
	private  RadioButton sx,gd,wbh,fydh;
	private EventManager asr;
	private Spinner spinner,spinner1;
	private ImageView shsy,img;
	private CheckBox jynr,jysj,glcf;
	private Dialog mWeiboDialog;
	private FdxhmGridDataAdapter adapter;
	private ListView mb;
	/**
	 * Holds the last hour and minute chosen in the time picker, so the next time dialog opens at
	 * that value instead of the current time.
	 */
	Calendar calendar = Calendar.getInstance(Locale.CHINA);
	/**
	 * Built in onCreate with 6050 ms and 1 s ticks; when it runs out the listening panel is hidden
	 * and recognition stopped, while loud input resets it and each final result restarts it.
	 */
	private CountDownTimerSupport mTimer; // 准备时间的计时器
	private RadioGroup radioGroup;                 //定义单选组
	private RadioButton radioButton;              //定义单选按钮
	private ArrayAdapter<String> adapter1, adapter2;     //定义下拉
	/**
	 * sz is the next ascending number written back to the number field; cfff and hhh carry the cf
	 * and sfybh query values chosen just before a send and keep their last value between sends.
	 */
	private int sz,cfff,hhh;                                                    //定义变量
	/**
	 * When true, start adds decoder 0 to the recognition parameters and AutoCheck is told offline
	 * mode is on; this class only reads it.
	 */
	protected boolean enableOffline = false;           //定义离线状态
	/**
	 * mbids is the template id sent as mbid on the edit-record send path; ls is the sfls value, 2
	 * after choosing a template and 3 in temporary-content mode; ime is the device id added as
	 * imei to list, send and save requests.
	 */
	private String mbids,ls,ime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smssend_activity);         //获取短信模板界面布局
		// Read once and reused as the imei parameter everywhere; list replies also copy it into
		// each adapter row.
		ime = Utils.getDevicesId(this);
		// Must run before any SoundPlayUtils.play call made by the phone watcher or the recognizer
		// callback.
		SoundPlayUtils.init(this);

		mTextView = (TextView) findViewById(R.id.sms_msg4);     //获取提示信息控件
		dhsl = (TextView)findViewById(R.id.sl);                 //获取多个手机号提示控件
		bhqj = (EditText)findViewById(R.id.no_2);               //获取编号区间
		bhqj1 = (EditText)findViewById(R.id.no_1);
		mEditText = (EditText) findViewById(R.id.sendContent);   //编辑内容
		phone = (EditText) findViewById(R.id.phone_edit);        //手机号码
		sbh = (EditText) findViewById(R.id.num_2);               //设定编号
		// The watchers are attached before any stored text is restored, so values set later in
		// onCreate and onResume also pass through them and are written straight back to
		// preferences.
		sbh.addTextChangedListener(sbHWatcher);                  //监听输入框
		phone.addTextChangedListener(mPhoneWatcher);
		mEditText.addTextChangedListener(mTextWatcher);          //获取内容编辑字数判断
		ybh = (EditText) findViewById(R.id.num_1);               //原编号
		// xzwz is the typing hint shown only while the editor is in free-typing temporary-content
		// mode.
		xzwz = (LinearLayout)findViewById(R.id.wzs);             //输入提示
		xzmb = (Button) findViewById(R.id.mb);                   //按钮-选择模板
		lsnr = (Button) findViewById(R.id.con);                  //按钮-临时内容
		jynr = (CheckBox) findViewById(R.id.memory_time1);       //按钮-记忆内容
		glcf = (CheckBox) findViewById(R.id.phone_checkBox);     //按钮-过滤重复
		qrfs = (Button) findViewById(R.id.send_sms);             //按钮-发送短信
		bccg = (Button) findViewById(R.id.save_sms);             //按钮-保存内容
		sx = (RadioButton) findViewById(R.id.man);               //单选框-编号升序
		gd = (RadioButton) findViewById(R.id.woman);             //单选框-编号固定
		wbh = (RadioButton) findViewById(R.id.wbh);              //单选框-无编号
		fydh = (RadioButton) findViewById(R.id.ydh);             //单选框-发单号
		mb = (ListView) findViewById(R.id.pull_refresh_phone_list);
		// bhid is the numbering area; it is visible only for the 升序 and 固定 modes and hidden for
		// 无编号 and 发单号.
		bhid = (LinearLayout)findViewById(R.id.number_layout_1); //编号设置区域
		kdqm = (TextView)findViewById(R.id.qm);                  //获发送签名设置
		shsy = (ImageView) findViewById(R.id.speech_img);        //获取语音输出静态图
		plxg = (Button)findViewById(R.id.num_batch);             //编号集中修改设置控件
		// bhxs is the batch renumber panel opened by plxg and closed by either of its two text
		// buttons.
		bhxs = (LinearLayout)findViewById(R.id.diaolong_num_view);//编号集中窗口
		bhqxxg = (TextView)findViewById(R.id.dialog_version_btn_2);//取消设置
		bhqrxg = (TextView)findViewById(R.id.dialog_version_btn); //确认设置
		bh1 = (EditText)findViewById(R.id.dialog_sort_spinner);  //获取编号项1
		bh3 = (EditText)findViewById(R.id.dialog_num_2);   //获取编号项3
		Iphone = (EditText) findViewById(R.id.phone_edit);
		xnfs = (Button)findViewById(R.id.but_virtual);
		ysb = (TextView)findViewById(R.id.add);


		//请求账户提示信息
		String PATHs = "http://sms-platform.example/api/log/yeyz?tel=" + getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "") + "&dx=2";
		// Fetches an account notice at startup; the network call stays off the main thread and the
		// body reaches dxyy through sendMessage. Only an HTTP 200 reply is forwarded; other codes
		// and exceptions are dropped after printing the trace, a pattern every request in this
		// class repeats.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL url = new URL(PATHs);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("GET");
					conn.setConnectTimeout(5000);
					int code = conn.getResponseCode();
					// Non-200 responses never reach a handler, so the screen simply shows nothing
					// for them.
					if (code == 200) {
						InputStream inputStream = conn.getInputStream();
						String data = GetJson.readStream(inputStream);
						Message message = new Message();
						message.obj = data;
						dxyy.sendMessage(message);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}).start();

		// When smjmjr is t the filter-duplicates checkbox is hidden, but its stored glcfs value is
		// still read and sent with every batch.
		if (getSharedPreferences("smjmjr", Context.MODE_PRIVATE).getString("smjmjr", "").equals("t")) {
			glcf.setVisibility(View.GONE);
		}




		// 初始化EventManager对象
		asr = EventManagerFactory.create(this, "asr");
		// 注册自己的输出事件类
		asr.registerListener(this); //  EventListener 中 onEvent方法
		speech = (LinearLayout)findViewById(R.id.speech_coent);
		// Tapping the listening panel cancels recognition and hides the panel at once instead of
		// waiting for the timer.
		speech.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				stop();
				speech.setVisibility(View.GONE);
			}
		});


		//定时关闭语音插件
		mTimer = new CountDownTimerSupport(1000 * 6 + 50, 1000);
		// onTick has no visible effect; only onFinish matters, closing the panel and stopping
		// recognition about six seconds after the last start or reset.
		mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
			@Override
			public void onTick(long millisUntilFinished) {
				long seconds = millisUntilFinished / 1000;
			}

			@Override
			public void onFinish() {
				speech.setVisibility(View.GONE);
				stop();


			}
		});

		img = (ImageView) findViewById(R.id.speech_btn);
		// Starts recognition, arms the six-second timer and shows the panel; onEvent stops and
		// resets the timer while the volume stays above 50 and restarts it after every final
		// result.
		img.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				start();
				mTimer.start();
				speech.setVisibility(View.VISIBLE);
			}
		});

		//提示使用快递客栈发送短信

		ysb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Only redirects: confirming opens SmsSubmitActivity while this screen keeps its
				// state on the back stack.
				AlertDialog alertDialog2 = new AlertDialog.Builder(Smssend_activity.this)
						.setTitle("提示")//标题
						.setIcon(R.drawable.ic_success)//图标
						.setMessage("请使用快递客栈的发短信")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {

							Intent intent = new Intent(Smssend_activity.this,SmsSubmitActivity.class);
								startActivity(intent);
							}
						}).show();

			}
		});


		// Persists the checkbox as tr or fl in glcfs; sends map tr to cf=2 and everything else to
		// cf=3, while save passes the raw value as glcf.
		glcf.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (glcf.isChecked() == true) {
					SharedPreferences.Editor glcfs = getSharedPreferences("glcfs", Context.MODE_PRIVATE).edit();
					glcfs.putString("glcfs", "tr");
					glcfs.commit();
				} else {
					SharedPreferences.Editor glcfs = getSharedPreferences("glcfs", Context.MODE_PRIVATE).edit();
					glcfs.putString("glcfs", "fl");
					glcfs.commit();

				}

			}
		});



		// Restores the checkbox from glcfs; an unset value counts as unchecked.
		if (getSharedPreferences("glcfs", Context.MODE_PRIVATE).getString("glcfs", "").equals("tr")) {
			glcf.setChecked(true);
		} else {
			glcf.setChecked(false);
		}

		//集中修改

		plxg.setOnClickListener(new View.OnClickListener() {
			// Opens the batch renumber panel only when the list is non-empty, prefilling the end
			// of the range with the count: for 共8条 the end field gets 8.
			public void onClick(View v) {

				String ss = dhsl.getText().toString();
				// Cuts off the leading 共 and trailing 条 to leave the count digits.
				String sb = ss.substring(1,ss.length()-1);
				int aa = Integer.parseInt(sb);

				if (aa>0) {
					bhqj.setText("" + aa);
					bhxs.setVisibility(View.VISIBLE);
				}else{
					Toast.makeText(Smssend_activity.this, "请添加手机号码", Toast.LENGTH_LONG).show();
				}

			}
		});


		bhqxxg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				bhxs.setVisibility(View.GONE);

			}
		});


		// Checks the renumber range against the current count before any request: with 10 numbers,
		// start 3 and end 8 pass, while end 12 or start 0 shows the range toast. Start is read
		// from bhqj1 and end from bhqj.
		bhqrxg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {


				String sb = dhsl.getText().toString();
				sb = sb.substring(1,sb.length()-1);
				int nn = Integer.parseInt(sb);
				// Both range fields must be filled; an empty one shows the allowed range and
				// leaves the panel open for correction.
				if (bhqj.getText().toString().equals("") || bhqj1.getText().toString().equals("")) {
					Toast.makeText(Smssend_activity.this, "编号区间范围:1至" + nn, Toast.LENGTH_LONG).show();
					return;
				}
				final int bhqh = Integer.parseInt(bhqj.getText().toString());
				int bll1 = Integer.parseInt(bhqj1.getText().toString());

				if (bhqh>nn) {
					Toast.makeText(Smssend_activity.this, "编号区间范围:1至" + nn, Toast.LENGTH_LONG).show();
				}else{

					if (bll1<1 || bll1>nn ){
						Toast.makeText(Smssend_activity.this, "编号区间范围:1至" + nn, Toast.LENGTH_LONG).show();
					}else{


				// The panel is hidden as soon as the range passes, before the prefix fields below
				// are checked.
				bhxs.setVisibility(View.GONE);

				SharedPreferences userInfo = getSharedPreferences("mod", MODE_PRIVATE);
				String models = userInfo.getString("mod", "");
				String idd = userInfo.getString("idd", "");



				// In edit-record mode the saved record id idd goes into the request; otherwise id
				// is sent empty. Both branches build the same prefix and range parameters.
				if (models.equals("mod")) {


					String cfa = bh1.getText().toString();
					String cfb = bh3.getText().toString();


					// bh2 comes from the second spinner's stored letter in bhzs rather than from
					// the spinner view itself.
					String z = getSharedPreferences("bhzs", Context.MODE_PRIVATE).getString("bhzs", "");
					// 选择“符号”时保存的是空串
					if (cfa.equals("") && (z.equals("符号") || z.equals("")) && cfb.equals("")) {

						// All three prefix parts empty leaves nothing to renumber with, so no
						// request is made.
						Toast.makeText(Smssend_activity.this, "至少有一项不能为空", Toast.LENGTH_LONG).show();
					} else {
						// Parameters go out as bh1, bh2, bh3, then star for the start and end for
						// the end of the range; the reply goes to bhmod, which toasts and reloads
						// the list on state 1001.
						final String PATH2 = "http://sms-platform.example/api/dx/bhplre?tel=" + getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "") + "&id=" + idd + "&bh1=" + cfa + "&bh2=" + z + "&bh3=" + cfb+ "&imei=" + ime + "&star=" + bll1 + "&end="+ bhqh ;


						new Thread(new Runnable() {
							@Override
							public void run() {
								try {

									URL url = new URL(PATH2);
									HttpURLConnection conn = (HttpURLConnection) url.openConnection();
									conn.setRequestMethod("GET");
									conn.setConnectTimeout(5000);
									int code = conn.getResponseCode();
									if (code == 200) {
										InputStream inputStream = conn.getInputStream();
										String data = GetJson.readStream(inputStream);
										Message message = new Message();
										message.obj = data;
										bhmod.sendMessage(message);

									}
								} catch (Exception e) {

									e.printStackTrace();
								}

							}
						}).start();
					}

				}else{
					String cfa = bh1.getText().toString();
					String cfb = bh3.getText().toString();

					String z = getSharedPreferences("bhzs", Context.MODE_PRIVATE).getString("bhzs", "");
					// 选择“符号”时保存的是空串
					if (cfa.equals("") && (z.equals("符号") || z.equals("")) && cfb.equals("")) {

						Toast.makeText(Smssend_activity.this, "至少有一项不能为空", Toast.LENGTH_LONG).show();
					} else {
						// Same request for a plain session, with an empty record id.
						final String PATH2 = "http://sms-platform.example/api/dx/bhplre?tel=" + getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "") + "&id=" + "" + "&bh1=" + cfa + "&bh2=" + z + "&bh3=" + cfb + "&imei=" + ime + "&star=" + bll1 + "&end="+ bhqh ;


						new Thread(new Runnable() {
							@Override
							public void run() {
								try {

									URL url = new URL(PATH2);
									HttpURLConnection conn = (HttpURLConnection) url.openConnection();
									conn.setRequestMethod("GET");
									conn.setConnectTimeout(5000);
									int code = conn.getResponseCode();
									if (code == 200) {
										InputStream inputStream = conn.getInputStream();
										String data = GetJson.readStream(inputStream);
										Message message = new Message();
										message.obj = data;
										bhmod.sendMessage(message);

									}
								} catch (Exception e) {

									e.printStackTrace();
								}

							}
						}).start();
					}


				}



			}

				}
			}
	});


		jysj = (CheckBox) findViewById(R.id.memory_time);          //按钮-记忆时间地址
		// Checked stores tr in jysjzt so onPause keeps the picked date and time; unchecking stores
		// fl and also blanks the saved rqvalue and sjvalue immediately.
		jysj.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (jysj.isChecked() == true) {

					//设置时间记忆状态
					SharedPreferences.Editor jysjzt = getSharedPreferences("jysjzt", Context.MODE_PRIVATE).edit();
					jysjzt.putString("jysjzt", "tr");
					jysjzt.commit();

				} else {

					SharedPreferences.Editor jysjzt = getSharedPreferences("jysjzt", Context.MODE_PRIVATE).edit();
					jysjzt.putString("jysjzt", "fl");
					jysjzt.commit();

					SharedPreferences.Editor rqq = getSharedPreferences("rqvalue", Context.MODE_PRIVATE).edit();
					rqq.putString("rqvalue", "" );
					rqq.commit();

					SharedPreferences.Editor sjj = getSharedPreferences("sjvalue", Context.MODE_PRIVATE).edit();
					sjj.putString("sjvalue", "" );
					sjj.commit();

				}

			}
		});


		// Stores tr or fl under jynrzt; onPause then saves or clears fsnr, onResume restores it,
		// and the send handler only clears the editor when the flag is fl or unset.
		jynr.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (jynr.isChecked() == true) {
					SharedPreferences.Editor jynrzt = getSharedPreferences("jynrzt", Context.MODE_PRIVATE).edit();
					jynrzt.putString("jynrzt", "tr");
					jynrzt.commit();
				} else {

					SharedPreferences.Editor jynrzt = getSharedPreferences("jynrzt", Context.MODE_PRIVATE).edit();
					jynrzt.putString("jynrzt", "fl");
					jynrzt.commit();
				}
			}

		});




		sjxz = (TextView) findViewById(R.id.send_time_2);              //时间选择框
		xzrq = (TextView) findViewById(R.id.send_time);
		// When remembering is on, the saved date and time are shown; an empty saved value falls
		// back to the placeholder text, which the send checks treat as not chosen.
		if (getSharedPreferences("jysjzt", Context.MODE_PRIVATE).getString("jysjzt", "").equals("tr")) {
			jysj.setChecked(true);
			String rq = getSharedPreferences("rqvalue", Context.MODE_PRIVATE).getString("rqvalue", "");
			String sj = getSharedPreferences("sjvalue", Context.MODE_PRIVATE).getString("sjvalue", "");


			if (rq.equals("")) {
				xzrq.setText("请选择日期");
			} else {
				xzrq.setText(rq);

			}
			if (sj.equals("")) {
				sjxz.setText("请选择时间");
			} else {
				sjxz.setText(sj);
			}

		} else

		{
			jysj.setChecked(false);
		}



		//临时内容

		lsnr.setOnClickListener(new View.OnClickListener() {
			// Temporary content is refused when smjmjr holds anything other than f or empty, and
			// also when a numbering mode other than 无编号 is stored; ls becomes 3 before the dialog
			// opens, even if it is then closed.
			public void onClick(View v) {


				String ysb = getSharedPreferences("smjmjr", Context.MODE_PRIVATE).getString("smjmjr", "");

				if (ysb.equals("f") || ysb.equals("")) {
					ls = "3";
					String bhmstype = getSharedPreferences("bhfs", Context.MODE_PRIVATE).getString("bhfs", "");
					if (bhmstype.equals("无编号") || bhmstype.equals("")) {
						AlertDialog alertDialog2 = new AlertDialog.Builder(Smssend_activity.this)
								.setMessage("临时内容请在早8:30-晚19:30之间使用，需要审核放行下发，请注意工作时间！")
								.setPositiveButton("确定", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										// Confirming switches the editor into free-typing mode:
										// clears the text, enables it and swaps the button
										// backgrounds so temporary content shows as active.
										mEditText.setText("");
										xzwz.setVisibility(View.VISIBLE);
										Drawable dxk_bg = getResources().getDrawable(R.drawable.dxk_bg1);
										mEditText.setBackgroundDrawable(dxk_bg);
										mEditText.setEnabled(true);
										xzmb.setBackgroundResource(R.drawable.mbxz);
										lsnr.setBackgroundResource(R.drawable.lsnr);


										// Clearing fsnr and mbid drops any template chosen
										// earlier, so the next send reads an empty template id.
										SharedPreferences.Editor fsnrs = getSharedPreferences("fsnr", Context.MODE_PRIVATE).edit();
										fsnrs.putString("fsnr", "");
										fsnrs.putString("mbid", "");
										fsnrs.commit();

										// xz=f tells onResume to keep the editor enabled in
										// temporary-content mode instead of falling back to
										// template mode.
										SharedPreferences.Editor xzmb = getSharedPreferences("xzmbs", Context.MODE_PRIVATE).edit();
										xzmb.putString("xz", "f");
										xzmb.commit();


									}
								}).setNegativeButton("关闭", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {

							}
						}).show();


					} else {

						Toast.makeText(Smssend_activity.this, "无编号模式才能使用临时内容！", Toast.LENGTH_SHORT).show();
					}


				}else{

					Toast.makeText(Smssend_activity.this, "该模式下不支持临时内容！", Toast.LENGTH_SHORT).show();

				}

			}
		});




		radioGroup = (RadioGroup) findViewById(R.id.an);   //编号单选组
		// A change of checked button does not switch modes by itself; it installs a click listener
		// on the newly checked button. Because a click toggles the button before calling its click
		// listener, the listener installed here runs on the same tap. The cancel handlers re-check
		// the button matching the stored bhfs, which fires this listener again.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				radioButton = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
				if ("无编号".equals(radioButton.getText())) {

					// bhms is read when the button becomes checked, so it is the mode that was
					// active before this switch.
					final String bhms = getSharedPreferences("bhfs", MODE_PRIVATE).getString("bhfs","");
					radioButton.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// Count of numbers already entered, parsed from the 共N条 label.
							int yymbsfsj = Integer.parseInt(dhsl.getText().toString().substring(1,(dhsl.getText().toString().length()-1)));
							// Leaving a numbered or 发单号 mode with entries present needs
							// confirmation, because the server list is cleared on this path.
							if (bhms.equals("升序") || bhms.equals("固定") || bhms.equals("发单号")){
								if (yymbsfsj >0 ) {


									AlertDialog alertDialog2 = new AlertDialog.Builder(Smssend_activity.this)

											.setMessage("已经录入的数据将被清空，确定吗？")

											.setPositiveButton("确定", new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {

													// The loading dialog stays up until dhlist closes it
													// when the reloaded list arrives.
													mWeiboDialog = WeiboDialogUtils.createLoadingDialog(Smssend_activity.this, "加载中...");


													mEditText.setText("");
													// The new mode is persisted before the requests
													// start, so every later read of bhfs sees it.
													SharedPreferences.Editor bhfss = getSharedPreferences("bhfs", Context.MODE_PRIVATE).edit();
													bhfss.putString("bhfs", "" + radioButton.getText());
													bhfss.commit();

													String names = getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "");
													// qkfslb clears the list; its reply goes to dhlists,
													// which requests the list again on success, so the
													// screen ends up showing the cleared list even if
													// the parallel reload below answers first.
													final String PATH = "http://sms-platform.example/api/dx/qkfslb?tel=" + names + "&imei=" + ime + "&id=";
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
																	InputStream inputStream = conn.getInputStream();
																	String data = GetJson.readStream(inputStream);
																	Message message = new Message();
																	message.obj = data;
																	dhlists.sendMessage(message);
																}
															} catch (Exception e) {
																e.printStackTrace();
															}

														}
													}).start();

													// Immediate reload sent in parallel with the clear
													// request; its reply also lands in dhlist.
													final String PATHA = "http://sms-platform.example/api/dx/dxhc?tel=" + names + "&imei=" + ime;
													new Thread(new Runnable() {
														@Override
														public void run() {
															try {
																URL url = new URL(PATHA);
																HttpURLConnection conn = (HttpURLConnection) url.openConnection();
																conn.setRequestMethod("GET");
																conn.setConnectTimeout(5000);
																int code = conn.getResponseCode();
																if (code == 200) {
																	InputStream inputStream = conn.getInputStream();
																	String data = GetJson.readStream(inputStream);
																	Message message = new Message();
																	message.obj = data;
																	dhlist.sendMessage(message);
																}
															} catch (Exception e) {
																e.printStackTrace();
															}

														}
													}).start();


													// No-numbering mode hides the numbering area and
													// leaves the editor read-only until a template or
													// temporary content is chosen.
													bhid.setVisibility(View.GONE);
													mEditText.setEnabled(false);
												}
											}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
										// Cancel puts the radio selection back on the stored mode;
										// bhfs has not been written on this path, so it still
										// names the previous mode.
										public void onClick(DialogInterface dialog, int which) {
											String bhmstype = getSharedPreferences("bhfs", Context.MODE_PRIVATE).getString("bhfs", "");
											if (bhmstype.equals("无编号")) {
												wbh.setChecked(true);
											} else if (bhmstype.equals("升序")) {
												sx.setChecked(true);

											} else if (bhmstype.equals("固定")) {
												gd.setChecked(true);

											} else if (bhmstype.equals("发单号")) {
												fydh.setChecked(true);

											}
										}
									}).show();

								} else {

									// With no entries the switch happens without asking; in
									// edit-record mode no reload is made on this path.
									mEditText.setText("");
									SharedPreferences.Editor bhfss = getSharedPreferences("bhfs", Context.MODE_PRIVATE).edit();
									bhfss.putString("bhfs", "" + radioButton.getText());
									bhfss.commit();
									String models = getSharedPreferences("mod", MODE_PRIVATE).getString("mod", "");
									if (!models.equals("mod")) {
										final String PATH = "http://sms-platform.example/api/dx/dxhc?tel=" + getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "") + "&imei=" + ime;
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
														InputStream inputStream = conn.getInputStream();
														String data = GetJson.readStream(inputStream);
														Message message = new Message();
														message.obj = data;
														dhlist.sendMessage(message);
													}
												} catch (Exception e) {
													e.printStackTrace();
												}

											}
										}).start();

									}

									bhid.setVisibility(View.GONE);
									mEditText.setEnabled(false);

								}
							}else{
								// Reselecting within the same group, or switching from an unset
								// mode, only persists the choice and reloads the plain list.
								SharedPreferences.Editor bhfss = getSharedPreferences("bhfs", Context.MODE_PRIVATE).edit();
								bhfss.putString("bhfs", "" + radioButton.getText());
								bhfss.commit();
								String models = getSharedPreferences("mod", MODE_PRIVATE).getString("mod", "");
								if (!models.equals("mod")) {
									final String PATH = "http://sms-platform.example/api/dx/dxhc?tel=" + getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "") + "&imei=" + ime;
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
													InputStream inputStream = conn.getInputStream();
													String data = GetJson.readStream(inputStream);
													Message message = new Message();
													message.obj = data;
													dhlist.sendMessage(message);
												}
											} catch (Exception e) {
												e.printStackTrace();
											}

										}
									}).start();

								}
								bhid.setVisibility(View.GONE);
								mEditText.setEnabled(false);
							}

						}
					});

				} else if ("发单号".equals(radioButton.getText())) {

					// Same flow as the 无编号 group, except that it also forces template styling on
					// the editor.
					final String bhms = getSharedPreferences("bhfs", MODE_PRIVATE).getString("bhfs","");
					radioButton.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							int yymbsfsj = Integer.parseInt(dhsl.getText().toString().substring(1,(dhsl.getText().toString().length()-1)));
							// Leaving 升序, 固定 or 无编号 with entries present needs confirmation.
							if (bhms.equals("升序") || bhms.equals("固定") || bhms.equals("无编号")){
								if (yymbsfsj >0 ) {


									AlertDialog alertDialog2 = new AlertDialog.Builder(Smssend_activity.this)

											.setMessage("已经录入的数据将被清空，确定吗？")

											.setPositiveButton("确定", new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {

													mWeiboDialog = WeiboDialogUtils.createLoadingDialog(Smssend_activity.this, "加载中...");


													mEditText.setText("");
													SharedPreferences.Editor bhfss = getSharedPreferences("bhfs", Context.MODE_PRIVATE).edit();
													bhfss.putString("bhfs", "" + radioButton.getText());
													bhfss.commit();

													String names = getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "");
													final String PATH = "http://sms-platform.example/api/dx/qkfslb?tel=" + names + "&imei=" + ime + "&id=";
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
																	InputStream inputStream = conn.getInputStream();
																	String data = GetJson.readStream(inputStream);
																	Message message = new Message();
																	message.obj = data;
																	dhlists.sendMessage(message);
																}
															} catch (Exception e) {
																e.printStackTrace();
															}

														}
													}).start();


													// 发单号 always works from a template: the typing hint
													// is hidden and both buttons take their
													// template-mode backgrounds.
													xzwz.setVisibility(View.GONE);
													Drawable dxk_bg = getResources().getDrawable(R.drawable.dxk_bg);
													mEditText.setBackgroundDrawable(dxk_bg);
													xzmb.setBackgroundResource(R.drawable.mbxz1);
													lsnr.setBackgroundResource(R.drawable.lsnr1);

													final String PATHS = "http://sms-platform.example/api/dx/dxhc?tel=" + names + "&imei=" + ime;
													new Thread(new Runnable() {
														@Override
														public void run() {
															try {
																URL url = new URL(PATHS);
																HttpURLConnection conn = (HttpURLConnection) url.openConnection();
																conn.setRequestMethod("GET");
																conn.setConnectTimeout(5000);
																int code = conn.getResponseCode();
																if (code == 200) {
																	InputStream inputStream = conn.getInputStream();
																	String data = GetJson.readStream(inputStream);
																	Message message = new Message();
																	message.obj = data;
																	dhlist.sendMessage(message);
																}
															} catch (Exception e) {
																e.printStackTrace();
															}

														}
													}).start();


													// Like 无编号, this mode keeps the numbering area
													// hidden and the editor read-only.
													bhid.setVisibility(View.GONE);
													mEditText.setEnabled(false);
												}
											}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											String bhmstype = getSharedPreferences("bhfs", Context.MODE_PRIVATE).getString("bhfs", "");
											if (bhmstype.equals("无编号")) {
												wbh.setChecked(true);
											} else if (bhmstype.equals("升序")) {
												sx.setChecked(true);

											} else if (bhmstype.equals("固定")) {
												gd.setChecked(true);

											} else if (bhmstype.equals("发单号")) {
												fydh.setChecked(true);

											}
										}
									}).show();

								} else {

									mEditText.setText("");
									SharedPreferences.Editor bhfss = getSharedPreferences("bhfs", Context.MODE_PRIVATE).edit();
									bhfss.putString("bhfs", "" + radioButton.getText());
									bhfss.commit();

									String models = getSharedPreferences("mod", MODE_PRIVATE).getString("mod", "");
									if (!models.equals("mod")) {
										final String PATH = "http://sms-platform.example/api/dx/dxhc?tel=" + getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "") + "&imei=" + ime;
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
														InputStream inputStream = conn.getInputStream();
														String data = GetJson.readStream(inputStream);
														Message message = new Message();
														message.obj = data;
														dhlist.sendMessage(message);
													}
												} catch (Exception e) {
													e.printStackTrace();
												}

											}
										}).start();
									}

									xzwz.setVisibility(View.GONE);
									Drawable dxk_bg = getResources().getDrawable(R.drawable.dxk_bg);
									mEditText.setBackgroundDrawable(dxk_bg);
									xzmb.setBackgroundResource(R.drawable.mbxz1);
									lsnr.setBackgroundResource(R.drawable.lsnr1);



									bhid.setVisibility(View.GONE);
									mEditText.setEnabled(false);
								}
							}else{
								SharedPreferences.Editor bhfss = getSharedPreferences("bhfs", Context.MODE_PRIVATE).edit();
								bhfss.putString("bhfs", "" + radioButton.getText());
								bhfss.commit();

								String models = getSharedPreferences("mod", MODE_PRIVATE).getString("mod", "");
								if (!models.equals("mod")) {
									final String PATH = "http://sms-platform.example/api/dx/dxhc?tel=" + getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "") + "&imei=" + ime;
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
													InputStream inputStream = conn.getInputStream();
													String data = GetJson.readStream(inputStream);
													Message message = new Message();
													message.obj = data;
													dhlist.sendMessage(message);
												}
											} catch (Exception e) {
												e.printStackTrace();
											}

										}
									}).start();
								}
								bhid.setVisibility(View.GONE);
								mEditText.setEnabled(false);
							}

						}
					});
				} else {
					// Numbered modes 升序 and 固定 read the stored mode at click time instead of at
					// check time, and ask for confirmation when leaving 无编号, 发单号 or an unset mode
					// with entries present.
					radioButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							String bhmstype = getSharedPreferences("bhfs", Context.MODE_PRIVATE).getString("bhfs", "");
							int yymbsfsj = Integer.parseInt(dhsl.getText().toString().substring(1,(dhsl.getText().toString().length()-1)));
							// An unset mode counts as 无编号 here, matching onResume, which treats
							// unset as no numbering.
							if (bhmstype.equals("无编号") || bhmstype.equals("") || bhmstype.equals("发单号")) {
								if (yymbsfsj >0 ) {
									final AlertDialog alertDialog2 = new AlertDialog.Builder(Smssend_activity.this)

											.setMessage("已经录入的数据将被清空，确定吗？")

											.setPositiveButton("确定", new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {
													mWeiboDialog = WeiboDialogUtils.createLoadingDialog(Smssend_activity.this, "加载中...");
													mEditText.setText("");
													SharedPreferences.Editor bhfss = getSharedPreferences("bhfs", Context.MODE_PRIVATE).edit();
													bhfss.putString("bhfs", "" + radioButton.getText());
													bhfss.commit();

													String names = getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "");
													final String PATH = "http://sms-platform.example/api/dx/qkfslb?tel=" + names + "&imei=" + ime + "&id=";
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
																	InputStream inputStream = conn.getInputStream();
																	String data = GetJson.readStream(inputStream);
																	Message message = new Message();
																	message.obj = data;
																	dhlists.sendMessage(message);
																}
															} catch (Exception e) {
																e.printStackTrace();
															}

														}
													}).start();

													xzwz.setVisibility(View.GONE);
													Drawable dxk_bg = getResources().getDrawable(R.drawable.dxk_bg);
													mEditText.setBackgroundDrawable(dxk_bg);
													xzmb.setBackgroundResource(R.drawable.mbxz1);
													lsnr.setBackgroundResource(R.drawable.lsnr1);

													final String PATHS = "http://sms-platform.example/api/dx/dxhc?tel=" + names + "&imei=" + ime;
													new Thread(new Runnable() {
														@Override
														public void run() {
															try {
																URL url = new URL(PATHS);
																HttpURLConnection conn = (HttpURLConnection) url.openConnection();
																conn.setRequestMethod("GET");
																conn.setConnectTimeout(5000);
																int code = conn.getResponseCode();
																if (code == 200) {
																	InputStream inputStream = conn.getInputStream();
																	String data = GetJson.readStream(inputStream);
																	Message message = new Message();
																	message.obj = data;
																	dhlist.sendMessage(message);
																}
															} catch (Exception e) {
																e.printStackTrace();
															}

														}
													}).start();

													mEditText.setEnabled(false);
													// Numbered modes show the numbering area, unlike the
													// other two groups.
													bhid.setVisibility(View.VISIBLE);
												}
											}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											String bhmstype = getSharedPreferences("bhfs", Context.MODE_PRIVATE).getString("bhfs", "");
											if (bhmstype.equals("无编号")) {
												wbh.setChecked(true);
											} else if (bhmstype.equals("升序")) {
												sx.setChecked(true);

											} else if (bhmstype.equals("固定")) {
												gd.setChecked(true);

											} else if (bhmstype.equals("发单号")) {
												fydh.setChecked(true);

											}
										}
									}).show();

								} else {
									mEditText.setText("");
									SharedPreferences.Editor bhfss = getSharedPreferences("bhfs", Context.MODE_PRIVATE).edit();
									bhfss.putString("bhfs", "" + radioButton.getText());
									bhfss.commit();

									xzwz.setVisibility(View.GONE);
									Drawable dxk_bg = getResources().getDrawable(R.drawable.dxk_bg);
									mEditText.setBackgroundDrawable(dxk_bg);
									xzmb.setBackgroundResource(R.drawable.mbxz1);
									lsnr.setBackgroundResource(R.drawable.lsnr1);
									String models = getSharedPreferences("mod", MODE_PRIVATE).getString("mod", "");
									if (!models.equals("mod")) {
										final String PATH = "http://sms-platform.example/api/dx/dxhc?tel=" + getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "") + "&imei=" + ime;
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
														InputStream inputStream = conn.getInputStream();
														String data = GetJson.readStream(inputStream);
														Message message = new Message();
														message.obj = data;
														dhlist.sendMessage(message);
													}
												} catch (Exception e) {
													e.printStackTrace();
												}

											}
										}).start();
									}
									mEditText.setEnabled(false);
									bhid.setVisibility(View.VISIBLE);
								}
							}else{
								// Switching between 升序 and 固定 keeps the entered numbers and only
								// persists the mode and reloads the list.
								SharedPreferences.Editor bhfss = getSharedPreferences("bhfs", Context.MODE_PRIVATE).edit();
								bhfss.putString("bhfs", "" + radioButton.getText());
								bhfss.commit();

								xzwz.setVisibility(View.GONE);
								Drawable dxk_bg = getResources().getDrawable(R.drawable.dxk_bg);
								mEditText.setBackgroundDrawable(dxk_bg);
								xzmb.setBackgroundResource(R.drawable.mbxz1);
								lsnr.setBackgroundResource(R.drawable.lsnr1);
								String models = getSharedPreferences("mod", MODE_PRIVATE).getString("mod", "");
								if (!models.equals("mod")) {
									final String PATH = "http://sms-platform.example/api/dx/dxhc?tel=" + getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "") + "&imei=" + ime;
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
													InputStream inputStream = conn.getInputStream();
													String data = GetJson.readStream(inputStream);
													Message message = new Message();
													message.obj = data;
													dhlist.sendMessage(message);
												}
											} catch (Exception e) {
												e.printStackTrace();
											}

										}
									}).start();
								}
								mEditText.setEnabled(false);
								bhid.setVisibility(View.VISIBLE);
							}
						}


					});
				}
			}
		});


		//手动选择时间
		sjxz.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens at the time held in calendar, in 24-hour format.
				TimePickerDialog mDialog = new TimePickerDialog(Smssend_activity.this,
						new TimePickerDialog.OnTimeSetListener() {
							public void onTimeSet(TimePicker view, int hourOfDay,
												  int minute) {

								// Pads hour and minute to two digits, so hour 7 and minute 5
								// display as 07:05.
								if (hourOfDay<= 9){
									xs = "0" + hourOfDay;
								} else{
									xs = String.valueOf(hourOfDay);
								}
								if (minute <= 9){
									fz = "0" + minute;
								} else {
									fz = String.valueOf(minute);
								}
								sjxz.setText(xs + ":" + fz);

								// Writing back to calendar lets the next dialog open on this time.
								calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
								calendar.set(Calendar.MINUTE,minute);

							}
						},
						calendar.get(Calendar.HOUR_OF_DAY),
						calendar.get(Calendar.MINUTE),
						true);
				// The negative button becomes 清空, restoring the placeholder so the send checks
				// treat the time as unset.
				mDialog.setButton(DialogInterface.BUTTON_NEGATIVE,"清空", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						sjxz.setText("请选择时间");

					}
				});
				mDialog.show();
			}
		});

		//手动选择日期
		xzrq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A fresh local Calendar shadows the field, so the date dialog always opens on
				// today.
				Calendar calendar = Calendar.getInstance();
				// No date-set listener is given; the positive button replaced below reads the
				// picker directly.
				final DatePickerDialog mDialog = new DatePickerDialog(Smssend_activity.this,
						null,
						calendar.get(Calendar.YEAR),
						calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH));
				mDialog.setButton(DialogInterface.BUTTON_POSITIVE, "完成",new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						DatePicker datePicker = mDialog.getDatePicker();
						int year = datePicker.getYear();

						// DatePicker months are zero-based, hence the plus one; only the day is
						// zero-padded, so month 3 and day 5 give 3-05 after the year.
						int monthOfYear = datePicker.getMonth() + 1;
						int dayOfMonth = datePicker.getDayOfMonth();

						if (dayOfMonth <= 9) {
							dateStr = year + "-" + monthOfYear + "-0" + dayOfMonth;
						} else {
							dateStr = year + "-" + monthOfYear + "-" + dayOfMonth;
						}
						xzrq.setText(dateStr);
					}
				});
				// 清空 restores the placeholder, which the send and virtual-send checks read as no
				// date chosen.
				mDialog.setButton(DialogInterface.BUTTON_NEGATIVE,"清空", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						xzrq.setText("请选择日期");

					}
				});
				mDialog.show();
			}
		});


		//获取编号字母1
		spinner = (Spinner) findViewById(R.id.alphabet_spinner);
		// mrz holds the first spinner's stored adapter position; empty means position 0, the 符号
		// entry.
		String mmz = getSharedPreferences("mrz", MODE_PRIVATE).getString("mrz", "");
		adapter1 = new ArrayAdapter<String>(this, R.layout.item_dialogspinselect, pickerItems);
		spinner.setAdapter(adapter1);

		if (mmz.equals("")) {
			spinner.setSelection(0, true);
		} else {
			// The stored value is the item id from the listener, which for an ArrayAdapter equals
			// the position, so it maps straight back to setSelection.
			int sss = Integer.parseInt(mmz);
			spinner.setSelection(sss, true);
		}


		// Attached after the restore; it writes the letter to bhz for the phone label and the
		// position to mrz.
		spinner.setOnItemSelectedListener(new SpinnerSelectedListener());

		//获取编号字母3
		String mmzs = getSharedPreferences("mrzs", MODE_PRIVATE).getString("mrzs", "");
		spinner1 = (Spinner) findViewById(R.id.dialog_num_1);
		adapter2 = new ArrayAdapter<String>(this, R.layout.item_dialogspinselect, pickerItems);
		spinner1.setAdapter(adapter2);
		// Same restore for the second spinner from mrzs.
		if (mmzs.equals("")) {
			spinner1.setSelection(0, true);
		} else {
			int sss = Integer.parseInt(mmzs);

			spinner1.setSelection(sss, true);
		}


		// Its listener writes the letter to bhzs, which batch renumbering sends as bh2.
		spinner1.setOnItemSelectedListener(new SpinnerSelectedListeners());

		//跳转设定签名
		kdqm.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				// 跳转设置界面
				startActivity(new Intent(Smssend_activity.this, Signature.class));
			}
		});

		//返回
		fh = (Button) findViewById(R.id.b);
		fh.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {

				finish();
			}
		});

		//选择模板
		xzmb.setOnClickListener(new View.OnClickListener() {
			// Choosing a template switches to template mode with ls 2 and a read-only editor, then
			// opens Template; the xzmbs flags are written before it starts and mblxzt right after.
			// Both branches style and launch the same way.
			public void onClick(final View v) {

				ls = "2";
				if (mEditText.getText().toString().equals("")) {
					String bhmstype = getSharedPreferences("bhfs", Context.MODE_PRIVATE).getString("bhfs", "");

					mEditText.setText("");
					Drawable dxk_bg = getResources().getDrawable(R.drawable.dxk_bg);
					mEditText.setBackgroundDrawable(dxk_bg);
					xzwz.setVisibility(View.GONE);
					mEditText.setEnabled(false);
					xzmb.setBackgroundResource(R.drawable.mbxz1);
					lsnr.setBackgroundResource(R.drawable.lsnr1);

				SharedPreferences.Editor xzmbs = getSharedPreferences("xzmbs", Context.MODE_PRIVATE).edit();
				xzmbs.putString("xzmbs", "true");
				xzmbs.putString("xzyymb", "true");
				// xz=t makes onResume keep template styling on the return from Template.
				xzmbs.putString("xz", "t");
				xzmbs.commit();
				startActivity(new Intent(Smssend_activity.this, Template.class));
				SharedPreferences.Editor mblxzt = getSharedPreferences("mblxzt", Context.MODE_PRIVATE).edit();
				mblxzt.putString("mblxzt", "tr");
				mblxzt.commit();


				} else {
					Drawable dxk_bg = getResources().getDrawable(R.drawable.dxk_bg);
					mEditText.setBackgroundDrawable(dxk_bg);
					xzwz.setVisibility(View.GONE);
					mEditText.setEnabled(false);
					xzmb.setBackgroundResource(R.drawable.mbxz1);
					lsnr.setBackgroundResource(R.drawable.lsnr1);

					SharedPreferences.Editor xzmbs = getSharedPreferences("xzmbs", Context.MODE_PRIVATE).edit();
					xzmbs.putString("xzmbs", "true");
					xzmbs.putString("xzyymb", "true");
					xzmbs.putString("xz", "t");
					xzmbs.commit();

					startActivity(new Intent(Smssend_activity.this, Template.class));
					SharedPreferences.Editor mblxzt = getSharedPreferences("mblxzt", Context.MODE_PRIVATE).edit();
					mblxzt.putString("mblxzt", "tr");
					mblxzt.commit();


				}
			}
		});


		//编辑传过来的参数信息
		Intent intent = getIntent();
		// Loads the record named by the id extra; without the extra, string concatenation puts the
		// text null into the query.
		String id = intent.getStringExtra("id");
		final String PATH2 = "http://sms-platform.example/api/dx/cgxre?id=" + id;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL url = new URL(PATH2);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("GET");
					conn.setConnectTimeout(5000);
					int code = conn.getResponseCode();
					if (code == 200) {
						InputStream inputStream = conn.getInputStream();
						String data = GetJson.readStream(inputStream);
						Message message = new Message();
						message.obj = data;
						// The reply goes to bjdx, which fills content, date, time and numbering
						// mode from the record.
						bjdx.sendMessage(message);

					}
				} catch (Exception e) {

					e.printStackTrace();
				}

			}
		}).start();


		// Restores the prefix and the start number saved by the watchers; ybh's watcher is
		// attached before setText, so the restored value is written back unchanged.
		String ysbhz = getSharedPreferences("ybhnr", MODE_PRIVATE).getString("ybhnr", "");			//获取原始编号内容
		String sjjs = getSharedPreferences("bhks", MODE_PRIVATE).getString("bhks", "");			//获取编号开始内容
		ybh.addTextChangedListener(bHWatcher);
		ybh.setText(ysbhz + "");
        // The start number is only set when one was stored, leaving the layout default otherwise.
        if (!sjjs.equals("")){
			sbh.setText(sjjs + "");
        }



	}


	//刷新号码列表

	public void sjhgx() {

		// Reloads the recipient list: in edit-record mode from cgxhcre with the intent's id,
		// otherwise the plain dxhc list; both replies go to dhlist.
		SharedPreferences userInfo = getSharedPreferences("mod", MODE_PRIVATE);
		String models = userInfo.getString("mod", "");
		if (models.equals("mod")) {

			String id = getIntent().getStringExtra("id");
			final String PATH = "http://sms-platform.example/api/dx/cgxhcre?id=" + id + "&tel=" + getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "") + "&imei=" + ime;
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
							InputStream inputStream = conn.getInputStream();
							String data = GetJson.readStream(inputStream);
							Message message = new Message();
							message.obj = data;
							dhlist.sendMessage(message);
						}
					} catch (Exception e) {

						e.printStackTrace();
					}

				}
			}).start();
		} else {

			final String PATH = "http://sms-platform.example/api/dx/dxhc?tel=" + getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "") + "&imei=" + ime;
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
							InputStream inputStream = conn.getInputStream();
							String data = GetJson.readStream(inputStream);
							Message message = new Message();
							message.obj = data;
							dhlist.sendMessage(message);
						}
					} catch (Exception e) {

						e.printStackTrace();
					}

				}
			}).start();

				}
			}


	/**
	 * Runs after onCreate and on every return, for example from Template or Signature, so the
	 * editor, numbering mode and list are derived from preferences each time.
	 */
	@Override
	public void onResume() {
		super.onResume();

		// With remembering on, the saved content and template id are restored; otherwise only a
		// non-empty stored template id replaces mbids.
		if (getSharedPreferences("jynrzt", Context.MODE_PRIVATE).getString("jynrzt", "").equals("tr")) {
			SharedPreferences userInfo = getSharedPreferences("fsnr", MODE_PRIVATE);
			String fsnr = userInfo.getString("fsnr", "");
			mbids = userInfo.getString("mbid", "");
			jynr.setChecked(true);
			mEditText.setText("" + fsnr);
		} else {
			jynr.setChecked(false);
			String mbid = getSharedPreferences("fsnr", MODE_PRIVATE).getString("mbid", "");
			if (!mbid.equals("")) {
				mbids = mbid;
			}
		}


		// Rebuilds the editor mode from bhfs: unset or 无编号 uses xz to choose template mode (xz t
		// or unset, ls 2) or temporary content (ls 3); numbered modes show the numbering area;
		// every mode except temporary content keeps the editor read-only.
		String  bhfs1 = getSharedPreferences("bhfs", MODE_PRIVATE).getString("bhfs", "");
		if ( bhfs1.equals("无编号") || bhfs1.equals("")) {

			bhid.setVisibility(View.GONE);
			wbh.setChecked(true);

				String xz = getSharedPreferences("xzmbs", MODE_PRIVATE).getString("xz", "");
				if (xz.equals("t") || xz.equals("")) {
					ls = "2";
					mEditText.setEnabled(false);

					Drawable dxk_bg = getResources().getDrawable(R.drawable.dxk_bg);
					mEditText.setBackgroundDrawable(dxk_bg);
					xzwz.setVisibility(View.GONE);
					mEditText.setEnabled(false);
					xzmb.setBackgroundResource(R.drawable.mbxz1);
					lsnr.setBackgroundResource(R.drawable.lsnr1);
				} else {

					ls = "3";
					xzwz.setVisibility(View.VISIBLE);
					Drawable dxk_bg = getResources().getDrawable(R.drawable.dxk_bg1);
					mEditText.setBackgroundDrawable(dxk_bg);
					mEditText.setEnabled(true);
					xzmb.setBackgroundResource(R.drawable.mbxz);
					lsnr.setBackgroundResource(R.drawable.lsnr);

				}



		}else if (bhfs1.equals("固定")) {

			// 固定 uses template mode with the numbering area visible.
			ls = "2";
			bhid.setVisibility(View.VISIBLE);
			gd.setChecked(true);

			mEditText.setEnabled(false);
			Drawable dxk_bg = getResources().getDrawable(R.drawable.dxk_bg);
			mEditText.setBackgroundDrawable(dxk_bg);
			xzwz.setVisibility(View.GONE);
			mEditText.setEnabled(false);
			xzmb.setBackgroundResource(R.drawable.mbxz1);
			lsnr.setBackgroundResource(R.drawable.lsnr1);


		}else if (bhfs1.equals("升序")) {

			ls = "2";
			bhid.setVisibility(View.VISIBLE);
			sx.setChecked(true);
			mEditText.setEnabled(false);
			Drawable dxk_bg = getResources().getDrawable(R.drawable.dxk_bg);
			mEditText.setBackgroundDrawable(dxk_bg);
			xzwz.setVisibility(View.GONE);
			mEditText.setEnabled(false);
			xzmb.setBackgroundResource(R.drawable.mbxz1);
			lsnr.setBackgroundResource(R.drawable.lsnr1);



		} else if (bhfs1.equals("发单号")) {


			// 发单号 uses template mode with the numbering area hidden.
			ls = "2";
			fydh.setChecked(true);
			bhid.setVisibility(View.GONE);
			mEditText.setEnabled(false);
			Drawable dxk_bg = getResources().getDrawable(R.drawable.dxk_bg);
			mEditText.setBackgroundDrawable(dxk_bg);

			xzwz.setVisibility(View.GONE);
			xzmb.setBackgroundResource(R.drawable.mbxz1);
			lsnr.setBackgroundResource(R.drawable.lsnr1);



		}


		String tel = getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "");

		SharedPreferences userInfo = getSharedPreferences("mod", MODE_PRIVATE);
		String models = userInfo.getString("mod", "");
		// In edit-record mode the temporary-send hint is hidden and the list comes from cgxhcre
		// with the stored idd.
		if (models.equals("mod")) {
			ysb.setVisibility(View.GONE);
			final String PATH2 = "http://sms-platform.example/api/dx/cgxhcre?id=" + userInfo.getString("idd", "") + "&tel=" + tel + "&imei=" + ime;

			new Thread(new Runnable() {
				@Override
				public void run() {
					try {

						URL url = new URL(PATH2);
						HttpURLConnection conn = (HttpURLConnection) url.openConnection();
						conn.setRequestMethod("GET");
						conn.setConnectTimeout(5000);
						int code = conn.getResponseCode();
						if (code == 200) {
							InputStream inputStream = conn.getInputStream();
							String data = GetJson.readStream(inputStream);
							Message message = new Message();
							message.obj = data;
							dhlist.sendMessage(message);
						}
					} catch (Exception e) {

						e.printStackTrace();
					}

				}
			}).start();


		} else {


			final String PATH = "http://sms-platform.example/api/dx/dxhc?tel=" + getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "") + "&imei=" + ime;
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
							InputStream inputStream = conn.getInputStream();
							String data = GetJson.readStream(inputStream);
							Message message = new Message();
							message.obj = data;
							dhlist.sendMessage(message);
						}
					} catch (Exception e) {

						e.printStackTrace();
					}

				}
			}).start();


		}

		// Any non-empty stored fsnr is shown regardless of the remember flag; onPause empties fsnr
		// unless remembering is on.
		String fsnrs = getSharedPreferences("fsnr", Context.MODE_PRIVATE).getString("fsnr", "");
		if (!fsnrs.equals("")) {
			mEditText.setText("" + fsnrs);
		}


		//取出快递签名并显示在页面上

		String kds = getSharedPreferences("kd", Context.MODE_PRIVATE).getString("kd", "");
		// An unset or default signature shows 快递云 in grey, any other in teal; send and save
		// requests take whatever text this label shows.
		if (kds.equals("") || kds.equals("快递云")) {

			kdqm.setText("快递云");
			kdqm.setTextColor(Color.parseColor("#A0A0A0"));
		} else {
			kdqm.setText("" + kds);
			kdqm.setTextColor(Color.parseColor("#009787"));
		}

		// Restores the start number so an ascending sequence continues where it stopped.
		String sbhs = getSharedPreferences("bhks", Context.MODE_PRIVATE).getString("bhks", "");
		if (!sbhs.equals("")){

			sbh.setText("" + sbhs);

		}

	}




	// 监听手机号码输入框的实时变化
	TextWatcher mPhoneWatcher = new TextWatcher() {


		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {


		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Only records the new length; the work happens in afterTextChanged.
			Rest_Length = phone.getText().length();//获取长度剩余长度

		}

		@Override
		public void afterTextChanged(Editable s) {

			// Per-digit voice is on when yybb is tr or unset.
			String yysz = getSharedPreferences("yybb", Context.MODE_PRIVATE).getString("yybb", "");

			if (yysz.equals("tr") || yysz.equals("")) {

				if (Rest_Length > 0) {
					// On growth the new length is remembered and the last character spoken; sound
					// n+1 belongs to digit n, so typing 138 plays sound 9 for the 8. On deletion
					// only lengthbefore is resynced.
					if (lengthbefore <= Rest_Length) {

						lengthbefore = Rest_Length;
						int ccc = Integer.parseInt(phone.getText().toString().substring(lengthbefore - 1));

						switch (ccc) {
							case 0:
								SoundPlayUtils.play(1);
								break;
							case 1:
								SoundPlayUtils.play(2);
								break;
							case 2:
								SoundPlayUtils.play(3);
								break;
							case 3:
								SoundPlayUtils.play(4);
								break;
							case 4:
								SoundPlayUtils.play(5);
								break;
							case 5:
								SoundPlayUtils.play(6);
								break;
							case 6:
								SoundPlayUtils.play(7);
								break;
							case 7:
								SoundPlayUtils.play(8);
								break;
							case 8:
								SoundPlayUtils.play(9);
								break;
							case 9:
								SoundPlayUtils.play(10);
								break;
						}

					} else {

						lengthbefore = Rest_Length;
					}
				}
			}


			phonesyz = (TextView) findViewById(R.id.phone_format);
			// Fewer than two digits never shows the format hint.
			if (phone.getText().length() < 2){
				phonesyz.setVisibility(View.GONE);
			}
			// At two digits the prefix must be 13 through 19; any other prefix shows the format
			// hint and plays sound 12.
			if (phone.getText().length() == 2) {

				String hm = phone.getText().toString();
				if (hm.equals("13") || hm.equals("14") || hm.equals("15") || hm.equals("16") || hm.equals("17") || hm.equals("18") || hm.equals("19")) {

					phonesyz.setVisibility(View.GONE);
				}else {
						phonesyz.setVisibility(View.VISIBLE);
					SoundPlayUtils.play(12);
					}
				}
			// From the second digit on the hint stays hidden while the prefix is valid; an
			// 11-digit valid number is submitted at once.
			if (phone.getText().length() >= 2) {

				String hm = phone.getText().toString();
				String hmma = hm.substring(0,2);
				if (hmma.equals("13") || hmma.equals("14") || hmma.equals("15") || hmma.equals("16") || hmma.equals("17") || hmma.equals("18") || hmma.equals("19")) {
					phonesyz.setVisibility(View.GONE);
					if (phone.getText().length() == 11) {
						// Clearing the field re-enters this watcher with empty text, which only
						// hides the hint; hm already holds the number, and lengthbefore is reset
						// so the next number's first digit is spoken.
						Iphone.setText("");
						lengthbefore = 0;
						String bhms = getSharedPreferences("bhfs", Context.MODE_PRIVATE).getString("bhfs", "");

						// 升序: the number shown in sbh is used for this phone as sjbh and sbh
						// advances by one, wrapping 9999 to 1; a shown 41 stores sjbh 41 and
						// displays 42.
						if (bhms.equals("升序")) {
							if (!sbh.getText().toString().equals("")) {

								int gdbhks = Integer.parseInt(sbh.getText().toString());
								if (gdbhks == 9999) {
									sz = 1;
								} else {
									sz = gdbhks + 1;
								}

								// setText also triggers sbHWatcher, which writes bhks before the
								// explicit editor below rewrites it with the same value.
								sbh.setText(sz + "");
								SharedPreferences.Editor bhks = getSharedPreferences("bhks", Context.MODE_PRIVATE).edit();
								bhks.putString("bhks", sz + "");
								bhks.putString("sjbh", gdbhks + "");
								bhks.commit();


								// An empty wbh means the bh parameter is filled from the label
								// built below.
								SharedPreferences.Editor wbhs = getSharedPreferences("wbh", Context.MODE_PRIVATE).edit();
								wbhs.putString("wbh", "");
								wbhs.commit();
							} else {
								// With no number typed, both stored values are cleared, so the
								// label carries only the prefix and letter.
								String bhkss2 = sbh.getText().toString();


								SharedPreferences.Editor bhks = getSharedPreferences("bhks", Context.MODE_PRIVATE).edit();
								bhks.putString("bhks", "");
								bhks.putString("sjbh", "");
								bhks.commit();


								SharedPreferences.Editor wbhs = getSharedPreferences("wbh", Context.MODE_PRIVATE).edit();
								wbhs.putString("wbh", "");
								wbhs.commit();


							}
						} else if (bhms.equals("固定")) {

							// 固定: the same number is stored as both start and current, so every
							// phone gets it.
							if (!sbh.getText().toString().equals("")) {
								String gdbhks = sbh.getText().toString();
								sbh.setText("" + gdbhks);

								SharedPreferences.Editor bhks = getSharedPreferences("bhks", Context.MODE_PRIVATE).edit();
								bhks.putString("bhks", "" + gdbhks);
								bhks.putString("sjbh", "" + gdbhks);
								bhks.commit();

								SharedPreferences.Editor wbhs = getSharedPreferences("wbh", Context.MODE_PRIVATE).edit();
								wbhs.putString("wbh", "");
								wbhs.commit();


							}else{
								String bhkss2 = sbh.getText().toString();

								SharedPreferences.Editor bhks = getSharedPreferences("bhks", Context.MODE_PRIVATE).edit();
								bhks.putString("bhks", "");
								bhks.putString("sjbh", "");
								bhks.commit();

								SharedPreferences.Editor wbhs = getSharedPreferences("wbh", Context.MODE_PRIVATE).edit();
								wbhs.putString("wbh", "");
								wbhs.commit();


							}

						} else if (bhms.equals("") || bhms.equals("无编号") || bhms.equals("") || bhms.equals("发单号")) {

							// Modes without numbering set wbh=w so the request sends an empty bh.
							SharedPreferences.Editor wbhs = getSharedPreferences("wbh", Context.MODE_PRIVATE).edit();
							wbhs.putString("wbh", "w");
							wbhs.commit();


						}
						String sjbh = getSharedPreferences("bhks", MODE_PRIVATE).getString("sjbh", "");
						String bhn = getSharedPreferences("bhz", MODE_PRIVATE).getString("bhz", "");
						// The label is prefix text + first spinner letter + current number: prefix
						// 3, letter B and sjbh 41 give 3B41.
						String bha = ybh.getText().toString() + bhn + sjbh;



						String wbh1 = getSharedPreferences("wbh", MODE_PRIVATE).getString("wbh", "");


						SharedPreferences userInfo = getSharedPreferences("mod", MODE_PRIVATE);
						String models = userInfo.getString("mod", "");
						// A plain session posts to dxhc, edit-record mode to cgxhcre with the
						// intent id; both add the number as ftel and reply to dhlist, which
						// redraws the list.
						if (!models.equals("mod")) {
							//跳转单独一条发送转过来的短信
							if (wbh1.equals("w")) {
								final String PATH = "http://sms-platform.example/api/dx/dxhc?tel=" + getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "") + "&ftel=" + hm +  "&imei=" + ime+ "&bh=";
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
												InputStream inputStream = conn.getInputStream();
												String data = GetJson.readStream(inputStream);
												Message message = new Message();
												message.obj = data;
												dhlist.sendMessage(message);
											}
										} catch (Exception e) {

											e.printStackTrace();
										}
									}
								}).start();
							} else {
								final String PATH = "http://sms-platform.example/api/dx/dxhc?tel=" + getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "") + "&ftel=" + hm +  "&imei=" + ime + "&bh=" + bha;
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
												InputStream inputStream = conn.getInputStream();
												String data = GetJson.readStream(inputStream);
												Message message = new Message();
												message.obj = data;
												dhlist.sendMessage(message);
											}
										} catch (Exception e) {

											e.printStackTrace();
										}
									}
								}).start();
							}
						} else {


							String id = getIntent().getStringExtra("id");
							if (wbh1.equals("w")) {
								//编辑短信转过来的
								final String PATH = "http://sms-platform.example/api/dx/cgxhcre?tel=" + getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "") + "&id=" + id + "&ftel=" + hm +  "&imei=" + ime + "&bh=";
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
												InputStream inputStream = conn.getInputStream();
												String data = GetJson.readStream(inputStream);
												Message message = new Message();
												message.obj = data;
												dhlist.sendMessage(message);
											}
										} catch (Exception e) {

											e.printStackTrace();
										}

									}
								}).start();
							} else {

								final String PATH = "http://sms-platform.example/api/dx/cgxhcre?tel=" + getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "") + "&id=" + id + "&ftel=" + hm +  "&imei=" + ime + "&bh=" + bha;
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
												InputStream inputStream = conn.getInputStream();
												String data = GetJson.readStream(inputStream);
												Message message = new Message();
												message.obj = data;
												dhlist.sendMessage(message);
											}
										} catch (Exception e) {

											e.printStackTrace();
										}

									}
								}).start();
							}

						}



						// Sound 11 acknowledges an accepted number; the recognizer path plays the
						// same sound.
						SoundPlayUtils.play(11);

					}


				}

			}
		}
	};


	//监听编号输入框的实时变化
	TextWatcher sbHWatcher = new TextWatcher() {

		// Holds the CharSequence passed to onTextChanged, which is the field's own live text.
		private CharSequence temp;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

			temp = s;

		}

		@Override
		public void afterTextChanged(Editable s) {

				// Every edit, including the automatic advance in the phone watcher, is written to
				// bhks at once, so preferences always match the number field.
				SharedPreferences bhks = getSharedPreferences("bhks", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = bhks.edit();
				editor.putString("bhks", "" + temp);
				editor.commit();
				}

	};

	//监听原编号输入框的实时变化
	TextWatcher bHWatcher = new TextWatcher() {

		// Same live-text holder, for the prefix field.
		private CharSequence temp;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

			temp = s;

		}

		@Override
		public void afterTextChanged(Editable s) {


			// Persists the prefix under ybhnr on every edit; onCreate restores it and save sends
			// it as bh1.
			SharedPreferences userInfo = getSharedPreferences("ybhnr", MODE_PRIVATE);
			SharedPreferences.Editor editor = userInfo.edit();
			editor.putString("ybhnr", "" + temp);
			editor.commit();


		}

	};
	/**
	 * Limit checked by mTextWatcher; it counts characters, not bytes or SMS segments.
	 */
	int msgMaxLength = 64; // 短信内容的长度限制
	// 监听短信内容输入框的实时变化
	TextWatcher mTextWatcher = new TextWatcher() {
		private CharSequence temp;// 监听前的文本
		private int editStart;// 光标开始位置
		private int editEnd;// 光标结束位置

		@Override
		public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
			temp = s;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// The cursor is captured before trimming so it can be put back afterwards.
			editStart = mEditText.getSelectionStart();
			editEnd = mEditText.getSelectionEnd();

			// 提示计算剩余可输入得字数
			int number = temp.length(); // 已经输入字数
			// The remaining count goes negative once over the limit, for example -1 at 65
			// characters, before the trim below.
			int number1 = msgMaxLength - temp.length(); // 还能输入字数
			mTextView.setText("您以输入" + number + "个字符，您可以输入" + number1 + "个字符");

			// Typing a 65th character shows a toast, deletes the character before the cursor and
			// puts the text back; setText re-runs this watcher, which then reports 64 and 0.
			if (temp.length() > msgMaxLength) {
				Toast.makeText(Smssend_activity.this, "输入的字数已经超过了限制！",
						Toast.LENGTH_SHORT).show();
				s.delete(editStart - 1, editEnd);
				int tempSelection = editStart;
				mEditText.setText(s);
				mEditText.setSelection(tempSelection);
			}
		}
	};

	/**
	 * Stores the first spinner's letter under bhz, empty for 符号, for the phone label, and its
	 * position under mrz for restoring the selection and for the save request.
	 */
	class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {


			SharedPreferences sharedPreferences = getSharedPreferences("bhz", Context.MODE_PRIVATE);
			SharedPreferences.Editor bhz = sharedPreferences.edit();
			if (pickerItems[arg2].equals("符号")) {
				bhz.putString("bhz", "");
			} else {
				bhz.putString("bhz", pickerItems[arg2]);
			}
			bhz.commit();


			SharedPreferences bhzs = getSharedPreferences("mrz", Context.MODE_PRIVATE);
			SharedPreferences.Editor bhzss = bhzs.edit();
			// arg3 is the item id, equal to the position for an ArrayAdapter.
			bhzss.putString("mrz", arg3 + "");
			bhzss.commit();

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	/**
	 * Same for the second spinner: the letter goes to bhzs, used as bh2 in batch renumbering, and
	 * the position to mrzs.
	 */
	class SpinnerSelectedListeners implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {


			SharedPreferences sharedPreferences = getSharedPreferences("bhzs", Context.MODE_PRIVATE);
			SharedPreferences.Editor bhz = sharedPreferences.edit();
			if (pickerItems[arg2].equals("符号")) {
				bhz.putString("bhzs", "");
			} else {
				bhz.putString("bhzs", pickerItems[arg2]);
			}

			bhz.commit();


			SharedPreferences bhzs = getSharedPreferences("mrzs", Context.MODE_PRIVATE);
			SharedPreferences.Editor bhzss = bhzs.edit();
			bhzss.putString("mrzs", arg3 + "");
			bhzss.commit();

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}
	/**
	 * Handles the clear-list reply; on state 1001 it requests the plain list again, so the final
	 * view reflects the cleared list.
	 */
	Handler dhlists = new Handler() {
		public void handleMessage(Message message) {
			// message.obj + "" turns the body into a String; any parse failure only prints the
			// trace.
			String jsonString = message.obj + "";
			try {
				JSONArray jsonArray = new JSONArray(jsonString);
				// Only the first element's state is read.
				final JSONObject data = jsonArray.getJSONObject(0);
				String a = data.getString("state");
				if (a.equals("1001")){


					//刷新号码列表
					String names = getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "");
					final String PATH = "http://sms-platform.example/api/dx/dxhc?tel=" + names  + "&imei=" + ime;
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
									InputStream inputStream = conn.getInputStream();
									String data = GetJson.readStream(inputStream);
									Message message = new Message();
									message.obj = data;
									dhlist.sendMessage(message);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					}).start();


				}



			} catch (Exception e) {
				e.printStackTrace();

			}
		}
	};

	/**
	 * Replies from every list request land here: the loading dialog is closed, list and count are
	 * rebuilt from the rows, and the three action buttons are rebound to closures over this new
	 * list.
	 */
	Handler dhlist = new Handler() {
		public void handleMessage(Message message) {
			String jsonString = message.obj + "";

			// Closed before parsing so the dialog is dismissed even when the body is not a JSON
			// array.
			WeiboDialogUtils.closeDialog(mWeiboDialog);  //加载动画结束

			try {
				JSONArray jsonArray = new JSONArray(jsonString);


				final List<Map<String, String>> talkMsgList = new ArrayList<Map<String, String>>();

				// An empty array shows 共0条, which the mode switches and batch renumber read as no
				// entries.
				dhsl.setText("共" + jsonArray.length() + "条");

				for (int i = 0; i < jsonArray.length(); i++) {

					HashMap<String, String> talkMsgMap = new HashMap<String, String>();

					final JSONObject data = jsonArray.getJSONObject(i);
					// xuhao becomes the row id and nr the row text; each row also carries the
					// device id.
					talkMsgMap.put("id", data.getString("xuhao"));
					talkMsgMap.put("nr", data.getString("nr"));
					talkMsgMap.put("imei", ime);


					talkMsgList.add(talkMsgMap);
				}

				adapter = new FdxhmGridDataAdapter(Smssend_activity.this, talkMsgList);
				// When the adapter fires its item callback, the count in the label drops by one
				// locally; the list itself is not reloaded.
				adapter.setmItemOnClickListener(new FdxhmGridDataAdapter.ItemOnClickListener() {
					@Override
					public void itemOnClickListener(View view) {

						String ss = dhsl.getText().toString();
						String sb = ss.substring(1,ss.length()-1);
						int ie = Integer.parseInt(sb);

						ie =ie-1;
						dhsl.setText("共" + ie + "条");

					}
				});



				// Setting a new adapter replaces every row shown, so the view always mirrors the
				// last reply.
				mb.setAdapter(adapter);


				//确认发送
				qrfs.setOnClickListener(new View.OnClickListener() {
					// Checks run in order: recipients, content, signature, then date and time,
					// which must be both set or both placeholders; with both unset the send
					// proceeds and the placeholder texts go out as rq and sj.
					public void onClick(final View v) {

						// String.valueOf on an empty ArrayList gives [], so this is the empty-list
						// test.
						if ("[]".equals("" + String.valueOf(talkMsgList))) {
							Toast.makeText(Smssend_activity.this, "请填写手机号码", Toast.LENGTH_LONG).show();
						}else{
							if (mEditText.getText().toString().equals("")){
								Toast.makeText(Smssend_activity.this, "请填写内容或选择模板", Toast.LENGTH_LONG).show();
							}else {

								if (kdqm.getText().toString().equals("请选择")) {
									Toast.makeText(Smssend_activity.this, "请选择快递签名", Toast.LENGTH_LONG).show();
								} else {

									if ("请选择日期".equals(xzrq.getText().toString()) && "请选择时间".equals(sjxz.getText().toString())) {



									}else {
										if ("请选择时间".equals(sjxz.getText().toString())) {
											Toast.makeText(Smssend_activity.this, "日期和时间都要设定！", Toast.LENGTH_LONG).show();
											return;
										}else {
                                           if ("请选择日期".equals(xzrq.getText().toString())) {
											Toast.makeText(Smssend_activity.this, "日期和时间都要设定！", Toast.LENGTH_LONG).show();
											return;
                                           }

										}
									}




									// The positive slot is labelled 取消 and only cancels; the
									// negative slot, labelled 确定, does the send.
									AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(Smssend_activity.this)
											.setTitle("系统提示")//标题
											.setMessage("确认发送短信吗?")
											.setPositiveButton("取消", new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {
													dialog.cancel();
												}
											}).setNegativeButton("确定", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {

											SharedPreferences userInfo = getSharedPreferences("mod", MODE_PRIVATE);
											String models = userInfo.getString("mod", "");
											String idyzwz = userInfo.getString("idd", "");

											// Edit-record mode sends the stored idd and the mbids
											// field; the plain branch below sends an empty id and
											// reads mbid from fsnr.
											if (models.equals("mod")) {

												String djtelcc = getSharedPreferences("bhwz", Context.MODE_PRIVATE).getString("bhwz", "");
												String ce = kdqm.getText().toString();
												String ff = xzrq.getText().toString();
												String fd = sjxz.getText().toString();
												// Only the message text is URL-encoded.
												String fdfd = URLEncoder.encode(mEditText.getText().toString());
												String jyybh = getSharedPreferences("bhfs", MODE_PRIVATE).getString("bhfs", "");
												String tel = getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "");

												// cf is 2 when duplicate filtering is stored as tr
												// and 3 otherwise.
												String fsx = getSharedPreferences("glcfs", Context.MODE_PRIVATE).getString("glcfs", "");
												if (fsx.equals("tr")) {
													cfff = 2;
												} else {
													cfff = 3;
												}

												// Numbered modes, anything but 无编号 or unset, send
												// bhqhz from bhwz (qz or unset gives 2, otherwise
												// 3), sfybh 3, 4 or 5 for 升序, 固定 or 发单号, and sfls
												// fixed at 2.
												if (!jyybh.equals("无编号") && !jyybh.equals("")) {
													if (djtelcc.equals("qz") || djtelcc.equals("")) {
														zt = "2";
													} else {
														zt = "3";
													}



													String bhmstype = getSharedPreferences("bhfs", Context.MODE_PRIVATE).getString("bhfs", "");
													if (bhmstype.equals("升序")) {

														hhh = 3;
													} else if (bhmstype.equals("固定")) {

														hhh = 4;
													} else if (bhmstype.equals("发单号")) {
														hhh =5;
													}

													// Reply goes to handler, which toasts by state and
													// reloads the list on success.
													final String PATH = "http://sms-platform.example/api/dx/fas?id=" + idyzwz + "&tel=" + tel + "&imei=" + ime + "&info=" + fdfd + "&kd=" + ce + "&rq=" + ff + "&sj=" + fd + "&sfls=2&mbid=" + mbids + "&bhqhz=" + zt + "&cf=" + cfff + "&sfybh="+hhh ;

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
																	InputStream inputStream = conn.getInputStream();
																	String data = GetJson.readStream(inputStream);
																	Message message = new Message();
																	message.obj = data;
																	handler.sendMessage(message);
																}
															} catch (Exception e) {

																e.printStackTrace();
															}

														}
													}).start();
												} else {

													// No-numbering send: sfybh is 2 and sfls comes from
													// ls, so template and temporary content are told
													// apart.
													final String PATH = "http://sms-platform.example/api/dx/fas?id=" + idyzwz + "&tel=" + tel + "&imei=" + ime + "&info=" + fdfd + "&kd=" + ce + "&rq=" + ff + "&sj=" + fd + "&sfls="+ls+"&cf=" + cfff + "&mbid=" + mbids + "&sfybh=2";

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
																	InputStream inputStream = conn.getInputStream();
																	String data = GetJson.readStream(inputStream);
																	Message message = new Message();
																	message.obj = data;
																	handler.sendMessage(message);
																}
															} catch (Exception e) {

																e.printStackTrace();
															}

														}
													}).start();
												}

											} else {

												String djtelcc = getSharedPreferences("bhwz", Context.MODE_PRIVATE).getString("bhwz", "");

												String fdfd = URLEncoder.encode(mEditText.getText().toString());
												String ce = kdqm.getText().toString();
												String ff = xzrq.getText().toString();
												String fd = sjxz.getText().toString();
												String jyybh = getSharedPreferences("bhfs", MODE_PRIVATE).getString("bhfs", "");
												String tel = getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "");

												String fsx = getSharedPreferences("glcfs", Context.MODE_PRIVATE).getString("glcfs", "");
												if (fsx.equals("tr")) {
													cfff = 2;
												} else {
													cfff = 3;
												}

												if (!jyybh.equals("无编号") && !jyybh.equals("")) {
													if (djtelcc.equals("qz") || djtelcc.equals("")) {
														zt = "2";
													} else {
														zt = "3";
													}


													String bhmstype = getSharedPreferences("bhfs", Context.MODE_PRIVATE).getString("bhfs", "");
													if (bhmstype.equals("升序")) {
														hhh = 3;
													} else if (bhmstype.equals("固定")) {

														hhh = 4;
													} else if (bhmstype.equals("发单号")) {
														hhh =5;
													}



													String ftyt = getSharedPreferences("fsnr", MODE_PRIVATE).getString("mbid", "");
													// The plain numbered send takes the template id from
													// fsnr rather than mbids.
													final String PATH = "http://sms-platform.example/api/dx/fas?id=" + "" + "" + "&tel=" + tel + "&imei=" + ime + "&info=" + fdfd + "&kd=" + ce + "&rq=" + ff + "&sj=" + fd + "&sfls=2&mbid=" + ftyt + "&bhqhz=" + zt + "&cf=" + cfff + "&sfybh=" + hhh;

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
																	InputStream inputStream = conn.getInputStream();
																	String data = GetJson.readStream(inputStream);
																	Message message = new Message();
																	message.obj = data;
																	handler.sendMessage(message);
																}
															} catch (Exception e) {

																e.printStackTrace();
															}

														}
													}).start();
												} else {

													String gdbh = getSharedPreferences("fsnr", MODE_PRIVATE).getString("mbid", "");

													// The plain no-numbering send also reads the
													// template id from fsnr.
													final String PATH = "http://sms-platform.example/api/dx/fas?id=" + "" + "&tel=" + tel + "&imei=" + ime + "&info=" + fdfd + "&kd=" + ce + "&rq=" + ff + "&sj=" + fd + "&sfls="+ls+"&cf=" + cfff + "&sfybh=2&mbid=" + gdbh;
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
																	InputStream inputStream = conn.getInputStream();
																	String data = GetJson.readStream(inputStream);
																	Message message = new Message();
																	message.obj = data;
																	handler.sendMessage(message);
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
									alertDialog2.create().show();
								}
							}
						}
					}
				});

				//虚拟发送
				xnfs.setOnClickListener(new View.OnClickListener() {
					// Virtual send requires both date and time, unlike the real send, then posts
					// xnfs with class=2 and the template id from fsnr; the reply uses the same
					// handler as a real send.
					public void onClick(final View v) {

						if ("[]".equals("" + String.valueOf(talkMsgList))) {
							Toast.makeText(Smssend_activity.this, "请填写手机号码", Toast.LENGTH_LONG).show();
						}else{
							if (mEditText.getText().toString().equals("")){
								Toast.makeText(Smssend_activity.this, "请填写内容或选择模板", Toast.LENGTH_LONG).show();
							}else {

								if (kdqm.getText().toString().equals("请选择")) {
									Toast.makeText(Smssend_activity.this, "请选择快递签名", Toast.LENGTH_LONG).show();
								} else {

									// Each missing field gets its own toast and stops here.
									if ("请选择日期".equals(xzrq.getText().toString())) {
										Toast.makeText(Smssend_activity.this, "请选择日期", Toast.LENGTH_LONG).show();
									}else {
										if ("请选择时间".equals(sjxz.getText().toString())) {
												Toast.makeText(Smssend_activity.this, "请选择时间", Toast.LENGTH_LONG).show();
										}else {


									AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(Smssend_activity.this)
											.setTitle("系统提示")//标题
											.setMessage("确认虚拟发送短信吗?")
											.setPositiveButton("取消", new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {
													dialog.cancel();
												}
											}).setNegativeButton("确定", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {


									String ce = kdqm.getText().toString();
									String ff = xzrq.getText().toString();
									String fd = sjxz.getText().toString();
									String fdfd = URLEncoder.encode(mEditText.getText().toString());
									String tel = getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "");

									SharedPreferences userInfo = getSharedPreferences("mod", MODE_PRIVATE);
									String models = userInfo.getString("mod", "");
									String idyzwz = userInfo.getString("idd", "");

									if (models.equals("mod")) {


										String ftyt = getSharedPreferences("fsnr", MODE_PRIVATE).getString("mbid", "");
										// Edit-record mode adds the stored idd; the plain branch
										// sends no id parameter at all.
										final String PATH = "http://sms-platform.example/api/dx/xnfs?id=" + idyzwz + "&tel=" + tel + "&imei=" + ime + "&info=" + fdfd + "&kd=" + ce + "&rq=" + ff + "&sj=" + fd + "&class=2&mbid=" + ftyt;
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
														InputStream inputStream = conn.getInputStream();
														String data = GetJson.readStream(inputStream);
														Message message = new Message();
														message.obj = data;
														handler.sendMessage(message);
													}
												} catch (Exception e) {

													e.printStackTrace();
												}

											}
										}).start();
									} else {

										String ftyt = getSharedPreferences("fsnr", MODE_PRIVATE).getString("mbid", "");
										final String PATH = "http://sms-platform.example/api/dx/xnfs?tel=" + tel + "&imei=" + ime + "&info=" + fdfd + "&kd=" + ce + "&rq=" + ff + "&sj=" + fd + "&class=2&mbid=" + ftyt;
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
														InputStream inputStream = conn.getInputStream();
														String data = GetJson.readStream(inputStream);
														Message message = new Message();
														message.obj = data;
														handler.sendMessage(message);
													}
												} catch (Exception e) {

													e.printStackTrace();
												}

											}
										}).start();
									}
								}
							});
							alertDialog2.create().show();
								}
								}
								}
							}
						}

					}

				});

				// Saving needs only a non-empty list. Edit-record mode posts content, template id,
				// memory flags, signature, date and time with id idd; the plain branch also sends
				// numbering mode, duplicate filter, prefix, spinner position and start number.
				// Replies go to handlers.
				bccg.setOnClickListener(new View.OnClickListener() {
					public void onClick(final View v) {
						if ("[]".equals("" + String.valueOf(talkMsgList))) {
							Toast.makeText(Smssend_activity.this, "请填写手机号码", Toast.LENGTH_LONG).show();
						}else{
							String jyybh = getSharedPreferences("bhfs", MODE_PRIVATE).getString("bhfs", "");        //获取发送信息编号方式

							String tel = getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "");  //获取账号信息

							String cfs = getSharedPreferences("glcfs", MODE_PRIVATE).getString("glcfs", "");     //获取过滤重复设置


							String ybhtest = getSharedPreferences("ybhnr", MODE_PRIVATE).getString("ybhnr", "");   //获取原始编号内容
							String bhzb = getSharedPreferences("mrz", MODE_PRIVATE).getString("mrz", "");   //获取编号字母
							String mbs = getSharedPreferences("fsnr", MODE_PRIVATE).getString("mbid", "");   //获取模板id
							String jynrzt = getSharedPreferences("jynrzt", MODE_PRIVATE).getString("jynrzt", "");   //获取记忆内容状态
							String jysjzt = getSharedPreferences("jysjzt", MODE_PRIVATE).getString("jysjzt", "");   //获取记忆时间

							// bh2 gets the stored spinner position, with an unset one sent as 0,
							// the 符号 entry.
							if (bhzb.equals("")) {
								bhz = "0";
							} else {
								bhz = bhzb + "";
							}
							String bhsd = getSharedPreferences("bhks", MODE_PRIVATE).getString("bhks", "");   //获取编号开始内容


							SharedPreferences userInfo = getSharedPreferences("mod", MODE_PRIVATE);
							String models = userInfo.getString("mod", "");
							String idyzwz = userInfo.getString("idd", "");
							// The content is URL-encoded; signature, date and time are appended as
							// their label text.
							String memorys = URLEncoder.encode(mEditText.getText().toString());

							if (models.equals("mod")) {

								final String PATH = "http://sms-platform.example/api/dx/dxcgx?id=" + idyzwz + "&class=2&tel=" + tel + "&imei=" + ime + "&mbnr=" + memorys + "&mbid=" + mbs + "&jynr=" + jynrzt +
										"&qm=" + kdqm.getText().toString() + "&rq=" + xzrq.getText().toString() + "&sj=" + sjxz.getText().toString() + "&jysj=" + jysjzt;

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
												InputStream inputStream = conn.getInputStream();
												String data = GetJson.readStream(inputStream);
												Message message = new Message();
												message.obj = data;
												handlers.sendMessage(message);
											}
										} catch (Exception e) {

											e.printStackTrace();
										}

									}
								}).start();
							} else {
								final String PATH = "http://sms-platform.example/api/dx/dxcgx?id=" + "" + "&class=2&tel=" + tel + "&imei=" + ime + "&bhan=" + jyybh + "&glcf=" + cfs + "&bh1=" + ybhtest + "&bh2=" + bhz + "&bh3=" + bhsd + "&mbnr=" + memorys + "&mbid=" + mbs + "&jynr=" + jynrzt +
										"&qm=" + kdqm.getText().toString() + "&rq=" + xzrq.getText().toString() + "&sj=" + sjxz.getText().toString() + "&jysj=" + jysjzt;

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
												InputStream inputStream = conn.getInputStream();
												String data = GetJson.readStream(inputStream);
												Message message = new Message();
												message.obj = data;
												handlers.sendMessage(message);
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


			} catch (Exception e) {

				e.printStackTrace();

			}
		}
	};

	/**
	 * Shows the server's res text in a dialog when the notice state is 1002; any other state shows
	 * nothing. Both buttons only dismiss.
	 */
	Handler dxyy = new Handler() {
		public void handleMessage(Message message) {
			String jsonString = message.obj + "";
			try {
				JSONArray jsonArray = new JSONArray(jsonString);
				final JSONObject data = jsonArray.getJSONObject(0);
				String state = data.getString("state");

				if (state.equals("1002")) {

					AlertDialog.Builder builder = new AlertDialog.Builder(Smssend_activity.this);
					builder.setMessage("" + data.getString("res")); //设置内容
					builder.setPositiveButton("确定",// 设置确定按钮
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							});
					builder.setNegativeButton("关闭",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

								}
							});
					builder.show();

				}


			} catch (Exception e) {

				e.printStackTrace();

			}
		}
	};

	/**
	 * Handles send and virtual-send replies by state code; only 1001 and 1006 refresh the list,
	 * and 1006 also closes the screen.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message message) {
			String jsonString = message.obj + "";
			try {
				JSONArray jsonArray = new JSONArray(jsonString);
				final JSONObject data = jsonArray.getJSONObject(0);
				String a = data.getString("state");
				if (a.equals("1001")) {


					// cfgs is the duplicate count the server reports; above 0 the toast includes
					// it.
					int dxsum = Integer.parseInt(data.getString("cfgs"));
					if (dxsum > 0) {
						Toast toast = Toast.makeText(getApplicationContext(), "发送成功，过滤重复" + data.getString("cfgs") + "条", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();

						String memoryb = getSharedPreferences("jynrzt", MODE_PRIVATE).getString("jynrzt", "");

						// The editor is cleared unless remembering is on, so a remembered message
						// survives a successful send.
						if (memoryb.equals("fl") || memoryb.equals("")) {

							mEditText.setText("");

						}
					}else {

						Toast toast = Toast.makeText(getApplicationContext(), "发送成功", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();

						String memoryb = getSharedPreferences("jynrzt", MODE_PRIVATE).getString("jynrzt", "");

						if (memoryb.equals("fl") || memoryb.equals("")) {

							mEditText.setText("");

						}

					}
					//发送成功 清空编辑框
					String memoryb = getSharedPreferences("jynrzt", MODE_PRIVATE).getString("jynrzt", "");

					if (memoryb.equals("fl") || memoryb.equals("")) {

						mEditText.setText("");

					}

					//刷新号码列表
					String names = getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "");
					// Reload after success so the list shows what the server now holds for this
					// device.
					final String PATH = "http://sms-platform.example/api/dx/dxhc?tel=" + names  + "&imei=" + ime;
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
									InputStream inputStream = conn.getInputStream();
									String data = GetJson.readStream(inputStream);
									Message message = new Message();
									message.obj = data;
									dhlist.sendMessage(message);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					}).start();




				}else if (a.equals("1003")) {

					// 1003 names the rejected word taken from mgz.
					Toast.makeText(Smssend_activity.this, "发现“" + data.getString("mgz") + "”敏感字符,请修改后在发送", Toast.LENGTH_LONG).show();

				}else if (a.equals("1002")) {                //短信余额不足
					// Failure states only toast; the list and editor are left as they are so the
					// user can retry.
					Toast.makeText(Smssend_activity.this, "短信余额不足", Toast.LENGTH_LONG).show();
				}else if (a.equals("1004")) {                //设定时间已过去
					Toast.makeText(Smssend_activity.this, "不能设定为过去的时间，请修改!", Toast.LENGTH_LONG).show();
				}else if (a.equals("1006")) {


					// 1006 gives the same toasts and refresh as 1001, then the screen closes; the
					// refresh reply may arrive after finish.
					int dxsum = Integer.parseInt(data.getString("cfgs"));
					if (dxsum > 0) {
						Toast toast = Toast.makeText(getApplicationContext(), "发送成功，过滤重复" + data.getString("cfgs") + "条", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();

						String memoryb = getSharedPreferences("jynrzt", MODE_PRIVATE).getString("jynrzt", "");

						if (memoryb.equals("fl") || memoryb.equals("")) {

							mEditText.setText("");

						}
					}else {

						Toast toast = Toast.makeText(getApplicationContext(), "发送成功", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();

						String memoryb = getSharedPreferences("jynrzt", MODE_PRIVATE).getString("jynrzt", "");

						if (memoryb.equals("fl") || memoryb.equals("")) {

							mEditText.setText("");

						}

					}

					//刷新号码列表
					String names = getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "");
					final String PATH = "http://sms-platform.example/api/dx/dxhc?tel=" + names  + "&imei=" + ime;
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
									InputStream inputStream = conn.getInputStream();
									String data = GetJson.readStream(inputStream);
									Message message = new Message();
									message.obj = data;
									dhlist.sendMessage(message);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					}).start();




					finish();

				}else if (a.equals("1007")) {

					// 1007 and 1008 both show the server's res text, centered and short or plain
					// and long.
					Toast toast = Toast.makeText(getApplicationContext(), ""+ data.getString("res")  , Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();

				} else if (a.equals("1008")) {


					Toast.makeText(Smssend_activity.this, ""+ data.getString("res") , Toast.LENGTH_LONG).show();



				} else {

					// Any other state value ends in the parameter-error toast.
					Toast.makeText(Smssend_activity.this, "参数错误请退出重试", Toast.LENGTH_LONG).show();

				}
			} catch (Exception e) {

				e.printStackTrace();

			}
		}
	};
	/**
	 * Handles save replies: 1001 clears the editor and reloads the list, 1002 only toasts,
	 * anything else reports failure.
	 */
	Handler handlers = new Handler() {
		public void handleMessage(Message message) {
			String jsonString = message.obj + "";
			try {
				JSONArray jsonArray = new JSONArray(jsonString);
				final JSONObject data = jsonArray.getJSONObject(0);
				String a = data.getString("state");
				if (a.equals("1001")) {



					Toast.makeText(Smssend_activity.this, "保存成功", Toast.LENGTH_LONG).show();
					//保存成功 清空编辑框
					mEditText.setText("");


					//刷新号码列表
					String names = getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "");
					final String PATH = "http://sms-platform.example/api/dx/dxhc?tel=" + names + "&imei=" + ime;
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
									InputStream inputStream = conn.getInputStream();
									String data = GetJson.readStream(inputStream);
									Message message = new Message();
									message.obj = data;
									dhlist.sendMessage(message);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					}).start();

					// After a save the date and time return to placeholders unless jysjzt is tr.
					String memoryb = getSharedPreferences("jysjzt", MODE_PRIVATE).getString("jysjzt", "");

					if (memoryb.equals("fl") || memoryb.equals("")) {

						xzrq.setText("请选择日期");
						sjxz.setText("请选择时间");
					}
				} else if (a.equals("1002")) {

					// 1002 leaves the editor untouched.
					Toast.makeText(Smssend_activity.this, "修改成功", Toast.LENGTH_LONG).show();


				} else {

					Toast.makeText(Smssend_activity.this, "保存失败", Toast.LENGTH_LONG).show();

				}
			} catch (Exception e) {

				e.printStackTrace();

			}
		}
	};
	/**
	 * Fills the screen from a saved record: content, template id, date, time and the numbering
	 * mode, which is both checked in the radio group and written to bhfs so onResume and the send
	 * logic agree.
	 */
	Handler bjdx = new Handler() {
		public void handleMessage(Message message) {
			String jsonString = message.obj + "";
			try {
				JSONArray jsonArray = new JSONArray(jsonString);
				final JSONObject data = jsonArray.getJSONObject(0);
				mEditText.setText(data.getString("cg_mbnr"));
				mbids = data.getString("cg_mbid");
				xzrq.setText(data.getString("cg_rq"));
				sjxz.setText(data.getString("cg_sj"));
				// Checking the radio fires the group listener, which only installs a click
				// listener; no list is cleared here.
				if (data.getString("cg_bhan").equals("无编号")) {
					wbh.setChecked(true);
					SharedPreferences.Editor bhfss = getSharedPreferences("bhfs", Context.MODE_PRIVATE).edit();
					bhfss.putString("bhfs", "无编号");
					bhfss.commit();
				}

				if (data.getString("cg_bhan").equals("升序")) {
					sx.setChecked(true);
					SharedPreferences.Editor bhfss = getSharedPreferences("bhfs", Context.MODE_PRIVATE).edit();
					bhfss.putString("bhfs", "升序");
					bhfss.commit();

				}
				if (data.getString("cg_bhan").equals("固定")) {
					gd.setChecked(true);
					SharedPreferences.Editor bhfss = getSharedPreferences("bhfs", Context.MODE_PRIVATE).edit();
					bhfss.putString("bhfs", "固定");
					bhfss.commit();

				}
				if (data.getString("cg_bhan").equals("发单号")) {
					fydh.setChecked(true);
					SharedPreferences.Editor bhfss = getSharedPreferences("bhfs", Context.MODE_PRIVATE).edit();
					bhfss.putString("bhfs", "发单号");
					bhfss.commit();

				}




			} catch (Exception e) {

				e.printStackTrace();

			}
		}
	};
	/**
	 * Handles the batch renumber reply; on 1001 it toasts and reloads the plain list so the new
	 * labels show.
	 */
	Handler bhmod = new Handler() {
		public void handleMessage(Message message) {
			String jsonString = message.obj + "";
			try {
				JSONArray jsonArray = new JSONArray(jsonString);
				final JSONObject data = jsonArray.getJSONObject(0);
				String a = data.getString("state");
				if (a.equals("1001")) {



					Toast.makeText(Smssend_activity.this, "修改成功", Toast.LENGTH_LONG).show();

					//刷新号码列表
					String names = getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "");
					final String PATH = "http://sms-platform.example/api/dx/dxhc?tel=" + names + "&imei=" + ime;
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
									InputStream inputStream = conn.getInputStream();
									String data = GetJson.readStream(inputStream);
									Message message = new Message();
									message.obj = data;
									dhlist.sendMessage(message);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					}).start();
				}
			} catch (Exception e) {

				e.printStackTrace();

			}
		}
	};
	/**
	 * On 1001 sets ysb to tr and opens CaptureActivity; 1003 and any other state show support
	 * toasts instead.
	 */
	Handler handlerr = new Handler() {
		public void handleMessage(Message message) {
			String jsonString = message.obj + "";
			try {
				JSONArray jsonArray = new JSONArray(jsonString);
				final JSONObject data = jsonArray.getJSONObject(0);
				String a = data.getString("state");
				if (a.equals("1001")) {
					SharedPreferences.Editor ysbs = getSharedPreferences("ysb", Context.MODE_PRIVATE).edit();
					ysbs.putString("ysb", "tr");
					ysbs.commit();
					Intent intent = new Intent(Smssend_activity.this, CaptureActivity.class);
					startActivity(intent);
				} else if (a.equals("1003")) {

					Toast.makeText(Smssend_activity.this, "系统紧急维护中，暂停使用，请联系客服!", Toast.LENGTH_LONG).show();

				} else {

					Toast.makeText(Smssend_activity.this, "请联系客服为您开启权限!", Toast.LENGTH_LONG).show();

				}
			} catch (Exception e) {

				e.printStackTrace();

			}
		}
	};



	// EventListener回调：处理语音识别结果和音量
	@Override
	public void onEvent(String name, String params, byte[] data, int offset, int length) {
		String logTxt = "name: " + name;
		if (params != null && !params.isEmpty()) {
			logTxt += " ;params :" + params;
		}
		// asr.partial carries both interim and final results; only result_type final_result is
		// acted on, so interim transcripts never add a number.
		if (name.equals("asr.partial")) {


			try {
				// Wrapping params in brackets lets the single JSON object parse as a one-element
				// array.
				JSONArray jsonArray = new JSONArray("[" + params + "]");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = (JSONObject) jsonArray.getJSONObject(i);

					String result = jsonObject.getString("result_type");

					if (result.equals("final_result")) {

						//获取语音转文字并判断内容
						boolean boo = PhoneUtil.checkPhone(jsonObject.getString("best_result"));
						if (boo){

							// Sound 11 confirms acceptance and sound 12 below a rejection,
							// matching the typed path.
							SoundPlayUtils.play(11);

							String jyybh = getSharedPreferences("bhfs", MODE_PRIVATE).getString("bhfs", "");
							// Same numbering rules as the phone watcher: 升序 uses and advances sbh
							// with 9999 wrapping to 1, 固定 reuses it, other modes set wbh=w.
							if (jyybh.equals("升序")) {

								if (!sbh.getText().toString().equals("")) {

									int gdbhks = Integer.parseInt(sbh.getText().toString());
									if (gdbhks == 9999) {
										sz = 1;
									} else {
										sz = gdbhks + 1;
									}
									sbh.setText(sz + "");
									SharedPreferences.Editor bhks = getSharedPreferences("bhks", Context.MODE_PRIVATE).edit();
									bhks.putString("bhks", sz + "");
									bhks.putString("sjbh", gdbhks + "");
									bhks.commit();

									SharedPreferences.Editor wbhs = getSharedPreferences("wbh", Context.MODE_PRIVATE).edit();
									wbhs.putString("wbh", "");
									wbhs.commit();
								} else {

									String bhkss2 = sbh.getText().toString();

									SharedPreferences.Editor bhks = getSharedPreferences("bhks", Context.MODE_PRIVATE).edit();
									bhks.putString("bhks", "");
									bhks.putString("sjbh", "");
									bhks.commit();

									SharedPreferences.Editor wbhs = getSharedPreferences("wbh", Context.MODE_PRIVATE).edit();
									wbhs.putString("wbh", "");
									wbhs.commit();


								}
							} else if (jyybh.equals("固定")) {

								if (!sbh.getText().toString().equals("")) {
									String gdbhks2 = sbh.getText().toString();
									sbh.setText("" + gdbhks2);
									SharedPreferences.Editor bhks = getSharedPreferences("bhks", Context.MODE_PRIVATE).edit();
									bhks.putString("bhks", "" + gdbhks2);
									bhks.putString("sjbh", "" + gdbhks2);
									bhks.commit();

									SharedPreferences.Editor wbhs = getSharedPreferences("wbh", Context.MODE_PRIVATE).edit();
									wbhs.putString("wbh", "");
									wbhs.commit();

								} else {

									String bhkss2 = sbh.getText().toString();

									SharedPreferences.Editor bhks = getSharedPreferences("bhks", Context.MODE_PRIVATE).edit();
									bhks.putString("bhks", "");
									bhks.putString("sjbh", "");
									bhks.commit();


									SharedPreferences.Editor wbhs = getSharedPreferences("wbh", Context.MODE_PRIVATE).edit();
									wbhs.putString("wbh", "");
									wbhs.commit();
								}

							} else if (jyybh.equals("无编号") || jyybh.equals("") || jyybh.equals("无编号") || jyybh.equals("发单号")) {
								SharedPreferences.Editor wbhs = getSharedPreferences("wbh", Context.MODE_PRIVATE).edit();
								wbhs.putString("wbh", "w");
								wbhs.commit();
							}


							String sjbh = getSharedPreferences("bhks", MODE_PRIVATE).getString("sjbh", "");     //获取编号开始内容
							String bhn = getSharedPreferences("bhz", MODE_PRIVATE).getString("bhz", "");
							// Built the same way as on the typed path, prefix plus letter plus
							// current number.
							final String bha = ybh.getText().toString() + bhn + sjbh;



							// Clears any partly typed number in the shared phone field.
							Iphone = (EditText) findViewById(R.id.phone_edit);
							Iphone.setText("");
							String wbh = getSharedPreferences("wbh", MODE_PRIVATE).getString("wbh", "");


							SharedPreferences userInfo = getSharedPreferences("mod", MODE_PRIVATE);
							String models = userInfo.getString("mod", "");
							// A plain session posts to dxhc, edit-record mode to cgxhcre with the
							// intent id; every reply redraws the list through dhlist.
							if (!models.equals("mod")) {
								//跳转单独一条发送转过来的短信
								if (wbh.equals("w")) {
									final String PATH = "http://sms-platform.example/api/dx/dxhc?tel=" + getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "") + "&ftel=" + jsonObject.getString("best_result") + "&imei=" + ime + "&bh=";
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
													InputStream inputStream = conn.getInputStream();
													String data = GetJson.readStream(inputStream);
													Message message = new Message();
													message.obj = data;
													dhlist.sendMessage(message);
												}
											} catch (Exception e) {

												e.printStackTrace();
											}
										}
									}).start();
								} else {
									final String PATH = "http://sms-platform.example/api/dx/dxhc?tel=" + getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "") + "&ftel=" + jsonObject.getString("best_result") + "&imei=" + ime + "&bh=" + bha;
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
													InputStream inputStream = conn.getInputStream();
													String data = GetJson.readStream(inputStream);
													Message message = new Message();
													message.obj = data;
													dhlist.sendMessage(message);
												}
											} catch (Exception e) {

												e.printStackTrace();
											}
										}
									}).start();
								}
							} else {

								SharedPreferences userInfos = getSharedPreferences("user", MODE_PRIVATE);
								final String tel = userInfos.getString("names", "");
								String id = getIntent().getStringExtra("id");
								if (wbh.equals("w")) {
									//编辑短信转过来的
									final String PATH = "http://sms-platform.example/api/dx/cgxhcre?id=" + id + "&tel=" + tel + "&ftel=" + jsonObject.getString("best_result") + "&imei=" + ime + "&bh=";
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
													InputStream inputStream = conn.getInputStream();
													String data = GetJson.readStream(inputStream);
													Message message = new Message();
													message.obj = data;
													dhlist.sendMessage(message);
												}
											} catch (Exception e) {

												e.printStackTrace();
											}

										}
									}).start();
								} else {

									final String PATH = "http://sms-platform.example/api/dx/cgxhcre?id=" + id + "&tel=" + tel + "&ftel=" + jsonObject.getString("best_result") + "&imei=" + ime + "&bh=" + bha;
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
													InputStream inputStream = conn.getInputStream();
													String data = GetJson.readStream(inputStream);
													Message message = new Message();
													message.obj = data;
													dhlist.sendMessage(message);
												}
											} catch (Exception e) {

												e.printStackTrace();
											}

										}
									}).start();
								}

							}
							// 重新开启计时器，超时未说话则关闭语音
							mTimer.start();
						}else{

							SoundPlayUtils.play(12);
							// 重新开启计时器，超时未说话则关闭语音
							mTimer.start();

						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}


			if (params.contains("\"nlu_result\"")) {
				if (length > 0 && data.length > 0) {
					// 一些语义理解的结果返回 可以自定义

					String nlu_result = new String(data, offset, length);
				}
			}
		} else if (data != null) {
			logTxt += " ;length " + data.length;
		}

		// A volume-percent above 50 stops and resets the close timer, so the panel stays open
		// while the user speaks loudly; it is restarted after a final result.
		if (name.equals("asr.volume")) {
			try {
				JSONArray jsonArray = new JSONArray("[" + params + "]");

				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject jsonObject = (JSONObject) jsonArray.getJSONObject(i);
					// The percent arrives as a string in the params JSON and is parsed to an int.
					int vc = Integer.parseInt(jsonObject.getString("volume-percent"));

					if (vc > 50) {
						mTimer.stop();
						mTimer.reset();

					}
					// Values below 15, 16 to 29, 31 to 49 and above 50 choose images 1 to 4;
					// exactly 15, 30 or 50 leave the current image.
					if ((vc < 15)) {
						shsy.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), (R.drawable.img_volume_1)));
					} else if (vc > 15 && vc < 30) {
						shsy.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), (R.drawable.img_volume_2)));
					} else if (vc > 30 && vc < 50) {
						shsy.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), (R.drawable.img_volume_3)));
					} else if (vc > 50) {
						shsy.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), (R.drawable.img_volume_4)));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	// 开始语音识别
	private void start() {


		// 拼接识别参数
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		// The offline decoder setting is added only when enableOffline is true.
		if (enableOffline) {
			params.put("decoder", 0);
		}
		// Asks the recognizer for volume events, which feed the asr.volume branch of onEvent.
		params.put("accept-audio-volume", true);
		params.put("vad.endpoint-timeout", 0);

		// 自动检测常规错误
		(new AutoCheck(getApplicationContext(), new Handler() {
		}, enableOffline)).checkAsr(params);

		// The parameters are serialized in insertion order through LinkedHashMap and sent with
		// asr.start.
		String json = null;
		json = new JSONObject(params).toString();
		asr.send("asr.start", json, null, 0, 0);

	}

	/**
	 * Sends asr.stop; called by the panel tap, the timer finish, onPause and onDestroy.
	 */
	private void stop() {
		asr.send("asr.stop", null, null, 0, 0);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the timer and recognition first so no callback touches views after the screen is
		// gone.
		mTimer.stop();
		mTimer.reset();
		stop();



		// fsnr is emptied and then rewritten by the branch below, so the outcome depends only on
		// jynrzt.
		SharedPreferences zbba = getSharedPreferences("fsnr", MODE_PRIVATE);
		SharedPreferences.Editor fsnr = zbba.edit();
		fsnr.putString("fsnr", "");
		fsnr.commit();

		if (getSharedPreferences("jynrzt", MODE_PRIVATE).getString("jynrzt", "").equals("tr")) {

			SharedPreferences zbb = getSharedPreferences("fsnr", MODE_PRIVATE);
			SharedPreferences.Editor fsnrs = zbb.edit();
			fsnrs.putString("fsnr", mEditText.getText().toString());
			fsnrs.commit();

		} else {

			SharedPreferences zb = getSharedPreferences("fsnr", MODE_PRIVATE);
			SharedPreferences.Editor fsnrc = zb.edit();
			fsnrc.putString("fsnr", "");
			fsnrc.commit();

		}

	}
	/**
	 * Runs whenever the screen leaves the foreground, including when Template or Signature opens,
	 * so it is where remembered content, date and time are saved for onResume and the next
	 * onCreate.
	 */
	@Override
	public void onPause() {
		super.onPause();

		mTimer.stop();
		mTimer.reset();
		stop();



		SharedPreferences zbba = getSharedPreferences("fsnr", MODE_PRIVATE);
		SharedPreferences.Editor fsnr = zbba.edit();
		fsnr.putString("fsnr", "");
		fsnr.commit();



		// Remembering on keeps the current editor text in fsnr; otherwise fsnr stays empty.
		if (getSharedPreferences("jynrzt", MODE_PRIVATE).getString("jynrzt", "").equals("tr")) {

			SharedPreferences zbb = getSharedPreferences("fsnr", MODE_PRIVATE);
			SharedPreferences.Editor fsnrs = zbb.edit();
			fsnrs.putString("fsnr", mEditText.getText().toString());
			fsnrs.commit();

		} else {

			SharedPreferences zb = getSharedPreferences("fsnr", MODE_PRIVATE);
			SharedPreferences.Editor fsnrc = zb.edit();
			fsnrc.putString("fsnr", "");
			fsnrc.commit();

		}


		// Date and time are kept only when jysjzt is tr; otherwise both stored values are blanked.
		// Placeholder texts are saved as they are and shown back unchanged by onCreate.
		if (getSharedPreferences("jysjzt", MODE_PRIVATE).getString("jysjzt", "").equals("tr")) {



			SharedPreferences zbc = getSharedPreferences("rqvalue", MODE_PRIVATE);
			SharedPreferences.Editor rqq = zbc.edit();
			rqq.putString("rqvalue", "" + xzrq.getText().toString());
			rqq.commit();

			SharedPreferences zbd = getSharedPreferences("sjvalue", MODE_PRIVATE);
			SharedPreferences.Editor sjj = zbd.edit();
			sjj.putString("sjvalue", "" + sjxz.getText().toString());
			sjj.commit();


			} else {


			SharedPreferences zbc = getSharedPreferences("rqvalue", MODE_PRIVATE);
			SharedPreferences.Editor rqq = zbc.edit();
			rqq.putString("rqvalue", "" );
			rqq.commit();

			SharedPreferences zbd = getSharedPreferences("sjvalue", MODE_PRIVATE);
			SharedPreferences.Editor sjj = zbd.edit();
			sjj.putString("sjvalue", "" );
			sjj.commit();

			}


		}


}
