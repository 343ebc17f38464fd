package com.t.book.features.time;

public final class R {
  private R() {}

  public static final class id {
    public static int averagePageTitle = 2131296356;

    public static int averagePageValue = 2131296357;

    public static int backgroundHelperImageView = 2131296360;

    public static int lastRunTitle = 2131296570;

    public static int lastRunValue = 2131296571;

    public static int okButton = 2131296689;

    public static int revertButton = 2131296782;

    public static int textContainer = 2131296895;

    public static int timeIcon = 2131296912;

    public static int title = 2131296916;

    public static int totalTitle = 2131296922;

    public static int totalValue = 2131296923;

    public static int verticalGuidelineHalf = 2131296946;

    public static int verticalGuidelineThird = 2131296948;

    private id() {}
  }

  public static final class layout {
    public static int fragment_time = 2131492942;

    private layout() {}
  }
}
