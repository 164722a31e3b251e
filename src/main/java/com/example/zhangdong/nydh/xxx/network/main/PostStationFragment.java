/*
 * Drives a home dashboard screen: it binds counters, a scrolling notice, a four-column shortcut
 * grid and a pop-up ad pager, then waits for outside code to push data in through its public
 * setters. Those setters write straight into views bound in onViewCreated, so they only work after
 * that point. Taps on the counter panels all go through one shared listener, which opens an
 * activity and passes a status or tab index. onResume reloads the login user and the count of
 * records not yet uploaded, while onPause and onHiddenChanged start and stop the notice's
 * scrolling.
 */
package com.example.zhangdong.nydh.xxx.network.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.ad.AdManager;
import com.ad.transform.ZoomOutPageTransformer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalong.marqueeview.MarqueeView;
import com.example.zhangdong.nydh.xxx.network.activity.ChatListActivity;
import com.example.zhangdong.nydh.xxx.network.activity.CustomerManagementActivity;
import com.example.zhangdong.nydh.xxx.network.activity.ExpressStationOpeningActivity;
import com.example.zhangdong.nydh.xxx.network.activity.FaceManagerActivity;
import com.example.zhangdong.nydh.xxx.network.activity.InterceptBillcodeActivity;
import com.example.zhangdong.nydh.xxx.network.activity.LogisticsPushRecordActivity;
import com.example.zhangdong.nydh.xxx.network.activity.NotificationRecordActivity;
import com.example.zhangdong.nydh.xxx.network.activity.PackageManagerActivity;
import com.example.zhangdong.nydh.xxx.network.activity.PropagandaActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SendBackScanActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SmsDraftsActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SmsSubmitActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SmsSubmitRecordActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SmsTemplateActivity;
import com.example.zhangdong.nydh.xxx.network.activity.StatisticalTableActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SubAccountListActivity;
import com.example.zhangdong.nydh.xxx.network.activity.UrgeActivity;
import com.example.zhangdong.nydh.xxx.network.activity.VideoLearningActivity;
import com.example.zhangdong.nydh.xxx.network.activity.WebViewActivity;
import com.example.zhangdong.nydh.xxx.network.activity.WeixinAuthActivity;
import com.example.zhangdong.nydh.xxx.network.adapter.MainMenuAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseFragment;
import com.example.zhangdong.nydh.xxx.network.bean.AppRollingAd;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsStatistics;
import com.example.zhangdong.nydh.xxx.network.bean.MainMenu;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSendStatistics;
import com.example.zhangdong.nydh.xxx.network.bean.StockInStatistics;
import com.example.zhangdong.nydh.xxx.network.bean.SysUser;
import com.example.zhangdong.nydh.xxx.network.bean.UserAuthority;
import com.example.zhangdong.nydh.xxx.network.bluetooth.PrintBarCodeActivity;
import com.example.zhangdong.nydh.xxx.network.room.MyDatabase;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.ScanActivity;
import com.google.zxing.client.android.ScanQueryActivity;
import com.google.zxing.client.android.SignTakeActivity;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class PostStationFragment extends BaseFragment {
    /**
     * Scrolling notice. It is started in onResume and onHiddenChanged, and stopped in onPause.
     */
    private MarqueeView runarun;
    private LinearLayout rukuLayout,smsLayout,chukuLayout,inLayout,outLayout,stockLayout;
    private LinearLayout totalLayout,sentLayout,receivedLayout,sendFailLayout,parseFailLayout,replyLayout;
    private LinearLayout runarunLyout;
    private TextView stockIn,stockOut,stock,total,sent,received,sendFail,parseFail,reply;
    private TextView pushIn,pushOut,failPush;
    private LinearLayout inPushLayout,outPushLayout,failPushLayout;
    private RecyclerView recyclerView;
    /**
     * Ads shown by AdAdapter. AdAdapter reads this list each time it builds a page, so setAdImage
     * assigns it before the pager is created.
     */
    private List<AppRollingAd> advList;
    private MainMenuAdapter menuAdapter;
    /**
     * Badge on the stock-in icon. It shows how many local image-parse records are not uploaded and
     * is refreshed on every onResume.
     */
    private QBadgeView notUploadBadge;
    /**
     * Refreshed in onResume and read by the stock-in click handler. It is null before the first
     * resume, and that case falls into the handler's catch branch.
     */
    protected SysUser loginUser;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here, before onViewCreated runs its findViewById lookups against it.
        setContentView(R.layout.fragment_post_station);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        runarun = findViewById(R.id.runarun);
        // The notice starts blank and stays that way until setNotice supplies text and reveals its
        // row.
        runarun.setText("");
        recyclerView = findViewById(R.id.recyclerView);

        rukuLayout = findViewById(R.id.rukuLayout);
        rukuLayout.setOnClickListener(onClickListener);
        smsLayout = findViewById(R.id.smsLayout);
        smsLayout.setOnClickListener(onClickListener);
        chukuLayout = findViewById(R.id.chukuLayout);
        chukuLayout.setOnClickListener(onClickListener);

        stockIn = findViewById(R.id.stockIn);
        stockOut = findViewById(R.id.stockOut);
        stock = findViewById(R.id.stock);

        total = findViewById(R.id.total);
        sent = findViewById(R.id.sent);
        received = findViewById(R.id.received);
        sendFail = findViewById(R.id.sendFail);
        parseFail = findViewById(R.id.parseFail);
        reply = findViewById(R.id.reply);

        inPushLayout = findViewById(R.id.inPushLayout);
        inPushLayout.setOnClickListener(onClickListener);
        outPushLayout = findViewById(R.id.outPushLayout);
        outPushLayout.setOnClickListener(onClickListener);
        failPushLayout = findViewById(R.id.failPushLayout);
        failPushLayout.setOnClickListener(onClickListener);

        pushIn = findViewById(R.id.pushIn);
        pushOut = findViewById(R.id.pushOut);
        failPush = findViewById(R.id.failPush);

        runarunLyout = findViewById(R.id.runarunLyout);
        totalLayout = findViewById(R.id.totalLayout);
        totalLayout.setOnClickListener(onClickListener);
        sentLayout = findViewById(R.id.sentLayout);
        sentLayout.setOnClickListener(onClickListener);
        receivedLayout = findViewById(R.id.receivedLayout);
        receivedLayout.setOnClickListener(onClickListener);
        sendFailLayout = findViewById(R.id.sendFailLayout);
        sendFailLayout.setOnClickListener(onClickListener);
        parseFailLayout = findViewById(R.id.parseFailLayout);
        parseFailLayout.setOnClickListener(onClickListener);
        replyLayout = findViewById(R.id.replyLayout);
        replyLayout.setOnClickListener(onClickListener);

        inLayout = findViewById(R.id.inLayout);
        inLayout.setOnClickListener(onClickListener);

        outLayout = findViewById(R.id.outLayout);
        outLayout.setOnClickListener(onClickListener);

        stockLayout = findViewById(R.id.stockLayout);
        stockLayout.setOnClickListener(onClickListener);

        notUploadBadge = new QBadgeView(context);
        // The badge is attached to the stock-in icon view rather than to the clickable stock-in
        // layout.
        notUploadBadge.bindTarget(findViewById(R.id.rukuIcon));

        // Must run after recyclerView is bound, because initMenu installs the adapter on it.
        initMenu();
    }

    /**
     * 初始化菜单
     */
    private void initMenu() {
        // List order is grid order: with 4 columns the 17 fixed entries fill four full rows plus
        // one cell. Each entry stores an activity class name that the item click listener
        // launches.
        List<MainMenu> data=new ArrayList<>();
        MainMenu menu1=new MainMenu("翻箱查询",R.drawable.ic_menu_help_query, ScanQueryActivity.class.getName());
        data.add(menu1);
        MainMenu menu2=new MainMenu("通知记录",R.drawable.ic_menu_tzjl, NotificationRecordActivity.class.getName());
        data.add(menu2);
        MainMenu menu3=new MainMenu("包裹管理",R.drawable.ic_menu_bggl,  PackageManagerActivity.class.getName());
        data.add(menu3);
        MainMenu menu4=new MainMenu("催件",R.drawable.ic_menu_urge, UrgeActivity.class.getName());
        data.add(menu4);
        MainMenu menu5=new MainMenu("退件管理",R.drawable.ic_menu_tjgl, SendBackScanActivity.class.getName());
        data.add(menu5);
        MainMenu menu6=new MainMenu("打印取货码",R.drawable.ic_menu_dyqhm, PrintBarCodeActivity.class.getName());
        data.add(menu6);
        MainMenu menu7=new MainMenu("统计表",R.drawable.ic_menu_tjb, StatisticalTableActivity.class.getName());
        data.add(menu7);
        MainMenu menu8=new MainMenu("模版管理",R.drawable.ic_menu_mbgl,  SmsTemplateActivity.class.getName());
        data.add(menu8);
        MainMenu menu9=new MainMenu("客户管理",R.drawable.ic_menu_khgl,  CustomerManagementActivity.class.getName());
        data.add(menu9);
        MainMenu menu10=new MainMenu("单号拦截",R.drawable.ic_menu_code_intercept,  InterceptBillcodeActivity.class.getName());
        data.add(menu10);
        MainMenu menu11=new MainMenu("草稿箱",R.drawable.ic_menu_cgx,  SmsDraftsActivity.class.getName());
        data.add(menu11);
        MainMenu menu12=new MainMenu("短信重发",R.drawable.ic_menu_sms_cf,  SmsSubmitRecordActivity.class.getName());
        data.add(menu12);
        MainMenu menu13=new MainMenu("咨询消息",R.drawable.ic_menu_wx_message,  ChatListActivity.class.getName());
        data.add(menu13);
        MainMenu menu14=new MainMenu("微信授权",R.drawable.launcher_icon, WeixinAuthActivity.class.getName());
        data.add(menu14);

        MainMenu menu15=new MainMenu("门店宣传",R.drawable.ic_menu_propaganda,  PropagandaActivity.class.getName());
        data.add(menu15);


        MainMenu menu16=new MainMenu("子帐号",R.drawable.ic_menu_sub_account,  SubAccountListActivity.class.getName());
        data.add(menu16);

        MainMenu menu17=new MainMenu("代收管理",R.drawable.ic_menu_dsgl,  ExpressStationOpeningActivity.class.getName());
        data.add(menu17);

        try {
            // getLoginUser() or its authority may be missing. A null authority skips the entry,
            // and a thrown exception is swallowed, so the member entry is simply left out.
            UserAuthority userAuthority = DataSaveUtil.getInstance().getLoginUser().getUserAuthority();
            // The member-management entry is added only when createFace equals 1, so it always
            // sits last, at index 17.
            if (userAuthority != null && userAuthority.getCreateFace() == 1) {
                MainMenu menu18=new MainMenu("会员管理",R.drawable.ic_menu_khgl,  FaceManagerActivity.class.getName());
                data.add(menu18);
            }
        }catch (Exception e){

        }
        menuAdapter = new MainMenuAdapter(data);
        menuAdapter.setOnItemClickListener(itemClickListener);
        // Four columns per row, matching the icon-grid layout.
        recyclerView.setLayoutManager(new GridLayoutManager(context,4));
        recyclerView.setAdapter(menuAdapter);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The first three panels are matched by view id and the rest by reference to the bound
            // fields. Every field must therefore be assigned before any click arrives.
            if (v.getId()== R.id.rukuLayout){
                try {
                    // A learningScan value of 0 sends the user to the video tutorial, and any
                    // other value opens the scanner. If loginUser or its authority is null, the
                    // exception path also opens the scanner.
                    if (loginUser.getUserAuthority().getLearningScan() == 0) {
                        Intent intent = new Intent(context, VideoLearningActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ScanActivity.class);
                        startActivity(intent);
                    }
                }catch (Exception e){
                    Intent intent = new Intent(context, ScanActivity.class);
                    startActivity(intent);
                }
            }else if (v.getId()== R.id.smsLayout){
                Intent intent = new Intent(context, SmsSubmitActivity.class);
                startActivity(intent);
            }else if (v.getId()== R.id.chukuLayout){
                Intent intent = new Intent(context, SignTakeActivity.class);
                startActivity(intent);
            }else if (v==totalLayout){
                Intent intent = new Intent(context, NotificationRecordActivity.class);
                // The status values passed here are 0 for total, 2 for sent, 3 for received, 5 for
                // send-failed, 6 for parse-failed and 4 for replies. They are the values
                // NotificationRecordActivity receives, and they are a different numbering from the
                // smsStatus cases summed in setNotificationStatistics.
                intent.putExtra("status",0);
                startActivity(intent);
            }else if (v==sentLayout){
                Intent intent = new Intent(context, NotificationRecordActivity.class);
                intent.putExtra("status",2);
                startActivity(intent);
            }else if (v==receivedLayout){
                Intent intent = new Intent(context, NotificationRecordActivity.class);
                intent.putExtra("status",3);
                startActivity(intent);
            }else if (v==sendFailLayout){
                Intent intent = new Intent(context, NotificationRecordActivity.class);
                intent.putExtra("status",5);
                startActivity(intent);
            }else if (v==parseFailLayout){
                Intent intent = new Intent(context, NotificationRecordActivity.class);
                intent.putExtra("status",6);
                startActivity(intent);
            }else if (v==replyLayout){
                Intent intent = new Intent(context, NotificationRecordActivity.class);
                intent.putExtra("status",4);
                startActivity(intent);
            }else if (v==inLayout){
                // No tabIndex is passed for the stock-in panel, so PackageManagerActivity uses its
                // own default tab. The out and stock panels pass 1 and 2.
                Intent intent = new Intent(context, PackageManagerActivity.class);
                startActivity(intent);
            }else if (v==outLayout){
                Intent intent = new Intent(context, PackageManagerActivity.class);
                intent.putExtra("tabIndex",1);
                startActivity(intent);
            }else if (v==stockLayout){
                Intent intent = new Intent(context, PackageManagerActivity.class);
                intent.putExtra("tabIndex",2);
                startActivity(intent);
            }else if (v==inPushLayout){
                Intent intent = new Intent(context, LogisticsPushRecordActivity.class);
                // The push record panels map in, out and failed to tabs 0, 1 and 2.
                intent.putExtra("tabIndex",0);
                startActivity(intent);
            }else if (v==outPushLayout){
                Intent intent = new Intent(context, LogisticsPushRecordActivity.class);
                intent.putExtra("tabIndex",1);
                startActivity(intent);
            }else if (v==failPushLayout){
                Intent intent = new Intent(context, LogisticsPushRecordActivity.class);
                intent.putExtra("tabIndex",2);
                startActivity(intent);
            }
        }
    };

    private BaseQuickAdapter.OnItemClickListener itemClickListener=new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The entry is looked up by adapter position, so positions follow the order built in
            // initMenu.
            MainMenu mainMenu = menuAdapter.getItem(position);
            // Entries without a class name are ignored, so a tap on them does nothing.
            if (mainMenu.getClassName() != null) {
                Intent intent = new Intent();
                // Launching by class-name string lets every menu entry share this one listener. A
                // wrong or renamed class name would only fail when tapped.
                intent.setClassName(context, mainMenu.getClassName());
                startActivity(intent);
            }
        }
    };

    //查找项的索引
    private int findItemId(String className) {
        // Does a linear search and returns the first index whose class name equals the argument,
        // or -1 if none matches. For example, ChatListActivity is the 13th entry added, so it
        // yields 12. Any exception, such as a null adapter before onViewCreated or a null
        // argument, also yields -1.
        int itemId = -1;
        try {
            for (int i = 0; i < menuAdapter.getItemCount(); i++) {
                if (className.equals(menuAdapter.getItem(i).getClassName())) {
                    itemId = i;
                    break;
                }
            }
        } catch (Exception e) {
            return itemId;
        }
        return itemId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stopScroll in onPause, so the notice only animates while the fragment is
        // resumed.
        runarun.startScroll();
        // The not-uploaded count is read synchronously for the inherited userPhone, and the badge
        // is updated on every resume.
        int count = MyDatabase.getAppDatabase(context).imageParseDao().queryNotUpload(userPhone);
        notUploadBadge.setBadgeNumber(count);

        // Reloaded on each resume so that authority changes made elsewhere affect the next
        // stock-in tap.
        loginUser=DataSaveUtil.getInstance().getLoginUser();
    }
    private boolean isRandom=false;
    public void setNotice(String content){
        // runarun is null until onViewCreated, so calls made earlier are dropped rather than shown
        // later.
        if (runarun!=null){
            runarun.setText(content);
            runarunLyout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the list and then builds a new AdManager around an AdAdapter on every call, so each
     * call shows a fresh dialog. The dialog can be closed, covers the screen and uses a zoom-out
     * page transition.
     */
    public void setAdImage(List<AppRollingAd> list){
        this.advList = list;
        AdManager adManager = new AdManager(getActivity(), new AdAdapter());
        adManager.setOverScreen(true);
        adManager.setDialogCloseable(true);
        adManager.setSpeed(3.0);
        adManager.setPageTransformer(new ZoomOutPageTransformer());
        adManager.showAdDialog(-11);
        // Logs the whole list under the "ad" tag after the dialog has been requested.
        Log.i("ad",list.toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        runarun.stopScroll();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (runarun != null) {
            runarun.setVisibility(hidden ? View.GONE : View.VISIBLE);
            if (!hidden) {
                runarun.stopScroll();
                runarun.startScroll();
            }
        }
    }

    /**
     * Each entry's packageStatus picks one label: 1 is today's stock-out, 0 is current stock and 3
     * is today's stock-in. Any other status is ignored. A status missing from the list leaves that
     * label's old text, and a repeated status keeps the last count seen.
     */
    public void setStockInStatistics(List<StockInStatistics> statistics){
        for (StockInStatistics obj:statistics){
            if (obj.getPackageStatus()==1){
                stockOut.setText("今日出库 " + obj.getCount());
            }else if (obj.getPackageStatus()==0){
                stock.setText("库存 "+obj.getCount());
            }else if (obj.getPackageStatus()==3){
                stockIn.setText("今日入库 " + obj.getCount());
            }
        }
    }

    public void setNotificationStatistics(List<SmsSendStatistics> statistics){
        // All six counters start at zero, so an empty list shows 0 everywhere.
        int totalNumber=0,sentNumber=0,receivedNumber=0,failSendNumber=0,failParseNumber=0,replyNumber=0;
        for (SmsSendStatistics obj:statistics){
            // total adds every entry, including statuses not handled by the switch. It can
            // therefore exceed the sum of the other five: for (2,10), (5,3), (7,1) and (9,4),
            // total is 18, sent is 13, send-failed is 1 and the rest are 0.
            totalNumber += obj.getCount();
            // The Long status is narrowed to int for the switch. Statuses 2, 4 and 5 all count as
            // sent.
            switch ((int)obj.getSmsStatus().longValue()){
                case 2:
                case 4:
                case 5:
                    sentNumber += obj.getCount();
                    break;
                case 3:
                    failParseNumber += obj.getCount();
                    break;
                case 6:
                    receivedNumber += obj.getCount();
                    break;
                case 7:
                    failSendNumber += obj.getCount();
                    break;
                case 8:
                    replyNumber += obj.getCount();
                    break;
            }
        }
        // Unlike the stock and push setters, this one always rewrites all six views, even for an
        // empty list.
        total.setText(String.valueOf(totalNumber));
        sent.setText(String.valueOf(sentNumber));
        received.setText(String.valueOf(receivedNumber));
        sendFail.setText(String.valueOf(failSendNumber));
        parseFail.setText(String.valueOf(failParseNumber));
        reply.setText(String.valueOf(replyNumber));
    }

    public void setLogisticsStatistics(List<LogisticsStatistics> statistics){
        // Type 0 is in-push, 1 is out-push and 2 is failed. Other types are ignored, and a missing
        // type keeps its previous text.
        for (LogisticsStatistics obj:statistics){
            if (obj.getType()==0){
                pushIn.setText("入库推送 " + obj.getCount());
            }else if (obj.getType()==1){
                pushOut.setText("出库推送 "+obj.getCount());
            }else if (obj.getType()==2){
                failPush.setText("失败 "+obj.getCount());
            }
        }
    }

    public void setNotReadCount(Integer nr){
        // A null count leaves the chat entry's current number untouched.
        if (nr==null){
            return;
        }
        try {
            // The chat entry is found by class name, so it keeps working if the menu order
            // changes. Failures, such as a menu that is not built yet, are swallowed.
            int itemId = findItemId(ChatListActivity.class.getName());
            if (itemId > -1) {
                MainMenu menu = menuAdapter.getItem(itemId);
                menu.setNumber(nr);
                // Only the changed cell is rebound, so the rest of the grid is not redrawn.
                menuAdapter.notifyItemChanged(itemId);
            }
        }catch (Exception e){

        }
    }

    public void setInterceptNumber(int number){
        // Needs initMenu to have built menuAdapter. This method has no guard or catch around it.
        List<MainMenu> data = menuAdapter.getData();
        for (int i=0;i<data.size();i++){
            MainMenu menu = data.get(i);
            // Matches by display label rather than class name, so the number lands on the entry
            // labelled 客户管理, which is CustomerManagementActivity. Changing that label in initMenu
            // stops the match.
            if ("客户管理".equals(menu.getMenuName())){
                menu.setNumber(number);
                menuAdapter.notifyItemChanged(i);
                break;
            }
        }
    }


    /**
     * Pages over advList. The page count is the list size at the moment the pager asks for it.
     */
    public class AdAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return advList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned as the page key.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The URL and item are read at the page's position. The click listener keeps itemData
            // so it can use it later.
            final String imageUrl = advList.get(position).getImageUrl();
            final AppRollingAd itemData=advList.get(position);
            // The page is inflated without a parent and then added to the container with
            // match-parent size on both axes.
            View view = getLayoutInflater().inflate(R.layout.ad_viewpager_item, null);
            final ProgressBar progress = view.findViewById(R.id.progress);
            final ImageView imageView = view.findViewById(R.id.imageview);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only ads with a target URL respond to taps. They open the web view with the
                    // ad content as its title.
                    if (itemData.getTargetUrl()!=null){
                        Intent intent=new Intent(context,WebViewActivity.class);
                        intent.putExtra("title",itemData.getContent());
                        intent.putExtra("url",itemData.getTargetUrl());
                        startActivity(intent);
                    }
                }
            });
            // The progress bar is hidden only when the image is ready. On a failed load it stays
            // visible.
            Glide.with(context).load(imageUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide carry on with its normal handling instead of
                    // marking the failure as consumed.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progress.setVisibility(View.GONE);
                    // Returning false lets Glide still place the drawable into imageView.
                    return false;
                }
            }).into(imageView);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the page view itself, so identity comparison is enough.
            return view == object;
        }
    }
}
