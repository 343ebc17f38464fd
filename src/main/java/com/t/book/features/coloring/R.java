package com.t.book.features.coloring;

public final class R {


    private R() {
    }

    public static final class drawable {

        private drawable() {
        }

        public static int ic_eye = 2131165395;
        public static int ic_collapse = 2131165386;
        public static int ic_palette_picker = 2131165421;

        public static int ic_undo_button = 2131165447;
        public static int ic_redo_button = 2131165429;
        public static int ic_coloring_pause = 2131165387;

    }

    public static final class layout {

        private layout() {
        }

        public static int fragment_coloring_page_selection = 2131492925;
        public static int fragment_coloring = 2131492924;
        public static int fragment_coloring_pause = 2131492926;
        public static int fragment_palette_picker = 2131492931;
        public static int coloring_page_item = 2131492899;
        public static int palette_picker_item = 2131493004;

    }

    public static final class id {

        private id() {
        }

        public static int closeButton = 2131296399;
        public static int musicButton = 2131296655;
        public static int loadingScreen = 2131296587;
        public static int selectButton = 2131296817;
        public static int redoUndoContainer = 2131296776;
        public static int recyclerView = 2131296774;
        public static int pageTextView = 2131296716;

        public static int tempViewForCalculateRecyclerView = 2131296891;

        public static int timeTextView = 2131296913;
        public static int progressTextView = 2131296760;

        public static int saveImageView = 2131296790;
        public static int refreshButton = 2131296777;

        public static int pageTitle = 2131296717;

        public static int pageValue = 2131296718;
        public static int timeValue = 2131296915;
        public static int filledValue = 2131296498;
        public static int pageIndicator = 2131296713;
        public static int backgroundHelperImageView = 2131296360;
        public static int expandButton = 2131296485;
        public static int paletteName = 2131296721;
        public static int paletteView = 2131296722;

        public static int label = 2131296564;
        public static int shareImageView = 2131296822;
        public static int coloringContainer = 2131296408;

        public static int additionalPalette = 2131296333;
        public static int basePalette = 2131296363;
        public static int changeVisibilityButton = 2131296390;
        public static int container = 2131296414;
        public static int expandButtonContainer = 2131296486;
        public static int filledTitle = 2131296497;
        public static int flashView = 2131296511;
        public static int imageView = 2131296550;
        public static int movableImageView = 2131296627;
        public static int musicButtonDisabled = 2131296656;
        public static int pageIcon = 2131296712;
        public static int pageSelectionButton = 2131296715;
        public static int palletsButton = 2131296726;
        public static int pauseButton = 2131296737;
        public static int pauseIcon = 2131296738;
        public static int preview = 2131296750;
        public static int progressIcon = 2131296757;
        public static int redoButton = 2131296775;
        public static int subscription = 2131296868;
        public static int textContainer = 2131296895;
        public static int timeIcon = 2131296912;
        public static int timeTitle = 2131296914;
        public static int tutorialButton = 2131296934;
        public static int undoButton = 2131296936;
        public static int verticalGuidelineFirst = 2131296945;
        public static int verticalGuidelineSecond = 2131296947;

    }

}
