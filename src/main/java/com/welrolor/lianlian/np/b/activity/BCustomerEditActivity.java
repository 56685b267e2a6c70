/*
 * Creates or edits one customer record. createViewModelFactory builds the three section adapters
 * and hands them, with the intent, to the view model factory; initUI later fills those same
 * adapter instances, so it depends on that method having run first. initData takes the customer,
 * title and member flag from the intent and posts the customer to the view model. initUI fills the
 * tag and gender pickers and the three sections from that customer. The title-bar save button
 * sends the picked tag and gender to vm.saveCustomer, and the two group titles fold or unfold
 * their sections.
 */
package com.welrolor.lianlian.np.b.activity;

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
import com.welrolor.lianlian.np.b.viewmodel.BCustomerEditViewModel;
import com.welrolor.lianlian.np.component.customer.CustomerDetailsInfoView;
import com.welrolor.lianlian.np.component.customer.CustomerExtendInfoView;
import com.welrolor.lianlian.np.component.customer.CustomerNormalInfoView;
import com.welrolor.lianlian.np.databinding.BActivityCustomerEditBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.view.view.MemberEditGroupTitleView;
import com.welrolor.lianlian.np.viewmodel.vmfactory.CreateCustomerViewModelFactory;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BCustomerEditActivity extends BaseObserverActivity<BActivityCustomerEditBinding, BCustomerEditViewModel>
        implements View.OnClickListener, MemberEditGroupTitleView.OnFoldClickListener{
    private static final String TAG = "CreateCustomerActivity";
    public static final String CUSTOMER = "customer";
    public static final String TITLE = "title";
    /**
     * Default title, which initData replaces with the TITLE extra; that extra may be null, so
     * initUI falls back to this same text.
     */
    private String title = "创建客户";
    /**
     * Gender choices whose label and value are the same text, so a stored sex string can be
     * matched by building a new SelectBean from it.
     */
    private static final SelectBean[] GENDER = {new SelectBean("男", "男"), new SelectBean("女","女"), new SelectBean("不详", "不详")};

    /**
     * Stays an empty Customer unless the intent carries a CUSTOMER extra; all three sections and
     * the pickers read from it.
     */
    private Customer customer = new Customer();

    private CustomerEditNormalInfoAdapter normalInfoAdapter;
    private CustomerEditDetailsInfoAdapter detailsInfoAdapter;
    private CustomerEditExtendInfoAdapter extendInfoAdapter;
    /**
     * Read from the "isMemberType" extra, defaulting to false; it only picks the title of the
     * collect switch.
     */
    private boolean isMember;

    @Override
    protected ViewModelProvider.Factory createViewModelFactory() {
        // These adapters exist only after this method runs; the factory receives the same
        // instances that initNormalView, initDetailsView and initExtendView later fill and attach.
        normalInfoAdapter = new CustomerEditNormalInfoAdapter();
        detailsInfoAdapter = new CustomerEditDetailsInfoAdapter();
        extendInfoAdapter = new CustomerEditExtendInfoAdapter();
        return new CreateCustomerViewModelFactory(getIntent(), normalInfoAdapter, detailsInfoAdapter, extendInfoAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            // The customer is replaced by the extra. The default empty Customer survives when
            // there is no intent or no customer extra.
            Customer extra = (Customer) intent.getSerializableExtra(CUSTOMER);
            if (extra != null) {
                customer = extra;
            }
            Log.w(TAG, "initData1: "+GsonUtils.toJson(customer));
            // A missing TITLE extra sets title to null here, which initUI treats as empty.
            title = intent.getStringExtra(TITLE);
            isMember = intent.getBooleanExtra("isMemberType", false);
        }
        // Runs even without an intent, so the view model then starts from the default empty
        // Customer.
        vm.postCustomer(customer);
    }

    @Override
    protected void initUI() {
        super.initUI();

        binding.titleBar.getRightButton().findViewById(R.id.tv_right).setOnClickListener(this);
        binding.titleBar.setTitle(StringUtils.replaceEmpty(title, "创建客户"));

        // Tag choices come from the stored config; a null or empty list leaves the picker with no
        // options.
        List<String> tagList = CustomerConfigRepo.getTagList();
        List<SelectBean> list = new ArrayList<>();
        if (ArrayUtils.isNotEmpty(tagList)) {
            for (String tag : tagList) {
                list.add(new SelectBean(tag, tag));
            }
        }
        binding.sdvTag.setDataList(list);
        // The customer's current tag is preselected only when it is non-empty, even if it is not
        // among the stored choices.
        String tag = StringUtils.null2Empty(customer.getTag());
        if (StringUtils.isNotEmpty(tag)) {
            binding.sdvTag.setValue(new SelectBean(tag, tag));
        }

        binding.sdvSex.setDataList(ArrayUtils.createList(GENDER));
        if (StringUtils.isNotEmpty(customer.getMSex())) {
            binding.sdvSex.setValue(new SelectBean(customer.getMSex(), customer.getMSex()));
        }

        if (isMember) {
            binding.svCollect.setTitle("收藏会员");
        } else {
            binding.svCollect.setTitle("收藏客户");
        }

        // Both group titles report to onFoldClickListener, which tells them apart by view id.
        binding.gtvDetail.setOnFoldClickListener(this);
        binding.gtvExtend.setOnFoldClickListener(this);

        // Each section adapter gets the same customer object before it is attached to its view.
        initNormalView();
        initDetailsView();
        initExtendView();
    }

    private void initNormalView() {
        CustomerNormalInfoView infoView = binding.normalInfoView;
        normalInfoAdapter.updateData(customer);
        infoView.setAdapter(normalInfoAdapter);
    }

    private void initDetailsView() {
        CustomerDetailsInfoView infoView = binding.detailsInfoView;
        detailsInfoAdapter.updateData(customer);
        infoView.setAdapter(detailsInfoAdapter);
    }

    private void initExtendView() {
        CustomerExtendInfoView infoView = binding.extendInfoView;
        extendInfoAdapter.updateData(customer);
        infoView.setAdapter(extendInfoAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's right text view counts as save; other views registered with this
        // listener are ignored.
        if (v.getId() == binding.titleBar.getRightButton().findViewById(R.id.tv_right).getId()) {
            KeyBoardUtils.hideSoftInput(this);
            // An empty picker gives an empty string rather than null, so saveCustomer always
            // receives non-null tag and sex.
            String tag = binding.sdvTag.getValue1() != null ? binding.sdvTag.getValue1().getValue() : "";
            String sex = binding.sdvSex.getValue1() != null ? binding.sdvSex.getValue1().getValue() : "";
            vm.saveCustomer(tag, sex);
        }
    }

    @Override
    public void onFoldClickListener(View parentView, MemberEditGroupTitleView.FoldStatus status) {
        // Folding the details group hides both the details rows and the tag row; the extend group
        // hides only its own block.
        if (parentView.getId() == binding.gtvDetail.getId()) {
            if (status == MemberEditGroupTitleView.FoldStatus.FOLD) {
                binding.llDetails.setVisibility(View.GONE);
                binding.llTag.setVisibility(View.GONE);
            } else {
                binding.llDetails.setVisibility(View.VISIBLE);
                binding.llTag.setVisibility(View.VISIBLE);
            }
        } else if (parentView.getId() == binding.gtvExtend.getId()) {
            if (status == MemberEditGroupTitleView.FoldStatus.FOLD) {
                binding.llExtend.setVisibility(View.GONE);
            } else {
                binding.llExtend.setVisibility(View.VISIBLE);
            }
        }
    }

}
