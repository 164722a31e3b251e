/*
 * Shows the SMS signatures that match a query and returns the tapped one to the host activity. The
 * full list and the query text are both kept in this fragment, and each setter reruns filter,
 * which rebuilds the adapter rows from them. Either setter may be called before the view exists.
 * In that case filter returns early until onViewCreated builds the adapter and filters once.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.base.BaseFragment;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSign;
import com.google.gson.Gson;
import com.google.zxing.client.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 短信签名搜索结果 (SmsSignActivity 的搜索框)。bindDatas 给出全部签名, bindQueryText 按名称或拼音
 * 过滤; 点一条即把它作为 SmsSignActivity 的结果 ("result" = SmsSign JSON) 返回。
 */
public class SearchDataFragment extends BaseFragment {
    /**
     * The full, unfiltered list. bindDatas stores the caller's list reference itself, not a copy.
     */
    private List<SmsSign> datas = new ArrayList<>();
    /**
     * Starts empty, so nothing is listed until a query arrives.
     */
    private String queryText = "";
    private BaseQuickAdapter<SmsSign, BaseViewHolder> adapter;
    private TextView empty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search_data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        empty = findViewById(R.id.empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new BaseQuickAdapter<SmsSign, BaseViewHolder>(R.layout.item_sms_contact, new ArrayList<SmsSign>()) {
            @Override
            protected void convert(BaseViewHolder helper, SmsSign item) {
                helper.setText(R.id.tv_name, item.getName());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
                Activity activity = getActivity();
                Intent intent = new Intent();
                // The item is serialized with Gson so that the caller can rebuild the SmsSign from
                // the "result" extra.
                intent.putExtra("result", new Gson().toJson(adapter.getItem(position)));
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Applies any data or query that was bound before the view existed.
        filter();
    }

    public void bindDatas(List<SmsSign> list) {
        datas = list;
        filter();
    }

    public void bindQueryText(String text) {
        queryText = text;
        filter();
    }

    /**
     * A signature matches when its name contains the text, or its pinyin starts with it (case
     * ignored). Empty text matches nothing.
     */
    private void filter() {
        if (adapter == null) {
            return;
        }
        List<SmsSign> result = new ArrayList<>();
        // Locale.ROOT keeps lower-casing independent of the device language. For example, the text
        // "ab" matches the pinyin "abc" but not "cab", while a name "Cab" still matches by
        // contains.
        String text = queryText.toLowerCase(Locale.ROOT);
        if (text.length() > 0) {
            for (SmsSign sign : datas) {
                String name = sign.getName() == null ? "" : sign.getName().toLowerCase(Locale.ROOT);
                String pinyin = sign.getPinyin() == null ? "" : sign.getPinyin().toLowerCase(Locale.ROOT);
                if (name.contains(text) || pinyin.startsWith(text)) {
                    result.add(sign);
                }
            }
        }
        adapter.setNewData(result);
        // The empty hint shows only for a real query with no hits, never for the blank starting
        // state.
        empty.setVisibility(result.isEmpty() && text.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
