// Stand-in for com.yarolegovich:discrete-scrollview (no Maven registry serves it); holds only the
// members this app uses. Written for this app: not the library's code.
package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps an adapter so that its items repeat without end in both directions: a wrapped position p
 * shows item p mod n, and a DiscreteScrollView starts in the middle of the range.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private final RecyclerView.Adapter<T> wrapped;
    private DiscreteScrollView scrollView;

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(
            @NonNull RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> adapter) {
        wrapped = adapter;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
                moveToMiddle();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onChanged();
            }
        });
    }

    /** Position in the wrapped adapter of the item now centred, or NO_POSITION. */
    public int getRealCurrentPosition() {
        int current = scrollView == null ? RecyclerView.NO_POSITION : scrollView.currentItem();
        return current == RecyclerView.NO_POSITION ? current : toRealPosition(current);
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, toRealPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(toRealPosition(position));
    }

    @Override
    public int getItemCount() {
        return isLooping() ? Integer.MAX_VALUE : wrapped.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        wrapped.onAttachedToRecyclerView(recyclerView);
        if (recyclerView instanceof DiscreteScrollView) {
            scrollView = (DiscreteScrollView) recyclerView;
            moveToMiddle();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        wrapped.onDetachedFromRecyclerView(recyclerView);
        if (recyclerView == scrollView) {
            scrollView = null;
        }
    }

    private boolean isLooping() {
        return wrapped.getItemCount() > 1;
    }

    private int toRealPosition(int position) {
        int count = wrapped.getItemCount();
        return count == 0 ? position : position % count;
    }

    /** Scrolls to the middle of the range, at a position that shows the first item. */
    private void moveToMiddle() {
        if (scrollView != null && isLooping()) {
            int middle = Integer.MAX_VALUE / 2;
            scrollView.scrollToPosition(middle - middle % wrapped.getItemCount());
        }
    }
}
