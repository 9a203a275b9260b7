package com.custom.permission;

/**
 * Drawable resources
 */
public final class R$drawable {

    /**
     * Drawable of abc_ab_share_pack_mtrl_alpha.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230801;

    /**
     * Drawable of abc_action_bar_item_background_material.
     */
    public static final int abc_action_bar_item_background_material = 2131230802;

    /**
     * Drawable of abc_btn_borderless_material.
     */
    public static final int abc_btn_borderless_material = 2131230803;

    /**
     * Drawable of abc_btn_check_material.
     */
    public static final int abc_btn_check_material = 2131230804;

    /**
     * Drawable of abc_btn_check_material_anim.
     */
    public static final int abc_btn_check_material_anim = 2131230805;

    /**
     * Drawable of abc_btn_check_to_on_mtrl_000.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230806;

    /**
     * Drawable of abc_btn_check_to_on_mtrl_015.
     */
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230807;

    /**
     * Drawable of abc_btn_colored_material.
     */
    public static final int abc_btn_colored_material = 2131230808;

    /**
     * Drawable of abc_btn_default_mtrl_shape.
     */
    public static final int abc_btn_default_mtrl_shape = 2131230809;

    /**
     * Drawable of abc_btn_radio_material.
     */
    public static final int abc_btn_radio_material = 2131230810;

    /**
     * Drawable of abc_btn_radio_material_anim.
     */
    public static final int abc_btn_radio_material_anim = 2131230811;

    /**
     * Drawable of abc_btn_radio_to_on_mtrl_000.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230812;

    /**
     * Drawable of abc_btn_radio_to_on_mtrl_015.
     */
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230813;

    /**
     * Drawable of abc_btn_switch_to_on_mtrl_00001.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230814;

    /**
     * Drawable of abc_btn_switch_to_on_mtrl_00012.
     */
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230815;

    /**
     * Drawable of abc_cab_background_internal_bg.
     */
    public static final int abc_cab_background_internal_bg = 2131230816;

    /**
     * Drawable of abc_cab_background_top_material.
     */
    public static final int abc_cab_background_top_material = 2131230817;

    /**
     * Drawable of abc_cab_background_top_mtrl_alpha.
     */
    public static final int abc_cab_background_top_mtrl_alpha = 2131230818;

    /**
     * Drawable of abc_control_background_material.
     */
    public static final int abc_control_background_material = 2131230819;

    /**
     * Drawable of abc_dialog_material_background.
     */
    public static final int abc_dialog_material_background = 2131230820;

    /**
     * Drawable of abc_edit_text_material.
     */
    public static final int abc_edit_text_material = 2131230821;

    /**
     * Drawable of abc_ic_ab_back_material.
     */
    public static final int abc_ic_ab_back_material = 2131230822;

    /**
     * Drawable of abc_ic_arrow_drop_right_black_24dp.
     */
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230823;

    /**
     * Drawable of abc_ic_clear_material.
     */
    public static final int abc_ic_clear_material = 2131230824;

    /**
     * Drawable of abc_ic_commit_search_api_mtrl_alpha.
     */
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230825;

    /**
     * Drawable of abc_ic_go_search_api_material.
     */
    public static final int abc_ic_go_search_api_material = 2131230826;

    /**
     * Drawable of abc_ic_menu_copy_mtrl_am_alpha.
     */
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230827;

    /**
     * Drawable of abc_ic_menu_cut_mtrl_alpha.
     */
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230828;

    /**
     * Drawable of abc_ic_menu_overflow_material.
     */
    public static final int abc_ic_menu_overflow_material = 2131230829;

    /**
     * Drawable of abc_ic_menu_paste_mtrl_am_alpha.
     */
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230830;

    /**
     * Drawable of abc_ic_menu_selectall_mtrl_alpha.
     */
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230831;

    /**
     * Drawable of abc_ic_menu_share_mtrl_alpha.
     */
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230832;

    /**
     * Drawable of abc_ic_search_api_material.
     */
    public static final int abc_ic_search_api_material = 2131230833;

    /**
     * Drawable of abc_ic_voice_search_api_material.
     */
    public static final int abc_ic_voice_search_api_material = 2131230834;

    /**
     * Drawable of abc_item_background_holo_dark.
     */
    public static final int abc_item_background_holo_dark = 2131230835;

    /**
     * Drawable of abc_item_background_holo_light.
     */
    public static final int abc_item_background_holo_light = 2131230836;

