/*
 * Stands in for com.chivox.aiengine.EvalResult of the Chivox speech-evaluation SDK (not served
 * here): one result of a session, its JSON text and the recording it was computed from.
 */
package com.chivox.aiengine;

public class EvalResult {
    private final String text;
    private final String recFilePath;
    private final boolean last;

    EvalResult(String text, String recFilePath, boolean last) {
        this.text = text;
        this.recFilePath = recFilePath;
        this.last = last;
    }

    public String text() {
        return text;
    }

    public String recFilePath() {
        return recFilePath;
    }

    public boolean isLast() {
        return last;
    }

    @Override
    public String toString() {
        return text;
    }
}
