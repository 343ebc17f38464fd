package com.t.book.features.bookselection;

public final class R {
  private R() {
  }

  public static final class id {
    public static int book = 2131296369;

    public static int closeButton = 2131296399;

    public static int downloadButton = 2131296460;

    public static int downloadIcon = 2131296461;

    public static int imageView = 2131296550;

    public static int label = 2131296564;

    public static int progressIndicator = 2131296758;

    public static int progressLabel = 2131296759;

    public static int recyclerView = 2131296774;

    public static int relativeLayout = 2131296778;

    public static int upcomingBook = 2131296941;

    private id() {
    }
  }

  public static final class layout {
    public static int book_item = 2131492896;

    public static int fragment_book_selection = 2131492920;

    public static int upcoming_book_item = 2131493012;

    private layout() {
    }
  }
}
