/*
 * Starts the next outbound call after a hang-up. It picks a dial path from the locally configured
 * call type: SIM, X or TYC, while SIP only shows a message. Each path asks the server for dialing
 * data and reports the outcome to OnCallNextListener as a (type, status) pair. It then caches the
 * customer and phone details for the coming call, and either dials or tells the user to expect an
 * incoming ring. The SIM path may instead show a dialog that lets the user continue, skip or
 * cancel. Every listener call here passes status 0.
 */
package com.welrolor.phone.http;

import android.util.Log;

import com.elvishew.xlog.XLog;
import com.welrolor.context.bean.BindInfo;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.component.WToast;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.context.manager.PhoneManager;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.http.RequestMap;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.bean.ISimRiskControlBean;
import com.welrolor.phone.bean.PhoneBean;
import com.welrolor.phone.cache.SimPhoneCache;
import com.welrolor.phone.cache.TYCPhoneCache;
import com.welrolor.phone.cache.WindowCacheApp;
import com.welrolor.phone.cache.XPhoneCache;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.phone.http.module.SimService;
import com.welrolor.phone.iface.OnSimCallPhoneResultListener;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** 未知类型呼叫挂机后： 功能、请求 */
public class UnknowHungUpHttp {

  private static final String TAG = "UnknowHungUpHttp";

  /**
   * Callback telling the caller how the next-call request resolved; type is the server's type or a
   * value substituted by the branch that ran.
   */
  public interface OnCallNextListener {

    /** 回调 */
    void onCallNext(int type, int status);
  }


  /**
   * @param pName 当前联系人姓名
   * @param pPhone 当前联系人原始号码
   * @param taskId 外呼任务id
   */
  public static void callNext(
      String pPhone, String pName, Long taskId, String localCallType,
      OnCallNextListener onCallNextListener) {
    Log.d(TAG, "callNext: --------------->3" + localCallType);
    // Call types are matched by exact string; a value matching none of the four branches does
    // nothing, and the listener is not called.
    if (StringUtils.equals(CallTypeConfig.SIM.getType(), localCallType)) {// SIM卡打电话
      callBySim(pPhone, taskId, onCallNextListener);
    } else if (StringUtils.equals(CallTypeConfig.X.getType(), localCallType)) {// X号码呼叫方式
      callByX(pPhone, pName, taskId, onCallNextListener);
    } else if (StringUtils.equals(CallTypeConfig.TYC.getType(), localCallType)) {// 天元畅呼叫方式
      callByTyc(pPhone, pName, taskId, onCallNextListener);
    } else if (StringUtils.equals(CallTypeConfig.SIP.getType(), localCallType)) {
      WToast.showMessage("SIP模式下暂不支持拨打下一个");
    }
  }


  /**
   * 获取Sim拨号信息
   *
   * @param number 号码
   */
  private static void callBySim(String number, Long taskId,
      OnCallNextListener onCallNextListener) {
    RequestMap map = RequestMap.getRequestMap();
    map.put("phone", number);
    map.put("taskId", taskId + "");
    long graceTime = System.currentTimeMillis();
    // The task id is stored against the number and the request time before the request is sent, so
    // the cache holds it whatever the response.
    SimPhoneCache.setWebTaskCallId(number, graceTime, "" + taskId);
    SimService.getInstance().simCallPhone(map, ISimRiskControlBean.class,
        new OnSimCallPhoneResultListener<ISimRiskControlBean>() {
      @Override
      public void onSucceed(ISimRiskControlBean bean) {
        // Response handling moves to the UI thread because it dismisses the toast, shows dialogs
        // and starts dialing.
        ThreadUtils.runOnUiThread(() -> {
          WToast.dismiss();
          // Type is read only when httpStatus is "1"; any other status is reported to the listener
          // as type 1, the same as a skip.
          if (StringUtils.equals("1", bean.getHttpStatus())) {
            int type = bean.getType();
            Log.d(TAG, "onSucceed: ----------->" + type);
            // With the same-call tip setting off, type 3 is treated as 0, so the confirm dialog is
            // bypassed and the number is dialed directly; e.g. type 3 with the setting false
            // becomes 0 and dials.
            if (!CommonDataRepo.getShowTipForSameCall() && type == 3) {
              type = 0;
            }
            // Effectively final copy for the middle-button lambda; that lambda is only built in
            // the type-3 branch, so it reports 3.
            int currentType = type;
            if (0 == type) {
              if (onCallNextListener != null) {
                onCallNextListener.onCallNext(type, 0);
              }
              // The bean's getCallTime value is what callPhoneBySim receives as its second
              // argument.
              Customer customer = bean.getCustomer();
              String simPhone = bean.getCallTime();
              // A missing customer is replaced by an empty Customer, so hideNumber and the cache
              // always get an object; a present one gets its sex converted into mSex.
              if (customer != null) {
                customer.setMSex(CustomerHelper.getCustomerSex(customer.getSex()));
              } else {
                customer = new Customer();
              }
              String phone = CustomerHelper.hideNumber(
                      number,
                      customer.getOwnerType(),
                      customer.getOwnerId()
              );
              // The PhoneBean carries both the raw number and the masked form returned by
              // hideNumber.
              SimPhoneCache.setCustomerBySim2(new PhoneBean(number,"", phone),
                  customer);//若调用呼出电话接口，则不用设置该接口，若不调用，则需要设置
              PhoneManager.callPhoneBySim(number, simPhone);
            } else if (3 == type) {
              IDialog.getInstance().setMyCancelable(false)
                  .setSetMiddleText("跳过 拨打下一个").setShowMiddleBtn(true)
                  .setConfirmText("继续拨打").setCancelText("取消")
                  .setOnConfirmClickListener(() -> {
                    if (onCallNextListener != null) {
                      onCallNextListener.onCallNext(0, 0);
                    }
                    Customer customer = bean.getCustomer();
                    String simPhone = bean.getCallTime();
                    if (customer != null) {
                      customer.setMSex(CustomerHelper.getCustomerSex(customer.getSex()));
                    } else {
                      customer = new Customer();
                    }
                    String phone = CustomerHelper.hideNumber(
                            number, customer.getOwnerType(), customer.getOwnerId());
                    SimPhoneCache.setCustomerBySim2(new PhoneBean(number,"", phone),
                        customer);//若调用呼出电话接口，则不用设置该接口，若不调用，则需要设置
                    PhoneManager.callPhoneBySim(number, simPhone);
                  })
                  .setOnCancelClickListener(() -> WindowCacheApp.setCallOutList2(null))
                  .setOnMiddleBtnClickListener(() -> {
                    if (onCallNextListener != null) {
                      onCallNextListener.onCallNext(currentType, 0);
                    }
                  })
                  .setMsg(number + " 今日已联系过该号码，是否继续拨打？").show();
            } else if (1 == type || 2 == type) {
              if (onCallNextListener != null) {
                //跳过
                onCallNextListener.onCallNext(1, 0);
              }
            }
          } else {
            if (onCallNextListener != null) {
              onCallNextListener.onCallNext(1, 0);
            }
          }
        });

      }

      // On failure only a toast and a log entry happen; onCallNext is not invoked.
      @Override
      public void onFailure(Throwable e) {
        ToastUtils.showMessage("请求失败，请重试");
        XLog.e("ISimHttp->querySimRiskControlImpl，" + ExceptionUtils.getErrorInfo(e));
      }
    });
  }

