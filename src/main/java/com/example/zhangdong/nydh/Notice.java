/*
 * Loads notification records from a remote JSON endpoint and lists them, filtered by the screen
 * mode passed in the "tiaojian" extra and by a search panel of text fields, spinners and a
 * checkbox. onCreate wires the controls and sends one initial GET on a worker thread. Each
 * response string is carried in a Message to one of the Handlers below, which parses it on the
 * main thread, fills the ListView and attaches row listeners. A row's action button sends a second
 * request whose reply goes to handler1; on success handler1 runs the list query again and passes
 * the result to handler1ss, which keeps the scroll position. State shared between callbacks lives
 * in fields (filter labels, the last query in url, list, position) and in the SharedPreferences
 * files "tzsj", "user", "id" and "smydh".
 */
package com.example.zhangdong.nydh;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.zhangdong.nydh.cons.GetJson;
import com.google.zxing.client.android.CaptureActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The caller must put a "tiaojian" string extra, because onCreate calls equals on it several times
 * and a missing extra throws there.
 */
public class Notice extends AppCompatActivity{
	private Dialog mWeiboDialog;
	private TextView sm,ss;
	private Button fh;
	private TextView cz;
	private ImageView ydhserch;
	private EditText zjhm,nrbh,sjhm,ydhs;
	private ScrollView xs;
	private ListView nr;
	private Spinner spinner;
	private Spinner qjspinner;
	private Spinner hjzt;
    private Spinner fssj;
	/**
	 * Each array backs one spinner, and its listener copies the element at the selected position,
	 * so the order here is the order shown and sent. Index 0, "请选择", is sent to the server as it
	 * stands when the user picks nothing.
	 */
	private static final String[] dxzt = {"请选择","发送中", "已收到", "已发送", "失败","作废"};
	private static final String[] qjzt = {"请选择","已取件","未取件"};
	private static final String[] dhzt = {"请选择","已接通","未接通","呼叫中","作废"};
	/**
	 * These labels are sent as the tzsj query value. Their index is saved under "tzsj1" and the
	 * label under "tzsj" in the "tzsj" preferences, so the choice survives reopening the screen.
	 */
	private static final String[] tzsj = {"今天","三天内","一周内","二周内","30天内","60天内"};
	/**
	 * Reassigned once for each of the four spinners, so afterwards the field refers only to the
	 * time-range adapter.
	 */
	private ArrayAdapter<String> adapters;	
	private TextView sl;
	private String name;
    private CheckBox hsw;
    /**
     * Each holds the label last reported by its filter spinner. Before any report it is null, and
     * concatenating a null into the query yields the text "null".
     */
    private String dxz,qjz,dhz,sjzs;
    /**
     * Set to "tr" or "fl" by the checkbox listener and sent as the hsw parameter of a search.
     */
    private String xz;
    private LinearLayout ser;
    private LinearLayout gb;
    /**
     * Holds the last list query built by a non-回复 search or by the 今天 or 正常 initial load. handler1
     * sends it again after a successful row action in modes without fixed filters.
     */
    private String url;
    private TextView fs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice);
        Intent intent;
        intent=getIntent();
        // Decides both the initial request and how handler1 refreshes after a row action.
        name=intent.getStringExtra("tiaojian");
        sl=(TextView)findViewById(R.id.gsl);
        ydhserch=(ImageView) findViewById(R.id.speech_btn);
        cz=(TextView)findViewById(R.id.clear_btn);
        xs=(ScrollView)findViewById(R.id.ser);
        fh=(Button)findViewById(R.id.b);
        sm=(TextView)findViewById(R.id.sm);
        ydhs=(EditText)findViewById(R.id.ydh);
        ss=(TextView)findViewById(R.id.search_btn);
        gb=(LinearLayout) findViewById(R.id.gbss);
        zjhm=(EditText)findViewById(R.id.phone_edit);
        nrbh=(EditText)findViewById(R.id.bh_edit1);
        sjhm=(EditText)findViewById(R.id.phone_edit1);
        hsw=(CheckBox)findViewById(R.id.q_selectType);
        nr=(ListView)findViewById(R.id.pull_refresh_list1);
		// The same "tzsj" file stores the checkbox state ("hsw2") and the time-range index and
		// label, so all three are restored on the next visit.
		final SharedPreferences sha=getSharedPreferences("tzsj", 0);
		// The listener is registered before the saved state is applied. setChecked only fires it
		// when the state changes, so xz is set during restore only when the saved value differs
		// from the layout default.
		hsw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					xz="tr";
				}else{
					xz="fl";
				}
				// commit writes synchronously, so the state is on disk before the callback
				// returns.
				sha.edit().putBoolean("hsw2",isChecked).commit();
			}
		});
		hsw.setChecked(sha.getBoolean("hsw2", false));
        spinner = (Spinner) findViewById(R.id.spinners1);
        adapters = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, dxzt);
        spinner.setAdapter(adapters);
        spinner.setOnItemSelectedListener(new SpinnerSelectedListener());
        qjspinner = (Spinner) findViewById(R.id.spinner2);
        adapters = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, qjzt);
        qjspinner.setAdapter(adapters);
        qjspinner.setOnItemSelectedListener(new Spinnerqj());
        hjzt=(Spinner) findViewById(R.id.spinner3);
        adapters = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, dhzt);
        hjzt.setAdapter(adapters);
        hjzt.setOnItemSelectedListener(new Spinnerhj());
        fssj = (Spinner) findViewById(R.id.spinner4);
		adapters = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, tzsj);
		fssj.setAdapter(adapters);
		// sjxz is the saved index as text and sjst the saved label. Both are empty on a first run.
		final String sjxz=sha.getString("tzsj1","");
		final String sjst=sha.getString("tzsj","");
		if(sjxz.equals("")){
			fssj.setSelection(0,true);
		}else {
			// Parses the index that Spinnertzsj wrote as decimal text; for example "2" selects
			// 一周内.
			int sjss=Integer.parseInt(sjxz);
			fssj.setSelection(sjss,true);
		}
		// Attached only after the saved selection has been applied.
		fssj.setOnItemSelectedListener(new Spinnertzsj());
        // The icon and the scan label open the same scanner. Its result comes back through
        // onActivityResult and onResume.
        ydhserch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	gotoScan();
            }
        });
		sm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				gotoScan();
			}
		});
		fh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		//搜索
        ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Two search variants. 回复 mode adds hf=3, sends the saved time label as it stands
            	// (possibly empty) and leaves url unchanged. Other modes replace an empty label
            	// with 今天 and store the query in url for handler1.
            	if(!name.equals("回复")){
					// The loading dialog stays up until handler parses a reply, or until
					// closeLoading runs on a non-200 code or an exception.
					mWeiboDialog = WeiboDialogUtils.createLoadingDialog(Notice.this, "加载中...");
					final SharedPreferences shas=getSharedPreferences("tzsj", 0);
					final String sjxz=shas.getString("tzsj","");
					if(sjxz.equals("")){
						sjzs="今天";
					}else {
						sjzs=sjxz;
					}
					SharedPreferences sh=getSharedPreferences("user", 0);
					String names = sh.getString("names", "");
					// The url field keeps this query for later refreshes. The final local copy is
					// what the anonymous Runnable can capture.
					url = "http://www.notice-api.example/api/jl/tzjl?tel="+names+"&zjhm="+zjhm.getText().toString()+"&nrbh="+nrbh.getText().toString()+"&sjhm="+sjhm.getText().toString()+"&dxzt="+dxz+"&qjzt="+qjz+"&dhzt="+dhz+"&hsw="+xz+"&tzsj="+sjzs+"&ydh="+ydhs.getText().toString();
					final String PATHs="http://www.notice-api.example/api/jl/tzjl?tel="+names+"&zjhm="+zjhm.getText().toString()+"&nrbh="+nrbh.getText().toString()+"&sjhm="+sjhm.getText().toString()+"&dxzt="+dxz+"&qjzt="+qjz+"&dhzt="+dhz+"&hsw="+xz+"&tzsj="+sjzs+"&ydh="+ydhs.getText().toString();
					// The request runs off the main thread because Android rejects network I/O on
					// the UI thread.
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								URL url = new URL(PATHs);
								HttpURLConnection conn = (HttpURLConnection) url.openConnection();
								conn.setRequestMethod("GET");
								conn.setConnectTimeout(5000);
								// getResponseCode sends the request and waits. The 5000 ms timeout
								// limits only connecting, not reading the body.
								int code = conn.getResponseCode();
								if (code == 200) {
									InputStream inputStream = conn.getInputStream();
									String s = GetJson.readStream(inputStream);
									Message msg = new Message();
									msg.obj = s;
									// handler was created on the main thread, so its handleMessage
									// runs there and may update the views.
									handler.sendMessage(msg);
								} else {
									// Any status other than 200 only dismisses the dialog, and the
									// current list stays as it was.
									closeLoading();
								}
							} catch (Exception e) {
								e.printStackTrace();
								closeLoading();
							}
						}
					}).start();
				}else{
					mWeiboDialog = WeiboDialogUtils.createLoadingDialog(Notice.this, "加载中...");
					final SharedPreferences shas=getSharedPreferences("tzsj", 0);
					final String sjxz=shas.getString("tzsj","");
					SharedPreferences sh=getSharedPreferences("user", 0);
					String names = sh.getString("names", "");
					// hf=3 is added only in 回复 mode. The time label is read from preferences
					// without the 今天 default.
					final String PATHZ="http://www.notice-api.example/api/jl/tzjl?tel="+names+"&zjhm="+zjhm.getText().toString()+"&nrbh="+nrbh.getText().toString()+"&sjhm="+sjhm.getText().toString()+"&dxzt="+dxz+"&qjzt="+qjz+"&dhzt="+dhz+"&hsw="+xz+"&tzsj="+sjxz+"&hf=3&ydh="+ydhs.getText().toString();
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								URL url = new URL(PATHZ);
								HttpURLConnection conn = (HttpURLConnection) url.openConnection();
								conn.setRequestMethod("GET");
								conn.setConnectTimeout(5000);
								int code = conn.getResponseCode();
								if (code == 200) {
									InputStream inputStream = conn.getInputStream();
									String s = GetJson.readStream(inputStream);
									Message msg = new Message();
									msg.obj = s;
									handler.sendMessage(msg);
								} else {
									closeLoading();
								}
							} catch (Exception e) {
								e.printStackTrace();
								closeLoading();
							}
						}
					}).start();
				}
            }
        });
        cz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// Reset clears the text filters and sets the spinners back to their first item.
				// The checkbox is left as it is.
				zjhm.setText("");
				nrbh.setText("");
				sjhm.setText("");
				spinner.setSelection(0,true);
				qjspinner.setSelection(0,true);
				hjzt.setSelection(0,true);
				fssj.setSelection(0,true);
				// Wiping "smydh" keeps onResume from refilling the waybill field with an old scan.
				SharedPreferences.Editor editors=getSharedPreferences("smydh", 0).edit();
				editors.clear();
				editors.commit();
				ydhs.setText("");
            }
        });
		gb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				xs.setVisibility(View.GONE);
			}
		});
        // This header toggles the search panel, while gb only closes it.
        ser=(LinearLayout) findViewById(R.id.open_query);
        ser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xs.getVisibility() == View.VISIBLE) {
                    xs.setVisibility(View.GONE);
                }else {
                	xs.setVisibility(View.VISIBLE);
                }
            }
        });
        // 展开 only opens the panel. No branch below matches it, so the list stays empty until the
        // user searches.
        if(name.equals("展开")){
        	xs.setVisibility(View.VISIBLE);
        }
            // Initial load chosen by mode. 今天 and 正常 go to handler1s, which appends to the shared
            // list and restores the scroll position. 成功, 未知, 失败 and 回复 go to handler, which builds
            // a fresh list. None of these shows a loading dialog, and a non-200 reply or an
            // exception is only logged.
            if(name.equals("今天")){
                final SharedPreferences sh=getSharedPreferences("user", 0);
                String names = sh.getString("names", "");
                final String PATHS="http://www.notice-api.example/api/jl/tzjl?tel="+names+"&tzsj="+name;
                url = PATHS;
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
                                String s = GetJson.readStream(inputStream);
                                Message msg = new Message();
                                msg.obj = s;
                                handler1s.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }else if(name.equals("成功")){
                final SharedPreferences sh=getSharedPreferences("user", 0);
				String names = sh.getString("names", "");
                // 成功, 未知 and 失败 each send a fixed pair of state filters, always for today.
                final String PATH="http://www.notice-api.example/api/jl/tzjl?tel="+names+"&dxzt=已收到&dhzt=已接通&tzsj=今天";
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
                                String s = GetJson.readStream(inputStream);
                                Message msg = new Message();
                                msg.obj = s;
                                handler.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }else if(name.equals("未知")){
                final SharedPreferences sh=getSharedPreferences("user", 0);
                String names = sh.getString("names", "");
                final String PATHs="http://www.notice-api.example/api/jl/tzjl?tel="+names+"&dxzt=未知&dhzt=未知&tzsj=今天";
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            URL url = new URL(PATHs);
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            conn.setRequestMethod("GET");
                            conn.setConnectTimeout(5000);
                            int code = conn.getResponseCode();
                            if (code == 200) {
                                InputStream inputStream = conn.getInputStream();
                                String s = GetJson.readStream(inputStream);
                                Message msg = new Message();
                                msg.obj = s;
                                handler.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }else if(name.equals("失败")){
                final SharedPreferences sh=getSharedPreferences("user", 0);
                String names = sh.getString("names", "");
                final String PATHs="http://www.notice-api.example/api/jl/tzjl?tel="+names+"&dxzt=失败&dhzt=未接通&tzsj=今天";
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            URL url = new URL(PATHs);
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            conn.setRequestMethod("GET");
                            conn.setConnectTimeout(5000);
                            int code = conn.getResponseCode();
                            if (code == 200) {
                                InputStream inputStream = conn.getInputStream();
                                String s = GetJson.readStream(inputStream);
                                Message msg = new Message();
                                msg.obj = s;
                                handler.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }else if(name.equals("回复")){
                final SharedPreferences sh=getSharedPreferences("user", 0);
                String names = sh.getString("names", "");
                // 回复 asks for today's records with hf=3 and does not set url.
                final String PATHS="http://www.notice-api.example/api/jl/tzjl?tel="+names+"&tzsj=今天&hf=3";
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
                                String s = GetJson.readStream(inputStream);
                                Message msg = new Message();
                                msg.obj = s;
                                handler.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
			// 正常 uses the saved time label. For example, a saved "三天内" sends tzsj=三天内, and an
			// empty value sends 今天. url is set so that a later refresh repeats this query.
			if(name.equals("正常")){
                SharedPreferences sh=getSharedPreferences("user", 0);
                String names = sh.getString("names", "");
				if(sjst.equals("")){
					url = "http://www.notice-api.example/api/jl/tzjl?tel="+names+"&tzsj=今天";
					final String PATHS="http://www.notice-api.example/api/jl/tzjl?tel="+names+"&tzsj=今天";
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
									String s = GetJson.readStream(inputStream);
									Message msg = new Message();
									msg.obj = s;
									handler1s.sendMessage(msg);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}).start();
				}else {
					url = "http://www.notice-api.example/api/jl/tzjl?tel="+names+"&tzsj="+sjst;
					final String PATHS="http://www.notice-api.example/api/jl/tzjl?tel="+names+"&tzsj="+sjst;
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
									String s = GetJson.readStream(inputStream);
									Message msg = new Message();
									msg.obj = s;
									handler1s.sendMessage(msg);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}).start();
				}
            }
        }
  //搜索
	Handler handler=new Handler(){
		// Renders the reply to a search or to the 成功/未知/失败/回复 initial load into a new list.
		@Override
		public void handleMessage(Message msg) {
			// Appending "" turns a null obj into the text "null", which then fails to parse and
			// lands in the catch.
			String setDeviceinfoJsonStr = msg.obj + "";
            // The toast appears only when the caller-number filter is filled and the reply is
            // exactly "[]". Parsing still runs and the count shows 0.
            if(!zjhm.getText().toString().equals("")){
                if(setDeviceinfoJsonStr.equals("[]")){
                    Toast.makeText(Notice.this, "您未使用此主叫号码呼叫！", Toast.LENGTH_LONG).show();
                }
            }
            try {
                JSONArray jsonArr = new JSONArray(setDeviceinfoJsonStr);
                // A local list, built fresh on each call, so these results replace whatever was
                // shown rather than adding to the list field.
                ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
                // The count is set before the rows are read. A record missing any key makes
                // getString throw, which skips the adapter, the dialog close and the panel hide
                // below.
                sl.setText("共"+jsonArr.length()+"条数据");
                for (int i = 0; i < jsonArr.length(); i++) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    //利用JSONObject解析JSON字符串
                    JSONObject obj = jsonArr.getJSONObject(i);
                    map.put("id", obj.getString("receipt_id"));//id
                    map.put("title", obj.getString("receipt_sjrtel"));//收件人号码
                    map.put("nr", obj.getString("receipt_info"));//内容
                    // This handler fills "sj" from tj_time, whereas handler1s and handler1ss use
                    // fs_time.
                    map.put("sj", obj.getString("tj_time"));//时间
                    map.put("wzzt", obj.getString("receipt_state"));//文字状态
                    map.put("yyzt", obj.getString("receipt_yystate"));//语音状态
                    map.put("zjhm", obj.getString("receipt_zjhm"));//主叫号码
                    map.put("sfqj", obj.getString("receipt_sfqj"));//是否取件
                    map.put("bh", obj.getString("receipt_bh"));//编号
                    map.put("lx", obj.getString("receipt_class"));//类型
                    map.put("hfzt", obj.getString("receipt_sfhf"));//回复状态
                    map.put("hfnr", obj.getString("huifu_sxnr"));//回复内容
                    map.put("sbimg", obj.getString("tpsb_img"));
                    map.put("sbydh", obj.getString("ydh"));//运单号
                    list.add(map);
                }
                adapternr=new NoticeGridDataAdapter(Notice.this,list);
                nr.setAdapter(adapternr);
                // The adapter's button callback takes the record id from the "id" key of the "id"
                // preferences, not from the clicked view. The reply goes to handler1.
                adapternr.setmItemOnClickListener(new NoticeGridDataAdapter.ItemOnClickListener() {
                    @Override
                    public void itemOnClickListener(View v) {
                   		SharedPreferences sh=getSharedPreferences("id", 0);
						String ids=sh.getString("id","");
						final String PATH="http://www.notice-api.example/api/jl/qjzt?id="+ids;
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
                                        String s = GetJson.readStream(inputStream);
                                        Message msg = new Message();
                                        msg.obj = s;
                                        handler1.sendMessage(msg);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                });
                nr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The cast relies on the adapter returning the row's HashMap from getItem.
                        // The recipient number stored under "title" is passed to Respond as "tel".
                        HashMap<String, Object> hashMap = (HashMap<String, Object>)nr.getItemAtPosition(position);
                        Intent intent=new Intent();
                        String tel = (String)hashMap.get("title");
                        intent.putExtra("tel",tel);
                        intent.setClass(Notice.this, Respond.class);
                        startActivity(intent);
                    }
                });
				// Reached only when every record parsed. Hiding the panel brings the list into
				// view.
				WeiboDialogUtils.closeDialog(mWeiboDialog);
				xs.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
		}
	};
    Handler handler1s=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            String setDeviceinfoJsonStr = msg.obj + "";
            try {
                JSONArray jsonArr = new JSONArray(setDeviceinfoJsonStr);
                sl.setText("共"+jsonArr.length()+"条数据");
                for (int i = 0; i < jsonArr.length(); i++) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    //利用JSONObject解析JSON字符串
                    JSONObject obj = jsonArr.getJSONObject(i);
                    map.put("id", obj.getString("receipt_id"));//id
                    map.put("title", obj.getString("receipt_sjrtel"));//收件人号码
                    map.put("nr", obj.getString("receipt_info"));//内容
                    map.put("sj", obj.getString("fs_time"));//时间
                    map.put("wzzt", obj.getString("receipt_state"));//文字状态
                    map.put("yyzt", obj.getString("receipt_yystate"));//语音状态
                    map.put("zjhm", obj.getString("receipt_zjhm"));//主叫号码
                    map.put("sfqj", obj.getString("receipt_sfqj"));//是否取件
                    map.put("bh", obj.getString("receipt_bh"));//编号
                    map.put("lx", obj.getString("receipt_class"));//类型
                    map.put("hfzt", obj.getString("receipt_sfhf"));//回复状态
                    map.put("hfnr", obj.getString("huifu_sxnr"));//回复内容
                    map.put("sbimg", obj.getString("tpsb_img"));
                    map.put("sbydh", obj.getString("ydh"));//运单号
                    list.add(map);
                }
                adapternr=new NoticeGridDataAdapter(Notice.this,list);
                nr.setAdapter(adapternr);
				// scrollState 0 is the idle state. Once scrolling stops, the first visible row is
				// saved so the next rebuild can return to it.
				nr.setOnScrollListener(new AbsListView.OnScrollListener() {
					@Override
					public void onScrollStateChanged(AbsListView view, int scrollState) {
						if(scrollState==0){
							position = nr.getFirstVisiblePosition();
						}
					}

					@Override
					public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					}
				});
                adapternr.setmItemOnClickListener(new NoticeGridDataAdapter.ItemOnClickListener() {
                    @Override
                    public void itemOnClickListener(View v) {
                        SharedPreferences sh=getSharedPreferences("id", 0);
                        String ids=sh.getString("id","");
                        final String PATH="http://www.notice-api.example/api/jl/qjzt?id="+ids;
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
                                        String s = GetJson.readStream(inputStream);
                                        Message msg = new Message();
                                        msg.obj = s;
                                        handler1.sendMessage(msg);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                });
                nr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        HashMap<String, Object> hashMap = (HashMap<String, Object>)nr.getItemAtPosition(position);
                        Intent intent=new Intent();
                        String tel = (String)hashMap.get("title");
                        intent.putExtra("tel",tel);
                        intent.setClass(Notice.this, Respond.class);
                        startActivity(intent);
                    }
                });
                WeiboDialogUtils.closeDialog(mWeiboDialog);
				xs.setVisibility(View.GONE);
				// Restores the saved row after the new adapter is set. On a first load position is
				// 0, so the list starts at the top.
				nr.setSelection(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
	/**
	 * Shared by the scroll listeners of handler1s and handler1ss, so a refresh reopens at the row
	 * the user last stopped on.
	 */
	private int position;
	Handler handler1ss= new Handler(){
		@Override
		public void handleMessage(Message msg) {
			String setDeviceinfoJsonStr = msg.obj + "";
			try {
				JSONArray jsonArr = new JSONArray(setDeviceinfoJsonStr);
				sl.setText("共"+jsonArr.length()+"条数据");
				for (int i = 0; i < jsonArr.length(); i++) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					//利用JSONObject解析JSON字符串
					JSONObject obj = jsonArr.getJSONObject(i);
					map.put("id", obj.getString("receipt_id"));//id
					map.put("title", obj.getString("receipt_sjrtel"));//收件人号码
					map.put("nr", obj.getString("receipt_info"));//内容
					map.put("sj", obj.getString("fs_time"));//时间
					map.put("wzzt", obj.getString("receipt_state"));//文字状态
					map.put("yyzt", obj.getString("receipt_yystate"));//语音状态
					map.put("zjhm", obj.getString("receipt_zjhm"));//主叫号码
					map.put("sfqj", obj.getString("receipt_sfqj"));//是否取件
					map.put("bh", obj.getString("receipt_bh"));//编号
					map.put("lx", obj.getString("receipt_class"));//类型
					map.put("hfzt", obj.getString("receipt_sfhf"));//回复状态
					map.put("hfnr", obj.getString("huifu_sxnr"));//回复内容
					map.put("sbimg", obj.getString("tpsb_img"));
					map.put("sbydh", obj.getString("ydh"));//运单号
					list.add(map);
				}
				adapternr=new NoticeGridDataAdapter(Notice.this,list);
				nr.setAdapter(adapternr);
				nr.setOnScrollListener(new AbsListView.OnScrollListener() {
					@Override
					public void onScrollStateChanged(AbsListView view, int scrollState) {
						if(scrollState==0){
							position = nr.getFirstVisiblePosition();
						}
					}

					@Override
					public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					}
				});
				adapternr.setmItemOnClickListener(new NoticeGridDataAdapter.ItemOnClickListener() {
					@Override
					public void itemOnClickListener(View v) {
						SharedPreferences sh=getSharedPreferences("id", 0);
						String ids=sh.getString("id","");
						final String PATH="http://www.notice-api.example/api/jl/qjzt?id="+ids;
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
										String s = GetJson.readStream(inputStream);
										Message msg = new Message();
										msg.obj = s;
										handler1.sendMessage(msg);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}).start();
					}
				});
				nr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						HashMap<String, Object> hashMap = (HashMap<String, Object>)nr.getItemAtPosition(position);
						Intent intent=new Intent();
						String tel = (String)hashMap.get("title");
						intent.putExtra("tel",tel);
						intent.setClass(Notice.this, Respond.class);
						startActivity(intent);
					}
				});
				WeiboDialogUtils.closeDialog(mWeiboDialog);
				xs.setVisibility(View.GONE);
				nr.setSelection(position);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    };
    /**
     * Accumulates rows for handler1s and handler1ss. It is emptied only when handler1 gets a 1001
     * state.
     */
    private ArrayList<HashMap<String, Object>> list=new ArrayList<HashMap<String, Object>>();
    private NoticeGridDataAdapter adapternr;
	Handler handler1=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            String setDeviceinfoJsonStr = msg.obj + "";
            try {
                JSONArray jsonArray = new JSONArray(setDeviceinfoJsonStr);
                JSONObject obj = jsonArray.getJSONObject(0);
                String state = obj.getString("state");
                // Only "1001" triggers a refresh. Any other state leaves the list unchanged and
                // shows nothing.
                if (state.equals("1001")) {
                    // Cleared before the request so that handler1ss does not append the refreshed
                    // rows after the old ones.
                    list.clear();
                    SharedPreferences sh=getSharedPreferences("user", 0);
                    String names = sh.getString("names", "");
					final SharedPreferences shs=getSharedPreferences("tzsj", 0);
					// Unlike the initial load, an empty saved label is sent empty here rather than
					// as 今天.
					final String sjxz=shs.getString("tzsj","");
					// The fixed-filter modes rebuild their query with the saved time range. For
					// example, name 失败 with a saved 一周内 sends dxzt=失败&dhzt=未接通&tzsj=一周内.
					if(name.equals("成功")){
                        final String PATH = "http://www.notice-api.example/api/jl/tzjl?tel="+names+"&dxzt=已收到&dhzt=已接通&tzsj="+sjxz;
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
                                        String s = GetJson.readStream(inputStream);
                                        Message msg = new Message();
                                        msg.obj = s;
                                        handler1ss.sendMessage(msg);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }else if(name.equals("未知")){
                        final String PATHs = "http://www.notice-api.example/api/jl/tzjl?tel="+names+"&dxzt=未知&dhzt=未知&tzsj="+sjxz;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    URL url = new URL(PATHs);
                                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                    conn.setRequestMethod("GET");
                                    conn.setConnectTimeout(5000);
                                    int code = conn.getResponseCode();
                                    if (code == 200) {
                                        InputStream inputStream = conn.getInputStream();
                                        String s = GetJson.readStream(inputStream);
                                        Message msg = new Message();
                                        msg.obj = s;
                                        handler1ss.sendMessage(msg);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }else if(name.equals("失败")){
                        final String PATHZ="http://www.notice-api.example/api/jl/tzjl?tel="+names+"&dxzt=失败&dhzt=未接通&tzsj="+sjxz;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    URL url = new URL(PATHZ);
                                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                    conn.setRequestMethod("GET");
                                    conn.setConnectTimeout(5000);
                                    int code = conn.getResponseCode();
                                    if (code == 200) {
                                        InputStream inputStream = conn.getInputStream();
                                        String s = GetJson.readStream(inputStream);
                                        Message msg = new Message();
                                        msg.obj = s;
                                        handler1ss.sendMessage(msg);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }else{
						// Every other mode repeats the last query kept in url, set by a search or
						// by the 今天/正常 load.
						final String PATH = url;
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
                                        String s = GetJson.readStream(inputStream);
                                        Message msg = new Message();
                                        msg.obj = s;
                                        handler1ss.sendMessage(msg);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Copies the chosen message-state label into dxz for the next search.
     */
    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position,
                                   long id) {
             /* Spinner项发生变化时的事件处理反应 */
            dxz=dxzt[position];
        }
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }
    /**
     * Copies the chosen pickup-state label into qjz.
     */
    class Spinnerqj implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position,
                                   long id) {
             /* 事件处理 */
            qjz=qjzt[position];
        }
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }
    /**
     * Copies the chosen call-state label into dhz.
     */
    class Spinnerhj implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position,
                                   long id) {
             /* 事件处理 */
            dhz=dhzt[position];
        }
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }
	/**
	 * Saves the time range, and onCreate and the search read it back. An ArrayAdapter item id
	 * equals its position, so "tzsj1" holds the index as text; for example, picking 二周内 stores "3"
	 * and "二周内".
	 */
	class Spinnertzsj implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int position,
								   long id) {
             /* 事件处理 */
			SharedPreferences.Editor editor=getSharedPreferences("tzsj", 0).edit();
			editor.putString("tzsj1",""+id);
			editor.putString("tzsj",tzsj[position]);
			editor.commit();
		}
		@Override
		public void onNothingSelected(AdapterView<?> adapterView) {
		}
	}
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sh=getSharedPreferences("smydh", 0);
        String vy=sh.getString("ydhvalue","");
        ydhs.setText(vy);
        // Puts the cursor after the inserted waybill number.
        ydhs.setSelection(vy.length());
        // Opens the search panel whenever a scanned value is present, so the user sees it before
        // searching.
        if(!ydhs.getText().toString().equals("")){
            xs.setVisibility(View.VISIBLE);
        }
    }
	   @Override
	   public void onPause() {
	        super.onPause();
	        SharedPreferences.Editor editor=getSharedPreferences("smydh", 0).edit();
	        editor.clear();
	        editor.commit();
	    }
	    /**
	     * Called from worker threads, so the dialog is dismissed through handler, which runs the
	     * Runnable on the main thread.
	     */
	    private void closeLoading() {
	        handler.post(new Runnable() {
	            @Override
	            public void run() {
	                WeiboDialogUtils.closeDialog(mWeiboDialog);
	            }
	        });
	    }
	    /**
	     * Request code 1 is the only code onActivityResult acts on.
	     */
	    private void gotoScan() {
	        Intent intent = new Intent(Notice.this, CaptureActivity.class);
	        intent.putExtra("title","请对准条码扫描");
	        startActivityForResult(intent, 1);
	    }
	    @Override
	    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	        super.onActivityResult(requestCode, resultCode, intent);
	        // Other request codes and a cancelled scan change nothing, so the field keeps its
	        // previous value.
	        if (requestCode == 1 ) {
	            if (resultCode == RESULT_OK ) {
	                String content = intent.getStringExtra("result");
	                // The scanned text is saved to "smydh" rather than set on the view, and
	                // onResume then moves it into the waybill field.
	                SharedPreferences.Editor editor=getSharedPreferences("smydh", 0).edit();
	                editor.putString("ydhvalue", content);
	                editor.commit();
	            } 
	        }
	    }
}
