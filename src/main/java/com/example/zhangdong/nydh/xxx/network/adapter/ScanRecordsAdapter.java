/*
 * Binds ImageParse scan records into selectable rows: bill code, scan time, pick-up code,
 * countdown index, phone text, image, and a checkbox that doubles as the upload-status label.
 * Selection is kept in two places: sba maps adapter position to checked state for redrawing, and
 * selectListData holds the chosen items that getSelectData returns. selectAll rebuilds both
 * together, and a single checkbox tap updates both using the row's current position. setUploading
 * matches items by localId, and haveSecretWayBill looks for flag 1.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.bean.ImageParse;
import com.example.zhangdong.nydh.xxx.network.room.MyDatabase;
import com.example.zhangdong.nydh.xxx.network.room.dao.ImageParseDao;
import com.google.zxing.client.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScanRecordsAdapter extends BaseQuickAdapter<ImageParse, BaseViewHolder> {
    protected Context context;

    protected ImageParseDao imageParseDao;

    /**
     * Keys are adapter positions recorded by a tap or by selectAll; a position never recorded
     * reads as false, so it shows unchecked.
     */
    private SparseBooleanArray sba = new SparseBooleanArray();
    /**
     * Returned directly by getSelectData, so callers see every later change to the selection.
     */
    private List<ImageParse> selectListData = new ArrayList<>();

    public ScanRecordsAdapter(Context context, List<ImageParse> data) {
        super(R.layout.item_scan_records, data);
        this.context = context;
        imageParseDao = MyDatabase.getAppDatabase(context).imageParseDao();
    }

    /**
     * Clears both stores first. With check true, every position is marked and every item copied;
     * with false, every position is marked false and the list stays empty. The whole list is then
     * redrawn.
     */
    public void selectAll(boolean check) {
        selectListData.clear();
        sba.clear();
        for (int i = 0; i < mData.size(); i++) {
            sba.put(i, check);
            if (check) {
                selectListData.add(mData.get(i));
            }
        }
        notifyDataSetChanged();
    }

    public List<ImageParse> getSelectData() {
        return selectListData;
    }

    /**
     * Includes seconds, unlike the notification list's format, and uses no year.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");

    @Override
    protected void convert(final BaseViewHolder helper, ImageParse item) {
        helper.setText(R.id.ydh, formatYdh(item.getBillcode()))
                .setText(R.id.scanTime, formatScanTime(item.getCreateTime()))
                .setText(R.id.bh, item.getPickUpCode())
                .setText(R.id.index, "" + (getItemCount() - helper.getAdapterPosition()));

        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.image);
        TextView phone_desc = helper.getView(R.id.phone_desc);
        if (item.getReceiptPhone() != null && item.getImageUrl() == null) {
            phone_desc.setText(item.getReceiptPhone());
        } else if (item.getIsSecretWayBill() != null && item.getIsSecretWayBill() == 1) {
            phone_desc.setText("隐私面单: " + item.getReceiptPhone());
        } else {
            phone_desc.setText("(在通知记录中查看收件手机号码)");
        }

        ImageView imageView = helper.getView(R.id.image);
        Glide.with(context).load(item.getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.ic_action_picture)
                .error(R.drawable.ic_action_picture_gray)
                .centerInside()
                .into(imageView);

        CheckBox uploadStatus = helper.getView(R.id.uploadStatus);
        // A null status counts as 2; the branches below cover 0–6, and any other value leaves the
        // recycled label as it was.
        Integer tag = Integer.valueOf(item.getUploadStatus() == null ? "2" : item.getUploadStatus().toString());

        //uploadStatus    1,上传中，2，上传完成,3 上传失败，4，删除中，5删除失败 6 已删除
        if (tag == 0) {
            uploadStatus.setText("待上传");
            uploadStatus.setTextColor(Color.GRAY);
        } else if (tag == 1) {
            uploadStatus.setText("上传中");
            uploadStatus.setTextColor(Color.BLACK);
        } else if (tag == 2) {
            uploadStatus.setText("上传成功");
            uploadStatus.setTextColor(Color.BLUE);
            // Writes 2 back, so a null status becomes an explicit 2 on the bound item.
            item.setUploadStatus(2L);
        } else if (tag == 3) {
            uploadStatus.setText("上传失败");
            uploadStatus.setTextColor(Color.RED);
        } else if (tag == 4) {
            uploadStatus.setText("删除中");
            uploadStatus.setTextColor(Color.YELLOW);
        } else if (tag == 5) {
            uploadStatus.setText("删除失败");
            uploadStatus.setTextColor(Color.RED);
        } else if (tag == 6) {
            uploadStatus.setText("已删除");
            uploadStatus.setTextColor(Color.RED);
        }
        // Restores the checked state on every bind, because a recycled checkbox would otherwise
        // show the previous row's state.
        uploadStatus.setChecked(sba.get(helper.getAdapterPosition()));
        uploadStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                // The click listener runs after the checkbox has toggled, so isChecked is already
                // the new state that gets stored.
                sba.put(helper.getAdapterPosition(), cb.isChecked());

                if (cb.isChecked()) {
                    // Items are added or removed by object; removal uses ImageParse's equals to
                    // find the item in the list.
                    selectListData.add(getItem(helper.getAdapterPosition()));
                } else {
                    selectListData.remove(getItem(helper.getAdapterPosition()));
                }
            }
        });
    }


    public String formatYdh(String ydh) {
        // Null or empty bill codes show the not-entered placeholder.
        if (ydh == null || "".equalsIgnoreCase(ydh)) {
            return "单号未录入";
        }
        return ydh;
    }

    /**
     * The date must not be null, because SimpleDateFormat.format does not accept null, so every
     * bound record needs a creation time.
     */
    public String formatScanTime(Date date) {
        return sdf.format(date);
    }

    //uploadStatus    1,正在上传，2，上传完成,3 上传失败，4，正在删除，5删除失败
    public void setUploading(ImageParse item, long status) {
        // Updates and redraws every item with a matching localId; items with a null localId never
        // match.
        for (int i = 0; i < mData.size(); i++) {
            ImageParse imageParse = mData.get(i);
            if (imageParse.getLocalId() != null && imageParse.getLocalId().equals(item.getLocalId())) {
                imageParse.setUploadStatus(status);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * True as soon as any listed record carries secret-waybill flag 1.
     */
    public boolean haveSecretWayBill() {
        for (int i = 0; i < mData.size(); i++) {
            ImageParse imageParse = mData.get(i);
            if (imageParse.getIsSecretWayBill() != null && imageParse.getIsSecretWayBill() == 1) {
                return true;
            }
        }
        return false;
    }
}
