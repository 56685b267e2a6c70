/*
 * Holds download status, byte progress and the APK path as a Parcelable. The secondary constructor
 * reads int, long, long, then string, exactly the order writeToParcel writes them, so changing one
 * side alone would misread every field after the change.
 */
package com.welrolor.lianlian.np.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 下载bean
 */
data class DownloadBean(
    var status: Int = 0,
    var currentSize: Long = 0,
    var totalSize: Long = 0,
    var apkPath:String? = null
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeLong(currentSize)
        parcel.writeLong(totalSize)
        parcel.writeString(apkPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DownloadBean> {
        override fun createFromParcel(parcel: Parcel): DownloadBean {
            return DownloadBean(parcel)
        }

        override fun newArray(size: Int): Array<DownloadBean?> {
            return arrayOfNulls(size)
        }
    }
}
