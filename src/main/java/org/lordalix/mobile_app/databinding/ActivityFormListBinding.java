/*
 * Gives typed access to the two LinearLayout containers of the activity_form_list layout, whose
 * root is a ScrollView. bind searches containerLB and then containerM, throwing
 * NullPointerException with the first missing id's resource name, and only after both are found
 * does it cast the root. inflate builds the layout unattached and passes its root through bind.
 */
package org.lordalix.mobile_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.lordalix.mobile_app.R;

public final class ActivityFormListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout containerLB;

  @NonNull
  public final LinearLayout containerM;

  private ActivityFormListBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout containerLB, @NonNull LinearLayout containerM) {
    this.rootView = rootView;
    this.containerLB = containerLB;
    this.containerM = containerM;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params. Attachment is done separately so that the
    // inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_form_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.containerLB;
      LinearLayout containerLB = ViewBindings.findChildViewById(rootView, id);
      if (containerLB == null) {
        break missingId;
      }

      id = R.id.containerM;
      LinearLayout containerM = ViewBindings.findChildViewById(rootView, id);
      if (containerM == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a ScrollView fails with ClassCastException only
      // after both containers were found.
      return new ActivityFormListBinding((ScrollView) rootView, containerLB, containerM);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
