/*
 * Holds the generic PageableResponse<RentedMediaResponse> type in a subclass so Gson can parse
 * rented-media pages.
 */
package app.home3;

import com.google.gson.reflect.TypeToken;

import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.mySyriRo.pojos.RentedMediaResponse;

public class SyriRoTypeToken extends TypeToken<PageableResponse<RentedMediaResponse>> {
    public SyriRoTypeToken() {
    }
}
