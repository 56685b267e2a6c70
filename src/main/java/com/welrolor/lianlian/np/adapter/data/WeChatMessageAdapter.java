/*
 * Binds a list of chat messages to a RecyclerView, picking one layout per message type and filling
 * its views in convert. The constructor registers the date-time row plus 27 sent types (0–26) and
 * 27 received types (27–53). In convert, each sent case is paired with the received case 27
 * higher, such as 7 and 34 for voice. Pictures and video frames load through Glide from a base URL
 * joined to the message's file path. Voice rows resize their bubble and build a frame animation on
 * each bind.
 */
package com.welrolor.lianlian.np.adapter.data;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.AppRuntimeContext;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.ChatMessage;
import com.welrolor.lianlian.np.image.GlideRoundTransform;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.FileUtilsKt;
import com.welrolor.utils.SizeUtils;

import java.util.List;

public class WeChatMessageAdapter extends BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder> {

    private static final String TAG = "WeChatMessageAdapter";

    public WeChatMessageAdapter(List<ChatMessage> data) {
        super(data);

        // Clicks on these child views go to the adapter's child-click listener rather than the
        // item-click listener. Of the three, only ll_voice is touched in convert, where it is the
        // voice bubble that gets resized.
        addChildClickViewIds(R.id.ll_voice, R.id.fl_video, R.id.ll_video);

        // Each view type maps to one layout, so the value of ChatMessage.TYPE_DATE_TIME must
        // differ from every numeric type registered below.
        addItemType(ChatMessage.TYPE_DATE_TIME, R.layout.item_wechat_datetime);

        // sent message types
        addItemType(0, R.layout.item_wechat_unknown_send);
        // Many sent types share the text layout, but convert fills tv_text with the message text
        // only for 2 and 15. Types 1, 4 and 10–26 (except 15 and 24) fall to the default branch
        // and show its placeholder.
        addItemType(1, R.layout.item_wechat_text_send);
        addItemType(2, R.layout.item_wechat_text_send);
        addItemType(3, R.layout.item_wechat_link_send);
        addItemType(4, R.layout.item_wechat_text_send);
        addItemType(5, R.layout.item_wechat_pic_send);
        addItemType(6, R.layout.item_wechat_video_send);
        addItemType(7, R.layout.item_wechat_voice_send);
        addItemType(8, R.layout.item_wechat_emotion_send);
        addItemType(9, R.layout.item_wechat_file_send);
        addItemType(10, R.layout.item_wechat_text_send);
        addItemType(11, R.layout.item_wechat_text_send);
        addItemType(12, R.layout.item_wechat_text_send);
        addItemType(13, R.layout.item_wechat_text_send);
        addItemType(14, R.layout.item_wechat_text_send);
        addItemType(15, R.layout.item_wechat_text_send);
        addItemType(16, R.layout.item_wechat_text_send);
        addItemType(17, R.layout.item_wechat_text_send);
        addItemType(18, R.layout.item_wechat_text_send);
        addItemType(19, R.layout.item_wechat_text_send);
        addItemType(20, R.layout.item_wechat_text_send);
        addItemType(21, R.layout.item_wechat_text_send);
        addItemType(22, R.layout.item_wechat_text_send);
        addItemType(23, R.layout.item_wechat_text_send);
        addItemType(24, R.layout.item_wechat_record_send);
        addItemType(25, R.layout.item_wechat_text_send);
        addItemType(26, R.layout.item_wechat_text_send);

        // received message types
        addItemType(27, R.layout.item_wechat_unknown_receive);
        // As on the sent side, only 29 and 42 among the received text-layout types get the message
        // text in convert.
        addItemType(28, R.layout.item_wechat_text_receive);
        addItemType(29, R.layout.item_wechat_text_receive);
        addItemType(30, R.layout.item_wechat_link_receive);
        addItemType(31, R.layout.item_wechat_text_receive);
        addItemType(32, R.layout.item_wechat_pic_receive);
        addItemType(33, R.layout.item_wechat_video_receive);
        addItemType(34, R.layout.item_wechat_voice_receive);
        addItemType(35, R.layout.item_wechat_emotion_receive);
        addItemType(36, R.layout.item_wechat_file_receive);
        addItemType(37, R.layout.item_wechat_text_receive);
        addItemType(38, R.layout.item_wechat_text_receive);
        addItemType(39, R.layout.item_wechat_text_receive);
        addItemType(40, R.layout.item_wechat_text_receive);
        addItemType(41, R.layout.item_wechat_text_receive);
        addItemType(42, R.layout.item_wechat_text_receive);
        addItemType(43, R.layout.item_wechat_text_receive);
        addItemType(44, R.layout.item_wechat_text_receive);
        addItemType(45, R.layout.item_wechat_text_receive);
        addItemType(46, R.layout.item_wechat_text_receive);
        addItemType(47, R.layout.item_wechat_text_receive);
        addItemType(48, R.layout.item_wechat_text_receive);
        addItemType(49, R.layout.item_wechat_text_receive);
        addItemType(50, R.layout.item_wechat_text_receive);
        addItemType(51, R.layout.item_wechat_record_receive);
        addItemType(52, R.layout.item_wechat_text_receive);
        addItemType(53, R.layout.item_wechat_text_receive);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChatMessage item) {
        // Dispatch is on the holder's view type, which the multi-item adapter took from the item's
        // type when the row was created.
        switch (baseViewHolder.getItemViewType()) {
            case ChatMessage.TYPE_DATE_TIME:
                baseViewHolder.setText(R.id.tv_date_time, DateTimeUtils.formatWeChatMessageTime(item.getSendTime()));
                break;
            case 2:
            case 15:
            case 29:
            case 42:
                baseViewHolder.setText(R.id.tv_text, item.getTextContent());
                break;
            case 3:
            case 30:
                // Link cards show the title, the summary text and a preview image. The image comes
                // straight from getH5ImgLink, not from the base URL used by the other media rows.
                baseViewHolder.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_message, item.getTextContent());

                // DiskCacheStrategy.ALL keeps both the downloaded original and the rounded result
                // on disk, so a recycled row can reuse the transformed image on rebind.
                Glide.with(getContext())
                        .load(item.getH5ImgLink())
                        .transform(new GlideRoundTransform(getContext(), 10))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(((ImageView) baseViewHolder.getView(R.id.iv_pic)));
                break;
            case 5:
            case 8:
            case 32:
            case 35:
                // Pictures and emoticons share the iv_pic view and load the relative file path
                // appended to AppRuntimeContext.WE_CHAT_BASE_URL. No placeholder or cache option
                // is set here.
                Glide.with(getContext())
                        .load(AppRuntimeContext.WE_CHAT_BASE_URL + item.getFilePath())
                        .into((ImageView) baseViewHolder.getView(R.id.iv_pic));
                break;
            case 6:
            case 33:
                // thumbnail(0.5f) lets Glide show a half-size load of the same resource while the
                // full one arrives.
                Glide.with(getContext())
                        .load(AppRuntimeContext.WE_CHAT_BASE_URL + item.getFilePath())
                        .thumbnail(0.5f)
                        .into((ImageView) baseViewHolder.getView(R.id.iv_thumbnail));
                baseViewHolder.setText(R.id.tv_duration, DateTimeUtils.formatVideoDuration(item.getPlayLength()));
                break;
            case 7:
            case 34:
                int second = item.getPlayLength();
                LinearLayout voiceView = baseViewHolder.getView(R.id.ll_voice);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) voiceView.getLayoutParams();

