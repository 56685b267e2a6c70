/*
 * Parcels two nullable durations by writing a flag before each one: 1 followed by the int when it
 * is set, or a lone 0 when it is null. createFromParcel reads the flag first and reads the value
 * only when the flag is nonzero, so a null duration takes one int and a set one takes two. Both
 * sides must handle the fields in the same order.
 */
package com.welrolor.lianlian.np.bean

import android.os.Parcel
import android.os.Parcelable

data class MediaBean(
    var duration : Int? = 0,
    var currentDuration: Int? = 0
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        duration?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)
        currentDuration?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaBean> {
        override fun createFromParcel(parcel: Parcel): MediaBean {
            return MediaBean(
                if (parcel.readInt()!=0) parcel.readInt() else null,
                if (parcel.readInt()!=0) parcel.readInt() else null
                )
        }

        override fun newArray(size: Int): Array<MediaBean?> {
            return arrayOfNulls(size)
        }
    }
}
