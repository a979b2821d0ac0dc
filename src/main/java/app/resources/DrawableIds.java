/*
 * Holds a flat table of named int constants for other code to use as identifiers; nothing here
 * computes anything or holds per-instance state. Every field is public static final: most get
 * their number from an initializer, and four (mr_cast_checkbox, mr_cast_mute_button,
 * mr_group_collapse, mr_group_expand) are declared blank and assigned in the static block at the
 * end. Values rise strictly in declaration order, with unused numbers between some runs, so no two
 * fields share a value and each number maps back to at most one name. The only ordering the code
 * depends on is class initialization, which must finish before the four blank finals hold their
 * numbers.
 */
package app.resources;

/**
 * Final, so it cannot be subclassed. No constructor is written, so the compiler supplies a public
 * no-argument one, but every member is static and is read as DrawableIds.name. Each field with an
 * initializer is a compile-time constant. Classes compiled against it copy the number into their
 * own bytecode, so a changed value reaches those callers only after they are recompiled.
 */
public final class DrawableIds {
    /**
     * Opens a contiguous run that ends at abc_spinner_textfield_background_material (2131230790),
     * with each field exactly one above the field before it. For example, abc_btn_radio_material
     * is 2131230737, which is this field plus 9, matching its ninth place after this one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
    public static final int abc_action_bar_item_background_material = 2131230729;
    public static final int abc_btn_borderless_material = 2131230730;
    public static final int abc_btn_check_material = 2131230731;
    public static final int abc_btn_check_material_anim = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
    public static final int abc_btn_colored_material = 2131230735;
    public static final int abc_btn_default_mtrl_shape = 2131230736;
    public static final int abc_btn_radio_material = 2131230737;
    public static final int abc_btn_radio_material_anim = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
    public static final int abc_cab_background_internal_bg = 2131230743;
    public static final int abc_cab_background_top_material = 2131230744;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230745;
    public static final int abc_control_background_material = 2131230746;
    public static final int abc_dialog_material_background = 2131230747;
    public static final int abc_edit_text_material = 2131230748;
    public static final int abc_ic_ab_back_material = 2131230749;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
    public static final int abc_ic_clear_material = 2131230751;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
    public static final int abc_ic_go_search_api_material = 2131230753;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;
    public static final int abc_ic_menu_overflow_material = 2131230756;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;
    public static final int abc_ic_search_api_material = 2131230760;
    public static final int abc_ic_voice_search_api_material = 2131230761;
    public static final int abc_item_background_holo_dark = 2131230762;
    public static final int abc_item_background_holo_light = 2131230763;
    public static final int abc_list_divider_material = 2131230764;
    public static final int abc_list_divider_mtrl_alpha = 2131230765;
    public static final int abc_list_focused_holo = 2131230766;
    public static final int abc_list_longpressed_holo = 2131230767;
    public static final int abc_list_pressed_holo_dark = 2131230768;
    public static final int abc_list_pressed_holo_light = 2131230769;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230770;
    public static final int abc_list_selector_background_transition_holo_light = 2131230771;
    public static final int abc_list_selector_disabled_holo_dark = 2131230772;
    public static final int abc_list_selector_disabled_holo_light = 2131230773;
    public static final int abc_list_selector_holo_dark = 2131230774;
    public static final int abc_list_selector_holo_light = 2131230775;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230776;
    public static final int abc_popup_background_mtrl_mult = 2131230777;
    public static final int abc_ratingbar_indicator_material = 2131230778;
    public static final int abc_ratingbar_material = 2131230779;
    public static final int abc_ratingbar_small_material = 2131230780;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230782;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230783;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230784;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230785;
    public static final int abc_seekbar_thumb_material = 2131230786;
    public static final int abc_seekbar_tick_mark_material = 2131230787;
    public static final int abc_seekbar_track_material = 2131230788;
    public static final int abc_spinner_mtrl_am_alpha = 2131230789;
    public static final int abc_spinner_textfield_background_material = 2131230790;
    /**
     * The run skips 2131230791 and 2131230792, and no field in this class holds either value. A
     * new field placed here with one of them keeps the ascending order, while reusing any number
     * already listed would create the first duplicate.
     */
    public static final int abc_switch_thumb_material = 2131230793;
    public static final int abc_switch_track_mtrl_alpha = 2131230794;
    public static final int abc_tab_indicator_material = 2131230795;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material = 2131230797;
    /**
     * Three numbers, 2131230798 through 2131230800, are skipped before this field. The run then
     * continues one by one up to abc_vector_test at 2131230806.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230801;
    public static final int abc_textfield_default_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230804;
    public static final int abc_textfield_search_material = 2131230805;
    public static final int abc_vector_test = 2131230806;
    /**
     * The values jump from 2131230806 to 2131230912, leaving 105 numbers unused. These eight btn_
     * fields then take 2131230912 through 2131230919 in order, each one above the last.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230912;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230913;
    public static final int btn_checkbox_unchecked_mtrl = 2131230914;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230915;
    public static final int btn_radio_off_mtrl = 2131230916;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230917;
    public static final int btn_radio_on_mtrl = 2131230918;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230919;
    /**
     * The ic_ section is sparse at its start. The two audiotrack fields are adjacent (2131231240,
     * 2131231241), then single values follow at 2131231259 and at 2131231277 to 2131231278, with
     * unused numbers between.
     */
    public static final int ic_audiotrack_dark = 2131231240;
    public static final int ic_audiotrack_light = 2131231241;
    public static final int ic_checked_checkbox = 2131231259;
    public static final int ic_dialog_close_dark = 2131231277;
    public static final int ic_dialog_close_light = 2131231278;
    /**
     * Sixteen numbered fields, _00 to _15, on the contiguous values 2131231305 to 2131231320, so
     * suffix N equals ic_group_collapse_00 plus N. For example, _07 is 2131231305 + 7 =
     * 2131231312.
     */
    public static final int ic_group_collapse_00 = 2131231305;
    public static final int ic_group_collapse_01 = 2131231306;
    public static final int ic_group_collapse_02 = 2131231307;
    public static final int ic_group_collapse_03 = 2131231308;
    public static final int ic_group_collapse_04 = 2131231309;
    public static final int ic_group_collapse_05 = 2131231310;
    public static final int ic_group_collapse_06 = 2131231311;
    public static final int ic_group_collapse_07 = 2131231312;
    public static final int ic_group_collapse_08 = 2131231313;
    public static final int ic_group_collapse_09 = 2131231314;
    public static final int ic_group_collapse_10 = 2131231315;
    public static final int ic_group_collapse_11 = 2131231316;
    public static final int ic_group_collapse_12 = 2131231317;
    public static final int ic_group_collapse_13 = 2131231318;
    public static final int ic_group_collapse_14 = 2131231319;
    public static final int ic_group_collapse_15 = 2131231320;
    /**
     * Starts at 2131231321, one past ic_group_collapse_15, so the collapse and expand sets
     * together form one unbroken run of 32 values. Here too, suffix N equals ic_group_expand_00
     * plus N; _15 is 2131231321 + 15 = 2131231336.
     */
    public static final int ic_group_expand_00 = 2131231321;
    public static final int ic_group_expand_01 = 2131231322;
    public static final int ic_group_expand_02 = 2131231323;
    public static final int ic_group_expand_03 = 2131231324;
    public static final int ic_group_expand_04 = 2131231325;
    public static final int ic_group_expand_05 = 2131231326;
    public static final int ic_group_expand_06 = 2131231327;
    public static final int ic_group_expand_07 = 2131231328;
    public static final int ic_group_expand_08 = 2131231329;
    public static final int ic_group_expand_09 = 2131231330;
    public static final int ic_group_expand_10 = 2131231331;
    public static final int ic_group_expand_11 = 2131231332;
    public static final int ic_group_expand_12 = 2131231333;
    public static final int ic_group_expand_13 = 2131231334;
    public static final int ic_group_expand_14 = 2131231335;
    public static final int ic_group_expand_15 = 2131231336;
    /**
     * Pause, play and stop each take a dark value followed at once by a light value one higher,
     * covering 2131231354 to 2131231359 with no gaps.
     */
    public static final int ic_media_pause_dark = 2131231354;
    public static final int ic_media_pause_light = 2131231355;
    public static final int ic_media_play_dark = 2131231356;
    public static final int ic_media_play_light = 2131231357;
    public static final int ic_media_stop_dark = 2131231358;
    public static final int ic_media_stop_light = 2131231359;
    /**
     * Dark and light fields alternate. For suffix NN, the dark field is 2131231368 + 2 × NN and
     * the light field is one more. For example, NN = 12 gives 2131231368 + 24 = 2131231392 for
     * dark and 2131231393 for light. The 31 pairs fill 62 values ending at 2131231429.
     */
    public static final int ic_mr_button_connected_00_dark = 2131231368;
    public static final int ic_mr_button_connected_00_light = 2131231369;
    public static final int ic_mr_button_connected_01_dark = 2131231370;
    public static final int ic_mr_button_connected_01_light = 2131231371;
    public static final int ic_mr_button_connected_02_dark = 2131231372;
    public static final int ic_mr_button_connected_02_light = 2131231373;
    public static final int ic_mr_button_connected_03_dark = 2131231374;
    public static final int ic_mr_button_connected_03_light = 2131231375;
    public static final int ic_mr_button_connected_04_dark = 2131231376;
    public static final int ic_mr_button_connected_04_light = 2131231377;
    public static final int ic_mr_button_connected_05_dark = 2131231378;
    public static final int ic_mr_button_connected_05_light = 2131231379;
    public static final int ic_mr_button_connected_06_dark = 2131231380;
    public static final int ic_mr_button_connected_06_light = 2131231381;
    public static final int ic_mr_button_connected_07_dark = 2131231382;
    public static final int ic_mr_button_connected_07_light = 2131231383;
    public static final int ic_mr_button_connected_08_dark = 2131231384;
    public static final int ic_mr_button_connected_08_light = 2131231385;
    public static final int ic_mr_button_connected_09_dark = 2131231386;
    public static final int ic_mr_button_connected_09_light = 2131231387;
    public static final int ic_mr_button_connected_10_dark = 2131231388;
    public static final int ic_mr_button_connected_10_light = 2131231389;
    public static final int ic_mr_button_connected_11_dark = 2131231390;
    public static final int ic_mr_button_connected_11_light = 2131231391;
    public static final int ic_mr_button_connected_12_dark = 2131231392;
    public static final int ic_mr_button_connected_12_light = 2131231393;
    public static final int ic_mr_button_connected_13_dark = 2131231394;
    public static final int ic_mr_button_connected_13_light = 2131231395;
    public static final int ic_mr_button_connected_14_dark = 2131231396;
    public static final int ic_mr_button_connected_14_light = 2131231397;
    public static final int ic_mr_button_connected_15_dark = 2131231398;
    public static final int ic_mr_button_connected_15_light = 2131231399;
    public static final int ic_mr_button_connected_16_dark = 2131231400;
    public static final int ic_mr_button_connected_16_light = 2131231401;
    public static final int ic_mr_button_connected_17_dark = 2131231402;
    public static final int ic_mr_button_connected_17_light = 2131231403;
    public static final int ic_mr_button_connected_18_dark = 2131231404;
    public static final int ic_mr_button_connected_18_light = 2131231405;
    public static final int ic_mr_button_connected_19_dark = 2131231406;
    public static final int ic_mr_button_connected_19_light = 2131231407;
    public static final int ic_mr_button_connected_20_dark = 2131231408;
    public static final int ic_mr_button_connected_20_light = 2131231409;
    public static final int ic_mr_button_connected_21_dark = 2131231410;
    public static final int ic_mr_button_connected_21_light = 2131231411;
    public static final int ic_mr_button_connected_22_dark = 2131231412;
    public static final int ic_mr_button_connected_22_light = 2131231413;
    public static final int ic_mr_button_connected_23_dark = 2131231414;
    public static final int ic_mr_button_connected_23_light = 2131231415;
    public static final int ic_mr_button_connected_24_dark = 2131231416;
    public static final int ic_mr_button_connected_24_light = 2131231417;
    public static final int ic_mr_button_connected_25_dark = 2131231418;
    public static final int ic_mr_button_connected_25_light = 2131231419;
    public static final int ic_mr_button_connected_26_dark = 2131231420;
    public static final int ic_mr_button_connected_26_light = 2131231421;
    public static final int ic_mr_button_connected_27_dark = 2131231422;
    public static final int ic_mr_button_connected_27_light = 2131231423;
    public static final int ic_mr_button_connected_28_dark = 2131231424;
    public static final int ic_mr_button_connected_28_light = 2131231425;
    public static final int ic_mr_button_connected_29_dark = 2131231426;
    public static final int ic_mr_button_connected_29_light = 2131231427;
    public static final int ic_mr_button_connected_30_dark = 2131231428;
    public static final int ic_mr_button_connected_30_light = 2131231429;
    /**
     * Continues directly after ic_mr_button_connected_30_light (2131231429), with the same
     * interleaving: the dark field for suffix NN is 2131231430 + 2 × NN and the light field is one
     * above. For example, NN = 21 gives 2131231472 and 2131231473, and _30_light closes the run at
     * 2131231491.
     */
    public static final int ic_mr_button_connecting_00_dark = 2131231430;
    public static final int ic_mr_button_connecting_00_light = 2131231431;
    public static final int ic_mr_button_connecting_01_dark = 2131231432;
    public static final int ic_mr_button_connecting_01_light = 2131231433;
    public static final int ic_mr_button_connecting_02_dark = 2131231434;
    public static final int ic_mr_button_connecting_02_light = 2131231435;
    public static final int ic_mr_button_connecting_03_dark = 2131231436;
    public static final int ic_mr_button_connecting_03_light = 2131231437;
    public static final int ic_mr_button_connecting_04_dark = 2131231438;
    public static final int ic_mr_button_connecting_04_light = 2131231439;
    public static final int ic_mr_button_connecting_05_dark = 2131231440;
    public static final int ic_mr_button_connecting_05_light = 2131231441;
    public static final int ic_mr_button_connecting_06_dark = 2131231442;
    public static final int ic_mr_button_connecting_06_light = 2131231443;
    public static final int ic_mr_button_connecting_07_dark = 2131231444;
    public static final int ic_mr_button_connecting_07_light = 2131231445;
    public static final int ic_mr_button_connecting_08_dark = 2131231446;
    public static final int ic_mr_button_connecting_08_light = 2131231447;
    public static final int ic_mr_button_connecting_09_dark = 2131231448;
    public static final int ic_mr_button_connecting_09_light = 2131231449;
    public static final int ic_mr_button_connecting_10_dark = 2131231450;
    public static final int ic_mr_button_connecting_10_light = 2131231451;
    public static final int ic_mr_button_connecting_11_dark = 2131231452;
    public static final int ic_mr_button_connecting_11_light = 2131231453;
    public static final int ic_mr_button_connecting_12_dark = 2131231454;
    public static final int ic_mr_button_connecting_12_light = 2131231455;
    public static final int ic_mr_button_connecting_13_dark = 2131231456;
    public static final int ic_mr_button_connecting_13_light = 2131231457;
    public static final int ic_mr_button_connecting_14_dark = 2131231458;
    public static final int ic_mr_button_connecting_14_light = 2131231459;
    public static final int ic_mr_button_connecting_15_dark = 2131231460;
    public static final int ic_mr_button_connecting_15_light = 2131231461;
    public static final int ic_mr_button_connecting_16_dark = 2131231462;
    public static final int ic_mr_button_connecting_16_light = 2131231463;
    public static final int ic_mr_button_connecting_17_dark = 2131231464;
    public static final int ic_mr_button_connecting_17_light = 2131231465;
    public static final int ic_mr_button_connecting_18_dark = 2131231466;
    public static final int ic_mr_button_connecting_18_light = 2131231467;
    public static final int ic_mr_button_connecting_19_dark = 2131231468;
    public static final int ic_mr_button_connecting_19_light = 2131231469;
    public static final int ic_mr_button_connecting_20_dark = 2131231470;
    public static final int ic_mr_button_connecting_20_light = 2131231471;
    public static final int ic_mr_button_connecting_21_dark = 2131231472;
    public static final int ic_mr_button_connecting_21_light = 2131231473;
    public static final int ic_mr_button_connecting_22_dark = 2131231474;
    public static final int ic_mr_button_connecting_22_light = 2131231475;
    public static final int ic_mr_button_connecting_23_dark = 2131231476;
    public static final int ic_mr_button_connecting_23_light = 2131231477;
    public static final int ic_mr_button_connecting_24_dark = 2131231478;
    public static final int ic_mr_button_connecting_24_light = 2131231479;
    public static final int ic_mr_button_connecting_25_dark = 2131231480;
    public static final int ic_mr_button_connecting_25_light = 2131231481;
    public static final int ic_mr_button_connecting_26_dark = 2131231482;
    public static final int ic_mr_button_connecting_26_light = 2131231483;
    public static final int ic_mr_button_connecting_27_dark = 2131231484;
    public static final int ic_mr_button_connecting_27_light = 2131231485;
    public static final int ic_mr_button_connecting_28_dark = 2131231486;
    public static final int ic_mr_button_connecting_28_light = 2131231487;
    public static final int ic_mr_button_connecting_29_dark = 2131231488;
    public static final int ic_mr_button_connecting_29_light = 2131231489;
    public static final int ic_mr_button_connecting_30_dark = 2131231490;
    public static final int ic_mr_button_connecting_30_light = 2131231491;
    /**
     * The disabled pair, the disconnected pair and ic_mr_button_grey take 2131231492 to
     * 2131231496. This carries the unbroken sequence from ic_mr_button_connected_00_dark through
     * this block.
     */
    public static final int ic_mr_button_disabled_dark = 2131231492;
    public static final int ic_mr_button_disabled_light = 2131231493;
    public static final int ic_mr_button_disconnected_dark = 2131231494;
    public static final int ic_mr_button_disconnected_light = 2131231495;
    public static final int ic_mr_button_grey = 2131231496;
    /**
     * Stands alone at 2131231538. The next field jumps to 2131231546, where a contiguous run of
     * eight ic_vol_ values begins.
     */
    public static final int ic_unchecked_checkbox = 2131231538;
    public static final int ic_vol_mute = 2131231546;
    /**
     * In this run, values follow declaration order and not dark/light pairing.
     * ic_vol_type_speaker_dark is 2131231547 but ic_vol_type_speaker_light is 2131231550, so here
     * a light value cannot be found by adding one to its dark partner as it can in the
     * ic_mr_button_ runs above.
     */
    public static final int ic_vol_type_speaker_dark = 2131231547;
    public static final int ic_vol_type_speaker_group_dark = 2131231548;
    public static final int ic_vol_type_speaker_group_light = 2131231549;
    public static final int ic_vol_type_speaker_light = 2131231550;
    public static final int ic_vol_type_tv_dark = 2131231551;
    public static final int ic_vol_type_tv_light = 2131231552;
    public static final int ic_vol_unmute = 2131231553;
    /**
     * Eight mr_button_ fields on 2131231624 to 2131231631, each one above the last. The value
     * after mr_button_light_static is held by the blank final declared next.
     */
    public static final int mr_button_connected_dark = 2131231624;
    public static final int mr_button_connected_light = 2131231625;
    public static final int mr_button_connecting_dark = 2131231626;
    public static final int mr_button_connecting_light = 2131231627;
    public static final int mr_button_dark = 2131231628;
    public static final int mr_button_dark_static = 2131231629;
    public static final int mr_button_light = 2131231630;
    public static final int mr_button_light_static = 2131231631;
    /**
     * Blank final, with no initializer. The static block below assigns it 2131231632, which fills
     * the hole between mr_button_light_static (2131231631) and mr_cast_group_seekbar_track
     * (2131231633). It is not a compile-time constant, so callers read it from this class at run
     * time, which first initializes the class, and it cannot serve as a switch case label.
     */
    public static final int mr_cast_checkbox;
    public static final int mr_cast_group_seekbar_track = 2131231633;
    /**
     * Another blank final, set to 2131231634 in the static block. That places it between
     * mr_cast_group_seekbar_track (2131231633) and mr_cast_route_seekbar_track (2131231635). As
     * with mr_cast_checkbox, its value is not copied into other classes at compile time.
     */
    public static final int mr_cast_mute_button;
    public static final int mr_cast_route_seekbar_track = 2131231635;
    public static final int mr_cast_stop = 2131231636;
    public static final int mr_cast_thumb = 2131231637;
    public static final int mr_dialog_close_dark = 2131231638;
    public static final int mr_dialog_close_light = 2131231639;
    public static final int mr_dialog_material_background_dark = 2131231640;
    public static final int mr_dialog_material_background_light = 2131231641;
    /**
     * Blank finals mr_group_collapse and mr_group_expand receive 2131231642 and 2131231643 from
     * the static block. These sit between mr_dialog_material_background_light (2131231641) and
     * mr_media_pause_dark (2131231644), so the mr_ section stays one contiguous run from
     * 2131231624 to 2131231651.
     */
    public static final int mr_group_collapse;
    public static final int mr_group_expand;
    /**
     * Same dark-then-light adjacency as the ic_media_ fields, but on 2131231644 to 2131231649. The
     * two mr_vol_type_audiotrack_ fields follow on 2131231650 and 2131231651.
     */
    public static final int mr_media_pause_dark = 2131231644;
    public static final int mr_media_pause_light = 2131231645;
    public static final int mr_media_play_dark = 2131231646;
    public static final int mr_media_play_light = 2131231647;
    public static final int mr_media_stop_dark = 2131231648;
    public static final int mr_media_stop_light = 2131231649;
    public static final int mr_vol_type_audiotrack_dark = 2131231650;
    public static final int mr_vol_type_audiotrack_light = 2131231651;
    /**
     * Seven notification fields on 2131231670 to 2131231676, each one above the last. After them,
     * 2131231677 is left unused.
     */
    public static final int notification_action_background = 2131231670;
    public static final int notification_bg = 2131231671;
    public static final int notification_bg_low = 2131231672;
    public static final int notification_bg_low_normal = 2131231673;
    public static final int notification_bg_low_pressed = 2131231674;
    public static final int notification_bg_normal = 2131231675;
    public static final int notification_bg_normal_pressed = 2131231676;
    /**
     * Resumes at 2131231678 after the unused 2131231677 and runs to 2131231681. Then 2131231682 is
     * unused, and notify_panel_notification_icon_bg takes 2131231683.
     */
    public static final int notification_icon_background = 2131231678;
    public static final int notification_template_icon_bg = 2131231679;
    public static final int notification_template_icon_low_bg = 2131231680;
    public static final int notification_tile_bg = 2131231681;
    public static final int notify_panel_notification_icon_bg = 2131231683;
    /**
     * The two largest values in the class, 2131231853 and 2131231854. A field appended after them
     * needs a larger, unused number to keep the table strictly ascending.
     */
    public static final int tooltip_frame_dark = 2131231853;
    public static final int tooltip_frame_light = 2131231854;

    static {
        // The language requires each blank static final to be assigned exactly once by the end of
        // class initialization. Deleting any of these four lines, or also giving the declaration
        // an initializer, is a compile error. The block runs once, when the class is first
        // initialized.
        mr_cast_checkbox = 2131231632;
        // 2131231634 fits the single unused slot between the two mr_cast_ seekbar tracks, so the
        // ascending order holds.
        mr_cast_mute_button = 2131231634;
        // 2131231642 and the next value, 2131231643, are consecutive, matching the declaration
        // order of mr_group_collapse before mr_group_expand.
        mr_group_collapse = 2131231642;
        mr_group_expand = 2131231643;
    }
}