    /**
     * Drawable of abc_list_divider_material.
     */
    public static final int abc_list_divider_material = 2131230837;

    /**
     * Drawable of abc_list_divider_mtrl_alpha.
     */
    public static final int abc_list_divider_mtrl_alpha = 2131230838;

    /**
     * Drawable of abc_list_focused_holo.
     */
    public static final int abc_list_focused_holo = 2131230839;

    /**
     * Drawable of abc_list_longpressed_holo.
     */
    public static final int abc_list_longpressed_holo = 2131230840;

    /**
     * Drawable of abc_list_pressed_holo_dark.
     */
    public static final int abc_list_pressed_holo_dark = 2131230841;

    /**
     * Drawable of abc_list_pressed_holo_light.
     */
    public static final int abc_list_pressed_holo_light = 2131230842;

    /**
     * Drawable of abc_list_selector_background_transition_holo_dark.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230843;

    /**
     * Drawable of abc_list_selector_background_transition_holo_light.
     */
    public static final int abc_list_selector_background_transition_holo_light = 2131230844;

    /**
     * Drawable of abc_list_selector_disabled_holo_dark.
     */
    public static final int abc_list_selector_disabled_holo_dark = 2131230845;

    /**
     * Drawable of abc_list_selector_disabled_holo_light.
     */
    public static final int abc_list_selector_disabled_holo_light = 2131230846;

    /**
     * Drawable of abc_list_selector_holo_dark.
     */
    public static final int abc_list_selector_holo_dark = 2131230847;

    /**
     * Drawable of abc_list_selector_holo_light.
     */
    public static final int abc_list_selector_holo_light = 2131230848;

    /**
     * Drawable of abc_menu_hardkey_panel_mtrl_mult.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230849;

    /**
     * Drawable of abc_popup_background_mtrl_mult.
     */
    public static final int abc_popup_background_mtrl_mult = 2131230850;

    /**
     * Drawable of abc_ratingbar_indicator_material.
     */
    public static final int abc_ratingbar_indicator_material = 2131230851;

    /**
     * Drawable of abc_ratingbar_material.
     */
    public static final int abc_ratingbar_material = 2131230852;

    /**
     * Drawable of abc_ratingbar_small_material.
     */
    public static final int abc_ratingbar_small_material = 2131230853;

    /**
     * Drawable of abc_scrubber_control_off_mtrl_alpha.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230854;

    /**
     * Drawable of abc_scrubber_control_to_pressed_mtrl_000.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230855;

    /**
     * Drawable of abc_scrubber_control_to_pressed_mtrl_005.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230856;

    /**
     * Drawable of abc_scrubber_primary_mtrl_alpha.
     */
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230857;

    /**
     * Drawable of abc_scrubber_track_mtrl_alpha.
     */
    public static final int abc_scrubber_track_mtrl_alpha = 2131230858;

    /**
     * Drawable of abc_seekbar_thumb_material.
     */
    public static final int abc_seekbar_thumb_material = 2131230859;

    /**
     * Drawable of abc_seekbar_tick_mark_material.
     */
    public static final int abc_seekbar_tick_mark_material = 2131230860;

    /**
     * Drawable of abc_seekbar_track_material.
     */
    public static final int abc_seekbar_track_material = 2131230861;

    /**
     * Drawable of abc_spinner_mtrl_am_alpha.
     */
    public static final int abc_spinner_mtrl_am_alpha = 2131230862;

    /**
     * Drawable of abc_spinner_textfield_background_material.
     */
    public static final int abc_spinner_textfield_background_material = 2131230863;

    /**
     * Drawable of abc_star_black_48dp.
     */
    public static final int abc_star_black_48dp = 2131230864;

    /**
     * Drawable of abc_star_half_black_48dp.
     */
    public static final int abc_star_half_black_48dp = 2131230865;

    /**
     * Drawable of abc_switch_thumb_material.
     */
    public static final int abc_switch_thumb_material = 2131230866;

    /**
     * Drawable of abc_switch_track_mtrl_alpha.
     */
    public static final int abc_switch_track_mtrl_alpha = 2131230867;

    /**
     * Drawable of abc_tab_indicator_material.
     */
    public static final int abc_tab_indicator_material = 2131230868;

    /**
     * Drawable of abc_tab_indicator_mtrl_alpha.
     */
    public static final int abc_tab_indicator_mtrl_alpha = 2131230869;

    /**
     * Drawable of abc_text_cursor_material.
     */
    public static final int abc_text_cursor_material = 2131230870;

