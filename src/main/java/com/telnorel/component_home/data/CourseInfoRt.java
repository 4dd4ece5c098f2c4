/*
 * Describes one course's content in three parts, a learning part, a knowledge part and a listening
 * part, each with its own free flag, plus the course name, id, background image and assessment
 * flag.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;
import java.util.List;

public class CourseInfoRt implements Serializable {

    public String courseName;
    public int courseId;
    public String bgimgUrl;
    public CourseLearnBean courseLearn;
    public CourseKnowBean courseKnow;
    public CourseListenBean courseListen;
    public int assessFlag;

    public static class CourseListenBean implements Serializable {
        public String voiceUrl;
        public String courseName;
        public String contents;
        public int freeFlag;


    }

    public static class CourseLearnBean implements Serializable {
        public String voiceUrl;
        public String contents;
        public int freeFlag;
    }

    /**
     * The knowledge part holds three lists: CourseWordComeOnBean entries, CourseWordBean entries,
     * and terms that carry only text and audio.
     */
    public static class CourseKnowBean implements Serializable {
        public int freeFlag;
        public List<CourseWordComeOnBean> courseWordComeOn;
        public List<CourseWordBean> courseWord;
        public List<CourseTermsBean> courseTerms;

        /**
         * Has the same fields as CourseWordBean, except that numberStrokes is a boxed Integer that
         * may be null rather than an int that defaults to 0.
         */
        public static class CourseWordComeOnBean implements Serializable {
            public String contents;
            public String gifUrl;
            public String voiceUrl;
            public String wordFormation2;
            public String wordFormation1;
            public String phoneticOrdering;
            public String makeSentences;
            public Integer numberStrokes;
            public String side;
            public String structure;

        }

        /**
         * ShiGridBean groups lists of this type into grid rows.
         */
        public static class CourseWordBean implements Serializable {
            public String contents;
            public String gifUrl;
            public String voiceUrl;
            public String wordFormation2;
            public String wordFormation1;
            public String phoneticOrdering;
            public String makeSentences;
            public int numberStrokes;
            public String side;
            public String structure;

        }

        /**
         * A term carries only its text and its audio address.
         */
        public static class CourseTermsBean implements Serializable {
            public String contents;
            public String voiceUrl;

        }
    }
}
