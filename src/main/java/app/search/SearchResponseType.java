/*
 * A Gson TypeToken subclass that carries the generic type PageableResponse<SearchMediaResponse> so
 * onSearchSuccess can deserialize paged results. The constructor stores the fragment it is given.
 */
package app.search;

import com.google.gson.reflect.TypeToken;

import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.searchScreen.pojos.SearchMediaResponse;

class SearchResponseType
        extends TypeToken<PageableResponse<SearchMediaResponse>> {
    final SearchFragment fragment;

    SearchResponseType(SearchFragment searchFragment) {
        super();
        fragment = searchFragment;
    }
}