    /**
     * Drawable of abc_text_select_handle_left_mtrl.
     */
    public static final int abc_text_select_handle_left_mtrl = 2131230871;

    /**
     * Drawable of abc_text_select_handle_middle_mtrl.
     */
    public static final int abc_text_select_handle_middle_mtrl = 2131230872;

    /**
     * Drawable of abc_text_select_handle_right_mtrl.
     */
    public static final int abc_text_select_handle_right_mtrl = 2131230873;

    /**
     * Drawable of abc_textfield_activated_mtrl_alpha.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230874;

    /**
     * Drawable of abc_textfield_default_mtrl_alpha.
     */
    public static final int abc_textfield_default_mtrl_alpha = 2131230875;

    /**
     * Drawable of abc_textfield_search_activated_mtrl_alpha.
     */
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230876;

    /**
     * Drawable of abc_textfield_search_default_mtrl_alpha.
     */
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230877;

    /**
     * Drawable of abc_textfield_search_material.
     */
    public static final int abc_textfield_search_material = 2131230878;

    /**
     * Drawable of abc_vector_test.
     */
    public static final int abc_vector_test = 2131230879;

    /**
     * Drawable of avd_hide_password.
     */
    public static final int avd_hide_password = 2131230883;

    /**
     * Drawable of avd_show_password.
     */
    public static final int avd_show_password = 2131230884;

    /**
     * Drawable of bg_standard_button_green_pressed.
     */
    public static final int bg_standard_button_green_pressed = 2131230908;

    /**
     * Drawable of bg_standard_button_green_unpressed.
     */
    public static final int bg_standard_button_green_unpressed = 2131230909;

    /**
     * Drawable of bg_standard_button_orange_pressed.
     */
    public static final int bg_standard_button_orange_pressed = 2131230910;

    /**
     * Drawable of bg_standard_button_orange_unpressed.
     */
    public static final int bg_standard_button_orange_unpressed = 2131230911;

    /**
     * Drawable of btn_background.
     */
    public static final int btn_background = 2131230934;

    /**
     * Drawable of btn_checkbox_checked_mtrl.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230937;

    /**
     * Drawable of btn_checkbox_checked_to_unchecked_mtrl_animation.
     */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230938;

    /**
     * Drawable of btn_checkbox_unchecked_mtrl.
     */
    public static final int btn_checkbox_unchecked_mtrl = 2131230939;

    /**
     * Drawable of btn_checkbox_unchecked_to_checked_mtrl_animation.
     */
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230940;

    /**
     * Drawable of btn_radio_off_mtrl.
     */
    public static final int btn_radio_off_mtrl = 2131230943;

    /**
     * Drawable of btn_radio_off_to_on_mtrl_animation.
     */
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230944;

    /**
     * Drawable of btn_radio_on_mtrl.
     */
    public static final int btn_radio_on_mtrl = 2131230945;

    /**
     * Drawable of btn_radio_on_to_off_mtrl_animation.
     */
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230946;

    /**
     * Drawable of design_fab_background.
     */
    public static final int design_fab_background = 2131231007;

    /**
     * Drawable of design_ic_visibility.
     */
    public static final int design_ic_visibility = 2131231008;

    /**
     * Drawable of design_ic_visibility_off.
     */
    public static final int design_ic_visibility_off = 2131231009;

    /**
     * Drawable of design_password_eye.
     */
    public static final int design_password_eye = 2131231010;

    /**
     * Drawable of design_snackbar_background.
     */
    public static final int design_snackbar_background = 2131231011;

    /**
     * Drawable of framework_ui_dialog_bottom_bg.
     */
    public static final int framework_ui_dialog_bottom_bg = 2131231030;

    /**
     * Drawable of framework_ui_dialog_negative_button_bg.
     */
    public static final int framework_ui_dialog_negative_button_bg = 2131231031;

    /**
     * Drawable of framework_ui_dialog_positive_blue_button_bg.
     */
    public static final int framework_ui_dialog_positive_blue_button_bg = 2131231032;

    /**
     * Drawable of framework_ui_dialog_positive_green_button_bg.
     */
    public static final int framework_ui_dialog_positive_green_button_bg = 2131231033;

    /**
     * Drawable of framework_ui_dialog_positive_orange_button_bg.
     */
    public static final int framework_ui_dialog_positive_orange_button_bg = 2131231034;

