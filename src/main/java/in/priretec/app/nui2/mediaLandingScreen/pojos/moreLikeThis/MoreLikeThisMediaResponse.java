/*
 * Data holder for one media entry: its id, title, poster URL, slug, access flags, permitted
 * subscription tiers and a text score. Every field is a plain property with a getter and setter.
 * Equality and hashing depend only on id, so entries sharing an id count as one in sets and map
 * keys, even when their other fields differ.
 */
package in.priretec.app.nui2.mediaLandingScreen.pojos.moreLikeThis;

import java.util.List;
import java.util.Objects;

public  class MoreLikeThisMediaResponse {

    private Boolean authenticationNeeded;
    private String displayType;
    private String externalUrl;
    private Boolean freelyAvailable;
    private String id;
    private Boolean isNordeNix;
    private String nordeNixPriceTier;
    private String posterFileUrl;
    /**
     * Starts out null rather than empty, so callers reading it before the setter runs get null.
     */
    private List<String> subscriptionTiersPermitted = null;
    private String title;
    private String titleYearSlug;
    /**
     * Public, unlike the other fields, so it can be set directly as well as through setTextScore;
     * either way reads and writes the same value.
     */
    public Integer textScore;

    @Override
    public boolean equals(Object o) {
        // An identical reference is equal at once, without looking at id.
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // MoreLikeThisMediaResponse, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        MoreLikeThisMediaResponse mediaResponse = (MoreLikeThisMediaResponse) o;
        // Only id decides equality: two entries with id "42" but different titles or posters are
        // equal.
        return id.equals(mediaResponse.id);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, which keeps the equals/hashCode
        // contract for hashed collections.
        return Objects.hash(id);
    }

    public Boolean getAuthenticationNeeded() {
        return authenticationNeeded;
    }

    public void setAuthenticationNeeded(Boolean authenticationNeeded) {
        this.authenticationNeeded = authenticationNeeded;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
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

    public Boolean getNordeNix() {
        return isNordeNix;
    }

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
        this.subscriptionTiersPermitted = subscriptionTiersPermitted;
    }

    public Integer getTextScore() {
        return textScore;
    }

    public void setTextScore(Integer textScore) {
        this.textScore = textScore;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    public void setTitleYearSlug(String titleYearSlug) {
        this.titleYearSlug = titleYearSlug;
    }
}
