/*
 * Feeds a ListView with a conversation of sent and received messages, one row per map in the list
 * given to the constructor. Each map is read by the keys "zy", "info" and "time". getView uses
 * "zy" to choose the sent or the received half of the row layout, fills it, and hides the other
 * half.
 */
package com.example.zhangdong.nydh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 发送与回复内容列表adapter
 */
public class RespondAdapter extends BaseAdapter {

    private Context context;

    /**
     * Row data. Every map needs a "zy" value, because getView calls equals on it and a missing key
     * throws a NullPointerException.
     */
    private ArrayList<HashMap<String,Object>> imageInfoMap=new ArrayList<>();

    HashMap<Integer,View> lmap = new HashMap<Integer,View>();

    public RespondAdapter(Context context,ArrayList<HashMap<String,Object>> imageInfoMap) {
        // The caller's list object is kept, not copied, so later changes to it show after
        // notifyDataSetChanged.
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
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = null;
        // A row view is inflated and its six children are looked up only when lmap holds no view
        // for this position. Otherwise the holder is read back from the tag.
        if (lmap.get(position) == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.responddetails_activity_item, null);
            viewHolder = new ViewHolder();
            viewHolder.fs = (TextView) convertView.findViewById(R.id.i_fscontent);
            viewHolder.sd = (TextView) convertView.findViewById(R.id.i_hfcontent);
            viewHolder.sj = (TextView) convertView.findViewById(R.id.i_fsdate);
            viewHolder.sdsj = (TextView) convertView.findViewById(R.id.i_hfdate);
            viewHolder.fsk = (LinearLayout) convertView.findViewById(R.id.i_fscontent_layout);
            viewHolder.sdk = (LinearLayout) convertView.findViewById(R.id.i_hfcontent_layout);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Type "2" fills the sent text and time, then hides the received box and its time. For
        // example, {zy=2, info=Hi, time=10:00} fills i_fscontent and i_fsdate. Appending "" turns
        // a null value into the text "null".
        if(imageInfoMap.get(position).get("zy").equals("2")){  //2 发件
            viewHolder.fs.setText(imageInfoMap.get(position).get("info")+"");
            viewHolder.sj.setText(imageInfoMap.get(position).get("time")+"");
            viewHolder.sdk.setVisibility(View.GONE);
            viewHolder.sdsj.setVisibility(View.GONE);
        }
        // Type "3" is the mirror case. A "zy" other than "2" or "3" sets no text and hides
        // nothing.
        if(imageInfoMap.get(position).get("zy").equals("3")){  //3 收件
            viewHolder.sd.setText(imageInfoMap.get(position).get("info")+"");
            viewHolder.sdsj.setText(imageInfoMap.get(position).get("time")+"");
            viewHolder.fsk.setVisibility(View.GONE);
            viewHolder.sj.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    private class ViewHolder
    {
        private TextView fs;
        private TextView sd;
        private TextView sj;
        private TextView sdsj;
        private LinearLayout fsk;
        private LinearLayout sdk;
    }
}