    /**
     * Drawable of framework_ui_dialog_positive_red_button_bg.
     */
    public static final int framework_ui_dialog_positive_red_button_bg = 2131231035;

    /**
     * Drawable of framework_ui_dialog_positive_yellow_button_bg.
     */
    public static final int framework_ui_dialog_positive_yellow_button_bg = 2131231036;

    /**
     * Drawable of framework_ui_dialog_regular_bg.
     */
    public static final int framework_ui_dialog_regular_bg = 2131231037;

    /**
     * Drawable of framework_ui_square_blue_check_box_selector.
     */
    public static final int framework_ui_square_blue_check_box_selector = 2131231039;

    /**
     * Drawable of framework_ui_square_green_check_box_selector.
     */
    public static final int framework_ui_square_green_check_box_selector = 2131231040;

    /**
     * Drawable of ic_back.
     */
    public static final int ic_back = 2131231062;

    /**
     * Drawable of ic_clock_black_24dp.
     */
    public static final int ic_clock_black_24dp = 2131231071;

    /**
     * Drawable of ic_framework_ui_dialog_close.
     */
    public static final int ic_framework_ui_dialog_close = 2131231095;

    /**
     * Drawable of ic_keyboard_black_24dp.
     */
    public static final int ic_keyboard_black_24dp = 2131231100;

    /**
     * Drawable of ic_mtrl_checked_circle.
     */
    public static final int ic_mtrl_checked_circle = 2131231115;

    /**
     * Drawable of ic_mtrl_chip_checked_black.
     */
    public static final int ic_mtrl_chip_checked_black = 2131231116;

    /**
     * Drawable of ic_mtrl_chip_checked_circle.
     */
    public static final int ic_mtrl_chip_checked_circle = 2131231117;

    /**
     * Drawable of ic_mtrl_chip_close_circle.
     */
    public static final int ic_mtrl_chip_close_circle = 2131231118;

    /**
     * Drawable of ic_square_blue_check_box_checked.
     */
    public static final int ic_square_blue_check_box_checked = 2131231138;

    /**
     * Drawable of ic_square_check_box_unchecked.
     */
    public static final int ic_square_check_box_unchecked = 2131231139;

    /**
     * Drawable of ic_square_green_check_box_checked.
     */
    public static final int ic_square_green_check_box_checked = 2131231140;

    /**
     * Drawable of material_cursor_drawable.
     */
    public static final int material_cursor_drawable = 2131231270;

    /**
     * Drawable of material_ic_calendar_black_24dp.
     */
    public static final int material_ic_calendar_black_24dp = 2131231271;

    /**
     * Drawable of material_ic_clear_black_24dp.
     */
    public static final int material_ic_clear_black_24dp = 2131231272;

    /**
     * Drawable of material_ic_edit_black_24dp.
     */
    public static final int material_ic_edit_black_24dp = 2131231273;

    /**
     * Drawable of material_ic_keyboard_arrow_left_black_24dp.
     */
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231274;

    /**
     * Drawable of material_ic_keyboard_arrow_next_black_24dp.
     */
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231275;

    /**
     * Drawable of material_ic_keyboard_arrow_previous_black_24dp.
     */
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231276;

    /**
     * Drawable of material_ic_keyboard_arrow_right_black_24dp.
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231277;

    /**
     * Drawable of material_ic_menu_arrow_down_black_24dp.
     */
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231278;

    /**
     * Drawable of material_ic_menu_arrow_up_black_24dp.
     */
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231279;

    /**
     * Drawable of mtrl_dialog_background.
     */
    public static final int mtrl_dialog_background = 2131231318;

    /**
     * Drawable of mtrl_dropdown_arrow.
     */
    public static final int mtrl_dropdown_arrow = 2131231319;

    /**
     * Drawable of mtrl_ic_arrow_drop_down.
     */
    public static final int mtrl_ic_arrow_drop_down = 2131231320;

    /**
     * Drawable of mtrl_ic_arrow_drop_up.
     */
    public static final int mtrl_ic_arrow_drop_up = 2131231321;

    /**
     * Drawable of mtrl_ic_cancel.
     */
    public static final int mtrl_ic_cancel = 2131231322;

    /**
     * Drawable of mtrl_ic_error.
     */
    public static final int mtrl_ic_error = 2131231323;

    /**
     * Drawable of mtrl_navigation_bar_item_background.
     */
    public static final int mtrl_navigation_bar_item_background = 2131231324;

