/*
 * Shows a list of rows, each built from a map whose "nr" value holds a phone number, a number
 * field and a status separated by commas, and sends every user edit to the server. The phone field
 * is reformatted to a 3-4-4 hyphen layout while typing; once it holds a valid 11-digit number, a
 * GET request is sent. Every edit to the number field also sends a GET request, and so does every
 * delete click. Each request runs on its own thread and posts the response text to one of three
 * Handlers. These parse the first object of a JSON array and show toasts; on success the delete
 * handler also shrinks the shared list. The "mod" shared preference decides whether the stored
 * "idd" is sent as the id parameter.
 */
package com.example.zhangdong.nydh;

import android.content.Context;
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
import android.widget.Toast;

import com.example.zhangdong.nydh.cons.GetJson;
import com.example.zhangdong.nydh.xxx.network.util.PhoneUtil;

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
 * The context must be a Phone_activity because phoneModifyHandler calls its sjhgx method after a
 * successful phone change.
 */
public class YyxhmGridDataAdapter extends BaseAdapter {

    /**
     * Called without a null check after a delete click when not in "mod" mode, so it must be set
     * through setmItemOnClickListener before such a click.
     */
    private ItemOnClickListener mItemOnClickListener;
    /**
     * The constructor stores the caller's list itself, so deleteHandler's removals shrink the
     * caller's list too. Each map must contain "nr", "id" and "imei".
     */
    private List<? extends Map<String, ?>> imageInfoMap = new ArrayList<HashMap<String, Object>>();
    /**
     * Used to inflate rows, read shared preferences, show toasts and call sjhgx.
     */
    Phone_activity context;

    public YyxhmGridDataAdapter(Phone_activity context, List<? extends Map<String, ?>> imageInfoMap) {
        this.context = context;
        this.imageInfoMap = imageInfoMap;

    }

    @Override
    public int getCount() {
        // Read again by the list after deleteHandler removes an item and calls
        // notifyDataSetChanged.
        return imageInfoMap.size();
    }

