/*
 * Maps id resource names to integer identifiers, as constant variables on a class that cannot be
 * instantiated. Code that reads a field holds the number itself, so renumbering here reaches
 * callers only after they are rebuilt. Values climb in text order of the names, uppercase first,
 * from 2131230729 to 2131231409, with gaps. Several names match fields in other resource classes
 * but carry different numbers, so the class a field is read from decides which resource it names.
 */
package com.valtelio.ridemap;

public final class R$id {
  private R$id() {}

  /**
   * Uppercase sorts before lowercase, so FirstFragment (2131230729) and SecondFragment
   * (2131230737) precede every lowercase name.
   */
  public static final int FirstFragment = 2131230729;

  public static final int SecondFragment = 2131230737;

  public static final int action_FirstFragment_to_SecondFragment = 2131230777;

  public static final int action_SecondFragment_to_FirstFragment = 2131230778;

  public static final int auto = 2131230813;

  public static final int broadcastGroup = 2131230829;

  /**
   * broadcast_detail here is 2131230830 while R$string.broadcast_detail is 2131820638, and
   * broadcast_least and broadcast_simple pair the same way; passing one of these where a string
   * identifier is expected refers to a different resource.
   */
  public static final int broadcast_detail = 2131230830;

  public static final int broadcast_least = 2131230831;

  public static final int broadcast_simple = 2131230832;

  /**
   * btCancel (2131230833) and btn_cancel (2131230839) are separate identifiers despite similar
   * names, as are btConfirm and btn_confirm, so code must use the exact one a view was given.
   */
  public static final int btCancel = 2131230833;

  public static final int btConfirm = 2131230834;

  public static final int btnBack = 2131230835;

  public static final int btnClean = 2131230836;

  public static final int btnComplete = 2131230837;

  public static final int btnReset = 2131230838;

  public static final int btn_cancel = 2131230839;

  public static final int btn_confirm = 2131230840;

  public static final int button_first = 2131230842;

  public static final int button_second = 2131230843;

  public static final int carLicense = 2131230847;

  public static final int cl_add_points = 2131230861;

  public static final int container = 2131230871;

  public static final int cv_frame = 2131230884;

  public static final int day = 2131230887;

  public static final int distance = 2131230907;

  public static final int etContact = 2131230929;

  public static final int etDes = 2131230930;

  public static final int et_destination_location = 2131230931;

  public static final int et_displacement = 2131230932;

  public static final int et_my_location = 2131230933;

  public static final int et_point = 2131230934;

  public static final int flContainer = 2131230949;

  /**
   * food here is 2131230952 and differs from R$string.food at 2131820691; toilet likewise is
   * 2131231326 here and 2131820956 in R$string.
   */
  public static final int food = 2131230952;

  public static final int gas = 2131230957;

  public static final int icon = 2131230974;

  public static final int iconLayout = 2131230975;

  public static final int includeActivityPersonalCenterToolbar = 2131230982;

  public static final int itemContent = 2131230989;

  public static final int ivActivitySplash = 2131230991;

  public static final int ivArrow = 2131230992;

  public static final int ivItemSettingIcon = 2131230993;

  public static final int iv_add = 2131230994;

  public static final int iv_add_point = 2131230995;

  public static final int iv_back = 2131230996;

  public static final int iv_back_add = 2131230997;

  public static final int iv_change = 2131230998;

  public static final int iv_delete = 2131230999;

  public static final int iv_freshen = 2131231000;

  public static final int iv_loc = 2131231001;

  public static final int iv_location = 2131231002;

  public static final int iv_poi = 2131231003;

  public static final int iv_point_add = 2131231004;

  public static final int iv_point_green = 2131231005;

  public static final int iv_point_red = 2131231006;

  public static final int iv_route = 2131231007;

  public static final int iv_setting = 2131231008;

  public static final int iv_settings = 2131231009;

  public static final int journeyList = 2131231010;

  public static final int layoutAltitude = 2131231015;

  public static final int layoutItem = 2131231016;

  public static final int layoutLicense = 2131231017;

  public static final int licenseInput = 2131231021;

  public static final int limitDrive = 2131231022;

  public static final int linePreference = 2131231026;

  public static final int ll_add_point = 2131231030;

  public static final int ll_search = 2131231031;

  public static final int ll_tab = 2131231032;

  public static final int lowerVoice = 2131231041;

  public static final int maintain = 2131231046;

  public static final int mapPointView = 2131231047;

  public static final int mapScreenView = 2131231048;

  public static final int mapView = 2131231049;

  public static final int map_control = 2131231050;

  /**
   * map_satellite here is 2131231051 and map_traffic is 2131231053, unlike the R$string fields of
   * the same names at 2131820741 and 2131820743.
   */
  public static final int map_satellite = 2131231051;

  public static final int map_toolbar = 2131231052;

  public static final int map_traffic = 2131231053;

