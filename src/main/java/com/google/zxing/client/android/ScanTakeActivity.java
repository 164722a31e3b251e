/*
 * Records entries (a bar code, a recipient phone, a photo path and an optional generated number)
 * into a local Room table and lists them, together with rows fetched from the server, under the
 * camera preview. onCreate wires the views and restores settings from several SharedPreferences
 * files. Each capture reaches onScanTake, which writes a ScanTake row and reloads the list through
 * initData. A TimerTask every five seconds and the end-scan button both push local rows to the
 * server on background threads, sharing uploadLock so their upload loops never run at the same
 * time, and post UI changes back through handler.
 */
package com.google.zxing.client.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseApiService;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.adapter.NumAdapter;
import com.example.zhangdong.nydh.xxx.network.adapter.ScanTakeAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.DeleteResult;
import com.example.zhangdong.nydh.xxx.network.bean.ScanTake;
import com.example.zhangdong.nydh.xxx.network.room.MyDatabase;
import com.example.zhangdong.nydh.xxx.network.room.dao.ScanTakeDao;
import com.example.zhangdong.nydh.xxx.network.util.FileUpload;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.zxing.client.android.result.BarCodeResult;
import com.google.zxing.client.android.util.DateTimeUtil;
import com.google.zxing.client.android.util.FileSaveHandler;
import com.google.zxing.client.android.util.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Builds on CaptureActivity, whose members used here (startType, scanCrop, prefs, isScanBarcode,
 * viewfinderView, beepManager, resultImage, getCameraManager, resetPreview) are inherited, and
 * overrides its onScanTake and isExist callbacks.
 */
public class ScanTakeActivity extends CaptureActivity {
    private BaseApiService apiService;
    private ScanTakeDao scanTakeDao;
    private SharedPreferences preferences;
    /**
     * Device id from Utils.getDevicesId; it is stored on every row and sent with every server
     * request, and a null value ends the activity in onCreate.
     */
    private String imei;

