/*
 * Maps each `ChatMessage` to a layout by its item type and fills that layout's views. The
 * constructor registers a date-time type, send types 0–26 and receive types 27–53. Each receive
 * type is its send type plus 27, so that 5 and 32 are both pictures. `convert` switches on the
 * holder's view type to set text, load images through Glide with a rounded transform, size and
 * animate voice bubbles, or show a placeholder. Taps on the voice and video views are sent to the
 * adapter's child-click listener.
 */
package com.welrolor.lianlian.np.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.ChatMessage;
import com.welrolor.lianlian.np.utils.DateTimeUtils;
import com.welrolor.utils.FileUtilsKt;
import com.welrolor.lianlian.np.utils.image.GlideRoundTransform;

import java.util.List;

public class WeChatMessageAdapter extends BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder> {

    private static final String TAG = "WeChatMessageAdapter";

    public WeChatMessageAdapter(List<ChatMessage> data) {
        super(data);
        // Child clicks reach the adapter's child-click listener only for these three view ids.
        addChildClickViewIds(R.id.ll_voice, R.id.fl_video, R.id.ll_video);

        // This row only shows a formatted send time and has no bubble.
        addItemType(ChatMessage.TYPE_DATE_TIME, R.layout.item_wechat_datetime);                     //时间

        /*------------------------------我发送的消息类型------------------------------*/
        addItemType(0, R.layout.item_wechat_unknown_send);                   //未知
        // Many types share the generic text layout, but `convert` puts real content into it only
        // for 2 and 15. The other types that use it get the unsupported-type placeholder.
        addItemType(1, R.layout.item_wechat_text_send);
        addItemType(2, R.layout.item_wechat_text_send);
        addItemType(3, R.layout.item_wechat_link_send);                      //链接
        addItemType(4, R.layout.item_wechat_text_send);
        addItemType(5, R.layout.item_wechat_pic_send);                       //图片
        addItemType(6, R.layout.item_wechat_video_send);                     //视频
        addItemType(7, R.layout.item_wechat_voice_send);                     //语音
        addItemType(8, R.layout.item_wechat_emotion_send);                   //表情
        addItemType(9, R.layout.item_wechat_file_send);                      //文件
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
        addItemType(24, R.layout.item_wechat_record_send);                   //聊天记录
        addItemType(25, R.layout.item_wechat_text_send);
        addItemType(26, R.layout.item_wechat_text_send);

        /*------------------------------联系人发送的消息类型------------------------------*/
        addItemType(27, R.layout.item_wechat_unknown_receive);               //未知
        addItemType(28, R.layout.item_wechat_text_receive);
        addItemType(29, R.layout.item_wechat_text_receive);
        addItemType(30, R.layout.item_wechat_link_receive);                  //链接
        addItemType(31, R.layout.item_wechat_text_receive);
        addItemType(32, R.layout.item_wechat_pic_receive);                   //图片
        addItemType(33, R.layout.item_wechat_video_receive);                 //视频
        addItemType(34, R.layout.item_wechat_voice_receive);                 //语音
        addItemType(35, R.layout.item_wechat_emotion_receive);               //表情
        addItemType(36, R.layout.item_wechat_file_receive);                  //文件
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
        addItemType(51, R.layout.item_wechat_record_receive);                //聊天记录
        addItemType(52, R.layout.item_wechat_text_receive);
        addItemType(53, R.layout.item_wechat_text_receive);

    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMessage item) {
        // The view type comes from the layout registration in the constructor, so each case below
        // must match a type registered there.
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case ChatMessage.TYPE_DATE_TIME:                                                        //时间
                helper.setText(R.id.tv_date_time, DateTimeUtils.formatWeChatMessageTime(item.getSendTime()));
                break;

            // 直接显示文本内容的类型
            case 2:
            case 15:
            case 29:
            case 42:
                helper.setText(R.id.tv_text, item.getTextContent());
                break;

            case 5:                                                          //图片
            case 8:                                                          //表情
            case 32:                                                         //图片
            case 35:                                                         //表情
                // The image URL is a fixed server prefix plus the message's file path, and the
                // image gets the same rounded transform used for links and videos.
                RequestBuilder<Drawable> picRequest = Glide.with(getContext())
                        .load("http://static.example/static-server/workchat/" + item.getFilePath())
                        .transform(new GlideRoundTransform(getContext(), 10));
                // `RESOURCE` stores only the decoded and transformed image on disk, not the
                // downloaded original.
                picRequest.diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) helper.getView(R.id.iv_pic));
                break;
            case 9:                                                          //文件
            case 36:                                                         //文件
                helper.setText(R.id.tv_title, item.getFileName())
                        .setText(R.id.tv_size, FileUtilsKt.formatFileSize(item.getFileSize()));
                break;
            case 3:                                                          //链接
            case 30:                                                         //链接
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_message, item.getTextContent());
                // The preview image comes from the message's own link rather than the file server.
                RequestBuilder<Drawable> linkRequest = Glide.with(getContext())
                        .load(item.getH5ImgLink())
                        .transform(new GlideRoundTransform(getContext(), 10));
                // `ALL` caches both the original download and the transformed result on disk.
                linkRequest.diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.iv_pic));
                break;
            case 7:                                                          //语音
            case 34:                                                         //语音
                int playLength = item.getPlayLength();
                LinearLayout linearLayout = helper.getView(R.id.ll_voice);
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                // The bubble is 80dp for lengths up to 5 and grows by 2dp for each unit above 5,
                // with no upper limit. For example, a length of 12 gives 80 + 7 × 2 = 94dp, and a
                // length of 3 stays at 80dp.
                if (playLength > 5) {
                    linearParams.width = SizeUtils.dp2px(80 + (playLength - 5) * 2);
                } else {
                    linearParams.width = SizeUtils.dp2px(80);
                }
                linearLayout.setLayoutParams(linearParams);
                // The length is shown as a number followed by a space and two apostrophes.
                helper.setText(R.id.tv_duration, playLength + " ''");
                int[] voiceArr;
                // Received and sent voice bubbles use separate icon sets, chosen here by view
                // type.
                if (itemViewType == 34) {
                    voiceArr = new int[]{R.drawable.ic_voice_receive_3,
                            R.drawable.ic_voice_receive_1, R.drawable.ic_voice_receive_2,
                            R.drawable.ic_voice_receive_3};
                } else {
                    voiceArr = new int[]{R.drawable.ic_send_voice_3,
                            R.drawable.ic_send_voice_1, R.drawable.ic_send_voice_2,
                            R.drawable.ic_send_voice_3};
                }
                // The frames run icon 3, then 1, 2 and 3 again, so a full cycle lasts 200 + 3 ×
                // 450 = 1550ms when all four load. Any drawable that comes back null is skipped,
                // which shortens the cycle. `convert` only sets the animation as the view's
                // background and never starts it.
                AnimationDrawable drawable = new AnimationDrawable();
                for (int i = 0; i < voiceArr.length; i++) {
                    Drawable voiceDrawable = ResourcesCompat.getDrawable(getContext().getResources(), voiceArr[i], null);
                    if (voiceDrawable != null) {
                        // Only the first frame is short, at 200ms.
                        int voiceDurationMillis = i == 0 ? 200 : 450;
                        drawable.addFrame(voiceDrawable, voiceDurationMillis);
                    }
                }
                helper.getView(R.id.iv_voice).setBackground(drawable);
                break;
            case 6:                                                          //视频
            case 33:                                                         //视频
                // This loads the video thumbnail from the same server prefix as pictures.
                RequestBuilder<Drawable> videoRequest = Glide.with(getContext())
                        .load("http://static.example/static-server/workchat/" + item.getFilePath())
                        .transform(new GlideRoundTransform(getContext(), 10));
                // `thumbnail(0.5f)` shows a half-size version while the full image loads, and no
                // disk cache strategy is set here.
                videoRequest.thumbnail(0.5f).into((ImageView) helper.getView(R.id.iv_thumbnail));
                // The same play length that sizes voice bubbles is formatted here as a video
                // duration.
                helper.setText(R.id.tv_duration, DateTimeUtils.formatVideoDuration(item.getPlayLength()));
                break;
            case 24:                                                         //聊天记录
            case 51:                                                         //聊天记录
                // A chat-record card shows only a title and a text summary, with no image.
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_message, item.getTextContent());
                break;
            default:
                // Every type without its own case ends up here, including the unknown layouts and
                // most of the generic text types. They all get this fixed placeholder in
                // `tv_text`.
                helper.setText(R.id.tv_text, "[暂不支持查看的消息类型]");
        }
    }
}
