/*
 * Shows the user's message templates in a list fetched from a server by phone number, and in
 * selection modes lets the user pick one. onResume reads the mode from the "xzmbs" preference,
 * builds the query and runs a GET on a new thread. The body travels as a Message to handler on the
 * main thread, which parses the JSON array into row maps, builds the adapter, applies the
 * expand/collapse state stored under "nrzt" and installs the pick listener. The sqnr and zknr
 * buttons flip that state and persist it, so handler and onResume can restore it later.
 */
package com.example.zhangdong.nydh;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.zhangdong.nydh.cons.GetJson;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description: (模板选择页面)
 */
public class Template extends AppCompatActivity {
    private Button fh;
    private TextView sl;
    private ListView mb;
    /**
     * Paired toggle buttons: exactly one is visible at a time, and the visible one matches the
     * stored "nrzt" value ("fl" or unset shows sqnr, anything else shows zknr).
     */
    private LinearLayout sqnr, zknr;
    /**
     * Stays null until the first successful response reaches handler, which is why the toggle
     * listeners check it; each response replaces it with a fresh adapter.
     */
    private DhjlGridDataAdapter adapter;
    private TextView addmb;
    /**
     * Created on the thread that constructs the activity, so handleMessage runs on the main looper
     * and may touch views; worker threads only post the raw response text here.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // A null obj becomes the text "null", which JSONArray rejects, so nothing below runs
            // and the previous list stays.
            String json = "" + msg.obj;
            JSONArray jsonArray = null;
            try {
                // The body must be a top-level JSON array; an object or malformed text goes
                // straight to the catch.
                jsonArray = new JSONArray(json);
                ArrayList<HashMap<String, Object>> dataList = new ArrayList<HashMap<String, Object>>();
                // The count is shown before the rows are parsed, so it updates even if a later row
                // fails.
                sl.setText("共" + jsonArray.length() + "条数据");
                for (int i = 0; i < jsonArray.length(); i++) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // getString throws when a key is absent, so one incomplete row aborts the
                    // whole loop into the catch below and no new adapter is set.
                    map.put("Id", jsonObject.getString("yhsms_id"));
                    map.put("Zt", jsonObject.getString("yhsms_state"));
                    map.put("Bt", jsonObject.getString("yhsms_bt"));
                    map.put("Nr", jsonObject.getString("yhsms_info"));
                    map.put("Wzhyy", jsonObject.getString("yhsms_class"));
                    map.put("Mbls", jsonObject.getString("yhsms_lb"));
                    map.put("zhwz", jsonObject.getString("yhsms_zhwz"));
                    dataList.add(map);
                }
                // Each response builds a new adapter over this response's rows only, replacing any
                // earlier list.
                adapter = new DhjlGridDataAdapter(Template.this, dataList);
                // A row-level click reported by the adapter does not select anything; it refetches
                // the user's full template list without a class filter and hands it to handlersl,
                // which only rewrites the count text.
                adapter.setmItemOnClickListener(new DhjlGridDataAdapter.ItemOnClickListener() {
                    @Override
                    public void itemOnClickListener(View view) {
                        // The phone number stored under "names" in "user" decides whose templates
                        // are requested; if it is unset, the query carries an empty tel.
                        SharedPreferences perferences3 = getSharedPreferences("user", Context.MODE_PRIVATE);
                        String user_tel = perferences3.getString("names", "");
                        final String PATH = "http://www.template-host.example/api/template/tplist?tel=" + user_tel;
                        Thread loginthread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    URL url = new URL(PATH);
                                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                    conn.setRequestMethod("GET");
                                    // 5 s connect limit; any status other than 200 is dropped
                                    // silently, leaving the count as it was.
                                    conn.setConnectTimeout(5000);
                                    int code = conn.getResponseCode();
                                    if (code == 200) {
                                        InputStream inStream = conn.getInputStream();
                                        String result = GetJson.readStream(inStream);//读取网络数据
                                        Message msg = new Message();
                                        msg.obj = result;
                                        handlersl.sendMessage(msg);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        loginthread.start();
                    }
                });

                // Uses the same flag pairs as the zknr and sqnr click handlers, so a freshly built
                // adapter matches the button currently shown: "fl" or unset gives 0 and 2,
                // anything else gives 1 and 0.
                SharedPreferences perferences4 = getSharedPreferences("nrzt", Context.MODE_PRIVATE);
                String shownr = perferences4.getString("nrzt", "");
                if (shownr.equals("fl") || shownr.equals("")) {
                    adapter.changetShowDelImage(0);
                    adapter.changetShowDelImage1(2);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.changetShowDelImage(1);
                    adapter.changetShowDelImage1(0);
                    adapter.notifyDataSetChanged();
                }
                // Attaching after the flags are set means the first draw already uses them.
                mb.setAdapter(adapter);
                SharedPreferences mbzt = getSharedPreferences("xzmbs", Context.MODE_PRIVATE);
                String mbset = mbzt.getString("xzmbs", "");
                // The mode decides where a pick is stored: "true" writes to file "fsnr", "yytrue"
                // to "fsnrs", "wztrue" to "yywzmb"; any other value installs no listener, so the
                // list is browse-only.
                if (mbset.equals("true")) {
                    mb.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The cast relies on the adapter's getItem returning the row map built
                            // above, with String values.
                            HashMap<String, Object> test = (HashMap<String, Object>) mb.getItemAtPosition(position);
                            //从对象中取出相应的数据
                            String mbzt = (String) test.get("Zt");
                            // Only rows whose Zt is "3" can be chosen; other rows show a toast and
                            // the screen stays open. For example, a row with Zt "3" and Id "17"
                            // stores mbid "17" and closes.
                            if(mbzt.equals("3")) {
                                SharedPreferences sp = getSharedPreferences("fsnr", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = sp.edit();
                                edit.putString("fsnr", (String) test.get("Nr"));
                                edit.putString("mbid",(String) test.get("Id"));
                                // commit writes synchronously, so the values are stored before
                                // finish hands control back to the previous screen.
                                edit.commit();
                                finish();
                            }else{
                                Toast.makeText(Template.this,"请选择(可用)的模板",Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }else if(mbset.equals("yytrue")){
                    mb.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            HashMap<String, Object> test = (HashMap<String, Object>) mb.getItemAtPosition(position);
                            //从对象中取出相应的数据
                            String mbzt = (String) test.get("Zt");
                            if(mbzt.equals("3")) {
                                SharedPreferences sp = getSharedPreferences("fsnrs", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = sp.edit();
                                // This mode stores the title Bt as the main value and keeps the
                                // content separately under "nr".
                                edit.putString("fsnrs", (String) test.get("Bt"));
                                edit.putString("mbidss", (String) test.get("Id"));
                                edit.putString("nr", (String) test.get("Nr"));
                                edit.commit();
                                finish();
                            }else{
                                Toast.makeText(Template.this,"请选择(可用)的模板",Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }else if(mbset.equals("wztrue")){
                    mb.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            HashMap<String, Object> test = (HashMap<String, Object>) mb.getItemAtPosition(position);
                            //从对象中取出相应的数据
                            String mbzt = (String) test.get("Zt");
                            if(mbzt.equals("3")) {
                                SharedPreferences sp = getSharedPreferences("yywzmb", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = sp.edit();
                                // Same three fields as the yytrue branch, under different keys in
                                // file "yywzmb".
                                edit.putString("yywzmb", (String) test.get("Bt"));
                                edit.putString("yywzmbnr", (String) test.get("Nr"));
                                edit.putString("yywzmbid", (String) test.get("Id"));
                                edit.commit();
                                finish();
                            }else{
                                Toast.makeText(Template.this,"请选择(可用)的模板",Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Receives the unfiltered list fetched after a row click and only updates the total; the
     * displayed rows and their listeners are left unchanged.
     */
    Handler handlersl = new Handler() {
        public void handleMessage(Message msg) {
            String json = "" + msg.obj;
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(json);
                sl.setText("共" + jsonArray.length() + "条数据");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Only binds views and listeners; no data is loaded here, because onResume runs after onCreate
     * and again after returning from Template_add, so the list is refetched each time the screen
     * shows.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tem_activity);
        fh = (Button) findViewById(R.id.b);
        fh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sl = (TextView) findViewById(R.id.gsl);
        mb = (ListView) findViewById(R.id.pull_refresh_list1);
        sqnr = (LinearLayout) findViewById(R.id.content_btn);
        zknr = (LinearLayout) findViewById(R.id.content_btn1);
        addmb = (TextView) findViewById(R.id.add);
        addmb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Template_add reads this key on create: any value other than "mod" makes it open
                // its first tab.
                SharedPreferences add = getSharedPreferences("add", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = add.edit();
                edit.putString("add", "ad");
                edit.commit();
                startActivity(new Intent(Template.this, Template_add.class));//转向创建模板页面
            }
        });

        // Switches to the other state: adapter flags 1 and 0, sqnr hidden, zknr shown, and "tr"
        // stored so later responses and resumes keep it. If no response has arrived yet, only the
        // buttons and the preference change; handler applies the flags when it builds the adapter.
        sqnr.setOnClickListener(new View.OnClickListener() {// 打开
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    adapter.changetShowDelImage(1);
                    adapter.changetShowDelImage1(0);
                    adapter.notifyDataSetChanged();
                }
                sqnr.setVisibility(v.GONE);
                zknr.setVisibility(v.VISIBLE);
                SharedPreferences nrzt = getSharedPreferences("nrzt", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = nrzt.edit();
                edit.putString("nrzt", "tr");
                edit.commit();

            }
        });

        // Reverse of sqnr: flags 0 and 2, zknr hidden, and "fl" stored, which handler and onResume
        // treat the same as unset.
        zknr.setOnClickListener(new View.OnClickListener() {// 关闭
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    adapter.changetShowDelImage(0);
                    adapter.changetShowDelImage1(2);
                    adapter.notifyDataSetChanged();
                }

                zknr.setVisibility(v.GONE);
                sqnr.setVisibility(v.VISIBLE);
                SharedPreferences nrzt = getSharedPreferences("nrzt", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = nrzt.edit();
                edit.putString("nrzt", "fl");
                edit.commit();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks the query from the mode: "true" asks for class wz and adds sfybh from the "bhfs"
        // preference, "yytrue" asks for class yy, "wztrue" for class wz, and anything else for all
        // templates. Each resume starts a new request thread.
        SharedPreferences xzmbstate = getSharedPreferences("xzmbs", Context.MODE_PRIVATE);
        String state = xzmbstate.getString("xzmbs", "");
        if (state.equals("true")) {//短信
            SharedPreferences perferences3 = getSharedPreferences("user", Context.MODE_PRIVATE);
            String user_tel = perferences3.getString("names", "");
            SharedPreferences bhxss = getSharedPreferences("bhfs", Context.MODE_PRIVATE);
            String bhxs = bhxss.getString("bhfs", "");
            // A bhfs of "无编号" or unset gives sfybh=wbh, "升序" or "固定" gives ybh, and any other
            // value gives fdh; for example, "固定" produces a query ending in class=wz&sfybh=ybh.
            if(bhxs.equals("无编号") || bhxs.equals("")){
                final String PATH = "http://www.template-host.example/api/template/tplist?tel=" + user_tel+"&class=wz&sfybh=wbh";
                // Each branch repeats the same GET-and-post routine; only the query string
                // differs.
                Thread loginthread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //创建一个URL对象
                            URL url = new URL(PATH);
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            conn.setRequestMethod("GET");
                            conn.setConnectTimeout(5000);
                            int code = conn.getResponseCode();
                            if (code == 200) {
                                InputStream inStream = conn.getInputStream();
                                String result = GetJson.readStream(inStream);//读取网络数据
                                Message msg = new Message();
                                msg.obj = result;
                                // Handing the body to handler moves parsing and view updates onto
                                // the main thread, while the network call stays on this worker
                                // thread.
                                handler.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                loginthread.start();
            }else if (bhxs.equals("升序") || bhxs.equals("固定")) {
                final String PATH = "http://www.template-host.example/api/template/tplist?tel=" + user_tel+"&class=wz&sfybh=ybh";
                Thread loginthread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //创建一个URL对象
                            URL url = new URL(PATH);
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            conn.setRequestMethod("GET");
                            conn.setConnectTimeout(5000);
                            int code = conn.getResponseCode();
                            if (code == 200) {
                                InputStream inStream = conn.getInputStream();
                                String result = GetJson.readStream(inStream);//读取网络数据
                                Message msg = new Message();
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                loginthread.start();
            }else {
                final String PATH = "http://www.template-host.example/api/template/tplist?tel=" + user_tel+"&class=wz&sfybh=fdh";
                Thread loginthread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //创建一个URL对象
                            URL url = new URL(PATH);
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            conn.setRequestMethod("GET");
                            conn.setConnectTimeout(5000);
                            int code = conn.getResponseCode();
                            if (code == 200) {
                                InputStream inStream = conn.getInputStream();
                                String result = GetJson.readStream(inStream);//读取网络数据
                                Message msg = new Message();
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                loginthread.start();
            }
        } else if (state.equals("yytrue")) {//语音
            SharedPreferences perferences3 = getSharedPreferences("user", Context.MODE_PRIVATE);
            String user_tel = perferences3.getString("names", "");
            // Voice templates: no numbering parameter is sent in this mode.
            final String PATH = "http://www.template-host.example/api/template/tplist?tel=" + user_tel+"&class=yy";
            Thread loginthread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        //创建一个URL对象
                        URL url = new URL(PATH);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestMethod("GET");
                        conn.setConnectTimeout(5000);
                        int code = conn.getResponseCode();
                        if (code == 200) {
                            InputStream inStream = conn.getInputStream();
                            String result = GetJson.readStream(inStream);//读取网络数据
                            Message msg = new Message();
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            loginthread.start();

        } else if (state.equals("wztrue")) {//文字
            SharedPreferences perferences3 = getSharedPreferences("user", Context.MODE_PRIVATE);
            String user_tel = perferences3.getString("names", "");
            final String PATH = "http://www.template-host.example/api/template/tplist?tel=" + user_tel+"&class=wz";
            Thread loginthread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        //创建一个URL对象
                        URL url = new URL(PATH);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestMethod("GET");
                        conn.setConnectTimeout(5000);
                        int code = conn.getResponseCode();
                        if (code == 200) {
                            InputStream inStream = conn.getInputStream();
                            String result = GetJson.readStream(inStream);//读取网络数据
                            Message msg = new Message();
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            loginthread.start();
        } else {
            SharedPreferences perferences3 = getSharedPreferences("user", Context.MODE_PRIVATE);
            String user_tel = perferences3.getString("names", "");
            // With no mode stored, the request has no class filter and handler installs no pick
            // listener, so rows only display.
            final String PATH = "http://www.template-host.example/api/template/tplist?tel=" + user_tel;
            Thread loginthread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        //创建一个URL对象
                        URL url = new URL(PATH);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestMethod("GET");
                        conn.setConnectTimeout(5000);
                        int code = conn.getResponseCode();
                        if (code == 200) {
                            InputStream inStream = conn.getInputStream();
                            String result = GetJson.readStream(inStream);//读取网络数据
                            Message msg = new Message();
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            loginthread.start();
        }

        // Restores the toggle buttons right away from "nrzt", using the same rule as handler,
        // while the list request may still be running.
        SharedPreferences sharenr = getSharedPreferences("nrzt", Context.MODE_PRIVATE);
        String shareshow = sharenr.getString("nrzt", "");
        if (shareshow.equals("fl") || shareshow.equals("")) {
            zknr.setVisibility(View.GONE);
            sqnr.setVisibility(View.VISIBLE);
        } else {
            sqnr.setVisibility(View.GONE);
            zknr.setVisibility(View.VISIBLE);
        }
    }
}
