/*
 * Holds a single final reference to an ExoPlayer PlayerView, set once by a subclass through the
 * protected constructor after the ViewDataBinding base is initialised.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerBinding extends ViewDataBinding {

    protected PlayerBinding(Object bindingComponent, View root, int localFieldCount
        , PlayerView playerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.playerView = playerView;
    }

    // views
    @NonNull
    public final PlayerView playerView;
}
