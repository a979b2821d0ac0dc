/*
 * Holds one upcoming media entry. Annotated fields are parsed by Gson from keys equal to their
 * names, and the rest rely on Gson's default naming or on setters.
 */
package in.priretec.app.nui2.homeScreen.pojos.upcoming;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpcomingMediaResponse {

	private String displayType;

	@SerializedName("title")
	@Expose
	private String title;

	@SerializedName("contentId")
	@Expose
	private String contentId;

	@SerializedName("description")
	@Expose
	private String description;

	private String externalUrl;

	@SerializedName("posterFileId")
	@Expose
	private String posterFileId;

	@SerializedName("id")
	@Expose
	private String id;

	/**
	 * Primitive int: a missing or null "sortKey" leaves 0, so an absent value cannot be told apart
	 * from a real zero.
	 */
	@SerializedName("sortKey")
	@Expose
	private int sortKey;

	@SerializedName("titleSlug")
	@Expose
	private String titleSlug;

	private List<String> platform;

	/**
	 * The only constructor. With no no-argument constructor, Gson allocates instances without
	 * calling it, so parsed objects get title only from the JSON.
	 */
	public UpcomingMediaResponse(String title) {
		this.title = title;
	}

	public String getContentId() {
		return contentId;
	}

	public String getDescription() {
		return description;
	}

	public String getDisplayType() {
		return displayType;
	}

	public String getExternalUrl() {
		return externalUrl;
	}

	public String getId() {
		return id;
	}

	public List<String> getPlatform() {
		return platform;
	}

	public String getPosterFileId() {
		return posterFileId;
	}

	public String getTitle() {
		return title;
	}

	public String getTitleSlug() {
		return titleSlug;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}

	public void setExternalUrl(String externalUrl) {
		this.externalUrl = externalUrl;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPlatform(List<String> platform) {
		this.platform = platform;
	}

	public void setPosterFileId(String posterFileId) {
		this.posterFileId = posterFileId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleSlug(String titleSlug) {
		this.titleSlug = titleSlug;
	}
}
