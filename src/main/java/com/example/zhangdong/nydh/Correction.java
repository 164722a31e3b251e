/*
 * Lists photo-upload records of the logged-in account that need correction. Each onResume reloads
 * the list through get, and listHandler parses the array into maps and installs a new
 * correctionAdapter. The adapter's item callback sends a mark-as-handled request, and its reply
 * triggers another reload. The account comes from preferences "user"/"names" and the id to mark
 * from preferences "idd"/"idd". The Handlers receive a response only for HTTP 200.
 */
package com.example.zhangdong.nydh;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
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

/**
 * 短信修正：拍照上传后没能识别出手机号、短信没发出去的记录。勾选“已处理”标记为已处理。
 */
public class Correction extends AppCompatActivity {

    private TextView countText;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.correction_activity);
        Button backButton = (Button) findViewById(R.id.b);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        countText = (TextView) findViewById(R.id.gsl);
        listView = (ListView) findViewById(R.id.pull_refresh_list1);
    }

    /**
     * Reloading on every resume also picks up changes made in screens opened from this list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadList();
    }

    /** 读取待修正的记录。 */
    private void loadList() {
        String names = getSharedPreferences("user", MODE_PRIVATE).getString("names", "");
        get("http://www.service.example/api/jl/sbtg?tel=" + names, listHandler);
    }

    private void get(final String path, final Handler handler) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    URL url = new URL(path);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(5000);
                    if (connection.getResponseCode() == 200) {
                        InputStream stream = connection.getInputStream();
                        Message msg = new Message();
                        msg.obj = GetJson.readStream(stream);
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    Handler listHandler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                JSONArray array = new JSONArray(msg.obj + "");
                // The map keys make up the row data handed to correctionAdapter.
                ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    // getString throws if a field is missing. That aborts the whole list, and the
                    // previous adapter and count stay in place.
                    map.put("id", obj.getString("tpsb_id"));
                    map.put("img", obj.getString("tpsb_img"));//识别图片
                    map.put("zt", obj.getString("tpsb_state"));//识别状态
                    map.put("chulizt", obj.getString("tpsb_clzt"));//处理状态
                    map.put("sj", obj.getString("tpsb_time"));//时间
                    map.put("nr", obj.getString("receipt_info"));//短信内容
                    map.put("ydhs", obj.getString("ydh"));//运单号
                    list.add(map);
                }
                countText.setText("共" + list.size() + "条数据");
                // Every load builds a new adapter and does not update the old one.
                correctionAdapter adapter = new correctionAdapter(Correction.this, list);
                adapter.setmItemOnClickListener(new correctionAdapter.ItemOnClickListener() {
                    @Override
                    public void itemOnClickListener(View view) {
                        // The id is read from preferences at click time, not from the clicked
                        // view. An empty default sends an empty id.
                        SharedPreferences sp = getSharedPreferences("idd", MODE_PRIVATE);
                        get("http://www.service.example/api/jl/sbtgcl?id=" + sp.getString("idd", ""), handledHandler);
                    }
                });
                listView.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 标记处理的结果：重新读取列表，行里的处理状态随服务器更新（适配器只按读到的数据显示勾选）。
     */
    Handler handledHandler = new Handler() {
        // The reply body is ignored: any 200 reply reloads the list.
        public void handleMessage(Message msg) {
            loadList();
        }
    };
}
