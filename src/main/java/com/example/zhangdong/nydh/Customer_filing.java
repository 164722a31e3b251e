/*
 * Shows the blocked-customer list of the logged-in account. Each onResume starts a background GET
 * keyed by preferences "user"/"names" and posts the body to listHandler. listHandler maps each
 * JSON object to id, phone, remark and time, then sets a new KhgdGridDataAdapter and the row
 * count. The add button opens Client_add, and since the list reloads on every resume, a record
 * added or edited there shows up on return.
 */
package com.example.zhangdong.nydh;

import android.content.Intent;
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
 * 客户备案：当前账号登记的不接收通知的客户（黑名单）列表，可添加、修改、删除。
 */
public class Customer_filing extends AppCompatActivity {

    private TextView countText;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_filing);
        Button backButton = (Button) findViewById(R.id.b);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView addButton = (TextView) findViewById(R.id.add);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Customer_filing.this, Client_add.class));
            }
        });
        countText = (TextView) findViewById(R.id.gsl);
        listView = (ListView) findViewById(R.id.list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadList();
    }

    /** 读取备案客户列表（添加或修改后回到本页时重新读取）。 */
    private void loadList() {
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        // Declared final so the worker thread's Runnable can capture it.
        final String PATH = "http://api.service.example/api/black/blacklist?tel=" + sp.getString("names", "");
        new Thread(new Runnable() {
            public void run() {
                try {
                    URL url = new URL(PATH);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(5000);
                    // Only a 200 reply is posted. Errors and other statuses keep the previous list
                    // and count.
                    if (connection.getResponseCode() == 200) {
                        InputStream stream = connection.getInputStream();
                        Message msg = new Message();
                        msg.obj = GetJson.readStream(stream);
                        listHandler.sendMessage(msg);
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
                // An empty array gives 0 rows, so the count reads 共0条数据 and the list is emptied. A
                // missing field throws, which keeps the old list.
                JSONArray array = new JSONArray(msg.obj + "");
                ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("id", obj.getString("sjrid"));//客户id
                    map.put("ItemText", obj.getString("sytel"));//客户手机号
                    map.put("nr", obj.getString("bz"));//备注
                    map.put("sj", obj.getString("add_time"));//备案时间
                    list.add(map);
                }
                countText.setText("共" + list.size() + "条数据");
                // A new adapter is built from the fresh rows on each load.
                listView.setAdapter(new KhgdGridDataAdapter(Customer_filing.this, list));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