    private RadioGroup scanGroup,radioGroup;
    private LinearLayout scanButtonLayout,numGroupLayout;
    private Button manualInput,scanEnd,remake,closeDialog,deleteItem;
    private QBadgeView scanEndBadge;
    private TextView numSet,modeText;
    /**
     * Target field of the on-screen keypad in both input dialogs; focus listeners set it, and
     * showManualInpu presets it to the phone field.
     */
    private EditText num1,num2,cuttent;
    private Spinner dividing;
    /**
     * Value stored under names in the user preferences; used as the owner key for every DAO query
     * and server request.
     */
    private String userInfo;
    private LinearLayout numLayout;
    private ScanTakeAdapter scanTakeAdapter;
    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private Context context;
    /**
     * Runs task every five seconds from onCreate until onDestroy cancels it.
     */
    private Timer timer = new Timer();
    private Switch modeSwitch;
    private ImageView arrow,showImage;
    /**
     * Capture being completed: the retake button creates it with only a photo path, then it is
     * finished by showInputDialog or passed straight to onScanTake, and it is cleared when the
     * photo is discarded.
     */
    private BarCodeResult scanResult;
    /**
     * Whether the numbering settings panel is expanded; toggled by the action bar view and reset
     * by the panel's close button.
     */
    private boolean isShowNum = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Replaces the action bar content with a custom view holding the numbering summary, the
        // expand arrow and the photo-mode switch; initSwitch and the radio listener in initView
        // use the views found here.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setElevation(0);
            actionBar.setTitle("条码识别");
            View actionbarView = LayoutInflater.from(context).inflate(R.layout.actionbar_num,null,false);
            LinearLayout actionbarLayout = actionbarView.findViewById(R.id.actionbarLayout);
            arrow = actionbarView.findViewById(R.id.arrow);
            numSet = actionbarView.findViewById(R.id.numSet);
            modeSwitch = actionbarView.findViewById(R.id.modeSwitch);
            modeText = actionbarView.findViewById(R.id.modeText);
            actionbarLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the panel state and swaps the arrow icon to match.
                    isShowNum = !isShowNum;
                    if (isShowNum){
                        arrow.setImageResource(R.drawable.ic_keyboard_arrow_up_white_24dp);
                        numGroupLayout.setVisibility(View.VISIBLE);
                    }else {
                        arrow.setImageResource(R.drawable.ic_keyboard_arrow_down_white_24dp);
                        numGroupLayout.setVisibility(View.GONE);
                    }
                }
            });
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(actionbarView,params);
            actionBar.getCustomView().setVisibility(View.VISIBLE);
        }
        // Tells the inherited CaptureActivity code which start type this screen uses.
        startType = TYPE_SCAN_TAKE;
        preferences = getSharedPreferences("user",Context.MODE_PRIVATE);
        userInfo = preferences.getString("names","");
        // Retrofit service and Room DAO used throughout; the DAO is called on the main thread in
        // initData, onScanTake and confirmDle, and on background threads in the upload paths.
        apiService = RetrofitManager.create(BaseApiService.class);
        scanTakeDao = MyDatabase.getAppDatabase(context).scanTakeDao();
        imei = Utils.getDevicesId(this);
        // The id is part of every row and request, so the screen exits before the timer is
        // scheduled or any view is initialised.
        if (imei == null){
            MyToast.showToastLong(context,"无法读取手机IMEI, 请给应用授权");
            finish();
            return;
        }
        // Schedules the upload task with no initial delay and a five-second period; its UI updates
        // go through handler, so they run on the main thread only after onCreate returns.
        timer.schedule(task,0,5000);
        // Order matters: initView creates scanTakeAdapter, which initData then fills, and
        // initSwitch needs modeSwitch from the action bar setup above.
        initView();
        initData();
        initSwitch();
        tip();
    }

    private void initSwitch(){
        modeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked selects the 照片清晰 mode with scanCrop off; unchecked selects 拍照快速 with
                // scanCrop on. The choice is saved as scanMode in the inherited prefs.
                if (isChecked){
                    modeText.setText("照片清晰");
                    scanCrop = false;
                }else {
                    modeText.setText("拍照快速");
                    scanCrop = true;
                }
                prefs.edit().putBoolean("scanMode",isChecked).commit();
            }
        });
        // The listener is attached first, so restoring the saved value (default true) through
        // setChecked also updates scanCrop and the label whenever the state changes.
        boolean isCheck = prefs.getBoolean("scanMode",true);
        modeSwitch.setChecked(isCheck);
    }

    private void tip() {
        // Shows the tip image dialog unless the sftc file already holds a key equal to the current
        // DateTimeUtil.getCurrentTime value.
        SharedPreferences sp = getSharedPreferences("sftc", Context.MODE_PRIVATE);
        String currentTime = DateTimeUtil.getCurrentTime();
        if (sp.getString(currentTime,null) == null){
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip_image,null);
            new AlertDialog.Builder(context)
                    .setView(view)
                    .setPositiveButton("不再提醒", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clearing before storing leaves only one key in the file, so the
                            // dialog appears again as soon as getCurrentTime yields a different
                            // value.
                            SharedPreferences.Editor editor = getSharedPreferences("sftc", Context.MODE_PRIVATE).edit();
                            editor.clear();
                            editor.putString(currentTime,currentTime);
                            editor.commit();
                        }
                    }).setNegativeButton("取消",null)
                    .show()
                    .setCanceledOnTouchOutside(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the bar code or phone choice (default bar code) on every resume; when this
        // changes the checked button, the scanGroup listener updates the viewfinder and writes the
        // preference back.
        isScanBarcode = preferences.getBoolean("scanBar",true);
        if (isScanBarcode){
            RadioButton radioButton = (RadioButton) scanGroup.getChildAt(0);
            radioButton.setChecked(true);
        }else {
            RadioButton radioButton = (RadioButton) scanGroup.getChildAt(1);
            radioButton.setChecked(true);
        }
    }


    /**
     * Resets the badge on the end-scan button to the row count and scrolls to the last row; with
     * an empty list the badge is set to zero and nothing scrolls.
     */
    private void scrollToBotton(){
        scanEndBadge.reset();
        if (scanTakeAdapter.getItemCount() > 0){
            recyclerView.scrollToPosition(scanTakeAdapter.getItemCount()-1);
            scanEndBadge.setBadgeNumber(scanTakeAdapter.getItemCount());
        }else {
            scanEndBadge.setBadgeNumber(0);
        }
    }

    private void initData(){
        // Shows local rows at once, then asks the server for its list; server rows are merged in
        // by initServerData on the main thread, and a failed request is only logged.
        List<ScanTake> data = scanTakeDao.queryAll(userInfo);
        scanTakeAdapter.setNewData(data);
        scrollToBotton();
        apiService.queryScanList(userInfo,imei)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ScanTake>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}
                    @Override
                    public void onNext(List<ScanTake> list) {
                        initServerData(list);
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e("http",e.getMessage());
                    }
                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Rebuilds the adapter data as server rows followed by the local rows read again from the DAO.
     * Each server row is inserted at index 0, so their order is reversed: server [A, B, C] plus
     * local [L] becomes [C, B, A, L]. Server rows get upload status 2 and have parseNr called
     * before display. A null or empty server list leaves the adapter as initData set it.
     */
    private void initServerData(List<ScanTake> list) {
        if (list == null || list.size() == 0)
            return;
        List<ScanTake> currentList = scanTakeDao.queryAll(userInfo);
        List<ScanTake> newList = new ArrayList<>();
        newList.addAll(currentList);
        for (int i = 0 ; i < list.size(); i++){
            ScanTake oItem = list.get(i);
            oItem.parseNr();
            oItem.setUploadStatus(2);
            newList.add(0,oItem);
        }
        scanTakeAdapter.setNewData(newList);
        scrollToBotton();
    }

    private void initView(){
        scanButtonLayout = findViewById(R.id.scanButtonLayout);
        numGroupLayout = findViewById(R.id.numGroupLayout);
        // An empty listener makes the panel clickable, so taps on it are consumed instead of
        // reaching the views behind it.
        numGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        findViewById(R.id.closeNumLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowNum = false;
                numGroupLayout.setVisibility(View.GONE);
            }
        });
        resultImage.setVisibility(View.GONE);
        scanButtonLayout.setVisibility(View.VISIBLE);
        manualInput = findViewById(R.id.manualInput);
        manualInput.setOnClickListener(clickListener);
        scanEnd = findViewById(R.id.scanEnd);
        scanEnd.setOnClickListener(clickListener);
        // The badge on the end-scan button shows the exact row count, kept current by
        // scrollToBotton.
        scanEndBadge = new QBadgeView(context);
        scanEndBadge.setExactMode(true);
        scanEndBadge.bindTarget(scanEnd);
        remake = findViewById(R.id.remake);
        remake.setOnClickListener(clickListener);
        num1 = findViewById(R.id.num1);
        dividing= findViewById(R.id.dividing);
        num2 = findViewById(R.id.num2);
        scanGroup = findViewById(R.id.scanGroup);
        scanGroup.setVisibility(View.VISIBLE);
        // Switching between bar code and phone scanning changes the viewfinder hint and mode, sets
        // the inherited isScanBarcode flag and saves it as scanBar for onResume.
        scanGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.scanBar){
                    viewfinderView.setTipText("请将条码和手机号码放入此框中");
                    viewfinderView.setScanPhone(false);
                    viewfinderView.invalidate();
                    isScanBarcode = true;
                }else if (checkedId == R.id.scanPhone){
                    viewfinderView.setTipText("请对准收件人号码");
                    viewfinderView.setScanPhone(true);
                    viewfinderView.invalidate();
                    isScanBarcode = false;
                }
                preferences.edit().putBoolean("scanBar",isScanBarcode).commit();
            }
        });
        numLayout = findViewById(R.id.numLayout);
        radioGroup = findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                 // Swallows the callback caused by this class's own setChecked calls, which set
                 // insideUpdate just before, so a programmatic check is not treated as a user
                 // choice.
                 if (insideUpdate){
                     insideUpdate = false;
                     return;
                 }
                 // Maps the checked button to its child index 0 to 3, matching the getChildAt
                 // indexes used below and in requestClearList.
                 if (checkedId == R.id.radioNum1){
                     newRadioButtonId = 0;
                 }else if (checkedId == R.id.radioNum2){
                     newRadioButtonId = 1;
                 }else if (checkedId == R.id.radioNum3){
                     newRadioButtonId = 2;
                 }else if (checkedId == R.id.radioNum4){
                     newRadioButtonId = 3;
                 }
                 // Modes 0 and 3 form one group and modes 1 and 2 (升序 and 固定 numbering) another.
                 // With entries in the list, a move across groups, such as 0 to 2, re-checks the
                 // old button and asks to clear everything; a move within a group, such as 1 to 2,
                 // or any move on an empty list is accepted.
                 if (scanTakeAdapter != null && scanTakeAdapter.getItemCount() > 0){
                     if ((oldRadioButtonId == 0 || oldRadioButtonId == 3)
                             && (newRadioButtonId == 1 || newRadioButtonId == 2)){
                         insideUpdate = true;
                         // Re-checking the old child fires the listener once more; insideUpdate
                         // makes that call return at once.
                         RadioButton radioButton = (RadioButton) radioGroup.getChildAt(oldRadioButtonId);
                         radioButton.setChecked(true);
                         clearListTip();
                         return;
                     }else if ((oldRadioButtonId == 1 || oldRadioButtonId == 2)
                             && (newRadioButtonId == 0 || newRadioButtonId == 3)){
                         insideUpdate = true;
                         RadioButton radioButton = (RadioButton) radioGroup.getChildAt(oldRadioButtonId);
                         radioButton.setChecked(true);
                         clearListTip();
                         return;
                     }
                 }
                 // Accepted change: remember it as the current mode, save the button text under
                 // bhfs, which onScanTake reads, and show it in the action bar summary.
                 oldRadioButtonId = newRadioButtonId;
                 SharedPreferences p = getSharedPreferences("bhfs",Context.MODE_PRIVATE);
                 RadioButton bhfs = findViewById(checkedId);
                 p.edit().putString("bhfs",bhfs.getText().toString()).commit();
                 numSet.setText(Html.fromHtml("设置(<b>"+bhfs.getText()+"<b/>)"));
            }
        });
        // Restores the checked mode from the saved text, defaulting to 无编号. Listener calls caused
        // by these checks cannot revert anything, because scanTakeAdapter is only created further
        // down; a saved text matching none of the four leaves the layout's own check.
        SharedPreferences p = getSharedPreferences("bhfs",Context.MODE_PRIVATE);
        String bhfs = p.getString("bhfs", "无编号");
        if ("无编号".equals(bhfs)){
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
            radioButton.setChecked(true);
            oldRadioButtonId = 0;
        }else if ("升序".equals(bhfs)){
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(1);
            radioButton.setChecked(true);
            oldRadioButtonId = 1;
        }else if ("固定".equals(bhfs)){
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(2);
            radioButton.setChecked(true);
            oldRadioButtonId = 2;
        }else if ("发单号".equals(bhfs)){
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(3);
            radioButton.setChecked(true);
            oldRadioButtonId = 3;
        }

        // The prefix field num1 is restored from ybhnr and every edit is written back immediately.
        SharedPreferences ybhnrPreferences = getSharedPreferences("ybhnr", Context.MODE_PRIVATE);
        String wybhnr = ybhnrPreferences.getString("ybhnr", "");
        num1.setText(wybhnr);
        num1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ybhnrPreferences.edit().putString("ybhnr",s.toString()).commit();
            }
        });

        SharedPreferences idPreferences = getSharedPreferences("mrz", Context.MODE_PRIVATE);
        SharedPreferences spinnerNumberPreferences = getSharedPreferences("bhz", Context.MODE_PRIVATE);

        // Restores the separator spinner from the saved item text bhz: empty or 符号 selects
        // position 0, otherwise the matching entry of number_list; with no match the selection is
        // left as it is. onScanTake treats position 0 as no separator.
        String spinnerNumber = spinnerNumberPreferences.getString("bhz", "");
        if (spinnerNumber.length() == 0 || "符号".equals(spinnerNumber)){
            dividing.setSelection(0,false);
        }else {
            String[] numbers = getResources().getStringArray(R.array.number_list);
            for (int i =0; i < numbers.length; i ++){
                  if (numbers[i].equals(spinnerNumber)){
                    dividing.setSelection(i,false);
                    break;
                }
            }
        }
        // Each selection saves both its index (mrz) and its text (bhz); the listener is attached
        // only after the saved selection has been restored.
        dividing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                idPreferences.edit().putString("mrz",position+"").commit();
				spinnerNumberPreferences.edit().putString("bhz",parent.getItemAtPosition(position).toString()).commit();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // num2 holds the next number for 升序 mode; it is restored from bhks and saved on every
        // change, including the changes made by onScanTake and delRefresh.
        SharedPreferences bhksPreferences = getSharedPreferences("bhks", Context.MODE_PRIVATE);
        String bhks = bhksPreferences.getString("bhks", "");
        num2.setText(bhks);
        num2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bhksPreferences.edit().putString("bhks",s.toString()).commit();
            }
        });

        scanTakeAdapter = new ScanTakeAdapter(context,new ArrayList<ScanTake>());
        scanTakeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembers which row was tapped, for tipDel, confirmDle and delRefresh.
                showDialogItem = (ScanTake) scanTakeAdapter.getItem(position);
                showDialogPosition = position;
                if (view.getId() == R.id.delete){
                    // confirmDle sets status 4 while a server delete is pending, so a second
                    // request for the same row is refused.
                    if (showDialogItem.getUploadStatus() == 4){
                        MyToast.showToastLong(context,"正在请求删除中,请勿重复操作");
                        return;
                    }
                    tipDel();
                }else if (view.getId() == R.id.image){
                    showImageDialog(showDialogItem.getImgPath());
                }
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(scanTakeAdapter);
    }

    /**
     * Offered when a numbering change would cross groups; only the confirm button goes on, and
     * cancelling keeps the old mode that the listener already restored.
     */
    private void clearListTip(){
        new AlertDialog.Builder(context)
                .setTitle("不兼容的类型")
                .setIcon(R.drawable.ic_alert)
                .setMessage("已经录入的数据会被清空, 确认吗?")
                .setPositiveButton("确认清空", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestClearList();
                    }
                })
                .setNegativeButton("取消",null)
                .show();
    }

    private void requestClearList() {
        // A non-cancellable progress dialog blocks the screen until the server answers.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("请稍后...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        apiService.deleteScanAll(userInfo,imei)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DeleteResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<DeleteResult> results) {
                        // On success the pending mode is applied. insideUpdate makes the listener
                        // ignore this check, so the state, the saved text and the summary are
                        // updated here by hand; then local rows are deleted and the list emptied.
                        // On error the old mode stays checked.
                        SharedPreferences p = getSharedPreferences("bhfs",Context.MODE_PRIVATE);
                        RadioButton bhfs = (RadioButton) radioGroup.getChildAt(newRadioButtonId);
                        insideUpdate = true;
                        bhfs.setChecked(true);
                        oldRadioButtonId = newRadioButtonId;
                        p.edit().putString("bhfs",bhfs.getText().toString()).commit();
                        numSet.setText(Html.fromHtml("设置(<b>"+bhfs.getText()+"<b/>)"));
                        // Only local rows for this user are deleted here, after the deleteScanAll
                        // request has succeeded.
                        scanTakeDao.deleteAll(userInfo);
                        MyToast.showToastLong(context,"清空成功");
                        scanTakeAdapter.setNewData(new ArrayList<ScanTake>());
                        scrollToBotton();
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyToast.showToastLong(context,"删除失败");
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shared handler for the end-scan, retake and manual-input buttons.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == scanEnd){
                // On either press the retake button is disabled for three seconds, which blocks a
                // second capture during that time.
                remake.setEnabled(false);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        remake.setEnabled(true);
                    }
                },3000);
                manualUpload();
            }else if (v == remake){
                remake.setEnabled(false);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        remake.setEnabled(true);
                    }
                },3000);
                // Starts a capture that has only a photo path from FileSaveHandler so far; the bar
                // code is added later by the input dialog, if at all.
                scanResult = new BarCodeResult();
                final String filePath = FileSaveHandler.getFilePath(context,"-take-");
                scanResult.setTakePath(filePath);
                getCameraManager().takePictureTest(new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        beepManager.playTake();
                        // Stops the preview so the frame stays still; onScanTake and the dialog's
                        // discard button restart it.
                        getCameraManager().stopPreview();
                        FileSaveHandler.writeFile(filePath,data,getCameraManager().getPreviewSizeOnScreen(),
                                getCameraManager().getFramingRectInPreview());
                        // Once the photo is written, phone mode records the entry straight away,
                        // while bar code mode opens the keypad dialog so the code can be typed.
                        if (!isScanBarcode){
                            onScanTake(scanResult);
                        }else {
                            showInputDialog();
                        }
                    }
                });
            }else if (v == manualInput){
                showManualInpu();
            }
        }
    };

    @Override
    protected void onScanTake(final BarCodeResult result) {
        scanResult = result;
        int status = 0;
        ScanTake scanTake = new ScanTake();
        scanTake.setYdh(result.getBarCode());
        scanTake.setImei(imei);
        scanTake.setTel(userInfo);
        scanTake.setImgPath(result.getTakePath());
        scanTake.setPhone(result.getPhone());
        // The mode is read from the saved text, which the radio listener writes only for accepted
        // changes.
        SharedPreferences p = getSharedPreferences("bhfs",Context.MODE_PRIVATE);
        String bhfs = p.getString("bhfs", "");
        if ("无编号".equals(bhfs)){
             // 无编号
        }else if ("升序".equals(bhfs)){
             status = 1; // 升序
             String ybhnr = num1.getText().toString();
             String selectedSpinner = "";
             if (dividing.getSelectedItemPosition() > 0) {
                 selectedSpinner = dividing.getSelectedItem().toString();
             }
             String bhks = num2.getText().toString();
             if (bhks == null || bhks.trim().length() == 0)
                 bhks = "0";
             scanTake.setBh(ybhnr+selectedSpinner+bhks);
        }else if ("固定".equals(bhfs)){ // 固定编号
             scanTake.setBh(num1.getText().toString()+
                     (dividing.getSelectedItemPosition() > 0 ? dividing.getSelectedItem().toString() : "") +
                     num2.getText().toString());
        }else if ("发单号".equals(bhfs)){ // 发单号
  
        }
        // initData reads the DAO again, so the new row appears at once, before any upload.
        scanTakeDao.insertObj(scanTake);
        initData();
        // status is nonzero only in 升序 mode, so only that mode advances num2 after a row is
        // stored.
        if (status != 0){ //升序
            String bhks = num2.getText().toString();
            if (bhks == null || bhks.trim().length() == 0)
                bhks = "0";
            bhks = (Integer.parseInt(bhks)+1)+"";
            num2.setText(bhks+"");
        }
        resetPreview(2000);
    }

    @Override
    protected boolean isExist(BarCodeResult result) {
        if (scanTakeAdapter.getItemCount() == 0)
             return false;
        if (BaseActivity.isEmpty(result.getBarCode())
                && BaseActivity.isNotEmpoty(result.getPhone())){ // 只有电话
            // The last index exists because the list was checked to be non-empty above.
            ScanTake scanTake = scanTakeAdapter.getItem(scanTakeAdapter.getItemCount()-1);
            String phone = scanTake.getPhone();
            if (phone != null && phone.equals(result.getPhone()))
                 return true;
        }else { // 有运单号
            List<ScanTake> data = scanTakeAdapter.getData();
            for (ScanTake item : data){
                item.parseNr();
                if (result.getBarCode().equals(item.getYdh())){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Set just before a programmatic radio check and cleared by the listener's next run, which it
     * makes return early.
     */
    private boolean insideUpdate = false;
    /**
     * Row chosen in the list; kept through the image dialog and the delete confirmation.
     */
    private ScanTake showDialogItem;
    private int showDialogPosition;
    /**
     * Child indexes of the accepted and the most recently requested numbering mode; they differ
     * only while a cross-group change waits for clearing.
     */
    private int oldRadioButtonId = 0;
    private int newRadioButtonId = 0;
    private AlertDialog inputDialog,infoDialog,manualInputDialog;
    /**
     * Builds a fresh bottom-aligned image dialog; its delete button and the dialog's 删除 button
     * both act on showDialogItem, and the close button dismisses it.
     */
    private void initDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pop_image,null);
        showImage = view.findViewById(R.id.showImage);
        deleteItem = view.findViewById(R.id.deleteItem);
        deleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showDialogItem != null) {
                    tipDel();
                }
            }
        });
        closeDialog = view.findViewById(R.id.closeDialog);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoDialog != null && infoDialog.isShowing())
                    infoDialog.dismiss();
            }
        });
        infoDialog = new AlertDialog.Builder(context,R.style.SignDialog)
                .setView(view)
                .setCancelable(true)
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {}
                }).setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (showDialogItem != null) {
                            tipDel();
                        }
                    }
                })
                .create();
        // Touching outside closes the dialog, and its window sits at the bottom of the screen.
        infoDialog.setCanceledOnTouchOutside(true);
        Window window = infoDialog.getWindow();
        if (window != null)
            window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Does nothing while the dialog is showing; otherwise the dialog is rebuilt, Glide loads the
     * image with a grey drawable on error, and the dialog is shown at full width.
     */
    private void showImageDialog(String imgPath){
        if (infoDialog != null && infoDialog.isShowing())
            return;
        initDialog();
        Glide.with(context)
                .load(imgPath)
                .error(R.drawable.ic_action_picture_gray)
                .centerInside()
                .into(showImage);
        infoDialog.show();
        showDialogBackground(infoDialog);
    }

    /**
     * Called after show: removes decor padding, stretches the window to the screen width and sets
     * a white background with a light 0.2 dim.
     */
    private void showDialogBackground(Dialog dialog){
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.dimAmount = 0.2f;
        attributes.horizontalMargin = 0;
        window.setAttributes(attributes);
        window.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        window.getDecorView().setBackgroundColor(Color.WHITE);
    }

    /**
     * Confirmation step for a delete; confirming runs confirmDle, and cancelling also closes the
     * image dialog if it is open.
     */
    private void tipDel(){
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setIcon(R.drawable.ic_alert)
                .setMessage(Html.fromHtml("确认删除吗?<br/><font color='#ff0000'>注意：使用编号模式的，删除后请核对其它编号是否正确，需要修改请点击结束扫描，在提交页面批量修改！<font/>"))
                .setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmDle();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (infoDialog != null && infoDialog.isShowing())
                             infoDialog.dismiss();
                    }
                }).show();
    }

    /**
     * Rows with a xuhao are deleted on the server: the row shows status 4 while waiting, is
     * removed from the list on success and gets status 5 on failure. Rows without one are deleted
     * from the DAO and the list at once.
     */
    private void confirmDle(){
        if (showDialogItem == null)
            return;
        if (showDialogItem.getXuhao() != null){
            scanTakeAdapter.setUploading(showDialogItem,4);
            apiService.deleteScan(userInfo,imei,showDialogItem.getXuhao())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<DeleteResult>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                        @Override
                        public void onNext(List<DeleteResult> results) {
                            if (infoDialog != null && infoDialog.isShowing())
                                infoDialog.dismiss();
                            MyToast.showToastLong(context,"删除成功");
                            // delRefresh runs before removeObj because it compares the tapped
                            // position with an item count that still includes the row.
                            delRefresh();
                            scanTakeAdapter.removeObj(showDialogItem);
                            scrollToBotton();
                        }
                        @Override
                        public void onError(Throwable e) {
                            if (infoDialog != null && infoDialog.isShowing())
                                 infoDialog.dismiss();
                            MyToast.showToastLong(context,"删除失败");
                            scanTakeAdapter.setUploading(showDialogItem,5);
                        }
                        @Override
                        public void onComplete() {}
                    });
        }else {
            if (infoDialog != null && infoDialog.isShowing())
                 infoDialog.dismiss();
            delRefresh();
            scanTakeDao.deleteObj(showDialogItem);
            scanTakeAdapter.removeObj(showDialogItem);
            MyToast.showToastLong(context,"删除成功");
            scrollToBotton();
        }
    }
    
    /**
     * Moves num2 back by one when the deleted row is the last in the list and 升序 mode is selected:
     * with 3 rows, deleting position 2 turns num2 5 into 4. Deleting any other row leaves num2
     * unchanged.
     */
    private void delRefresh(){
        if (showDialogPosition == scanTakeAdapter.getItemCount()-1
                && radioGroup.getCheckedRadioButtonId() == R.id.radioNum2){
            String bhks = num2.getText().toString();
            if (bhks == null || bhks.trim().length() == 0)
                bhks = "0";
            bhks = (Integer.parseInt(bhks)-1)+"";
            num2.setText(bhks+"");
        }
    }

    /**
     * Keypad dialog shown after a photo in bar code mode. TYPE_NULL keeps the system keyboard
     * away, so text comes only from the NumAdapter grid of five columns, written into cuttent.
     */
    private void showInputDialog(){
        if (inputDialog != null && inputDialog.isShowing())
            inputDialog.dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_manual_input,null);
        final EditText billcode = view.findViewById(R.id.billcode);
        billcode.setInputType(InputType.TYPE_NULL);
        Button clean = view.findViewById(R.id.clean);
        Button define = view.findViewById(R.id.define);
        Button giveup = view.findViewById(R.id.giveup);
        RecyclerView keyboardRecyclerView = view.findViewById(R.id.recyclerView);
        NumAdapter numAdapter = new NumAdapter();
        keyboardRecyclerView.setLayoutManager(new GridLayoutManager(context,5));
        keyboardRecyclerView.setAdapter(numAdapter);
        numAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (cuttent == null)
                     return;
                beepManager.vibrator();
                String input = adapter.getItem(position).toString();
                // The < key deletes the character before the cursor, if there is one.
                if ("<".equals(input)){
                     int mpos = cuttent.getSelectionStart();
                     if (mpos > 0){
                         cuttent.getText().delete(mpos-1,mpos);
                     }
                     return;
                }
                // A letter is accepted only into an empty field, so a field holds at most one
                // letter, always first: empty plus A gives A, while A plus B or 12 plus A is
                // ignored. Digits are inserted at the cursor.
                if (input.matches("[A-Z]+") && cuttent.getText().toString().matches("^.*[A-Z].*$")){
                    return;
                }
                if (input.matches("[A-Z]+") && cuttent.length() > 0)
                     return;
                int mpos = cuttent.getSelectionStart();
                cuttent.getText().insert(mpos,input);
            }
        });
        billcode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    cuttent = billcode;
                }
            }
        });
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discarding deletes the photo file, drops the capture and restarts the preview
                // without recording anything.
                if (scanResult != null) {
                    scanResult.delFile();
                    scanResult = null;
                }
                if (inputDialog != null && inputDialog.isShowing())
                    inputDialog.dismiss();
                billcode.setText("");
                resetPreview();
            }
        });
        giveup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputDialog != null && inputDialog.isShowing()) {
                    inputDialog.dismiss();
                }
                // Records the photo without a bar code.
                onScanTake(scanResult);
                billcode.setText("");
            }
        });
        define.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = billcode.getText().toString();
                // A blank code is refused with a toast and an error sound, and the dialog stays
                // open.
                if (code.trim().length() == 0){
                    MyToast.showToastLong(context,"请输入完整运单号");
                    beepManager.playErrorSound();
                    return;
                }
                if (inputDialog != null && inputDialog.isShowing()){
                    inputDialog.dismiss();
                }
                // The typed code completes the pending capture; if that capture was already
                // dropped, nothing is recorded.
                if (scanResult != null) {
                    billcode.setText("");
                    scanResult.setBarCode(code);
                    onScanTake(scanResult);
                }
            }
        });
        // Back and outside touches cannot close it, so the capture is left only through its three
        // buttons.
        inputDialog = new AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(false)
                .create();
        inputDialog.setCanceledOnTouchOutside(false);
        inputDialog.show();
    }

    /**
     * Manual entry without a photo: a phone field and a bill code field share one keypad, with
     * letters enabled only while the bill code field has focus. The phone field starts focused and
     * is the first keypad target.
     */
    private void showManualInpu(){
        if (manualInputDialog != null && manualInputDialog.isShowing()){
            manualInputDialog.dismiss();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_manual_input,null);
        RecyclerView keyboardRecyclerView = view.findViewById(R.id.recyclerView);
        final NumAdapter numAdapter = new NumAdapter();
        keyboardRecyclerView.setLayoutManager(new GridLayoutManager(context,5));
        keyboardRecyclerView.setAdapter(numAdapter);
        final EditText billcode = view.findViewById(R.id.billcode);
        final EditText phone = view.findViewById(R.id.phone);
        View phoneLayout = view.findViewById(R.id.phoneLayout);
        phoneLayout.setVisibility(View.VISIBLE);
        Button cancal = view.findViewById(R.id.clean);
        Button define = view.findViewById(R.id.define);
        Button giveup = view.findViewById(R.id.giveup);
        // The record-without-code button is hidden because no photo is pending here.
        giveup.setVisibility(View.GONE);
        phone.requestFocus();
        cuttent = phone;
        cancal.setText("取消");
        cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billcode.setText("");
                phone.setText("");
                manualInputDialog.dismiss();
            }
        });
        billcode.setInputType(InputType.TYPE_NULL);
        billcode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    cuttent = billcode;
                    numAdapter.setEnableLetter(true);
                }
            }
        });
        phone.setInputType(InputType.TYPE_NULL);
        phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    cuttent = phone;
                    numAdapter.setEnableLetter(false);
                }
            }
        });
        numAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (cuttent == null)
                     return;
                beepManager.vibrator();
                String input = adapter.getItem(position).toString();
                if ("<".equals(input)){
                    int mpos = cuttent.getSelectionStart();
                    if (mpos > 0){
                        cuttent.getText().delete(mpos-1,mpos);
                    }
                    return;
                }
                if (input.matches("[A-Z]+") && cuttent.getText().toString().matches("^.*[A-Z].*$")){
                    return;
                }
                if (input.matches("[A-Z]+") && cuttent.length() > 0)
                    return;
                int mpos = cuttent.getSelectionStart();
                cuttent.getText().insert(mpos,input);
            }
        });
        define.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = billcode.getText().toString();
                String tel = phone.getText().toString();
                // The phone must be 11 digits starting with 1, while the bill code may be empty.
                // The result has no photo path, so uploads later send it through saveManualInput.
                if (!tel.matches("1\\d{10}")){
                    MyToast.showToastLong(context,"请输入正确的手机号");
                    beepManager.playErrorSound();
                    return;
                }
                if (manualInputDialog != null && manualInputDialog.isShowing()){
                    manualInputDialog.dismiss();
                }
                billcode.setText("");
                phone.setText("");
                BarCodeResult codeResult = new BarCodeResult();
                codeResult.setBarCode(code);
                codeResult.setPhone(tel);
                // The entry goes through onScanTake like a scan, so the current numbering mode
                // applies to it as well; isExist is not consulted here.
                onScanTake(codeResult);
            }
        });
        manualInputDialog = new AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(false)
                .create();
        manualInputDialog.setCanceledOnTouchOutside(false);
        manualInputDialog.show();
    }

    /**
     * True when the DAO reports at least one row for this user that is still to be uploaded.
     */
    private boolean isNotUpload(){
        int row = scanTakeDao.queryNotUpload(userInfo);
        return row > 0;
    }

    /**
     * Opens the message-sending screen by class name and closes this one.
     */
    private void gotoSendSms(){
        Intent intent = new Intent();
        intent.setClassName(context, "com.example.zhangdong.nydh.Smssend_activity");
        startActivity(intent);
        finish();
    }

    /**
     * End of scanning: with nothing pending it goes straight to the message screen. Otherwise a
     * background thread uploads every local row under uploadLock and then, whatever failed,
     * dismisses the progress dialog and opens the message screen.
     */
    private void manualUpload(){
        if (!isNotUpload()){
            gotoSendSms();
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("上传剩余数据中,请稍后...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // A plain thread is used because call.execute blocks until the server answers.
        new Thread(){
            @Override
            public void run() {
                synchronized (uploadLock) {
                // Rows are read again inside the lock, so rows the timer task already sent and
                // deleted are not sent twice.
                List<ScanTake> list = scanTakeDao.queryAll(userInfo);
                for (int i = 0 ; i < list.size() ; i ++){
                    final ScanTake item = list.get(i);
                    Call<ResponseBody> call = null;
                    try {
                        // Rows with a photo use the image endpoint and rows without one the
                        // manual-input endpoint. A path starting with / is a local file that must
                        // first go to file storage.
                        if (item.getImgPath() != null){
                            if (item.getImgPath().startsWith("/")){
                                String backPath = FileUpload.init(context).uploadScanTake(item.getImgPath());
                                // A failed file upload marks the row with status 3, dismisses the
                                // progress dialog and skips the row, while the loop goes on with
                                // the next one.
                                if (backPath == null){
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            scanTakeAdapter.setUploading(item,3);
                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                        }
                                    });
                                    continue;
                                }else {
                                    // After a successful file upload the local photo is deleted
                                    // and the row's path replaced by the remote one, saved to the
                                    // DAO so a later retry does not upload the file again.
                                    try {
                                        File oFile = new File(item.getImgPath());
                                        oFile.delete();
                                    }catch (Exception e){}
                                    item.setImgPath("https://oss-storage.example/"+backPath);
                                    scanTakeDao.updateImagePath(item.getImgPath(),item.getId());
                                }
                            }
                            call = apiService.uploadScanTakeImageOss(item.toHttpField());
                        }else {
                            call = apiService.saveManualInput(item.toHttpFieldInput());
                        }
                        // The call runs synchronously on this thread; only a successful response
                        // removes the row, and any exception skips to the next row.
                        Response<ResponseBody> response = call.execute();
                        if (response.isSuccessful()){
                            scanTakeDao.deleteObj(item);
                        }
                    } catch (Exception e) {}
                }
                }
                // Posted outside the lock, once the loop has finished.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        gotoSendSms();
                    }
                });
            }
        }.start();
    }

    /**
     * Sends the given parameters to uploadSms and reloads both local and server rows on success;
     * failures are only logged.
     */
    protected void startUpload(Map<String, Object> param) {
        apiService.uploadSms(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        initData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("http",e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * Fields are initialised when the activity is constructed on the main thread, so this handler
     * runs posted work there; every background result goes through it.
     */
    private Handler handler = new Handler();
    private boolean uploading = false;
    /**
     * Held by the timer task and by manualUpload around their upload loops, so the two loops never
     * run at the same time.
     */
    private final Object uploadLock = new Object();
    /**
     * Uploads all but the last five rows in queryAll order: with 8 rows, rows 0 to 2 are sent and
     * 3 to 7 kept, and with 5 or fewer nothing happens.
     */
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            synchronized (uploadLock) {
            try {
                final List<ScanTake> list = scanTakeDao.queryAll(userInfo);
                if (list.size() <= 5)
                    return;

                for (int i = 0 ; i < list.size() - 5; i ++){
                    final ScanTake item = list.get(i);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Status 1 is shown while the row is being sent.
                            scanTakeAdapter.setUploading(item,1);
                        }
                    });
                    Call<ResponseBody> call = null;
                    if (item.getImgPath() != null){
                        if (item.getImgPath().startsWith("/")){
                            String backPath = FileUpload.init(context).uploadScanTake(item.getImgPath());
                            // A failed file upload marks status 3 and moves on; otherwise the
                            // local file is replaced by its remote path as in manualUpload.
                            if (backPath == null){
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        scanTakeAdapter.setUploading(item,3);
                                    }
                                });
                                continue;
                            }else {
                                try {
                                    File oFile = new File(item.getImgPath());
                                    oFile.delete();
                                }catch (Exception e){}
                                item.setImgPath("https://oss-storage.example/"+backPath);
                                scanTakeDao.updateImagePath(item.getImgPath(),item.getId());
                            }
                        }
                        call = apiService.uploadScanTakeImageOss(item.toHttpField());
                    }else {
                        call = apiService.saveManualInput(item.toHttpFieldInput());
                    }
                    Response<ResponseBody> response = call.execute();
                    // Success deletes the row and reloads the list; an unsuccessful response marks
                    // status 3 and keeps the row for the next run.
                    if (response.isSuccessful()){
                        scanTakeDao.deleteObj(item);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                initData();
                            }
                        });
                    }else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                scanTakeAdapter.setUploading(item,3);
                            }
                        });
                    }
                }
            }catch (final Exception e){
                // Unlike manualUpload, an exception here ends the whole run and its message is
                // shown as a toast; the remaining rows wait for the next tick.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        MyToast.showToastLong(context,e.getMessage());
                    }
                });
            }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further runs of the upload task; a run already in progress is
        // not interrupted.
        if (timer != null)
             timer.cancel();
    }

}
