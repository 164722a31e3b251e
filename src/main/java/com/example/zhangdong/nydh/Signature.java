/*
 * Lets the user pick one name, either from an indexed list or from a grid row above it, and
 * returns it to the screen that opened this one. initview sets up the IndexableLayout. initAdapter
 * attaches ContactAdapter, loads the full list from qmlist on a background thread and adds the
 * header row. onlisten wires the list clicks. Each of these steps uses fields set by the one
 * before, so they must run in that order. The header row fetches a second list from qmrm into a
 * grid. A pick from either place is put into the launch intent as "info" and stored under "kd" in
 * the "kd" preferences. The activity then returns RESULT_OK and finishes.
 */
package com.example.zhangdong.nydh;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhangdong.nydh.Bean.UserEntity;
import com.example.zhangdong.nydh.Utils.QGridView;
import com.example.zhangdong.nydh.Utils.ToastUtil;
import com.example.zhangdong.nydh.cons.GetJson;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.json.JSONArray;
import org.json.JSONObject;

public class Signature  extends AppCompatActivity {

    private  Button fh;

    /**
     * The launching intent is reused as the result, so the caller gets back its own extras plus
     * "info".
     */
    private Intent intent;

    private IndexableLayout indexableLayout;

    private CYBChangeCityGridViewAdapter cybChangeCityGridViewAdapter;

    private ContactAdapter mAdapter;

