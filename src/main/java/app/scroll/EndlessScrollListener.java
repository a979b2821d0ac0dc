/*
 * Asks a subclass for the next page of data when a RecyclerView is scrolled near the end of its
 * items. Each scroll event reads the item count and the last visible position from the layout
 * manager. When that position plus a threshold passes the count, onLoadMore gets the next page
 * number. A loading flag then blocks further calls until the item count grows, and a shrinking
 * count resets paging to the starting page.
 */
package app.scroll;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Only the three layout manager types checked in onScrolled give a last position; for any
     * other type it stays 0.
     */
    RecyclerView.LayoutManager mLayoutManager;

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;
    private int startingPageIndex = 0;

    /**
     * Returns the largest per-span last position, or 0 for an empty array; for example, {7, 9, 8}
     * gives 9.
     */
    public int findMax(int[] lastVisibleItemPositions) {
        int max = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                max = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > max) {
                max = lastVisibleItemPositions[i];
            }
        }
        return max;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItemPosition = 0;

        int totalItemCount = mLayoutManager.getItemCount();

        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);

            lastVisibleItemPosition = findMax(lastVisibleItemPositions);
        }
        else if (mLayoutManager instanceof GridLayoutManager) {

            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager)
                    .findLastVisibleItemPosition();
        }
        else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager)
                    .findLastVisibleItemPosition();
        }

        // A count below the recorded one means the list was replaced or cleared, so paging
        // restarts. An empty list is marked as loading again, so the next non-zero count clears
        // the flag below.
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }

        // Loading starts true and the recorded count starts at 0, so the first non-empty count
        // ends the initial load. After that, loading ends only when the count grows past the
        // recorded one.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // With a threshold of 5 and 20 items, last position 16 gives 21 > 20, so page 1 is
        // requested; position 15 gives exactly 20 and requests nothing.
        if (!loading
                && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    /**
     * A linear layout keeps the unscaled threshold of 5.
     */
    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        // The threshold is scaled by getSpanCount(). For example, 5 × 3 gives 15.
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }
}
