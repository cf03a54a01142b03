package unnamed;

public final class ResourceIds {


    public static final class LayoutIds {
        public static final int lucky_wheel_layout = 2131427483;
    }

    public static final class StyleableIds {
        public static final int[] MyTextView = new int[]{2130968793};
        public static final int[] LuckyWheelView = new int[]{2130968897, 2130968898, 2130968899, 2130968900};
        public static final int LuckyWheelView_lkwTextColor = 3;
        public static final int LuckyWheelView_lkwCursor = 2;
        public static final int LuckyWheelView_lkwCenterImage = 1;
        public static final int LuckyWheelView_lkwBackgroundColor = 0;
        public static final int MyTextView_font = 0;
    }

    public static final class ViewIds {
        public static final int cursorView = 2131296558;
        public static final int pieView = 2131296784;
    }
}
