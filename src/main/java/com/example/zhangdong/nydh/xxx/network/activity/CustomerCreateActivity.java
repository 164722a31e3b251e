/*
 * Form for adding a customer contact. It binds an empty Contacts object to the layout and, on
 * submit, checks the name, phone and remark before saving through the remote service. A failed
 * check shows a toast, focuses the field at fault and plays an error beep. A successful save sets
 * RESULT_OK, then lets the user either close the screen or clear the form to enter another
 * customer.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.Contacts;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.util.PhoneUtil;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityCustomerCreateBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CustomerCreateActivity extends BaseActivity {
    private ActivityCustomerCreateBinding binding;
    private BeepManager beepManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_create);
        binding.setContacts(new Contacts());
        // The first radio button is preselected, so a customer whose tag is never touched is saved
        // with tag 1.
        binding.radioGroup.check(R.id.radioButton1);
        beepManager = new BeepManager(this);
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });

    }

    /**
     * Checks run in order (name, phone format through PhoneUtil, remark) and stop at the first
     * failure, so only one field is flagged at a time.
     */
    private void onSubmit() {
        Contacts contacts = binding.getContacts();
        if (isEmpty(contacts.getContactsName())) {
            showToastLong("请输入客户名");
            binding.name.requestFocus();
            beepManager.playErrorSound();
            return;
        }
        if (!PhoneUtil.checkPhone(contacts.getContactsPhone())) {
            showToastLong("请输入正确手机号码");
            binding.phone.requestFocus();
            beepManager.playErrorSound();
            return;
        }
        if (isEmpty(contacts.getRemark())) {
            showToastLong("请输入备注");
            binding.remarks.requestFocus();
            beepManager.playErrorSound();
            return;
        }
        // Tag is 1 when the first radio button is checked and 0 otherwise.
        contacts.setCustomerTag(binding.radioButton1.isChecked() ? 1L : 0L);
        contacts.setUserPhone(userPhone);
        ydhService.saveContacts(contacts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> val) {
                        // The result is set before the dialog opens, so the caller sees RESULT_OK
                        // whether the user closes now or after adding more customers. The dialog
                        // cannot be dismissed with back or an outside touch, so one of its two
                        // buttons must be pressed.
                        setResult(RESULT_OK);
                        new AlertDialog.Builder(context)
                                .setTitle("提示")
                                .setIcon(R.drawable.ic_success)
                                .setMessage(binding.name.getText().toString() + " 保存成功")
                                .setCancelable(false)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                }).setNegativeButton("继续增加", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Binding a fresh Contacts clears every field for the next entry
                                // while the activity stays open.
                                binding.setContacts(new Contacts());
                            }
                        }).show()
                                .setCanceledOnTouchOutside(false);
                    }

                    @Override
                    public void onFault(HttpRequestException e) {
                        super.onFault(e);
                        beepManager.playErrorSound();
                    }
                });
    }
}
