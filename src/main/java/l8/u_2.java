/*
 * Holds int constants named after the app name, a set of download notification texts and a status
 * bar overflow label.
 */
package l8;

public final class u_2 {
    public static  final  int        app_name                             = 2131951883;
    /**
     * This field is left blank here and assigned in the static block, so it is not a compile-time
     * constant. Other classes read it at run time, which starts class initialization, instead of
     * having the value inlined as happens for the other fields.
     */
    public static  final  int        fetch_notification_default_channel_id;
    public static  final  int        fetch_notification_default_channel_name = 2131952154;
    public static  final  int        fetch_notification_download_cancel = 2131952155;
    public static  final  int        fetch_notification_download_complete = 2131952156;
    public static  final  int        fetch_notification_download_downloading = 2131952157;
    public static  final  int        fetch_notification_download_eta_hrs = 2131952158;
    public static  final  int        fetch_notification_download_eta_min = 2131952159;
    public static  final  int        fetch_notification_download_eta_sec = 2131952160;
    public static  final  int        fetch_notification_download_failed = 2131952161;
    public static  final  int        fetch_notification_download_pause = 2131952162;
    public static  final  int        fetch_notification_download_paused = 2131952163;
    public static  final  int        fetch_notification_download_resume = 2131952164;
    public static  final  int        fetch_notification_download_retry = 2131952165;
    public static  final  int        fetch_notification_download_starting = 2131952166;
    public static  final  int        status_bar_notification_info_overflow = 2131952555;

    static {
        fetch_notification_default_channel_id = 2131952153;
    }
}
