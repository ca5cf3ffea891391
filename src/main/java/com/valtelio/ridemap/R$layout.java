/*
 * Maps layout resource names to the integer identifiers used when inflating layouts, as constant
 * variables on a class with no instances. Callers keep the number itself, so a change reaches them
 * after a rebuild. Values ascend in name order from 2131427356 to 2131427488 but skip, so none may
 * be computed from another.
 */
package com.valtelio.ridemap;

public final class R$layout {
  private R$layout() {}

  public static final int activity_about_us = 2131427356;

  public static final int activity_account_setting = 2131427357;

  public static final int activity_around_service = 2131427358;

  public static final int activity_favorites = 2131427359;

  public static final int activity_feed_back = 2131427360;

  public static final int activity_home_map = 2131427361;

  public static final int activity_license_edit = 2131427362;

  public static final int activity_main = 2131427363;

  public static final int activity_map_get_point = 2131427364;

  public static final int activity_map_setting = 2131427365;

  public static final int activity_navi = 2131427366;

  public static final int activity_personal_center = 2131427367;

  public static final int activity_route_plan = 2131427368;

  public static final int activity_search_location = 2131427369;

  public static final int activity_search_map = 2131427370;

  public static final int activity_search_poi = 2131427371;

  public static final int activity_set_address = 2131427372;

  public static final int activity_splash = 2131427373;

  public static final int activity_web = 2131427374;

  /**
   * content_splash, 2131427378, is four above activity_web at 2131427374.
   */
  public static final int content_splash = 2131427378;

  /**
   * empty_search_history at 2131427396 is 18 above content_splash; from here the values are
   * consecutive through item_setting_list.
   */
  public static final int empty_search_history = 2131427396;

  public static final int fragment_control_tips = 2131427397;

  public static final int fragment_displacement = 2131427398;

  public static final int fragment_first = 2131427399;

  public static final int fragment_general_tips = 2131427400;

  public static final int fragment_loading = 2131427401;

  public static final int fragment_search_history = 2131427402;

  public static final int fragment_search_list = 2131427403;

  public static final int fragment_search_location = 2131427404;

  public static final int fragment_second = 2131427405;

  public static final int fragment_use_terms = 2131427406;

  public static final int item_around_search = 2131427407;

  public static final int item_common_setting = 2131427408;

  public static final int item_plan_list = 2131427409;

  public static final int item_province_header = 2131427410;

  public static final int item_setting_list = 2131427411;

  /**
   * view_account_setting_toolbar at 2131427474 is 63 above item_setting_list (2131427411), the
   * largest gap here; the rest of the class is consecutive.
   */
  public static final int view_account_setting_toolbar = 2131427474;

  public static final int view_favorites_pop = 2131427475;

  public static final int view_map_add_point = 2131427476;

  public static final int view_map_control = 2131427477;

  public static final int view_map_info = 2131427478;

  public static final int view_map_poi_list = 2131427479;

  public static final int view_map_point = 2131427480;

  public static final int view_map_screen = 2131427481;

  public static final int view_map_search = 2131427482;

  public static final int view_map_search_item = 2131427483;

  public static final int view_map_toolbar = 2131427484;

  public static final int view_personal_center_toolbar = 2131427485;

  public static final int view_service_info = 2131427486;

  public static final int view_title_bar = 2131427487;

  public static final int view_tool_bar = 2131427488;
}
