/*
 * Wraps the WW app SDK client (IWWAPI) in static methods for registering, checking the app,
 * opening it and sharing content. registerWorkWeiXin must run first: it creates the shared client
 * and registers the app scheme, and until then every method except sendMessage does nothing or
 * returns false. Each share method fills one SDK message type with its content, adds this app's
 * package name, app name, corp id and agent id, and passes it to the client.
 */
package com.welrolor.lianlian.np.manager;

import com.welrolor.context.AppContext;
import com.welrolor.lianlian.np.bean.MediaLink;
import com.welrolor.utils.AppUtils;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWMediaFile;
import com.tencent.wework.api.model.WWMediaImage;
import com.tencent.wework.api.model.WWMediaLink;
import com.tencent.wework.api.model.WWMediaText;
import com.tencent.wework.api.model.WWMediaVideo;

public class WorkWeChatAPIManager {
    /**
     * The scheme is used for registration; the corp id and agent id are attached to every share
     * message as appId and agentId.
     */
    private static final String WEIXIN_WORK_SCHEME = "YOUR_WW_SCHEME";
    private static final String WEIXIN_WORK_CORPID = "YOUR_WW_CORP_ID";
    private static final String WEIXIN_WORK_AGENTID = "YOUR_WW_AGENT_ID";

    /**
     * Shared static client; it stays null until registerWorkWeiXin runs and is never reset
     * afterward.
     */
    private static IWWAPI wwapi;

    /* 注册认证 */
    public static void registerWorkWeiXin() {
        // Registration happens only once; later calls keep the existing client, even if the
        // activity context has changed since.
        if (wwapi == null) {
            wwapi = WWAPIFactory.createWWAPI(AppContext.getActivityContext());
            wwapi.registerApp(WEIXIN_WORK_SCHEME);
        }
    }

    /* 企业微信是否安装 */
    public static boolean isWWAppInstalled() {
        // Returns false before registration as well as when the app is absent.
        return wwapi != null && wwapi.isWWAppInstalled();
    }

    /* 打开企业微信 */
    public static void openWWApp() {
        if (wwapi != null) {
            // Does nothing if registration has not run.
            wwapi.openWWApp();
        }
    }

    /**
     * 消息发送要在isWWAppInstalled判断支持发送开始，然后依次调用适用的消息发送方法
     */

    /* 发送文字类型消息 */
    public static void shareText(String text) {
        WWMediaText msg = new WWMediaText(text);
        /* set blow for linked account only */
        msg.appPkg = AppUtils.getAppPackageName();
        msg.appName = AppUtils.getAppName();
        msg.appId = WEIXIN_WORK_CORPID;
        msg.agentId = WEIXIN_WORK_AGENTID;
        // Without a registered client the built message is dropped and the caller gets no signal.
        if (wwapi != null)
            wwapi.sendMessage(msg);
    }

    /* 发送图片类型消息 */
    public static void shareImage(String imagePath, String imageName) {
        WWMediaImage msg = new WWMediaImage();
        // The image is referenced by path and name; nothing here reads or checks the file.
        msg.fileName = imageName;
        msg.filePath = imagePath;
        /* set blow for linked account only */
        msg.appPkg = AppUtils.getAppPackageName();
        msg.appName = AppUtils.getAppName();
        msg.appId = WEIXIN_WORK_CORPID;
        msg.agentId = WEIXIN_WORK_AGENTID;
        if (wwapi != null)
            wwapi.sendMessage(msg);
    }

    /** 发送文件类型消息 */
    public static void shareFile(String filePath, String fileName) {
        WWMediaFile msg = new WWMediaFile();
        // As with images, only the file's path and name are put in the message.
        msg.fileName = fileName;
        msg.filePath = filePath;
        /* set blow for linked account only */
        msg.appPkg = AppUtils.getAppPackageName();
        msg.appName = AppUtils.getAppName();
        msg.appId = WEIXIN_WORK_CORPID;
        msg.agentId = WEIXIN_WORK_AGENTID;
        if (wwapi != null)
            wwapi.sendMessage(msg);
    }

    /* 发送视频类型消息 */
    public static void shareVideo(String filePath, String fileName) {
        WWMediaVideo msg = new WWMediaVideo();
        // As with images, only the video's path and name are put in the message.
        msg.fileName = fileName;
        msg.filePath = filePath;
        /* set blow for linked account only */
        msg.appPkg = AppUtils.getAppPackageName();
        msg.appName = AppUtils.getAppName();
        msg.appId = WEIXIN_WORK_CORPID;
        msg.agentId = WEIXIN_WORK_AGENTID;
        if (wwapi != null)
            wwapi.sendMessage(msg);
    }

    /* 发送链接类型消息 */
    public static void shareMediaLink(MediaLink link) {
        WWMediaLink msg = new WWMediaLink();
        // Copies the link's thumbnail URL, page URL, title and description from MediaLink; link
        // must be non-null.
        msg.thumbUrl = link.getThumbUrl();
        msg.webpageUrl = link.getWebpageUrl();
        msg.title = link.getTitle();
        msg.description = link.getDescription();
        /* set blow for linked account only */
        msg.appPkg = AppUtils.getAppPackageName();
        msg.appName = AppUtils.getAppName();
        msg.appId = WEIXIN_WORK_CORPID;
        msg.agentId = WEIXIN_WORK_AGENTID;
        if (wwapi != null)
            wwapi.sendMessage(msg);
    }

    /**
     * 发送消息
     */
    public static void sendMessage(BaseMessage message) {
        // Unlike the share methods, this does not check the client, so registerWorkWeiXin must
        // have run before it is called.
        wwapi.sendMessage(message);
    }

}
