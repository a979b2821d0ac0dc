package in.priretec.app.nui2.mySyriRo;

import com.google.gson.reflect.TypeToken;

import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.mySyriRo.pojos.RentedMediaResponse;

// Captures the generic type of a page of rented media for Gson.
class RentedMediaPageToken extends TypeToken<PageableResponse<RentedMediaResponse>> {

}
