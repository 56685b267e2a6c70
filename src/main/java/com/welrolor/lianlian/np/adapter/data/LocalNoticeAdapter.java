/*
 * Binds notice items, showing the title, the publish time, the creator and the content rendered
 * from HTML.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.text.Html;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.NoticeList;
import com.welrolor.lianlian.np.handler.MyTagHandler;

public class LocalNoticeAdapter extends BaseQuickAdapter<NoticeList.NoticeItem, BaseViewHolder> {

    private static final String TAG = "CallTaskAdapter";


    public LocalNoticeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeList.NoticeItem item) {
        // Backslashes are stripped from the content before it is logged and before it is parsed.
        // MyTagHandler receives the tags that Html.fromHtml does not handle itself.
        Log.w(TAG, "convert: " + item.getContent().replace("\\", ""));
        holder.setText(R.id.tv_title, item.getContentTitle())
                .setText(R.id.tv_content, Html.fromHtml(item.getContent().replace("\\", ""), null, new MyTagHandler()))
                .setText(R.id.tv_pubtime, item.getPubtime())
                .setText(R.id.tv_creator, item.getCreator());
    }
}
