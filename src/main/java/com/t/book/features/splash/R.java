package com.t.book.features.splash;

public final class R {
    private R() {}

    public static final class id {
        public static int logo = 0x7f09014c;
        public static int logoContainer = 0x7f09014d;
        public static int nameLabel = 0x7f090192;
        public static int rightLabel = 0x7f090210;

        private id() {}
    }

    public static final class layout {
        public static int fragment_splash = 0x7f0c004b;

        private layout() {}
    }
}
