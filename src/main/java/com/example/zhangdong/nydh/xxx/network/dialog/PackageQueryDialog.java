/*
 * Collects package search criteria in a dialog and hands them to a QueryListener. There are four
 * tabs: phone, bill code, pickup code and logistics company. Each tab shows only its own input
 * field. Every tab change replaces the shared QueryCriteria. Spinner listeners and data binding
 * fill that criteria, and ViewClick.onQuery then adds the date range and sub-account, checks the
 * input for the current tab and reports the result. A scan starts CaptureActivity with request
 * code 1, so the host Activity must pass the scanned text back through onScanResult.
 */
package com.example.zhangdong.nydh.xxx.network.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.example.zhangdong.nydh.xxx.network.adapter.PullDownAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.QueryCriteria;
import com.example.zhangdong.nydh.xxx.network.room.MyDatabase;
import com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.DialogPackageQueryCriteriaBinding;
import com.google.zxing.client.android.util.DateTimeUtil;
import com.google.zxing.client.android.util.DialogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 快件查询对话框
 */
public class PackageQueryDialog {
    /**
     * Number of days back for time option 5, which initDialog selects by default.
     */
    private final int TIME_DAY = 30;
    private Context context;
    private AlertDialog dialog;
    /**
     * Replaced with a new instance on every tab selection, always together with
     * binding.setQueryCriteria, so the field and the binding refer to the same object.
     */
    private QueryCriteria queryCriteria;
    private DialogPackageQueryCriteriaBinding binding;
    private DateTimePickerDialog dateTimePickerDialog;
    private QueryListener queryListener;

    /**
     * The date picker is created after initDialog, and its callback reads isStart to decide
     * whether the picked date goes into the start field or the end field.
     */
    public PackageQueryDialog(Context context, QueryListener queryListener) {
        this.context = context;
        this.queryListener = queryListener;
        queryCriteria = new QueryCriteria();
        initDialog();
        dateTimePickerDialog = new DateTimePickerDialog(context);
        dateTimePickerDialog.setDateSelectListener(new DateTimePickerDialog.DateSelectListener() {
            @Override
            public void onSelector(String date) {
                if (isStart) {
                    binding.startTime.setText(date);
                } else {
                    binding.endTime.setText(date);
                }
            }
        });
    }

