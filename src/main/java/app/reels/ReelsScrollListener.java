package app.reels;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener for the reels feed. It asks for the next page when the last visible reel comes
 * within visibleThreshold of the end of the list, and hands every scroll state change on to
 * onStateChanged, where the host switches the player once the list comes to rest.
 */
public abstract class ReelsScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;

    /**
     * Reels fill the screen one at a time, so the next page is asked for two reels before the end.
     */
    private final int visibleThreshold = 2;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * Starting true means the first call that sees items only records their count, since page 0
     * is loaded by the host itself.
     */
    private boolean loading = true;

    public ReelsScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    public abstract void onStateChanged(RecyclerView recyclerView, int state);

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        onStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        // A shrinking count means the list was reset, so paging restarts from page 0.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                loading = true;
            }
        }

        // A pending load counts as done once the count grows past the last recorded one.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        if (!loading && (lastVisibleItemPosition + visibleThreshold) >= totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }
}
