/*
 * Assigns integer ids to the data-binding properties _all, click and viewModel.
 */
package com.telnorel.teacher;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int viewModel = 2;
}
