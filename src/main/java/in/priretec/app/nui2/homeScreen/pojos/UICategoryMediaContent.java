/*
 * Maps one media item of a home screen category from a JSON object with short keys onto readable
 * fields, for example "tt" to title and "mid" to mediaId. Gson fills private and public fields
 * alike by reflection, and each field also has a getter and setter. Reference and boxed fields
 * stay null for any key the response leaves out.
 */
package in.priretec.app.nui2.homeScreen.pojos;

import in.priretec.app.nui2.ullu.homeScreen.pojos.ContentWatchPermit;
import in.priretec.app.nui2.ullu.homeScreen.pojos.PostersNew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Used for inserting items in the HomeScreen UI Categories from the JSONArray response.
 */

public class UICategoryMediaContent {

	@SerializedName("recordStatus")
	@Expose
	public String recordStatus;

	/**
	 * Only the annotation value ties this field to the JSON: renaming the Java field keeps parsing
	 * intact, but changing "tt" leaves title null.
	 */
	@SerializedName("tt")
	@Expose
	public String title;

	@SerializedName("cwp")
	@Expose
	public ContentWatchPermit contentWatchPermit;

	/**
	 * Filled from key "ppvpt"; as a private field, code outside this class reaches it only through
	 * its getter and setter.
	 */
	@SerializedName("ppvpt")
	@Expose
	private String nordeNixPriceTier;

	/**
	 * Stays null when "platform" is absent; an empty JSON array gives an empty list.
	 */
	@SerializedName("platform")
	@Expose
	private List<String> platform;

	@SerializedName("ucs")
	@Expose
	public String uiCategorySlug;


	/**
	 * Nested object parsed as PostersNew; null when "ps" is absent, so check it before reading any
	 * poster.
	 */
	@SerializedName("ps")
	@Expose
	public PostersNew posters;

	@SerializedName("mid")
	@Expose
	public String mediaId;

	@SerializedName("dt")
	@Expose
	private String displayType;

	/**
	 * Null when "isNordeNix" is absent, so unboxing getNordeNix() directly can throw
	 * NullPointerException.
	 */
	@SerializedName("isNordeNix")
	@Expose
	public Boolean isNordeNix;

	@SerializedName("tys")
	@Expose
	public String titleYearSlug;

	@SerializedName("eu")
	@Expose
	private String externalUrl;

	/**
	 * Unlike most keys here, "internalRating" and "releaseDate" use full names. The rating is
	 * boxed, so a missing rating yields null.
	 */
	@SerializedName("internalRating")
	@Expose
	public Integer internalRating;

	/**
	 * Stored as the raw string; no date parsing or format check happens here.
	 */
	@SerializedName("releaseDate")
	@Expose
	public String releaseDate;

	public ContentWatchPermit getContentWatchPermit() {
		return contentWatchPermit;
	}

	public void setContentWatchPermit(ContentWatchPermit contentWatchPermit) {
		this.contentWatchPermit = contentWatchPermit;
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

	public Integer getInternalRating() {
		return internalRating;
	}

	public void setInternalRating(Integer internalRating) {
		this.internalRating = internalRating;
	}

	public String getMediaId() {
		return mediaId;
	}

	public void setMediaId(String mediaId) {
		this.mediaId = mediaId;
	}

	/**
	 * This accessor pair drops the "is" prefix of the field. Bean-style tools see a "nordeNix"
	 * property, not "isNordeNix".
	 */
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

	public List<String> getPlatform() {
		return platform;
	}

	public void setPlatform(List<String> platform) {
		this.platform = platform;
	}

	public PostersNew getPosters() {
		return posters;
	}

	public void setPosters(PostersNew posters) {
		this.posters = posters;
	}

	public String getReleaseDate() {
		return releaseDate;
	}

	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}

	public String getRecordStatus() {
		return recordStatus;
	}

	public void setRecordStatus(String recordStatus) {
		this.recordStatus = recordStatus;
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

	public String getUiCategorySlug() {
		return uiCategorySlug;
	}

	public void setUiCategorySlug(String uiCategorySlug) {
		this.uiCategorySlug = uiCategorySlug;
	}

}
