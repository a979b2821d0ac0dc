/*
 * Carries the descriptive text and the limits of one subscription tier as plain mutable
 * properties; each getter returns its field exactly as stored and each setter overwrites it, with
 * no checks, defaults or conversions.
 */
package in.priretec.app.nui2.subscriptionScreen.pojos;

public class SubscriptionTiers {

   private String description;
   /**
    * Boxed Integer, so this field and streamQualityLimit are null until set; unboxing either into
    * an int while null throws NullPointerException.
    */
   private Integer downloadQualityLimit;
   private String featureListText;
   private String heading2;
   private String id;
   /**
    * Boxed Boolean, so it can be null as well as true or false; using it directly as an if
    * condition throws NullPointerException when it is null.
    */
   private Boolean showAds;
   private Integer streamQualityLimit;
   private String title;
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
