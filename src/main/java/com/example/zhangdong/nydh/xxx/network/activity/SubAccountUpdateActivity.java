/*
 * Edits one sub-account received as JSON in the jsonData extra and lets the user save changes,
 * delete it or log in as it. Save and delete each send the account to the server and, on success,
 * set RESULT_OK so the list screen reloads. Save then shows a dialog whose button closes the
 * screen, while delete shows a toast and closes at once. The phone field is disabled, so the phone
 * stays as received.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.UserService;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.AppUser;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount;
import com.example.zhangdong.nydh.xxx.network.util.GsonUtil;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivitySubAccountUpdateBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubAccountUpdateActivity extends BaseActivity {
	private ActivitySubAccountUpdateBinding binding;
	private UserService userService;
	private SubAccount subAccount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_sub_account_update);
		binding.setViewClick(new ViewClick());

		String jsonData = getIntent().getStringExtra("jsonData");
		// Comes from the extra set by the list screen. The same object is bound to the layout and
		// used by onLogin and delete.
		subAccount = GsonUtil.getGson().fromJson(jsonData, SubAccount.class);
		binding.setSubAccount(subAccount);

		userService = RetrofitManager.create(UserService.class);

		binding.subAccountPhone.setEnabled(false);
	}

	/**
	 * Back and outside touches can't dismiss the dialog, so finish runs only through the confirm
	 * button.
	 */
	private void showSuccess() {
		new AlertDialog.Builder(context)
				.setTitle("提示")
				.setIcon(R.drawable.ic_success)
				.setMessage("子帐号修改成功")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				})
				.setCancelable(false)
				.show()
				.setCanceledOnTouchOutside(false);

	}


	public class ViewClick {
		/**
		 * Deletion runs only from the confirm button, and the neutral button just closes the
		 * dialog.
		 */
		public void onDel() {
			new AlertDialog.Builder(context)
					.setTitle("提示")
					.setIcon(R.drawable.ic_alert)
					.setMessage("是否删除子帐号？")
					.setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							delete();
						}
					})
					.setNeutralButton("取消", null)
					.setCancelable(false)
					.show()
					.setCanceledOnTouchOutside(false);
		}

		public void onLogin() {
			AppUser appUser = new AppUser();
			// Builds login credentials from this sub-account's phone and password and passes them
			// to LoginActivity as JSON, with source set to subAccount.
			appUser.setUserPhone(subAccount.getSubAccountPhone());
			appUser.setPassowrd(subAccount.getPassword());
			String jsonData = GsonUtil.getGson().toJson(appUser);

			Intent intent = new Intent(context, LoginActivity.class);
			intent.putExtra("source", "subAccount");
			intent.putExtra("jsonData", jsonData);
			startActivity(intent);
		}

		public void onSubmit() {
			// Checks the name before the password. The first empty field gets a toast and focus,
			// and no request is sent.
			SubAccount subAccount = binding.getSubAccount();
			if (isEmpty(subAccount.getSubAccountName())) {
				showToastLong("请输入子帐号备注名");
				binding.subAccountName.requestFocus();
				return;
			}
			if (isEmpty(subAccount.getPassword())) {
				showToastLong("请输入子帐号登录密码");
				binding.password.requestFocus();
				return;
			}
			userService.updateSubAccount(subAccount)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new BaseSubscribe<String>(context) {
						@Override
						public void onSuccess(ResponseInfo<String> response) {
							setResult(RESULT_OK);
							showSuccess();
						}
					});
		}
	}

	private void delete() {
		userService.delSubAccount(subAccount)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseSubscribe<String>(context) {
					@Override
					public void onSuccess(ResponseInfo<String> response) {
						// RESULT_OK makes SubAccountListActivity reload once this screen finishes.
						setResult(RESULT_OK);

						showToastLong("删除成功");
						finish();
					}
				});
	}
}
