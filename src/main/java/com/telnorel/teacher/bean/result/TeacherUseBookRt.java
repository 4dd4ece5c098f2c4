/*
 * Serializable summary of a book a teacher uses: its id, name, cover and course count.
 */
package com.telnorel.teacher.bean.result;

import java.io.Serializable;

public class TeacherUseBookRt implements Serializable {
    public int bookId;
    public String name;
    public String coverUrl;
    public int courseNum;


}
