/*
 * Form for creating or editing a customer, optionally with member wording. The view model is built
 * by a factory that is given the same three section adapters that the normal, details and extend
 * views later display. initData takes the customer, title and member flag from the intent, hands
 * the customer to the view model and requests the field configuration. Each time field info
 * arrives, all three sections are rebound to the current customer. Saving reads the tag and gender
 * choices and passes them to the view model, while the fold headers show or hide the details and
 * extend blocks.
 */
package com.welrolor.lianlian.np.view.activity.customer;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.SelectBean;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.view.CustomerEditDetailsInfoAdapter;
import com.welrolor.lianlian.np.adapter.view.CustomerEditExtendInfoAdapter;
import com.welrolor.lianlian.np.adapter.view.CustomerEditNormalInfoAdapter;
import com.welrolor.lianlian.np.component.customer.CustomerDetailsInfoView;
import com.welrolor.lianlian.np.component.customer.CustomerExtendInfoView;
import com.welrolor.lianlian.np.component.customer.CustomerNormalInfoView;
import com.welrolor.lianlian.np.databinding.ActivityCreateCustomerBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.view.view.MemberEditGroupTitleView;
import com.welrolor.lianlian.np.viewmodel.customer.CreateCustomerViewModel;
import com.welrolor.lianlian.np.viewmodel.vmfactory.CreateCustomerViewModelFactory;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @FileName: CreateCustomerActivity
 * @Description: 创建客户，支持自定义字段。
 * 提供客户信息创建入口
 */

public class CreateCustomerActivity extends BaseObserverActivity<ActivityCreateCustomerBinding, CreateCustomerViewModel>
        implements View.OnClickListener, MemberEditGroupTitleView.OnFoldClickListener {

    private static final String TAG = "CreateCustomerActivity";
    public static final String CUSTOMER = "customer";
    public static final String TITLE = "title";

    /**
     * Fixed gender options, each with the same text in both fields, matching how initUI builds the
     * preselected value from the customer's stored gender.
     */
    private static final SelectBean[] GENDER = {
            new SelectBean("男", "男"),
            new SelectBean("女", "女"),
            new SelectBean("不详", "不详")
    };

    private CustomerEditNormalInfoAdapter normalInfoAdapter;
    private CustomerEditDetailsInfoAdapter detailsInfoAdapter;
    private CustomerEditExtendInfoAdapter extendInfoAdapter;

    //标题
    private String title = "创建客户";
    /**
     * Starts as an empty Customer so creation works without an intent extra; initData swaps in the
     * passed customer when there is one.
     */
    private Customer customer = new Customer();
    /**
     * Chooses between member and customer wording for the collect switch title in initUI.
     */
    private boolean isMember;

    /**
     * The adapters are created here because the factory needs them. The same instances are later
     * bound to the section views, so this has to run before any field info is observed.
     */
    @Override
    protected ViewModelProvider.Factory createViewModelFactory() {
        normalInfoAdapter = new CustomerEditNormalInfoAdapter();
        detailsInfoAdapter = new CustomerEditDetailsInfoAdapter();
        extendInfoAdapter = new CustomerEditExtendInfoAdapter();

        return new CreateCustomerViewModelFactory(getIntent(), normalInfoAdapter, detailsInfoAdapter, extendInfoAdapter);
    }

    @Override
    protected void initData() {
        super.initData();

        //获取参数
        Intent intent = getIntent();
        if (intent != null) {
            // This replaces the default empty Customer with the "customer" extra, when present.
            Customer extra = (Customer) intent.getSerializableExtra(CUSTOMER);
            if (extra != null) {
                customer = extra;
            }
            Log.w(TAG, "initData1: " + GsonUtils.toJson(customer));
            // May be null when no title extra is sent; initUI then falls back to the default
            // title.
            title = intent.getStringExtra(TITLE);
            isMember = intent.getBooleanExtra("isMemberType", false);
        }

        vm.postCustomer(customer);

        vm.queryConfigByHttp();
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();

        // Every emission rebuilds all three sections from the current customer, whatever value was
        // emitted; each adapter is refreshed before it is set on its view.
        vm.fieldInfoLiveData.observe(this, field -> {
            initNormalView();
            initDetailsView();
            initExtendView();
        });
    }

    @Override
    protected void initUI() {
        super.initUI();

        binding.titleBar.getRightButton().findViewById(R.id.tv_right).setOnClickListener(this);
        binding.titleBar.setTitle(StringUtils.replaceEmpty(title, "创建客户"));

        //标签
        List<String> tagList = CustomerConfigRepo.getTagList();
        List<SelectBean> list = new ArrayList<>();
        // Tag options come from the stored tag list. When that list is empty the selector gets an
        // empty list, and the customer's own tag is still preselected if it has one.
        if (ArrayUtils.isNotEmpty(tagList)) {
            for (String tag : tagList) {
                list.add(new SelectBean(tag, tag));
            }
        }
        binding.sdvTag.setDataList(list);
        String tag = StringUtils.null2Empty(customer.getTag());
        if (StringUtils.isNotEmpty(tag)) {
            binding.sdvTag.setValue(new SelectBean(tag, tag));
        }

        //性别
        binding.sdvSex.setDataList(ArrayUtils.createList(GENDER));
        if (StringUtils.isNotEmpty(customer.getMSex())) {
            binding.sdvSex.setValue(new SelectBean(customer.getMSex(), customer.getMSex()));
        }

        if (isMember) {
            binding.svCollect.setTitle("收藏会员");
        } else {
            binding.svCollect.setTitle("收藏客户");
        }

        binding.gtvDetail.setOnFoldClickListener(this);
        binding.gtvExtend.setOnFoldClickListener(this);
    }

    private void initNormalView() {
        CustomerNormalInfoView normalInfoView = binding.normalInfoView;
        normalInfoAdapter.updateData(customer);
        normalInfoView.setAdapter(normalInfoAdapter);
    }

    private void initDetailsView() {
        CustomerDetailsInfoView view = binding.detailsInfoView;
        detailsInfoAdapter.updateData(customer);
        view.setAdapter(detailsInfoAdapter);
    }

    private void initExtendView() {
        CustomerExtendInfoView view = binding.extendInfoView;
        extendInfoAdapter.updateData(customer);
        view.setAdapter(extendInfoAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.titleBar.getRightButton().findViewById(R.id.tv_right).getId()) {
            KeyBoardUtils.hideSoftInput(this);

            // An unselected tag or gender is sent as an empty string rather than null.
            String tag = binding.sdvTag.getValue1() != null ? binding.sdvTag.getValue1().getValue() : "";
            String sex = binding.sdvSex.getValue1() != null ? binding.sdvSex.getValue1().getValue() : "";

            vm.saveCustomer(tag, sex);
        }
    }

    @Override
    public void onFoldClickListener(View v, MemberEditGroupTitleView.FoldStatus status) {
        if (v.getId() == binding.gtvDetail.getId()) {
            // Folding the details header hides both the details block and the tag row; the extend
            // header only controls the extend block.
            if (status == MemberEditGroupTitleView.FoldStatus.FOLD) {
                binding.llDetails.setVisibility(View.GONE);
                binding.llTag.setVisibility(View.GONE);
            } else {
                binding.llDetails.setVisibility(View.VISIBLE);
                binding.llTag.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == binding.gtvExtend.getId()) {
            if (status == MemberEditGroupTitleView.FoldStatus.FOLD) {
                binding.llExtend.setVisibility(View.GONE);
            } else {
                binding.llExtend.setVisibility(View.VISIBLE);
            }
        }
    }
}
