/*
 * Groups int resource IDs for attributes, styles and attribute arrays. The arrays in styleable
 * reuse attr values, so attr.layout_anchor must stay equal to CoordinatorLayout_Layout[1], and
 * each index constant must stay equal to its entry's position. Most fields are compile-time
 * constants. Two are blank finals assigned in static blocks, which makes them ordinary fields that
 * are read when their class is initialized.
 */
package android.support.b;

public final class a
{
  /**
   * Index constants locate entries in the arrays below. For example,
   * CoordinatorLayout_Layout_layout_keyline = 6 is the seventh and last element, 2130968774, the
   * same value as attr.layout_keyline.
   */
  public static final class styleable
  {
    /**
     * This blank final is set to 0 in the static block below, so other classes read it at run time
     * instead of inlining the value, as they do for its neighbours.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity;
    public static final int CoordinatorLayout_Layout_layout_anchor = 1;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
    public static final int CoordinatorLayout_Layout_layout_behavior = 3;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
    public static final int CoordinatorLayout_Layout_layout_keyline = 6;
    public static final int CoordinatorLayout_keylines = 0;
    public static final int CoordinatorLayout_statusBarBackground = 1;
    public static final int FontFamilyFont_android_font = 0;
    /**
     * Index 2 is declared before index 1, as in android.support.a.a.styleable; only the number
     * links a name to its FontFamilyFont entry.
     */
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 3;
    public static final int FontFamilyFont_fontStyle = 4;
    public static final int FontFamilyFont_fontWeight = 5;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    /**
     * Index 0 holds attr.keylines and index 1 holds attr.statusBarBackground.
     */
    public static final int[] CoordinatorLayout = {2130968764, 2130968851};
    /**
     * The values ascend from index 0 to index 6. Indexes 1 to 6 equal attr.layout_anchor through
     * attr.layout_keyline, in that order.
     */
    public static final int[] CoordinatorLayout_Layout = {16842931, 2130968767, 2130968768, 2130968769, 2130968772, 2130968773, 2130968774};
    /**
     * Entries 0 to 5 equal attr.fontProviderAuthority through attr.fontProviderQuery, 2130968729
     * to 2130968734, in the same order as the FontFamily index constants.
     */
    public static final int[] FontFamily = {2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734};
    /**
     * Entries 3 to 5 equal attr.font, attr.fontStyle and attr.fontWeight; entries 0 to 2 have no
     * matching field in attr.
     */
    public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130968727, 2130968735, 2130968736};

    /**
     * Runs once, while styleable is being initialized, and is the only assignment of that field.
     */
    static
    {
      CoordinatorLayout_Layout_android_layout_gravity = 0;
    }
  }

  public static final class attr
  {
    /**
     * As in class styleable, the static-block assignment makes this a non-constant field, so
     * reading it initializes attr.
     */
    public static final int coordinatorLayoutStyle;
    public static final int font = 2130968727;
    public static final int fontProviderAuthority = 2130968729;
    public static final int fontProviderCerts = 2130968730;
    public static final int fontProviderFetchStrategy = 2130968731;
    public static final int fontProviderFetchTimeout = 2130968732;
    public static final int fontProviderPackage = 2130968733;
    public static final int fontProviderQuery = 2130968734;
    public static final int fontStyle = 2130968735;
    public static final int fontWeight = 2130968736;
    public static final int keylines = 2130968764;
    public static final int layout_anchor = 2130968767;
    public static final int layout_anchorGravity = 2130968768;
    public static final int layout_behavior = 2130968769;
    public static final int layout_dodgeInsetEdges = 2130968772;
    public static final int layout_insetEdge = 2130968773;
    public static final int layout_keyline = 2130968774;
    public static final int statusBarBackground = 2130968851;

    static
    {
      coordinatorLayoutStyle = 2130968687;
    }
  }

  /**
   * These are all compile-time constants, which the compiler copies into any class that reads
   * them, so changing a value here means recompiling those readers too.
   */
  public static final class style
  {
    public static final int TextAppearance_Compat_Notification = 2131689724;
    public static final int TextAppearance_Compat_Notification_Info = 2131689725;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131689727;
    public static final int TextAppearance_Compat_Notification_Time = 2131689730;
    public static final int TextAppearance_Compat_Notification_Title = 2131689732;
    public static final int Widget_Compat_NotificationActionContainer = 2131689851;
    public static final int Widget_Compat_NotificationActionText = 2131689852;
    public static final int Widget_Support_CoordinatorLayout = 2131689864;
  }
}
