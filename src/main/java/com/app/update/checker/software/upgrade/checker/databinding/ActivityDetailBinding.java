/*
 * Holds typed references to fifteen views of the detail layout and builds them from an inflated
 * tree. Both inflate overloads funnel into bind, which looks each id up in turn. On the first id
 * not found it throws with that id's resource name. Only when every lookup succeeds is the private
 * constructor called, so each public field is non-null once a binding exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.update.checker.software.upgrade.checker.R;

/**
 * Typed references to the views of R.layout.activity_detail that DetailActivity uses.
 */
public final class ActivityDetailBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, whose return type narrows ViewBinding's
   * View to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llLauncher;

  @NonNull
  public final LinearLayoutCompat llNoInternet;

  @NonNull
  public final LinearLayoutCompat llOpenapp;

  @NonNull
  public final LinearLayoutCompat llProgress;

  @NonNull
  public final LinearLayoutCompat llUinstall;

  @NonNull
  public final AppCompatTextView lowerTextSize;

  @NonNull
  public final AppCompatTextView lowerTextVersion;

  @NonNull
  public final ProgressBar progressStorage;

  @NonNull
  public final ProgressBar progressStorageApps;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final AppCompatTextView progressTextApps;

  @NonNull
  public final AppCompatTextView tvAppText;

  @NonNull
  public final AppCompatTextView tvTotalApps;

  @NonNull
  public final AppCompatTextView tvUpdate;

  private ActivityDetailBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView
      ivBack, @NonNull LinearLayoutCompat llLauncher, @NonNull LinearLayoutCompat llNoInternet,
      @NonNull LinearLayoutCompat llOpenapp, @NonNull LinearLayoutCompat llProgress, @NonNull
      LinearLayoutCompat llUinstall, @NonNull AppCompatTextView lowerTextSize, @NonNull
      AppCompatTextView lowerTextVersion, @NonNull ProgressBar progressStorage, @NonNull
      ProgressBar progressStorageApps, @NonNull AppCompatTextView progressText, @NonNull
      AppCompatTextView progressTextApps, @NonNull AppCompatTextView tvAppText, @NonNull
      AppCompatTextView tvTotalApps, @NonNull AppCompatTextView tvUpdate) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llLauncher = llLauncher;
    this.llNoInternet = llNoInternet;
    this.llOpenapp = llOpenapp;
    this.llProgress = llProgress;
    this.llUinstall = llUinstall;
    this.lowerTextSize = lowerTextSize;
    this.lowerTextVersion = lowerTextVersion;
    this.progressStorage = progressStorage;
    this.progressStorageApps = progressStorageApps;
    this.progressText = progressText;
    this.progressTextApps = progressTextApps;
    this.tvAppText = tvAppText;
    this.tvTotalApps = tvTotalApps;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent but not attached, so the parent supplies layout
    // params and addView does the attaching. attachToParent true with a null parent reaches
    // parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same whether or not the root was attached, so the lookups see the same tree
    // either way.
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw
    // below; the first missing view in this order is the one reported.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the views below rootView, so the root itself never matches.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_launcher;
      LinearLayoutCompat llLauncher = ViewBindings.findChildViewById(rootView, id);
      if (llLauncher == null) {
        break missingId;
      }

      id = R.id.ll_no_internet;
      LinearLayoutCompat llNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternet == null) {
        break missingId;
      }

      id = R.id.ll_openapp;
      LinearLayoutCompat llOpenapp = ViewBindings.findChildViewById(rootView, id);
      if (llOpenapp == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayoutCompat llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_uinstall;
      LinearLayoutCompat llUinstall = ViewBindings.findChildViewById(rootView, id);
      if (llUinstall == null) {
        break missingId;
      }

      id = R.id.lower_text_size;
      AppCompatTextView lowerTextSize = ViewBindings.findChildViewById(rootView, id);
      if (lowerTextSize == null) {
        break missingId;
      }

      id = R.id.lower_text_version;
      AppCompatTextView lowerTextVersion = ViewBindings.findChildViewById(rootView, id);
      if (lowerTextVersion == null) {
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

      id = R.id.tv_app_text;
      AppCompatTextView tvAppText = ViewBindings.findChildViewById(rootView, id);
      if (tvAppText == null) {
        break missingId;
      }

      id = R.id.tv_total_apps;
      AppCompatTextView tvTotalApps = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalApps == null) {
        break missingId;
      }

      id = R.id.tv_update;
      AppCompatTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new ActivityDetailBinding((LinearLayoutCompat) rootView, ivBack, llLauncher,
          llNoInternet, llOpenapp, llProgress, llUinstall, lowerTextSize, lowerTextVersion,
          progressStorage, progressStorageApps, progressText, progressTextApps, tvAppText,
          tvTotalApps, tvUpdate);
    }
    // getResourceName gives the full package:type/name form of the missing id, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // that catch missing views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
