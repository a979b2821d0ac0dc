/*
 * Pairs a slot of the home screen with the list of media items parsed for it from the key
 * "mediaSummaryForHomeScreen".
 */
package in.priretec.app.nui2.homeScreen.pojos;

import in.priretec.app.nui2.ullu.homeScreen.pojos.HomeScreenSlot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Used for fetching HomeScreen Slots with UICategories and related content.
 */

public class UICategoriesParent{

	@SerializedName("mediaSummaryForHomeScreen")
	@Expose
	private ArrayList<UICategoryMediaContent> mediaSummaryForHomeScreen;

	private HomeScreenSlot homeScreenSlot;

	public HomeScreenSlot getHomeScreenSlot() {
		return homeScreenSlot;
	}

	public void setHomeScreenSlot(HomeScreenSlot homeScreenSlot) {
		this.homeScreenSlot = homeScreenSlot;
	}

	public ArrayList<UICategoryMediaContent> getMediaSummaryForHomeScreen() {
		return mediaSummaryForHomeScreen;
	}

	public void setMediaSummaryForHomeScreen(ArrayList<UICategoryMediaContent> mediaSummaryForHomeScreen) {
		this.mediaSummaryForHomeScreen = mediaSummaryForHomeScreen;
	}


}
