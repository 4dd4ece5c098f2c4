/*
 * Collects the relative request paths used by the teacher module as compile-time string constants,
 * grouped by feature: user info, classes, homework, books, winter camp, student membership and
 * sharing. Callers join these to a base address elsewhere. Most paths have no leading slash, while
 * TEACHER_HW_EVALUATE, TEACHER_OPUS and CLASSES_DYNAMTIC start with one.
 */
package com.telnorel.teacher

/**
 * des:接口地址
 */
class Api {
    /**
     * Companion constants let callers write Api.GET_USERINFO without creating an Api object.
     */
    companion object {
        //获取用户个人信息
        const val GET_USERINFO: String = "webuser/getuserinfo.json"

        //教师当前的班级信息
        const val CLASS_INFO: String = "classes/classes/info.json"

        //创建班级
        const val CREATE_CLASS: String = "classes/classes/createclasses.json"

        //提交身份
        const val IDENTITY_CHOOSE: String = "classes/classes/identitychoose.json"

        //查询班级列表
        const val MY_LIST: String = "classes/classes/mylist.json"

        //教师最近使用的书籍
        const val TEACHER_USE_BOOK: String = "teacher/teacher/getTeacherLatelyUseBook.json"

        //默认书籍
        const val TEACHER_DEFAULT_BOOS: String = "teacher/teacher/getDefaultBook.json"

        //加入班级
        const val TEACHER_JOIN_CLASS: String = "teacher/teacher/jointheclasses.json"

        //查询班级信息
        const val TEACHER_CLASS_INFO: String = "teacher/teacher/getClassesInfo.json"

        //再次布置作业
        const val TEACHER_REDO_HW: String = "teacher/teacher/redoHomework.json"

        //作业发布和详情
        const val TEACHER_HW_SAVE: String = "homework/homework/save.json"
        /**
         * Homework list, detail and deletion share the homework/homework prefix with the save path
         * above.
         */
        const val TEACHER_HW_LIST: String = "homework/homework/list.json"
        const val TEACHER_HW_INFO: String = "homework/homework/info.json"
        const val TEACHER_HW_DEL: String = "homework/homework/del.json"
        /**
         * Unlike its neighbours, this path begins with a slash.
         */
        const val TEACHER_HW_EVALUATE: String = "/homework/homework/evaluatehomework.json"
        /**
         * Homework comments are served under the teacher/teacher prefix, not the homework one.
         */
        const val TEACHER_HW_COMMENT: String = "teacher/teacher/getHomeworkComments.json"

        //作业提醒学生提交
        const val TEACHER_REMINDSUBMIT: String = "homework/homework/remindsubmit.json"

        //作业完成情况
        const val TEACHER_DOLIST: String = "homework/homework/donelist.json"
        /**
         * Pairs with TEACHER_DOLIST: one path for students who have finished the homework and one
         * for those who have not.
         */
        const val TEACHER_UNDOLIST: String = "homework/homework/undolist.json"

        //作业完课率
        const val TEACHER_OPUS: String = "/winter/courserank.json"
        //作业进度
        const val OPUS_NEW_GETISE_RESULT = "opus/opus/newgetiseresult.json"

        //转让班级
        const val TEACHER_TRANSFER_CLASS: String = "teacher/teacher/transferClasses.json"

        //退出班级
        const val TEACHER_QUIT_CLASS: String = "teacher/teacher/teacherquitclasses.json"

        //获取列表的书籍
        const val TEACHER_BOOK_LABEL: String = "book/book/label.json"

        //获取当前年级列表的书籍
        const val TEACHER_BOOK_GRADE: String = "book/book/grade.json"

        //获取当前一级分类的书籍
        const val TEACHER_BOOK_CATEGORY: String = "book/book/category.json"

        //查询书籍详情
        const val TEACHER_BOOK_INFO: String = "book/book/info.json"

        //获取班级列表
        const val  OPUS_WINTER_CLASSES : String  = "classes/classes/winterclasseslist.json"

        //根据冬令营id和班级id获取冬令营详情
        const val OPUS_WINTER_ACTIVITY_DETAILS : String = "hurdle/hurdle/fswinterdetailteacher.json"

        //参加冬令营
        const val OPUS_WINTER_ACTIVITY : String  = "hurdle/hurdle/findWinterActivityId.json"

        //参加冬令营结束状态
        const val OPUS_WINTER_FINISH : String  = "hurdle/hurdle/findWinterFinish.json"


        //学生主动退出班级
        const val OUT_CLASS : String  = "student/student/studentOutClasses.json"

        //学生相关 加入班级
        const val JOIN_CLASS : String  = "student/student/joinclass.json"

        /**
         * Teacher counterpart to the student OUT_CLASS path above.
         */
        const val TEACHER_OUT : String  = "teacher/teacher/teacherout.json"

        //冬令营动态
        const val CLASSES_DYNAMTIC : String  = "/winter/Winterdynamic.json"

        //remove teacher

        const val  TEACHER_RM_CLASS : String  = "teacher/teacher/removeTeacherClasses.json"

        /**
         * Removes a student from a class, alongside TEACHER_RM_CLASS for removing a teacher.
         */
        const val TEACHER_RM_STUDENT: String = "teacher/teacher/removestudent.json"

        //获取学校列表
        const val TEACHER_SCHOOL_LIST: String  = "classes/classes/searchschool.json"

        /**
         * Fetches the address used for H5 sharing.
         */
        const val GET_H5_SHARE_URL : String  = "share/share/address.json"
    }
}
