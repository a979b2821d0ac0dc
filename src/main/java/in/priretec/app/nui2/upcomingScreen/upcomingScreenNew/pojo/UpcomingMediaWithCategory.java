/*
 * Pairs a display title with a list of upcoming media items and is read from or written to JSON by
 * Gson. The constructor and setters fill both fields, and the getters return the stored
 * references.
 */
package in.priretec.app.nui2.upcomingScreen.upcomingScreenNew.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.priretec.app.nui2.homeScreen.pojos.upcoming.UpcomingMediaResponse;

import java.util.List;

public class UpcomingMediaWithCategory {

    public UpcomingMediaWithCategory(String displayTitle, List<UpcomingMediaResponse> upcomingMediaList) {
        this.displayTitle = displayTitle;
        this.upcomingMediaList = upcomingMediaList;
    }

    @SerializedName("displayTitle")
    @Expose
    private String displayTitle;
    /**
     * The JSON key is spelled "upcmingMediaResult", so the payload must use exactly that key for
     * Gson to fill this list.
     */
    @SerializedName("upcmingMediaResult")
    @Expose
    private List<UpcomingMediaResponse> upcomingMediaList;

    public String getDisplayTitle() {
        return displayTitle;
    }

    public List<UpcomingMediaResponse> getUpcomingMediaList() {
        return upcomingMediaList;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public void setUpcomingMediaList(List<UpcomingMediaResponse> upcomingMediaList) {
        this.upcomingMediaList = upcomingMediaList;
    }
}
