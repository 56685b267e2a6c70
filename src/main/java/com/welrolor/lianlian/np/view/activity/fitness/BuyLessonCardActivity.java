/*
 * Screen for selling a lesson card to a member. The member and salesman come from the launching
 * intent, the login info or two picker screens. The card list from the view model fills a selector
 * and an id-to-card map, and picking a card pre-fills count, validity, fee and effective way. A
 * payment-proof image chosen through onActivityResult stores its path. On submit, buyVIPCard
 * checks every input, builds a request map from the fields, the map and the chosen people, and
 * passes it with the image file to the view model.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.elvishew.xlog.XLog;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.SelectBean;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.LessonCard;
import com.welrolor.lianlian.np.bean.Login;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.component.SelectActivityView;
import com.welrolor.lianlian.np.component.customer.base.BaseSelectDialogView;
import com.welrolor.lianlian.np.constant.Payment;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.lianlian.np.databinding.ActivityBuyLessonCardBinding;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.resultcontract.SelectMemberContract;
import com.welrolor.lianlian.np.resultcontract.SelectUserContract2;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.view.view.BuyLessonCardEffectiveWayView;
import com.welrolor.lianlian.np.view.view.SelectPayProofView;
import com.welrolor.lianlian.np.viewmodel.fitness.BuyLessonCardViewModel;
import com.welrolor.phone.iface.OnSelectDialogValueChangedListener;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyLessonCardActivity extends BaseObserverActivity<ActivityBuyLessonCardBinding, BuyLessonCardViewModel> implements View.OnClickListener, SelectActivityView.OnSelectActivityClickListener, BaseSelectDialogView.OnSelectDialogViewClickListener, OnSelectDialogValueChangedListener<SelectBean> {
    private static final String TAG = "BuyLessonCardActivity";
    /**
     * Set from the "member" extra or from the member picker; while null, submission stops at the
     * first check.
     */
    private Customer member;
    /**
     * Defaults to the logged-in user in initUI and can be replaced through the salesman picker.
     */
    private User salesman;
    private ActivityResultLauncher<Intent> selectMemberLauncher;
    private ActivityResultLauncher<Intent> selectSalesManLauncher;
    /**
     * Maps the card id, as a string, to its card, using the same key as each SelectBean in the
     * card selector. It stays null until a non-empty card list arrives.
     */
    private Map<String, LessonCard> lessonCardMap;
    /**
     * Path of the payment-proof image; an empty path blocks submission.
     */
    private String filePath;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (null != intent) {
            // A missing extra yields null, so the member label stays blank until one is picked.
            member = (Customer) intent.getSerializableExtra("member");
        }
        if (null != member) {
            binding.layout.savMember.setValue(member.getName());
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected void createIntent() {
        super.createIntent();
        // The AndroidX result API requires both launchers to be registered before the activity is
        // started. Only the first returned item is used, and an empty result keeps the previous
        // choice.
        selectMemberLauncher = registerForActivityResult(new SelectMemberContract(), result -> {
            if (ArrayUtils.isNotEmpty(result)) {
                member = result.get(0);
                binding.layout.savMember.setValue(member.getName());
            }
        });
        selectSalesManLauncher = registerForActivityResult(new SelectUserContract2(), result -> {
            if (ArrayUtils.isNotEmpty(result)) {
                salesman = result.get(0);
                binding.layout.savSalesman.setValue(salesman.getName());
            }
        });
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.tvSubmit.setOnClickListener(this);
        binding.layout.savMember.setOnSelectActivityClickListener(this);
        binding.layout.savSalesman.setOnSelectActivityClickListener(this);
        binding.layout.sdvCardType.setOnSelectDialogViewClickListener(this);
        binding.layout.sdvCardType.setOnSelectDialogValueChangedListener(this);
        binding.layout.sdvPaymentType.setDataList(Payment.getPayments());
        try {
            binding.layout.datePicker.setValue(DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat()));
            // The default salesman is built from the stored login. If anything here throws, the
            // error is logged and the rest of this setup is skipped.
            Login login = AccountRepo.getLoginInfo();
            salesman = new User();
            salesman.setId(login.getUserId());
            salesman.setName(login.getName());
            binding.layout.savSalesman.setValue(salesman.getName());
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG + "->initUI->" + ExceptionUtils.getErrorInfo(e));
        }
    }


    @Override
    protected void initRequest() {
        super.initRequest();
        // The response arrives through vipCardLiveData, observed in bindLiveData.
        vm.getVIPCardList();
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.vipCardLiveData.observe(this, lessonCards -> {
            // An empty or null list leaves the selector and any earlier map untouched.
            if (ArrayUtils.isNotEmpty(lessonCards)) {
                List<SelectBean> selectBeans = new ArrayList<>();
                lessonCardMap = new HashMap<>();
                for (LessonCard lessonCard : lessonCards) {
                    // For a card with id 7 the key is "7"; onSelectDialogValueChanged and
                    // buyVIPCard look cards up by this same string.
                    selectBeans.add(new SelectBean(lessonCard.getId() + "", lessonCard.getName()));
                    lessonCardMap.put(lessonCard.getId() + "", lessonCard);
                }
                binding.layout.sdvCardType.setDataList(selectBeans);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付凭证图片选择结果
        if (requestCode == SelectPayProofView.CHOSE_PICTURE) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("selectItems");
                if (ArrayUtils.isNotEmpty(stringArrayListExtra)) {
                    this.filePath = stringArrayListExtra.get(0);
                    if (StringUtils.isNotEmpty(filePath)) {
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        if (null != bitmap) {
                            binding.layout.payProofView.setBitmap(bitmap);
                        } else {
                            ToastUtils.showMessage("选择支付凭证出错");
                        }
                    } else {
                        ToastUtils.showMessage("选择支付凭证出错");
                    }
                }
            }
        }
    }

    @Override
    public void onSelectActivityClick(View view) {
        if (view.getId() == binding.layout.savMember.getId()) {
            //选择会员
            Intent intent = new Intent(this, SelectMemberActivity.class);
            intent.putExtra("selectType", SelectorType.SINGLE);
            // The current choice is sent as a JSON list so the single-select picker can show it as
            // selected.
            intent.putExtra("selectedList", GsonUtils.toJson(ArrayUtils.createList(member)));
            selectMemberLauncher.launch(intent);
        } else if (view.getId() == binding.layout.savSalesman.getId()) {
            Intent intent = new Intent(this, SelectUserActivity2.class);
            intent.putExtra("selectType", SelectorType.SINGLE);
            intent.putExtra("selectedList", GsonUtils.toJson(ArrayUtils.createList(salesman)));
            intent.putExtra("_title", "选择销售人");
            // Passed to the user picker as-is.
            intent.putExtra("type", 2);
            selectSalesManLauncher.launch(intent);
        }
    }

    /**
     * Checks inputs in a fixed order: member, card, validity, amount, date, effective way,
     * payment, salesman, proof image, then count. The first failure shows a toast and returns, so
     * only one message appears per tap.
     */
    private void buyVIPCard() {
        if (null == member) {
            ToastUtils.showMessage("请选择会员");
            return;
        }
        SelectBean cardSelect = binding.layout.sdvCardType.getValue1();
        if (null == cardSelect) {
            ToastUtils.showMessage("请选择课程卡");
            return;
        }
        String validity = binding.layout.svValidity.getValue();
        if (StringUtils.isEmpty(validity)) {
            ToastUtils.showMessage("请输入有效期");
            return;
        }

        String money = binding.layout.etCardMoney.getValue();
        if (StringUtils.isEmpty(money)) {
            ToastUtils.showMessage("请输入办卡金额");
            return;
        }
        String handleDate = binding.layout.datePicker.getValue1();
        if (StringUtils.isEmpty(handleDate)) {
            ToastUtils.showMessage("请选择办卡日期");
            return;
        }

        BuyLessonCardEffectiveWayView.EffectiveType effectiveType = binding.layout.effectiveWayView.getEffectiveType();
        if (null == effectiveType) {
            ToastUtils.showMessage("请选择生效方式");
            return;
        }
        SelectBean paymentSelect = binding.layout.sdvPaymentType.getValue1();
        if (null == paymentSelect) {
            ToastUtils.showMessage("请选择支付方式");
            return;
        }
        if (null == salesman) {
            ToastUtils.showMessage("请选择销售人");
            return;
        }
        if (StringUtils.isEmpty(filePath)) {
            ToastUtils.showMessage("请选择支付凭证");
            return;
        }
        String memo = binding.layout.memoView.getValue();
        int count;
        try {
            // Empty or non-numeric text, including null, throws NumberFormatException. For cards
            // whose count field was hidden, the field holds "0", so this parses to 0.
            count = Integer.parseInt(binding.layout.etCardTime.getValue());
        } catch (NumberFormatException e) {
            ToastUtils.showMessage("请输入课程次数");
            return;
        }

        RequestMap map = RequestMap.getRequestMap();
        // When no card list has loaded, cardId and cardName are left out of the request.
        if (null != lessonCardMap) {
            LessonCard lessonCard = lessonCardMap.get(cardSelect.getKey());
            if (null == lessonCard) {
                ToastUtils.showMessage("该课程卡暂不可用");
                return;
            }
            map.put("cardId", lessonCard.getId());
            map.put("cardName", lessonCard.getName());
        }
        map.put("customerId", member.getCustomerId());
        map.put("customerName", member.getName());
        map.put("count", count);
        map.put("validDays", validity);
        map.put("handleCardDays", handleDate);
        map.put("effectiveWay", effectiveType.getType());
        map.put("autoEffectTerm", effectiveType.getValue());
        map.put("amount", money);
        // The selected payment's value is converted through Payment before sending.
        map.put("payWay", Payment.getValueByType(paymentSelect.getValue()));
        map.put("salesUserId", salesman.getId());
        map.put("salesUserName", salesman.getName());
        map.put("remarks", memo);
        Log.d(TAG, "buyVIPCard: -------->" + GsonUtils.toJson(map));
        // The request map and the proof image file are handed to the view model together.
        vm.buyLessonCard(map, new File(filePath));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.tvSubmit.getId()) {
            //提交
            buyVIPCard();
        }
    }

    @Override
    public void onSelectDialogViewClickListener(View view) {
        if (view.getId() == binding.layout.sdvCardType.getId()) {
            // With no cards loaded, a toast is shown instead of an empty dialog.
            if (ArrayUtils.isEmpty(binding.layout.sdvCardType.getDataList())) {
                ToastUtils.showMessage("没有可选择的课程卡");
                return;
            }
            binding.layout.sdvCardType.showDialog();
        }
    }

    @Override
    public void onSelectDialogValueChanged(List<SelectBean> valueList) {
        if (ArrayUtils.isNotEmpty(valueList)) {
            // Only the first selected card is used to pre-fill the form.
            SelectBean selectBean = valueList.get(0);
            LessonCard lessonCard = lessonCardMap.get(selectBean.getKey());
            if (null != lessonCard) {
                // Category 2 shows the count field and fills it with the card's number, for
                // example 10 gives "10". Other categories set it to "0" and hide it, so the submit
                // parse still succeeds.
                if (lessonCard.getCategory() == (short) 2) {
                    binding.layout.etCardTime.setValue(lessonCard.getNumber() + "");
                    binding.layout.etCardTime.setVisibility(View.VISIBLE);
                } else {
                    binding.layout.etCardTime.setValue("0");
                    binding.layout.etCardTime.setVisibility(View.GONE);
                }
                binding.layout.svValidity.setValue(String.valueOf(Utils.parseInteger(lessonCard.getValidDays())));
                binding.layout.etCardMoney.setValue(lessonCard.getFee());
                Integer effectiveWay = lessonCard.getEffectiveWay();
                // When the card has no effective way, the view keeps whatever it showed before.
                if (null != effectiveWay) {
                    BuyLessonCardEffectiveWayView.EffectiveType effectiveType = new BuyLessonCardEffectiveWayView.EffectiveType();
                    effectiveType.setType(effectiveWay);
                    effectiveType.setValue(String.valueOf(Utils.parseInteger(lessonCard.getEffectiveDays())));
                    binding.layout.effectiveWayView.setEffectiveType(effectiveType);
                }
            }
        }
    }
}
