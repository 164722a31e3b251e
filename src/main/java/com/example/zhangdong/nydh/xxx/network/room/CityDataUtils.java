/*
 * Fills the tab_CityData table from a comma-separated asset file the first time it is needed, then
 * tells a listener that loading is finished. initList checks the row count on the calling thread.
 * When the table is empty, it runs initLoad on an RxJava IO thread, which parses each line into a
 * CityData and inserts the rows in batches. The listener's onComplete arrives on the main thread
 * after either success or failure. Set the listener before calling initList, because the
 * early-return path calls it at once.
 */
package com.example.zhangdong.nydh.xxx.network.room;

import android.content.Context;
import android.util.Log;

import com.example.zhangdong.nydh.xxx.network.room.dao.CityDataDao;
import com.example.zhangdong.nydh.xxx.network.room.entity.CityData;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 加载城市数据
 */
public class CityDataUtils {
    private Context context;

    private CityDataDao cityDataDao;

    private LoadCityDataListener loadCityDataListener;

    public CityDataUtils(Context context) {
        this.context = context;
        // The DAO comes from the shared MyDatabase instance, which allows main-thread queries, so
        // selectCount in initList can run on the caller's thread.
        cityDataDao = MyDatabase.getAppDatabase(context).cityDataDao();
    }

    public void setLoadCityDataListener(LoadCityDataListener loadCityDataListener) {
        this.loadCityDataListener = loadCityDataListener;
    }

    public void initList() {
        // Any existing row counts as loaded, so the import runs only while the table is empty; in
        // that case onComplete is called synchronously on the caller's thread.
        if (cityDataDao.selectCount() > 0) {
            if (loadCityDataListener != null) {
                loadCityDataListener.onComplete();
            }
            return;
        }

        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // initLoad runs here on the IO thread, and true is emitted only after it returns,
                // so the listener hears back after every batch has been inserted.
                initLoad();
                e.onNext(true);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean flag) {
                        if (loadCityDataListener != null) {
                            loadCityDataListener.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors end in onComplete too, including an exception thrown out of
                        // initLoad, so the listener gets the same call as on success.
                        if (loadCityDataListener != null) {
                            loadCityDataListener.onComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 加载城市数据
     */
    private void initLoad() {
        BufferedReader reader;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open("tab_city_data_202006.txt")));
            String line;
            Log.i("city", "开始导入省市区数据");
            List<CityData> list = new ArrayList<>();
            while ((line = reader.readLine()) != null) {
                // Each line must give at least eight fields, read as name and code pairs for
                // province, city, district and town. String.split drops trailing empty strings, so
                // a line ending in empty fields yields fewer items and the index below throws.
                // That exception is not an IOException, so it escapes the catch and reaches the
                // observer's onError.
                String items[] = line.split(",");//每行按逗号切分
                CityData cityData = new CityData();
                cityData.setProvince(items[0]);
                cityData.setProvinceCode(items[1]);
                cityData.setCity(items[2]);
                cityData.setCityCode(items[3]);
                cityData.setDistrict(items[4]);
                cityData.setDistrictCode(items[5]);
                cityData.setTown(items[6]);
                cityData.setTownCode(items[7]);

                list.add(cityData);
                // Rows are inserted in batches of 1000. For 2500 lines this inserts 1000, then
                // 1000, then the remaining 500 after the loop.
                if (list.size() >= 1000) {
                    Log.i("city", "插入1000条");
                    cityDataDao.insertObj(list);
                    list.clear();
                }
            }

            // Flushes the last partial batch; when the line count is an exact multiple of 1000,
            // the list is empty here.
            cityDataDao.insertObj(list);
            Log.i("city", "导入结束");
            reader.close();

        } catch (IOException e) {
            Log.e("city", "城市数据导入失败");
        }
    }

    public interface LoadCityDataListener {
        void onComplete();
    }
}
