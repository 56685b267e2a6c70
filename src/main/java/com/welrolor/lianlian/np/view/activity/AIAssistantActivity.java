package com.welrolor.lianlian.np.view.activity;

import android.app.Activity;

/**
 * Declares no members, so it behaves exactly as a plain Activity.
 */
public class AIAssistantActivity extends Activity {
}
