/*
 * Maps drawable resource names to fixed int identifiers, one public static final field per name,
 * with no methods. Names are declared in character order, and each value is larger than the one
 * before it. Most fields have a literal initializer, which makes them constant variables that the
 * language copies into the code that uses them, so changing a value means recompiling those users.
 * Four fields are blank finals assigned in the static block and read from the class at run time.
 */
package app.colorpicker;

/**
 * Declared final, so no class can extend it.
 */
public final class DrawableResources {
  /**
   * The abc_ names run without gaps from 2131230727 to 2131230805, one step per name. Inserting a
   * name inside this run would mean shifting every later value to keep the ascending order.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

  public static final int abc_action_bar_item_background_material = 2131230728;

  public static final int abc_btn_borderless_material = 2131230729;

  public static final int abc_btn_check_material = 2131230730;

  public static final int abc_btn_check_material_anim = 2131230731;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  public static final int abc_btn_colored_material = 2131230734;

  public static final int abc_btn_default_mtrl_shape = 2131230735;

  public static final int abc_btn_radio_material = 2131230736;

  public static final int abc_btn_radio_material_anim = 2131230737;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

  public static final int abc_cab_background_internal_bg = 2131230742;

  public static final int abc_cab_background_top_material = 2131230743;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

  public static final int abc_control_background_material = 2131230745;

  public static final int abc_dialog_material_background = 2131230746;

  public static final int abc_edit_text_material = 2131230747;

  public static final int abc_ic_ab_back_material = 2131230748;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

  public static final int abc_ic_clear_material = 2131230750;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

  public static final int abc_ic_go_search_api_material = 2131230752;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

  public static final int abc_ic_menu_overflow_material = 2131230755;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

  public static final int abc_ic_search_api_material = 2131230759;

  public static final int abc_ic_voice_search_api_material = 2131230760;

  public static final int abc_item_background_holo_dark = 2131230761;

  public static final int abc_item_background_holo_light = 2131230762;

  public static final int abc_list_divider_material = 2131230763;

  public static final int abc_list_divider_mtrl_alpha = 2131230764;

  public static final int abc_list_focused_holo = 2131230765;

  public static final int abc_list_longpressed_holo = 2131230766;

  public static final int abc_list_pressed_holo_dark = 2131230767;

  public static final int abc_list_pressed_holo_light = 2131230768;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

  public static final int abc_list_selector_background_transition_holo_light = 2131230770;

  public static final int abc_list_selector_disabled_holo_dark = 2131230771;

  public static final int abc_list_selector_disabled_holo_light = 2131230772;

  public static final int abc_list_selector_holo_dark = 2131230773;

  public static final int abc_list_selector_holo_light = 2131230774;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

  public static final int abc_popup_background_mtrl_mult = 2131230776;

  public static final int abc_ratingbar_indicator_material = 2131230777;

  public static final int abc_ratingbar_material = 2131230778;

  public static final int abc_ratingbar_small_material = 2131230779;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

  public static final int abc_seekbar_thumb_material = 2131230785;

  public static final int abc_seekbar_tick_mark_material = 2131230786;

  public static final int abc_seekbar_track_material = 2131230787;

  public static final int abc_spinner_mtrl_am_alpha = 2131230788;

  public static final int abc_spinner_textfield_background_material = 2131230789;

  public static final int abc_star_black_48dp = 2131230790;

  public static final int abc_star_half_black_48dp = 2131230791;

  public static final int abc_switch_thumb_material = 2131230792;

  public static final int abc_switch_track_mtrl_alpha = 2131230793;

  public static final int abc_tab_indicator_material = 2131230794;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

  public static final int abc_text_cursor_material = 2131230796;

  public static final int abc_text_select_handle_left_mtrl = 2131230797;

  public static final int abc_text_select_handle_middle_mtrl = 2131230798;

  public static final int abc_text_select_handle_right_mtrl = 2131230799;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

  public static final int abc_textfield_default_mtrl_alpha = 2131230801;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

  public static final int abc_textfield_search_material = 2131230804;

  public static final int abc_vector_test = 2131230805;

  /**
   * Character order puts abstract10 (2131230807) between abstract1 (2131230806) and abstract2
   * (2131230808), so the numeric suffix does not give value order. The run continues straight on
   * from abc_vector_test at 2131230805.
   */
  public static final int abstract1 = 2131230806;

