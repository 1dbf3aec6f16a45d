/*
 * Wraps the activity_reward_video layout, whose root is a FrameLayout and which holds no child
 * views. inflate builds the layout detached, optionally adds it to the parent, and passes it to
 * bind, which only checks for null and casts.
 */
package com.velbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbevan.R;

public final class ActivityRewardVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityRewardVideoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the view returned is the inflated root rather than the parent. When
    // attachToParent is true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.activity_reward_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityRewardVideoBinding((FrameLayout) rootView);
  }
}
