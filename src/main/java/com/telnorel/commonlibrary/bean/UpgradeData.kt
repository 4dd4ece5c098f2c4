/*
 * Holds the result of an update check as a Parcelable so it can be passed between Android
 * components. The parcel constructor and writeToParcel must handle the five fields in the same
 * order, because a Parcel is read back by position rather than by name.
 */
package com.telnorel.commonlibrary.bean

import android.os.Parcel
import android.os.Parcelable

class UpgradeData() : Parcelable {

    var isUpdate: Int = 0
    var url: String? = null
    var versionCode: Int = 0
    var versions: String? = null
    var updateTips: String? = null

    constructor(parcel: Parcel) : this() {
        isUpdate = parcel.readInt()
        url = parcel.readString()
        versionCode = parcel.readInt()
        versions = parcel.readString()
        updateTips = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isUpdate)
        parcel.writeString(url)
        parcel.writeInt(versionCode)
        parcel.writeString(versions)
        parcel.writeString(updateTips)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android Parcelable mechanism looks up a static field named CREATOR to rebuild instances,
     * so this companion must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<UpgradeData> {
        override fun createFromParcel(parcel: Parcel): UpgradeData {
            return UpgradeData(parcel)
        }

        override fun newArray(size: Int): Array<UpgradeData?> {
            return arrayOfNulls(size)
        }
    }


}
