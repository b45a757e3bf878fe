/*
 * Named integer constants holding zero, nine and thirty-one.
 */
package app.course.res;

public class MiscIds {

  public static final int ZERO_VALUE = 0;
  public static final int NINE_VALUE = 9;
  public static final int THIRTY_ONE_VALUE = 31;
}
