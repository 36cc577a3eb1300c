/*
 * Gives typed access to the nine ID'd views of the project list layout: the list, the welcome
 * label, two create buttons and the empty-state group with its title and message. inflate creates
 * the tree and passes the root to bind. bind resolves every id under that root in alphabetical
 * order and builds the binding only when all nine are present. The first id not found stops the
 * search and is named in a NullPointerException.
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
 * Holds references to the ID'd views in activity_project_list, whose root is a LinearLayout.
 */
public final class ActivityProjectListBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. bind casts the given view to LinearLayout, so a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton createProjectButton;

  @NonNull
  public final MaterialButton emptyCreateButton;

  @NonNull
  public final TextView emptyMessage;

  /**
   * A group of views, assigned from the generic lookup with a cast to LinearLayout, so a view with
   * this id of another type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final RecyclerView projectRecycler;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView welcomeLabel;

  private ActivityProjectListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton createProjectButton, @NonNull MaterialButton emptyCreateButton,
      @NonNull TextView emptyMessage, @NonNull LinearLayout emptyState, @NonNull TextView emptyTitle,
      @NonNull LinearProgressIndicator progress, @NonNull RecyclerView projectRecycler,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView welcomeLabel) {
    this.rootView = rootView;
    this.createProjectButton = createProjectButton;
    this.emptyCreateButton = emptyCreateButton;
    this.emptyMessage = emptyMessage;
    this.emptyState = emptyState;
    this.emptyTitle = emptyTitle;
    this.progress = progress;
    this.projectRecycler = projectRecycler;
    this.topAppBar = topAppBar;
    this.welcomeLabel = welcomeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to turn them into
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false here means inflate returns the layout root itself. The optional addView
    // attaches it afterwards without changing what bind receives.
    View root = inflater.inflate(R.layout.activity_project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectListBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the error after a break can name it.
    int id;
    // Lookups run in alphabetical id order. If both emptyTitle and welcomeLabel were missing, the
    // search stops at emptyTitle and only that id is reported.
    missingId: {
      id = R.id.createProjectButton;
      MaterialButton createProjectButton = ViewBindings.findChildViewById(rootView, id);
      if (createProjectButton == null) {
        break missingId;
      }

      id = R.id.emptyCreateButton;
      MaterialButton emptyCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyCreateButton == null) {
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

      id = R.id.projectRecycler;
      RecyclerView projectRecycler = ViewBindings.findChildViewById(rootView, id);
      if (projectRecycler == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.welcomeLabel;
      TextView welcomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLabel == null) {
        break missingId;
      }

      // All nine views were found. They are passed in constructor order, which here matches the
      // lookup order.
      return new ActivityProjectListBinding((LinearLayout) rootView, createProjectButton,
          emptyCreateButton, emptyMessage, emptyState, emptyTitle, progress, projectRecycler,
          topAppBar, welcomeLabel);
    }
    // The qualified resource name, such as one ending in "id/welcomeLabel", identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
