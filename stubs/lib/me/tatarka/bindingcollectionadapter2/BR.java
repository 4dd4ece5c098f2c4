// Stands in for the BR class that the data-binding build generates for bindingcollectionadapter; no served jar holds it.
package me.tatarka.bindingcollectionadapter2;

/** Variable ids; the same values as every module BR of this app. */
public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int viewModel = 2;
}
