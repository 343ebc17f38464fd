package com.t.book.features.signin;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int apps = 2131165310;

    public static int ic_google = 2131165401;
  }

  public static final class id {
    private id() {}

    public static int appsContainer = 2131296345;

    public static int closeButton = 2131296399;

    public static int container = 2131296414;

    public static int googleButtonLabel = 2131296525;

    public static int imageView = 2131296550;

    public static int privacyPolicyLabel = 2131296753;

    public static int progressBar = 2131296755;

    public static int progressBarContainer = 2131296756;

    public static int signInToSingleAccountLabel = 2131296830;

    public static int signInWithGoogle = 2131296833;
  }

  public static final class layout {
    private layout() {}

    public static int fragment_sign_in = 2131492938;
  }

  public static final class style {
    private style() {}

    public static int sign_in_with_apple_button_DialogTheme = 2131887282;
  }
}
