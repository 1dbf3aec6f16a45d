package com.velbevan;

public final class R
{
  private R()
  {
  }

  public static final class attr
  {
    public static int fullscreenBackgroundColor = 2130903511;
    public static int fullscreenTextColor = 2130903512;

    private attr()
    {
    }
  }

  public static final class color
  {
    public static int black_overlay = 2131034145;
    public static int iconBackground = 2131034225;
    public static int light_blue_600 = 2131034226;
    public static int light_blue_900 = 2131034227;
    public static int light_blue_A200 = 2131034228;
    public static int light_blue_A400 = 2131034229;

    private color()
    {
    }
  }

  public static final class drawable
  {
    public static int ic_launcher_background = 2131165322;
    public static int node_modules_reactnativescreenguard_src_images_screenshot_blocking = 2131165362;
    public static int node_modules_reactnavigation_elements_src_assets_backicon = 2131165363;
    public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 2131165364;
    public static int rn_edit_text_material = 2131165382;
    public static int src_assets_icons_allow_right = 2131165383;
    public static int src_assets_icons_ant_tabbar_underline = 2131165384;
    public static int src_assets_icons_back_icon = 2131165385;
    public static int src_assets_icons_cancel = 2131165386;
    public static int src_assets_icons_cangyingpai_icon = 2131165387;
    public static int src_assets_icons_check_box_selected = 2131165388;
    public static int src_assets_icons_check_box_unselected = 2131165389;
    public static int src_assets_icons_check_user_button_icon = 2131165390;
    public static int src_assets_icons_components_modal_bg = 2131165391;
    public static int src_assets_icons_components_modal_subtitlebg = 2131165392;
    public static int src_assets_icons_delete_icon = 2131165393;
    public static int src_assets_icons_fabu_icon = 2131165394;
    public static int src_assets_icons_gaoliang_icon = 2131165395;
    public static int src_assets_icons_go_to_binding = 2131165396;
    public static int src_assets_icons_guize_icon = 2131165397;
    public static int src_assets_icons_icon_about_us = 2131165398;
    public static int src_assets_icons_icon_account_default = 2131165399;
    public static int src_assets_icons_icon_background = 2131165400;
    public static int src_assets_icons_icon_check_failed = 2131165401;
    public static int src_assets_icons_icon_check_ok = 2131165402;
    public static int src_assets_icons_icon_close = 2131165403;
    public static int src_assets_icons_icon_close_ci = 2131165404;
    public static int src_assets_icons_icon_confirm = 2131165405;
    public static int src_assets_icons_icon_deng = 2131165406;
    public static int src_assets_icons_icon_follow = 2131165407;
    public static int src_assets_icons_icon_light = 2131165408;
    public static int src_assets_icons_icon_logout = 2131165409;
    public static int src_assets_icons_icon_no_follow = 2131165410;
    public static int src_assets_icons_icon_paizi = 2131165411;
    public static int src_assets_icons_icon_pause = 2131165412;
    public static int src_assets_icons_icon_quan_big = 2131165413;
    public static int src_assets_icons_icon_quan_small = 2131165414;
    public static int src_assets_icons_icon_renzheng = 2131165415;
    public static int src_assets_icons_icon_set = 2131165416;
    public static int src_assets_icons_icon_settings = 2131165417;
    public static int src_assets_icons_icon_shouhu = 2131165418;
    public static int src_assets_icons_icon_start = 2131165419;
    public static int src_assets_icons_icon_user = 2131165420;
    public static int src_assets_icons_icon_view = 2131165421;
    public static int src_assets_icons_icon_wait_check = 2131165422;
    public static int src_assets_icons_juguangdeng = 2131165423;
    public static int src_assets_icons_lahei_icon = 2131165424;
    public static int src_assets_icons_launcher_icon_backgroundv2 = 2131165425;
    public static int src_assets_icons_launcher_logo_down_picv2 = 2131165426;
    public static int src_assets_icons_launcher_logo_down_text = 2131165427;
    public static int src_assets_icons_launcher_logo_up_picv2 = 2131165428;
    public static int src_assets_icons_launcher_logov2 = 2131165429;
    public static int src_assets_icons_login_login_default_logo = 2131165430;
    public static int src_assets_icons_login_login_default_title = 2131165431;
    public static int src_assets_icons_login_qq = 2131165432;
    public static int src_assets_icons_login_weibo = 2131165433;
    public static int src_assets_icons_login_weixin = 2131165434;
    public static int src_assets_icons_logo = 2131165435;
    public static int src_assets_icons_me_background = 2131165436;
    public static int src_assets_icons_modal_background = 2131165437;
    public static int src_assets_icons_modal_success = 2131165438;
    public static int src_assets_icons_modal_warning = 2131165439;
    public static int src_assets_icons_next = 2131165440;
    public static int src_assets_icons_page_background = 2131165441;
    public static int src_assets_icons_platform_platform_douyin = 2131165442;
    public static int src_assets_icons_platform_platform_pixian = 2131165443;
    public static int src_assets_icons_platform_platform_weibo = 2131165444;
    public static int src_assets_icons_platform_platform_xiaohongshu = 2131165445;
    public static int src_assets_icons_rank_bullet_next = 2131165446;
    public static int src_assets_icons_right_icon = 2131165447;
    public static int src_assets_icons_rutuanshenhe_icon = 2131165448;
    public static int src_assets_icons_setting_icon = 2131165449;
    public static int src_assets_icons_setting_user_add = 2131165450;
    public static int src_assets_icons_setting_user_binding = 2131165451;
    public static int src_assets_icons_start_icon = 2131165452;
    public static int src_assets_icons_start_icon_scale = 2131165453;
    public static int src_assets_icons_start_icon_waiting = 2131165454;
    public static int src_assets_icons_swatter_swatter_filter = 2131165455;
    public static int src_assets_icons_swatter_swatter_filter_check = 2131165456;
    public static int src_assets_icons_swatter_swatter_filter_check_selected = 2131165457;
    public static int src_assets_icons_swatter_swatter_filter_selected = 2131165458;
    public static int src_assets_icons_swatter_swatter_group_finish = 2131165459;
    public static int src_assets_icons_swatter_swatter_manager_check = 2131165460;
    public static int src_assets_icons_swatter_swatter_manager_check_selected = 2131165461;
    public static int src_assets_icons_tab_discovery_selected = 2131165462;
    public static int src_assets_icons_tab_discovery_unselected = 2131165463;
    public static int src_assets_icons_tab_generation_selected = 2131165464;
    public static int src_assets_icons_tab_generation_unselected = 2131165465;
    public static int src_assets_icons_tab_home_selected = 2131165466;
    public static int src_assets_icons_tab_home_unselected = 2131165467;
    public static int src_assets_icons_tab_me_selected = 2131165468;
    public static int src_assets_icons_tab_me_unselected = 2131165469;
    public static int src_assets_icons_tabbar_icon_right = 2131165470;
    public static int src_assets_icons_tabbar_tabbar_back = 2131165471;
    public static int src_assets_icons_tabbar_tabbar_fansite_rank = 2131165472;
    public static int src_assets_icons_tabs_tab_0 = 2131165473;
    public static int src_assets_icons_tabs_tab_1 = 2131165474;
    public static int src_assets_icons_tabs_tab_2 = 2131165475;
    public static int src_assets_icons_tianjia_icon = 2131165476;
    public static int src_assets_icons_tongji_icon = 2131165477;
    public static int src_assets_icons_v230_adv_sign = 2131165478;
    public static int src_assets_icons_v230_bind = 2131165479;
    public static int src_assets_icons_v230_calendar_next = 2131165480;
    public static int src_assets_icons_v230_calendar_prev = 2131165481;
    public static int src_assets_icons_v230_check_box_selected = 2131165482;
    public static int src_assets_icons_v230_choose_default = 2131165483;
    public static int src_assets_icons_v230_deep_right = 2131165484;
    public static int src_assets_icons_v230_exchange_modal_bg = 2131165485;
    public static int src_assets_icons_v230_exchange_modal_decrease = 2131165486;
    public static int src_assets_icons_v230_exchange_modal_increase = 2131165487;
    public static int src_assets_icons_v230_get_supplemental_card = 2131165488;
    public static int src_assets_icons_v230_gold_left = 2131165489;
    public static int src_assets_icons_v230_gold_power_icon = 2131165490;
    public static int src_assets_icons_v230_gold_right = 2131165491;
    public static int src_assets_icons_v230_gold_sign_icon = 2131165492;
    public static int src_assets_icons_v230_light_icon = 2131165493;
    public static int src_assets_icons_v230_me_bg = 2131165494;
    public static int src_assets_icons_v230_modal_bg = 2131165495;
    public static int src_assets_icons_v230_power_bg = 2131165496;
    public static int src_assets_icons_v230_power_bg_image = 2131165497;
    public static int src_assets_icons_v230_power_gold_left = 2131165498;
    public static int src_assets_icons_v230_power_gold_left_icon = 2131165499;
    public static int src_assets_icons_v230_power_gold_right = 2131165500;
    public static int src_assets_icons_v230_power_gold_right_icon = 2131165501;
    public static int src_assets_icons_v230_qq_logo = 2131165502;
    public static int src_assets_icons_v230_red_point = 2131165503;
    public static int src_assets_icons_v230_renzheng = 2131165504;
    public static int src_assets_icons_v230_shouhu = 2131165505;
    public static int src_assets_icons_v230_sign_bg = 2131165506;
    public static int src_assets_icons_v230_sign_cannot = 2131165507;
    public static int src_assets_icons_v230_sign_cansign = 2131165508;
    public static int src_assets_icons_v230_sign_future_double = 2131165509;
    public static int src_assets_icons_v230_sign_icon = 2131165510;
    public static int src_assets_icons_v230_sign_repost = 2131165511;
    public static int src_assets_icons_v230_sign_signed = 2131165512;
    public static int src_assets_icons_v230_swatter_icon = 2131165513;
    public static int src_assets_icons_v230_today_sign_cansign = 2131165514;
    public static int src_assets_icons_v230_today_sign_future_double = 2131165515;
    public static int src_assets_icons_v230_unbind = 2131165516;
    public static int src_assets_icons_v230_wechat_logo = 2131165517;
    public static int src_assets_icons_v230_weibo_logo = 2131165518;
    public static int src_assets_icons_v230_wode = 2131165519;
    public static int src_assets_icons_v230defaultheadericons_default_0 = 2131165520;
    public static int src_assets_icons_v230defaultheadericons_default_1 = 2131165521;
    public static int src_assets_icons_v230defaultheadericons_default_2 = 2131165522;
    public static int src_assets_icons_v230defaultheadericons_default_3 = 2131165523;
    public static int src_assets_icons_v250tarot_gen_light_bg = 2131165524;
    public static int src_assets_icons_v250tarot_gen_more_bg = 2131165525;
    public static int src_assets_icons_v250tarot_gen_swatter_bg = 2131165526;
    public static int src_assets_icons_v250tarot_gen_tarot_bg = 2131165527;
    public static int src_assets_icons_v250tarot_me_checbox_select = 2131165528;
    public static int src_assets_icons_v250tarot_me_tarot_subscribe_bg_ = 2131165529;
    public static int src_assets_icons_v250tarot_tarot_ali_pay = 2131165530;
    public static int src_assets_icons_v250tarot_tarot_bg = 2131165531;
    public static int src_assets_icons_v250tarot_tarot_boardcast = 2131165532;
    public static int src_assets_icons_v250tarot_tarot_card_bg = 2131165533;
    public static int src_assets_icons_v250tarot_tarot_card_bg_blur = 2131165534;
    public static int src_assets_icons_v250tarot_tarot_card_side_normal = 2131165535;
    public static int src_assets_icons_v250tarot_tarot_card_side_reverse = 2131165536;
    public static int src_assets_icons_v250tarot_tarot_checbox_select = 2131165537;
    public static int src_assets_icons_v250tarot_tarot_checkbox_unselect = 2131165538;
    public static int src_assets_icons_v250tarot_tarot_crystal_ball_bottom = 2131165539;
    public static int src_assets_icons_v250tarot_tarot_crystal_ball_question = 2131165540;
    public static int src_assets_icons_v250tarot_tarot_crystal_ball_top = 2131165541;
    public static int src_assets_icons_v250tarot_tarot_dialog_loading = 2131165542;
    public static int src_assets_icons_v250tarot_tarot_goshoping = 2131165543;
    public static int src_assets_icons_v250tarot_tarot_history = 2131165544;
    public static int src_assets_icons_v250tarot_tarot_manage_head_tip = 2131165545;
    public static int src_assets_icons_v250tarot_tarot_page_bg = 2131165546;
    public static int src_assets_icons_v250tarot_tarot_question = 2131165547;
    public static int src_assets_icons_v250tarot_tarot_right = 2131165548;
    public static int src_assets_icons_v250tarot_tarot_send = 2131165549;
    public static int src_assets_icons_v250tarot_tarot_slots = 2131165550;
    public static int src_assets_icons_v250tarot_tarot_subscribe_bg = 2131165551;
    public static int src_assets_icons_v250tarot_tarot_subscribe_flatitem_select = 2131165552;
    public static int src_assets_icons_v250tarot_tarot_subscribe_flatitem_select_withouttips = 2131165553;
    public static int src_assets_icons_v250tarot_tarot_subscribe_flatitem_unselect = 2131165554;
    public static int src_assets_icons_v250tarot_tarot_subscribe_history_flatitem_0 = 2131165555;
    public static int src_assets_icons_v250tarot_tarot_subscribe_history_flatitem_1 = 2131165556;
    public static int src_assets_icons_v250tarot_tarot_subscribe_history_flatitem_2 = 2131165557;
    public static int src_assets_icons_v250tarot_tarot_subscribe_vip = 2131165558;
    public static int src_assets_icons_v250tarot_tarot_wechat_pay = 2131165559;
    public static int src_assets_icons_v250tarot_tarot_witch = 2131165560;
    public static int src_assets_icons_v250tarot_tarot_witch_gif = 2131165561;
    public static int src_assets_icons_v250tarot_white_back = 2131165562;
    public static int src_assets_icons_v250tarotcards_0 = 2131165563;
    public static int src_assets_icons_v250tarotcards_1 = 2131165564;
    public static int src_assets_icons_v250tarotcards_10 = 2131165565;
    public static int src_assets_icons_v250tarotcards_11 = 2131165566;
    public static int src_assets_icons_v250tarotcards_12 = 2131165567;
    public static int src_assets_icons_v250tarotcards_13 = 2131165568;
    public static int src_assets_icons_v250tarotcards_14 = 2131165569;
    public static int src_assets_icons_v250tarotcards_15 = 2131165570;
    public static int src_assets_icons_v250tarotcards_16 = 2131165571;
    public static int src_assets_icons_v250tarotcards_17 = 2131165572;
    public static int src_assets_icons_v250tarotcards_18 = 2131165573;
    public static int src_assets_icons_v250tarotcards_19 = 2131165574;
    public static int src_assets_icons_v250tarotcards_2 = 2131165575;
    public static int src_assets_icons_v250tarotcards_20 = 2131165576;
    public static int src_assets_icons_v250tarotcards_21 = 2131165577;
    public static int src_assets_icons_v250tarotcards_22 = 2131165578;
    public static int src_assets_icons_v250tarotcards_23 = 2131165579;
    public static int src_assets_icons_v250tarotcards_24 = 2131165580;
    public static int src_assets_icons_v250tarotcards_25 = 2131165581;
    public static int src_assets_icons_v250tarotcards_26 = 2131165582;
    public static int src_assets_icons_v250tarotcards_27 = 2131165583;
    public static int src_assets_icons_v250tarotcards_28 = 2131165584;
    public static int src_assets_icons_v250tarotcards_29 = 2131165585;
    public static int src_assets_icons_v250tarotcards_3 = 2131165586;
    public static int src_assets_icons_v250tarotcards_30 = 2131165587;
    public static int src_assets_icons_v250tarotcards_31 = 2131165588;
    public static int src_assets_icons_v250tarotcards_32 = 2131165589;
    public static int src_assets_icons_v250tarotcards_33 = 2131165590;
    public static int src_assets_icons_v250tarotcards_34 = 2131165591;
    public static int src_assets_icons_v250tarotcards_35 = 2131165592;
    public static int src_assets_icons_v250tarotcards_36 = 2131165593;
    public static int src_assets_icons_v250tarotcards_37 = 2131165594;
    public static int src_assets_icons_v250tarotcards_38 = 2131165595;
    public static int src_assets_icons_v250tarotcards_39 = 2131165596;
    public static int src_assets_icons_v250tarotcards_4 = 2131165597;
    public static int src_assets_icons_v250tarotcards_40 = 2131165598;
    public static int src_assets_icons_v250tarotcards_41 = 2131165599;
    public static int src_assets_icons_v250tarotcards_42 = 2131165600;
    public static int src_assets_icons_v250tarotcards_43 = 2131165601;
    public static int src_assets_icons_v250tarotcards_44 = 2131165602;
    public static int src_assets_icons_v250tarotcards_45 = 2131165603;
    public static int src_assets_icons_v250tarotcards_46 = 2131165604;
    public static int src_assets_icons_v250tarotcards_47 = 2131165605;
    public static int src_assets_icons_v250tarotcards_48 = 2131165606;
    public static int src_assets_icons_v250tarotcards_49 = 2131165607;
    public static int src_assets_icons_v250tarotcards_5 = 2131165608;
    public static int src_assets_icons_v250tarotcards_50 = 2131165609;
    public static int src_assets_icons_v250tarotcards_51 = 2131165610;
    public static int src_assets_icons_v250tarotcards_52 = 2131165611;
    public static int src_assets_icons_v250tarotcards_53 = 2131165612;
    public static int src_assets_icons_v250tarotcards_54 = 2131165613;
    public static int src_assets_icons_v250tarotcards_55 = 2131165614;
    public static int src_assets_icons_v250tarotcards_56 = 2131165615;
    public static int src_assets_icons_v250tarotcards_57 = 2131165616;
    public static int src_assets_icons_v250tarotcards_58 = 2131165617;
    public static int src_assets_icons_v250tarotcards_59 = 2131165618;
    public static int src_assets_icons_v250tarotcards_6 = 2131165619;
    public static int src_assets_icons_v250tarotcards_60 = 2131165620;
    public static int src_assets_icons_v250tarotcards_61 = 2131165621;
    public static int src_assets_icons_v250tarotcards_62 = 2131165622;
    public static int src_assets_icons_v250tarotcards_63 = 2131165623;
    public static int src_assets_icons_v250tarotcards_64 = 2131165624;
    public static int src_assets_icons_v250tarotcards_65 = 2131165625;
    public static int src_assets_icons_v250tarotcards_66 = 2131165626;
    public static int src_assets_icons_v250tarotcards_67 = 2131165627;
    public static int src_assets_icons_v250tarotcards_68 = 2131165628;
    public static int src_assets_icons_v250tarotcards_69 = 2131165629;
    public static int src_assets_icons_v250tarotcards_7 = 2131165630;
    public static int src_assets_icons_v250tarotcards_70 = 2131165631;
    public static int src_assets_icons_v250tarotcards_71 = 2131165632;
    public static int src_assets_icons_v250tarotcards_72 = 2131165633;
    public static int src_assets_icons_v250tarotcards_73 = 2131165634;
    public static int src_assets_icons_v250tarotcards_74 = 2131165635;
    public static int src_assets_icons_v250tarotcards_75 = 2131165636;
    public static int src_assets_icons_v250tarotcards_76 = 2131165637;
    public static int src_assets_icons_v250tarotcards_77 = 2131165638;
    public static int src_assets_icons_v250tarotcards_8 = 2131165639;
    public static int src_assets_icons_v250tarotcards_9 = 2131165640;
    public static int src_assets_icons_v250tarotslots_slot_10 = 2131165641;
    public static int src_assets_icons_v250tarotslots_slot_12 = 2131165642;
    public static int src_assets_icons_v250tarotslots_slot_3 = 2131165643;
    public static int src_assets_icons_v250tarotslots_slot_4 = 2131165644;
    public static int src_assets_icons_v250tarotslots_slot_5 = 2131165645;
    public static int src_assets_icons_v250tarotslots_slot_6 = 2131165646;
    public static int src_assets_icons_v250tarotslots_slot_7 = 2131165647;
    public static int src_assets_icons_wangluo_icon = 2131165648;
    public static int src_assets_icons_zanwushuju_icon = 2131165649;

