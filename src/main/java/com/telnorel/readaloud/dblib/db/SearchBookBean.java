/*
 * One saved search stored by LitePal: the searched word, the user who searched, and a time.
 */
package com.telnorel.readaloud.dblib.db;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class SearchBookBean extends LitePalSupport implements Serializable {
    public Long time;
    //用户ID
    public Integer userId;
    //搜索键值
    public String searchWord;
}
