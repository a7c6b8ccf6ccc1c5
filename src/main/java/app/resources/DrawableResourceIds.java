/*
 * Holds named int ids for drawable resources as public static final fields of a final class that
 * callers read directly, with no methods and no instance state. Most fields have initializers and
 * so are compile-time constants, whose values Java copies into each referencing class when it is
 * compiled; changing one of those numbers here reaches a caller only after that caller is
 * recompiled. Four fields are declared without initializers and get their values from the static
 * block at the end, so they are read at run time and reading them first runs that block. All
 * values rise in declaration order, and the four late-assigned ones fill exactly the slots that
 * their position leaves.
 */
package app.resources;

/**
 * Declared final, so it cannot be subclassed. With no constructor of its own it still gets the
 * default public one, but an instance holds nothing, and every field is reached through the class
 * name.
 */
public final class DrawableResourceIds {
  /**
   * A field with a constant initializer like this one is a constant variable in the Java sense. It
   * can be used as a switch case label, and the compiler folds its value into callers. The run
   * starts at 2131165190 and climbs by one per field except where a number is skipped.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

  public static final int abc_action_bar_item_background_material = 2131165191;

  public static final int abc_btn_borderless_material = 2131165192;

  public static final int abc_btn_check_material = 2131165193;

  /**
   * The value jumps from 2131165193 to 2131165195, so no field here holds 2131165194. Gaps like
   * this recur, for example between 2131165210 and 2131165212, so a value in a gap must not be
   * taken as belonging to either neighbour.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;

  public static final int abc_btn_colored_material = 2131165197;

  public static final int abc_btn_default_mtrl_shape = 2131165198;

  public static final int abc_btn_radio_material = 2131165199;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;

  /**
   * These two switch fields sit on consecutive values 2131165203 and 2131165204 although their
   * suffixes are 00001 and 00012, and the check pair above does the same with 000 and 015. The
   * numeric suffix in a name does not give the distance between ids.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;

  public static final int abc_cab_background_internal_bg = 2131165205;

  public static final int abc_cab_background_top_material = 2131165206;

  public static final int abc_cab_background_top_mtrl_alpha = 2131165207;

  public static final int abc_control_background_material = 2131165208;

  public static final int abc_dialog_material_background = 2131165209;

  public static final int abc_edit_text_material = 2131165210;

  /**
   * Another gap: 2131165211 falls between abc_edit_text_material and this field and is held by no
   * field in the class.
   */
  public static final int abc_ic_ab_back_material = 2131165212;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165213;

  public static final int abc_ic_clear_material = 2131165214;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165215;

  public static final int abc_ic_go_search_api_material = 2131165216;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165217;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165218;

  public static final int abc_ic_menu_overflow_material = 2131165219;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165220;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165221;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131165222;

  public static final int abc_ic_search_api_material = 2131165223;

  public static final int abc_ic_star_black_16dp = 2131165224;

  public static final int abc_ic_star_black_36dp = 2131165225;

  public static final int abc_ic_star_black_48dp = 2131165226;

  public static final int abc_ic_star_half_black_16dp = 2131165227;

  public static final int abc_ic_star_half_black_36dp = 2131165228;

  public static final int abc_ic_star_half_black_48dp = 2131165229;

  public static final int abc_ic_voice_search_api_material = 2131165230;

  public static final int abc_item_background_holo_dark = 2131165231;

  public static final int abc_item_background_holo_light = 2131165232;

  public static final int abc_list_divider_material = 2131165234;

  public static final int abc_list_divider_mtrl_alpha = 2131165235;

  public static final int abc_list_focused_holo = 2131165236;

  public static final int abc_list_longpressed_holo = 2131165237;

  public static final int abc_list_pressed_holo_dark = 2131165238;

  public static final int abc_list_pressed_holo_light = 2131165239;

  public static final int abc_list_selector_background_transition_holo_dark = 2131165240;

  public static final int abc_list_selector_background_transition_holo_light = 2131165241;

  public static final int abc_list_selector_disabled_holo_dark = 2131165242;

  public static final int abc_list_selector_disabled_holo_light = 2131165243;

