/*
 * Maps mipmap image resource names to integer identifiers for resource lookups, held by value in
 * any class that reads them. Values start at 2131558400 and rise by one in text order of the names
 * up to 2131558532, with a single gap. Text order means the numbered marker names do not follow
 * their numbers. Names that share words with fields in other resource classes still carry separate
 * identifiers.
 */
package com.valtelio.ridemap;

public final class R$mipmap {
  private R$mipmap() {}

  /**
   * The values from amap_navi_lbs_custtexture at 2131558400 to bk_my_footprints_date_select at
   * 2131558416 are consecutive, one per entry.
   */
  public static final int amap_navi_lbs_custtexture = 2131558400;

  public static final int amap_navi_lbs_custtexture_bad = 2131558401;

  public static final int amap_navi_lbs_custtexture_bad_unselected = 2131558402;

  public static final int amap_navi_lbs_custtexture_dott_gray = 2131558403;

  public static final int amap_navi_lbs_custtexture_dott_gray_unselected = 2131558404;

  public static final int amap_navi_lbs_custtexture_grayred = 2131558405;

  public static final int amap_navi_lbs_custtexture_green = 2131558406;

  public static final int amap_navi_lbs_custtexture_green_unselected = 2131558407;

  public static final int amap_navi_lbs_custtexture_no_unselected = 2131558408;

  public static final int amap_navi_lbs_custtexture_serious_unselected = 2131558409;

  public static final int amap_navi_lbs_custtexture_slow = 2131558410;

  public static final int amap_navi_lbs_custtexture_slow_unselected = 2131558411;

  public static final int amap_navi_lbs_pass_custtexture = 2131558412;

  public static final int amap_navi_lbs_sou14 = 2131558413;

  public static final int arrow_right_grey = 2131558414;

  public static final int bg_account_setting_activity_exit = 2131558415;

  public static final int bk_my_footprints_date_select = 2131558416;

  /**
   * custtexture is 2131558419, three above bk_my_footprints_date_select, the only gap in this
   * class; from here each entry is one above the previous through switch_on.
   */
  public static final int custtexture = 2131558419;

  public static final int custtexture_aolr = 2131558420;

  public static final int custtexture_bad = 2131558421;

  public static final int custtexture_grayred = 2131558422;

  public static final int custtexture_green = 2131558423;

  public static final int custtexture_no = 2131558424;

  public static final int custtexture_slow = 2131558425;

  public static final int ic_account_setting_activity_about_us = 2131558426;

  public static final int ic_account_setting_activity_change_password = 2131558427;

  public static final int ic_account_setting_activity_feedback = 2131558428;

  public static final int ic_account_setting_activity_left = 2131558429;

  public static final int ic_account_setting_activity_privacy_policy = 2131558430;

  public static final int ic_account_setting_activity_service_agreement = 2131558431;

  public static final int ic_back_white = 2131558432;

  public static final int ic_capture_m2 = 2131558433;

  public static final int ic_feedback = 2131558434;

  public static final int ic_launcher = 2131558435;

  /**
   * ic_launcher_foreground here is 2131558436, while ic_launcher_background is read from
   * R$drawable at 2131165353, so the two come through different classes with unrelated numbers.
   */
  public static final int ic_launcher_foreground = 2131558436;

  public static final int ic_launcher_round = 2131558437;

  public static final int ic_loc_address = 2131558438;

  public static final int ic_logo = 2131558439;

  /**
   * ic_map_satellite at 2131558440 is a third identifier beside R$id.map_satellite (2131231051)
   * and R$string.map_satellite (2131820741).
   */
  public static final int ic_map_satellite = 2131558440;

  public static final int ic_map_traffic = 2131558441;

  public static final int ic_my_footprints = 2131558442;

  public static final int ic_my_footprints_arrow_select = 2131558443;

  public static final int ic_my_footprints_date = 2131558444;

  public static final int ic_my_footprints_map_selected = 2131558445;

  public static final int ic_personal_center_activity_favorites = 2131558446;

  public static final int ic_personal_center_activity_head_portrait = 2131558447;

  public static final int ic_personal_center_activity_right = 2131558448;

  public static final int ic_personal_center_activity_setting = 2131558449;

  public static final int ic_personal_center_activity_vip = 2131558450;

  public static final int ic_point_end = 2131558451;

