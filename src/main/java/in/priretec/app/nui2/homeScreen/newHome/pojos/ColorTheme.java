package in.priretec.app.nui2.homeScreen.newHome.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A home tab's colours: appCode is the accent ("#RRGGBB", may carry spaces: callers trim it) used
 * for the selected tab's highlight, indicator and text.
 */
public class ColorTheme {

    @SerializedName("appCode")
    @Expose
    private String appCode;

    public ColorTheme() {
    }

    public ColorTheme(String appCode) {
        this.appCode = appCode;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
}
