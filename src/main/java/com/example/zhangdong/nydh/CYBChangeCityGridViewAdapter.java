/*
 * Backs the header grid of common signatures with a list of strings: each cell shows one name, and
 * the position serves as the id.
 */
package com.example.zhangdong.nydh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 签名页头部“常用签名”格子：每格一个快递公司名。
 */
public class CYBChangeCityGridViewAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The list is held by reference, so a change made to it outside shows only after
     * notifyDataSetChanged.
     */
    private final ArrayList<String> names;

    public CYBChangeCityGridViewAdapter(Context context, ArrayList<String> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay tied to a name when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused and only its text is reset. A new cell is inflated with parent
        // for layout params but is not attached.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_signature_grid, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_signature_grid)).setText(names.get(position));
        return convertView;
    }
}
