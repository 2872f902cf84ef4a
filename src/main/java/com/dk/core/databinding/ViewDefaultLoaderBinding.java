/*
 * Holds typed references for a loader layout whose root is a RelativeLayout holding a ProgressBar
 * with id progress_bar. The inflate methods build the view tree and pass it to bind. bind looks up
 * the bar and throws if it is absent, so any instance returned holds both views.
 */
package com.dk.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dk.core.R;

@SuppressWarnings("unused")
public final class ViewDefaultLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  private ViewDefaultLoaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefaultLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get its layout params, then attaches by hand; attachToParent
    // set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_default_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultLoaderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block jumps to the error path, which puts the resource name of
    // the missing id into the exception; the root cast throws if the layout root is not a
    // RelativeLayout.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewDefaultLoaderBinding((RelativeLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
