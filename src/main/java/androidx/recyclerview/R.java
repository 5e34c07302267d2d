package androidx.recyclerview;

public final class R {
  public static final class attr {
    public static int fastScrollEnabled;

    public static int fastScrollHorizontalThumbDrawable;

    public static int fastScrollHorizontalTrackDrawable;

    public static int fastScrollVerticalThumbDrawable;

    public static int fastScrollVerticalTrackDrawable;

    public static int layoutManager;

    public static int recyclerViewStyle;

    public static int reverseLayout;

    public static int spanCount;

    public static int stackFromEnd;

    private attr() {}

    static {
      layoutManager = 2130969477;
      spanCount = 2130970122;
      reverseLayout = 2130969999;
      stackFromEnd = 2130970199;
      fastScrollEnabled = 2130969227;
      fastScrollVerticalThumbDrawable = 2130969230;
      fastScrollVerticalTrackDrawable = 2130969231;
      fastScrollHorizontalThumbDrawable = 2130969228;
      fastScrollHorizontalTrackDrawable = 2130969229;
      recyclerViewStyle = 2130969983;
    }
  }

  public static final class dimen {
    public static int fastscroll_default_thickness;

    public static int fastscroll_margin;

    public static int fastscroll_minimum_range;

    public static int item_touch_helper_max_drag_scroll_per_frame;

    public static int item_touch_helper_swipe_escape_max_velocity;

    public static int item_touch_helper_swipe_escape_velocity;

    private dimen() {}

    static {
      fastscroll_default_thickness = 2131165479;
      fastscroll_minimum_range = 2131165481;
      fastscroll_margin = 2131165480;
      item_touch_helper_max_drag_scroll_per_frame = 2131165517;
      item_touch_helper_swipe_escape_velocity = 2131165519;
      item_touch_helper_swipe_escape_max_velocity = 2131165518;
    }
  }

  public static final class id {
    public static int item_touch_helper_previous_elevation;

    private id() {}

    static {
      item_touch_helper_previous_elevation = 2131362404;
    }
  }

  public static final class styleable {
    public static int RecyclerView_android_clipToPadding;

    public static int RecyclerView_android_descendantFocusability;

    public static int RecyclerView_android_orientation;

    public static int RecyclerView_fastScrollEnabled;

    public static int RecyclerView_fastScrollHorizontalThumbDrawable;

    public static int RecyclerView_fastScrollHorizontalTrackDrawable;

    public static int RecyclerView_fastScrollVerticalThumbDrawable;

    public static int RecyclerView_fastScrollVerticalTrackDrawable;

    public static int RecyclerView_layoutManager;

    public static int RecyclerView_reverseLayout;

    public static int RecyclerView_spanCount;

    public static int RecyclerView_stackFromEnd;

    public static int[] RecyclerView;

    private styleable() {}

    static {
      RecyclerView_android_orientation = 0;
      RecyclerView_android_clipToPadding = 1;
      RecyclerView_android_descendantFocusability = 2;
      RecyclerView_fastScrollEnabled = 3;
      RecyclerView_fastScrollHorizontalThumbDrawable = 4;
      RecyclerView_fastScrollHorizontalTrackDrawable = 5;
      RecyclerView_fastScrollVerticalThumbDrawable = 6;
      RecyclerView_fastScrollVerticalTrackDrawable = 7;
      RecyclerView_layoutManager = 8;
      RecyclerView_reverseLayout = 9;
      RecyclerView_spanCount = 10;
      RecyclerView_stackFromEnd = 11;
      RecyclerView = new int[] {
        16842948, 16842987, 16842993, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969477, 2130969999, 2130970122, 2130970199 };
    }
  }

  private R() {}
}
