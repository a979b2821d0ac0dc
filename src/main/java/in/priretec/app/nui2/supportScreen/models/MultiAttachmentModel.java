/*
 * Pairs an attachment's Uri with its file name; the fields are public and mutable, so the getters
 * and setters and direct field access read and write the same values.
 */
package in.priretec.app.nui2.supportScreen.models;

import android.net.Uri;

public class MultiAttachmentModel {
    public Uri imageUri;
    public String fileName;

    public MultiAttachmentModel(Uri imageUri, String fileName) {
        this.imageUri = imageUri;
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public Uri getUri() {
        return imageUri;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setUri(Uri imageUri) {
        this.imageUri = imageUri;
    }
}
