/*
 * One search results row: type 0 is a title row, type 1 a media grid.
 */
package app.search2;

import in.priretec.app.nui2.searchScreen.pojos.SearchMediaResponse;

import java.util.List;

public interface SearchSection {
    String getTitle();
    int getSpanSize();
    List<SearchMediaResponse> getMediaList();
    int type();
}
