package com.telnorel.commonlibrary.widget.lrcview;

/**
 * One timed line of a text: from start to end (ms) in the recording.
 */
public class LrcBean {
    private final long start;
    private final long end;
    private final String lrc;

    public LrcBean(long start, long end, String lrc) {
        this.start = start;
        this.end = end;
        this.lrc = lrc;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public String getLrc() {
        return lrc;
    }
}
