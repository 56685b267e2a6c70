/*
 * Renders one ranking row for a UserStatistics: a rank badge, name, department, total, and
 * per-category figures. initView inflates the row layout once and caches its views. setData then
 * switches between a crowned avatar for the top three and a numbered avatar for other ranks. It
 * also switches between amount mode, where values are divided from hundredths, and count mode,
 * where counts are shown as given.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.welrolor.context.view.roundview.RoundImageView;
import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.UserStatistics;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.ResourceUtils;

public class HomePageRankingItemView extends LinearLayout {

    private static final String TAG = "HomePageRankingView";

    private TextView tvTitle1;
    private TextView tvTitle2;
    private TextView tvTitle3;
    private TextView tvTitle4;

    /**
     * Two avatar containers: the first is for ranks 1 to 3 and carries a crown and a coloured
     * stroke, and the second shows the rank number. After setData with a non-null ranking, exactly
     * one of them is visible.
     */
    private FrameLayout flAvatar1;
    private FrameLayout flAvatar2;
    private RoundImageView ivAvatar1;
    private RoundImageView ivAvatar2;
    private RoundTextView tvRanking;
    private ImageView ivRanking;

    private TextView tvName;

    private TextView tvDept;
    private TextView tvTotal;
    private TextView tvPerformance1;
    private TextView tvPerformance2;
    private TextView tvPerformance3;

    private View vLine;
    private LinearLayout llGateCard;

    public HomePageRankingItemView(Context context) {
        super(context);
        initView(context);
    }

    public HomePageRankingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_home_page_statistics, this);

        tvTitle1 = view.findViewById(R.id.tv_title1);
        tvTitle2 = view.findViewById(R.id.tv_title2);
        tvTitle3 = view.findViewById(R.id.tv_title3);
        tvTitle4 = view.findViewById(R.id.tv_title4);

        flAvatar1 = view.findViewById(R.id.fl_avatar1);
        flAvatar2 = view.findViewById(R.id.fl_avatar2);
        ivAvatar1 = view.findViewById(R.id.iv_avatar1);
        ivAvatar2 = view.findViewById(R.id.iv_avatar2);
        tvRanking = view.findViewById(R.id.tv_ranking);
        ivRanking = view.findViewById(R.id.iv_ranking);

        tvName = view.findViewById(R.id.tv_name);
        tvDept = view.findViewById(R.id.tv_dept);
        tvTotal = view.findViewById(R.id.tv_total);
        tvPerformance1 = view.findViewById(R.id.tv_performance1);
        tvPerformance2 = view.findViewById(R.id.tv_performance2);
        tvPerformance3 = view.findViewById(R.id.tv_performance3);

        vLine = view.findViewById(R.id.v_line);
        llGateCard = view.findViewById(R.id.ll_gateCard);
    }


    /**
     * A type of 1 selects amount mode, and any other value selects count mode. A null ranking
     * skips every update and leaves the row's previous content. A null statistics or a bad number
     * throws inside the try block, which logs it; fields set before the failure keep their new
     * values.
     */
    public void setData(int type, UserStatistics statistics) {
        try {
            Integer ranking = statistics.getRanking();
            if (ranking != null) {
                // Each of ranks 1, 2 and 3 gets its own crown image and stroke colour; zero,
                // negative and larger ranks take the numbered branch.
                if (ranking == 1 || ranking == 2 || ranking == 3) {
                    flAvatar2.setVisibility(GONE);
                    flAvatar1.setVisibility(VISIBLE);
                    if (ranking == 1) {
                        ivRanking.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_crown_1));
                        ivAvatar1.setStrokeColor(Color.parseColor("#FFFFD734"));
                    } else if (ranking == 2) {
                        ivRanking.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_crown_2));
                        ivAvatar1.setStrokeColor(Color.parseColor("#FFD9DBE3"));
                    } else {
                        ivRanking.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_crown_3));
                        ivAvatar1.setStrokeColor(Color.parseColor("#FFF3A872"));
                    }
                } else {
                    flAvatar2.setVisibility(VISIBLE);
                    flAvatar1.setVisibility(GONE);
                    ivAvatar2.setStrokeColor(Color.parseColor("#FFF5F6F9"));
                    // Adding an empty string makes this a CharSequence. Passing the Integer
                    // directly would resolve to setText(int), which treats the number as a string
                    // resource ID.
                    tvRanking.setText(ranking + "");
                }
                tvName.setText(statistics.getName());
                tvDept.setText(statistics.getDeptName());
                String total = statistics.getTotal();
                // The total is in hundredths and "%.0f" rounds half up to whole units, so "123456"
                // (1234.56) shows as "1235". A null total makes parseDouble throw, and the catch
                // below handles it.
                tvTotal.setText(String.format("%.0f", Double.parseDouble(total) / 100));
                if (type == 1) {
                    tvTitle1.setText(ResourceUtils.getString(R.string.total_performance));
                    tvTitle2.setText(ResourceUtils.getString(R.string.personal_lesson));
                    tvTitle3.setText(ResourceUtils.getString(R.string.lesson_card));
                    tvTitle4.setText(ResourceUtils.getString(R.string.gate_card));

                    // These three values use the same hundredths-to-whole conversion as the total,
                    // in the order course, card, gate card.
                    tvPerformance1.setText(String.format("%.0f", Double.parseDouble(statistics.getCourse()) / 100));
                    tvPerformance2.setText(String.format("%.0f", Double.parseDouble(statistics.getCard()) / 100));
                    tvPerformance3.setText(String.format("%.0f", Double.parseDouble(statistics.getGateCard()) / 100));

                    vLine.setVisibility(View.VISIBLE);
                    llGateCard.setVisibility(View.VISIBLE);
                } else {
                    // Count mode sets only three titles and two values, shown as returned without
                    // division; tvTitle4 and tvPerformance3 are not written in this branch.
                    tvTitle1.setText(ResourceUtils.getString(R.string.total_lesson_count));
                    tvTitle2.setText(ResourceUtils.getString(R.string.personal_lesson));
                    tvTitle3.setText(ResourceUtils.getString(R.string.group_lesson));

                    tvPerformance1.setText(statistics.getPrivateCount());
                    tvPerformance2.setText(statistics.getGroupCount());

                    // The separator and gate-card block are hidden because count mode has no third
                    // value to show.
                    vLine.setVisibility(View.GONE);
                    llGateCard.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG + "->setData->"+ ExceptionUtils.getErrorInfo(e));
        }
    }
}
