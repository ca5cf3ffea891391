/*
 * Maps string resource names to the integer identifiers that text lookups take, as constant
 * variables on a class that cannot be instantiated, so callers hold each number directly and see a
 * change only after they are rebuilt. Values rise in text order of the names from 2131820544 to
 * 2131820973, with gaps. Numbered names such as province_1 to province_31 are placed by text, not
 * by number. Names shared with other resource classes, such as food and toilet, carry different
 * numbers here.
 */
package com.valtelio.ridemap;

public final class R$string {
  private R$string() {}

  public static final int a = 2131820544;

  /**
   * activity_account_setting_about_us at 2131820572 through add_waypoint at 2131820583 form a
   * consecutive run of twelve.
   */
  public static final int activity_account_setting_about_us = 2131820572;

  public static final int activity_account_setting_change_password = 2131820573;

  public static final int activity_account_setting_feedback = 2131820574;

  public static final int activity_account_setting_personalized_recommend = 2131820575;

  public static final int activity_account_setting_privacy_policy = 2131820576;

  public static final int activity_account_setting_service_agreement = 2131820577;

  public static final int activity_personal_center_favorites = 2131820578;

  public static final int activity_personal_center_not_activated = 2131820579;

  public static final int activity_personal_center_offline_map = 2131820580;

  public static final int activity_personal_center_setting = 2131820581;

  public static final int activity_personal_center_vip = 2131820582;

  public static final int add_waypoint = 2131820583;

  /**
   * agree at 2131820611 is 28 above add_waypoint, so values are not one apart across the class.
   */
  public static final int agree = 2131820611;

  public static final int altitude = 2131820612;

  public static final int app_name = 2131820614;

  public static final int around_airport = 2131820616;

  public static final int around_bank = 2131820617;

  public static final int around_food = 2131820618;

  public static final int around_gas_station = 2131820619;

  public static final int around_hotel = 2131820620;

  public static final int around_motor_maintain = 2131820621;

  public static final int around_parking = 2131820622;

  public static final int around_service_area = 2131820623;

  public static final int around_services = 2131820624;

  public static final int around_shopping = 2131820625;

  public static final int around_toilet = 2131820626;

  public static final int around_train_station = 2131820627;

  public static final int around_wash_car = 2131820628;

  public static final int avoid_traffic = 2131820629;

  public static final int b = 2131820630;

  public static final int back = 2131820631;

  /**
   * broadcast_detail, broadcast_least and broadcast_simple (2131820638 to 2131820640) share names
   * with R$id fields numbered 2131230830 to 2131230832; a string lookup needs these, not the R$id
   * ones.
   */
  public static final int broadcast_detail = 2131820638;

  public static final int broadcast_least = 2131820639;

  public static final int broadcast_simple = 2131820640;

  public static final int c = 2131820645;

  public static final int cancel = 2131820646;

  public static final int car = 2131820647;

  public static final int clean_search_history = 2131820651;

  public static final int collect = 2131820653;

  public static final int collect_folder = 2131820654;

  public static final int collect_success = 2131820655;

  public static final int company = 2131820660;

  public static final int company_name = 2131820661;

  public static final int complete = 2131820662;

  public static final int confirm = 2131820663;

  public static final int d = 2131820664;

  public static final int day_night_mode = 2131820665;

  public static final int default_text = 2131820666;

  public static final int default_time = 2131820667;

  public static final int delete = 2131820668;

  public static final int disagree = 2131820670;

  public static final int e = 2131820671;

  public static final int edit = 2131820672;

  /**
   * The number-word names from zero to nine are scattered by text order: eight is 2131820673, nine
   * is 2131820844 and zero is last at 2131820973.
   */
  public static final int eight = 2131820673;

  public static final int electric_bicycle = 2131820674;

  public static final int enter_end_point = 2131820675;

  public static final int enter_poi = 2131820676;

  public static final int exit_route = 2131820679;

  public static final int exit_screen_projection = 2131820680;

  public static final int f = 2131820682;

  public static final int favorites = 2131820685;

  public static final int feedback = 2131820686;

  public static final int feedback_success = 2131820687;

  public static final int file_downloading = 2131820688;

  public static final int first_fragment_label = 2131820689;

