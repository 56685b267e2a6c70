/*
 * Lists SMS templates with name and content and draws an icon-font circle on each row. The row
 * whose id matches the default template gets a filled check circle, and every other row gets an
 * empty circle. setDefaultTemplate only stores the template, and rows reflect it when next bound.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.SmsTemplate;
import com.welrolor.utils.FontUtils;

public class SelectSmsTemplateAdapter extends BaseQuickAdapter<SmsTemplate, BaseViewHolder> {

    private SmsTemplate template;

    public SelectSmsTemplateAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setDefaultTemplate(SmsTemplate template) {
        this.template = template;
    }

    @Override
    protected void convert(BaseViewHolder holder, SmsTemplate smsTemplate) {
        holder.setText(R.id.tv_name, smsTemplate.getName())
                .setText(R.id.tv_content, smsTemplate.getContent());

        TextView tvCheck = holder.findView(R.id.tv_check);
        if (template != null) {
            // A default template with a null id marks no row, even if a listed template also has a
            // null id.
            if (template.getId() != null && template.getId().equals(smsTemplate.getId())) {
                FontUtils.INSTANCE.setTextFont(tvCheck, "MaterialIcons", "check_circle");
            } else {
                FontUtils.INSTANCE.setTextFont(tvCheck, "MaterialIcons", "panorama_fish_eye");
            }
        } else {
            FontUtils.INSTANCE.setTextFont(tvCheck, "MaterialIcons", "panorama_fish_eye");
        }
    }
}
