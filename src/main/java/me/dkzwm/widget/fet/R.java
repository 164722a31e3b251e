package me.dkzwm.widget.fet;

public final class R {
  private R() {}

  public static final class attr {
    public static final int fet_clearDrawable = 0x7f040127;
    public static final int fet_drawableGravity = 0x7f040128;
    public static final int fet_drawablePadding = 0x7f040129;
    public static final int fet_formatStyle = 0x7f04012a;
    public static final int fet_mark = 0x7f04012b;
    public static final int fet_mode = 0x7f04012c;
    public static final int fet_placeholder = 0x7f04012d;

    private attr() {}
  }

  public static final class id {
    public static final int fet_bottom = 0x7f090159;
    public static final int fet_center = 0x7f09015a;
    public static final int fet_top = 0x7f09015b;
    public static final int mode_complex = 0x7f09026b;
    public static final int mode_simple = 0x7f09026f;

    private id() {}
  }

  public static final class styleable {
    public static final int FormattedEditText_fet_clearDrawable = 0;
    public static final int FormattedEditText_fet_drawableGravity = 1;
    public static final int FormattedEditText_fet_drawablePadding = 2;
    public static final int FormattedEditText_fet_formatStyle = 3;
    public static final int FormattedEditText_fet_mark = 4;
    public static final int FormattedEditText_fet_mode = 5;
    public static final int FormattedEditText_fet_placeholder = 6;
    public static final int[] FormattedEditText = {
      0x7f040127, 0x7f040128, 0x7f040129, 0x7f04012a, 0x7f04012b, 0x7f04012c, 0x7f04012d
    };

    private styleable() {}
  }
}
