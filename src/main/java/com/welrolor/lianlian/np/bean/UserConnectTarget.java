package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A staff member's contact targets and what was reached (phone contacts, phone minutes, WeChat chats /
 * messages / chat share); p1..p6 = reached share of each target as text.
 */
public class UserConnectTarget implements Serializable {
    private Long id;
    private Long userId;
    private String name;
    private String phoneContactTarget;
    private String phoneContact;
    private String phoneDurationTarget;
    private String phoneDuration;
    private String wxSingleChatTarget;
    private String wxSingleChat;
    private String wxSendMessageTarget;
    private String wxSendMessage;
    private String wxChatPercentageTarget;
    private String wxChatPercentage;
    private String p1;
    private String p2;
    private String p3;
    private String p4;
    private String p6;

    public Long getId() {
        return id;
    }

    public Long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhoneContactTarget() {
        return phoneContactTarget;
    }

    public String getPhoneContact() {
        return phoneContact;
    }

    public String getPhoneDurationTarget() {
        return phoneDurationTarget;
    }

    public String getPhoneDuration() {
        return phoneDuration;
    }

    public String getWxSingleChatTarget() {
        return wxSingleChatTarget;
    }

    public String getWxSingleChat() {
        return wxSingleChat;
    }

    public String getWxSendMessageTarget() {
        return wxSendMessageTarget;
    }

    public String getWxSendMessage() {
        return wxSendMessage;
    }

    public String getWxChatPercentageTarget() {
        return wxChatPercentageTarget;
    }

    public String getWxChatPercentage() {
        return wxChatPercentage;
    }

    public String getP1() {
        return p1;
    }

    public String getP2() {
        return p2;
    }

    public String getP3() {
        return p3;
    }

    public String getP4() {
        return p4;
    }

    public String getP6() {
        return p6;
    }
}
