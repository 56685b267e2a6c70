/*
 * Describes what a request supplies: plain key-value fields, a JSON body string, and files keyed
 * by field name.
 */
package com.welrolor.lianlian.np.constant;

import java.io.File;
import java.util.Map;

/**
 *
 * 请求入参信息
 *
 */
public interface RequestParams {

    Map<String, Object> getStringParams();

    String getJsonParams();

    Map<String, File> getFileParams();

}
