/*
 * Shows the interception records for the signed-in user and lets them filter by time range,
 * content and blocked number. The first load in onCreate and each search both build a GET URL from
 * preferences and input, fetch it on a background thread, and pass the reply string to handler.
 * The handler parses the JSON array into row maps and gives them to a new
 * InterceptGridDataAdapter. The spinner saves the chosen range to the "sjtj" preferences, and the
 * next search reads it back, so a new range takes effect on the following query.
 */
package com.example.zhangdong.nydh;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Intercept extends AppCompatActivity {
    private EditText contentInput,phone;
    private ScrollView queryPanel;
    private Spinner spinner;
    private ArrayAdapter<String> timeAdapter;
    /**
     * The selected label itself is sent as the time parameter, while its index is what gets stored
     * to restore the spinner.
     */
    private static final String[] timeRanges={"今天","三天内","一周内","二周内","一个月内"};
    private InterceptGridDataAdapter recordAdapter;
    private ListView recordList;
    private LinearLayout openQueryButton,closePanel;
    private TextView clearButton,searchButton,countText,statusText;
    private Button backButton;
    private CheckBox handledBox;
    /**
     * Created while the activity is constructed on the main thread, so the network threads hand
     * their results here and only this thread touches the list and count views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String zt = msg.obj + "";
            // msg.obj + "" turns a null into the text "null", which fails to parse below and is
            // only logged. An empty array only shows a toast, and the previous list and count stay
            // on screen.
            if (zt.equals("[]")) {
                Toast.makeText(Intercept.this, "暂无数据！", Toast.LENGTH_LONG).show();
            } else {
                try {
                    //实例化一个JSONArray对象
                    JSONArray jsonArray = new JSONArray(zt);
                    ArrayList<HashMap<String, Object>> listItems = new ArrayList<HashMap<String, Object>>();// 存放记录的集合
                    // The count is set before the rows are parsed. If any row lacks one of the
                    // keys, getString throws and the catch logs it, so the old adapter stays while
                    // the count already shows the new total.
                    countText.setText("共"+jsonArray.length()+"条数据");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // These keys (id, phone, bz, nrbh, ztt, sj) are exactly the ones
                        // InterceptGridDataAdapter reads, so renaming one side breaks the other.
                        map.put("id", jsonObject.getString("intercept_id"));
                        map.put("phone", jsonObject.getString("blacklist_tel"));
                        map.put("bz", jsonObject.getString("blacklist_info"));
                        map.put("nrbh", jsonObject.getString("intercept_info"));
                        map.put("ztt", jsonObject.getString("intercept_state"));
                        map.put("sj", jsonObject.getString("intercept_time"));
                        listItems.add(map);
                    }
                    // A new adapter is built for every reply, so its per-row check state starts
                    // fresh each time.
                    recordAdapter = new InterceptGridDataAdapter(Intercept.this, listItems);//将list数据导入到适配器中
                    recordList.setAdapter(recordAdapter);//将适配器中的内容添加到ListView中
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intercept_record_activity);
        contentInput=findViewById(R.id.q_Content);
        // name, sent as the tel parameter, and the saved range are read once here for the first
        // load; the search handler reads them again so that a later spinner change is picked up.
        SharedPreferences mysharedpreferences=getSharedPreferences("user", Context.MODE_PRIVATE);
        String name=mysharedpreferences.getString("names","");
        SharedPreferences msharedpreferences=getSharedPreferences("sjtj", Context.MODE_PRIVATE);
        final String sjtj=msharedpreferences.getString("sjtj","");
        final String sjtjss=msharedpreferences.getString("sjtjss","");
        phone=findViewById(R.id.q_phone);
        recordList=findViewById(R.id.pull_refresh_list1);
        countText=findViewById(R.id.gsl);
        queryPanel=findViewById(R.id.ser);
        openQueryButton=findViewById(R.id.open_query);
        openQueryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the query panel; closePanel below can only hide it.
                if (queryPanel.getVisibility()==View.VISIBLE) {
                   queryPanel.setVisibility(View.GONE);
                } else {
                   queryPanel.setVisibility(View.VISIBLE);
                }
            }
        });
        searchButton=findViewById(R.id.search_btn);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences mysharedpreferences=getSharedPreferences("user", Context.MODE_PRIVATE);
                String name=mysharedpreferences.getString("names","");
                SharedPreferences msharedpreferences=getSharedPreferences("sjtj", Context.MODE_PRIVATE);
                String sjtjss=msharedpreferences.getString("sjtjss","");
                // Only info and hmdtel go through Uri.encode, while name and the range label are
                // appended as stored. Empty inputs still add empty info and hmdtel parameters.
                String PATH = "http://api.service.example/api/jl/ljjl?tel="+name+"&time="+sjtjss+"&info="+ Uri.encode(contentInput.getText().toString())+"&hmdtel="+ Uri.encode(phone.getText().toString());
                // A reply other than 200, or any exception, sends no message, so the list stays
                // unchanged.
                new Thread(new Runnable() {//创建线程去连接网络
                    @Override
                    public void run() {
                        try {
                            URL url = new URL(PATH);// 把路径转换为URL
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();// 创建连接对象
                            connection.setRequestMethod("GET"); // 设置urlConnection的请求方法为get
                            connection.setConnectTimeout(5000); // 设置连接主机超时为5秒
                            int responseCode = connection.getResponseCode(); // 得到服务器端返回的响应码
                            if (responseCode == 200) { // 如果相应码是200
                                InputStream inputStream = connection.getInputStream(); // 得到服务器端返回的输入流
                                String zt = GetJson.readStream(inputStream); // 将流转换为字符串
                                Message msg = new Message();
                                msg.obj = zt;// 发送的数据
                                handler.sendMessage(msg);// 发送消息，通知主线程更新UI
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                // Clearing the inputs here does not affect the request, because PATH was already
                // built from their text.
                phone.setText("");
                contentInput.setText("");
                //查询操作
            }
        });
        closePanel=findViewById(R.id.gbss);
        closePanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryPanel.setVisibility(View.GONE);
            }
        });
        backButton=findViewById(R.id.b);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        spinner =findViewById(R.id.spinner4);
        timeAdapter =new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,timeRanges);
        spinner.setAdapter(timeAdapter);
        // sjtj holds the position saved by SpinnerSelectedListener, and with nothing saved the
        // first entry is used. For example, a saved "2" selects the third label.
        if (sjtj.equals("")) {
            spinner.setSelection(0,true);
        } else {
            spinner.setSelection(Integer.parseInt(sjtj),true);
        }
        spinner.setOnItemSelectedListener(new SpinnerSelectedListener());
        clearButton=findViewById(R.id.clear_btn);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentInput.setText("");
                phone.setText("");
            }
        });
        // The first load leaves out info and hmdtel and uses the range that was saved when the
        // activity was created.
        final String PATH = "http://api.service.example/api/jl/ljjl?tel="+name+"&time="+sjtjss;
        new Thread(new Runnable() {//创建线程去连接网络
            @Override
            public void run() {
                try {
                    URL url = new URL(PATH);// 把路径转换为URL
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();// 创建连接对象
                    connection.setRequestMethod("GET"); // 设置urlConnection的请求方法为get
                    connection.setConnectTimeout(5000); // 设置连接主机超时为5秒
                    int responseCode = connection.getResponseCode(); // 得到服务器端返回的响应码
                    if (responseCode == 200) { // 如果相应码是200
                        InputStream inputStream = connection.getInputStream(); // 得到服务器端返回的输入流
                        String zt = GetJson.readStream(inputStream); // 将流转换为字符串
                        Message msg = new Message();
                        msg.obj = zt;// 发送的数据
                        handler.sendMessage(msg);// 发送消息，通知主线程更新UI
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * ArrayAdapter reports each item's id equal to its position, so sjtj gets the index that
     * onCreate parses back, and sjtjss gets the label used in the URL.
     */
    class SpinnerSelectedListener implements Spinner.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            SharedPreferences msharedpreferences=getSharedPreferences("sjtj", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=msharedpreferences.edit();//获取编辑器
            editor.putString("sjtj",""+id);
            editor.putString("sjtjss",timeRanges[position]);
            // commit writes synchronously, so a search started right after this sees the new
            // range.
            editor.commit();//提交修改
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
