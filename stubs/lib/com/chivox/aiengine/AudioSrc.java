/*
 * Stands in for com.chivox.aiengine.AudioSrc of the Chivox speech-evaluation SDK (not served
 * here): where a session's audio comes from. Only audio fed by the caller (OuterFeed) is
 * evaluated by the stand-in engine; InnerRecorder sessions get no audio.
 */
package com.chivox.aiengine;

public class AudioSrc {
    public static class InnerRecorder extends AudioSrc {
        public final RecordParam recordParam = new RecordParam();
    }

    /**
     * How the SDK's own recorder records, and the file it keeps.
     */
    public static class RecordParam {
        public int sampleBytes = 2;
        public int sampleRate = 16000;
        public java.io.File saveFile;
    }

    public static class OuterFeed extends AudioSrc {
    }
}