    @Override
    public Object getItem(int i) {
        return imageInfoMap.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    HashMap<Integer, View> itemViewMap = new HashMap<Integer, View>();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (itemViewMap.get(position) == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.smssend_activity_item, null);
            holder = new ViewHolder();
            holder.phoneEdit = (EditText) convertView.findViewById(R.id.i_phone);//手机号
            holder.numberContentEdit = (EditText) convertView.findViewById(R.id.i_num);//编号
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.i_img);//电话状态
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.i_delete);//删除

            // The tag lets the else branch fetch the holder back from a view without calling
            // findViewById again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //获取手机号、编号和状态,通过逗号分隔
        String getInfoAndSetText = (String) imageInfoMap.get(position).get("nr");
        // For example, "12345678901,A7,3" gives the phone, the number and the status. split drops
        // trailing empty strings, so an empty status leaves only two parts and info[2] throws; an
        // empty middle part such as "12345678901,,3" still gives three.
        String info[] = getInfoAndSetText.split(",");
        //根据状态设置图标
        String result1 = "" + info[2];
        // Only statuses "3" and "4" change the icon; any other value keeps the image the layout
        // already sets.
        if ("3".equals(result1)) {
            holder.statusIcon.setImageResource(R.drawable.chong);
        } else if ("4".equals(result1)) {
            holder.statusIcon.setImageResource(R.drawable.hei);
        }
        //电话号码组合
        String prefix = info[0].substring(0, 3);
        String middle = info[0].substring(3, 7);
        String suffix = info[0].substring(7, 11);
        String phone = prefix + '-' + middle + '-' + suffix;
        holder.phoneEdit.setText(phone);
        //判断编号显示与否
        if (info[1].equals("")) {//info[1]为编号
            holder.numberContentEdit.setText("");
            holder.numberContentEdit.setVisibility(View.GONE);
        } else
            holder.numberContentEdit.setText("" + info[1]);
        //序号
        holder.itemId = (String) imageInfoMap.get(position).get("id");
        // The watchers need a final reference, and holder itself is reassigned above, so it cannot
        // be captured directly.
        final ViewHolder holder1 = holder;
        //监听手机号的变化
        holder.phoneEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // afterTextChanged takes the phone digits from this value rather than from its own
                // argument.
                temp = s;//保存输入框的内容
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Nothing to format when the field has been cleared.
                if (s == null || s.length() == 0) return;

                StringBuilder sb = new StringBuilder();
                // A hyphen typed at index 3 or 8 of the input is kept; any other hyphen is
                // dropped. A hyphen is inserted whenever the output reaches length 4 or 9 with a
                // digit in the last place. Typing "12345" gives "123" and then "1234", which
                // becomes "123-4", and then "123-45".
                for (int i = 0; i < s.length(); i++) {//去掉多余的"-",只保留第4和第9位的分隔符
                    if (i != 3 && i != 8 && s.charAt(i) == '-') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));//所有的字符放容器sb中
                        if (((sb.length() == 4) || (sb.length() == 9)) && sb.charAt(sb.length() - 1) != '-') {//在第4和第9位插入分隔符,格式3-4-4
                            sb.insert(sb.length() - 1, '-');//将"-"添加到sb中
                        }

                    }
                }
                // setText fires this watcher again, but the second pass yields the same string, so
                // this comparison is what stops the recursion.
                if (!sb.toString().equals(s.toString())) {//格式化后与原文本不同时更新
                    // The cursor goes to start+1, just after the changed character. If a hyphen
                    // now sits at start, it steps past the hyphen when typing (before == 0) and
                    // back before it when deleting. For example, typing "4" into "123" at start 3
                    // gives "123-4", and the cursor goes to index 5, after the "4". A single
                    // deleted digit puts the cursor back at start.
                    int index = start + 1;
                    if (sb.charAt(start) == '-') {    //光标处是分隔符时调整光标位置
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
                    holder1.phoneEdit.setText(sb.toString());
                    holder1.phoneEdit.setSelection(index);  //设置EditText控件中当前的光标位置
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-digit, hyphens included, is removed before the length check.
                String numberregex = "[^0-9]";
                Pattern pattern = Pattern.compile(numberregex);
                Matcher matcher = pattern.matcher(temp);
                String content = matcher.replaceAll("").trim();

                // 判断手机截取后号码是否符合标准
                if (content != null && content.length() == 11 && PhoneUtil.checkPhone(content)) {
                    // The "mod" value in the "mod" preferences file picks the branch: equal to
                    // "mod" sends the stored "idd" as the id, and anything else sends an empty id.
                    SharedPreferences preferences = context.getSharedPreferences(
                            "mod", Context.MODE_PRIVATE);
                    String mod = preferences.getString("mod", "");
                    final String idd = preferences.getString("idd", "");
                    //修改模式下上传id
                    if (mod.equals("mod")) {
                        String userName = context.getSharedPreferences("user", 0)
                                .getString("names", "");
                        // The user name comes from "names" in the "user" preferences; sjrsjh
                        // carries the digits only, without the hyphens.
                        final String PATH = "http://www.service.example/api/dx/dxhcresjh?id="
                                + idd + "&tel=" + userName + "&xuhao="
                                + holder1.itemId + "&sjrsjh=" + content + "&imei=" + imageInfoMap.get(position).get("imei");
                        // The request runs off the main thread because Android forbids network
                        // calls there. A non-200 reply or an exception posts nothing, so the user
                        // sees no toast.
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    URL url = new URL(PATH);
                                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                    conn.setRequestMethod("GET");
                                    // Only the connect timeout is limited, to 5000 ms; no read
                                    // timeout is set.
                                    conn.setConnectTimeout(5000);
                                    if (conn.getResponseCode() == 200) {
                                        // 获取服务器数据
                                        InputStream inputStream = conn.getInputStream();
                                        String text = GetJson.readStream(inputStream);

                                        // obj carries the raw body; phoneModifyHandler does the
                                        // parsing on the handler's thread.
                                        Message msg = new Message();
                                        msg.obj = text;
                                        phoneModifyHandler.sendMessage(msg);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                    //非修改模式下id为空
                    else {
                        // Same request as the "mod" branch, except that id is left empty.
                        String userName = context.getSharedPreferences("user", 0)
                                .getString("names", "");
                        final String PATH = "http://www.service.example/api/dx/dxhcresjh?id="
                                + "&tel=" + userName + "&xuhao="
                                + holder1.itemId + "&sjrsjh=" + content + "&imei=" + imageInfoMap.get(position).get("imei");
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    URL url = new URL(PATH);
                                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                    conn.setRequestMethod("GET");
                                    conn.setConnectTimeout(5000);
                                    if (conn.getResponseCode() == 200) {
                                        // 获取服务器数据
                                        InputStream inputStream = conn.getInputStream();
                                        String text = GetJson.readStream(inputStream);

                                        Message msg = new Message();
                                        msg.obj = text;
                                        phoneModifyHandler.sendMessage(msg);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();

                    }
                }
            }
        });
        //编号的修改

        final ViewHolder holder2 = holder;
        // Unlike the phone watcher, this one does no validation: every change, including each
        // keystroke, sends a request.
        holder.numberContentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Saves the current text so afterTextChanged can send it as bianhao.
                temp = s;
            }

            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences preferences = context.getSharedPreferences(
                        "mod", Context.MODE_PRIVATE);
                String mod = preferences.getString("mod", "");
                final String idd = preferences.getString("idd", "");
                if (mod.equals("mod")) {
                    String userName = context.getSharedPreferences("user", 0)
                            .getString("names", "");
                    // bianhao is the only parameter passed through encodeQueryValue, so spaces or
                    // non-ASCII text in the number reach the server intact.
                    final String PATH = "http://www.service.example/api/yydx/dxhcre?id="
                            + idd + "&tel=" + userName + "&xuhao=" + holder2.itemId + "&bianhao="
                            + encodeQueryValue(temp) + "&imei=" + imageInfoMap.get(position).get("imei");
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                URL url = new URL(PATH);
                                HttpURLConnection conn = (HttpURLConnection) url
                                        .openConnection();
                                conn.setRequestMethod("GET");
                                conn.setConnectTimeout(5000);
                                if (conn.getResponseCode() == 200) {
                                    // 获取服务器数据
                                    InputStream inputStream = conn.getInputStream();
                                    String text = GetJson.readStream(inputStream);

                                    Message msg = new Message();
                                    msg.obj = text;
                                    // Replies go to numberModifyHandler, which reports only
                                    // failures.
                                    numberModifyHandler.sendMessage(msg);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    String userName = context.getSharedPreferences("user", 0)
                            .getString("names", "");
                    // Same request as the "mod" branch, except that id is left empty.
                    final String PATH = "http://www.service.example/api/yydx/dxhcre?id="
                            + "&tel=" + userName + "&xuhao=" + holder2.itemId + "&bianhao="
                            + encodeQueryValue(temp) + "&imei=" + imageInfoMap.get(position).get("imei");
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                URL url = new URL(PATH);
                                HttpURLConnection conn = (HttpURLConnection) url
                                        .openConnection();
                                conn.setRequestMethod("GET");
                                conn.setConnectTimeout(5000);
                                if (conn.getResponseCode() == 200) {
                                    // 获取服务器数据
                                    InputStream inputStream = conn.getInputStream();
                                    String text = GetJson.readStream(inputStream);

                                    Message msg = new Message();
                                    msg.obj = text;
                                    numberModifyHandler.sendMessage(msg);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }
        });
        //删除
        final String id = (String) imageInfoMap.get(position).get("id");
        final Map<String, ?> item = imageInfoMap.get(position);
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences preferences = context.getSharedPreferences(
                        "mod", Context.MODE_PRIVATE);
                String mod = preferences.getString("mod", "");
                final String idd = preferences.getString("idd", "");
                // The branch choice works as in the two watchers: "mod" mode adds idd as the id.
                if (mod.equals("mod")) {
                    String userName = context.getSharedPreferences("user", 0)
                            .getString("names", "");
                    final String PATH = "http://www.service.example/api/yydx/dxhcdel?id="
                            + idd + "&xuhao=" + id + "&tel=" + userName + "&imei=" + imageInfoMap.get(position).get("imei");
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                URL url = new URL(PATH);
                                HttpURLConnection conn = (HttpURLConnection) url
                                        .openConnection();
                                conn.setRequestMethod("GET");
                                conn.setConnectTimeout(5000);
                                if (conn.getResponseCode() == 200) {
                                    // 获取服务器数据
                                    InputStream inputStream = conn.getInputStream();
                                    String text = GetJson.readStream(inputStream);

                                    Message msg = new Message();
                                    // deleteHandler acts only on what == 1. The bundle carries the
                                    // raw body under "zt" and the bound position under "id".
                                    msg.what = 1;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("zt", text);// 把获取到的状态值传过去
                                    bundle.putString("id", "" + position);// 把传进来的位置值回传
                                    msg.obj = item;
                                    msg.setData(bundle);//放进去
                                    deleteHandler.sendMessage(msg);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    String userName = context.getSharedPreferences("user", 0)
                            .getString("names", "");
                    final String PATH = "http://www.service.example/api/yydx/dxhcdel?id="
                            + "&xuhao=" + id + "&tel=" + userName + "&imei=" + imageInfoMap.get(position).get("imei");
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                URL url = new URL(PATH);
                                HttpURLConnection conn = (HttpURLConnection) url
                                        .openConnection();
                                conn.setRequestMethod("GET");
                                conn.setConnectTimeout(5000);
                                if (conn.getResponseCode() == 200) {
                                    // 获取服务器数据
                                    InputStream inputStream = conn.getInputStream();
                                    String text = GetJson.readStream(inputStream);

                                    Message msg = new Message();
                                    msg.what = 1;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("zt", text);
                                    bundle.putString("id", "" + position);//被点击item的position
                                    msg.obj = item;
                                    msg.setData(bundle);
                                    deleteHandler.sendMessage(msg);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                    // Runs right after the thread starts, without waiting for the server's reply,
                    // and only in this branch.
                    mItemOnClickListener.itemOnClickListener(view);
                }
            }
        });


        return convertView;
    }

    /**
     * Parses the body as a JSON array and reads "state" from its first object. Anything other than
     * "1001" shows a failure toast; success is silent. A body that does not parse is only printed.
     */
    Handler numberModifyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result = msg.obj + "";
            try {
                JSONArray jsonArray = new JSONArray(result);
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                String zt = jsonObject.getString("state");
                if (!zt.equals("1001")) {
                    // The duration 1 is the value of Toast.LENGTH_LONG.
                    Toast.makeText(YyxhmGridDataAdapter.this.context, "修改失败", 1).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Parses replies to phone changes in the same way, but a "1001" state also shows a success
     * toast and calls sjhgx on the activity.
     */
    Handler phoneModifyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result = msg.obj + "";
            try {
                JSONArray jsonArray = new JSONArray(result);
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                String zt = jsonObject.getString("state");
                if (zt.equals("1001")) {
                    Toast.makeText(YyxhmGridDataAdapter.this.context, "修改成功", 1).show();
                    YyxhmGridDataAdapter.this.context.sjhgx();//获取最新的手机号
                } else {
                    Toast.makeText(YyxhmGridDataAdapter.this.context, "修改失败", 1).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Holds a row's views; itemId holds the row's "id" value.
     */
    private class ViewHolder {
        private EditText phoneEdit;
        private EditText numberContentEdit;
        private String itemId;
        private ImageView statusIcon;
        private ImageView deleteButton;
    }

    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    /**
     * String.valueOf turns null into "null", and URLEncoder turns a space into "+", so "a b"
     * becomes "a+b". UTF-8 is always supported, so the checked exception is only rethrown as
     * unchecked.
     */
    private static String encodeQueryValue(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the owner react to a delete click in non-"mod" mode.
     */
    public interface ItemOnClickListener {
        void itemOnClickListener(View v);
    }

    /*
     * 删除条目
     */
    Handler deleteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // An empty body shows a parameter-error toast. Otherwise a "1001" state removes the
            // captured map from the shared list and refreshes the view, and any other state shows
            // a failure toast.
            if (msg.what == 1) {
                String result = msg.getData().getString("zt");// 获取传过来的状态值
                int id = Integer.parseInt(msg.getData().getString("id"));// 转成int
                if (!result.equals("")) {
                    try {
                        JSONArray jsonArray = new JSONArray(result);
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        String zt = jsonObject.getString("state");//状态值
                        if (zt.equals("1001")) {
                            // List.remove(Object) removes the first element equal to the captured
                            // map, even if rows above it were removed first.
                            imageInfoMap.remove(msg.obj);
                            YyxhmGridDataAdapter.this.notifyDataSetChanged();
                        } else {
                            Toast.makeText(YyxhmGridDataAdapter.this.context, "删除失败！", 1).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(YyxhmGridDataAdapter.this.context, "参数错误！", 1).show();
                }
            }
        }
    };

}
