package com.t.book.features.progress;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static int backgroundHelperImageView = 2131296360;

    public static int okButton = 2131296689;

    public static int pagesTitle = 2131296719;

    public static int pagesValue = 2131296720;

    public static int progressIcon = 2131296757;

    public static int progressTitle = 2131296761;

    public static int progressValue = 2131296762;

    public static int revertButton = 2131296782;

    public static int textContainer = 2131296895;

    public static int title = 2131296916;

    public static int verticalGuidelineHalf = 2131296946;

    public static int verticalGuidelineThird = 2131296948;

    public static int wordsTitle = 2131296966;

    public static int wordsValue = 2131296967;
  }

  public static final class layout {
    private layout() {
    }

    public static int fragment_progress = 2131492933;
  }
}
