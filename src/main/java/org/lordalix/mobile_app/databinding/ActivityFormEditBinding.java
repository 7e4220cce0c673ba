/*
 * Gives typed access to the views of the activity_form_edit layout. inflate builds the layout and
 * passes its root to bind, which looks up five children by id in field order. It then builds the
 * binding, or throws NullPointerException naming the first child not found. The root must be a
 * ConstraintLayout and is kept twice, as rootView and as main. All fields are final, so a binding
 * always refers to the views found at bind time.
 */
package org.lordalix.mobile_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import org.lordalix.mobile_app.R;

public final class ActivityFormEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout formContainer;

  /**
   * main is never searched by id. It is the cast root, the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityFormEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull ImageView btnBack, @NonNull LinearLayout formContainer,
      @NonNull ConstraintLayout main, @NonNull FrameLayout progressOverlay,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.formContainer = formContainer;
    this.main = main;
    this.progressOverlay = progressOverlay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have nothing to resolve against. The
    // caller attaches the view itself, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the new layout root. Passing true
    // would make it return parent instead, which bind could not use. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_form_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormEditBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.formContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, before progressOverlay and
      // toolbar are searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressOverlay;
      FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFormEditBinding((ConstraintLayout) rootView, btnAction, btnBack,
          formContainer, main, progressOverlay, toolbar);
    }
    // id still holds the lookup that failed, so only the first missing view is reported, for
    // example "org.lordalix.mobile_app:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
