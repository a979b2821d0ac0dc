package headers;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Pins the header of the section at the top of a RecyclerView over its rows, the way a contacts
 * list keeps the current letter on top. The next section's first row pushes the pinned header up
 * and out as it arrives. Headers come from a HeaderAdapter, one holder per section id, built once
 * and bound once.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private final HeaderAdapter adapter;
    private final Map<Integer, RecyclerView.ViewHolder> headers = new HashMap<>();

    public StickyHeaderDecoration(HeaderAdapter adapter) {
        this.adapter = adapter;
        // New data may give a section id another title, so the built headers are dropped.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headers.clear();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                headers.clear();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                headers.clear();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                headers.clear();
            }
        });
    }

    /**
     * Adds this decoration to recyclerView (once), so that it draws the pinned header.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.removeItemDecoration(this);
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (firstPosition == RecyclerView.NO_POSITION || firstPosition >= adapter.getItemCount()) {
            return;
        }
        int section = adapter.getHeaderId(firstPosition);
        if (section < 0) {
            return;
        }
        View header = getHeader(parent, section).itemView;

        // The first row of another section below pushes the pinned header up once it reaches it.
        int top = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && position < adapter.getItemCount()
                    && adapter.getHeaderId(position) != section) {
                top = Math.min(0, child.getTop() - header.getHeight());
                break;
            }
        }

        canvas.save();
        canvas.translate(parent.getPaddingLeft(), parent.getPaddingTop() + top);
        header.draw(canvas);
        canvas.restore();
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int section) {
        RecyclerView.ViewHolder holder = headers.get(section);
        if (holder != null) {
            return holder;
        }
        holder = adapter.onCreateHeaderViewHolder(parent);
        adapter.onBindHeaderViewHolder(holder, section);

        View header = holder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams params = header.getLayoutParams();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY);
        int heightSpec = params != null && params.height > 0
                ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(widthSpec, heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

        headers.put(section, holder);
        return holder;
    }
}
