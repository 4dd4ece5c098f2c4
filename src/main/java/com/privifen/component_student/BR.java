/*
 * Integer id constants for the names _all, click and viewModel, numbered from 0.
 */
package com.privifen.component_student;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int viewModel = 2;
}
