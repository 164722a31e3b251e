/*
 * Shows the current user's SMS templates in two tabs: ordinary templates (type 1) on the first tab
 * and hidden-number templates (type 2) on the second. From this list the user can create, edit,
 * delete and search templates. When opened with a nonzero startType, it instead returns the tapped
 * template as a JSON result. loadData fetches the full list from YdhService and showData splits it
 * into list1, list2 and list3, then feeds the selected tab's list to the adapter and updates the
 * badge counts. filter searches the already split lists, so it depends on showData having run. The
 * push receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.YdhService;
import com.example.zhangdong.nydh.xxx.network.adapter.SmsTemplateAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.MessagePush;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate;
import com.example.zhangdong.nydh.xxx.network.push.PushBroadcastReceiver;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivitySmsTemplateListBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * 短信模板
 */
public class SmsTemplateActivity extends BaseActivity {
    private ActivitySmsTemplateListBinding binding;
    private YdhService ydhService;
    private QBadgeView badgeTab1;
    private QBadgeView badgeTab2;

    /**
     * Read from the launching intent: 0 shows the edit and delete buttons and opens the editor on
     * item tap; any other value makes a tap pick a template and return it.
     */
    private int startType = 0;// 0:常规模版列表, 1:跳转时选择
    /**
     * Also read from the intent; only the value 1 changes anything, by selecting the second tab at
     * the end of onCreate.
     */
    private int tabIndex = 0;

    private SmsTemplateAdapter smsTemplateAdapter;
    /**
     * Last list returned by the server, unsplit; null until the first successful load, and
     * showData swaps null for an empty list.
     */
    private List<SmsTemplate> smsTemplateList;

    /**
     * Template waiting for delete confirmation; set by the delete button handler before showDelTip
     * and read by deleteTemplate after the user confirms.
     */
    private SmsTemplate smsTemplate;

    /**
     * Reloads the list only for template-review pushes; an intent without msgType falls back to
     * the broadcast-notice type and is ignored.
     */
    private PushBroadcastReceiver registerReceiver = new PushBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception from reading the intent or starting the reload is swallowed, so a
            // malformed broadcast leaves the screen as it was.
            try {
                // 获取自定义消息内容，进行业务处理
                Log.i("push", "收到推送内部广播");
                long msgType = intent.getLongExtra("msgType", MessagePush.MessageType.广播通知.getType());
                if (msgType == MessagePush.MessageType.模版审核.getType()) {
                    loadData();
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Shared by the layout's search view and the options-menu search view, so typing in either
     * runs the same filter; submitting does nothing extra.
     */
    private SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {

        /**
         * 用户输入字符时激发该方法
         * @param newText
         * @return
         */
        @Override
        public boolean onQueryTextChange(String newText) {
            Log.d("view", "TextChange --> " + newText);
            filter(newText);
            // Returning false leaves the SearchView's default handling in place.
            return false;
        }

        /**
         * 单击搜索按钮时激发该方法
         * @param query
         * @return
         */
        @Override
        public boolean onQueryTextSubmit(String query) {
            Log.d("view", "TextSubmit : " + query);
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sms_template_list);
        ydhService = RetrofitManager.create(YdhService.class);
        startType = getIntent().getIntExtra("startType", 0);
        tabIndex = getIntent().getIntExtra("tabIndex", 0);
        initView();
        // Badges attach to the views at index 0 and 1 inside the tab layout's first child,
        // matching tab positions 0 and 1. They must exist before the tab selection below, because
        // selecting a tab calls showData, which resets both badges.
        badgeTab1 = new QBadgeView(context);
        badgeTab1.setExactMode(true);
        badgeTab1.bindTarget(((ViewGroup) binding.tabLayout.getChildAt(0)).getChildAt(0));

        badgeTab2 = new QBadgeView(context);
        badgeTab2.setExactMode(true);
        badgeTab2.bindTarget(((ViewGroup) binding.tabLayout.getChildAt(0)).getChildAt(1));


        binding.create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create();
            }
        });

        binding.searchview.setOnQueryTextListener(onQueryTextListener);

        //注册广播
        IntentFilter intentFilter = new IntentFilter(PushBroadcastReceiver.ACTION);
        // Paired with unregisterReceiver in onDestroy; the receiver stays active while the
        // activity is stopped.
        registerReceiver(registerReceiver, intentFilter);

