/*
 * Names the generic type PageableResponse<SearchMediaResponse> as a TypeToken subclass, so Gson
 * can read a page of search results with its element type intact; SearchScreenFragment creates one
 * per response.
 */
package in.priretec.app.nui2.searchScreen;

import com.google.gson.reflect.TypeToken;

import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.searchScreen.pojos.SearchMediaResponse;

class SearchMediaPageTypeToken
        extends TypeToken<PageableResponse<SearchMediaResponse>> {
    final SearchScreenFragment owner;

    SearchMediaPageTypeToken(SearchScreenFragment owner) {
        this.owner = owner;
    }
}
