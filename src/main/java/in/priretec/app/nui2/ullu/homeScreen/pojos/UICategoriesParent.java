/*
 * Groups the media items shown for one home-screen slot: Gson fills the item list from
 * "mediaSummaryForHomeScreen", and the slot itself is attached separately.
 */
package in.priretec.app.nui2.ullu.homeScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UICategoriesParent {
    private HomeScreenSlot homeScreenSlot;
    @Expose
    @SerializedName("mediaSummaryForHomeScreen")
    private ArrayList<UICategoryMediaContent> mediaSummaryForHomeScreen;

    public HomeScreenSlot getHomeScreenSlot() {
        return homeScreenSlot;
    }

    public ArrayList<UICategoryMediaContent> getMediaSummaryForHomeScreen() {
        return mediaSummaryForHomeScreen;
    }

    public void setHomeScreenSlot(HomeScreenSlot homeScreenSlot) {
        this.homeScreenSlot = homeScreenSlot;
    }

    public void setMediaSummaryForHomeScreen(ArrayList<UICategoryMediaContent> mediaSummaryForHomeScreen) {
        this.mediaSummaryForHomeScreen = mediaSummaryForHomeScreen;
    }
}
