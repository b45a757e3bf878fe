/*
 * Integer constants named after a video evaluation dialog text color and the feedback and speed
 * dialog texts, held in a final class with no behavior.
 */
package app.course.res;

public final class TextIds {

  public static final int dialog_video_evaluation_textcolor_item = 0x7f060327;
  public static final int video_dialog_feedback_l_text = 0x7f0605e4;
  public static final int video_dialog_feedback_p_text = 0x7f0605e5;
  public static final int video_dialog_speed_l_text = 0x7f0605e6;
  public static final int video_dialog_speed_p_text = 0x7f0605e7;
  
}
