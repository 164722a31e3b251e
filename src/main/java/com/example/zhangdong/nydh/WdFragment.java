/*
 * Drives the "mine" tab. Once the view exists, five entries share one listener that opens a
 * settings screen or starts logout. The user header is refreshed on resume and whenever the tab is
 * shown again. showUser combines two sources: the saved login user gives the name and preferences
 * give the phone. Logout clears both sources, then starts the login screen in a fresh task so the
 * back button cannot return here.
 */
package com.example.zhangdong.nydh;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.zhangdong.nydh.xxx.network.activity.AppSettingsActivity;
import com.example.zhangdong.nydh.xxx.network.activity.ExpressStationSettingActivity;
import com.example.zhangdong.nydh.xxx.network.activity.LoginActivity;
import com.example.zhangdong.nydh.xxx.network.activity.RechargeRecordActivity;
import com.example.zhangdong.nydh.xxx.network.activity.UserChangePasswordActivity;
import com.example.zhangdong.nydh.xxx.network.base.BaseFragment;
import com.example.zhangdong.nydh.xxx.network.bean.SysUser;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;

/**
 * 首页“我的”页签: 显示登录的用户 (名称和手机号), 打开驿站信息、修改密码、充值记录、设置,
 * 退出登录时清掉保存的登录 (prefs "user" 的 names/psw 和 DataSaveUtil 的 loginUser) 并回到登录页。
 */
public class WdFragment extends BaseFragment {
    private TextView userName, loginName;

    /**
     * One listener serves all entries and dispatches on the view id; an unknown id does nothing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.stationSetting) {
                startActivity(new Intent(context, ExpressStationSettingActivity.class));
            } else if (v.getId() == R.id.changePassword) {
                startActivity(new Intent(context, UserChangePasswordActivity.class));
            } else if (v.getId() == R.id.rechargeRecord) {
                startActivity(new Intent(context, RechargeRecordActivity.class));
            } else if (v.getId() == R.id.appSettings) {
                startActivity(new Intent(context, AppSettingsActivity.class));
            } else if (v.getId() == R.id.logout) {
                logout();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_wd);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userName = findViewById(R.id.userName);
        loginName = findViewById(R.id.loginName);
        // Every id must exist in fragment_wd, because the result of findViewById is used without a
        // check.
        for (int id : new int[]{R.id.stationSetting, R.id.changePassword, R.id.rechargeRecord, R.id.appSettings, R.id.logout}) {
            findViewById(id).setOnClickListener(onClickListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 页签切换只 hide/show, 不走 onResume: 显示时重读, 例如改过密码或换了帐号之后
        if (!hidden && userName != null) {
            showUser();
        }
    }

    /**
     * 名称取 DataSaveUtil 的登录用户 (没有名称时显示手机号), 手机号取 prefs "user"/"names"。
     */
    private void showUser() {
        userPhone = context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "");
        SysUser user = DataSaveUtil.getInstance().getLoginUser();
        String name = user == null ? null : user.getUserName();
        // For example, a user with an empty name shows the phone in both text views.
        userName.setText(TextUtils.isEmpty(name) ? userPhone : name);
        loginName.setText(userPhone);
    }

    private void logout() {
        // Nothing is cleared until the positive button is pressed; cancel only closes the dialog.
        new AlertDialog.Builder(context)
                .setMessage("确定退出登录?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // commit writes synchronously, so the login is already removed on disk
                        // before the login screen starts.
                        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                                .remove("names").remove("psw").commit();
                        // Passing null here drops the saved login user.
                        DataSaveUtil.getInstance().saveLoginUser(null);
                        Intent intent = new Intent(context, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                        // pressing back on the login screen leaves the app.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        ((Activity) context).finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
