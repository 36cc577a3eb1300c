/*
 * Gives typed access to the seven ID'd views of the project editor layout: the title and notes
 * fields, the save button and status text, the progress bar, the meta line and the toolbar.
 * inflate creates the views and passes the root to bind. bind finds each required id in turn and
 * returns a binding only when all are present. The first absent id stops the search and becomes
 * the subject of a NullPointerException, so later views are not looked up at all.
 */
package com.rentenix.storyplannermobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenix.storyplannermobile.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds references to the ID'd views in activity_project_editor, whose root is a LinearLayout.
 */
public final class ActivityProjectEditorBinding implements ViewBinding {
  /**
   * This is the root handed back by getRoot. bind casts to LinearLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText notesInput;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView projectMeta;

  @NonNull
  public final TextInputEditText projectTitleInput;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * A plain text view, kept separate from the save button so that status text can change without
   * touching the button.
   */
  @NonNull
  public final TextView saveStatus;

  @NonNull
  public final MaterialToolbar topAppBar;

  private ActivityProjectEditorBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText notesInput, @NonNull LinearProgressIndicator progress,
      @NonNull TextView projectMeta, @NonNull TextInputEditText projectTitleInput,
      @NonNull MaterialButton saveButton, @NonNull TextView saveStatus,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.notesInput = notesInput;
    this.progress = progress;
    this.projectMeta = projectMeta;
    this.projectTitleInput = projectTitleInput;
    this.saveButton = saveButton;
    this.saveStatus = saveStatus;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout width and height attributes have no container to
    // apply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root. Adding it to the parent afterwards, when
    // asked, keeps that root as the view that bind checks and casts.
    View root = inflater.inflate(R.layout.activity_project_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectEditorBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id that failed.
    int id;
    // Breaking out of this labeled block skips the constructor and goes straight to the error.
    missingId: {
      id = R.id.notesInput;
      TextInputEditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.projectMeta;
      TextView projectMeta = ViewBindings.findChildViewById(rootView, id);
      if (projectMeta == null) {
        break missingId;
      }

      id = R.id.projectTitleInput;
      TextInputEditText projectTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (projectTitleInput == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveStatus;
      TextView saveStatus = ViewBindings.findChildViewById(rootView, id);
      if (saveStatus == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, not the lookup order: notes, progress, meta,
      // title, save button, status, toolbar.
      return new ActivityProjectEditorBinding((LinearLayout) rootView, notesInput, progress,
          projectMeta, projectTitleInput, saveButton, saveStatus, topAppBar);
    }
    // For example, a layout without the status view throws with a message ending in
    // "id/saveStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
