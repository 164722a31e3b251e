/*
 * Shows store images in a list whose last entry is an "add" placeholder, recognised by a null
 * image URL. The placeholder row shows a red label and a fixed add icon, while real images load
 * their URL through Glide with centre cropping under a black title.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.bean.StoreImages;
import com.google.zxing.client.android.R;

import java.util.List;

public class StoreImageAdapter extends BaseQuickAdapter<StoreImages, BaseViewHolder> {

    private Context context;

    public StoreImageAdapter(Context context, List<StoreImages> files) {
        super(R.layout.item_store_image, files);
        this.context = context;
    }

    // Inserts before the last entry, which is the "add" placeholder
    public void addImage(StoreImages storeImages) {
        // Requires at least the placeholder to be present: with one entry the new image goes to
        // index 0, while an empty list would give index -1 and throw.
        mData.add(mData.size() - 1, storeImages);
        // The whole list is rebound, which also renumbers everything after the inserted image.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreImages item) {
        ImageView imageView = helper.getView(R.id.icon);
        TextView textView = helper.getView(R.id.name);
        // A null URL is what marks the placeholder, so a real image stored without a URL would
        // also be drawn as the add button.
        if (item.getImageUrl()==null){
            helper.setText(R.id.name,"增加");
            textView.setTextColor(Color.RED);
            Glide.with(context).load(R.drawable.ic_add_image).into(imageView);
        }else {
            textView.setTextColor(Color.BLACK);
            helper.setText(R.id.name, item.getImageTitle());
            Glide.with(context)
                    .load(item.getImageUrl())
                    .centerCrop()
                    .into(imageView);
        }
    }
}
