/*
 * Edits a store's promotional profile (name, contact, description, pickup address, working hours,
 * selected brands and up to five images) and saves it to the server through UserService. onCreate
 * builds two grids that each end with a placeholder item, then checks the user's permission flag
 * and either calls loadInfo or shows a dialog that closes the screen. loadInfo fetches the stored
 * record and the brand catalog, and initAdapterData fills the grids and brandingIdArray from them.
 * Brand choices and locally picked images live in brandingIdArray and selectImage until the save
 * menu runs submitSave. submitSave validates, uploads new images on a background thread, then
 * calls postSave, which sends the record and reloads.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.UserService;
import com.example.zhangdong.nydh.xxx.network.adapter.BrandingAdapter;
import com.example.zhangdong.nydh.xxx.network.adapter.StoreImageAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.Branding;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.StoreImages;
import com.example.zhangdong.nydh.xxx.network.bean.StorePropaganda;
import com.example.zhangdong.nydh.xxx.network.bean.StorePropagandaVo;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.example.zhangdong.nydh.xxx.network.util.FileUpload;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityPropagandaBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class PropagandaActivity extends BaseActivity {

    private UserService userService;
    private ProgressDialog progressDialog;
    /**
     * Full brand catalog from the last successful loadInfo; null until then, and used to map
     * stored id strings back to Branding items.
     */
    private List<Branding> brandingList;
    /**
     * Server record for this store, or null when the server returned none; once set it is bound to
     * the form through binding.setStore.
     */
    private StorePropaganda storePropaganda;

    private BrandingAdapter brandingAdapter;
    private StoreImageAdapter storeImageAdapter;

    /**
     * Local paths of images picked in the selector but not yet uploaded; null until the first
     * selector result or loadSelectImage call creates it.
     */
    private ArrayList<String> selectImage;

    private ActivityPropagandaBinding binding;

    /**
     * Kept so showSelectTime can refuse to open a second picker while one is still showing.
     */
    private TimePickerDialog timePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_propaganda);

        userService = RetrofitManager.create(UserService.class);

        // The grid starts with only the placeholder so it can be tapped before any data arrives;
        // every later setNewData in this class also appends the placeholder last.
        List<Branding> list = new ArrayList<>();
        list.add(new Branding("增加"));
        brandingAdapter = new BrandingAdapter(context, list);
        brandingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a catalog there is nothing to choose from, so the tap becomes a retry of
                // the whole fetch.
                if(brandingList == null || brandingList.size() == 0) {
                    showToastLong("获取品牌失败, 请重试");
                    loadInfo();
                    return;
                }
                String[] brandingStr = new String[brandingList.size()];
                boolean[] selectedBranding = new boolean[brandingList.size()];
                for (int i = 0; i < brandingList.size(); i++) {
                    Branding branding = brandingList.get(i);
                    brandingStr[i] = branding.getLogisticsCompany();
                    // Ids are compared as strings because brandingIdArray holds the pieces of the
                    // comma-separated branding field, not numeric ids.
                    selectedBranding[i] = brandingIdArray.contains(branding.getId().toString());
                }
                AlertDialog dialog = new AlertDialog.Builder(context)
                        .setTitle("请选择")
                        .setMultiChoiceItems(brandingStr, selectedBranding, new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                                // Each toggle edits brandingIdArray at once; the dialog has no
                                // cancel button and cannot be dismissed, so confirming is the only
                                // way out and always rebuilds the grid.
                                if(isChecked) {
                                    brandingIdArray.add(brandingList.get(which).getId().toString());
                                } else {
                                    brandingIdArray.remove(brandingList.get(which).getId().toString());
                                }
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                loadSelectBranding();
                            }
                        })
                        .setCancelable(false)
                        .show();
                dialog.setCanceledOnTouchOutside(false);
            }
        });
        // Returning false stops the brand grid from scrolling vertically on its own; the image
        // grid below uses the same override.
        GridLayoutManager manager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.brandingRecyclerView.setLayoutManager(manager);
        binding.brandingRecyclerView.setAdapter(brandingAdapter);

        List<StoreImages> list2 = new ArrayList<>();
        list2.add(new StoreImages("增加"));
        storeImageAdapter = new StoreImageAdapter(context, list2);
        storeImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The placeholder is always the last item, so the last position means add and any
                // other position is a real image.
                if(position == (storeImageAdapter.getItemCount() - 1)) {
                    // itemCount minus one is the number of real images shown; at five or more the
                    // selector is not opened.
                    if(storeImageAdapter.getItemCount() - 1 >= 5) {
                        showToastLong("宣传图片已超限制, 请长按删除");
                        return;
                    }
                    // This is how many images the selector may pick. With no stored list it allows
                    // 5. Otherwise, for example, a list of size 3 gives 5 - 3 = 2.
                    int count = (storePropaganda == null || storePropaganda.getImagesList() == null) ? 5 :
                            5 - storePropaganda.getImagesList().size();
                    MultiImageSelector selector = MultiImageSelector.create();
                    selector.showCamera(true);
                    selector.count(count);
                    selector.setTakePhotosBack(true);
                    selector.setTakePhotos(true);
                    selector.multi();
                    // Passing the current picks lets the selector start with them chosen; its
                    // result then replaces selectImage as a whole in onActivityResult.
                    selector.origin(selectImage);
                    selector.start(PropagandaActivity.this, REQUEST_IMAGE);
                } else {
                    Intent intent = new Intent(context, ImageShowActivity.class);
                    intent.putExtra("url", storeImageAdapter.getItem(position).getImageUrl());
                    startActivity(intent);
                }
            }
        });
        storeImageAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press on the placeholder is consumed without offering a delete.
                if(position == storeImageAdapter.getItemCount() - 1) return true;
                StoreImages storeImages = storeImageAdapter.getItem(position);
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("是否删除此图片")
                        .setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // deleteImage decides local versus server deletion from the item's
                                // id, not from the position.
                                deleteImage(storeImages, position);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                return true;
            }
        });
        GridLayoutManager manager2 = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.imageRecyclerView.setLayoutManager(manager2);
        binding.imageRecyclerView.setAdapter(storeImageAdapter);
        binding.imageRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        // A value of 1 allows loading; any exception along this chain of getters also falls
        // through to loadInfo, so only a readable value other than 1 blocks the screen.
        try {
            int status = DataSaveUtil.getInstance().getLoginUser().getUserAuthority().getWeixinPropaganda();
            if(status == 1) {
                loadInfo();
            } else {
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setIcon(R.drawable.ic_alert)
                        .setMessage("此功能为网点和收件人通过微信公众号在线交流互动设立,请联系客服开通权限后再使用!")
                        .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        }).setCancelable(false)
                        .show()
                        .setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
            loadInfo();
        }

        // TYPE_NULL keeps the soft keyboard from editing the times, so they change only through
        // the picker; both click and focus open it because a first tap may only move focus.
        binding.startWorkTime.setInputType(InputType.TYPE_NULL);
        binding.endWorkTime.setInputType(InputType.TYPE_NULL);
        binding.startWorkTime.setOnClickListener(editClick);
        binding.endWorkTime.setOnClickListener(editClick);
        binding.startWorkTime.setOnFocusChangeListener(onFocusChangeListener);
        binding.endWorkTime.setOnFocusChangeListener(onFocusChangeListener);
    }

    private View.OnClickListener editClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            EditText edit = (EditText) view;
            showSelectTime(edit);
        }
    };

    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if(hasFocus) {
                showSelectTime((EditText) view);
            }
        }
    };

    private void showSelectTime(final EditText editText) {
        // Stops a second dialog when the focus change and the click both fire for the same tap.
        if(timePickerDialog != null && timePickerDialog.isShowing()) return;
        String time = editText.getText().toString();
        // Empty text starts the picker at 08:00; otherwise the text must be hour and minute
        // separated by a colon, so "09:30" gives 9 and 30 to parseInt.
        String[] timeArray = {"08", "00"};
        if(isNotEmpoty(time)) timeArray = time.split(":");
        timePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                Log.i("time", hour+":"+minute);
                // Zero padding keeps the colon format that the split above reads back, e.g. hour 7
                // and minute 5 become "07:05".
                editText.setText(String.format("%02d", hour) + ":" + String.format("%02d", minute));
            }
        }, Integer.parseInt(timeArray[0]), Integer.parseInt(timeArray[1]), true);

        timePickerDialog.show();
    }

    /**
     * Ids of the chosen brands as strings; it drives the dialog's checked boxes, the brand grid
     * and the branding field written at save time.
     */
    private List<String> brandingIdArray = new ArrayList<>();

    /**
     * Both grids are reset to just the placeholder before the request, so stale items are cleared
     * even when the fetch fails.
     */
    private void loadInfo() {
        List<Branding> list = new ArrayList<>();
        list.add(new Branding("增加"));
        brandingAdapter.setNewData(list);

        List<StoreImages> list2 = new ArrayList<>();
        list2.add(new StoreImages("增加"));
        storeImageAdapter.setNewData(list2);

        userService.getStorePropagandaInfo(userPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<StorePropagandaVo>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<StorePropagandaVo> response) {
                        StorePropagandaVo vo = response.getData();
                        storePropaganda = vo.getStorePropaganda();
                        if(storePropaganda != null) {
                            binding.setStore(storePropaganda);
                            // Review status 1 shows a pending-review note, 2 shows the rejection
                            // remark, 3 shows a notice that edits need another review; any other
                            // value leaves the text unchanged.
                            if(storePropaganda.getReviewedStatus() == 1) {
                                binding.updateInfo.setText("待审核");
                            } else if(storePropaganda.getReviewedStatus() == 2) {
                                binding.updateInfo.setText("审核不通过: \n" + storePropaganda.getReviewedRemark());
                            } else if(storePropaganda.getReviewedStatus() == 3) {
                                binding.updateInfo.setText("门店宣传用于微信公众号用户查看驿站相关信息\n注意: 修改后需要重新审核，请谨慎操作！");
                            }
                        } else {
                            binding.updateInfo.setText("门店宣传用于微信公众号用户查看驿站相关信息");
                        }
                        brandingList = vo.getBrandingList();
                        initAdapterData();
                        // Marks the result as OK for the calling screen once a load has succeeded.
                        PropagandaActivity.this.setResult(Activity.RESULT_OK);
                    }
                });
    }

    /**
     * Rebuilds the selection from the record: branding "3,7" puts "3" and "7" into brandingIdArray
     * and shows the matching catalog brands in that order; ids missing from the catalog stay
     * selected but are not shown. With no record the method returns before clearing anything,
     * leaving the placeholders loadInfo set.
     */
    private void initAdapterData() {
        if(storePropaganda == null) return;
        brandingIdArray.clear();
        if(isNotEmpoty(storePropaganda.getBranding()) && brandingList != null) {
            String[] brandingId = storePropaganda.getBranding().split(",");
            List<Branding> list = new ArrayList<>();
            for (int i = 0; i < brandingId.length; i++) {
                brandingIdArray.add(brandingId[i]);
                for (int j = 0; j < brandingList.size(); j++) {
                    Branding branding = brandingList.get(j);
                    if(brandingId[i].equals(branding.getId().toString())) {
                        list.add(branding);
                    }
                }
            }
            list.add(new Branding("增加"));
            brandingAdapter.setNewData(list);
        }
        // Server images come first, followed by the placeholder; with no stored images the grid
        // keeps the placeholder from loadInfo.
        if(storePropaganda.getImagesList() != null && storePropaganda.getImagesList().size() > 0) {
            List<StoreImages> list = new ArrayList<>(storePropaganda.getImagesList());
            list.add(new StoreImages("增加"));
            storeImageAdapter.setNewData(list);
        }
    }

    /**
     * Shows the chosen brands in catalog order rather than the order they were ticked; an empty
     * selection leaves only the placeholder. An exception, such as a null catalog, is swallowed
     * and the grid keeps its previous items.
     */
    private void loadSelectBranding() {
        List<Branding> list = new ArrayList<>();
        if(brandingIdArray.size() == 0) {
            list.add(new Branding("增加"));
            brandingAdapter.setNewData(list);
            return;
        }
        try {
            for (Branding branding : brandingList) {
                if (brandingIdArray.contains(branding.getId().toString())) {
                    list.add(branding);
                }
            }
            list.add(new Branding("增加"));
            brandingAdapter.setNewData(list);
        } catch (Exception e) {
        }
    }

    /**
     * The first call with no pick list only creates an empty one and returns without redrawing.
     * Otherwise the grid shows server images, then each local pick as an item with a null id, then
     * the placeholder; the two conditions below are exact opposites, so exactly one branch runs.
     */
    private void loadSelectImage() {
        if(selectImage == null) {
            selectImage = new ArrayList<>();
            return;
        }
        if(storePropaganda == null || storePropaganda.getImagesList() == null
                || storePropaganda.getImagesList().size() == 0) {
            List<StoreImages> list = new ArrayList<>();
            for (String image : selectImage) {
                list.add(new StoreImages(null, image));
            }
            list.add(new StoreImages("增加"));
            storeImageAdapter.setNewData(list);
        }
        if(storePropaganda != null && storePropaganda.getImagesList() != null
                && storePropaganda.getImagesList().size() > 0) {
            List<StoreImages> list = new ArrayList<>(storePropaganda.getImagesList());
            for (String image : selectImage) {
                list.add(new StoreImages(null, image));
            }
            list.add(new StoreImages("增加"));
            storeImageAdapter.setNewData(list);
        }
    }

    /**
     * Request code passed to the selector's start and matched in onActivityResult.
     */
    final int REQUEST_IMAGE = 1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            // The selector returns its paths under "select_result"; a missing or empty list keeps
            // the previous picks unchanged.
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if(images == null || images.size() <= 0) return;
            selectImage = images;
            loadSelectImage();
        }
    }

    /**
     * A null id marks a local pick that was never uploaded, so it is just removed from selectImage
     * and the grid is redrawn. A stored image is deleted on the server first; on success
     * FileUpload deletes the file at its URL and the whole record is reloaded.
     */
    private void deleteImage(final StoreImages storeImages, int position) {
        if(storeImages.getId() == null) {
            try {
                selectImage.remove(storeImages.getImageUrl());
                loadSelectImage();
                showToastLong("删除成功");
            } catch (Exception e) {
                showToastLong("删除失败"+e.getMessage());
            }
        } else {
            userService.delStoreImage(storeImages)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<String>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<String> response) {
                            showToastLong("删除成功");
                            FileUpload.init(context).deleteFileAllPath(storeImages.getImageUrl());
                            loadInfo();
                        }
                    });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.save) {
            submitSave();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * A new record is also given userPhone, which the later save sends along with the form values.
     */
    private void submitSave() {
        // Form values are copied only when no record exists yet; the new record is then bound to
        // the form, whose two-way binding keeps it current for the next save.
        if(storePropaganda == null) {
            storePropaganda = new StorePropaganda();
            storePropaganda.setStationName(binding.stationName.getText().toString());
            storePropaganda.setStationContact(binding.stationContact.getText().toString());
            storePropaganda.setStationDesc(binding.stationDesc.getText().toString());
            storePropaganda.setPickUpAddress(binding.pickUpAddress.getText().toString());
            storePropaganda.setStartWorkTime(binding.startWorkTime.getText().toString());
            storePropaganda.setEndWorkTime(binding.endWorkTime.getText().toString());
            storePropaganda.setUserPhone(userPhone);
            binding.setStore(storePropaganda);
        }
        // Checks run in this order: name, contact, address, description, brands, start time, end
        // time; the first failure focuses its field where there is one, shows a toast and stops.
        if(isEmpty(storePropaganda.getStationName())) {
            binding.stationName.requestFocus();
            showToastLong("请输入");
            return;
        }
        if(isEmpty(storePropaganda.getStationContact())) {
            binding.stationContact.requestFocus();
            showToastLong("请输入");
            return;
        }
        if(isEmpty(storePropaganda.getPickUpAddress())) {
            binding.pickUpAddress.requestFocus();
            showToastLong("请输入");
            return;
        }
        if(isEmpty(storePropaganda.getStationDesc())) {
            binding.stationDesc.requestFocus();
            showToastLong("请输入");
            return;
        }
        if(brandingIdArray.size() == 0) {
            showToastLong("请选择经营品牌");
            return;
        }
        if(isEmpty(storePropaganda.getStartWorkTime())) {
            binding.startWorkTime.requestFocus();
            showToastLong("请输入");
            return;
        }
        if(isEmpty(storePropaganda.getEndWorkTime())) {
            binding.endWorkTime.requestFocus();
            showToastLong("请输入");
            return;
        }
        // Joins the ids into the stored format: ["3","7"] becomes "[3, 7]" via Arrays.toString,
        // "3, 7" after dropping the brackets, and "3,7" after removing spaces, the form
        // initAdapterData splits on commas.
        String brandingIdList = Arrays.toString(brandingIdArray.toArray(new String[brandingIdArray.size()]));
        brandingIdList = brandingIdList.substring(1, brandingIdList.length() - 1);
        brandingIdList = brandingIdList.replaceAll(" ", "");
        storePropaganda.setBranding(brandingIdList);

        // Uploads run on a separate thread behind a non-cancelable progress dialog because
        // uploadStoreImage is called synchronously for each path; dismissing the dialog and
        // calling postSave are posted back through handler.
        if(selectImage != null && selectImage.size() > 0) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("正在上传图片, 请稍后...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            new Thread() {
                @Override
                public void run() {
                    uploadImagePath.clear();
                    for (String path : selectImage) {
                        String imgPath = FileUpload.init(context).uploadStoreImage(path);
                        // A failed upload returns null and is skipped, so fewer URLs than picks
                        // can reach postSave without any message.
                        if(imgPath == null) continue;
                        // Each returned path is stored as a full URL by prefixing a fixed base
                        // address.
                        uploadImagePath.add("https://images.example/" + imgPath);
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            postSave();
                        }
                    });
                }
            }.start();
        } else {
            postSave();
        }
    }

    /**
     * Full URLs of images uploaded during the current save; cleared at the start of each upload
     * run and after a successful save.
     */
    private List<String> uploadImagePath = new ArrayList<>();

    /**
     * For a record without an id the uploaded images travel inside the record itself. For an
     * existing record they are sent separately with its store id, and that request is not awaited,
     * so it runs alongside the save with no set order. On a successful save the picks and uploaded
     * URLs are cleared and everything is reloaded from the server.
     */
    private void postSave() {
        if(storePropaganda.getId() == null) {
            if(uploadImagePath.size() > 0) {
                List<StoreImages> list = new ArrayList<>();
                for (int i = 0; i < uploadImagePath.size(); i++) {
                    StoreImages images = new StoreImages(null, uploadImagePath.get(i));
                    list.add(images);
                }
                storePropaganda.setImagesList(list);
            }
        } else {
            if(uploadImagePath.size() > 0) {
                List<StoreImages> list = new ArrayList<>();
                for (int i = 0; i < uploadImagePath.size(); i++) {
                    StoreImages images = new StoreImages();
                    images.setImageUrl(uploadImagePath.get(i));
                    images.setStoreId(storePropaganda.getId());
                    list.add(images);
                }
                userService.addStoreImage(list)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscribe<String>(context, false) {
                            @Override
                            public void onSuccess(ResponseInfo<String> response) {
                                Log.i("upload", "上传成功"+response);
                            }
                        });
            }
        }
        userService.saveStorePropaganda(storePropaganda)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<StorePropaganda>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<StorePropaganda> response) {
                        showToastLong("保存成功");
                        if(selectImage != null) selectImage.clear();
                        uploadImagePath.clear();
                        loadInfo();
                    }
                });
    }
}