  public static final int abstract10 = 2131230807;

  public static final int abstract2 = 2131230808;

  public static final int abstract3 = 2131230809;

  public static final int abstract4 = 2131230810;

  public static final int abstract5 = 2131230811;

  public static final int abstract6 = 2131230812;

  public static final int abstract7 = 2131230813;

  public static final int abstract8 = 2131230814;

  public static final int abstract9 = 2131230815;

  /**
   * Values jump from 2131230815 to 2131230845 here, so no field in this class holds the 29 values
   * between them. These names share their prefix with the color dialog library that the presenter
   * imports.
   */
  public static final int ambilwarna_alphacheckered = 2131230845;

  public static final int ambilwarna_alphacheckered_tiled = 2131230846;

  public static final int ambilwarna_arrow_down = 2131230847;

  public static final int ambilwarna_arrow_right = 2131230848;

  public static final int ambilwarna_cursor = 2131230849;

  public static final int ambilwarna_hue = 2131230850;

  public static final int ambilwarna_target = 2131230851;

  /**
   * Two more values follow, 2131230854 and 2131230855. No field here holds 2131230852 or
   * 2131230853.
   */
  public static final int avd_hide_password = 2131230854;

  public static final int avd_show_password = 2131230855;

  /**
   * The next value after 2131230855 is 2131231041, a jump of 186. The eight btn_ names then run
   * one after another to 2131231048.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231041;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231042;

  public static final int btn_checkbox_unchecked_mtrl = 2131231043;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231044;

  public static final int btn_radio_off_mtrl = 2131231045;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231046;

  public static final int btn_radio_on_mtrl = 2131231047;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231048;

  /**
   * Stands alone at 2131231051, three values past btn_radio_on_to_off_mtrl_animation.
   */
  public static final int cancel = 2131231051;

  /**
   * Suffixes 5, 7 and 9 are missing, yet the values stay consecutive from 2131231102 to
   * 2131231108. For example, christmas6 is 2131231107, directly after christmas4 at 2131231106, so
   * each value follows the name's place in the sorted list rather than its number.
   */
  public static final int christmas1 = 2131231102;

  public static final int christmas10 = 2131231103;

  public static final int christmas2 = 2131231104;

  public static final int christmas3 = 2131231105;

  public static final int christmas4 = 2131231106;

  public static final int christmas6 = 2131231107;

  public static final int christmas8 = 2131231108;

  /**
   * No field holds 2131231109, the value between christmas8 and this one.
   */
  public static final int circle_background2 = 2131231110;

  /**
   * Blank final whose value, 2131231111, is set in the static block and still falls between
   * circle_background2 (2131231110) and color_cicle (2131231112). Because it is not a constant
   * variable, reading it triggers class initialization, and it cannot be used as a switch case
   * label.
   */
  public static final int circle_small_white;

  public static final int color_cicle = 2131231112;

  /**
   * Blank final set to 2131231113 in the static block, between color_cicle and color_picker.
   */
  public static final int color_cicle_stroke;

  public static final int color_picker = 2131231114;

  /**
   * No field in this class holds 2131231115, the value between color_picker and this one.
   */
  public static final int color_rect_stroke = 2131231116;

  public static final int color_rect_stroke_light = 2131231117;

  /**
   * This field and the next are blank finals set to 2131231118 and 2131231119. The underscore
   * sorts before letters, which is why color_rect_stroke and color_rect_stroke_light come first at
   * 2131231116 and 2131231117.
   */
  public static final int color_rectangle;

  public static final int color_rectangle_stroke;

