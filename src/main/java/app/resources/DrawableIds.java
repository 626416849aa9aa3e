/*
 * Holds the integer identifiers of drawable resources as public static final fields, so other code
 * can use a named constant wherever a drawable is looked up instead of a raw number. 62 of the 108
 * fields get their value in the declaration, which makes them compile-time constants. The other 46
 * are blank finals that the static initializer at the bottom assigns. The class has no methods and
 * no instance state. The only ordering is the JVM's: the static block runs during class
 * initialization, before code outside the class can read a blank field.
 */
package app.resources;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one. An instance
 * carries no state, and all use goes through the static fields.
 */
public final class DrawableIds {

    /**
     * Blank final with no initializer here. The static block assigns it exactly once, so it is not
     * a compile-time constant, cannot be a switch case label, and each read loads the value from
     * this class at run time.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;

    /**
     * Initialized in its declaration with a constant, so the compiler copies the value into every
     * class that references it. A change to this number reaches those classes only after they are
     * recompiled.
     */
    public static final int abc_action_bar_item_background_material = 2131165191;

    public static final int abc_btn_borderless_material;

    public static final int abc_btn_check_material;

    public static final int abc_btn_check_material_anim;

    /**
     * Values in this file are distinct. From 2131165190 to 2131165275 they rise by one in
     * declaration order, whether set here or in the static block. For example, this field is
     * 2131165195, between abc_btn_check_material_anim at 2131165194 and the next field at
     * 2131165196.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;

    public static final int abc_btn_colored_material;

    public static final int abc_btn_default_mtrl_shape;

    public static final int abc_btn_radio_material;

    public static final int abc_btn_radio_material_anim;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;

    public static final int abc_cab_background_internal_bg;

    public static final int abc_cab_background_top_material;

    public static final int abc_cab_background_top_mtrl_alpha;

    public static final int abc_control_background_material = 2131165208;

    public static final int abc_dialog_material_background;

    public static final int abc_edit_text_material;

    public static final int abc_ic_ab_back_material;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;

    public static final int abc_ic_clear_material = 2131165213;

    public static final int abc_ic_commit_search_api_mtrl_alpha;

    public static final int abc_ic_go_search_api_material = 2131165215;

    public static final int abc_ic_menu_copy_mtrl_am_alpha;

    public static final int abc_ic_menu_cut_mtrl_alpha;

    public static final int abc_ic_menu_overflow_material = 2131165218;

    public static final int abc_ic_menu_paste_mtrl_am_alpha;

    public static final int abc_ic_menu_selectall_mtrl_alpha;

    public static final int abc_ic_menu_share_mtrl_alpha;

    public static final int abc_ic_search_api_material = 2131165222;

    public static final int abc_ic_star_black_16dp = 2131165223;

    public static final int abc_ic_star_black_36dp = 2131165224;

    public static final int abc_ic_star_black_48dp = 2131165225;

    public static final int abc_ic_star_half_black_16dp = 2131165226;

    public static final int abc_ic_star_half_black_36dp = 2131165227;

    public static final int abc_ic_star_half_black_48dp = 2131165228;

    public static final int abc_ic_voice_search_api_material = 2131165229;

    public static final int abc_item_background_holo_dark = 2131165230;

    public static final int abc_item_background_holo_light = 2131165231;

    public static final int abc_list_divider_material = 2131165232;

    /**
     * This field's value, 2131165233, lies between two inline fields at 2131165232 and 2131165234.
     * It is still filled in by the static block, so a field's position in the numbering does not
     * decide its form.
     */
    public static final int abc_list_divider_mtrl_alpha;

    public static final int abc_list_focused_holo = 2131165234;

    public static final int abc_list_longpressed_holo = 2131165235;

    public static final int abc_list_pressed_holo_dark = 2131165236;

    public static final int abc_list_pressed_holo_light = 2131165237;

    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;

    public static final int abc_list_selector_background_transition_holo_light = 2131165239;

    public static final int abc_list_selector_disabled_holo_dark = 2131165240;

    public static final int abc_list_selector_disabled_holo_light = 2131165241;

    public static final int abc_list_selector_holo_dark = 2131165242;

    public static final int abc_list_selector_holo_light = 2131165243;

    public static final int abc_menu_hardkey_panel_mtrl_mult;

    public static final int abc_popup_background_mtrl_mult;

    public static final int abc_ratingbar_indicator_material;

    public static final int abc_ratingbar_material;

    public static final int abc_ratingbar_small_material;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;

    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;

    public static final int abc_seekbar_thumb_material;

    public static final int abc_seekbar_tick_mark_material;

    public static final int abc_seekbar_track_material;

    public static final int abc_spinner_mtrl_am_alpha;

    public static final int abc_spinner_textfield_background_material;

    public static final int abc_switch_thumb_material;

    public static final int abc_switch_track_mtrl_alpha;

    public static final int abc_tab_indicator_material;

    /**
     * This field is inline at 2131165262, while its neighbours at 2131165261 and 2131165263 are
     * assigned in the static block. The two forms interleave throughout the first run of values.
     */
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;

    public static final int abc_text_cursor_material;

    public static final int abc_text_select_handle_left_mtrl_dark;