    /**
     * Drawable of mtrl_popupmenu_background.
     */
    public static final int mtrl_popupmenu_background = 2131231325;

    /**
     * Drawable of mtrl_popupmenu_background_dark.
     */
    public static final int mtrl_popupmenu_background_dark = 2131231326;

    /**
     * Drawable of mtrl_tabs_default_indicator.
     */
    public static final int mtrl_tabs_default_indicator = 2131231327;

    /**
     * Drawable of navigation_empty_icon.
     */
    public static final int navigation_empty_icon = 2131231339;

    /**
     * Drawable of notification_action_background.
     */
    public static final int notification_action_background = 2131231343;

    /**
     * Drawable of notification_bg.
     */
    public static final int notification_bg = 2131231346;

    /**
     * Drawable of notification_bg_low.
     */
    public static final int notification_bg_low = 2131231347;

    /**
     * Drawable of notification_bg_low_normal.
     */
    public static final int notification_bg_low_normal = 2131231348;

    /**
     * Drawable of notification_bg_low_pressed.
     */
    public static final int notification_bg_low_pressed = 2131231349;

    /**
     * Drawable of notification_bg_normal.
     */
    public static final int notification_bg_normal = 2131231350;

    /**
     * Drawable of notification_bg_normal_pressed.
     */
    public static final int notification_bg_normal_pressed = 2131231351;

    /**
     * Drawable of notification_icon_background.
     */
    public static final int notification_icon_background = 2131231353;

    /**
     * Drawable of notification_template_icon_bg.
     */
    public static final int notification_template_icon_bg = 2131231354;

    /**
     * Drawable of notification_template_icon_low_bg.
     */
    public static final int notification_template_icon_low_bg = 2131231355;

    /**
     * Drawable of notification_tile_bg.
     */
    public static final int notification_tile_bg = 2131231356;

    /**
     * Drawable of notify_panel_notification_icon_bg.
     */
    public static final int notify_panel_notification_icon_bg = 2131231359;

    /**
     * Drawable of permission_shape_wait_background.
     */
    public static final int permission_shape_wait_background = 2131231362;

    /**
     * Drawable of test_custom_background.
     */
    public static final int test_custom_background = 2131231434;

    /**
     * Drawable of tooltip_frame_dark.
     */
    public static final int tooltip_frame_dark = 2131231447;

    /**
     * Drawable of tooltip_frame_light.
     */
    public static final int tooltip_frame_light = 2131231448;

    /**
     * Drawable of ic_app_no_permission.
     */
    public static final int ic_app_no_permission = 2131231060;

    /**
     * Drawable of ic_lack_accessibility_setting_permission.
     */
    public static final int ic_lack_accessibility_setting_permission;

    /**
     * Drawable of ic_lack_lock_screen_permission.
     */
    public static final int ic_lack_lock_screen_permission;

    /**
     * Drawable of ic_lack_notification_permission.
     */
    public static final int ic_lack_notification_permission;

    /**
     * Drawable of ic_lack_overlay_permission.
     */
    public static final int ic_lack_overlay_permission;

    /**
     * Drawable of ic_lack_phone_permission.
     */
    public static final int ic_lack_phone_permission;

    /**
     * Drawable of ic_lack_storage_permission.
     */
    public static final int ic_lack_storage_permission;

    /**
     * Drawable of ic_lack_usage_access_permission.
     */
    public static final int ic_lack_usage_access_permission;

    // Assigned at class initialization, so these ids are not inlined as compile-time constants
    static {
        // Each blank final field declared above must be assigned exactly once in this block.
        // Dropping a line or assigning a field twice is a compile error. The values must match the
        // ids in the packaged resource table, or a lookup loads a different drawable or throws
        // Resources.NotFoundException.
        ic_lack_accessibility_setting_permission = 2131231101;
        // The seven ids run consecutively from 2131231101 to 2131231107, in the same alphabetical
        // order as the field names. They start directly after ic_keyboard_black_24dp at
        // 2131231100.
        ic_lack_lock_screen_permission = 2131231102;
        ic_lack_notification_permission = 2131231103;
        ic_lack_overlay_permission = 2131231104;
        ic_lack_phone_permission = 2131231105;
        ic_lack_storage_permission = 2131231106;
        // The last id is 2131231107, which is 0x7F080183, entry 387. The next drawable id in this
        // class is ic_mtrl_checked_circle at 2131231115, so no field here uses 2131231108 through
        // 2131231114.
        ic_lack_usage_access_permission = 2131231107;
    }
}
