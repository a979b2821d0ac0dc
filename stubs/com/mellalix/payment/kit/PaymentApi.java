/*
 * Stand-in for the Easebuzz payment kit (its PWE checkout, here under the package name
 * com.mellalix.payment.kit), written for this app; it is not the library's code. The kit's cancel
 * services as PWECheckoutActivity calls them; their paths and field names are the stand-in's own.
 */
package com.mellalix.payment.kit;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PaymentApi {

    /** Cancels a UPI collect request that waits for the user's approval. */
    @FormUrlEncoded
    @POST("autoCollectCancel")
    Call<ResponseBody> autoCollectCancelRequest(@FieldMap Map<String, Object> params);

    /** Cancels the checkout the user backed out of. */
    @FormUrlEncoded
    @POST("userCancel")
    Call<String> userCancelRequest(@Field("access_key") String accessKey, @Field("cancelled") int cancelled, @Field("reason") String reason);
}
