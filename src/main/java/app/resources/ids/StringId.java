/*
 * Gives each string name a fixed int through public static final fields, with no methods and no
 * state that changes. Values rise strictly down the list, which is sorted by comparing names
 * character by character, and they run from 2131755017 to 2131755309 in runs of consecutive
 * numbers broken by jumps. Being constant variables, the fields are copied into each reading class
 * at compile time, so a changed number here only takes effect in code compiled again against it.
 */
package app.resources.ids;

/**
 * Final, so the fields cannot be hidden by a subclass; each one may be used as a switch case
 * label, where a repeated value would be a compile error.
 */
public final class StringId {

    //region Fields
    public static final int abc_action_bar_home_description = 2131755017;
    public static final int abc_action_bar_up_description = 2131755018;
    public static final int abc_action_menu_overflow_description = 2131755019;
    public static final int abc_action_mode_done = 2131755020;
    public static final int abc_activity_chooser_view_see_all = 2131755021;
    public static final int abc_activitychooserview_choose_application = 2131755022;
    /**
     * abc_capital_off (2131755023) precedes abc_capital_on (2131755024) because f sorts before n.
     */
    public static final int abc_capital_off = 2131755023;
    public static final int abc_capital_on = 2131755024;
    public static final int abc_menu_alt_shortcut_label = 2131755025;
    public static final int abc_menu_ctrl_shortcut_label = 2131755026;
    public static final int abc_menu_delete_shortcut_label = 2131755027;
    public static final int abc_menu_enter_shortcut_label = 2131755028;
    public static final int abc_menu_function_shortcut_label = 2131755029;
    public static final int abc_menu_meta_shortcut_label = 2131755030;
    public static final int abc_menu_shift_shortcut_label = 2131755031;
    public static final int abc_menu_space_shortcut_label = 2131755032;
    public static final int abc_menu_sym_shortcut_label = 2131755033;
    public static final int abc_prepend_shortcut_label = 2131755034;
    public static final int abc_search_hint = 2131755035;
    public static final int abc_searchview_description_clear = 2131755036;
    public static final int abc_searchview_description_query = 2131755037;
    public static final int abc_searchview_description_search = 2131755038;
    public static final int abc_searchview_description_submit = 2131755039;
    public static final int abc_searchview_description_voice = 2131755040;
    public static final int abc_shareactionprovider_share_with = 2131755041;
    public static final int abc_shareactionprovider_share_with_application = 2131755042;
    public static final int abc_toolbar_collapse_description = 2131755043;
    public static final int action_settings = 2131755044;
    public static final int appbar_scrolling_view_behavior = 2131755056;
    /**
     * bgColor contains a capital C, but its first two letters already place it after
     * appbar_scrolling_view_behavior and before bottom_sheet_behavior (2131755073); that one
     * precedes bottomsheet_action_expand_halfway (2131755074) because the underscore sorts before
     * s.
     */
    public static final int bgColor = 2131755068;
    public static final int bottom_sheet_behavior = 2131755073;
    public static final int bottomsheet_action_expand_halfway = 2131755074;
    public static final int character_counter_content_description = 2131755083;
    public static final int character_counter_overflowed_content_description = 2131755084;
    public static final int character_counter_pattern = 2131755085;
    public static final int chip_text = 2131755087;
    public static final int clear_text_end_icon_content_description = 2131755093;
    /**
     * color (2131755095) and control (2131755097) are two apart, so neither value can be reached
     * from the other by adding one; color sorts first since l comes before n.
     */
    public static final int color = 2131755095;
    public static final int control = 2131755097;
    public static final int error_icon_content_description = 2131755119;
    public static final int exposed_dropdown_menu_content_description = 2131755122;
    public static final int fab_transformation_scrim_behavior = 2131755123;
    public static final int fab_transformation_sheet_behavior = 2131755124;
    /**
     * fonts (2131755136) and hide_bottom_view_on_scroll_behavior (2131755151) are fifteen apart,
     * while icon_content_description follows at 2131755152.
     */
    public static final int fonts = 2131755136;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755151;
    public static final int icon_content_description = 2131755152;
    public static final int item_view_role_description = 2131755160;
    /**
     * This run is consecutive from material_clock_display_divider at 2131755169 to
     * material_timepicker_text_input_mode_description at 2131755188, with each material_ name one
     * above the name before it.
     */
    public static final int material_clock_display_divider = 2131755169;
    public static final int material_clock_toggle_content_description = 2131755170;
    public static final int material_hour_selection = 2131755171;
    public static final int material_hour_suffix = 2131755172;
    public static final int material_minute_selection = 2131755173;
    public static final int material_minute_suffix = 2131755174;
    public static final int material_motion_easing_accelerated = 2131755175;
    public static final int material_motion_easing_decelerated = 2131755176;
    public static final int material_motion_easing_emphasized = 2131755177;
    public static final int material_motion_easing_linear = 2131755178;
    public static final int material_motion_easing_standard = 2131755179;
    public static final int material_slider_range_end = 2131755180;
    public static final int material_slider_range_start = 2131755181;
    public static final int material_timepicker_am = 2131755182;
    public static final int material_timepicker_clock_mode_description = 2131755183;
    public static final int material_timepicker_hour = 2131755184;
    public static final int material_timepicker_minute = 2131755185;
    public static final int material_timepicker_pm = 2131755186;
    public static final int material_timepicker_select_time = 2131755187;
    public static final int material_timepicker_text_input_mode_description = 2131755188;
    /**
     * A second unbroken run starts here at 2131755196 and ends at
     * mtrl_picker_toggle_to_year_selection, 2131755230; inside it mtrl_picker_text_input_date_hint
     * (2131755221) comes before mtrl_picker_text_input_date_range_end_hint (2131755222) because h
     * sorts before r.
     */
    public static final int mtrl_badge_numberless_content_description = 2131755196;
    public static final int mtrl_chip_close_icon_content_description = 2131755197;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131755198;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131755199;
    public static final int mtrl_picker_a11y_next_month = 2131755200;
    public static final int mtrl_picker_a11y_prev_month = 2131755201;
    public static final int mtrl_picker_announce_current_selection = 2131755202;
    public static final int mtrl_picker_cancel = 2131755203;
    public static final int mtrl_picker_confirm = 2131755204;
    public static final int mtrl_picker_date_header_selected = 2131755205;
    public static final int mtrl_picker_date_header_title = 2131755206;
    public static final int mtrl_picker_date_header_unselected = 2131755207;
    public static final int mtrl_picker_day_of_week_column_header = 2131755208;
    public static final int mtrl_picker_invalid_format = 2131755209;
    public static final int mtrl_picker_invalid_format_example = 2131755210;
    public static final int mtrl_picker_invalid_format_use = 2131755211;
    public static final int mtrl_picker_invalid_range = 2131755212;
    public static final int mtrl_picker_navigate_to_year_description = 2131755213;
    public static final int mtrl_picker_out_of_range = 2131755214;
    public static final int mtrl_picker_range_header_only_end_selected = 2131755215;
    public static final int mtrl_picker_range_header_only_start_selected = 2131755216;
    public static final int mtrl_picker_range_header_selected = 2131755217;
    public static final int mtrl_picker_range_header_title = 2131755218;
    public static final int mtrl_picker_range_header_unselected = 2131755219;
    public static final int mtrl_picker_save = 2131755220;
    public static final int mtrl_picker_text_input_date_hint = 2131755221;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755222;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755223;
    public static final int mtrl_picker_text_input_day_abbr = 2131755224;
    public static final int mtrl_picker_text_input_month_abbr = 2131755225;
    public static final int mtrl_picker_text_input_year_abbr = 2131755226;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755227;
    public static final int mtrl_picker_toggle_to_day_selection = 2131755228;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755229;
    public static final int mtrl_picker_toggle_to_year_selection = 2131755230;
    /**
     * opacity (2131755244) is followed by password_toggle_content_description at 2131755246; the
     * path_ fields then take 2131755247 to 2131755250, with path_password_eye first because it is
     * a prefix of the two mask names after it.
     */
    public static final int opacity = 2131755244;
    public static final int password_toggle_content_description = 2131755246;
    public static final int path_password_eye = 2131755247;
    public static final int path_password_eye_mask_strike_through = 2131755248;
    public static final int path_password_eye_mask_visible = 2131755249;
    public static final int path_password_strike_through = 2131755250;
    /**
     * search_menu_title (2131755278), shadow (2131755287) and
     * status_bar_notification_info_overflow (2131755297) are spaced nine and ten apart, so spacing
     * cannot be used to find a neighbour.
     */
    public static final int search_menu_title = 2131755278;
    public static final int shadow = 2131755287;
    public static final int status_bar_notification_info_overflow = 2131755297;
    public static final int text_color = 2131755305;
    /**
     * texture holds the highest value in this class, 2131755309, and follows text_color
     * (2131755305) because the underscore in text_ sorts before the u in textu.
     */
    public static final int texture = 2131755309;
    //endregion
}
