/*
 * Maps this package's data-binding layouts to their binding classes, and maps tags back to
 * layouts. INTERNAL_LAYOUT_ID_LOOKUP turns a layout resource id into an internal number from 1 to
 * 220. getDataBinder sends that number to one of five internalGetViewDataBinding methods, chosen
 * in blocks of fifty, and that method checks the root view's tag before building the binding.
 * getLayoutId goes the other way, from a tag string to the resource id, through the map in
 * InnerLayoutIdLookup. convertBrIdToString names the ten variable ids held in InnerBrLookup, and
 * collectDependencies returns new mapper objects from nine other packages. Static initialisers
 * fill every table, so callers need no setup call first.
 */
package com.welrolor.lianlian.np;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrolor.lianlian.np.databinding.ActivityAboutBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityAccountBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityAddFollowupBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityAdminTargetTaskBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityAiAssistantBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityApproveBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityApproveInfoBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityBatchSignLessonBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityBlacklistBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityBuyLessonCardBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityBuyPersonalLessonBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityCallRecordingBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityCallSettingBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityCallStatisticsBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityCallTask2BindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityCallTaskBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityCallTaskDetailsBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityCallTaskInfoBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityClueDetailBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityCommListBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityConfigBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityCreateCallTaskBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityCreateConnectTargetBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityCreateCustomerBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityCreateKpiTargetBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityCreateScheduleBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityCreateTalkTargetBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityCreateTaskBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityCustomerFollowupBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityCustomerInfoBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityCustomerStatisticsBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityDistributeCoachBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityEditClueBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityEditUserPhoneBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityFeedbackBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityFingerprintAuthBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityForgetPwdBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityGroupLessonInfoBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityHelpBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityLocalNoticeTabBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityLocalNotificationBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityLocalRecordBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityLoginBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityMainBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityMemberInfoBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityMessageNotificationBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityModifyPwdBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityMultiListBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityMyInfoBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityOpenFaceAuthBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityOpenNumberCheckBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityOperatingStatementBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityPersonalLessonInfoBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityPersonalLessonListBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityPersonalLessonListForRenewBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityPrivacyPolicyBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityRankingBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityRecordingManagerBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityRegisterBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityRegisterInfoBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityRegisterSuccessBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityRenewLessonCardBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityRenewPersonalLessonBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityResetPwdBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivitySelectCompanyLoginBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivitySelectGrouplessonBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivitySelectMemberBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivitySelectPoolBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivitySelectSmsTemplateBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivitySelectStoreBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivitySelectUserBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivitySelectUserConnectTargetBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivitySelectWechatLabelBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivitySendSmsBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivitySettingCallerBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivitySettingMemberCoachBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivitySignBillBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivitySplashBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivitySubscribeGroupLessonBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivitySubscribePersonalLessonBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivitySysPermissionBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityTaskDetailsBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityTest2BindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityTestBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityThirdPartServiceBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityUnSignLessonListBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityUploadRecordingBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityUserAgreementBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityUserConnectTargetBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityUserExpressBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityUserKpiTargetBindingImpl;
import com.welrolor.lianlian.np.databinding.ActivityUserTalkTargetBindingImpl;
import com.welrolor.lianlian.np.databinding.BAcquireCustomerBindingImpl;
import com.welrolor.lianlian.np.databinding.BActivityAddFollowupBindingImpl;
import com.welrolor.lianlian.np.databinding.BActivityCustomerAddBindingImpl;
import com.welrolor.lianlian.np.databinding.BActivityCustomerEditBindingImpl;
import com.welrolor.lianlian.np.databinding.BActivityCustomerInfoBindingImpl;
import com.welrolor.lianlian.np.databinding.BBatchCustomerBindingImpl;
import com.welrolor.lianlian.np.databinding.BDepCustomerBindingImpl;
import com.welrolor.lianlian.np.databinding.BFragmentCustomerBindingImpl;
import com.welrolor.lianlian.np.databinding.BFragmentCustomerListBindingImpl;
import com.welrolor.lianlian.np.databinding.BFragmentMemberInfoBindingImpl;
import com.welrolor.lianlian.np.databinding.BHomePageBindingImpl;
import com.welrolor.lianlian.np.databinding.BSelectStaffBindingImpl;
import com.welrolor.lianlian.np.databinding.ButtonCreateFollowupBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogAuthSimPhoneBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogBCustomerBaseInfoBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogBigImageBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogConfirmBatchSignBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogConfirmSim1NumberDialogBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogCustomerInfoBottomBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogCustomerSearchBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogCustomerSyncBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogEditTaskBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogInputBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogMemberSearchBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogModifySelectFieldBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogNoticeBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogOpenFingerprintHelpBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogPrivacyPolicyBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogRemoveKpiBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogScheduleRemindBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogSelectBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogSelectCallTaskModelBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogSelectImportFileTypeBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogSelectShowPhoneNumberBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogSelectUser2BindingImpl;
import com.welrolor.lianlian.np.databinding.DialogSelectUserBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogSendShortMessageBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogSingleMultiSelectBindingImpl;
import com.welrolor.lianlian.np.databinding.DialogUyouPermission2BindingImpl;
import com.welrolor.lianlian.np.databinding.DialogUyouPermissionBindingImpl;
import com.welrolor.lianlian.np.databinding.Fragment1TestBindingImpl;
import com.welrolor.lianlian.np.databinding.Fragment2TestBindingImpl;
import com.welrolor.lianlian.np.databinding.Fragment3TestBindingImpl;
import com.welrolor.lianlian.np.databinding.Fragment4TestBindingImpl;
import com.welrolor.lianlian.np.databinding.Fragment5TestBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentAdminConnectTargetBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentAdminHomePageBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentAdminPerformanceTargetBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentAdminScheduleBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentAdminTalkTargetBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentApproveListBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentBCustomerSubCallBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentBaseScheduleListBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentCallTask2BindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentCallTaskBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentClueBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentClueDetailBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentClueFollowupBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentCoachAndMembershipHomePageBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentCoachHomePageBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentCustomerBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentCustomerFollowupBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentCustomerInfoBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentCustomerListBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentCustomerPoolListBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentCustomerRecordBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentCustomerSubCallBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentCustomerSubSmsBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentCustomerSubWechatBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentDial2BindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentDialBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentEditMainBottomViewBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentGroupLessonMemberListBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentInterceptRecordBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentLocalDialRecordBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentLocalNoticeBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentMemberFollowupBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentMemberInfoBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentMemberLessonsBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentMemberListBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentMemberRecordHistoryBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentMemberShipHomePageBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentMemberSubWechatBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentMembershipScheduleBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentMessageNotificationBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentRankingBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentRecordBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentSettingBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentSubCallBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentSubSmsBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentSubscribeListBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentTaskBindingImpl;
import com.welrolor.lianlian.np.databinding.FragmentUnSignListBindingImpl;
import com.welrolor.lianlian.np.databinding.ItemCallTaskInfoBindingImpl;
import com.welrolor.lianlian.np.databinding.ItemEditMainBottomViewBindingImpl;
import com.welrolor.lianlian.np.databinding.ItemEditSelectFieldBindingImpl;
import com.welrolor.lianlian.np.databinding.ItemLoginRecordBindingImpl;
import com.welrolor.lianlian.np.databinding.ItemMessageBindingImpl;
import com.welrolor.lianlian.np.databinding.ItemMessageOverViewBindingImpl;
import com.welrolor.lianlian.np.databinding.ItemUploadRecordingBindingImpl;
import com.welrolor.lianlian.np.databinding.LayoutAdminHpTargetTaskBindingImpl;
import com.welrolor.lianlian.np.databinding.LayoutAdminHpUnSignBindingImpl;
import com.welrolor.lianlian.np.databinding.LayoutBuyLessonCardBindingImpl;
import com.welrolor.lianlian.np.databinding.LayoutBuyPersonalLessonBindingImpl;
import com.welrolor.lianlian.np.databinding.LayoutCalendarBackgroundBindingImpl;
import com.welrolor.lianlian.np.databinding.LayoutCheckUpdateBindingImpl;
import com.welrolor.lianlian.np.databinding.LayoutDialogCloseBindingImpl;
import com.welrolor.lianlian.np.databinding.LayoutFloatingCreateButtonBindingImpl;
import com.welrolor.lianlian.np.databinding.LayoutHomePageRankingTitleBindingImpl;
import com.welrolor.lianlian.np.databinding.LayoutHpBannerViewBindingImpl;
import com.welrolor.lianlian.np.databinding.LayoutHpTitlebarBindingImpl;
import com.welrolor.lianlian.np.databinding.LayoutHpTitlebarLeftBindingImpl;
import com.welrolor.lianlian.np.databinding.LayoutHpTitlebarRightBindingImpl;
import com.welrolor.lianlian.np.databinding.LayoutItemBPhoneBindingImpl;
import com.welrolor.lianlian.np.databinding.LayoutMemberListSwitchViewBindingImpl;
import com.welrolor.lianlian.np.databinding.LayoutMemberTitlebarLeftBindingImpl;
import com.welrolor.lianlian.np.databinding.LayoutMemberTitlebarRightBindingImpl;
import com.welrolor.lianlian.np.databinding.LayoutRenewLessonCardBindingImpl;
import com.welrolor.lianlian.np.databinding.LayoutRenewPersonalLessonBindingImpl;
import com.welrolor.lianlian.np.databinding.LayoutSeatExpiredBindingImpl;
import com.welrolor.lianlian.np.databinding.LayoutSelectPhoneDialogBindingImpl;
import com.welrolor.lianlian.np.databinding.LayoutTodoDetailsBindingImpl;
import com.welrolor.lianlian.np.databinding.TbCallType2BindingImpl;
import com.welrolor.lianlian.np.databinding.TbCallTypeBindingImpl;
import com.welrolor.lianlian.np.databinding.TbDialFragmentRightSettingBindingImpl;
import com.welrolor.lianlian.np.databinding.TbTaskDetailsRightSettingBindingImpl;
import com.welrolor.lianlian.np.databinding.TbUploadRecordLeftBindingImpl;
import com.welrolor.lianlian.np.databinding.TbUploadRecordRightBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the five lookup methods of DataBinderMapper. Every table is static and there are no
 * instance fields, so all instances give the same answers. The internal numbers 1 to 220 never
 * leave this class: callers pass and receive R.layout resource ids, and the numbers only choose a
 * switch method and a case. Resource ids are not a dense range that starts at 1, which is why they
 * are first translated before any switch runs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because getDataBinder reads 0 as the answer
   * SparseIntArray.get gives for an unknown key. A layout numbered 0 would look the same as a
   * missing one and would never be bound. Each constant's value also fixes which switch method
   * must hold its case. Here (1 - 1) / 50 = 0, so this constant's case lives in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYADDFOLLOWUP = 3;

  private static final int LAYOUT_ACTIVITYADMINTARGETTASK = 4;

  private static final int LAYOUT_ACTIVITYAIASSISTANT = 5;

  private static final int LAYOUT_ACTIVITYAPPROVE = 6;

  private static final int LAYOUT_ACTIVITYAPPROVEINFO = 7;

  private static final int LAYOUT_ACTIVITYBATCHSIGNLESSON = 8;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 9;

  private static final int LAYOUT_ACTIVITYBUYLESSONCARD = 10;

  private static final int LAYOUT_ACTIVITYBUYPERSONALLESSON = 11;

  private static final int LAYOUT_ACTIVITYCALLRECORDING = 12;

  private static final int LAYOUT_ACTIVITYCALLSETTING = 13;

  private static final int LAYOUT_ACTIVITYCALLSTATISTICS = 14;

  /**
   * Numbers follow the sorted order of the layout file names. So activity_call_task gets 15,
   * activity_call_task2 gets 16 and activity_call_task_details gets 17, because the digit 2 sorts
   * before the underscore. The switch code needs only three things: the values are unique, they
   * match the INTERNAL_LAYOUT_ID_LOOKUP entries, and each case sits in the method that (value - 1)
   * / 50 selects.
   */
  private static final int LAYOUT_ACTIVITYCALLTASK = 15;

  private static final int LAYOUT_ACTIVITYCALLTASK2 = 16;

  private static final int LAYOUT_ACTIVITYCALLTASKDETAILS = 17;

  private static final int LAYOUT_ACTIVITYCALLTASKINFO = 18;

  private static final int LAYOUT_ACTIVITYCLUEDETAIL = 19;

  private static final int LAYOUT_ACTIVITYCOMMLIST = 20;

  private static final int LAYOUT_ACTIVITYCONFIG = 21;

  private static final int LAYOUT_ACTIVITYCREATECALLTASK = 22;

  private static final int LAYOUT_ACTIVITYCREATECONNECTTARGET = 23;

  private static final int LAYOUT_ACTIVITYCREATECUSTOMER = 24;

  private static final int LAYOUT_ACTIVITYCREATEKPITARGET = 25;

  private static final int LAYOUT_ACTIVITYCREATESCHEDULE = 26;

  private static final int LAYOUT_ACTIVITYCREATETALKTARGET = 27;

  private static final int LAYOUT_ACTIVITYCREATETASK = 28;

  private static final int LAYOUT_ACTIVITYCUSTOMERFOLLOWUP = 29;

  private static final int LAYOUT_ACTIVITYCUSTOMERINFO = 30;

  private static final int LAYOUT_ACTIVITYCUSTOMERSTATISTICS = 31;

  private static final int LAYOUT_ACTIVITYDISTRIBUTECOACH = 32;

  private static final int LAYOUT_ACTIVITYEDITCLUE = 33;

  private static final int LAYOUT_ACTIVITYEDITUSERPHONE = 34;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 35;

  private static final int LAYOUT_ACTIVITYFINGERPRINTAUTH = 36;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 37;

  private static final int LAYOUT_ACTIVITYGROUPLESSONINFO = 38;

  private static final int LAYOUT_ACTIVITYHELP = 39;

  private static final int LAYOUT_ACTIVITYLOCALNOTICETAB = 40;

  private static final int LAYOUT_ACTIVITYLOCALNOTIFICATION = 41;

  private static final int LAYOUT_ACTIVITYLOCALRECORD = 42;

  private static final int LAYOUT_ACTIVITYLOGIN = 43;

  /**
   * Traced through getDataBinder: R.layout.activity_main maps to 44, and (44 - 1) / 50 is 0. So
   * internalGetViewDataBinding0 receives 44 and matches this constant. It builds
   * ActivityMainBindingImpl only if the root view's tag equals layout/activity_main_0 exactly.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 44;

  private static final int LAYOUT_ACTIVITYMEMBERINFO = 45;

  private static final int LAYOUT_ACTIVITYMESSAGENOTIFICATION = 46;

  private static final int LAYOUT_ACTIVITYMODIFYPWD = 47;

  private static final int LAYOUT_ACTIVITYMULTILIST = 48;

  private static final int LAYOUT_ACTIVITYMYINFO = 49;

  /**
   * Fifty is the last number in group 0: (50 - 1) / 50 = 0, while the next value gives (51 - 1) /
   * 50 = 1. If this constant became 51 without its case moving from internalGetViewDataBinding0 to
   * internalGetViewDataBinding1, lookups would reach a method with no case for it, and
   * getDataBinder would return null for activity_open_face_auth.
   */
  private static final int LAYOUT_ACTIVITYOPENFACEAUTH = 50;

  /**
   * First number sent to internalGetViewDataBinding1, which covers 51 to 100. That method's switch
   * starts with this constant and ends with LAYOUT_BFRAGMENTCUSTOMER, which is 100.
   */
  private static final int LAYOUT_ACTIVITYOPENNUMBERCHECK = 51;

  private static final int LAYOUT_ACTIVITYOPERATINGSTATEMENT = 52;

  private static final int LAYOUT_ACTIVITYPERSONALLESSONINFO = 53;

  private static final int LAYOUT_ACTIVITYPERSONALLESSONLIST = 54;

  /**
   * Each constant name is the layout name in upper case with the underscores removed, so
   * activity_personal_lesson_list_for_renew becomes this name. Two layout names that differ only
   * in underscores would give the same field name, and the class would not compile until one of
   * them is renamed.
   */
  private static final int LAYOUT_ACTIVITYPERSONALLESSONLISTFORRENEW = 55;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 56;

  private static final int LAYOUT_ACTIVITYRANKING = 57;

  private static final int LAYOUT_ACTIVITYRECORDINGMANAGER = 58;

  private static final int LAYOUT_ACTIVITYREGISTER = 59;

  private static final int LAYOUT_ACTIVITYREGISTERINFO = 60;

  private static final int LAYOUT_ACTIVITYREGISTERSUCCESS = 61;

  private static final int LAYOUT_ACTIVITYRENEWLESSONCARD = 62;

  private static final int LAYOUT_ACTIVITYRENEWPERSONALLESSON = 63;

  private static final int LAYOUT_ACTIVITYRESETPWD = 64;

  private static final int LAYOUT_ACTIVITYSELECTCOMPANYLOGIN = 65;

  private static final int LAYOUT_ACTIVITYSELECTGROUPLESSON = 66;

  private static final int LAYOUT_ACTIVITYSELECTMEMBER = 67;

  private static final int LAYOUT_ACTIVITYSELECTPOOL = 68;

  private static final int LAYOUT_ACTIVITYSELECTSMSTEMPLATE = 69;

  private static final int LAYOUT_ACTIVITYSELECTSTORE = 70;

  private static final int LAYOUT_ACTIVITYSELECTUSER = 71;

  private static final int LAYOUT_ACTIVITYSELECTUSERCONNECTTARGET = 72;

  private static final int LAYOUT_ACTIVITYSELECTWECHATLABEL = 73;

  private static final int LAYOUT_ACTIVITYSENDSMS = 74;

  private static final int LAYOUT_ACTIVITYSETTINGCALLER = 75;

  private static final int LAYOUT_ACTIVITYSETTINGMEMBERCOACH = 76;

  private static final int LAYOUT_ACTIVITYSIGNBILL = 77;

  private static final int LAYOUT_ACTIVITYSPLASH = 78;

  private static final int LAYOUT_ACTIVITYSUBSCRIBEGROUPLESSON = 79;

  private static final int LAYOUT_ACTIVITYSUBSCRIBEPERSONALLESSON = 80;

  private static final int LAYOUT_ACTIVITYSYSPERMISSION = 81;

  private static final int LAYOUT_ACTIVITYTASKDETAILS = 82;

  private static final int LAYOUT_ACTIVITYTEST = 83;

  private static final int LAYOUT_ACTIVITYTEST2 = 84;

  private static final int LAYOUT_ACTIVITYTHIRDPARTSERVICE = 85;

  private static final int LAYOUT_ACTIVITYUNSIGNLESSONLIST = 86;

  private static final int LAYOUT_ACTIVITYUPLOADRECORDING = 87;

  private static final int LAYOUT_ACTIVITYUSERAGREEMENT = 88;

  private static final int LAYOUT_ACTIVITYUSERCONNECTTARGET = 89;

  private static final int LAYOUT_ACTIVITYUSEREXPRESS = 90;

  private static final int LAYOUT_ACTIVITYUSERKPITARGET = 91;

  private static final int LAYOUT_ACTIVITYUSERTALKTARGET = 92;

  /**
   * The b_ layouts use the same single numbering; their prefix gives them no range of their own.
   * Those from 93 to 100 fall in group 1 and those from 101 to 104 in group 2, decided only by the
   * value.
   */
  private static final int LAYOUT_BACQUIRECUSTOMER = 93;

  private static final int LAYOUT_BACTIVITYADDFOLLOWUP = 94;

  private static final int LAYOUT_BACTIVITYCUSTOMERADD = 95;

  private static final int LAYOUT_BACTIVITYCUSTOMEREDIT = 96;

  private static final int LAYOUT_BACTIVITYCUSTOMERINFO = 97;

  private static final int LAYOUT_BBATCHCUSTOMER = 98;

  private static final int LAYOUT_BDEPCUSTOMER = 99;

  /**
   * Last value in group 1: (100 - 1) / 50 = 1, so its case closes internalGetViewDataBinding1.
   * LAYOUT_BFRAGMENTCUSTOMERLIST is 101 and already belongs to group 2, even though the two layout
   * names share a prefix.
   */
  private static final int LAYOUT_BFRAGMENTCUSTOMER = 100;

  private static final int LAYOUT_BFRAGMENTCUSTOMERLIST = 101;

  private static final int LAYOUT_BFRAGMENTMEMBERINFO = 102;

  private static final int LAYOUT_BHOMEPAGE = 103;

  private static final int LAYOUT_BSELECTSTAFF = 104;

  /**
   * button_create_followup comes after every b_ layout because the underscore sorts before the
   * letter u. Numbering goes by file name, not by the kind of view the layout holds.
   */
  private static final int LAYOUT_BUTTONCREATEFOLLOWUP = 105;

  private static final int LAYOUT_DIALOGAUTHSIMPHONE = 106;

  private static final int LAYOUT_DIALOGBCUSTOMERBASEINFO = 107;

  private static final int LAYOUT_DIALOGBIGIMAGE = 108;

  private static final int LAYOUT_DIALOGCONFIRMBATCHSIGN = 109;

  /**
   * The digit in sim1 stays in the constant name as written. The binding class keeps it too, as
   * DialogConfirmSim1NumberDialogBindingImpl, and the tag as
   * layout/dialog_confirm_sim1_number_dialog_0.
   */
  private static final int LAYOUT_DIALOGCONFIRMSIM1NUMBERDIALOG = 110;

  private static final int LAYOUT_DIALOGCUSTOMERINFOBOTTOM = 111;

  private static final int LAYOUT_DIALOGCUSTOMERSEARCH = 112;

  private static final int LAYOUT_DIALOGCUSTOMERSYNC = 113;

  private static final int LAYOUT_DIALOGEDITTASK = 114;

  private static final int LAYOUT_DIALOGINPUT = 115;

  private static final int LAYOUT_DIALOGMEMBERSEARCH = 116;

  private static final int LAYOUT_DIALOGMODIFYSELECTFIELD = 117;

  private static final int LAYOUT_DIALOGNOTICE = 118;

  private static final int LAYOUT_DIALOGOPENFINGERPRINTHELP = 119;

  private static final int LAYOUT_DIALOGPRIVACYPOLICY = 120;

  private static final int LAYOUT_DIALOGREMOVEKPI = 121;

  private static final int LAYOUT_DIALOGSCHEDULEREMIND = 122;

  private static final int LAYOUT_DIALOGSELECT = 123;

  private static final int LAYOUT_DIALOGSELECTCALLTASKMODEL = 124;

  private static final int LAYOUT_DIALOGSELECTIMPORTFILETYPE = 125;

  private static final int LAYOUT_DIALOGSELECTSHOWPHONENUMBER = 126;

  /**
   * dialog_select_user is 127 and dialog_select_user2 is 128, each with its own tag and binding
   * class. A view tagged layout/dialog_select_user2_0 but passed with the resource id of
   * dialog_select_user fails the tag check in case 127. It throws instead of building the other
   * binding.
   */
  private static final int LAYOUT_DIALOGSELECTUSER = 127;

  private static final int LAYOUT_DIALOGSELECTUSER2 = 128;

  private static final int LAYOUT_DIALOGSENDSHORTMESSAGE = 129;

  private static final int LAYOUT_DIALOGSINGLEMULTISELECT = 130;

  private static final int LAYOUT_DIALOGUYOUPERMISSION = 131;

  private static final int LAYOUT_DIALOGUYOUPERMISSION2 = 132;

  /**
   * fragment1_test through fragment5_test take 133 to 137, ahead of every fragment_ layout,
   * because a digit sorts before the underscore.
   */
  private static final int LAYOUT_FRAGMENT1TEST = 133;

  private static final int LAYOUT_FRAGMENT2TEST = 134;

  private static final int LAYOUT_FRAGMENT3TEST = 135;

  private static final int LAYOUT_FRAGMENT4TEST = 136;

  private static final int LAYOUT_FRAGMENT5TEST = 137;

  private static final int LAYOUT_FRAGMENTADMINCONNECTTARGET = 138;

  private static final int LAYOUT_FRAGMENTADMINHOMEPAGE = 139;

  private static final int LAYOUT_FRAGMENTADMINPERFORMANCETARGET = 140;

  private static final int LAYOUT_FRAGMENTADMINSCHEDULE = 141;

  private static final int LAYOUT_FRAGMENTADMINTALKTARGET = 142;

  private static final int LAYOUT_FRAGMENTAPPROVELIST = 143;

  /**
   * fragment_b_customer_sub_call gets 144, one below fragment_base_schedule_list, because the
   * underscore after b sorts before the letter a.
   */
  private static final int LAYOUT_FRAGMENTBCUSTOMERSUBCALL = 144;

  private static final int LAYOUT_FRAGMENTBASESCHEDULELIST = 145;

  private static final int LAYOUT_FRAGMENTCALLTASK = 146;

  private static final int LAYOUT_FRAGMENTCALLTASK2 = 147;

  private static final int LAYOUT_FRAGMENTCLUE = 148;

  private static final int LAYOUT_FRAGMENTCLUEDETAIL = 149;

  /**
   * Ends group 2: (150 - 1) / 50 = 2. The values 50, 100, 150 and 200 mark where the case lists
   * split between the five internalGetViewDataBinding methods.
   */
  private static final int LAYOUT_FRAGMENTCLUEFOLLOWUP = 150;

  /**
   * First number handled by internalGetViewDataBinding3, which covers 151 to 200 and is reached
   * when (n - 1) / 50 equals 3.
   */
  private static final int LAYOUT_FRAGMENTCOACHANDMEMBERSHIPHOMEPAGE = 151;

  private static final int LAYOUT_FRAGMENTCOACHHOMEPAGE = 152;

  private static final int LAYOUT_FRAGMENTCUSTOMER = 153;

  private static final int LAYOUT_FRAGMENTCUSTOMERFOLLOWUP = 154;

  private static final int LAYOUT_FRAGMENTCUSTOMERINFO = 155;

  private static final int LAYOUT_FRAGMENTCUSTOMERLIST = 156;

  private static final int LAYOUT_FRAGMENTCUSTOMERPOOLLIST = 157;

  private static final int LAYOUT_FRAGMENTCUSTOMERRECORD = 158;

  private static final int LAYOUT_FRAGMENTCUSTOMERSUBCALL = 159;

  private static final int LAYOUT_FRAGMENTCUSTOMERSUBSMS = 160;

  private static final int LAYOUT_FRAGMENTCUSTOMERSUBWECHAT = 161;

  private static final int LAYOUT_FRAGMENTDIAL = 162;

  private static final int LAYOUT_FRAGMENTDIAL2 = 163;

  private static final int LAYOUT_FRAGMENTEDITMAINBOTTOMVIEW = 164;

  private static final int LAYOUT_FRAGMENTGROUPLESSONMEMBERLIST = 165;

  private static final int LAYOUT_FRAGMENTINTERCEPTRECORD = 166;

  private static final int LAYOUT_FRAGMENTLOCALDIALRECORD = 167;

  private static final int LAYOUT_FRAGMENTLOCALNOTICE = 168;

  private static final int LAYOUT_FRAGMENTMEMBERFOLLOWUP = 169;

  private static final int LAYOUT_FRAGMENTMEMBERINFO = 170;

  private static final int LAYOUT_FRAGMENTMEMBERLESSONS = 171;

  private static final int LAYOUT_FRAGMENTMEMBERLIST = 172;

  private static final int LAYOUT_FRAGMENTMEMBERRECORDHISTORY = 173;

  private static final int LAYOUT_FRAGMENTMEMBERSHIPHOMEPAGE = 174;

  private static final int LAYOUT_FRAGMENTMEMBERSUBWECHAT = 175;

  /**
   * fragment_member_ship_home_page (174) and fragment_member_sub_wechat (175) sort before
   * fragment_membership_schedule (176), since member_ has an underscore where membership has the
   * letter s. Their binding classes differ in case as well: FragmentMemberShipHomePageBindingImpl
   * against FragmentMembershipScheduleBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTMEMBERSHIPSCHEDULE = 176;

  private static final int LAYOUT_FRAGMENTMESSAGENOTIFICATION = 177;

  private static final int LAYOUT_FRAGMENTRANKING = 178;

  private static final int LAYOUT_FRAGMENTRECORD = 179;

  private static final int LAYOUT_FRAGMENTSETTING = 180;

  private static final int LAYOUT_FRAGMENTSUBCALL = 181;

  private static final int LAYOUT_FRAGMENTSUBSMS = 182;

  private static final int LAYOUT_FRAGMENTSUBSCRIBELIST = 183;

  private static final int LAYOUT_FRAGMENTTASK = 184;

  private static final int LAYOUT_FRAGMENTUNSIGNLIST = 185;

  /**
   * The item_ layouts, 186 to 192, sit in group 3 with the fragment_ layouts before them. Their
   * cases follow the fragment_ cases in internalGetViewDataBinding3.
   */
  private static final int LAYOUT_ITEMCALLTASKINFO = 186;

  private static final int LAYOUT_ITEMEDITMAINBOTTOMVIEW = 187;

  private static final int LAYOUT_ITEMEDITSELECTFIELD = 188;

  private static final int LAYOUT_ITEMLOGINRECORD = 189;

  private static final int LAYOUT_ITEMMESSAGE = 190;

  private static final int LAYOUT_ITEMMESSAGEOVERVIEW = 191;

  private static final int LAYOUT_ITEMUPLOADRECORDING = 192;

  private static final int LAYOUT_LAYOUTADMINHPTARGETTASK = 193;

  private static final int LAYOUT_LAYOUTADMINHPUNSIGN = 194;

  private static final int LAYOUT_LAYOUTBUYLESSONCARD = 195;

  private static final int LAYOUT_LAYOUTBUYPERSONALLESSON = 196;

  private static final int LAYOUT_LAYOUTCALENDARBACKGROUND = 197;

  private static final int LAYOUT_LAYOUTCHECKUPDATE = 198;

  private static final int LAYOUT_LAYOUTDIALOGCLOSE = 199;

  /**
   * Last value in group 3: (200 - 1) / 50 = 3. Anything from 201 on belongs to
   * internalGetViewDataBinding4.
   */
  private static final int LAYOUT_LAYOUTFLOATINGCREATEBUTTON = 200;

  /**
   * Opens group 4, which holds only twenty values, 201 to 220. It is the only group method with
   * fewer than fifty cases.
   */
  private static final int LAYOUT_LAYOUTHOMEPAGERANKINGTITLE = 201;

  private static final int LAYOUT_LAYOUTHPBANNERVIEW = 202;

  private static final int LAYOUT_LAYOUTHPTITLEBAR = 203;

  private static final int LAYOUT_LAYOUTHPTITLEBARLEFT = 204;

  private static final int LAYOUT_LAYOUTHPTITLEBARRIGHT = 205;

  private static final int LAYOUT_LAYOUTITEMBPHONE = 206;

  private static final int LAYOUT_LAYOUTMEMBERLISTSWITCHVIEW = 207;

  private static final int LAYOUT_LAYOUTMEMBERTITLEBARLEFT = 208;

  private static final int LAYOUT_LAYOUTMEMBERTITLEBARRIGHT = 209;

  private static final int LAYOUT_LAYOUTRENEWLESSONCARD = 210;

  private static final int LAYOUT_LAYOUTRENEWPERSONALLESSON = 211;

  private static final int LAYOUT_LAYOUTSEATEXPIRED = 212;

  private static final int LAYOUT_LAYOUTSELECTPHONEDIALOG = 213;

  private static final int LAYOUT_LAYOUTTODODETAILS = 214;

  /**
   * tb_call_type (215) sorts before tb_call_type2 (216) by the same rule as the other numbered
   * pairs: a name that ends earlier comes first.
   */
  private static final int LAYOUT_TBCALLTYPE = 215;

  private static final int LAYOUT_TBCALLTYPE2 = 216;

  private static final int LAYOUT_TBDIALFRAGMENTRIGHTSETTING = 217;

  private static final int LAYOUT_TBTASKDETAILSRIGHTSETTING = 218;

  private static final int LAYOUT_TBUPLOADRECORDLEFT = 219;

  /**
   * Highest number in use, equal to the entry count of both lookup tables. A layout added as 221
   * still falls in group 4, since (221 - 1) / 50 = 4, so it needs only a case in
   * internalGetViewDataBinding4. From 251 on the group is 5, which getDataBinder's switch does not
   * handle, so such a layout would come back as null until a new method and case exist.
   */
  private static final int LAYOUT_TBUPLOADRECORDRIGHT = 220;

  /**
   * Table from resource id to internal number, read by both getDataBinder overloads.
   * SparseIntArray keeps its keys sorted and finds them by binary search. Its get returns 0 for a
   * key never put, and that 0 is the value getDataBinder tests for. The capacity of 220 equals the
   * number of put calls below, so filling the table does not grow its arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(220);

  static {
    // Runs once, when the class is initialised, so the table is full before any getDataBinder call
    // can read it. Keys are this package's R.layout constants. Putting the same key twice would
    // keep only the later internal number, so each layout resource must appear exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_followup, LAYOUT_ACTIVITYADDFOLLOWUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admin_target_task, LAYOUT_ACTIVITYADMINTARGETTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_assistant, LAYOUT_ACTIVITYAIASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_approve, LAYOUT_ACTIVITYAPPROVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_approve_info, LAYOUT_ACTIVITYAPPROVEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_batch_sign_lesson, LAYOUT_ACTIVITYBATCHSIGNLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blacklist, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_lesson_card, LAYOUT_ACTIVITYBUYLESSONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_personal_lesson, LAYOUT_ACTIVITYBUYPERSONALLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_recording, LAYOUT_ACTIVITYCALLRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_setting, LAYOUT_ACTIVITYCALLSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_statistics, LAYOUT_ACTIVITYCALLSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_task, LAYOUT_ACTIVITYCALLTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_task2, LAYOUT_ACTIVITYCALLTASK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_task_details, LAYOUT_ACTIVITYCALLTASKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_task_info, LAYOUT_ACTIVITYCALLTASKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clue_detail, LAYOUT_ACTIVITYCLUEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comm_list, LAYOUT_ACTIVITYCOMMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_config, LAYOUT_ACTIVITYCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_call_task, LAYOUT_ACTIVITYCREATECALLTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_connect_target, LAYOUT_ACTIVITYCREATECONNECTTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_customer, LAYOUT_ACTIVITYCREATECUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_kpi_target, LAYOUT_ACTIVITYCREATEKPITARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_schedule, LAYOUT_ACTIVITYCREATESCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_talk_target, LAYOUT_ACTIVITYCREATETALKTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_task, LAYOUT_ACTIVITYCREATETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_followup, LAYOUT_ACTIVITYCUSTOMERFOLLOWUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_info, LAYOUT_ACTIVITYCUSTOMERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_statistics, LAYOUT_ACTIVITYCUSTOMERSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_distribute_coach, LAYOUT_ACTIVITYDISTRIBUTECOACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_clue, LAYOUT_ACTIVITYEDITCLUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_phone, LAYOUT_ACTIVITYEDITUSERPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fingerprint_auth, LAYOUT_ACTIVITYFINGERPRINTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_lesson_info, LAYOUT_ACTIVITYGROUPLESSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_notice_tab, LAYOUT_ACTIVITYLOCALNOTICETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_notification, LAYOUT_ACTIVITYLOCALNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_record, LAYOUT_ACTIVITYLOCALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_info, LAYOUT_ACTIVITYMEMBERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_notification, LAYOUT_ACTIVITYMESSAGENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_pwd, LAYOUT_ACTIVITYMODIFYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_list, LAYOUT_ACTIVITYMULTILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_info, LAYOUT_ACTIVITYMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_face_auth, LAYOUT_ACTIVITYOPENFACEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_number_check, LAYOUT_ACTIVITYOPENNUMBERCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operating_statement, LAYOUT_ACTIVITYOPERATINGSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_lesson_info, LAYOUT_ACTIVITYPERSONALLESSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_lesson_list, LAYOUT_ACTIVITYPERSONALLESSONLIST);
    // Long layout names need no special handling: the resource constant, the internal constant and
    // later the tag string are matched by identity or exact equality, never by prefix.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_lesson_list_for_renew, LAYOUT_ACTIVITYPERSONALLESSONLISTFORRENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking, LAYOUT_ACTIVITYRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recording_manager, LAYOUT_ACTIVITYRECORDINGMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_info, LAYOUT_ACTIVITYREGISTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_success, LAYOUT_ACTIVITYREGISTERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_renew_lesson_card, LAYOUT_ACTIVITYRENEWLESSONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_renew_personal_lesson, LAYOUT_ACTIVITYRENEWPERSONALLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pwd, LAYOUT_ACTIVITYRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_company_login, LAYOUT_ACTIVITYSELECTCOMPANYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_grouplesson, LAYOUT_ACTIVITYSELECTGROUPLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_member, LAYOUT_ACTIVITYSELECTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_pool, LAYOUT_ACTIVITYSELECTPOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_sms_template, LAYOUT_ACTIVITYSELECTSMSTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_store, LAYOUT_ACTIVITYSELECTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_user, LAYOUT_ACTIVITYSELECTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_user_connect_target, LAYOUT_ACTIVITYSELECTUSERCONNECTTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_wechat_label, LAYOUT_ACTIVITYSELECTWECHATLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_sms, LAYOUT_ACTIVITYSENDSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_caller, LAYOUT_ACTIVITYSETTINGCALLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_member_coach, LAYOUT_ACTIVITYSETTINGMEMBERCOACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_bill, LAYOUT_ACTIVITYSIGNBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe_group_lesson, LAYOUT_ACTIVITYSUBSCRIBEGROUPLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe_personal_lesson, LAYOUT_ACTIVITYSUBSCRIBEPERSONALLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sys_permission, LAYOUT_ACTIVITYSYSPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_details, LAYOUT_ACTIVITYTASKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test2, LAYOUT_ACTIVITYTEST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_part_service, LAYOUT_ACTIVITYTHIRDPARTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_un_sign_lesson_list, LAYOUT_ACTIVITYUNSIGNLESSONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_recording, LAYOUT_ACTIVITYUPLOADRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_agreement, LAYOUT_ACTIVITYUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_connect_target, LAYOUT_ACTIVITYUSERCONNECTTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_express, LAYOUT_ACTIVITYUSEREXPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_kpi_target, LAYOUT_ACTIVITYUSERKPITARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_talk_target, LAYOUT_ACTIVITYUSERTALKTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_acquire_customer, LAYOUT_BACQUIRECUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_activity_add_followup, LAYOUT_BACTIVITYADDFOLLOWUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_activity_customer_add, LAYOUT_BACTIVITYCUSTOMERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_activity_customer_edit, LAYOUT_BACTIVITYCUSTOMEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_activity_customer_info, LAYOUT_BACTIVITYCUSTOMERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_batch_customer, LAYOUT_BBATCHCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_dep_customer, LAYOUT_BDEPCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_fragment_customer, LAYOUT_BFRAGMENTCUSTOMER);
    // From here on the values are 101 and above. Each layout mapped from this point resolves to
    // internalGetViewDataBinding2 or a later method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_fragment_customer_list, LAYOUT_BFRAGMENTCUSTOMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_fragment_member_info, LAYOUT_BFRAGMENTMEMBERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_home_page, LAYOUT_BHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_select_staff, LAYOUT_BSELECTSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_create_followup, LAYOUT_BUTTONCREATEFOLLOWUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auth_sim_phone, LAYOUT_DIALOGAUTHSIMPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_b_customer_base_info, LAYOUT_DIALOGBCUSTOMERBASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_big_image, LAYOUT_DIALOGBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_batch_sign, LAYOUT_DIALOGCONFIRMBATCHSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_sim1_number_dialog, LAYOUT_DIALOGCONFIRMSIM1NUMBERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_customer_info_bottom, LAYOUT_DIALOGCUSTOMERINFOBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_customer_search, LAYOUT_DIALOGCUSTOMERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_customer_sync, LAYOUT_DIALOGCUSTOMERSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_task, LAYOUT_DIALOGEDITTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_member_search, LAYOUT_DIALOGMEMBERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_select_field, LAYOUT_DIALOGMODIFYSELECTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notice, LAYOUT_DIALOGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_fingerprint_help, LAYOUT_DIALOGOPENFINGERPRINTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remove_kpi, LAYOUT_DIALOGREMOVEKPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_schedule_remind, LAYOUT_DIALOGSCHEDULEREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select, LAYOUT_DIALOGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_call_task_model, LAYOUT_DIALOGSELECTCALLTASKMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_import_file_type, LAYOUT_DIALOGSELECTIMPORTFILETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_show_phone_number, LAYOUT_DIALOGSELECTSHOWPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_user, LAYOUT_DIALOGSELECTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_user2, LAYOUT_DIALOGSELECTUSER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_send_short_message, LAYOUT_DIALOGSENDSHORTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_multi_select, LAYOUT_DIALOGSINGLEMULTISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_uyou_permission, LAYOUT_DIALOGUYOUPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_uyou_permission2, LAYOUT_DIALOGUYOUPERMISSION2);
    // Resource names may begin with a word and a digit, as here. The R.layout field uses the name
    // unchanged, and so does the tag string checked in internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment1_test, LAYOUT_FRAGMENT1TEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment2_test, LAYOUT_FRAGMENT2TEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment3_test, LAYOUT_FRAGMENT3TEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment4_test, LAYOUT_FRAGMENT4TEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment5_test, LAYOUT_FRAGMENT5TEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_connect_target, LAYOUT_FRAGMENTADMINCONNECTTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_home_page, LAYOUT_FRAGMENTADMINHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_performance_target, LAYOUT_FRAGMENTADMINPERFORMANCETARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_schedule, LAYOUT_FRAGMENTADMINSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_talk_target, LAYOUT_FRAGMENTADMINTALKTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_approve_list, LAYOUT_FRAGMENTAPPROVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_b_customer_sub_call, LAYOUT_FRAGMENTBCUSTOMERSUBCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_schedule_list, LAYOUT_FRAGMENTBASESCHEDULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_task, LAYOUT_FRAGMENTCALLTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_task2, LAYOUT_FRAGMENTCALLTASK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clue, LAYOUT_FRAGMENTCLUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clue_detail, LAYOUT_FRAGMENTCLUEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clue_followup, LAYOUT_FRAGMENTCLUEFOLLOWUP);
    // 151 begins group 3. getDataBinder computes (151 - 1) / 50 = 3 for
    // R.layout.fragment_coach_and_membership_home_page.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coach_and_membership_home_page, LAYOUT_FRAGMENTCOACHANDMEMBERSHIPHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coach_home_page, LAYOUT_FRAGMENTCOACHHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer, LAYOUT_FRAGMENTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_followup, LAYOUT_FRAGMENTCUSTOMERFOLLOWUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_info, LAYOUT_FRAGMENTCUSTOMERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_list, LAYOUT_FRAGMENTCUSTOMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_pool_list, LAYOUT_FRAGMENTCUSTOMERPOOLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_record, LAYOUT_FRAGMENTCUSTOMERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_sub_call, LAYOUT_FRAGMENTCUSTOMERSUBCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_sub_sms, LAYOUT_FRAGMENTCUSTOMERSUBSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_sub_wechat, LAYOUT_FRAGMENTCUSTOMERSUBWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dial, LAYOUT_FRAGMENTDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dial2, LAYOUT_FRAGMENTDIAL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_main_bottom_view, LAYOUT_FRAGMENTEDITMAINBOTTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_lesson_member_list, LAYOUT_FRAGMENTGROUPLESSONMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intercept_record, LAYOUT_FRAGMENTINTERCEPTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_dial_record, LAYOUT_FRAGMENTLOCALDIALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_notice, LAYOUT_FRAGMENTLOCALNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_followup, LAYOUT_FRAGMENTMEMBERFOLLOWUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_info, LAYOUT_FRAGMENTMEMBERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_lessons, LAYOUT_FRAGMENTMEMBERLESSONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_list, LAYOUT_FRAGMENTMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_record_history, LAYOUT_FRAGMENTMEMBERRECORDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_ship_home_page, LAYOUT_FRAGMENTMEMBERSHIPHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_sub_wechat, LAYOUT_FRAGMENTMEMBERSUBWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_membership_schedule, LAYOUT_FRAGMENTMEMBERSHIPSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_notification, LAYOUT_FRAGMENTMESSAGENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking, LAYOUT_FRAGMENTRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record, LAYOUT_FRAGMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_call, LAYOUT_FRAGMENTSUBCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_sms, LAYOUT_FRAGMENTSUBSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscribe_list, LAYOUT_FRAGMENTSUBSCRIBELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_un_sign_list, LAYOUT_FRAGMENTUNSIGNLIST);
    // item_ layouts are mapped like screen layouts. The class treats every entry alike, whatever
    // its name prefix, and needs only the resource id, the number and the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_task_info, LAYOUT_ITEMCALLTASKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_main_bottom_view, LAYOUT_ITEMEDITMAINBOTTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_select_field, LAYOUT_ITEMEDITSELECTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_login_record, LAYOUT_ITEMLOGINRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_over_view, LAYOUT_ITEMMESSAGEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upload_recording, LAYOUT_ITEMUPLOADRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_admin_hp_target_task, LAYOUT_LAYOUTADMINHPTARGETTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_admin_hp_un_sign, LAYOUT_LAYOUTADMINHPUNSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buy_lesson_card, LAYOUT_LAYOUTBUYLESSONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buy_personal_lesson, LAYOUT_LAYOUTBUYPERSONALLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_calendar_background, LAYOUT_LAYOUTCALENDARBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_check_update, LAYOUT_LAYOUTCHECKUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_close, LAYOUT_LAYOUTDIALOGCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_floating_create_button, LAYOUT_LAYOUTFLOATINGCREATEBUTTON);
    // First entry of group 4: R.layout.layout_home_page_ranking_title gives 201, and (201 - 1) /
    // 50 = 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_page_ranking_title, LAYOUT_LAYOUTHOMEPAGERANKINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hp_banner_view, LAYOUT_LAYOUTHPBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hp_titlebar, LAYOUT_LAYOUTHPTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hp_titlebar_left, LAYOUT_LAYOUTHPTITLEBARLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hp_titlebar_right, LAYOUT_LAYOUTHPTITLEBARRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_b_phone, LAYOUT_LAYOUTITEMBPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_member_list_switch_view, LAYOUT_LAYOUTMEMBERLISTSWITCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_member_titlebar_left, LAYOUT_LAYOUTMEMBERTITLEBARLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_member_titlebar_right, LAYOUT_LAYOUTMEMBERTITLEBARRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_renew_lesson_card, LAYOUT_LAYOUTRENEWLESSONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_renew_personal_lesson, LAYOUT_LAYOUTRENEWPERSONALLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_seat_expired, LAYOUT_LAYOUTSEATEXPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_phone_dialog, LAYOUT_LAYOUTSELECTPHONEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_todo_details, LAYOUT_LAYOUTTODODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tb_call_type, LAYOUT_TBCALLTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tb_call_type2, LAYOUT_TBCALLTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tb_dial_fragment_right_setting, LAYOUT_TBDIALFRAGMENTRIGHTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tb_task_details_right_setting, LAYOUT_TBTASKDETAILSRIGHTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tb_upload_record_left, LAYOUT_TBUPLOADRECORDLEFT);
    // Last put, for number 220. A new layout needs an entry here, a constant, a switch case and an
    // InnerLayoutIdLookup entry. Without the entry here getDataBinder returns null for it,
    // whatever the other three contain.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tb_upload_record_right, LAYOUT_TBUPLOADRECORDRIGHT);
  }

  /**
   * Builds bindings for internal numbers 1 to 50. Each case compares the view's tag with the one
   * string valid for its layout. On a match it constructs the matching BindingImpl from the given
   * component and root view; otherwise it throws IllegalArgumentException. No case falls through,
   * because each branch either returns or throws. A number with no case here yields null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the internal number, not the resource id. The case labels are the LAYOUT_
    // constants, so they must be compile-time constants with distinct values; two labels with the
    // same value in one switch stop the class from compiling.
    switch(internalId) {
      // The braces give each case its own block. The tag literal and the constructor are the only
      // layout-specific parts. Renaming a layout file therefore means changing this string, the
      // InnerLayoutIdLookup key and the R.layout references together.
      case  LAYOUT_ACTIVITYABOUT: {
        // The literal is the receiver of equals, so a tag of another type, such as an Integer,
        // compares false instead of throwing ClassCastException. It then reaches the throw below,
        // with its string form in the message. A null tag never gets this far, because
        // getDataBinder throws first.
        if ("layout/activity_about_0".equals(tag)) {
          // Every call constructs a new binding object; nothing here caches or reuses one for the
          // same view. The component argument is passed straight through, and this class neither
          // reads nor stores it.
          return new ActivityAboutBindingImpl(component, view);
        }
        // Thrown when a view passed with activity_about's resource id carries some other tag, for
        // example layout/activity_account_0. String concatenation turns the tag into text, so the
        // message shows the value actually received, and the message names the layout file, not
        // the binding class.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNT: {
        if ("layout/activity_account_0".equals(tag)) {
          return new ActivityAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDFOLLOWUP: {
        if ("layout/activity_add_followup_0".equals(tag)) {
          return new ActivityAddFollowupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_followup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADMINTARGETTASK: {
        if ("layout/activity_admin_target_task_0".equals(tag)) {
          return new ActivityAdminTargetTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_admin_target_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIASSISTANT: {
        if ("layout/activity_ai_assistant_0".equals(tag)) {
          return new ActivityAiAssistantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_assistant is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPROVE: {
        if ("layout/activity_approve_0".equals(tag)) {
          return new ActivityApproveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_approve is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPROVEINFO: {
        if ("layout/activity_approve_info_0".equals(tag)) {
          return new ActivityApproveInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_approve_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATCHSIGNLESSON: {
        if ("layout/activity_batch_sign_lesson_0".equals(tag)) {
          return new ActivityBatchSignLessonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_batch_sign_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLACKLIST: {
        if ("layout/activity_blacklist_0".equals(tag)) {
          return new ActivityBlacklistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_blacklist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYLESSONCARD: {
        if ("layout/activity_buy_lesson_card_0".equals(tag)) {
          return new ActivityBuyLessonCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_lesson_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYPERSONALLESSON: {
        if ("layout/activity_buy_personal_lesson_0".equals(tag)) {
          return new ActivityBuyPersonalLessonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_personal_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLRECORDING: {
        if ("layout/activity_call_recording_0".equals(tag)) {
          return new ActivityCallRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLSETTING: {
        if ("layout/activity_call_setting_0".equals(tag)) {
          return new ActivityCallSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLSTATISTICS: {
        if ("layout/activity_call_statistics_0".equals(tag)) {
          return new ActivityCallStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLTASK: {
        if ("layout/activity_call_task_0".equals(tag)) {
          return new ActivityCallTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLTASK2: {
        if ("layout/activity_call_task2_0".equals(tag)) {
          return new ActivityCallTask2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_task2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLTASKDETAILS: {
        if ("layout/activity_call_task_details_0".equals(tag)) {
          return new ActivityCallTaskDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_task_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLTASKINFO: {
        if ("layout/activity_call_task_info_0".equals(tag)) {
          return new ActivityCallTaskInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_task_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLUEDETAIL: {
        if ("layout/activity_clue_detail_0".equals(tag)) {
          return new ActivityClueDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clue_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMLIST: {
        if ("layout/activity_comm_list_0".equals(tag)) {
          return new ActivityCommListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comm_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIG: {
        if ("layout/activity_config_0".equals(tag)) {
          return new ActivityConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATECALLTASK: {
        if ("layout/activity_create_call_task_0".equals(tag)) {
          return new ActivityCreateCallTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_call_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATECONNECTTARGET: {
        if ("layout/activity_create_connect_target_0".equals(tag)) {
          return new ActivityCreateConnectTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_connect_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATECUSTOMER: {
        if ("layout/activity_create_customer_0".equals(tag)) {
          return new ActivityCreateCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEKPITARGET: {
        if ("layout/activity_create_kpi_target_0".equals(tag)) {
          return new ActivityCreateKpiTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_kpi_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATESCHEDULE: {
        if ("layout/activity_create_schedule_0".equals(tag)) {
          return new ActivityCreateScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATETALKTARGET: {
        if ("layout/activity_create_talk_target_0".equals(tag)) {
          return new ActivityCreateTalkTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_talk_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATETASK: {
        if ("layout/activity_create_task_0".equals(tag)) {
          return new ActivityCreateTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERFOLLOWUP: {
        if ("layout/activity_customer_followup_0".equals(tag)) {
          return new ActivityCustomerFollowupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_followup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERINFO: {
        if ("layout/activity_customer_info_0".equals(tag)) {
          return new ActivityCustomerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERSTATISTICS: {
        if ("layout/activity_customer_statistics_0".equals(tag)) {
          return new ActivityCustomerStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISTRIBUTECOACH: {
        if ("layout/activity_distribute_coach_0".equals(tag)) {
          return new ActivityDistributeCoachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_distribute_coach is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITCLUE: {
        if ("layout/activity_edit_clue_0".equals(tag)) {
          return new ActivityEditClueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_clue is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITUSERPHONE: {
        if ("layout/activity_edit_user_phone_0".equals(tag)) {
          return new ActivityEditUserPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_user_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINGERPRINTAUTH: {
        if ("layout/activity_fingerprint_auth_0".equals(tag)) {
          return new ActivityFingerprintAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fingerprint_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPWD: {
        if ("layout/activity_forget_pwd_0".equals(tag)) {
          return new ActivityForgetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPLESSONINFO: {
        if ("layout/activity_group_lesson_info_0".equals(tag)) {
          return new ActivityGroupLessonInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_lesson_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELP: {
        if ("layout/activity_help_0".equals(tag)) {
          return new ActivityHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALNOTICETAB: {
        if ("layout/activity_local_notice_tab_0".equals(tag)) {
          return new ActivityLocalNoticeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_notice_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALNOTIFICATION: {
        if ("layout/activity_local_notification_0".equals(tag)) {
          return new ActivityLocalNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALRECORD: {
        if ("layout/activity_local_record_0".equals(tag)) {
          return new ActivityLocalRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // The same exact-string rule holds for the main screen's layout. If application code
      // replaces the root view's tag after inflation, a later getDataBinder call for activity_main
      // ends in the IllegalArgumentException below, not in a binding.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERINFO: {
        if ("layout/activity_member_info_0".equals(tag)) {
          return new ActivityMemberInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGENOTIFICATION: {
        if ("layout/activity_message_notification_0".equals(tag)) {
          return new ActivityMessageNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYPWD: {
        if ("layout/activity_modify_pwd_0".equals(tag)) {
          return new ActivityModifyPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMULTILIST: {
        if ("layout/activity_multi_list_0".equals(tag)) {
          return new ActivityMultiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multi_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYINFO: {
        if ("layout/activity_my_info_0".equals(tag)) {
          return new ActivityMyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENFACEAUTH: {
        if ("layout/activity_open_face_auth_0".equals(tag)) {
          return new ActivityOpenFaceAuthBindingImpl(component, view);
        }
        // Last case of group 0. Its constant is 50, the largest n for which (n - 1) / 50 is 0.
        throw new IllegalArgumentException("The tag for activity_open_face_auth is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in this method. getDataBinder sends no such number
    // here while every constant from 1 to 50 has its case in this switch. A null from this line
    // means a constant's value and the placement of its case have drifted apart.
    return null;
  }

  /**
   * Builds bindings for internal numbers 51 to 100, from activity_open_number_check to
   * b_fragment_customer. getDataBinder calls it when (n - 1) / 50 is 1; for example
   * activity_setting_caller is 75, and 74 / 50 = 1.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Any number outside 51..100 matches none of these labels and goes straight to the final
    // return null, without a tag check.
    switch(internalId) {
      // First case of group 1, for the constant valued 51.
      case  LAYOUT_ACTIVITYOPENNUMBERCHECK: {
        if ("layout/activity_open_number_check_0".equals(tag)) {
          return new ActivityOpenNumberCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_number_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPERATINGSTATEMENT: {
        if ("layout/activity_operating_statement_0".equals(tag)) {
          return new ActivityOperatingStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_operating_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALLESSONINFO: {
        if ("layout/activity_personal_lesson_info_0".equals(tag)) {
          return new ActivityPersonalLessonInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_lesson_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALLESSONLIST: {
        if ("layout/activity_personal_lesson_list_0".equals(tag)) {
          return new ActivityPersonalLessonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_lesson_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALLESSONLISTFORRENEW: {
        if ("layout/activity_personal_lesson_list_for_renew_0".equals(tag)) {
          return new ActivityPersonalLessonListForRenewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_lesson_list_for_renew is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
        if ("layout/activity_privacy_policy_0".equals(tag)) {
          return new ActivityPrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANKING: {
        if ("layout/activity_ranking_0".equals(tag)) {
          return new ActivityRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDINGMANAGER: {
        if ("layout/activity_recording_manager_0".equals(tag)) {
          return new ActivityRecordingManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recording_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERINFO: {
        if ("layout/activity_register_info_0".equals(tag)) {
          return new ActivityRegisterInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERSUCCESS: {
        if ("layout/activity_register_success_0".equals(tag)) {
          return new ActivityRegisterSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRENEWLESSONCARD: {
        if ("layout/activity_renew_lesson_card_0".equals(tag)) {
          return new ActivityRenewLessonCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_renew_lesson_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRENEWPERSONALLESSON: {
        if ("layout/activity_renew_personal_lesson_0".equals(tag)) {
          return new ActivityRenewPersonalLessonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_renew_personal_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPWD: {
        if ("layout/activity_reset_pwd_0".equals(tag)) {
          return new ActivityResetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTCOMPANYLOGIN: {
        if ("layout/activity_select_company_login_0".equals(tag)) {
          return new ActivitySelectCompanyLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_company_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTGROUPLESSON: {
        if ("layout/activity_select_grouplesson_0".equals(tag)) {
          return new ActivitySelectGrouplessonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_grouplesson is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTMEMBER: {
        if ("layout/activity_select_member_0".equals(tag)) {
          return new ActivitySelectMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTPOOL: {
        if ("layout/activity_select_pool_0".equals(tag)) {
          return new ActivitySelectPoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_pool is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTSMSTEMPLATE: {
        if ("layout/activity_select_sms_template_0".equals(tag)) {
          return new ActivitySelectSmsTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_sms_template is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTSTORE: {
        if ("layout/activity_select_store_0".equals(tag)) {
          return new ActivitySelectStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTUSER: {
        if ("layout/activity_select_user_0".equals(tag)) {
          return new ActivitySelectUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTUSERCONNECTTARGET: {
        if ("layout/activity_select_user_connect_target_0".equals(tag)) {
          return new ActivitySelectUserConnectTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_user_connect_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTWECHATLABEL: {
        if ("layout/activity_select_wechat_label_0".equals(tag)) {
          return new ActivitySelectWechatLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_wechat_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDSMS: {
        if ("layout/activity_send_sms_0".equals(tag)) {
          return new ActivitySendSmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_sms is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGCALLER: {
        if ("layout/activity_setting_caller_0".equals(tag)) {
          return new ActivitySettingCallerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_caller is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGMEMBERCOACH: {
        if ("layout/activity_setting_member_coach_0".equals(tag)) {
          return new ActivitySettingMemberCoachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_member_coach is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNBILL: {
        if ("layout/activity_sign_bill_0".equals(tag)) {
          return new ActivitySignBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        // The tag check is case-sensitive and has no trimming or prefix match. A tag such as
        // layout/activity_splash_1 or layout/Activity_splash_0 is rejected.
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIBEGROUPLESSON: {
        if ("layout/activity_subscribe_group_lesson_0".equals(tag)) {
          return new ActivitySubscribeGroupLessonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscribe_group_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIBEPERSONALLESSON: {
        if ("layout/activity_subscribe_personal_lesson_0".equals(tag)) {
          return new ActivitySubscribePersonalLessonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscribe_personal_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSPERMISSION: {
        if ("layout/activity_sys_permission_0".equals(tag)) {
          return new ActivitySysPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sys_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKDETAILS: {
        if ("layout/activity_task_details_0".equals(tag)) {
          return new ActivityTaskDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST2: {
        if ("layout/activity_test2_0".equals(tag)) {
          return new ActivityTest2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHIRDPARTSERVICE: {
        if ("layout/activity_third_part_service_0".equals(tag)) {
          return new ActivityThirdPartServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_third_part_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNSIGNLESSONLIST: {
        if ("layout/activity_un_sign_lesson_list_0".equals(tag)) {
          return new ActivityUnSignLessonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_un_sign_lesson_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPLOADRECORDING: {
        if ("layout/activity_upload_recording_0".equals(tag)) {
          return new ActivityUploadRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERAGREEMENT: {
        if ("layout/activity_user_agreement_0".equals(tag)) {
          return new ActivityUserAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERCONNECTTARGET: {
        if ("layout/activity_user_connect_target_0".equals(tag)) {
          return new ActivityUserConnectTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_connect_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSEREXPRESS: {
        if ("layout/activity_user_express_0".equals(tag)) {
          return new ActivityUserExpressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_express is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERKPITARGET: {
        if ("layout/activity_user_kpi_target_0".equals(tag)) {
          return new ActivityUserKpiTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_kpi_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERTALKTARGET: {
        if ("layout/activity_user_talk_target_0".equals(tag)) {
          return new ActivityUserTalkTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_talk_target is invalid. Received: " + tag);
      }
      // First b_ case. The tag keeps the resource name exactly, so the prefix b_ appears in the
      // string and the binding class becomes BAcquireCustomerBindingImpl.
      case  LAYOUT_BACQUIRECUSTOMER: {
        if ("layout/b_acquire_customer_0".equals(tag)) {
          return new BAcquireCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for b_acquire_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_BACTIVITYADDFOLLOWUP: {
        if ("layout/b_activity_add_followup_0".equals(tag)) {
          return new BActivityAddFollowupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for b_activity_add_followup is invalid. Received: " + tag);
      }
      case  LAYOUT_BACTIVITYCUSTOMERADD: {
        if ("layout/b_activity_customer_add_0".equals(tag)) {
          return new BActivityCustomerAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for b_activity_customer_add is invalid. Received: " + tag);
      }
      case  LAYOUT_BACTIVITYCUSTOMEREDIT: {
        if ("layout/b_activity_customer_edit_0".equals(tag)) {
          return new BActivityCustomerEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for b_activity_customer_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_BACTIVITYCUSTOMERINFO: {
        if ("layout/b_activity_customer_info_0".equals(tag)) {
          return new BActivityCustomerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for b_activity_customer_info is invalid. Received: " + tag);
      }
      case  LAYOUT_BBATCHCUSTOMER: {
        if ("layout/b_batch_customer_0".equals(tag)) {
          return new BBatchCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for b_batch_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_BDEPCUSTOMER: {
        if ("layout/b_dep_customer_0".equals(tag)) {
          return new BDepCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for b_dep_customer is invalid. Received: " + tag);
      }
      // Last case in group 1, for the value 100. The next b_fragment case begins
      // internalGetViewDataBinding2.
      case  LAYOUT_BFRAGMENTCUSTOMER: {
        if ("layout/b_fragment_customer_0".equals(tag)) {
          return new BFragmentCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for b_fragment_customer is invalid. Received: " + tag);
      }
    }
    // Null here, as in the other group methods, means no case matched. It carries no information
    // about the tag, which no case in this method has read.
    return null;
  }

  /**
   * Builds bindings for internal numbers 101 to 150. The range starts with the last b_ layouts,
   * runs through button_, dialog_ and the numbered test fragments, and ends at
   * fragment_clue_followup. getDataBinder picks it when (n - 1) / 50 is 2.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Same dispatch as the other group methods. The label set here must match exactly the
    // constants valued 101 to 150.
    switch(internalId) {
      // First case of group 2, for the value 101.
      case  LAYOUT_BFRAGMENTCUSTOMERLIST: {
        if ("layout/b_fragment_customer_list_0".equals(tag)) {
          return new BFragmentCustomerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for b_fragment_customer_list is invalid. Received: " + tag);
      }
      case  LAYOUT_BFRAGMENTMEMBERINFO: {
        if ("layout/b_fragment_member_info_0".equals(tag)) {
          return new BFragmentMemberInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for b_fragment_member_info is invalid. Received: " + tag);
      }
      case  LAYOUT_BHOMEPAGE: {
        if ("layout/b_home_page_0".equals(tag)) {
          return new BHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for b_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_BSELECTSTAFF: {
        if ("layout/b_select_staff_0".equals(tag)) {
          return new BSelectStaffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for b_select_staff is invalid. Received: " + tag);
      }
      case  LAYOUT_BUTTONCREATEFOLLOWUP: {
        if ("layout/button_create_followup_0".equals(tag)) {
          return new ButtonCreateFollowupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_create_followup is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAUTHSIMPHONE: {
        if ("layout/dialog_auth_sim_phone_0".equals(tag)) {
          return new DialogAuthSimPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auth_sim_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBCUSTOMERBASEINFO: {
        if ("layout/dialog_b_customer_base_info_0".equals(tag)) {
          return new DialogBCustomerBaseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_b_customer_base_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBIGIMAGE: {
        if ("layout/dialog_big_image_0".equals(tag)) {
          return new DialogBigImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_big_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMBATCHSIGN: {
        if ("layout/dialog_confirm_batch_sign_0".equals(tag)) {
          return new DialogConfirmBatchSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_batch_sign is invalid. Received: " + tag);
      }
      // The digit in the layout name carries through to the tag and the class name unchanged,
      // which is why the tag check here includes sim1.
      case  LAYOUT_DIALOGCONFIRMSIM1NUMBERDIALOG: {
        if ("layout/dialog_confirm_sim1_number_dialog_0".equals(tag)) {
          return new DialogConfirmSim1NumberDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_sim1_number_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUSTOMERINFOBOTTOM: {
        if ("layout/dialog_customer_info_bottom_0".equals(tag)) {
          return new DialogCustomerInfoBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_customer_info_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUSTOMERSEARCH: {
        if ("layout/dialog_customer_search_0".equals(tag)) {
          return new DialogCustomerSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_customer_search is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUSTOMERSYNC: {
        if ("layout/dialog_customer_sync_0".equals(tag)) {
          return new DialogCustomerSyncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_customer_sync is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITTASK: {
        if ("layout/dialog_edit_task_0".equals(tag)) {
          return new DialogEditTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_task is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUT: {
        if ("layout/dialog_input_0".equals(tag)) {
          return new DialogInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMEMBERSEARCH: {
        if ("layout/dialog_member_search_0".equals(tag)) {
          return new DialogMemberSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_member_search is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMODIFYSELECTFIELD: {
        if ("layout/dialog_modify_select_field_0".equals(tag)) {
          return new DialogModifySelectFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modify_select_field is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTICE: {
        if ("layout/dialog_notice_0".equals(tag)) {
          return new DialogNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPENFINGERPRINTHELP: {
        if ("layout/dialog_open_fingerprint_help_0".equals(tag)) {
          return new DialogOpenFingerprintHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_fingerprint_help is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACYPOLICY: {
        if ("layout/dialog_privacy_policy_0".equals(tag)) {
          return new DialogPrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREMOVEKPI: {
        if ("layout/dialog_remove_kpi_0".equals(tag)) {
          return new DialogRemoveKpiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_remove_kpi is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSCHEDULEREMIND: {
        if ("layout/dialog_schedule_remind_0".equals(tag)) {
          return new DialogScheduleRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_schedule_remind is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECT: {
        if ("layout/dialog_select_0".equals(tag)) {
          return new DialogSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTCALLTASKMODEL: {
        if ("layout/dialog_select_call_task_model_0".equals(tag)) {
          return new DialogSelectCallTaskModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_call_task_model is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTIMPORTFILETYPE: {
        if ("layout/dialog_select_import_file_type_0".equals(tag)) {
          return new DialogSelectImportFileTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_import_file_type is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTSHOWPHONENUMBER: {
        if ("layout/dialog_select_show_phone_number_0".equals(tag)) {
          return new DialogSelectShowPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_show_phone_number is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTUSER: {
        if ("layout/dialog_select_user_0".equals(tag)) {
          return new DialogSelectUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_user is invalid. Received: " + tag);
      }
      // dialog_select_user2 has its own case next to dialog_select_user's. A root view of either
      // layout is accepted only in the case whose literal matches its tag.
      case  LAYOUT_DIALOGSELECTUSER2: {
        if ("layout/dialog_select_user2_0".equals(tag)) {
          return new DialogSelectUser2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_user2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSENDSHORTMESSAGE: {
        if ("layout/dialog_send_short_message_0".equals(tag)) {
          return new DialogSendShortMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_send_short_message is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSINGLEMULTISELECT: {
        if ("layout/dialog_single_multi_select_0".equals(tag)) {
          return new DialogSingleMultiSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_single_multi_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUYOUPERMISSION: {
        if ("layout/dialog_uyou_permission_0".equals(tag)) {
          return new DialogUyouPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_uyou_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUYOUPERMISSION2: {
        if ("layout/dialog_uyou_permission2_0".equals(tag)) {
          return new DialogUyouPermission2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_uyou_permission2 is invalid. Received: " + tag);
      }
      // First of the five numbered test fragments, 133 to 137. Their binding classes
      // Fragment1TestBinding to Fragment5TestBinding keep the digit right after the word Fragment.
      case  LAYOUT_FRAGMENT1TEST: {
        if ("layout/fragment1_test_0".equals(tag)) {
          return new Fragment1TestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment1_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT2TEST: {
        if ("layout/fragment2_test_0".equals(tag)) {
          return new Fragment2TestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment2_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT3TEST: {
        if ("layout/fragment3_test_0".equals(tag)) {
          return new Fragment3TestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment3_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT4TEST: {
        if ("layout/fragment4_test_0".equals(tag)) {
          return new Fragment4TestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment4_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT5TEST: {
        if ("layout/fragment5_test_0".equals(tag)) {
          return new Fragment5TestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment5_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADMINCONNECTTARGET: {
        if ("layout/fragment_admin_connect_target_0".equals(tag)) {
          return new FragmentAdminConnectTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_admin_connect_target is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADMINHOMEPAGE: {
        if ("layout/fragment_admin_home_page_0".equals(tag)) {
          return new FragmentAdminHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_admin_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADMINPERFORMANCETARGET: {
        if ("layout/fragment_admin_performance_target_0".equals(tag)) {
          return new FragmentAdminPerformanceTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_admin_performance_target is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADMINSCHEDULE: {
        if ("layout/fragment_admin_schedule_0".equals(tag)) {
          return new FragmentAdminScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_admin_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADMINTALKTARGET: {
        if ("layout/fragment_admin_talk_target_0".equals(tag)) {
          return new FragmentAdminTalkTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_admin_talk_target is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPROVELIST: {
        if ("layout/fragment_approve_list_0".equals(tag)) {
          return new FragmentApproveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_approve_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBCUSTOMERSUBCALL: {
        // In the class name the single letter b becomes a separate capital B, as in
        // FragmentBCustomerSubCallBindingImpl, while the tag keeps fragment_b_customer_sub_call.
        if ("layout/fragment_b_customer_sub_call_0".equals(tag)) {
          return new FragmentBCustomerSubCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_b_customer_sub_call is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASESCHEDULELIST: {
        if ("layout/fragment_base_schedule_list_0".equals(tag)) {
          return new FragmentBaseScheduleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_schedule_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALLTASK: {
        if ("layout/fragment_call_task_0".equals(tag)) {
          return new FragmentCallTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALLTASK2: {
        if ("layout/fragment_call_task2_0".equals(tag)) {
          return new FragmentCallTask2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_task2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLUE: {
        if ("layout/fragment_clue_0".equals(tag)) {
          return new FragmentClueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clue is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLUEDETAIL: {
        if ("layout/fragment_clue_detail_0".equals(tag)) {
          return new FragmentClueDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clue_detail is invalid. Received: " + tag);
      }
      // Last case in group 2, value 150. Numbers from 151 are routed to
      // internalGetViewDataBinding3 instead.
      case  LAYOUT_FRAGMENTCLUEFOLLOWUP: {
        if ("layout/fragment_clue_followup_0".equals(tag)) {
          return new FragmentClueFollowupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clue_followup is invalid. Received: " + tag);
      }
    }
    // Returned only for numbers outside 101..150, which getDataBinder does not send here while the
    // constants and cases stay aligned.
    return null;
  }

  /**
   * Builds bindings for internal numbers 151 to 200, covering most fragment_ layouts plus the
   * item_ layouts and the first layout_ entries. getDataBinder calls it when (n - 1) / 50 is 3;
   * for example fragment_task is 184, and 183 / 50 = 3.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The label set here must be exactly the constants valued 151 to 200; a label from another
    // range would compile but never be reached.
    switch(internalId) {
      // First case of group 3, value 151.
      case  LAYOUT_FRAGMENTCOACHANDMEMBERSHIPHOMEPAGE: {
        if ("layout/fragment_coach_and_membership_home_page_0".equals(tag)) {
          return new FragmentCoachAndMembershipHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coach_and_membership_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOACHHOMEPAGE: {
        if ("layout/fragment_coach_home_page_0".equals(tag)) {
          return new FragmentCoachHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coach_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMER: {
        if ("layout/fragment_customer_0".equals(tag)) {
          return new FragmentCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERFOLLOWUP: {
        if ("layout/fragment_customer_followup_0".equals(tag)) {
          return new FragmentCustomerFollowupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_followup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERINFO: {
        if ("layout/fragment_customer_info_0".equals(tag)) {
          return new FragmentCustomerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERLIST: {
        if ("layout/fragment_customer_list_0".equals(tag)) {
          return new FragmentCustomerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERPOOLLIST: {
        if ("layout/fragment_customer_pool_list_0".equals(tag)) {
          return new FragmentCustomerPoolListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_pool_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERRECORD: {
        if ("layout/fragment_customer_record_0".equals(tag)) {
          return new FragmentCustomerRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERSUBCALL: {
        if ("layout/fragment_customer_sub_call_0".equals(tag)) {
          return new FragmentCustomerSubCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_sub_call is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERSUBSMS: {
        if ("layout/fragment_customer_sub_sms_0".equals(tag)) {
          return new FragmentCustomerSubSmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_sub_sms is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERSUBWECHAT: {
        if ("layout/fragment_customer_sub_wechat_0".equals(tag)) {
          return new FragmentCustomerSubWechatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_sub_wechat is invalid. Received: " + tag);
      }
      // fragment_dial and fragment_dial2 have separate cases, tags and classes, like every other
      // numbered pair of layouts.
      case  LAYOUT_FRAGMENTDIAL: {
        if ("layout/fragment_dial_0".equals(tag)) {
          return new FragmentDialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIAL2: {
        if ("layout/fragment_dial2_0".equals(tag)) {
          return new FragmentDial2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dial2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITMAINBOTTOMVIEW: {
        if ("layout/fragment_edit_main_bottom_view_0".equals(tag)) {
          return new FragmentEditMainBottomViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_main_bottom_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPLESSONMEMBERLIST: {
        if ("layout/fragment_group_lesson_member_list_0".equals(tag)) {
          return new FragmentGroupLessonMemberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_lesson_member_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTERCEPTRECORD: {
        if ("layout/fragment_intercept_record_0".equals(tag)) {
          return new FragmentInterceptRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intercept_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCALDIALRECORD: {
        if ("layout/fragment_local_dial_record_0".equals(tag)) {
          return new FragmentLocalDialRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local_dial_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCALNOTICE: {
        if ("layout/fragment_local_notice_0".equals(tag)) {
          return new FragmentLocalNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERFOLLOWUP: {
        if ("layout/fragment_member_followup_0".equals(tag)) {
          return new FragmentMemberFollowupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_followup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERINFO: {
        if ("layout/fragment_member_info_0".equals(tag)) {
          return new FragmentMemberInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERLESSONS: {
        if ("layout/fragment_member_lessons_0".equals(tag)) {
          return new FragmentMemberLessonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_lessons is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERLIST: {
        if ("layout/fragment_member_list_0".equals(tag)) {
          return new FragmentMemberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERRECORDHISTORY: {
        if ("layout/fragment_member_record_history_0".equals(tag)) {
          return new FragmentMemberRecordHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_record_history is invalid. Received: " + tag);
      }
      // Tag and class name follow the file name fragment_member_ship_home_page, which has an
      // underscore inside member_ship. The next cases for fragment_member_sub_wechat and
      // fragment_membership_schedule use different spellings, and each must match its own file.
      case  LAYOUT_FRAGMENTMEMBERSHIPHOMEPAGE: {
        if ("layout/fragment_member_ship_home_page_0".equals(tag)) {
          return new FragmentMemberShipHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_ship_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERSUBWECHAT: {
        if ("layout/fragment_member_sub_wechat_0".equals(tag)) {
          return new FragmentMemberSubWechatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_sub_wechat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERSHIPSCHEDULE: {
        if ("layout/fragment_membership_schedule_0".equals(tag)) {
          return new FragmentMembershipScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_membership_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGENOTIFICATION: {
        if ("layout/fragment_message_notification_0".equals(tag)) {
          return new FragmentMessageNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKING: {
        if ("layout/fragment_ranking_0".equals(tag)) {
          return new FragmentRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECORD: {
        if ("layout/fragment_record_0".equals(tag)) {
          return new FragmentRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBCALL: {
        if ("layout/fragment_sub_call_0".equals(tag)) {
          return new FragmentSubCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_call is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSMS: {
        if ("layout/fragment_sub_sms_0".equals(tag)) {
          return new FragmentSubSmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_sms is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIBELIST: {
        if ("layout/fragment_subscribe_list_0".equals(tag)) {
          return new FragmentSubscribeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscribe_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASK: {
        if ("layout/fragment_task_0".equals(tag)) {
          return new FragmentTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNSIGNLIST: {
        if ("layout/fragment_un_sign_list_0".equals(tag)) {
          return new FragmentUnSignListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_un_sign_list is invalid. Received: " + tag);
      }
      // First item_ case. The tag check works the same for list-item layouts as for screens: the
      // root view passed in must carry layout/item_call_task_info_0.
      case  LAYOUT_ITEMCALLTASKINFO: {
        if ("layout/item_call_task_info_0".equals(tag)) {
          return new ItemCallTaskInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_call_task_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITMAINBOTTOMVIEW: {
        if ("layout/item_edit_main_bottom_view_0".equals(tag)) {
          return new ItemEditMainBottomViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_main_bottom_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEDITSELECTFIELD: {
        if ("layout/item_edit_select_field_0".equals(tag)) {
          return new ItemEditSelectFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_select_field is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOGINRECORD: {
        if ("layout/item_login_record_0".equals(tag)) {
          return new ItemLoginRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_login_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGE: {
        if ("layout/item_message_0".equals(tag)) {
          return new ItemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEOVERVIEW: {
        if ("layout/item_message_over_view_0".equals(tag)) {
          return new ItemMessageOverViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_over_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPLOADRECORDING: {
        if ("layout/item_upload_recording_0".equals(tag)) {
          return new ItemUploadRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_upload_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADMINHPTARGETTASK: {
        if ("layout/layout_admin_hp_target_task_0".equals(tag)) {
          return new LayoutAdminHpTargetTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_admin_hp_target_task is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADMINHPUNSIGN: {
        if ("layout/layout_admin_hp_un_sign_0".equals(tag)) {
          return new LayoutAdminHpUnSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_admin_hp_un_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUYLESSONCARD: {
        if ("layout/layout_buy_lesson_card_0".equals(tag)) {
          return new LayoutBuyLessonCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_buy_lesson_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUYPERSONALLESSON: {
        if ("layout/layout_buy_personal_lesson_0".equals(tag)) {
          return new LayoutBuyPersonalLessonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_buy_personal_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCALENDARBACKGROUND: {
        if ("layout/layout_calendar_background_0".equals(tag)) {
          return new LayoutCalendarBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_calendar_background is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHECKUPDATE: {
        if ("layout/layout_check_update_0".equals(tag)) {
          return new LayoutCheckUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_check_update is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGCLOSE: {
        if ("layout/layout_dialog_close_0".equals(tag)) {
          return new LayoutDialogCloseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_close is invalid. Received: " + tag);
      }
      // Last case in group 3, for the value 200.
      case  LAYOUT_LAYOUTFLOATINGCREATEBUTTON: {
        if ("layout/layout_floating_create_button_0".equals(tag)) {
          return new LayoutFloatingCreateButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_floating_create_button is invalid. Received: " + tag);
      }
    }
    // Null only for numbers outside 151..200.
    return null;
  }

  /**
   * Builds bindings for internal numbers 201 to 220: the later layout_ entries and the tb_
   * layouts. This group holds twenty cases instead of fifty. A layout numbered 221 to 250 would
   * also land here, because (n - 1) / 50 stays 4 across that range.
   */
  private ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Any number outside 201..220 that reaches this switch yields null, since no other labels are
    // present.
    switch(internalId) {
      // First case of group 4, value 201.
      case  LAYOUT_LAYOUTHOMEPAGERANKINGTITLE: {
        if ("layout/layout_home_page_ranking_title_0".equals(tag)) {
          return new LayoutHomePageRankingTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_page_ranking_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHPBANNERVIEW: {
        if ("layout/layout_hp_banner_view_0".equals(tag)) {
          return new LayoutHpBannerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hp_banner_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHPTITLEBAR: {
        if ("layout/layout_hp_titlebar_0".equals(tag)) {
          return new LayoutHpTitlebarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hp_titlebar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHPTITLEBARLEFT: {
        if ("layout/layout_hp_titlebar_left_0".equals(tag)) {
          return new LayoutHpTitlebarLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hp_titlebar_left is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHPTITLEBARRIGHT: {
        if ("layout/layout_hp_titlebar_right_0".equals(tag)) {
          return new LayoutHpTitlebarRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hp_titlebar_right is invalid. Received: " + tag);
      }
      // The lone letter b becomes a capital B again in LayoutItemBPhoneBindingImpl, while the tag
      // keeps layout_item_b_phone.
      case  LAYOUT_LAYOUTITEMBPHONE: {
        if ("layout/layout_item_b_phone_0".equals(tag)) {
          return new LayoutItemBPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_b_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMEMBERLISTSWITCHVIEW: {
        if ("layout/layout_member_list_switch_view_0".equals(tag)) {
          return new LayoutMemberListSwitchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_list_switch_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMEMBERTITLEBARLEFT: {
        if ("layout/layout_member_titlebar_left_0".equals(tag)) {
          return new LayoutMemberTitlebarLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_titlebar_left is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMEMBERTITLEBARRIGHT: {
        if ("layout/layout_member_titlebar_right_0".equals(tag)) {
          return new LayoutMemberTitlebarRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_titlebar_right is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRENEWLESSONCARD: {
        if ("layout/layout_renew_lesson_card_0".equals(tag)) {
          return new LayoutRenewLessonCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_renew_lesson_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRENEWPERSONALLESSON: {
        if ("layout/layout_renew_personal_lesson_0".equals(tag)) {
          return new LayoutRenewPersonalLessonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_renew_personal_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEATEXPIRED: {
        if ("layout/layout_seat_expired_0".equals(tag)) {
          return new LayoutSeatExpiredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_seat_expired is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTPHONEDIALOG: {
        if ("layout/layout_select_phone_dialog_0".equals(tag)) {
          return new LayoutSelectPhoneDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_phone_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTODODETAILS: {
        if ("layout/layout_todo_details_0".equals(tag)) {
          return new LayoutTodoDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_todo_details is invalid. Received: " + tag);
      }
      // First tb_ case. tb_call_type and tb_call_type2 follow as 215 and 216.
      case  LAYOUT_TBCALLTYPE: {
        if ("layout/tb_call_type_0".equals(tag)) {
          return new TbCallTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tb_call_type is invalid. Received: " + tag);
      }
      case  LAYOUT_TBCALLTYPE2: {
        if ("layout/tb_call_type2_0".equals(tag)) {
          return new TbCallType2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tb_call_type2 is invalid. Received: " + tag);
      }
      case  LAYOUT_TBDIALFRAGMENTRIGHTSETTING: {
        if ("layout/tb_dial_fragment_right_setting_0".equals(tag)) {
          return new TbDialFragmentRightSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tb_dial_fragment_right_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_TBTASKDETAILSRIGHTSETTING: {
        if ("layout/tb_task_details_right_setting_0".equals(tag)) {
          return new TbTaskDetailsRightSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tb_task_details_right_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_TBUPLOADRECORDLEFT: {
        if ("layout/tb_upload_record_left_0".equals(tag)) {
          return new TbUploadRecordLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tb_upload_record_left is invalid. Received: " + tag);
      }
      // Last case of the whole mapping, value 220. After it no internal number has a case
      // anywhere.
      case  LAYOUT_TBUPLOADRECORDRIGHT: {
        if ("layout/tb_upload_record_right_0".equals(tag)) {
          return new TbUploadRecordRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tb_upload_record_right is invalid. Received: " + tag);
      }
    }
    // Final fallback of the last group method. For a number above 220 in group 4 this is the
    // outcome, with no tag check.
    return null;
  }

  /**
   * Entry point for a single root view. It translates layoutId to an internal number, requires the
   * view to carry a tag, picks the group method by number, and lets that method check the tag and
   * build the binding. It returns null when layoutId is not one of this package's 220 layouts. It
   * throws RuntimeException for a missing tag and IllegalArgumentException for a wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any resource id not put in the static block, such as a
    // layout from another package. No exception is thrown for such ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are valid, because internal numbering starts at 1. For 0 the method
    // skips the tag check and falls through to return null, so an untagged view of an unknown
    // layout does not throw.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so the null check and the later string
      // comparison see the same value.
      final Object tag = view.getTag();
      // A known layout with no tag fails here, before any group method runs. This generic
      // RuntimeException names no layout, unlike the per-layout IllegalArgumentException thrown
      // for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method
      int id = (localizedLayoutId-1)/50;
      // Worked values for the grouping: n = 1 and n = 50 give 0, 51 and 100 give 1, 101 gives 2,
      // 200 gives 3, and 220 gives 4. Subtracting 1 keeps each multiple of 50 in the lower group;
      // without it 50 would give 1 and reach a method with no case for it.
      switch(id) {
        case 0: {
          // Each branch returns the group method's result directly. That method either returns a
          // binding, throws for a bad tag, or returns null, and all three outcomes pass through
          // unchanged.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          // Group 4 is the highest group handled. Any internal number above 250 gives a group with
          // no case here and ends at the return null below.
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Shared exit for unknown resource ids and for group values no case covers. Null here means
    // nothing was built and nothing was thrown.
    return null;
  }

  /**
   * Variant taking several root views. It returns null for a null or empty array. For a known
   * layout it throws RuntimeException when the first view has no tag. Every other path, known
   * layout or not, also returns null, so this overload builds no binding for any layout in these
   * tables.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException and a null array cannot raise NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload. An unknown id gives 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. A null element at index 0 would throw
      // NullPointerException here, and tags on later elements are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag such as layout/activity_main_0 into the R.layout id of
   * that layout. The value returned is a key of INTERNAL_LAYOUT_ID_LOOKUP, so passing it to
   * getDataBinder reaches the case whose literal is that same tag. Unknown and null tags both give
   * 0, the value getDataBinder treats as missing.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return also means a null tag never triggers initialisation of InnerLayoutIdLookup;
    // HashMap.get(null) would have given null and so 0 anyway.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block, so the
    // 220-entry map is built on the first non-null lookup, not when this class loads. Keys are
    // matched by exact, case-sensitive equality, so a tag without the _0 suffix returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Values are stored as Integer. The ternary unboxes only after the null test, so a missing key
    // gives 0 instead of a NullPointerException from unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric variable id back into its name using the ten entries of InnerBrLookup; for
   * example 9 gives vm and 0 gives _all.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that was never put, so any id below 0 or above 9
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The name is returned as stored, with no fallback text for an unknown id, so callers must
    // allow for null.
    return tmpVal;
  }

  /**
   * Returns the mappers of nine other packages, in a fixed order. Each call builds a new list and
   * new mapper instances, so a caller that changes the list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 equals the number of add calls below, so the list does not grow while it
    // is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // First entry, from the androidx data binding base adapters package. Its position is fixed at
    // index 0 of the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.welrolor.context.DataBinderMapperImpl());
    result.add(new com.welrolor.phone.DataBinderMapperImpl());
    result.add(new com.welrolor.sim.DataBinderMapperImpl());
    result.add(new com.welrolor.sip.DataBinderMapperImpl());
    result.add(new com.welrolor.xphone.DataBinderMapperImpl());
    result.add(new com.necer.DataBinderMapperImpl());
    // Last of the nine entries, at index 8.
    result.add(new com.valvoria.fileselectorlib.DataBinderMapperImpl());
    // ArrayList keeps insertion order, so a caller iterating the result sees the entries exactly
    // in the order of the add calls above.
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString in a nested class. The JVM runs its static
   * block once, when sKeys is first used, so the table costs nothing until the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 10 equals the number of put calls in the block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 maps to _all. Ids 1 to 9 follow the alphabetical order of the names, from bean to vm,
      // with lesson before lessonInfo before listSize.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "lesson");
      sKeys.put(3, "lessonInfo");
      sKeys.put(4, "listSize");
      sKeys.put(5, "modifyPwdVM");
      sKeys.put(6, "showClose");
      sKeys.put(7, "style");
      sKeys.put(8, "sysRecording");
      // The highest id in the table. A gap in the keys, such as a missing 5, would only make
      // convertBrIdToString return null for that id; lookups of the other ids would still work.
      sKeys.put(9, "vm");
    }
  }

  /**
   * Tag-to-resource-id table for getLayoutId, kept in its own nested class so it is built only
   * when a non-null tag is first looked up. Its keys are exactly the tag strings the switch cases
   * accept, one per layout. Its values are the same R.layout constants used as keys of
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 220 rounds up to a
     * 256-slot table whose resize threshold is 192. The map therefore grows once while the 220
     * entries below are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(220);

    static {
      // Values name the R class by its full path, so they refer to this package's layouts. Each
      // key and value must name the same layout; otherwise getLayoutId would return a resource id
      // whose case then rejects the very tag it came from.
      sKeys.put("layout/activity_about_0", com.welrolor.lianlian.np.R.layout.activity_about);
      sKeys.put("layout/activity_account_0", com.welrolor.lianlian.np.R.layout.activity_account);
      sKeys.put("layout/activity_add_followup_0", com.welrolor.lianlian.np.R.layout.activity_add_followup);
      sKeys.put("layout/activity_admin_target_task_0", com.welrolor.lianlian.np.R.layout.activity_admin_target_task);
      sKeys.put("layout/activity_ai_assistant_0", com.welrolor.lianlian.np.R.layout.activity_ai_assistant);
      sKeys.put("layout/activity_approve_0", com.welrolor.lianlian.np.R.layout.activity_approve);
      sKeys.put("layout/activity_approve_info_0", com.welrolor.lianlian.np.R.layout.activity_approve_info);
      sKeys.put("layout/activity_batch_sign_lesson_0", com.welrolor.lianlian.np.R.layout.activity_batch_sign_lesson);
      sKeys.put("layout/activity_blacklist_0", com.welrolor.lianlian.np.R.layout.activity_blacklist);
      sKeys.put("layout/activity_buy_lesson_card_0", com.welrolor.lianlian.np.R.layout.activity_buy_lesson_card);
      sKeys.put("layout/activity_buy_personal_lesson_0", com.welrolor.lianlian.np.R.layout.activity_buy_personal_lesson);
      sKeys.put("layout/activity_call_recording_0", com.welrolor.lianlian.np.R.layout.activity_call_recording);
      sKeys.put("layout/activity_call_setting_0", com.welrolor.lianlian.np.R.layout.activity_call_setting);
      sKeys.put("layout/activity_call_statistics_0", com.welrolor.lianlian.np.R.layout.activity_call_statistics);
      sKeys.put("layout/activity_call_task_0", com.welrolor.lianlian.np.R.layout.activity_call_task);
      sKeys.put("layout/activity_call_task2_0", com.welrolor.lianlian.np.R.layout.activity_call_task2);
      sKeys.put("layout/activity_call_task_details_0", com.welrolor.lianlian.np.R.layout.activity_call_task_details);
      sKeys.put("layout/activity_call_task_info_0", com.welrolor.lianlian.np.R.layout.activity_call_task_info);
      sKeys.put("layout/activity_clue_detail_0", com.welrolor.lianlian.np.R.layout.activity_clue_detail);
      sKeys.put("layout/activity_comm_list_0", com.welrolor.lianlian.np.R.layout.activity_comm_list);
      sKeys.put("layout/activity_config_0", com.welrolor.lianlian.np.R.layout.activity_config);
      sKeys.put("layout/activity_create_call_task_0", com.welrolor.lianlian.np.R.layout.activity_create_call_task);
      sKeys.put("layout/activity_create_connect_target_0", com.welrolor.lianlian.np.R.layout.activity_create_connect_target);
      sKeys.put("layout/activity_create_customer_0", com.welrolor.lianlian.np.R.layout.activity_create_customer);
      sKeys.put("layout/activity_create_kpi_target_0", com.welrolor.lianlian.np.R.layout.activity_create_kpi_target);
      sKeys.put("layout/activity_create_schedule_0", com.welrolor.lianlian.np.R.layout.activity_create_schedule);
      sKeys.put("layout/activity_create_talk_target_0", com.welrolor.lianlian.np.R.layout.activity_create_talk_target);
      sKeys.put("layout/activity_create_task_0", com.welrolor.lianlian.np.R.layout.activity_create_task);
      sKeys.put("layout/activity_customer_followup_0", com.welrolor.lianlian.np.R.layout.activity_customer_followup);
      sKeys.put("layout/activity_customer_info_0", com.welrolor.lianlian.np.R.layout.activity_customer_info);
      sKeys.put("layout/activity_customer_statistics_0", com.welrolor.lianlian.np.R.layout.activity_customer_statistics);
      sKeys.put("layout/activity_distribute_coach_0", com.welrolor.lianlian.np.R.layout.activity_distribute_coach);
      sKeys.put("layout/activity_edit_clue_0", com.welrolor.lianlian.np.R.layout.activity_edit_clue);
      sKeys.put("layout/activity_edit_user_phone_0", com.welrolor.lianlian.np.R.layout.activity_edit_user_phone);
      sKeys.put("layout/activity_feedback_0", com.welrolor.lianlian.np.R.layout.activity_feedback);
      sKeys.put("layout/activity_fingerprint_auth_0", com.welrolor.lianlian.np.R.layout.activity_fingerprint_auth);
      sKeys.put("layout/activity_forget_pwd_0", com.welrolor.lianlian.np.R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_group_lesson_info_0", com.welrolor.lianlian.np.R.layout.activity_group_lesson_info);
      sKeys.put("layout/activity_help_0", com.welrolor.lianlian.np.R.layout.activity_help);
      sKeys.put("layout/activity_local_notice_tab_0", com.welrolor.lianlian.np.R.layout.activity_local_notice_tab);
      sKeys.put("layout/activity_local_notification_0", com.welrolor.lianlian.np.R.layout.activity_local_notification);
      sKeys.put("layout/activity_local_record_0", com.welrolor.lianlian.np.R.layout.activity_local_record);
      sKeys.put("layout/activity_login_0", com.welrolor.lianlian.np.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.welrolor.lianlian.np.R.layout.activity_main);
      sKeys.put("layout/activity_member_info_0", com.welrolor.lianlian.np.R.layout.activity_member_info);
      sKeys.put("layout/activity_message_notification_0", com.welrolor.lianlian.np.R.layout.activity_message_notification);
      sKeys.put("layout/activity_modify_pwd_0", com.welrolor.lianlian.np.R.layout.activity_modify_pwd);
      sKeys.put("layout/activity_multi_list_0", com.welrolor.lianlian.np.R.layout.activity_multi_list);
      sKeys.put("layout/activity_my_info_0", com.welrolor.lianlian.np.R.layout.activity_my_info);
      sKeys.put("layout/activity_open_face_auth_0", com.welrolor.lianlian.np.R.layout.activity_open_face_auth);
      sKeys.put("layout/activity_open_number_check_0", com.welrolor.lianlian.np.R.layout.activity_open_number_check);
      sKeys.put("layout/activity_operating_statement_0", com.welrolor.lianlian.np.R.layout.activity_operating_statement);
      sKeys.put("layout/activity_personal_lesson_info_0", com.welrolor.lianlian.np.R.layout.activity_personal_lesson_info);
      sKeys.put("layout/activity_personal_lesson_list_0", com.welrolor.lianlian.np.R.layout.activity_personal_lesson_list);
      sKeys.put("layout/activity_personal_lesson_list_for_renew_0", com.welrolor.lianlian.np.R.layout.activity_personal_lesson_list_for_renew);
      sKeys.put("layout/activity_privacy_policy_0", com.welrolor.lianlian.np.R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_ranking_0", com.welrolor.lianlian.np.R.layout.activity_ranking);
      sKeys.put("layout/activity_recording_manager_0", com.welrolor.lianlian.np.R.layout.activity_recording_manager);
      sKeys.put("layout/activity_register_0", com.welrolor.lianlian.np.R.layout.activity_register);
      sKeys.put("layout/activity_register_info_0", com.welrolor.lianlian.np.R.layout.activity_register_info);
      sKeys.put("layout/activity_register_success_0", com.welrolor.lianlian.np.R.layout.activity_register_success);
      sKeys.put("layout/activity_renew_lesson_card_0", com.welrolor.lianlian.np.R.layout.activity_renew_lesson_card);
      sKeys.put("layout/activity_renew_personal_lesson_0", com.welrolor.lianlian.np.R.layout.activity_renew_personal_lesson);
      sKeys.put("layout/activity_reset_pwd_0", com.welrolor.lianlian.np.R.layout.activity_reset_pwd);
      sKeys.put("layout/activity_select_company_login_0", com.welrolor.lianlian.np.R.layout.activity_select_company_login);
      sKeys.put("layout/activity_select_grouplesson_0", com.welrolor.lianlian.np.R.layout.activity_select_grouplesson);
      sKeys.put("layout/activity_select_member_0", com.welrolor.lianlian.np.R.layout.activity_select_member);
      sKeys.put("layout/activity_select_pool_0", com.welrolor.lianlian.np.R.layout.activity_select_pool);
      sKeys.put("layout/activity_select_sms_template_0", com.welrolor.lianlian.np.R.layout.activity_select_sms_template);
      sKeys.put("layout/activity_select_store_0", com.welrolor.lianlian.np.R.layout.activity_select_store);
      sKeys.put("layout/activity_select_user_0", com.welrolor.lianlian.np.R.layout.activity_select_user);
      sKeys.put("layout/activity_select_user_connect_target_0", com.welrolor.lianlian.np.R.layout.activity_select_user_connect_target);
      sKeys.put("layout/activity_select_wechat_label_0", com.welrolor.lianlian.np.R.layout.activity_select_wechat_label);
      sKeys.put("layout/activity_send_sms_0", com.welrolor.lianlian.np.R.layout.activity_send_sms);
      sKeys.put("layout/activity_setting_caller_0", com.welrolor.lianlian.np.R.layout.activity_setting_caller);
      sKeys.put("layout/activity_setting_member_coach_0", com.welrolor.lianlian.np.R.layout.activity_setting_member_coach);
      sKeys.put("layout/activity_sign_bill_0", com.welrolor.lianlian.np.R.layout.activity_sign_bill);
      sKeys.put("layout/activity_splash_0", com.welrolor.lianlian.np.R.layout.activity_splash);
      sKeys.put("layout/activity_subscribe_group_lesson_0", com.welrolor.lianlian.np.R.layout.activity_subscribe_group_lesson);
      sKeys.put("layout/activity_subscribe_personal_lesson_0", com.welrolor.lianlian.np.R.layout.activity_subscribe_personal_lesson);
      sKeys.put("layout/activity_sys_permission_0", com.welrolor.lianlian.np.R.layout.activity_sys_permission);
      sKeys.put("layout/activity_task_details_0", com.welrolor.lianlian.np.R.layout.activity_task_details);
      sKeys.put("layout/activity_test_0", com.welrolor.lianlian.np.R.layout.activity_test);
      sKeys.put("layout/activity_test2_0", com.welrolor.lianlian.np.R.layout.activity_test2);
      sKeys.put("layout/activity_third_part_service_0", com.welrolor.lianlian.np.R.layout.activity_third_part_service);
      sKeys.put("layout/activity_un_sign_lesson_list_0", com.welrolor.lianlian.np.R.layout.activity_un_sign_lesson_list);
      sKeys.put("layout/activity_upload_recording_0", com.welrolor.lianlian.np.R.layout.activity_upload_recording);
      sKeys.put("layout/activity_user_agreement_0", com.welrolor.lianlian.np.R.layout.activity_user_agreement);
      sKeys.put("layout/activity_user_connect_target_0", com.welrolor.lianlian.np.R.layout.activity_user_connect_target);
      sKeys.put("layout/activity_user_express_0", com.welrolor.lianlian.np.R.layout.activity_user_express);
      sKeys.put("layout/activity_user_kpi_target_0", com.welrolor.lianlian.np.R.layout.activity_user_kpi_target);
      sKeys.put("layout/activity_user_talk_target_0", com.welrolor.lianlian.np.R.layout.activity_user_talk_target);
      sKeys.put("layout/b_acquire_customer_0", com.welrolor.lianlian.np.R.layout.b_acquire_customer);
      sKeys.put("layout/b_activity_add_followup_0", com.welrolor.lianlian.np.R.layout.b_activity_add_followup);
      sKeys.put("layout/b_activity_customer_add_0", com.welrolor.lianlian.np.R.layout.b_activity_customer_add);
      sKeys.put("layout/b_activity_customer_edit_0", com.welrolor.lianlian.np.R.layout.b_activity_customer_edit);
      sKeys.put("layout/b_activity_customer_info_0", com.welrolor.lianlian.np.R.layout.b_activity_customer_info);
      sKeys.put("layout/b_batch_customer_0", com.welrolor.lianlian.np.R.layout.b_batch_customer);
      sKeys.put("layout/b_dep_customer_0", com.welrolor.lianlian.np.R.layout.b_dep_customer);
      sKeys.put("layout/b_fragment_customer_0", com.welrolor.lianlian.np.R.layout.b_fragment_customer);
      sKeys.put("layout/b_fragment_customer_list_0", com.welrolor.lianlian.np.R.layout.b_fragment_customer_list);
      sKeys.put("layout/b_fragment_member_info_0", com.welrolor.lianlian.np.R.layout.b_fragment_member_info);
      sKeys.put("layout/b_home_page_0", com.welrolor.lianlian.np.R.layout.b_home_page);
      sKeys.put("layout/b_select_staff_0", com.welrolor.lianlian.np.R.layout.b_select_staff);
      sKeys.put("layout/button_create_followup_0", com.welrolor.lianlian.np.R.layout.button_create_followup);
      sKeys.put("layout/dialog_auth_sim_phone_0", com.welrolor.lianlian.np.R.layout.dialog_auth_sim_phone);
      sKeys.put("layout/dialog_b_customer_base_info_0", com.welrolor.lianlian.np.R.layout.dialog_b_customer_base_info);
      sKeys.put("layout/dialog_big_image_0", com.welrolor.lianlian.np.R.layout.dialog_big_image);
      sKeys.put("layout/dialog_confirm_batch_sign_0", com.welrolor.lianlian.np.R.layout.dialog_confirm_batch_sign);
      sKeys.put("layout/dialog_confirm_sim1_number_dialog_0", com.welrolor.lianlian.np.R.layout.dialog_confirm_sim1_number_dialog);
      sKeys.put("layout/dialog_customer_info_bottom_0", com.welrolor.lianlian.np.R.layout.dialog_customer_info_bottom);
      sKeys.put("layout/dialog_customer_search_0", com.welrolor.lianlian.np.R.layout.dialog_customer_search);
      sKeys.put("layout/dialog_customer_sync_0", com.welrolor.lianlian.np.R.layout.dialog_customer_sync);
      sKeys.put("layout/dialog_edit_task_0", com.welrolor.lianlian.np.R.layout.dialog_edit_task);
      sKeys.put("layout/dialog_input_0", com.welrolor.lianlian.np.R.layout.dialog_input);
      sKeys.put("layout/dialog_member_search_0", com.welrolor.lianlian.np.R.layout.dialog_member_search);
      sKeys.put("layout/dialog_modify_select_field_0", com.welrolor.lianlian.np.R.layout.dialog_modify_select_field);
      sKeys.put("layout/dialog_notice_0", com.welrolor.lianlian.np.R.layout.dialog_notice);
      sKeys.put("layout/dialog_open_fingerprint_help_0", com.welrolor.lianlian.np.R.layout.dialog_open_fingerprint_help);
      sKeys.put("layout/dialog_privacy_policy_0", com.welrolor.lianlian.np.R.layout.dialog_privacy_policy);
      sKeys.put("layout/dialog_remove_kpi_0", com.welrolor.lianlian.np.R.layout.dialog_remove_kpi);
      sKeys.put("layout/dialog_schedule_remind_0", com.welrolor.lianlian.np.R.layout.dialog_schedule_remind);
      sKeys.put("layout/dialog_select_0", com.welrolor.lianlian.np.R.layout.dialog_select);
      sKeys.put("layout/dialog_select_call_task_model_0", com.welrolor.lianlian.np.R.layout.dialog_select_call_task_model);
      sKeys.put("layout/dialog_select_import_file_type_0", com.welrolor.lianlian.np.R.layout.dialog_select_import_file_type);
      sKeys.put("layout/dialog_select_show_phone_number_0", com.welrolor.lianlian.np.R.layout.dialog_select_show_phone_number);
      sKeys.put("layout/dialog_select_user_0", com.welrolor.lianlian.np.R.layout.dialog_select_user);
      sKeys.put("layout/dialog_select_user2_0", com.welrolor.lianlian.np.R.layout.dialog_select_user2);
      sKeys.put("layout/dialog_send_short_message_0", com.welrolor.lianlian.np.R.layout.dialog_send_short_message);
      sKeys.put("layout/dialog_single_multi_select_0", com.welrolor.lianlian.np.R.layout.dialog_single_multi_select);
      sKeys.put("layout/dialog_uyou_permission_0", com.welrolor.lianlian.np.R.layout.dialog_uyou_permission);
      sKeys.put("layout/dialog_uyou_permission2_0", com.welrolor.lianlian.np.R.layout.dialog_uyou_permission2);
      sKeys.put("layout/fragment1_test_0", com.welrolor.lianlian.np.R.layout.fragment1_test);
      sKeys.put("layout/fragment2_test_0", com.welrolor.lianlian.np.R.layout.fragment2_test);
      sKeys.put("layout/fragment3_test_0", com.welrolor.lianlian.np.R.layout.fragment3_test);
      sKeys.put("layout/fragment4_test_0", com.welrolor.lianlian.np.R.layout.fragment4_test);
      sKeys.put("layout/fragment5_test_0", com.welrolor.lianlian.np.R.layout.fragment5_test);
      sKeys.put("layout/fragment_admin_connect_target_0", com.welrolor.lianlian.np.R.layout.fragment_admin_connect_target);
      sKeys.put("layout/fragment_admin_home_page_0", com.welrolor.lianlian.np.R.layout.fragment_admin_home_page);
      sKeys.put("layout/fragment_admin_performance_target_0", com.welrolor.lianlian.np.R.layout.fragment_admin_performance_target);
      sKeys.put("layout/fragment_admin_schedule_0", com.welrolor.lianlian.np.R.layout.fragment_admin_schedule);
      sKeys.put("layout/fragment_admin_talk_target_0", com.welrolor.lianlian.np.R.layout.fragment_admin_talk_target);
      sKeys.put("layout/fragment_approve_list_0", com.welrolor.lianlian.np.R.layout.fragment_approve_list);
      sKeys.put("layout/fragment_b_customer_sub_call_0", com.welrolor.lianlian.np.R.layout.fragment_b_customer_sub_call);
      sKeys.put("layout/fragment_base_schedule_list_0", com.welrolor.lianlian.np.R.layout.fragment_base_schedule_list);
      sKeys.put("layout/fragment_call_task_0", com.welrolor.lianlian.np.R.layout.fragment_call_task);
      sKeys.put("layout/fragment_call_task2_0", com.welrolor.lianlian.np.R.layout.fragment_call_task2);
      sKeys.put("layout/fragment_clue_0", com.welrolor.lianlian.np.R.layout.fragment_clue);
      sKeys.put("layout/fragment_clue_detail_0", com.welrolor.lianlian.np.R.layout.fragment_clue_detail);
      sKeys.put("layout/fragment_clue_followup_0", com.welrolor.lianlian.np.R.layout.fragment_clue_followup);
      sKeys.put("layout/fragment_coach_and_membership_home_page_0", com.welrolor.lianlian.np.R.layout.fragment_coach_and_membership_home_page);
      sKeys.put("layout/fragment_coach_home_page_0", com.welrolor.lianlian.np.R.layout.fragment_coach_home_page);
      sKeys.put("layout/fragment_customer_0", com.welrolor.lianlian.np.R.layout.fragment_customer);
      sKeys.put("layout/fragment_customer_followup_0", com.welrolor.lianlian.np.R.layout.fragment_customer_followup);
      sKeys.put("layout/fragment_customer_info_0", com.welrolor.lianlian.np.R.layout.fragment_customer_info);
      sKeys.put("layout/fragment_customer_list_0", com.welrolor.lianlian.np.R.layout.fragment_customer_list);
      sKeys.put("layout/fragment_customer_pool_list_0", com.welrolor.lianlian.np.R.layout.fragment_customer_pool_list);
      sKeys.put("layout/fragment_customer_record_0", com.welrolor.lianlian.np.R.layout.fragment_customer_record);
      sKeys.put("layout/fragment_customer_sub_call_0", com.welrolor.lianlian.np.R.layout.fragment_customer_sub_call);
      sKeys.put("layout/fragment_customer_sub_sms_0", com.welrolor.lianlian.np.R.layout.fragment_customer_sub_sms);
      sKeys.put("layout/fragment_customer_sub_wechat_0", com.welrolor.lianlian.np.R.layout.fragment_customer_sub_wechat);
      sKeys.put("layout/fragment_dial_0", com.welrolor.lianlian.np.R.layout.fragment_dial);
      sKeys.put("layout/fragment_dial2_0", com.welrolor.lianlian.np.R.layout.fragment_dial2);
      sKeys.put("layout/fragment_edit_main_bottom_view_0", com.welrolor.lianlian.np.R.layout.fragment_edit_main_bottom_view);
      sKeys.put("layout/fragment_group_lesson_member_list_0", com.welrolor.lianlian.np.R.layout.fragment_group_lesson_member_list);
      sKeys.put("layout/fragment_intercept_record_0", com.welrolor.lianlian.np.R.layout.fragment_intercept_record);
      sKeys.put("layout/fragment_local_dial_record_0", com.welrolor.lianlian.np.R.layout.fragment_local_dial_record);
      sKeys.put("layout/fragment_local_notice_0", com.welrolor.lianlian.np.R.layout.fragment_local_notice);
      sKeys.put("layout/fragment_member_followup_0", com.welrolor.lianlian.np.R.layout.fragment_member_followup);
      sKeys.put("layout/fragment_member_info_0", com.welrolor.lianlian.np.R.layout.fragment_member_info);
      sKeys.put("layout/fragment_member_lessons_0", com.welrolor.lianlian.np.R.layout.fragment_member_lessons);
      sKeys.put("layout/fragment_member_list_0", com.welrolor.lianlian.np.R.layout.fragment_member_list);
      sKeys.put("layout/fragment_member_record_history_0", com.welrolor.lianlian.np.R.layout.fragment_member_record_history);
      sKeys.put("layout/fragment_member_ship_home_page_0", com.welrolor.lianlian.np.R.layout.fragment_member_ship_home_page);
      sKeys.put("layout/fragment_member_sub_wechat_0", com.welrolor.lianlian.np.R.layout.fragment_member_sub_wechat);
      sKeys.put("layout/fragment_membership_schedule_0", com.welrolor.lianlian.np.R.layout.fragment_membership_schedule);
      sKeys.put("layout/fragment_message_notification_0", com.welrolor.lianlian.np.R.layout.fragment_message_notification);
      sKeys.put("layout/fragment_ranking_0", com.welrolor.lianlian.np.R.layout.fragment_ranking);
      sKeys.put("layout/fragment_record_0", com.welrolor.lianlian.np.R.layout.fragment_record);
      sKeys.put("layout/fragment_setting_0", com.welrolor.lianlian.np.R.layout.fragment_setting);
      sKeys.put("layout/fragment_sub_call_0", com.welrolor.lianlian.np.R.layout.fragment_sub_call);
      sKeys.put("layout/fragment_sub_sms_0", com.welrolor.lianlian.np.R.layout.fragment_sub_sms);
      sKeys.put("layout/fragment_subscribe_list_0", com.welrolor.lianlian.np.R.layout.fragment_subscribe_list);
      sKeys.put("layout/fragment_task_0", com.welrolor.lianlian.np.R.layout.fragment_task);
      sKeys.put("layout/fragment_un_sign_list_0", com.welrolor.lianlian.np.R.layout.fragment_un_sign_list);
      sKeys.put("layout/item_call_task_info_0", com.welrolor.lianlian.np.R.layout.item_call_task_info);
      sKeys.put("layout/item_edit_main_bottom_view_0", com.welrolor.lianlian.np.R.layout.item_edit_main_bottom_view);
      sKeys.put("layout/item_edit_select_field_0", com.welrolor.lianlian.np.R.layout.item_edit_select_field);
      sKeys.put("layout/item_login_record_0", com.welrolor.lianlian.np.R.layout.item_login_record);
      sKeys.put("layout/item_message_0", com.welrolor.lianlian.np.R.layout.item_message);
      sKeys.put("layout/item_message_over_view_0", com.welrolor.lianlian.np.R.layout.item_message_over_view);
      sKeys.put("layout/item_upload_recording_0", com.welrolor.lianlian.np.R.layout.item_upload_recording);
      sKeys.put("layout/layout_admin_hp_target_task_0", com.welrolor.lianlian.np.R.layout.layout_admin_hp_target_task);
      sKeys.put("layout/layout_admin_hp_un_sign_0", com.welrolor.lianlian.np.R.layout.layout_admin_hp_un_sign);
      sKeys.put("layout/layout_buy_lesson_card_0", com.welrolor.lianlian.np.R.layout.layout_buy_lesson_card);
      sKeys.put("layout/layout_buy_personal_lesson_0", com.welrolor.lianlian.np.R.layout.layout_buy_personal_lesson);
      sKeys.put("layout/layout_calendar_background_0", com.welrolor.lianlian.np.R.layout.layout_calendar_background);
      sKeys.put("layout/layout_check_update_0", com.welrolor.lianlian.np.R.layout.layout_check_update);
      sKeys.put("layout/layout_dialog_close_0", com.welrolor.lianlian.np.R.layout.layout_dialog_close);
      sKeys.put("layout/layout_floating_create_button_0", com.welrolor.lianlian.np.R.layout.layout_floating_create_button);
      sKeys.put("layout/layout_home_page_ranking_title_0", com.welrolor.lianlian.np.R.layout.layout_home_page_ranking_title);
      sKeys.put("layout/layout_hp_banner_view_0", com.welrolor.lianlian.np.R.layout.layout_hp_banner_view);
      sKeys.put("layout/layout_hp_titlebar_0", com.welrolor.lianlian.np.R.layout.layout_hp_titlebar);
      sKeys.put("layout/layout_hp_titlebar_left_0", com.welrolor.lianlian.np.R.layout.layout_hp_titlebar_left);
      sKeys.put("layout/layout_hp_titlebar_right_0", com.welrolor.lianlian.np.R.layout.layout_hp_titlebar_right);
      sKeys.put("layout/layout_item_b_phone_0", com.welrolor.lianlian.np.R.layout.layout_item_b_phone);
      sKeys.put("layout/layout_member_list_switch_view_0", com.welrolor.lianlian.np.R.layout.layout_member_list_switch_view);
      sKeys.put("layout/layout_member_titlebar_left_0", com.welrolor.lianlian.np.R.layout.layout_member_titlebar_left);
      sKeys.put("layout/layout_member_titlebar_right_0", com.welrolor.lianlian.np.R.layout.layout_member_titlebar_right);
      sKeys.put("layout/layout_renew_lesson_card_0", com.welrolor.lianlian.np.R.layout.layout_renew_lesson_card);
      sKeys.put("layout/layout_renew_personal_lesson_0", com.welrolor.lianlian.np.R.layout.layout_renew_personal_lesson);
      sKeys.put("layout/layout_seat_expired_0", com.welrolor.lianlian.np.R.layout.layout_seat_expired);
      sKeys.put("layout/layout_select_phone_dialog_0", com.welrolor.lianlian.np.R.layout.layout_select_phone_dialog);
      sKeys.put("layout/layout_todo_details_0", com.welrolor.lianlian.np.R.layout.layout_todo_details);
      sKeys.put("layout/tb_call_type_0", com.welrolor.lianlian.np.R.layout.tb_call_type);
      sKeys.put("layout/tb_call_type2_0", com.welrolor.lianlian.np.R.layout.tb_call_type2);
      sKeys.put("layout/tb_dial_fragment_right_setting_0", com.welrolor.lianlian.np.R.layout.tb_dial_fragment_right_setting);
      sKeys.put("layout/tb_task_details_right_setting_0", com.welrolor.lianlian.np.R.layout.tb_task_details_right_setting);
      sKeys.put("layout/tb_upload_record_left_0", com.welrolor.lianlian.np.R.layout.tb_upload_record_left);
      // Last of the 220 entries, matching internal number 220 and the final case of
      // internalGetViewDataBinding4.
      sKeys.put("layout/tb_upload_record_right_0", com.welrolor.lianlian.np.R.layout.tb_upload_record_right);
    }
  }
}
