package com.welrolor.lianlian.np.ifaceimpl;

import com.elvishew.xlog.XLog;
import com.welrolor.context.bean.SysRecording;
import com.welrolor.context.cache.AppCacheContext;
import com.welrolor.localcall.bean.SysCallLog;
import com.welrolor.localcall.manager.UploadManager;
import com.welrolor.localcall.repository.CallLogRepo;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.context.listener.OnPhoneStateChangedListener;
import com.welrolor.lianlian.np.manager.ServiceIntentManager;

import java.util.ArrayList;
import java.util.List;

public class OnPhoneStateChangedListenerImpl2 implements OnPhoneStateChangedListener {

    @Override
    public void onInComingListener() {

    }

    @Override
    public void onDialingListener() {

    }

    @Override
    public void onConnectedListener() {

    }

    /**
     * Only disconnection does any work here: after a call ends, the call and push services are
     * started again, each only while the app is in the foreground; a SIM call the app placed goes
     * to the upload queue (its call-log entry, the newest; the queue attaches the recorder's file).
     */
    @Override
    public void onDisConnectedListener() {
        long callId = AppCacheContext.getSIMCallOutCallId();
        List<SysCallLog> logs = callId == 0 ? new ArrayList<>() : CallLogRepo.querySysCallLog(0);
        if (!logs.isEmpty()) {
            AppCacheContext.setSIMCallOutCallId(0);
            SysCallLog log = logs.get(0);
            SysRecording recording = new SysRecording();
            recording.setPhoneNumber(log.getPhoneNumber());
            recording.setPhoneName(log.getName());
            recording.setCallTime(log.getBeginTime());
            recording.setDuration(log.getDuration());
            recording.setCallType(log.getCallType());
            recording.setCallResult(log.getCallResult());
            recording.setCallId(callId);
            recording.setCaller(CommonDataRepo.getLineAutoNumber());
            UploadManager.getInstance().addRecording2Task(recording);
        }
        XLog.d("OnPhoneStateChangedListenerImpl2--------------->startPushCoreService()");
        ServiceIntentManager.startWHCoreService();
        ServiceIntentManager.startPushCoreService();
    }

}
