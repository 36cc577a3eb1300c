/*
 * Gives typed access to the three ID'd views of one project row: name, meta line and open button.
 * inflate creates the row and passes its root to bind. bind looks up each id in turn and returns a
 * binding only when all three exist. Otherwise it throws a NullPointerException with the full
 * resource name of the first id that is missing.
 */
package com.rentenix.storyplannermobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenix.storyplannermobile.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds item_project, whose root must be a MaterialCardView.
 */
public final class ItemProjectBinding implements ViewBinding {
  /**
   * bind casts the root to MaterialCardView, so a row layout with any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton openButton;

  @NonNull
  public final TextView projectMeta;

  @NonNull
  public final TextView projectName;

  private ItemProjectBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton openButton,
      @NonNull TextView projectMeta, @NonNull TextView projectName) {
    this.rootView = rootView;
    this.openButton = openButton;
    this.projectMeta = projectMeta;
    this.projectName = projectName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card's layout width and height attributes have no container to apply
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the card itself. Attaching it afterwards, when asked, does not
    // change the view bind receives.
    View root = inflater.inflate(R.layout.item_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectBinding bind(@NonNull View rootView) {
    // The last id set before a break is the one reported as missing.
    int id;
    missingId: {
      id = R.id.openButton;
      MaterialButton openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.projectMeta;
      TextView projectMeta = ViewBindings.findChildViewById(rootView, id);
      if (projectMeta == null) {
        break missingId;
      }

      id = R.id.projectName;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      // The constructor receives the views in lookup order: button, meta, name.
      return new ItemProjectBinding((MaterialCardView) rootView, openButton, projectMeta,
          projectName);
    }
    // For example, a row without its name view fails with a message ending in "id/projectName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
