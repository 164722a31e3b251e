/*
 * Shows the stock-out records tied to one face feature. The TabStockOut arrives as JSON in the
 * "outJson" extra and is shown through an embedded StockOutFragment whose menu is hidden. The face
 * picture comes from the record's pictureUrl, or is fetched with getFace when that is null, and
 * its URL is kept for the full-size viewer. A start/end date range, a billcode field and the
 * search menu item build a StockInCondition that is handed to the fragment's loadData. The
 * layout's click handlers go through the ViewClick instance bound in onCreate.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.UserService;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ReceiptFace;
import com.example.zhangdong.nydh.xxx.network.bean.ReceiptFaceFeatures;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.StockInCondition;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockOut;
import com.example.zhangdong.nydh.xxx.network.dialog.DateTimePickerDialog;
import com.example.zhangdong.nydh.xxx.network.util.GsonUtil;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityFaceOutBinding;
import com.google.zxing.client.android.util.DateTimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FaceOutActivity extends BaseActivity {
    private ActivityFaceOutBinding binding;
    private TabStockOut tabStockOut;
    private StockOutFragment stockOutFragment;
    private UserService userService;
    private DateTimePickerDialog dateTimePickerDialog;
    /**
     * Set by onStartTime or onEndTime just before the picker opens. The picker's listener writes
     * the chosen time into whichever field this points at.
     */
    private TextView currentTimeView;
    /**
     * Stays null until a picture URL is known, either from the record or from the getFace
     * response. onShowImage checks for null.
     */
    private String faceUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_face_out);
        binding.setViewClick(new ViewClick());
        String outJson = getIntent().getStringExtra("outJson");
        tabStockOut = GsonUtil.getGson().fromJson(outJson, TabStockOut.class);
        stockOutFragment = new StockOutFragment();
        stockOutFragment.setShowMenu(false);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.frameLayout, stockOutFragment)
                .commit();
        // With no picture on the record, the face is looked up by the record's user phone and
        // featuresId. userService is only created on this path.
        if (tabStockOut.getPictureUrl() == null) {
            userService = RetrofitManager.create(UserService.class);
            ReceiptFace condition = new ReceiptFace();
            condition.setUserPhone(tabStockOut.getUserPhone());
            condition.setId(tabStockOut.getFeaturesId());
            userService.getFace(condition)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<ReceiptFaceFeatures>(context, false) {
                        @Override
                        public void onSuccess(ResponseInfo<ReceiptFaceFeatures> item) {
                            ReceiptFaceFeatures features = item.getData();
                            // The URL is kept for onShowImage before Glide starts loading the
                            // picture.
                            faceUrl = features.getFaceUrl();
                            Glide.with(context)
                                    .load(features.getFaceUrl())
                                    .placeholder(R.drawable.ic_action_picture)
                                    .error(R.drawable.ic_action_picture_gray)
                                    .centerInside()
                                    .into(binding.imageFace);
                        }
                    });
        } else {
            faceUrl = tabStockOut.getPictureUrl();
            Glide.with(context)
                    .load(tabStockOut.getPictureUrl())
                    .placeholder(R.drawable.ic_action_picture)
                    .error(R.drawable.ic_action_picture_gray)
                    .centerInside()
                    .into(binding.imageFace);
        }
        // By default the range ends at the current time and starts at
        // DateTimeUtil.getBeforeDate(15, ...), formatted as yyyy-MM-dd.
        String beforDate = DateTimeUtil.getBeforeDate(15, "yyyy-MM-dd");
        String now = DateTimeUtil.getCurrentTime();
        binding.startTime.setText(beforDate);
        binding.endTime.setText(now);
        dateTimePickerDialog = new DateTimePickerDialog(context);
        dateTimePickerDialog.setDateSelectListener(new DateTimePickerDialog.DateSelectListener() {
            @Override
            public void onSelector(String time) {
                currentTimeView.setText(time);
            }
        });

        // FragmentTransaction.commit() runs later, not at once, so the first query is posted 500
        // ms ahead instead of calling the fragment before it is attached.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 500);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.query) {
            initData();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads all filters from the screen each time it runs, so edits take effect on the next
     * search.
     */
    private void initData() {
        StockInCondition stockInCondition = new StockInCondition();
        stockInCondition.setUserPhone(userPhone);
        stockInCondition.setFeaturesId(tabStockOut.getFeaturesId());
        stockInCondition.setBillcode(binding.billcode.getText().toString());
        stockInCondition.getParams().setStartTime(binding.startTime.getText().toString());
        // Appending " 23:59:59" lets a plain end date include records from the whole of that day.
        stockInCondition.getParams().setEndTime(binding.endTime.getText().toString() + " 23:59:59");
        stockOutFragment.loadData(stockInCondition);
    }

    /**
     * Public so code outside this activity can fill in the total label.
     */
    public void updateCount(int count) {
        binding.total.setText(String.format("共 %d 条记录", count));
    }

    public class ViewClick {

        public void onStartTime() {
            // The target field must be set before show(), or the listener would write into the
            // wrong field.
            currentTimeView = binding.startTime;
            // The field's current text is passed to the picker as its starting value.
            dateTimePickerDialog.show(binding.startTime.getText().toString());
        }

        public void onEndTime() {
            currentTimeView = binding.endTime;
            dateTimePickerDialog.show(binding.endTime.getText().toString());
        }

        public void onShowImage() {
            if (faceUrl == null) {
                showToastLong("无图片");
                return;
            }
            Intent intent = new Intent(context, ImageShowActivity.class);
            intent.putExtra("url", faceUrl);
            startActivity(intent);
        }
    }
}
