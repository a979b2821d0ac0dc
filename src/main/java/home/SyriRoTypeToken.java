/*
 * Subclassing Gson's TypeToken keeps the full PageableResponse<RentedMediaResponse> type at
 * runtime, so paged rented-media JSON can be parsed into it; each instance also holds a
 * HomeFragment.
 */
package home;

import com.google.gson.reflect.TypeToken;

import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.mySyriRo.pojos.RentedMediaResponse;

class SyriRoTypeToken extends TypeToken<PageableResponse<RentedMediaResponse>> {
    final HomeFragment homeFragment;

    SyriRoTypeToken(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}
