/*
 * Base activity that subclasses extend to get shared setup and helpers. In onCreate it keeps
 * itself as the context, builds the YdhService through RetrofitManager, turns on the action bar's
 * up arrow, loads the saved phone and password from the "user" preferences and tries to read a
 * device id. Subclasses then use these protected fields together with the dialog helpers for
 * station-info states, the toast wrappers, the static blank-string checks and the shake animation.
 * The fields are filled only inside onCreate, so a subclass must call super.onCreate before it
 * touches them.
 */
package com.example.zhangdong.nydh.xxx.network.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.YdhService;
import com.example.zhangdong.nydh.xxx.network.activity.ExpressStationSettingActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ExpressStationInfo;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.util.Utils;

public class BaseActivity extends AppCompatActivity {

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, normally
     * the main thread, so posted work runs on the UI thread.
     */
    protected Handler handler = new Handler();

    protected Context context;
    protected YdhService ydhService;
    protected ActionBar actionBar;
    /**
     * Both strings stay "" until onCreate reads the preferences. imei stays null if the device-id
     * lookup throws.
     */
    protected String userPhone = "";
    protected String userPassowrd = "";
    protected String imei = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Kept so that the dialogs and toasts below have a context. The toast wrappers need it, so
        // they only work once onCreate has run.
        context = this;

        ydhService = RetrofitManager.create(YdhService.class);

        actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Reads keys "names" and "psw" from the private "user" preferences file. A missing key
        // yields "", never null.
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        userPhone = sharedPreferences.getString("names", "");
        userPassowrd = sharedPreferences.getString("psw", "");

        // Any exception is swallowed so that startup carries on. imei then stays null and callers
        // must allow for that.
        try {
            imei = Utils.getDevicesId(context);
        } catch (Exception e) {
        }

    }

    /**
     * Shows a dialog that the user can't dismiss by back key or outside tap, so a button must be
     * chosen. Either button finishes this activity, and the positive one first opens
     * ExpressStationSettingActivity.
     */
    protected void tipLoadFail(){
        new AlertDialog.Builder(context).setTitle("提示").setMessage("驿站信息加载失败").setPositiveButton("去查看", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(context,ExpressStationSettingActivity.class));
                finish();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setCancelable(false).show().setCanceledOnTouchOutside(false);

    }

    protected void tipInReview(ExpressStationInfo info){

        // The remark is joined by string concatenation, so a null remark appears as the text
        // "null". It is shown in red through Html.fromHtml.
        String content ="原因: <font color='#ff0000'>"+info.getReviewedRemark() + "<font/><br/>请您及时修改！";

        new AlertDialog.Builder(context)
                .setTitle("驿站信息审核不通过")
                .setIcon(R.drawable.icon_warning)
                .setMessage(Html.fromHtml(content))
                .setPositiveButton("去修改", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the settings screen without finishing, so this activity stays on
                        // the back stack under it.
                        startActivity(new Intent(context,ExpressStationSettingActivity.class));
                    }
                }).setCancelable(false).show().setCanceledOnTouchOutside(false);

    }

    /**
     * Info-only dialog that can't be dismissed by back key or outside tap. Its single button
     * finishes the activity.
     */
    protected void tipReviewed() {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage("您的驿站信息客服妹妹正在审核中，请耐心等待！")
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false).show().setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar's up arrow is routed to onBackPressed, so it acts like the back key. The
        // call still falls through to super, whose result is returned.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void showToastLong(String message) {
        MyToast.showToast(context, message, Toast.LENGTH_LONG);
    }

    public void showToastLong(int resId) {
        MyToast.showToast(context, resId, Toast.LENGTH_LONG);
    }

    public void showToastShort(String messsage) {
        MyToast.showToast(context, messsage, Toast.LENGTH_SHORT);
    }

    public void showToastShort(int resId) {
        MyToast.showToast(context, resId, Toast.LENGTH_SHORT);
    }



    /**
     * Returns true as soon as any argument is null or whitespace-only, so isEmpty("a", " ") is
     * true. With no arguments the loop never runs and the result is false.
     */
    public static boolean isEmpty(String... args) {
        for (String text : args) {

            if (text == null) {
                return true;
            } else {
                if (text.trim().length() == 0) {

                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The exact complement of isEmpty for every input: true only when all arguments are non-null
     * and non-blank. With no arguments it returns true.
     */
    public static boolean isNotEmpoty(String... args){

        for (String text : args) {

            if (text == null) {
                return false;
            } else {
                if (text.trim().length() == 0) {

                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Uses a default duration of 1000 ms.
     */
    public static Animation shakeAnimation(int counts) {
        return shakeAnimation(counts, 1000);
    }

    public static Animation shakeAnimation(int counts, int duration) {
        // Moves only along y, by up to 10 px. CycleInterpolator(counts) drives the value as a sine
        // over counts full cycles, so the view swings between -10 and +10 px and ends at rest. For
        // example, counts 5 with duration 1000 gives five swings of 200 ms each.
        Animation trangtation = new TranslateAnimation(0, 0, 0, 10);
        Interpolator cycleInterpolator = new CycleInterpolator(counts);
        trangtation.setInterpolator(cycleInterpolator);
        trangtation.setDuration(duration);
        return trangtation;

    }

}
