package com.lanleren.copenaccount.model;

/**
 * Why getting a picture failed; the text is shown to the user.
 */
public enum TExceptionType {
    TYPE_NO_CAMERA("没有可用的相机"),
    TYPE_URI_NULL("没有选择图片"),
    TYPE_NOT_IMAGE("选择的文件不是图片"),
    TYPE_WRITE_FAIL("保存图片失败");

    private final String stringValue;

    TExceptionType(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getStringValue() {
        return stringValue;
    }
}
