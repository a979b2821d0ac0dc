/*
 * Maps one slider entry from a JSON object with short keys: "set", "tys", "ppi", "mid", "lpid" and
 * "tt" map to readable field names, while "posterFileId", "description" and "url" keep their own
 * names. Gson fills the private fields by reflection through the implicit no-argument constructor.
 * The getters and setters expose the fields with no conversion or validation.
 */
package in.priretec.app.nui2.homeScreen.pojos.slider;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaSliderResponse {

	@SerializedName("set")
	@Expose
	private String sliderElementType;

	/**
	 * The key is "tys" while the field is titleSlug; changing the annotation value, not the field
	 * name, is what breaks parsing.
	 */
	@SerializedName("tys")
	@Expose
	private String titleSlug;

	/**
	 * A third poster id beside portraitPosterId and landscapePosterId; each is filled only from
	 * its own key and stays null when that key is missing.
	 */
	@SerializedName("posterFileId")
	@Expose
	private String posterFileId;

	@SerializedName("description")
	@Expose
	private String description;

	@SerializedName("url")
	@Expose
	private String url;

	@SerializedName("tt")
	@Expose
	private String title;

	@SerializedName("ppi")
	@Expose
	private String portraitPosterId;

	@SerializedName("mid")
	@Expose
	private String mediaId;

	@SerializedName("lpid")
	@Expose
	private String landscapePosterId;

	public String getDescription(){
		return description;
	}

	public String getLandscapePosterId(){
		return landscapePosterId;
	}

	public String getMediaId(){
		return mediaId;
	}

	public String getPortraitPosterId(){
		return portraitPosterId;
	}

	public String getPosterFileId(){
		return posterFileId;
	}

	public String getSliderElementType(){
		return sliderElementType;
	}

	public String getTitle(){
		return title;
	}

	public String getTitleSlug(){
		return titleSlug;
	}

	public String getUrl(){
		return url;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public void setLandscapePosterId(String landscapePosterId){
		this.landscapePosterId = landscapePosterId;
	}

	public void setMediaId(String mediaId){
		this.mediaId = mediaId;
	}

	public void setPortraitPosterId(String portraitPosterId){
		this.portraitPosterId = portraitPosterId;
	}

	public void setPosterFileId(String posterFileId){
		this.posterFileId = posterFileId;
	}

	public void setSliderElementType(String sliderElementType){
		this.sliderElementType = sliderElementType;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public void setTitleSlug(String titleSlug){
		this.titleSlug = titleSlug;
	}

	public void setUrl(String url){
		this.url = url;
	}
}
