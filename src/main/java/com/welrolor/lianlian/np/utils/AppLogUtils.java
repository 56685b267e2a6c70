/*
 * Gathers a fault report and uploads it as a zip through AliYunUploadManager. The device, app and
 * account summary is written to a text file on the calling thread. The query of local
 * call-recording records, the zipping and the upload then run as one task on the shared thread
 * pool, so the method returns before the upload starts. The day part of faultTime picks the log
 * file and names the temporary files, and progress and results reach the caller only through the
 * supplied listener.
 */
package com.welrolor.lianlian.np.utils;

import android.util.Log;

import com.welrolor.context.AppContext;
import com.welrolor.context.bean.SysRecording;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.context.db.AppDBManager;
import com.welrolor.context.manager.ThreadPoolManager;
import com.welrolor.lianlian.np.bean.Login;
import com.welrolor.lianlian.np.bean.UserInfo;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.localcall.constant.UploadStatus;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.oss.AliYunUploadManager;
import com.welrolor.utils.AppUtils;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.DeviceUtils;
import com.welrolor.utils.FileIOUtils;
import com.welrolor.utils.FileUtilsKt;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.io.File;
import java.util.List;

public class AppLogUtils {

    /**
     * 上传日志信息
     */
    public static void uploadLogInfo(String desc, String faultTime, AliYunUploadManager.OnUploadProgressListener listener) {
        String logDirPath = FileUtilsKt.getLogPath(AppContext.getAppContext());
        String logTempDirPath = FileUtilsKt.getLogTempPath(AppContext.getAppContext());
        // When faultTime is null or empty, nothing is written or uploaded and the listener is
        // never called.
        if (StringUtils.isNotEmpty(faultTime)) {
            // Only the first space-separated token is used, so a faultTime of "A B" selects A.txt
            // in the log directory and A_desc.info and A_db.info in the temp directory.
            String[] content = faultTime.split(" ");
            //当前日志信息
            File logFile = new File(logDirPath + File.separator + content[0] + ".txt");
            UserInfo userInfo = AccountRepo.getUserInfo();
            File accountFile = new File(logTempDirPath + File.separator + content[0] + "_desc.info");
            File dbFile = new File(logTempDirPath + File.separator + content[0] + "_db.info");
            //系统录音目录
            List<String> recordingPathList = CommonDataRepo.getLocalRecordPath();
            String systemLanguage = DeviceUtils.getSystemLanguage();                 //系统语言
            String systemVersion = DeviceUtils.getSystemVersion();                 //系统版本
            String systemModel = DeviceUtils.getSystemModel();                   //手机型号
            String systemDevice = DeviceUtils.getSystemDevice();                  //设备名称
            String deviceBrand = DeviceUtils.getDeviceBrand();                   //手机厂商
            String deviceManufacturer = DeviceUtils.getDeviceManufacturer();            //手机厂商名称
            String appName = AppUtils.getAppName();                     //应用名称
            String appPackageName = AppUtils.getAppPackageName();                //应用包名
            String appVersionName = AppUtils.getAppVersionName();                 //版本名称
            Login login = AccountRepo.getLoginInfo();
            String appType;
            // A login with app type "2" is reported as Advanced; any other value, or no saved
            // login at all, counts as Lite.
            if (login != null && StringUtils.equals("2",login.getAppType())) {
                appType = "Advanced";
            } else {
                appType = "Lite";
            }
            String accountInfo = "系统语言：" + systemLanguage + "\n" +
                    "系统版本：" + systemVersion + "\n" +
                    "手机型号：" + systemModel + "\n" +
                    "设备名称：" + systemDevice + "\n" +
                    "手机厂商：" + deviceBrand + "\n" +
                    "手机厂商名称：" + deviceManufacturer + "\n" +
                    "版本名称：" + appVersionName + "\n" +
                    "应用包名：" + appPackageName + "\n" +
                    "应用版本号：" + appName + "\n" +
                    "版本类型：" + appType + "\n" +
                    "登陆用户信息：" + GsonUtils.toJson(userInfo) + "\n" +
                    "当前版本号：" + AppUtils.getAppVersionName() + "\n" +
                    "故障发生时间：" + faultTime + "\n" +
                    "问题描述：" + desc + "\n" +
                    "系统录音保存路径：" + GsonUtils.toJson(recordingPathList) + "\n";
            // This is written synchronously before the background task, so the summary file
            // already exists when the task zips it.
            FileIOUtils.writeFileFromString(accountFile, accountInfo);


            ThreadPoolManager.newInstance().addExecuteTask(() -> {
                //查询本地系统录音记录，写入文件(如果有)
                List<SysRecording> list = AppDBManager.getSysRecordingDao().queryAll(ArrayUtils.createList(UploadStatus.WAIT_UPLOAD.getStatus(),
                        UploadStatus.UPLOAD_SUCCEED.getStatus(),
                        UploadStatus.UPLOADING.getStatus(),
                        UploadStatus.UPLOAD_FAILED.getStatus()));
                Log.d("TAG", "uploadLogInfo: ----------->" + GsonUtils.toJson(list));
                if (ArrayUtils.isNotEmpty(list)) {
                    for (SysRecording sysRecording : list) {
                        // Zero timestamps are left unformatted, so unset times do not show up as
                        // readable dates in the dump; non-zero ones get a string copy alongside
                        // the raw millis.
                        if (sysRecording.getCallTime() != 0) {
                            sysRecording.setCallTimeStr(DateTimeUtils.millis2String(sysRecording.getCallTime()));
                        }
                        if (sysRecording.getLastRetryTime() != 0) {
                            sysRecording.setLastRetryTimeStr(DateTimeUtils.millis2String(sysRecording.getLastRetryTime()));
                        }
                        if (sysRecording.getFileGenerateTime() != 0) {
                            sysRecording.setFileGenerateTimeStr(DateTimeUtils.millis2String(sysRecording.getFileGenerateTime()));
                        }
                    }
                    // The database dump is only written when there are records; otherwise the
                    // _db.info path is still handed to the zip step.
                    FileIOUtils.writeFileFromString(dbFile, GsonUtils.toJson(list));
                }
                // The archive name joins the full faultTime with the user's company name and user
                // name, and the same name ends the remote key.
                String fileName = faultTime + "-" + userInfo.getCpyName() + "-" + userInfo.getUserName() + ".zip";
                File zipFile = new File(logTempDirPath + File.separator + fileName);
                //压缩zip包
                ZipUtils.zipFolder(zipFile, logFile, accountFile, dbFile);
                Log.d("TAG", "uploadLogInfo: -----------2");
                //上传zip包
                AliYunUploadManager.uploadFile("app_log/" + DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat()) + "/" + fileName,
                        zipFile.getAbsolutePath(), listener);
            });
        }
    }
}
