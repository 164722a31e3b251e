/*
 * Collects a waybill number, phone number and pickup code in a non-cancelable dialog and returns
 * them as a BarCodeResult. Text can come from three sources: an on-screen key grid, the system
 * keyboard when the toggle is on, or speech recognition. Focus changes set currentEditText, which
 * the grid writes into. The microphone buttons set currentMicro, which the next recognition result
 * overwrites. Confirm checks the visible fields before calling onComplete and closing; clean
 * closes, clears the waybill field and calls onClean. All views exist once the constructor
 * returns, so the visibility, title and pickup-code setters work before or after show.
 */
package com.example.zhangdong.nydh.xxx.network.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.adapter.NumAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.util.EditTextUtil;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.example.zhangdong.nydh.xxx.network.util.PhoneUtil;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.result.BarCodeResult;
import com.iflytek.TTSUtil;

public class ManualInputDialog {

    private Context context;
    private BeepManager beepManager;
    private TTSUtil ttsUtil;

    private TextView title;
    private LinearLayout codeLayout;
    private EditText code;
    private LinearLayout billcodeLayout;
    private EditText billcode;
    private LinearLayout phoneLayout;
    private EditText phone;
    private NumAdapter numAdapter;
    private ToggleButton keyboard;

    private ManualInputListener inputListener;
    private AlertDialog inputDialog;
    /**
     * Target of the key grid, switched by the three focus listeners and starting as the waybill
     * field.
     */
    private EditText currentEditText;
    /**
     * Target of the next speech result, chosen by whichever microphone button was pressed last.
     */
    private EditText currentMicro;

    public void setInputListener(ManualInputListener inputListener) {
        this.inputListener = inputListener;
    }

    public ManualInputDialog(Context context, BeepManager beepManager){
        this.context=context;
        this.beepManager = beepManager;
        this.ttsUtil = new TTSUtil(context);
        initDialog();
    }