  public static final int abc_list_selector_holo_dark = 2131165244;

  public static final int abc_list_selector_holo_light = 2131165245;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165246;

  public static final int abc_popup_background_mtrl_mult = 2131165247;

  public static final int abc_ratingbar_indicator_material = 2131165248;

  public static final int abc_ratingbar_material = 2131165249;

  public static final int abc_ratingbar_small_material = 2131165250;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165251;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165252;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165253;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131165254;

  public static final int abc_scrubber_track_mtrl_alpha = 2131165255;

  public static final int abc_seekbar_thumb_material = 2131165256;

  public static final int abc_seekbar_tick_mark_material = 2131165257;

  public static final int abc_seekbar_track_material = 2131165258;

  public static final int abc_spinner_mtrl_am_alpha = 2131165259;

  public static final int abc_spinner_textfield_background_material = 2131165260;

  public static final int abc_switch_thumb_material = 2131165261;

  public static final int abc_switch_track_mtrl_alpha = 2131165262;

  public static final int abc_tab_indicator_material = 2131165263;

  public static final int abc_tab_indicator_mtrl_alpha = 2131165264;

  public static final int abc_text_cursor_material = 2131165265;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131165266;

  public static final int abc_text_select_handle_left_mtrl_light = 2131165267;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131165268;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131165269;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131165270;

  public static final int abc_text_select_handle_right_mtrl_light = 2131165271;

  public static final int abc_textfield_activated_mtrl_alpha = 2131165272;

  public static final int abc_textfield_default_mtrl_alpha = 2131165273;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165274;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131165275;

  public static final int abc_textfield_search_material = 2131165276;

  public static final int abc_vector_test = 2131165277;

  /**
   * From 2131165277 to this value of 2131166218 the ids jump by 941, the widest step in the class.
   * Code that walks ids by adding one cannot cross from the first group into this one.
   */
  public static final int ic_audiotrack_dark = 2131166218;

  public static final int ic_audiotrack_light = 2131166219;

  public static final int ic_checked_checkbox = 2131166223;

  public static final int ic_dialog_close_dark = 2131166227;

  public static final int ic_dialog_close_light = 2131166228;

  /**
   * The sixteen collapse frames _00 to _15 run from 2131166249 to 2131166264 with no gap, so frame
   * n equals 2131166249 plus n. For example, _07 gives 2131166249 + 7 = 2131166256, matching its
   * declared value.
   */
  public static final int ic_group_collapse_00 = 2131166249;

  public static final int ic_group_collapse_01 = 2131166250;

  public static final int ic_group_collapse_02 = 2131166251;

  public static final int ic_group_collapse_03 = 2131166252;

  public static final int ic_group_collapse_04 = 2131166253;

  public static final int ic_group_collapse_05 = 2131166254;

  public static final int ic_group_collapse_06 = 2131166255;

  public static final int ic_group_collapse_07 = 2131166256;

  public static final int ic_group_collapse_08 = 2131166257;

  public static final int ic_group_collapse_09 = 2131166258;

  public static final int ic_group_collapse_10 = 2131166259;

  public static final int ic_group_collapse_11 = 2131166260;

  public static final int ic_group_collapse_12 = 2131166261;

  public static final int ic_group_collapse_13 = 2131166262;

  public static final int ic_group_collapse_14 = 2131166263;

  public static final int ic_group_collapse_15 = 2131166264;

  /**
   * The expand frames continue directly from collapse _15: _00 is 2131166265 and _15 ends at
   * 2131166280. The thirty-two frames of both sets therefore form one unbroken run.
   */
  public static final int ic_group_expand_00 = 2131166265;

  public static final int ic_group_expand_01 = 2131166266;

  public static final int ic_group_expand_02 = 2131166267;

  public static final int ic_group_expand_03 = 2131166268;

  public static final int ic_group_expand_04 = 2131166269;

  public static final int ic_group_expand_05 = 2131166270;

  public static final int ic_group_expand_06 = 2131166271;

  public static final int ic_group_expand_07 = 2131166272;

  public static final int ic_group_expand_08 = 2131166273;

  public static final int ic_group_expand_09 = 2131166274;

