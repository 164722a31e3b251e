/*
 * Shows the draft box. Each time the screen comes to the front, it fetches the current user's
 * drafts from the server and lists them. onResume reads the phone number stored under "names" in
 * the "user" preferences and starts a thread that performs the GET. The raw body is then posted to
 * handler, which parses the JSON array on the main thread and sets a new SmsdratGridDataAdapter.
 * onCreate only wires the back button.
 */
package com.example.zhangdong.nydh;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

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
 * 草稿箱
 */
public class SMS_draft extends AppCompatActivity {

    private Button fh;

    private ListView mb;

    private SmsdratGridDataAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.staysend_activity);

        fh = (Button) findViewById(R.id.b);

        fh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SMS_draft.this.finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        // An empty "names" still sends the request, with an empty tel parameter.
        String names = preferences.getString("names", "");

        // mb must be set before any reply reaches handler. That holds because the thread only
        // starts further down.
        mb = (ListView) findViewById(R.id.pull_refresh_list1);

        final String PATH = "http://www.sms-service.example/api/dx/cgxlist?tel="+names;

        // The blocking request runs off the main thread. Because it is repeated on every resume,
        // drafts changed in the composer screens appear when the user comes back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //创建一个URL
                    URL url = new URL(PATH);
                    //打开这个URL所代表的网络资源
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(5000);
                    int code = conn.getResponseCode();
                    // Only a 200 reply posts a message. Other codes and any exception leave the
                    // list as it was, with only a stack trace.
                    if (code == 200) {
                        //使用流读取返回的数据
                        InputStream is = conn.getInputStream();
                        //将流中的json串以字符串的形式读取
                        String result = GetJson.readStream(is);

                        //接收更新主界面消息
                        Message msg = new Message();
                        msg.obj = result;
                        //用handler将消息发向主线程
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * This field is created while the activity is constructed, so the Handler is bound to the main
     * looper and may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result = msg.obj + "";
            try {
                JSONArray jsonArray = new JSONArray(result);

                ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
                // Every draft object must carry all five keys. getString throws on a missing one,
                // and the catch then drops the whole list, not just that row.
                for (int i = 0; i < jsonArray.length(); i++) {
                    HashMap<String, Object> map = new HashMap<>();
                    JSONObject json = jsonArray.getJSONObject(i);
                    map.put("id", json.getString("cg_id"));
                    map.put("title", json.getString("cg_class"));    //2短信
                    map.put("nr", json.getString("cg_mbnr"));        //内容
                    map.put("ts", json.getString("cg_sum"));        //条数
                    map.put("sj", json.getString("cg_addtime"));    //时间
                    listmap.add(map);
                }

                // A new adapter replaces the old rows completely. It also holds listmap, so its
                // deletions change this list.
                adapter = new SmsdratGridDataAdapter(SMS_draft.this,listmap);
                //初始化listview
                mb.setAdapter(adapter);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