        if(tabIndex == 1) {
            // Selecting tab 1 fires the listener added in initView, which runs showData on
            // whatever data is loaded so far; this may be empty before onResume.
            binding.tabLayout.getTabAt(1).select();

            binding.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Asks which kind to create. Choice 0 opens SmsTemplateCreateActivity and choice 1 opens
     * SmsTemplateCainiaoActivity, both without a "data" extra. The dialog closes after either
     * choice.
     */
    private void create() {
        String[] as = new String[2];
        as[0] = "普通短信模版";
        as[1] = "隐藏号码模版";
        new AlertDialog.Builder(context)
                .setTitle("请选择模版类型")
                .setSingleChoiceItems(as, -1,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                if (which == 0) {
                                    Intent intent = new Intent(context, SmsTemplateCreateActivity.class);
                                    startActivity(intent);
                                } else if (which == 1) {
                                    Intent intent = new Intent(context, SmsTemplateCainiaoActivity.class);
                                    startActivity(intent);
                                }
                                dialog.dismiss();
                            }
                        })
                .show();

    }

    /**
     * Also the first load, since onCreate does not call loadData; returning from create or edit
     * screens refreshes the list the same way.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    private void initView() {
        smsTemplateAdapter = new SmsTemplateAdapter(new ArrayList<SmsTemplate>());
        // In pick mode the per-row buttons are hidden, so delete and edit are only reachable in
        // list mode.
        smsTemplateAdapter.setShowButton(startType == 0);
        smsTemplateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final SmsTemplate smsTemplate = smsTemplateAdapter.getItem(position);
                if (startType == 0) { //常规模版
                    gotoEdit(smsTemplate);
                } else {
                    // In pick mode, status 1 (unreviewed) and 2 (rejected) block selection with a
                    // toast. Any other status serializes the template with Gson under "result",
                    // sets RESULT_OK and closes.
                    if (smsTemplate.getReviewedStatus() == 1) {
                        showToastLong("模版未审核");
                    } else if (smsTemplate.getReviewedStatus() == 2) {
                        showToastLong("模版审核被拒绝, 不能使用");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("result", new Gson().toJson(smsTemplate));
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });

        smsTemplateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final SmsTemplate smsTemplate = smsTemplateAdapter.getItem(position);
                // The template is kept in a field because the confirm dialog's callback runs later
                // and needs it.
                if (view.getId() == R.id.del) {
                    SmsTemplateActivity.this.smsTemplate = smsTemplate;
                    showDelTip();
                } else if (view.getId() == R.id.edit) {
                    gotoEdit(smsTemplate);
                }
            }
        });


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(smsTemplateAdapter);
        // Switching tabs re-splits the cached list and shows the new tab's full list, so any
        // active search filter is dropped.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is hidden immediately rather than when the request
                // completes.
                binding.swipeRefresh.setRefreshing(false);
                loadData();
            }
        });
    }

    /**
     * Picks the editor by templateType: 1 and 2 open their respective screens with the template as
     * JSON in "data". Any other type, such as 0, opens nothing.
     */
    private void gotoEdit(SmsTemplate smsTemplate) {
        if (smsTemplate.getTemplateType() == 1) { //普通模版
            Intent intent = new Intent(context, SmsTemplateCreateActivity.class);
            intent.putExtra("data", new Gson().toJson(smsTemplate));
            startActivity(intent);
        } else if (smsTemplate.getTemplateType() == 2) {
            Intent intent = new Intent(context, SmsTemplateCainiaoActivity.class);
            intent.putExtra("data", new Gson().toJson(smsTemplate));
            startActivity(intent);
        }
    }


    /**
     * The menu's search view gets the same listener as the layout's, so both filter the same
     * lists.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.query, menu);
        MenuItem item = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setQueryHint("搜索关键字");
        searchView.setOnQueryTextListener(onQueryTextListener);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only the positive button deletes; the negative button has no listener and just closes the
     * dialog.
     */
    private void showDelTip() {
        new AlertDialog.Builder(context).setTitle("提示")
                .setIcon(R.drawable.ic_alert)
                .setMessage("删除后不可恢复, 若草稿有使用此模版,则禁止删除, 请谨慎操作!")
                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteTemplate();
                    }
                })
                .setNegativeButton("取消", null)
                .create().show();
    }

    private void deleteTemplate() {
        // A template without an id is never sent to the server.
        if (smsTemplate.getId() == null) {
            return;
        }
        ydhService.deleteSmsTemplate(smsTemplate).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The success dialog can't be dismissed by back or outside touch, so the
                        // list reloads only when the user taps the confirm button.
                        new AlertDialog.Builder(context).setTitle("提示")
                                .setMessage("短信模版删除成功")
                                .setIcon(R.drawable.ic_success)
                                .setCancelable(false)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        loadData();
                                    }
                                }).show().setCanceledOnTouchOutside(false);
                    }
                });
    }


    /**
     * An empty keyword, as judged by isNotEmpoty, restores the selected tab's full list. Otherwise
     * the search stops if nothing has been loaded. It then keeps the selected tab's templates
     * whose name or content contains the keyword. The match is a case-sensitive substring test, so
     * "ABC" does not match "abc".
     */
    private void filter(String keywork) {
        if (!isNotEmpoty(keywork)) {
            if (binding.tabLayout.getSelectedTabPosition() == 0) {
                smsTemplateAdapter.setNewData(list1);
            } else {
                smsTemplateAdapter.setNewData(list2);
            }
            return;
        }
        if (smsTemplateList == null || smsTemplateList.size() == 0) {
            return;
        }
        List<SmsTemplate> list;
        // Any tab other than position 0 searches list2, mirroring showData's choice.
        if (binding.tabLayout.getSelectedTabPosition() == 0) {
            list = list1;
        } else {
            list = list2;
        }
        List<SmsTemplate> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SmsTemplate smsTemplate = list.get(i);
            if (smsTemplate.getName().contains(keywork) || smsTemplate.getContent().contains(keywork)) {
                data.add(smsTemplate);
            }
        }
        smsTemplateAdapter.setNewData(data);
    }


    private void loadData() {
        // The request body is a template carrying only userPhone, which comes from the base
        // activity.
        SmsTemplate smsTemplate = new SmsTemplate();
        smsTemplate.setUserPhone(userPhone);
        ydhService.getSmsTemplateList(smsTemplate).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<SmsTemplate>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<List<SmsTemplate>> responseInfo) {
                        // The response data may be null; showData turns that into an empty list.
                        smsTemplateList = responseInfo.getData();
                        showData();
                    }
                });
    }


    /**
     * Split buckets rebuilt by showData: list1 holds type 1, list2 holds type 2 and list3 holds
     * type 0. list3 is filled but not shown on either tab.
     */
    List<SmsTemplate> list1 = new ArrayList<>();
    List<SmsTemplate> list2 = new ArrayList<>();
    List<SmsTemplate> list3 = new ArrayList<>();

    private void showData() {
        if (smsTemplateList == null) {
            smsTemplateList = new ArrayList<>();
        }
        // The buckets are cleared on every call, so repeated loads never duplicate entries.
        list1.clear();
        list2.clear();
        list3.clear();
        // Example: types [1, 2, 1, 0, 3] give list1 two items, list2 one and list3 one, while type
        // 3 is dropped. The badges then show 2 and 1.
        for (int i = 0; i < smsTemplateList.size(); i++) {
            SmsTemplate smsTemplate = smsTemplateList.get(i);
            if (smsTemplate.getTemplateType() == 2) { //菜鸟模版
                list2.add(smsTemplate);
            } else if (smsTemplate.getTemplateType() == 1) { //常规模版
                list1.add(smsTemplate);
            } else if (smsTemplate.getTemplateType() == 0) {
                list3.add(smsTemplate);
            }
        }
        // Any tab other than position 0 shows list2.
        if (binding.tabLayout.getSelectedTabPosition() == 0) {
            smsTemplateAdapter.setNewData(list1);
        } else {
            smsTemplateAdapter.setNewData(list2);
        }

        // Each badge is reset before its new count is set; counts come from the full buckets, not
        // the filtered view.
        badgeTab1.reset();
        badgeTab1.setBadgeNumber(list1.size());
        badgeTab2.reset();
        badgeTab2.setBadgeNumber(list2.size());
    }

    /**
     * Unregisters the receiver added in onCreate so no reloads run after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播
        unregisterReceiver(registerReceiver);
    }
}
