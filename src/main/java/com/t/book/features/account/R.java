package com.t.book.features.account;

public final class R {

  private R() {
  }

  public static final class drawable {

    public static int ic_apple = 2131165365;

    private drawable() {
    }
  }

  public static final class id {

    public static int accountInfoContainer = 2131296305;

    public static int accountInfoLabel = 2131296306;

    public static int accountInfoName = 2131296307;

    public static int closeButton = 2131296399;

    public static int contentContainer = 2131296416;

    public static int deleteAccount = 2131296440;

    public static int failedToConnectContainer = 2131296491;

    public static int failedToConnectLabel = 2131296492;

    public static int imageView = 2131296550;

    public static int input = 2131296556;

    public static int linkedAccountContainer = 2131296582;

    public static int linkedAccountInfo = 2131296583;

    public static int linkedAccountLabel = 2131296584;

    public static int menuContainer = 2131296616;

    public static int mySubscriptions = 2131296657;

    public static int noLinkedAccountContainer = 2131296674;

    public static int noLinkedAccountLabel = 2131296675;

    public static int noSubscriptionsContainer = 2131296678;

    public static int noSubscriptionsLabel = 2131296679;

    public static int noSubscriptionsPromoCode = 2131296680;

    public static int noSubscriptionsPromoCodeIcon = 2131296681;

    public static int outlinedTextField = 2131296707;

    public static int parentsCornerLabel = 2131296732;

    public static int profile = 2131296754;

    public static int progressBar = 2131296755;

    public static int progressBarContainer = 2131296756;

    public static int sharedProfile = 2131296823;

    public static int signInWithApple = 2131296831;

    public static int signInWithAppleButtonText = 2131296832;

    public static int signOut = 2131296834;

    public static int subscriptionContainer = 2131296869;

    public static int subscriptionExpiredAt = 2131296870;

    public static int subscriptionLabel = 2131296871;

    public static int subscriptionManage = 2131296872;

    public static int subscriptionPromoCode = 2131296873;

    public static int subscriptionPromoCodeIcon = 2131296874;

    public static int subscriptionStatus = 2131296875;

    public static int unlink = 2131296939;

    private id() {
    }
  }

  public static final class layout {

    public static int fragment_account_new = 2131492918;

    public static int promo_code_item = 2131493005;

    private layout() {
    }
  }

  public static final class style {

    public static int sign_in_with_apple_button_DialogTheme = 2131887282;

    private style() {
    }
  }
}
