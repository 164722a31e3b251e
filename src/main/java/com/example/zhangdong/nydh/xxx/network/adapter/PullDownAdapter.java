/*
 * Shows a list of any element type in a Spinner. The closed view and each drop-down row both go
 * through bindView, using the platform's simple spinner layouts. Each row's text comes from the
 * optional listener, or from toString when no listener is set. The list is kept by reference, so
 * changes the caller makes to it appear after notifyDataSetChanged. Setting a listener triggers
 * that refresh itself.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉框（Spinner）适配器：每行显示的文字由 ItemShowValueListener 给出，
 * 没有设置时用 toString()。
 */
public class PullDownAdapter<T> extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<T> data;
    private ItemShowValueListener<T> itemShowValueListener;

    public PullDownAdapter(Context context, List<T> data) {
        this.inflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public void setItemShowValueListener(ItemShowValueListener<T> itemShowValueListener) {
        this.itemShowValueListener = itemShowValueListener;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items are inserted or
        // removed ahead of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bindView(int position, View convertView, ViewGroup parent, int layout) {
        TextView textView;
        // A recycled view is reused only if it is a TextView. The cast of the inflated view relies
        // on both platform layouts having a TextView as their root.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            // attachToRoot is false so that the parent's layout params are applied while the
            // Spinner itself adds the view.
            textView = (TextView) inflater.inflate(layout, parent, false);
        }
        textView.setText(showValue(getItem(position)));
        return textView;
    }

    private String showValue(T item) {
        if (itemShowValueListener != null) {
            return itemShowValueListener.showItemValue(item);
        }
        // A null item shows as "" rather than "null". A listener, when set, receives null items
        // unchanged.
        return item == null ? "" : item.toString();
    }

    /**
     * 决定一行显示的文字
     */
    public interface ItemShowValueListener<T> {
        String showItemValue(T data);
    }
}
