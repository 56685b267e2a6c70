/*
 * Lets the user choose a store from a single, non-paged list. Tapping a row makes that store the
 * current account store and sends a change-store request through the view model. When the view
 * model's changeLiveData emits, the screen records a re-login timestamp, opens MainActivity and
 * closes itself.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.MainActivity;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.SelectStoreForLoginAdapter;
import com.welrolor.lianlian.np.bean.Store;
import com.welrolor.lianlian.np.databinding.ActivitySelectStoreBinding;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.lianlian.np.viewmodel.fitness.SelectStoreForLoginViewModel;
import com.welrolor.mmkv.datastore.CommonDataRepo;

public class SelectStoreForLoginActivity extends BaseListActivity<Store, ActivitySelectStoreBinding, SelectStoreForLoginViewModel> {

    @Override
    protected void initUI() {
        super.initUI();
        // Load-more is switched off, so only the first page of stores is ever requested.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected BaseQuickAdapter<Store, BaseViewHolder> getAdapter() {
        return new SelectStoreForLoginAdapter(R.layout.item_select_store_for_login);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The row's Store supplies the storeId for the request and also becomes the current store.
        Store data = (Store) adapter.getItem(position);

        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("type", 1);
        requestMap.put("storeId", data.getId());
        // The current store is set locally before the request is sent, not when the response
        // arrives.
        AccountRepo.setCurrentStore(data);
        vm.changeStore(requestMap);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();

        vm.changeLiveData.observe(this, unused -> {
            // 加入时间戳
            CommonDataRepo.setReAuth2Login(System.currentTimeMillis());
            // Finishing after startActivity keeps this picker out of the back stack, so Back from
            // MainActivity does not return here.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