  public static final int miv_layout = 2131231082;

  public static final int modeGroup = 2131231083;

  public static final int msv_layout = 2131231091;

  public static final int musicMode = 2131231116;

  public static final int name = 2131231117;

  /**
   * nav_graph here is 2131231119, while R$navigation.nav_graph is 2131623936, so the two are not
   * interchangeable.
   */
  public static final int nav_graph = 2131231119;

  public static final int nav_host_fragment_content_splash = 2131231121;

  public static final int night = 2131231132;

  public static final int pauseMusic = 2131231159;

  public static final int pay = 2131231160;

  public static final int province = 2131231169;

  public static final int rb_car = 2131231173;

  public static final int rb_foot = 2131231174;

  public static final int rb_moto = 2131231175;

  public static final int recyclerView = 2131231178;

  public static final int rg_type = 2131231182;

  public static final int rvActivityPersonalCenterItemList = 2131231191;

  public static final int ry_collect = 2131231192;

  public static final int ry_history_list = 2131231193;

  public static final int ry_plan = 2131231194;

  public static final int ry_poi_list = 2131231195;

  public static final int ry_point = 2131231196;

  public static final int ry_service = 2131231197;

  public static final int searchBar = 2131231208;

  public static final int suggestionAvoidJam = 2131231276;

  public static final int suggestionDefault = 2131231277;

  public static final int suggestionDistance = 2131231278;

  public static final int suggestionHighWay = 2131231279;

  public static final int suggestionNoToll = 2131231280;

  public static final int suggestionNormalWay = 2131231281;

  public static final int suggestionTime = 2131231282;

  public static final int switchPersonalizedRecommend = 2131231285;

  public static final int textview_first = 2131231317;

  public static final int textview_second = 2131231318;

  /**
   * title (2131231320), titleBar (2131231321) and title_bar (2131231323) are three distinct
   * identifiers.
   */
  public static final int title = 2131231320;

  public static final int titleBar = 2131231321;

  public static final int title_bar = 2131231323;

  public static final int toilet = 2131231326;

  /**
   * Uppercase letters sort before the underscore, so the camel-case tv names run from 2131231338
   * to tvVersion at 2131231346 before tv_altitude at 2131231347.
   */
  public static final int tvActivitySplashSkip = 2131231338;

  public static final int tvApprovalNumber = 2131231339;

  public static final int tvContent = 2131231340;

  public static final int tvItemSettingStatus = 2131231341;

  public static final int tvItemSettingTitle = 2131231342;

  public static final int tvLoading = 2131231343;

  public static final int tvNumber = 2131231344;

  public static final int tvTitle = 2131231345;

  public static final int tvVersion = 2131231346;

  public static final int tv_altitude = 2131231347;

  public static final int tv_collect = 2131231348;

  public static final int tv_company = 2131231349;

  public static final int tv_company_content = 2131231350;

  public static final int tv_company_edit = 2131231351;

  public static final int tv_company_title = 2131231352;

  public static final int tv_complete = 2131231353;

  /**
   * tv_count at 2131231355 is two above tv_complete, one of the gaps that rule out offset
   * arithmetic.
   */
  public static final int tv_count = 2131231355;

  public static final int tv_delete = 2131231356;

  public static final int tv_edit = 2131231357;

  public static final int tv_empty = 2131231358;

  public static final int tv_exit = 2131231359;

  public static final int tv_exit_route = 2131231360;

  public static final int tv_favorites = 2131231361;

  public static final int tv_handcart = 2131231362;

  public static final int tv_home = 2131231363;

  public static final int tv_home_content = 2131231364;

  public static final int tv_home_edit = 2131231365;

  public static final int tv_home_title = 2131231366;

  public static final int tv_map_address = 2131231367;

  public static final int tv_map_distance = 2131231368;

  public static final int tv_map_name = 2131231369;

  public static final int tv_map_point = 2131231370;

  public static final int tv_map_time = 2131231371;

  public static final int tv_mobile = 2131231372;

  public static final int tv_my_location = 2131231373;

  public static final int tv_poi = 2131231375;

  public static final int tv_poi_address = 2131231376;

  public static final int tv_poi_name = 2131231377;

  public static final int tv_point = 2131231378;

  public static final int tv_preference = 2131231380;

  public static final int tv_route = 2131231382;

  public static final int tv_scan = 2131231383;

  public static final int tv_screen_navi = 2131231384;

  public static final int tv_search = 2131231385;

  public static final int tv_title = 2131231386;

  public static final int tv_unit = 2131231387;

  public static final int tv_vehicle_machine = 2131231388;

  public static final int unit = 2131231391;

  public static final int useFrequentlyList = 2131231394;

  public static final int viewItemSettingLine = 2131231402;

  /**
   * view_web has the highest value in this class, 2131231409.
   */
  public static final int view_web = 2131231409;
}