  public static final int ic_group_expand_10 = 2131166275;

  public static final int ic_group_expand_11 = 2131166276;

  public static final int ic_group_expand_12 = 2131166277;

  public static final int ic_group_expand_13 = 2131166278;

  public static final int ic_group_expand_14 = 2131166279;

  public static final int ic_group_expand_15 = 2131166280;

  /**
   * Each dark field here is followed by its light partner at the next value, so light equals dark
   * plus one; pause, for instance, is 2131166283 and 2131166284.
   */
  public static final int ic_media_pause_dark = 2131166283;

  public static final int ic_media_pause_light = 2131166284;

  public static final int ic_media_play_dark = 2131166285;

  public static final int ic_media_play_light = 2131166286;

  public static final int ic_media_stop_dark = 2131166287;

  public static final int ic_media_stop_light = 2131166288;

  /**
   * The connected frames interleave dark and light: frame n dark is 2131166292 + 2n and its light
   * is one more. For n = 15 that gives 2131166322 and 2131166323, both as declared, and n = 30
   * ends the run at 2131166353.
   */
  public static final int ic_mr_button_connected_00_dark = 2131166292;

  public static final int ic_mr_button_connected_00_light = 2131166293;

  public static final int ic_mr_button_connected_01_dark = 2131166294;

  public static final int ic_mr_button_connected_01_light = 2131166295;

  public static final int ic_mr_button_connected_02_dark = 2131166296;

  public static final int ic_mr_button_connected_02_light = 2131166297;

  public static final int ic_mr_button_connected_03_dark = 2131166298;

  public static final int ic_mr_button_connected_03_light = 2131166299;

  public static final int ic_mr_button_connected_04_dark = 2131166300;

  public static final int ic_mr_button_connected_04_light = 2131166301;

  public static final int ic_mr_button_connected_05_dark = 2131166302;

  public static final int ic_mr_button_connected_05_light = 2131166303;

  public static final int ic_mr_button_connected_06_dark = 2131166304;

  public static final int ic_mr_button_connected_06_light = 2131166305;

  public static final int ic_mr_button_connected_07_dark = 2131166306;

  public static final int ic_mr_button_connected_07_light = 2131166307;

  public static final int ic_mr_button_connected_08_dark = 2131166308;

  public static final int ic_mr_button_connected_08_light = 2131166309;

  public static final int ic_mr_button_connected_09_dark = 2131166310;

  public static final int ic_mr_button_connected_09_light = 2131166311;

  public static final int ic_mr_button_connected_10_dark = 2131166312;

  public static final int ic_mr_button_connected_10_light = 2131166313;

  public static final int ic_mr_button_connected_11_dark = 2131166314;

  public static final int ic_mr_button_connected_11_light = 2131166315;

  public static final int ic_mr_button_connected_12_dark = 2131166316;

  public static final int ic_mr_button_connected_12_light = 2131166317;

  public static final int ic_mr_button_connected_13_dark = 2131166318;

  public static final int ic_mr_button_connected_13_light = 2131166319;

  public static final int ic_mr_button_connected_14_dark = 2131166320;

  public static final int ic_mr_button_connected_14_light = 2131166321;

  public static final int ic_mr_button_connected_15_dark = 2131166322;

  public static final int ic_mr_button_connected_15_light = 2131166323;

  public static final int ic_mr_button_connected_16_dark = 2131166324;

  public static final int ic_mr_button_connected_16_light = 2131166325;

  public static final int ic_mr_button_connected_17_dark = 2131166326;

  public static final int ic_mr_button_connected_17_light = 2131166327;

  public static final int ic_mr_button_connected_18_dark = 2131166328;

  public static final int ic_mr_button_connected_18_light = 2131166329;

  public static final int ic_mr_button_connected_19_dark = 2131166330;

  public static final int ic_mr_button_connected_19_light = 2131166331;

  public static final int ic_mr_button_connected_20_dark = 2131166332;

  public static final int ic_mr_button_connected_20_light = 2131166333;

  public static final int ic_mr_button_connected_21_dark = 2131166334;

