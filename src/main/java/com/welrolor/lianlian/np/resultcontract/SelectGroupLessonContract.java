/*
 * Wraps a caller-built Intent for the Activity Result API and reads back a single Lesson. The
 * launch Intent passes through unchanged, and the result comes from the serializable "data" extra.
 */
package com.welrolor.lianlian.np.resultcontract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolor.lianlian.np.bean.Lesson;

public class SelectGroupLessonContract extends ActivityResultContract<Intent, Lesson> {

    private static final String TAG = "SelectGroupLessonContract";

    @Nullable
    @Override
    public Lesson parseResult(int resultCode, @Nullable Intent intent) {
        // A cancelled result or a missing intent yields null, so callers must null-check the
        // returned Lesson.
        if (intent != null && resultCode == Activity.RESULT_OK) {
            return (Lesson) intent.getSerializableExtra("data");
        }
        return null;
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Intent intent) {
        return intent;
    }
}
