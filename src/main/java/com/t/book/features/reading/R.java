package com.t.book.features.reading;

public final class R {
  private R() {
  }

  public static final class layout {
    public static int empty_page_item = 2131492917;
    public static int fragment_reading = 2131492934;
    public static int fragment_reading_end = 2131492935;
    public static int fragment_reading_page_selection = 2131492936;
    public static int fragment_reading_pause = 2131492937;
    public static int page_item = 2131493003;

    private layout() {
    }
  }

  public static final class id {
    public static int autoCrossStartImageView = 2131296353;
    public static int autoStartContainer = 2131296354;
    public static int autoStartImageView = 2131296355;
    public static int backgroundHelperImageView = 2131296360;
    public static int closeButton = 2131296399;
    public static int collectiblesIcon = 2131296402;
    public static int collectiblesTextView = 2131296403;
    public static int collectiblesTitle = 2131296404;
    public static int collectiblesValue = 2131296405;
    public static int container = 2131296414;
    public static int contentContainer = 2131296416;
    public static int detailsLabel = 2131296449;
    public static int facebook = 2131296489;
    public static int followUsLabel = 2131296514;
    public static int guideline = 2131296531;
    public static int infoContainer = 2131296555;
    public static int instagram = 2131296557;
    public static int loadingScreen = 2131296587;
    public static int musicButton = 2131296655;
    public static int musicButtonDisabled = 2131296656;
    public static int next = 2131296672;
    public static int nextButton = 2131296673;
    public static int page = 2131296711;
    public static int pageIcon = 2131296712;
    public static int pageSelection = 2131296714;
    public static int pageSelectionButton = 2131296715;
    public static int pageTextView = 2131296716;
    public static int pageTitle = 2131296717;
    public static int pageValue = 2131296718;
    public static int pause = 2131296736;
    public static int pauseIcon = 2131296738;
    public static int previous = 2131296751;
    public static int progressBar = 2131296755;
    public static int progressIcon = 2131296757;
    public static int progressTextView = 2131296760;
    public static int recyclerView = 2131296774;
    public static int refreshButton = 2131296777;
    public static int subscription = 2131296868;
    public static int textContainer = 2131296895;
    public static int theEndLabel = 2131296910;
    public static int timeIcon = 2131296912;
    public static int timeTextView = 2131296913;
    public static int tutorialButton = 2131296934;
    public static int verticalGuideline = 2131296944;
    public static int verticalGuidelineFirst = 2131296945;
    public static int verticalGuidelineSecond = 2131296947;
    public static int voiceContainer = 2131296958;
    public static int voiceCrossImageView = 2131296959;
    public static int voiceImageView = 2131296960;
    public static int wordsTitle = 2131296966;
    public static int wordsValue = 2131296967;

    private id() {
    }
  }
}
