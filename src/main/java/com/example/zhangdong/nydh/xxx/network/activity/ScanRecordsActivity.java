/*
 * Lists the user's photo stock-in records that are saved on the device, read through the Room DAO.
 * They are filtered in memory by a day range and by substrings of the waybill number and the
 * pickup code. Any filter change calls loadData, which rebuilds the whole list and clears the
 * selection; a filter change is a picked date, the IME action on either text field, or the query
 * menu item. Deletion goes through one confirm dialog for a single row or for the selected rows.
 * Records with no server id leave the database at once. Uploaded ones move through the delete
 * statuses by setStatus, which updates both the item in memory and its database row.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.adapter.ScanRecordsAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ImageParse;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.dialog.DateTimePickerDialog;
import com.example.zhangdong.nydh.xxx.network.room.MyDatabase;
import com.example.zhangdong.nydh.xxx.network.room.dao.ImageParseDao;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityScanRecordsBinding;
import com.google.zxing.client.android.util.DateTimeUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 扫描记录: 本机拍照入库的记录 (Room tab_Scan_Image), 按日期、运单号、取件码筛选;
 * 可删除单条或所选记录, 已上传的同时在服务器删除。
 * uploadStatus: 0 待上传, 1 上传中, 2 上传成功, 3 上传失败, 4 删除中, 5 删除失败, 6 已删除。
 */
