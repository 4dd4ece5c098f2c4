package com.telnorel.commonlibrary.bean;

import java.io.Serializable;

/**
 * Stored evaluation of a work: result is the evaluation JSON as a string (empty when none).
 */
public class OpusEvalRt implements Serializable {
    public String result;
}
