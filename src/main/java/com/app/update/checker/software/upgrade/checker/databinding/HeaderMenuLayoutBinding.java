/*
 * Wraps R.layout.header_menu_layout, a ConstraintLayout holding one image view and one text view,
 * as final fields. inflate builds and optionally attaches the tree, then bind looks up
 * appCompatImageView2 and then appCompatTextView3 below the root and throws NullPointerException
 * naming the first that is absent.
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

public final class HeaderMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  private HeaderMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2,
      @NonNull AppCompatTextView appCompatTextView3) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatTextView3 = appCompatTextView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and nothing attached; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added by hand below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.header_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMenuLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with the id that was last looked up.
    int id;
    missingId: {
      // The image view is looked up first, so if both ids are missing the message names
      // appCompatImageView2.
      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      // The root is cast only after both views are found, so a wrong root type with both ids
      // present throws ClassCastException here.
      return new HeaderMenuLayoutBinding((ConstraintLayout) rootView, appCompatImageView2,
          appCompatTextView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
