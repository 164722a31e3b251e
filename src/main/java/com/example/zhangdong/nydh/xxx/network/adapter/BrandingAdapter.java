/*
 * Shows logistics brand icons where an entry with a null iconUrl is an add tile, drawn as a red 增加
 * label with an add image. addImage keeps newly added brands in front of that last tile.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.bean.Branding;
import com.google.zxing.client.android.R;

import java.util.List;

public class BrandingAdapter extends BaseQuickAdapter<Branding, BaseViewHolder> {

    private Context context;

    public BrandingAdapter(Context context, List<Branding> list) {
        super(R.layout.item_branding, list);
        this.context = context;
    }

    /**
     * Inserts before the last element, e.g. [A, B, add] becomes [A, B, C, add]; the list must hold
     * at least one item, or index -1 throws.
     */
    public void addImage(Branding branding) {
        this.mData.add(this.mData.size() - 1, branding);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Branding item) {
        ImageView icon = helper.getView(R.id.icon);
        TextView name = helper.getView(R.id.name);
        // The text colour is set in both branches because recycled views keep the previous row's
        // colour.
        if(item.getIconUrl() == null) {
            helper.setText(R.id.name, "增加");
            name.setTextColor(Color.RED);
            Glide.with(context).load(R.drawable.ic_add_image).into(icon);
        } else {
            name.setTextColor(Color.BLACK);
            helper.setText(R.id.name, item.getLogisticsCompany());
            Glide.with(context).load(item.getIconUrl()).into(icon);
        }

    }



}
