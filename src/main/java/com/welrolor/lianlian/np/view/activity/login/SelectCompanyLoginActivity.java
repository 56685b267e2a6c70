/*
 * Lists the companies passed in as a JSON extra and acts on the tapped one according to the "type"
 * extra: "1" logs into that company through the view model, "2" opens the password reset screen
 * for it. After a company login posts to loginLiveData, the login and auth details are stored and
 * the store count picks the next screen: several stores go to the store picker, exactly one is
 * switched to through changeStore, none goes straight to MainActivity. Both routes into
 * MainActivity finish each activity listed by IActivityLifecycle.getActivityStack().
 */
package com.welrolor.lianlian.np.view.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welrolor.context.IActivityLifecycle;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.MainActivity;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.CompanyAdapter;
import com.welrolor.lianlian.np.bean.Company;
import com.welrolor.lianlian.np.bean.Store;
import com.welrolor.lianlian.np.constant.ModifyPwdType;
import com.welrolor.lianlian.np.databinding.ActivitySelectCompanyLoginBinding;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.view.activity.fitness.SelectStoreForLoginActivity;
import com.welrolor.lianlian.np.view.activity.setting.ResetPwdActivity;
import com.welrolor.lianlian.np.viewmodel.LoginCompanyViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class SelectCompanyLoginActivity extends BaseObserverActivity<ActivitySelectCompanyLoginBinding, LoginCompanyViewModel> implements OnItemClickListener {
    private static final String TAG = "SelectCompanyLoginActiv";

    /**
     * Stays null when the "company" extra is absent or empty; initUI then leaves the adapter
     * without data.
     */
    private List<Company> list;
    /**
     * 登录人的token
     */
    private String token;
    /**
     * "1" 登录公司，"2" 忘记密码
     */
    private String type;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 验证码
     */
    private String mobileCode;
    /**
     * 登录方式
     */
    private String lType;
    /**
     * Time of the last accepted tap, used for a 3 second debounce; it starts at 0, so the first
     * tap always passes.
     */
    private long timestamp;

    /**
     * 门店对象
     **/
    private Store store;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            token = intent.getStringExtra("token");
            type = intent.getStringExtra("type");
            mobile = intent.getStringExtra("mobile");
            mobileCode = intent.getStringExtra("mobileCode");
            lType = intent.getStringExtra("lType");
            String companyData = intent.getStringExtra("company");
            if (StringUtils.isNotEmpty(companyData)) {
                // getListType supplies the generic List<Company> type, so Gson builds Company
                // objects instead of raw maps.
                list = GsonUtils.fromJson(companyData, GsonUtils.getListType(Company.class));
            }
        }
    }

    @Override
    protected void initUI() {
        CompanyAdapter adapter = new CompanyAdapter(R.layout.item_select_company);
        adapter.setOnItemClickListener(this);
        binding.recyclerview.setAdapter(adapter);
        if (ArrayUtils.isNotEmpty(list)) {
            adapter.setNewInstance(list);
        }

    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.loginLiveData.observe(this, login -> {
            // Login and auth details are saved before any routing, so whichever screen comes next
            // already has them.
            vm.setLoginInfo(login);
            String iToken = login.getToken();
            String iAccount = login.getUserId();
            vm.setIAuthInfo(iToken, iAccount);
            List<Store> storeList = login.getStoreList();
            Log.d(TAG, "bindLiveData: ---------->" + GsonUtils.toJson(storeList));
            if (ArrayUtils.isNotEmpty(storeList)) {
                // With several stores the user must choose, and this screen is finished at once.
                if (storeList.size() > 1) {//有多个门店，进入门店选择页
                    Intent intent = new Intent(this, SelectStoreForLoginActivity.class);
                    startActivity(intent);
                    finish();
                } else if (storeList.size() == 1) {//自动执行切换逻辑
                    // Kept in a field because the changeStoreLiveData observer saves this same
                    // store as current once the switch succeeds. This screen stays until then:
                    // that observer closes it.
                    store = storeList.get(0);
                    // The switch request carries type 1 and the single store's id; the result
                    // arrives through changeStoreLiveData below.
                    RequestMap requestMap = RequestMap.getRequestMap();
                    requestMap.put("type", 1);
                    requestMap.put("storeId", store.getId());
                    vm.changeStore(requestMap);
                }
            } else {
                // No stores: go directly to the home screen.
                startActivity(new Intent(this, MainActivity.class));
                List<Activity> activityStack = IActivityLifecycle.getActivityStack();
                if (ArrayUtils.isNotEmpty(activityStack)) {
                    for (Activity activity : activityStack) {
                        activity.finish();
                    }
                }
            }
        });

        vm.changeStoreLiveData.observe(this, aBoolean -> {
            // On false nothing happens and this screen stays open for another try.
            if (aBoolean) {//切换门店成功
                AccountRepo.setCurrentStore(store);//设置当前门店
                startActivity(new Intent(this, MainActivity.class));
                List<Activity> activityStack = IActivityLifecycle.getActivityStack();
                if (ArrayUtils.isNotEmpty(activityStack)) {
                    for (Activity activity : activityStack) {
                        activity.finish();
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter holds Company items set in initUI, so the cast matches what was given to
        // setNewInstance.
        Company item = (Company) adapter.getItem(position);
        long time = System.currentTimeMillis();
        // Example: an accepted tap at 10000 ms blocks a tap at 12000 (difference 2000) but accepts
        // one at 13500 (difference 3500); timestamp moves only when a tap is accepted.
        if (time - timestamp > 3 * 1000){
            timestamp = time;
            // For a type other than "1" or "2" the tap does nothing, though it still resets the
            // debounce time.
            if (StringUtils.equals("1", type)){
                vm.loginCompany(token, item.getId(), lType);
            } else if (StringUtils.equals("2", type)){
                //忘记密码
                Intent intent = new Intent(this, ResetPwdActivity.class);
                intent.putExtra("phone", mobile);
                intent.putExtra("authCode", mobileCode);
                intent.putExtra("token", token);
                intent.putExtra("cid", item.getId());
                intent.putExtra("type", ModifyPwdType.TYPE_FORGET);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
    }
}
