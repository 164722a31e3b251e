/*
 * Shows three statistics panels: notification status counts, call status counts and package stock
 * counts. Each panel is filtered by its own pair of date fields. onCreate sets every range to
 * today, and onResume fires all three queries, each built from the logged-in user's login name and
 * the range widened to whole days. Results arrive on the main thread and are folded into the bound
 * text views. The ViewClick handlers chain a start-date picker into an end-date picker and then
 * reload only the matching panel; picking a logistics company also reloads the package panel.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.YdhService;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.DateCondition;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSendStatistics;
import com.example.zhangdong.nydh.xxx.network.bean.StockInCondition;
import com.example.zhangdong.nydh.xxx.network.bean.StockInStatistics;
import com.example.zhangdong.nydh.xxx.network.bean.SysUser;
import com.example.zhangdong.nydh.xxx.network.dialog.DateTimePickerDialog;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityStatisticalTableBinding;
import com.google.zxing.client.android.util.DateTimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StatisticalTableActivity extends BaseActivity {
    private ActivityStatisticalTableBinding binding;
    private YdhService ydhService;
    private SysUser sysUser;

    /**
     * Dates are held as "yyyy-MM-dd" text; the load methods append " 00:00:00" and " 23:59:59" so
     * that both end days are covered in full.
     */
    private String sms_date_start, sms_date_end, call_date_start, call_date_end,package_date_start,package_date_end;
    /**
     * Empty when the first company entry is chosen, otherwise the chosen list index as text; only
     * loadPackageData sends it.
     */
    private String logisticsCompanyStr="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before ViewClick is attached, and every later view update goes
        // through this field.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_statistical_table);
        binding.setViewClick(new ViewClick());

        ydhService = RetrofitManager.create(YdhService.class);
        // Read once; all three load methods dereference sysUser, so a stored login user is a
        // precondition for this screen.
        sysUser = DataSaveUtil.getInstance().getLoginUser();

        // Each range starts as today to today, so for a current date D the first SMS query asks
        // for "D 00:00:00" to "D 23:59:59".
        sms_date_start = DateTimeUtil.getCurrentTime("yyyy-MM-dd");
        sms_date_end = DateTimeUtil.getCurrentTime("yyyy-MM-dd");
        binding.smsDate.setText(sms_date_start + " -- " + sms_date_end);

        call_date_start = DateTimeUtil.getCurrentTime("yyyy-MM-dd");
        call_date_end = DateTimeUtil.getCurrentTime("yyyy-MM-dd");
        binding.callDate.setText(call_date_start + " -- " + call_date_end);

        package_date_start = DateTimeUtil.getCurrentTime("yyyy-MM-dd");
        package_date_end = DateTimeUtil.getCurrentTime("yyyy-MM-dd");
        binding.packageDate.setText(package_date_start + " -- " + package_date_end);

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Loading here rather than in onCreate refetches all three panels on first start and again
        // every time the screen returns to the foreground.
        loadSmsData();
        loadCallData();
        loadPackageData();
    }

    /**
     * Builds the query from the user's login name and the SMS date pair, then passes the result
     * list to setNotificationStatistics.
     */
    private void loadSmsData() {
        StockInCondition condition = new StockInCondition();
        condition.setUserPhone(sysUser.getLoginName());

        DateCondition dateCondition = new DateCondition();    //查询条件
        dateCondition.setStartTime(sms_date_start + " 00:00:00");
        dateCondition.setEndTime(sms_date_end + " 23:59:59");
        condition.setParams(dateCondition);

        // The request runs on an IO thread and the callbacks run on the main thread, which the
        // view updates in the callbacks require.
        ydhService.notificationStatistics(condition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<SmsSendStatistics>>(this, false) {
                    @Override
                    public void onSuccess(ResponseInfo<List<SmsSendStatistics>> responseBody) {
                        setNotificationStatistics(responseBody.getData());
                    }

                    @Override
                    public void onFault(HttpRequestException ex) {
                        // A failure only shows the message; the panel keeps whatever numbers it
                        // showed before.
                        showToastLong(ex.getMessage());
                    }

                });
    }

    /**
     * Same query shape as loadSmsData but uses the call date pair; results come back in the same
     * SmsSendStatistics type and go to setCallStatistics.
     */
    private void loadCallData() {
        StockInCondition condition = new StockInCondition();
        condition.setUserPhone(sysUser.getLoginName());

        DateCondition dateCondition = new DateCondition();    //查询条件
        dateCondition.setStartTime(call_date_start + " 00:00:00");
        dateCondition.setEndTime(call_date_end + " 23:59:59");
        condition.setParams(dateCondition);

        ydhService.callStatistics(condition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<SmsSendStatistics>>(this, false) {
                    @Override
                    public void onSuccess(ResponseInfo<List<SmsSendStatistics>> responseBody) {
                        setCallStatistics(responseBody.getData());
                    }

                    @Override
                    public void onFault(HttpRequestException ex) {
                        showToastLong(ex.getMessage());
                    }

                });
    }

    /**
     * Unlike the other two queries, this one also carries the logistics company filter chosen in
     * onLogisticsCompany.
     */
    private void loadPackageData() {
        StockInCondition condition = new StockInCondition();
        condition.setUserPhone(sysUser.getLoginName());

        DateCondition dateCondition = new DateCondition();    //查询条件
        dateCondition.setStartTime(package_date_start + " 00:00:00");
        dateCondition.setEndTime(package_date_end + " 23:59:59");
        condition.setParams(dateCondition);
        condition.setLogisticsCompany(logisticsCompanyStr);

        ydhService.stockInStatistics(condition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<StockInStatistics>>(this, false) {
                    @Override
                    public void onSuccess(ResponseInfo<List<StockInStatistics>> responseBody) {
                        setPackageResult(responseBody.getData());
                    }

                    @Override
                    public void onFault(HttpRequestException ex) {
                        showToastLong(ex.getMessage());
                    }

                });
    }

    /**
     * Total adds every row, including statuses not listed in the switch, so it can exceed the sum
     * of the five buckets. Example: rows {status 2: 5, status 4: 3, status 6: 2, status 9: 1} give
     * total 11, sent 8, received 2, and the others 0.
     */
    public void setNotificationStatistics(List<SmsSendStatistics> smsSendStatistics) {
        int total = 0, sent = 0, receive = 0, sendFail = 0, parseFail = 0, reply = 0;
        for (SmsSendStatistics statistics : smsSendStatistics) {
            total += statistics.getCount();
            // The status is unboxed from a Long, so a row with a null status throws
            // NullPointerException here.
            switch ((int) statistics.getSmsStatus().longValue()) {
                // Statuses 2, 4 and 5 are merged into one "sent" count.
                case 2:
                case 4:
                case 5:
                    sent += statistics.getCount();
                    break;
                case 3:
                    parseFail += statistics.getCount();
                    break;
                case 6:
                    receive += statistics.getCount();
                    break;
                case 7:
                    sendFail += statistics.getCount();
                    break;
                case 8:
                    reply += statistics.getCount();
                    break;
            }
        }
        binding.total.setText(String.valueOf(total));
        binding.sent.setText(String.valueOf(sent));
        binding.received.setText(String.valueOf(receive));
        binding.sendFail.setText(String.valueOf(sendFail));
        binding.parseFail.setText(String.valueOf(parseFail));
        binding.reply.setText(String.valueOf(reply));
    }

    /**
     * Only rows with call status 6 or 7 count; rows with a null status are skipped. Example: {6:
     * 4, 7: 1, null: 9} shows call6 "4", call7 "1" and total "5". A status missing from the result
     * leaves its previous text unchanged, while the total is always rewritten.
     */
    private void setCallStatistics(List<SmsSendStatistics> smsSendStatistics) {
        int total = 0;
        for (SmsSendStatistics statistics : smsSendStatistics) {
            if (statistics.getCallStatus() == null) continue;
            if (statistics.getCallStatus() == 6) {
                binding.call6.setText(String.valueOf(statistics.getCount()));
                total += statistics.getCount();
            } else if (statistics.getCallStatus() == 7) {
                binding.call7.setText(String.valueOf(statistics.getCount()));
                total += statistics.getCount();
            }
        }
        binding.callTotal.setText(String.valueOf(total));
    }

    /**
     * Status 0 is ignored, and 1, 2 and 3 go to the out, sendback and in fields. A status absent
     * from the result keeps its old text, and no total is shown.
     */
    private void setPackageResult(List<StockInStatistics> packageStatistics) {
        for (StockInStatistics statistics : packageStatistics) {
            if(statistics.getPackageStatus()==0){
            }else if(statistics.getPackageStatus()==1){      //出库
                binding.out.setText(""+statistics.getCount());
            }else if(statistics.getPackageStatus()==2){   // 退回
                binding.sendback.setText(""+statistics.getCount());
            }else if(statistics.getPackageStatus()==3){      //入库
                binding.in.setText(""+statistics.getCount());
            }
        }
    }



    /**
     * Its methods are called from the layout through binding.setViewClick and read and write the
     * activity's date fields directly.
     */
    public class ViewClick {

        public void onSmsDate() {
            DateTimePickerDialog dialog = new DateTimePickerDialog(context);
            // The earliest selectable day is 60 days back, per getBeforeDate(60).
            dialog.setMinDay(DateTimeUtil.getBeforeDate(60));
            dialog.setTitle("选择开始时间");
            dialog.show(sms_date_start);
            dialog.setDateSelectListener(new DateTimePickerDialog.DateSelectListener() {
                @Override
                public void onSelector(String data) {
                    // The start date is stored before the end picker opens. If the end picker is
                    // then dismissed, the start has changed but the label and the data stay stale
                    // until the next full selection or onResume.
                    sms_date_start = data;
                    onSmsDateEnd();
                }
            });
        }

        /**
         * Only a confirmed end date updates the label and reloads, and only the SMS panel is
         * reloaded.
         */
        public void onSmsDateEnd() {
            DateTimePickerDialog dialog = new DateTimePickerDialog(context);
            dialog.setMinDay(DateTimeUtil.getBeforeDate(60));
            dialog.setTitle("选择结束时间");
            dialog.show(sms_date_end);
            dialog.setDateSelectListener(new DateTimePickerDialog.DateSelectListener() {
                @Override
                public void onSelector(String data) {
                    sms_date_end = data;
                    binding.smsDate.setText(sms_date_start + " -- " + sms_date_end);
                    loadSmsData();
                }
            });
        }

        /**
         * Same two-step flow as onSmsDate, applied to the call date pair.
         */
        public void onCallDate() {
            DateTimePickerDialog dialog = new DateTimePickerDialog(context);
            dialog.setMinDay(DateTimeUtil.getBeforeDate(60));
            dialog.setTitle("选择开始时间");
            dialog.show(call_date_start);
            dialog.setDateSelectListener(new DateTimePickerDialog.DateSelectListener() {
                @Override
                public void onSelector(String data) {
                    call_date_start = data;
                    onCallDateEnd();
                }
            });
        }

        /**
         * Updates the call label and reloads only the call panel.
         */
        public void onCallDateEnd() {
            DateTimePickerDialog dialog = new DateTimePickerDialog(context);
            dialog.setMinDay(DateTimeUtil.getBeforeDate(60));
            dialog.setTitle("选择结束时间");
            dialog.show(call_date_end);
            dialog.setDateSelectListener(new DateTimePickerDialog.DateSelectListener() {
                @Override
                public void onSelector(String data) {
                    call_date_end = data;
                    binding.callDate.setText(call_date_start + " -- " + call_date_end);
                    loadCallData();
                }
            });
        }
        /**
         * Same two-step flow, applied to the package date pair.
         */
        public void onPackageDate() {
            DateTimePickerDialog dialog = new DateTimePickerDialog(context);
            dialog.setMinDay(DateTimeUtil.getBeforeDate(60));
            dialog.setTitle("选择开始时间");
            dialog.show(package_date_start);
            dialog.setDateSelectListener(new DateTimePickerDialog.DateSelectListener() {
                @Override
                public void onSelector(String data) {
                    package_date_start = data;
                    onPackageDateEnd();
                }
            });
        }

        /**
         * Updates the package label and reloads only the package panel, keeping the current
         * company filter.
         */
        public void onPackageDateEnd() {
            DateTimePickerDialog dialog = new DateTimePickerDialog(context);
            dialog.setMinDay(DateTimeUtil.getBeforeDate(60));
            dialog.setTitle("选择结束时间");
            dialog.show(package_date_end);
            dialog.setDateSelectListener(new DateTimePickerDialog.DateSelectListener() {
                @Override
                public void onSelector(String data) {
                    package_date_end = data;
                    binding.packageDate.setText(package_date_start + " -- " + package_date_end);
                    loadPackageData();
                }
            });
        }

        /**
         * Preselects the entry whose text matches the current label, ignoring case; if none
         * matches, the first entry is preselected.
         */
        public void onLogisticsCompany(){
            String[] logisticsCompanyArray = getResources().getStringArray(R.array.logisticsCompany);
            int selection=0;
            for(int i=0;i<logisticsCompanyArray.length;i++) {
                if(binding.logisticsCompany.getText().toString().equalsIgnoreCase(logisticsCompanyArray[i])){
                    selection=i;
                    break;
                }
            }

            new AlertDialog.Builder(context)
                    .setTitle("请选择")
                    .setSingleChoiceItems(logisticsCompanyArray, selection,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //根据选择的数字设置内容
                                    if(which==0){
                                        logisticsCompanyStr="";
                                    }else {
                                        logisticsCompanyStr=""+which;
                                    }
                                    binding.logisticsCompany.setText(logisticsCompanyArray[which]);
                                    // The dialog closes before the reload, so the reload's
                                    // callbacks update the screen behind it.
                                    dialog.dismiss();
                                    loadPackageData();
                                }
                            }).show();
        }
    }
}
