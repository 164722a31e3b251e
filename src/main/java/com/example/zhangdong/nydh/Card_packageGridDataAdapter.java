/*
 * Binds card maps (id, title, zt) to rows with a phone label, a status label and a toggle, and
 * turns each toggle change into a server request for that card's id. The toggle is set from zt
 * before its listener is attached. A worker thread sends state 3 when the toggle is switched on
 * and 2 when it is switched off. The reply body travels in a Bundle to the adapter's own handler,
 * which toasts the outcome. The maps are never updated after a toggle, so a rebound row shows the
 * state loaded when the list was built.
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
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.example.zhangdong.nydh.cons.GetJson;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 记录数据适配器
 * Layout card_package_item
 */

public class Card_packageGridDataAdapter extends BaseAdapter
{

    /**
     * The adapter holds the caller's list by reference.
     */
    private ArrayList<HashMap<String, Object>> imageInfoMap = new ArrayList<HashMap<String, Object>>();
    private Context context;

    public Card_packageGridDataAdapter(Context context, ArrayList<HashMap<String, Object>> imageInfoMap)
    {
        this.context = context;
        this.imageInfoMap = imageInfoMap;
    }

    @Override
    public int getCount()
    {
        return imageInfoMap.size();
    }

    @Override
    public Object getItem(int position)
    {
        return imageInfoMap.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Views are recycled, so every row property, including the toggle listener, is reset on each
     * bind.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        Card_packageGridDataAdapter.ViewHolder viewHolder;

        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.card_package_item, null); // 加载布局
            viewHolder = new Card_packageGridDataAdapter.ViewHolder();
            viewHolder.phone = (TextView) convertView.findViewById(R.id.i_content1);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.hujiao);
            viewHolder.toggleButton = (ToggleButton) convertView.findViewById(R.id.virtual_set);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (Card_packageGridDataAdapter.ViewHolder) convertView.getTag();
        }
        viewHolder.phone.setText(imageInfoMap.get(position).get("title") + "");
        // Status text and colour are the same for every row; only the toggle reflects zt.
        viewHolder.statusView.setText("正常");
        viewHolder.statusView.setTextColor(Color.parseColor("#009787"));
        // 复用的视图仍带着上一项的监听器，设置状态前先移除
        viewHolder.toggleButton.setOnCheckedChangeListener(null);
        // The value "2" shows the toggle off and any other value shows it on. zt must be present
        // in the map, or equals throws here.
        final Object zt = imageInfoMap.get(position).get("zt");
        if(zt.equals("2")){
            viewHolder.toggleButton.setChecked(false);
        }else{
            viewHolder.toggleButton.setChecked(true);
        }
        // The id is captured on each bind, so the listener targets this row's card even after the
        // view is reused.
        final String id = (String) imageInfoMap.get(position).get("id");
        viewHolder.toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked sends state=3 and unchecked sends state=2, matching the "2" test used to
                // set the toggle above.
                if(isChecked){
                    final String PATH="http://www.api-host.example/api/xf/kbstate?id="+id+"&state=3";
                    new Thread(new Runnable() {
                        public void run(){
                            try {
                                URL url = new URL(PATH);
                                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                connection.setRequestMethod("GET"); /*get请求*/
                                connection.setConnectTimeout(5000);
                                int code = connection.getResponseCode();
                                if(code==200){
                                    InputStream stream = connection.getInputStream();
                                    String text = GetJson.readStream(stream);//调用readStream()将输入流转为字符串
                                    Message msg = new Message();
                                    // what = 1 is the only tag the handler acts on, and the body
                                    // travels under Bundle key "zt".
                                    msg.what = 1;
                                    Bundle b = new Bundle();
                                    b.putString("zt",text);
                                    msg.setData(b);
                                    handler.sendMessage(msg);
                                }
                            }
                            catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    }).start();

                }else{
                    final String PATH="http://www.api-host.example/api/xf/kbstate?id="+id+"&state=2";
                    new Thread(new Runnable() {
                        public void run(){
                            try {
                                URL url = new URL(PATH);
                                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                connection.setRequestMethod("GET"); /*get请求*/
                                connection.setConnectTimeout(5000);
                                int code = connection.getResponseCode();
                                // Both branches forward only 200 replies. On failure no toast
                                // appears and the toggle keeps its new position.
                                if(code==200){
                                    InputStream stream = connection.getInputStream();
                                    String text = GetJson.readStream(stream);//调用readStream()将输入流转为字符串
                                    Message msg = new Message();
                                    msg.what = 1;
                                    Bundle b = new Bundle();
                                    b.putString("zt",text);
                                    msg.setData(b);
                                    handler.sendMessage(msg);
                                }
                            }
                            catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }
        });


        return convertView;
    }

    /**
     * The handler is created with the adapter, which Card_package builds on the main thread, so
     * the toasts run there using the adapter's context.
     */
    Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Bundle b = msg.getData();
                String zt = b.getString("zt");
                // An empty body shows the parameter-error toast instead of being parsed.
                if (!zt.equals("")) {
                    try {
                        JSONArray array = new JSONArray(zt);
                        JSONObject obj = array.getJSONObject(0);
                        String state = obj.getString("state");
                        // "1001" shows success and any other state shows failure; the toggle is
                        // not reverted either way.
                        if (state.equals("1001")) {
                            Toast.makeText(context, "操作成功！", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, "操作失败！", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        // Malformed JSON is only logged.
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(context, "参数错误！", Toast.LENGTH_LONG).show();
                }

            }
        }
    };

    private class ViewHolder
    {
        private TextView phone,statusView;
        private ToggleButton toggleButton;
    }
}
