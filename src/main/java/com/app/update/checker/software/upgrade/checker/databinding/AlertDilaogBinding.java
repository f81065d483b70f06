/*
 * Wraps the alert_dilaog layout so callers reach its six identified child views through typed
 * final fields. Either inflate overload builds the view tree and passes its root to bind, and bind
 * can also be called directly on a view inflated elsewhere. bind resolves the six ids in a fixed
 * order and calls the private constructor only when all of them are found, so a returned binding
 * has no null field. The first absent id instead ends bind with a NullPointerException that names
 * it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.update.checker.software.upgrade.checker.R;

public final class AlertDilaogBinding implements ViewBinding {
    /**
     * The exact view handed to bind, cast to ConstraintLayout; getRoot returns this reference.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView appCompatTextView7;

    @NonNull
    public final AppCompatTextView btnNo;

    @NonNull
    public final AppCompatTextView btnYes;

    @NonNull
    public final Guideline guidemid;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatTextView tvText;

    /**
     * Private, so bind is its only caller, and bind has checked every argument for null before
     * calling it.
     */
    private AlertDilaogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView appCompatTextView7, @NonNull AppCompatTextView btnNo,
            @NonNull AppCompatTextView btnYes, @NonNull Guideline guidemid,
            @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvText) {
        this.rootView = rootView;
        this.appCompatTextView7 = appCompatTextView7;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.guidemid = guidemid;
        this.ivImage = ivImage;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertDilaogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout parameters have nothing to be resolved against,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertDilaogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true, so the value returned
        // here is the layout root and not parent. The attach is then done by hand with addView,
        // which throws NullPointerException if attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.alert_dilaog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertDilaogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in this order and stop at the first failure. If btn_no is absent, for
        // example, id still holds R.id.btn_no when the block is left, so that id is reported even
        // if later views are also missing. Assigning each result to a typed local throws
        // ClassCastException when a view has the right id but a different class.
        missingId: {
            id = R.id.appCompatTextView7;
            AppCompatTextView appCompatTextView7 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView7 == null) {
                break missingId;
            }

            id = R.id.btn_no;
            AppCompatTextView btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btn_yes;
            AppCompatTextView btnYes = ViewBindings.findChildViewById(rootView, id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.guidemid;
            Guideline guidemid = ViewBindings.findChildViewById(rootView, id);
            if (guidemid == null) {
                break missingId;
            }

            id = R.id.iv_image;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_text;
            AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new AlertDilaogBinding((ConstraintLayout) rootView, appCompatTextView7, btnNo,
                    btnYes, guidemid, ivImage, tvText);
        }
        // Converts the failing id to its full resource name, of the form package:id/entry, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
