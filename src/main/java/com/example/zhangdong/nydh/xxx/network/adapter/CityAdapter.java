/*
 * Feeds CityData into an indexable RecyclerView. The library calls the title methods for each
 * index header and the content methods for each city. Both holders use the SMS contact row
 * layouts.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhangdong.nydh.xxx.network.room.entity.CityData;
import com.google.zxing.client.android.R;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CityAdapter extends IndexableAdapter<CityData> {
    private LayoutInflater mInflater;

    public CityAdapter(Context context) {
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
        // The holder passed here is the one built by onCreateTitleViewHolder, so the cast to
        // IndexVH matches.
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityData cityData) {
        ContentVH vh = (ContentVH) holder;
        // Shows the value the list is indexed by, so the row text and its index header come from
        // the same field.
        vh.tvName.setText(cityData.getFieldIndexBy());
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Looks up both text views of the contact row layout.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName,tvMobile;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvMobile = (TextView) itemView.findViewById(R.id.tv_mobile);
        }
    }
}
