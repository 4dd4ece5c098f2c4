/*
 * Carries one catalogue row as public fields, most set directly and a few through setters.
 * getItemType returns itemTyp unchanged, so whatever is stored in itemTyp decides which row layout
 * a multi-type adapter picks. Being Serializable, a row can be written through Java serialization
 * as a whole.
 */
package com.telnorel.component_home.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One row of a book's catalogue: a kind header (type "1") or a course (type "2"). itemTyp picks the
 * row layout in CatalogueMultiAdapter.
 */
public class ItemCourseBean implements Serializable, MultiItemEntity {
    public String type;
    public String name;
    public String bookName;
    public int position;
    /**
     * The boxed Integer fields here may be null when the source data leaves them out, and unboxing
     * one without a check throws NullPointerException.
     */
    public Integer courseId;
    public String courseName;
    public String thumbnailUrl;
    public String contents;
    public String remarks;
    public Integer isLast;
    public Integer isLastLearning;
    public Integer freeFlag;
    public Integer assessFlag;
    /**
     * It has no default, so a row whose itemTyp is never assigned reports type 0.
     */
    public int itemTyp;

    @Override
    public int getItemType() {
        return itemTyp;
    }

    public String getName() {
        return name;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }
}
