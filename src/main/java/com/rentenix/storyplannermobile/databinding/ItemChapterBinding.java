/*
 * Holds the views of one chapter card, which are three text fields and a pair of move buttons,
 * with a MaterialCardView as the root. inflate builds R.layout.item_chapter and passes it to bind.
 * bind checks the five ids in alphabetical order and either returns a complete holder or throws an
 * exception that names the first missing id.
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

public final class ItemChapterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView chapterMeta;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final TextView chapterSummary;

  @NonNull
  public final MaterialButton moveDownButton;

  @NonNull
  public final MaterialButton moveUpButton;

  /**
   * The constructor is private, so instances come only from bind. moveDownButton and moveUpButton
   * are both MaterialButtons, so swapping them in bind's call would compile and silently reverse
   * the two directions.
   */
  private ItemChapterBinding(@NonNull MaterialCardView rootView, @NonNull TextView chapterMeta,
      @NonNull TextView chapterName, @NonNull TextView chapterSummary,
      @NonNull MaterialButton moveDownButton, @NonNull MaterialButton moveUpButton) {
    this.rootView = rootView;
    this.chapterMeta = chapterMeta;
    this.chapterName = chapterName;
    this.chapterSummary = chapterSummary;
    this.moveDownButton = moveDownButton;
    this.moveUpButton = moveUpButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; inflating with attachToRoot false
   * returns the card itself, and addView attaches it only on request.
   */
  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in 'id'.
    int id;
    // The lookup order is chapterMeta, chapterName, chapterSummary, moveDownButton, moveUpButton.
    // If both move buttons are missing, only moveDownButton is reported, because the first failed
    // lookup ends the block.
    missingId: {
      id = R.id.chapterMeta;
      TextView chapterMeta = ViewBindings.findChildViewById(rootView, id);
      if (chapterMeta == null) {
        break missingId;
      }

      id = R.id.chapterName;
      TextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.chapterSummary;
      TextView chapterSummary = ViewBindings.findChildViewById(rootView, id);
      if (chapterSummary == null) {
        break missingId;
      }

      id = R.id.moveDownButton;
      MaterialButton moveDownButton = ViewBindings.findChildViewById(rootView, id);
      if (moveDownButton == null) {
        break missingId;
      }

      id = R.id.moveUpButton;
      MaterialButton moveUpButton = ViewBindings.findChildViewById(rootView, id);
      if (moveUpButton == null) {
        break missingId;
      }

      // This cast runs only after the five lookups succeed, and it throws ClassCastException if
      // the root is not a MaterialCardView.
      return new ItemChapterBinding((MaterialCardView) rootView, chapterMeta, chapterName,
          chapterSummary, moveDownButton, moveUpButton);
    }
    // For example, a missing chapterSummary leaves id at R.id.chapterSummary, so the message ends
    // with a resource name ending in id/chapterSummary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