  /**
   * Values jump from 2131231119 to 2131231170. The design_ and dot names then run consecutively to
   * 2131231184, with dot10 placed right after dot1, as in the abstract run.
   */
  public static final int design_fab_background = 2131231170;

  public static final int design_ic_visibility = 2131231171;

  public static final int design_ic_visibility_off = 2131231172;

  public static final int design_password_eye = 2131231173;

  public static final int design_snackbar_background = 2131231174;

  public static final int dot1 = 2131231175;

  public static final int dot10 = 2131231176;

  public static final int dot2 = 2131231177;

  public static final int dot3 = 2131231178;

  public static final int dot4 = 2131231179;

  public static final int dot5 = 2131231180;

  public static final int dot6 = 2131231181;

  public static final int dot7 = 2131231182;

  public static final int dot8 = 2131231183;

  public static final int dot9 = 2131231184;

  /**
   * The emojiz names take 2131231205 to 2131231214, again with emojiz10 second.
   */
  public static final int emojiz1 = 2131231205;

  public static final int emojiz10 = 2131231206;

  public static final int emojiz2 = 2131231207;

  public static final int emojiz3 = 2131231208;

  public static final int emojiz4 = 2131231209;

  public static final int emojiz5 = 2131231210;

  public static final int emojiz6 = 2131231211;

  public static final int emojiz7 = 2131231212;

  public static final int emojiz8 = 2131231213;

  public static final int emojiz9 = 2131231214;

  /**
   * Unlike the runs above, the ic_ values have gaps. 2131231279 to 2131231283 are consecutive,
   * then 2131231286, 2131231289 and 2131231296 follow with holes between them, and the run ends at
   * ic_texture, 2131231328.
   */
  public static final int ic_adjust = 2131231279;

  public static final int ic_align_center1 = 2131231280;

  public static final int ic_align_left1 = 2131231281;

  public static final int ic_align_right1 = 2131231282;

  public static final int ic_alignment = 2131231283;

  public static final int ic_bgcolor = 2131231286;

  public static final int ic_clock_black_24dp = 2131231289;

  public static final int ic_font = 2131231296;

  public static final int ic_img_edit = 2131231299;

  public static final int ic_keyboard_black_24dp = 2131231300;

  public static final int ic_mtrl_checked_circle = 2131231305;

  public static final int ic_mtrl_chip_checked_black = 2131231306;

  public static final int ic_mtrl_chip_checked_circle = 2131231307;

  public static final int ic_mtrl_chip_close_circle = 2131231308;

  public static final int ic_opacity = 2131231311;

  public static final int ic_shadowcolor = 2131231315;

  /**
   * Each plain text style name and its 1-suffixed pair sit on adjacent values, for example
   * ic_text_bold at 2131231320 and ic_text_bold1 at 2131231321.
   */
  public static final int ic_text_bold = 2131231320;

  public static final int ic_text_bold1 = 2131231321;

  public static final int ic_text_italic = 2131231322;

  public static final int ic_text_italic1 = 2131231323;

  public static final int ic_text_regular = 2131231324;

  public static final int ic_text_regular1 = 2131231325;

  public static final int ic_textcolor = 2131231327;

  public static final int ic_texture = 2131231328;

  /**
   * The lovely names fill 2131231390 to 2131231399. After one skipped value, the material_ names
   * start at 2131231401.
   */
  public static final int lovely1 = 2131231390;

  public static final int lovely10 = 2131231391;

  public static final int lovely2 = 2131231392;

  public static final int lovely3 = 2131231393;

  public static final int lovely4 = 2131231394;

  public static final int lovely5 = 2131231395;

  public static final int lovely6 = 2131231396;

  public static final int lovely7 = 2131231397;

  public static final int lovely8 = 2131231398;

  public static final int lovely9 = 2131231399;

  public static final int material_cursor_drawable = 2131231401;

  public static final int material_ic_calendar_black_24dp = 2131231402;

  public static final int material_ic_clear_black_24dp = 2131231403;

  public static final int material_ic_edit_black_24dp = 2131231404;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231405;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231406;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231407;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231408;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231409;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231410;

