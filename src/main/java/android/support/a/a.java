/*
 * Holds int resource identifiers as constants, with no methods or state: styleable pairs two ID
 * arrays with index constants, and id lists view IDs. Each index constant is a position in the
 * array named by its prefix; for example FontFamily_fontProviderQuery = 5 selects 2130968734, the
 * last of the six FontFamily entries.
 */
package android.support.a;

public final class a
{
  public static final class styleable
  {
    public static final int FontFamilyFont_android_font = 0;
    /**
     * This is declared before index 1 but holds 2. Only the value ties a name to its entry in
     * FontFamilyFont, so fontStyle and fontWeight must not be renumbered to follow the declaration
     * order.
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
     * The values ascend. Inserting one shifts every later position, and the matching index
     * constants must move with it. The six values are identical to FontFamily in
     * android.support.b.a.styleable.
     */
    public static final int[] FontFamily = {2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734};
    /**
     * These values also ascend. Entries 3, 4 and 5 equal attr.font, attr.fontStyle and
     * attr.fontWeight in android.support.b.a, and the whole array matches FontFamilyFont there.
     */
    public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130968727, 2130968735, 2130968736};
  }

  /**
   * The IDs equal the same-named fields in android.support.transition.r.id, which also holds
   * further transition IDs.
   */
  public static final class id
  {
    /**
     * The values are all distinct and ascend in declaration order, with gaps between many of them.
     */
    public static final int action_container = 2131296275;
    public static final int action_divider = 2131296277;
    public static final int action_image = 2131296278;
    public static final int action_text = 2131296284;
    public static final int actions = 2131296285;
    public static final int async = 2131296293;
    public static final int blocking = 2131296296;
    public static final int chronometer = 2131296310;
    public static final int forever = 2131296341;
    public static final int icon = 2131296345;
    public static final int icon_group = 2131296346;
    public static final int info = 2131296350;
    public static final int italic = 2131296351;
    public static final int line1 = 2131296356;
    public static final int line3 = 2131296357;
    public static final int normal = 2131296373;
    public static final int notification_background = 2131296374;
    public static final int notification_main_column = 2131296375;
    public static final int notification_main_column_container = 2131296376;
    public static final int right_icon = 2131296385;
    public static final int right_side = 2131296386;
    public static final int tag_transition_group = 2131296426;
    public static final int text = 2131296427;
    public static final int text2 = 2131296428;
    public static final int time = 2131296434;
    public static final int title = 2131296435;
  }
}
