package com.zenvetia.core;

/**
 * The data-binding property ids of the core module's bindable entities, under the names their
 * setters notify.
 */
public class b {
  public static final int _all = 0;
  public static final int e = 1;
  public static final int q = 2;
  public static final int r = 3;
  public static final int Q = 4;
  public static final int R = 5;
  public static final int U = 6;
  public static final int d0 = 7;
  public static final int e0 = 8;
}
