package com.valderel.androidcharts;

/**
 * 这个类代表了这个项目的资源，包含了drawable,attr,string和styleable。
 */
public final class R {
    public static final class drawable {
        public static final int ic_launcher = 0x7f020134;
        public static final int popup_blue = 0x7f0201fd;
        public static final int popup_green = 0x7f0201fe;
        public static final int popup_red = 0x7f0201ff;
    }

    public static final class attr {
        /**
         * 边长
         */
        public static final int sideLength = 0x7f0100fa;
        /**
         * 线条1的颜色
         */
        public static final int line1_color = 0x7f0100fb;
        /**
         * 是否绘制线条1
         */
        public static final int line1_drawLine = 0x7f0100fc;
        /**
         * 线条2的颜色
         */
        public static final int line2_color = 0x7f0100fd;
        /**
         * 是否绘制线条2
         */
        public static final int line2_drawLine = 0x7f0100fe;
        /**
         * 线条3的颜色
         */
        public static final int line3_color = 0x7f0100ff;
        /**
         * 是否绘制线条3
         */
        public static final int line3_drawLine = 0x7f010100;
        /**
         * 每个水平坐标之间的间隔
         */
        public static final int bottom_interval = 0x7f010101;
        /**
         * 底部空白
         */
        public static final int bottom_padding = 0x7f010102;
        /**
         * 水平字体大小
         */
        public static final int bottom_text_size = 0x7f010103;
        /**
         * 水平字体颜色
         */
        public static final int bottom_text_color = 0x7f010104;
        /**
         * 水平字体2大小
         */
        public static final int bottom_second_text_size = 0x7f010105;
        /**
         * 水平字体2颜色
         */
        public static final int bottom_second_text_color = 0x7f010106;
        /**
         * 绘制点的模式（线1）
         */
        public static final int dot_mode1 = 0x7f010107;
        /**
         * 绘制点的模式（线2）
         */
        public static final int dot_mode2 = 0x7f010108;
        /**
         * 绘制点的模式（线3）
         */
        public static final int dot_mode3 = 0x7f010109;
        public static final int need_back_lines = 0x7f01010a;
        /**
         * 纵坐标文字的数量
         */
        public static final int vertical_text_num = 0x7f01010b;
        /**
         * 横向平移量
         */
        public static final int horizonal_trans = 0x7f01010c;
        /**
         * 纵坐标单位
         */
        public static final int vertical_axis_unit = 0x7f01010d;
        /**
         * 是否显示纵坐标单位
         */
        public static final int if_pervertical_unit_show = 0x7f01010e;
    }

    public static final class string {
        /** 应用名称**/
        public static final int app_name = 0x7f070055;
    }

    /**
     * LineView的属性数组，以及每个属性在数组中的位置。
     *
     */
    public static final class styleable {
        public static final int[] LineView = { 0x7f0100fa, 0x7f0100fb,
                0x7f0100fc, 0x7f0100fd, 0x7f0100fe, 0x7f0100ff, 0x7f010100,
                0x7f010101, 0x7f010102, 0x7f010103, 0x7f010104, 0x7f010105,
                0x7f010106, 0x7f010107, 0x7f010108, 0x7f010109, 0x7f01010a,
                0x7f01010b, 0x7f01010c, 0x7f01010d, 0x7f01010e };
        /**
         * 边长
         */
        public static final int LineView_sideLength = 0;
        /**
         * 线条1的颜色
         */
        public static final int LineView_line1_color = 1;
        /**
         * 是否绘制线条1
         */
        public static final int LineView_line1_drawLine = 2;
        /**
         * 线条2的颜色
         */
        public static final int LineView_line2_color = 3;
        /**
         * 是否绘制线条2
         */
        public static final int LineView_line2_drawLine = 4;
        /**
         * 线条3的颜色
         */
        public static final int LineView_line3_color = 5;
        /**
         * 是否绘制线条3
         */
        public static final int LineView_line3_drawLine = 6;
        /**
         * 每个水平坐标之间的间隔
         */
        public static final int LineView_bottom_interval = 7;
        /**
         * 底部空白
         */
        public static final int LineView_bottom_padding = 8;
        /**
         * 水平字体大小
         */
        public static final int LineView_bottom_text_size = 9;
        /**
         * 水平字体颜色
         */
        public static final int LineView_bottom_text_color = 10;
        /**
         * 水平字体2大小
         */
        public static final int LineView_bottom_second_text_size = 11;
        /**
         * 水平字体2颜色
         */
        public static final int LineView_bottom_second_text_color = 12;
        /**
         * 绘制点的模式
         */
        public static final int LineView_dot_mode1 = 13;
        /**
         * 绘制点的模式
         */
        public static final int LineView_dot_mode2 = 14;
        /**
         * 绘制点的模式
         */
        public static final int LineView_dot_mode3 = 15;
        public static final int LineView_need_back_lines = 16;
        /**
         * 纵坐标文字的数量
         */
        public static final int LineView_vertical_text_num = 17;
        /**
         * 横向平移量
         */
        public static final int LineView_horizonal_trans = 18;
        /**
         * 纵坐标单位
         */
        public static final int LineView_vertical_axis_unit = 19;
        /**
         * 是否显示纵坐标单位
         */
        public static final int LineView_if_pervertical_unit_show = 20;
    }

}
