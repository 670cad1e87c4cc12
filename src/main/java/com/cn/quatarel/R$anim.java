/*
 * Holds integer identifiers for animation resources, one constant per resource, so code can pass a
 * value such as abc_fade_in to Android resource calls instead of a name string. Each value follows
 * the Android resource ID layout 0xPPTTEEEE. The top byte 0x7f is the application package, the
 * next byte 0x01 is shared by every constant here and marks this resource type, and the low 16
 * bits are an entry index. Entries run from 0x0000 to 0x0038 in alphabetical order of name with no
 * gaps, and there is no state or call order to keep.
 */
package com.cn.quatarel;

/**
 * The class is final and has only constant fields; Java inlines such static final int constants
 * where they are read, so a changed value only takes effect once the using code is recompiled.
 */
public final class R$anim {
  public static final int abc_fade_in = 0x7f010000;
  public static final int abc_fade_out = 0x7f010001;
  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
  public static final int abc_popup_enter = 0x7f010003;
  public static final int abc_popup_exit = 0x7f010004;
  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
  public static final int abc_slide_in_bottom = 0x7f010006;
  public static final int abc_slide_in_top = 0x7f010007;
  public static final int abc_slide_out_bottom = 0x7f010008;
  public static final int abc_slide_out_top = 0x7f010009;
  public static final int abc_tooltip_enter = 0x7f01000a;
  public static final int abc_tooltip_exit = 0x7f01000b;
  /**
   * The low 16 bits give the entry index: 0x000c is 12, so baselib_activity_close_enter comes
   * right after the twelve abc_ entries, which hold indexes 0 to 11.
   */
  public static final int baselib_activity_close_enter = 0x7f01000c;
  public static final int baselib_activity_close_exit = 0x7f01000d;
  public static final int baselib_activity_open_enter = 0x7f01000e;
  public static final int baselib_activity_open_exit = 0x7f01000f;
  public static final int baselib_dialog_bottom_in = 0x7f010010;
  public static final int baselib_dialog_center_in = 0x7f010011;
  public static final int baselib_dialog_center_out = 0x7f010012;
  public static final int baselib_dialog_fade_out = 0x7f010013;
  public static final int baselib_dialog_left_bottom_in = 0x7f010014;
  public static final int baselib_dialog_left_in = 0x7f010015;
  public static final int baselib_dialog_left_top_in = 0x7f010016;
  public static final int baselib_dialog_loading_in = 0x7f010017;
  public static final int baselib_dialog_loading_out = 0x7f010018;
  public static final int baselib_dialog_right_bottom_in = 0x7f010019;
  public static final int baselib_dialog_right_in = 0x7f01001a;
  public static final int baselib_dialog_right_top_in = 0x7f01001b;
  public static final int baselib_dialog_top_in = 0x7f01001c;
  public static final int baselib_fast_out_extra_slow_in = 0x7f01001d;
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01001e;
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01001f;
  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010020;
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010021;
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010022;
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010023;
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010024;
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010025;
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010026;
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010027;
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010028;
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010029;
  public static final int design_bottom_sheet_slide_in = 0x7f01002a;
  public static final int design_bottom_sheet_slide_out = 0x7f01002b;
  public static final int design_snackbar_in = 0x7f01002c;
  public static final int design_snackbar_out = 0x7f01002d;
  public static final int fast_out_extra_slow_in = 0x7f01002e;
  public static final int fragment_fast_out_extra_slow_in = 0x7f01002f;
  public static final int mtrl_bottom_sheet_slide_in = 0x7f010030;
  public static final int mtrl_bottom_sheet_slide_out = 0x7f010031;
  public static final int mtrl_card_lowers_interpolator = 0x7f010032;
  /**
   * The same four nav_default_ names also appear in R$animator with type byte 0x02, so a name
   * alone does not pick a resource; the class it is read from decides the ID.
   */
  public static final int nav_default_enter_anim = 0x7f010033;
  public static final int nav_default_exit_anim = 0x7f010034;
  public static final int nav_default_pop_enter_anim = 0x7f010035;
  public static final int nav_default_pop_exit_anim = 0x7f010036;
  public static final int ucrop_loader_circle_path = 0x7f010037;
  /**
   * This is the last entry, 0x38 or 56, so the class lists 57 animation identifiers.
   */
  public static final int ucrop_loader_circle_scale = 0x7f010038;
}
