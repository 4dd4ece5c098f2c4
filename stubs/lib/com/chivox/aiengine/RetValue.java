/*
 * Stands in for com.chivox.aiengine.RetValue of the Chivox speech-evaluation SDK (not served by
 * the registries here): the outcome of an engine call, 0 for success.
 */
package com.chivox.aiengine;

public class RetValue {
    public int errId;
    public String error;

    RetValue(int errId, String error) {
        this.errId = errId;
        this.error = error;
    }

    static RetValue ok() {
        return new RetValue(0, "");
    }
}