                // The bubble stays 80dp for up to 5 seconds and grows 2dp per extra second; for
                // example, 12 seconds gives 80 + 2 × 7 = 94dp. The params are rewritten on every
                // bind, so a recycled row never keeps the previous message's width.
                if (second > 5) {
                    params.width = SizeUtils.dp2px(80 + 2 * (second - 5));
                } else {
                    params.width = SizeUtils.dp2px(80f);
                }

                voiceView.setLayoutParams(params);

                int[] voices;

                // Type 34 is the received voice row and takes the receive icons; type 7 takes the
                // send icons.
                if (baseViewHolder.getItemViewType() == 34) {
                    voices = new int[]{R.drawable.ic_voice_receive_3, R.drawable.ic_voice_receive_1,
                            R.drawable.ic_voice_receive_2, R.drawable.ic_voice_receive_3};
                } else {
                    voices = new int[]{R.drawable.ic_send_voice_3, R.drawable.ic_send_voice_1,
                            R.drawable.ic_send_voice_2, R.drawable.ic_send_voice_3};
                }
                // A new AnimationDrawable is built on each bind. Its first frame holds 200 ms and
                // the next three hold 450 ms each, so a full cycle lasts 1550 ms. A drawable that
                // fails to resolve is skipped, which shortens the cycle.
                AnimationDrawable anim = new AnimationDrawable();
                for (int i = 0; i < voices.length; i++) {
                    int resId = voices[i];
                    Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), resId, null);
                    if (drawable != null) {
                        int duration = 450;
                        if (i == 0) {
                            duration = 200;
                        }
                        anim.addFrame(drawable, duration);
                    }
                }
                // The animation is only installed as the background and is not started here, so it
                // shows its first frame until start is called on it.
                baseViewHolder.getView(R.id.iv_voice).setBackground(anim);

                // The duration text is the raw seconds followed by a space and two apostrophes;
                // for example, 12 becomes "12 ''".
                baseViewHolder.setText(R.id.tv_duration, (second + " ''"));
                break;

            case 24:
            case 51:
                // Record rows (24 and 51) reuse the title and message views with no image.
                baseViewHolder.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_message, item.getTextContent());
                break;
            case 9:
            case 36:
                // File rows put the file name in tv_title and the size, as formatted by
                // formatFileSize, in tv_size.
                baseViewHolder.setText(R.id.tv_title, item.getFileName())
                        .setText(R.id.tv_size, FileUtilsKt.formatFileSize(item.getFileSize()));
                break;
            default:
                // Every type not listed above lands here with a fixed placeholder string,
                // including the unknown types 0 and 27 and most text-layout types. Each such
                // layout must therefore contain a tv_text view.
                baseViewHolder.setText(R.id.tv_text, "[暂不支持查看的消息类型]");
                break;
        }
    }
}
