package in.priretec.app.nui2.homeScreen.newHome.ullu99.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The web tab's login-URL answer: the address of the page (already signed in for the user) that
 * the tab's web view loads.
 */
public class Ullu99ResponsePojo {

    @SerializedName("url")
    @Expose
    private String url;

    public Ullu99ResponsePojo() {
    }

    public Ullu99ResponsePojo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
