/*
 * One guide entry, parsed from the server and stored by LitePal; dataId holds id as text for
 * matching stored rows.
 */
package com.telnorel.readaloud.dblib.db;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class GetGuideRt extends LitePalSupport  implements Serializable {

    public String describeContents;
    public String guideUrl;
    public String dataId;
    public int id;

}
