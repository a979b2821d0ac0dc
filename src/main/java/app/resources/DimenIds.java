/*
 * Holds a flat table of named int constants that other code reads by name; there are no methods
 * and no mutable state, so nothing here depends on call order. Most fields get their value in the
 * declaration and are compile-time constants, which javac copies into every class that reads them.
 * Nine fields are blank finals whose values are assigned in the static initializer at the end, so
 * they are read from this class at run time once class initialization has run.
 */
package app.resources;

/**
 * The class is final and declares no constructor, so the compiler supplies a public no-arg one;
 * since every field is static, an instance would carry no data.
 */
public final class DimenIds {
	/**
	 * A static final int with a constant initializer is a constant variable, so its value is
	 * inlined at each use site. For example, a caller compiled while this held 2131165944 keeps
	 * that literal even after the declaration changes, until the caller itself is recompiled.
	 */
	public static final int abc_action_bar_content_inset_material = 2131165944;
	public static final int abc_action_bar_content_inset_with_nav = 2131165945;
	public static final int abc_action_bar_default_height_material = 2131165946;
	public static final int abc_action_bar_default_padding_end_material = 2131165947;
	public static final int abc_action_bar_default_padding_start_material = 2131165948;
	public static final int abc_action_bar_elevation_material = 2131165949;
	public static final int abc_action_bar_icon_vertical_padding_material = 2131165950;
	public static final int abc_action_bar_overflow_padding_end_material = 2131165951;
	public static final int abc_action_bar_overflow_padding_start_material = 2131165952;
	public static final int abc_action_bar_stacked_max_height = 2131165953;
	public static final int abc_action_bar_stacked_tab_max_width = 2131165954;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165955;
	public static final int abc_action_bar_subtitle_top_margin_material = 2131165956;
	public static final int abc_action_button_min_height_material = 2131165957;
	public static final int abc_action_button_min_width_material = 2131165958;
	public static final int abc_action_button_min_width_overflow_material = 2131165959;
	public static final int abc_alert_dialog_button_bar_height = 2131165960;
	public static final int abc_alert_dialog_button_dimen = 2131165961;
	public static final int abc_button_inset_horizontal_material = 2131165962;
	public static final int abc_button_inset_vertical_material = 2131165963;
	public static final int abc_button_padding_horizontal_material = 2131165964;
	public static final int abc_button_padding_vertical_material = 2131165965;
	public static final int abc_cascading_menus_min_smallest_width = 2131165966;
	public static final int abc_config_prefDialogWidth = 2131165967;
	public static final int abc_control_corner_material = 2131165968;
	public static final int abc_control_inset_material = 2131165969;
	public static final int abc_control_padding_material = 2131165970;
	public static final int abc_dialog_corner_radius_material = 2131165971;
	public static final int abc_dialog_fixed_height_major = 2131165972;
	public static final int abc_dialog_fixed_height_minor = 2131165973;
	public static final int abc_dialog_fixed_width_major = 2131165974;
	public static final int abc_dialog_fixed_width_minor = 2131165975;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165976;
	public static final int abc_dialog_list_padding_top_no_title = 2131165977;
	public static final int abc_dialog_min_width_major = 2131165978;
	public static final int abc_dialog_min_width_minor = 2131165979;
	public static final int abc_dialog_padding_material = 2131165980;
	public static final int abc_dialog_padding_top_material = 2131165981;
	public static final int abc_dialog_title_divider_material = 2131165982;
	public static final int abc_disabled_alpha_material_dark = 2131165983;
	public static final int abc_disabled_alpha_material_light = 2131165984;
	public static final int abc_dropdownitem_icon_width = 2131165985;
	public static final int abc_dropdownitem_text_padding_left = 2131165986;
	public static final int abc_dropdownitem_text_padding_right = 2131165987;
	public static final int abc_edit_text_inset_bottom_material = 2131165988;
	public static final int abc_edit_text_inset_horizontal_material = 2131165989;
	public static final int abc_edit_text_inset_top_material = 2131165990;
	public static final int abc_floating_window_z = 2131165991;
	public static final int abc_list_item_height_large_material = 2131165992;
	public static final int abc_list_item_height_material = 2131165993;
	public static final int abc_list_item_height_small_material = 2131165994;
	public static final int abc_list_item_padding_horizontal_material = 2131165995;
	public static final int abc_panel_menu_list_width = 2131165996;
	public static final int abc_progress_bar_height_material = 2131165997;
	public static final int abc_search_view_preferred_height = 2131165998;
	public static final int abc_search_view_preferred_width = 2131165999;
	public static final int abc_seekbar_track_background_height_material = 2131166000;
	public static final int abc_seekbar_track_progress_height_material = 2131166001;
	public static final int abc_select_dialog_padding_start_material = 2131166002;
	/**
	 * The sequence jumps from 2131166002 to 2131166006 here, so values do not form one unbroken
	 * range; adding or subtracting from a neighbour's value can give a number that no field in
	 * this class holds.
	 */
	public static final int abc_switch_padding = 2131166006;
	public static final int abc_text_size_body_1_material = 2131166007;
	public static final int abc_text_size_body_2_material = 2131166008;
	public static final int abc_text_size_button_material = 2131166009;
	public static final int abc_text_size_caption_material = 2131166010;
	public static final int abc_text_size_display_1_material = 2131166011;
	public static final int abc_text_size_display_2_material = 2131166012;
	public static final int abc_text_size_display_3_material = 2131166013;
	public static final int abc_text_size_display_4_material = 2131166014;
	public static final int abc_text_size_headline_material = 2131166015;
	public static final int abc_text_size_large_material = 2131166016;
	public static final int abc_text_size_medium_material = 2131166017;
	public static final int abc_text_size_menu_header_material = 2131166018;
	public static final int abc_text_size_menu_material = 2131166019;
	public static final int abc_text_size_small_material = 2131166020;
	public static final int abc_text_size_subhead_material = 2131166021;
	public static final int abc_text_size_subtitle_material_toolbar = 2131166022;
	public static final int abc_text_size_title_material = 2131166023;
	public static final int abc_text_size_title_material_toolbar = 2131166024;
	/**
	 * Another jump, from 2131166024 to 2131166114. Within each run the values rise by one in the
	 * same order as the names, but nothing in the class enforces that order or checks that values
	 * stay distinct.
	 */
	public static final int compat_button_inset_horizontal_material = 2131166114;
	public static final int compat_button_inset_vertical_material = 2131166115;
	public static final int compat_button_padding_horizontal_material = 2131166116;
	public static final int compat_button_padding_vertical_material = 2131166117;
	public static final int compat_control_corner_material = 2131166118;
	public static final int compat_notification_large_icon_max_height = 2131166119;
	public static final int compat_notification_large_icon_max_width = 2131166120;
	public static final int disabled_alpha_material_dark = 2131166267;
	public static final int disabled_alpha_material_light = 2131166268;
	public static final int fastscroll_default_thickness = 2131166309;
	public static final int fastscroll_margin = 2131166310;
	public static final int fastscroll_minimum_range = 2131166311;
	public static final int highlight_alpha_material_colored = 2131166317;
	public static final int highlight_alpha_material_dark = 2131166318;
	public static final int highlight_alpha_material_light = 2131166319;
	public static final int hint_alpha_material_dark = 2131166320;
	public static final int hint_alpha_material_light = 2131166321;
	public static final int hint_pressed_alpha_material_dark = 2131166322;
	public static final int hint_pressed_alpha_material_light = 2131166323;
	public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166325;
	public static final int item_touch_helper_swipe_escape_max_velocity = 2131166326;
	public static final int item_touch_helper_swipe_escape_velocity = 2131166327;
	public static final int mr_cast_group_volume_seekbar_height = 2131166455;
	/**
	 * A blank final: it has no initializer here and is assigned once in the static block. Unlike
	 * its neighbours, it is not a constant expression, so it cannot serve as a switch case label
	 * or an annotation element value. Callers load it at run time, so a change here reaches them
	 * without recompiling them.
	 */
	public static final int mr_cast_meta_art_size;
	public static final int mr_cast_meta_subtitle_text_size = 2131166457;
	public static final int mr_cast_route_volume_seekbar_height = 2131166458;
	public static final int mr_cast_seekbar_thumb_size = 2131166459;
	/**
	 * These four, the two mr_dialog_fixed_width entries and the two after
	 * mr_dynamic_dialog_route_text_size use the same blank-final pattern. Their values still
	 * continue the surrounding run: 2131166459 precedes this field and 2131166460 is assigned to
	 * it below.
	 */
	public static final int mr_controller_volume_group_list_item_height;
	public static final int mr_controller_volume_group_list_item_icon_size;
	public static final int mr_controller_volume_group_list_max_height;
	public static final int mr_controller_volume_group_list_padding_top;
	public static final int mr_dialog_fixed_width_major;
	public static final int mr_dialog_fixed_width_minor;
	public static final int mr_dynamic_dialog_header_text_size = 2131166466;
	public static final int mr_dynamic_dialog_route_text_size = 2131166467;
	public static final int mr_dynamic_dialog_row_height;
	public static final int mr_dynamic_volume_group_list_item_height;
	/**
	 * This run starts at 2131166667 and later skips 2131166680, going from
	 * notification_subtext_size at 2131166679 to notification_top_pad at 2131166681.
	 */
	public static final int notification_action_icon_size = 2131166667;
	public static final int notification_action_text_size = 2131166668;
	public static final int notification_big_circle_margin = 2131166669;
	public static final int notification_content_margin_start = 2131166670;
	public static final int notification_large_icon_height = 2131166671;
	public static final int notification_large_icon_width = 2131166672;
	public static final int notification_main_column_padding_top = 2131166673;
	public static final int notification_media_narrow_margin = 2131166674;
	public static final int notification_right_icon_size = 2131166675;
	public static final int notification_right_side_padding_top = 2131166676;
	public static final int notification_small_icon_background_padding = 2131166677;
	public static final int notification_small_icon_size_as_large = 2131166678;
	public static final int notification_subtext_size = 2131166679;
	public static final int notification_top_pad = 2131166681;
	public static final int notification_top_pad_large_text = 2131166682;
	/**
	 * The last run, 2131166737 through 2131166744, is contiguous and increases by one per field in
	 * name order.
	 */
	public static final int tooltip_corner_radius = 2131166737;
	public static final int tooltip_horizontal_padding = 2131166738;
	public static final int tooltip_margin = 2131166739;
	public static final int tooltip_precise_anchor_extra_offset = 2131166740;
	public static final int tooltip_precise_anchor_threshold = 2131166741;
	public static final int tooltip_vertical_padding = 2131166742;
	public static final int tooltip_y_offset_non_touch = 2131166743;
	public static final int tooltip_y_offset_touch = 2131166744;

	static {
		// The Java compiler requires each blank static final to be definitely assigned exactly
		// once before the initializer ends. Deleting one of these nine assignments, or adding a
		// second one, is a compile error. The block runs once, when the class is first
		// initialized. Reading one of the nine blank finals triggers that initialization, but
		// reading an inlined constant does not.
		mr_cast_meta_art_size = 2131166456;
		mr_controller_volume_group_list_item_height = 2131166460;
		mr_controller_volume_group_list_item_icon_size = 2131166461;
		mr_controller_volume_group_list_max_height = 2131166462;
		mr_controller_volume_group_list_padding_top = 2131166463;
		mr_dialog_fixed_width_major = 2131166464;
		mr_dialog_fixed_width_minor = 2131166465;
		mr_dynamic_dialog_row_height = 2131166468;
		// None of these assignments reads another field, so their order inside the block does not
		// affect the results.
		mr_dynamic_volume_group_list_item_height = 2131166469;
	}
}
