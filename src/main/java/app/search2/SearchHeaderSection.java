/*
 * Represents a title row in the search results list. It carries a raw title and a span size,
 * reports view type 0 and has no media list.
 */
package app.search2;

import in.priretec.app.nui2.searchScreen.pojos.SearchMediaResponse;

import java.util.List;

public class SearchHeaderSection implements SearchSection {
    private int spanSize;
    private String title;

    public SearchHeaderSection(int spanSize, String title) {
        this.spanSize = spanSize;
        this.title = (title);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getSpanSize() {
        return spanSize;
    }

    @Override
    public List<SearchMediaResponse> getMediaList() {
        // Always null, because a title row shows no cards.
        return null;
    }

    @Override
    public int type() {
        return 0;
    }
}
