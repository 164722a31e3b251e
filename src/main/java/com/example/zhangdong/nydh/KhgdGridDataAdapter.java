/*
 * Binds rows of name, remark and time to list items that each have an edit and a delete button.
 * Edit opens Client_mod and stores the row's id in the "khid" preferences. Delete asks for
 * confirmation and sends a GET to the blackdel endpoint on a background thread. The delete handler
 * removes the row only when the first element of the reply has state "1001".
 */
package com.example.zhangdong.nydh;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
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

public class KhgdGridDataAdapter extends BaseAdapter {
    private ArrayList<HashMap<String, Object>> imageInfoMap = new ArrayList<HashMap<String, Object>>();
    private Context context;

    public KhgdGridDataAdapter(Context context,ArrayList<HashMap<String, Object>> imageInfoMap) {
        this.context = context;
        // The list is kept by reference, so a removal in delete also removes the element from the
        // caller's list.
        this.imageInfoMap = imageInfoMap;
    }

    @Override
    public int getCount() {
        // There is no null check here, so the constructor must be given a non-null list.
        return imageInfoMap.size();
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
        // A row view is inflated only when none is recycled, and its child views are cached in the
        // tag for later rebinding.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.client_activity_item, null);
            holder = new ViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.i_content1);
            holder.remarkText=(TextView) convertView.findViewById(R.id.i_content);
            holder.timeText = (TextView) convertView.findViewById(R.id.sj);
            holder.deleteButton = (LinearLayout) convertView.findViewById(R.id.i_delete);
            holder.editButton = (LinearLayout) convertView.findViewById(R.id.i_update);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameText.setText((String)imageInfoMap.get(position).get("ItemText"));
        // String concatenation shows a missing nr value as "null" after the prefix.
        holder.remarkText.setText("备注:"+(String)imageInfoMap.get(position).get("nr"));
        holder.timeText.setText((String)imageInfoMap.get(position).get("sj"));
        // ids and position are captured per binding, so both listeners act on the row that was
        // bound here.
        final String ids=(String)imageInfoMap.get(position).get("id");
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity only queues the launch, and the new activity starts after this
                // click handler returns, by which time commit has already written khid.
                context.startActivity(new Intent(context, Client_mod.class));
                SharedPreferences msharedpreferences=context.getSharedPreferences("khid", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor=msharedpreferences.edit();//获取编辑器
                editor.putString("khid",ids);
                editor.commit();
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Only the positive button sends the request; the negative one does nothing beyond
                // the dialog dismissing itself.
                builder.setPositiveButton("确定",new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String PATH = "http://api.service.example/api/black/blackdel?sjrid="+ids;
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
                                        // The position travels as a string and is parsed back in
                                        // delete to choose the element to remove.
                                        bundle.putString("id", position+"");
                                        msg.setData(bundle);
                                        delete.sendMessage(msg);// 发送消息，通知主线程更新UI
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                });
                builder.setNegativeButton("取消",new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setMessage("确认删除吗?");
                builder.setTitle("提示");
                builder.show();
            }
        });
        return convertView;
    }
    /**
     * Runs on the thread that built the adapter, so notifyDataSetChanged and the toasts happen
     * there.
     */
    Handler delete = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String zt = msg.getData().getString("zt"); // 取出数据
                // Removal uses the position captured at binding, so it relies on the list not
                // shifting before the reply arrives. For example, a row bound at position 2
                // removes whatever is at index 2 at that moment.
                int id=Integer.parseInt(msg.getData().getString("id"));
                if(!zt.equals("")){
                    try {
                        JSONArray jsonArray=new JSONArray(zt);
                        JSONObject jsonObject=jsonArray.getJSONObject(0);
                        // Only state "1001" removes the row. Any other state shows the failure
                        // toast, an empty reply shows the parameter toast, and a parse error is
                        // only logged.
                        if(jsonObject.getString("state").equals("1001")){
                            imageInfoMap.remove(id);
                            notifyDataSetChanged();
                            Toast.makeText(context,"删除成功！",Toast.LENGTH_LONG).show();
                        }else{
                            Toast.makeText(context,"删除失败！",Toast.LENGTH_LONG).show();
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
     * Caches one row's text views and its two buttons.
     */
    private class ViewHolder {
        private TextView nameText,timeText,remarkText;
        private LinearLayout deleteButton,editButton;

    }
}
