/*
 * Resolves Android layout resource ids and view tags to data-binding objects for the app's
 * layouts, and maps small property ids to property names. A static SparseIntArray turns each
 * R.layout id into a private number from 1 to 65. getDataBinder switches on that number, checks
 * that the view's tag is the exact string expected for that layout, and constructs the matching
 * binding class. getLayoutId works the other way, from a tag string to the R.layout id, through a
 * HashMap in a nested holder class, while convertBrIdToString reads names from a second holder's
 * SparseArray. All tables are filled in static initializers and only read afterwards, so the
 * mapper keeps no per-instance state.
 */
package com.google.zxing.client.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.client.android.databinding.ActivityBalanceBillBindingImpl;
import com.google.zxing.client.android.databinding.ActivityBatchEditCodeBindingImpl;
import com.google.zxing.client.android.databinding.ActivityChatDescBindingImpl;
import com.google.zxing.client.android.databinding.ActivityChatListBindingImpl;
import com.google.zxing.client.android.databinding.ActivityCitySelectBindingImpl;
import com.google.zxing.client.android.databinding.ActivityCustomerCreateBindingImpl;
import com.google.zxing.client.android.databinding.ActivityCustomerManagerBindingImpl;
import com.google.zxing.client.android.databinding.ActivityCustomerServiceBindingImpl;
import com.google.zxing.client.android.databinding.ActivityExpressStationInfoBindingImpl;
import com.google.zxing.client.android.databinding.ActivityFaceCreateBindingImpl;
import com.google.zxing.client.android.databinding.ActivityFaceManagerBindingImpl;
import com.google.zxing.client.android.databinding.ActivityFaceOutBindingImpl;
import com.google.zxing.client.android.databinding.ActivityFindPrivacyNumberBindingImpl;
import com.google.zxing.client.android.databinding.ActivityHelpQueryBindingImpl;
import com.google.zxing.client.android.databinding.ActivityImageParseDetailedBindingImpl;
import com.google.zxing.client.android.databinding.ActivityImageShowBindingImpl;
import com.google.zxing.client.android.databinding.ActivityImitateSmsSendBindingImpl;
import com.google.zxing.client.android.databinding.ActivityInterceptBillcodeBindingImpl;
import com.google.zxing.client.android.databinding.ActivityLogisticsPushDetailedBindingImpl;
import com.google.zxing.client.android.databinding.ActivityLogisticsPushRecordBindingImpl;
import com.google.zxing.client.android.databinding.ActivityMessagePushDescBindingImpl;
import com.google.zxing.client.android.databinding.ActivityNewLoginBindingImpl;
import com.google.zxing.client.android.databinding.ActivityNotificationDetailedBindingImpl;
import com.google.zxing.client.android.databinding.ActivityNotificationRecordBindingImpl;
import com.google.zxing.client.android.databinding.ActivityOpeningInfoBindingImpl;
import com.google.zxing.client.android.databinding.ActivityOpeningListBindingImpl;
import com.google.zxing.client.android.databinding.ActivityPackageManagerBindingImpl;
import com.google.zxing.client.android.databinding.ActivityPrintCodeBindingImpl;
import com.google.zxing.client.android.databinding.ActivityPropagandaBindingImpl;
import com.google.zxing.client.android.databinding.ActivityRechargeRecordBindingImpl;
import com.google.zxing.client.android.databinding.ActivityScanRecordsBindingImpl;
import com.google.zxing.client.android.databinding.ActivitySelectDevicesBindingImpl;
import com.google.zxing.client.android.databinding.ActivitySendbackBindingImpl;
import com.google.zxing.client.android.databinding.ActivitySmsDraftsBindingImpl;
import com.google.zxing.client.android.databinding.ActivitySmsSignBindingImpl;
import com.google.zxing.client.android.databinding.ActivitySmsSubmitBindingImpl;
import com.google.zxing.client.android.databinding.ActivitySmsSubmitRecordBindingImpl;
import com.google.zxing.client.android.databinding.ActivitySmsTemplateCainiaoBindingImpl;
import com.google.zxing.client.android.databinding.ActivitySmsTemplateCreateBindingImpl;
import com.google.zxing.client.android.databinding.ActivitySmsTemplateList3partyBindingImpl;
import com.google.zxing.client.android.databinding.ActivitySmsTemplateListBindingImpl;
import com.google.zxing.client.android.databinding.ActivityStartBindingImpl;
import com.google.zxing.client.android.databinding.ActivityStatisticalTableBindingImpl;
import com.google.zxing.client.android.databinding.ActivityStockInDetailedBindingImpl;
import com.google.zxing.client.android.databinding.ActivityStockOutDetailedBindingImpl;
import com.google.zxing.client.android.databinding.ActivityStockSendbackDetailedBindingImpl;
import com.google.zxing.client.android.databinding.ActivitySubAccountAddBindingImpl;
import com.google.zxing.client.android.databinding.ActivitySubAccountListBindingImpl;
import com.google.zxing.client.android.databinding.ActivitySubAccountUpdateBindingImpl;
import com.google.zxing.client.android.databinding.ActivityUrgeBindingImpl;
import com.google.zxing.client.android.databinding.ActivityUrgeSubmitBindingImpl;
import com.google.zxing.client.android.databinding.ActivityUserChangePwdBindingImpl;
import com.google.zxing.client.android.databinding.ActivityUserRegisterBindingImpl;
import com.google.zxing.client.android.databinding.ActivityUserResetPwdBindingImpl;
import com.google.zxing.client.android.databinding.ActivityVideoLearningBindingImpl;
import com.google.zxing.client.android.databinding.ActivityWebviewBindingImpl;
import com.google.zxing.client.android.databinding.ActivityWeixinAuthBindingImpl;
import com.google.zxing.client.android.databinding.DialogPackageQueryCriteriaBindingImpl;
import com.google.zxing.client.android.databinding.DialogQueryCriteriaBindingImpl;
import com.google.zxing.client.android.databinding.DialogSelectScanBindingImpl;
import com.google.zxing.client.android.databinding.DialogSupplementInBindingImpl;
import com.google.zxing.client.android.databinding.DialogTimingSendBindingImpl;
import com.google.zxing.client.android.databinding.FragmentCustomerInterceptRecordBindingImpl;
import com.google.zxing.client.android.databinding.FragmentCustomerListBindingImpl;
import com.google.zxing.client.android.databinding.FragmentRechargeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method overrides DataBinderMapper. The class holds no instance fields, only static
 * tables, so every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ constants number the 65 layouts from 1 upward with no gaps, in the same order as
   * the table puts and the switch cases below. They start at 1, not 0, because SparseIntArray.get
   * returns 0 for a key it does not hold, and getDataBinder treats 0 as meaning no such layout, so
   * a constant of 0 could never be reached. The values must stay distinct, since Java rejects two
   * case labels with the same constant.
   */
  private static final int LAYOUT_ACTIVITYBALANCEBILL = 1;

  private static final int LAYOUT_ACTIVITYBATCHEDITCODE = 2;

  private static final int LAYOUT_ACTIVITYCHATDESC = 3;

  private static final int LAYOUT_ACTIVITYCHATLIST = 4;

  private static final int LAYOUT_ACTIVITYCITYSELECT = 5;

  private static final int LAYOUT_ACTIVITYCUSTOMERCREATE = 6;

  private static final int LAYOUT_ACTIVITYCUSTOMERMANAGER = 7;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 8;

  private static final int LAYOUT_ACTIVITYEXPRESSSTATIONINFO = 9;

  private static final int LAYOUT_ACTIVITYFACECREATE = 10;

  private static final int LAYOUT_ACTIVITYFACEMANAGER = 11;

  private static final int LAYOUT_ACTIVITYFACEOUT = 12;

  private static final int LAYOUT_ACTIVITYFINDPRIVACYNUMBER = 13;

  private static final int LAYOUT_ACTIVITYHELPQUERY = 14;

  private static final int LAYOUT_ACTIVITYIMAGEPARSEDETAILED = 15;

  private static final int LAYOUT_ACTIVITYIMAGESHOW = 16;

  private static final int LAYOUT_ACTIVITYIMITATESMSSEND = 17;

  private static final int LAYOUT_ACTIVITYINTERCEPTBILLCODE = 18;

  private static final int LAYOUT_ACTIVITYLOGISTICSPUSHDETAILED = 19;

  private static final int LAYOUT_ACTIVITYLOGISTICSPUSHRECORD = 20;

  private static final int LAYOUT_ACTIVITYMESSAGEPUSHDESC = 21;

  private static final int LAYOUT_ACTIVITYNEWLOGIN = 22;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONDETAILED = 23;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONRECORD = 24;

  private static final int LAYOUT_ACTIVITYOPENINGINFO = 25;

  private static final int LAYOUT_ACTIVITYOPENINGLIST = 26;

  private static final int LAYOUT_ACTIVITYPACKAGEMANAGER = 27;

  private static final int LAYOUT_ACTIVITYPRINTCODE = 28;

  private static final int LAYOUT_ACTIVITYPROPAGANDA = 29;

  private static final int LAYOUT_ACTIVITYRECHARGERECORD = 30;

  private static final int LAYOUT_ACTIVITYSCANRECORDS = 31;

  private static final int LAYOUT_ACTIVITYSELECTDEVICES = 32;

  private static final int LAYOUT_ACTIVITYSENDBACK = 33;

  private static final int LAYOUT_ACTIVITYSMSDRAFTS = 34;

  private static final int LAYOUT_ACTIVITYSMSSIGN = 35;

  private static final int LAYOUT_ACTIVITYSMSSUBMIT = 36;

  private static final int LAYOUT_ACTIVITYSMSSUBMITRECORD = 37;

  private static final int LAYOUT_ACTIVITYSMSTEMPLATECAINIAO = 38;

  private static final int LAYOUT_ACTIVITYSMSTEMPLATECREATE = 39;

  /**
   * The plain list layout takes 40 and the list_3party layout takes 41. The numbers only keep the
   * order; the two layouts are told apart by their full tags, not by a shared prefix.
   */
  private static final int LAYOUT_ACTIVITYSMSTEMPLATELIST = 40;

  private static final int LAYOUT_ACTIVITYSMSTEMPLATELIST3PARTY = 41;

  private static final int LAYOUT_ACTIVITYSTART = 42;

  private static final int LAYOUT_ACTIVITYSTATISTICALTABLE = 43;

  private static final int LAYOUT_ACTIVITYSTOCKINDETAILED = 44;

  private static final int LAYOUT_ACTIVITYSTOCKOUTDETAILED = 45;

  private static final int LAYOUT_ACTIVITYSTOCKSENDBACKDETAILED = 46;

  private static final int LAYOUT_ACTIVITYSUBACCOUNTADD = 47;

  private static final int LAYOUT_ACTIVITYSUBACCOUNTLIST = 48;

  private static final int LAYOUT_ACTIVITYSUBACCOUNTUPDATE = 49;

  private static final int LAYOUT_ACTIVITYURGE = 50;

  private static final int LAYOUT_ACTIVITYURGESUBMIT = 51;

  private static final int LAYOUT_ACTIVITYUSERCHANGEPWD = 52;

  private static final int LAYOUT_ACTIVITYUSERREGISTER = 53;

  private static final int LAYOUT_ACTIVITYUSERRESETPWD = 54;

  private static final int LAYOUT_ACTIVITYVIDEOLEARNING = 55;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 56;

  private static final int LAYOUT_ACTIVITYWEIXINAUTH = 57;

  private static final int LAYOUT_DIALOGPACKAGEQUERYCRITERIA = 58;

  private static final int LAYOUT_DIALOGQUERYCRITERIA = 59;

  private static final int LAYOUT_DIALOGSELECTSCAN = 60;

  private static final int LAYOUT_DIALOGSUPPLEMENTIN = 61;

  private static final int LAYOUT_DIALOGTIMINGSEND = 62;

  private static final int LAYOUT_FRAGMENTCUSTOMERINTERCEPTRECORD = 63;

  private static final int LAYOUT_FRAGMENTCUSTOMERLIST = 64;

  /**
   * 65 is both the highest number and the count of layouts, and it is also the initial capacity
   * given to the lookup tables.
   */
  private static final int LAYOUT_FRAGMENTRECHARGE = 65;

  /**
   * Maps R.layout resource ids to the private numbers 1 to 65. SparseIntArray keeps its keys
   * sorted and finds them by binary search, so a lookup over 65 keys takes about seven
   * comparisons, and a missing key yields 0. The capacity only sizes the first allocation, so
   * adding a layout beyond it still works, at the cost of one regrow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Runs once when the class is initialized, before any method can read the table. Each put ties
    // one R.layout id to its constant. A layout left out here makes getDataBinder return null even
    // if it has a switch case, because the lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_bill, LAYOUT_ACTIVITYBALANCEBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_batch_edit_code, LAYOUT_ACTIVITYBATCHEDITCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_desc, LAYOUT_ACTIVITYCHATDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_list, LAYOUT_ACTIVITYCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_select, LAYOUT_ACTIVITYCITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_create, LAYOUT_ACTIVITYCUSTOMERCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_manager, LAYOUT_ACTIVITYCUSTOMERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_express_station_info, LAYOUT_ACTIVITYEXPRESSSTATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_create, LAYOUT_ACTIVITYFACECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_manager, LAYOUT_ACTIVITYFACEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_out, LAYOUT_ACTIVITYFACEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_privacy_number, LAYOUT_ACTIVITYFINDPRIVACYNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_query, LAYOUT_ACTIVITYHELPQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_parse_detailed, LAYOUT_ACTIVITYIMAGEPARSEDETAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_show, LAYOUT_ACTIVITYIMAGESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_imitate_sms_send, LAYOUT_ACTIVITYIMITATESMSSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intercept_billcode, LAYOUT_ACTIVITYINTERCEPTBILLCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics_push_detailed, LAYOUT_ACTIVITYLOGISTICSPUSHDETAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics_push_record, LAYOUT_ACTIVITYLOGISTICSPUSHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_push_desc, LAYOUT_ACTIVITYMESSAGEPUSHDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_login, LAYOUT_ACTIVITYNEWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_detailed, LAYOUT_ACTIVITYNOTIFICATIONDETAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_record, LAYOUT_ACTIVITYNOTIFICATIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opening_info, LAYOUT_ACTIVITYOPENINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opening_list, LAYOUT_ACTIVITYOPENINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_package_manager, LAYOUT_ACTIVITYPACKAGEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print_code, LAYOUT_ACTIVITYPRINTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_propaganda, LAYOUT_ACTIVITYPROPAGANDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_record, LAYOUT_ACTIVITYRECHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_records, LAYOUT_ACTIVITYSCANRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_devices, LAYOUT_ACTIVITYSELECTDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sendback, LAYOUT_ACTIVITYSENDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_drafts, LAYOUT_ACTIVITYSMSDRAFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_sign, LAYOUT_ACTIVITYSMSSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_submit, LAYOUT_ACTIVITYSMSSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_submit_record, LAYOUT_ACTIVITYSMSSUBMITRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_template_cainiao, LAYOUT_ACTIVITYSMSTEMPLATECAINIAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_template_create, LAYOUT_ACTIVITYSMSTEMPLATECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_template_list, LAYOUT_ACTIVITYSMSTEMPLATELIST);
    // This key is a different resource from the one above, so both puts survive. Putting the same
    // R.layout id twice would keep only the later value and make the earlier layout's number
    // unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_template_list_3party, LAYOUT_ACTIVITYSMSTEMPLATELIST3PARTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statistical_table, LAYOUT_ACTIVITYSTATISTICALTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock_in_detailed, LAYOUT_ACTIVITYSTOCKINDETAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock_out_detailed, LAYOUT_ACTIVITYSTOCKOUTDETAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock_sendback_detailed, LAYOUT_ACTIVITYSTOCKSENDBACKDETAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_account_add, LAYOUT_ACTIVITYSUBACCOUNTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_account_list, LAYOUT_ACTIVITYSUBACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_account_update, LAYOUT_ACTIVITYSUBACCOUNTUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_urge, LAYOUT_ACTIVITYURGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_urge_submit, LAYOUT_ACTIVITYURGESUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_change_pwd, LAYOUT_ACTIVITYUSERCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_register, LAYOUT_ACTIVITYUSERREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_reset_pwd, LAYOUT_ACTIVITYUSERRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_learning, LAYOUT_ACTIVITYVIDEOLEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weixin_auth, LAYOUT_ACTIVITYWEIXINAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_package_query_criteria, LAYOUT_DIALOGPACKAGEQUERYCRITERIA);
    // The query-criteria dialog and the package query-criteria dialog are separate resources with
    // their own numbers, 59 and 58, so a view from one is rejected in the other's case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_query_criteria, LAYOUT_DIALOGQUERYCRITERIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_scan, LAYOUT_DIALOGSELECTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_supplement_in, LAYOUT_DIALOGSUPPLEMENTIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_timing_send, LAYOUT_DIALOGTIMINGSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_intercept_record, LAYOUT_FRAGMENTCUSTOMERINTERCEPTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_list, LAYOUT_FRAGMENTCUSTOMERLIST);
    // Last entry: 65 puts in all, matching the 65 constants and the 65 switch cases.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge, LAYOUT_FRAGMENTRECHARGE);
  }

  /**
   * Builds the binding for one inflated root view. Example: R.layout.activity_chat_list maps to 4,
   * the switch enters the LAYOUT_ACTIVITYCHATLIST case, and if the tag is
   * "layout/activity_chat_list_0" it returns a new ActivityChatListBindingImpl built from the same
   * component and view. Unknown ids fall through to return null, while known ids require a
   * matching tag. Every case either constructs a new object or throws, so no call hands back a
   * binding made earlier.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id absent from the table, including 0 or a negative number, yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results are real entries. A result of 0 skips the whole block and reaches the
    // final return null without reading the view, so an unmapped layout never throws, even when
    // its view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and kept in a final local, so the comparison in the chosen case and
      // the error message both use the same value. The view must be non-null; a null view fails at
      // getTag before any check runs.
      final Object tag = view.getTag();
      // A missing tag is an error only for layouts this mapper knows. It throws an unchecked
      // RuntimeException rather than returning null, so the caller gets a failure and not a silent
      // missing binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases follow the same order as the constants. Each one compares the tag with one exact
      // string, then either constructs that layout's binding class or throws an
      // IllegalArgumentException that names the layout and repeats the received tag. No case falls
      // through to the next, because each block ends in a return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBALANCEBILL: {
          // equals is called on the literal, so a tag that is not a String, or a String that
          // differs in any character or in case, fails the test and leads to the throw below. The
          // literal must match the key that InnerLayoutIdLookup stores for the same layout.
          if ("layout/activity_balance_bill_0".equals(tag)) {
            // The component and view are passed through unchanged, so the binding receives the
            // same view whose tag was just checked.
            return new ActivityBalanceBillBindingImpl(component, view);
          }
          // Example: a view inflated from activity_chat_desc but passed with the id of
          // activity_balance_bill has the tag "layout/activity_chat_desc_0". That tag fails the
          // test above and produces the message "The tag for activity_balance_bill is invalid.
          // Received: layout/activity_chat_desc_0".
          throw new IllegalArgumentException("The tag for activity_balance_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATCHEDITCODE: {
          if ("layout/activity_batch_edit_code_0".equals(tag)) {
            // Path for layout number 2: R.layout.activity_batch_edit_code is looked up to 2, this
            // case is entered, and only the tag ending in batch_edit_code_0 returns
            // ActivityBatchEditCodeBindingImpl.
            return new ActivityBatchEditCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_batch_edit_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATDESC: {
          if ("layout/activity_chat_desc_0".equals(tag)) {
            return new ActivityChatDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATLIST: {
          if ("layout/activity_chat_list_0".equals(tag)) {
            return new ActivityChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYSELECT: {
          if ("layout/activity_city_select_0".equals(tag)) {
            return new ActivityCitySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERCREATE: {
          if ("layout/activity_customer_create_0".equals(tag)) {
            return new ActivityCustomerCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERMANAGER: {
          if ("layout/activity_customer_manager_0".equals(tag)) {
            return new ActivityCustomerManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
          if ("layout/activity_customer_service_0".equals(tag)) {
            return new ActivityCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPRESSSTATIONINFO: {
          if ("layout/activity_express_station_info_0".equals(tag)) {
            return new ActivityExpressStationInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_station_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACECREATE: {
          if ("layout/activity_face_create_0".equals(tag)) {
            return new ActivityFaceCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACEMANAGER: {
          if ("layout/activity_face_manager_0".equals(tag)) {
            return new ActivityFaceManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACEOUT: {
          // The three face layouts hold the consecutive numbers 10 to 12, but each case checks its
          // own full tag. A face_create view passed under the face_out id therefore throws here
          // instead of being bound.
          if ("layout/activity_face_out_0".equals(tag)) {
            return new ActivityFaceOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDPRIVACYNUMBER: {
          if ("layout/activity_find_privacy_number_0".equals(tag)) {
            return new ActivityFindPrivacyNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_privacy_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPQUERY: {
          if ("layout/activity_help_query_0".equals(tag)) {
            return new ActivityHelpQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_query is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPARSEDETAILED: {
          if ("layout/activity_image_parse_detailed_0".equals(tag)) {
            return new ActivityImageParseDetailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_parse_detailed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGESHOW: {
          if ("layout/activity_image_show_0".equals(tag)) {
            return new ActivityImageShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMITATESMSSEND: {
          if ("layout/activity_imitate_sms_send_0".equals(tag)) {
            return new ActivityImitateSmsSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_imitate_sms_send is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTERCEPTBILLCODE: {
          if ("layout/activity_intercept_billcode_0".equals(tag)) {
            return new ActivityInterceptBillcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intercept_billcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGISTICSPUSHDETAILED: {
          if ("layout/activity_logistics_push_detailed_0".equals(tag)) {
            return new ActivityLogisticsPushDetailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logistics_push_detailed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGISTICSPUSHRECORD: {
          if ("layout/activity_logistics_push_record_0".equals(tag)) {
            return new ActivityLogisticsPushRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logistics_push_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEPUSHDESC: {
          if ("layout/activity_message_push_desc_0".equals(tag)) {
            return new ActivityMessagePushDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_push_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWLOGIN: {
          if ("layout/activity_new_login_0".equals(tag)) {
            return new ActivityNewLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONDETAILED: {
          if ("layout/activity_notification_detailed_0".equals(tag)) {
            return new ActivityNotificationDetailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_detailed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONRECORD: {
          if ("layout/activity_notification_record_0".equals(tag)) {
            return new ActivityNotificationRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENINGINFO: {
          // activity_opening_info and activity_opening_list share a prefix, but the test is
          // whole-string equality, so the list layout's tag is rejected here and accepted only in
          // the next case.
          if ("layout/activity_opening_info_0".equals(tag)) {
            return new ActivityOpeningInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_opening_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENINGLIST: {
          if ("layout/activity_opening_list_0".equals(tag)) {
            return new ActivityOpeningListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_opening_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPACKAGEMANAGER: {
          if ("layout/activity_package_manager_0".equals(tag)) {
            return new ActivityPackageManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_package_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRINTCODE: {
          if ("layout/activity_print_code_0".equals(tag)) {
            return new ActivityPrintCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_print_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROPAGANDA: {
          if ("layout/activity_propaganda_0".equals(tag)) {
            return new ActivityPropagandaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_propaganda is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGERECORD: {
          if ("layout/activity_recharge_record_0".equals(tag)) {
            return new ActivityRechargeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANRECORDS: {
          if ("layout/activity_scan_records_0".equals(tag)) {
            return new ActivityScanRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTDEVICES: {
          if ("layout/activity_select_devices_0".equals(tag)) {
            return new ActivitySelectDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_devices is invalid. Received: " + tag);
        }
        // activity_sendback is matched by its own exact tag. The longer tag of
        // activity_stock_sendback_detailed contains the same word but cannot satisfy this case.
        case  LAYOUT_ACTIVITYSENDBACK: {
          if ("layout/activity_sendback_0".equals(tag)) {
            return new ActivitySendbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sendback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSDRAFTS: {
          if ("layout/activity_sms_drafts_0".equals(tag)) {
            return new ActivitySmsDraftsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_drafts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSSIGN: {
          if ("layout/activity_sms_sign_0".equals(tag)) {
            return new ActivitySmsSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSSUBMIT: {
          if ("layout/activity_sms_submit_0".equals(tag)) {
            return new ActivitySmsSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSSUBMITRECORD: {
          // The tag "layout/activity_sms_submit_record_0" does not equal the shorter submit
          // literal in the case above, so the record layout reaches only this case, number 37.
          if ("layout/activity_sms_submit_record_0".equals(tag)) {
            return new ActivitySmsSubmitRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_submit_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSTEMPLATECAINIAO: {
          if ("layout/activity_sms_template_cainiao_0".equals(tag)) {
            return new ActivitySmsTemplateCainiaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_template_cainiao is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSTEMPLATECREATE: {
          if ("layout/activity_sms_template_create_0".equals(tag)) {
            return new ActivitySmsTemplateCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_template_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSTEMPLATELIST: {
          if ("layout/activity_sms_template_list_0".equals(tag)) {
            return new ActivitySmsTemplateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_template_list is invalid. Received: " + tag);
        }
        // Only the full string with the _3party part matches here. The tag of the plain list
        // layout is rejected in this case and accepted only in the case above.
        case  LAYOUT_ACTIVITYSMSTEMPLATELIST3PARTY: {
          if ("layout/activity_sms_template_list_3party_0".equals(tag)) {
            return new ActivitySmsTemplateList3partyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_template_list_3party is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATISTICALTABLE: {
          if ("layout/activity_statistical_table_0".equals(tag)) {
            return new ActivityStatisticalTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_statistical_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOCKINDETAILED: {
          if ("layout/activity_stock_in_detailed_0".equals(tag)) {
            return new ActivityStockInDetailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stock_in_detailed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOCKOUTDETAILED: {
          if ("layout/activity_stock_out_detailed_0".equals(tag)) {
            return new ActivityStockOutDetailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stock_out_detailed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOCKSENDBACKDETAILED: {
          if ("layout/activity_stock_sendback_detailed_0".equals(tag)) {
            return new ActivityStockSendbackDetailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stock_sendback_detailed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBACCOUNTADD: {
          if ("layout/activity_sub_account_add_0".equals(tag)) {
            return new ActivitySubAccountAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_account_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBACCOUNTLIST: {
          // The three sub-account layouts take 47 to 49 and are each bound only through their own
          // case. Passing the list view's tag under the add layout's id throws in case 47.
          if ("layout/activity_sub_account_list_0".equals(tag)) {
            return new ActivitySubAccountListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_account_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBACCOUNTUPDATE: {
          if ("layout/activity_sub_account_update_0".equals(tag)) {
            return new ActivitySubAccountUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_account_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYURGE: {
          if ("layout/activity_urge_0".equals(tag)) {
            return new ActivityUrgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_urge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYURGESUBMIT: {
          if ("layout/activity_urge_submit_0".equals(tag)) {
            return new ActivityUrgeSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_urge_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCHANGEPWD: {
          if ("layout/activity_user_change_pwd_0".equals(tag)) {
            return new ActivityUserChangePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERREGISTER: {
          if ("layout/activity_user_register_0".equals(tag)) {
            return new ActivityUserRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERRESETPWD: {
          if ("layout/activity_user_reset_pwd_0".equals(tag)) {
            return new ActivityUserResetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_reset_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOLEARNING: {
          if ("layout/activity_video_learning_0".equals(tag)) {
            return new ActivityVideoLearningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_learning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEIXINAUTH: {
          if ("layout/activity_weixin_auth_0".equals(tag)) {
            return new ActivityWeixinAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weixin_auth is invalid. Received: " + tag);
        }
        // The dialog and fragment layouts from here on follow the same rule as the activity
        // layouts. The switch does not group them by prefix, only by number.
        case  LAYOUT_DIALOGPACKAGEQUERYCRITERIA: {
          if ("layout/dialog_package_query_criteria_0".equals(tag)) {
            return new DialogPackageQueryCriteriaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_package_query_criteria is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUERYCRITERIA: {
          if ("layout/dialog_query_criteria_0".equals(tag)) {
            return new DialogQueryCriteriaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_query_criteria is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTSCAN: {
          // Example: R.layout.dialog_select_scan maps to 60, and this case returns
          // DialogSelectScanBindingImpl only for the tag "layout/dialog_select_scan_0".
          if ("layout/dialog_select_scan_0".equals(tag)) {
            return new DialogSelectScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUPPLEMENTIN: {
          if ("layout/dialog_supplement_in_0".equals(tag)) {
            return new DialogSupplementInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_supplement_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMINGSEND: {
          if ("layout/dialog_timing_send_0".equals(tag)) {
            return new DialogTimingSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_timing_send is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERINTERCEPTRECORD: {
          if ("layout/fragment_customer_intercept_record_0".equals(tag)) {
            return new FragmentCustomerInterceptRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_intercept_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERLIST: {
          if ("layout/fragment_customer_list_0".equals(tag)) {
            return new FragmentCustomerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_list is invalid. Received: " + tag);
        }
        // Last case, number 65. A new layout needs a constant, a table put, a case here and a tag
        // entry in InnerLayoutIdLookup, all spelled alike. Without the put it returns null;
        // without the case it passes the tag check and then returns null; without the tag entry
        // getLayoutId answers 0.
        case  LAYOUT_FRAGMENTRECHARGE: {
          if ("layout/fragment_recharge_0".equals(tag)) {
            return new FragmentRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in the table, and also when a positive number has no case
    // in the switch. The second cannot happen while every constant has a case.
    return null;
  }

  /**
   * Overload for a layout inflated as several sibling root views. It returns null at once for null
   * or empty input. For a known layout it checks only that the first view carries a tag, and
   * throws the same RuntimeException as the single-view method when it does not. After that it
   * returns null in every case, since there is no switch on the layout number here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the lookup so that views[0] below is never read from an empty array, which
    // would throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 for an unmapped id, which skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected. A null
      // element at index 0 fails at getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that gets past the checks, whether the layout is known or not.
    return null;
  }

  /**
   * Maps a view tag string back to its R.layout id, the reverse of the tag test in getDataBinder.
   * For example, "layout/activity_urge_0" returns R.layout.activity_urge. A null tag, or any
   * string not stored in InnerLayoutIdLookup, gives 0, so 0 stands for an unknown tag just as it
   * stands for an unknown layout in the local numbers.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so get(null) would simply miss. The early return makes the null
    // case explicit and avoids touching the holder class, which Java does not initialize until it
    // is first used below.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its static block and fills the map. Java class
    // initialization runs that block once and completes it before any thread can read sKeys.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, so a missing key yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This maps a small id number to its property name. Valid ids are 0 to 17. Any other id returns
   * null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys triggers InnerBrLookup's static block on the first call, so the 18 names are
    // filled only when a name is first asked for.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a list holding one other mapper: a new instance of the base adapters mapper from the
   * androidx data binding library. A new list and a new mapper are built on each call, so a caller
   * may keep or change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because its simple name is the same as this class's name, and importing it
    // would clash with this declaration.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the property-name table. As a separate static nested class, its table is
   * built on the first call to convertBrIdToString, not when the outer class is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Keys are 0 through 17 with no gaps, which gives 18 entries. The capacity is set to match,
     * but it only sizes the first allocation.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 is "_all". After it, the names follow in alphabetical order, from "chukuCondition" at
      // 1 to "viewClick" at 17. Each number must stay tied to the same name, because the id, not the
      // name, is what gets passed in.
      sKeys.put(0, "_all");
      sKeys.put(1, "chukuCondition");
      sKeys.put(2, "contacts");
      sKeys.put(3, "imageParse");
      sKeys.put(4, "info");
      sKeys.put(5, "logistics");
      sKeys.put(6, "message");
      sKeys.put(7, "myDevices");
      sKeys.put(8, "queryCriteria");
      sKeys.put(9, "smsSend");
      sKeys.put(10, "smsTemplate");
      sKeys.put(11, "stockIn");
      sKeys.put(12, "stockOut");
      sKeys.put(13, "stockSendback");
      sKeys.put(14, "store");
      sKeys.put(15, "subAccount");
      sKeys.put(16, "user");
      sKeys.put(17, "viewClick");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId. Like InnerBrLookup, it is initialized
   * only on first use, so the map is not built until a non-null tag is looked up.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, an initial capacity of 65 rounds up to a table
     * of 128 buckets with a resize threshold of 96, so the 65 entries below fit without rehashing.
     * Keys are tag strings; values are R.layout ids boxed as Integer.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Each key here must equal, character for character, the literal tested in the matching
      // getDataBinder case, since both describe the same layout. A mismatch would let getLayoutId
      // find a layout whose binding getDataBinder then rejects.
      sKeys.put("layout/activity_balance_bill_0", R.layout.activity_balance_bill);
      sKeys.put("layout/activity_batch_edit_code_0", R.layout.activity_batch_edit_code);
      sKeys.put("layout/activity_chat_desc_0", R.layout.activity_chat_desc);
      sKeys.put("layout/activity_chat_list_0", R.layout.activity_chat_list);
      sKeys.put("layout/activity_city_select_0", R.layout.activity_city_select);
      sKeys.put("layout/activity_customer_create_0", R.layout.activity_customer_create);
      sKeys.put("layout/activity_customer_manager_0", R.layout.activity_customer_manager);
      sKeys.put("layout/activity_customer_service_0", R.layout.activity_customer_service);
      sKeys.put("layout/activity_express_station_info_0", R.layout.activity_express_station_info);
      sKeys.put("layout/activity_face_create_0", R.layout.activity_face_create);
      sKeys.put("layout/activity_face_manager_0", R.layout.activity_face_manager);
      sKeys.put("layout/activity_face_out_0", R.layout.activity_face_out);
      sKeys.put("layout/activity_find_privacy_number_0", R.layout.activity_find_privacy_number);
      sKeys.put("layout/activity_help_query_0", R.layout.activity_help_query);
      sKeys.put("layout/activity_image_parse_detailed_0", R.layout.activity_image_parse_detailed);
      sKeys.put("layout/activity_image_show_0", R.layout.activity_image_show);
      sKeys.put("layout/activity_imitate_sms_send_0", R.layout.activity_imitate_sms_send);
      sKeys.put("layout/activity_intercept_billcode_0", R.layout.activity_intercept_billcode);
      sKeys.put("layout/activity_logistics_push_detailed_0", R.layout.activity_logistics_push_detailed);
      sKeys.put("layout/activity_logistics_push_record_0", R.layout.activity_logistics_push_record);
      sKeys.put("layout/activity_message_push_desc_0", R.layout.activity_message_push_desc);
      sKeys.put("layout/activity_new_login_0", R.layout.activity_new_login);
      sKeys.put("layout/activity_notification_detailed_0", R.layout.activity_notification_detailed);
      sKeys.put("layout/activity_notification_record_0", R.layout.activity_notification_record);
      sKeys.put("layout/activity_opening_info_0", R.layout.activity_opening_info);
      sKeys.put("layout/activity_opening_list_0", R.layout.activity_opening_list);
      sKeys.put("layout/activity_package_manager_0", R.layout.activity_package_manager);
      sKeys.put("layout/activity_print_code_0", R.layout.activity_print_code);
      sKeys.put("layout/activity_propaganda_0", R.layout.activity_propaganda);
      sKeys.put("layout/activity_recharge_record_0", R.layout.activity_recharge_record);
      sKeys.put("layout/activity_scan_records_0", R.layout.activity_scan_records);
      sKeys.put("layout/activity_select_devices_0", R.layout.activity_select_devices);
      sKeys.put("layout/activity_sendback_0", R.layout.activity_sendback);
      sKeys.put("layout/activity_sms_drafts_0", R.layout.activity_sms_drafts);
      sKeys.put("layout/activity_sms_sign_0", R.layout.activity_sms_sign);
      sKeys.put("layout/activity_sms_submit_0", R.layout.activity_sms_submit);
      sKeys.put("layout/activity_sms_submit_record_0", R.layout.activity_sms_submit_record);
      sKeys.put("layout/activity_sms_template_cainiao_0", R.layout.activity_sms_template_cainiao);
      sKeys.put("layout/activity_sms_template_create_0", R.layout.activity_sms_template_create);
      sKeys.put("layout/activity_sms_template_list_0", R.layout.activity_sms_template_list);
      // This is a distinct key from the plain list tag above, so each maps to its own layout. A
      // repeated key would keep only the later put in the map.
      sKeys.put("layout/activity_sms_template_list_3party_0", R.layout.activity_sms_template_list_3party);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_statistical_table_0", R.layout.activity_statistical_table);
      sKeys.put("layout/activity_stock_in_detailed_0", R.layout.activity_stock_in_detailed);
      sKeys.put("layout/activity_stock_out_detailed_0", R.layout.activity_stock_out_detailed);
      sKeys.put("layout/activity_stock_sendback_detailed_0", R.layout.activity_stock_sendback_detailed);
      sKeys.put("layout/activity_sub_account_add_0", R.layout.activity_sub_account_add);
      sKeys.put("layout/activity_sub_account_list_0", R.layout.activity_sub_account_list);
      sKeys.put("layout/activity_sub_account_update_0", R.layout.activity_sub_account_update);
      sKeys.put("layout/activity_urge_0", R.layout.activity_urge);
      sKeys.put("layout/activity_urge_submit_0", R.layout.activity_urge_submit);
      sKeys.put("layout/activity_user_change_pwd_0", R.layout.activity_user_change_pwd);
      sKeys.put("layout/activity_user_register_0", R.layout.activity_user_register);
      sKeys.put("layout/activity_user_reset_pwd_0", R.layout.activity_user_reset_pwd);
      sKeys.put("layout/activity_video_learning_0", R.layout.activity_video_learning);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_weixin_auth_0", R.layout.activity_weixin_auth);
      sKeys.put("layout/dialog_package_query_criteria_0", R.layout.dialog_package_query_criteria);
      sKeys.put("layout/dialog_query_criteria_0", R.layout.dialog_query_criteria);
      sKeys.put("layout/dialog_select_scan_0", R.layout.dialog_select_scan);
      sKeys.put("layout/dialog_supplement_in_0", R.layout.dialog_supplement_in);
      sKeys.put("layout/dialog_timing_send_0", R.layout.dialog_timing_send);
      sKeys.put("layout/fragment_customer_intercept_record_0", R.layout.fragment_customer_intercept_record);
      sKeys.put("layout/fragment_customer_list_0", R.layout.fragment_customer_list);
      // Last of 65 entries, the same count as the constants, the SparseIntArray entries and the
      // switch cases.
      sKeys.put("layout/fragment_recharge_0", R.layout.fragment_recharge);
    }
  }
}
