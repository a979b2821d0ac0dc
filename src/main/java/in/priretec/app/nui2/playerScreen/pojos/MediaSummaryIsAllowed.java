/*
 * Describes one playable item: content and media ids, titles, a slug, season and episode numbers,
 * video duration, an external link flag and URL, and its ContentRelation and ContentSource. It is
 * a serializable bean whose accessors only read and write fields, leaving every value null until
 * set.
 */
package in.priretec.app.nui2.playerScreen.pojos;

import in.priretec.app.nui2.mediaLandingScreen.pojos.ContentRelation;
import in.priretec.app.nui2.mediaLandingScreen.pojos.ContentSource;

import java.io.Serializable;

/**
 * Java serialization of an instance also serializes the ContentRelation and ContentSource it
 * holds, and throws NotSerializableException if either of those classes is not Serializable.
 */
public class MediaSummaryIsAllowed implements Serializable
{

    private String contentId;
    private ContentRelation contentRelation;
    private ContentSource contentSource;
    private String contentTitle;
    /**
     * Boxed, so it stays null when unset and unboxing it for arithmetic throws
     * NullPointerException.
     */
    private Double videoDuration;
    /**
     * Episode and season numbers are boxed Integers: compare them with equals or after a null
     * check, since == between two Integer objects compares references outside the small cached
     * range.
     */
    private Integer episodeNumber;
    private String externalUrlTwo;
    /**
     * Held as a String, not a Boolean, so callers compare text rather than test it as a flag.
     */
    private String hasExtenalLink;
    private String mainContentTitle;
    private String mediaId;
    private String mediaTitleSlug;
    private Integer seasonNumber;


    public String getContentId() {
        return contentId;
    }

    public ContentRelation getContentRelation() {
        return contentRelation;
    }

    public ContentSource getContentSource() {
        return contentSource;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public String getExternalUrlTwo() {
        return externalUrlTwo;
    }

    public String getHasExtenalLink() {
        return hasExtenalLink;
    }

    public String getMainContentTitle() {
        return mainContentTitle;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaTitleSlug() {
        return mediaTitleSlug;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public Double getVideoDuration() {
        return videoDuration;
    }


    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentRelation(ContentRelation contentRelation) {
        this.contentRelation = contentRelation;
    }

    public void setContentSource(ContentSource contentSource) {
        this.contentSource = contentSource;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setExternalUrlTwo(String externalUrlTwo) {
        this.externalUrlTwo = externalUrlTwo;
    }

    public void setHasExtenalLink(String hasExtenalLink) {
        this.hasExtenalLink = hasExtenalLink;
    }

    public void setMainContentTitle(String mainContentTitle) {
        this.mainContentTitle = mainContentTitle;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaTitleSlug(String mediaTitleSlug) {
        this.mediaTitleSlug = mediaTitleSlug;
    }

    public void setSeasonNumber(Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setVideoDuration(Double videoDuration) {
        this.videoDuration = videoDuration;
    }


}