  /**
   * 获取X拨号信息
   * @param namePhone 真实号码
   * @param number 脱敏号码
   */
  private static void callByX(String namePhone, String number, Long taskId,
      OnCallNextListener onCallNextListener) {
    // The listener fires with the server type before the status is checked, so it is told even
    // when httpStatus is not "1".
    XHttp.queryXPhone2(namePhone, taskId + "", 0, xPhone -> {
      String status = xPhone.getHttpStatus();
      if (onCallNextListener != null) {
        onCallNextListener.onCallNext(xPhone.getType(), 0);
      }
      if ("1".equals(status)) {
        BindInfo bindInfo = xPhone.getBindInfo();
        if (bindInfo != null) {
          // No converted customer, or one with id 0, is replaced by an empty Customer; only a
          // matched customer is logged.
          Customer customer = CustomerHelper.convertCustomer(xPhone.getCustomers());
          if (customer == null || customer.getCustomerId() == 0) {
            customer = new Customer();
          } else {
            XLog.d("CustomerHungUpHttp->X，callNext，name="
                + customer.getName() + "，phone=" + namePhone);
          }
          String callId = xPhone.getCallId();
          XPhoneCache.setCustomerByX2(
                  new PhoneBean(namePhone, "", number, callId), customer, xPhone, "", "");
          // Dials the virtual number from the bind info, not the real number.
          PhoneManager.callPhoneByX(bindInfo.getVirtualNumber());
        } else {
          WToast.showMessage("绑定信息为空");
        }
      }
    });
  }

  /**
   * 获取天元畅拨号信息
   * @param namePhone 真实号码
   * @param number 脱敏号码
   */
  private static void callByTyc(String namePhone, String number, Long taskId,
      OnCallNextListener onCallNextListener) {
    // Same query and customer handling as callByX, but the result goes to the TYC cache.
    XHttp.queryXPhone2(namePhone, taskId + "", 0, xPhone -> {
      String status = xPhone.getHttpStatus();
      if (onCallNextListener != null) {
        onCallNextListener.onCallNext(xPhone.getType(), 0);
      }
      if ("1".equals(status)) {
        BindInfo bindInfo = xPhone.getBindInfo();
        if (bindInfo != null) {
          Customer customer = CustomerHelper.convertCustomer(xPhone.getCustomers());
          if (customer == null || customer.getCustomerId() == 0) {
            customer = new Customer();
          } else {
            XLog.d("CustomerHungUpHttp->X，callNext，name="
                + customer.getName() + "，phone=" + namePhone);
          }
          String callId = xPhone.getCallId();
          // The TYC path caches the customer but does not dial; it shows a notice to answer an
          // incoming phone call.
          TYCPhoneCache.setCustomerByTYC2(
              new PhoneBean(namePhone, "", number, callId), customer);
          // A one-thread scheduler per call closes the notice after 3 seconds; shutdown right
          // after schedule still lets the delayed task run, since delayed tasks execute after
          // shutdown by default.
          ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
          IDialog iDialog = IDialog.getInstance();
          iDialog
              .setMsg("手机来电，请注意接听")
              .setShowCancelBtn(false)
              .show();
          executor.schedule(() -> {
            if (iDialog != null) {
              iDialog.dismissAllowingStateLoss();
            }
          }, 3, TimeUnit.SECONDS);
          executor.shutdown();
        } else {
          WToast.showMessage("绑定信息为空");
        }
      }
    });
  }

  private static void callBySIP(String number, Long taskId,
      OnCallNextListener onCallNextListener) {
  }

}
