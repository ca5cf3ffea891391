/*
 * Maps style and theme names to integer identifiers for resource lookups, held by value in
 * callers. Values ascend in text order from 2131886080 to 2131886825 with wide gaps, such as
 * 2131886092 to 2131886368 between AppTheme_NoActionBar and CommonDialog, so no identifier follows
 * from another.
 */
package com.valtelio.ridemap;

public final class R$style {
  private R$style() {}

  public static final int ActivityAnimation = 2131886080;

  public static final int AppTheme = 2131886091;

  public static final int AppTheme_NoActionBar = 2131886092;

  public static final int CommonDialog = 2131886368;

  public static final int CommonText = 2131886369;

  public static final int CommonTextStyle = 2131886370;

  public static final int CommonTitleTextStyle = 2131886371;

  public static final int GeneralText = 2131886374;

  public static final int MenuStyle = 2131886395;

  public static final int Theme_RideMap = 2131886708;

  public static final int Theme_RideMap_AppBarOverlay = 2131886709;

  public static final int Theme_RideMap_NoActionBar = 2131886710;

  public static final int Theme_RideMap_PopupOverlay = 2131886711;

  public static final int TitleText = 2131886823;

  public static final int TitleTextStyle = 2131886824;

  public static final int ToolBarStyle = 2131886825;
}
