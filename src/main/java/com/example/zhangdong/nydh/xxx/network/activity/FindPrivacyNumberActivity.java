/*
 * Lets the user step through candidate SmsSend records, each with a receipt phone and an image,
 * next to the image of one parsed parcel. The choice is returned to the caller as the "phone"
 * result with RESULT_OK. Both inputs arrive as JSON extras. currentIndex is the shared cursor read
 * by loadCurrent and setResult and moved by ViewClick.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ImageParse;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSend;
import com.example.zhangdong.nydh.xxx.network.util.GsonUtil;
import com.example.zhangdong.nydh.xxx.network.util.PhoneUtil;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityFindPrivacyNumberBinding;

import java.util.List;

public class FindPrivacyNumberActivity extends BaseActivity {
    private ActivityFindPrivacyNumberBinding binding;
    private ImageParse imageParse;
    private List<SmsSend> smsSends;
    /**
     * Always stays between 0 and smsSends.size() - 1, because onUpper and onLower refuse to move
     * past either end.
     */
    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_privacy_number);
        binding.setViewClick(new ViewClick());
        Intent intent = getIntent();
        String imageParseJson = intent.getStringExtra("imageParseJson");
        String smsSendListJson = intent.getStringExtra("smsSendListJson");
        // finish() does not stop onCreate, so the return is needed to skip parsing null JSON.
        if (isEmpty(imageParseJson, smsSendListJson)) {
            finish();
            showToastLong("参数为空");
            return;
        }
        imageParse = GsonUtil.getGson().fromJson(imageParseJson, ImageParse.class);
        // The TypeToken keeps the generic element type, so Gson builds SmsSend objects rather than
        // untyped maps.
        smsSends = GsonUtil.getGson().fromJson(smsSendListJson, new TypeToken<List<SmsSend>>(){}.getType());
        Glide.with(context)
                .load(imageParse.getImageUrl())
                .placeholder(R.drawable.ic_action_picture)
                .error(R.drawable.ic_action_picture_gray)
                .centerInside()
                .into(binding.imageSingle);
        loadCurrent();
    }

    /**
     * Redraws the phone, the position label and the page image for the record at currentIndex.
     */
    private void loadCurrent() {
        SmsSend smsSend = smsSends.get(currentIndex);
        binding.phone.setText(smsSend.getReceiptPhone());
        // Shows the total and a 1-based position. For example, 3 records at index 0 give "共3件
        // 第1件".
        binding.currentPage.setText(String.format("共%d件 第%d件", smsSends.size(), currentIndex + 1));
        Glide.with(context)
                .load(smsSend.getImageUrl())
                .placeholder(R.drawable.ic_action_picture)
                .error(R.drawable.ic_action_picture_gray)
                .centerInside()
                .into(binding.imagePage);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.select_phone, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.select) {
            setResult();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This private no-argument overload is separate from Activity.setResult(int, Intent), which it
     * calls to deliver the chosen phone.
     */
    private void setResult() {
        SmsSend smsSend = smsSends.get(currentIndex);
        // A number that fails PhoneUtil.checkPhone is rejected with a toast and the screen stays
        // open, so the caller only gets numbers that pass the check.
        if (! PhoneUtil.checkPhone(smsSend.getReceiptPhone())) {
            showToastLong("该号码无法使用");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("phone", smsSend.getReceiptPhone());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public class ViewClick {

        public void onUpper() {
            if (currentIndex == 0) {
                return;
            }
            currentIndex--;
            loadCurrent();
        }

        public void onLower() {
            // For example, with 3 records, index 2 is the last one, so another tap does nothing.
            if (currentIndex == smsSends.size() - 1) {
                return;
            }
            currentIndex++;
            loadCurrent();
        }
    }
}
