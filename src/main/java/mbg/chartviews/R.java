package mbg.chartviews;

public final class R {
    public static final class attr {
        public static final int axisColor = 2130772174;
        public static final int axis_width = 2130772175;
        public static final int hightlightWidth = 2130772161;
        public static final int innerPaddingLeftValue = 2130772179;
        public static final int innerPaddingRightValue = 2130772180;
        public static final int isFill = 2130772181;
        public static final int line_mode = 2130772178;
        public static final int xAxis_inner_padding = 2130772166;
        public static final int xAxis_sec_textColor = 2130772165;
        public static final int xAxis_sec_textSize = 2130772164;
        public static final int xAxis_show = 2130772176;
        public static final int xAxis_textColor = 2130772163;
        public static final int xAxis_textSize = 2130772162;
        public static final int yAxis_format = 2130772170;
        public static final int yAxis_format_only_top = 2130772171;
        public static final int yAxis_label_count = 2130772172;
        public static final int yAxis_maxValue = 2130772169;
        public static final int yAxis_show = 2130772177;
        public static final int yAxis_textColor = 2130772168;
        public static final int yAxis_textSize = 2130772167;
        public static final int yAxis_width = 2130772173;
    }

    public static final class id {
        public static final int bar_chart = 2131624308;
        public static final int combined_chart = 2131624426;
        public static final int dotted = 2131623992;
        public static final int first_xaxis_container = 2131624304;
        public static final int leftview = 2131624306;
        public static final int righttext = 2131624307;
        public static final int secondx_container = 2131624305;
        public static final int solid = 2131623976;
        public static final int xaxis_container = 2131624303;
        public static final int yaixs_container = 2131624309;
    }

    public static final class layout {
        public static final int barchart = 2130903112;
        public static final int linechart = 2130903182;
    }

    public static final class string {
        public static final int app_name = 2131165269;
    }

    public static final class styleable {
        public static final int[] CustomBarChart = {2130772161};
        public static final int CustomBarChart_hightlightWidth = 0;
        public static final int[] CustomCombineChart = {2130772162, 2130772163, 2130772164, 2130772165, 2130772166, 2130772167, 2130772168, 2130772169, 2130772170, 2130772171, 2130772172, 2130772173, 2130772174, 2130772175, 2130772176, 2130772177, 2130772178, 2130772179, 2130772180};
        public static final int CustomCombineChart_axisColor = 12;
        public static final int CustomCombineChart_axis_width = 13;
        public static final int CustomCombineChart_innerPaddingLeftValue = 17;
        public static final int CustomCombineChart_innerPaddingRightValue = 18;
        public static final int CustomCombineChart_line_mode = 16;
        public static final int CustomCombineChart_xAxis_inner_padding = 4;
        public static final int CustomCombineChart_xAxis_sec_textColor = 3;
        public static final int CustomCombineChart_xAxis_sec_textSize = 2;
        public static final int CustomCombineChart_xAxis_show = 14;
        public static final int CustomCombineChart_xAxis_textColor = 1;
        public static final int CustomCombineChart_xAxis_textSize = 0;
        public static final int CustomCombineChart_yAxis_format = 8;
        public static final int CustomCombineChart_yAxis_format_only_top = 9;
        public static final int CustomCombineChart_yAxis_label_count = 10;
        public static final int CustomCombineChart_yAxis_maxValue = 7;
        public static final int CustomCombineChart_yAxis_show = 15;
        public static final int CustomCombineChart_yAxis_textColor = 6;
        public static final int CustomCombineChart_yAxis_textSize = 5;
        public static final int CustomCombineChart_yAxis_width = 11;
        public static final int[] CustomLineChart = {2130772181};
        public static final int CustomLineChart_isFill = 0;
    }
}
