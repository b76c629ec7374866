package com.kw.lib.ui.keyboardview;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int deleteBackground = 2130968776;
        public static final int deleteColor = 2130968777;
        public static final int deleteDrawable = 2130968778;
    }

    public static final class color {
        private color() {}

        public static final int btn_color_white_disable = 2131099691;
        public static final int btn_color_white_normal = 2131099692;
        public static final int btn_color_white_pressed = 2131099693;
    }

    public static final class drawable {
        private drawable() {}

        public static final int selector_key_background = 2131231104;
        public static final int selector_key_backspace_background = 2131231105;
        public static final int sym_keyboard_delete = 2131231111;
    }

    public static final class layout {
        private layout() {}

        public static final int key_preview_layout = 2131493245;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131755036;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] XKeyboardView = {2130968776, 2130968777, 2130968778};
        public static final int XKeyboardView_deleteBackground = 0;
        public static final int XKeyboardView_deleteColor = 1;
        public static final int XKeyboardView_deleteDrawable = 2;
    }

    public static final class xml {
        private xml() {}

        public static final int english = 2131951616;
        public static final int keyboard_number = 2131951618;
        public static final int plate_second = 2131951620;
        public static final int provice = 2131951621;
        public static final int qwerty = 2131951623;
        public static final int qwerty_without_chinese = 2131951624;
    }
}
