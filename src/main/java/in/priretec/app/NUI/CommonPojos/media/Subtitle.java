package in.priretec.app.NUI.CommonPojos.media;

import java.io.Serializable;

/**
 * One subtitle track of a Video: its language and the file holding it. A plain data holder; every
 * field starts as null.
 */
public class Subtitle implements Serializable {

    private String language;

    private String languageCode;

    private String fileId;

    private String fileUrl;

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

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
