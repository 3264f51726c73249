package android.support.transition;

public final class r
{
  public static final class id
  {
    public static final int action_container = 2131296275;
    public static final int action_divider = 2131296277;
    public static final int action_image = 2131296278;
    public static final int action_text = 2131296284;
    public static final int actions = 2131296285;
    public static final int async = 2131296293;
    public static final int blocking = 2131296296;
    public static final int chronometer = 2131296310;
    public static final int forever = 2131296341;
    public static final int ghost_view = 2131296342;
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
    public static final int parent_matrix = 2131296379;
    public static final int right_icon = 2131296385;
    public static final int right_side = 2131296386;
    public static final int save_image_matrix = 2131296387;
    public static final int save_non_transition_alpha;
    public static final int save_scale_type = 2131296389;
    public static final int tag_transition_group = 2131296426;
    public static final int text = 2131296427;
    public static final int text2 = 2131296428;
    public static final int time = 2131296434;
    public static final int title = 2131296435;
    public static final int transition_current_scene;
    public static final int transition_layout_save;
    public static final int transition_position = 2131296443;
    public static final int transition_scene_layoutid_cache = 2131296444;
    public static final int transition_transform = 2131296445;

    static
    {
      save_non_transition_alpha = 2131296388;
      transition_current_scene = 2131296441;
      transition_layout_save = 2131296442;
    }
  }
}
