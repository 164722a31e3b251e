/*
 * Shows a non-cancelable list of scan types as radio buttons and marks the stored choice. The list
 * comes from a string array resource, and its last entry is dropped when the logged-in user's
 * auto-pickup authority is 0. Tapping a row records its position in checkedItem, redraws the list,
 * reports the row to onItemClickListener and closes the dialog. The default listener just toasts
 * the chosen text, and callers replace it with setOnItemClickListener.
 */
package com.example.zhangdong.nydh.xxx.network.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.DialogSelectScanBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择扫描类型对话框
 */
public class SelectScanTypeDialog {
    private Context context;
    private SelectScanAdapter adapter;
    private AlertDialog alertDialog;
    /**
     * Position of the marked row; it starts from DataSaveUtil's stored scan type and then follows
     * the user's taps.
     */
    private int checkedItem = 0;

    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
            MyToast.showToastLong(context, quickAdapter.getItem(i).toString());
            dismiss();
        }
    };

    private DialogSelectScanBinding binding;

    public SelectScanTypeDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        checkedItem = DataSaveUtil.getInstance().getScanTypePosition();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_select_scan, null, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        List<String> list = Arrays.asList(context.getResources().getStringArray(R.array.scan_type_list));
        try {
            if (DataSaveUtil.getInstance().getLoginUser().getUserAuthority().getAutoPickup() == 0) {
                // Arrays.asList returns a fixed-size list that throws on remove, so the last entry
                // is removed from a mutable copy.
                List<String> tempList = new ArrayList<>(list);
                tempList.remove(list.size() - 1);
                list = tempList;
            }
        } catch (Exception e) {
        }
        adapter = new SelectScanAdapter(list);
        binding.recyclerView.setAdapter(adapter);

        binding.tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The dialog cannot be cancelled, so it closes only by choosing a row or by calling
        // dismiss().
        alertDialog = new AlertDialog.Builder(context)
                .setView(binding.getRoot()).setCancelable(false)
                .create();
        alertDialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    public void dismiss() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    private class SelectScanAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public SelectScanAdapter(List<String> data) {
            super(R.layout.item_scan_type, data);
        }

        @Override
        protected void convert(final BaseViewHolder holder, String s) {
            final RadioButton rb = holder.getView(R.id.radioButton);
            rb.setText(s);
            // Recycled rows may carry an old checked state, so it is set in both directions on
            // every bind.
            if (checkedItem == holder.getAdapterPosition()) {
                rb.setChecked(true);
            } else {
                rb.setChecked(false);
            }
            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because the holder may have been rebound
                    // to another row since convert ran.
                    checkedItem = holder.getAdapterPosition();
                    // Rebinding every row unchecks the radio button of the previous choice.
                    SelectScanAdapter.this.notifyDataSetChanged();
                    onItemClickListener.onItemClick(adapter, v, checkedItem);
                    // A listener that also calls dismiss() is harmless, since dismiss() checks
                    // isShowing first.
                    alertDialog.dismiss();
                }
            });
        }
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
