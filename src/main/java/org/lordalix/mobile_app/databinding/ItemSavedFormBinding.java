/*
 * Binds the item_saved_form layout to typed fields. The inflate overloads inflate the layout
 * unattached, add it to the parent only when asked, and then pass the root to bind. bind looks up
 * the text view and the nested RecyclerView by id and casts the root to LinearLayout. Callers
 * reach the children through the public fields and the root through getRoot.
 */
package org.lordalix.mobile_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.lordalix.mobile_app.R;

/**
 * Views of item_saved_form. Both children are required, and the root must be a LinearLayout.
 */
public final class ItemSavedFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTextView;

  @NonNull
  public final RecyclerView nestedRecyclerView;

  private ItemSavedFormBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTextView,
      @NonNull RecyclerView nestedRecyclerView) {
    this.rootView = rootView;
    this.itemTextView = itemTextView;
    this.nestedRecyclerView = nestedRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind() gets the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.item_saved_form, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null. The one-argument inflate passes null
      // together with false, so that path never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedFormBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // not found.
      id = R.id.itemTextView;
      TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      id = R.id.nestedRecyclerView;
      RecyclerView nestedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nestedRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout. The checks above
      // only cover the two children.
      return new ItemSavedFormBinding((LinearLayout) rootView, itemTextView, nestedRecyclerView);
    }
    // getResourceName turns the integer id into its resource name, so the message names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
