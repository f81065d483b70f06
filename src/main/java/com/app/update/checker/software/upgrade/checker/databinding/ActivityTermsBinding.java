/*
 * Builds a binding for the terms layout, holding its three text buttons and the llOnTerm
 * container. Both inflate overloads inflate without attaching, attach through addView when asked
 * and pass the root to bind. bind looks up the four ids in order and throws NullPointerException
 * naming the first one missing. The constructor runs only when all four are found.
 */
package com.app.update.checker.software.upgrade.checker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.update.checker.software.upgrade.checker.R;

/**
 * Typed references to the buttons of R.layout.activity_terms.
 */
public final class ActivityTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnAccept;

  @NonNull
  public final AppCompatTextView btnDecline;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final LinearLayoutCompat llOnTerm;

  private ActivityTermsBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView
      btnAccept, @NonNull AppCompatTextView btnDecline, @NonNull AppCompatTextView btnOk, @NonNull
      LinearLayoutCompat llOnTerm) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.btnOk = btnOk;
    this.llOnTerm = llOnTerm;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true reaches parent.addView and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup just made, so the message after the block names the
    // view that was missing.
    int id;
    missingId: {
      // The result is assigned to an AppCompatTextView, so a view with this id but of another type
      // fails with ClassCastException instead of returning null.
      id = R.id.btn_accept;
      AppCompatTextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      AppCompatTextView btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_onTerm;
      LinearLayoutCompat llOnTerm = ViewBindings.findChildViewById(rootView, id);
      if (llOnTerm == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; the cast throws ClassCastException otherwise.
      return new ActivityTermsBinding((LinearLayoutCompat) rootView, btnAccept, btnDecline,
          btnOk, llOnTerm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
