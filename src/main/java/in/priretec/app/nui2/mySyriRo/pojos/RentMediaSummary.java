/*
 * Holds the summary of one rented media item: its id, price tier, poster list, title and
 * title-year slug, as a plain bean with getters and setters and no logic of its own.
 */
package in.priretec.app.nui2.mySyriRo.pojos;

import in.priretec.app.nui2.mediaLandingScreen.pojos.Posters;

import java.util.List;

public class RentMediaSummary {


    private String mediaId;
    private String nordeNixPriceTier;
    private List<Posters> posters;
    private String title;
    private String titleYearSlug;


    public String getMediaId() {
        return mediaId;
    }

    public String getNordeNixPriceTier() {
        return nordeNixPriceTier;
    }

    /**
     * The stored list itself is returned, not a copy, so changes made through it change this
     * object.
     */
    public List<Posters> getPosters() {
        return posters;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setNordeNixPriceTier(String nordeNixPriceTier) {
        this.nordeNixPriceTier = nordeNixPriceTier;
    }

    /**
     * The given list is stored as is, and null is accepted without a check.
     */
    public void setPosters(List<Posters> posters) {
        this.posters = posters;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleYearSlug(String titleYearSlug) {
        this.titleYearSlug = titleYearSlug;
    }
}