    public void setCodeView(boolean show){
        codeLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setBillcodeView(boolean show){
        billcodeLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setPhoneView(boolean show){
        phoneLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setPickUpCode(String pickUpCode){
        code.setText(pickUpCode);
    }

    private void initDialog(){
        View view=LayoutInflater.from(context).inflate(R.layout.dialog_manual_input_xf
                ,null);
        title = view.findViewById(R.id.title);
        billcodeLayout = view.findViewById(R.id.billcodeLayout);
        billcode=view.findViewById(R.id.billcode);
        // TYPE_NULL stops the soft keyboard from opening for this field, leaving the key grid as
        // its input until the keyboard toggle is checked. The phone field gets the same treatment;
        // the code field keeps its layout input type.
        billcode.setInputType(InputType.TYPE_NULL);
        phoneLayout = view.findViewById(R.id.phoneLayout);
        phone=view.findViewById(R.id.phone);
        phone.setInputType(InputType.TYPE_NULL);
        code=view.findViewById(R.id.code);
        Button clean=view.findViewById(R.id.clean);
        Button define=view.findViewById(R.id.define);

        microPhone1 = view.findViewById(R.id.microPhone1);
        microPhone1.setOnClickListener(clickListener);
        microPhone2 = view.findViewById(R.id.microPhone2);
        microPhone2.setOnClickListener(clickListener);
        codeLayout = view.findViewById(R.id.codeLayout);
        microPhone3 = view.findViewById(R.id.microPhone3);
        microPhone3.setOnClickListener(clickListener);
        keyboard = view.findViewById(R.id.keyboard);
        keyboard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the toggle lets the waybill field take text and the phone field take
                // digits, then opens the keyboard. Unchecking returns both to TYPE_NULL. The code
                // field is never changed here.
                if (isChecked){
                    billcode.setInputType(InputType.TYPE_CLASS_TEXT);
                    phone.setInputType(InputType.TYPE_CLASS_NUMBER);
                    EditTextUtil.showKeyboard(context);
                } else {
                    billcode.setInputType(InputType.TYPE_NULL);
                    phone.setInputType(InputType.TYPE_NULL);
                }
            }
        });


        RecyclerView resultView =view.findViewById(R.id.recyclerView);
        numAdapter=new NumAdapter();

        // Lays out the grid's keys five per row.
        resultView.setLayoutManager(new GridLayoutManager(
                context,5));

        resultView.setAdapter(numAdapter);

        numAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (currentEditText==null){
                    return;
                }
                // Each accepted key press vibrates through the BeepManager.
                beepManager.vibrator();

                String num=adapter.getItem(position).toString();
                // The "<" key works as backspace and deletes the character before the cursor; at
                // position 0 nothing happens.
                if ("<".equals(num)){
                    int i=currentEditText.getSelectionStart();
                    if (i>0) {
                        currentEditText.getText().delete(i-1,i);
                    }
                }else {
                    // Together with the next check, a letter key is only accepted into an empty
                    // field. For example, "A" goes into an empty field, but "B" after it or "A"
                    // after "12" is dropped.
                    if (num.matches("[A-Z]+")&&
                            currentEditText.getText().toString().matches("^.*[A-Z].*$")){
                        return;
                    }
                    if (num.matches("[A-Z]+")&&currentEditText.length()>0){
                        return;
                    }
                    // Keys are inserted at the cursor, not appended at the end.
                    int i=currentEditText.getSelectionStart();
                    currentEditText.getText().insert(i,num);
                }
            }
        });

        billcode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    currentEditText=billcode;
                    // Only the waybill field turns on the letter keys; the phone and code
                    // listeners turn them off.
                    numAdapter.setEnableLetter(true);
                }
            }
        });

        phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    currentEditText=phone;
                    numAdapter.setEnableLetter(false);
                }
            }
        });

        code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    currentEditText=code;
                    numAdapter.setEnableLetter(false);
                }
            }
        });
        // Starts with the waybill field focused and targeted, so grid presses land there before
        // any tap.
        billcode.requestFocus();
        currentEditText=billcode;

        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then clears only the waybill field. The phone and code fields
                // keep their text for the next show.
                if (inputDialog!=null&&inputDialog.isShowing()){
                    inputDialog.dismiss();
                }
                billcode.setText("");
                if (inputListener!=null){
                    inputListener.onClean();
                }
            }
        });

        define.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: waybill, then phone if visible (empty, then PhoneUtil
                // format), then code if visible. Each failure shows a toast, plays the error sound
                // and leaves the dialog open.
                if (BaseActivity.isEmpty(billcode.getText().toString())){
                    MyToast.showToastLong(context,"请输入完整运单号");
                    beepManager.playErrorSound();
                    return;
                }
                if (phoneLayout.getVisibility() == View.VISIBLE) {
                    if (BaseActivity.isEmpty(phone.getText().toString())){
                        MyToast.showToastLong(context,"请输入完整手机号");
                        beepManager.playErrorSound();
                        return;
                    }
                    if (!PhoneUtil.checkPhone(phone.getText().toString())){
                        MyToast.showToastLong(context,"请输入正确的手机号");
                        beepManager.playErrorSound();
                        return;
                    }
                }

                if (codeLayout.getVisibility()==View.VISIBLE&&BaseActivity.isEmpty(code.getText().toString())){
                    MyToast.showToastLong(context,"请输入取货码");
                    beepManager.playErrorSound();
                    return;
                }
                // All three texts are copied even when their rows are hidden, so a hidden field
                // passes whatever text it holds.
                BarCodeResult result=new BarCodeResult();
                result.setBarCode(billcode.getText().toString());
                result.setPhone(phone.getText().toString());
                result.setPickUpCode(code.getText().toString());
                // The listener runs while the dialog is still showing; dismissal follows.
                if (inputListener!=null){
                    inputListener.onComplete(result);
                }
                if (inputDialog!=null&&inputDialog.isShowing()){
                    inputDialog.dismiss();
                }
            }
        });
        // Neither the back key nor an outside touch closes the dialog, so only the clean and
        // confirm buttons do.
        inputDialog=new AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(false)
                .create();
        inputDialog.setCanceledOnTouchOutside(false);
    }

    public void show(){
        inputDialog.show();
    }

    public interface ManualInputListener{
        void onComplete(BarCodeResult barCodeResult);
        void onClean();
    }

    private ImageButton microPhone1;
    private ImageButton microPhone2;
    private ImageButton microPhone3;

    /**
     * Registered anew by each microphone press through ttsUtil.show.
     */
    private TTSUtil.RecognizerListener recognizerListener = new TTSUtil.RecognizerListener() {
        @Override
        public void onResult(String result) {
            if(currentMicro != null){
                // The result replaces the whole field rather than being inserted, with spaces
                // removed. For example, "138 0013" becomes "1380013".
                currentMicro.setText(result.replaceAll(" ",""));
            }
        }
    };

    /**
     * Field initialisers run before the constructor body, so this listener already exists when
     * initDialog attaches it to the microphone buttons.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Buttons are told apart by object identity, and each one points currentMicro at its
            // own field.
            if(v == microPhone1) {
                currentMicro = billcode;
                ttsUtil.show(recognizerListener);
            } else if(v == microPhone2) {
                currentMicro = phone;
                ttsUtil.show(recognizerListener);
            } else if(v == microPhone3) {
                currentMicro = code;
                ttsUtil.show(recognizerListener);
            }
        }
    };
}
