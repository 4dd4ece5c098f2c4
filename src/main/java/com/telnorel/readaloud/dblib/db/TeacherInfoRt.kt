/*
 * Holds a teacher's profile, stored through LitePal as a LitePalSupport subclass and passed
 * between screens as a Parcelable. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. teacherStatus turns the server's authStatus text into an integer
 * code.
 */
package com.telnorel.readaloud.dblib.db

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import org.litepal.crud.LitePalSupport

/**
 * des: 教师信息
 */
class TeacherInfoRt() : LitePalSupport(), Parcelable {

    var teacherName: String? = null
    var authStatus: String? = null
    var dayDate: String? = null
    var week: String? = null
    var classesNumber: Int = 0

    var isTeacher: Int = 0
    /**
     * True only when isTeacher is exactly 1; 0 and every other value give false.
     */
    val isTeachers: Boolean
    get() = isTeacher == 1

    /**
     * Maps "AUDIT_YES" to 1, "AUDIT_NO" to 0 and "NOT_CERTIFIED" to 3; null or any other string,
     * such as an empty one, gives 2.
     */
    fun teacherStatus(): Int {
        return when(authStatus) {
            ("AUDIT_YES") -> {
                1
            }
            ("AUDIT_NO") -> {
                0
            }
            ("NOT_CERTIFIED") -> {
                3
            }
            else -> 2
        }
    }
    /**
     * Reads authStatus, dayDate, week, teacherName, classesNumber, isTeacher, matching
     * writeToParcel; changing one order without the other shifts every value.
     */
    constructor(parcel: Parcel) : this() {
        authStatus = parcel.readString()
        dayDate = parcel.readString()
        week = parcel.readString()
        teacherName = parcel.readString()
        classesNumber = parcel.readInt()
        isTeacher = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authStatus)
        parcel.writeString(dayDate)
        parcel.writeString(week)
        parcel.writeString(teacherName)
        parcel.writeInt(classesNumber)
        parcel.writeInt(isTeacher)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android Parcelable machinery finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<TeacherInfoRt> {
        override fun createFromParcel(parcel: Parcel): TeacherInfoRt {
            return TeacherInfoRt(parcel)
        }

        override fun newArray(size: Int): Array<TeacherInfoRt?> {
            return arrayOfNulls(size)
        }
    }

}
