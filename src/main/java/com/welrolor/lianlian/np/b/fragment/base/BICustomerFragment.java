/*
 * Base fragment for lists of BCustomer rows shown with BCustomerAdapter. A call-button tap works
 * out which of the customer's numbers to dial: directly when there is one, through a single-select
 * dialog when there are several. It then stores the customer and phone details in CommonDataRepo
 * and dials through BCallOut from the parent class. A receive-button tap asks for confirmation,
 * then posts the customer id and token to the receive service and signals the pool list to
 * refresh. A row tap opens the customer detail screen, and the list reloads whenever the
 * refresh_customer_list bus key fires.
 */
package com.welrolor.lianlian.np.b.fragment.base;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.BCustomer;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.activity.BCustomerInfoActivity;
import com.welrolor.lianlian.np.b.adapter.BCustomerAdapter;
import com.welrolor.lianlian.np.constant.DialogBtnType;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.view.dialog.SingleMultiSelectDialog;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.help.BCustomerHelper;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BICustomerFragment<VB extends ViewDataBinding, VM extends BaseListViewModel<BCustomer>>
        extends BBaseCustomerFragment<BCustomer, VB, VM> {
    private static final String TAG = "BaseCustomerFragment";
    /**
     * Holds the most recently tapped row. The dialog and confirm callbacks read this field when
     * they fire, so a newer tap changes which customer they act on.
     */
    private BCustomer customer;
    private RequestMap requestMap;

    @Override
    protected BaseQuickAdapter<BCustomer, BaseViewHolder> getAdapter() {
        return new BCustomerAdapter(R.layout.item_customer3);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        LiveDataBus.get().with("refresh_customer_list")
                .observe(getViewLifecycleOwner(), (obj) -> {
                    onAutoRefresh();
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_call) {

            customer = (BCustomer) adapter.getItem(position);
            List<String> phoneList = BCustomerHelper.getPhoneList(customer);
            if (phoneList.size() == 1) {
                // A single number must contain a space, because isPhoneEmpty returns empty without
                // one and the toast then stops the call.
                if (isPhoneEmpty(phoneList.get(0)).equals("")) {
                    ToastUtils.showMessage("号码为空");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("customerbId", String.valueOf(customer.getId()));
                map.put("customerbName", customer.getName());
                // The ids and raw phone stored here come from the first getPhones entry, while the
                // number dialed is the text after the last space in phoneList's only entry.
                map.put("customerbPId", String.valueOf(customer.getPhones().get(0).getId()));
                map.put("customerbPName", customer.getPhones().get(0).getPhoneName());
                map.put("phone", customer.getPhones().get(0).getPhone());
                // The same details go to three CommonDataRepo slots before BCallOut runs, so they
                // are already in place when the call starts.
                CommonDataRepo.setBCallOutCustomerInfo(customer, customer.getPhones().get(0).getPhone());
                //存储拨打客户信息
                CommonDataRepo.setBCallCustomerInfo(map);
                //存储拨打弹屏信息
                CommonDataRepo.setBCallPopupCustomerInfo(map);

                BCallOut(customer, isPhoneEmpty(phoneList.get(0)), position);

            } else {
                // Joining with commas and splitting again gives back the same list unless a number
                // itself holds a comma, which then splits into several options. Example: ["a 1","b
                // 2"] becomes "a 1,b 2" and then two options.
                String merge = "";
                for (int i = 0; i < phoneList.size(); i++) {
                    merge += phoneList.get(i);
                    if (i < phoneList.size() - 1) {
                        merge += ",";
                    }
                }
                List<String> list = ArrayUtils.createList(merge.split(","));

                // Fewer than two options ends here without a dialog. An empty phoneList yields
                // [""], a single option, so nothing happens.
                if (!ArrayUtils.isNotEmpty(list) || list.size() <= 1)
                    return;

                CommonDataRepo.getLocalCallType();

                SingleMultiSelectDialog
                        .getInstance()
                        .setData(list)
                        .setDefault(Collections.singletonList(""))
                        .setSingleSelect(true)
                        .setTitle("")
                        .setOnItemClickListener((type1, defaultList) -> {
                            // The selected option's text after its last space is compared with
                            // each stored phone, and every match overwrites the saved details.
                            if (isPhoneEmpty(defaultList.get(0)).equals("")) {
                                ToastUtils.showMessage("号码为空");
                                return;
                            }
                            for (int i = 0; i < customer.getPhones().size(); i++) {

                                if (customer.getPhones().get(i).getPhone().equals(isPhoneEmpty(defaultList.get(0)))) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("customerbId", String.valueOf(customer.getId()));
                                    map.put("customerbName", customer.getName());
                                    map.put("customerbPId", String.valueOf(customer.getPhones().get(i).getId()));
                                    map.put("customerbPName", customer.getPhones().get(i).getPhoneName());
                                    map.put("phone", customer.getPhones().get(i).getPhone());
                                    CommonDataRepo.setBCallOutCustomerInfo(customer, customer.getPhones().get(i).getPhone());
                                    //存储拨打客户信息
                                    CommonDataRepo.setBCallCustomerInfo(map);
                                    //存储拨打弹屏信息
                                    CommonDataRepo.setBCallPopupCustomerInfo(map);
                                }
                            }
                            // Only the confirm button places the call, although the details above
                            // were already saved for whichever button was pressed.
                            if (type1 == DialogBtnType.CONFIRM) {
                                BCallOut(customer, isPhoneEmpty(defaultList.get(0)), position);
                            }
                        })
                        .show(getChildFragmentManager(), "");
            }

        } else if (view.getId() == R.id.ll_receive) {
            customer = (BCustomer) adapter.getItem(position);
            // receiveCustomer runs only after the user confirms this dialog.
            IDialog.getInstance()
                    .setOnConfirmClickListener(() -> receiveCustomer(getIdMap(customer)))
                    .setMsg("您是否领取该客户到我的客户中？")
                    .show();
        }
    }

    /**
     * Returns the text after the last space, or empty when there is no space. Example: "x 123"
     * gives "123", "123" gives "", and "x " gives "".
     */
    public static String isPhoneEmpty(String phone) {
        // 找到最后一个空格的位置
        int lastSpaceIndex = phone.lastIndexOf(' ');
        if (lastSpaceIndex == -1) {
            return "";
        }
        // 提取最后一个空格后面的所有字符
        return phone.substring(lastSpaceIndex + 1);
    }

    /**
     * Builds the receive request body from the session token and the customer id.
     */
    public static Map<String, String> getIdMap(BCustomer customer) {
        Map<String, String> map = new HashMap<>();
        map.put("token", AppContext.getToken());
        map.put("id", String.valueOf(customer.getId()));
        return map;
    }

    public void receiveCustomer(Map<String, String> map) {
        XLog.d("BaseCustomerFragment------>领取客户");

        // Only onNext is overridden. On success it shows the toast, calls dismiss, then posts null
        // on refresh_b_pool_list so listeners reload.
        CustomerService.Companion.receive(map, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                ToastUtils.showMessage("领取成功");
                ToastUtils.dismiss();
                LiveDataBus.get().with("refresh_b_pool_list")
                        .postValue(null);
            }
        });

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The detail screen receives three extras: the id, the whole customer as JSON and its
        // owner type.
        customer = (BCustomer) adapter.getItem(position);
        //跳转 B公海B客户详情
        Intent intent = new Intent(getActivity(), BCustomerInfoActivity.class);
        intent.putExtra("customerId", customer.getId());
        intent.putExtra("customer", GsonUtils.toJson(customer));
        intent.putExtra("ownerType", customer.getOwnerType());
        startActivity(intent);
    }
}
