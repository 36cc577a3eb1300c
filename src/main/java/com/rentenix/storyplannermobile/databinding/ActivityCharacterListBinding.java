/*
 * Holds typed references to the character list screen's views: the recycler, the add buttons, a
 * count label, an empty-state group with its texts, a progress bar and the toolbar. inflate
 * creates the root and passes it to bind. bind checks nine ids in order before constructing the
 * object. A missing id ends in a NullPointerException naming that id. The root must be a
 * LinearLayout.
 */
package com.rentenix.storyplannermobile.databinding;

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

import com.rentenix.storyplannermobile.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivityCharacterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addCharacterButton;

  @NonNull
  public final TextView characterCount;

  @NonNull
  public final RecyclerView characterRecycler;

  @NonNull
  public final MaterialButton emptyAddButton;

  @NonNull
  public final TextView emptyMessage;

  /**
   * Also a LinearLayout, but looked up by id below the root; it is a different view from rootView.
   */
  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Private; bind is the only caller, so every argument has already passed its null check.
   */
  private ActivityCharacterListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addCharacterButton, @NonNull TextView characterCount,
      @NonNull RecyclerView characterRecycler, @NonNull MaterialButton emptyAddButton,
      @NonNull TextView emptyMessage, @NonNull LinearLayout emptyState,
      @NonNull TextView emptyTitle, @NonNull LinearProgressIndicator progress,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.addCharacterButton = addCharacterButton;
    this.characterCount = characterCount;
    this.characterRecycler = characterRecycler;
    this.emptyAddButton = emptyAddButton;
    this.emptyMessage = emptyMessage;
    this.emptyState = emptyState;
    this.emptyTitle = emptyTitle;
    this.progress = progress;
    this.topAppBar = topAppBar;
  }

  /**
   * Gives callers the root as a LinearLayout without an extra cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCharacterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharacterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, because with attach set it would return the
    // parent instead of this layout's root, and the root is what bind must receive.
    View root = inflater.inflate(R.layout.activity_character_list, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any view tree whose root is a LinearLayout containing the nine ids below.
   */
  @NonNull
  public static ActivityCharacterListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block through break bypasses the return and reaches the throw with id
    // set to the missing view.
    missingId: {
      // id is updated before every lookup. If addCharacterButton exists but characterCount does
      // not, the block is left with id equal to R.id.characterCount, and later ids are never
      // checked.
      id = R.id.addCharacterButton;
      MaterialButton addCharacterButton = ViewBindings.findChildViewById(rootView, id);
      if (addCharacterButton == null) {
        break missingId;
      }

      id = R.id.characterCount;
      TextView characterCount = ViewBindings.findChildViewById(rootView, id);
      if (characterCount == null) {
        break missingId;
      }

      id = R.id.characterRecycler;
      RecyclerView characterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (characterRecycler == null) {
        break missingId;
      }

      id = R.id.emptyAddButton;
      MaterialButton emptyAddButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddButton == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Runs only when all nine views were found; a root of any other type than LinearLayout makes
      // the cast throw ClassCastException.
      return new ActivityCharacterListBinding((LinearLayout) rootView, addCharacterButton,
          characterCount, characterRecycler, emptyAddButton, emptyMessage, emptyState, emptyTitle,
          progress, topAppBar);
    }
    // Converts the failed integer id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here stops a caller from ever holding a binding with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
