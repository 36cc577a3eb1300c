/*
 * Gives typed access to the seven ID'd views of the note list layout, including the list itself
 * and the empty-state group. inflate creates the tree and passes its root to bind. bind resolves
 * every id beneath that root in a fixed order and builds the binding only if all of them are
 * found. Otherwise it throws a NullPointerException that names the first missing id, so a layout
 * change surfaces when the binding is created rather than when a field is used.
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

/**
 * Holds references to the ID'd views in activity_note_list, whose root is a LinearLayout.
 */
public final class ActivityNoteListBinding implements ViewBinding {
  /**
   * This is the layout root. bind casts the given view to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addNoteButton;

  @NonNull
  public final MaterialButton emptyAddButton;

  /**
   * A container, not a single widget. The lookup's generic result is cast to LinearLayout on
   * assignment, so a view with this id of another type fails with ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public final LinearLayout emptyState;

  /**
   * Needs a layout manager and an adapter before it shows any rows; nothing here sets either.
   */
  @NonNull
  public final RecyclerView noteRecycler;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView projectMeta;

  @NonNull
  public final MaterialToolbar topAppBar;

  private ActivityNoteListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addNoteButton, @NonNull MaterialButton emptyAddButton,
      @NonNull LinearLayout emptyState, @NonNull RecyclerView noteRecycler,
      @NonNull LinearProgressIndicator progress, @NonNull TextView projectMeta,
      @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.addNoteButton = addNoteButton;
    this.emptyAddButton = emptyAddButton;
    this.emptyState = emptyState;
    this.noteRecycler = noteRecycler;
    this.progress = progress;
    this.projectMeta = projectMeta;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching separately keeps the inflated
    // root, not the parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.activity_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteListBinding bind(@NonNull View rootView) {
    // The last id assigned before a break names the view that was missing.
    int id;
    // A failed lookup leaves this labeled block early, so the constructor runs only when all seven
    // views were found.
    missingId: {
      id = R.id.addNoteButton;
      MaterialButton addNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (addNoteButton == null) {
        break missingId;
      }

      id = R.id.emptyAddButton;
      MaterialButton emptyAddButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddButton == null) {
        break missingId;
      }

      id = R.id.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.noteRecycler;
      RecyclerView noteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (noteRecycler == null) {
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

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The constructor's arguments follow the lookup order, so each field gets the view found
      // under its own id.
      return new ActivityNoteListBinding((LinearLayout) rootView, addNoteButton, emptyAddButton,
          emptyState, noteRecycler, progress, projectMeta, topAppBar);
    }
    // The message carries the qualified resource name, such as one ending in "id/noteRecycler"
    // when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
