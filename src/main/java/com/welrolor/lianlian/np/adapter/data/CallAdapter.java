/*
 * Binds call records to list rows in two layouts, chosen by the CallType passed to the
 * constructor. For CUSTOMER_CALL and CLUE_CALL rows it shows the name, both phone numbers and a
 * play control. For RECORD_CALL rows it builds a display name, masks numbers by the stored
 * customer config and shows the city from the area field. In convert, dataSource and the record's
 * type pick the direction icon, and the call duration chooses between a red unconnected status and
 * a formatted duration. The play control shows only when a recording URL exists, and the static
 * hideNumber does all number masking.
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
import com.welrolor.lianlian.np.view.fragment.base.BaseCallFragment;
import com.welrolor.mmkv.datastore.CustomerConfigRepo;
import com.welrolor.phone.constant.NumberShow;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

public class CallAdapter extends BaseQuickAdapter<CallRecord, BaseViewHolder> {

    private final static String TAG = "RecordCallAdapter";

    /**
     * Fixed at construction, this decides both which child views are clickable and which branch
     * convert takes; any type other than the three handled ones binds nothing in convert.
     */
    private final BaseCallFragment.CallType dataType;
    private NumberShow numberShow = NumberShow.ALL_SHOW;

    public CallAdapter(BaseCallFragment.CallType type, int layoutResId) {
        super(layoutResId);
        this.dataType = type;
        // This must run after dataType is assigned, since the ids it registers depend on it:
        // CUSTOMER_CALL and CLUE_CALL register only ll_play1, while every other type, RECORD_CALL
        // included, registers four ids.
        addChildClick();
    }

    private void addChildClick() {
        if (dataType == BaseCallFragment.CallType.CUSTOMER_CALL || dataType == BaseCallFragment.CallType.CLUE_CALL) {
            addChildClickViewIds(R.id.ll_play1);
        } else {
            addChildClickViewIds(R.id.ll_play, R.id.tv_info, R.id.ll_ai_conversation, R.id.tv_name);
        }
    }

    public void setNumberShow(NumberShow numberShow) {
        this.numberShow = numberShow;
    }

    /**
     * Any nonzero duration counts as connected, so a negative duration passes here even though the
     * masking rules in convert test for a duration greater than zero.
     */
    private boolean isCallSuccess(CallRecord item) {
        return item.getCallDuration() != 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, CallRecord item) {
        int type = item.getCallType();
        Integer dataSource = item.getDataSource();
        // A null dataSource is treated as 0, which sends the row down the incoming branches
        // (incoming icons and caller area).
        int dataSource1 = dataSource != null ? dataSource : 0;
        // Call types 0 to 3 map to fixed labels and any other value to an empty string; for
        // example type 2 gives "SIM", and rows with dataSource 6 leave tv_call_type unwritten.
        if (dataSource1 != 6) {
            holder.setText(R.id.tv_call_type, type == 0 ? "小号" : (type == 1 ? "SIP" : (type == 2 ? "SIM" :
                    (type == 3 ? "双呼" : ""))));
        }
        if (dataType == BaseCallFragment.CallType.CUSTOMER_CALL || dataType == BaseCallFragment.CallType.CLUE_CALL) {
            Drawable res = ResourceUtils.getDrawable(R.mipmap.call_in1);
            if (isCallSuccess(item)) {
                res = ResourceUtils.getDrawable(R.mipmap.call_in1);
            } else {
                res = ResourceUtils.getDrawable(R.mipmap.call_in2);
            }
            // dataSource 1 or 3 replaces the incoming icon with the outgoing pair, and 6 uses the
            // smart icons keyed on item type; with dataSource 6 and a type other than 1 or 2, the
            // incoming icon chosen above stays.
            if (dataSource1 == 1 || dataSource1 == 3) {
                res = ResourceUtils.getDrawable(R.mipmap.call_out1);
                if (isCallSuccess(item)) {
                    res = ResourceUtils.getDrawable(R.mipmap.call_out1);
                } else {
                    res = ResourceUtils.getDrawable(R.mipmap.call_out2);
                }
            } else if (dataSource1 == 6) {
                if (item.getType() == 1) {
                    res = ResourceUtils.getDrawable(R.mipmap.smart_call_out);
                } else if (item.getType() == 2) {
                    res = ResourceUtils.getDrawable(R.mipmap.smart_call_in);
                }

            }
            BaseViewHolder viewHolder;
            if (!isCallSuccess(item)) {
                // An unconnected row hides the play control and shows red text: the fixed "未接通"
                // for call type 2, otherwise the record's call result status.
                viewHolder = holder
                        .setGone(R.id.ll_play1, true)
                        .setText(R.id.tv_duration, type == 2 ? "未接通" : item.getCallResultStatus())
                        .setTextColor(R.id.tv_duration, Color.parseColor("#EE3838"));
            } else {
                viewHolder = holder
                        .setVisible(R.id.ll_play1, !StringUtils.isEmpty(item.getRecordFileUrl()))
                        .setText(R.id.tv_duration, DateTimeUtils.formatDuration(item.getCallDuration()))
                        .setTextColor(R.id.tv_duration, ResourceUtils.getColor(R.color.textColor6));
            }
            // Both branches share this binding, so name, numbers, icon and start time are set for
            // every row whatever its duration.
            viewHolder.setText(R.id.tv_name, item.getName())
                    .setImageDrawable(R.id.iv_icon, res)
                    .setText(R.id.tv_caller, item.getUserPhone())
                    .setText(R.id.tv_virtual, item.getxPhone())
                    .setText(R.id.tv_time, DateTimeUtils.formatDateTime(item.getBeginTime()));
        } else {
            //录音
            if (dataType == BaseCallFragment.CallType.RECORD_CALL) {
                String username;
                // A non-empty customer name is shown as is; only without one is a phone number
                // shown, masked by the customer config.
                if (StringUtils.isEmpty(item.getCustomerName())) {
                    // number display follows the customer's config
                    CustomerConfig config = CustomerConfigRepo.getCustomerConfig();
                    // Before the customer config has been fetched the numbers follow its defaults.
                    if (config == null) config = new CustomerConfig();
                    String globalPhoneShow = config.getGlobalPhoneShow();
                    String callSuccessRecordNumberShow = config.getCallSuccessRecordNumberShow();
                    // For dataSource 1 or 3 the called number is shown. Trace: duration 30,
                    // callSuccessRecordNumberShow "1" and globalPhoneShow "2" give an 11-digit
                    // number as 3 digits, four asterisks, 4 digits; with
                    // callSuccessRecordNumberShow "0" the number stays whole.
                    if (dataSource1 == 1 || dataSource1 == 3) {
                        if (item.getCallDuration() > 0) {
                            if (StringUtils.equals("0", callSuccessRecordNumberShow)) {
                                username = hideNumber(item.getCalled(), NumberShow.ALL_SHOW);
                            } else if (StringUtils.equals("1", callSuccessRecordNumberShow)) {
                                if (StringUtils.equals("1", globalPhoneShow)) {
                                    username = hideNumber(item.getCalled(), NumberShow.ALL_HIDE);
                                } else if (StringUtils.equals("2", globalPhoneShow)) {
                                    username = hideNumber(item.getCalled(), NumberShow.PART_SHOW);
                                } else {
                                    username = item.getCalled();
                                }
                            } else {
                                username = item.getCalled();
                            }
                        } else if (StringUtils.equals("1", globalPhoneShow)) {
                            username = hideNumber(item.getCalled(), NumberShow.ALL_HIDE);
                        } else if (StringUtils.equals("2", globalPhoneShow)) {
                            username = hideNumber(item.getCalled(), NumberShow.PART_SHOW);
                        } else {
                            username = item.getCalled();
                        }
                    } else {
                        // Other sources show the called number for call type 0 and the caller
                        // otherwise, then mask it. An unknown setting value leaves it unmasked, as
                        // in the branch above.
                        username = type == 0 ? item.getCalled() : item.getCaller();
                        if (item.getCallDuration() > 0) {
                            if (StringUtils.equals("0", callSuccessRecordNumberShow)) {
                                username = hideNumber(username, NumberShow.ALL_SHOW);
                            } else if (StringUtils.equals("1", callSuccessRecordNumberShow)) {
                                if (StringUtils.equals("1", globalPhoneShow)) {
                                    username = hideNumber(username, NumberShow.ALL_HIDE);
                                } else if (StringUtils.equals("2", globalPhoneShow)) {
                                    username = hideNumber(username, NumberShow.PART_SHOW);
                                }
                            }
                        } else if (StringUtils.equals("1", globalPhoneShow)) {
                            username = hideNumber(username, NumberShow.ALL_HIDE);
                        } else if (StringUtils.equals("2", globalPhoneShow)) {
                            username = hideNumber(username, NumberShow.PART_SHOW);
                        }
                    }
                } else {
                    username = item.getCustomerName();
                }
                // res stays null for dataSource 6 with a type other than 1 or 2, and then iv_call
                // is not set for this row.
                Drawable res = null;
                String city = "";
                if (dataSource1 == 1 || dataSource1 == 3) {
                    try {
                        if (StringUtils.isNotEmpty(item.getCalledArea())) {
                            // The area is expected as two words split by a space, and the second
                            // is kept. "A B" gives "B", while an area with no space throws on
                            // index 1 and the catch falls back to the whole area string.
                            city = item.getCalledArea().split(" ")[1];
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        city = item.getCalledArea();
                    }
                    if (isCallSuccess(item)) {
                        res = ResourceUtils.getDrawable(R.mipmap.call_out1);
                    } else {
                        res = ResourceUtils.getDrawable(R.mipmap.call_out2);
                    }
                } else if (dataSource1 == 6) {
                    if (item.getType() == 1) {
                        res = ResourceUtils.getDrawable(R.mipmap.smart_call_out);
                    } else if (item.getType() == 2) {
                        res = ResourceUtils.getDrawable(R.mipmap.smart_call_in);
                    }
                } else {
                    try {
                        if (StringUtils.isNotEmpty(item.getCallerArea())) {
                            city = item.getCallerArea().split(" ")[1];
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        city = item.getCallerArea();
                    }
                    if (isCallSuccess(item)) {
                        res = ResourceUtils.getDrawable(R.mipmap.call_in1);
                    } else {
                        res = ResourceUtils.getDrawable(R.mipmap.call_in2);
                    }
                }
                // The copy number is masked by the same rules as the shown number.
                CustomerConfig config = CustomerConfigRepo.getCustomerConfig();
                // Before the customer config has been fetched the numbers follow its defaults.
                if (config == null) config = new CustomerConfig();
                String globalPhoneShow = config.getGlobalPhoneShow();
                String callSuccessRecordNumberShow = config.getCallSuccessRecordNumberShow();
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
                BaseViewHolder viewHolder;
                if (!isCallSuccess(item)) {
                    Log.d(TAG, "convert: ----------->" + item.getCallResult() + "------>" + item.getCallResultStatus());
                    // For call type 2 a result of "其他" is shown as "未接通", and any other result is
                    // shown as is. Other call types always show the raw call result, and the play
                    // button is disabled.
                    viewHolder = holder
                            .setGone(R.id.ll_play1, true)
                            .setText(R.id.tv_duration, type == 2 ? StringUtils.equals("其他", item.getCallResult()) ? "未接通" : item.getCallResult() : item.getCallResult())
                            .setEnabled(R.id.ll_play, false)
                            .setTextColor(R.id.tv_duration, Color.parseColor("#EE3838"));
                } else {
                    // The play button is enabled and its container shown only when a recording URL
                    // exists. Its click background is reapplied on every bind of a connected row.
                    viewHolder = holder
                            .setVisible(R.id.ll_play1, !StringUtils.isEmpty(item.getRecordFileUrl()))
                            .setEnabled(R.id.ll_play, !StringUtils.isEmpty(item.getRecordFileUrl()))
                            .setText(R.id.tv_duration, DateTimeUtils.formatDuration(item.getCallDuration()))
                            .setBackgroundResource(R.id.ll_play, R.drawable.bg_click_btn)
                            .setTextColor(R.id.tv_duration, ResourceUtils.getColor(R.color.textColor6));
                }
                viewHolder.setText(R.id.tv_name, username)
                        .setText(R.id.tv_number_owner, city)
                        .setText(R.id.tv_time, DateTimeUtils.formatDateTime(item.getBeginTime()));
                if (res != null) {
                    viewHolder.setImageDrawable(R.id.iv_call, res);
                }
            }
        }
    }

    /**
     * An empty source gives an empty string. PART_SHOW masks by length, ALL_HIDE gives a fixed
     * mask, and any other value returns the source unchanged.
     */
    public static String hideNumber(String source, NumberShow numberShow) {
        if (StringUtils.isEmpty(source)) return "";
        if (NumberShow.PART_SHOW == numberShow) {
            // Each replaceAll rewrites only when the whole digit pattern matches, so a string of
            // the right length that contains non-digits comes back unchanged. For example
            // "010123456789" (12) becomes "0101****6789", and "13812345678" (11) becomes
            // "138****5678".
            if (source.length() == 12) {
                //4+4
                return source.replaceAll("(\\d{4})\\d{4}(\\d{4})", "$1****$2");
            } else if (source.length() == 11) {
                return source.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            } else if (source.length() == 10) {
                return source.replaceAll("(\\d{3})\\d{3}(\\d{4})", "$1***$2");
            } else if (source.length() == 9) {
                return source.replaceAll("(\\d{3})\\d{3}(\\d{3})", "$1***$2");
            } else if (source.length() == 8) {
                return source.replaceAll("(\\d{2})\\d{3}(\\d{3})", "$1***$2");
            } else if (source.length() == 7) {
                return source.replaceAll("(\\d{2})\\d{2}(\\d{3})", "$1**$2");
            } else if (source.length() == 6) {
                return source.replaceAll("(\\d{2})\\d{2}(\\d{2})", "$1**$2");
            } else if (source.length() == 5) {
                // Five digits keep one leading and two trailing: "12345" becomes "1**45".
                return source.replaceAll("(\\d{1})\\d{2}(\\d{2})", "$1**$2");
            } else {
                // Lengths outside 5 to 12 are returned unmasked.
                return source;
            }
        } else if (NumberShow.ALL_HIDE == numberShow) {
            // Six asterisks whatever the input length, so the masked text does not reveal how long
            // the number was.
            return "******";
        } else {
            return source;
        }
    }

}
