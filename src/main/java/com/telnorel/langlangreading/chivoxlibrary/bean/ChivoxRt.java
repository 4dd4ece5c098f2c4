/*
 * Serializable data holders for the JSON result of a speech-scoring request. They hold the
 * top-level status and ids, the echoed request parameters, SDK and timing info, and a result
 * block. That block carries overall scores, fluency, audio quality info and per-segment details,
 * each listing per-character word scores. Gson fills fields by matching JSON keys to field names,
 * so renaming an unannotated field stops it from being read. Absent keys leave numbers at 0 and
 * objects or lists null.
 */
package com.telnorel.langlangreading.chivoxlibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested class also implements Serializable because Java serialization walks each object
 * field and throws NotSerializableException on any value that is not serializable.
 */
public class ChivoxRt implements Serializable {
    public CcodeBean ccode;
    public ResultBeanX result;
    public SdkBean sdk;
    public int eof;
    public ParamsBean params;
    public String recordId;
    public String applicationId;
    public String tokenId;
    public String dtLastResponse;
    public String audioUrl;
    public String uuid;
    public TimeBean time;

    public static class CcodeBean implements Serializable {
        public String code;
        public String time;
        public int len;
    }

    public static class ResultBeanX implements Serializable {
        public String res;
        public CharsBean chars;
        public int rank;
        public int tone;
        public int overall;
        public int accuracy;
        public int integrity;
        public FluencyBean fluency;
        /**
         * Declared as a double, so a fractional JSON value fits here, unlike the int score fields
         * around it.
         */
        public double timerate;
        public InfoBean info;
        public List<DetailsBeanX> details;
        public int phn;
        public int delaytime;
        public int pron;
        public int pretime;
        public int systime;
        public int wavetime;
        public int forceout;
        public int textmode;

        public static class CharsBean implements Serializable {
            public String chn_input;
        }

        public static class FluencyBean implements Serializable {
            public int speed;
            public int pause;
            public int overall;
        }

        public static class InfoBean implements Serializable {
            public int tipId;
            public int clip;
            public int volume;
            /**
             * Also a double, unlike the int audio info fields beside it.
             */
            public double snr;
            public int trunc;
        }

        public static class DetailsBeanX implements Serializable {
            public String chn_text;
            public String py_text;
            public int tone;
            public int dur;
            public int start;
            public int end;
            public int overall;
            public int beginindex;
            public int endindex;
            public int pron;
            public int phn;
            public int is_leak;
            public List<WordsBean> words;

            public static class WordsBean implements Serializable {
                /**
                 * The JSON key "char" is a Java keyword, so the field is named charX and the
                 * annotation maps the key to it.
                 */
                @SerializedName("char")
                public String charX;
                public String chn_char;
                public int dur;
                public int start;
                public int end;
                public int score;
                public int beginindex;
                public int endindex;
                public int tone;
                public int pron;
                public int phn;
                public int overall;
                public int is_err;
                /**
                 * A list rather than a single int, so the JSON value must be an array of numbers.
                 */
                public List<Integer> confidence;
                public int group;
                public int tonescore;
            }
        }
    }

    public static class SdkBean implements Serializable {
        public String source;
        public String protocol;
        public String version;
    }

    public static class ParamsBean implements Serializable {
        public RequestBean request;
        public AudioBean audio;
        public AppBean app;

        public static class RequestBean implements Serializable {
            public String refText;
            public String coreType;
            public ResultBean result;
            public String tokenId;

            public static class ResultBean implements Serializable {
                public DetailsBean details;

                public static class DetailsBean implements Serializable {
                    public int word;
                    public int gop_adjust;
                    public int ext_cur_wrd;
                }
            }
        }

        public static class AudioBean implements Serializable {
            public String audioType;
            public int sampleRate;
            public int channel;
            public int sampleBytes;
        }

        public static class AppBean implements Serializable {
            public String applicationId;
            public String sig;
            public String alg;
            public String userId;
            public String timestamp;
        }
    }

    /**
     * Timing values are held as strings and are not parsed as numbers.
     */
    public static class TimeBean implements Serializable {
        public String request;
        public String connect;
        public String callback;
    }
}
