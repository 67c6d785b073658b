package com.seltalio.dropdownview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int containerBackgroundColor = 2130968871;
    public static final int overlayColor = 2130969597;
    private attr() {}
  }

  public static final class color {
    public static final int colorPrimary = 2131099723;
    public static final int dDVColorPrimary;
    public static final int dDVTransparentGray;
    static {
      dDVColorPrimary = 2131099756;
      dDVTransparentGray = 2131099757;
    }
    private color() {}
  }

  public static final class id {
    public static final int drop_down_container = 2131362134;
    public static final int drop_down_header = 2131362135;
    public static final int empty_drop_down_space = 2131362156;
    private id() {}
  }

  public static final class layout {
    public static final int view_ddv_drop_down = 2131558756;
    private layout() {}
  }

  public static final class string {
    /**
 App name 
     */
    public static final int app_name = 2131886128;

    private string() {}
  }

  public static final class styleable {
    public static final int[] DropDownView = { 2130968871, 2130969597 };

    public static final int DropDownView_containerBackgroundColor = 0;
    public static final int DropDownView_overlayColor = 1;
    private styleable() {}
  }
}
