/*
 * Names the six screen positions that can hold a banner and maps each one to its ad unit path
 * through getAdUnitPath, which is a switch over the enum constant itself.
 */
package ads;

public enum AdSlot {
    HOME_TOP,
    HOME_BOTTOM,
    UPCOMING_TOP,
    MEDIA_LANDING,
    MEDIA_LANDING_BOTTOM,
    DOWNLOAD;

    public String getAdUnitPath() {
        switch (this) {
            case HOME_TOP:
                return "/NETWORK_CODE/Example_Android_App/Example_AOS_Home_Top_Banner";
            case HOME_BOTTOM:
                return "/NETWORK_CODE/Example_Android_App/Example_AOS_Home_Scroll_Banner";
            case UPCOMING_TOP:
                return "/NETWORK_CODE/Example_Android_App/Example_AOS_Upcoming_Mid_Banner";
            case MEDIA_LANDING:
                return "/NETWORK_CODE/Example_Android_App/Example_AOS_MediaLanding_Banner";
            case MEDIA_LANDING_BOTTOM:
                return "/NETWORK_CODE/Example_Android_App/Example_AOS_MediaLanding_Bottom_Banner";
            case DOWNLOAD:
                return "/NETWORK_CODE/Example_Android_App/Example_AOS_Downloads_Banner";
            // A constant added to the enum without its own case lands here and gets an empty path,
            // so callers get an empty string rather than an exception.
            default:
                return "";
        }
    }
}
