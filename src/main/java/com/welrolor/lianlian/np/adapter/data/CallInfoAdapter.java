/*
 * Renders call-record rows, choosing the branch of convert by the CallType fixed at construction.
 * Customer and clue rows show a name, a split phone and its owner. Record rows show a number
 * masked according to the stored CustomerConfig. In both cases convert picks a direction icon from
 * the data source and from whether the call connected (non-zero duration), then fills the
 * duration, play area and time. The static hideNumber does all masking and also fills the record's
 * copy number, so the shown text and the copied text follow the same settings.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.bean.CustomerConfig;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.CallRecord;
import com.welrolor.lianlian.np.view.fragment.base.BaseCallFragment.CallType;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.constant.NumberShow;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

public class CallInfoAdapter extends BaseQuickAdapter<CallRecord, BaseViewHolder> {

    private static final String TAG = "RecordCallAdapter";

    /**
     * Fixed for the adapter's life; it decides both which child views are clickable and which
     * branch of convert fills the row. Any CallType other than CUSTOMER_CALL, CLUE_CALL or
     * RECORD_CALL gets only the call-type label set.
     */
    private final CallType dataType;
    private NumberShow numberShow = NumberShow.ALL_SHOW;

    public CallInfoAdapter(CallType dataType, int layout) {
        super(layout);
        this.dataType = dataType;
        addChildClick();
    }

    /**
     * Registers click targets for the chosen layout. Customer and clue rows expose only the play
     * area ll_play1; every other type exposes the play, info, AI conversation and name views. This
     * runs from the constructor, so the base adapter knows the targets before any row binds.
     */
    private void addChildClick() {
        if (dataType == CallType.CUSTOMER_CALL || dataType == CallType.CLUE_CALL) {
            addChildClickViewIds(R.id.ll_play1);
        } else {
            addChildClickViewIds(R.id.ll_play, R.id.tv_info, R.id.ll_ai_conversation, R.id.tv_name);
        }
    }

    public void setNumberShow(NumberShow numberShow) {
        this.numberShow = numberShow;
    }

    /**
     * A call counts as connected when its duration is non-zero; the result text is not used for
     * the answer.
     */
    private boolean isCallSuccess(CallRecord record) {
        record.getCallResult();
        return record.getCallDuration() != 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, CallRecord item) {
        int type = item.getCallType();//通话类型 0小号 1sip 2sim 3双呼
        Drawable recordCallIcon;
        // A missing data source is treated as 0, which falls into the incoming branches below.
        // Source 1 or 3 takes the outgoing icons. Source 6 takes smart_call_out for getType 1 and
        // smart_call_in for getType 2.
        int dataSource = item.getDataSource() != null ? item.getDataSource() : 0;
        // Source-6 rows keep whatever the call-type label already shows. Other rows get the label
        // for types 0 to 3, or an empty string for any other type.
        if (dataSource != 6) {
            helper.setText(R.id.tv_call_type, type == 0 ? "小号" : type == 1 ? "SIP" : type == 2 ? "SIM" : type == 3 ? "双呼" : "");
        }
        // The icon is built in steps. It starts from the incoming pair, is overridden by the
        // outgoing pair for sources 1 and 3, or by a smart-call icon for source 6 when getType is
        // 1 or 2. A source-6 record of any other type keeps the incoming icon.
        if (dataType == CallType.CUSTOMER_CALL || dataType == CallType.CLUE_CALL) {
            Drawable callIcon = ResourceUtils.getDrawable(R.mipmap.call_in1);
            if (!isCallSuccess(item)) {
                callIcon = ResourceUtils.getDrawable(R.mipmap.call_in2);
            }
            if (dataSource == 1 || dataSource == 3) {
                callIcon = ResourceUtils.getDrawable(R.mipmap.call_out1);
                if (!isCallSuccess(item)) {
                    callIcon = ResourceUtils.getDrawable(R.mipmap.call_out2);
                }
            } else if (dataSource == 6) {
                if (item.getType() == 1) {
                    callIcon = ResourceUtils.getDrawable(R.mipmap.smart_call_out);
                } else if (item.getType() == 2) {
                    callIcon = ResourceUtils.getDrawable(R.mipmap.smart_call_in);
                }
            }
            // Unconnected calls hide the play area and show their status in red; for a SIM call
            // (type 2) a fixed not-connected label replaces getCallResultStatus. Connected calls
            // show the play area only when a recording URL exists, next to the formatted duration.
            if (!isCallSuccess(item)) {
                helper.setGone(R.id.ll_play1, true)
                        .setText(R.id.tv_duration, type == 2 ? "未接通" : item.getCallResultStatus())
                        .setTextColor(R.id.tv_duration, Color.parseColor("#EE3838"));
            } else {
                helper.setVisible(R.id.ll_play1, StringUtils.isNotEmpty(item.getRecordFileUrl()))
                        .setText(R.id.tv_duration, DateTimeUtils.formatDuration(item.getCallDuration()))
                        .setTextColor(R.id.tv_duration, ResourceUtils.getColor(R.color.textColor6));
            }
            String numberOwner = "";
            // getCustomerPhone holds the number and its owner separated by two spaces, so
            // "13800000000  X" gives phone "13800000000" and owner "X". Without a double space the
            // whole string is the phone and the owner stays empty.
            String phoneNo = item.getCustomerPhone().split("  ")[0];
            if (item.getCustomerPhone().split("  ").length > 1) {
                numberOwner = item.getCustomerPhone().split("  ")[1];
            }
            helper.setText(R.id.tv_name, item.getName())
                    .setImageDrawable(R.id.iv_icon, callIcon)
                    .setText(R.id.tv_customer_phone, phoneNo)
                    .setText(R.id.tv_customer_name, item.getCustomerName())
                    .setText(R.id.tv_customer_phone_address, numberOwner)
                    .setText(R.id.tv_time, DateTimeUtils.formatDateTime(item.getBeginTime()));
            // Returning here keeps the record-call styling below off customer and clue rows.
            return;
        } else if (dataType == CallType.RECORD_CALL) {
            String numberOwner = "";
            String phoneNo;
            // With a customer name, the row shows that name instead of a number. Without one, the
            // number comes from called for sources 1 and 3, and otherwise from called when type is
            // 0 and from caller for any other type; it is then masked by two settings.
            if (StringUtils.isEmpty(item.getCustomerName())) {
                CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
                String phoneShow = customerConfig.getGlobalPhoneShow();
                String callSuccessRecordNumberShow = customerConfig.getCallSuccessRecordNumberShow();
                if (dataSource == 1 || dataSource == 3) {
                    // For a connected call, callSuccessRecordNumberShow decides: "0" shows the
                    // full number, "1" defers to phoneShow, and any other value shows it unmasked.
                    // Under phoneShow, "1" hides all, "2" hides the middle, and anything else
                    // shows the full number. Unconnected calls go straight to phoneShow. Example:
                    // duration 30, setting "1", phoneShow "2" and called 13812345678 give
                    // 138****5678.
                    if (item.getCallDuration() > 0) {
                        if (StringUtils.equals("0", callSuccessRecordNumberShow)) {
                            //通话成功记录显示完整号码
                            phoneNo = hideNumber(item.getCalled(), NumberShow.ALL_SHOW);
                        } else if (StringUtils.equals("1", callSuccessRecordNumberShow)) {
                            //通话成功记录显示设置号码（与号码显示设置一致）
                            if (StringUtils.equals("1", phoneShow)) {
                                phoneNo = hideNumber(item.getCalled(), NumberShow.ALL_HIDE);
                            } else if (StringUtils.equals("2", phoneShow)) {
                                phoneNo = hideNumber(item.getCalled(), NumberShow.PART_SHOW);
                            } else {
                                phoneNo = item.getCalled();
                            }
                        } else {
                            phoneNo = item.getCalled();
                        }
                    } else {
                        //号码显示设置
                        if (StringUtils.equals("1", phoneShow)) {
                            phoneNo = hideNumber(item.getCalled(), NumberShow.ALL_HIDE);
                        } else if (StringUtils.equals("2", phoneShow)) {
                            phoneNo = hideNumber(item.getCalled(), NumberShow.PART_SHOW);
                        } else {
                            phoneNo = item.getCalled();
                        }
                    }
                } else {
                    // The same decision table as the outgoing branch, applied to this chosen
                    // number.
                    String number = type == 0 ? item.getCalled() : item.getCaller();
                    if (item.getCallDuration() > 0) {
                        if (StringUtils.equals("0", callSuccessRecordNumberShow)) {
                            //通话成功记录显示完整号码
                            phoneNo = hideNumber(number, NumberShow.ALL_SHOW);
                        } else if (StringUtils.equals("1", callSuccessRecordNumberShow)) {
                            //通话成功记录显示设置号码（与号码显示设置一致）
                            if (StringUtils.equals("1", phoneShow)) {
                                phoneNo = hideNumber(number, NumberShow.ALL_HIDE);
                            } else if (StringUtils.equals("2", phoneShow)) {
                                phoneNo = hideNumber(number, NumberShow.PART_SHOW);
                            } else {
                                phoneNo = number;
                            }
                        } else {
                            phoneNo = number;
                        }
                    } else {
                        //号码显示设置
                        if (StringUtils.equals("1", phoneShow)) {
                            phoneNo = hideNumber(number, NumberShow.ALL_HIDE);
                        } else if (StringUtils.equals("2", phoneShow)) {
                            phoneNo = hideNumber(number, NumberShow.PART_SHOW);
                        } else {
                            phoneNo = number;
                        }
                    }
                }
            } else {
                phoneNo = item.getCustomerName();
            }
            // The owner is the second space-separated word of the area, so "A B" gives "B". An
            // area without a space makes index 1 throw, and the catch then shows the whole area
            // text. Outgoing rows read calledArea; the others read callerArea.
            if (dataSource == 1 || dataSource == 3) {
                try {
                    if (StringUtils.isNotEmpty(item.getCalledArea())) {
                        numberOwner = item.getCalledArea().split(" ")[1];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    numberOwner = item.getCalledArea();
                }
                recordCallIcon = ResourceUtils.getDrawable(R.mipmap.call_out1);
                if (!isCallSuccess(item)) {
                    recordCallIcon = ResourceUtils.getDrawable(R.mipmap.call_out2);
                }
            } else if (dataSource == 6) {
                if (item.getType() == 1) {
                    recordCallIcon = ResourceUtils.getDrawable(R.mipmap.smart_call_out);
                } else if (item.getType() == 2) {
                    recordCallIcon = ResourceUtils.getDrawable(R.mipmap.smart_call_in);
                } else {
                    // With a null icon the iv_call image is not set at all below, so the view
                    // keeps whatever it already showed.
                    recordCallIcon = null;
                }
            } else {
                try {
                    if (StringUtils.isNotEmpty(item.getCallerArea())) {
                        numberOwner = item.getCallerArea().split(" ")[1];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    numberOwner = item.getCallerArea();
                }
                recordCallIcon = ResourceUtils.getDrawable(R.mipmap.call_in1);
                if (!isCallSuccess(item)) {
                    recordCallIcon = ResourceUtils.getDrawable(R.mipmap.call_in2);
                }
            }

            // The copy number is always built from the called number, whatever the direction. It
            // is masked by the same rules as the displayed number.
            CustomerConfig customerConfig = CustomerConfigRepo.getCustomerConfig();
            String phoneShow = customerConfig.getGlobalPhoneShow();
            String callSuccessRecordNumberShow = customerConfig.getCallSuccessRecordNumberShow();
            // An unconnected call, or callSuccessRecordNumberShow "1", follows phoneShow alone.
            if (item.getCallDuration() <= 0 || StringUtils.equals("1", callSuccessRecordNumberShow)) {
                if (StringUtils.equals("1", phoneShow)) {
                    item.setCopyPhoneNumber(hideNumber(item.getCalled(), NumberShow.ALL_HIDE));
                } else if (StringUtils.equals("2", phoneShow)) {
                    item.setCopyPhoneNumber(hideNumber(item.getCalled(), NumberShow.PART_SHOW));
                } else {
                    item.setCopyPhoneNumber(item.getCalled());
                }
            } else if (StringUtils.equals("0", callSuccessRecordNumberShow)) {
                item.setCopyPhoneNumber(hideNumber(item.getCalled(), NumberShow.ALL_SHOW));
            } else {
                item.setCopyPhoneNumber(item.getCalled());
            }

            // Unconnected rows hide ll_play1 and disable ll_play. A SIM call whose result equals
            // "其他" shows the fixed not-connected label; any other result shows the raw
            // getCallResult. Connected rows enable playback only when a recording URL exists.
            if (!isCallSuccess(item)) {
                Log.d(TAG, "convert: ----------->" + item.getCallResult() + "------>" + item.getCallResultStatus());
                helper.setGone(R.id.ll_play1, true)
                        .setText(R.id.tv_duration, type == 2 && StringUtils.equals("其他", item.getCallResult()) ? "未接通" : item.getCallResult())
                        .setEnabled(R.id.ll_play, false)
                        .setTextColor(R.id.tv_duration, Color.parseColor("#EE3838"));
            } else {
                helper.setVisible(R.id.ll_play1, !StringUtils.isEmpty(item.getRecordFileUrl()))
                        .setEnabled(R.id.ll_play, !StringUtils.isEmpty(item.getRecordFileUrl()))
                        .setText(R.id.tv_duration, DateTimeUtils.formatDuration(item.getCallDuration()))
                        .setBackgroundResource(R.id.ll_play, R.drawable.bg_click_btn)
                        .setTextColor(R.id.tv_duration, ResourceUtils.getColor(R.color.textColor6));
            }
            // tv_name receives either the masked number or the customer name chosen above.
            helper.setText(R.id.tv_name, phoneNo)
                    .setText(R.id.tv_number_owner, numberOwner)
                    .setText(R.id.tv_time, DateTimeUtils.formatDateTime(item.getBeginTime()));
            if (recordCallIcon != null) {
                helper.setImageDrawable(R.id.iv_call, recordCallIcon);
            }
        }
    }


    /**
     * Masks a number by mode. ALL_HIDE returns six asterisks for any non-empty number, whatever
     * its length, and ALL_SHOW returns the number unchanged. PART_SHOW replaces a middle run whose
     * size depends on length: 4 digits for lengths 12 and 11, 3 for lengths 10 to 8, and 2 for
     * lengths 7 to 5. For example, 13812345678 becomes 138****5678 and 1234567 becomes 12**567. An
     * empty number gives "".
     */
    public static String hideNumber(String phoneNumber, NumberShow numberShow) {
        if (StringUtils.isEmpty(phoneNumber)) {
            return "";
        }
        if (NumberShow.PART_SHOW == numberShow) {
            // Each pattern spans exactly the whole string, so it matches only an all-digit number
            // of that length. A number with any other character, such as '+' or '-', is returned
            // unchanged, and so is any length outside 5 to 12, which falls through to the return
            // below.
            if (phoneNumber.length() == 12) {
                // 使用正则表达式替换手机号中间四位为星号
                return phoneNumber.replaceAll("(\\d{4})\\d{4}(\\d{4})", "$1****$2");
            } else if (phoneNumber.length() == 11) {
                // 使用正则表达式替换手机号中间四位为星号
                return phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            } else if (phoneNumber.length() == 10) {
                // 替换手机号中间三位为星号
                return phoneNumber.replaceAll("(\\d{3})\\d{3}(\\d{4})", "$1***$2");
            } else if (phoneNumber.length() == 9) {
                // 使用正则表达式替换手机号中间三位为星号
                return phoneNumber.replaceAll("(\\d{3})\\d{3}(\\d{3})", "$1***$2");
            } else if (phoneNumber.length() == 8) {
                // 使用正则表达式替换手机号中间三位为星号
                return phoneNumber.replaceAll("(\\d{2})\\d{3}(\\d{3})", "$1***$2");
            } else if (phoneNumber.length() == 7) {
                // 使用正则表达式替换手机号中间两位为星号
                return phoneNumber.replaceAll("(\\d{2})\\d{2}(\\d{3})", "$1**$2");
            } else if (phoneNumber.length() == 6) {
                // 使用正则表达式替换手机号中间两位为星号
                return phoneNumber.replaceAll("(\\d{2})\\d{2}(\\d{2})", "$1**$2");
            } else if (phoneNumber.length() == 5) {
                // 使用正则表达式替换手机号中间两位为星号
                return phoneNumber.replaceAll("(\\d{1})\\d{2}(\\d{2})", "$1**$2");
            }
        } else if (NumberShow.ALL_HIDE == numberShow) {
            return "******";
        }
        return phoneNumber;
    }
}
