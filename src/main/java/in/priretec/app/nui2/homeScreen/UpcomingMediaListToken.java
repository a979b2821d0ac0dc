/*
 * Gson type token capturing ArrayList<UpcomingMediaResponse>, so the element type survives erasure
 * at runtime.
 */
package in.priretec.app.nui2.homeScreen;

import com.google.gson.reflect.TypeToken;

import in.priretec.app.nui2.homeScreen.pojos.upcoming.UpcomingMediaResponse;

import java.util.ArrayList;

class UpcomingMediaListToken extends TypeToken<ArrayList<UpcomingMediaResponse>> {
}
