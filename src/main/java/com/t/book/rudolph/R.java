package com.t.book.rudolph;

public final class R {
  private R() {}

  public static final class drawable {
    public static int cat=0x7f070099;

    public static int ic_flag_pl=0x7f0700d6;

    public static int ic_flag_ua=0x7f0700d7;

    public static int ic_flag_us=0x7f0700d8;

    public static int ic_push=0x7f0700f3;

    public static int ic_rudolph_color=0x7f0700f8;

    public static int ic_rudolph_drawing=0x7f0700f9;

    public static int ic_rudolph_excellent=0x7f0700fa;

    public static int ic_rudolph_pause=0x7f0700fb;

    public static int ic_rudolph_pl=0x7f0700fc;

    public static int ic_rudolph_progress=0x7f0700fd;

    public static int ic_rudolph_read=0x7f0700fe;

    public static int ic_rudolph_scared=0x7f0700ff;

    public static int ic_rudolph_time=0x7f070100;

    public static int ic_rudolph_ua=0x7f070101;

    public static int ic_rudolph_us=0x7f070102;

    public static int ic_skrynia_app=0x7f070104;

    public static int r_origin_downloaded=0x7f070152;

    public static int r_origin_not_downloaded=0x7f070153;

    public static int r_origin_vsl_d=0x7f070154;

    public static int r_origin_vsl_d_pl=0x7f070155;

    public static int r_origin_vsl_nd=0x7f070156;

    public static int r_origin_vsl_nd_pl=0x7f070157;

    private drawable() {}
  }

  public static final class id {
    public static int additionalBackground=0x7f09004b;

    public static int background=0x7f090066;

    public static int fragmentContainer=0x7f090104;

    private id() {}
  }

  public static final class layout {
    public static int activity_main=0x7f0c001c;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher=0x7f0e0000;

    public static int ic_launcher_foreground=0x7f0e0001;

    public static int ic_launcher_monochrome=0x7f0e0002;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name=0x7f11001c;

    public static int com_google_firebase_crashlytics_mapping_file_id=0x7f11002f;

    public static int default_web_client_id=0x7f110042;

    public static int gcm_defaultSenderId=0x7f110049;

    public static int google_api_key=0x7f11004a;

    public static int google_app_id=0x7f11004b;

    public static int google_crash_reporting_api_key=0x7f11004c;

    public static int google_storage_bucket=0x7f11004d;

    public static int new_version_of_the_app_was_downloaded=0x7f1100b5;

    public static int new_version_update_now=0x7f1100b6;

    public static int project_id=0x7f1100bc;

    public static int reminders_notification_channel=0x7f1100bd;

    private string() {}
  }

  public static final class style {
    public static int Theme_TSApplication=0x7f1202c6;

    private style() {}
  }

  public static final class xml {
    public static int file_paths=0x7f140001;

    private xml() {}
  }
}
