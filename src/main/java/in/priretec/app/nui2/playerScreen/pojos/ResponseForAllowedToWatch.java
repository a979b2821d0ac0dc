/*
 * Carries the answer to an allowed-to-watch check: the video and its file URL, status and error
 * code, consumer, ratings, language, signed-cookie values, codec, resume position, ads settings,
 * watch counts and tags, plus the request that produced it and a media summary. Every field is
 * read and written only through its getter and setter, and none of them checks or converts a
 * value. toString renders the whole object as JSON through Gson, nested objects included.
 */
package in.priretec.app.nui2.playerScreen.pojos;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes mediaSummary, isAllowedToWatchRequest and the tags
 * list, so it succeeds only when the objects they hold are serializable too.
 */
public class ResponseForAllowedToWatch implements Serializable {
	/**
	 * Each String stays null until its setter is called; with Gson's default settings, toString
	 * leaves null fields out, so an unset field produces no key at all.
	 */
	private String videoId, fileURL, status, consumerId, consumerName, adultRating, ageRating, errorCode, language,
			cookiePolicy, cookieKeyPairId, cookieSignature, codec, watchHistoryId, adsUrl;
	private MediaSummaryIsAllowed mediaSummary;
	/**
	 * These are boxed so that an unset value is null rather than 0; a caller that unboxes
	 * getSeekTime or getAdsIntervalSeconds into an int gets a NullPointerException while the value
	 * is null.
	 */
	private Integer seekTime, adsIntervalSeconds;
	private IsAllowedToWatchRequest isAllowedToWatchRequest;
	/**
	 * Primitive flags start false and can never be null, so a false flag looks the same whether it
	 * was set or never filled; the explicit false on useNativeAv1Decoder equals that default.
	 */
	private boolean alreadyWatched, signedCookies, showAds, useNativeAv1Decoder = false, countryBlocked, message, countable;
	/**
	 * Boxed like seekTime: null means no percentage has been set.
	 */
	private Double percentWatched;
	/**
	 * Plain ints, so both read 0 until set.
	 */
	private int userCurrentCount, maxCount;
	private List<String> tags;

    /**
     * method that convert the class parm to single json
     *
     * @return string in json format
     */
    @Override
    public String toString() {
        // Builds a new Gson instance on each call and serializes by reflection over the declared
        // fields, so a field added later appears in the output without changes here.
        return new Gson().toJson(this);
    }

	public boolean isMessage() {
		return message;
	}

	public void setMessage(boolean message) {
		this.message = message;
	}

	public boolean isCountable() {
		return countable;
	}

	public void setCountable(boolean countable) {
		this.countable = countable;
	}


	public boolean isCountryBlocked() {
		return countryBlocked;
	}

	public void setCountryBlocked(boolean countryBlocked) {
		this.countryBlocked = countryBlocked;
	}

	public MediaSummaryIsAllowed getMediaSummary() {
		return mediaSummary;
	}

	public void setMediaSummary(MediaSummaryIsAllowed mediaSummary) {
		this.mediaSummary = mediaSummary;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so later changes to that list are visible
	 * through getTags; null is stored as given.
	 */
	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public int getUserCurrentCount() {
		return userCurrentCount;
	}

	public void setUserCurrentCount(int userCurrentCount) {
		this.userCurrentCount = userCurrentCount;
	}

	public int getMaxCount() {
		return maxCount;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	public List<String> getTags() {
		return tags;
	}

	public void setUseNativeAv1Decoder(boolean useNativeAv1Decoder) {
		this.useNativeAv1Decoder = useNativeAv1Decoder;
	}

	public boolean isUseNativeAv1Decoder() {
		return useNativeAv1Decoder;
	}

	public boolean isShowAds() {
		return showAds;
	}

	public void setShowAds(boolean showAds) {
		this.showAds = showAds;
	}

	public Integer getAdsIntervalSeconds() {
		return adsIntervalSeconds;
	}

	public void setAdsIntervalSeconds(Integer adsIntervalSeconds) {
		this.adsIntervalSeconds = adsIntervalSeconds;
	}

	public String getAdsUrl() {
		return adsUrl;
	}

	public void setAdsUrl(String adsUrl) {
		this.adsUrl = adsUrl;
	}



	public Double getPercentWatched() {
		return percentWatched;
	}

	public void setPercentWatched(Double percentWatched) {
		this.percentWatched = percentWatched;
	}

	public String getWatchHistoryId() {
		return watchHistoryId;
	}

	public void setWatchHistoryId(String watchHistoryId) {
		this.watchHistoryId = watchHistoryId;
	}

	public boolean isSignedCookies() {
		return signedCookies;
	}

	public void setSignedCookies(boolean signedCookies) {
		this.signedCookies = signedCookies;
	}

	public Integer getSeekTime() {
		return seekTime;
	}

	public void setSeekTime(Integer seekTime) {
		this.seekTime = seekTime;
	}

	public String getCookieKeyPairId() {
		return cookieKeyPairId;
	}

	public void setCookieKeyPairId(String cookieKeyPairId) {
		this.cookieKeyPairId = cookieKeyPairId;
	}

	public String getCookieSignature() {
		return cookieSignature;
	}

	public void setCookieSignature(String cookieSignature) {
		this.cookieSignature = cookieSignature;
	}

	public String getCodec() {
		return codec;
	}

	public void setCodec(String codec) {
		this.codec = codec;
	}

	public String getCookiePolicy() {
		return cookiePolicy;
	}

	public void setCookiePolicy(String cookiePolicy) {
		this.cookiePolicy = cookiePolicy;
	}

	public boolean isAlreadyWatched() {
		return alreadyWatched;
	}

	public void setAlreadyWatched(boolean alreadyWatched) {
		this.alreadyWatched = alreadyWatched;
	}

	public String getAdultRating() {
		return adultRating;
	}

	public void setAdultRating(String adultRating) {
		this.adultRating = adultRating;
	}

	public String getAgeRating() {
		return ageRating;
	}

	public void setAgeRating(String ageRating) {
		this.ageRating = ageRating;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public String getFileURL() {
		return fileURL;
	}

	public void setFileURL(String fileURL) {
		this.fileURL = fileURL;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public IsAllowedToWatchRequest getIsAllowedToWatchRequest() {
		return isAllowedToWatchRequest;
	}

	public void setIsAllowedToWatchRequest(IsAllowedToWatchRequest isAllowedToWatchRequest) {
		this.isAllowedToWatchRequest = isAllowedToWatchRequest;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getConsumerId() {
		return consumerId;
	}

	public void setConsumerId(String consumerId) {
		this.consumerId = consumerId;
	}

	public String getConsumerName() {
		return consumerName;
	}

	public void setConsumerName(String consumerName) {
		this.consumerName = consumerName;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
}
