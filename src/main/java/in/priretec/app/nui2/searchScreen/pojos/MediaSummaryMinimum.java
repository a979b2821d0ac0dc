/*
 * Plain data holder for a short summary of a media item. Every field is public, so callers can
 * read or write it directly as well as through the accessors. titleYearSlug has no getter or
 * setter and can only be reached as a field. Flags use the Boolean wrapper, so an unset flag is
 * null rather than false.
 */
package in.priretec.app.nui2.searchScreen.pojos;

import java.util.List;

public class MediaSummaryMinimum {

    /**
     * Unboxing one of these null Booleans in a condition throws NullPointerException, so check for
     * null first.
     */
    public Boolean authenticationNeeded;
    public Boolean freelyAvailable;
    public String id;
    public Boolean isNordeNix;
    public String nordeNixPriceTier;
    public String posterFileUrl;
    public List<String> subscriptionTiersPermitted;
    public String title;
    public String titleYearSlug;

    public Boolean getAuthenticationNeeded() {
        return authenticationNeeded;
    }

    public void setAuthenticationNeeded(Boolean authenticationNeeded) {
        this.authenticationNeeded = authenticationNeeded;
    }

    public Boolean getFreelyAvailable() {
        return freelyAvailable;
    }

    public void setFreelyAvailable(Boolean freelyAvailable) {
        this.freelyAvailable = freelyAvailable;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Reads the isNordeNix field despite the shorter accessor name.
     */
    public Boolean getNordeNix() {
        return isNordeNix;
    }

    /**
     * Writes isNordeNix, pairing with getNordeNix above.
     */
    public void setNordeNix(Boolean nordeNix) {
        isNordeNix = nordeNix;
    }

    public String getNordeNixPriceTier() {
        return nordeNixPriceTier;
    }

    public void setNordeNixPriceTier(String nordeNixPriceTier) {
        this.nordeNixPriceTier = nordeNixPriceTier;
    }

    public String getPosterFileUrl() {
        return posterFileUrl;
    }

    public void setPosterFileUrl(String posterFileUrl) {
        this.posterFileUrl = posterFileUrl;
    }

    public List<String> getSubscriptionTiersPermitted() {
        return subscriptionTiersPermitted;
    }

    public void setSubscriptionTiersPermitted(List<String> subscriptionTiersPermitted) {
        // The list is stored by reference, not copied.
        this.subscriptionTiersPermitted = subscriptionTiersPermitted;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
