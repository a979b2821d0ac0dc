/*
 * Gson's TypeToken reads the generic type PageableResponse of ApplicablePacksResponse from this
 * subclass. SubscriptionFragment uses its getType() to parse the special-offer response.
 */
package app.subscription3;

import com.google.gson.reflect.TypeToken;

import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.subscriptionScreen.pojos.ApplicablePacksResponse;

class ComboPlansTypeToken extends TypeToken<PageableResponse<ApplicablePacksResponse>> {
    final SubscriptionFragment fragment;

    ComboPlansTypeToken(SubscriptionFragment subscriptionFragment) {
        super();
        this.fragment = subscriptionFragment;
    }
}
