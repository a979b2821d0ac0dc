/*
 * Holds one slider entry of the home screen as parsed by Gson. Each field's @SerializedName
 * matches its own Java name, so JSON keys map one to one onto fields. Fields are public and also
 * have plain getters and setters, so reading either way gives the same value. Nothing validates or
 * converts values. Every reference or boxed field stays null when its key is missing or null in
 * the JSON, so callers must check before use.
 */
package in.priretec.app.nui2.homeScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SliderResponseNew{

	/**
	 * Stays null when "platform" is absent, so iterate only after a null check; an empty JSON
	 * array gives an empty list instead.
	 */
	@SerializedName("platform")
	@Expose
	public List<String> platform = null;

	@SerializedName("externalUrl")
	@Expose
	public String externalUrl;

	@SerializedName("description")
	@Expose
	public String description;

	/**
	 * Boxed Integer, so a missing key leaves null, and unboxing it (for example in a comparison
	 * while sorting) throws NullPointerException.
	 */
	@SerializedName("sortKey")
	@Expose
	public Integer sortKey;

	@SerializedName("squarePosterId")
	@Expose
	public String squarePosterId;

	@SerializedName("landscapePosterId")
	@Expose
	public String landscapePosterId;

	@SerializedName("titleYearSlug")
	@Expose
	public String titleYearSlug;

	@SerializedName("mediaId")
	@Expose
	public String mediaId;

	@SerializedName("portraitPosterId")
	@Expose
	public String portraitPosterId;

	@SerializedName("sliderElementType")
	@Expose
	public String sliderElementType;

	/**
	 * Three link fields coexist (url, sliderURL, externalUrl); each is filled only from its own
	 * key, and none falls back to another when empty.
	 */
	@SerializedName("url")
	@Expose
	public String url;

	@SerializedName("title")
	@Expose
	public String title;

	@SerializedName("sliderURL")
	@Expose
	public String sliderURL;

	/**
	 * Kept as the raw string from the JSON; no date parsing happens here.
	 */
	@SerializedName("modifiedAt")
	@Expose
	public String modifiedAt;

	@SerializedName("internalRating")
	@Expose
	public Integer internalRating;

	@SerializedName("sliderType")
	@Expose
	public String sliderType;

	@SerializedName("id")
	@Expose
	public String id;
	/**
	 * Boxed Boolean: absent means null, not false, so test with Boolean.TRUE.equals(delete) to
	 * avoid unboxing a null.
	 */
	@SerializedName("delete")
	@Expose
	public Boolean delete;

	@SerializedName("displayType")
	@Expose
	public String displayType;

	/**
	 * Returns the boxed field as is, so a null result must not be used directly as an if
	 * condition.
	 */
	public Boolean getDelete() {
		return delete;
	}

	public void setDelete(Boolean delete) {
		this.delete = delete;
	}

	public String getDisplayType() {
		return displayType;
	}

	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}

	public List<String> getPlatform() {
		return platform;
	}

	public void setPlatform(List<String> platform) {
		this.platform = platform;
	}

	public String getExternalUrl() {
		return externalUrl;
	}

	public void setExternalUrl(String externalUrl) {
		this.externalUrl = externalUrl;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getSortKey() {
		return sortKey;
	}

	public void setSortKey(Integer sortKey) {
		this.sortKey = sortKey;
	}

	public String getSquarePosterId() {
		return squarePosterId;
	}

	public void setSquarePosterId(String squarePosterId) {
		this.squarePosterId = squarePosterId;
	}

	public String getLandscapePosterId() {
		return landscapePosterId;
	}

	public void setLandscapePosterId(String landscapePosterId) {
		this.landscapePosterId = landscapePosterId;
	}

	public String getTitleYearSlug() {
		return titleYearSlug;
	}

	public void setTitleYearSlug(String titleYearSlug) {
		this.titleYearSlug = titleYearSlug;
	}

	public String getMediaId() {
		return mediaId;
	}

	public void setMediaId(String mediaId) {
		this.mediaId = mediaId;
	}

	public String getPortraitPosterId() {
		return portraitPosterId;
	}

	public void setPortraitPosterId(String portraitPosterId) {
		this.portraitPosterId = portraitPosterId;
	}

	public String getSliderElementType() {
		return sliderElementType;
	}

	public void setSliderElementType(String sliderElementType) {
		this.sliderElementType = sliderElementType;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSliderURL() {
		return sliderURL;
	}

	public void setSliderURL(String sliderURL) {
		this.sliderURL = sliderURL;
	}

	public String getModifiedAt() {
		return modifiedAt;
	}

	public void setModifiedAt(String modifiedAt) {
		this.modifiedAt = modifiedAt;
	}

	public Integer getInternalRating() {
		return internalRating;
	}

	public void setInternalRating(Integer internalRating) {
		this.internalRating = internalRating;
	}

	public String getSliderType() {
		return sliderType;
	}

	public void setSliderType(String sliderType) {
		this.sliderType = sliderType;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