    public static final int abc_text_select_handle_left_mtrl_light;

    public static final int abc_text_select_handle_middle_mtrl_dark;

    public static final int abc_text_select_handle_middle_mtrl_light;

    public static final int abc_text_select_handle_right_mtrl_dark;

    public static final int abc_text_select_handle_right_mtrl_light;

    public static final int abc_textfield_activated_mtrl_alpha;

    public static final int abc_textfield_default_mtrl_alpha;

    public static final int abc_textfield_search_activated_mtrl_alpha;

    public static final int abc_textfield_search_default_mtrl_alpha;

    public static final int abc_textfield_search_material;

    /**
     * 2131165275 ends the consecutive run. The next field jumps to 2131165287, and no field in
     * this class uses the numbers in between.
     */
    public static final int abc_vector_test = 2131165275;

    /**
     * From here to the end of the declarations every field is initialized inline, so all of these
     * are compile-time constants usable as switch labels.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165287;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165288;

    public static final int btn_checkbox_unchecked_mtrl = 2131165289;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165290;

    public static final int btn_radio_off_mtrl = 2131165291;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131165292;

    public static final int btn_radio_on_mtrl = 2131165293;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131165294;

    /**
     * The notification fields run consecutively from 2131165354 to 2131165365, and the tooltip
     * pair takes 2131165376 and 2131165377. No field uses the numbers in the gaps between these
     * groups.
     */
    public static final int notification_action_background = 2131165354;

    public static final int notification_bg = 2131165355;

    public static final int notification_bg_low = 2131165356;

    public static final int notification_bg_low_normal = 2131165357;

    public static final int notification_bg_low_pressed = 2131165358;

    public static final int notification_bg_normal = 2131165359;

    public static final int notification_bg_normal_pressed = 2131165360;

    public static final int notification_icon_background = 2131165361;

    public static final int notification_template_icon_bg = 2131165362;

    public static final int notification_template_icon_low_bg = 2131165363;

    public static final int notification_tile_bg = 2131165364;

    public static final int notify_panel_notification_icon_bg = 2131165365;

    public static final int tooltip_frame_dark = 2131165376;

    public static final int tooltip_frame_light = 2131165377;

    static {
        // Assigns the blank finals in the order they are declared. Java requires each to be
        // assigned exactly once, so leaving one out or assigning it twice is a compile error.
        // Before this block runs, such a field reads as 0, which can only be observed from code
        // that runs during this class's own initialization.
        abc_ab_share_pack_mtrl_alpha = 2131165190;
        abc_btn_borderless_material = 2131165192;
        abc_btn_check_material = 2131165193;
        abc_btn_check_material_anim = 2131165194;
        abc_btn_colored_material = 2131165197;
        abc_btn_default_mtrl_shape = 2131165198;
        abc_btn_radio_material = 2131165199;
        abc_btn_radio_material_anim = 2131165200;
        abc_cab_background_internal_bg = 2131165205;
        abc_cab_background_top_material = 2131165206;
        abc_cab_background_top_mtrl_alpha = 2131165207;
        abc_dialog_material_background = 2131165209;
        abc_edit_text_material = 2131165210;
        abc_ic_ab_back_material = 2131165211;
        abc_ic_commit_search_api_mtrl_alpha = 2131165214;
        abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
        abc_ic_menu_cut_mtrl_alpha = 2131165217;
        abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
        abc_ic_menu_selectall_mtrl_alpha = 2131165220;
        abc_ic_menu_share_mtrl_alpha = 2131165221;
        abc_list_divider_mtrl_alpha = 2131165233;
        abc_menu_hardkey_panel_mtrl_mult = 2131165244;
        abc_popup_background_mtrl_mult = 2131165245;
        abc_ratingbar_indicator_material = 2131165246;
        abc_ratingbar_material = 2131165247;
        abc_ratingbar_small_material = 2131165248;
        abc_seekbar_thumb_material = 2131165254;
        abc_seekbar_tick_mark_material = 2131165255;
        abc_seekbar_track_material = 2131165256;
        abc_spinner_mtrl_am_alpha = 2131165257;
        abc_spinner_textfield_background_material = 2131165258;
        abc_switch_thumb_material = 2131165259;
        abc_switch_track_mtrl_alpha = 2131165260;
        abc_tab_indicator_material = 2131165261;
        abc_text_cursor_material = 2131165263;
        abc_text_select_handle_left_mtrl_dark = 2131165264;
        abc_text_select_handle_left_mtrl_light = 2131165265;
        abc_text_select_handle_middle_mtrl_dark = 2131165266;
        abc_text_select_handle_middle_mtrl_light = 2131165267;
        abc_text_select_handle_right_mtrl_dark = 2131165268;
        abc_text_select_handle_right_mtrl_light = 2131165269;
        abc_textfield_activated_mtrl_alpha = 2131165270;
        abc_textfield_default_mtrl_alpha = 2131165271;
        abc_textfield_search_activated_mtrl_alpha = 2131165272;
        abc_textfield_search_default_mtrl_alpha = 2131165273;
        // Last assignment. Once the block completes, class initialization is done and all 108
        // fields hold their final values.
        abc_textfield_search_material = 2131165274;
    }
}
