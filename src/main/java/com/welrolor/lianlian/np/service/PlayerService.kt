/*
 * A bound Android service that gives every client the same PlayerBinder. Through that binder,
 * callers reach the IPlayerController playback methods.
 */
package com.welrolor.lianlian.np.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.welrolor.lianlian.np.iface.IPlayerController
import kotlin.concurrent.thread

class PlayerService : Service() {

    /**
     * This is created once per service instance, so all clients bound at the same time share one
     * binder.
     */
    private val mBinder = PlayerBinder()

    override fun onBind(intent: Intent?): IBinder? {
        return mBinder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        thread {

        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * As an inner class, the binder keeps a reference to its enclosing service.
     */
    inner class PlayerBinder : Binder(), IPlayerController {
        override fun onPlay() {
            TODO("Not yet implemented")
        }

        override fun onPause() {
            TODO("Not yet implemented")
        }

        override fun onStop() {
            TODO("Not yet implemented")
        }

        override fun onResume() {
            TODO("Not yet implemented")
        }

        override fun onSeekTo(position: Int) {
            TODO("Not yet implemented")
        }

    }

}
