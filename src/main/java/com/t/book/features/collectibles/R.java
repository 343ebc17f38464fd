package com.t.book.features.collectibles;

public final class R {


    private R() {
    }

    public static final class layout {

        private layout() {
        }

        public static int fragment_collectibles = 2131492923;
        public static int collectibles_item = 2131492898;
        public static int empty_collectibles_item = 2131492916;

    }

    public static final class id {
        private id() {
        }

        public static int closeButton = 2131296399;
        public static int label = 2131296564;
        public static int icon = 2131296543;

        public static int recyclerView = 2131296774;

        public static int pageIndicator = 2131296713;
        public static int backgroundHelperImageView = 2131296360;

        public static int revertButton = 2131296782;
        public static int previousButton = 2131296752;
        public static int nextButton = 2131296673;

    }

}
