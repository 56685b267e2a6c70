package com.welrolor.context.bean;

import java.io.Serializable;
import java.util.List;

/**
 * What the SMS window after a hang-up shows: the number, the text or the template chosen
 * (sendType 1 free text, 2 template), the templates and whether to show the window.
 */
public class SendSmsBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String phone;
    private String content;
    private Short sendType;
    private Long modelId;
    private List<SmsModel> models;
    private boolean show;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Short getSendType() {
        return sendType;
    }

    public void setSendType(Short sendType) {
        this.sendType = sendType;
    }

    public Long getModelId() {
        return modelId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public List<SmsModel> getModels() {
        return models;
    }

    public void setModels(List<SmsModel> models) {
        this.models = models;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public static class SmsModel implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long id;
        private String name;
        private String content;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
