/*
 * Publishes the installed version name, opens the privacy policy and user agreement screens, and
 * asks AppService for the newest version on a fixed channel. Local and server version names go to
 * separate LiveData fields and are filled by separate calls. getAppVersion and checkUpdate do not
 * depend on each other and can run in any order.
 */
package com.welrolor.lianlian.np.viewmodel.setting;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.elvishew.xlog.XLog;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.bean.AppVersion;
import com.welrolor.lianlian.np.model.AppService;
import com.welrolor.lianlian.np.view.activity.setting.PrivacyPolicyActivity;
import com.welrolor.lianlian.np.view.activity.setting.UserAgreementActivity;
import com.welrolor.utils.AppUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AboutViewModel extends BaseViewModel {
    private static final String TAG = "AboutViewModel";

    /**
     * Holds the installed app's version name and is filled only by getAppVersion.
     */
    public MutableLiveData<String> locationVersionLiveData = new MutableLiveData<>();
    /**
     * Holds the server's newest version name. It is set only when checkUpdate gets status "1" and
     * a version whose type is 0.
     */
    public MutableLiveData<String> serverVersionLiveData = new MutableLiveData<>();

    public void getAppVersion(){
        String versionName = AppUtils.getAppVersionName();
        locationVersionLiveData.postValue(versionName);
    }

    public void startPrivacyPolicyActivity(View view){
        Intent intent = new Intent(view.getContext(), PrivacyPolicyActivity.class);
        navigate(intent);
    }

    public void startUserAgreementActivity(View view){
        Intent intent = new Intent(view.getContext(), UserAgreementActivity.class);
        navigate(intent);
    }

    public void checkUpdate(FragmentActivity activity){
        //查询服务器上的最新版本
        Map<String,Object> maps = new HashMap<>();
        // The request asks for type 0, and the response below is accepted only when its version
        // type is also 0. The channel sent is the literal "llwh", the same value that is logged.
        maps.put("type" , 0);
        maps.put("channel" , "llwh");
        XLog.d("appChannel--------->" + "llwh" );
        AppService.Companion.checkUpdate(maps, new HttpObserver<AppVersion>() {
            @Override
            public void onNext(AppVersion bean) {
                // A status other than "1" shows the server's msg as a toast and updates nothing.
                if(StringUtils.equals("1" , bean.getHttpStatus())) {
                    // Any exception while reading the version is logged and swallowed, so
                    // serverVersionLiveData keeps its previous value.
                    try{
                        AppVersion.Version version = bean.getVersion();
                        // The null checks come before intValue because unboxing a null Integer
                        // would throw. A missing version or type is skipped silently, with no
                        // toast.
                        if(version != null&&version.getType()!=null &&version.getType().intValue() == 0){
                            String channel = version.getChannel();
                            XLog.d("versionName："+version.getVersionName()+"\n"+
                                    "channel："+channel+"\n"+
                                    "downloadUrl："+version.getUrl()+"\n"+
                                    "versionCode："+version.getVersionCode()+"\n"+
                                    "localVersionCode："+AppUtils.getAppVersionCode()+"\n");
                            String versionName = version.getVersionName();
                            serverVersionLiveData.postValue(versionName);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        XLog.e("HttpObserver->" + ExceptionUtils.getErrorInfo(e));
                    }
                } else {
                    //检查更新失败
                    ToastUtils.showMessage(bean.getMsg());
                }
            }
        });
    }


}
