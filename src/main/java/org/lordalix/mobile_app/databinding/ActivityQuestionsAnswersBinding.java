/*
 * Gives typed access to the nine child views of the activity_questions_answers layout: the
 * buttonLayout row, the header views, the questions RecyclerView and the delete, edit and send
 * buttons. bind searches them one after another in field-name order, stops at the first that is
 * absent and throws NullPointerException carrying that id's resource name. Only when all nine are
 * found does it cast the root to ConstraintLayout and build the binding. inflate creates the
 * layout without a parent by default and passes the root straight to bind.
 */
package org.lordalix.mobile_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.lordalix.mobile_app.R;

public final class ActivityQuestionsAnswersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView dateFilled;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button editButton;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView headerFormCode;

  @NonNull
  public final FrameLayout progressOverlay;

  /**
   * This binding only finds and stores the RecyclerView; it sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView questionsRecyclerView;

  @NonNull
  public final Button sendButton;

  private ActivityQuestionsAnswersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull TextView dateFilled,
      @NonNull Button deleteButton, @NonNull Button editButton,
      @NonNull LinearLayout headerContainer, @NonNull TextView headerFormCode,
      @NonNull FrameLayout progressOverlay, @NonNull RecyclerView questionsRecyclerView,
      @NonNull Button sendButton) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.dateFilled = dateFilled;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.headerContainer = headerContainer;
    this.headerFormCode = headerFormCode;
    this.progressOverlay = progressOverlay;
    this.questionsRecyclerView = questionsRecyclerView;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionsAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent. The caller must place it, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionsAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately because inflate with attach set to true returns parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_questions_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionsAnswersBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order. With both headerContainer and sendButton missing, the break at
      // headerContainer ends the search and the error names only id/headerContainer.
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.dateFilled;
      TextView dateFilled = ViewBindings.findChildViewById(rootView, id);
      if (dateFilled == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerFormCode;
      TextView headerFormCode = ViewBindings.findChildViewById(rootView, id);
      if (headerFormCode == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.questionsRecyclerView;
      RecyclerView questionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast runs after all nine lookups, so a wrong root type throws ClassCastException only
      // when every child was found. Otherwise the missing-view error is thrown first.
      return new ActivityQuestionsAnswersBinding((ConstraintLayout) rootView, buttonLayout,
          dateFilled, deleteButton, editButton, headerContainer, headerFormCode, progressOverlay,
          questionsRecyclerView, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding never has a null field, since all nine views are
    // required.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
