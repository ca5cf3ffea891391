/*
 * Maps drawable resource names to integer identifiers for resource lookups, held by value in any
 * class that reads them, so a changed number reaches callers only after a rebuild. Values ascend
 * in name order from 2131165305 to 2131165437 with gaps, such as bg_type_route at 2131165320 to
 * btn_checkbox at 2131165329, so none can be derived from another.
 */
package com.valtelio.ridemap;

public final class R$drawable {
  private R$drawable() {}

  public static final int bg_altitude = 2131165305;

  public static final int bg_cancel_bt = 2131165306;

  public static final int bg_common_bt = 2131165307;

  public static final int bg_common_dialog = 2131165308;

  public static final int bg_drive_record = 2131165309;

  public static final int bg_line_preference = 2131165310;

  public static final int bg_persona_center_list = 2131165311;

  public static final int bg_radio_corner = 2131165312;

  public static final int bg_service_info = 2131165313;

  public static final int bg_service_rest = 2131165314;

  public static final int bg_setting_preference = 2131165315;

  public static final int bg_setting_radio = 2131165316;

  public static final int bg_tab_active = 2131165317;

  public static final int bg_tab_un_active = 2131165318;

  public static final int bg_title_bar = 2131165319;

  public static final int bg_type_route = 2131165320;

  public static final int btn_checkbox = 2131165329;

  public static final int ic_launcher_background = 2131165353;

  public static final int switch_route_type = 2131165433;

  public static final int traffic_light = 2131165437;
}
