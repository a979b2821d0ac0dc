package headers;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose rows fall into sections, each with a header. getHeaderId names the
 * section of a row; rows with the same id share one header. StickyHeaderDecoration draws the
 * header of the section at the top of the list pinned there while its rows scroll under it.
 *
 * @param <VH>  holder of the rows
 * @param <HVH> holder of a section header
 */
public abstract class HeaderAdapter<VH extends RecyclerView.ViewHolder, HVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * The section of the row at position. A negative id means the row has no header.
     */
    public abstract int getHeaderId(int position);

    /**
     * A new, unbound holder for a section header.
     */
    public abstract HVH onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * Binds holder to the section whose id is section (a value getHeaderId returned).
     */
    public abstract void onBindHeaderViewHolder(HVH holder, int section);
}
