package in.priretec.app.nui2.searchScreen.pojos;

import java.util.List;
import java.util.Objects;

/**
 * One item in a search result. Two instances are equal, and hash alike, exactly when their ids are
 * equal, whatever their other fields hold. This lets sets and contains checks treat repeated
 * results for the same media as a single item. textScore is the only public field; the others are
 * reached through accessors. Fields such as displayType and externalUrl appear only here and not
 * in MediaSummaryMinimum.
 */
public class SearchMediaResponse {

    private Boolean authenticationNeeded;
    private String displayType;
    private String externalUrl;
    private Boolean freelyAvailable;
    private String id;
    private Boolean isNordeNix;
    private String nordeNixPriceTier;
    private String posterFileUrl;
    private List<String> subscriptionTiersPermitted;
    /**
     * Public, unlike the other fields, so it can be read directly as well as through getTextScore.
     */
    public Integer textScore;
    private String title;
    private String titleYearSlug;

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        // Comparing exact classes means an instance of a subclass is never equal to a plain
        // SearchMediaResponse.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SearchMediaResponse track = (SearchMediaResponse) obj;
        // This object's id must not be null. The other object's id may be null, and then the
        // result is false.
        return id.equals(track.id);

    }

    public Boolean getAuthenticationNeeded() {
        return authenticationNeeded;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public Boolean getFreelyAvailable() {
        return freelyAvailable;
    }

    public String getId() {
        return id;
    }

    public Boolean getNordeNix() {
        return isNordeNix;
    }

    public String getNordeNixPriceTier() {
        return nordeNixPriceTier;
    }

    public String getPosterFileUrl() {
        return posterFileUrl;
    }

    public List<String> getSubscriptionTiersPermitted() {
        return subscriptionTiersPermitted;
    }

    public Integer getTextScore() {
        return textScore;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    @Override
    public int hashCode() {

        // Uses only id, which keeps it consistent with equals. Objects.hash(x) is 31 +
        // x.hashCode(), and a null id gives 31.
        return Objects.hash(id);
    }

    public void setAuthenticationNeeded(Boolean authenticationNeeded) {
        this.authenticationNeeded = authenticationNeeded;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public void setFreelyAvailable(Boolean freelyAvailable) {
        this.freelyAvailable = freelyAvailable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNordeNix(Boolean nordeNix) {
        isNordeNix = nordeNix;
    }

    public void setNordeNixPriceTier(String nordeNixPriceTier) {
        this.nordeNixPriceTier = nordeNixPriceTier;
    }

    public void setPosterFileUrl(String posterFileUrl) {
        this.posterFileUrl = posterFileUrl;
    }

    public void setSubscriptionTiersPermitted(List<String> subscriptionTiersPermitted) {
        this.subscriptionTiersPermitted = subscriptionTiersPermitted;
    }

    public void setTextScore(Integer textScore) {
        this.textScore = textScore;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleYearSlug(String titleYearSlug) {
        this.titleYearSlug = titleYearSlug;
    }
}
