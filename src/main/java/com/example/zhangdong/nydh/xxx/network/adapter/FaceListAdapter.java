/*
 * Shows receipt faces as cards with the face photo, the remark as the name, the receipt phone and
 * a status label.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.bean.ReceiptFace;
import com.google.zxing.client.android.R;

import java.util.List;

public class FaceListAdapter extends BaseQuickAdapter<ReceiptFace, BaseViewHolder> {

    private Context context;

    public FaceListAdapter(Context context, List<ReceiptFace> data) {
        super(R.layout.item_user_face, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiptFace item) {
        ImageView imageView = helper.getView(R.id.face);
        // The photo is cropped to fill the view, with a placeholder while loading and a grey image
        // on failure.
        Glide.with(context).load(item.getFacePath())
                .placeholder(R.drawable.ic_action_picture)
                .error(R.drawable.ic_action_picture_gray)
                .centerCrop()
                .into(imageView);

        helper.setText(R.id.name, item.getRemark())
                .setText(R.id.phone, item.getReceiptPhone());

        TextView textView = helper.getView(R.id.faceStatus);
        // The status label is visible only when faceStatus is 0. Visibility is set in both
        // branches because rows are recycled.
        if(item.getFaceStatus() == 0) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

    }
}