  public static final int five = 2131820690;

  /**
   * food here is 2131820691, not R$id.food's 2131230952; toilet is 2131820956 here and 2131231326
   * in R$id.
   */
  public static final int food = 2131820691;

  public static final int found_new_version = 2131820692;

  public static final int four = 2131820693;

  public static final int g = 2131820694;

  public static final int go_foot = 2131820695;

  public static final int h = 2131820696;

  public static final int handcart_navigation = 2131820697;

  public static final int hello_first_fragment = 2131820698;

  public static final int hello_second_fragment = 2131820699;

  public static final int hint_enter_car_license = 2131820701;

  public static final int hint_enter_your_problem = 2131820702;

  public static final int hint_your_contact_way = 2131820703;

  public static final int home = 2131820704;

  public static final int invalid_path = 2131820706;

  public static final int j = 2131820708;

  public static final int journey = 2131820709;

  public static final int k = 2131820710;

  public static final int kilometre = 2131820711;

  public static final int l = 2131820712;

  public static final int latest_version_now = 2131820713;

  public static final int loading = 2131820714;

  public static final int location_background = 2131820715;

  public static final int location_tip = 2131820716;

  public static final int lower_voice = 2131820717;

  public static final int m = 2131820718;

  public static final int m12_tip = 2131820719;

  public static final int m2_tip = 2131820720;

  /**
   * map_auto at 2131820736 is 16 above m2_tip (2131820720).
   */
  public static final int map_auto = 2131820736;

  public static final int map_copyright_and_review_number = 2131820737;

  public static final int map_day = 2131820738;

  public static final int map_get_point = 2131820739;

  public static final int map_night = 2131820740;

  public static final int map_satellite = 2131820741;

  public static final int map_text_size = 2131820742;

  /**
   * map_satellite (2131820741) and map_traffic (2131820743) are not the R$id fields of the same
   * names, which are 2131231051 and 2131231053.
   */
  public static final int map_traffic = 2131820743;

  /**
   * max_number at 2131820766 is 23 above map_traffic.
   */
  public static final int max_number = 2131820766;

  public static final int mine_location = 2131820767;

  public static final int mix_mode = 2131820768;

  public static final int mobile_navigation = 2131820769;

  public static final int motorcycle = 2131820770;

  /**
   * music_together at 2131820833 is 63 above motorcycle (2131820770), the widest jump in this
   * class.
   */
  public static final int music_together = 2131820833;

  public static final int my_location = 2131820834;

  public static final int my_suggestion = 2131820835;

  public static final int n = 2131820836;

  public static final int navi = 2131820839;

  public static final int navi_broadcast = 2131820840;

  public static final int navi_setting = 2131820841;

  public static final int network_error = 2131820842;

  public static final int next = 2131820843;

  public static final int nine = 2131820844;

  public static final int no_collection = 2131820845;

  public static final int no_search_history = 2131820846;

  public static final int not_supported = 2131820847;

  public static final int one = 2131820848;

  public static final int open_positioning_settings = 2131820849;

  public static final int p = 2131820850;

  public static final int pause_music = 2131820856;

  public static final int permission_description_location = 2131820857;

  public static final int permission_description_shooting = 2131820858;

  public static final int power_tip = 2131820859;

  public static final int previous = 2131820860;

  public static final int privacy_policy = 2131820861;

  /**
   * province_1 to province_31 take the 31 consecutive values 2131820862 to 2131820892 in text
   * order, so province_10 is 2131820863 and province_2 is 2131820873; the identifier for province
   * n cannot be found by adding n to a base.
   */
  public static final int province_1 = 2131820862;

  public static final int province_10 = 2131820863;

  public static final int province_11 = 2131820864;

  public static final int province_12 = 2131820865;

  public static final int province_13 = 2131820866;

  public static final int province_14 = 2131820867;

  public static final int province_15 = 2131820868;

  public static final int province_16 = 2131820869;

  public static final int province_17 = 2131820870;

  public static final int province_18 = 2131820871;

  public static final int province_19 = 2131820872;

  public static final int province_2 = 2131820873;

  public static final int province_20 = 2131820874;

  public static final int province_21 = 2131820875;

