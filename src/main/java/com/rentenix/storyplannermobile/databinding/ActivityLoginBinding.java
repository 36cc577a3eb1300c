/*
 * Gives typed access to the login screen's inputs, button, status and title texts and progress
 * bar, under a NestedScrollView root. inflate builds the root view and passes it to bind. bind
 * checks seven ids in a fixed order and constructs the binding only once all of them are found.
 * The first missing id is reported in a NullPointerException.
 */
package com.rentenix.storyplannermobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenix.storyplannermobile.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Unlike the other screens' roots this is a NestedScrollView, and getRoot returns that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextView loginStatus;

  @NonNull
  public final TextView loginSubtitle;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextInputEditText usernameInput;

  private ActivityLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton loginButton, @NonNull TextView loginStatus,
      @NonNull TextView loginSubtitle, @NonNull TextView loginTitle,
      @NonNull TextInputEditText passwordInput, @NonNull LinearProgressIndicator progress,
      @NonNull TextInputEditText usernameInput) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.loginStatus = loginStatus;
    this.loginSubtitle = loginSubtitle;
    this.loginTitle = loginTitle;
    this.passwordInput = passwordInput;
    this.progress = progress;
    this.usernameInput = usernameInput;
  }

  /**
   * Returns the NestedScrollView that bind cast from its argument.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching off so the returned view is the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an existing view tree only if its root is a NestedScrollView holding all seven ids
   * below.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out to the shared throw after this block, with id still set to the
    // id just searched.
    missingId: {
      // Assigning id first keeps the error message accurate. If loginButton and loginStatus are
      // found but loginSubtitle is not, the message names loginSubtitle.
      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginStatus;
      TextView loginStatus = ViewBindings.findChildViewById(rootView, id);
      if (loginStatus == null) {
        break missingId;
      }

      id = R.id.loginSubtitle;
      TextView loginSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (loginSubtitle == null) {
        break missingId;
      }

      id = R.id.loginTitle;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.usernameInput;
      TextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root of another type makes the cast throw
      // ClassCastException.
      return new ActivityLoginBinding((NestedScrollView) rootView, loginButton, loginStatus,
          loginSubtitle, loginTitle, passwordInput, progress, usernameInput);
    }
    // Resolves the failing id to its full resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported here instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
