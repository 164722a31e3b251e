/*
 * Lists drafts as rows showing type, content, time and count, each row with edit and delete
 * buttons. Edit stores the draft id in the "mod" preferences and opens the message or the phone
 * composer with the id as an extra. Delete asks for confirmation, then sends the delete request on
 * a background thread. The reply body and the row position go to handler, which removes the row on
 * state "1001" and refreshes. A successful delete changes the constructor's list in place, so the
 * caller's list shrinks too.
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

/**
 * 草稿箱adpter
 */
public class SmsdratGridDataAdapter extends BaseAdapter {

    private Context context;

    /**
     * Maps carry "id", "title", "nr", "ts" and "sj", as built by SMS_draft. "title" must be
     * present, and the other four must be Strings because of the casts in getView.
     */
    private ArrayList<HashMap<String,Object>> imageInfoMap=new ArrayList<HashMap<String,Object>>();

    public SmsdratGridDataAdapter(Context context,ArrayList<HashMap<String,Object>> imageInfoMap)
    {
        this.context=context;
        this.imageInfoMap=imageInfoMap;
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = null;
        // Recycled rows reuse the holder from the tag. The listeners are set again on every call,
        // so a reused row always acts on its current position and id.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.staysend_activity_item, null);
            viewHolder = new ViewHolder();

            viewHolder.text4 = (TextView) convertView.findViewById(R.id.i_nPage);//标题

            viewHolder.text1 = (TextView) convertView.findViewById(R.id.i_sendContent);//内容
            viewHolder.sjs = (TextView) convertView.findViewById(R.id.i_time); //时间
            viewHolder.tss = (TextView) convertView.findViewById(R.id.i_count); //条数


            viewHolder.del = (LinearLayout) convertView.findViewById(R.id.i_delete);

            viewHolder.mod = (LinearLayout) convertView.findViewById(R.id.i_update);
                convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // "2" is labelled as a text message. Any other title is labelled as a voice call.
        if(imageInfoMap.get(position).get("title").equals("2")){    //2短信
            viewHolder.text4.setText("文字短信");
        }else{
            viewHolder.text4.setText("语音电话");
        }
        viewHolder.text1.setText((String)imageInfoMap.get(position).get("nr"));
        viewHolder.sjs.setText((String)imageInfoMap.get(position).get("sj"));
        viewHolder.tss.setText((String)imageInfoMap.get(position).get("ts"));

        // Captured by both listeners below. The server and the composers identify the draft by
        // this id, not by its position.
        final String id = (String)imageInfoMap.get(position).get("id");

        viewHolder.mod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Both branches write the same "mod" flag and "idd" id and differ only in the
                // target: Smssend_activity for type "2", Phone_activity otherwise. The context
                // here is the SMS_draft activity, so startActivity needs no new-task flag.
                if(imageInfoMap.get(position).get("title").equals("2")){    //2短信
                    SharedPreferences preferences =  context.getSharedPreferences("mod",  0);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("mod","mod");
                    editor.putString("idd",id);
                    editor.commit();

                    Intent intent=new Intent();
                    intent.putExtra("id",id);
                    intent.setClass(context, Smssend_activity.class);
                    context.startActivity(intent);
                }else{
                    SharedPreferences preferences =  context.getSharedPreferences("mod",  0);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("mod","mod");
                    editor.putString("idd",id);
                    editor.commit();

                    Intent intent=new Intent();
                    intent.putExtra("id",id);
                    intent.setClass(context, Phone_activity.class);
                    context.startActivity(intent);
                }
            }
        });

        viewHolder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The request is sent only after the user confirms. Cancel does nothing.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        final String PATH = "http://www.sms-service.example/api/dx/cgxdel?id="+id;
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
                                        //将消息的标示设为1
                                        msg.what=1;

                                        Bundle bundle =new Bundle();
                                        bundle.putString("zt",result);
                                        // The position travels as a string in the Bundle and
                                        // handler parses it back. For example, the third row sends
                                        // "2".
                                        bundle.putString("id",position+"");
                                        msg.setData(bundle);
                                        //用handler将消息发向主线程
                                        handler.sendMessage(msg);
                                    }
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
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
     * SMS_draft creates this adapter inside its main-thread handler, so this field's Handler is
     * bound to the main looper and may refresh the list.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                String result = msg.getData().getString("zt");

                int position = Integer.parseInt(msg.getData().getString("id"));

                //更新Ui
                if(!result.equals("")) {
                    try {
                        //将json串转化为jsonArray
                        JSONArray jsonArray = new JSONArray(result);

                        // Only the first element is read. An empty array throws, and the catch
                        // swallows it, so no toast appears at all.
                        JSONObject JSONObject = jsonArray.getJSONObject(0);

                        if(JSONObject.getString("state").equals("1001")){    //1001成功

                            // The row is removed by the position from the click, and
                            // notifyDataSetChanged redraws the list. Example: deleting row 2 of 5
                            // leaves 4 rows, and the former row 3 becomes row 2.
                            imageInfoMap.remove(position);

                            //刷新界面
                            notifyDataSetChanged();

                            Toast.makeText(context, "删除成功！", Toast.LENGTH_LONG).show();

                        }else{
                            // Any state other than "1001" leaves the row in place.
                            Toast.makeText(context, "删除失败！", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    Toast.makeText(context, "参数错误！", Toast.LENGTH_LONG).show();
                }
            }
        }

    };

    private class ViewHolder
    {
        private LinearLayout mod;
        private LinearLayout del;
        private TextView text1;
        private TextView tss;
        private TextView sjs;
        private TextView text4;
    }
}
