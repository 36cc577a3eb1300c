/*
 * Gives typed access to the four ID'd views of one note row: title, meta line, summary and open
 * button. inflate creates the row and hands its root to bind. bind finds each view in turn and
 * either returns a binding that holds them all or throws, naming the first id it could not find.
 * NoteAdapter creates one of these per view holder and fills the fields in each bind.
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
 * Binds item_note, whose root must be a MaterialCardView.
 */
public final class ItemNoteBinding implements ViewBinding {
  /**
   * bind casts the given root to MaterialCardView, so a row layout with another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView noteMeta;

  @NonNull
  public final TextView noteSummary;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  public final MaterialButton openButton;

  private ItemNoteBinding(@NonNull MaterialCardView rootView, @NonNull TextView noteMeta,
      @NonNull TextView noteSummary, @NonNull TextView noteTitle,
      @NonNull MaterialButton openButton) {
    this.rootView = rootView;
    this.noteMeta = noteMeta;
    this.noteSummary = noteSummary;
    this.noteTitle = noteTitle;
    this.openButton = openButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card's layout attributes are not turned into params. NoteAdapter
    // instead uses the three-argument form with the list as parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the card itself comes back, and RecyclerView later adds the row on its
    // own.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id of the failed lookup.
    int id;
    missingId: {
      id = R.id.noteMeta;
      TextView noteMeta = ViewBindings.findChildViewById(rootView, id);
      if (noteMeta == null) {
        break missingId;
      }

      id = R.id.noteSummary;
      TextView noteSummary = ViewBindings.findChildViewById(rootView, id);
      if (noteSummary == null) {
        break missingId;
      }

      id = R.id.noteTitle;
      TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.openButton;
      MaterialButton openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      // Reached only when all four views were found in the row.
      return new ItemNoteBinding((MaterialCardView) rootView, noteMeta, noteSummary, noteTitle,
          openButton);
    }
    // For example, a row without the summary view fails with a message ending in "id/noteSummary".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
