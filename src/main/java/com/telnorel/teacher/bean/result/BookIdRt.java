/*
 * Serializable result that holds only a book's id.
 */
package com.telnorel.teacher.bean.result;

import java.io.Serializable;

public class BookIdRt implements Serializable {
    public int bookId;
}
