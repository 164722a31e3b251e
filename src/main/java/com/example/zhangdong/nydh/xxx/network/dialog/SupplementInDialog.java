/*
 * Collects details for adding a stock-in record by hand in a modal form bound to the given
 * TabStockIn. The constructor pre-fills the SMS number as "8" followed by FileUpload.randInt(5).
 * The confirm button requires a bill code, then passes the bound record to
 * ManualInputListener.onComplete and leaves the dialog open. The microphone button starts speech
 * recognition, and its text goes into the receipt phone field.
 */
package com.example.zhangdong.nydh.xxx.network.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockIn;
import com.example.zhangdong.nydh.xxx.network.util.FileUpload;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.DialogSupplementInBinding;
import com.iflytek.TTSUtil;

/**
 * 补录入库
 */
public class SupplementInDialog {
    private DialogSupplementInBinding binding;
    private AlertDialog inputDialog;
    private Context context;
    private TTSUtil ttsUtil;
    /**
     * Created on the constructing thread's looper, so the dialog must be built on a thread that
     * has one, such as the UI thread.
     */
    private Handler handler = new Handler();
    private ManualInputListener manualInputListener;
    private TabStockIn stockIn;

    public SupplementInDialog(Context context,
                              TabStockIn stockIn,
                              ManualInputListener manualInputListener) {
        this.context = context;
        this.stockIn = stockIn;
        this.manualInputListener = manualInputListener;
        ttsUtil = new TTSUtil(context);
        initDialog();

        // This runs after initDialog, so it changes the same object the binding already holds.
        this.stockIn.setSmsNumber("8" + FileUpload.randInt(5));
    }

    public interface ManualInputListener {

        void onComplete(TabStockIn stockIn);

        void onClose();
    }

    private void initDialog() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_supplement_in, null, false);
        binding.setStockIn(stockIn);

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDialog.dismiss();
            }
        });
        binding.define.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the object currently held by the binding so the check and callback see the
                // form's record.
                stockIn = binding.getStockIn();
                if (BaseActivity.isEmpty(stockIn.getBillcode())) {
                    MyToast.showToastLong(context, "请输入完整运单号");
                    return;
                }
                // The dialog stays open; whether to dismiss it is left to the listener.
                manualInputListener.onComplete(stockIn);
            }
        });
        binding.microPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ttsUtil.show(recognizerListener);
            }
        });
        inputDialog = new AlertDialog.Builder(context).setView(binding.getRoot())
                .setCancelable(false)
                .create();
        inputDialog.setCanceledOnTouchOutside(false);
    }

    private TTSUtil.RecognizerListener recognizerListener = new TTSUtil.RecognizerListener() {
        @Override
        public void onResult(String res) {
            // Spaces are removed from the recognized text, so "138 1234 5678" becomes
            // "13812345678".
            binding.receiptPhone.setText(res.replaceAll(" ", ""));
        }
    };

    public boolean isShowing() {
        return inputDialog.isShowing();
    }

    public void dismiss() {
        if (inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
    }

    public void show() {
        if (!inputDialog.isShowing()) {
            inputDialog.show();
            // Waits 250 ms after show so the window is up before focus is requested; the cursor is
            // then placed after any existing text.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.smsNumber.requestFocus();
                    binding.smsNumber.setSelection(binding.smsNumber.length());
                }
            }, 250);
        }
    }
}
