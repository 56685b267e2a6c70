/*
 * Renders two leaderboards on one screen, one of call counts and one of call durations. Both lists
 * are requested from the view model with argument "1" when the screen starts, and again whenever
 * their radio button is clicked. Each LiveData result goes to setRanking with a type flag, 1 for
 * counts or 2 for durations. That flag picks the target container and how values are formatted,
 * and every update rebuilds that container's rows.
 */
package com.welrolor.lianlian.np.view.activity.statistics;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Ranking;
import com.welrolor.lianlian.np.databinding.ActivityRankingBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.setting.RankingViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;

import java.util.List;

//排行榜
public class RankingActivity extends BaseObserverActivity<ActivityRankingBinding, RankingViewModel> {
    private static final String TAG = "RankingActivity";

    @Override
    protected void initUI() {
        super.initUI();
        initView();
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // The type flag passed here is the only thing that tells setRanking which container and
        // formatting to use, so the two observers must keep 1 and 2 apart.
        vm.countRankingLiveData.observe(this, ranking -> setRanking(ranking.getList(), 1));
        vm.durationRankingLiveData.observe(this, ranking -> setRanking(ranking.getList(), 2));
    }

    @Override
    protected void initRequest() {
        // Both lists are loaded once with "1". Later reloads come only from the radio button
        // listeners set in initView.
        vm.getCallRanking("1");
        vm.getDurationRanking("1");
    }


    private void initView() {
        binding.radioButton1.setRightSelected()
                .setOnRadioButtonClickListener((index, text) -> vm.getCallRanking(index+""));
        binding.radioButton2.setRightSelected()
                .setOnRadioButtonClickListener((index, text) -> vm.getDurationRanking(index+""));
    }

    private void setRanking(List<Ranking.RankingBean> list, int type) {
        // An empty list skips everything, including the clearing step, so the rows already shown
        // stay on screen.
        if (ArrayUtils.isNotEmpty(list)) {
            if (type == 1) {
                // The container is cleared before rows are added, so a reload replaces the old
                // rows instead of adding to them.
                binding.llCallRoot.removeAllViews();
            } else {
                binding.llDurationRoot.removeAllViews();
            }
            for (int i = 0; i < list.size(); i++) {
                Ranking.RankingBean rankingBean = list.get(i);
                String userName = rankingBean.getName();
                int data = rankingBean.getCount();
                int data1 = rankingBean.getCount1();
                int data2 = rankingBean.getCount2();

                LayoutInflater inflate = LayoutInflater.from(this);
                // The row is inflated against its container, so it gets that container's layout
                // params, but it is not attached yet. It is added explicitly once filled in.
                View view = inflate.inflate(R.layout.layout_item_ranking, type == 1 ? binding.llCallRoot : binding.llDurationRoot, false);
                TextView tvName = view.findViewById(R.id.tv_name);
                TextView tvValue1 = view.findViewById(R.id.tv_count1);
                TextView tvValue2 = view.findViewById(R.id.tv_count2);
                TextView tvValue3 = view.findViewById(R.id.tv_count3);
                LinearLayout llRanking = view.findViewById(R.id.ll_ranking);
                ImageView ivRanking = view.findViewById(R.id.iv_ranking);
                TextView tvRanking = view.findViewById(R.id.tv_ranking);

                //user name
                tvName.setText(userName);

                // The count list shows raw integers, while the duration list passes the same three
                // fields through DateTimeUtils.formatDuration.
                if (type == 1) {
                    tvValue1.setText(String.valueOf(data));
                    tvValue2.setText(String.valueOf(data1));
                    tvValue3.setText(String.valueOf(data2));
                } else {
                    tvValue1.setText(DateTimeUtils.formatDuration(data));
                    tvValue2.setText(DateTimeUtils.formatDuration(data1));
                    tvValue3.setText(DateTimeUtils.formatDuration(data2));
                }
                //ranking
                if (i + 1 == 1 || i + 1 == 2 || i + 1 == 3) {
                    llRanking.setVisibility(View.VISIBLE);
                    tvRanking.setVisibility(View.GONE);
                    if (i + 1 == 1) {
                        ivRanking.setImageResource(R.mipmap.ranking1);
                    } else if (i + 1 == 2) {
                        ivRanking.setImageResource(R.mipmap.ranking2);
                    } else {
                        ivRanking.setImageResource(R.mipmap.ranking3);
                    }
                } else {
                    llRanking.setVisibility(View.GONE);
                    tvRanking.setVisibility(View.VISIBLE);
                    tvRanking.setText(String.valueOf(i + 1));
                    // Ranks 4 and 5 get one text colour, and rank 6 and below get the other.
                    if (i + 1 == 4 || i + 1 == 5) {
                        tvRanking.setTextColor(Color.parseColor("#B18C58"));
                    } else {
                        tvRanking.setTextColor(Color.parseColor("#40BBA8"));
                    }
                }

                if (type == 1) {
                    binding.llCallRoot.addView(view);
                } else if (type == 2) {
                    binding.llDurationRoot.addView(view);
                }
            }
        }
    }


}
