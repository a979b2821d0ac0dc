/*
 * Gson maps each field from the JSON key in its @SerializedName, and with only getters the parsed
 * response is read-only. A title's playable parts sit in three places: mainContent, the
 * trailersAndExtras list, and seasons, where each season holds its episodes, each with its own
 * main content.
 */
package in.priretec.app.nui2.mediaLandingScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Details of one title, as shown on its landing page. mediaType is "SINGLE" or "MULTI";
 * mediaMainType and canvasCode hold MediaMainType / CanvasCode names. isNordeNix is boxed and null
 * when absent.
 */
public class MediaDetailsResponse {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("titleYearSlug")
    @Expose
    private String titleYearSlug;

    /**
     * A plain string, so anything other than the two documented values, null included, matches
     * neither of them.
     */
    @SerializedName("mediaType")
    @Expose
    private String mediaType;

    /**
     * Holds an enum name as a string; comparing with name() copes with unknown or null values,
     * where MediaMainType.valueOf would throw.
     */
    @SerializedName("mediaMainType")
    @Expose
    private String mediaMainType;

    @SerializedName("canvasCode")
    @Expose
    private String canvasCode;

    @SerializedName("mediaOwner")
    @Expose
    private String mediaOwner;

    @SerializedName("genreTags")
    @Expose
    private List<String> genreTags;

    @SerializedName("isNordeNix")
    @Expose
    private Boolean isNordeNix;

    @SerializedName("nordeNixPriceTier")
    @Expose
    private String nordeNixPriceTier;

    @SerializedName("mainContent")
    @Expose
    private Content mainContent;

    @SerializedName("trailersAndExtras")
    @Expose
    private List<Content> trailersAndExtras;

    /**
     * Null when the key is absent; each entry has its season number and its episode list.
     */
    @SerializedName("seasons")
    @Expose
    private List<Seasons> seasons;

    public String getId() {
        return id;
    }

    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaMainType() {
        return mediaMainType;
    }

    public String getCanvasCode() {
        return canvasCode;
    }

    public String getMediaOwner() {
        return mediaOwner;
    }

    public List<String> getGenreTags() {
        return genreTags;
    }

    /**
     * The getter is named getNordeNix; its Boolean may be null, and unboxing null throws a
     * NullPointerException, so a test such as Boolean.TRUE.equals(...) is needed.
     */
    public Boolean getNordeNix() {
        return isNordeNix;
    }

    public String getNordeNixPriceTier() {
        return nordeNixPriceTier;
    }

    public Content getMainContent() {
        return mainContent;
    }

    public List<Content> getTrailersAndExtras() {
        return trailersAndExtras;
    }

    public List<Seasons> getSeasons() {
        return seasons;
    }
}
