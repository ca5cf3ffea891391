/*
 * Maps colour resource names to the integer identifiers that Android resource lookups take. Each
 * field is a constant variable, so code that reads one holds the number itself, and a changed
 * value reaches callers only after they are rebuilt. Values rise in the names' text order but are
 * not contiguous, so no identifier may be computed from another by adding an offset.
 */
package com.valtelio.ridemap;

public final class R$color {
  /**
   * The private constructor stops instances from being made, since every field is static.
   */
  private R$color() {}

  /**
   * Uppercase sorts before lowercase, so the C_ entries open the class at 2131034112 and run one
   * apart up to C_FFFFFF at 2131034126.
   */
  public static final int C_1B66FF = 2131034112;

  public static final int C_1F232E = 2131034113;

  public static final int C_338A5D = 2131034114;

  public static final int C_7C8085 = 2131034115;

  public static final int C_B1B2B2 = 2131034116;

  public static final int C_BBC1CC = 2131034117;

  public static final int C_E0E6F9 = 2131034118;

  public static final int C_E2E2EB = 2131034119;

  public static final int C_E6FFFFFF = 2131034120;

  public static final int C_E7670B = 2131034121;

  public static final int C_EDEDED = 2131034122;

  public static final int C_EFEFF7 = 2131034123;

  public static final int C_F3F3F3 = 2131034124;

  public static final int C_FBFDFC = 2131034125;

  public static final int C_FFFFFF = 2131034126;

  /**
   * The values jump here from 2131034126 to 2131034160, so bg_press is not C_FFFFFF plus one.
   */
  public static final int bg_press = 2131034160;

  public static final int black = 2131034161;

  public static final int car_number = 2131034170;

  public static final int code_selected = 2131034175;

  public static final int code_unselect = 2131034176;

  public static final int color_common_text = 2131034180;

  public static final int color_gray = 2131034181;

  public static final int color_half_transparent = 2131034182;

  public static final int color_title = 2131034183;

  public static final int color_title_bar = 2131034184;

  public static final int common_text = 2131034185;

  public static final int dark_orange = 2131034186;

  public static final int divider = 2131034229;

  public static final int grey_text = 2131034234;

  /**
   * my_gray at 2131034860 is 626 above grey_text at 2131034234, the widest gap in this class.
   */
  public static final int my_gray = 2131034860;

  public static final int orange = 2131034863;

  public static final int orange_drive_record = 2131034864;

  public static final int orange_terms = 2131034865;

  public static final int pink = 2131034866;

  public static final int plan_text = 2131034867;

  public static final int purple_200 = 2131034876;

  public static final int purple_500 = 2131034877;

  public static final int purple_700 = 2131034878;

  public static final int radio_text = 2131034879;

  public static final int red = 2131034880;

  public static final int selected_text = 2131034888;

  public static final int teal_200 = 2131034895;

  public static final int teal_700 = 2131034896;

  public static final int title_text = 2131034897;

  public static final int top_divider = 2131034900;

  public static final int transparent_text_dark = 2131034901;

  public static final int transparent_text_white = 2131034902;

  public static final int unselected_text = 2131034903;

  public static final int white = 2131034904;

  public static final int white_smoke = 2131034905;
}
