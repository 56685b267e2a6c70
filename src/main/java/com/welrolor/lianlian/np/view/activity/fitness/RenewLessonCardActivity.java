/*
 * Renews a member's existing lesson card. The caller passes the member, and the screen loads that
 * member's sold cards. The user picks a card and enters days, amount, payment method, salesman and
 * a payment-proof image, then submits. bindLiveData builds both the dialog list and lessonCardMap
 * keyed by the sold card id as a string, and later lookups in onSelectDialogValueChanged and
 * renewVIPCard rely on that shared key. The salesman defaults to the logged-in user and can be
 * changed through the picker launcher, the proof path arrives via onActivityResult, and
 * renewVIPCard checks the inputs in order before handing the request map and image file to the
 * view model.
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
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.CardLesson;
import com.welrolor.lianlian.np.bean.Login;
import com.welrolor.lianlian.np.bean.User;
import com.welrolor.lianlian.np.component.SelectActivityView;
import com.welrolor.lianlian.np.component.customer.base.BaseSelectDialogView;
import com.welrolor.lianlian.np.constant.Payment;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.lianlian.np.databinding.ActivityRenewLessonCardBinding;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.resultcontract.SelectUserContract2;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.view.view.SelectPayProofView;
import com.welrolor.lianlian.np.viewmodel.fitness.RenewLessonCardViewModel;
import com.welrolor.phone.iface.OnSelectDialogValueChangedListener;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 续费课卡
 */
