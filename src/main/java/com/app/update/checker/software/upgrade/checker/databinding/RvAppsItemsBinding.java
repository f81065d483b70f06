/*
 * Wraps R.layout.rv_apps_items, a ConstraintLayout row, with final fields for six views:
 * btn_check, cl_main, iv_icon, tv_name, tv_size and tv_version. inflate creates the row and hands
 * it to bind; bind looks each id up below the root in that order and constructs the binding only
 * when all six exist, else it throws NullPointerException naming the first missing one.
 */
package com.app.update.checker.software.upgrade.checker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.update.checker.software.upgrade.checker.R;

public final class RvAppsItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCheck;

  /**
   * findChildViewById searches below the root and skips the root itself, so cl_main is a separate
   * view from rootView.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final AppCompatTextView tvVersion;

  private RvAppsItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCheck, @NonNull ConstraintLayout clMain,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSize, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.clMain = clMain;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvAppsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvAppsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a RecyclerView parent pass attachToParent false: the parent still supplies layout
    // params, and RecyclerView attaches item views itself.
    View root = inflater.inflate(R.layout.rv_apps_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvAppsItemsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with the id that was last looked up.
    int id;
    missingId: {
      // id is set before each lookup, so a failed check leaves it naming that view; e.g. with
      // btn_check and cl_main found but iv_icon absent, the message names iv_icon.
      id = R.id.btn_check;
      AppCompatTextView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast is the last step that can still
      // throw.
      return new RvAppsItemsBinding((ConstraintLayout) rootView, btnCheck, clMain, ivIcon, tvName,
          tvSize, tvVersion);
    }
    // Only reachable by a break; getResourceName gives the readable name of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
