/*
 * Exposes one FrameLayout, storyContainer, of activity_upcoming_story_activty and offers inflate
 * and bind entry points. The concrete subclass finds the FrameLayout and passes it to the
 * protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Views of activity_upcoming_story_activty: the container the story view fills with one page per upcoming title.
 */
public abstract class ActivityUpcomingStoryActivtyBinding extends ViewDataBinding {

  /**
   * A FrameLayout stacks its children, so views added here overlap unless they are positioned or
   * hidden.
   */
  public final FrameLayout storyContainer;

  protected ActivityUpcomingStoryActivtyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout storyContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storyContainer = storyContainer;
  }

  @NonNull
  public static ActivityUpcomingStoryActivtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root. false uses root only for layout params.
    return DataBindingUtil.inflate(inflater, R.layout.activity_upcoming_story_activty, root, attachToRoot);
  }

  @NonNull
  public static ActivityUpcomingStoryActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_upcoming_story_activty, null, false);
  }

  public static ActivityUpcomingStoryActivtyBinding bind(@NonNull View view) {
    // The cast succeeds only when the view's layout maps to this class.
    return (ActivityUpcomingStoryActivtyBinding) DataBindingUtil.bind(view);
  }
}