  public static final int ic_mr_button_connected_21_light = 2131166335;

  public static final int ic_mr_button_connected_22_dark = 2131166336;

  public static final int ic_mr_button_connected_22_light = 2131166337;

  public static final int ic_mr_button_connected_23_dark = 2131166338;

  public static final int ic_mr_button_connected_23_light = 2131166339;

  public static final int ic_mr_button_connected_24_dark = 2131166340;

  public static final int ic_mr_button_connected_24_light = 2131166341;

  public static final int ic_mr_button_connected_25_dark = 2131166342;

  public static final int ic_mr_button_connected_25_light = 2131166343;

  public static final int ic_mr_button_connected_26_dark = 2131166344;

  public static final int ic_mr_button_connected_26_light = 2131166345;

  public static final int ic_mr_button_connected_27_dark = 2131166346;

  public static final int ic_mr_button_connected_27_light = 2131166347;

  public static final int ic_mr_button_connected_28_dark = 2131166348;

  public static final int ic_mr_button_connected_28_light = 2131166349;

  public static final int ic_mr_button_connected_29_dark = 2131166350;

  public static final int ic_mr_button_connected_29_light = 2131166351;

  public static final int ic_mr_button_connected_30_dark = 2131166352;

  public static final int ic_mr_button_connected_30_light = 2131166353;

  /**
   * The connecting frames start at 2131166354, directly after connected _30_light, and keep the
   * same interleave. Frame n dark is 2131166354 + 2n, so _10_dark is 2131166374 and _30_light
   * closes at 2131166415, giving thirty-one frames per shade.
   */
  public static final int ic_mr_button_connecting_00_dark = 2131166354;

  public static final int ic_mr_button_connecting_00_light = 2131166355;

  public static final int ic_mr_button_connecting_01_dark = 2131166356;

  public static final int ic_mr_button_connecting_01_light = 2131166357;

  public static final int ic_mr_button_connecting_02_dark = 2131166358;

  public static final int ic_mr_button_connecting_02_light = 2131166359;

  public static final int ic_mr_button_connecting_03_dark = 2131166360;

  public static final int ic_mr_button_connecting_03_light = 2131166361;

  public static final int ic_mr_button_connecting_04_dark = 2131166362;

  public static final int ic_mr_button_connecting_04_light = 2131166363;

  public static final int ic_mr_button_connecting_05_dark = 2131166364;

  public static final int ic_mr_button_connecting_05_light = 2131166365;

  public static final int ic_mr_button_connecting_06_dark = 2131166366;

  public static final int ic_mr_button_connecting_06_light = 2131166367;

  public static final int ic_mr_button_connecting_07_dark = 2131166368;

  public static final int ic_mr_button_connecting_07_light = 2131166369;

  public static final int ic_mr_button_connecting_08_dark = 2131166370;

  public static final int ic_mr_button_connecting_08_light = 2131166371;

  public static final int ic_mr_button_connecting_09_dark = 2131166372;

  public static final int ic_mr_button_connecting_09_light = 2131166373;

  public static final int ic_mr_button_connecting_10_dark = 2131166374;

  public static final int ic_mr_button_connecting_10_light = 2131166375;

  public static final int ic_mr_button_connecting_11_dark = 2131166376;

  public static final int ic_mr_button_connecting_11_light = 2131166377;

  public static final int ic_mr_button_connecting_12_dark = 2131166378;

  public static final int ic_mr_button_connecting_12_light = 2131166379;

  public static final int ic_mr_button_connecting_13_dark = 2131166380;

  public static final int ic_mr_button_connecting_13_light = 2131166381;

  public static final int ic_mr_button_connecting_14_dark = 2131166382;

  public static final int ic_mr_button_connecting_14_light = 2131166383;

  public static final int ic_mr_button_connecting_15_dark = 2131166384;

  public static final int ic_mr_button_connecting_15_light = 2131166385;

  public static final int ic_mr_button_connecting_16_dark = 2131166386;

  public static final int ic_mr_button_connecting_16_light = 2131166387;

  public static final int ic_mr_button_connecting_17_dark = 2131166388;

  public static final int ic_mr_button_connecting_17_light = 2131166389;