  /**
   * The mtrl_ names run from 2131231453 to 2131231462. navigation_empty_icon then skips
   * 2131231463.
   */
  public static final int mtrl_dialog_background = 2131231453;

  public static final int mtrl_dropdown_arrow = 2131231454;

  public static final int mtrl_ic_arrow_drop_down = 2131231455;

  public static final int mtrl_ic_arrow_drop_up = 2131231456;

  public static final int mtrl_ic_cancel = 2131231457;

  public static final int mtrl_ic_error = 2131231458;

  public static final int mtrl_navigation_bar_item_background = 2131231459;

  public static final int mtrl_popupmenu_background = 2131231460;

  public static final int mtrl_popupmenu_background_dark = 2131231461;

  public static final int mtrl_tabs_default_indicator = 2131231462;

  public static final int navigation_empty_icon = 2131231464;

  /**
   * The notification_ names and notify_panel_notification_icon_bg form one consecutive run,
   * 2131231465 to 2131231476, because notify sorts after every notification_ name.
   */
  public static final int notification_action_background = 2131231465;

  public static final int notification_bg = 2131231466;

  public static final int notification_bg_low = 2131231467;

  public static final int notification_bg_low_normal = 2131231468;

  public static final int notification_bg_low_pressed = 2131231469;

  public static final int notification_bg_normal = 2131231470;

  public static final int notification_bg_normal_pressed = 2131231471;

  public static final int notification_icon_background = 2131231472;

  public static final int notification_template_icon_bg = 2131231473;

  public static final int notification_template_icon_low_bg = 2131231474;

  public static final int notification_tile_bg = 2131231475;

  public static final int notify_panel_notification_icon_bg = 2131231476;

  /**
   * The pattern values, 2131231482 to 2131231491, follow the same suffix order as above, with
   * pattern10 second.
   */
  public static final int pattern1 = 2131231482;

  public static final int pattern10 = 2131231483;

  public static final int pattern2 = 2131231484;

  public static final int pattern3 = 2131231485;

  public static final int pattern4 = 2131231486;

  public static final int pattern5 = 2131231487;

  public static final int pattern6 = 2131231488;

  public static final int pattern7 = 2131231489;

  public static final int pattern8 = 2131231490;

  public static final int pattern9 = 2131231491;

  /**
   * The selector_ values are not adjacent: 2131231535, then 2131231538 and 2131231539.
   */
  public static final int selector_bold = 2131231535;

  public static final int selector_italic = 2131231538;

  public static final int selector_regular = 2131231539;

  /**
   * test_custom_background at 2131231646 and the ten thanksgiving names up to 2131231656 form one
   * run, because test sorts before thanksgiving.
   */
  public static final int test_custom_background = 2131231646;

  public static final int thanksgiving1 = 2131231647;

  public static final int thanksgiving10 = 2131231648;

  public static final int thanksgiving2 = 2131231649;

  public static final int thanksgiving3 = 2131231650;

  public static final int thanksgiving4 = 2131231651;

  public static final int thanksgiving5 = 2131231652;

  public static final int thanksgiving6 = 2131231653;

  public static final int thanksgiving7 = 2131231654;

  public static final int thanksgiving8 = 2131231655;

  public static final int thanksgiving9 = 2131231656;

  /**
   * The two tooltip_ fields end the class with its largest values, 2131231662 and 2131231663.
   */
  public static final int tooltip_frame_dark = 2131231662;

  public static final int tooltip_frame_light = 2131231663;

  static {
    // Runs once, when the class is first initialized. Java requires each of the four blank finals
    // to be assigned exactly once here, so dropping or repeating an assignment is a compile error.
    // Reading a constant field such as cancel does not run this block, because its value was
    // already copied into the reading code. Keep each value here in the ascending order of its
    // neighbours.
    circle_small_white = 2131231111;
    color_cicle_stroke = 2131231113;
    color_rectangle = 2131231118;
    color_rectangle_stroke = 2131231119;
  }
}
