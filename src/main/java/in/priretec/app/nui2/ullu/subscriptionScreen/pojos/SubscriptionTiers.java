/*
 * Plain holder describing one subscription tier: identifiers, display texts, stream and download
 * quality limits, and whether ads are shown. It has no serialization annotations and no logic;
 * each getter returns exactly what its setter stored, and every field starts as null.
 */
package in.priretec.app.nui2.ullu.subscriptionScreen.pojos;

public class SubscriptionTiers {
    private String description;
    /**
     * downloadQualityLimit and streamQualityLimit are boxed, so an unset limit is null, and
     * unboxing it into an int throws NullPointerException.
     */
    private Integer downloadQualityLimit;
    private String featureListText;
    private String heading2;
    private String id;
    /**
     * Boxed Boolean with three states (true, false or null), so a condition such as if
     * (getShowAds()) throws NullPointerException when the value was never set.
     */
    private Boolean showAds;
    private Integer streamQualityLimit;
    private String title;
    /**
     * titleSlug and id are separate fields with no link enforced between them, so each must be set
     * on its own.
     */
    private String titleSlug;

    public String getDescription() {
        return description;
    }

    public Integer getDownloadQualityLimit() {
        return downloadQualityLimit;
    }

    public String getFeatureListText() {
        return featureListText;
    }

    public String getHeading2() {
        return heading2;
    }

    public String getId() {
        return id;
    }

    public Boolean getShowAds() {
        return showAds;
    }

    public Integer getStreamQualityLimit() {
        return streamQualityLimit;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleSlug() {
        return titleSlug;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadQualityLimit(Integer downloadQualityLimit) {
        this.downloadQualityLimit = downloadQualityLimit;
    }

    public void setFeatureListText(String featureListText) {
        this.featureListText = featureListText;
    }

    public void setHeading2(String heading2) {
        this.heading2 = heading2;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowAds(Boolean showAds) {
        this.showAds = showAds;
    }

    public void setStreamQualityLimit(Integer streamQualityLimit) {
        this.streamQualityLimit = streamQualityLimit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSlug(String titleSlug) {
        this.titleSlug = titleSlug;
    }
}
