/*
 * Gives typed access to the views of the activity_login layout, split into required and optional
 * ones. bind requires loginButton, passwordEditText, serverSpinner and usernameEditText, and
 * throws NullPointerException naming the first of these not found. dateTextView, messageTextView,
 * progressOverlay, togglePasswordButton and versionTextView are also looked up, but they are kept
 * as null when absent. The root is taken as a plain View with no cast, and it serves as both
 * rootView and container.
 */
package org.lordalix.mobile_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.lordalix.mobile_app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * container is the root view itself, never a separate child.
   */
  @NonNull
  public final View container;

  @Nullable
  public final TextView dateTextView;

  @NonNull
  public final Button loginButton;

  @Nullable
  public final TextView messageTextView;

  @NonNull
  public final EditText passwordEditText;

  @Nullable
  public final FrameLayout progressOverlay;

  @NonNull
  public final Spinner serverSpinner;

  @Nullable
  public final ImageButton togglePasswordButton;

  @NonNull
  public final EditText usernameEditText;

  @Nullable
  public final TextView versionTextView;

  private ActivityLoginBinding(@NonNull View rootView, @NonNull View container,
      @Nullable TextView dateTextView, @NonNull Button loginButton,
      @Nullable TextView messageTextView, @NonNull EditText passwordEditText,
      @Nullable FrameLayout progressOverlay, @NonNull Spinner serverSpinner,
      @Nullable ImageButton togglePasswordButton, @NonNull EditText usernameEditText,
      @Nullable TextView versionTextView) {
    this.rootView = rootView;
    this.container = container;
    this.dateTextView = dateTextView;
    this.loginButton = loginButton;
    this.messageTextView = messageTextView;
    this.passwordEditText = passwordEditText;
    this.progressOverlay = progressOverlay;
    this.serverSpinner = serverSpinner;
    this.togglePasswordButton = togglePasswordButton;
    this.usernameEditText = usernameEditText;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below;
    // optional views may stay null.
    int id;
    missingId: {
      // The root is used as container directly, so this step cannot fail and needs no id.
      View container = rootView;

      // id is reassigned before the optional lookups too, but only a required lookup is followed
      // by break, so the error always names a required view. For example, with dateTextView and
      // loginButton both missing, the message names loginButton.
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.progressOverlay;
      FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);

      id = R.id.serverSpinner;
      Spinner serverSpinner = ViewBindings.findChildViewById(rootView, id);
      if (serverSpinner == null) {
        break missingId;
      }

      id = R.id.togglePasswordButton;
      ImageButton togglePasswordButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.usernameEditText;
      EditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);

      // Any of the five optional arguments may be null here, while the four required ones have
      // passed their null checks.
      return new ActivityLoginBinding(rootView, container, dateTextView, loginButton, messageTextView,
          passwordEditText, progressOverlay, serverSpinner, togglePasswordButton, usernameEditText,
          versionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
