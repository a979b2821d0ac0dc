/*
 * Bundles a media item's id, title, genre and poster URL with a price tier name and its
 * CategoryPricing, as a serializable bean with plain accessors.
 */
package in.priretec.app.nui2.nordeNixScreen.pojos;

import java.io.Serializable;

public class PPVPricingPackage implements Serializable {
    private String mediaGenre;
    private String mediaID;
    private String mediaPosterURL;
    private String mediaTitle;
    private String ppvPriceTier;
    /**
     * Serialized together with this object; that works because CategoryPricing is itself
     * Serializable, provided the gateway list it holds is a serializable List.
     */
    private CategoryPricing CategoryPricing;

    public PPVPricingPackage() {
    }

    public CategoryPricing getCategoryPricing() {
        return CategoryPricing;
    }

    public String getMediaGenre() {
        return mediaGenre;
    }

    public String getMediaID() {
        return mediaID;
    }

    public String getMediaPosterURL() {
        return mediaPosterURL;
    }

    public String getMediaTitle() {
        return mediaTitle;
    }

    public String getPpvPriceTier() {
        return ppvPriceTier;
    }

    public void setCategoryPricing(CategoryPricing categoryPricing) {
        CategoryPricing = categoryPricing;
    }

    public void setMediaGenre(String mediaGenre) {
        this.mediaGenre = mediaGenre;
    }

    public void setMediaID(String mediaID) {
        this.mediaID = mediaID;
    }

    public void setMediaPosterURL(String mediaPosterURL) {
        this.mediaPosterURL = mediaPosterURL;
    }

    public void setMediaTitle(String mediaTitle) {
        this.mediaTitle = mediaTitle;
    }

    public void setPpvPriceTier(String ppvPriceTier) {
        this.ppvPriceTier = ppvPriceTier;
    }
}
