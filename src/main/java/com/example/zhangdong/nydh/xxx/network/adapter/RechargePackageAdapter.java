/*
 * Lists recharge packages and highlights the tapped one; the adapter installs its own item click
 * listener, so a tap alone changes the selection, and getSelectItem returns the chosen package.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.bean.RechargePackage;
import com.google.zxing.client.android.R;

import java.util.List;

/**
 * Single-choice list of recharge packages. checkedPosition holds the selected position, or -1 for none.
 */
public class RechargePackageAdapter extends BaseQuickAdapter<RechargePackage, BaseViewHolder> {

    private int checkedPosition = -1;

    public RechargePackageAdapter(List<RechargePackage> data) {
        super(R.layout.item_recharge_package, data);
        // Registering the listener here means a later setOnItemClickListener call from outside
        // replaces it and stops selection tracking.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCheckedPosition(position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargePackage item) {
        // The gift balance is divided by 1000 in integer math, so a giftBalance of 5000 shows
        // 赠送:5元; packageType 0 shows 短信 and any other value shows 电话.
        helper.setText(R.id.packageType, item.getPackageType() == 0 ? "短信" : "电话")
                .setText(R.id.packageName, item.getPackageName())
                .setText(R.id.giftBalance, "赠送:" + (item.getGiftBalance().intValue() / 1000) + "元")
                .setText(R.id.packageDesc, item.getPackageDesc());

        RelativeLayout itemBackLayout = helper.getView(R.id.itemBack);
        if (helper.getAdapterPosition() == checkedPosition) {
            itemBackLayout.setBackgroundResource(R.drawable.recharge_package_selector);
        } else {
            itemBackLayout.setBackgroundResource(R.drawable.app_item_gridview_selector);
        }

    }


    public void setCheckedPosition(int position) {
        this.checkedPosition = position;
        // A full rebind clears the old highlight and draws the new one.
        notifyDataSetChanged();
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public RechargePackage getSelectItem() {
        // Guards against no selection and against a position left over after the list shrank,
        // returning null in both cases.
        if(checkedPosition < 0 || checkedPosition >= getItemCount()){
            return null;
        }
        return getItem(checkedPosition);
    }
}
