/*
 * A custom dialog built through its nested Builder. The setters store the title, message, button
 * text and listener. create inflates zjhm_dialog, fills its three text views and wires the button,
 * but does not show the dialog; the caller must call show.
 */
package com.example.zhangdong.nydh;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * 主叫号码对话框：标题、号码和一个按钮。
 */
public class ZjhmDialog extends Dialog {

    public ZjhmDialog(Context context) {
        super(context);
    }

    /**
     * The setters return the builder so calls can be chained. A value left unset leaves its view
     * empty.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /** 按设置好的标题、内容和按钮建出对话框（未显示）。 */
        public Dialog create() {
            // Declared final so the click listener can pass this dialog to the callback.
            final ZjhmDialog dialog = new ZjhmDialog(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.zjhm_dialog, null);
            ((TextView) layout.findViewById(R.id.zjhm_title)).setText(title);
            ((TextView) layout.findViewById(R.id.zjhm_message)).setText(message);
            TextView positiveButton = (TextView) layout.findViewById(R.id.zjhm_positive);
            positiveButton.setText(positiveButtonText);
            // The button only forwards the click and does not dismiss the dialog, so the listener
            // must call dismiss on the dialog it receives.
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes BUTTON_POSITIVE as which, the same value platform dialogs use for
                    // their positive button.
                    positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
