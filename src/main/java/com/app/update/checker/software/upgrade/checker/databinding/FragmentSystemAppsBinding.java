/*
 * Binds R.layout.fragment_system_apps, a ConstraintLayout tree, to 14 final view fields. inflate
 * creates the tree and may add it to a parent before calling bind; bind can also be called on an
 * existing tree. bind checks the ids one by one below the root and builds the object only when
 * every one is found, otherwise it throws NullPointerException naming the first missing id. The
 * layout holds two ProgressBars and two matching text views, each under its own required id.
 */
package com.app.update.checker.software.upgrade.checker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.update.checker.software.upgrade.checker.R;
import com.google.android.gms.ads.AdView;

public final class FragmentSystemAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView10;

  @NonNull
  public final AppCompatTextView appCompatTextView8;

  @NonNull
  public final AdView bannerAd;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final Guideline guideMid;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llProgress;

  @NonNull
  public final AppCompatTextView lowerText;

  @NonNull
  public final ProgressBar progressStorage;

  /**
   * Distinct from progressStorage; each has its own id and its own check, so either one missing
   * fails bind.
   */
  @NonNull
  public final ProgressBar progressStorageApps;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final AppCompatTextView progressTextApps;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final AppCompatTextView upperText;

  /**
   * Private; the argument order must match the call at the end of bind, since several parameters
   * share a type and a swap would compile without error.
   */
  private FragmentSystemAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView10,
      @NonNull AppCompatTextView appCompatTextView8, @NonNull AdView bannerAd,
      @NonNull Guideline guide, @NonNull Guideline guideMid,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayoutCompat llProgress,
      @NonNull AppCompatTextView lowerText, @NonNull ProgressBar progressStorage,
      @NonNull ProgressBar progressStorageApps, @NonNull AppCompatTextView progressText,
      @NonNull AppCompatTextView progressTextApps, @NonNull RecyclerView rvItems,
      @NonNull AppCompatTextView upperText) {
    this.rootView = rootView;
    this.appCompatTextView10 = appCompatTextView10;
    this.appCompatTextView8 = appCompatTextView8;
    this.bannerAd = bannerAd;
    this.guide = guide;
    this.guideMid = guideMid;
    this.ivBack = ivBack;
    this.llProgress = llProgress;
    this.lowerText = lowerText;
    this.progressStorage = progressStorage;
    this.progressStorageApps = progressStorageApps;
    this.progressText = progressText;
    this.progressTextApps = progressTextApps;
    this.rvItems = rvItems;
    this.upperText = upperText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; with attachToParent true,
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_system_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // An id missing from the layout throws here even though the view may already have been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSystemAppsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with the id that was last looked up.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view being checked; e.g. if iv_back
      // is missing, the first five lookups pass and the message names iv_back.
      id = R.id.appCompatTextView10;
      AppCompatTextView appCompatTextView10 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView10 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView8;
      AppCompatTextView appCompatTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView8 == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      AdView bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.guide_mid;
      Guideline guideMid = ViewBindings.findChildViewById(rootView, id);
      if (guideMid == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayoutCompat llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.lower_text;
      AppCompatTextView lowerText = ViewBindings.findChildViewById(rootView, id);
      if (lowerText == null) {
        break missingId;
      }

      id = R.id.progress_storage;
      ProgressBar progressStorage = ViewBindings.findChildViewById(rootView, id);
      if (progressStorage == null) {
        break missingId;
      }

      id = R.id.progress_storage_apps;
      ProgressBar progressStorageApps = ViewBindings.findChildViewById(rootView, id);
      if (progressStorageApps == null) {
        break missingId;
      }

      id = R.id.progress_text;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progress_text_apps;
      AppCompatTextView progressTextApps = ViewBindings.findChildViewById(rootView, id);
      if (progressTextApps == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.upper_text;
      AppCompatTextView upperText = ViewBindings.findChildViewById(rootView, id);
      if (upperText == null) {
        break missingId;
      }

      // All 14 views were found to reach this line; the cast of rootView can still throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSystemAppsBinding((ConstraintLayout) rootView, appCompatTextView10,
          appCompatTextView8, bannerAd, guide, guideMid, ivBack, llProgress, lowerText,
          progressStorage, progressStorageApps, progressText, progressTextApps, rvItems,
          upperText);
    }
    // Only reachable by a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
