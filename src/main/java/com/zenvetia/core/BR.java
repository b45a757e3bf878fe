package com.zenvetia.core;

/**
 * The data-binding property ids of the core module's bindable entities (the module's BR), one
 * for each property whose setter notifies, numbered in name order.
 */
public class BR {
  public static final int _all = 0;
  public static final int answerContent = 1;
  public static final int id = 2;
  public static final int imageUrl = 3;
  public static final int questionContent = 4;
  public static final int questionTime = 5;
  public static final int replyTime = 6;
  public static final int teacherImageUrl = 7;
  public static final int teacherName = 8;
}
