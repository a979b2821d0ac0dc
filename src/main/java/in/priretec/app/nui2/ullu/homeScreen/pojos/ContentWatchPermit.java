/*
 * Gson model of a title's viewing rules: whether authentication is needed, whether it is free, and
 * which subscription tier names may watch it. The fields are boxed, so a key missing from the JSON
 * leaves null rather than false. Callers must check for null before unboxing, or unboxing throws
 * NullPointerException. @Expose matters only when Gson is built to skip unexposed fields.
 */
package in.priretec.app.nui2.ullu.homeScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentWatchPermit {

    @SerializedName("authenticationNeeded")
    @Expose
    public Boolean authenticationNeeded;

    @SerializedName("freelyAvailable")
    @Expose
    public Boolean freelyAvailable;

    /**
     * Tier names are kept as raw strings from the JSON; the list is null when the key is absent.
     */
    @SerializedName("subscriptionTiersPermitted")
    @Expose
    public List<String> subscriptionTiersPermitted;

    public Boolean getAuthenticationNeeded() {
        return authenticationNeeded;
    }

    public Boolean getFreelyAvailable() {
        return freelyAvailable;
    }

    public List<String> getSubscriptionTiersPermitted() {
        return subscriptionTiersPermitted;
    }

    public void setAuthenticationNeeded(Boolean authenticationNeeded) {
        this.authenticationNeeded = authenticationNeeded;
    }

    public void setFreelyAvailable(Boolean freelyAvailable) {
        this.freelyAvailable = freelyAvailable;
    }

    public void setSubscriptionTiersPermitted(List<String> subscriptionTiersPermitted) {
        this.subscriptionTiersPermitted = subscriptionTiersPermitted;
    }

}
