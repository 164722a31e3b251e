/*
 * Binds ScanTake records into list rows that show ydh, bh, a 1-based index, an image loaded by
 * Glide and a colored upload-status label, and lets the host update or remove rows by matching
 * records. The constructor gets the ScanTakeDao from MyDatabase once. The DAO is used only when
 * the user edits a bh through the dialog opened from an underlined bh. That edit writes the new
 * value to the row's item and to the database, then redraws the list. Taps on the delete and image
 * children go to whatever child-click listener the host registers on BaseQuickAdapter.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.bean.ScanTake;
import com.example.zhangdong.nydh.xxx.network.room.MyDatabase;
import com.example.zhangdong.nydh.xxx.network.room.dao.ScanTakeDao;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.zxing.client.android.R;

import java.util.List;

public class ScanTakeAdapter extends BaseQuickAdapter<ScanTake, BaseViewHolder> {

    protected Context context;
    protected ScanTakeDao scanTakeDao;
    /**
     * Dialog most recently built by showSetBh; both dialog buttons dismiss through this field, so
     * each new dialog replaces it.
     */
    private AlertDialog alertDialog;

    public ScanTakeAdapter(Context context, List<ScanTake> data) {
        super(R.layout.item_scan_take, data);
        this.context = context;
        scanTakeDao = MyDatabase.getAppDatabase(context).scanTakeDao();
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanTake item) {
        helper.setText(R.id.ydh, formatYdh(item.getYdh()))
                .setText(R.id.bh, item.getBh())
                .setText(R.id.index, (helper.getAdapterPosition() + 1) + "");
        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.image);

        ImageView imageView = helper.getView(R.id.image);
        Glide.with(context)
                .load(item.getImgPath())
                .placeholder(R.drawable.ic_action_picture)
                .error(R.drawable.ic_action_picture_gray)
                .centerInside()
                .into(imageView);

        TextView bh = helper.getView(R.id.bh);
        // Editing is offered only when bh is non-empty and xuhao is null; the else branch must
        // clear the underline and listener because row views are recycled and would otherwise keep
        // the previous row's editable state.
        if (item.getBh() != null && item.getBh().length() > 0 && item.getXuhao() == null) {
            bh.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            bh.getPaint().setAntiAlias(true);// 抗锯齿
            bh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than bind time so the dialog
                    // targets the row's current slot; showSetBh rejects a negative or out-of-range
                    // value.
                    showSetBh(helper.getAdapterPosition());
                }
            });
        } else {
            // Clearing all paint flags also drops the anti-alias flag set in the branch above.
            bh.getPaint().setFlags(0);
            bh.setOnClickListener(null);
        }

        TextView uploadStatus = helper.getView(R.id.uploadStatus);
        // Codes 0 to 5 map to pending, uploading, uploaded, upload failed, deleting and delete
        // failed; any other value leaves the label's text and color as they were.
        switch (item.getUploadStatus()) {
            case 0:
                uploadStatus.setText("待上传");
                uploadStatus.setTextColor(Color.GRAY);
                break;
            case 1:
                uploadStatus.setText("上传中");
                uploadStatus.setTextColor(Color.BLACK);
                break;
            case 2:
                uploadStatus.setText("上传成功");
                uploadStatus.setTextColor(Color.BLUE);
                break;
            case 3:
                uploadStatus.setText("上传失败");
                uploadStatus.setTextColor(Color.RED);
                break;
            case 4:
                uploadStatus.setText("删除中");
                uploadStatus.setTextColor(Color.YELLOW);
                break;
            case 5:
                uploadStatus.setText("删除失败");
                uploadStatus.setTextColor(Color.RED);
                break;
        }
    }

    public String formatYdh(String ydh) {
        // The check ignores case, so null, "n" and "N" all show the placeholder text; any other
        // string, including an empty one, is shown unchanged.
        if (ydh == null || "n".equalsIgnoreCase(ydh)) {
            return "单号未录入";
        }else {
            return ydh;
        }
    }

    /**
     * For each row, a matching non-null xuhao is checked first, then the id of the same row; the
     * first match gets the new status and only that row is redrawn. If nothing matches, nothing
     * changes.
     */
    public void setUploading(ScanTake scanTake, int uploadStatus) {
        for (int i = 0; i < mData.size(); i++) {
            ScanTake item = mData.get(i);
            if (item.getXuhao() != null && item.getXuhao().equals(scanTake.getXuhao())) {
                item.setUploadStatus(uploadStatus);
                notifyItemChanged(i);
                return;
            }
            if (item.getId() == scanTake.getId()) {
                item.setUploadStatus(uploadStatus);
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * For each row the checks run in order: equal ydh, then equal xuhao, then equal imgPath for a
     * row with no ydh. The first match has its file deleted through delFile and is then removed
     * with remove(i), which also notifies the list.
     */
    public void removeObj(ScanTake scanTake) {
        for (int i = 0; i < mData.size(); i++) {
            ScanTake item = mData.get(i);
            if (item.getYdh() != null && item.getYdh().equals(scanTake.getYdh())) {
                item.delFile();
                remove(i);
                return;
            }
            if (item.getXuhao() != null && item.getXuhao().equals(scanTake.getXuhao())) {
                item.delFile();
                remove(i);
                return;
            }
            if (item.getYdh() == null && item.getImgPath().equals(scanTake.getImgPath())) {
                item.delFile();
                remove(i);
                return;
            }
        }
    }

    private void showSetBh(int adapterPosition) {
        // Rejects the negative position a holder reports when it is no longer bound, and any index
        // past the current data.
        if(adapterPosition < 0 || adapterPosition >= mData.size()){
            return;
        }
        ScanTake item = mData.get(adapterPosition);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edittext, null, false);
        EditText editText = view.findViewById(R.id.edittext);
        view.findViewById(R.id.clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.define).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bh = editText.getText().toString();
                // Input that is empty or only whitespace shows a toast and keeps the dialog open;
                // accepted input is stored untrimmed.
                if (bh.trim().length() == 0) {
                    MyToast.showToastLong(context, "请输入编号");
                } else {
                    item.setBh(bh);
                    // The list item and the database row are both updated before the whole list is
                    // redrawn.
                    scanTakeDao.updateBh(item.getBh(), item.getId());
                    notifyDataSetChanged();
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            }
        });
        editText.setText(item.getBh());
        // Puts the cursor after the prefilled bh so typing appends.
        editText.setSelection( editText.length());
        alertDialog = new AlertDialog.Builder(context)
                .setTitle("编号设置")
                .setView(view)
                .create();
        // Taps outside the dialog do not close it, so it is closed through the clean or define
        // buttons.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

    }
}
