/*
 * Binds scanned parcel records (ImageParse) into list rows showing the bill code, pick-up code, a
 * countdown index, phone text, a Glide-loaded image and a coloured upload-status label. Callers
 * find rows by localId to change upload status, check it or remove a row; each of these scans
 * mData and redraws only what changed. Tapping the pick-up code opens an edit dialog, which is
 * kept in editCodeDialog so the dialog's own buttons can close it. A record with no server id is
 * saved through the Room DAO, while any other record is sent through the Retrofit service and the
 * list refreshes only when the server answers. Delete and image taps are only registered here as
 * child clicks for the adapter's listener.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.YdhService;
import com.example.zhangdong.nydh.xxx.network.bean.ImageParse;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.room.MyDatabase;
import com.example.zhangdong.nydh.xxx.network.room.dao.ImageParseDao;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.zxing.client.android.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

public class ScanAdapter extends BaseQuickAdapter<ImageParse, BaseViewHolder> {
    /**
     * Used for Glide loads, dialog inflation, toasts and, in the constructor, for opening the
     * database.
     */
    protected Context context;

    /**
     * Fetched once in the constructor and used only when a pick-up code is edited on a record that
     * has no server id.
     */
    protected ImageParseDao imageParseDao;

    /**
     * Created once in the constructor and used only when a pick-up code is edited on a record that
     * already has a server id.
     */
    private YdhService ydhService;

    public ScanAdapter(Context context, List<ImageParse> data) {
        super(R.layout.item_scan_new, data);
        this.context = context;
        ydhService = RetrofitManager.create(YdhService.class);
        imageParseDao = MyDatabase.getAppDatabase(context).imageParseDao();
    }

    @Override
    protected void convert(final BaseViewHolder helper, ImageParse item) {
        // The index counts down, so the top row gets the largest number: with 5 items, position 0
        // shows 5 and position 4 shows 1.
        helper.setText(R.id.ydh, formatYdh(item.getBillcode()))
                .setText(R.id.bh, item.getPickUpCode())
                .setText(R.id.index, "" + (getItemCount() - helper.getAdapterPosition()));

        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.image);
        TextView phone_desc = helper.getView(R.id.phone_desc);
        // The bare phone is shown only when a record has a phone and no image. A record with
        // secret-waybill flag 1 gets a prefixed phone, and every other record gets a fixed hint
        // text.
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

        TextView bh = helper.getView(R.id.bh);
        // setFlags replaces every paint flag with underline alone, which clears anti-aliasing; the
        // next line turns anti-aliasing back on.
        bh.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        bh.getPaint().setAntiAlias(true);
        // The position is read when the tap happens, not captured at bind time, so it stays right
        // after rows are inserted or removed.
        bh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSetBh(helper.getAdapterPosition());
            }
        });

        TextView uploadStatus = helper.getView(R.id.uploadStatus);
        // A null status counts as 2. Values outside 0–5 match no branch, so the recycled view
        // keeps its earlier text and colour.
        Integer tag = Integer.valueOf(item.getUploadStatus() == null ? "2" : item.getUploadStatus().toString());

        if (tag == 0) {
            uploadStatus.setText("待上传");
            uploadStatus.setTextColor(Color.GRAY);
        } else if (tag == 1) {
            uploadStatus.setText("上传中");
            uploadStatus.setTextColor(Color.BLACK);
        } else if (tag == 2) {
            uploadStatus.setText("上传成功");
            uploadStatus.setTextColor(Color.BLUE);
            // Writes 2 back into the item, so a null status becomes an explicit 2 that later
            // non-zero checks can read.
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
        }

    }

    public String formatYdh(String ydh) {
        // equalsIgnoreCase against "" matches only the empty string, so null and "" both get the
        // not-entered placeholder.
        if (ydh == null || "".equalsIgnoreCase(ydh)) {
            return "单号未录入";
        }
        return ydh;
    }

    //uploadStatus    1,上传中，2，上传完成,3 上传失败，4，删除中，5删除失败
    public void setUploading(ImageParse item, long status) {
        // Updates every item with a matching localId, not just the first, and redraws each one. An
        // item with a null localId never matches.
        for (int i = 0; i < mData.size(); i++) {
            ImageParse imageParse = mData.get(i);
            if (imageParse.getLocalId() != null && imageParse.getLocalId().equals(item.getLocalId())) {
                imageParse.setUploadStatus(status);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Returns true as soon as any listed item shares the localId and the status on the passed item
     * (not the listed one) is non-zero; returns false when nothing matches.
     */
    public boolean isUploading(ImageParse item) {
        for (int i = 0; i < mData.size(); i++) {
            ImageParse imageParse = mData.get(i);
            if (imageParse.getLocalId() != null && imageParse.getLocalId().equals(item.getLocalId())) {
                return item.getUploadStatus() != 0;
            }
        }
        return false;
    }

    public void removeObj(ImageParse item) {
        for (int i = 0; i < mData.size(); i++) {
            ImageParse imageParse = mData.get(i);
            // Objects.equals lets two null localIds match, unlike setUploading; only the first
            // match is removed, through the base adapter's remove, which also notifies the view.
            if (Objects.equals(imageParse.getLocalId(), item.getLocalId())) {
                remove(i);
                break;
            }
        }
    }

    /**
     * Replaced on every showSetBh call; the clean button and a successful save dismiss whichever
     * dialog is currently stored here.
     */
    private AlertDialog editCodeDialog;

    private void showSetBh(final int position) {
        // Rejects the -1 that getAdapterPosition returns for a row that is gone or being laid out,
        // and any index past the end.
        if (position < 0 || mData.size() <= position) return;
        final ImageParse item = mData.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edittext, null, false);
        final EditText et = view.findViewById(R.id.edittext);
        view.findViewById(R.id.clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editCodeDialog != null && editCodeDialog.isShowing()) {
                    editCodeDialog.dismiss();
                }
            }
        });

        view.findViewById(R.id.define).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = et.getText().toString();

                // Input that is only whitespace gets a toast and leaves the dialog open; otherwise
                // the text is stored untrimmed.
                if (s.trim().length() == 0) {
                    MyToast.showToastLong(context, "请输入取货码");
                    return;
                }

                // The in-memory item changes before either save path runs; on the server path, the
                // refresh and dismiss wait for onSuccess.
                item.setPickUpCode(s);
                if (item.getId() == null) {
                    // A null id means the record exists only locally, so the new code is written
                    // by localId straight from the click handler.
                    imageParseDao.updateBh(item.getPickUpCode(), item.getLocalId());
                    notifyDataSetChanged();
                    MyToast.showToastLong(context, "修改成功");
                    if (editCodeDialog != null && editCodeDialog.isShowing()) {
                        editCodeDialog.dismiss();
                    }
                } else {
                    // The request runs on the io scheduler, and the callback comes back on the
                    // main thread so notifyDataSetChanged and dismiss touch views safely; failures
                    // go to BaseSubscribe's own handling.
                    ydhService.updateImageParseCode(item).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscribe<String>(context) {

                                @Override
                                public void onSuccess(ResponseInfo<String> t) {
                                    notifyDataSetChanged();
                                    MyToast.showToastLong(context, "修改成功");
                                    if (editCodeDialog != null && editCodeDialog.isShowing()) {
                                        editCodeDialog.dismiss();
                                    }
                                }

                            });
                }
            }
        });
        // Prefills the current code and puts the cursor at its end so the user can edit straight
        // away.
        et.setText(item.getPickUpCode());
        et.setSelection(et.length());
        editCodeDialog = new AlertDialog.Builder(context)
                .setTitle("编号设置")
                .setView(view)
                .create();
        // Taps outside the dialog do not close it, so it ends through its own buttons.
        editCodeDialog.setCanceledOnTouchOutside(false);
        editCodeDialog.show();
    }

    /**
     * Returns the first item whose bill code equals the argument exactly, or null; the argument
     * must not be null, since equals is called on it.
     */
    public ImageParse findBillcode(String billcode) {
        for (int i = 0; i < mData.size(); i++) {
            if (billcode.equals(mData.get(i).getBillcode()))
                return mData.get(i);
        }
        return null;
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
