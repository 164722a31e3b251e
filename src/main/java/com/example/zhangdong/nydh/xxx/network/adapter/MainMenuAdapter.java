/*
 * Binds main-menu entries to rows with a name, an icon resource and a count badge.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.bean.MainMenu;
import com.google.zxing.client.android.R;

import java.util.List;

public class MainMenuAdapter extends BaseQuickAdapter<MainMenu, BaseViewHolder> {

    public MainMenuAdapter(List<MainMenu> data) {
        super(R.layout.item_main_menu,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainMenu item) {
        helper.setText(R.id.menuName,item.getMenuName());
        ImageView imageView = helper.getView(R.id.menuIcon);
        imageView.setImageResource(item.getIcon());
        TextView badgeView = helper.getView(R.id.badgeView);
        // The count text is always set, but the badge is shown only for a positive number; zero or
        // negative hides it with GONE so it takes no space, and both branches are needed because
        // recycled rows keep their previous visibility.
        badgeView.setText(String.valueOf(item.getNumber()));
        if(item.getNumber() > 0){
            badgeView.setVisibility(View.VISIBLE);
        }else {
            badgeView.setVisibility(View.GONE);
        }
    }
}