    /**
     * Names shown in the header grid. The list is built only when the qmrm reply is parsed, and
     * the grid's click handler maps a position to a name through it.
     */
    private ArrayList<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.signature);

        // Must run before initAdapter and onlisten, because both use indexableLayout and mAdapter.
        initview();

        initAdapter();

        fh =(Button)findViewById(R.id.b);

        fh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Signature.this.finish();
            }
        });

        onlisten();
    }

    public void initAdapter(){
        mAdapter = new ContactAdapter(this);
        // The adapter starts empty. dhlist fills it later through setDatas.
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();

        final String PATH = "http://www.sms-service.example/api/dx/qmlist";
        // The blocking request runs off the main thread. A non-200 reply or any exception leaves
        // the list empty, with only a stack trace.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try
                {
                    //创建一个URL
                    URL url = new URL(PATH);
                    //打开这个URL所代表的网络资源
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(5000);
                    int code = conn.getResponseCode();
                    //请求成功返回200
                    if(code == 200) {
                        //使用流读取返回的数据
                        InputStream is = conn.getInputStream();

                        //将流中的数据以字符串读出
                        String result =GetJson.readStream(is);

                        //接收更新主界面消息
                        Message msg = new Message();
                        msg.obj = result;
                        //用handler将消息发向主线程
                        dhlist.sendMessage(msg);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }).start();

        indexableLayout.setCompareMode(IndexableLayout.MODE_FAST);  //匹配模式

        //多种header
        List<String> auto_choose = new ArrayList<>();
        // A single element gives the header exactly one content row. onBindContentViewHolder never
        // reads the element itself.
        auto_choose.add("");
        // The header is indexed under the "↑" tag and is passed a null title.
        BannerHeaderAdapter auto_ChooseCityHeaderAdapter = new BannerHeaderAdapter("↑", null, auto_choose);
        mBannerHeaderAdapter = auto_ChooseCityHeaderAdapter;
        indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);
    }

    /**
     * This field is created during the activity's construction, so the Handler runs on the main
     * looper and may update mAdapter.
     */
    Handler dhlist = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            String result = msg.obj + "";

            try {
                //将json串转化为jsonArray
                JSONArray jsonArray = new JSONArray(result);
                List<UserEntity> data = new ArrayList<>();
                //jsonobject为jsonarray的子对象
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject JSONObject = jsonArray.getJSONObject(i);

                    //获取json里的值，用类自带的方法
                    UserEntity entity = new UserEntity(JSONObject.getString("kdclass_name"),JSONObject.getString("kdclass_name"));
                    data.add(entity);
                }
                mAdapter.setDatas(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void initview(){

        intent=getIntent();
        //初始化
        indexableLayout = (IndexableLayout) findViewById(R.id.indexableLayout);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
    }

    public void onlisten(){
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<UserEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, UserEntity entity) {
                // A non-negative originalPosition is a row given through setDatas. Other clicks,
                // which the toast text treats as header or footer clicks, only show a toast.
                if (originalPosition >= 0) {

                    intent.putExtra("info",entity.getNick());
                    // -1 is Activity.RESULT_OK.
                    setResult(-1,intent);

                    SharedPreferences preferences =  getSharedPreferences("kd",  0);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("kd",entity.getNick());
                    // commit writes synchronously, so the stored pick is saved before the activity
                    // finishes.
                    editor.commit();
                    Signature.this.finish();
                } else {
                    ToastUtil.showShort(Signature.this, "选中Header/Footer:" + entity.getNick() + "  当前位置:" + currentPosition);
                }
            }
        });
    }

    private BannerHeaderAdapter mBannerHeaderAdapter;

    /**
     * Adds the single grid row above the indexed list. The library uses the type returned by
     * getItemViewType to match this header to its view holder.
     */
    class BannerHeaderAdapter extends IndexableHeaderAdapter<String> {
        private static final int TYPE = 1;

        public BannerHeaderAdapter(String tag, String title, List<String> datas) {
            super(tag, title, datas);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(Signature.this).inflate(R.layout.item_city_header, parent, false);
            return new VH(view);
        }

        /**
         * 需要重写 getItemViewType  绑定类型。
         */
        @Override
        public int getItemViewType() {
            return TYPE;
        }


        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, String entity) {
            // Every bind starts a new request, so the grid is reloaded whenever the header row is
            // bound again.
            final VH vh = (VH) holder;

            //最新列表
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try
                    {
                        //创建一个URL
                        URL url = new URL("http://www.sms-service.example/api/dx/qmrm");
                        //打开这个URL所代表的网络资源
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestMethod("GET");
                        conn.setConnectTimeout(5000);
                        int code = conn.getResponseCode();
                        //请求成功返回200
                        if(code == 200) {
                            //使用流读取返回的数据
                            InputStream is = conn.getInputStream();
                            //将流中的数据以字符串读出
                            final String result =GetJson.readStream(is);

                            // The reply is parsed and applied on the main looper, because the grid
                            // is a view. vh is final, so the posted task reaches this row's grid.
                            final Handler handlers = new Handler(getMainLooper());
                            handlers.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // list is replaced rather than added to, so a repeated
                                        // bind does not duplicate names.
                                        list = new ArrayList<>();
                                        //将json串转化为jsonArray
                                        JSONArray jsonArray = new JSONArray(result);

                                        for (int i=0;i<jsonArray.length();i++){
                                            JSONObject json = jsonArray.getJSONObject(i);
                                            list.add(json.getString("kdclass_name"));
                                        }

                                        cybChangeCityGridViewAdapter = new CYBChangeCityGridViewAdapter(Signature.this,list);
                                        //初始化gridview
                                        vh.head_home_change_city_gridview.setAdapter(cybChangeCityGridViewAdapter);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }).start();

            // position indexes list, which was handed to the grid adapter in the same order.
            vh.head_home_change_city_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    intent.putExtra("info",list.get(position));

                    SharedPreferences preferences =  getSharedPreferences("kd",  0);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("kd",list.get(position));
                    editor.commit();
                    // Same result path as a list-row click. The preference is committed before
                    // setResult, and both finish before finish() runs.
                    setResult(-1,intent);
                    Signature.this.finish();
                }
            });
        }

        private class VH extends RecyclerView.ViewHolder {
            GridView head_home_change_city_gridview;

            public VH(View itemView) {
                super(itemView);
                // The found view is a QGridView, held through its GridView type.
                head_home_change_city_gridview = (QGridView) itemView.findViewById(R.id.item_header_city_gridview);
            }
        }
    }
}
