/*
 * Shows a pickup list for the user number stored under names in the user preferences. The list
 * comes from the qjgl query, which runs on a worker thread, and handler renders it on the main
 * thread. Tapping a row sends the qjglxq query, and handler1 shows that recipient's notification
 * history in a dialog. Tapping a dialog row sends qjzt; when handlerss sees state 1001 it repeats
 * the last list query held in url. A collapsible search panel builds a filtered qjgl query from
 * the text fields, the spinner labels and the hsw checkbox. Scanned codes travel from
 * onActivityResult through the smydh preferences into the ydhs field in onResume, and the chosen
 * time window and checkbox state persist in the tzsjs preferences.
 */
package com.example.zhangdong.nydh;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
 * Fields hold the views, the filter values copied out of the spinners, the last list query sent
 * and the scroll position that must survive each list rebuild.
 */
public class Pickup extends AppCompatActivity {
    private Button fh;
    private EditText nrbh, phone, ydhs;
    private String name;
    private ListView nr;
    private CheckBox hsw;
    private String xz;
    private Spinner fssj;
    private TextView cz,sm;
    private TextView ss;
    private ScrollView xs;
    private ImageView sys;
    private Spinner spinner, qjspinner, hjzt;// 短信状态 取件状态 电话状态
    private String dxz;// 定义选择短信值
    /**
     * Label chosen in qjspinner, sent as the qjzt parameter of the search query.
     */
    private String qjz;
    /**
     * Label chosen in hjzt, sent as the dhzt parameter of the search query.
     */
    private String dhz;
    /**
     * Time window used by the search query: the saved tzsjs label, or 今天 when nothing is saved.
     */
    private String sjzs;
    private ArrayAdapter<String> adapter;
    private Dialog mWeiboDialog;
    /**
     * Last list query sent, either from onCreate or from the search button; handlerss sends it
     * again so a refresh keeps the same filters.
     */
    private String url;
    private PickupGridDataAdapter adapternr;
    private LinearLayout gb,serch;
    private TextView sl;
    /**
     * The listeners copy the chosen label itself, not its index, into dxz, qjz and dhz, so index 0
     * sends 请选择 unchanged.
     */
    private static final String[] dxzt = {"请选择", "发送中","已收到", "已发送" , "失败", "作废"};
    private static final String[] qjzt = {"请选择", "已取件", "未取件"};
    private static final String[] dhzt = {"请选择", "已接通", "未接通", "呼叫中", "作废"};
    /**
     * The label is sent as tzsj, and its index is saved so that the same window is preselected on
     * the next launch.
     */
    private static final String[] tzsj = {"今天","三天内", "一周内","二周内", "30天内", "60天内"};
    /**
     * Recipient number of the last tapped row, read by handler1 for the dialog title.
     */
    private String phones;
    /**
     * First visible row, recorded when scrolling stops and reapplied after each rebuild so a
     * refresh keeps the user's place.
     */
    private int position;
    /**
     * Created on the main thread during construction, so handleMessage runs there and may touch
     * views; every list query ends here with the raw response text.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(final Message msg) {

            // Concatenating with an empty string turns a null obj into the text null, which
            // JSONArray rejects, and the catch below absorbs that.
            String val = "" + msg.obj;
            try {
                final JSONArray array = new JSONArray(val);
                ArrayList<HashMap<String, Object>> listss = new ArrayList<HashMap<String, Object>>();
                // Set from the array length before any row is parsed; for example, 12 objects show
                // 共12条数据.
                sl.setText("共" + array.length() + "条数据");
                for (int i = 0; i < array.length(); i++) {

                    // Each row becomes a map with short keys that the adapter and the item click
                    // handler read; getString throws on a missing field, which abandons the whole
                    // rebuild in the catch.
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    JSONObject obj = array.getJSONObject(i);
                    map.put("id", obj.getString("receipt_id"));
                    map.put("title", obj.getString("receipt_sjrtel"));
                    map.put("nr", obj.getString("receipt_info"));
                    map.put("sj", obj.getString("receipt_qjsj"));
                    map.put("wzzt", obj.getString("receipt_state"));
                    map.put("yyzt", obj.getString("receipt_yystate"));
                    map.put("zjhm", obj.getString("receipt_zjhm"));
                    map.put("sfqj", obj.getString("receipt_sfqj"));
                    map.put("zt", obj.getString("receipt_class"));
                    map.put("sl", obj.getString("cs"));
                    map.put("bh", obj.getString("receipt_bh"));
                    map.put("sbimg", obj.getString("tpsb_img"));
                    map.put("sbydh", obj.getString("ydh"));
                    listss.add(map);
                }
                // An empty array still reaches this point with zero rows, so the toast appears and
                // the list gets an empty adapter.
                if (val.equals("[]"))
                    Toast.makeText(Pickup.this, "暂无数据", Toast.LENGTH_LONG).show();
                // A new adapter is built on every response; the old one is not updated.
                adapternr = new PickupGridDataAdapter(Pickup.this, listss);
                // Row-button callback: sends qjzt with the id saved under idds in the idds
                // preferences, not an id taken from the tapped row, and routes the answer to
                // handlerss.
                adapternr.setmItemOnClickListener(new PickupGridDataAdapter.ItemOnClickListener() {
                    @Override
                    public void itemOnClickListener(View v) {
                        SharedPreferences sps = getSharedPreferences("idds", MODE_PRIVATE);
                        String spss = sps.getString("idds", "");
                        String PATH = "http://www.express.example/api/jl/qjzt?id=" + spss;
                        // Network calls run off the main thread, where Android forbids them; the
                        // result comes back through a Handler.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    URL url = new URL(PATH);
                                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                    conn.setRequestMethod("GET");
                                    conn.setConnectTimeout(5000);
                                    if (conn.getResponseCode() == 200) {
                                        InputStream is = conn.getInputStream();
                                        String result = GetJson.readStream(is);
                                        Message msg = new Message();
                                        msg.obj = result;
                                        handlerss.sendMessage(msg);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                });
                // Dismisses the loading dialog opened by the search button once a successful
                // response has been parsed.
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                nr.setAdapter(adapternr);
                // Listeners are attached again on every rebuild, replacing the previous ones on
                // the same nr view.
                nr.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        if (scrollState == SCROLL_STATE_IDLE) {
                            // Recorded only when scrolling settles, so the saved row is where the
                            // user stopped.
                            position = nr.getFirstVisiblePosition();
                        }
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                    }
                });
                nr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The detail query combines the logged-in number, the tapped row's
                        // recipient number and the current fssj label as tzsj.
                        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
                        String sps = sp.getString("names", "");
                        // Rows are the maps built above, so title holds receipt_sjrtel.
                        HashMap<String, Object> mapss = (HashMap<String, Object>) nr.getItemAtPosition(i);
                        // Kept for handler1, which puts it in the dialog title once the detail
                        // response arrives.
                        phones = (String) mapss.get("title");
                        String PATH1 = "http://www.express.example/api/jl/qjglxq?tel=" + sps + "&sjrtel=" + (String) mapss.get("title") + "&tzsj=" + fssj.getSelectedItem().toString();
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    URL url = new URL(PATH1);
                                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                    conn.setRequestMethod("GET");
                                    conn.setConnectTimeout(5000);
                                    if (conn.getResponseCode() == 200) {
                                        InputStream is = conn.getInputStream();
                                        String result = GetJson.readStream(is);
                                        Message msg = new Message();
                                        msg.obj = result;
                                        handler1.sendMessage(msg);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();

                    }
                });
                // Restores the saved first visible row; before any scroll, position is 0, the top.
                nr.setSelection(position);


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        ;

    };

    /**
     * @param savedInstanceState Initialize the Activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.receipt_activity);
        Intent intent = getIntent();
        name = intent.getStringExtra("tiaojian");
        hsw = (CheckBox) findViewById(R.id.q_selectType);
        cz = (TextView) findViewById(R.id.clear_btn);
        sm = (TextView) findViewById(R.id.sm);
        xs = (ScrollView) findViewById(R.id.ser);
        sl = (TextView) findViewById(R.id.gsl);
        ss = (TextView) findViewById(R.id.search_btn);
        ydhs = (EditText) findViewById(R.id.ydh);
        nrbh = (EditText) findViewById(R.id.phone_edit);
        phone = (EditText) findViewById(R.id.phone_edit1);
        nr = (ListView) findViewById(R.id.pull_refresh_list1);
        sys = (ImageView) findViewById(R.id.speech_btn);
        fssj = (Spinner) findViewById(R.id.spinner4);
        // The number under names is the tel parameter of every list and detail query; an empty
        // string is sent when none is saved.
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        String sps = sp.getString("names", "");

        // tzsjs holds the last chosen time window label and tzsj1s holds its index as text;
        // Spinnertzsj writes both.
        String saveUser = getSharedPreferences("tzsjs", MODE_PRIVATE).getString("tzsjs",
                "");
        String days = getSharedPreferences("tzsjs", MODE_PRIVATE).getString("tzsj1s",
                "");
        sys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoScan();
            }
        });

        // With no saved window, the first load asks for 今天; otherwise it uses the saved label,
        // e.g. 一周内, matching the fssj item preselected below. The query is also kept in url for
        // later refreshes.
        if (saveUser.equals("")) {
            url = "http://www.express.example/api/jl/qjgl?tel=" + sps + "&tzsj=今天";
            final String PATH = "http://www.express.example/api/jl/qjgl?tel=" + sps + "&tzsj=今天";
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        URL url = new URL(PATH);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestMethod("GET");
                        conn.setConnectTimeout(5000);
                        if (conn.getResponseCode() == 200) {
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
        } else {
            url = "http://www.express.example/api/jl/qjgl?tel=" + sps + "&tzsj=" + saveUser;
            final String PATH = "http://www.express.example/api/jl/qjgl?tel=" + sps + "&tzsj=" + saveUser;
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        URL url = new URL(PATH);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestMethod("GET");
                        conn.setConnectTimeout(5000);
                        if (conn.getResponseCode() == 200) {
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
        sm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoScan();
            }
        });

        fh = (Button) findViewById(R.id.b);
        // The back button only finishes the activity.
        fh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                finish();
            }
        });

        xs = (ScrollView) findViewById(R.id.ser);
        /* 短信状态 */
        spinner = (Spinner) findViewById(R.id.spinners1);
        // 将可选内容与ArrayAdapter连接起来
        adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, dxzt);
        spinner.setAdapter(adapter);
        // Each status spinner copies its chosen label into its own field, and the search button
        // reads those fields rather than the spinners.
        spinner.setOnItemSelectedListener(new SpinnerSelectedListener());


        /* 取件状态 */
        qjspinner = (Spinner) findViewById(R.id.spinner2);
        // 将可选内容与ArrayAdapter连接起来
        adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, qjzt);
        qjspinner.setAdapter(adapter);
        qjspinner.setOnItemSelectedListener(new Spinnerqj());
        /* 电话状态 */
        hjzt = (Spinner) findViewById(R.id.spinner3);
        // 将可选内容与ArrayAdapter连接起来
        adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, dhzt);
        hjzt.setAdapter(adapter);
        hjzt.setOnItemSelectedListener(new Spinnerhj());

         /* 通知时间 */
        // 将可选内容与ArrayAdapter连接起来
        final ArrayAdapter<String> adapterz = adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, tzsj);
        fssj.setAdapter(adapterz);
        // Restores the saved index; e.g. a tzsj1s value of 2 preselects 一周内. parseInt throws if
        // the stored text is not a number.
        if (days.equals("")) {
            fssj.setSelection(0, true); // 默认选中项
        } else {
            int da = Integer.parseInt(days);
            fssj.setSelection(da, true); // 默认选中项
        }
        // Later choices write both the index and the label to tzsjs, for the next launch and the
        // next search.
        fssj.setOnItemSelectedListener(new Spinnertzsj());
        gb = (LinearLayout) findViewById(R.id.gbss);
        gb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the search panel.
                xs.setVisibility(View.GONE);
            }
        });
        serch = (LinearLayout) findViewById(R.id.open_query);
        serch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the search panel between shown and hidden.
                if (xs.getVisibility() == View.VISIBLE) {
                    xs.setVisibility(View.GONE);
                } else {
                    xs.setVisibility(View.VISIBLE);
                }
            }
        });
        hsw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // The checkbox maps to the hsw query value tr or fl and is saved so the next
                // launch restores it.
                if (isChecked) {
                    xz = "tr";
                } else {
                    xz = "fl";
                }
                SharedPreferences.Editor spss = getSharedPreferences("tzsjs", MODE_PRIVATE).edit();
                spss.putBoolean("hsw", isChecked);
                spss.commit();
            }
        });
        // Set after the listener is attached, so a saved true state runs the listener and sets xz
        // to tr; when the saved state equals the layout state, setChecked does not call the
        // listener.
        hsw.setChecked(getSharedPreferences("tzsjs", MODE_PRIVATE).getBoolean("hsw", false));
        cz.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Resets every filter; when resetting fssj to index 0 changes the selection, it
                // goes through Spinnertzsj, so the saved window becomes 今天.
                nrbh.setText("");
                phone.setText("");
                spinner.setSelection(0, true);
                qjspinner.setSelection(0, true);
                hjzt.setSelection(0, true);
                fssj.setSelection(0, true);
                // Also drops any pending scan, so onResume does not refill ydhs with it.
                SharedPreferences.Editor sp = getSharedPreferences("smydh", MODE_PRIVATE).edit();
                sp.clear();
                sp.commit();
                ydhs.setText("");
            }
        });
        ss.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hides the panel and opens the loading dialog before the request; handler closes
                // the dialog on success, and closeLoading closes it on failure.
                xs.setVisibility(View.GONE);
                mWeiboDialog = WeiboDialogUtils.createLoadingDialog(Pickup.this, "加载中...");
                String saveUser = getSharedPreferences("tzsjs", MODE_PRIVATE).getString("tzsjs", "");
                SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
                String sps = sp.getString("names", "");
                // The window is read from preferences, not from fssj; the two agree because
                // Spinnertzsj saves every choice.
                if (saveUser.equals("")) {
                    sjzs = "今天";
                } else {
                    sjzs = saveUser;
                }
                // Kept in url so handlerss can later repeat this exact filtered query.
                url = "http://www.express.example/api/jl/qjgl?tel=" + sps + "&nrbh=" + nrbh.getText().toString()
                        + "&sjhm=" + phone.getText().toString() + "&dxzt=" + dxz
                        + "&qjzt=" + qjz + "&dhzt=" + dhz + "&hsw=" + xz
                        + "&tzsj=" + sjzs + "&ydh=" + ydhs.getText().toString();
                final String PATH = "http://www.express.example/api/jl/qjgl?tel=" + sps + "&nrbh=" + nrbh.getText().toString()
                        + "&sjhm=" + phone.getText().toString() + "&dxzt=" + dxz
                        + "&qjzt=" + qjz + "&dhzt=" + dhz + "&hsw=" + xz
                        + "&tzsj=" + sjzs + "&ydh=" + ydhs.getText().toString();
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            URL url = new URL(PATH);
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            conn.setRequestMethod("GET");
                            conn.setConnectTimeout(5000);
                            if (conn.getResponseCode() == 200) {
                                InputStream is = conn.getInputStream();
                                String result = GetJson.readStream(is);
                                Message msg = new Message();
                                msg.obj = result;
                                handler.sendMessage(msg);
                            } else {
                                // A non-200 response never reaches handler, so the dialog is
                                // closed here instead.
                                closeLoading();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // An exception also skips handler, so the dialog is closed here as
                            // well.
                            closeLoading();
                        }
                    }
                }).start();
            }
        });

    }

    /**
     * 重写onResume方法
     *
     * @see Activity#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        // When returning from the scanner, onActivityResult runs before onResume, so a fresh scan
        // is already in smydh; scanning a code fills ydhs with it and opens the search panel.
        String saveUser = getSharedPreferences("smydh", MODE_PRIVATE).getString("ydhvalue", "");
        ydhs.setText(saveUser);
        // Places the cursor after the restored text.
        ydhs.setSelection(saveUser.length());
        if (!ydhs.getText().toString().equals("")) {
            xs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 重写onPause方法
     *
     * @see Activity#onPause()
     */
    @Override
    public void onPause() {
        super.onPause();
        // Clears the scan, so it fills ydhs only on the resume right after scanning; returning
        // later shows whatever the field already holds.
        SharedPreferences.Editor sp = getSharedPreferences("smydh", MODE_PRIVATE).edit();
        sp.clear();
        sp.commit();
    }

    /**
     * 跳转到扫描界面
     */
    private void gotoScan() {
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.putExtra("title", "请对准条码扫描");
        // Request code 1 is the one onActivityResult checks.
        startActivityForResult(intent, 1);
    }

    private void closeLoading() {
        // Posting to handler runs the dismissal on the main thread, because closeLoading is called
        // from worker threads.
        handler.post(new Runnable() {
            @Override
            public void run() {
                WeiboDialogUtils.closeDialog(mWeiboDialog);
            }
        });
    }

    /**
     * 扫码的回调
     *
     * @see Activity#onActivityResult(int, int, Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled scans and other request codes; only the result extra is kept, written
        // to smydh for onResume to pick up.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            SharedPreferences.Editor sp = getSharedPreferences("smydh", MODE_PRIVATE).edit();
            sp.putString("ydhvalue", result);
            sp.commit();
        }
    }

    // 短信状态
    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            // position indexes dxzt directly because this spinner's adapter was built from the
            // same array.
            dxz = dxzt[position];
        }

        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }

    // 取件状态
    class Spinnerqj implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            // Same mapping from position to label, using qjzt.
            qjz = qjzt[position];
        }

        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }

    // 电话状态
    class Spinnerhj implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            // Same mapping from position to label, using dhzt.
            dhz = dhzt[position];
        }

        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }

    // 通知时间：保存所选下标和文字
    class Spinnertzsj implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            SharedPreferences.Editor sp = getSharedPreferences("tzsjs", MODE_PRIVATE).edit();
            // For an ArrayAdapter the item id equals the position, so tzsj1s holds the index as
            // text, e.g. 3 for 二周内, which onCreate parses back for the preselection.
            sp.putString("tzsj1s", "" + id);
            sp.putString("tzsjs", tzsj[position]);
            sp.commit();

        }

        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }
    /**
     * Receives the qjzt response; the first object's state decides whether to refresh. An empty
     * array makes getJSONObject(0) throw, and nothing further happens.
     */
    Handler handlerss = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            String val = "" + msg.obj;
            try {
                final JSONArray array=new JSONArray(val);
                JSONObject jsonObject=array.getJSONObject(0);
                String  status=jsonObject.getString("state");
                // Only state 1001 triggers the refresh. It sends the query held in url again, and
                // handler rebuilds the list and restores the scroll position.
                if(status.equals("1001")) {
                    SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
                    String sps = sp.getString("names", "");
                    SharedPreferences spt = getSharedPreferences("tzsjs", MODE_PRIVATE);
                    String spst = spt.getString("tzsjs", "");
                    final String PATH = url;
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                URL url = new URL(PATH);
                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                conn.setRequestMethod("GET");
                                conn.setConnectTimeout(5000);
                                if (conn.getResponseCode() == 200) {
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
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * Receives the qjglxq history for the tapped recipient and shows it in a dialog, one row per
     * record.
     */
    Handler handler1 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            String val = "" + msg.obj;
            try {
                final JSONArray array=new JSONArray(val);
                ArrayList<HashMap<String, Object>> listss1 = new ArrayList<HashMap<String, Object>>();
                for (int i=0;i<array.length();i++){
                    final HashMap<String, Object> map = new HashMap<String, Object>();
                    final JSONObject obj = array.getJSONObject(i);
                    map.put("sj", obj.getString("fs_time"));
                    map.put("zt", obj.getString("receipt_class"));
                    map.put("qjzt", obj.getString("receipt_sfqj"));
                    map.put("bh", obj.getString("receipt_bh"));
                    map.put("ydhs", obj.getString("ydh"));
                    // optString yields an empty string when receipt_id is absent, while the
                    // getString fields above abandon the dialog when missing.
                    map.put("receipt_id",obj.optString("receipt_id"));
                    listss1.add(map);
                }

                // 加载对话框布局
                View inflater1 = View.inflate(Pickup.this, R.layout.customdialog2, null);
                // 通过布局获取列表视图
                ListView listView = (ListView) inflater1.findViewById(R.id.pull_refresh_list2);
                final PickuptcGridDataAdapter dialogadapter= new PickuptcGridDataAdapter(Pickup.this, listss1);
                dialogadapter.setmItemOnClickListener(new PickuptcGridDataAdapter.ItemOnClickListener() {
                    @Override
                    public void itemOnClickListener(View v,int position) {
                        // Takes the tapped row from the dialog adapter; its receipt_id, not the
                        // idds preference, goes into this qjzt request.
                        HashMap<String, Object> mapss = (HashMap<String, Object>) dialogadapter.getItem(position);
                        Log.i("list",mapss.toString());
                        // The row is updated locally before the request is sent, without waiting
                        // for the server's answer.
                        dialogadapter.updateItemStatus(position);
                        final String PATH = "http://www.express.example/api/jl/qjzt?id=" + mapss.get("receipt_id");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    URL url = new URL(PATH);
                                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                    conn.setRequestMethod("GET");
                                    conn.setConnectTimeout(5000);
                                    if (conn.getResponseCode() == 200) {
                                        InputStream is = conn.getInputStream();
                                        String result = GetJson.readStream(is);
                                        Message msg = new Message();
                                        msg.obj = result;
                                        handlerss.sendMessage(msg);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                });
                // 绑定适配器
                listView.setAdapter(dialogadapter);
                // The title combines phones and the record count; e.g. three records give phones
                // followed by 进行3次通知. The negative button only closes the dialog.
                AlertDialog dialog =new AlertDialog.Builder(Pickup.this).setTitle(phones+"进行"+array.length()+"次通知").setView(inflater1).setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();
                dialog.show();
                // The button is fetched after show, once the dialog has created its buttons, and
                // only then is its text enlarged.
                Button btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                btnNegative.setTextSize(18);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
}