public class RenewLessonCardActivity
        extends BaseObserverActivity<ActivityRenewLessonCardBinding, RenewLessonCardViewModel>
        implements View.OnClickListener,
        SelectActivityView.OnSelectActivityClickListener,
        BaseSelectDialogView.OnSelectDialogViewClickListener,
        OnSelectDialogValueChangedListener<SelectBean> {

    private static final String TAG = "RenewLessonCardActivity";

    private Customer member;            // 传递过来的会员信息

    /**
     * Maps each sold card id string to its card and is rebuilt each time a non-empty card list
     * arrives. It supplies status, category and expiry for the selected entry.
     */
    private Map<String, CardLesson> lessonCardMap;
    private User salesman;              // 当前选择的销售人员
    /**
     * Local path of the chosen payment-proof image; it is required to submit and is uploaded as a
     * File.
     */
    private String filePath;            // 选择凭证

    private ActivityResultLauncher<Intent> selectSalesManLauncher;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            // The member must arrive as the "member" extra. Without it no cards are requested, and
            // submit stops at its first check.
            member = (Customer) intent.getSerializableExtra("member");
        }
        if (member != null) {
            binding.layout.svMember.setValue(member.getName());
        }
    }

    @Override
    protected void createIntent() {
        super.createIntent();
        // Only the first picked user becomes the salesman; an empty result keeps the current one.
        selectSalesManLauncher = registerForActivityResult(new SelectUserContract2(), data -> {
            if (ArrayUtils.isNotEmpty(data)) {
                salesman = data.get(0);
                binding.layout.savSalesman.setValue(salesman.getName());
            }
        });
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.tvSubmit.setOnClickListener(this);
        binding.layout.savSalesman.setOnSelectActivityClickListener(this);
        binding.layout.sdvCardType.setOnSelectDialogViewClickListener(this);
        binding.layout.sdvCardType.setOnSelectDialogValueChangedListener(this);
        // Payment choices come from a fixed list; on submit the chosen item's value is mapped
        // through Payment.getValueByType.
        binding.layout.sdvPaymentType.setDataList(Payment.getPayments());
        try {
            // Defaults the salesman to the logged-in account. If getLoginInfo throws, salesman
            // stays null, the failure is only logged, and submit later asks for a salesman.
            final Login login = AccountRepo.getLoginInfo();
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
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        if (member != null) {
            // Requests the member's cards; the result arrives in vipCardLiveData.
            vm.getVIPCardList(member.getCustomerId());
        }
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.vipCardLiveData.observe(this, data -> {
            // A null or empty list leaves the previous choices and map unchanged.
            if (ArrayUtils.isNotEmpty(data)) {
                List<SelectBean> datalist = new ArrayList<>();
                lessonCardMap = new HashMap<>();
                for (CardLesson lesson : data) {
                    // 跳过状态为 2 的课卡
                    if (lesson.getCardStatus() == 2) {
                        Log.d(TAG, "bindLiveData: ------------->" + lesson.getCardName());
                        continue;
                    }
                    // The list entry and the map use the same key, e.g. sold id 57 becomes "57",
                    // which is how a selection leads back to its CardLesson.
                    datalist.add(new SelectBean("" + lesson.getCardSoldId(), lesson.getCardName()));
                    lessonCardMap.put("" + lesson.getCardSoldId(), lesson);
                }
                binding.layout.sdvCardType.setDataList(datalist);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for the SelectPayProofView.CHOSE_PICTURE request code is
        // handled; a cancelled pick changes nothing.
        if (requestCode == SelectPayProofView.CHOSE_PICTURE && resultCode == RESULT_OK) {    // 支付凭证选择返回
            if (data != null) {
                List<String> resultList = data.getStringArrayListExtra("selectItems");
                if (ArrayUtils.isNotEmpty(resultList)) {
                    // Only the first selected path is used. The bitmap serves only as a preview,
                    // and a null bitmap means the file could not be decoded.
                    filePath = resultList.get(0);
                    if (StringUtils.isNotEmpty(filePath)) {
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        if (bitmap != null) {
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
        if (view.getId() == binding.layout.savSalesman.getId()) {
            Intent intent = new Intent(this, SelectUserActivity2.class);
            intent.putExtra("selectType", SelectorType.SINGLE);
            // Sends the current salesman as a one-element JSON list so the picker can show it as
            // already selected.
            intent.putExtra("selectedList", GsonUtils.toJson(ArrayUtils.createList(new User[]{salesman})));
            intent.putExtra("_title", "选择销售人");
            intent.putExtra("type", 2);
            selectSalesManLauncher.launch(intent);
        }
    }

    /**
     * 续费课卡
     */
    private void renewVIPCard() {
        // Checks run in a fixed order. The first missing value shows its own message and stops the
        // submit, so the user fixes one field at a time.
        if (member == null) {
            ToastUtils.showMessage("请选择会员");
            return;
        }
        final SelectBean cardSoldInfo = binding.layout.sdvCardType.getValue1();
        if (cardSoldInfo == null) {
            ToastUtils.showMessage("请选择续费订单");
            return;
        }

        // Days and amount are passed on as the raw strings entered; no number parsing happens
        // here.
        String delayDays = binding.layout.etDay.getValue();
        if (StringUtils.isEmpty(delayDays)) {
            ToastUtils.showMessage("请输入购买天数");
            return;
        }

        final String payAmount = binding.layout.etCardMoney.getValue();
        if (StringUtils.isEmpty(payAmount)) {
            ToastUtils.showMessage("请输入实收金额");
            return;
        }

        final SelectBean payment = binding.layout.sdvPaymentType.getValue1();
        if (payment == null) {
            ToastUtils.showMessage("请选择支付方式");
            return;
        }

        if (salesman == null) {
            ToastUtils.showMessage("请选择销售人");
            return;
        }

        if (StringUtils.isEmpty(filePath)) {
            ToastUtils.showMessage("请选择支付凭证");
            return;
        }

        RequestMap requestMap = RequestMap.getRequestMap();
        // If the card list never loaded, the map is null and the request goes without card id,
        // category or count.
        if (lessonCardMap != null) {
            // Looks up the selection with the same string key built in bindLiveData. A miss means
            // the selection does not match a loaded card, and nothing is sent.
            CardLesson cardLesson = lessonCardMap.get(cardSoldInfo.getKey());
            if (cardLesson != null) {
                requestMap.put("cardCategoryValue", cardLesson.getCardCategory()); // 课卡类别标识
                requestMap.put("id", cardLesson.getCardSoldId()); // 课卡ID 售卡表ID
            } else {
                ToastUtils.showMessage("该课程卡暂不可用");
                return;
            }

            // 续费次数
            String delayCounts = "";
            // Only category "2" cards need a count; for other cards an empty delayCounts is still
            // sent.
            if (StringUtils.equals("2", cardLesson.getCardCategory())) {
                delayCounts = binding.layout.etTime.getValue();
                if (StringUtils.isEmpty(delayCounts)) {
                    ToastUtils.showMessage("请输入购买次数");
                    return;
                }
            }
            requestMap.put("delayCounts", delayCounts);
        }

        requestMap.put("delayDays", delayDays);
        requestMap.put("payAmount", payAmount);                             // 支付金额
        requestMap.put("payWay", Payment.getValueByType(payment.getValue()));         // 付款方式
        requestMap.put("salesUserId", salesman.getId());            // 销售人ID
        requestMap.put("salesUserName", salesman.getName());        // 销售人姓名
        requestMap.put("remarks", binding.layout.memoView.getValue());  // 备注

        // The proof file is passed to the view model together with the map.
        vm.renewLessonCard(requestMap, new File(filePath));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.tvSubmit.getId()) {
            renewVIPCard();
        }
    }

    @Override
    public void onSelectDialogViewClickListener(View view) {
        if (view.getId() == binding.layout.sdvCardType.getId()) {
            // 所有可选课程卡
            if (ArrayUtils.isEmpty(binding.layout.sdvCardType.getDataList())) {
                ToastUtils.showMessage("没有可选择的课程卡");
                return;
            }
            binding.layout.sdvCardType.showDialog();
        }
    }

    @Override
    public void onSelectDialogValueChanged(List<SelectBean> selectedList) {
        if (ArrayUtils.isNotEmpty(selectedList)) {
            // 当选择 课程卡 后，拿到其到期时间进行相关的业务逻辑
            final SelectBean bean = selectedList.get(0);
            // lessonCardMap is filled together with the dialog list, so a choice made in the
            // dialog finds its card.
            final CardLesson lesson = lessonCardMap.get(bean.getKey());
            if (lesson != null) {
                // 状态为 0 时不显示到期时间
                if (lesson.getCardStatus() == 0) {
                    binding.layout.svExpiredTo.setVisibility(View.GONE);
                    binding.layout.svExpiredTo.setValue("");
                } else {
                    // Shows only the text before the first space, dropping any time part. An empty
                    // end date leaves the field as it was.
                    String date = lesson.getEffectEnd();
                    if (StringUtils.isNotEmpty(date)) {
                        binding.layout.svExpiredTo.setVisibility(View.VISIBLE);
                        binding.layout.svExpiredTo.setValue(date.split(" ")[0]);
                    }
                }
                // 课卡类别为 2 时，才出现 次数录入框
                if (StringUtils.equals("2", lesson.getCardCategory())) {
                    binding.layout.etTime.setVisibility(View.VISIBLE);
                } else {
                    binding.layout.etTime.setVisibility(View.GONE);
                }
            }
        }
    }
}
