/*
 * Sign-in data: a reward marker, day and period counts, an experience value and the prize details.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;

public class SignRt implements Serializable {

    public boolean haveReward;
    public int days;
    public int periods;
    public int empiricValue;
    public PrizeBean prize;

    /**
     * The prize has an id, kind, name, picture, several object ids, and raw and output times.
     */
    public static class PrizeBean implements Serializable {

        public int id;
        public int kind;
        public String name;
        public String pic;
        public int objId;
        public int objId4UserMemberCode;
        public int objId4RedeemCode;
        public int objId4UserEmpiricalValue;
        public String createTime;
        public String modifyTime;
        public String kindOutput;
        public String createTimeOutput;
    }
}
