package com.welrolor.localcall.upload;

import com.welrolor.localcall.UploadFileObserve;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Multipart body of the card / lesson purchase forms: every parameter as a text part, and the
 * attached file (contract photo or document, optional) as part "file", whose upload progress goes
 * to the observer.
 */
public class BuyCardLessonMultipartBuilder {

    private BuyCardLessonMultipartBuilder() {
    }

    /**
     * A null value is sent as an empty text; a missing or unreadable file is left out. The body is
     * never empty: with no parameters and no file it carries an empty "token" part.
     */
    public static MultipartBody file2MultipartBody(File file, Map<String, Object> params,
                                                   UploadFileObserve<?> observer) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        boolean hasPart = false;
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getKey() == null) {
                    continue;
                }
                Object value = entry.getValue();
                builder.addFormDataPart(entry.getKey(), value == null ? "" : String.valueOf(value));
                hasPart = true;
            }
        }
        if (file != null && file.isFile()) {
            RequestBody fileBody = RequestBody.create(file, mediaTypeOf(file));
            builder.addFormDataPart("file", file.getName(), new ProgressRequestBody(fileBody, observer));
            hasPart = true;
        }
        if (!hasPart) {
            builder.addFormDataPart("token", "");
        }
        return builder.build();
    }

    static MediaType mediaTypeOf(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        return mediaType != null ? mediaType : MediaType.get("application/octet-stream");
    }
}
