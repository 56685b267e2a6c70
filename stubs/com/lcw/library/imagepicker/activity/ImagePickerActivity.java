// Stand-in for ImagePicker (com.lcw.library.imagepicker), written for this project.
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.lcw.library.imagepicker.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs Android's ACTION_GET_CONTENT picker, copies the chosen files into the app's cache and
 * returns their paths under "selectItems" (RESULT_OK), or RESULT_CANCELED when nothing usable was
 * chosen. Declared in the app's manifest.
 */
public class ImagePickerActivity extends Activity {
    public static final String EXTRA_TITLE = "imagepicker.title";
    public static final String EXTRA_SHOW_IMAGE = "imagepicker.showImage";
    public static final String EXTRA_SHOW_VIDEO = "imagepicker.showVideo";
    public static final String EXTRA_FILTER_GIF = "imagepicker.filterGif";
    public static final String EXTRA_SINGLE_TYPE = "imagepicker.singleType";
    public static final String EXTRA_MAX_COUNT = "imagepicker.maxCount";
    private static final int REQUEST_CONTENT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return; // the picker is already open
        Intent in = getIntent();
        boolean image = in.getBooleanExtra(EXTRA_SHOW_IMAGE, true);
        boolean video = in.getBooleanExtra(EXTRA_SHOW_VIDEO, true);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (image && video) {
            pick.setType("*/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            pick.setType(video ? "video/*" : "image/*");
        }
        if (in.getIntExtra(EXTRA_MAX_COUNT, 1) > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        String title = in.getStringExtra(EXTRA_TITLE);
        startActivityForResult(Intent.createChooser(pick, title), REQUEST_CONTENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CONTENT) return;
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            Intent in = getIntent();
            int max = in.getIntExtra(EXTRA_MAX_COUNT, 1);
            boolean filterGif = in.getBooleanExtra(EXTRA_FILTER_GIF, false);
            boolean singleType = in.getBooleanExtra(EXTRA_SINGLE_TYPE, false);
            String firstKind = null;
            for (Uri uri : chosen(data)) {
                if (paths.size() >= max) break;
                String mime = mimeOf(uri);
                if (filterGif && "image/gif".equalsIgnoreCase(mime)) continue;
                String kind = mime == null ? "" : mime.substring(0, Math.max(0, mime.indexOf('/')));
                if (singleType) {
                    if (firstKind == null) firstKind = kind;
                    else if (!firstKind.equals(kind)) continue;
                }
                String path = copyToCache(uri, mime);
                if (path != null) paths.add(path);
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, paths);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private static List<Uri> chosen(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        }
        if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
        return uris;
    }

    private String mimeOf(Uri uri) {
        String mime = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            mime = getContentResolver().getType(uri);
        }
        if (mime == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (!TextUtils.isEmpty(ext)) mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        }
        return mime;
    }

    /** A file: URI is used in place; other content is copied into cache/imagepicker/. */
    private String copyToCache(Uri uri, String mime) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath()).exists() ? uri.getPath() : null;
        }
        String name = displayName(uri);
        if (TextUtils.isEmpty(name)) {
            String ext = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
            name = "picked" + (ext == null ? "" : "." + ext);
        }
        File dir = new File(getCacheDir(), "imagepicker");
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        File out = new File(dir, System.currentTimeMillis() + "_" + name.replaceAll("[\\\\/:*?\"<>|]", "_"));
        try (InputStream is = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (is == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) > 0) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            out.delete();
            return null;
        }
    }

    private String displayName(Uri uri) {
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) return uri.getLastPathSegment();
        try (Cursor c = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst()) return c.getString(0);
        } catch (Exception ignored) {
            // fall back to a generated name
        }
        return null;
    }
}
