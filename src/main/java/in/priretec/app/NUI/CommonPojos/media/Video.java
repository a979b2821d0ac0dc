/*
 * Mutable data holder describing one video item: descriptive text, access flags, a content type,
 * poster and video identifiers, a media file URL, a duration, and subtitle and multi-language
 * lists. It has no logic and no constructor beyond the implicit no-argument one. Every field stays
 * null until its setter runs, and each getter returns exactly what was last stored. Flags and
 * numbers use boxed types, so callers have to tell an unset value apart from false or zero.
 */
package in.priretec.app.NUI.CommonPojos.media;

import java.util.List;

public class Video {
    private String title;
    private String description;
    private String cast;

    private String director;

    /**
     * Boxed Boolean, so it is null when never set, and unboxing the getter result into a primitive
     * boolean then throws NullPointerException; freelyAvailable below behaves the same way.
     */
    private Boolean authenticationNeeded;

    private Boolean freelyAvailable;

    private MediaContentType mediaContentType;

    private String censorRating;

    private String production;

    /**
     * Held as plain text with no parsing or format check, so any string, including an empty one,
     * is accepted as given.
     */
    private String releaseDate;

    private String portraitPosterId;

    private String landscapePosterId;

    private String videoId;

    /**
     * A Double rather than a primitive, so null means no duration was stored; fractional values
     * such as 92.5 are kept exactly as passed in.
     */
    private Double durationMinutes;

    private String mediaFileUrl;

    private String titleYearSlug;

    /**
     * The setter stores the caller's list reference and the getter hands that same reference back,
     * so adding to or clearing the returned list changes this object's contents; multiLanguage
     * works the same way.
     */
    private List<Subtitle> subtitles;

    private List<MultiLanguage> multiLanguage;
    public Boolean getAuthenticationNeeded() {
        return authenticationNeeded;
    }

    public String getCast() {
        return cast;
    }

    public String getCensorRating() {
        return censorRating;
    }

    public String getDescription() {
        return description;
    }

    public String getDirector() {
        return director;
    }

    public Double getDurationMinutes() {
        return durationMinutes;
    }

    public Boolean getFreelyAvailable() {
        return freelyAvailable;
    }

    public String getLandscapePosterId() {
        return landscapePosterId;
    }

    public MediaContentType getMediaContentType() {
        return mediaContentType;
    }

    public String getMediaFileUrl() {
        return mediaFileUrl;
    }

    public List<MultiLanguage> getMultiLanguage() {
        return multiLanguage;
    }

    public String getPortraitPosterId() {
        return portraitPosterId;
    }

    public String getProduction() {
        return production;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public List<Subtitle> getSubtitles() {
        return subtitles;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setAuthenticationNeeded(Boolean authenticationNeeded) {
        this.authenticationNeeded = authenticationNeeded;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public void setCensorRating(String censorRating) {
        this.censorRating = censorRating;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setDurationMinutes(Double durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    public void setFreelyAvailable(Boolean freelyAvailable) {
        this.freelyAvailable = freelyAvailable;
    }

    public void setLandscapePosterId(String landscapePosterId) {
        this.landscapePosterId = landscapePosterId;
    }

    public void setMediaContentType(MediaContentType mediaContentType) {
        this.mediaContentType = mediaContentType;
    }

    public void setMediaFileUrl(String mediaFileUrl) {
        this.mediaFileUrl = mediaFileUrl;
    }

    public void setMultiLanguage(List<MultiLanguage> multiLanguage) {
        this.multiLanguage = multiLanguage;
    }

    public void setPortraitPosterId(String portraitPosterId) {
        this.portraitPosterId = portraitPosterId;
    }

    public void setProduction(String production) {
        this.production = production;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setSubtitles(List<Subtitle> subtitles) {
        this.subtitles = subtitles;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleYearSlug(String titleYearSlug) {
        this.titleYearSlug = titleYearSlug;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
