package com.telnorel.commonlibrary.bean;

import java.io.Serializable;

/**
 * A paragraph (or the whole text, position 0) offered in the section dialogs.
 */
public class SelectParaBean implements Serializable {
    public int position;
    public String title;
    public String content;
    public String tip;
    public boolean isAims;
    public boolean isSelect;
    public Integer cid;
    public String name;
    public String bookName;
    public String unitName;
    public String thumbnailUrl;
    public Integer assesFlag;
}
