/*
 * Integer constants named after course card and video gift animations, held in a final class for
 * reference by name.
 */
package app.course.res;

public final class AnimIds {

  public static final int course_goods_card_alpha_in = 0x7f01001e;
  public static final int course_goods_card_alpha_out = 0x7f01001f;
  public static final int video_gift_count_out = 0x7f01004c;
  public static final int video_gift_in = 0x7f01004d;
  public static final int video_gift_out = 0x7f01004e;

}
