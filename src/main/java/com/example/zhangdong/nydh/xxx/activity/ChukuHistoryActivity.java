/*
 * Lists Chuku records for one date from the backend. onCreate wires up the date picker, search
 * button and list, then runs a query for today. Each date pick or search press calls query, which
 * builds a ChukuCondition from the stored user name, the date text and the keyword. query calls
 * the API on an IO thread and replaces the list contents on the main thread. The date TextView
 * also serves as state: its yyyy-MM-dd text is shown to the user and read back both for queries
 * and for the picker's starting date.
 */
package com.example.zhangdong.nydh.xxx.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.zhangdong.nydh.xxx.network.BaseApiService;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.bean.Chuku;
import com.example.zhangdong.nydh.xxx.network.bean.ChukuCondition;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.util.PhoneUtil;
import com.google.zxing.client.android.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 出库记录：按日期查询当天已出库（已取件）的快递，可按收件人手机号或运单号筛选。
 */
public class ChukuHistoryActivity extends AppCompatActivity {

    /**
     * Backs the adapter and is changed only in onSuccess on the main thread, followed by
     * notifyDataSetChanged.
     */
    private final List<Chuku> records = new ArrayList<>();
    private BaseApiService apiService;
    private EditText keywordEdit;
    private TextView dateText;
    private TextView countText;
    private ChukuAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chuku_history);
        apiService = RetrofitManager.create(BaseApiService.class);
        Button backButton = (Button) findViewById(R.id.b);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        keywordEdit = (EditText) findViewById(R.id.chuku_keyword);
        countText = (TextView) findViewById(R.id.chuku_count);
        dateText = (TextView) findViewById(R.id.chuku_date);
        Calendar today = Calendar.getInstance();
        // Calendar months are 0-based, and formatDate adds 1 so the text shows the calendar month.
        dateText.setText(formatDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)));
        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Splits the shown text back into numbers; subtracting 1 turns a month of 03 into
                // the picker's index 2.
                String[] parts = dateText.getText().toString().split("-");
                new DatePickerDialog(ChukuHistoryActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // A date pick queries immediately instead of waiting for the search
                        // button.
                        dateText.setText(formatDate(year, month, dayOfMonth));
                        query();
                    }
                }, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2])).show();
            }
        });
        findViewById(R.id.chuku_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                query();
            }
        });
        ListView listView = (ListView) findViewById(R.id.chuku_list);
        adapter = new ChukuAdapter();
        listView.setAdapter(adapter);
        query();
    }

    private static String formatDate(int year, int month, int dayOfMonth) {
        // The fixed locale keeps the output in a form the picker's split and parseInt can read
        // back.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
    }

    /** 按当前日期和关键字（手机号或运单号）查询。 */
    private void query() {
        ChukuCondition condition = new ChukuCondition();
        // The consumer is the "names" string saved in the "user" preferences, or empty if nothing
        // is stored.
        condition.setConsumer(getSharedPreferences("user", MODE_PRIVATE).getString("names", ""));
        condition.setDate(dateText.getText().toString());
        String keyword = keywordEdit.getText().toString().trim();
        // The keyword goes into phone when PhoneUtil.checkPhone accepts it, otherwise into ydh
        // when non-empty; an empty keyword sets neither field.
        if (PhoneUtil.checkPhone(keyword)) {
            condition.setPhone(keyword);
        } else if (keyword.length() > 0) {
            condition.setYdh(keyword);
        }
        // The request runs on the io scheduler and is observed on the main thread, so onSuccess
        // can touch views directly.
        apiService.queryChukuHistory(condition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<Chuku>>(this) {
                    @Override
                    public void onSuccess(ResponseInfo<List<Chuku>> result) {
                        // Contents are replaced, not appended, so each query shows only its own
                        // results; null data leaves the list empty with a count of 0.
                        records.clear();
                        if (result.getData() != null) {
                            records.addAll(result.getData());
                        }
                        countText.setText("共" + records.size() + "条");
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private class ChukuAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, because rows have no stable identity.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A row is inflated only when no recycled view is supplied; a recycled row has all
                // four texts overwritten below.
                convertView = LayoutInflater.from(ChukuHistoryActivity.this).inflate(R.layout.item_chuku_history, parent, false);
            }
            // A null ydh or bh is shown as empty text, while phone and time are set exactly as
            // returned.
            Chuku chuku = records.get(position);
            ((TextView) convertView.findViewById(R.id.chuku_ydh)).setText("运单号：" + (chuku.getYdh() == null ? "" : chuku.getYdh()));
            ((TextView) convertView.findViewById(R.id.chuku_phone)).setText(chuku.getReceipt_sjrtel());
            ((TextView) convertView.findViewById(R.id.chuku_bh)).setText(chuku.getReceipt_bh() == null ? "" : chuku.getReceipt_bh());
            ((TextView) convertView.findViewById(R.id.chuku_time)).setText("出库时间：" + chuku.getAdd_time());
            return convertView;
        }
    }
}
