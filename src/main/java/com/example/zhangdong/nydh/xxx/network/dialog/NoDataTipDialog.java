/*
 * Building an instance immediately inflates the tip layout and shows it in a titled dialog. The
 * dialog can only be closed with its confirm button and is not stored in a field.
 */
package com.example.zhangdong.nydh.xxx.network.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.zxing.client.android.R;

public class NoDataTipDialog {
    private Context context;
    public NoDataTipDialog(Context context){
        this.context=context;
        View dialogView=LayoutInflater.from(context).inflate(R.layout.dialog_no_data_tip,null,false);
        // Back and outside touches are disabled, and the confirm button just closes the dialog.
        new AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle("请按以下方法尝试查询")
                .setPositiveButton("确定",null)
                .setCancelable(false)
                .show().setCanceledOnTouchOutside(false);
    }
}
