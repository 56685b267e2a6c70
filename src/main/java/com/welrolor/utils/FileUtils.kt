package com.welrolor.utils

import android.content.Context
import com.blankj.utilcode.util.EncryptUtils
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/*
 * The app's working folders and file helpers (Java callers: FileUtilsKt.xxx).
 * Folders live under the app's external files folder (internal files folder when shared storage
 * is unavailable) and are created on first use.
 */

private fun appDir(context: Context, name: String): String {
    val base = context.getExternalFilesDir(null) ?: context.filesDir
    val dir = File(base, name)
    if (!dir.exists()) dir.mkdirs()
    return dir.absolutePath
}

/** Pictures: ID card and face images, shared QR code, OCR output. */
fun getImagePath(context: Context): String = appDir(context, "image")

/** Cached JSON data such as area.json. */
fun getJsonPath(context: Context): String = appDir(context, "json")

/** Call recordings copied in from the phone. */
fun getAudioPath(context: Context): String = appDir(context, "audio")

/** App log files. */
fun getLogPath(context: Context): String = appDir(context, "log")

/** Scratch folder where log bundles are put together before upload. */
fun getLogTempPath(context: Context): String = appDir(context, "log_temp")

/** Other files (exported spreadsheets). */
fun getFilePath(context: Context): String = appDir(context, "file")

/**
 * Size for display with two decimals and the unit: 512 -> "512B", 1536 -> "1.50KB",
 * 5242880 -> "5.00MB". Negative sizes show as "0B".
 */
fun formatFileSize(size: Long): String {
    if (size <= 0) return "0B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    var value = BigDecimal.valueOf(size)
    val step = BigDecimal.valueOf(1024)
    var unit = 0
    while (value >= step && unit < units.size - 1) {
        value = value.divide(step, 10, RoundingMode.HALF_UP)
        unit++
    }
    return if (unit == 0) "${size}B" else value.setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit]
}

/** MD5 of the file's bytes as upper-case hex; "" when it cannot be read. */
fun getFileMD5ToString(file: File?): String {
    if (file == null || !file.isFile) return ""
    return EncryptUtils.encryptMD5File2String(file) ?: ""
}
