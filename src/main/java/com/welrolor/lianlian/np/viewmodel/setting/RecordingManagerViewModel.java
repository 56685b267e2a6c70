/*
 * Reports and clears the space used by two recording folders: an app folder whose path the caller
 * passes in, and a system folder chosen from the weighted paths in CommonDataRepo. Each size
 * method remembers the folder it measured in appAudioPath or sysAudioPath, and the clear methods
 * act only on those fields, so a size call must come before its clear call. Sizes reach the screen
 * as formatted strings that start at 0KB.
 */
package com.welrolor.lianlian.np.viewmodel.setting;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.LocalRecordPath;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.FileUtilsKt;
import com.welrolor.utils.StringUtils;

import java.io.File;
import java.util.List;

public class RecordingManagerViewModel extends BaseViewModel {
    private static final String TAG = "RecordingManagerViewMod";
    public MutableLiveData<String> appCacheSize = new MutableLiveData<>("0KB");
    public MutableLiveData<String> sysCacheSize = new MutableLiveData<>("0KB");
    private String appAudioPath;
    private String sysAudioPath;

    /**
     * Sums File.length() of the folder's direct children without recursing. For example, 1,024
     * plus 2,048 bytes gives 3,072. If the path is empty or missing, nothing is posted and the
     * previous size stays shown.
     */
    public void getAppDirSize(String appRecordFilePath) {
        appAudioPath = appRecordFilePath;
        if (StringUtils.isNotEmpty(appRecordFilePath)) {
            File file = new File(appRecordFilePath);
            if (file.exists()) {
                File[] files = file.listFiles();
                long size = 0L;
                if (ArrayUtils.isNotEmpty(files)) {
                    for (File child : files) {
                        size += child.length();
                    }
                }
                appCacheSize.postValue(FileUtilsKt.formatFileSize(size));
            }
        }
    }

    public void getSysDirSize() {
        List<LocalRecordPath> paths = CommonDataRepo.getLocalRecordPath();
        if (ArrayUtils.isNotEmpty(paths)) {
            // Picks the path with the largest weight. The strict < keeps the first of equal
            // weights, and because weight starts at 0, entries weighted 0 or less are never
            // chosen. With weights 2, 5, 5, the second entry is selected.
            int weight = 0;
            for (LocalRecordPath path : paths) {
                if (weight < path.getWeight()) {
                    sysAudioPath = path.getPath();
                    weight = path.getWeight();
                }
            }
            if (StringUtils.isNotEmpty(sysAudioPath)) {
                File file = new File(sysAudioPath);
                if (file.exists()) {
                    File[] files = file.listFiles();
                    long size = 0L;
                    if (ArrayUtils.isNotEmpty(files)) {
                        for (File child : files) {
                            size += child.length();
                        }
                    }
                    sysCacheSize.postValue(FileUtilsKt.formatFileSize(size));
                }
            }
        }
    }

    public void clearAppCache() {
        if (StringUtils.isNotEmpty(appAudioPath)) {
            File file = new File(appAudioPath);
            if (file.exists()) {
                File[] files = file.listFiles();
                if (ArrayUtils.isNotEmpty(files)) {
                    // The size is recounted after each successful delete, so it shrinks file by
                    // file. File.delete removes a directory only when it is empty, so a non-empty
                    // subfolder stays and triggers no recount.
                    for (File f : files) {
                        if (f.delete()) {
                            getAppDirSize(appAudioPath);
                        }
                    }
                }
            }
        }
    }

    public void clearSysCache() {
        if (StringUtils.isNotEmpty(sysAudioPath)) {
            File file = new File(sysAudioPath);
            if (file.exists()) {
                File[] files = file.listFiles();
                if (ArrayUtils.isNotEmpty(files)) {
                    for (File f : files) {
                        if (f.delete()) {
                            getSysDirSize();
                        }
                    }
                }
            }
        }
    }
}
