package in.priretec.app.NUI.CommonPojos.media;

import java.io.Serializable;

/**
 * One more language version of a Video: the language and the media file of that version. A plain
 * data holder; every field starts as null.
 */
public class MultiLanguage implements Serializable {

    private String language;

    private String languageCode;

    private String videoId;

    private String mediaFileUrl;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getMediaFileUrl() {
        return mediaFileUrl;
    }

    public void setMediaFileUrl(String mediaFileUrl) {
        this.mediaFileUrl = mediaFileUrl;
    }
}
