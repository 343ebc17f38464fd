package com.t.book.features.pickmode;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static int closeButton = 2131296399;

    public static int colorImageView = 2131296406;

    public static int colorLabel = 2131296407;

    public static int horizontalGuidelineThird = 2131296541;

    public static int imageView = 2131296550;

    public static int label = 2131296564;

    public static int readImageView = 2131296771;

    public static int readLabel = 2131296772;
  }

  public static final class layout {
    private layout() {
    }

    public static int fragment_pick_mode = 2131492932;
  }
}
