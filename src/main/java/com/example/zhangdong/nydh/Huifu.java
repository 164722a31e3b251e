/*
 * Shows the reply records that the server returns for the phone number saved under "names" in the
 * "user" preferences. onCreate starts a first background GET with an empty time and no recipient
 * filter; the search button sends another with the saved time window and the typed number. Both
 * threads post the raw response text to handler, which parses it on the main thread into maps for
 * a new Huifuadapter. Tapping a row opens Respond for that row's number. The spinner saves its
 * choice in the "tzsjg" preferences, which the search reads back and onCreate uses to restore the
 * selection.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.zhangdong.nydh.cons.GetJson;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Huifu extends AppCompatActivity {
    private TextView sl;
    private Button fh;
    private LinearLayout ser;
    private ScrollView xs;
    private TextView sjhm;//号码
    private LinearLayout gb;
    private TextView cz;
    private TextView ss;
    private Spinner fssj;
    private ListView nr;
    private Huifuadapter adapternr;
    /**
     * Spinner labels for the time window; the selected label itself is the value saved and later
     * sent as the time parameter.
     */
    private static final String[] tzsj = {"今天", "三天内", "一周内", "二周内", "一个月内"};
    private ArrayAdapter<String> adapters;
    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views that the network threads cannot.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Concatenation turns the message object into a String; text that is not a JSON array
            // makes the constructor throw, and the catch below leaves the list as it was.
            String value = msg.obj + "";
            try {
                JSONArray jsonArray = new JSONArray(value);
                ArrayList<HashMap<String, Object>> listItem=new ArrayList<HashMap<String, Object>>();
                sl.setText("共"+jsonArray.length()+"条数据");
                for (int i = 0; i < jsonArray.length(); i++) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Every element must carry id, sjrsjh, nr and time; getString throws on a
                    // missing key and skips the remaining rows.
                    map.put("id", jsonObject.getString("id"));//id
                    map.put("title", jsonObject.getString("sjrsjh"));//收件人手机号
                    map.put("nr", jsonObject.getString("nr"));//内容
                    map.put("sj", jsonObject.getString("time"));//时间
                    listItem.add(map);
                }
                // Each response gets a new adapter, replacing the rows of the previous query
                // instead of adding to them.
                adapternr = new Huifuadapter(Huifu.this, listItem);
                nr.setAdapter(adapternr);

                //点击事件
                nr.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // getItemAtPosition returns the adapter's getItem, which is the map built
                        // above.
                        HashMap<String, Object> map=(HashMap<String, Object>)nr.getItemAtPosition(position);
                        Intent intent = new Intent();
                        intent.putExtra("tel",(String) map.get("title"));
                        intent.setClass(Huifu.this, Respond.class);
                        startActivity(intent);

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.huifu);
        sl = (TextView) findViewById(R.id.gsl);
        fh = (Button) findViewById(R.id.b);
        xs = (ScrollView) findViewById(R.id.ser);
        sjhm = (TextView) findViewById(R.id.phone_edit1);
        gb = (LinearLayout) findViewById(R.id.gbss);
        cz=(TextView)findViewById(R.id.clear_btn);
        ss=(TextView)findViewById(R.id.search_btn);
        nr=(ListView)findViewById(R.id.pull_refresh_list1);
//得到当前拨号人的手机
        SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        // Returns an empty string when no number is saved, and that empty value is still sent.
        final String sjh = sp.getString("names", "");

        final String PATH = "http://www.server.example/api/huifu/huifulist?tel="+sjh+"&time=";
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(PATH);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    // Only the connect wait is limited to five seconds; reading the body has no
                    // limit set here.
                    conn.setConnectTimeout(5 * 1000);
                    // Any other status code is dropped without a message, so the list keeps its
                    // previous content.
                    if (conn.getResponseCode() == 200) {
                        InputStream is = conn.getInputStream();
                        String result = GetJson.readStream(is);
                        Message message = new Message();
                        message.obj = result;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();



        ser = (LinearLayout) findViewById(R.id.open_query);
        // Toggles the search panel, shown or hidden on each tap.
        ser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xs.getVisibility() == View.VISIBLE) {
                    xs.setVisibility(View.GONE);
                } else {
                    xs.setVisibility(View.VISIBLE);
                }
            }
        });
        fh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Clears the typed number and moves the spinner back to the first entry; when that changes
        // the selection, the spinner listener also saves index 0.
        cz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sjhm.setText("");
                fssj.setSelection(0, true);
            }
        });
        gb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xs.setVisibility(View.GONE);
            }
        });

        ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again at click time so that the latest spinner choice and saved number are
                // used, not the values seen in onCreate.
                SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
                final String sjh = sp.getString("names", "");

                SharedPreferences sps = getSharedPreferences("tzsjg", Context.MODE_PRIVATE);
                final String tzsj = sps.getString("tzsjg", "");

                final String PATH = "http://www.server.example/api/huifu/huifulist?tel="+sjh+"&time="+tzsj+"&sjrsjh="+sjhm.getText().toString();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            URL url = new URL(PATH);
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            conn.setRequestMethod("GET");
                            conn.setConnectTimeout(5 * 1000);
                            if (conn.getResponseCode() == 200) {
                                InputStream is = conn.getInputStream();
                                String result = GetJson.readStream(is);
                                Message message = new Message();
                                message.obj = result;
                                handler.sendMessage(message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });

        fssj=(Spinner)findViewById(R.id.spinner4);

        //将可选内容与ArrayAdapter连接起来
        adapters = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, tzsj);
        //将adapter 添加到spinner中
        fssj.setAdapter(adapters);

        //设置默认值
        SharedPreferences sp1 = getSharedPreferences("tzsjg", Context.MODE_PRIVATE);
        final String tzsj1g = sp1.getString("tzsj1g", "");
        final String tzsjg = sp1.getString("tzsjg", "");
        if (tzsj1g.equals("")){
            fssj.setSelection(0, true);   // 默认选中第一项
        }else{
            // Example: if "2" was saved earlier, the third label is selected again.
            int index=Integer.parseInt(tzsj1g);
            fssj.setSelection(index, true);   // 默认选中已保存的项
        }
        //添加事件Spinner事件监听

        fssj.setOnItemSelectedListener(new Huifu.Spinnertzsj());

    }


    /**
     * Saves the chosen index and label each time the selection changes. For an ArrayAdapter the id
     * equals the position, so picking the third entry stores "2" under tzsj1g and that label under
     * tzsjg.
     */
    class Spinnertzsj implements AdapterView.OnItemSelectedListener{

        @Override

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
           SharedPreferences tzsj = getSharedPreferences("tzsjg", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = tzsj.edit();
            editor.putString("tzsj1g", "" + id);
            editor.putString("tzsjg", Huifu.tzsj[position]);
            // commit writes at once, so a search that follows reads the new window.
            editor.commit();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
