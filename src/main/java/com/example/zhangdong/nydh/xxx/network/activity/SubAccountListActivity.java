/*
 * Shows the current user's sub-accounts fetched from the server, copies them into the local
 * database, and lets the user filter, open or add entries. onCreate sets up the adapter and calls
 * loadData, whose success callback stores the list in subAccountList, displays it and passes it to
 * syncLocal. The search box filters that stored list without another request. The add and update
 * screens both use request code 1, and RESULT_OK from either one runs loadData again.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.UserService;
import com.example.zhangdong.nydh.xxx.network.adapter.SubAccountAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.room.MyDatabase;
import com.example.zhangdong.nydh.xxx.network.room.dao.SubAccountDao;
import com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount;
import com.example.zhangdong.nydh.xxx.network.util.GsonUtil;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivitySubAccountListBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SubAccountListActivity extends BaseActivity {
	private ActivitySubAccountListBinding binding;
	private SubAccountAdapter subAccountAdapter;
	private UserService userService;
	private SubAccountDao subAccountDao;
	/**
	 * Holds the last list returned by the server, and filter searches it. It is null until the
	 * first successful load.
	 */
	private List<SubAccount> subAccountList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_sub_account_list);
		binding.setViewClick(new ViewClick());

		userService = RetrofitManager.create(UserService.class);
		subAccountDao = MyDatabase.getAppDatabase(context).subAccountDao();


		// The adapter starts empty, and rows appear only when loadData's callback calls
		// setNewData.
		subAccountAdapter = new SubAccountAdapter(new ArrayList<>());
		subAccountAdapter.setOnItemClickListener(onItemClickListener);
		binding.recyclerView.setAdapter(subAccountAdapter);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
		binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

		loadData();
	}

	private void loadData() {
		SubAccount query = new SubAccount();
		query.setUserPhone(userPhone);
		// The request runs on the io scheduler and the callback on the main thread, so onSuccess
		// can update the adapter directly.
		userService.getSubAccountList(query)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseSubscribe<List<SubAccount>>(context) {
					@Override
					public void onSuccess(ResponseInfo<List<SubAccount>> response) {
						subAccountList = response.getData();
						subAccountAdapter.setNewData(subAccountList);

						syncLocal(context, subAccountList);
					}
				});


	}

	private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
		@Override
		public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
			// Takes the row from the adapter, which may hold a filtered subset rather than
			// subAccountList, and sends it as JSON under the jsonData key that
			// SubAccountUpdateActivity reads.
			SubAccount subAccount = subAccountAdapter.getItem(position);

			Intent intent = new Intent(context, SubAccountUpdateActivity.class);
			intent.putExtra("jsonData", GsonUtil.getGson().toJson(subAccount));
			startActivityForResult(intent, 1);
		}
	};

	/**
	 * Inserts each sub-account whose id is not yet stored locally and takes the update branch for
	 * ids already present. It is static and synchronized on the class, so concurrent calls run one
	 * at a time, and a null or empty list does nothing.
	 */
	public synchronized static void syncLocal(Context context, List<SubAccount> subAccountList) {
		if (subAccountList != null && subAccountList.size() != 0) {
			SubAccountDao dao = MyDatabase.getAppDatabase(context).subAccountDao();
			for (int i = 0; i < subAccountList.size(); i++) {
				SubAccount subAccount = subAccountList.get(i);
				if (dao.selectById(subAccount.getId()) == null) {
					dao.insertObj(subAccount);
				} else {
					dao.updateObj(subAccountList);
				}
			}
		}
	}


	public class ViewClick {
		public void onAdd() {
			startActivityForResult(new Intent(context, SubAccountAddActivity.class), 1);
		}

		public void onSubmit() {

		}
	}

	private SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
		@Override
		public boolean onQueryTextSubmit(String query) {
			Log.d("view", "TextSubmit : " + query);
			// Returning false keeps the SearchView's default submit handling, because filtering
			// already happens on each text change.
			return false;
		}

		@Override
		public boolean onQueryTextChange(String newText) {
			Log.d("view", "TextChange --> " + newText);

			filter(newText);
			return false;
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.query, menu);

		MenuItem searchItem = menu.findItem(R.id.search);
		SearchView searchView = (SearchView) searchItem.getActionView();
		searchView.setQueryHint("搜索关键字");
		searchView.setOnQueryTextListener(onQueryTextListener);

		return super.onCreateOptionsMenu(menu);
	}


	/**
	 * Matches a case-sensitive substring in the name or phone; for example, keyword "138" keeps an
	 * entry with phone "13800001111". An empty keyword shows subAccountList again. A non-empty
	 * keyword entered before any data has loaded returns without changing the adapter.
	 */
	private void filter(String keyword) {
		List<SubAccount> filterList = new ArrayList<>();

		if (isNotEmpoty(keyword)) {
			if (subAccountList == null || subAccountList.size() == 0) {
				return;
			}
			for (int i = 0; i < subAccountList.size(); i++) {
				SubAccount subAccount = subAccountList.get(i);
				if (subAccount.getSubAccountName().contains(keyword) || subAccount.getSubAccountPhone().contains(keyword)) {
					filterList.add(subAccount);
				}
			}
		} else {
			filterList = subAccountList;
		}
		subAccountAdapter.setNewData(filterList);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads only on request code 1 with RESULT_OK, which covers both the add and update
		// screens. A cancelled screen leaves the list as it is.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			loadData();
		}
	}
}
