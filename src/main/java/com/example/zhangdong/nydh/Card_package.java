/*
 * Shows the signed-in user's cards. onCreate reads the phone number saved under "names" in the
 * "user" preferences, fetches the card list on a worker thread and passes the body to handler.
 * handler turns each JSON object into a map with keys id, title and zt, then installs a new
 * Card_packageGridDataAdapter on the ListView, which handles per-card toggling. The spinner is
 * filled from usageOptions, independent of the card request.
 */
package com.example.zhangdong.nydh;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.example.zhangdong.nydh.cons.GetJson;
import com.example.zhangdong.nydh.xxx.network.activity.LoginActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Card_package extends AppCompatActivity {
    private Button backButton;
    private Spinner spinner;
    private static final String[] usageOptions = {"500次","1000次","3000次","5000次","8000次","10000次"};
    private ArrayAdapter<String> adapter1;
    private ListView cardList;
    private Card_packageGridDataAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_package);
        backButton = (Button)findViewById(R.id.b);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An absent preference yields "", so the request goes out with an empty tel.
        String n = getSharedPreferences("user", LoginActivity.MODE_PRIVATE).getString("names","");
        spinner = (Spinner) findViewById(R.id.spinner4);
        adapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,usageOptions);
        spinner.setAdapter(adapter1);
        spinner.setOnItemSelectedListener(new SpinnerSelectedListener());
        cardList = (ListView)findViewById(R.id.list);
        // The user's phone number is the only query parameter.
        final String PATH="http://www.api-host.example/api/xf/kb?tel="+n;
        new Thread(new Runnable() {
            public void run(){
                try {
                    URL url = new URL(PATH);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET"); /*get请求*/
                    connection.setConnectTimeout(5000);
                    int code = connection.getResponseCode();
                    // Non-200 replies and exceptions post nothing, so the list simply stays empty.
                    if(code==200){
                        InputStream stream = connection.getInputStream();
                        String text = GetJson.readStream(stream);//调用readStream()将输入流转为字符串
                        Message msg = new Message();
                        msg.obj = text;
                        handler.sendMessage(msg);
                    }
                }
                catch(Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * This handler is created while the activity is constructed on the main thread, so it runs
     * there. Setting the adapter here is what makes the list appear.
     */
    Handler handler = new Handler(){
        public void handleMessage(Message msg){
            String info = msg.obj+"";
            try{
                JSONArray array = new JSONArray(info);
                ArrayList<HashMap<String,Object>> map = new ArrayList<HashMap<String, Object>>();
                // An empty array produces an empty list. An object lacking card_id, card_tel or
                // card_state throws and leaves the list without an adapter.
                for(int i=0;i<array.length();i++){
                    HashMap<String,Object> item = new HashMap<String, Object>();
                    JSONObject obj = array.getJSONObject(i);
                    // Card_packageGridDataAdapter reads exactly the keys id, title and zt, so
                    // renaming a key on either side breaks the rows.
                    item.put("id",obj.getString("card_id"));
                    item.put("title",obj.getString("card_tel"));
                    item.put("zt",obj.getString("card_state"));
                    map.add(item); //添加项
                }
                // A new adapter is built for each reply rather than updating an existing one.
                adapter = new Card_packageGridDataAdapter(Card_package.this,map);
                cardList.setAdapter(adapter);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };
    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
