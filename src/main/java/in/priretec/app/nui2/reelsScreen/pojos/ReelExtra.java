/*
 * Gson model carrying three cookie values (a key pair id, a policy and a signature), which
 * ReelsResponse exposes as its extra field. Unlike the sibling models, its fields are private and
 * reachable only through the getters and setters.
 */
package in.priretec.app.nui2.reelsScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReelExtra {

    /**
     * Each value stays null when its key is missing from the JSON.
     */
    @SerializedName("cookieKeyPairId")
    @Expose
    private String cookieKeyPairId;
    @SerializedName("cookiePolicy")
    @Expose
    private String cookiePolicy;
    @SerializedName("cookieSignature")
    @Expose
    private String cookieSignature;

    public String getCookieKeyPairId() {
        return cookieKeyPairId;
    }

    public void setCookieKeyPairId(String cookieKeyPairId) {
        this.cookieKeyPairId = cookieKeyPairId;
    }

    public String getCookiePolicy() {
        return cookiePolicy;
    }

    public void setCookiePolicy(String cookiePolicy) {
        this.cookiePolicy = cookiePolicy;
    }

    public String getCookieSignature() {
        return cookieSignature;
    }

    public void setCookieSignature(String cookieSignature) {
        this.cookieSignature = cookieSignature;
    }

}
