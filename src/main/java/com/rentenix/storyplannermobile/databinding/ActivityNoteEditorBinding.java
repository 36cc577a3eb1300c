/*
 * Gives typed access to the seven ID'd views of the note editor layout. inflate builds the view
 * tree and hands its root to bind. bind looks up each required id under that root in turn and
 * either returns a binding that holds all of them or throws, naming the first id it could not
 * find. The fields are set once in the constructor and never change, so a binding stays tied to
 * the view tree it was made from.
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
 * Holds references to the ID'd views in activity_note_editor, whose root is a LinearLayout.
 */
public final class ActivityNoteEditorBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot returns. bind casts the view it is given to LinearLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final TextInputEditText noteBodyInput;

  @NonNull
  public final TextInputEditText noteTitleInput;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView projectMeta;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialToolbar topAppBar;

  private ActivityNoteEditorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton deleteButton, @NonNull TextInputEditText noteBodyInput,
      @NonNull TextInputEditText noteTitleInput, @NonNull LinearProgressIndicator progress,
      @NonNull TextView projectMeta, @NonNull MaterialButton saveButton,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.noteBodyInput = noteBodyInput;
    this.noteTitleInput = noteTitleInput;
    this.progress = progress;
    this.projectMeta = projectMeta;
    this.saveButton = saveButton;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no container to turn them into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params, while the returned view
    // stays the layout's own root. With true, LayoutInflater would return the parent instead, and
    // bind would look up and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_note_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteEditorBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below and skips the
    // constructor.
    missingId: {
      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.noteBodyInput;
      TextInputEditText noteBodyInput = ViewBindings.findChildViewById(rootView, id);
      if (noteBodyInput == null) {
        break missingId;
      }

      id = R.id.noteTitleInput;
      TextInputEditText noteTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (noteTitleInput == null) {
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

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      return new ActivityNoteEditorBinding((LinearLayout) rootView, deleteButton, noteBodyInput,
          noteTitleInput, progress, projectMeta, saveButton, topAppBar);
    }
    // getResourceName gives the qualified "package:id/name" form. For example, a layout without
    // the title field yields a message ending in "id/noteTitleInput".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
