/*
 * Builds a multipart/form-data body from files. Each file becomes a part named "file" under its
 * own file name, wrapped in an UploadFileRequestBody that reports to the one shared observer.
 */
package com.welrolor.lianlian.np.http.upload;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class MultipartBuilder {

    public static MultipartBody fileToMultipartBody(File file, UploadFileObserve<ResponseBody> uploadFileObserve) {
        List<File> files = new ArrayList<>();
        // A null file leaves the list empty, and OkHttp's build() then throws
        // IllegalStateException because a multipart body needs at least one part.
        if (file != null) {
            files.add(file);
        }
        return filesToMultipartBody( files, uploadFileObserve);
    }



    public static MultipartBody filesToMultipartBody(List<File> files, UploadFileObserve<ResponseBody> uploadFileObserve) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File f : files) {
            final UploadFileRequestBody uploadFileRequestBody = new UploadFileRequestBody(f,uploadFileObserve);
            builder.addFormDataPart("file", f.getName(), uploadFileRequestBody);
        }
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }
}
