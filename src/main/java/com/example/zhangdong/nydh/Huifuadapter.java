/*
 * A list adapter over the maps that Huifu builds from each response. It keeps the list it is
 * given, and getItem returns the row map that the item click in Huifu reads. getView inflates
 * huifu_item only when there is no view to recycle, keeps its three TextViews in a ViewHolder
 * stored as the view's tag, and then fills them with the title, nr and sj values.
 */
package com.example.zhangdong.nydh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class Huifuadapter extends BaseAdapter{
    private Context context;
    /**
     * The empty list is only a start value, and the constructor replaces it with the caller's
     * list.
     */
    private ArrayList<HashMap<String, Object>> imageInfoMap=new ArrayList<HashMap<String, Object>>();

    public Huifuadapter(Context context,
                                 ArrayList<HashMap<String, Object>> imageInfoMap) {
        this.context=context;
        this.imageInfoMap=imageInfoMap;
    }

    @Override
    public int getCount() {
        return imageInfoMap.size();
    }

    @Override
    public Object getItem(int position) {
        return imageInfoMap.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, because the maps have no numeric key used here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;

        // A recycled view already has its holder in the tag, so findViewById runs once per
        // inflated view and not once per bind.
        if (convertView==null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.huifu_item, null);
            viewHolder=new ViewHolder();
            viewHolder.sjh = (TextView) convertView.findViewById(R.id.i_phonenum);//电话
            viewHolder.nr=(TextView) convertView.findViewById(R.id.i_scontent);//内容
            viewHolder.sj=(TextView) convertView.findViewById(R.id.sj);//时间

            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder) convertView.getTag();
        }

        // String concatenation shows a missing key as the text "null", not an empty field.
        viewHolder.sjh.setText(""+imageInfoMap.get(position).get("title"));
        viewHolder.nr.setText(""+imageInfoMap.get(position).get("nr"));
        viewHolder.sj.setText(""+imageInfoMap.get(position).get("sj"));

        return convertView;
    }

    private class ViewHolder{

        private TextView sjh;
        private TextView nr;
        private TextView sj;

    }
}
