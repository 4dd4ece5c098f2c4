/*
 * Paged school search result: paging metadata around a list of school names.
 */
package com.telnorel.teacher.bean.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SchoolListRt implements Serializable {
    /**
     * Each SerializedName repeats the field name, so Gson keeps mapping the same JSON keys even if
     * a Java field is renamed.
     */
    @SerializedName("totalRecords")
    public Integer totalRecords;
    @SerializedName("totalPages")
    public Integer totalPages;
    @SerializedName("pageSize")
    public Integer pageSize;
    @SerializedName("current")
    public Integer current;
    @SerializedName("nextPageNo")
    public Integer nextPageNo;
    @SerializedName("previousPageNo")
    public Integer previousPageNo;
    @SerializedName("firstPage")
    public Boolean firstPage;
    @SerializedName("lastPage")
    public Boolean lastPage;
    @SerializedName("topPageNo")
    public Integer topPageNo;
    @SerializedName("bottomPageNo")
    public Integer bottomPageNo;
    @SerializedName("list")
    public List<ListDTO> list;

    /**
     * Only schoolName is read, and SearchSchoolItemVM sends it on when a result is clicked.
     */
    public static class ListDTO {
        @SerializedName("schoolName")
        public String schoolName;
    }
}
