/*
 * Binds the interception row maps built by Intercept's handler to list rows that show phone,
 * remark, content, time, a handled checkbox and a status label. tempMap keeps each position's
 * checked state, so a recycled row view is restored for the row it now shows. Each click on a box
 * sends a GET to the ljcl endpoint with that row's id on a background thread. handler then shows a
 * toast if the reply is empty or reports any state other than "1001".
 */
package com.example.zhangdong.nydh;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.zhangdong.nydh.cons.GetJson;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class InterceptGridDataAdapter extends BaseAdapter {
    private ArrayList<HashMap<String, Object>> imageInfoMap = new ArrayList<HashMap<String, Object>>();
    private Context context;
    /**
     * Checked state per position, seeded false for every row. getView unboxes
     * tempMap.get(position), so an entry must exist for every position the adapter reports.
     */
    private HashMap<Integer,Boolean> tempMap;


    public InterceptGridDataAdapter(Context context,ArrayList<HashMap<String, Object>> imageInfoMap) {
        this.context = context;
        this.imageInfoMap = imageInfoMap;
        tempMap=new HashMap<Integer, Boolean>();
            for(int i=0;i<imageInfoMap.size();i++){
                tempMap.put(i,false);
            }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getView and getItem still index it directly.
        return imageInfoMap == null ? 0 : imageInfoMap.size();
    }

    @Override
    public Object getItem(int position) {
        return imageInfoMap.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row view is inflated only when none is recycled; its child views are cached in a
        // ViewHolder tag so rebinding skips findViewById.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.intercept_record_item, null);
            holder.phoneText = (TextView) convertView.findViewById(R.id.i_PhoneNum);
            holder.remarkText = (TextView) convertView.findViewById(R.id.i_HContent);
            holder.contentText = (TextView) convertView.findViewById(R.id.i_Content);
            holder.timeText = (TextView) convertView.findViewById(R.id.i_NDATE);
            holder.handledBox = (CheckBox) convertView.findViewById(R.id.cb01);
            holder.statusText = (TextView) convertView.findViewById(R.id.ztz);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.phoneText.setText((String)imageInfoMap.get(position).get("phone"));
        holder.remarkText.setText((String)imageInfoMap.get(position).get("bz"));
        holder.contentText.setText((String)imageInfoMap.get(position).get("nrbh"));
        holder.timeText.setText((String)imageInfoMap.get(position).get("sj"));
        final String id=(String)imageInfoMap.get(position).get("id");
        // Every click sends the same request with the id captured for this position, whether it
        // checks or unchecks the box. The change of checked state itself is handled by the
        // listener below.
        holder.handledBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String PATH = "http://api.service.example/api/jl/ljcl?id="+id;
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
                                msg.what = 1;
                                Bundle bundle = new Bundle();
                                bundle.putString("zt", zt);// Bundle消息传递
                                msg.setData(bundle);
                                // what = 1 is the only code handler acts on.
                                handler.sendMessage(msg);// 发送消息，通知主线程更新UI
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        final ViewHolder holder1=holder;
        // Attached before the setChecked calls below, so a recycled view's old listener, bound to
        // another position, is replaced first. setChecked then fires this listener whenever the
        // state actually changes, writing tempMap and the status for this position.
        holder.handledBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tempMap.put(position,isChecked);
                if(isChecked){
                    holder1.statusText.setText("已处理");
                    holder1.statusText.setTextColor(Color.parseColor("#46aa3c"));
                }else {
                    holder1.statusText.setText("未处理");
                    holder1.statusText.setTextColor(Color.parseColor("#FF3030"));
                }
            }
        });
        // userChecked is read before the server state is applied. The box ends checked if either
        // userChecked or the current map entry is true. Example: for a row the user ticked earlier
        // whose ztt is not "3", userChecked is true, so the final setChecked(true) checks the box
        // and the listener writes true back to tempMap.
        boolean userChecked=tempMap.get(position);
        if(((String)imageInfoMap.get(position).get("ztt")).equals("3")){
            holder.statusText.setText("已处理");
            holder.handledBox.setChecked(true);
            holder.statusText.setTextColor(Color.parseColor("#23DB5F"));
        }else {
            holder.handledBox.setChecked(false);
            holder.statusText.setText("未处理");
            holder.statusText.setTextColor(Color.parseColor("#FF4517"));
        }
        holder.handledBox.setChecked(userChecked || tempMap.get(position));
        return convertView;
    }
    /**
     * Runs on the thread that built the adapter, which is the main thread in Intercept. An empty
     * reply and a state other than "1001" in the first array element show the same toast, and a
     * parse failure is only logged. In every case the checkbox stays as the user set it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String zt = msg.getData().getString("zt"); // 取出数据
                if(!zt.equals("")){
                    try {
                        JSONArray jsonArray=new JSONArray(zt);
                        JSONObject jsonObject=jsonArray.getJSONObject(0);
                        if(!jsonObject.getString("state").equals("1001")){
                            Toast.makeText(context,"参数错误！",Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                    }else {
                    Toast.makeText(context,"参数错误！",Toast.LENGTH_LONG).show();
                    }
            }

        }
    };
    /**
     * Caches one row's child views in the row's tag.
     */
    private class ViewHolder {
        private TextView phoneText,remarkText,contentText,timeText,statusText;
        private CheckBox handledBox;
    }
}
