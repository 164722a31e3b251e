/*
 * Shows a list of template records, each a map of string fields, as rows with a title, content,
 * review status, numbering label, an optional voice playback button, and edit and delete actions.
 * getView binds each row from imageInfoMap. Edit saves the mode and id in the "add" preferences
 * and opens Template_add. Delete asks for confirmation, then sends a GET on a background thread
 * and posts the reply to the handler, which removes the item and refreshes the list when the
 * returned state is "1001". The constructor keeps the caller's list itself, so those removals also
 * show up in the caller's list.
 */
package com.example.zhangdong.nydh;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.zhangdong.nydh.cons.GetJson;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 拨号记录数据显示及接口渲染
 */
public class DhjlGridDataAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, show toasts and dialogs, open the "add" preferences and start
     * Template_add.
     */
    private Context context;
    /**
     * Set by changetShowDelImage1; a value of 2 makes the content text visible when rows are next
     * bound.
     */
    private int mShowContentFlag;
    /**
     * Set by changetShowDelImage; a value of 1 hides the content text when rows are next bound.
     */
    private int mHideContentFlag;
    private View cachedView;
    /**
     * Each map is read by the keys Zt, Wzhyy, Mbls, Bt, Nr, zhwz and Id, and their values are
     * compared as strings.
     */
    private ArrayList<HashMap<String, Object>> imageInfoMap = new ArrayList<>();
    /**
     * Looked up by row position; when a position has no entry, getView inflates a fresh row.
     */
    HashMap<Integer,View> lmap = new HashMap<Integer, View>();
    /**
     * Called after a successful delete. The handler calls it without a null check, so it must be
     * set before any delete can succeed.
     */
    private ItemOnClickListener mItemOnClickListener;
    /**
     * 点击回调的接口
     */
    public interface ItemOnClickListener {
        void itemOnClickListener(View view);
    }

    /**
     * 构造函数
     *
     * @param context
     * @param imageInfoMap 数据集合
     */
    public DhjlGridDataAdapter(Context context, ArrayList<HashMap<String, Object>> imageInfoMap) {
        this.context = context;
        this.imageInfoMap = imageInfoMap;
    }
    @Override
    public int getCount() {
        return imageInfoMap.size();
    }

    @Override
    public Object getItem(int i) {
        return imageInfoMap.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids of later rows shift down by one after a removal.
        return i;
    }
    /**
     * The no-argument Handler binds to the looper of the thread that builds the adapter, so the UI
     * work below runs on that thread, not on the network thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The delete worker sends the only message type, 1; any other value is ignored.
            if (msg.what == 1) {
                String zt = msg.getData().getString("zt");
                int sid = Integer.parseInt(msg.getData().getString("id"));
                // An empty reply body gets the parameter-error toast instead of being parsed.
                if (!zt.equals("")) {
                    try {
                        // The reply must be a JSON array whose first object has a "state" field.
                        // Any parse failure is only logged, and no toast is shown.
                        JSONArray jsonArray = new JSONArray(zt);//从请求到的信息中取出数组
                        JSONObject first = jsonArray.getJSONObject(0);
                        String ru = first.getString("state");
                        if(ru.equals("1001")){
                            // Removes the first entry equal to the map captured when the row was
                            // bound, not by position, because the position may be stale by the
                            // time the reply arrives.
                            imageInfoMap.remove(msg.obj);
                            notifyDataSetChanged();
                            Toast.makeText(context,"删除成功！",Toast.LENGTH_LONG).show();
                            mItemOnClickListener.itemOnClickListener(cachedView);
                        }
                        else{
                            Toast.makeText(context,"删除失败！",Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(context,"参数错误！",Toast.LENGTH_LONG).show();
                }
            }
        }
    };
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (lmap.get(position) == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.tem_activity_item, null);
            //  列表项的控件
            holder.titleText = (TextView) view.findViewById(R.id.i_content1);  //  标题
            holder.contentText = (TextView) view.findViewById(R.id.i_content);  //  内容
            holder.deleteButton = (LinearLayout) view.findViewById(R.id.i_delete); //  删除按钮
            holder.editButton = (LinearLayout) view.findViewById(R.id.i_update); //  修改按钮
            holder.statusText = (TextView) view.findViewById(R.id.i); //  状态
            holder.voiceButton = (ImageView) view.findViewById(R.id.q);  //  声音

            holder.codeText = (TextView) view.findViewById(R.id.bh);  //  编号
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        //hide和show控制内容部分
        if (mHideContentFlag == 1) {
            holder.contentText.setVisibility(
                    holder.contentText.GONE
            );
        }
        if (mShowContentFlag == 2) {
            holder.contentText.setVisibility(
                    holder.contentText.VISIBLE
            );
        }
        // Zt "2" shows pending in orange, "3" shows usable in green, and any other value shows
        // refused in red.
        if (imageInfoMap.get(position).get("Zt").equals("2")) {
            holder.statusText.setText("(待审)");
            holder.statusText.setTextColor(Color.parseColor("#FE9309"));
        } else if (imageInfoMap.get(position).get("Zt").equals("3")) {
            holder.statusText.setText("(可用)");
            holder.statusText.setTextColor(Color.parseColor("#65C571"));
        } else {
            holder.statusText.setText("(拒绝)");
            holder.statusText.setTextColor(Color.parseColor("#FB5947"));
        }
        //Wzhyy == 0 文字模板 否则 语音
        if (imageInfoMap.get(position).get("Wzhyy").equals("0")) {
            holder.voiceButton.setVisibility(holder.voiceButton.GONE);  //  隐藏语音按钮
        } else {
            holder.voiceButton.setVisibility(holder.voiceButton.VISIBLE);  //  显示语音按钮
            holder.voiceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each click creates its own player, which is released on completion, on error
                    // or when setting the data source throws.
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    if (holder.isRecording) {
                        mediaPlayer.stop(); //  停止播放
                        mediaPlayer.release();    //  释放内存
                    }
                    Toast.makeText(context, "播放中..", Toast.LENGTH_LONG).show();
                    try {
                        // The audio file name comes from the Nr field of this row.
                        mediaPlayer.setDataSource("http://www.service.example/yuyin/" + imageInfoMap.get(position).get("Nr"));
                        //  设置音频路径
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                mediaPlayer.start();  //  播放
                                // The button stays disabled while audio plays, so a second click
                                // cannot start an overlapping player on this row.
                                holder.voiceButton.setEnabled(false);
                            }
                        });
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                holder.voiceButton.setEnabled(true);
                                mediaPlayer.release();    //  释放内存
                            }
                        });
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                                holder.voiceButton.setEnabled(true);
                                mediaPlayer.release();    //  释放内存
                                // Returning true marks the error as handled, so MediaPlayer does
                                // not also call the completion listener.
                                return true;
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                        mediaPlayer.release();    //  释放内存
                    }
                }
            });
        }

        //  编号
        if (imageInfoMap.get(position).get("Mbls").equals("2")) {
            if (!imageInfoMap.get(position).get("Wzhyy").equals("0")) {
                holder.codeText.setText("[语音版]");
            } else {
                holder.codeText.setText("[无编号]");
            }
        } else if (imageInfoMap.get(position).get("Mbls").equals("3")) {
            holder.codeText.setText("[有编号]");
            holder.codeText.setTextColor(Color.parseColor("#009787"));
        } else {
            holder.codeText.setText("[发单号]");
            holder.codeText.setTextColor(Color.parseColor("#FF0F00"));
        }

        //为图标内容赋值
        holder.titleText.setText((String) imageInfoMap.get(position).get("Bt"));
        if (imageInfoMap.get(position).get("Wzhyy").equals("0")) {
            holder.contentText.setText((String) imageInfoMap.get(position).get("Nr"));  //  文字模板显示内容
        } else {
            // Voice rows show the converted text, skipped when the field holds the literal string
            // "null".
            if (!imageInfoMap.get(position).get("zhwz").equals("null")) {  //  语音模板显示转换后的文字
                holder.contentText.setText((String) imageInfoMap.get(position).get("zhwz"));
            }
        }

        // Captured as finals so the click handlers and the delete thread keep this row's id and
        // map.
        final String ids = (String) imageInfoMap.get(position).get("Id");
        final HashMap<String, Object> item = imageInfoMap.get(position);
        //修改图标
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // commit writes synchronously, so the mode "mod" and the id are stored before
                // Template_add is started.
                SharedPreferences sp=context.getSharedPreferences("add", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor=sp.edit();
                editor.putString("add", "mod");  //保存数据
                editor.putString("idd",ids);
                editor.commit();//提交修改
                Intent intent=new Intent();
                // Passes the template kind: "0" for text, anything else for voice.
                intent.putExtra("mblx",(String) imageInfoMap.get(position).get("Wzhyy"));
                intent.setClass(context,Template_add.class);
                context.startActivity(intent);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String PATH = "http://www.service.example/api/template/tpdel?id=" + ids;
                        // The request runs off the main thread because Android forbids network
                        // calls there.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    URL url = new URL(PATH);
                                    HttpURLConnection conn = (HttpURLConnection) url
                                            .openConnection();
                                    conn.setRequestMethod("GET");
                                    // Only the connection attempt is limited to 5000 ms; reading
                                    // the reply has no timeout set here.
                                    conn.setConnectTimeout(5000);
                                    int responseCode = conn.getResponseCode();
                                    // A non-200 status and any exception end silently, with no
                                    // message to the handler and no toast.
                                    if (responseCode == 200) {
                                        InputStream is = conn.getInputStream();
                                        String text = GetJson.readStream(is);
                                        //服务器连接成功后
                                        Message msg = new Message();
                                        msg.what = 1;
                                        Bundle b = new Bundle();  //存放数据
                                        b.putString("zt", text);
                                        // The position travels as a string and is parsed back to
                                        // an int in the handler.
                                        b.putString("id", position + "");
                                        // The row's map travels as msg.obj so the handler can
                                        // remove that exact entry.
                                        msg.obj = item;
                                        msg.setData(b);
                                        handler.sendMessage(msg);  //向Handler发送消息,更新UI
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //取消操作
                    }
                });
                //设置提示框的内容和标题
                builder.setMessage("确认删除吗?").setTitle("提示");
                //生成并显示对话框
                builder.show();
            }
        });
        return view;
    }

    /**
     * 显示内容
     *
     * @param flag 为2时显示内容
     */
    public void changetShowDelImage1(int flag) {
        // Only stores the flag; visible rows change when getView next binds them.
        this.mShowContentFlag = flag;
    }
    /**
     * 隐藏内容
     *
     * @param flag 为1时隐藏内容
     */
    public void changetShowDelImage(int flag) {
        // Only stores the flag; it has no effect until rows are bound again.
        this.mHideContentFlag = flag;
    }
    /**
     * 设置ItemOnClickListener 接口的方法
     *
     * @param itemOnClickListener
     */
    public void setmItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.mItemOnClickListener = itemOnClickListener;
    }

    /**
     * Holds one row's views and is stored as the row's tag, so getView can reach them again from
     * the view.
     */
    private class ViewHolder {
        private TextView titleText;  //标题
        private TextView contentText;  //内容
        private LinearLayout deleteButton;  //删除
        private LinearLayout editButton;  //修改
        private boolean isRecording;  //  是否正在播放
        private TextView statusText;  //  状态：拒绝 待审 可用
        private ImageView voiceButton;  //  声音
        private TextView codeText;  //  编号：发单号 有编号
    }
}
