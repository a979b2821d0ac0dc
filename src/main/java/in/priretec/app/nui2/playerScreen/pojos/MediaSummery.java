/*
 * Gson model holding only the main content summary, read from the mainContentSummary JSON key; the
 * accessors just get and set it.
 */
package in.priretec.app.nui2.playerScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.priretec.app.nui2.mediaLandingScreen.pojos.Content;

public class MediaSummery
{

    @SerializedName("mainContentSummary")
    @Expose
    private Content mainContentSummary;

    public Content getMainContentSummary() {
        return mainContentSummary;
    }

    public void setMainContentSummary(Content mainContentSummary) {
        this.mainContentSummary = mainContentSummary;
    }
}