    private drawable()
    {
    }
  }

  public static final class id
  {
    public static int button = 2131230835;
    public static int main = 2131231008;
    public static int splash_container = 2131231178;

    private id()
    {
    }
  }

  public static final class integer
  {
    public static int react_native_dev_server_port = 2131296309;

    private integer()
    {
    }
  }

  public static final class layout
  {
    public static int activity_launch_screen = 2131427356;
    public static int activity_reward_video = 2131427357;
    public static int activity_wx = 2131427359;

    private layout()
    {
    }
  }

  public static final class mipmap
  {
    public static int ic_launcher = 2131492864;

    private mipmap()
    {
    }
  }

  public static final class string
  {
    public static int app_name = 2131689501;
    public static int dummy_button = 2131689575;
    public static int dummy_content = 2131689576;
    public static int title_activity_reward_video = 2131689687;

    private string()
    {
    }
  }

  public static final class style
  {
    public static int AppTheme = 2131755019;
    public static int AppTheme_Fullscreen = 2131755020;
    public static int ThemeOverlay_Mfx_FullscreenContainer = 2131755765;
    public static int Theme_AppCompat_Translucent = 2131755571;
    public static int Widget_AppTheme_ActionBar_Fullscreen = 2131755840;
    public static int Widget_AppTheme_ButtonBar_Fullscreen = 2131755841;

    private style()
    {
    }
  }

  public static final class styleable
  {
    public static int[] FullscreenAttrs = { 2130903511, 2130903512 };
    public static int FullscreenAttrs_fullscreenBackgroundColor = 0;
    public static int FullscreenAttrs_fullscreenTextColor = 1;

    private styleable()
    {
    }
  }
}
