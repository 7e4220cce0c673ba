/*
 * Gives typed access to the views of the activity_form_in layout. Compared with
 * ActivityFormEditBinding, it adds a ScrollView and has no back button or toolbar. bind searches
 * btnAction, formContainer, formScrollView and progressOverlay in that order and casts the root to
 * ConstraintLayout for main. It returns a binding only if every search succeeds; otherwise it
 * throws NullPointerException with the resource name of the first id that failed. Both inflate
 * methods always route through bind.
 */
package org.lordalix.mobile_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.lordalix.mobile_app.R;

/**
 * Views of activity_form_in. All five are required; main is the root.
 */
public final class ActivityFormInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final ScrollView formScrollView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout progressOverlay;

  private ActivityFormInBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull LinearLayout formContainer, @NonNull ScrollView formScrollView,
      @NonNull ConstraintLayout main, @NonNull FrameLayout progressOverlay) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.formContainer = formContainer;
    this.formScrollView = formScrollView;
    this.main = main;
    this.progressOverlay = progressOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormInBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view tree, and the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because inflate with attach set to true would return parent
    // instead of the new root. Attachment, which needs a non-null parent, happens on the next line
    // instead.
    View root = inflater.inflate(R.layout.activity_form_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormInBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.formContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.formScrollView;
      ScrollView formScrollView = ViewBindings.findChildViewById(rootView, id);
      if (formScrollView == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this throws ClassCastException rather than the
      // NullPointerException below.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressOverlay;
      FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      return new ActivityFormInBinding((ConstraintLayout) rootView, btnAction, formContainer,
          formScrollView, main, progressOverlay);
    }
    // For example, with formScrollView absent, id is R.id.formScrollView here and the message ends
    // in id/formScrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
