package com.welrolor.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.welrolor.context.AppContext;
import com.welrolor.lianlian.np.constant.ServerUrlConfig;
import com.welrolor.utils.StringUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Client of the object storage (Aliyun OSS) where recordings, photos and log packages are put.
 * <p>
 * The storage address is a setting, never a host written in the code: the system property
 * {@value #PROPERTY_ENDPOINT}, else the app's server address (ServerUrlConfig). The access key
 * pair comes from the properties {@value #PROPERTY_KEY_ID} / {@value #PROPERTY_KEY_SECRET}. With no
 * address set, {@link #initAliOSS()} leaves the client unset: every upload then fails and
 * {@link #checkFileExist} answers false.
 */
public class AliYunManager {

    private static final String TAG = "AliYunManager";

    public static final String PROPERTY_ENDPOINT = "welrolor.oss.endpoint";
    public static final String PROPERTY_KEY_ID = "welrolor.oss.accessKeyId";
    public static final String PROPERTY_KEY_SECRET = "welrolor.oss.accessKeySecret";
    /** bucket of the app's files (recordings, call-task sheets, photos, logs) */
    public static final String DEFAULT_BUCKET = "ipufiles";

    private static final long CHECK_TIMEOUT_SECONDS = 15;

    private static volatile AliYunManager instance;

    private final ExecutorService checker = Executors.newSingleThreadExecutor();
    private volatile OSS oss;
    private String endpoint;

    private AliYunManager() {
    }

    public static AliYunManager getInstance() {
        if (instance == null) {
            synchronized (AliYunManager.class) {
                if (instance == null) {
                    instance = new AliYunManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the client from the current settings; again only when the address changed. Returns
     * this for chaining.
     */
    public synchronized AliYunManager initAliOSS() {
        String address = configuredEndpoint();
        if (StringUtils.isEmpty(address)) {
            Log.w(TAG, "initAliOSS: no storage address set");
            oss = null;
            endpoint = null;
            return this;
        }
        if (oss != null && address.equals(endpoint)) {
            return this;
        }
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(
                System.getProperty(PROPERTY_KEY_ID, "YOUR_ACCESS_KEY_ID"),
                System.getProperty(PROPERTY_KEY_SECRET, "YOUR_ACCESS_KEY_SECRET"));
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(15 * 1000);
        configuration.setSocketTimeout(60 * 1000);
        configuration.setMaxErrorRetry(2);
        oss = new OSSClient(AppContext.getAppContext(), address, credentialProvider, configuration);
        endpoint = address;
        return this;
    }

    /**
     * The client, or null when no storage address is set (initAliOSS is tried first).
     */
    OSS getOSS() {
        if (oss == null) {
            initAliOSS();
        }
        return oss;
    }

    /**
     * Whether the object is stored in the app's bucket. Asks the storage (waits at most
     * {@value #CHECK_TIMEOUT_SECONDS} s); false when it cannot be asked or does not answer.
     */
    public boolean checkFileExist(String object) {
        OSS client = getOSS();
        if (client == null || StringUtils.isEmpty(object)) {
            return false;
        }
        try {
            Future<Boolean> answer = checker.submit(() -> client.doesObjectExist(DEFAULT_BUCKET, object));
            return Boolean.TRUE.equals(answer.get(CHECK_TIMEOUT_SECONDS, TimeUnit.SECONDS));
        } catch (Exception e) {
            Log.w(TAG, "checkFileExist " + object + ": " + e);
            return false;
        }
    }

    private static String configuredEndpoint() {
        String address = System.getProperty(PROPERTY_ENDPOINT);
        if (StringUtils.isEmpty(address)) {
            address = ServerUrlConfig.getServerUrl();
        }
        return address == null ? "" : address.trim();
    }
}
