/*
 * Collects shared constant keys and codes in one companion. The groups are plain key strings,
 * names of shared-preferences entries (the sp_ prefixed group) and integer codes for photo, video
 * and crop calls.
 */
package com.telnorel.commonlibrary.config

class Config {

    companion object{

        const val CODE = 102
        const val FLAG = "flag"
        const val IS_TEACHER = "is_teacher"
        const val TYPE = "type"
        const val STUDENT_NAME = "student_name"
        const val STUDENT_ID = "student_id"
        const val TEACHER_NAME = "teacher_name"
        const val TEACHER_STATUS = "teacher_status"

        const val DATA = "data"
        const val DATA1 = "data1"
        const val DATA2 = "data2"
        const val EVA_DATA = "eva_data"
        const val FINISHED_NUM = "finished_num"
        const val TODO_NUM = "todo_num"
        const val LIST = "list"

        /**
         * Unlike the lowercase keys above, these two key strings are the same text as their
         * constant names.
         */
        const val NEW_VERSION_HINT = "NEW_VERSION_HINT"
        const val NEGLECT_TIME = "NEGLECT_TIME"

        /*sp 中的常量*/
        const val SP_ROLE ="sp_role"
        const val SP_OPEN_ID =  "sp_open_id"
        const val SP_CURRENT_STUDENT_ID= "sp_current_student_id"
        const val SP_SHOWED_SLIDE= "sp_showed_slide"

        /*拍照、建立视频调用*/
        const val take_photo_intent = 10003                                                //1.拍照相关
        /**
         * Consecutive values from take_photo_intent upward keep the four codes distinct from one
         * another.
         */
        const val photography_intent = 10004
        const val capture_video_intent = 10005
        const val cut_photo_intent = 10006
    }
}
