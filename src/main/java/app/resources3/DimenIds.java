/*
 * Declares only named int constants, each public, static and final with a literal initializer. As
 * compile-time constants, their values are copied into reading classes when those are compiled, so
 * a change here reaches them only after they are recompiled. All values in the class are distinct.
 */
package app.resources3;

public final class DimenIds {
  public static final int activity_launching_height_logo = 2131165267;
  
  public static final int activity_launching_height_text = 2131165268;
  
  public static final int activity_launching_marginbottom_right = 2131165269;
  
  public static final int activity_launching_marginbottom_version = 2131165270;
  
  public static final int activity_launching_margintop_logo = 2131165271;
  
  public static final int activity_launching_margintop_text = 2131165272;
  
  public static final int activity_launching_width_logo = 2131165273;
  
  public static final int activity_launching_width_text = 2131165274;
  
  public static final int custom_actionbar_button_padding = 2131165367;
  
  public static final int custom_actionbar_height = 2131165368;
  
  public static final int custom_actionbar_title_size = 2131165369;
  
  public static final int default_circle_indicator_radius = 2131165372;
  
  public static final int default_circle_indicator_stroke_width = 2131165373;
  
  public static final int default_size_max = 2131165375;
  
  /**
   * The number in a dimen name is neither its value nor its position. Values rise in the text
   * order of the names, so dimen1 is 2131165424 and dimen10 is 2131165425. For the same reason
   * dimen130 comes before dimen14, and dimen2 (2131165436) only appears after dimen19.
   */
  public static final int dimen1 = 2131165424;
  
  public static final int dimen10 = 2131165425;
  
  public static final int dimen11 = 2131165426;
  
  public static final int dimen12 = 2131165427;
  
  public static final int dimen13 = 2131165428;
  
  public static final int dimen130 = 2131165429;
  
  public static final int dimen14 = 2131165430;
  
  public static final int dimen15 = 2131165431;
  
  public static final int dimen16 = 2131165432;
  
  public static final int dimen17 = 2131165433;
  
  public static final int dimen18 = 2131165434;
  
  public static final int dimen19 = 2131165435;
  
  public static final int dimen2 = 2131165436;
  
  public static final int dimen20 = 2131165437;
  
  public static final int dimen21 = 2131165438;
  
  public static final int dimen22 = 2131165439;
  
  public static final int dimen23 = 2131165440;
  
  public static final int dimen24 = 2131165441;
  
  public static final int dimen25 = 2131165442;
  
  public static final int dimen26 = 2131165443;
  
  public static final int dimen27 = 2131165444;
  
  public static final int dimen28 = 2131165445;
  
  public static final int dimen29 = 2131165446;
  
  public static final int dimen3 = 2131165447;
  
  public static final int dimen30 = 2131165448;
  
  public static final int dimen31 = 2131165449;
  
  public static final int dimen33 = 2131165450;
  
  public static final int dimen34 = 2131165451;
  
  public static final int dimen35 = 2131165452;
  
  public static final int dimen37 = 2131165453;
  
  public static final int dimen4 = 2131165454;
  
  public static final int dimen40 = 2131165455;
  
  public static final int dimen42 = 2131165456;
  
  public static final int dimen43 = 2131165457;
  
  public static final int dimen44 = 2131165458;
  
  public static final int dimen45 = 2131165459;
  
  public static final int dimen47 = 2131165460;
  
  public static final int dimen48 = 2131165461;
  
  public static final int dimen5 = 2131165462;
  
  public static final int dimen50 = 2131165463;
  
  /**
   * Consecutive declarations do not always hold consecutive values: dimen50 is 2131165463 and
   * dimen54 is 2131165465, so no value can be computed by adding a fixed offset to a neighbour.
   */
  public static final int dimen54 = 2131165465;
  
  public static final int dimen6 = 2131165466;
  
  public static final int dimen60 = 2131165467;
  
  public static final int dimen62 = 2131165468;
  
  public static final int dimen63 = 2131165469;
  
  public static final int dimen7 = 2131165470;
  
  public static final int dimen70 = 2131165471;
  
  public static final int dimen79 = 2131165473;
  
  public static final int dimen8 = 2131165474;
  
  public static final int dimen9 = 2131165475;
  
  public static final int dimen_size_10 = 2131165476;
  
  public static final int dimen_size_11 = 2131165477;
  
  public static final int dimen_size_12 = 2131165478;
  
  public static final int dimen_size_13 = 2131165479;
  
  public static final int dimen_size_14 = 2131165480;
  
  public static final int dimen_size_15 = 2131165481;
  
  public static final int dimen_size_16 = 2131165482;
  
  public static final int dimen_size_17 = 2131165483;
  
  public static final int dimen_size_18 = 2131165484;
  
  public static final int dimen_size_19 = 2131165485;
  
  public static final int dimen_size_20 = 2131165486;
  
  /**
   * The same text ordering puts dimen_size_9 after dimen_size_20, and its 2131165497 is the
   * highest value in the dimen_size group rather than the lowest.
   */
  public static final int dimen_size_9 = 2131165497;
  
  /**
   * These last two values, 2131166039 and 2131166067, sit far above the rest, so the constants in
   * this class do not form one unbroken run of numbers.
   */
  public static final int size_font_large = 2131166039;
  
  public static final int text_lable_size_small = 2131166067;
}
