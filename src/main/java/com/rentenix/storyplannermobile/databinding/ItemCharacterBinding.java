/*
 * Holds the views of one character card, which are the name, role and summary texts and an open
 * button, with a MaterialCardView as the root. inflate builds R.layout.item_character and passes
 * it to bind. bind checks the four ids in alphabetical order and either returns a holder whose
 * fields are all non-null or throws an exception that names the first missing id.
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

public final class ItemCharacterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView characterName;

  @NonNull
  public final TextView characterRole;

  @NonNull
  public final TextView characterSummary;

  /**
   * This is the only button in this binding; the other three fields are TextViews.
   */
  @NonNull
  public final MaterialButton openButton;

  /**
   * The constructor is private, so bind is the only way to create an instance. characterName,
   * characterRole and characterSummary are all TextViews, so reordering them in bind's call would
   * compile but show each text in the wrong place.
   */
  private ItemCharacterBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView characterName, @NonNull TextView characterRole,
      @NonNull TextView characterSummary, @NonNull MaterialButton openButton) {
    this.rootView = rootView;
    this.characterName = characterName;
    this.characterRole = characterRole;
    this.characterSummary = characterSummary;
    this.openButton = openButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; with true, parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run characterName, characterRole, characterSummary, openButton, each searching
   * below rootView, and the first one that returns null decides which id the exception names.
   */
  @NonNull
  public static ItemCharacterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.characterName;
      TextView characterName = ViewBindings.findChildViewById(rootView, id);
      if (characterName == null) {
        break missingId;
      }

      id = R.id.characterRole;
      TextView characterRole = ViewBindings.findChildViewById(rootView, id);
      if (characterRole == null) {
        break missingId;
      }

      id = R.id.characterSummary;
      TextView characterSummary = ViewBindings.findChildViewById(rootView, id);
      if (characterSummary == null) {
        break missingId;
      }

      id = R.id.openButton;
      MaterialButton openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed, and it throws ClassCastException if
      // the root is not a MaterialCardView.
      return new ItemCharacterBinding((MaterialCardView) rootView, characterName, characterRole,
          characterSummary, openButton);
    }
    // For example, if only openButton is absent, id still holds R.id.openButton and the message
    // ends with a resource name ending in id/openButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
