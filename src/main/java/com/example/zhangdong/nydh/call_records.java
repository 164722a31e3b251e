/*
 * Shows the signed-in user's call records in a list and lets them filter by phone number and call
 * status. The account name comes from the "user" preferences, and the status picked in the spinner
 * is saved to the "thzt" preferences. On start, and again on each search, a background thread
 * sends a GET request and posts the response body to `handler`. `handler` runs on the UI thread,
 * parses the JSON array and puts a new adapter on `lv`, so whichever response arrives last is the
 * one shown. The two date fields start at seven days ago and today, and date dialogs can change
 * them.
 */
package com.example.zhangdong.nydh;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.zhangdong.nydh.cons.GetJson;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class call_records extends AppCompatActivity {
	/**
	 * Replaced with a new instance on every parsed response rather than updated in place.
	 */
	private CallGridDataAdapter ad;
	private TextView phone_edit,serch;
	private TextView start_date, end_date;
	private TextView clear_btn;
	private TextView search_btn;
	private ListView lv;
	private String date;
	private ScrollView ser;
	private Button b;
	private LinearLayout gbss;
	private String day;
	private String month;
	private Spinner phone_edit1;
	private ArrayAdapter<String> adapter;
	/**
	 * Status choices for the spinner. Index 0 is a placeholder, but the selected string itself,
	 * placeholder included, is what gets stored and sent as `state`.
	 */
	private static final String[] m = {"请选择","呼叫中","提交成功","提交失败","通话成功","通话失败","作废"};
	/**
	 * Created while the activity is being built on the main thread, so messages run there and may
	 * touch `lv`.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Concatenating with "" turns a null `obj` into the text "null", which then fails to
			// parse.
			String result = msg.obj + "";//获取信息
			try {
				// Expects a top-level JSON array of objects. A missing field or any other shape
				// throws, and the catch below leaves the current list untouched.
				JSONArray jsonArray = new JSONArray(result);
				ArrayList<HashMap<String, Object>> map = new ArrayList<HashMap<String, Object>>();
				for (int i = 0; i < jsonArray.length(); i++) {
					HashMap<String, Object> maps = new HashMap<String, Object>();
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					// Maps each server field to the short key the row adapter reads: consumer_kh
					// to Kh, calling_hj to Hj, calling_yjt to Yj and calling_wj to Wj.
					maps.put("Kh",jsonObject.getString("consumer_kh"));
					maps.put("Hj",jsonObject.getString("calling_hj"));
					maps.put("Yj",jsonObject.getString("calling_yjt"));
					maps.put("Wj",jsonObject.getString("calling_wj"));
					map.add(maps);

				}
				ad = new CallGridDataAdapter(call_records.this, map);
				lv.setAdapter(ad);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.call_records);
		final SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
		final String na = sp.getString("names", "");
		phone_edit = (TextView) findViewById(R.id.phone_edit);
		clear_btn = (TextView) findViewById(R.id.clear_btn);
		clear_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				phone_edit.setText("");
			}
		});
		search_btn = (TextView) findViewById(R.id.search_btn);
		// Captured once, so both date dialogs always open on the date the activity was created.
		Calendar ca = Calendar.getInstance();
		start_date = (TextView) findViewById(R.id.spinner3);
		start_date.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DatePickerDialog(call_records.this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear,
										  int dayOfMonth) {
						// `monthOfYear` is zero-based, so 8 becomes "09" and 9 becomes "10".
						// Padding keeps the text in the same yyyy-MM-dd shape as the defaults
						// below.
						if(monthOfYear<9){
							month = "0"+(monthOfYear+1);
						}else{
							month = ""+(monthOfYear+1);
						}
						// Day 5 becomes "05" and day 10 stays "10".
						if(dayOfMonth<=9){
							day = "0"+dayOfMonth;
						}else{
							day = ""+dayOfMonth;
						}
						// `month`, `day` and `date` are fields that both dialogs overwrite, and
						// each dialog copies the finished text into its own field at once.
						date = year+"-"+month+"-"+day;
						start_date.setText(date);
					}
				}, ca.get(Calendar.YEAR), ca.get(Calendar.MONTH),
						ca.get(Calendar.DAY_OF_MONTH)).show();;
			}
		});

		end_date = (TextView) findViewById(R.id.spinner4);
		end_date.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DatePickerDialog(call_records.this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear,
										  int dayOfMonth) {
						// Same zero-based month padding as the start-date dialog.
						if(monthOfYear<9){
							month = "0"+(monthOfYear+1);
						}else{
							month = ""+(monthOfYear+1);
						}
						if(dayOfMonth<=9){
							day = "0"+dayOfMonth;
						}else{
							day = ""+dayOfMonth;
						}
						date = year+"-"+month+"-"+day;
						end_date.setText(date);
					}
				}, ca.get(Calendar.YEAR), ca.get(Calendar.MONTH),
						ca.get(Calendar.DAY_OF_MONTH)).show();;
			}
		});
		SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		int date1=calendar.get(Calendar.DATE);
		// Calendar is lenient by default, so on the 3rd of a month the date becomes -4 and rolls
		// back into the previous month, giving a start date seven days earlier.
		calendar.set(Calendar.DATE,date1-7);
		String date_String=format.format(calendar.getTime());
		start_date.setText(date_String);

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		// The end date defaults to today in the same yyyy-MM-dd format.
		Date curDate =  new Date(System.currentTimeMillis());//获取当前时间
		String str = formatter.format(curDate);
		end_date.setText(str);


		//将可选内容与ArrayAdapter连接起来  
		phone_edit1 = (Spinner) findViewById(R.id.phone_edit1);
		adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, m);
		//将adapter 添加到spinner中  
		phone_edit1.setAdapter(adapter);
		//添加事件Spinner事件监听    
		phone_edit1.setOnItemSelectedListener(new SpinnerSelectedListener());


		ser = (ScrollView) findViewById(R.id.ser);
		b = (Button) findViewById(R.id.b);
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Tapping this layout hides the `ser` scroll view.
		gbss = (LinearLayout) findViewById(R.id.gbss);
		gbss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ser.setVisibility(View.GONE);
			}
		});
		serch=(TextView) findViewById(R.id.serch);
		search_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The phone number is trimmed when the URL is built, and is added to the query
				// without URL encoding.
				String phone = phone_edit.getText().toString();
				String start = start_date.getText().toString();
				String end = end_date.getText().toString();
				// Reads back what the spinner listener committed, so the search uses the status
				// most recently selected.
				SharedPreferences sp1 = call_records.this.getSharedPreferences("user", MODE_PRIVATE);
				final String na1 = sp1.getString("names", "");
				SharedPreferences sp2 = call_records.this.getSharedPreferences("thzt", MODE_PRIVATE);
				final String thzt1 = sp2.getString("thzt", "");
				Toast.makeText(call_records.this,start+"......"+end,Toast.LENGTH_LONG).show();
				// The query carries `dltel` (the stored account name), `tel` and `state`.
				final String url = "http://www.service.example/api/jl/thsx?dltel="+na1+"&tel="+phone.trim()+"&state="+thzt1;
				// Network I/O has to run off the main thread. The result returns through
				// `handler`.
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							URL url2 = new URL(url);
							HttpURLConnection conn = (HttpURLConnection) url2.openConnection();
							conn.setRequestMethod("GET");
							conn.setConnectTimeout(5 * 1000);
							int code = conn.getResponseCode();//获取服务器返回的状态码
							// Only an HTTP 200 response is posted. Other codes and exceptions end
							// the request with nothing shown.
							if (code == 200) {

								InputStream is = conn.getInputStream();
								String result = GetJson.readStream(is);
								Message msg = new Message();
								msg.obj = result;
								handler.sendMessage(msg);

							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).start();

			}
		});

		// Assigned before the first request starts, so `handler` never sees a null list.
		lv = (ListView) findViewById(R.id.list);
		// The first load asks the thtj endpoint for the account's records with no status or phone
		// filter.
		final String PATH = "http://www.service.example/api/jl/thtj?tel="+na;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL url = new URL(PATH);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("GET");
					conn.setConnectTimeout(5 * 1000);
					int code = conn.getResponseCode();//获取服务器返回的状态码
					if (code == 200) {

						InputStream is = conn.getInputStream();
						String result = GetJson.readStream(is);
						Message msg = new Message();
						msg.obj = result;
						handler.sendMessage(msg);

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();


	}
	/**
	 * Saves the chosen status text so the search button can read it later.
	 */
	class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener{

		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
								   long arg3) {
			SharedPreferences sp = getSharedPreferences("thzt", MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();//获取编辑器
			editor.putString("thzt", m[arg2]);
			// `commit` writes synchronously, so a search started right after a selection reads the
			// new value.
			editor.commit();



		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

}
