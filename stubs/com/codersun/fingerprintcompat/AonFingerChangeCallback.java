// Stand-in for FingerprintCompat (com.codersun.fingerprintcompat), written for this project.
package com.codersun.fingerprintcompat;

/**
 * Called instead of a check when the fingerprints enrolled on the device changed since they were
 * last accepted (FingerManager.updateFingerData accepts the current ones).
 */
public abstract class AonFingerChangeCallback {
    protected abstract void onFingerDataChange();
}
