package com.welrolor.lianlian.np.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.util.Random

@Suppress("unused")
object EasyActivityResult {

    // 容器
    private val container: MutableMap<Activity, MutableMap<Int, (resultCode: Int, data: Intent?) -> Unit>> =
        mutableMapOf()

    // 两次调用 startActivity 的间隔小于 1000 毫秒时直接忽略本次调用
    private var lastTime: Long = 0

    private val codeGenerator = Random()

    @JvmStatic
    fun startActivity(
        context: Context,
        intent: Intent,
        callback: ((resultCode: Int, data: Intent?) -> Unit)?
    ) {
        startActivity(context, intent, callback, null)
    }

    /**
     * 启动一个 Activity 并接受其返回结果

     * @param context: 上下文，必须是 Activity 否则无法等待 Result
     * @param intent: 将要打开的 Activity
     * @param callback: 回调函数, 请不要在这个函数中做耗时操作, 否则可能阻塞 UI 线程造成页面卡死. 如需要可开启子线程
     * @param options: 动画信息
     */
    @JvmStatic
    fun startActivity(
        context: Context,
        intent: Intent,
        callback: ((resultCode: Int, data: Intent?) -> Unit)?,
        options: Bundle?
    ) {
        val currentTime = System.currentTimeMillis()
        val oldTime = lastTime
        lastTime = currentTime
        // lastTime is updated before the check, so the gap is measured from the last attempt.
        // Calls at 5000, 5800 and 6600 ms all fall under 1000 ms, so only the first one runs.
        if (currentTime - oldTime < 1000) {
            return
        }
        // Without an Activity or a callback there is nowhere to receive a result, so the activity
        // is started plainly and nothing is stored.
        if (context !is Activity || callback == null) {
            context.startActivity(intent)
            return
        }
        // The code lies in 0..65534. If it repeats a pending code for the same activity, it
        // replaces the earlier callback.
        val requestCode = codeGenerator.nextInt(65535)
        // 拉取 Activity
        if (options != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            context.startActivityForResult(intent, requestCode, options)
        } else {
            context.startActivityForResult(intent, requestCode)
        }
        // 存储回调
        if (!container.containsKey(context)) {
            container[context] = mutableMapOf(Pair(requestCode, callback))
        } else {
            container[context]?.put(requestCode, callback)
        }
    }

    @JvmStatic
    fun dispatch(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // An activity with no entry (e.g. one recreated while it waited) runs no callback, but the
        // entries of destroyed activities are still released.
        if (!container.containsKey(activity)) {
            releaseInvalidItems()
            return
        }
        // remove() ensures a callback runs at most once. Unknown request codes do nothing.
        container[activity]?.remove(requestCode)?.invoke(resultCode, data)

        // 释放无效数据
        releaseInvalidItems()
    }

    /**
     * 释放无效数据
     */
    private fun releaseInvalidItems() {
        // Entries whose activity is finishing or destroyed (isDestroyed needs API 17), or whose
        // callback map is empty, are dropped so the map stops holding them.
        val it = container.keys.iterator()
        while (it.hasNext()) {
            val activity = it.next()
            val isEmpty = container[activity]?.isEmpty() ?: false
            val isDead = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                activity.isFinishing || activity.isDestroyed
            } else {
                activity.isFinishing
            }
            if (isDead || isEmpty) {
                it.remove()
            }
        }
    }


}
