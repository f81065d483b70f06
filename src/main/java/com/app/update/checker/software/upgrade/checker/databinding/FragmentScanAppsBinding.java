/*
 * Gives typed, final access to the 21 views of R.layout.fragment_scan_apps, rooted at a
 * ConstraintLayout. Either inflate builds the tree, optionally adds it to a parent and hands it to
 * bind, or bind alone wraps a tree that already exists. bind resolves each id below the root in a
 * fixed order and constructs the binding only when all are found, so no field of a built binding
 * is null. The first missing id ends the lookup with a NullPointerException naming that resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.update.checker.software.upgrade.checker.R;
import com.google.android.gms.ads.AdView;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public final class FragmentScanAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView10;

  @NonNull
  public final AppCompatTextView appCompatTextView16;

  @NonNull
  public final AppCompatTextView appCompatTextView17;

  @NonNull
  public final AppCompatTextView appCompatTextView8;

  /**
   * An AdView from Google Mobile Ads; nothing here loads an ad into it, the binding only holds the
   * reference.
   */
  @NonNull
  public final AdView bannerAd;

  @NonNull
  public final CircularSeekBar circularProgressBar;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clNoInternet;

  /**
   * Guidelines are found and kept like any other view, so removing one from the layout makes bind
   * fail too.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final Guideline guideMid;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBack2;

  @NonNull
  public final LinearLayoutCompat llNoApps;

  @NonNull
  public final LinearLayoutCompat llProgress;

  @NonNull
  public final AppCompatTextView lowerText;

  @NonNull
  public final NestedScrollView nestedScrollView3;

  @NonNull
  public final AppCompatTextView progressCircleText;

  @NonNull
  public final ProgressBar progressStorage;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final AppCompatTextView upperText;

  /**
   * Private, so instances come only from bind after every view was found; parameter order mirrors
   * bind's lookup order, and since many parameters share a type a swapped argument would still
   * compile.
   */
  private FragmentScanAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView10,
      @NonNull AppCompatTextView appCompatTextView16,
      @NonNull AppCompatTextView appCompatTextView17, @NonNull AppCompatTextView appCompatTextView8,
      @NonNull AdView bannerAd, @NonNull CircularSeekBar circularProgressBar,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clNoInternet,
      @NonNull Guideline guide, @NonNull Guideline guideMid, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBack2, @NonNull LinearLayoutCompat llNoApps,
      @NonNull LinearLayoutCompat llProgress, @NonNull AppCompatTextView lowerText,
      @NonNull NestedScrollView nestedScrollView3,
      @NonNull AppCompatTextView progressCircleText, @NonNull ProgressBar progressStorage,
      @NonNull AppCompatTextView progressText, @NonNull RecyclerView rvItems,
      @NonNull AppCompatTextView upperText) {
    // Fields are final and set once, so the binding keeps the views found at bind time even if the
    // tree changes later.
    this.rootView = rootView;
    this.appCompatTextView10 = appCompatTextView10;
    this.appCompatTextView16 = appCompatTextView16;
    this.appCompatTextView17 = appCompatTextView17;
    this.appCompatTextView8 = appCompatTextView8;
    this.bannerAd = bannerAd;
    this.circularProgressBar = circularProgressBar;
    this.clMain = clMain;
    this.clNoInternet = clNoInternet;
    this.guide = guide;
    this.guideMid = guideMid;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.llNoApps = llNoApps;
    this.llProgress = llProgress;
    this.lowerText = lowerText;
    this.nestedScrollView3 = nestedScrollView3;
    this.progressCircleText = progressCircleText;
    this.progressStorage = progressStorage;
    this.progressText = progressText;
    this.rvItems = rvItems;
    this.upperText = upperText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout params from a container, and the caller
    // adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view; adding happens next by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scan_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout missing a required id throws here, after the view may
    // already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentScanAppsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with the id that was last looked up.
    int id;
    missingId: {
      // Each lookup first stores its id, so when a check breaks out, id names that view; e.g. with
      // the four text views found and banner_ad missing, the error names banner_ad.
      id = R.id.appCompatTextView10;
      AppCompatTextView appCompatTextView10 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView10 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView16;
      AppCompatTextView appCompatTextView16 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView16 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView17;
      AppCompatTextView appCompatTextView17 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView17 == null) {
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

      // CircularSeekBar comes from the me.tankery circularseekbar library; findChildViewById is
      // generic, so a view with this id of another type fails at this assignment with
      // ClassCastException, not with the missing-view error.
      id = R.id.circular_progressBar;
      CircularSeekBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.cl_no_internet;
      ConstraintLayout clNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (clNoInternet == null) {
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

      id = R.id.iv_back2;
      AppCompatImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.ll_no_apps;
      LinearLayoutCompat llNoApps = ViewBindings.findChildViewById(rootView, id);
      if (llNoApps == null) {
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

      id = R.id.nestedScrollView3;
      NestedScrollView nestedScrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView3 == null) {
        break missingId;
      }

      id = R.id.progress_circle_text;
      AppCompatTextView progressCircleText = ViewBindings.findChildViewById(rootView, id);
      if (progressCircleText == null) {
        break missingId;
      }

      id = R.id.progress_storage;
      ProgressBar progressStorage = ViewBindings.findChildViewById(rootView, id);
      if (progressStorage == null) {
        break missingId;
      }

      id = R.id.progress_text;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // Nothing here sets an adapter or layout manager, and a RecyclerView shows no items without
      // them.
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

      // The root is cast only now, after all 21 lookups succeed; a root that is not a
      // ConstraintLayout but has every id throws ClassCastException here.
      return new FragmentScanAppsBinding((ConstraintLayout) rootView, appCompatTextView10,
          appCompatTextView16, appCompatTextView17, appCompatTextView8, bannerAd,
          circularProgressBar, clMain, clNoInternet, guide, guideMid, ivBack, ivBack2, llNoApps,
          llProgress, lowerText, nestedScrollView3, progressCircleText, progressStorage,
          progressText, rvItems, upperText);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
