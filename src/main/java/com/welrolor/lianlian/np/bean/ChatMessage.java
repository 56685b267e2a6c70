package com.welrolor.lianlian.np.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A message of the customer's WeChat (WeCom) conversation. materialType is the kind of message: its number
 * (0..26) or its name; "dateTime" marks a time divider row the list adds. direction 2 = sent by the customer.
 * The row layout (getItemType) is the kind's number, plus 27 for a message from the customer, or 100 for a
 * divider.
 */
public class ChatMessage implements Serializable, MultiItemEntity {
    /** Item type of the time divider row. */
    public static final int TYPE_DATE_TIME = 100;
    /** Kinds a message can be, in the order of their numbers (index = number). */
    private static final String[] KINDS = {"unknown", "system", "text", "link", "revoke", "image", "video", "voice",
            "emotion", "file", "card", "location", "weapp", "agree", "disagree", "markdown", "vote", "collect",
            "redpacket", "meeting", "docmsg", "news", "calendar", "todo", "chatrecord", "mixed", "sphfeed"};

    private String materialType;
    private int direction;
    private String sendTime;
    private String textContent;
    private String title;
    private String h5ImgLink;
    private String filePath;
    private String fileName;
    private long fileSize;
    private int playLength;

    @Override
    public int getItemType() {
        if ("dateTime".equals(materialType)) {
            return TYPE_DATE_TIME;
        }
        int kind = 0;
        if (materialType != null) {
            String type = materialType.trim();
            try {
                kind = Integer.parseInt(type);
            } catch (NumberFormatException e) {
                for (int i = 0; i < KINDS.length; i++) {
                    if (KINDS[i].equalsIgnoreCase(type)) {
                        kind = i;
                        break;
                    }
                }
            }
        }
        if (kind < 0 || kind >= KINDS.length) {
            kind = 0;
        }
        return direction == 2 ? kind + KINDS.length : kind;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getTitle() {
        return title;
    }

    public String getH5ImgLink() {
        return h5ImgLink;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getPlayLength() {
        return playLength;
    }
}
