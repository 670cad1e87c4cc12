/*
 * Holds integer identifiers for animator resources, laid out like R$anim but with 0x02 as the type
 * byte, so 0x7f020000 and 0x7f010000 are distinct IDs although both use entry 0. Entries run from
 * 0x00 to 0x27 in alphabetical name order, which makes 40 constants.
 */
package com.cn.quatarel;

/**
 * Like the other resource classes it is final and holds only constant fields, which Java inlines
 * at their use sites, so changed values need the using code recompiled.
 */
public final class R$animator {
  public static final int app_bg_fab_lift_on_touch = 0x7f020000;
  public static final int app_bg_lift_on_touch = 0x7f020001;
  public static final int baselib_nav_enter_anim = 0x7f020002;
  public static final int baselib_nav_exit_anim = 0x7f020003;
  public static final int baselib_nav_pop_enter_anim = 0x7f020004;
  public static final int baselib_nav_pop_exit_anim = 0x7f020005;
  public static final int design_appbar_state_list_animator = 0x7f020006;
  public static final int design_fab_hide_motion_spec = 0x7f020007;
  public static final int design_fab_show_motion_spec = 0x7f020008;
  public static final int fragment_close_enter = 0x7f020009;
  public static final int fragment_close_exit = 0x7f02000a;
  public static final int fragment_fade_enter = 0x7f02000b;
  public static final int fragment_fade_exit = 0x7f02000c;
  public static final int fragment_open_enter = 0x7f02000d;
  public static final int fragment_open_exit = 0x7f02000e;
  public static final int linear_indeterminate_line1_head_interpolator = 0x7f02000f;
  public static final int linear_indeterminate_line1_tail_interpolator = 0x7f020010;
  public static final int linear_indeterminate_line2_head_interpolator = 0x7f020011;
  public static final int linear_indeterminate_line2_tail_interpolator = 0x7f020012;
  public static final int mtrl_btn_state_list_anim = 0x7f020013;
  public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020014;
  public static final int mtrl_card_state_list_anim = 0x7f020015;
  public static final int mtrl_chip_state_list_anim = 0x7f020016;
  public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020017;
  public static final int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020018;
  public static final int mtrl_extended_fab_hide_motion_spec = 0x7f020019;
  public static final int mtrl_extended_fab_show_motion_spec = 0x7f02001a;
  public static final int mtrl_extended_fab_state_list_animator = 0x7f02001b;
  public static final int mtrl_fab_hide_motion_spec = 0x7f02001c;
  public static final int mtrl_fab_show_motion_spec = 0x7f02001d;
  public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f02001e;
  public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f02001f;
  /**
   * nav_default_enter_anim is 0x7f020020 here, not the 0x7f010033 of the same name in R$anim; its
   * entry 0x20 is 32 because 32 names sort before it.
   */
  public static final int nav_default_enter_anim = 0x7f020020;
  public static final int nav_default_exit_anim = 0x7f020021;
  public static final int nav_default_pop_enter_anim = 0x7f020022;
  public static final int nav_default_pop_exit_anim = 0x7f020023;
  /**
   * nav_enter_anim sorts after the nav_default_ group because "e" follows "d", so it takes entry
   * 0x24, or 36.
   */
  public static final int nav_enter_anim = 0x7f020024;
  public static final int nav_exit_anim = 0x7f020025;
  public static final int nav_pop_enter_anim = 0x7f020026;
  public static final int nav_pop_exit_anim = 0x7f020027;
}
