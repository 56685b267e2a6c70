/*
 * Edit form for a clue. The clue passed in the intent is handed to the view model, four selection
 * views are filled with their option lists, and the title bar's right button asks the view model
 * to save. The customer configuration is read once in initData and reused by initUI, so initData
 * has to run first.
 */
package com.welrolor.lianlian.np.view.activity.clue;

import com.welrolor.context.bean.Clue;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.constant.SelectModel;
import com.welrolor.lianlian.np.databinding.ActivityEditClueBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.customer.EditClueViewModel;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.utils.ArrayUtils;

/**
 * 编辑线索
 *
 * */
public class EditClueActivity extends BaseObserverActivity<ActivityEditClueBinding, EditClueViewModel> {

    private static final String TAG = "EditClueActivity";

    /**
     * Cached customer configuration; the source, label and clue-pool option lists are all taken
     * from it.
     */
    private CustomerConfig config;

    @Override
    protected void initData() {
        super.initData();
        config = CustomerConfigRepo.getCustomerConfig();
        vm.postClue((Clue) getIntent().getSerializableExtra("clue"));
    }

    @Override
    protected void initUI() {
        super.initUI();

        binding.titleBar.findViewById(R.id.ll_right).setOnClickListener(view -> {
            vm.saveClue();
        });

        binding.sdvValidity.setDataList(ArrayUtils.createList(new String[]{"有效", "无效", "无"}));
        binding.sdvValidity.setSelectModel(SelectModel.SINGLE);

        binding.sdvSource.setDataList(CustomerConfigRepo.getSourceList(config));
        binding.sdvSource.setSelectModel(SelectModel.SINGLE);

        binding.sdvLabel.setDataList(CustomerConfigRepo.getLabelList(config));
        // Labels are the only multi-select field; validity, source and clue pool each allow a
        // single choice.
        binding.sdvLabel.setSelectModel(SelectModel.MULTI);

        binding.sdvCluePool.setDataList(CustomerConfigRepo.getCluePoolList(config));
        binding.sdvCluePool.setSelectModel(SelectModel.SINGLE);

    }
}