  public static final int ic_point_start = 2131558452;

  public static final int ic_real_name_authentication = 2131558453;

  public static final int ic_setting = 2131558454;

  public static final int ic_start = 2131558455;

  public static final int ic_version_check = 2131558456;

  public static final int img = 2131558457;

  public static final int img_arrow_down = 2131558458;

  public static final int img_connect_guide = 2131558459;

  public static final int img_my_footprints_map_dark = 2131558460;

  public static final int img_my_footprints_map_light = 2131558461;

  public static final int img_my_footprints_map_satellite = 2131558462;

  public static final int img_my_suggestion = 2131558463;

  public static final int img_splash_activity_photo = 2131558464;

  public static final int img_splash_activity_text1 = 2131558465;

  public static final int img_splash_activity_text2 = 2131558466;

  public static final int map_around_bank = 2131558467;

  public static final int map_around_food = 2131558468;

  public static final int map_around_gas_station = 2131558469;

  public static final int map_around_hotel = 2131558470;

  public static final int map_around_parking = 2131558471;

  public static final int map_around_shopping = 2131558472;

  public static final int map_around_toilet = 2131558473;

  public static final int map_around_wash_car = 2131558474;

  public static final int map_back = 2131558475;

  public static final int map_car_ic = 2131558476;

  public static final int map_collect = 2131558477;

  public static final int map_collect_light = 2131558478;

  public static final int map_company = 2131558479;

  public static final int map_edit = 2131558480;

  public static final int map_fine_food = 2131558481;

  public static final int map_foot_ic = 2131558482;

  public static final int map_gas_station = 2131558483;

  public static final int map_get_point = 2131558484;

  public static final int map_home = 2131558485;

  public static final int map_hospital = 2131558486;

  public static final int map_layer = 2131558487;

  public static final int map_loc_end = 2131558488;

  public static final int map_loc_start = 2131558489;

  public static final int map_loc_tab = 2131558490;

  public static final int map_locaiton_own = 2131558491;

  public static final int map_location = 2131558492;

  public static final int map_more = 2131558493;

  public static final int map_moto_ic = 2131558494;

  public static final int map_navi = 2131558495;

  public static final int map_point_active = 2131558496;

  public static final int map_point_add = 2131558497;

  public static final int map_point_delete = 2131558498;

  public static final int map_point_drag = 2131558499;

  public static final int map_point_gray = 2131558500;

  public static final int map_point_green = 2131558501;

  public static final int map_point_red = 2131558502;

  public static final int map_point_reserve = 2131558503;

  public static final int map_point_un_active = 2131558504;

  public static final int map_refresh = 2131558505;

  public static final int map_right_arrow = 2131558506;

  public static final int map_route = 2131558507;

  public static final int map_scan_back = 2131558508;

  public static final int map_scan_torch = 2131558509;

  public static final int map_scenic_spot = 2131558510;

  public static final int map_search = 2131558511;

  public static final int map_service_food = 2131558512;

  public static final int map_service_gas = 2131558513;

  public static final int map_service_maintain = 2131558514;

  public static final int map_service_pay = 2131558515;

  public static final int map_service_toilet = 2131558516;

  public static final int map_setting = 2131558517;

  public static final int map_tab = 2131558518;

  public static final int map_traffic_light = 2131558519;

  public static final int map_wineshop = 2131558520;

  /**
   * Text order puts poi_marker_10 (2131558522) between poi_marker_1 (2131558521) and poi_marker_2
   * (2131558523), so poi_marker_9 is 2131558530, which is poi_marker_1 plus 9, not plus 8.
   */
  public static final int poi_marker_1 = 2131558521;

  public static final int poi_marker_10 = 2131558522;

  public static final int poi_marker_2 = 2131558523;

  public static final int poi_marker_3 = 2131558524;

  public static final int poi_marker_4 = 2131558525;

  public static final int poi_marker_5 = 2131558526;

  public static final int poi_marker_6 = 2131558527;

  public static final int poi_marker_7 = 2131558528;

  public static final int poi_marker_8 = 2131558529;

  public static final int poi_marker_9 = 2131558530;

  /**
   * switch_off at 2131558531 and switch_on at 2131558532 close the class with its highest values.
   */
  public static final int switch_off = 2131558531;

  public static final int switch_on = 2131558532;
}