    /**
     * initView must run before the tab and spinner selections below, because the listeners those
     * selections trigger are registered there.
     */
    private void initDialog() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_package_query_criteria, null, false);
        binding.setViewClick(new ViewClick());
        binding.setQueryCriteria(queryCriteria);
        initView();
        // Tab 3 (logistics company) is the starting tab, so the company spinner is the only input
        // shown.
        binding.tabLayout.getTabAt(3).select();
        binding.logisticsCompany.setSelection(0);
        // Position 5 is the TIME_DAY case, giving a default range that ends today.
        binding.queryTime.setSelection(5);
        dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
        }
        // All three text inputs share one editor-action listener, so pressing the keyboard action
        // key in any of them runs onQuery.
        binding.billcode.setOnEditorActionListener(editorActionListener);
        binding.phone.setOnEditorActionListener(editorActionListener);
        binding.pickUpCode.setOnEditorActionListener(editorActionListener);
    }

    /**
     * The tab must be selected first, because selecting it replaces queryCriteria; the bill code
     * is then stored in the new object. The query is posted with a 200 ms delay rather than run at
     * once.
     */
    public void initBillcode(int index, String billcode) {
        binding.tabLayout.getTabAt(index).select();
        binding.billcode.setText(billcode);
        binding.getQueryCriteria().setBillcode(billcode);
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.getViewClick().onQuery();
            }
        }, 200);
    }

    /**
     * Same order as initBillcode: the tab switch resets the criteria, then the phone number is
     * stored and the query is posted 200 ms later.
     */
    public void initPhone(int index, String phone) {
        binding.tabLayout.getTabAt(index).select();
        binding.phone.setText(phone);
        binding.getQueryCriteria().setReceiptPhone(phone);
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.getViewClick().onQuery();
            }
        }, 200);
    }

    private void initView() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Anything entered under the previous tab is dropped here; only the company
                // spinner's value is copied back, in case 3.
                queryCriteria = new QueryCriteria();
                binding.setQueryCriteria(queryCriteria);
                // Each case shows exactly one input field. The scan button is visible only on the
                // bill-code tab.
                switch (binding.tabLayout.getSelectedTabPosition()) {
                    case 0:
                        binding.phone.setVisibility(View.VISIBLE);
                        binding.billcode.setVisibility(View.GONE);
                        binding.pickUpCode.setVisibility(View.GONE);
                        binding.logisticsCompany.setVisibility(View.GONE);
                        binding.scan.setVisibility(View.GONE);
                        break;
                    case 1:
                        binding.phone.setVisibility(View.GONE);
                        binding.billcode.setVisibility(View.VISIBLE);
                        binding.pickUpCode.setVisibility(View.GONE);
                        binding.logisticsCompany.setVisibility(View.GONE);
                        binding.scan.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        binding.phone.setVisibility(View.GONE);
                        binding.billcode.setVisibility(View.GONE);
                        binding.pickUpCode.setVisibility(View.VISIBLE);
                        binding.logisticsCompany.setVisibility(View.GONE);
                        binding.scan.setVisibility(View.GONE);
                        break;
                    case 3:
                        binding.phone.setVisibility(View.GONE);
                        binding.billcode.setVisibility(View.GONE);
                        binding.pickUpCode.setVisibility(View.GONE);
                        binding.logisticsCompany.setVisibility(View.VISIBLE);
                        binding.scan.setVisibility(View.GONE);
                        // Carry the spinner's current company into the fresh criteria.
                        binding.logisticsCompany.getOnItemSelectedListener().onItemSelected(binding.logisticsCompany,
                                binding.logisticsCompany.getSelectedView(), binding.logisticsCompany.getSelectedItemPosition(),
                                binding.logisticsCompany.getSelectedItemId());
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.queryTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The last adapter entry reveals the manual date fields. Positions with no case
                // below leave the date text unchanged so it can be edited.
                if (position == parent.getAdapter().getCount() - 1) {
                    binding.timeLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.timeLayout.setVisibility(View.GONE);
                }
                switch (position) {
                    case 0:
                        binding.startTime.setText(DateTimeUtil.getCurrentTime("yyyy-MM-dd"));
                        binding.endTime.setText(DateTimeUtil.getCurrentTime("yyyy-MM-dd"));
                        break;
                    case 1:
                        // For example, position 1 passes 1 to getBeforeDate for the start date and
                        // uses today as the end date; positions 2 to 5 pass 2, 6, 15 and TIME_DAY.
                        binding.startTime.setText(DateTimeUtil.getBeforeDate(1, "yyyy-MM-dd"));
                        binding.endTime.setText(DateTimeUtil.getCurrentTime("yyyy-MM-dd"));
                        break;
                    case 2:
                        binding.startTime.setText(DateTimeUtil.getBeforeDate(2, "yyyy-MM-dd"));
                        binding.endTime.setText(DateTimeUtil.getCurrentTime("yyyy-MM-dd"));
                        break;
                    case 3:
                        binding.startTime.setText(DateTimeUtil.getBeforeDate(6, "yyyy-MM-dd"));
                        binding.endTime.setText(DateTimeUtil.getCurrentTime("yyyy-MM-dd"));
                        break;
                    case 4:
                        binding.startTime.setText(DateTimeUtil.getBeforeDate(15, "yyyy-MM-dd"));
                        binding.endTime.setText(DateTimeUtil.getCurrentTime("yyyy-MM-dd"));
                        break;
                    case 5:
                        binding.startTime.setText(DateTimeUtil.getBeforeDate(TIME_DAY, "yyyy-MM-dd"));
                        binding.endTime.setText(DateTimeUtil.getCurrentTime("yyyy-MM-dd"));
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.logisticsCompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The company is sent as its list position in text, e.g. position 3 becomes "3".
                // Position 0 clears any company the criteria already holds.
                binding.getQueryCriteria().setLogisticsCompany(i != 0 ? i + "" : null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Sub-accounts are loaded for the account name stored under "names" in the "user"
        // preferences, with "" when that key is absent. The returned list must be modifiable,
        // because two entries are inserted into it.
        SharedPreferences sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        String name = sharedPreferences.getString("names", "");
        List<SubAccount> subAccountList = MyDatabase.getAppDatabase(context).subAccountDao().selectAll(name);
        SubAccount subAccount = new SubAccount();
        subAccount.setSubAccountName("只查主帐号");
        subAccount.setSubAccountPhone("");
        // After both inserts at index 0, position 0 is the main-plus-sub-accounts entry, position
        // 1 is main-account-only, and real sub-accounts start at position 2. Both placeholders
        // have an empty phone.
        subAccountList.add(0, subAccount);
        subAccount = new SubAccount();
        subAccount.setSubAccountName("主帐号+子帐号");
        subAccount.setSubAccountPhone("");
        subAccountList.add(0, subAccount);
        PullDownAdapter adapter = new PullDownAdapter<SubAccount>(context, subAccountList);
        adapter.setItemShowValueListener(itemShowValueListener);
        binding.subAccount.setAdapter(adapter);
        binding.subAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SubAccount subAccount = (SubAccount) parent.getItemAtPosition(position);
                binding.getQueryCriteria().setSubAccountPhone(subAccount.getSubAccountPhone());
                // The spinner position is used directly as the query type, so 0, 1 and 2 or above
                // match the layout described above.
                binding.getQueryCriteria().setQueryType(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Click handlers reached from the layout through binding.setViewClick. They are also called
     * from code through binding.getViewClick().
     */
    public class ViewClick {
        public void onClose() {
            dialog.dismiss();
        }

        public void onQuery() {
            // Whole days are covered by appending the start and end of the day. These values are
            // written before validation, so they stay in the criteria even if the checks below
            // return early.
            queryCriteria.setBeginCreateTime(binding.startTime.getText().toString() + " 00:00:00");
            queryCriteria.setEndCreateTime(binding.endTime.getText().toString() + " 23:59:59");
            // The query type and sub-account phone are read from the spinner again here because a
            // tab change replaces queryCriteria and loses the values the spinner listener stored.
            queryCriteria.setQueryType(binding.subAccount.getSelectedItemPosition());
            queryCriteria.setSubAccountPhone(((SubAccount) binding.subAccount.getSelectedItem()).getSubAccountPhone());

            if (binding.tabLayout.getSelectedTabPosition() == 0) {
                // String.matches must match the whole input, so only exactly 4, 7 or 11 digits
                // pass. For example, "1234" is accepted and "12345" is rejected.
                if (!binding.phone.getText().toString().matches("^\\d{4}|\\d{7}|\\d{11}$")) {
                    MyToast.showToastLong(context, "请输入完整手机号、前7位或后4位");
                    return;
                }
            } else if (binding.tabLayout.getSelectedTabPosition() == 1) {
                // Only the length is checked: any 4 or more characters pass. The company tab (3)
                // has no input check.
                if (binding.billcode.getText().toString().length() < 4) {
                    MyToast.showToastLong(context, "请输入完整运单号或后4位");
                    return;
                }
            } else if (binding.tabLayout.getSelectedTabPosition() == 2) {
                if (BaseActivity.isEmpty(binding.pickUpCode.getText().toString())) {
                    MyToast.showToastLong(context, "请输入完整取货码");
                    return;
                }
            }

            // If either date fails to parse, the exception is swallowed and both range checks are
            // skipped, so the query is still sent.
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
                Date startDate = simpleDateFormat.parse(binding.startTime.getText().toString());
                Date endDate = simpleDateFormat.parse(binding.endTime.getText().toString());
                if (startDate.after(endDate)) {
                    MyToast.showToastLong(context, "开始时间不能大于结束时间");
                    return;
                }
                // The millisecond difference is divided by 86,400,000 with integer division. Dates
                // 31 days apart give 31 and pass; dates 32 days apart give 32 and are rejected.
                long days = (endDate.getTime() - startDate.getTime()) / (1000 * 60 * 60 * 24);
                if (days > 31) {
                    MyToast.showToastLong(context, "时间跨度不能超过一个月");
                    return;
                }
            } catch (Exception e) {
            }
            Log.i("txt", queryCriteria.toString());
            // Passes the same object that queryCriteria refers to, because both are assigned
            // together.
            queryListener.onQuery(binding.getQueryCriteria());
        }

        /**
         * Scanning is ignored on the phone and company tabs. The context must be an Activity
         * because of the cast, and its result for request code 1 should be sent to onScanResult.
         */
        public void onScan() {
            if (binding.tabLayout.getSelectedTabPosition() == 0
                    || binding.tabLayout.getSelectedTabPosition() == 3) {
                return;
            }
            Intent intent = new Intent(context, CaptureActivity.class);
            intent.putExtra("title", "请扫描快递单条码");
            ((Activity) context).startActivityForResult(intent, 1);
        }

        public void onSelectStartTime() {
            // Set before the picker opens so its callback writes into the start field. The current
            // text is passed as the picker's starting value.
            isStart = true;
            dateTimePickerDialog.show(binding.startTime.getText().toString());
        }

        public void onSelectEndTime() {
            isStart = false;
            dateTimePickerDialog.show(binding.endTime.getText().toString());
        }
    }

    /**
     * Shared between ViewClick and the date picker callback set up in the constructor.
     */
    private boolean isStart = false;

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returning false leaves the editor action unconsumed, so the default handling of the
            // key still runs after the query.
            binding.getViewClick().onQuery();
            return false;
        }
    };

    public void show() {
        // Guards against showing the same dialog twice. DialogUtil.showDialogBackground is applied
        // only after show().
        if (dialog.isShowing())
            return;
        dialog.show();
        DialogUtil.showDialogBackground(dialog);
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * On the bill-code tab the scanned text fills the field and the query runs at once. On the
     * pickup-code tab it only fills the field. Other tabs ignore the result.
     */
    public void onScanResult(String result) {
        switch (binding.tabLayout.getSelectedTabPosition()) {
            case 1:
                binding.billcode.setText(result);
                binding.getViewClick().onQuery();
                break;
            case 2:
                binding.pickUpCode.setText(result);
                break;
        }
    }

    private PullDownAdapter.ItemShowValueListener<SubAccount> itemShowValueListener = new PullDownAdapter.ItemShowValueListener<SubAccount>() {
        @Override
        public String showItemValue(SubAccount data) {
            // Shown as "name - phone". The two placeholder entries have an empty phone, so they
            // appear as the name followed by " - ".
            return data.getSubAccountName() + " - " + data.getSubAccountPhone();
        }
    };

    /**
     * Called only after onQuery's input checks pass, with the criteria that is current at that
     * moment.
     */
    public interface QueryListener {
        void onQuery(QueryCriteria criteria);
    }

    /**
     * Returns the current instance. A tab change replaces it, so a reference held from before that
     * change stops receiving later edits.
     */
    public QueryCriteria getQueryCriteria() {
        return queryCriteria;
    }
}
