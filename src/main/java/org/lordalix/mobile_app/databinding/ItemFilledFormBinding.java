/*
 * Inflates or wraps the item_filled_form layout and holds its root LinearLayout together with the
 * icon ImageView and the text TextView, each looked up once by id. Both inflate overloads end in
 * bind, which checks that both children exist before building the binding.
 */
package org.lordalix.mobile_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.lordalix.mobile_app.R;

/**
 * Views of item_filled_form. Both children are required, and the root must be a LinearLayout.
 */
public final class ItemFilledFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView itemFilledTextView;

  private ItemFilledFormBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImageView,
      @NonNull TextView itemFilledTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.itemFilledTextView = itemFilledTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilledFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilledFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind() gets the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.item_filled_form, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilledFormBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.itemFilledTextView;
      TextView itemFilledTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemFilledTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is any other view type.
      return new ItemFilledFormBinding((LinearLayout) rootView, iconImageView, itemFilledTextView);
    }
    // getResourceName turns the numeric id of the first missing view into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
