/*
 * Lets the user pick an SMS signature and returns the choice to the calling screen. The list is
 * loaded once, in onCreate. Entries with popular == 1 are shown in a header section above an
 * indexed list, and that indexed list holds every entry, popular ones included. A tap in either
 * section sends the chosen SmsSign back as JSON under "result" with RESULT_OK, then finishes.
 * Typing in the toolbar SearchView shows a search fragment that was added hidden at start-up and
 * passes it the trimmed query. The fragment receives the full list only after the indexed adapter
 * finishes binding.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.adapter.SmsSignAdapter;
import com.example.zhangdong.nydh.xxx.network.adapter.SmsSignHeaderAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSign;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSignHeader;
import com.google.gson.Gson;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivitySmsSignBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;

public class SmsSignActivity extends BaseActivity {
    private ActivitySmsSignBinding binding;
    private SmsSignAdapter smsSignAdapter;
    /**
     * Created once and then shown or hidden, never re-added, so filter can rely on isHidden.
     */
    private SearchDataFragment mSearchDataFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sms_sign);
        mSearchDataFragment = new SearchDataFragment();
        // Added and hidden in a single transaction, so the fragment already exists before the
        // first query change calls show or hide on it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment, mSearchDataFragment)
                .hide(mSearchDataFragment)
                .commit();
        smsSignAdapter = new SmsSignAdapter(this);
        binding.indexableLayout.setLayoutManager(new LinearLayoutManager(context));
        binding.indexableLayout.setAdapter(smsSignAdapter);

        binding.indexableLayout.setOverlayStyle_MaterialDesign(Color.RED);
        binding.indexableLayout.setFastCompare(true);
        // Clicks in the indexed list and in the popular header both end in the same setResult
        // helper.
        smsSignAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<SmsSign>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, SmsSign smsSign) {
                setResult(smsSign);
            }
        });
        loadData();
    }

    /**
     * Private overload that wraps Activity.setResult; the caller must parse the "result" extra as
     * a JSON SmsSign.
     */
    private void setResult(SmsSign smsSign) {
        Intent intent = new Intent();
        intent.putExtra("result", new Gson().toJson(smsSign));
        setResult(Activity.RESULT_OK, intent);
        SmsSignActivity.this.finish();
    }

    private void loadData() {
        ydhService.getSmsSignList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<SmsSign>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<List<SmsSign>> response) {
                        List<SmsSign> datas = response.getData();
                        setAdapterDatas(datas);
                    }
                });
    }

    /**
     * Builds the popular header and fills the indexed list from the same server list; it runs once
     * for each loadData call.
     */
    private void setAdapterDatas(final List<SmsSign> list) {
        // 添加header
        List<SmsSign> popularList = new ArrayList<>();
        // Only popular == 1 counts; for example, entries with popular values 1, 0 and 1 give a
        // header holding two signs.
        for (SmsSign smsSign : list) {
            if (smsSign.getPopular() == 1) {
                popularList.add(smsSign);
            }
        }
        // The header adapter gets exactly one SmsSignHeader, and that object holds all the popular
        // signs.
        List<SmsSignHeader> headerList = new ArrayList<>();
        SmsSignHeader smsSignHeader = new SmsSignHeader();
        smsSignHeader.setDatas(popularList);
        headerList.add(smsSignHeader);
        SmsSignHeaderAdapter smsSignHeaderAdapter = new SmsSignHeaderAdapter(context, headerList);
        smsSignHeaderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header items are cast straight to SmsSign when clicked.
                SmsSign smsSign = (SmsSign) adapter.getItem(position);
                setResult(smsSign);
            }
        });
        binding.indexableLayout.addHeaderAdapter(smsSignHeaderAdapter);
        // The full list goes to the indexed adapter without the popular ones removed, so those
        // appear both in the header and in the index.
        smsSignAdapter.setDatas(list, new IndexableAdapter.IndexCallback<SmsSign>() {
            @Override
            public void onFinished(List<EntityWrapper<SmsSign>> datas) {
                // 数据绑定完成后回调
                mSearchDataFragment.bindDatas(list);
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.query, menu);
        // Expects the menu item R.id.search in R.menu.query to have a SearchView as its action
        // view.
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setQueryHint("搜索");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.d("view", "TextSubmit : " + query);
                // Returning false leaves the SearchView's default submit handling in place; the
                // search itself is driven by text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.d("view", "TextChange --> " + newText);
                // Filters on every keystroke rather than on submit.
                filter(newText);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 一旦用户有输入行为，SearchFragment就显示，并将数据bind给SearchFragment
     */
    private void filter(String text) {
        // Whitespace-only input counts as empty; for example, "  " trims to length 0 and hides the
        // fragment.
        if (text.trim().length() > 0) {
            if (mSearchDataFragment.isHidden()) {
                getSupportFragmentManager().beginTransaction()
                        .show(mSearchDataFragment)
                        .commit();
            }
        } else {
            if (mSearchDataFragment.isHidden()) {
                // 是隐藏，就什么都不做
            } else {
                getSupportFragmentManager().beginTransaction()
                        .hide(mSearchDataFragment)
                        .commit();
            }
        }

        // 输入框为空时这里也要调用
        mSearchDataFragment.bindQueryText(text.trim());
    }
}
