/*
 * Binds a list of call-record maps to rows of R.layout.call_records_item. Recycled row views are
 * reused through a ViewHolder stored in each view's tag.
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

/**
 * 拨打记录数据适配器
 * @item  call_records_item
 */

public class CallGridDataAdapter extends BaseAdapter
{

    /**
     * The constructor replaces this with its argument, so the adapter shares the caller's list.
     * Changes to that list show only after notifyDataSetChanged.
     */
    private ArrayList<HashMap<String, Object>> imageInfoMap = new ArrayList<HashMap<String, Object>>();
    private Context context;

    public CallGridDataAdapter(Context context, ArrayList<HashMap<String, Object>> imageInfoMap)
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
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;

        // A new row is inflated and its four TextViews are looked up once; recycled rows reuse the
        // holder from the tag.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.call_records_item, null); // 加载布局
            viewHolder = new ViewHolder();
            viewHolder.phone = (TextView) convertView.findViewById(R.id.i_content1);

            viewHolder.callingView = (TextView) convertView.findViewById(R.id.hujiao);
            viewHolder.answeredView = (TextView) convertView.findViewById(R.id.jietong);
            viewHolder.missedView = (TextView) convertView.findViewById(R.id.weijie);

            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each row shows the map values for keys Kh, Hj, Yj and Wj. Appending "" turns a missing
        // key into the text "null" instead of throwing.
        viewHolder.phone.setText(imageInfoMap.get(position).get("Kh") + "");
        viewHolder.callingView.setText(imageInfoMap.get(position).get("Hj") + "");
        viewHolder.answeredView.setText(imageInfoMap.get(position).get("Yj") + "");
        viewHolder.missedView.setText(imageInfoMap.get(position).get("Wj") + "");

        return convertView;
    }

    private class ViewHolder
    {
        private TextView phone,callingView,answeredView,missedView;
    }
}
