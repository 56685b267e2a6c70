/*
 * Wraps the requests behind the post-call popup window. Loaders fetch field definitions for two
 * popup variants, plain and B, caching them as JSON in CommonDataRepo. Other methods fetch SMS
 * templates, send SMS, update the blacklist, fetch the next task customer and save customer edits
 * after a hang-up. A loader returns the cached JSON when present and otherwise goes to HTTP, and
 * the HTTP result refreshes the cache only when the list is non-empty. The save methods read
 * values from CustomerCallBean by reflection using the definitions' field names, so those names
 * must match bean fields.
 */
package com.welrolor.phone.http;

import android.util.Log;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrolor.context.AppContext;
import com.welrolor.context.bean.CallTaskNextCustomer;
import com.welrolor.context.bean.CustomerCallBean;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.SendSmsBean;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.cache.AppCacheContext;
import com.welrolor.context.component.WToast;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.http.RequestMap;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.bean.BPopWindowField;
import com.welrolor.phone.bean.PopWindowField;
import com.welrolor.phone.http.module.WindowService;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ReflectUtils;
import com.welrolor.utils.StringUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WindowHttp {

  private static final String TAG = "WindowHttp";
  /**
   * Shows a loading toast, then replaces it with the server's msg on response, whatever the
   * status.
   */
  public static void updateBlackList(String phone, OnPopWindowFieldCallback onPopWindowFieldCallback){
    WToast.showLoading();
    RequestMap map = RequestMap.getRequestMap();
    map.put("phone",phone);
    WindowService.Companion.updateBlackList(map, new HttpObserver<HttpResponse>() {
      @Override
      public void onNext(HttpResponse httpResponse) {
        WToast.dismiss();
        WToast.showMessage(httpResponse.getMsg());
      }
    });
  }

  /** 获取弹窗字段 */
  public static void getPopWindowFields(OnPopWindowFieldCallback onPopWindowFieldCallback) {
    // The loading toast is shown first; the cache branch dismisses it itself, while the HTTP
    // branch dismisses it when the response arrives.
    WToast.showLoading();
    String popWindowField = CommonDataRepo.getPopWindowField();
    Log.w(TAG, "getPopWindowFields: "+ GsonUtils.toJson(popWindowField));
    // On a cache hit the stored JSON is parsed as a PopWindowFieldItem list and returned
    // synchronously with no network call; an empty stored string goes to the server.
    if (StringUtils.isNotEmpty(popWindowField)){
      List<PopWindowField.PopWindowFieldItem> customerFields = new ArrayList<>();
      if (StringUtils.isNotEmpty(popWindowField)){
        Gson gson = new Gson();
        customerFields = gson.fromJson(popWindowField,new TypeToken<List<PopWindowField.PopWindowFieldItem>>(){}.getType());
      }
      WToast.dismiss();
      // A null callback skips delivery, but the toast is still dismissed.
      if (onPopWindowFieldCallback != null ) {
        Log.w(TAG, "getPopWindowFields: "+ GsonUtils.toJson(customerFields));
        onPopWindowFieldCallback.onPopWindowField(customerFields);
      }
    }else {
      getPopWindowFieldsByHttp(onPopWindowFieldCallback);
    }

  }
  /** 获取弹窗字段 */
  public static void getBPopWindowFields(OnBPopWindowFieldCallback onBPopWindowFieldCallback) {
    WToast.showLoading();
    String popWindowField = CommonDataRepo.getBPopWindowField();
    Log.w(TAG, "getPopWindowFields: "+ GsonUtils.toJson(popWindowField));
    if (StringUtils.isNotEmpty(popWindowField)){
      List<BPopWindowField.PopWindowFieldItem> customerFields = new ArrayList<>();
      if (StringUtils.isNotEmpty(popWindowField)){
        Gson gson = new Gson();
        customerFields = gson.fromJson(popWindowField,new TypeToken<List<BPopWindowField.PopWindowFieldItem>>(){}.getType());
      }
      WToast.dismiss();
      if (onBPopWindowFieldCallback != null ) {
        Log.w(TAG, "getPopWindowFields: "+ GsonUtils.toJson(customerFields));
        onBPopWindowFieldCallback.onBPopWindowField(customerFields);
      }
    }else {
      getBPopWindowFieldsByHttp(onBPopWindowFieldCallback);
    }

  }

  /**
   * Always goes to the server without checking the cache.
   */
  public static void getPopWindowFieldsByHttp(OnPopWindowFieldCallback onPopWindowFieldCallback) {
    Log.w(TAG, "getPopWindowFieldsByHttp: "+ GsonUtils.toJson(RequestMap.getRequestMap()));
    RequestMap map = RequestMap.getRequestMap();
    WindowService.Companion.getPopWindowFields(map, new HttpObserver<PopWindowField>() {
      @Override
      public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        // Loading is shown at subscription, so it also covers direct calls that bypass
        // getPopWindowFields.
        WToast.showLoading();
      }

      @Override
      public void onNext(PopWindowField popWindowField) {
        WToast.dismiss();
        // Only httpStatus "1" is handled as a result; otherwise the server msg is shown and the
        // callback is skipped.
        if (StringUtils.equals("1", popWindowField.getHttpStatus())) {
          List<PopWindowField.PopWindowFieldItem> customerFields = popWindowField.getCustomerFields();
          // An empty list leaves the cache untouched, but the callback still receives it, and a
          // later getPopWindowFields goes to the server again if nothing was cached before.
          if(ArrayUtils.isNotEmpty(customerFields)){
            CommonDataRepo.setPopWindowField(GsonUtils.toJson(customerFields));
          }

          //展示自定义字段
          if (onPopWindowFieldCallback != null ) {
            onPopWindowFieldCallback.onPopWindowField(popWindowField.getCustomerFields());
          }

        } else {
          WToast.showMessage(popWindowField.getMsg());
        }
      }
    });
  }
  /**
   * Unlike the plain variant, the request carries useScene "4".
   */
  public static void getBPopWindowFieldsByHttp(OnBPopWindowFieldCallback onBPopWindowFieldCallback) {
    RequestMap map = RequestMap.getRequestMap();
    map.put("useScene", "4");
    Log.w(TAG, "getBPopWindowFieldsByHttp: "+ GsonUtils.toJson(map));
    WindowService.Companion.getBPopWindowFields(map, new HttpObserver<BPopWindowField>() {
      @Override
      public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        WToast.showLoading();
      }

      @Override
      public void onNext(BPopWindowField bPopWindowField) {
        WToast.dismiss();
        String httpStatus = bPopWindowField.getHttpStatus();
        Log.w("HttpObserver", "getBPopWindowFieldsByHttp: "+httpStatus);
        if (StringUtils.equals("1", httpStatus)) {
          List<BPopWindowField.PopWindowFieldItem> customerFields = bPopWindowField.getCustomerFields();
          Log.w("HttpObserver", "getBPopWindowFieldsByHttp: "+GsonUtils.toJson(customerFields));
          // Same cache rule: only a non-empty list overwrites the B cache.
          if(ArrayUtils.isNotEmpty(customerFields)){
            CommonDataRepo.setBPopWindowField(GsonUtils.toJson(customerFields));
          }

          //展示自定义字段
          if (onBPopWindowFieldCallback != null ) {
            onBPopWindowFieldCallback.onBPopWindowField(bPopWindowField.getCustomerFields());
          }
        } else {
          WToast.showMessage(bPopWindowField.getMsg());
        }
      }
    });
  }


  /** 获取短信模板 */
  public static void getSmsTplList(OnPopWindowSmsModelCallback onPopWindowSmsModelCallback) {
    // Requests templates with status SUCCESS; subscription, error and completion are ignored, so
    // on error the callback never runs.
    RequestMap map = RequestMap.getRequestMap();
    map.put("status", "SUCCESS");
    WindowService.Companion.getSmsTplList(map, new Observer<ListResponse<SendSmsBean.SmsModel>>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(ListResponse<SendSmsBean.SmsModel> smsModelListResponse) {
        List<SendSmsBean.SmsModel> smsModels = new ArrayList<>();
        // A null response yields an empty list; otherwise getRows() is passed on as returned.
        if (smsModelListResponse != null) {
          smsModels = smsModelListResponse.getRows();
        }
        // The callback is invoked without a null check, so callers must supply one.
        onPopWindowSmsModelCallback.onPopWindowSmsModel(smsModels);
      }

      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onComplete() {

      }
    });
  }

  /** 发送短信 */
  public static void sendSms(String phone, String content, Short sendType, Long smsId, Observer<Object> observer) {
    RequestMap map = RequestMap.getRequestMap();
    map.put("phone", phone);
    map.put("content", content);
    map.put("sendType", sendType);
    // sendType is unboxed for the comparison, so it must not be null; sendType 1 sends modelId 0
    // whatever smsId is, and any other value sends smsId.
    map.put("modelId", sendType == 1 ? Long.valueOf(0L) : smsId);
    WindowService.Companion.sendCustomSms(map, observer);
  }

  /** 挂机后修改客户信息、飞客添加 */
  public static void modifyOrCreateCustomer(List<PopWindowField.PopWindowFieldItem> customField,
      CustomerCallBean customerCallBean, HttpObserver<HttpResponse> observer) {
    customerCallBean.getName();
    RequestMap map = RequestMap.getRequestMap();
    map.put("customerId", customerCallBean.getCustomerId());
    map.put("phone", customerCallBean.getCPhone());
    String localCallType = CommonDataRepo.getLocalCallType();
    // SIP calls use the SIP call-out id; other types prefer the bean's callId and fall back to the
    // cached SIM call id as a string.
    if (StringUtils.equals(CallTypeConfig.SIP.getType(), localCallType)) {
      map.put("callId", AppCacheContext.getSIPCallOutId());
    }else {
      // 优先使用customerCallBean的callId
      if (StringUtils.isEmpty(customerCallBean.getCallId())) {
        map.put("callId", "" + AppCacheContext.getSIMCallOutCallId());
      } else {
        map.put("callId", customerCallBean.getCallId());
      }
    }

    String recordId = customerCallBean.getRecordId();
    String nRecordType = customerCallBean.getNRecordType();
    // 挂机后的修改客户，所有者ID==0||null 的情况下，为普通呼叫
    if (customerCallBean.getOwnerId() == null
        || customerCallBean.getOwnerId() == 0 || customerCallBean.getOwnerId().equals(0L)) {
      // Example: ownerId 0 sends ownerType "0" with the current user's uid as ownerId.
      map.put("ownerType", "0");
      map.put("ownerId", AppContext.getUid()); // 0 个人，1:公司 挂机后，所有者不能为空
    } else {
      map.put("ownerType", customerCallBean.getOwnerType());
      map.put("ownerId", customerCallBean.getOwnerId()); // 0 个人，1:公司
    }
    // The record update is sent only when both the type and the id are non-empty; one without the
    // other sends neither.
    if (StringUtils.isNotEmpty(nRecordType) && StringUtils.isNotEmpty(recordId)) {
      map.put("updateType", nRecordType);
      map.put("updateId", recordId);
    }
    if (ArrayUtils.isNotEmpty(customField)) {
      // For each definition the value comes from the bean field of the same name, with "sex"
      // reading mSex instead; the map key stays the definition's name, so that value is still sent
      // as "sex".
      for (PopWindowField.PopWindowFieldItem key : customField) {
        try {
          //获取值
          String name = key.getName();
          if(StringUtils.equals("sex",name)){
            name = "mSex";
          }
          // A field that is not a String, or any other exception, is caught below, so only that
          // field is dropped and the loop continues.
          String value = (String) ReflectUtils.getValueBySuperFieldName(name, customerCallBean);
          //下拉框选项：显示名称换成对应的编码
          List<PopWindowField.PopWindowFieldItem.Content> contents = key.getContent();
          if(ArrayUtils.isNotEmpty(contents)){
            for (PopWindowField.PopWindowFieldItem.Content content:contents) {
              // Dropdown values are sent as codes: if an option has itemName "A" and itemCode "a",
              // the value "A" is sent as "a"; the first match wins, and with no match the display
              // value is sent unchanged.
              if(StringUtils.equals(content.getItemName(),value)){
                value = content.getItemCode();
                break;
              }
            }
          }
          map.put(key.getName(), value);
        }catch (Exception e){
          e.printStackTrace();
        }
      }
    }
    XLog.i("WindowHttp->modifyOrCreateCustomer，参数：\n");
    WindowService.Companion.updateInfoByCall(map, observer);
  }



  /**
   * Asks for the next customer of the call task with this id; the result goes straight to the
   * caller's observer.
   */
  public static void nextCustomerCallTask(Long id, HttpObserver<CallTaskNextCustomer> observer){
    RequestMap map = RequestMap.getRequestMap();
    map.put("id",id);
    WindowService.Companion.nextCustomerCallTask(map, observer);
  }
  /** 挂机后修改客户信息、飞客添加 */
  public static void BModifyOrCreateCustomer(List<BPopWindowField.PopWindowFieldItem> customField,
                                            CustomerCallBean customerCallBean, Map<String,String> savedFieldMap, HttpObserver<HttpResponse> observer) {
    // The B save sends the customer id as "id", saveSource "1", and an extendInfos list for custom
    // fields.
    RequestMap map = RequestMap.getRequestMap();
    map.put("id", customerCallBean.getCustomerId());
    map.put("saveSource", "1");
    List<ExtendInfos> extendInfos = new ArrayList<>();
    Log.w("WindowHttp", "BModifyOrCreateCustomer: customField" + GsonUtils.toJson(customField));
    if (ArrayUtils.isNotEmpty(customField)) {
      for (BPopWindowField.PopWindowFieldItem key : customField) {
        try {
          //获取值
          String name = key.getName();
          String value = (String) ReflectUtils.getValueBySuperFieldName(name, customerCallBean);
          // These four built-in fields go as top-level keys, taken from the bean and sent only
          // when non-empty; every other field takes its value from savedFieldMap and goes into
          // extendInfos under the definition's id.
          if(StringUtils.equals("stage",name) || StringUtils.equals("source",name)
              || StringUtils.equals("industry",name) || StringUtils.equals("intention",name)){
            if (StringUtils.isNotEmpty(value)){
              map.put(key.getName(), value);
            }
          }else {
            // Map keys are unique, so at most one entry matches and each field adds at most one
            // ExtendInfos; a field missing from the map adds nothing.
            for (Map.Entry<String, String> entry : savedFieldMap.entrySet()) {
              String mapKey = entry.getKey();
              String mapValue = entry.getValue();
              if (StringUtils.equals(mapKey,key.getName())){
                ExtendInfos extendInfo = new ExtendInfos();
                extendInfo.setFieldId(key.getId());
                extendInfo.setFieldValue(mapValue);
                extendInfos.add(extendInfo);
              }
            }
          }
          Log.w("WindowHttp", "onNext: ------->555"+GsonUtils.toJson(map));

        }catch (Exception e){
          e.printStackTrace();
        }
      }
    }
    XLog.i("WindowHttp->modifyOrCreateCustomer，参数：\n");
    // The list is always sent, even when empty.
    map.put("extendInfos",extendInfos);
    Log.w("WindowHttp", "onNext: ------->555"+GsonUtils.toJson(map));
    WindowService.Companion.updateInfoByCallB(map, observer);
  }


  /**
   * Receives the plain field definitions, either from the cache or from a successful server
   * response.
   */
  public interface OnPopWindowFieldCallback {

    void onPopWindowField(List<PopWindowField.PopWindowFieldItem> dataList);
  }

  public interface OnBPopWindowFieldCallback {

    void onBPopWindowField(List<BPopWindowField.PopWindowFieldItem> dataList);
  }
  public interface OnPopWindowSmsModelCallback {

    void onPopWindowSmsModel(List<SendSmsBean.SmsModel> dataList);
  }

  /**
   * One custom-field value for the B save, pairing the field definition's id with the value taken
   * from savedFieldMap.
   */
  public static class ExtendInfos{
    private Long fieldId;
    private String fieldValue;

    public Long getFieldId() {
      return fieldId;
    }

    public void setFieldId(Long fieldId) {
      this.fieldId = fieldId;
    }

    public String getFieldValue() {
      return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
      this.fieldValue = fieldValue;
    }
  }

}
