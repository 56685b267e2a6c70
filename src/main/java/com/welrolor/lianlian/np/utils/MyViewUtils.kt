/*
 * Wires click handling for several views through RxBinding, so that one shared listener fires at
 * most once per second for each view.
 */
package com.welrolor.lianlian.np.utils

import android.view.View
import com.welrolor.lianlian.np.iface.OnPreventMultiClickListener
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit
import rx.Observer

object MyViewUtils {
    @JvmStatic
    fun preventMultiClick(listener: OnPreventMultiClickListener?, vararg targets: View?) {
        if (targets.isNotEmpty()) {
            for (target in targets) {
                // Each target gets its own throttled stream. For example, clicks at 0, 400 and
                // 1200 ms reach the listener at 0 and 1200.
                RxView.clicks(target!!)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(object : Observer<Void> {
                        override fun onCompleted() {}
                        override fun onError(e: Throwable) {}
                        override fun onNext(aVoid: Void?) {
                            // Passing the clicked view lets one listener tell the targets apart.
                            listener?.onClick(target)
                        }
                    })
            }
        }
    }
}
