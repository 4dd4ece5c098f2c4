package com.telnorel.commonlibrary.bean;

import java.io.Serializable;

/**
 * An agreement text as startup/startup/getAgreement.json returns it for a kind.
 */
public class AgreementBean implements Serializable {
    public String contents;
}