  public static final int ic_mr_button_connecting_18_dark = 2131166390;

  public static final int ic_mr_button_connecting_18_light = 2131166391;

  public static final int ic_mr_button_connecting_19_dark = 2131166392;

  public static final int ic_mr_button_connecting_19_light = 2131166393;

  public static final int ic_mr_button_connecting_20_dark = 2131166394;

  public static final int ic_mr_button_connecting_20_light = 2131166395;

  public static final int ic_mr_button_connecting_21_dark = 2131166396;

  public static final int ic_mr_button_connecting_21_light = 2131166397;

  public static final int ic_mr_button_connecting_22_dark = 2131166398;

  public static final int ic_mr_button_connecting_22_light = 2131166399;

  public static final int ic_mr_button_connecting_23_dark = 2131166400;

  public static final int ic_mr_button_connecting_23_light = 2131166401;

  public static final int ic_mr_button_connecting_24_dark = 2131166402;

  public static final int ic_mr_button_connecting_24_light = 2131166403;

  public static final int ic_mr_button_connecting_25_dark = 2131166404;

  public static final int ic_mr_button_connecting_25_light = 2131166405;

  public static final int ic_mr_button_connecting_26_dark = 2131166406;

  public static final int ic_mr_button_connecting_26_light = 2131166407;

  public static final int ic_mr_button_connecting_27_dark = 2131166408;

  public static final int ic_mr_button_connecting_27_light = 2131166409;

  public static final int ic_mr_button_connecting_28_dark = 2131166410;

  public static final int ic_mr_button_connecting_28_light = 2131166411;

  public static final int ic_mr_button_connecting_29_dark = 2131166412;

  public static final int ic_mr_button_connecting_29_light = 2131166413;

  public static final int ic_mr_button_connecting_30_dark = 2131166414;

  public static final int ic_mr_button_connecting_30_light = 2131166415;

  /**
   * The disabled and disconnected pairs keep the dark-then-light order on the four consecutive
   * values 2131166416 through 2131166419.
   */
  public static final int ic_mr_button_disabled_dark = 2131166416;

  public static final int ic_mr_button_disabled_light = 2131166417;

  public static final int ic_mr_button_disconnected_dark = 2131166418;

  public static final int ic_mr_button_disconnected_light = 2131166419;

  /**
   * This field has no dark or light partner and takes 2131166420 alone. The next field skips ahead
   * to 2131166439.
   */
  public static final int ic_mr_button_grey = 2131166420;

  public static final int ic_unchecked_checkbox = 2131166439;

  public static final int ic_vol_mute = 2131166440;

  /**
   * The pairing rule breaks in this group. speaker_dark at 2131166441 and speaker_light at
   * 2131166444 are three apart, with the speaker_group pair between them, so light is not dark
   * plus one here. The tv pair, at 2131166445 and 2131166446, is adjacent again.
   */
  public static final int ic_vol_type_speaker_dark = 2131166441;

  public static final int ic_vol_type_speaker_group_dark = 2131166442;

  public static final int ic_vol_type_speaker_group_light = 2131166443;

  public static final int ic_vol_type_speaker_light = 2131166444;

  public static final int ic_vol_type_tv_dark = 2131166445;

  public static final int ic_vol_type_tv_light = 2131166446;

  public static final int ic_vol_unmute = 2131166447;

  /**
   * Fields from here to mr_vol_type_audiotrack_light cover 2131166493 through 2131166520,
   * twenty-eight values with no gap, once the four fields set in the static block are counted.
   */
  public static final int mr_button_connected_dark = 2131166493;

  public static final int mr_button_connected_light = 2131166494;

  public static final int mr_button_connecting_dark = 2131166495;

  public static final int mr_button_connecting_light = 2131166496;

  public static final int mr_button_dark = 2131166497;

  public static final int mr_button_dark_static = 2131166498;

  public static final int mr_button_light = 2131166499;

  public static final int mr_button_light_static = 2131166500;

