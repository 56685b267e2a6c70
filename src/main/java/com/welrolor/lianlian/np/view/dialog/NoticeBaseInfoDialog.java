/*
 * Shows one CheckTokenResponse.Notice with its title, publish time and HTML content, and caps the
 * scrolling content at 300dp. setNotice has to be called before the UI is initialised, because
 * initUI calls initValue, which reads the notice directly. Tapping the notice opens
 * LocalNoticeTabActivity, and the cancel icon closes the dialog.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.content.Intent;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.welrolor.context.component.base.BaseDialogFragment;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.bean.CheckTokenResponse;
import com.welrolor.lianlian.np.databinding.DialogNoticeBinding;
import com.welrolor.lianlian.np.handler.MyTagHandler;
import com.welrolor.lianlian.np.view.activity.setting.LocalNoticeTabActivity;

public class NoticeBaseInfoDialog extends BaseDialogFragment<DialogNoticeBinding, BaseViewModel> {
    private CheckTokenResponse.Notice notice;

    public NoticeBaseInfoDialog() {
    }

    public static NoticeBaseInfoDialog getInstance() {
        return new NoticeBaseInfoDialog();
    }

    @Override
    protected boolean hideNavigationBar() {
        return true;
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.llNotice.setOnClickListener(this);
        binding.ivCancel.setOnClickListener(this);
        // Posting delays the measurement until after layout, when rlContent has its real width.
        binding.rlContent.post(() -> {
            // 宽度与内容区域一致，确保使用正确的测量规格
            int widthSpec = View.MeasureSpec.makeMeasureSpec(binding.rlContent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED); // 高度不限
            // 执行正确的测量
            binding.svInfo.measure(widthSpec, heightSpec);
            // 现在可以安全地使用正确的测量值
            int scrollViewHeight = binding.svInfo.getMeasuredHeight();
            // 将300dp转换为像素值
            int maxHeightPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 300, binding.svInfo.getResources().getDisplayMetrics());

            // 如果测量高度超过最大高度，则手动设置ScrollView的高度
            if (scrollViewHeight > maxHeightPx) {
                ViewGroup.LayoutParams layoutParams = binding.svInfo.getLayoutParams();
                layoutParams.height = maxHeightPx;
                binding.svInfo.setLayoutParams(layoutParams);
            }
        });

        initValue();
    }

    public CheckTokenResponse.Notice getNotice() {
        return notice;
    }

    /**
     * Returns this, so it can be chained onto getInstance before the dialog is shown.
     */
    public NoticeBaseInfoDialog setNotice(CheckTokenResponse.Notice notice) {
        this.notice = notice;
        return this;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == binding.ivCancel.getId()) {
            dismissAllowingStateLoss();
        } else if (v.getId() == binding.llNotice.getId()) {
            Intent intent = new Intent(mActivity, LocalNoticeTabActivity.class);
            // Index 1 is passed so that LocalNoticeTabActivity receives a tab position.
            intent.putExtra("index", 1);
            startActivity(intent);
        }
    }

    public void initValue() {
        binding.tvTitle.setText(notice.getTitle());
        binding.tvPubtime.setText(notice.getPubtime());
        // Backslashes are removed before the HTML is parsed, and MyTagHandler receives any tags
        // Html.fromHtml does not handle itself.
        binding.tvContent.setText(Html.fromHtml(notice.getContent().replace("\\", ""), null, new MyTagHandler()));
    }

}
