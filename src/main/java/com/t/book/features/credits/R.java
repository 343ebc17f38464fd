package com.t.book.features.credits;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static int backgroundHelperImageView = 2131296360;
        public static int buildVersionLabel = 2131296375;
        public static int closeButton = 2131296399;
        public static int creditsContainer = 2131296426;
        public static int scrollView = 2131296799;
    }

    public static final class layout {
        private layout() {}

        public static int fragment_credits = 2131492927;
    }
}