  public static final int province_22 = 2131820876;

  public static final int province_23 = 2131820877;

  public static final int province_24 = 2131820878;

  public static final int province_25 = 2131820879;

  public static final int province_26 = 2131820880;

  public static final int province_27 = 2131820881;

  public static final int province_28 = 2131820882;

  public static final int province_29 = 2131820883;

  /**
   * province_3 at 2131820884 follows province_29, and province_30 and province_31 come after it,
   * before province_4 at 2131820887.
   */
  public static final int province_3 = 2131820884;

  public static final int province_30 = 2131820885;

  public static final int province_31 = 2131820886;

  public static final int province_4 = 2131820887;

  public static final int province_5 = 2131820888;

  public static final int province_6 = 2131820889;

  public static final int province_7 = 2131820890;

  public static final int province_8 = 2131820891;

  /**
   * province_9 closes the province run at 2131820892.
   */
  public static final int province_9 = 2131820892;

  public static final int q = 2131820893;

  public static final int r = 2131820894;

  public static final int railway_station = 2131820895;

  public static final int range_speed = 2131820896;

  public static final int rationale_for_camera = 2131820899;

  public static final int rationale_for_location = 2131820900;

  public static final int rationale_for_storage = 2131820901;

  public static final int remain_distance = 2131820902;

  public static final int request_background_location = 2131820903;

  public static final int reset_now = 2131820904;

  public static final int reset_setting = 2131820905;

  public static final int route_preference = 2131820906;

  public static final int s = 2131820907;

  public static final int scan_code = 2131820908;

  public static final int scan_tip = 2131820909;

  public static final int screen_navigation = 2131820910;

  public static final int screen_tip = 2131820911;

  public static final int search = 2131820912;

  public static final int search_destination = 2131820913;

  public static final int second_fragment_label = 2131820918;

  public static final int see_connection_guide = 2131820919;

  public static final int service_validity_period = 2131820920;

  public static final int service_validity_period_tip = 2131820921;

  public static final int setting = 2131820922;

  public static final int setting_company = 2131820923;

  public static final int setting_home = 2131820924;

  public static final int seven = 2131820925;

  public static final int six = 2131820928;

  public static final int small_text_size = 2131820929;

  public static final int start_download = 2131820930;

  public static final int start_navi = 2131820931;

  public static final int submitting = 2131820933;

  public static final int suggestion_avoid_traffic_jam = 2131820934;

  public static final int suggestion_distance_first = 2131820935;

  public static final int suggestion_no_highway = 2131820936;

  public static final int suggestion_no_toll = 2131820937;

  public static final int suggestion_road_first = 2131820938;

  public static final int suggestion_time_first = 2131820939;

  public static final int t = 2131820940;

  public static final int tab_gas_station = 2131820941;

  public static final int tab_hotel = 2131820942;

  public static final int tab_other = 2131820943;

  public static final int tab_parking = 2131820944;

  public static final int three = 2131820945;

  public static final int tip_car_license_invalid = 2131820946;

  public static final int tip_delete_car_license = 2131820947;

  public static final int tips = 2131820948;

  public static final int tips_add_car = 2131820949;

  public static final int tips_map = 2131820950;

  public static final int tips_mix_mode = 2131820951;

  public static final int tips_navi_broadcast = 2131820952;

  public static final int tips_reset_setting = 2131820953;

  public static final int title_activity_splash = 2131820954;

  public static final int toilet = 2131820956;

  public static final int two = 2131820957;

  public static final int u = 2131820958;

  public static final int unit_km = 2131820959;

  public static final int unit_m = 2131820960;

  public static final int url_empty = 2131820961;

  public static final int use_frequently = 2131820962;

  public static final int use_terms = 2131820963;

  public static final int v = 2131820964;

  public static final int vehicle_machine_navigation = 2131820965;

  public static final int version_check = 2131820966;

  public static final int w = 2131820967;

  public static final int weather_location_tip = 2131820968;

  public static final int wifi_tip = 2131820969;

  public static final int x = 2131820970;

  public static final int y = 2131820971;

  public static final int z = 2131820972;

  /**
   * zero has the highest value in the class, 2131820973.
   */
  public static final int zero = 2131820973;
}
