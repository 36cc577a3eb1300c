/*
 * Binds the character editor layout's seventeen child views, including text inputs, five numbered
 * field containers, buttons, a toolbar and a progress bar, to final typed fields. The inflate
 * overloads build the root view and delegate to bind. bind looks up each id in a fixed order and
 * constructs the binding only when all of them are found. Otherwise it throws a
 * NullPointerException that names the first id it could not find. The root view must be a
 * LinearLayout, because bind casts it to one.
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
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCharacterEditorBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText characterNameInput;

  @NonNull
  public final TextInputEditText conflictInput;

  @NonNull
  public final MaterialButton deleteButton;

  /**
   * field1Layout through field5Layout are separate fields, each bound to its own id, so the layout
   * must define all five for bind to succeed.
   */
  @NonNull
  public final TextInputLayout field1Layout;

  @NonNull
  public final TextInputLayout field2Layout;

  @NonNull
  public final TextInputLayout field3Layout;

  @NonNull
  public final TextInputLayout field4Layout;

  @NonNull
  public final TextInputLayout field5Layout;

  @NonNull
  public final TextInputEditText motivationInput;

  /**
   * A TextInputLayout found under its own id, separate from the characterNameInput field; bind
   * requires both.
   */
  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText physicalInput;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView projectMeta;

  @NonNull
  public final TextInputEditText roleInput;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextInputEditText summaryInput;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Only bind calls this, after its null checks, which is why every parameter can be marked
   * non-null.
   */
  private ActivityCharacterEditorBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText characterNameInput, @NonNull TextInputEditText conflictInput,
      @NonNull MaterialButton deleteButton, @NonNull TextInputLayout field1Layout,
      @NonNull TextInputLayout field2Layout, @NonNull TextInputLayout field3Layout,
      @NonNull TextInputLayout field4Layout, @NonNull TextInputLayout field5Layout,
      @NonNull TextInputEditText motivationInput, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputEditText physicalInput, @NonNull LinearProgressIndicator progress,
      @NonNull TextView projectMeta, @NonNull TextInputEditText roleInput,
      @NonNull MaterialButton saveButton, @NonNull TextInputEditText summaryInput,
      @NonNull MaterialToolbar topAppBar) {
    // Plain assignments; a binding never changes which views it refers to after construction.
    this.rootView = rootView;
    this.characterNameInput = characterNameInput;
    this.conflictInput = conflictInput;
    this.deleteButton = deleteButton;
    this.field1Layout = field1Layout;
    this.field2Layout = field2Layout;
    this.field3Layout = field3Layout;
    this.field4Layout = field4Layout;
    this.field5Layout = field5Layout;
    this.motivationInput = motivationInput;
    this.nameLayout = nameLayout;
    this.physicalInput = physicalInput;
    this.progress = progress;
    this.projectMeta = projectMeta;
    this.roleInput = roleInput;
    this.saveButton = saveButton;
    this.summaryInput = summaryInput;
    this.topAppBar = topAppBar;
  }

  /**
   * Returns the same LinearLayout that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCharacterEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharacterEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which bind
    // needs. Passing the parent still lets the root's layout parameters be generated for that
    // parent.
    View root = inflater.inflate(R.layout.activity_character_editor, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent fails here on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates an already built view tree. Each of the seventeen ids must exist below rootView, or
   * nothing is returned.
   */
  @NonNull
  public static ActivityCharacterEditorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block to the shared throw after it, so there is a
    // single error path instead of one per view.
    missingId: {
      // Setting id before the search is what lets the throw report the right view. For example, if
      // characterNameInput is found but conflictInput is not, id holds R.id.conflictInput when the
      // block is left.
      id = R.id.characterNameInput;
      // Order matters only for which missing view gets reported: the first absent id in this
      // sequence wins, even if later ones are also missing.
      TextInputEditText characterNameInput = ViewBindings.findChildViewById(rootView, id);
      if (characterNameInput == null) {
        break missingId;
      }

      id = R.id.conflictInput;
      TextInputEditText conflictInput = ViewBindings.findChildViewById(rootView, id);
      if (conflictInput == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.field1Layout;
      TextInputLayout field1Layout = ViewBindings.findChildViewById(rootView, id);
      if (field1Layout == null) {
        break missingId;
      }

      id = R.id.field2Layout;
      TextInputLayout field2Layout = ViewBindings.findChildViewById(rootView, id);
      if (field2Layout == null) {
        break missingId;
      }

      id = R.id.field3Layout;
      TextInputLayout field3Layout = ViewBindings.findChildViewById(rootView, id);
      if (field3Layout == null) {
        break missingId;
      }

      id = R.id.field4Layout;
      TextInputLayout field4Layout = ViewBindings.findChildViewById(rootView, id);
      if (field4Layout == null) {
        break missingId;
      }

      id = R.id.field5Layout;
      TextInputLayout field5Layout = ViewBindings.findChildViewById(rootView, id);
      if (field5Layout == null) {
        break missingId;
      }

      id = R.id.motivationInput;
      TextInputEditText motivationInput = ViewBindings.findChildViewById(rootView, id);
      if (motivationInput == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.physicalInput;
      TextInputEditText physicalInput = ViewBindings.findChildViewById(rootView, id);
      if (physicalInput == null) {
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

      id = R.id.roleInput;
      TextInputEditText roleInput = ViewBindings.findChildViewById(rootView, id);
      if (roleInput == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.summaryInput;
      TextInputEditText summaryInput = ViewBindings.findChildViewById(rootView, id);
      if (summaryInput == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Only reached when all seventeen lookups returned non-null. The cast to LinearLayout throws
      // ClassCastException if the layout's root is a different view type.
      return new ActivityCharacterEditorBinding((LinearLayout) rootView, characterNameInput,
          conflictInput, deleteButton, field1Layout, field2Layout, field3Layout, field4Layout,
          field5Layout, motivationInput, nameLayout, physicalInput, progress, projectMeta,
          roleInput, saveButton, summaryInput, topAppBar);
    }
    // This resolves to a name such as "com.rentenix.storyplannermobile:id/summaryInput", which reads
    // more clearly in a crash than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Concatenates a fixed prefix with the resolved resource name, so the failure names the
    // missing view rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
