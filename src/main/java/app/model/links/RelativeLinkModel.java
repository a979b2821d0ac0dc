/*
 * Gson-mapped holder for one relativeUrl value; having no setter, only deserialization fills it.
 */
package app.model.links;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RelativeLinkModel {

    @Expose
    @SerializedName("relativeUrl")
    private String relativeUrl;

    public String getRelativeUrl() {
        return relativeUrl;
    }
}
