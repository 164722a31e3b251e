/*
 * Binds a list of string-valued maps, one per notice record, to rows inflated from
 * notice_activity_item. getView reads each record's keys and turns their status codes into labels,
 * colours, icons and visibilities. Three taps are wired per row: the recognised-image link opens
 * Xssbtp, the caller icon shows a ZjhmDialog with the caller number, and the pick-up icon saves
 * the record into the "id" preferences and then forwards the click to the listener given to
 * setmItemOnClickListener. The adapter shares the caller's list object and reads it again on every
 * bind and every click.
 */
package com.example.zhangdong.nydh;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class NoticeGridDataAdapter extends BaseAdapter{

    private Context context;                        //运行上下文
    private ArrayList<HashMap<String, Object>> imageInfoMap = new ArrayList<HashMap<String, Object>>();  //信息集合
    HashMap<Integer,View> lmap=new HashMap<Integer,View>();


    //构造器
    public NoticeGridDataAdapter(Context context, ArrayList<HashMap<String, Object>> imageInfoMap){
        this.context = context;
        // The caller's list object is kept rather than copied, and the initial empty list is
        // discarded. Changes the caller makes to that list appear once the view is told to
        // refresh, and click handlers read whatever entry sits at their position when they fire.
        this.imageInfoMap=imageInfoMap;
    }

    public int getCount() {
        return imageInfoMap.size();
    }

    public Object getItem(int position) {
        return imageInfoMap.get(position);
    }

    public long getItemId(int position) {
        // The row position serves as the item id, so ids are not stable when records are inserted
        // or removed.
        return position;
    }

    /**
     * Fills every field from the record at position. Values read through equals (lx, sbydh, sbimg,
     * wzzt, hfzt, yyzt, sfqj) must be present Strings, otherwise the comparison fails or throws
     * NullPointerException. Values read through ""+value show the text "null" when the key is
     * missing.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        final View view;
        if (lmap.get(position) == null) {
            // Inflating with a null parent means the item root's layout params are not applied
            // against the list's parent.
            view=LayoutInflater.from(this.context).inflate(R.layout.notice_activity_item,null);
            viewHolder = new ViewHolder();
            viewHolder.text4=view.findViewById(R.id.i_scontent);//内容
            viewHolder.img=view.findViewById(R.id.ddh);
            viewHolder.text1 = view.findViewById(R.id.i_phonenum); //电话号码
            viewHolder.sj=view.findViewById(R.id.i_Senddate);
            viewHolder.wzzt=view.findViewById(R.id.i_TuiGaoChuLi);//短信状态
            viewHolder.yyzt=view.findViewById(R.id.i_TuiGaoChuLi1);//呼叫状态
            viewHolder.wzdiv=view.findViewById(R.id.wz);//短信的div
            viewHolder.yydiv=view.findViewById(R.id.s);//呼叫状态
            // sjzt and qjzt get the same view id, so a single ImageView both shows the pick-up
            // icon set further down and receives the details click.
            viewHolder.sjzt=view.findViewById( R.id.i_shoujian);//未查收
            viewHolder.qjzt=view.findViewById( R.id.i_shoujian);
            viewHolder.dx=view.findViewById(R.id.i_iocn_TuiGaoChuLi);//短信图标
            viewHolder.bh=view.findViewById(R.id.bhs);
            viewHolder.sx=view.findViewById(R.id.sx);
            viewHolder.ydhs=view.findViewById(R.id.ydh);
            viewHolder.sbtp=view.findViewById(R.id.tp);
            // Storing the holder as the tag lets a reused row recover its child views without
            // repeated findViewById calls.
            view.setTag(viewHolder);
        }else{
            view = convertView;
            viewHolder =(ViewHolder) view.getTag();
        }

        viewHolder.text1.setText(""+imageInfoMap.get(position).get("title"));//呼叫号码&&短信号码
        String date=(String) imageInfoMap.get(position).get("sj");
        // Drops the first five characters. For a value shaped like YYYY-MM-DD hh:mm this leaves
        // MM-DD hh:mm. A string shorter than five characters throws
        // StringIndexOutOfBoundsException, and a missing sj throws NullPointerException.
        String dates=date.substring(5);
        viewHolder.sj.setText(""+dates);
        // Types 2 and 6 hide the caller icon, which also removes the tap target for the
        // caller-number dialog. Any other type leaves the icon at its inflated visibility.
        if(imageInfoMap.get(position).get("lx").equals("2")|| imageInfoMap.get(position).get("lx").equals("6")){
            viewHolder.img.setVisibility(View.GONE);
        }

        // The empty string, "n" and the literal text "null" all count as no waybill number, so the
        // label is shown without one.
        if( !imageInfoMap.get(position).get("sbydh").equals("")&& !imageInfoMap.get(position).get("sbydh").equals("n")
                &&  !imageInfoMap.get(position).get("sbydh").equals("null")) {
            viewHolder.ydhs.setText("运单号："+imageInfoMap.get(position).get("sbydh"));
        }else{
            viewHolder.ydhs.setText("运单号：");
        }
        // The image link is shown only when sbimg holds something other than the empty string or
        // "null". Otherwise it keeps its inflated visibility, but its click listener is still
        // attached.
        if(!imageInfoMap.get(position).get("sbimg").equals("")&& !imageInfoMap.get(position).get("sbimg").equals("null")) {
            viewHolder.sbtp.setVisibility(View.VISIBLE);
        }
        // position is captured as final, so the click reads sbimg again from the list at click
        // time instead of using the value present at bind time.
        viewHolder.sbtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imgUrl=imageInfoMap.get(position).get("sbimg").toString();
                String imgAddr;
                // A relative value such as a.jpg is prefixed with the service's /shibie/ base. Any
                // value starting with http, including https, is passed on unchanged.
                if(!imgUrl.startsWith("http")){
                    imgAddr="http://www.notice-service.example/shibie/"+imgUrl;
                }else{
                    imgAddr=imgUrl;
                }
                Intent intent=new Intent(context,Xssbtp.class);
                intent.putExtra("img",imgAddr);
                context.startActivity(intent);
            }
        });
        // Concatenating with "" turns a missing bh into "null", so both a missing key and the
        // literal text "null" leave the number and sx at their inflated visibility.
        if(!"".equals(""+imageInfoMap.get(position).get("bh"))&&!"null".equals(""+imageInfoMap.get(position).get("bh"))){
            viewHolder.bh.setVisibility(View.VISIBLE);
            viewHolder.sx.setVisibility(View.VISIBLE);
            viewHolder.bh.setText(""+imageInfoMap.get(position).get("bh"));
        }

        // An empty wzzt or the text "null" skips the whole message-status section, leaving wzzt,
        // text4 and the message icon as inflated.
        if(!imageInfoMap.get(position).get("wzzt").equals("null") && !imageInfoMap.get(position).get("wzzt").equals("")){
            // Each wzzt code has the same inner rule: hfzt "2" shows that code's own label and
            // colour with the sent text nr, and any other hfzt shows 已回复 in blue with the reply
            // text hfnr. For example, wzzt "4" with hfzt "1" shows 已回复 and hfnr, and wzzt "4" with
            // hfzt "2" shows 已发送 in green and nr.
            if(imageInfoMap.get(position).get("wzzt").equals("2")){
                if( imageInfoMap.get(position).get("hfzt").equals("2")){
                    viewHolder.dx.setVisibility(View.VISIBLE);
                    viewHolder.wzzt.setText("发送中");
                    viewHolder.wzzt.setTextColor(Color.parseColor("#FE8900"));
                    viewHolder.text4.setText(""+imageInfoMap.get(position).get("nr"));//短信内容
                }else{
                    viewHolder.dx.setVisibility(View.VISIBLE);
                    viewHolder.wzzt.setText("已回复");
                    viewHolder.wzzt.setTextColor(Color.parseColor("#1E9FFF"));
                    viewHolder.text4.setText(""+imageInfoMap.get(position).get("hfnr"));
                }
            }else if( imageInfoMap.get(position).get("wzzt").equals("3")){
                if(imageInfoMap.get(position).get("hfzt").equals("2")){
                    viewHolder.dx.setVisibility(View.VISIBLE);
                    viewHolder.wzzt.setText("已收到");
                    viewHolder.wzzt.setTextColor(Color.parseColor("#272727"));
                    viewHolder.text4.setText(""+imageInfoMap.get(position).get("nr"));
                }else{
                    viewHolder.dx.setVisibility(View.VISIBLE);
                    viewHolder.wzzt.setText("已回复");
                    viewHolder.wzzt.setTextColor(Color.parseColor("#1E9FFF"));
                    viewHolder.text4.setText(""+imageInfoMap.get(position).get("hfnr"));
                }
            }else if( imageInfoMap.get(position).get("wzzt").equals("4")){
                if(imageInfoMap.get(position).get("hfzt").equals("2")){
                    viewHolder.dx.setVisibility(View.VISIBLE);
                    viewHolder.wzzt.setText("已发送");
                    viewHolder.wzzt.setTextColor(Color.parseColor("#46aa3c"));
                    viewHolder.text4.setText(""+imageInfoMap.get(position).get("nr"));
                }else{
                    viewHolder.dx.setVisibility(View.VISIBLE);
                    viewHolder.wzzt.setText("已回复");
                    viewHolder.wzzt.setTextColor(Color.parseColor("#1E9FFF"));
                    viewHolder.text4.setText(""+imageInfoMap.get(position).get("hfnr"));
                }
            }else if( imageInfoMap.get(position).get("wzzt").equals("5")){
                if(imageInfoMap.get(position).get("hfzt").equals("2")){
                    viewHolder.dx.setVisibility(View.VISIBLE);
                    viewHolder.wzzt.setText("失败");
                    viewHolder.wzzt.setTextColor(Color.parseColor("#FA6352"));
                    viewHolder.text4.setText(""+imageInfoMap.get(position).get("nr"));
                }else{
                    viewHolder.dx.setVisibility(View.VISIBLE);
                    viewHolder.wzzt.setText("已回复");
                    viewHolder.wzzt.setTextColor(Color.parseColor("#1E9FFF"));
                    viewHolder.text4.setText(""+imageInfoMap.get(position).get("hfnr"));
                }
            }else if( imageInfoMap.get(position).get("wzzt").equals("9")){
                if(imageInfoMap.get(position).get("hfzt").equals("2")){
                    // Code 9 is displayed exactly like code 2, as 发送中 in orange.
                    viewHolder.dx.setVisibility(View.VISIBLE);
                    viewHolder.wzzt.setText("发送中");
                    viewHolder.wzzt.setTextColor(Color.parseColor("#FE8900"));
                    viewHolder.text4.setText(""+imageInfoMap.get(position).get("nr"));
                }else{
                    viewHolder.dx.setVisibility(View.VISIBLE);
                    viewHolder.wzzt.setText("已回复");
                    viewHolder.wzzt.setTextColor(Color.parseColor("#1E9FFF"));
                    viewHolder.text4.setText(""+imageInfoMap.get(position).get("hfnr"));
                }
            }else{
                // Every wzzt outside 2, 3, 4, 5 and 9 falls here and is labelled 作废 in red when
                // there is no reply.
                if(imageInfoMap.get(position).get("hfzt").equals("2")){
                    viewHolder.dx.setVisibility(View.VISIBLE);
                    viewHolder.wzzt.setText("作废");
                    viewHolder.wzzt.setTextColor(Color.parseColor("#FA6352"));
                    viewHolder.text4.setText(""+imageInfoMap.get(position).get("nr"));
                }else{
                    viewHolder.dx.setVisibility(View.VISIBLE);
                    viewHolder.wzzt.setText("已回复");
                    viewHolder.wzzt.setTextColor(Color.parseColor("#1E9FFF"));
                    viewHolder.text4.setText(""+imageInfoMap.get(position).get("hfnr"));
                }
            }
        }
        // The text "null" leaves the call status untouched. Only codes 2, 3 and 4 reveal yydiv.
        // Any other value, the empty string included, leaves the call block at its inflated
        // visibility.
        if(imageInfoMap.get(position).get("yyzt").equals("null")){ }else{
            if(imageInfoMap.get(position).get("yyzt").equals("2")){//判断第二个状态为2
                viewHolder.yyzt.setText("呼叫中");
                viewHolder.yydiv.setVisibility(View.VISIBLE);//呼叫状态
                viewHolder.yyzt.setTextColor(Color.parseColor("#FE9309"));
            }else if(imageInfoMap.get(position).get("yyzt").equals("3")){
                viewHolder.yyzt.setText("已接通");
                viewHolder.yydiv.setVisibility(View.VISIBLE);//呼叫状态
                viewHolder.yyzt.setTextColor(Color.parseColor("#272727"));
            }else if(imageInfoMap.get(position).get("yyzt").equals("4")){
                viewHolder.yyzt.setText("未接通");
                viewHolder.yydiv.setVisibility(View.VISIBLE);//呼叫状态
                viewHolder.yyzt.setTextColor(Color.parseColor("#46aa3c"));
            }
        }
        // Only "2" selects the no_qujian icon; every other value, including the empty string,
        // selects is_qujian. Picasso loads the icon into the view that also serves as the details
        // button.
        if(imageInfoMap.get(position).get("sfqj").equals("2")) {//判断是否取件  1 2
            Picasso.with(context).load(R.drawable.no_qujian).into(viewHolder.qjzt);
        }else{
            Picasso.with(context).load(R.drawable.is_qujian).into(viewHolder.qjzt);
        }
        // 查看详细短信以及回复状态
        viewHolder.sjzt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preferences file "id" works as a hand-off to whoever handles the item click. It
                // holds the record id and the map's toString text ({key=value, ...}), which is not
                // JSON.
                SharedPreferences pref = context.getSharedPreferences("id", 0);
                SharedPreferences.Editor editorid = pref.edit();
                editorid.putString("id", "" + imageInfoMap.get(position).get("id"));//id
                editorid.putString("wz", "" + imageInfoMap.get(position));//文字信息
                // commit writes synchronously, so the values are already stored when the listener
                // below reads them.
                editorid.commit();
                // This call is unguarded, so setmItemOnClickListener must have been called before
                // any row is tapped; otherwise the tap throws NullPointerException.
                mItemOnClickListener.itemOnClickListener(v);
            }
        });
        //呼叫电话查看
        viewHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the record's zjhm as the dialog message, with a single button that only
                // dismisses the dialog.
                ZjhmDialog.Builder builder = new ZjhmDialog.Builder(context);
                builder.setMessage(""+imageInfoMap.get(position).get("zjhm"));
                builder.setTitle("主叫号码");
                builder.setPositiveButton("关闭",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        return view;
    }


    /**
     * Holds the child views of one inflated row; a single instance is created per row and kept as
     * that row's tag.
     */
    private class ViewHolder {
        private ImageView img,sjzt,qjzt,sbtp;//图标 //查看未收信息
        private TextView text1,wzzt,yyzt,sj,bh,ydhs;//标题 //文字状态 //语音状态 //时间
        private TextView text4;
        private ImageView dx;//短信图标
        private View sx;
        private LinearLayout yydiv;//呼叫状态
        private RelativeLayout wzdiv;
    }


    /**
     * Receiver of details taps. It is called only after the record has been written to the "id"
     * preferences.
     */
    private ItemOnClickListener mItemOnClickListener;

    /**
     * Implemented by the host screen so it can react to a row's details tap; the view passed in is
     * the tapped icon.
     */
    public interface ItemOnClickListener {

        /**
         * item 监听点击事件
         * @param view
         */
        void itemOnClickListener( View view);
    }

    /**
     * Replaces any earlier listener. There is only one listener per adapter, shared by all rows.
     */
    public void setmItemOnClickListener(ItemOnClickListener listener) {

        this.mItemOnClickListener = listener;
    }

}
