/*
 * Holds relative endpoint paths, with no host, for the student component's server calls. They are
 * grouped as constants in a companion object, so callers use them as Api.MY_LIST, Api.JOIN_CLASS
 * and so on without creating an Api instance.
 */
package com.privifen.component_student

class Api {

    /**
     * const val members are compile-time constants inlined at each use site, so a changed path
     * only takes effect in callers after they are recompiled.
     */
    companion object {

        /**
         * 班课列表接口
         */
        const val MY_LIST = "classes/classes/mylist.json"

        /**
         * 身份选择接口
         */
        const val IDENTITY_CHOOSE = "classes/classes/identitychoose.json"

        /**
         * 学生加入班课接口
         */
        const val JOIN_CLASS = "student/student/joinclass.json"

        /**
         * 获取教师布置作业列表接口
         */
        const val TEACHER_HW_LIST = "homework/homework/list.json"

        /**
         * 班课详情接口
         */
        const val CLASS_INFO = "classes/classes/info.json"

        /**
         * 老师创建班课接口
         */
        const val CREATE_CLASS = "classes/classes/createclasses.json"
        /**
         * 学生退出班课接口
         */
        const val OUT_CLASS = "student/student/studentOutClasses.json"

        /**
         * 老师布置作业详情接口
         */
        const val TEACHER_HW_INFO = "homework/homework/info.json"

        /**
         * 上传文件接口
         */
        const val UPLOAD_FILE = "file/privateUpload.json"

        /**
         * 学生交作业接口
         */
        const val SUBMIT_HOMEWORK = "opus/opus/submithomework.json"

        /**
         * 作品详情接口
         */
        const val OPUS_INFO = "opus/opus/info.json"

        /**
         * 作品评测结果查询
         */
        const val OPUS_NEW_GETISE_RESULT = "opus/opus/newgetiseresult.json"

        /**
         * 获取H5分享地址
         */
        const val GET_H5_SHARE_URL = "share/share/address.json"
    }
}
