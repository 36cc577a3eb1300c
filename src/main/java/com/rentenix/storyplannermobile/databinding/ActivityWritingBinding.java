/*
 * Holds typed references to the views of the writing screen: the chapter list, a chapter count, an
 * empty-state block with its own add buttons, and a set of volume controls. inflate builds
 * R.layout.activity_writing and passes the root to bind, and callers may also call bind on a tree
 * that already exists. bind checks all 19 required ids in alphabetical order, then returns a
 * holder whose fields are all final and non-null. If any id is absent, it throws an exception that
 * names the first one it could not find. The root must be a LinearLayout.
 */
package com.rentenix.storyplannermobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityWritingBinding implements ViewBinding {
  /**
   * The private root is reached only through getRoot; every other view is a public final field
   * that only the constructor sets.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addChapterButton;

  @NonNull
  public final MaterialButton addVolumeButton;

  @NonNull
  public final TextView chapterCount;

  /**
   * This is only the list container; this class never assigns it an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView chapterRecycler;

  /**
   * There are two pairs of add buttons, the main addChapterButton/addVolumeButton pair and this
   * empty-state pair. All four are required, so bind fails if the layout drops either pair.
   */
  @NonNull
  public final MaterialButton emptyAddChapterButton;

  @NonNull
  public final MaterialButton emptyAddVolumeButton;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView projectMeta;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final LinearLayout volumeActionsRow;

  /**
   * In the Material library, hints and errors go on the TextInputLayout that wraps a field, while
   * its text is read from the TextInputEditText. This is why the label input and its layout are
   * held as separate fields.
   */
  @NonNull
  public final TextInputEditText volumeLabelInput;

  @NonNull
  public final TextInputLayout volumeLabelLayout;

  @NonNull
  public final TextInputLayout volumePickerLayout;

  /**
   * This is a Material dropdown text field, and this class gives it no adapter or choices.
   */
  @NonNull
  public final MaterialAutoCompleteTextView volumeSelect;

  /**
   * This view is held only as a plain View, so anything beyond View methods needs a cast by the
   * caller, and the lookup in bind accepts a view of any type with this id.
   */
  @NonNull
  public final View volumeTitleInput;

  /**
   * This one is a FrameLayout, unlike volumeLabelLayout and volumePickerLayout, which are
   * TextInputLayouts.
   */
  @NonNull
  public final FrameLayout volumeTitleLayout;

  /**
   * The constructor is private, so instances come only from bind. Neighbouring parameters of the
   * same type, such as addChapterButton and addVolumeButton, would still compile if swapped in
   * bind's call, but each field would then be wired to the other view.
   */
  private ActivityWritingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addChapterButton, @NonNull MaterialButton addVolumeButton,
      @NonNull TextView chapterCount, @NonNull RecyclerView chapterRecycler,
      @NonNull MaterialButton emptyAddChapterButton, @NonNull MaterialButton emptyAddVolumeButton,
      @NonNull TextView emptyMessage, @NonNull LinearLayout emptyState,
      @NonNull TextView emptyTitle, @NonNull LinearProgressIndicator progress,
      @NonNull TextView projectMeta, @NonNull MaterialToolbar topAppBar,
      @NonNull LinearLayout volumeActionsRow, @NonNull TextInputEditText volumeLabelInput,
      @NonNull TextInputLayout volumeLabelLayout, @NonNull TextInputLayout volumePickerLayout,
      @NonNull MaterialAutoCompleteTextView volumeSelect, @NonNull View volumeTitleInput,
      @NonNull FrameLayout volumeTitleLayout) {
    this.rootView = rootView;
    this.addChapterButton = addChapterButton;
    this.addVolumeButton = addVolumeButton;
    this.chapterCount = chapterCount;
    this.chapterRecycler = chapterRecycler;
    this.emptyAddChapterButton = emptyAddChapterButton;
    this.emptyAddVolumeButton = emptyAddVolumeButton;
    this.emptyMessage = emptyMessage;
    this.emptyState = emptyState;
    this.emptyTitle = emptyTitle;
    this.progress = progress;
    this.projectMeta = projectMeta;
    this.topAppBar = topAppBar;
    this.volumeActionsRow = volumeActionsRow;
    this.volumeLabelInput = volumeLabelInput;
    this.volumeLabelLayout = volumeLabelLayout;
    this.volumePickerLayout = volumePickerLayout;
    this.volumeSelect = volumeSelect;
    this.volumeTitleInput = volumeTitleInput;
    this.volumeTitleLayout = volumeTitleLayout;
  }

  /**
   * Returns the view that was passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static ActivityWritingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, while parent, if
    // given, still supplies layout params; attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.activity_writing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById call searches below rootView. Because its type parameter comes from the
   * assignment target, a view with the right id but an incompatible class throws
   * ClassCastException at that line, not the missing-view error.
   */
  @NonNull
  public static ActivityWritingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.addChapterButton;
      MaterialButton addChapterButton = ViewBindings.findChildViewById(rootView, id);
      if (addChapterButton == null) {
        break missingId;
      }

      id = R.id.addVolumeButton;
      MaterialButton addVolumeButton = ViewBindings.findChildViewById(rootView, id);
      if (addVolumeButton == null) {
        break missingId;
      }

      id = R.id.chapterCount;
      TextView chapterCount = ViewBindings.findChildViewById(rootView, id);
      if (chapterCount == null) {
        break missingId;
      }

      id = R.id.chapterRecycler;
      RecyclerView chapterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chapterRecycler == null) {
        break missingId;
      }

      id = R.id.emptyAddChapterButton;
      MaterialButton emptyAddChapterButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddChapterButton == null) {
        break missingId;
      }

      id = R.id.emptyAddVolumeButton;
      MaterialButton emptyAddVolumeButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddVolumeButton == null) {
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

      id = R.id.volumeActionsRow;
      LinearLayout volumeActionsRow = ViewBindings.findChildViewById(rootView, id);
      if (volumeActionsRow == null) {
        break missingId;
      }

      id = R.id.volumeLabelInput;
      TextInputEditText volumeLabelInput = ViewBindings.findChildViewById(rootView, id);
      if (volumeLabelInput == null) {
        break missingId;
      }

      id = R.id.volumeLabelLayout;
      TextInputLayout volumeLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLabelLayout == null) {
        break missingId;
      }

      id = R.id.volumePickerLayout;
      TextInputLayout volumePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumePickerLayout == null) {
        break missingId;
      }

      id = R.id.volumeSelect;
      MaterialAutoCompleteTextView volumeSelect = ViewBindings.findChildViewById(rootView, id);
      if (volumeSelect == null) {
        break missingId;
      }

      // Since the target type is View, any view found with this id passes; only its absence stops
      // bind here.
      id = R.id.volumeTitleInput;
      View volumeTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (volumeTitleInput == null) {
        break missingId;
      }

      id = R.id.volumeTitleLayout;
      FrameLayout volumeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeTitleLayout == null) {
        break missingId;
      }

      // The cast runs only after all 19 lookups pass; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityWritingBinding((LinearLayout) rootView, addChapterButton, addVolumeButton,
          chapterCount, chapterRecycler, emptyAddChapterButton, emptyAddVolumeButton, emptyMessage,
          emptyState, emptyTitle, progress, projectMeta, topAppBar, volumeActionsRow,
          volumeLabelInput, volumeLabelLayout, volumePickerLayout, volumeSelect, volumeTitleInput,
          volumeTitleLayout);
    }
    // Reached only after a break. For example, if every view up to volumePickerLayout is found but
    // volumeSelect is missing, id still holds R.id.volumeSelect. The message then ends with the
    // resource name in the form package:id/entry, here ending in id/volumeSelect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
