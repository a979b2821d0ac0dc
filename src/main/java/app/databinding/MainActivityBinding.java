/*
 * Declares typed references to the main screen's seventeen views: an app bar, logo, search, share
 * and notification views, an unread-count text, a bottom navigation bar, a FragmentContainerView
 * and several container layouts. MainActivityBindingImpl finds these views in the inflated layout
 * and passes them to the protected constructor, so code that holds a MainActivityBinding reads the
 * fields instead of looking views up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {

    public final RelativeLayout appBar;
    public final FrameLayout bgView;
    public final BottomNavigationView bottomNavigation;
    public final ImageView ivLogo;
    public final ImageView ivSearchBtn;
    public final ImageView ivShareAppBtn;
    public final ImageView ivWhatsAppBtn;
    public final FrameLayout mainActivityContainer;
    public final LinearLayout mainContainer;
    /**
     * Because this is a FragmentContainerView, the fragment it hosts is managed by a
     * FragmentManager, not by this binding.
     */
    public final FragmentContainerView moreFragment;
    public final RelativeLayout notificationBtn;
    public final ImageView notificationIcon;
    public final RelativeLayout rlContainer;
    public final RelativeLayout rlNotificationBadgeContainer;
    public final TextView tvUnreadNotificationCount;
    public final View viewBottom;
    public final View viewMiddle;

    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout appBar,
            FrameLayout bgView, BottomNavigationView bottomNavigation, ImageView ivLogo,
            ImageView ivSearchBtn, ImageView ivShareAppBtn, ImageView ivWhatsAppBtn,
            FrameLayout mainActivityContainer, LinearLayout mainContainer,
            FragmentContainerView moreFragment, RelativeLayout notificationBtn,
            ImageView notificationIcon, RelativeLayout rlContainer,
            RelativeLayout rlNotificationBadgeContainer, TextView tvUnreadNotificationCount,
            View viewBottom, View viewMiddle) {
        // The parameter order differs from the slot order in MainActivityBindingImpl's id table.
        // For example, appBar is the first view parameter here but sits in slot 6 there, so the
        // subclass must pick each array element by slot.
        super(_bindingComponent, _root, _localFieldCount);




        this.appBar = appBar;
        this.bgView = bgView;
        this.bottomNavigation = bottomNavigation;
        this.ivLogo = ivLogo;
        this.ivSearchBtn = ivSearchBtn;
        this.ivShareAppBtn = ivShareAppBtn;
        this.ivWhatsAppBtn = ivWhatsAppBtn;
        this.mainActivityContainer = mainActivityContainer;
        this.mainContainer = mainContainer;
        this.moreFragment = moreFragment;
        this.notificationBtn = notificationBtn;
        this.notificationIcon = notificationIcon;
        this.rlContainer = rlContainer;
        this.rlNotificationBadgeContainer = rlNotificationBadgeContainer;
        this.tvUnreadNotificationCount = tvUnreadNotificationCount;
        this.viewBottom = viewBottom;
        this.viewMiddle = viewMiddle;
    }

}
