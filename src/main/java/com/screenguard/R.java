package com.screenguard;

public final class R {
    private R() {}

    public static final class layout {
        private layout() {}

        public static int activity_screen_guard_color = 2131427358;
    }

    public static final class id {
        private id() {}

        public static int frameLayout = 2131230950;
        public static int imageView = 2131230978;
    }
}
