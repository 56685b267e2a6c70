// Stand-in for FingerprintCompat (com.codersun.fingerprintcompat), written for this project.
package com.codersun.fingerprintcompat;

import android.app.Application;

/**
 * Sets up a fingerprint check; {@link #create()} makes it.
 */
public class FingerManagerBuilder {
    Application application;
    String title;
    String des;
    String negativeText;
    SimpleFingerCheckCallback checkCallback;
    AonFingerChangeCallback changeCallback;

    FingerManagerBuilder() {
    }

    public FingerManagerBuilder setApplication(Application application) {
        this.application = application;
        return this;
    }

    /** Title of the prompt. */
    public FingerManagerBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /** Text of the prompt. */
    public FingerManagerBuilder setDes(String des) {
        this.des = des;
        return this;
    }

    /** Text of the prompt's cancel button. */
    public FingerManagerBuilder setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public FingerManagerBuilder setFingerCheckCallback(SimpleFingerCheckCallback callback) {
        this.checkCallback = callback;
        return this;
    }

    public FingerManagerBuilder setFingerChangeCallback(AonFingerChangeCallback callback) {
        this.changeCallback = callback;
        return this;
    }

    public FingerManager create() {
        return new FingerManager(this);
    }
}
