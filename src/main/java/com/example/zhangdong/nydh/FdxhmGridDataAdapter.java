/*
 * Binds each map in imageInfoMap to a row of smssend_activity_item. Its comma-separated "nr"
 * string is split into phone, number, status, tracking and image fields, and the row lets the user
 * edit the phone or number, view the image or delete the record. Each edit or delete is sent as a
 * GET request on a new thread, and the JSON reply comes back through one of three Handlers that
 * show a toast and may call context.sjhgx(). Every request reads the "mod" and "user"
 * SharedPreferences when it is built, so the id, tel and imei sent follow whatever those hold at
 * that moment.
 */
package com.example.zhangdong.nydh;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.zhangdong.nydh.cons.GetJson;
import com.example.zhangdong.nydh.xxx.network.util.PhoneUtil;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Grid UI 数据适配器，具体的处理
 *
 */
public class FdxhmGridDataAdapter extends BaseAdapter {
    //数据
    private List<? extends Map<String, ?>> imageInfoMap = new ArrayList<HashMap<String, Object>>();
    /**
     * Keeps a reference to the given list rather than a copy, so changes to it show up at the next
     * getCount or getView. Each map needs the keys "nr", "id" and "imei".
     */
    public FdxhmGridDataAdapter(Smssend_activity context, List<? extends Map<String, ?>> imageInfoMap){
        super();
        this.context=context;
        this.imageInfoMap=imageInfoMap;
    }
    /**
     * Holds the views of one inflated row plus orderId, the record's "id", which the phone and
     * number watchers send as xuhao.
     */
    private class ViewHolder{
        private EditText phoneEdit;
        private EditText numberEdit;
        private ImageView statusImage;
        private ImageView deleteButton;
        private ImageView uploadButton;
        private EditText trackingEdit;
        private LinearLayout trackingLayout;
        private TextView indexText;
        private String orderId;
    }
    /**
     * The row count is the list size, getItem returns the raw map and getItemId returns the
     * position, so ids follow position and shift when an earlier record is removed.
     */
    @Override
    public int getCount() {
        return imageInfoMap.size();
    }
    @Override
    public Object getItem(int position){
        return imageInfoMap.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    //Activity的上下文
    Smssend_activity context;
    /**
     * Looked up by position to choose between inflating a new row and reusing the holder tagged on
     * convertView.
     */
    HashMap<Integer,View> lmap=new HashMap<Integer,View>();
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder =null;
        // When lmap has no view for this position, a fresh row is inflated and its holder is
        // tagged onto it; otherwise the holder is read back from convertView's tag.
        if(lmap.get(position) == null){
            convertView= LayoutInflater.from(context).inflate(R.layout.smssend_activity_item, null);
            holder = new ViewHolder();
            holder.phoneEdit = (EditText)convertView.findViewById(R.id.i_phone);// 联系人电话
            holder.numberEdit = (EditText)convertView.findViewById(R.id.i_num);// 编号
            holder.statusImage=(ImageView) convertView.findViewById(R.id.i_img);// 状态图标
            holder.deleteButton=(ImageView)convertView.findViewById(R.id.i_delete);// gridview中删除按钮
            holder.uploadButton = (ImageView) convertView.findViewById(R.id.i_img_upload);// 上传的图片
            holder.trackingLayout = (LinearLayout)convertView.findViewById(R.id.ydh);
            holder.trackingEdit = (EditText)convertView.findViewById(R.id.i_p);
            holder.indexText = (TextView)convertView.findViewById(R.id.sl);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        // The fields are: index 0 is the phone or placeholder text, 1 the number, 2 a status code,
        // 5 a tracking number or "n", and 6 the image path. For example
        // "13812345678,A12,3,x,y,n,p.jpg" gives bbb[2]="3" and the chong icon. The string needs at
        // least three fields for the status check, six in the placeholder branch and seven for the
        // image click.
        String[] bbb=((String) imageInfoMap.get(position).get("nr")).split(",");
        // Only status "3" and "4" pick an icon; any other value leaves statusImage as it was.
        if ("3".equals(""+bbb[2])){
            holder.statusImage.setImageResource(R.drawable.chong);
        }else if("4".equals(""+ bbb[2])){
            holder.statusImage.setImageResource(R.drawable.hei);
        }
        // 按条件在后面显示电话
        if(bbb[0].equals("提交后，在后台识别！")){
            String s = bbb[0];
            holder.phoneEdit.setText(s);
            // 显示未识别图标
            Picasso.with(context).load(R.drawable.aaa).into(holder.uploadButton);
            if(!bbb[5].equals("n")){
                // 显示快递单号
                holder.trackingLayout.setVisibility(View.VISIBLE);
                String yundanhao = "运单号：" + bbb[5];
                holder.trackingEdit.setText(yundanhao);
            }else{
                holder.trackingLayout.setVisibility(View.GONE);
            }

        }else{
            // Here bbb[0] is treated as an 11-digit number split 3-4-4, so "13812345678" becomes
            // "138-1234-5678". A value shorter than 11 characters throws
            // StringIndexOutOfBoundsException.
            String a1 = bbb[0].substring(0,3);
            String a2 = bbb[0].substring(3,7);
            String a3 = bbb[0].substring(7,11);
            // 格式化
            String s = a1 + "-" + a2 + "-" + a3;

            holder.phoneEdit.setText(s);
        }
        // An empty number hides the number field entirely instead of showing a blank box.
        if(bbb[1].equals("")){
            holder.numberEdit.setText("");
            holder.numberEdit.setVisibility(View.GONE);
        }else{
            holder.numberEdit.setText(bbb[1] + "");
        }
        // Shows a 1-based index, so position 0 displays "1".
        holder.indexText.setText((position + 1) + "");
        holder.orderId = (String) imageInfoMap.get(position).get("id");
        // Final copy so the anonymous listeners below can reach this row's views and orderId.
        final ViewHolder fholder =holder;

        //修改手机号码响应 添加文本变化事件监听器
        holder.phoneEdit.addTextChangedListener(new TextWatcher() {
            // Keeps the sequence passed to beforeTextChanged; afterTextChanged pulls digits from
            // it.
            private CharSequence phone;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                phone = s;
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) {
                    return;
                }
                // Rebuilds the text in the 3-4-4 dash layout. Dashes are dropped except at indexes
                // 3 and 8, and a dash is inserted whenever the rebuilt text reaches length 4 or 9
                // without one. Typing a fourth digit after "138" gives s="1381", and the loop
                // builds "138-1".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == '-') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)
                                && sb.charAt(sb.length() - 1) != '-') {
                            sb.insert(sb.length() - 1, '-');
                        }
                    }
                }
                // The text is rewritten only when formatting changed it. setText re-enters this
                // watcher, and the second pass finds the text already formatted, which ends the
                // recursion.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor goes one past the edit, then skips over a dash on an insert or
                    // steps back on a delete. In the "1381" example start=3, sb.charAt(3) is '-'
                    // and before is 0, so index becomes 5, just after the new digit.
                    int index = start + 1;
                    if (sb.charAt(start) == '-') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    // 格式化
                    fholder.phoneEdit.setText(sb.toString());
                    fholder.phoneEdit.setSelection(index);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-digits are stripped from the saved sequence. Only an 11-digit result that
                // also passes PhoneUtil.checkPhone is sent as sjrsjh; anything else sends nothing.
                Pattern p = Pattern.compile("[^0-9]");
                Matcher m = p.matcher(phone);
                // 返回替换
                String d = m.replaceAll("");
                String phoneNumber = d.trim();
                if (phoneNumber.length() == 11) {
                    if (PhoneUtil.checkPhone(phoneNumber)) {
                        // 修改手机号码
                        SharedPreferences sharedPreferences = context.getSharedPreferences("mod",0);
                        String mod = sharedPreferences.getString("mod","");
                        String modid = sharedPreferences.getString("idd","");
                        // In "mod" mode the stored "idd" is sent as id; otherwise id goes out
                        // empty. Both branches otherwise build the same URL and thread.
                        if (mod.equals("mod")){
                            final String PATH ="http://www.service.example/api/dx/dxhcresjh?id="+modid+"&tel="+context.getSharedPreferences("user",0).getString("names","")+"&xuhao="+fholder.orderId+"&sjrsjh="+phoneNumber+"&imei="+imageInfoMap.get(position).get("imei");
                            // The request runs off the main thread. A 200 reply body goes to
                            // phoneModifyHandler as msg.obj; any other code or exception is only
                            // printed, so the user sees nothing.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        URL url = new URL(PATH);
                                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                        conn.setRequestMethod("GET");
                                        conn.setConnectTimeout(5000);
                                        int code = conn.getResponseCode();
                                        if (code == 200) {
                                            InputStream is = conn.getInputStream();
                                            //获取网站传来的数据
                                            String text = GetJson.readStream(is);
                                            Message msg = new Message();
                                            msg.obj=text;
                                            //发送消息
                                            phoneModifyHandler.sendMessage(msg);
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }else {
                            final String PATH ="http://www.service.example/api/dx/dxhcresjh?id=&tel="+context.getSharedPreferences("user",0).getString("names","")+"&xuhao="+fholder.orderId+"&sjrsjh="+phoneNumber+"&imei="+imageInfoMap.get(position).get("imei");
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        URL url = new URL(PATH);
                                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                        conn.setRequestMethod("GET");
                                        conn.setConnectTimeout(5000);
                                        int code = conn.getResponseCode();
                                        if (code == 200) {
                                            InputStream is = conn.getInputStream();
                                            //获取网站传来的数据
                                            String text = GetJson.readStream(is);
                                            Message msg = new Message();
                                            msg.obj=text;
                                            //发送消息
                                            phoneModifyHandler.sendMessage(msg);
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }

                    }
                }
            }

        });

        //修改编号 添加文本变化事件监听器
        holder.numberEdit.addTextChangedListener(new TextWatcher() {
            // Holds the latest text from onTextChanged, which is the value sent as bianhao.
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, sends one request with the same
                // "mod"/idd rule as the phone watcher. bianhao is URL-encoded, so "A 1" goes out
                // as "A+1".
                SharedPreferences sharedPreferences = context.getSharedPreferences("mod",0);
                String mod = sharedPreferences.getString("mod","");
                String modid = sharedPreferences.getString("idd","");
                if (mod.equals("mod")){
                    final String PATH ="http://www.service.example/api/dx/dxhcre?id="+modid+"&tel="+context.getSharedPreferences("user",0).getString("names","")+"&xuhao="+fholder.orderId+"&bianhao="+encode(String.valueOf(temp))+"&imei="+imageInfoMap.get(position).get("imei");
                    // Replies with code 200 go to numberModifyHandler; failures are only printed.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                URL url = new URL(PATH);
                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                conn.setRequestMethod("GET");
                                conn.setConnectTimeout(5000);
                                int code = conn.getResponseCode();
                                if (code == 200) {
                                    InputStream is = conn.getInputStream();
                                    //获取网站传来的数据
                                    String text = GetJson.readStream(is);
                                    Message msg = new Message();
                                    msg.obj=text;
                                    //发送消息
                                    numberModifyHandler.sendMessage(msg);

                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }else{
                    final String PATH ="http://www.service.example/api/dx/dxhcre?id=&tel="+context.getSharedPreferences("user",0).getString("names","")+"&xuhao="+fholder.orderId+"&bianhao="+encode(String.valueOf(temp))+"&imei="+imageInfoMap.get(position).get("imei");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                URL url = new URL(PATH);
                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                conn.setRequestMethod("GET");
                                conn.setConnectTimeout(5000);
                                int code = conn.getResponseCode();
                                if (code == 200) {
                                    InputStream is = conn.getInputStream();
                                    //获取网站传来的数据
                                    String text = GetJson.readStream(is);
                                    Message msg = new Message();
                                    msg.obj=text;
                                    //发送消息
                                    numberModifyHandler.sendMessage(msg);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }
        });

        //设置查看.
        holder.uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 原图路径
                Intent intent = new Intent(context,Xssbtp.class);
                // Opens Xssbtp with the seventh nr field as its "img" extra.
                intent.putExtra("img",""+bbb[6]);
                context.startActivity(intent);
            }
        });
        // imgid is the same "id" value stored in holder.orderId and is sent as xuhao to the delete
        // endpoint.
        final String imgid = (String) imageInfoMap.get(position).get("id");
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 请求服务器删除该条记录
                SharedPreferences sharedPreferences = context.getSharedPreferences("mod",0);
                String mod = sharedPreferences.getString("mod","");
                String modid = sharedPreferences.getString("idd","");
                // In "mod" mode only the request is sent. Its result reaches handler with what=1,
                // the reply under "zt" and the row position under "id".
                if (mod.equals("mod")){
                    String names = context.getSharedPreferences("user",0).getString("names","");
                    final String abc = "http://www.service.example/api/dx/dxhcdel?id="+modid+"&xuhao="+imgid+"&tel="+names+"&imei="+imageInfoMap.get(position).get("imei");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                URL url = new URL(abc);
                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                conn.setRequestMethod("GET");
                                conn.setConnectTimeout(5000);
                                int code = conn.getResponseCode();
                                if (code == 200) {
                                    InputStream is = conn.getInputStream();
                                    //获取网站传来的数据
                                    String text = GetJson.readStream(is);
                                    Message msg = new Message();
                                    // what=1 is the only value handler acts on.
                                    msg.what=1;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("zt",text);
                                    bundle.putString("id",position+"");
                                    msg.setData(bundle);
                                    //发送消息
                                    handler.sendMessage(msg);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }else {
                    // In this branch the activity is also notified through mItemOnClickListener
                    // right after the thread starts, without waiting for the reply. The listener
                    // must have been set through setmItemOnClickListener, or the click throws
                    // NullPointerException.
                    String names = context.getSharedPreferences("user",0).getString("names","");
                    final String abc = "http://www.service.example/api/dx/dxhcdel?id=&xuhao="+imgid+"&tel="+names+"&imei="+imageInfoMap.get(position).get("imei");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                URL url = new URL(abc);
                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                conn.setRequestMethod("GET");
                                conn.setConnectTimeout(5000);
                                int code = conn.getResponseCode();
                                if (code == 200) {
                                    InputStream is = conn.getInputStream();
                                    //获取网站传来的数据
                                    String text = GetJson.readStream(is);
                                    Message msg = new Message();
                                    msg.what=1;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("zt",text);
                                    bundle.putString("id",position+"");
                                    msg.setData(bundle);
                                    //发送消息
                                    handler.sendMessage(msg);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    //通知activity删除按钮被点击
                    mItemOnClickListener.itemOnClickListener(v);
                }


            }

        });
        return convertView;
    }

    // 对查询参数进行URL编码
    private static String encode(String value) {
        // UTF-8 is a charset every Java runtime must support, so the raw-value fallback does not
        // run in practice. Spaces become "+" and non-ASCII text becomes %XX bytes.
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    // 删除结果处理
    Handler handler = new Handler(){
        // Runs on the looper of the thread that built the adapter, so the toasts and the refresh
        // happen there rather than on the network thread. An empty reply shows the parameter-error
        // toast. Otherwise state "1001" in the first object of the JSON array calls
        // context.sjhgx(), any other state shows the delete-failed toast, and malformed JSON is
        // only printed.
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                String quanchu = msg.getData().getString("zt");
                String id = msg.getData().getString("id");
                String idStr = id.toString();
                int idInt = Integer.parseInt(idStr);
                if (!quanchu.equals("")){
                    try {
                        JSONArray jsonArray = new JSONArray(quanchu);
                        //获取JsonObject对象
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        String Result = jsonObject.getString("state");
                        if(Result.equals("1001")){
                            //删除成功，刷新
                            context.sjhgx();
                        }else{
                            Toast.makeText(context,"删除失败！",Toast.LENGTH_LONG).show();
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    Toast.makeText(context,"参数错误！",Toast.LENGTH_LONG).show();
                }
            }
        }
    };

    // 修改编号结果处理
    Handler numberModifyHandler = new Handler(){
        // A null reply becomes the string "null", which fails to parse and is only printed.
        // Success ("1001") is silent; only failures show a toast.
        @Override
        public void handleMessage(Message msg) {
            String quanchu = msg.obj+"";
            try {
                JSONArray jsonArray = new JSONArray(quanchu);
                //获取JsonObject对象
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                String Result = jsonObject.getString("state");
                if(Result.equals("1001")){
                }else{
                    Toast.makeText(context,"修改失败",Toast.LENGTH_LONG).show();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };
    // 更新手机号码
    Handler phoneModifyHandler = new Handler(){
        // Unlike the number handler, success here both shows a toast and calls context.sjhgx() so
        // the activity reloads the list.
        @Override
        public void handleMessage(Message msg) {
            String quanchu = msg.obj+"";
            try {
                JSONArray jsonArray = new JSONArray(quanchu);
                //获取JsonObject对象
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                String Result = jsonObject.getString("state");
                if(Result.equals("1001")){
                    Toast.makeText(context,"修改成功",Toast.LENGTH_LONG).show();
                    //手机回调从新获取
                    context.sjhgx();
                }else{
                    Toast.makeText(context,"修改失败",Toast.LENGTH_LONG).show();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    };

    //自定义一个删除按钮点击事件的接口
    public void setmItemOnClickListener(ItemOnClickListener listener){
        // Must be called before any non-mod delete click, since that path calls the listener
        // unconditionally.
        this.mItemOnClickListener = listener;
    }
    private  ItemOnClickListener mItemOnClickListener;
    //接口点击
    public interface ItemOnClickListener{
        /**
         * Receives the clicked delete view.
         */
        void itemOnClickListener(View view);
    }
}
