/*
 * Provides a flat table of named int constants, one per drawable name, so other code can refer to
 * a value by name instead of by its raw number. The class has no methods and no instance state.
 * The only work done at run time is the static block at the end, which sets ic_ad_small when the
 * class is first initialized. Each other field is a compile-time constant, so the compiler copies
 * its value into every class that reads it, while ic_ad_small is read from this class at run time.
 */
package app.res.drawable;

/**
 * Declared final and holding only static fields, this class serves purely as a namespace. Because
 * the initialized fields are constant expressions, a changed value here does not reach callers
 * that were already compiled until they are rebuilt as well.
 */
public final class DrawableIds {

    /**
     * These first few entries sit apart from the long block below and do not follow its numeric
     * order. Callers depend only on each field's value, not on where it is declared.
     */
    public static final int ads_rect_ = 2131165278;
    public static final int btn_rect = 2131165306;
    /**
     * The trailing underscore is part of the identifier and must be written exactly as declared
     * wherever this field is referenced.
     */
    public static final int empty_drawable_ = 2131166199;
    /**
     * This is a blank final: it has no initializer, so Java requires the static block at the end
     * of the class to assign it exactly once. Unlike its neighbours it is not a compile-time
     * constant. It cannot be used as a switch case label, and a read from another class goes
     * through this class, triggering its initialization first.
     */
    public static final int ic_ad_small;
    public static final int test_custom_background = 2131166593;
    /**
     * From here to the end, values rise in the same order as the lines, so a new entry can be
     * placed by its number. The numbers are not contiguous; for example, 2131165210 is followed
     * directly by 2131165212.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    /**
     * Frame-suffixed names such as _000 and _015 are separate fields with adjacent values, one
     * apart, and nothing in this class links them to the _anim entry above.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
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
    /**
     * Dark and light variants of the same name take consecutive values, dark first, for example
     * 2131165231 and 2131165232. The same pattern holds for the list selector pairs that follow.
     */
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
    /**
     * The six text-select-handle entries run in left, middle, right order, with dark before light
     * within each, on consecutive values 2131165266 through 2131165271.
     */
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
     * The numbering jumps from 2131165277 to 2131165281 here and again before the btn_ entries, so
     * a value that falls inside a gap should not be assumed to be free without checking the whole
     * table.
     */
    public static final int avd_hide_password = 2131165281;
    public static final int avd_show_password = 2131165282;
    public static final int btn_checkbox_checked_mtrl = 2131165297;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165298;
    public static final int btn_checkbox_unchecked_mtrl = 2131165299;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165300;
    public static final int btn_radio_off_mtrl = 2131165302;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165303;
    public static final int btn_radio_on_mtrl = 2131165304;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165305;
    /**
     * These nineteen entries use consecutive values from 2131165320 to 2131165338, in the same
     * order as listed, so a new entry cannot be slotted between them without reusing a value
     * already taken.
     */
    public static final int common_full_open_on_phone = 2131165320;
    public static final int common_google_signin_btn_icon_dark = 2131165321;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165322;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165323;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165324;
    public static final int common_google_signin_btn_icon_disabled = 2131165325;
    public static final int common_google_signin_btn_icon_light = 2131165326;
    public static final int common_google_signin_btn_icon_light_focused = 2131165327;
    public static final int common_google_signin_btn_icon_light_normal = 2131165328;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165329;
    public static final int common_google_signin_btn_text_dark = 2131165330;
    public static final int common_google_signin_btn_text_dark_focused = 2131165331;
    public static final int common_google_signin_btn_text_dark_normal = 2131165332;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165333;
    public static final int common_google_signin_btn_text_disabled = 2131165334;
    public static final int common_google_signin_btn_text_light = 2131165335;
    public static final int common_google_signin_btn_text_light_focused = 2131165336;
    public static final int common_google_signin_btn_text_light_normal = 2131165337;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165338;
    /**
     * The design_ group spans 2131165343 to 2131165348, after which the next value jumps to
     * 2131166206.
     */
    public static final int design_bottom_navigation_item_background = 2131165343;
    public static final int design_fab_background = 2131165344;
    public static final int design_ic_visibility = 2131165345;
    public static final int design_ic_visibility_off = 2131165346;
    public static final int design_password_eye = 2131165347;
    public static final int design_snackbar_background = 2131165348;
    /**
     * The googleg pair keeps the ascending order but starts far above the previous group. Only the
     * relative order of the numbers, not their spacing, is kept through the rest of the table.
     */
    public static final int googleg_disabled_color_18 = 2131166206;
    public static final int googleg_standard_color_18 = 2131166207;
    /**
     * The four ic_mtrl entries are consecutive, running from 2131166421 to 2131166424.
     */
    public static final int ic_mtrl_checked_circle = 2131166421;
    public static final int ic_mtrl_chip_checked_black = 2131166422;
    public static final int ic_mtrl_chip_checked_circle = 2131166423;
    public static final int ic_mtrl_chip_close_circle = 2131166424;
    public static final int material_ic_calendar_black_24dp = 2131166482;
    public static final int material_ic_clear_black_24dp = 2131166483;
    public static final int material_ic_edit_black_24dp = 2131166484;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131166485;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131166486;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131166487;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131166488;
    /**
     * The mtrl_ entries run consecutively from 2131166521 to 2131166529, and navigation_empty_icon
     * continues the run at 2131166530.
     */
    public static final int mtrl_dialog_background = 2131166521;
    public static final int mtrl_dropdown_arrow = 2131166522;
    public static final int mtrl_ic_arrow_drop_down = 2131166523;
    public static final int mtrl_ic_arrow_drop_up = 2131166524;
    public static final int mtrl_ic_cancel = 2131166525;
    public static final int mtrl_ic_error = 2131166526;
    public static final int mtrl_popupmenu_background = 2131166527;
    public static final int mtrl_popupmenu_background_dark = 2131166528;
    public static final int mtrl_tabs_default_indicator = 2131166529;
    public static final int navigation_empty_icon = 2131166530;
    /**
     * These twelve notification entries take the consecutive values 2131166534 through 2131166545,
     * with notify_panel_notification_icon_bg closing the run.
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
     * These hold the largest values in the table. Adding a larger number after them keeps the
     * ascending order intact.
     */
    public static final int tooltip_frame_dark = 2131166617;
    public static final int tooltip_frame_light = 2131166618;

    static {
        // This runs once, during class initialization, before any read of ic_ad_small can
        // complete. Without this assignment the blank final field would stay unassigned, and the
        // compiler rejects that.
        ic_ad_small = 2131166213;
    }
}
