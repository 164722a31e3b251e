/*
 * Runs a four-level region picker (province, city, district, town) by opening this same activity
 * once per level. Each launch carries a startType from 1 to 4 and, from level 2 on, the CityData
 * tapped on the level before. The list is read from the local database DAO once CityDataUtils
 * reports that its data is ready. Tapping an item on levels 1–3 starts the next level for a
 * result, and tapping on level 4 returns the item. onActivityResult then passes a successful
 * result back up through each open level, so the first caller receives the final town.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.zhangdong.nydh.xxx.network.adapter.CityAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.room.CityDataUtils;
import com.example.zhangdong.nydh.xxx.network.room.MyDatabase;
import com.example.zhangdong.nydh.xxx.network.room.dao.CityDataDao;
import com.example.zhangdong.nydh.xxx.network.room.entity.CityData;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityCitySelectBinding;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class CitySelectActivity extends BaseActivity {

    private CityDataDao cityDataDao;
    private CityAdapter cityAdapter;
    private ActivityCitySelectBinding binding;
    /**
     * Entry tapped on the previous level, whose code filters this level's query; it is absent on
     * the province level, where selectData does not read it.
     */
    private CityData intentData;
    /**
     * Level shown: 1 province, 2 city, 3 district, 4 town; it falls back to 1 when the extra is
     * missing.
     */
    private int startType;
    private CityDataUtils cityDataUtils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_city_select);
        Intent intent = getIntent();
        intentData = (CityData) intent.getSerializableExtra("cityData");
        startType = intent.getIntExtra("startType", 1);
        cityDataDao = MyDatabase.getAppDatabase(context).cityDataDao();
        // The progress bar stays visible until CityDataUtils calls onComplete, which hides it and
        // builds the list.
        binding.progress.setVisibility(View.VISIBLE);
        cityDataUtils = new CityDataUtils(context);
        cityDataUtils.setLoadCityDataListener(new CityDataUtils.LoadCityDataListener() {
            @Override
            public void onComplete() {
                binding.progress.setVisibility(View.GONE);
                initList();
            }
        });
        // The listener is registered before this call, so the completion callback already has a
        // target.
        cityDataUtils.initList();
    }

    /**
     * The adapter is attached at once, but its rows are filled 200 ms later through the inherited
     * handler; selectData, and with it the DAO query, runs inside that posted Runnable.
     */
    private void initList() {
        cityAdapter = new CityAdapter(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cityAdapter.setDatas(selectData());
            }
        }, 200);
        binding.indexableLayout.setLayoutManager(new LinearLayoutManager(context));
        binding.indexableLayout.setAdapter(cityAdapter);
        binding.indexableLayout.setOverlayStyle_MaterialDesign(Color.RED);
        binding.indexableLayout.setCompareMode(IndexableLayout.MODE_FAST);
        cityAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityData>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityData entity) {
                Log.i("city", entity.toString());
                // On levels 1–3 the tapped entity is passed to the next level, so that level
                // filters by its code; on level 4 it becomes this activity's result. Any other
                // startType ignores the tap.
                switch (startType) {
                    case 1:
                        startCity(CitySelectActivity.this, entity);
                        break;
                    case 2:
                        startDistrict(CitySelectActivity.this, entity);
                        break;
                    case 3:
                        startTown(CitySelectActivity.this, entity);
                        break;
                    case 4:
                        Intent intent = new Intent();
                        intent.putExtra("cityData", entity);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * Every start method uses its startType as the request code and launches for a result, so the
     * chosen town can travel back to the caller.
     */
    public static void startProvince(Activity activity) {
        Intent intent = new Intent(activity, CitySelectActivity.class);
        intent.putExtra("startType", 1);
        activity.startActivityForResult(intent, 1);
    }

    public static void startCity(Activity activity, CityData cityDate) {
        Intent intent = new Intent(activity, CitySelectActivity.class);
        intent.putExtra("startType", 2);
        intent.putExtra("cityData", cityDate);
        activity.startActivityForResult(intent, 2);
    }

    public static void startDistrict(Activity activity, CityData cityDate) {
        Intent intent = new Intent(activity, CitySelectActivity.class);
        intent.putExtra("startType", 3);
        intent.putExtra("cityData", cityDate);
        activity.startActivityForResult(intent, 3);
    }

    public static void startTown(Activity activity, CityData cityDate) {
        Intent intent = new Intent(activity, CitySelectActivity.class);
        intent.putExtra("startType", 4);
        intent.putExtra("cityData", cityDate);
        activity.startActivityForResult(intent, 4);
    }

    /**
     * Any RESULT_OK from a child level is forwarded unchanged and this level closes; requestCode
     * is not checked. For example, a town picked on level 4 closes levels 3, 2 and 1 in turn. A
     * cancelled child leaves this level open for another choice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            CityData cityData = (CityData) data.getSerializableExtra("cityData");
            Intent intent = new Intent();
            intent.putExtra("cityData", cityData);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Sets the action bar title and queries by the parent's code; for example, level 3 asks for
     * districts matching intentData.getCityCode(). A null result becomes an empty list, and each
     * row is stamped with the current startType.
     */
    private List<CityData> selectData() {
        ActionBar supportActionBar = getSupportActionBar();
        List<CityData> list = null;
        switch (startType) {
            case 1:
                supportActionBar.setTitle("请选择省");
                list = cityDataDao.selectProvince();
                break;
            case 2:
                supportActionBar.setTitle("请选择城市");
                list = cityDataDao.selectCity(intentData.getProvinceCode());
                break;
            case 3:
                supportActionBar.setTitle("请选择区县");
                list = cityDataDao.selectDistrict(intentData.getCityCode());
                break;
            case 4:
                supportActionBar.setTitle("请选择街道/镇");
                list = cityDataDao.selectTown(intentData.getDistrictCode());
                break;
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        for (CityData relationData : list) {
            relationData.setStartType(startType);
        }
        return list;
    }
}
