package com.t.book.features.booklanguagepicker;

public final class R {
  private R() {
  }

  public static final class id {
    public static int closeButton = 2131296399;

    public static int downloadButton = 2131296460;

    public static int downloadIcon = 2131296461;

    public static int imageView = 2131296550;

    public static int label = 2131296564;

    public static int languageImageView = 2131296567;

    public static int languageImageViewContainer = 2131296568;

    public static int languageLabel = 2131296569;

    public static int progressIndicator = 2131296758;

    public static int progressLabel = 2131296759;

    public static int recyclerView = 2131296774;

    public static int relativeLayout = 2131296778;

    private id() {
    }
  }

  public static final class layout {
    public static int book_language_item = 2131492897;

    public static int fragment_book_language_picker = 2131492919;

    private layout() {
    }
  }
}
