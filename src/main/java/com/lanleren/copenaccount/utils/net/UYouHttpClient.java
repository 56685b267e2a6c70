/*
 * Sends multipart uploads and JSON posts through one shared OkHttp client and hands results back
 * to an HttpRequest listener on the main thread. Callers take the single instance from
 * getInstance. The OkHttp client is either supplied through setOkHttpClient or built lazily by
 * getOkHttpClient with a logging interceptor and 120-second timeouts. uploadImage and
 * uploadHeadImage build multipart forms and enqueue them at once. requestPost first checks the
 * network and the URL, then on a worker thread wraps the caller's parameters with a device and
 * location header, encrypts the JSON and posts it. Completions go through requestFailure,
 * onSuccess, onError or onFinish, which post listener callbacks to mainHandler.
 */
package com.lanleren.copenaccount.utils.net;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lanleren.copenaccount.model.UploadImageModel;
import com.lanleren.copenaccount.utils.AppConfigs;
import com.lanleren.copenaccount.utils.DeviceIdUtils;
import com.lanleren.copenaccount.utils.LocationUtils;
import com.lanleren.copenaccount.utils.MD5Utils;
import com.lanleren.copenaccount.utils.NetUtils;
import com.lanleren.copenaccount.utils.PhoneUtils;
import com.lanleren.copenaccount.utils.RSAUtils;
import com.lanleren.copenaccount.utils.RegexUtils;
import com.lanleren.copenaccount.utils.ULogger;
import com.lanleren.copenaccount.utils.net.tool.Sign;
import com.lanleren.copenaccount.utils.net.tool.StringUtil;
import com.lanleren.copenaccount.utils.net.tool.TransactionUtil;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UYouHttpClient {
    /**
     * Shared by every request and by cancelAll/cancel; it stays null until setOkHttpClient or
     * getOkHttpClient fills it, so the cancel methods do nothing before the first request.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Bound to the main looper in the constructor; every listener callback is posted through it,
     * so listeners run on the UI thread, not on OkHttp's callback threads.
     */
    private Handler mainHandler;
    private static UYouHttpClient mUYouClient;

    /**
     * Base address used by uploadHeadImage, and the fallback in requestPost when no address is
     * stored in preferences.
     */
    private final static String DEFAULT_SERVER_URL = "https://dlapp.service.example/";

    /**
     * Base64 key text handed to RSAUtils.getPublicKey to encrypt each requestPost payload.
     */
    private final static String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCR9rs0NHnn2BCQZBCGBoEYfvrs88VLGwV/3+qAOnlyBB8YxyjCAn0AGpaJK5UfHAQyyx6HWUJWqKG6QOFR78bdhUBmQNDPUTQTsHolwC9C3WdHU+SYazSfNDyHFukn/zhWIDNL8tzX2+6BItJ6YsoIv9XlIFeguZLC1ysZGxmOTQIDAQAB";

    /**
     * Compile-time switch for requestPost. With true, the endpoint name is appended to the base
     * URL and the encrypted object is posted as a JSON body; with false, a signed tcp/svc envelope
     * is posted as a form field named params to the base URL alone.
     */
    private final static boolean isDebug = true;
    private UYouHttpClient (){
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 获取单例client
     */
    public static UYouHttpClient getInstance (){
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (mUYouClient == null){
            synchronized (UYouHttpClient.class){
                if (mUYouClient == null){
                    mUYouClient = new UYouHttpClient();
                }
            }
        }
        return mUYouClient;
    }

    /**
     * A client set here is kept, because getOkHttpClient only builds one while the field is null;
     * calls already enqueued keep whatever client they were created on.
     */
    public void setOkHttpClient(OkHttpClient client){
        mOkHttpClient = client;
    }

    /**
     * 上传单张图片(multipart/form-data)
     * @param model 封装的数据
     * @param threadId 标识id
     * @param listener HttpRequest
     */
    public void uploadImage(final UploadImageModel model, final int threadId, final HttpRequest listener){
        final MultipartBody.Builder builder = new MultipartBody.Builder();
        //创建表单
        builder.setType(MultipartBody.FORM);

        // The file is sent under the form name file with its own file name and a generic binary
        // type; model.getFile() is dereferenced here and again in onResponse, so it must not be
        // null.
        builder.addPart(MultipartBody.Part.createFormData("file", model.getFile().getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), model.getFile())));

        //其他键值对参数
        StringBuilder params = new StringBuilder();
        {
            // Alongside the form fields a brace-wrapped text is built; a comma goes in only when
            // something follows the opening brace, so with only code and loginNum set it reads
            // {"code":X,"loginNum":Y}, with values unquoted.
            params.append("{");
            // Each field is added only when TextUtils.isEmpty is false, so null and empty values
            // are left out of the form entirely.
            if (!TextUtils.isEmpty(model.getChannel())){
                builder.addFormDataPart("channel", model.getChannel());
                params.append("\"channel\":").append(model.getChannel());
            }

            if (!TextUtils.isEmpty(model.getCode())){
                builder.addFormDataPart("code", model.getCode());
                if (params.length() > 1){
                    params.append(",");
                }

                params.append("\"code\":").append(model.getCode());
            }

            if (!TextUtils.isEmpty(model.getLoginNum())){
                builder.addFormDataPart("loginNum", model.getLoginNum());
                if (params.length() > 1){
                    params.append(",");
                }

                params.append("\"loginNum\":").append(model.getLoginNum());
            }

            if (!TextUtils.isEmpty(model.getOpen_id())){
                builder.addFormDataPart("open_id", model.getOpen_id());
                if (params.length() > 1){
                    params.append(",");
                }

                params.append("\"open_id\":").append(model.getOpen_id());
            }

            if (!TextUtils.isEmpty(model.getPhone_num())){
                builder.addFormDataPart("phone_num", model.getPhone_num());
                if (params.length() > 1){
                    params.append(",");
                }

                params.append("\"phone_num\":").append(model.getPhone_num());
            }
            params.append("}");
        }


        //创建RequestBody
        final RequestBody body = builder.build();
        //创建Request
        final Request request = new Request.Builder().url(model.getUrl()).post(body).build();

        //创建call
        Call call = getOkHttpClient().newCall(request);
        //加入队列，异步操作
        call.enqueue(new Callback() {

            // Cancellation and network errors both arrive here; requestFailure tells them apart.
            @Override
            public void onFailure(Call call, IOException e) {
                requestFailure(call, model.getUrl(), listener, threadId, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp thread; string() reads the whole body and closes it, and any
                // status code reaches onSuccess, since the code is not checked.
                String json = response.body().string();
                // The four-argument onSuccess hands the local file path to onHttpResponse along
                // with the server's JSON.
                onSuccess(listener, threadId, json, model.getFile().getPath());
            }

        });
    }

    /**
     * Unlike requestPost, this skips the network and URL checks and sends no onHttpStart; url is a
     * path appended to DEFAULT_SERVER_URL.
     */
    public void uploadHeadImage(final String url, String loginName, String phoneNum, String authName,
                                String certNo, String certExpireDate, String filePath, String deviceName,
                                final int threadId, final HttpRequest listener){
        // A null or empty path means no file part is added; the form is still sent.
        File recordFile = null;
        if (!TextUtils.isEmpty(filePath)){
            recordFile = new File(filePath);
        }

        //MD5 of the login name, sent as jointNum
        String jointNum = MD5Utils.MD5Encode("BAPP:"+ loginName, "UTF-8");

        // Derives the validity date. Null gives the fixed default; a range such as
        // "2015.01.01-2035.01.01" splits to a second piece "2035.01.01", whose dots are removed to
        // give "20350101"; a value with no hyphen is used whole.
        String authEndDate;
        if (certExpireDate == null){
            authEndDate = "20501111";
        }else if (certExpireDate.contains("-") && certExpireDate.split("-").length > 1){
            String[] dateTemp = certExpireDate.split("-");
            if(dateTemp[1].contains(".")){
                dateTemp[1] = dateTemp[1].replace(".","");
            }
            authEndDate = dateTemp[1];
        }else {
            authEndDate = certExpireDate;
        }

        // Anything RegexUtils.isNumeric rejects, such as a word instead of digits, falls back to
        // the same default date.
        if (!RegexUtils.isNumeric(authEndDate)){
            authEndDate = "20501111";
        }

        MultipartBody.Builder builder = new MultipartBody.Builder();
        //创建表单
        builder.setType(MultipartBody.FORM);

        // The file part precedes the text fields in the multipart body.
        if (recordFile != null){
            builder.addPart(
                    MultipartBody.Part.createFormData("file", recordFile.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), recordFile)));
        }

        //其他键值对参数
        StringBuilder params = new StringBuilder();
        params.append("{");
        {
            // Constant and non-empty, so the emptiness check below always passes and from is
            // always sent.
            final String from = "1";//固定值

            // cert_num is the first field written into params, so it takes no comma; if certNo is
            // empty, params is still just "{" and the next field also starts without one.
            if(!TextUtils.isEmpty(certNo)){
                builder.addFormDataPart("cert_num", certNo);
                params.append("\"cert_num\":").append(certNo);
            }

            if(!TextUtils.isEmpty(from)){
                builder.addFormDataPart("from", from);
                if (params.length() > 1){
                    params.append(",");
                }
                params.append("\"from\":").append(from);
            }

            if (!TextUtils.isEmpty(jointNum)){
                builder.addFormDataPart("jointNum", jointNum);
                if (params.length() > 1){
                    params.append(",");
                }

                params.append("\"jointNum\":").append(jointNum);
            }

            if(!TextUtils.isEmpty(loginName)){
                builder.addFormDataPart("loginName", loginName);
                if (params.length() > 1){
                    params.append(",");
                }
                params.append("\"loginName\":").append(loginName);
            }

            if(!TextUtils.isEmpty(authName)){
                builder.addFormDataPart("name", authName);
                if (params.length() > 1){
                    params.append(",");
                }
                params.append("\"name\":").append(authName);
            }

            if (!TextUtils.isEmpty(phoneNum)){
                builder.addFormDataPart("phone_num", phoneNum);
                if (params.length() > 1){
                    params.append(",");
                }
                params.append("\"phone_num\":").append(phoneNum);
            }

            // Constant like from, so type is always sent.
            final String type = "0"; //固定值
            if(!TextUtils.isEmpty(type)){
                builder.addFormDataPart("type", type);
                if (params.length() > 1){
                    params.append(",");
                }
                params.append("\"type\":").append(type);
            }

            // validity is sent with the derived date, which is either digits or the default.
            if(!TextUtils.isEmpty(authEndDate)){
                builder.addFormDataPart("validity", authEndDate);
                if (params.length() > 1){
                    params.append(",");
                }
                params.append("\"validity\":").append(authEndDate);
            }

            if (!TextUtils.isEmpty(deviceName)){
                builder.addFormDataPart("deviceName", deviceName);
                if (params.length() > 1){
                    params.append(",");
                }
                params.append("\"deviceName\":").append(deviceName);
            }
        }
        params.append("}");

        //创建RequestBody
        RequestBody body = builder.build();
        //创建Request
        Request request = new Request.Builder().url(DEFAULT_SERVER_URL + url).post(body).build();

        // Fetched here because this path never passes through checkBeforeRequest, which otherwise
        // creates the client.
        OkHttpClient okHttpClient = getOkHttpClient();
        //创建call
        Call call = okHttpClient.newCall(request);
        //加入队列，异步操作
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Reports with the relative path, not the full address, so the cancel log shows
                // only the endpoint.
                requestFailure(call, url, listener, threadId, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                // The three-argument onSuccess is used, so the listener gets no file path for this
                // upload.
                onSuccess(listener, threadId, json);
            }
        });
    }
    
    
    
    
    /**
     * post请求
     *
     * @param context Context
     * @param tag 标识请求
     * @param threadId 标识id
     * @param urls 接口名称
     * @param params JSONObject
     * @param version 当前客户端版本 接口调用时传递客户端的版本。
     * @param listener HttpRequest
     */
    public void requestPost(final Context context, final Object tag, final int threadId,
                                  final String urls, final JSONObject params, String version,
                                  final HttpRequest listener) {
        // Runs on the caller's thread; when it fails, the listener has already been sent
        // onHttpStart and then finished plus an error, and no thread is started.
        if (!checkBeforeRequest(context, listener, threadId, urls)) return;

        // Each call starts its own thread; the device lookups, location reads and RSA work below
        // run there, not on the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Request.Builder builder = new Request.Builder();
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                String url = urls;
                JSONObject paramsTmp = params;
                // A null params becomes an empty object so the wrapper still carries a body key
                // and the has() checks below work.
                if (paramsTmp == null) {
                    paramsTmp = new JSONObject();
                }

                JSONObject body = new JSONObject();
                // The stored address wins over DEFAULT_SERVER_URL when the preference holds one.
                String urlNew = AppConfigs.getStringSF(context, "share_dev_white_sdk_url", DEFAULT_SERVER_URL);

                if (isDebug){
                    urlNew += (urlNew.endsWith("/") ? "" : "/") + url;
                }

                //公共参数
                try {
                    JSONObject header = new JSONObject();

                    String imei_num = DeviceIdUtils.getIMEI(context);
                    String simSerialNumber = PhoneUtils.getSimNumber(context);

                    header.put("imei", imei_num);                              //（必传）用户设置获取IMEI
                    header.put("client_type", "android_" + Build.MODEL);
                    header.put("version", version);
                    header.put("screen_height", PhoneUtils.getScreenHeight(context));
                    header.put("screen_width", PhoneUtils.getScreenWidth(context));
                    header.put("sim_number", simSerialNumber);

                    // loginName and openId are copied into the header only when the caller's
                    // parameters hold them; they also stay in the body.
                    if (paramsTmp.has("loginName")) {
                        header.put("loginName", paramsTmp.getString("loginName"));
                    }

                    if (paramsTmp.has("openId")) {
                        header.put("openId", paramsTmp.getString("openId"));
                    }

                    header.put("latitude", LocationUtils.getLat(context));
                    header.put("longitude", LocationUtils.getLng(context));
                    header.put("country", LocationUtils.getCountry(context));
                    header.put("province", LocationUtils.getProvince(context));
                    header.put("city", LocationUtils.getCity(context));
                    header.put("district", LocationUtils.getDistrict(context));
                    header.put("detail", LocationUtils.getDetail(context));
                    header.put("towns", LocationUtils.getTownship(context));
                    header.put("ip", StringUtil.checkNull(PhoneUtils.getIPAddress(context)));
                    header.put("credential", AppConfigs.getStringSF(context, "share_credential"));
                    // The source code comes from the host app's package name: two fixed names map
                    // to 1 and 2, any other package to 3.
                    if ("com.aisidi.crm".equals(context.getPackageName())) {
                        header.put("source", "1");
                    }else if ("com.haoyouinternet.application".equals(context.getPackageName())) {
                        header.put("source", "2");
                    }else{
                        header.put("source", "3");
                    }

                    body.put("header", header);
                    body.put("body", paramsTmp);
                }catch (JSONException e) {
                    e.printStackTrace();
                }

                // Turns logging on for every call before the request banner is written.
                ULogger.setLogger(true);
                ULogger.w("UHttp", "\u250c\u2500\u2500\u2500\u2500\u2500\u2500 Request \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500");
                ULogger.w("UHttp", "│ URL: " + urlNew);
                // the body carries the credential, so it is not logged
                String resbody = body.toString();
                ULogger.w("UHttp", "\u2514\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500");

                JSONObject obj = new JSONObject();
                try {
                    // The JSON text is URL-encoded first, then the encoded text is RSA-encrypted
                    // with PUBLIC_KEY and stored under the key request.
                    String str = URLEncoder.encode(resbody, "UTF-8");
                    String output = RSAUtils.RSAEncode(RSAUtils.getPublicKey(PUBLIC_KEY), str);

                    obj.put("request", output);
                }catch (Exception e){

                }

                JSONObject parObj = new JSONObject();
                // Only the non-debug path builds the envelope; transid, reqtime, custid and
                // servername go both into the signature and into tcp, so the server can check one
                // against the other.
                if (!isDebug){
                    JSONObject tcp = new JSONObject();
                    JSONObject svc = new JSONObject();


                    try {
                        String transid = TransactionUtil.getTransid();
                        String reqtime = StringUtil.getEightTimeStamp();
                        String custid = "asd_hu_002";
                        String servername = url;
                        String sign = Sign.getSign(transid,
                                reqtime,
                                custid,
                                servername);

                        tcp.put("transid", transid);
                        tcp.put("reqtime", reqtime);
                        tcp.put("remark", "");
                        tcp.put("custid", custid);
                        tcp.put("servername", servername);
                        tcp.put("sign", sign);

                        //设置 svc部分
                        svc.put("data", obj);

                        //设置 TcpObject部分
                        parObj.put("tcp", tcp);
                        parObj.put("svc", svc);
                    }catch (Exception e){}

                    ULogger.w("UHttp", parObj.toString());
                }

                // Exactly one of formBody and formBuilder is set, matching the isDebug branch
                // taken again below.
                RequestBody formBody = null;
                FormBody.Builder formBuilder = null;
                if (isDebug) {
                    formBody = RequestBody.create(mediaType,obj.toString());
                }else {
                    formBuilder = new FormBody.Builder();
                    formBuilder.add("params",parObj.toString());
                }

                Request request = null;
                try {
                    // The tag is what cancel(tag) compares against; with no tag, only cancelAll
                    // can stop this call.
                    if (tag != null)
                        builder.tag(tag);
                    if (isDebug) {
                        request = builder.post(formBody).url(urlNew).build();
                    }else {
                        request = builder.post(formBuilder.build()).url(urlNew).build();
                    }

                    final String finalUrl = urlNew;
                    // Uses the field directly; checkBeforeRequest already ensured it was created
                    // before this thread started.
                    mOkHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            requestFailure(call, finalUrl, listener, threadId, e);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String json = response.body().string();
                            onSuccess(listener, threadId, json);
                        }
                    });

                } catch (Exception e) {
                    // Failures while building or enqueuing the request reach the listener as a
                    // mapped error message.
                    e.printStackTrace();
                    onError(listener, threadId, getErrorMsg(e));
                }
            }
        }).start();
    }

    /**
     * Order matters: the network check runs first and also posts onHttpStart, then the URL is
     * checked, and only after both pass is the client created.
     */
    private boolean checkBeforeRequest(Context context, HttpRequest httpRequest,
                                       int threadId, String url) {
        //不连网返回false
        if (!isNetConnect(context, httpRequest, threadId)){
            return false;
        }else if(!checkUrl(httpRequest, url, threadId)){
            //url为空返回false
            return false;
        }else {
            getOkHttpClient();
            return true;
        }
    }

    /**
     * A cancelled call ends with onHttpFinished alone and no error message; any other failure is
     * printed and reported through onError.
     */
    private void requestFailure(Call call, String url, HttpRequest listener, int threadId, Exception e){
        //被取消
        if (call != null && call.isCanceled()) {
            ULogger.e("UHttp", "请求取消 : " + url);
            onFinish(listener, threadId);
        } else {
            e.printStackTrace();
            onError(listener, threadId, getErrorMsg(e));
        }
    }

    /**
     * Maps three exception types to fixed messages; null or any other exception gets the generic
     * retry message.
     */
    private String getErrorMsg(Exception e){
        if (null != e){
            if (e instanceof ConnectException) {
                return "网络连接失败";
            }else if (e instanceof UnknownHostException){
                return "网络不可用";
            }else if (e instanceof SocketTimeoutException){
                return "请求网络超时";
            }
        }
        return "请求失败, 请重试";
    }

    /**
     * 取消所有请求
     */
    public void cancelAll(){
        // Holds the dispatcher's lock while cancelling queued calls, then running ones; cancelled
        // calls later come back through requestFailure as cancellations.
        if (mOkHttpClient != null) {
            Dispatcher dispatcher = mOkHttpClient.dispatcher();
            synchronized (dispatcher) {
                for (Call call : dispatcher.queuedCalls()) {
                    call.cancel();
                }

                for (Call call : dispatcher.runningCalls()) {
                    call.cancel();
                }
            }
        }
    }


    /**
     * 取消指定请求
     * @param tag
     */
    public void cancel(Object tag){
        if (mOkHttpClient != null) {
            Dispatcher dispatcher = mOkHttpClient.dispatcher();
            synchronized (dispatcher) {
                for (Call call : dispatcher.queuedCalls()) {
                    // tag must not be null, since equals is called on it; calls sent without a tag
                    // compare unequal and are left running.
                    if (tag.equals(call.request().tag()))
                        call.cancel();
                }

                for (Call call : dispatcher.runningCalls()) {
                    if (tag.equals(call.request().tag()))
                        call.cancel();
                }
            }
        }
    }

    /**
     * onHttpStart is posted before any check, so even a rejected request gives the listener start,
     * then finished, then error.
     */
    private boolean isNetConnect(Context context, final HttpRequest httpRequest, final int threadId){
        if (null != httpRequest){
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    httpRequest.onHttpStart(threadId);
                }
            });
        }

        // A null context is reported as a parameter error before the connectivity check, which
        // needs a context.
        if (context == null){
            onError(httpRequest, threadId, "参数异常");
            ULogger.e("UHttp", "context 为空");
            return false;
        }else if (NetUtils.isConnected(context)){
            return true;
        }else {
            onError(httpRequest, threadId, "您的网络没有连接, 请连接到网络后重试");
            ULogger.e("UHttp", "没有连接网络, 取消请求");
            return false;
        }
    }


    private boolean checkUrl(HttpRequest httpRequest, String url, int threadId){
        // Null and the empty string are rejected; a string of spaces passes.
        if (url != null && !"".equals(url)) return true;
        onError(httpRequest, threadId, "URL为空");
        ULogger.e("UHttp", "URL为空, 取消请求");
        return false;
    }

    /**
     * Posted with a 200 ms delay; onHttpFinished always precedes onHttpResponse, so a listener
     * that clears a loading state there sees it cleared before the data arrives.
     */
    private void onSuccess(final HttpRequest listener, final int threadId, final String result){
        if (null != listener){
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onHttpFinished(threadId);
                    listener.onHttpResponse(threadId, result);
                }
            }, 200);
        }
    }

    /**
     * Same delay and order as the three-argument version, but the upload's file path is passed on
     * with the response.
     */
    private void onSuccess(final HttpRequest listener, final int threadId, final String result, final String fileUrl){
        if (null != listener) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onHttpFinished(threadId);
                    listener.onHttpResponse(threadId, result, fileUrl);
                }
            }, 200);
        }
    }

    /**
     * Posted with no delay; used only for cancelled calls.
     */
    private void onFinish(final HttpRequest listener, final int threadId){
        if (null != listener){
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onHttpFinished(threadId);
                }
            });
        }
    }

    /**
     * Posted without the 200 ms delay used for success, and again onHttpFinished comes before
     * onHttpError.
     */
    private void onError(final HttpRequest listener, final int threadId, final String msg){
        if (null != listener){
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onHttpFinished(threadId);
                    listener.onHttpError(threadId, msg);
                }
            });
        }
    }

    /**
     * Builds the client on first use and then returns the same one; a client given to
     * setOkHttpClient is never replaced here.
     */
    private OkHttpClient getOkHttpClient(){
        if (null == mOkHttpClient){
            mOkHttpClient = createOkHttpClient();
        }

        return mOkHttpClient;
    }

    /**
     * Relies on the platform's default certificate and host-name checks, adds the OkLogger
     * interceptor to every request, and sets connect, read and write limits of 120 seconds each.
     */
    private OkHttpClient createOkHttpClient() {
        try {
            // 使用系统默认的证书校验和主机名校验
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new OkLogger());
            builder.connectTimeout(120, TimeUnit.SECONDS);
            builder.readTimeout(120, TimeUnit.SECONDS);
            builder.writeTimeout(120, TimeUnit.SECONDS);
            return builder.build();

        } catch (Exception e) {
            // Any builder failure becomes an unchecked exception on the thread that first asked
            // for the client.
            throw new RuntimeException(e);
        }
    }

}
