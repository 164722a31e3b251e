/*
 * Supplies the views for an indexable SmsSign list. The IndexableAdapter base calls the title pair
 * of methods for each index section header and the content pair for each entry. Headers inflate
 * item_sms_index_contact and show the index title; entries inflate item_sms_contact and show the
 * entry's name.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhangdong.nydh.xxx.network.bean.SmsSign;
import com.google.zxing.client.android.R;

import me.yokeyword.indexablerv.IndexableAdapter;

public class SmsSignAdapter extends IndexableAdapter<SmsSign> {

    /**
     * Built once from the constructor's context and reused for every holder created.
     */
    private LayoutInflater mInflater;

    public SmsSignAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_sms_index_contact, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_sms_contact, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast holds because title holders are the ones created by onCreateTitleViewHolder.
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, SmsSign entity) {
        // The cast holds because content holders are the ones created by
        // onCreateContentViewHolder.
        ContentVH vh = (ContentVH) holder;
        vh.tvName.setText(entity.getName());
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvMobile;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvMobile = (TextView) itemView.findViewById(R.id.tv_mobile);
        }
    }
}
