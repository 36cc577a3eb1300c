/*
 * Holds typed references to the views of the project sections screen, so callers can reach each
 * view without looking up ids again. An instance comes from inflate, which builds
 * R.layout.activity_project_sections and hands its root to bind, or from calling bind directly on
 * a view tree that already exists. bind resolves every required id in a fixed order. It either
 * returns a holder whose fields are all non-null and never change, or throws an exception that
 * names the first id it could not find. The root must be a LinearLayout. Each of the six sections
 * (characters, locations, notes, plot, settings, writing) adds one card, one button and one
 * summary text.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivityProjectSectionsBinding implements ViewBinding {
  /**
   * The top view of the tree is kept private and reached only through getRoot, while every view
   * below it is a public final field that only the constructor sets.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The section fields come in triples with a shared prefix (button, card, summary), and each
   * triple appears in the same grouping in the constructor and in bind.
   */
  @NonNull
  public final MaterialButton charactersButton;

  @NonNull
  public final MaterialCardView charactersCard;

  @NonNull
  public final TextView charactersSummary;

  @NonNull
  public final MaterialButton locationsButton;

  @NonNull
  public final MaterialCardView locationsCard;

  @NonNull
  public final TextView locationsSummary;

  @NonNull
  public final MaterialButton notesButton;

  @NonNull
  public final MaterialCardView notesCard;

  @NonNull
  public final TextView notesSummary;

  @NonNull
  public final MaterialButton plotButton;

  @NonNull
  public final MaterialCardView plotCard;

  @NonNull
  public final TextView plotSummary;

  /**
   * The binding holds one progress indicator for the whole screen, not one per section.
   */
  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView projectTitle;

  @NonNull
  public final MaterialButton settingsButton;

  @NonNull
  public final MaterialCardView settingsCard;

  @NonNull
  public final TextView settingsSummary;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final MaterialButton writingButton;

  @NonNull
  public final MaterialCardView writingCard;

  @NonNull
  public final TextView writingSummary;

  /**
   * The constructor is private, so bind, called directly or through inflate, is the only way to
   * create an instance, and it passes only views it has checked for null. Many parameters share a
   * type, such as the six MaterialButtons. Swapping two of them in bind's call would still
   * compile, but each field would then hold the other view.
   */
  private ActivityProjectSectionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton charactersButton, @NonNull MaterialCardView charactersCard,
      @NonNull TextView charactersSummary, @NonNull MaterialButton locationsButton,
      @NonNull MaterialCardView locationsCard, @NonNull TextView locationsSummary,
      @NonNull MaterialButton notesButton, @NonNull MaterialCardView notesCard,
      @NonNull TextView notesSummary, @NonNull MaterialButton plotButton,
      @NonNull MaterialCardView plotCard, @NonNull TextView plotSummary,
      @NonNull LinearProgressIndicator progress, @NonNull TextView projectTitle,
      @NonNull MaterialButton settingsButton, @NonNull MaterialCardView settingsCard,
      @NonNull TextView settingsSummary, @NonNull MaterialToolbar topAppBar,
      @NonNull MaterialButton writingButton, @NonNull MaterialCardView writingCard,
      @NonNull TextView writingSummary) {
    this.rootView = rootView;
    this.charactersButton = charactersButton;
    this.charactersCard = charactersCard;
    this.charactersSummary = charactersSummary;
    this.locationsButton = locationsButton;
    this.locationsCard = locationsCard;
    this.locationsSummary = locationsSummary;
    this.notesButton = notesButton;
    this.notesCard = notesCard;
    this.notesSummary = notesSummary;
    this.plotButton = plotButton;
    this.plotCard = plotCard;
    this.plotSummary = plotSummary;
    this.progress = progress;
    this.projectTitle = projectTitle;
    this.settingsButton = settingsButton;
    this.settingsCard = settingsCard;
    this.settingsSummary = settingsSummary;
    this.topAppBar = topAppBar;
    this.writingButton = writingButton;
    this.writingCard = writingCard;
    this.writingSummary = writingSummary;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityProjectSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; if attachToParent is true and parent is
   * null, the addView call throws NullPointerException.
   */
  @NonNull
  public static ActivityProjectSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the inflater can still use parent to build the root's layout
    // params, and it returns the layout's own top view rather than parent; the explicit addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.activity_project_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, and each lookup searches below rootView. The
   * lookups follow the alphabetical order of the field names, and that order decides which id is
   * reported when several views are missing.
   */
  @NonNull
  public static ActivityProjectSectionsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.charactersButton;
      MaterialButton charactersButton = ViewBindings.findChildViewById(rootView, id);
      if (charactersButton == null) {
        break missingId;
      }

      id = R.id.charactersCard;
      MaterialCardView charactersCard = ViewBindings.findChildViewById(rootView, id);
      if (charactersCard == null) {
        break missingId;
      }

      id = R.id.charactersSummary;
      TextView charactersSummary = ViewBindings.findChildViewById(rootView, id);
      if (charactersSummary == null) {
        break missingId;
      }

      id = R.id.locationsButton;
      MaterialButton locationsButton = ViewBindings.findChildViewById(rootView, id);
      if (locationsButton == null) {
        break missingId;
      }

      id = R.id.locationsCard;
      MaterialCardView locationsCard = ViewBindings.findChildViewById(rootView, id);
      if (locationsCard == null) {
        break missingId;
      }

      id = R.id.locationsSummary;
      TextView locationsSummary = ViewBindings.findChildViewById(rootView, id);
      if (locationsSummary == null) {
        break missingId;
      }

      id = R.id.notesButton;
      MaterialButton notesButton = ViewBindings.findChildViewById(rootView, id);
      if (notesButton == null) {
        break missingId;
      }

      id = R.id.notesCard;
      MaterialCardView notesCard = ViewBindings.findChildViewById(rootView, id);
      if (notesCard == null) {
        break missingId;
      }

      id = R.id.notesSummary;
      TextView notesSummary = ViewBindings.findChildViewById(rootView, id);
      if (notesSummary == null) {
        break missingId;
      }

      id = R.id.plotButton;
      MaterialButton plotButton = ViewBindings.findChildViewById(rootView, id);
      if (plotButton == null) {
        break missingId;
      }

      id = R.id.plotCard;
      MaterialCardView plotCard = ViewBindings.findChildViewById(rootView, id);
      if (plotCard == null) {
        break missingId;
      }

      id = R.id.plotSummary;
      TextView plotSummary = ViewBindings.findChildViewById(rootView, id);
      if (plotSummary == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.projectTitle;
      TextView projectTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectTitle == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      MaterialButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.settingsCard;
      MaterialCardView settingsCard = ViewBindings.findChildViewById(rootView, id);
      if (settingsCard == null) {
        break missingId;
      }

      id = R.id.settingsSummary;
      TextView settingsSummary = ViewBindings.findChildViewById(rootView, id);
      if (settingsSummary == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.writingButton;
      MaterialButton writingButton = ViewBindings.findChildViewById(rootView, id);
      if (writingButton == null) {
        break missingId;
      }

      id = R.id.writingCard;
      MaterialCardView writingCard = ViewBindings.findChildViewById(rootView, id);
      if (writingCard == null) {
        break missingId;
      }

      id = R.id.writingSummary;
      TextView writingSummary = ViewBindings.findChildViewById(rootView, id);
      if (writingSummary == null) {
        break missingId;
      }

      // The cast runs only after all 21 lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      return new ActivityProjectSectionsBinding((LinearLayout) rootView, charactersButton,
          charactersCard, charactersSummary, locationsButton, locationsCard, locationsSummary,
          notesButton, notesCard, notesSummary, plotButton, plotCard, plotSummary, progress,
          projectTitle, settingsButton, settingsCard, settingsSummary, topAppBar, writingButton,
          writingCard, writingSummary);
    }
    // Reached only through a break. Java keeps labels apart from variables, so this local can
    // share the block label's name. For example, if charactersButton is present but charactersCard
    // is absent, id still holds R.id.charactersCard and getResourceName returns a name of the form
    // package:id/entry, ending in id/charactersCard.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view that is absent is reported as a NullPointerException, and its message
    // carries the resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
