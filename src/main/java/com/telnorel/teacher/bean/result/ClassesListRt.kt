/*
 * Holds one class from a class list and is Parcelable so it can be passed between Android
 * components. writeToParcel writes eight fields, the Parcel constructor reads them back in the
 * same order, and CREATOR builds new instances from a Parcel. It also builds display labels from
 * grade, class name and student count.
 */
package com.telnorel.teacher.bean.result

import android.os.Parcel
import android.os.Parcelable

/**
 *  班级列表
 */
class ClassesListRt() : Parcelable {
        var classes: String? = null
        var classesCode: String? = null
        var grade: String? = null
        var schoolName: String? = null
        var classesId: Int = 0
        var readCount: Int = 0
        var reciteCount: Int = 0
        var studentCount: Int = 0

        /**
         * Reads four strings, then four ints, in exactly the order writeToParcel writes them;
         * adding or moving a field means changing both alike, or values land in the wrong fields.
         */
        constructor(parcel: Parcel) : this() {
                classes = parcel.readString()
                classesCode = parcel.readString()
                grade = parcel.readString()
                schoolName = parcel.readString()
                classesId = parcel.readInt()
                readCount = parcel.readInt()
                reciteCount = parcel.readInt()
                studentCount = parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(classes)
                parcel.writeString(classesCode)
                parcel.writeString(grade)
                parcel.writeString(schoolName)
                parcel.writeInt(classesId)
                parcel.writeInt(readCount)
                parcel.writeInt(reciteCount)
                parcel.writeInt(studentCount)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<ClassesListRt> {
                override fun createFromParcel(parcel: Parcel): ClassesListRt {
                        return ClassesListRt(parcel)
                }

                override fun newArray(size: Int): Array<ClassesListRt?> {
                        return arrayOfNulls(size)
                }
        }

        fun getClassGrade(): String {
        return "$grade$classes"
    }

        fun getTitle(): String {
                // For example, grade "三年级", classes "2班" and 40 students give "三年级2班(40)".
                return "$grade$classes(${studentCount})"
        }
}
