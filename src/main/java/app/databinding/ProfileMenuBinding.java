/*
 * Holds typed references to every named view of the profile menu. Callers can reach the signed-out
 * and signed-in blocks, the profile pictures, the name, user name and version text, the menu list
 * and the sign-out button without findViewById. A subclass supplies all thirteen views through the
 * constructor, in the order they are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import in.priretec.app.plugins.NameTextView;

/**
 * The profile menu: the signed-out and signed-in cards, the menu rows, the sign-out button and the
 * version line.
 */
public abstract class ProfileMenuBinding extends ViewDataBinding {
    /**
     * arrow and arrow1 are two distinct ImageViews with separate ids, as are ivProfilePic and
     * ivProfilePic1, so changing one block's view must not touch its twin.
     */
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ImageView arrow1;
    @NonNull
    public final MaterialButton btnLogout;
    @NonNull
    public final CardView cardProfileViewContainer;
    @NonNull
    public final ShapeableImageView ivProfilePic;
    @NonNull
    public final ShapeableImageView ivProfilePic1;
    @NonNull
    public final LinearLayout llMenuContainer;
    @NonNull
    public final NestedScrollView rootScrollView;
    @NonNull
    public final RelativeLayout rlLoggedInView;
    @NonNull
    public final RelativeLayout rlNonLoggedView;
    /**
     * This is the app's own NameTextView type rather than a plain TextView, so callers get
     * whatever API that class adds.
     */
    @NonNull
    public final NameTextView tvName;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvVersion;

    protected ProfileMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView arrow
            , ImageView arrow1
            , MaterialButton btnLogout
            , CardView cardProfileViewContainer
            , ShapeableImageView ivProfilePic
            , ShapeableImageView ivProfilePic1
            , LinearLayout llMenuContainer
            , NestedScrollView rootScrollView
            , RelativeLayout rlLoggedInView
            , RelativeLayout rlNonLoggedView
            , NameTextView tvName
            , TextView tvUserName
            , TextView tvVersion
    ) {
        // Each parameter is stored in the field of the same name. tvUserName and tvVersion are
        // both TextView, and rlLoggedInView and rlNonLoggedView are both RelativeLayout, so a
        // subclass that swaps either pair still compiles but wires the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.arrow1 = arrow1;
        this.btnLogout = btnLogout;
        this.cardProfileViewContainer = cardProfileViewContainer;
        this.ivProfilePic = ivProfilePic;
        this.ivProfilePic1 = ivProfilePic1;
        this.llMenuContainer = llMenuContainer;
        this.rootScrollView = rootScrollView;
        this.rlLoggedInView = rlLoggedInView;
        this.rlNonLoggedView = rlNonLoggedView;
        this.tvName = tvName;
        this.tvUserName = tvUserName;
        this.tvVersion = tvVersion;
    }
}
