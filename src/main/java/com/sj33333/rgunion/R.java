package com.sj33333.rgunion;

public final class R {
    public static final class attr {
        /**
         * <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         */
        public static final int centered = 0x7f010004;
        /**
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         */
        public static final int clipPadding = 0x7f01000b;
        /**
         * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
         * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         * "<code>#<i>aarrggbb</i></code>".
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         */
        public static final int fillColor = 0x7f010005;
        /**
         * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
         * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         * "<code>#<i>aarrggbb</i></code>".
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         */
        public static final int footerColor = 0x7f01000c;
        /**
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         */
        public static final int footerIndicatorHeight = 0x7f01000f;
        /**
         * <p>Must be one of the following constant values.</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <thead>
         * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         * </thead>
         * <tr><td><code>none</code></td><td>0</td><td> </td></tr>
         * <tr><td><code>triangle</code></td><td>1</td><td> </td></tr>
         * <tr><td><code>underline</code></td><td>2</td><td> </td></tr>
         * </table>
         */
        public static final int footerIndicatorStyle = 0x7f01000e;
        /**
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         */
        public static final int footerIndicatorUnderlinePadding = 0x7f010010;
        /**
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         */
        public static final int footerLineHeight = 0x7f01000d;
        /**
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         */
        public static final int footerPadding = 0x7f010011;
        /**
         * <p>Must be one of the following constant values.</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <thead>
         * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         * </thead>
         * <tr><td><code>horizontal</code></td><td>0</td><td> </td></tr>
         * <tr><td><code>vertical</code></td><td>1</td><td> </td></tr>
         * </table>
         */
        public static final int orientation = 0x7f010006;
        /**
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         */
        public static final int radius = 0x7f010007;
        /**
         * <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         */
        public static final int selectedBold = 0x7f010013;
        /**
         * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
         * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         * "<code>#<i>aarrggbb</i></code>".
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         */
        public static final int selectedColor = 0x7f010012;
        /**
         * <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         */
        public static final int snap = 0x7f010008;
        /**
         * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
         * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         * "<code>#<i>aarrggbb</i></code>".
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         */
        public static final int strokeColor = 0x7f010009;
        /**
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         */
        public static final int strokeWidth = 0x7f01000a;
        /**
         * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
         * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         * "<code>#<i>aarrggbb</i></code>".
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         */
        public static final int textColor = 0x7f010014;
        /**
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         */
        public static final int textSize = 0x7f010015;
        /**
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         */
        public static final int titlePadding = 0x7f010016;
        /**
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         */
        public static final int topPadding = 0x7f010017;
        /**
         * <p>May be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         */
        public static final int vpiCirclePageIndicatorStyle = 0x7f010000;
        /**
         * <p>May be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         */
        public static final int vpiTabPageIndicatorStyle = 0x7f010002;
        /**
         * <p>May be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         */
        public static final int vpiTabTextStyle = 0x7f010003;
        /**
         * <p>May be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         */
        public static final int vpiTitlePageIndicatorStyle = 0x7f010001;
    }
    public static final class bool {
        public static final int default_circle_indicator_centered=0x7f090000;
        public static final int default_circle_indicator_snap=0x7f090001;
        public static final int default_title_indicator_selected_bold=0x7f090002;
    }
    public static final class color {
        public static final int bg_color=0x7f04001f;
        public static final int black=0x7f040019;
        public static final int blue=0x7f04001c;
        public static final int cate_list_bg=0x7f040023;
        public static final int contents_text=0x7f040000;
        public static final int darkgray=0x7f04001b;
        public static final int default_circle_indicator_fill_color=0x7f04002c;
        public static final int default_circle_indicator_stroke_color=0x7f04002d;
        public static final int default_title_indicator_footer_color=0x7f04002e;
        public static final int default_title_indicator_selected_color=0x7f04002f;
        public static final int default_title_indicator_text_color=0x7f040030;
        public static final int encode_view=0x7f040001;
        public static final int gray=0x7f04001d;
        public static final int help_button_view=0x7f040002;
        public static final int help_view=0x7f040003;
        public static final int possible_result_points=0x7f040004;
        public static final int red=0x7f04001e;
        public static final int result_image_border=0x7f040005;
        public static final int result_minor_text=0x7f040006;
        public static final int result_points=0x7f040007;
        public static final int result_text=0x7f040008;
        public static final int result_view=0x7f040009;
        public static final int sbc_header_text=0x7f04000a;
        public static final int sbc_header_view=0x7f04000b;
        public static final int sbc_layout_view=0x7f04000d;
        public static final int sbc_list_item=0x7f04000c;
        public static final int sbc_page_number_text=0x7f04000e;
        public static final int sbc_snippet_text=0x7f04000f;
        public static final int share_text=0x7f040010;
        public static final int share_view=0x7f040011;
        public static final int status_text=0x7f040013;
        public static final int status_view=0x7f040012;
        public static final int transparency=0x7f040022;
        public static final int transparent=0x7f040014;
        public static final int viewfinder_frame=0x7f040015;
        public static final int viewfinder_laser=0x7f040016;
        public static final int viewfinder_mask=0x7f040017;
        public static final int viewfinder_focus=0x7f040018;
        public static final int white=0x7f04001a;
        public static final int white_translucency=0x7f040021;
        public static final int list_bg_color=0x7f040020;
        public static final int vpi__background_holo_dark=0x7f040024;
        public static final int vpi__background_holo_light=0x7f040025;
        public static final int vpi__bright_foreground_holo_dark=0x7f040026;
        public static final int vpi__bright_foreground_holo_light=0x7f040027;
        public static final int vpi__bright_foreground_disabled_holo_dark=0x7f040028;
        public static final int vpi__bright_foreground_disabled_holo_light=0x7f040029;
        public static final int vpi__bright_foreground_inverse_holo_dark=0x7f04002a;
        public static final int vpi__bright_foreground_inverse_holo_light=0x7f04002b;
        public static final int vpi__dark_theme=0x7f040031;
        public static final int vpi__light_theme=0x7f040032;

			}
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
        public static final int default_circle_indicator_radius=0x7f050002;
        public static final int default_circle_indicator_stroke_width=0x7f050003;
        public static final int default_title_indicator_clip_padding=0x7f050004;
        public static final int default_title_indicator_footer_line_height=0x7f050005;
        public static final int default_title_indicator_footer_indicator_height=0x7f050006;
        public static final int default_title_indicator_footer_indicator_underline_padding=0x7f050007;
        public static final int default_title_indicator_footer_padding=0x7f050008;
        public static final int default_title_indicator_text_size=0x7f050009;
        public static final int default_title_indicator_title_padding=0x7f05000a;
        public static final int default_title_indicator_top_padding=0x7f05000b;

    }
    public static final class drawable {
        public static final int account=0x7f020000;
        public static final int add_feedback=0x7f020001;
        public static final int add_img_def=0x7f020002;
        public static final int anecdote=0x7f020003;
        public static final int arrow=0x7f020004;
        public static final int back=0x7f020005;
        public static final int bg_mail=0x7f020006;
        public static final int bg_textarea=0x7f020007;
        public static final int btn_background=0x7f020008;
        public static final int btn_chat_n=0x7f020009;
        public static final int btn_chat_y=0x7f02000a;
        public static final int btn_del=0x7f02000b;
        public static final int btn_download=0x7f02000c;
        public static final int btn_go_back=0x7f02000d;
        public static final int btn_go_forward=0x7f02000e;
        public static final int btn_item_selector_1=0x7f02000f;
        public static final int btn_login=0x7f020010;
        public static final int btn_pmsgs_selector=0x7f020011;
        public static final int btn_post=0x7f020012;
        public static final int btn_reload=0x7f020013;
        public static final int btn_simple_selector=0x7f020014;
        public static final int btn_submit=0x7f020015;
        public static final int btn_transparent_selector=0x7f020016;
        public static final int button=0x7f020017;
        public static final int complain_camera=0x7f020018;
        public static final int complain_photo=0x7f020019;
        public static final int custom_info_bubble=0x7f02001a;
        public static final int divider=0x7f02001b;
        public static final int divider_1=0x7f02001c;
        public static final int divider_bg=0x7f02001d;
        public static final int divider_broken_line=0x7f02001e;
        public static final int dotted_line=0x7f02001f;
        public static final int downbutton_corne=0x7f020020;
        public static final int edittext_round_corners=0x7f020021;
        public static final int header=0x7f020022;
        public static final int home_ad_bg=0x7f020023;
        public static final int home_bg_1=0x7f020024;
        public static final int home_bg_2=0x7f020025;
        public static final int home_bg_3=0x7f020026;
        public static final int home_bg_4=0x7f020027;
        public static final int home_bg_5=0x7f020028;
        public static final int home_bg_6=0x7f020029;
        public static final int home_bg_l=0x7f02002a;
        public static final int home_bottom_bg=0x7f02002b;
        public static final int home_btn_1=0x7f02002c;
        public static final int home_btn_2=0x7f02002d;
        public static final int home_btn_3=0x7f02002e;
        public static final int home_btn_4=0x7f02002f;
        public static final int home_btn_5=0x7f020030;
        public static final int home_btn_6=0x7f020031;
        public static final int home_btn_camera=0x7f020032;
        public static final int ic_camera=0x7f020033;
        public static final int ic_comment=0x7f020034;
        public static final int ic_contactus=0x7f020035;
        public static final int ic_history_version=0x7f020036;
        public static final int ic_login=0x7f020037;
        public static final int ic_photo=0x7f020038;
        public static final int ic_post=0x7f020039;
        public static final int ic_pulltorefresh_arrow=0x7f02003a;
        public static final int ic_pulltorefresh_arrow_up=0x7f02003b;
        public static final int ic_right=0x7f02003c;
        public static final int ic_share=0x7f02003d;
        public static final int ic_version_check=0x7f02003e;
        public static final int ic_wrong=0x7f02003f;
        public static final int icon=0x7f020040;
        public static final int icon_word=0x7f020041;
        public static final int information_item_selector_1=0x7f020042;
        public static final int item_even_bg=0x7f020043;
        public static final int item_odd_bg=0x7f020044;
        public static final int jubao=0x7f020045;
        public static final int latest_news=0x7f020046;
        public static final int line=0x7f020047;
        public static final int list_corner_round=0x7f020048;
        public static final int list_corner_round_bottom=0x7f020049;
        public static final int list_corner_round_center=0x7f02004a;
        public static final int list_corner_round_top=0x7f02004b;
        public static final int list_default_photo_1=0x7f02004c;
        public static final int listview_item_bg=0x7f02004d;
        public static final int listview_item_icon=0x7f02004e;
        public static final int listview_item_selector_1=0x7f02004f;
        public static final int listview_round_corner_bg=0x7f020050;
        public static final int loading=0x7f020051;
        public static final int logo=0x7f020052;
        public static final int marker=0x7f020053;
        public static final int password=0x7f020054;
        public static final int portrait_default=0x7f020055;
        public static final int progressbar_style1=0x7f020056;
        public static final int push=0x7f020057;
        public static final int question_answer=0x7f020058;
        public static final int reply_bottom=0x7f020059;
        public static final int reply_center=0x7f02005a;
        public static final int reply_tou=0x7f02005b;
        public static final int round=0x7f02005c;
        public static final int round_time=0x7f02005d;
        public static final int school_bottom_bg=0x7f02005e;
        public static final int school_bottom_bg_2=0x7f02005f;
        public static final int school_center_bg=0x7f020060;
        public static final int school_center_bg_2=0x7f020061;
        public static final int school_intro_bg=0x7f020062;
        public static final int school_jia=0x7f020063;
        public static final int school_name_bg=0x7f020064;
        public static final int school_top_bg=0x7f020065;
        public static final int setting=0x7f020066;
        public static final int splash=0x7f020067;
        public static final int table_border=0x7f020068;
        public static final int table_border_2=0x7f020069;
        public static final int umeng_common_gradient_green=0x7f02006a;
        public static final int umeng_common_gradient_orange=0x7f02006b;
        public static final int umeng_common_gradient_red=0x7f02006c;
        public static final int umeng_update_button_cancel_selector=0x7f02006e;
        public static final int umeng_update_button_cancel_tap=0x7f02006f;
        public static final int umeng_update_button_cancel_normal=0x7f02006d;
        public static final int umeng_update_button_ok_selector=0x7f020071;
        public static final int umeng_update_button_ok_tap=0x7f020072;
        public static final int umeng_update_button_ok_normal=0x7f020070;
        public static final int umeng_update_dialog_bg=0x7f020073;
        public static final int umeng_update_title_bg=0x7f020074;
        public static final int umeng_update_wifi_disable=0x7f020075;
        public static final int union_spirit=0x7f020076;
        public static final int union_video=0x7f020077;
        public static final int vpi__tab_indicator=0x7f020078;
        public static final int vpi__tab_selected_focused_holo=0x7f020079;
        public static final int vpi__tab_selected_holo=0x7f02007a;
        public static final int vpi__tab_selected_pressed_holo=0x7f02007b;
        public static final int vpi__tab_unselected_focused_holo=0x7f02007c;
        public static final int vpi__tab_unselected_holo=0x7f02007d;
        public static final int vpi__tab_unselected_pressed_holo=0x7f02007e;
        public static final int work_communication=0x7f02007f;
        public static final int xinxick1=0x7f020080;
        public static final int xinxick2=0x7f020081;
        public static final int xinxick3=0x7f020082;
        public static final int xinxick4=0x7f020083;
        public static final int xinxick5=0x7f020084;
        public static final int xinxick6=0x7f020085;

			}
    public static final class id {
        public static final int account=0x7f080048;
        public static final int account_text=0x7f080049;
        public static final int action_settings=0x7f0800d3;
        public static final int activity_cc_editText1=0x7f08001a;
        public static final int activity_cc_editText2=0x7f08001b;
        public static final int activity_cc_editText3=0x7f08001c;
        public static final int activity_cc_editText4=0x7f08001d;
        public static final int activity_ns_body=0x7f080041;
        public static final int activity_ns_create_date=0x7f080040;
        public static final int activity_ns_title=0x7f08003f;
        public static final int adapter_img=0x7f080063;
        public static final int adapter_intro_img=0x7f080073;
        public static final int adapter_intro_text1=0x7f080074;
        public static final int adapter_main_img=0x7f080075;
        public static final int adapter_main_text1=0x7f080077;
        public static final int adapter_main_text2=0x7f080078;
        public static final int adapter_main_title=0x7f080076;
        public static final int adapter_news_title=0x7f080065;
        public static final int adapter_text1=0x7f080064;
        public static final int adapter_text2=0x7f080066;
        public static final int anecdote=0x7f08008e;
        public static final int attach=0x7f08005d;
        public static final int badge=0x7f080079;
        public static final int banner=0x7f08002b;
        public static final int bmapView=0x7f080017;
        public static final int btnBack=0x7f08000c;
        public static final int btnConsult=0x7f080018;
        public static final int btnForward=0x7f08000d;
        public static final int btnReload=0x7f08000e;
        public static final int btnSend=0x7f0800c0;
        public static final int btn_add_comment=0x7f080015;
        public static final int button1=0x7f080008;
        public static final int button2=0x7f080009;
        public static final int button3=0x7f08000a;
        public static final int camera=0x7f080061;
        public static final int center=0x7f080024;
        public static final int company_name=0x7f08004a;
        public static final int company_name_text=0x7f08004b;
        public static final int contact=0x7f08004c;
        public static final int contact_text=0x7f08004d;
        public static final int contact_us=0x7f08003c;
        public static final int contact_us_text=0x7f08003d;
        public static final int content=0x7f080014;
        public static final int count_reply=0x7f0800d2;
        public static final int create_time=0x7f0800cf;
        public static final int current_password=0x7f080042;
        public static final int current_version=0x7f080037;
        public static final int dingzitou=0x7f080085;
        public static final int dingziwei=0x7f080086;
        public static final int download_icon=0x7f08007b;
        public static final int download_name=0x7f08007c;
        public static final int email=0x7f0800bf;
        public static final int et_reply=0x7f08005a;
        public static final int feedbackTop=0x7f08001e;
        public static final int fragment_home_text1=0x7f08008a;
        public static final int fragment_member_linelayout=0x7f080097;
        public static final int fragment_member_linelayout2=0x7f08009a;
        public static final int fragment_member_modifyinfo=0x7f08009b;
        public static final int fragment_member_modifypassword=0x7f08009c;
        public static final int fragment_member_modifysignup=0x7f08009d;
        public static final int fragment_member_record=0x7f08009e;
        public static final int fragment_member_username=0x7f080099;
        public static final int fragment_setting_listview=0x7f08009f;
        public static final int gallery=0x7f080087;
        public static final int gridView1=0x7f0800b0;
        public static final int head_arrowImageView=0x7f0800b7;
        public static final int head_contentLayout=0x7f0800b6;
        public static final int head_lastUpdatedTextView=0x7f0800ba;
        public static final int head_portrait=0x7f080047;
        public static final int head_portrait_image=0x7f080031;
        public static final int head_progressBar=0x7f0800b8;
        public static final int head_tipsTextView=0x7f0800b9;
        public static final int horizontal=0x7f080000;
        public static final int image=0x7f08005e;
        public static final int image_del=0x7f080060;
        public static final int image_describe=0x7f08005f;
        public static final int img=0x7f080084;
        public static final int imgBtnCamera=0x7f080028;
        public static final int imgBtnPhoto=0x7f080029;
        public static final int imgBtnSelecte=0x7f080027;
        public static final int imgMark=0x7f08006e;
        public static final int imgPicture=0x7f0800b1;
        public static final int imgUserAvatar=0x7f080098;
        public static final int indicator=0x7f08002d;
        public static final int itemBaseLayout=0x7f08006a;
        public static final int latest_news=0x7f08008c;
        public static final int layoutAllfb=0x7f080022;
        public static final int layoutMyfb=0x7f080023;
        public static final int layout_topmenu=0x7f080005;
        public static final int line=0x7f080021;
        public static final int line_1=0x7f080013;
        public static final int ll_reply=0x7f080056;
        public static final int loading=0x7f0800a9;
        public static final int logo=0x7f080081;
        public static final int mListView=0x7f080010;
        public static final int mProgressBar=0x7f0800a8;
        public static final int mWebView=0x7f08000f;
        public static final int mail=0x7f08004f;
        public static final int mail_text=0x7f080050;
        public static final int main_list=0x7f08002e;
        public static final int main_pull_refresh_view=0x7f080016;
        public static final int map=0x7f080006;
        public static final int mapView=0x7f08002f;
        public static final int member_content=0x7f0800aa;
        public static final int message=0x7f080025;
        public static final int music_layout_topmenu=0x7f0800a3;
        public static final int music_top_menu_center_left=0x7f0800a5;
        public static final int music_top_menu_center_right=0x7f0800a6;
        public static final int music_top_menu_left=0x7f0800a4;
        public static final int music_top_menu_right=0x7f0800a7;
        public static final int new_password=0x7f080043;
        public static final int new_password2=0x7f080044;
        public static final int news_title=0x7f08003e;
        public static final int none=0x7f080002;
        public static final int notification_background=0x7f0800ab;
        public static final int notification_icon=0x7f0800ad;
        public static final int notification_layout=0x7f0800ac;
        public static final int notification_name=0x7f0800af;
        public static final int notification_title=0x7f0800ae;
        public static final int password=0x7f080093;
        public static final int password_change=0x7f080051;
        public static final int password_change_text=0x7f080052;
        public static final int password_forget=0x7f080095;
        public static final int password_remember=0x7f080094;
        public static final int phone=0x7f080026;
        public static final int phone_text=0x7f08004e;
        public static final int photo=0x7f080062;
        public static final int pull_refresh_view=0x7f080046;
        public static final int pull_to_load_image=0x7f0800b4;
        public static final int pull_to_load_progress=0x7f0800b3;
        public static final int pull_to_load_text=0x7f0800b5;
        public static final int pull_to_refresh_header=0x7f0800b2;
        public static final int pull_to_refresh_image=0x7f0800bc;
        public static final int pull_to_refresh_progress=0x7f0800bb;
        public static final int pull_to_refresh_text=0x7f0800bd;
        public static final int pull_to_refresh_updated_at=0x7f0800be;
        public static final int q_and_a=0x7f08003a;
        public static final int q_and_a_text=0x7f08003b;
        public static final int realtabcontent=0x7f080080;
        public static final int realtabcontents=0x7f080096;
        public static final int reply=0x7f080070;
        public static final int reply_cancel=0x7f080058;
        public static final int reply_send=0x7f080059;
        public static final int reply_send_btn=0x7f08005b;
        public static final int reply_time=0x7f0800d1;
        public static final int reply_title=0x7f080057;
        public static final int root_view=0x7f08002a;
        public static final int scrollView=0x7f08008b;
        public static final int setting=0x7f080091;
        public static final int share=0x7f080033;
        public static final int share_text=0x7f080034;
        public static final int snippet=0x7f08007a;
        public static final int submit=0x7f080045;
        public static final int table=0x7f080092;
        public static final int textView1=0x7f080007;
        public static final int text_1=0x7f080011;
        public static final int title=0x7f08005c;
        public static final int top_menu_left=0x7f0800a0;
        public static final int top_menu_right=0x7f0800a2;
        public static final int top_menu_title=0x7f0800a1;
        public static final int triangle=0x7f080003;
        public static final int txtAddress=0x7f08006f;
        public static final int txtAllfb=0x7f08001f;
        public static final int txtArea=0x7f080089;
        public static final int txtContent=0x7f08006d;
        public static final int txtCourseName=0x7f080019;
        public static final int txtCreateTime=0x7f08006c;
        public static final int txtEName=0x7f080083;
        public static final int txtGoods=0x7f080071;
        public static final int txtIntro=0x7f080088;
        public static final int txtMyfb=0x7f080020;
        public static final int txtName=0x7f080082;
        public static final int txtReply=0x7f080012;
        public static final int txtReplys=0x7f080072;
        public static final int txtType=0x7f08006b;
        public static final int txt_content=0x7f080069;
        public static final int txt_nickname=0x7f080067;
        public static final int txt_time=0x7f080068;
        public static final int umeng_common_app=0x7f0800c1;
        public static final int umeng_common_appIcon=0x7f0800c2;
        public static final int umeng_common_description=0x7f0800c9;
        public static final int umeng_common_notification=0x7f0800c7;
        public static final int umeng_common_notification_controller=0x7f0800c4;
        public static final int umeng_common_progress_bar=0x7f0800ca;
        public static final int umeng_common_progress_text=0x7f0800c3;
        public static final int umeng_common_rich_notification_cancel=0x7f0800c6;
        public static final int umeng_common_rich_notification_continue=0x7f0800c5;
        public static final int umeng_common_title=0x7f0800c8;
        public static final int umeng_update_content=0x7f0800cc;
        public static final int umeng_update_id_cancel=0x7f0800ce;
        public static final int umeng_update_id_ok=0x7f0800cd;
        public static final int umeng_update_wifi_indicator=0x7f0800cb;
        public static final int underline=0x7f080004;
        public static final int union_spirit=0x7f08008d;
        public static final int union_video=0x7f080090;
        public static final int update_notification_progressbar=0x7f08007f;
        public static final int update_notification_progressblock=0x7f08007e;
        public static final int update_notification_progresstext=0x7f08007d;
        public static final int user=0x7f080030;
        public static final int user_text=0x7f080032;
        public static final int value=0x7f080053;
        public static final int version_check=0x7f080035;
        public static final int version_check_text=0x7f080036;
        public static final int version_history=0x7f080038;
        public static final int version_history_text=0x7f080039;
        public static final int vertical=0x7f080001;
        public static final int video=0x7f0800d0;
        public static final int viewpager=0x7f08002c;
        public static final int webViewController=0x7f080054;
        public static final int web_view=0x7f080055;
        public static final int work_communication=0x7f08008f;
        public static final int wvController=0x7f08000b;

    }
    public static final class integer {
        public static final int default_circle_indicator_orientation = 0x7f0a0000;
        public static final int default_title_indicator_footer_indicator_style = 0x7f0a0001;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_amap=0x7f030001;
        public static final int activity_audioplayer=0x7f030002;
        public static final int activity_booking=0x7f030003;
        public static final int activity_college_list=0x7f030004;
        public static final int activity_comment=0x7f030005;
        public static final int activity_complain=0x7f030006;
        public static final int activity_contactus=0x7f030007;
        public static final int activity_course_show=0x7f030008;
        public static final int activity_courseconsult=0x7f030009;
        public static final int activity_feedback=0x7f03000a;
        public static final int activity_feedback_add=0x7f03000b;
        public static final int activity_feedback_content=0x7f03000c;
        public static final int activity_guidelines_web=0x7f03000d;
        public static final int activity_login=0x7f03000e;
        public static final int activity_main=0x7f03000f;
        public static final int activity_map=0x7f030010;
        public static final int activity_marker=0x7f030011;
        public static final int activity_more=0x7f030012;
        public static final int activity_news=0x7f030013;
        public static final int activity_news_show=0x7f030014;
        public static final int activity_password_change=0x7f030015;
        public static final int activity_pmsgs=0x7f030016;
        public static final int activity_user=0x7f030017;
        public static final int activity_user_update=0x7f030018;
        public static final int activity_web=0x7f030019;
        public static final int activity_work_communication=0x7f03001a;
        public static final int activity_work_communication_comment=0x7f03001b;
        public static final int activity_work_communication_detail=0x7f03001c;
        public static final int activity_work_communication_send=0x7f03001d;
        public static final int adapter_books_1=0x7f03001e;
        public static final int adapter_college_list_1=0x7f03001f;
        public static final int adapter_comment_1=0x7f030020;
        public static final int adapter_contactus_1=0x7f030021;
        public static final int adapter_course_1=0x7f030022;
        public static final int adapter_course_intro=0x7f030023;
        public static final int adapter_feedback_list_1=0x7f030024;
        public static final int adapter_gallery=0x7f030025;
        public static final int adapter_information=0x7f030026;
        public static final int adapter_intro=0x7f030027;
        public static final int adapter_main=0x7f030028;
        public static final int adapter_news=0x7f030029;
        public static final int adapter_news_2=0x7f03002a;
        public static final int adapter_setting=0x7f03002b;
        public static final int adapter_setting_2=0x7f03002c;
        public static final int adapter_text_1=0x7f03002d;
        public static final int adapter_xinhua_intro_1=0x7f03002e;
        public static final int amap_custom_info_window=0x7f03002f;
        public static final int app_download_notification=0x7f030030;
        public static final int bottom_tabs=0x7f030031;
        public static final int contactus_bottom_tabs=0x7f030032;
        public static final int fragment_black=0x7f030033;
        public static final int fragment_college_image=0x7f030034;
        public static final int fragment_college_intro=0x7f030035;
        public static final int fragment_contactus=0x7f030036;
        public static final int fragment_find_password=0x7f030037;
        public static final int fragment_home=0x7f030038;
        public static final int fragment_intro=0x7f030039;
        public static final int fragment_login=0x7f03003a;
        public static final int fragment_main=0x7f03003b;
        public static final int fragment_management=0x7f03003c;
        public static final int fragment_member=0x7f03003d;
        public static final int fragment_news=0x7f03003e;
        public static final int fragment_register=0x7f03003f;
        public static final int fragment_setting=0x7f030040;
        public static final int header=0x7f030041;
        public static final int header_music=0x7f030042;
        public static final int listview_dialog=0x7f030043;
        public static final int loading_progress_bar=0x7f030044;
        public static final int mapview_demo=0x7f030045;
        public static final int member_tabs=0x7f030046;
        public static final int my_listview_dialog=0x7f030047;
        public static final int notification=0x7f030048;
        public static final int page_vote=0x7f030049;
        public static final int photo_show_activity=0x7f03004a;
        public static final int refresh_footer=0x7f03004b;
        public static final int refresh_head=0x7f03004c;
        public static final int refresh_header=0x7f03004d;
        public static final int sendemail_dialog=0x7f03004e;
        public static final int shop_photo_show_activity=0x7f03004f;
        public static final int splash_activity=0x7f030050;
        public static final int umeng_common_download_notification=0x7f030051;
        public static final int umeng_update_dialog=0x7f030052;
        public static final int video_item=0x7f030053;
        public static final int videopaly_activity=0x7f030054;
        public static final int work_communication_item=0x7f030055;

    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class string {
        public static final int Cancel=0x7f06000e;
        public static final int Confirm=0x7f06000d;
        public static final int Submit=0x7f06000f;
        public static final int UMAppUpdate=0x7f06005d;
        public static final int UMBreak_Network=0x7f060055;
        public static final int UMDialog_InstallAPK=0x7f060060;
        public static final int UMGprsCondition=0x7f06005b;
        public static final int UMNewVersion=0x7f060057;
        public static final int UMNotNow=0x7f06005e;
        public static final int UMTargetSize=0x7f06005a;
        public static final int UMToast_IsUpdating=0x7f06005f;
        public static final int UMUpdateContent=0x7f060058;
        public static final int UMUpdateNow=0x7f06005c;
        public static final int UMUpdateSize=0x7f060059;
        public static final int UMUpdateTitle=0x7f060056;
        public static final int about=0x7f060033;
        public static final int adImgSize=0x7f06000b;
        public static final int allFeedback=0x7f060046;
        public static final int app_id=0x7f060042;
        public static final int app_name=0x7f060001;
        public static final int back=0x7f06001a;
        public static final int baidu_map_key=0x7f060023;
        public static final int camera_txt=0x7f060043;
        public static final int change=0x7f06001e;
        public static final int check_data=0x7f06002e;
        public static final int chinese=0x7f06002b;
        public static final int choice_language=0x7f060029;
        public static final int collegeLogoSize=0x7f06000c;
        public static final int comment_is_null=0x7f060045;
        public static final int comment_success=0x7f060049;
        public static final int coupons=0x7f060002;
        public static final int data_empty_content=0x7f060010;
        public static final int data_error=0x7f060013;
        public static final int data_null=0x7f060012;
        public static final int data_processing=0x7f060036;
        public static final int digits_normal=0x7f06004c;
        public static final int downloading=0x7f060035;
        public static final int english=0x7f06002c;
        public static final int error_title=0x7f060015;
        public static final int exit=0x7f060019;
        public static final int failed_title=0x7f060017;
        public static final int feedback=0x7f060044;
        public static final int finished_playing=0x7f06004a;
        public static final int forward=0x7f06001b;
        public static final int hello=0x7f060000;
        public static final int hot=0x7f060032;
        public static final int index=0x7f060027;
        public static final int install_tip=0x7f060021;
        public static final int language=0x7f06002a;
        public static final int load=0x7f060020;
        public static final int loading=0x7f060038;
        public static final int loadmore=0x7f060039;
        public static final int myFeedback=0x7f060047;
        public static final int mymap=0x7f060024;
        public static final int network_error=0x7f060011;
        public static final int newArrivalImgSize=0x7f06000a;
        public static final int newsCatListImgSize=0x7f060006;
        public static final int newsListImgSize=0x7f060007;
        public static final int newsShowImgSize=0x7f060008;
        public static final int nodata=0x7f060014;
        public static final int not_wifi=0x7f060026;
        public static final int offline_bag_download=0x7f060034;
        public static final int onekey_update=0x7f060028;
        public static final int password_find_desc=0x7f06004b;
        public static final int please_waiting=0x7f060025;
        public static final int post=0x7f06001f;
        public static final int product=0x7f060030;
        public static final int productCatListImgSize=0x7f060003;
        public static final int productListImgSize=0x7f060004;
        public static final int productShowImgSize=0x7f060005;
        public static final int publish=0x7f06001d;
        public static final int pull_to_refresh_footer_pull_label=0x7f06003f;
        public static final int pull_to_refresh_footer_refreshing_label=0x7f060040;
        public static final int pull_to_refresh_footer_release_label=0x7f06003e;
        public static final int pull_to_refresh_pull_label=0x7f06003b;
        public static final int pull_to_refresh_refreshing_label=0x7f06003d;
        public static final int pull_to_refresh_release_label=0x7f06003c;
        public static final int recommend_content=0x7f060048;
        public static final int refresh=0x7f060037;
        public static final int select_contact=0x7f060022;
        public static final int success_title=0x7f060016;
        public static final int temp_date=0x7f06003a;
        public static final int text=0x7f060041;
        public static final int tip=0x7f06001c;
        public static final int umeng_common_action_cancel=0x7f060051;
        public static final int umeng_common_action_continue=0x7f060050;
        public static final int umeng_common_action_info_exist=0x7f06004d;
        public static final int umeng_common_action_pause=0x7f06004f;
        public static final int umeng_common_download_failed=0x7f060054;
        public static final int umeng_common_download_notification_prefix=0x7f060052;
        public static final int umeng_common_info_interrupt=0x7f06004e;
        public static final int umeng_common_network_break_alert=0x7f060053;
        public static final int update_tip=0x7f06002d;
        public static final int updateing=0x7f06002f;
        public static final int video=0x7f060031;
        public static final int videoListImgSize=0x7f060009;
        public static final int warning_title=0x7f060018;

    }
    public static final class style {

        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int Theme_BackgroundTranslucent=0x7f070002;
        public static final int home_btn_l=0x7f070003;
        public static final int home_btn_r=0x7f070004;
        public static final int home_btn_child=0x7f070005;
        public static final int home_btn_text=0x7f070006;
        public static final int home_img_btn=0x7f070007;
        public static final int listview_text=0x7f070008;
        public static final int listview_text_2=0x7f070009;
        public static final int listview_text_3=0x7f07000a;
        public static final int listview_text_4=0x7f07000b;
        public static final int listview_text_5=0x7f07000c;
        public static final int listview_text_6=0x7f07000d;
        public static final int main_layout=0x7f07000e;
        public static final int top_text=0x7f07000f;
        public static final int listview_style_1=0x7f070010;
        public static final int phone_text_style=0x7f070011;
        public static final int webview_navigation_style=0x7f070012;
        public static final int table_simple=0x7f070013;
        public static final int table_tr_simple=0x7f070014;
        public static final int table_simple_divider=0x7f070015;
        public static final int table_td_simple=0x7f070016;
        public static final int edit_text_simple=0x7f070017;
        public static final int setting_table_tr=0x7f070018;
        public static final int home_btn_ll=0x7f070019;
        public static final int home_btn_iv=0x7f07001a;
        public static final int home_btn_title=0x7f07001b;
        public static final int home_btn_describe=0x7f07001c;
        public static final int button_style=0x7f07001d;

        public static final int Theme_PageIndicatorDefaults = 0x7f07001e;

        public static final int Widget = 0x7f07001f;
        public static final int Widget_TabPageIndicator = 0x7f070022;
        public static final int Widget_TabPageIndicator_Text = 0x7f070023;
        public static final int TextAppearance_TabPageIndicator = 0x7f070024;
        public static final int Widget_CirclePageIndicator = 0x7f070020;
        public static final int Widget_TitlePageIndicator = 0x7f070021;

    }
    public static final class styleable {
        /**
         * Attributes that can be used with a CirclePageIndicator.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <thead>
         * <tr><th>Attribute</th><th>Description</th></tr>
         * </thead>
         * <tr><td><code>{@link #CirclePageIndicator_centered com.sj33333.rgunion:centered}</code></td><td></td></tr>
         * <tr><td><code>{@link #CirclePageIndicator_fillColor com.sj33333.rgunion:fillColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #CirclePageIndicator_orientation com.sj33333.rgunion:orientation}</code></td><td></td></tr>
         * <tr><td><code>{@link #CirclePageIndicator_radius com.sj33333.rgunion:radius}</code></td><td></td></tr>
         * <tr><td><code>{@link #CirclePageIndicator_snap com.sj33333.rgunion:snap}</code></td><td></td></tr>
         * <tr><td><code>{@link #CirclePageIndicator_strokeColor com.sj33333.rgunion:strokeColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #CirclePageIndicator_strokeWidth com.sj33333.rgunion:strokeWidth}</code></td><td></td></tr>
         * </table>
         * @see #CirclePageIndicator_centered
         * @see #CirclePageIndicator_fillColor
         * @see #CirclePageIndicator_orientation
         * @see #CirclePageIndicator_radius
         * @see #CirclePageIndicator_snap
         * @see #CirclePageIndicator_strokeColor
         * @see #CirclePageIndicator_strokeWidth
         */
        public static final int[] CirclePageIndicator = {
		0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
		0x7f010008, 0x7f010009, 0x7f01000a
           };
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#centered}
         * attribute's value can be found in the {@link #CirclePageIndicator} array.
         *
         * <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         *
         * @attr name com.sj33333.rgunion:centered
         */
        public static final int CirclePageIndicator_centered = 0;
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#fillColor}
         * attribute's value can be found in the {@link #CirclePageIndicator} array.
         *
         * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
         * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         * "<code>#<i>aarrggbb</i></code>".
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         *
         * @attr name com.sj33333.rgunion:fillColor
         */
        public static final int CirclePageIndicator_fillColor = 1;
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#orientation}
         * attribute's value can be found in the {@link #CirclePageIndicator} array.
         *
         * <p>Must be one of the following constant values.</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <thead>
         * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         * </thead>
         * <tr><td><code>horizontal</code></td><td>0</td><td> </td></tr>
         * <tr><td><code>vertical</code></td><td>1</td><td> </td></tr>
         * </table>
         *
         * @attr name com.sj33333.rgunion:orientation
         */
        public static final int CirclePageIndicator_orientation = 2;
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#radius}
         * attribute's value can be found in the {@link #CirclePageIndicator} array.
         *
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         *
         * @attr name com.sj33333.rgunion:radius
         */
        public static final int CirclePageIndicator_radius = 3;
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#snap}
         * attribute's value can be found in the {@link #CirclePageIndicator} array.
         *
         * <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         *
         * @attr name com.sj33333.rgunion:snap
         */
        public static final int CirclePageIndicator_snap = 4;
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#strokeColor}
         * attribute's value can be found in the {@link #CirclePageIndicator} array.
         *
         * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
         * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         * "<code>#<i>aarrggbb</i></code>".
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         *
         * @attr name com.sj33333.rgunion:strokeColor
         */
        public static final int CirclePageIndicator_strokeColor = 5;
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#strokeWidth}
         * attribute's value can be found in the {@link #CirclePageIndicator} array.
         *
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         *
         * @attr name com.sj33333.rgunion:strokeWidth
         */
        public static final int CirclePageIndicator_strokeWidth = 6;
        /**
         * Attributes that can be used with a TitlePageIndicator.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <thead>
         * <tr><th>Attribute</th><th>Description</th></tr>
         * </thead>
         * <tr><td><code>{@link #TitlePageIndicator_clipPadding com.sj33333.rgunion:clipPadding}</code></td><td></td></tr>
         * <tr><td><code>{@link #TitlePageIndicator_footerColor com.sj33333.rgunion:footerColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #TitlePageIndicator_footerIndicatorHeight com.sj33333.rgunion:footerIndicatorHeight}</code></td><td></td></tr>
         * <tr><td><code>{@link #TitlePageIndicator_footerIndicatorStyle com.sj33333.rgunion:footerIndicatorStyle}</code></td><td></td></tr>
         * <tr><td><code>{@link #TitlePageIndicator_footerIndicatorUnderlinePadding com.sj33333.rgunion:footerIndicatorUnderlinePadding}</code></td><td></td></tr>
         * <tr><td><code>{@link #TitlePageIndicator_footerLineHeight com.sj33333.rgunion:footerLineHeight}</code></td><td></td></tr>
         * <tr><td><code>{@link #TitlePageIndicator_footerPadding com.sj33333.rgunion:footerPadding}</code></td><td></td></tr>
         * <tr><td><code>{@link #TitlePageIndicator_selectedColor com.sj33333.rgunion:selectedColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #TitlePageIndicator_selectedBold com.sj33333.rgunion:selectedBold}</code></td><td></td></tr>
         * <tr><td><code>{@link #TitlePageIndicator_textColor com.sj33333.rgunion:textColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #TitlePageIndicator_textSize com.sj33333.rgunion:textSize}</code></td><td></td></tr>
         * <tr><td><code>{@link #TitlePageIndicator_titlePadding com.sj33333.rgunion:titlePadding}</code></td><td></td></tr>
         * <tr><td><code>{@link #TitlePageIndicator_topPadding com.sj33333.rgunion:topPadding}</code></td><td></td></tr>
         * </table>
         * @see #TitlePageIndicator_clipPadding
         * @see #TitlePageIndicator_footerColor
         * @see #TitlePageIndicator_footerIndicatorHeight
         * @see #TitlePageIndicator_footerIndicatorStyle
         * @see #TitlePageIndicator_footerIndicatorUnderlinePadding
         * @see #TitlePageIndicator_footerLineHeight
         * @see #TitlePageIndicator_footerPadding
         * @see #TitlePageIndicator_selectedBold
         * @see #TitlePageIndicator_selectedColor
         * @see #TitlePageIndicator_textColor
         * @see #TitlePageIndicator_textSize
         * @see #TitlePageIndicator_titlePadding
         * @see #TitlePageIndicator_topPadding
         */
        public static final int[] TitlePageIndicator = {
		0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
		0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
		0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
		0x7f010017
           };
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#clipPadding}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         *
         * @attr name com.sj33333.rgunion:clipPadding
         */
        public static final int TitlePageIndicator_clipPadding = 0;
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#footerColor}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
         * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         * "<code>#<i>aarrggbb</i></code>".
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         *
         * @attr name com.sj33333.rgunion:footerColor
         */
        public static final int TitlePageIndicator_footerColor = 1;
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#footerIndicatorHeight}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         *
         * @attr name com.sj33333.rgunion:footerIndicatorHeight
         */
        public static final int TitlePageIndicator_footerIndicatorHeight = 4;
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#footerIndicatorStyle}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * <p>Must be one of the following constant values.</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <thead>
         * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         * </thead>
         * <tr><td><code>none</code></td><td>0</td><td> </td></tr>
         * <tr><td><code>triangle</code></td><td>1</td><td> </td></tr>
         * <tr><td><code>underline</code></td><td>2</td><td> </td></tr>
         * </table>
         *
         * @attr name com.sj33333.rgunion:footerIndicatorStyle
         */
        public static final int TitlePageIndicator_footerIndicatorStyle = 3;
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#footerIndicatorUnderlinePadding}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         *
         * @attr name com.sj33333.rgunion:footerIndicatorUnderlinePadding
         */
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 5;
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#footerLineHeight}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         *
         * @attr name com.sj33333.rgunion:footerLineHeight
         */
        public static final int TitlePageIndicator_footerLineHeight = 2;
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#footerPadding}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         *
         * @attr name com.sj33333.rgunion:footerPadding
         */
        public static final int TitlePageIndicator_footerPadding = 6;
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#selectedBold}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         *
         * @attr name com.sj33333.rgunion:selectedBold
         */
        public static final int TitlePageIndicator_selectedBold = 8;
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#selectedColor}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
         * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         * "<code>#<i>aarrggbb</i></code>".
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         *
         * @attr name com.sj33333.rgunion:selectedColor
         */
        public static final int TitlePageIndicator_selectedColor = 7;
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#textColor}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
         * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
         * "<code>#<i>aarrggbb</i></code>".
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         *
         * @attr name com.sj33333.rgunion:textColor
         */
        public static final int TitlePageIndicator_textColor = 9;
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#textSize}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         *
         * @attr name com.sj33333.rgunion:textSize
         */
        public static final int TitlePageIndicator_textSize = 10;
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#titlePadding}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         *
         * @attr name com.sj33333.rgunion:titlePadding
         */
        public static final int TitlePageIndicator_titlePadding = 11;
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#topPadding}
         * attribute's value can be found in the {@link #TitlePageIndicator} array.
         *
         * <p>Must be a dimension value, which is a floating point number appended with a
         * unit such as "<code>14.5sp</code>".
         * Available units are: px (pixels), dp (density-independent pixels),
         * sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         * This may be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         *
         * @attr name com.sj33333.rgunion:topPadding
         */
        public static final int TitlePageIndicator_topPadding = 12;
        /**
         * Attributes that can be used with a ViewPagerIndicator.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <thead>
         * <tr><th>Attribute</th><th>Description</th></tr>
         * </thead>
         * <tr><td><code>{@link #ViewPagerIndicator_vpiCirclePageIndicatorStyle com.sj33333.rgunion:vpiCirclePageIndicatorStyle}</code></td><td></td></tr>
         * <tr><td><code>{@link #ViewPagerIndicator_vpiTabPageIndicatorStyle com.sj33333.rgunion:vpiTabPageIndicatorStyle}</code></td><td></td></tr>
         * <tr><td><code>{@link #ViewPagerIndicator_vpiTabTextStyle com.sj33333.rgunion:vpiTabTextStyle}</code></td><td></td></tr>
         * <tr><td><code>{@link #ViewPagerIndicator_vpiTitlePageIndicatorStyle com.sj33333.rgunion:vpiTitlePageIndicatorStyle}</code></td><td></td></tr>
         * </table>
         * @see #ViewPagerIndicator_vpiCirclePageIndicatorStyle
         * @see #ViewPagerIndicator_vpiTabPageIndicatorStyle
         * @see #ViewPagerIndicator_vpiTabTextStyle
         * @see #ViewPagerIndicator_vpiTitlePageIndicatorStyle
         */
        public static final int[] ViewPagerIndicator = {
		0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
           };
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#vpiCirclePageIndicatorStyle}
         * attribute's value can be found in the {@link #ViewPagerIndicator} array.
         *
         * <p>May be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         *
         * @attr name com.sj33333.rgunion:vpiCirclePageIndicatorStyle
         */
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#vpiTabPageIndicatorStyle}
         * attribute's value can be found in the {@link #ViewPagerIndicator} array.
         *
         * <p>May be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         *
         * @attr name com.sj33333.rgunion:vpiTabPageIndicatorStyle
         */
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 2;
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#vpiTabTextStyle}
         * attribute's value can be found in the {@link #ViewPagerIndicator} array.
         *
         * <p>May be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         *
         * @attr name com.sj33333.rgunion:vpiTabTextStyle
         */
        public static final int ViewPagerIndicator_vpiTabTextStyle = 3;
        /**
         * <p>This symbol is the offset where the {@link com.sj33333.rgunion.R.attr#vpiTitlePageIndicatorStyle}
         * attribute's value can be found in the {@link #ViewPagerIndicator} array.
         *
         * <p>May be a reference to another resource, in the form
         * "<code>@[+][<i>package</i>:]type/<i>name</i></code>" or a theme attribute in
         * the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
         *
         * @attr name com.sj33333.rgunion:vpiTitlePageIndicatorStyle
         */
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 1;
    };
}
