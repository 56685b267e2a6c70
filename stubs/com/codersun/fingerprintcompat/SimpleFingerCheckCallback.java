// Stand-in for FingerprintCompat (com.codersun.fingerprintcompat), written for this project.
package com.codersun.fingerprintcompat;

/**
 * Hears the outcome of a fingerprint check: a matching finger, an error (with its message; also
 * when the device cannot check), or the user's cancel.
 */
public abstract class SimpleFingerCheckCallback {
    public abstract void onSucceed();

    public abstract void onError(String error);

    public abstract void onCancel();
}
