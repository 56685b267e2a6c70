/*
 * Draws call records in one of two layouts chosen by the CallType given at construction. Customer
 * and clue calls show the customer's phone, area and name. Record calls show the customer name, or
 * else a number masked according to CustomerConfig. In both, the data source decides direction: 1
 * and 3 are outgoing, 6 is a smart call whose direction comes from the record's type, and anything
 * else, including null, is incoming. A call counts as connected when its duration is non-zero,
 * which switches the direction icon, the duration text and the play views. For record calls
 * convert also stores a masked copy number on the record itself, using the shared hideNumber
 * helper.
 */
package com.welrolor.lianlian.np.b.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.fragment.base.BBaseCallFragment;
import com.welrolor.lianlian.np.bean.CallRecord;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.constant.NumberShow;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

public class BCallInfoAdapter extends BaseQuickAdapter<CallRecord, BaseViewHolder> {
    private static final String TAG = "RecordCallAdapter";
    private NumberShow numberShow = NumberShow.ALL_SHOW;
    private final BBaseCallFragment.CallType dataType;

    public BCallInfoAdapter(BBaseCallFragment.CallType dataType, int layoutResId) {
        super(layoutResId);
        this.dataType = dataType;
        addChildClick();
    }

    private void addChildClick() {
        // Customer and clue rows expose only ll_play1 as a clickable child; other types expose the
        // play, info, AI conversation and name views.
        if (this.dataType == BBaseCallFragment.CallType.CUSTOMER_CALL || this.dataType == BBaseCallFragment.CallType.CLUE_CALL) {
            addChildClickViewIds(R.id.ll_play1);
        } else {
            addChildClickViewIds( R.id.ll_play, R.id.tv_info, R.id.ll_ai_conversation, R.id.tv_name);
        }
    }

    public void setNumberShow(NumberShow numberShow) {
        this.numberShow = numberShow;
    }

