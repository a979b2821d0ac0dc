/*
 * Sets up swiping for a RecyclerView: items can be swiped left only and cannot be dragged, and a
 * swipe must travel 70 percent of the item width to count. While an item slides, an
 * accent-coloured strip with a bin icon is drawn in the gap it leaves behind. Subclasses supply
 * onSwiped to decide what a completed swipe does.
 */
package in.priretec.app.nui2.notification;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import in.priretec.app.R;

public abstract class SwipeToDeleteCallback extends ItemTouchHelper.Callback {

    Context context;
    private ColorDrawable background;
    private int backgroundColor;
    private Paint clearPaint;
    private Drawable deleteIcon;
    private int iconMargin;
    private int iconSize;

    /**
     * The icon size and margin are raw pixels, so the icon keeps the same pixel size at every
     * screen density.
     */
    SwipeToDeleteCallback(Context context){

        this.context = context;
        background = new ColorDrawable();
        backgroundColor = context.getResources().getColor(R.color.colorAccent);
        clearPaint = new Paint();
        // The CLEAR transfer mode makes drawRect erase pixels instead of painting them, which
        // drawBackground uses to wipe a leftover strip.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        deleteIcon = ContextCompat.getDrawable(this.context, R.drawable.bin);
        iconMargin = 80;
        iconSize = 80;
    }


    // Clears the area the item was swiped away from.
    private void drawBackground(Canvas canvas, Float left, Float top, Float right, Float bottom) {
        canvas.drawRect(left, top, right, bottom, clearPaint);
    }


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // No drag directions (0) and only LEFT for swipes, so items can be swiped toward the left
        // edge but never dragged to reorder.
        return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // The item has to be swiped 70 percent of its width before onSwiped fires; a shorter swipe
        // springs back.
        return 0.7f;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        View itemView = viewHolder.itemView;
        int itemHeight = itemView.getHeight();
        // dX is negative on a left swipe, so right + dX is the left edge of the gap. A zero offset
        // with no finger down means the swipe ended without removing the item.
        boolean isCancelled = dX == 0.0f && !isCurrentlyActive;

        if (isCancelled) {
            drawBackground(canvas, itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

            return;
        }

        background.setColor(backgroundColor);
        background.setBounds(itemView.getRight() + (int) dX,
                itemView.getTop(), itemView.getRight(), itemView.getBottom());
        background.draw(canvas);

        // With an item 200 px tall and a 80 px icon, the margin is (200 - 80) / 2 = 60. The icon
        // then sits from right - 140 to right - 60 and from top + 60 to top + 140, centred
        // vertically and inset 60 px from the right edge.
        int deleteIconTop = itemView.getTop() + (itemHeight - iconSize) / 2;
        int deleteIconMargin = (itemHeight - iconSize) / 2;
        int deleteIconLeft = itemView.getRight() - deleteIconMargin - iconMargin;
        int deleteIconRight = itemView.getRight() - deleteIconMargin;
        int deleteIconBottom = deleteIconTop + iconSize;

        deleteIcon.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);

        deleteIcon.draw(canvas);
        deleteIcon.setTint(context.getResources().getColor(R.color.dark));
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }


}
