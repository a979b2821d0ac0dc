/*
 * Represents a block of search result cards. It carries the media list and a span size, reports
 * view type 1 and has no title. SearchResultsAdapter turns its list into a three-column nested
 * grid.
 */
package app.search2;

import in.priretec.app.nui2.searchScreen.pojos.SearchMediaResponse;

import java.util.List;

public class SearchMediaSection implements SearchSection {
    private int spanSize;
    private List<SearchMediaResponse> mediaList;

    public SearchMediaSection(int spanSize, List<SearchMediaResponse> mediaList) {
        this.spanSize = spanSize;
        this.mediaList = mediaList;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getSpanSize() {
        return spanSize;
    }

    @Override
    public List<SearchMediaResponse> getMediaList() {
        return mediaList;
    }

    @Override
    public int type() {
        return 1;
    }
}