  /**
   * This field has no initializer, so it is a blank final rather than a constant variable. It
   * cannot be a switch case label, its value is not copied into callers at compile time, and each
   * access reads the 2131166501 that the static block stores. The compiler requires that block to
   * assign it exactly once.
   */
  public static final int mr_cast_checkbox;

  /**
   * Sits at 2131166502, between the two blank finals set to 2131166501 and 2131166503, so
   * ascending order holds across the mix of constant and late-assigned fields.
   */
  public static final int mr_cast_group_seekbar_track = 2131166502;

  /**
   * This is another blank final, set to 2131166503 in the static block. Unlike the constant fields
   * around it, callers read its current value at run time, so a change here reaches them without
   * recompiling.
   */
  public static final int mr_cast_mute_button;

  public static final int mr_cast_route_seekbar_track = 2131166504;

  public static final int mr_cast_stop = 2131166505;

  public static final int mr_cast_thumb = 2131166506;

  public static final int mr_dialog_close_dark = 2131166507;

  public static final int mr_dialog_close_light = 2131166508;

  public static final int mr_dialog_material_background_dark = 2131166509;

  public static final int mr_dialog_material_background_light = 2131166510;

  /**
   * This blank final is paired with mr_group_expand below. The static block sets them to
   * 2131166511 and 2131166512, which fill the gap between mr_dialog_material_background_light at
   * 2131166510 and mr_media_pause_dark at 2131166513.
   */
  public static final int mr_group_collapse;

  /**
   * Because it is not a constant expression, this field cannot appear in a switch case label; any
   * comparison against it has to be an ordinary equality test.
   */
  public static final int mr_group_expand;

  /**
   * The media pause, play and stop fields keep the dark-then-light order on consecutive values
   * from 2131166513 to 2131166518, as do the audiotrack pair after them.
   */
  public static final int mr_media_pause_dark = 2131166513;

  public static final int mr_media_pause_light = 2131166514;

  public static final int mr_media_play_dark = 2131166515;

  public static final int mr_media_play_light = 2131166516;

  public static final int mr_media_stop_dark = 2131166517;

  public static final int mr_media_stop_light = 2131166518;

  public static final int mr_vol_type_audiotrack_dark = 2131166519;

  public static final int mr_vol_type_audiotrack_light = 2131166520;

  /**
   * The twelve notification fields run one apart from 2131166534 to 2131166545. They follow a gap
   * of thirteen unused values after 2131166520.
   */
  public static final int notification_action_background = 2131166534;

  public static final int notification_bg = 2131166535;

  public static final int notification_bg_low = 2131166536;

  public static final int notification_bg_low_normal = 2131166537;

  public static final int notification_bg_low_pressed = 2131166538;

  public static final int notification_bg_normal = 2131166539;

  public static final int notification_bg_normal_pressed = 2131166540;

  public static final int notification_icon_background = 2131166541;

  public static final int notification_template_icon_bg = 2131166542;

  public static final int notification_template_icon_low_bg = 2131166543;

  public static final int notification_tile_bg = 2131166544;

  public static final int notify_panel_notification_icon_bg = 2131166545;

  /**
   * The tooltip pair closes the list at 2131166617 and 2131166618, the highest values in the class
   * and 72 above the last notification field.
   */
  public static final int tooltip_frame_dark = 2131166617;

  public static final int tooltip_frame_light = 2131166618;

  static {
    // This block runs once, when the class is initialized, which happens no later than the first
    // read of any of these four fields. Reads of the constant fields are folded into callers and
    // do not trigger it. Each blank final must be assigned exactly once here, or compilation
    // fails.
    mr_cast_checkbox = 2131166501;
    // 2131166503 lies between mr_cast_group_seekbar_track at 2131166502 and
    // mr_cast_route_seekbar_track at 2131166504, which keeps declaration order ascending.
    mr_cast_mute_button = 2131166503;
    // The two group values are consecutive and come right after
    // mr_dialog_material_background_light at 2131166510, matching the order in which the fields
    // are declared.
    mr_group_collapse = 2131166511;
    // The order of these four assignments has no effect, since none reads another. 2131166512 is
    // the last id set here and sits just below mr_media_pause_dark at 2131166513.
    mr_group_expand = 2131166512;
  }
}
