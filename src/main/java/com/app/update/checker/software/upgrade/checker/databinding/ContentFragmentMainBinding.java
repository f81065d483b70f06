/*
 * Gives typed access to the twelve identified child views of the content_fragment_main layout.
 * These include a RecyclerView, a LinearLayoutCompat scan button, a FrameLayout, two Guidelines
 * and an inner ConstraintLayout. An inflate overload creates the view tree and hands its root to
 * bind. bind resolves the twelve ids one after another, and only if every one is found does the
 * private constructor store them. A missing id stops bind at that point and reports it by resource
 * name, so a binding that exists has every field set.
 */
package com.app.update.checker.software.upgrade.checker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public final class ContentFragmentMainBinding implements ViewBinding {
    /**
     * The view passed to bind. It is kept apart from the constraintLayout field, which comes from
     * a separate lookup of R.id.constraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView appCompatImageView4;

    @NonNull
    public final AppCompatTextView appCompatTextView3;

    @NonNull
    public final AppCompatTextView appCompatTextView4;

    @NonNull
    public final AppCompatTextView appCompatTextView5;

    @NonNull
    public final AppCompatTextView appCompatTextView6;

    @NonNull
    public final LinearLayoutCompat btnScan;

    /**
     * A ConstraintLayout found by its own id, separate from rootView even though both have the
     * same class.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * guide and guideMid are two distinct Guidelines, found by R.id.guide and R.id.guide_mid.
     */
    @NonNull
    public final Guideline guide;

    @NonNull
    public final Guideline guideMid;

    @NonNull
    public final AppCompatImageView ivDrawer;

    @NonNull
    public final RecyclerView rvItems;

    /**
     * Only bind calls this, after checking each view for null; the constructor just stores the
     * references.
     */
    private ContentFragmentMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView appCompatImageView4,
            @NonNull AppCompatTextView appCompatTextView3,
            @NonNull AppCompatTextView appCompatTextView4,
            @NonNull AppCompatTextView appCompatTextView5,
            @NonNull AppCompatTextView appCompatTextView6,
            @NonNull LinearLayoutCompat btnScan,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull FrameLayout frameLayout, @NonNull Guideline guide,
            @NonNull Guideline guideMid, @NonNull AppCompatImageView ivDrawer,
            @NonNull RecyclerView rvItems) {
        this.rootView = rootView;
        this.appCompatImageView4 = appCompatImageView4;
        this.appCompatTextView3 = appCompatTextView3;
        this.appCompatTextView4 = appCompatTextView4;
        this.appCompatTextView5 = appCompatTextView5;
        this.appCompatTextView6 = appCompatTextView6;
        this.btnScan = btnScan;
        this.constraintLayout = constraintLayout;
        this.frameLayout = frameLayout;
        this.guide = guide;
        this.guideMid = guideMid;
        this.ivDrawer = ivDrawer;
        this.rvItems = rvItems;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the caller is responsible for
        // placing getRoot() in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so parent only supplies layout parameters and inflate returns
        // the layout root itself. When attachToParent is true, the root is added to parent
        // afterwards, and a null parent then makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.content_fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a failed lookup throws while the root is already a child
        // of parent.
        return bind(root);
    }

    @NonNull
    public static ContentFragmentMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The twelve ids are checked in the same order as the fields, and the first null result
        // breaks out with id still set to that view's id. For example, if only rv_items were
        // absent, the eleven earlier lookups would succeed and R.id.rv_items would be the id
        // reported. A view with a matching id but the wrong class fails at its typed assignment
        // with ClassCastException, not with the missing-view error.
        missingId: {
            id = R.id.appCompatImageView4;
            AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView4 == null) {
                break missingId;
            }

            id = R.id.appCompatTextView3;
            AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView3 == null) {
                break missingId;
            }

            id = R.id.appCompatTextView4;
            AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView4 == null) {
                break missingId;
            }

            id = R.id.appCompatTextView5;
            AppCompatTextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView5 == null) {
                break missingId;
            }

            id = R.id.appCompatTextView6;
            AppCompatTextView appCompatTextView6 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView6 == null) {
                break missingId;
            }

            id = R.id.btn_scan;
            LinearLayoutCompat btnScan = ViewBindings.findChildViewById(rootView, id);
            if (btnScan == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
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

            id = R.id.iv_drawer;
            AppCompatImageView ivDrawer = ViewBindings.findChildViewById(rootView, id);
            if (ivDrawer == null) {
                break missingId;
            }

            id = R.id.rv_items;
            RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
            if (rvItems == null) {
                break missingId;
            }

            // Reachable only when all twelve locals are non-null. The root cast throws
            // ClassCastException if the layout's top view is not a ConstraintLayout.
            return new ContentFragmentMainBinding((ConstraintLayout) rootView, appCompatImageView4,
                    appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6,
                    btnScan, constraintLayout, frameLayout, guide, guideMid, ivDrawer, rvItems);
        }
        // getResourceName turns the stored id into a package:id/entry string, so the exception
        // names the missing view rather than showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
