package com.welrolor.localcall.repository;

import android.os.Environment;

import com.welrolor.context.bean.LocalRecordPath;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Call recordings that the phone's own recorder leaves on the shared storage. The recorders of
 * the common brands keep them in known folders (Huawei/Honor, Xiaomi, OPPO/realme, vivo,
 * Samsung, others); each scan also records which of those folders hold recordings
 * (CommonDataRepo.setLocalRecordPath, weight = number of recordings). Needs the storage
 * permission (all-files access on Android 11+); without it nothing is found.
 */
public class RecordingFileRepo {

    /** folders of the phone recorders, relative to the shared storage root */
    private static final String[] RECORD_DIRS = {
            "Sounds/CallRecord",
            "record",
            "Record/Call",
            "MIUI/sound_recorder/call_rec",
            "Music/Recordings/Call Recordings",
            "Recordings/Call Recordings",
            "Recordings/Record/Call",
            "Recordings/Call",
            "Call",
            "CallRecordings",
    };

    private static final String[] AUDIO_EXTENSIONS = {
            ".mp3", ".m4a", ".amr", ".aac", ".wav", ".3gp", ".3gpp", ".ogg", ".opus", ".awb"
    };

    /** a recording is written at the end of the call; allow this much after the call end */
    private static final long MATCH_SLACK_MILLIS = 5 * 60 * 1000L;

    private static volatile RecordingFileRepo instance;

    private final File root;

    private RecordingFileRepo(File root) {
        this.root = root;
    }

    public static RecordingFileRepo getInstance() {
        if (instance == null) {
            synchronized (RecordingFileRepo.class) {
                if (instance == null) {
                    instance = new RecordingFileRepo(Environment.getExternalStorageDirectory());
                }
            }
        }
        return instance;
    }

    /**
     * Recordings modified at or after beginTime (epoch ms; 0 = all), in no particular order.
     */
    public List<File> queryRecordingFile(long beginTime) {
        List<File> result = new ArrayList<>();
        List<LocalRecordPath> paths = new ArrayList<>();
        for (String dir : RECORD_DIRS) {
            File folder = new File(root, dir);
            List<File> recordings = listRecordings(folder);
            if (recordings.isEmpty()) {
                continue;
            }
            LocalRecordPath path = new LocalRecordPath();
            path.setPath(folder.getAbsolutePath());
            path.setWeight(recordings.size());
            paths.add(path);
            for (File file : recordings) {
                if (file.lastModified() >= beginTime) {
                    result.add(file);
                }
            }
        }
        CommonDataRepo.setLocalRecordPath(paths);
        return result;
    }

    /**
     * The recording of a call to the number that started at callTime and lasted duration seconds:
     * among the recordings finished between the call start and a few minutes after its end, the
     * one whose name carries the number, else the one closest to the call end. Null when none.
     */
    public File findRecording(String phoneNumber, long callTime, int duration) {
        long end = callTime + Math.max(0, duration) * 1000L;
        String digits = phoneNumber == null ? "" : phoneNumber.replaceAll("[^0-9]", "");
        File byName = null;
        File byTime = null;
        for (File file : queryRecordingFile(callTime)) {
            long modified = file.lastModified();
            if (modified > end + MATCH_SLACK_MILLIS) {
                continue;
            }
            if (StringUtils.isNotEmpty(digits)
                    && file.getName().replaceAll("[^0-9]", "").contains(digits)) {
                if (byName == null || Math.abs(modified - end) < Math.abs(byName.lastModified() - end)) {
                    byName = file;
                }
            } else if (byTime == null || Math.abs(modified - end) < Math.abs(byTime.lastModified() - end)) {
                byTime = file;
            }
        }
        return byName != null ? byName : byTime;
    }

    private static List<File> listRecordings(File folder) {
        List<File> list = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files == null) {
            return list;
        }
        for (File file : files) {
            if (file.isFile() && isAudio(file.getName())) {
                list.add(file);
            }
        }
        return list;
    }

    private static boolean isAudio(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String ext : AUDIO_EXTENSIONS) {
            if (lower.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }
}