public class ScanRecordsActivity extends BaseActivity {
    private ActivityScanRecordsBinding binding;
    private ScanRecordsAdapter scanRecordsAdapter;
    private ImageParseDao imageParseDao;
    private DateTimePickerDialog dateTimePickerDialog;
    /**
     * Says which date field the shared picker writes into. ViewClick sets it just before the
     * dialog shows, so one listener serves both fields.
     */
    private TextView currentTimeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_records);
        binding.setViewClick(new ViewClick());
        imageParseDao = MyDatabase.getAppDatabase(context).imageParseDao();

        // The default range runs from seven days ago through today, in the same yyyy-MM-dd form
        // that loadData parses.
        binding.startTime.setText(DateTimeUtil.getBeforeDate(7, "yyyy-MM-dd"));
        binding.endTime.setText(DateTimeUtil.getCurrentTime("yyyy-MM-dd"));
        // The layout binds no click expressions, so the date fields are wired here.
        binding.startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.getViewClick().onStartTime();
            }
        });
        binding.endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.getViewClick().onEndTime();
            }
        });
        TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                loadData();
                // Returning false does not consume the action, so the field's default IME handling
                // still runs after the query.
                return false;
            }
        };
        binding.billcode.setOnEditorActionListener(editorActionListener);
        binding.pickUpCode.setOnEditorActionListener(editorActionListener);

        dateTimePickerDialog = new DateTimePickerDialog(context);
        dateTimePickerDialog.setDateSelectListener(new DateTimePickerDialog.DateSelectListener() {
            @Override
            public void onSelector(String day) {
                // The dialog is only shown from ViewClick, which always sets currentTimeView
                // first, so it is not null here.
                currentTimeView.setText(day);
                loadData();
            }
        });

        scanRecordsAdapter = new ScanRecordsAdapter(context, new ArrayList<ImageParse>());
        scanRecordsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final ImageParse item = scanRecordsAdapter.getItem(position);
                if (view.getId() == R.id.image) {
                    Intent intent = new Intent(context, ImageShowActivity.class);
                    // The full image opens in ImageShowActivity, found by its URL.
                    intent.putExtra("url", item.getImageUrl());
                    startActivity(intent);
                } else if (view.getId() == R.id.delete) {
                    // A single row is wrapped in a list so that row deletes and bulk deletes share
                    // one confirm and delete path.
                    List<ImageParse> list = new ArrayList<>();
                    list.add(item);
                    confirmDelete(list);
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(scanRecordsAdapter);

        loadData();
    }

    /**
     * Reads this user's local records (newest first) and keeps those matching the filters.
     */
    private void loadData() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        Date start;
        Date end;
        try {
            // The bounds cover whole days: the start day from 00:00:00 through the end day at
            // 23:59:59. A field that fails to parse shows a toast and leaves the list unchanged.
            start = sdf.parse(binding.startTime.getText().toString() + " 00:00:00");
            end = sdf.parse(binding.endTime.getText().toString() + " 23:59:59");
        } catch (ParseException e) {
            showToastShort("日期格式错误");
            return;
        }
        String billcode = binding.billcode.getText().toString().trim();
        String pickUpCode = binding.pickUpCode.getText().toString().trim();

        // The count is read first so that the list query, given 0 and that count, returns every
        // record of this user. All filtering then happens in memory below.
        int count = imageParseDao.queryScanRecordsCount(userPhone);
        List<ImageParse> list = new ArrayList<>();
        for (ImageParse item : imageParseDao.queryScanRecordsListData(userPhone, 0, count)) {
            Date time = item.getCreateTime();
            // A record without a create time never passes. The bounds are inclusive, because only
            // strictly before or strictly after is excluded.
            if (time == null || time.before(start) || time.after(end)) {
                continue;
            }
            // An empty filter matches everything. A non-empty one needs a non-null field that
            // contains it, compared case-sensitively.
            if (billcode.length() > 0 && (item.getBillcode() == null || !item.getBillcode().contains(billcode))) {
                continue;
            }
            if (pickUpCode.length() > 0 && (item.getPickUpCode() == null || !item.getPickUpCode().contains(pickUpCode))) {
                continue;
            }
            list.add(item);
        }
        // Selection is cleared on every reload, before the new rows replace the old ones.
        scanRecordsAdapter.selectAll(false);
        scanRecordsAdapter.setNewData(list);
        // The total counts only the rows that passed the filters, not every record stored on the
        // device.
        binding.total.setText(String.format("共 %d 条记录", list.size()));
    }

    private void confirmDelete(final List<ImageParse> list) {
        // Reached from the bulk delete when nothing is selected; the single-row path always passes
        // one item.
        if (list.isEmpty()) {
            showToastShort("请选择数据");
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("是否删除所选的 " + list.size() + " 条记录?")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteRecords(list);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Records never uploaded (no server id) are removed locally. Uploaded ones are deleted on the
     * server and kept locally as "已删除"; on failure they show "删除失败".
     */
    private void deleteRecords(List<ImageParse> list) {
        // Splits the records. Those with no server id are removed at once from the database and
        // the adapter list. Those already at 6 are skipped. All the others go to the server.
        final List<ImageParse> remote = new ArrayList<>();
        for (ImageParse item : list) {
            if (item.getId() == null) {
                imageParseDao.deleteObj(item);
                scanRecordsAdapter.getData().remove(item);
            } else if (item.getUploadStatus() == null || item.getUploadStatus() != 6) {
                remote.add(item);
            }
        }
        scanRecordsAdapter.selectAll(false);
        // The total reflects the local removals at once, before any server reply.
        binding.total.setText(String.format("共 %d 条记录", scanRecordsAdapter.getData().size()));
        if (remote.isEmpty()) {
            return;
        }
        // Status 4 is written before the request, so the rows show deletion in progress both on
        // screen and in the database while the call runs.
        setStatus(remote, 4);

        Observable<ResponseInfo<String>> request;
        // A single record is sent as the object, several as a list of their server ids; both calls
        // return the same response type.
        if (remote.size() == 1) {
            request = ydhService.deleteImageParse(remote.get(0));
        } else {
            List<Long> ids = new ArrayList<>();
            for (ImageParse item : remote) {
                ids.add(item.getId());
            }
            request = ydhService.deleteImageParse(ids);
        }
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        // Status 6 keeps the rows in the list and the database marked as deleted,
                        // so a later delete skips them.
                        setStatus(remote, 6);
                        showToastLong("删除成功");
                    }

                    @Override
                    public void onFault(HttpRequestException e) {
                        super.onFault(e);
                        // Status 5 marks them as failed. They are sent again on a later delete,
                        // because only status 6 is skipped.
                        setStatus(remote, 5);
                    }
                });
    }

    /**
     * Sets the status on each item in memory and, when the item has a local row id, on its
     * database row too. A single notifyDataSetChanged then redraws every row.
     */
    private void setStatus(List<ImageParse> list, long status) {
        for (ImageParse item : list) {
            item.setUploadStatus(status);
            if (item.getLocalId() != null) {
                imageParseDao.updateUploadStatus(item.getLocalId(), status);
            }
        }
        scanRecordsAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scan_records, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.query) {
            loadData();
            return true;
        } else if (item.getItemId() == R.id.selectAll) {
            // Toggles: all selected becomes none selected.
            boolean all = scanRecordsAdapter.getSelectData().size() < scanRecordsAdapter.getData().size();
            // For example, 3 of 5 selected gives true and selects all; 5 of 5 gives false and
            // clears the selection.
            scanRecordsAdapter.selectAll(all);
            return true;
        } else if (item.getItemId() == R.id.deleteSelect) {
            // The selection is copied into a new list before the dialog opens, so the count in the
            // message and the rows deleted are the ones selected at this moment.
            confirmDelete(new ArrayList<>(scanRecordsAdapter.getSelectData()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Bound to the layout as viewClick. onCreate also routes the two date fields' clicks through
     * these methods.
     */
    public class ViewClick {

        public void onStartTime() {
            // The target field is remembered before the picker shows; the picker opens at that
            // field's current text.
            currentTimeView = binding.startTime;
            dateTimePickerDialog.show(binding.startTime.getText().toString());
        }

        public void onEndTime() {
            currentTimeView = binding.endTime;
            dateTimePickerDialog.show(binding.endTime.getText().toString());
        }
    }
}
