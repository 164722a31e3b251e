/*
 * Adds a header section to an indexable SmsSign list, marked "☆" in the index bar and titled "热门".
 * Each SmsSignHeader entry is drawn as a nested four-column grid of SmsSign names. The click
 * listener stored by setOnItemClickListener is handed to each nested PopularAdapter when a row
 * binds, so it has to be set before rows bind to reach them.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSign;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSignHeader;
import com.google.zxing.client.android.R;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

public class SmsSignHeaderAdapter extends IndexableHeaderAdapter<SmsSignHeader> {

    private Context context;
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;

    public SmsSignHeaderAdapter(Context context, List<SmsSignHeader> data) {
        // The first argument is the index-bar label, the second the section title, and data holds
        // the header entries.
        super("☆", "热门", data);
        this.context = context;
    }

    @Override
    public int getItemViewType() {
        // Every header content row uses the same view type, 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_sms_sign_header, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, SmsSignHeader entity) {
        MyViewHolder vh = (MyViewHolder) holder;
        // Each bind creates a fresh PopularAdapter and GridLayoutManager, replacing the recycled
        // holder's previous nested grid.
        PopularAdapter adapter = new PopularAdapter(entity.getDatas());
        vh.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        vh.recyclerView.setAdapter(adapter);
        // The listener is read at bind time; setting it later affects only rows bound afterwards,
        // and a null leaves the nested items without click handling.
        adapter.setOnItemClickListener(onItemClickListener);

    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds the nested RecyclerView found in item_sms_sign_header.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        public MyViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    /**
     * Shows one SmsSign name per grid cell from item_sms_sign_popularr.
     */
    private class PopularAdapter extends BaseQuickAdapter<SmsSign, BaseViewHolder> {

        public PopularAdapter(List<SmsSign> data) {
            super(R.layout.item_sms_sign_popularr, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SmsSign item) {
            helper.setText(R.id.name, item.getName());
        }
    }
}
