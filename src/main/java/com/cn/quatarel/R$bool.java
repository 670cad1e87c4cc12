/*
 * Holds three identifiers for boolean resources, with type byte 0x04 and entries 0 to 2.
 */
package com.cn.quatarel;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs = 0x7f040000;
  public static final int abc_config_actionMenuItemAllCaps = 0x7f040001;
  public static final int mtrl_btn_textappearance_all_caps = 0x7f040002;
}