    private boolean isCallSuccess(CallRecord item) {
        String callResult = item.getCallResult();
        // Connected means any non-zero duration.
        return item.getCallDuration() != 0;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @NonNull CallRecord item) {
        Drawable callIcon = null;
        int type = item.getCallType();
        Integer dataSource = item.getDataSource();
        // A null data source becomes 0, which falls into the incoming branches below.
        if (dataSource == null) {
            dataSource = 0;
        }
        String numberOwner = "";
        // Smart calls (source 6) skip the call type label; otherwise types 0 to 3 map to 小号, SIP,
        // SIM and 双呼, and any other type sets an empty label.
        if (dataSource != 6) {
            holder.setText(R.id.tv_call_type, type == 0 ? "小号" : type == 1 ? "SIP" : type == 2 ? "SIM" : type == 3 ? "双呼" : "");
        }

        if (dataType == BBaseCallFragment.CallType.CUSTOMER_CALL || dataType == BBaseCallFragment.CallType.CLUE_CALL) {
            // Starts from the incoming icon for connected or unconnected calls, then overrides it
            // for outgoing sources 1 and 3, or for source 6 with type 1 or 2; source 6 with
            // another type keeps the incoming icon.
            callIcon = ResourceUtils.getDrawable(R.mipmap.call_in1);
            if (!isCallSuccess(item)) {
                callIcon = ResourceUtils.getDrawable(R.mipmap.call_in2);
            }
            if (dataSource == 1 || dataSource == 3) {
                callIcon = ResourceUtils.getDrawable(R.mipmap.call_out1);
                if (!isCallSuccess(item)) {
                    callIcon = ResourceUtils.getDrawable(R.mipmap.call_out2);
                }
            } else {
                if (dataSource == 6) {
                    if (item.getType() == 1) {
                        callIcon = ResourceUtils.getDrawable(R.mipmap.smart_call_out);
                    } else if (item.getType() == 2) {
                        callIcon = ResourceUtils.getDrawable(R.mipmap.smart_call_in);
                    }
                }
            }

            if (!isCallSuccess(item)) {
                // Unconnected rows hide ll_play1 and show the status text in red, except SIM calls
                // (type 2), which read 未接通; connected rows show ll_play1 only when a recording URL
                // exists, beside the formatted duration.
                holder.setGone(R.id.ll_play1, true)
                        .setText(R.id.tv_duration, type != 2 ? item.getCallResultStatus() : "未接通")
                        .setTextColor(R.id.tv_duration, Color.parseColor("#EE3838"));
            } else {
                holder.setVisible(R.id.ll_play1, StringUtils.isNotEmpty(item.getRecordFileUrl()))
                        .setText(R.id.tv_duration, DateTimeUtils.formatDuration(item.getCallDuration()))
                        .setTextColor(R.id.tv_duration, ResourceUtils.getColor(R.color.textColor6));
            }

            // The phone field is split on two spaces: a number, two spaces, then an area gives the
            // number here and the area as the address; with no double space the address is
            // numberOwner, still empty at this point.
            String phone = item.getCustomerPhone().split("  ")[0];
            String address = item.getCustomerPhone().split("  ").length > 1 ? item.getCustomerPhone().split("  ")[1] : numberOwner;
            holder.setText(R.id.tv_name, item.getName())
                    .setImageDrawable(R.id.iv_icon, callIcon)
                    .setText(R.id.tv_customer_phone, phone)
                    .setText(R.id.tv_customer_name, item.getCustomerName())
                    .setText(R.id.tv_customer_phone_address, address)
                    .setText(R.id.tv_time, DateTimeUtils.formatDateTime(item.getBeginTime()));
        } else if (dataType == BBaseCallFragment.CallType.RECORD_CALL) {
            //展示的名字
            String show = "";
            // With no customer name, the shown number depends on direction, connection and two
            // flags: callSuccessRecordNumberShow "0" shows connected numbers in full and "1"
            // defers to globalPhoneShow, where "1" hides all, "2" masks the middle and anything
            // else shows it in full.
            if (StringUtils.isEmpty(item.getCustomerName())) {
                CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
                String globalPhoneShow = customerConfig.getGlobalPhoneShow();
                String callSuccessRecordNumberShow = customerConfig.getCallSuccessRecordNumberShow();
                if (dataSource == 1 || dataSource == 3) {//呼出
                    if (item.getCallDuration() > 0) {//接通
                        if (StringUtils.equals("0", callSuccessRecordNumberShow)) {
                            // ALL_SHOW still passes through hideNumber, which keeps the number as
                            // is but turns null or empty into an empty string.
                            show = hideNumber(item.getCalled(), NumberShow.ALL_SHOW);
                        } else if (StringUtils.equals("1", callSuccessRecordNumberShow)) {//遵从全局的配置
                            if (StringUtils.equals("1", globalPhoneShow))
                                show = hideNumber(item.getCalled(), NumberShow.ALL_HIDE);
                            else if (StringUtils.equals("2", globalPhoneShow))
                                show = hideNumber(item.getCalled(), NumberShow.PART_SHOW);
                            else
                                show = item.getCalled();
                        } else {
                            // An outgoing connected call with any other flag value shows the
                            // called number unmasked.
                            show = item.getCalled();
                        }
                    } else {//未接通
                        if (StringUtils.equals("1", globalPhoneShow))//呼出失败的号码
                            show = hideNumber(item.getCalled(), NumberShow.ALL_HIDE);
                        else if (StringUtils.equals("2", globalPhoneShow))
                            show = hideNumber(item.getCalled(), NumberShow.PART_SHOW);
                        else
                            show = item.getCalled();
                    }
                } else {
                    // For incoming calls, type 0 starts from the called number and every other
                    // type from the caller; masking then follows the same flags.
                    if (type == 0) {//小号
                        show = item.getCalled();
                    } else {
                        show = item.getCaller();
                    }
                    // Here a flag other than "0" or "1" leaves the number unmasked.
                    if (item.getCallDuration() > 0) {
                        if (StringUtils.equals("0", callSuccessRecordNumberShow)) {
                            show = hideNumber(show, NumberShow.ALL_SHOW);
                        } else if (StringUtils.equals("1", callSuccessRecordNumberShow)) {//遵从全局的配置
                            if (StringUtils.equals("1", globalPhoneShow))
                                show = hideNumber(show, NumberShow.ALL_HIDE);
                            else if (StringUtils.equals("2", globalPhoneShow))
                                show = hideNumber(show, NumberShow.PART_SHOW);
                        }
                    } else {//未接通
                        if (StringUtils.equals("1", globalPhoneShow))
                            show = hideNumber(show, NumberShow.ALL_HIDE);
                        else if (StringUtils.equals("2", globalPhoneShow))
                            show = hideNumber(show, NumberShow.PART_SHOW);
                    }
                }
            } else {
                show = item.getCustomerName();
            }

            // Direction again picks the icon and the owner label; source 6 sets no owner label, so
            // numberOwner stays empty.
            if (dataSource != 1 && dataSource != 3) {//呼入
                if (dataSource == 6) {
                    if (item.getType() == 1) {
                        callIcon = ResourceUtils.getDrawable(R.mipmap.smart_call_out);
                    } else if (item.getType() == 2) {
                        callIcon = ResourceUtils.getDrawable(R.mipmap.smart_call_in);
                    }
                } else {//呼入
                    try {
                        if (StringUtils.isNotEmpty(item.getCallerArea())) {
                            // The area is split on single spaces and the second word kept, so a
                            // two-word area gives its second word; a one-word area throws, and the
                            // catch falls back to the whole string.
                            numberOwner = item.getCallerArea().split(" ")[1];
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        numberOwner = item.getCallerArea();
                    }

                    if (isCallSuccess(item)) {
                        callIcon = ResourceUtils.getDrawable(R.mipmap.call_in1);
                    } else {
                        callIcon = ResourceUtils.getDrawable(R.mipmap.call_in2);
                    }
                }
            } else {//呼出
                try {
                    if (StringUtils.isNotEmpty(item.getCalledArea())) {
                        // Same rule as above, applied to the called area for outgoing calls.
                        numberOwner = item.getCalledArea().split(" ")[1];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    numberOwner = item.getCalledArea();
                }
                if (isCallSuccess(item)) {
                    callIcon = ResourceUtils.getDrawable(R.mipmap.call_out1);
                } else {
                    callIcon = ResourceUtils.getDrawable(R.mipmap.call_out2);
                }
            }

            // The copy number is masked by the same rules as the shown number.
            CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
            String globalPhoneShow = customerConfig.getGlobalPhoneShow();
            String callSuccessRecordNumberShow = customerConfig.getCallSuccessRecordNumberShow();

            // An unconnected call, or callSuccessRecordNumberShow "1", follows globalPhoneShow alone.
            if (item.getCallDuration() <= 0 || StringUtils.equals("1", callSuccessRecordNumberShow)) {
                if (StringUtils.equals("1", globalPhoneShow)) {
                    item.setCopyPhoneNumber(hideNumber(item.getCalled(), NumberShow.ALL_HIDE));
                } else if (StringUtils.equals("2", globalPhoneShow)) {
                    item.setCopyPhoneNumber(hideNumber(item.getCalled(), NumberShow.PART_SHOW));
                } else {
                    item.setCopyPhoneNumber(item.getCalled());
                }
            } else if (StringUtils.equals("0", callSuccessRecordNumberShow)) {
                item.setCopyPhoneNumber(hideNumber(item.getCalled(), NumberShow.ALL_SHOW));
            } else {
                item.setCopyPhoneNumber(item.getCalled());
            }

            if (!isCallSuccess(item)) {//没有接通，就隐藏播放按钮
                Log.d(TAG, "convert: ----------->" + item.getCallResult() + "------>" + item.getCallResultStatus());
                // An unconnected call shows its call result in red, except SIM calls (type 2)
                // whose result is 其他, which read 未接通; ll_play is disabled.
                holder.setGone(R.id.ll_play1, true)
                        .setText(R.id.tv_duration, type != 2 || !StringUtils.equals("其他", item.getCallResult()) ? item.getCallResult() : "未接通")
                        .setEnabled(R.id.ll_play, false)
                        .setTextColor(R.id.tv_duration, Color.parseColor("#EE3838"));
            } else {
                // On a connected call, ll_play1 visibility and ll_play's enabled state both follow
                // whether a recording URL exists.
                holder.setVisible(R.id.ll_play1, !StringUtils.isEmpty(item.getRecordFileUrl()))
                        .setEnabled(R.id.ll_play, !StringUtils.isEmpty(item.getRecordFileUrl()))
                        .setText(R.id.tv_duration, DateTimeUtils.formatDuration(item.getCallDuration()))
                        .setBackgroundResource(R.id.ll_play, R.drawable.bg_click_btn)
                        .setTextColor(R.id.tv_duration, ResourceUtils.getColor(R.color.textColor6));

            }
            holder.setText(R.id.tv_name, show)
                    .setText(R.id.tv_number_owner, numberOwner)
                    .setText(R.id.tv_time, DateTimeUtils.formatDateTime(item.getBeginTime()));

            // callIcon is null only for source 6 with a type other than 1 or 2; then the icon view
            // is not updated.
            if (callIcon != null) {
                holder.setImageDrawable(R.id.iv_call, callIcon);
            }
        }


    }


    /**
     * PART_SHOW keeps the head and tail digits by length: an 11-digit 13812345678 becomes
     * 138****5678 and a 7-digit 1234567 becomes 12**567.
     */
    public static String hideNumber(String number, NumberShow type) {
        if (StringUtils.isEmpty(number)) return "";
        if (NumberShow.PART_SHOW == type) {
            // Each pattern spans exactly the string's length, so any non-digit character means no
            // match and the number is returned unchanged; lengths outside 5 to 12 also come back
            // unchanged.
            if (number.length() == 12) {
                return number.replaceAll("(\\d{4})\\d{4}(\\d{4})", "$1****$2");
            } else if (number.length() == 11) {
                return number.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            } else if (number.length() == 10) {
                return number.replaceAll("(\\d{3})\\d{3}(\\d{4})", "$1***$2");
            } else if (number.length() == 9) {
                return number.replaceAll("(\\d{3})\\d{3}(\\d{3})", "$1***$2");
            } else if (number.length() == 8) {
                return number.replaceAll("(\\d{2})\\d{3}(\\d{3})", "$1***$2");
            } else if (number.length() == 7) {
                return number.replaceAll("(\\d{2})\\d{2}(\\d{3})", "$1**$2");
            } else if (number.length() == 6) {
                return number.replaceAll("(\\d{2})\\d{2}(\\d{2})", "$1**$2");
            } else if (number.length() == 5) {
                return number.replaceAll("(\\d{1})\\d{2}(\\d{2})", "$1**$2");
            }
        } else if (NumberShow.ALL_HIDE == type) {
            // ALL_HIDE gives six asterisks whatever the length, and ALL_SHOW falls through to
            // return the number as given.
            number = "******";
        }
        return number;
    }


}
