/*
 * Wraps the chapter editor layout so callers reach its text inputs, buttons, volume selector,
 * progress bar and labels as typed fields instead of repeated id lookups. Both inflate overloads
 * produce the layout root and pass it to bind. bind resolves every child id in turn and only then
 * calls the private constructor, so every public field of a returned instance is non-null. If the
 * root is not a LinearLayout, or any listed id is absent, bind throws and no object is returned.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChapterEditorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires so a
   * caller can reach the whole inflated tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText chapterBodyInput;

  @NonNull
  public final TextInputEditText chapterLabelInput;

  @NonNull
  public final TextInputEditText chapterTitleInput;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final TextInputLayout moveVolumeLayout;

  @NonNull
  public final MaterialAutoCompleteTextView moveVolumeSelect;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView projectMeta;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView wordCount;

  /**
   * Private, so bind is the only way in; it stores references that bind has already checked and
   * does no validation of its own.
   */
  private ActivityChapterEditorBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText chapterBodyInput, @NonNull TextInputEditText chapterLabelInput,
      @NonNull TextInputEditText chapterTitleInput, @NonNull MaterialButton deleteButton,
      @NonNull TextInputLayout moveVolumeLayout,
      @NonNull MaterialAutoCompleteTextView moveVolumeSelect,
      @NonNull LinearProgressIndicator progress, @NonNull TextView projectMeta,
      @NonNull MaterialButton saveButton, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView wordCount) {
    this.rootView = rootView;
    this.chapterBodyInput = chapterBodyInput;
    this.chapterLabelInput = chapterLabelInput;
    this.chapterTitleInput = chapterTitleInput;
    this.deleteButton = deleteButton;
    this.moveVolumeLayout = moveVolumeLayout;
    this.moveVolumeSelect = moveVolumeSelect;
    this.progress = progress;
    this.projectMeta = projectMeta;
    this.saveButton = saveButton;
    this.topAppBar = topAppBar;
    this.wordCount = wordCount;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, which matches the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChapterEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes have no parent to build layout parameters
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when the caller asks to attach, because with true the
    // inflater returns the parent instead of the layout root, and bind needs the root. The parent
    // is still passed so the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_chapter_editor, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, otherwise addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, provided its root is a LinearLayout containing
   * all eleven ids checked below.
   */
  @NonNull
  public static ActivityChapterEditorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the id whose lookup just failed.
    missingId: {
      // id is assigned before each lookup so it always names the view being searched. The checks
      // run in this fixed order, so if both chapterLabelInput and wordCount are absent, only
      // chapterLabelInput is reported.
      id = R.id.chapterBodyInput;
      // The search covers the views below rootView, not rootView itself.
      TextInputEditText chapterBodyInput = ViewBindings.findChildViewById(rootView, id);
      if (chapterBodyInput == null) {
        break missingId;
      }

      id = R.id.chapterLabelInput;
      TextInputEditText chapterLabelInput = ViewBindings.findChildViewById(rootView, id);
      if (chapterLabelInput == null) {
        break missingId;
      }

      id = R.id.chapterTitleInput;
      TextInputEditText chapterTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitleInput == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.moveVolumeLayout;
      TextInputLayout moveVolumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (moveVolumeLayout == null) {
        break missingId;
      }

      id = R.id.moveVolumeSelect;
      MaterialAutoCompleteTextView moveVolumeSelect = ViewBindings.findChildViewById(rootView, id);
      if (moveVolumeSelect == null) {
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

      id = R.id.wordCount;
      TextView wordCount = ViewBindings.findChildViewById(rootView, id);
      if (wordCount == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is some other view type.
      return new ActivityChapterEditorBinding((LinearLayout) rootView, chapterBodyInput,
          chapterLabelInput, chapterTitleInput, deleteButton, moveVolumeLayout, moveVolumeSelect,
          progress, projectMeta, saveButton, topAppBar, wordCount);
    }
    // This is the full resource name, e.g. "com.rentenix.storyplannermobile:id/wordCount" when
    // wordCount is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
