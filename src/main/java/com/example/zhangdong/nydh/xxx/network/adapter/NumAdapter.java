/*
 * Backs an on-screen keypad of 25 keys (two-letter codes, the digits 0 to 9, a dash and a < key),
 * with a switch that disables the letter keys and the dash.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.graphics.Color;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.zxing.client.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Keys are listed row by row, five per line of the literal; these labels are the adapter's
     * data, so reordering them here moves keys on screen.
     */
    String[] kd = new String[]{
            "JT", "DK", "1", "2", "3",
            "PH", "BE", "4", "5", "6",
            "AU", "NE", "7", "8", "9",
            "NG", "SB", "KH", "0", "-",
            "YT", "TT", "JD", "SF", "<",
    };


    private boolean isEnableLetter = true;

    private List<String> numData = new ArrayList<>();

    public NumAdapter() {
        super(R.layout.item_num_button, new ArrayList<>());
        numData.addAll(Arrays.asList(kd));
        setNewData(numData);
    }

    /**
     * Rebinds every key so the new enabled state reaches rows already on screen.
     */
    public void setEnableLetter(boolean enableLetter) {
        isEnableLetter = enableLetter;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.button, item);
        Button button = helper.getView(R.id.button);
        if (item.equals("<")) {
            button.setTextColor(Color.RED);
        } else {
            button.setTextColor(Color.BLACK);
        }
        if (!isEnableLetter) {
            // With letters off, a key is disabled if it is one or two uppercase letters or the
            // dash, so digits and < stay usable; setting enabled in every branch resets recycled
            // buttons.
            if (item.matches("^[A-Z]{1,2}$") || "-".equals(item)) {
                button.setEnabled(false);
            } else {
                button.setEnabled(true);
            }
        } else {
            button.setEnabled(true);
        }

        helper.addOnClickListener(R.id.button);
    }
}
