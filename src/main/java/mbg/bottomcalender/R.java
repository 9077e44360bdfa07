package mbg.bottomcalender;

public final class R {
    public static final class anim {
        public static final int popup_bottom_enter = 2130968595;
        public static final int popup_bottom_exit = 2130968596;
    }

    public static final class attr {
        public static final int current_text_color = 2130772328;
        public static final int current_text_size = 2130772330;
        public static final int item_gravity = 2130772331;
        public static final int layoutManager = 2130772275;
        public static final int max_visible_item_count = 2130772332;
        public static final int normal_text_color = 2130772327;
        public static final int normal_text_size = 2130772329;
        public static final int reverseLayout = 2130772277;
        public static final int spanCount = 2130772276;
        public static final int stackFromEnd = 2130772278;
    }

    public static final class color {
        public static final int color_default = 2131492930;
        public static final int standard_color_text_58 = 2131493055;
        public static final int standard_divide_color = 2131493056;
        public static final int standard_set_item_text_color = 2131493057;
        public static final int standard_set_line_color = 2131493058;
        public static final int white = 2131493102;
        public static final int white98 = 2131493103;
    }

    public static final class dimen {
        public static final int actionBar_hight = 2131296324;
        public static final int bottom_actionBar_hight = 2131296327;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296350;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131296351;
        public static final int item_touch_helper_swipe_escape_velocity = 2131296352;
        public static final int picker_indicator_height = 2131296357;
        public static final int picker_item_height = 2131296358;
        public static final int picker_wheel_height = 2131296359;
        public static final int text_size_16 = 2131296362;
    }

    public static final class id {
        public static final int center = 2131623993;
        public static final int date_picker_indicator = 2131624331;
        public static final int item_touch_helper_previous_elevation = 2131623950;
        public static final int left_center = 2131624024;
        public static final int picker_day = 2131624330;
        public static final int picker_item_tv = 2131624503;
        public static final int picker_month = 2131624329;
        public static final int picker_year = 2131624328;
        public static final int right_center = 2131624025;
        public static final int tv_cancel = 2131624332;
        public static final int tv_dialog_date_info = 2131624327;
        public static final int tv_ensure = 2131624333;
    }

    public static final class layout {
        public static final int dialog_date_picker = 2130903123;
        public static final int picker_item = 2130903206;
    }

    public static final class string {
        public static final int app_name = 2131165269;
    }

    public static final class style {
        public static final int dialog_fullscreen_menu = 2131362155;
        public static final int select_popup_bottom = 2131362166;
    }

    public static final class styleable {
        public static final int[] RecyclerView = {16842948, 2130772275, 2130772276, 2130772277, 2130772278};
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_spanCount = 2;
        public static final int RecyclerView_stackFromEnd = 4;
        public static final int[] WheelRecyclerView = {2130772327, 2130772328, 2130772329, 2130772330, 2130772331, 2130772332};
        public static final int WheelRecyclerView_current_text_color = 1;
        public static final int WheelRecyclerView_current_text_size = 3;
        public static final int WheelRecyclerView_item_gravity = 4;
        public static final int WheelRecyclerView_max_visible_item_count = 5;
        public static final int WheelRecyclerView_normal_text_color = 0;
        public static final int WheelRecyclerView_normal_text_size = 2;
    }
}
