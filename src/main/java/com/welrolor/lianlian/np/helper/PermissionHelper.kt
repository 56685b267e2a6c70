package com.welrolor.lianlian.np.helper

import android.content.Context
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SnackbarUtils
import com.blankj.utilcode.util.StringUtils

object PermissionHelper {

    /**
     * onGranted runs only when every permission is granted. The rationale dialog appears when the
     * system asks for one.
     */
    fun request(context: Context,callback: PermissionUtils.SimpleCallback, vararg permissions: String){
        PermissionUtils
            .permission(*permissions)
            .rationale { activity, shouldRequest ->
                showRationaleDialog(
                    activity,
                    shouldRequest
                )
            }
            .callback(object : PermissionUtils.SingleCallback{
                override fun callback(
                    isAllGranted: Boolean,
                    granted: MutableList<String>,
                    deniedForever: MutableList<String>,
                    denied: MutableList<String>
                ) {
                    when{
                        isAllGranted -> callback.onGranted()
                        // When any permission is denied forever, neither callback runs and no
                        // snackbar is shown.
                        deniedForever.isNotEmpty() -> return
                        else -> {
                            // The snackbar needs an activity behind the context. onDenied runs
                            // either way.
                            ActivityUtils.getActivityByContext(context)?.let {
                                SnackbarUtils.with(it.findViewById(android.R.id.content))
                                    .setMessage("Permission denied: " + permissions2String(denied)).showError(true)
                            }
                            callback.onDenied()
                        }
                    }
                }

                // Short permission names without the package prefix, e.g. "[CAMERA, RECORD_AUDIO]"
                fun permissions2String(permissions: List<String>): String {
                    if (permissions.isEmpty()) {
                        return "[]"
                    }
                    val builder = StringBuilder()
                    for (s in permissions) {
                        // Keeps the text after the last '.', so "android.permission.CAMERA"
                        // becomes "CAMERA". A name without a dot stays whole, because lastIndexOf
                        // returns -1.
                        builder.append(", " + s.substring(s.lastIndexOf('.') + 1))
                    }
                    // substring(2) drops the leading ", ".
                    return "[" + builder.substring(2) + "]"
                }
            })
            .request()
    }

    /**
     * OK calls again(true) to retry the request. Cancel calls again(false).
     */
    fun showRationaleDialog(context: Context, shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest) {
        CommonDialogContent().init(context, StringUtils.getString(android.R.string.dialog_alert_title), StringUtils.getString(android.R.string.no), Pair(StringUtils.getString(android.R.string.ok),
                    View.OnClickListener { shouldRequest.again(true) }), Pair(StringUtils.getString(android.R.string.cancel),
                    View.OnClickListener { shouldRequest.again(false) })).show()
    }
}
