/*
 * Carries one homework entry's data as public mutable fields, and implementing Serializable lets
 * instances go through Java object serialization.
 */
package com.privifen.component_student.bean;

import java.io.Serializable;

public class JobInfoRt implements Serializable {
  public Integer classesId;
  public Integer courseId;
  public String title;
  public String remarks;
  public Integer homeworkId;
  public Integer score;
  public String readContents;
  public String submitTime;
  public String thumbnailUrl;
  public String bgimgUrl;
  public Integer type;
  public Integer noSubmitCount;
  public Integer yesSubmitCount;
  public String section;
  public String bookName;
  /**
   * Unlike the nullable Integer fields, this int cannot hold null and reads 0 when never set.
   */
  public int assessFlag;
}
