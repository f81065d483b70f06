/*
 * Binds the fragment_installed_apps layout to fourteen typed final fields plus its
 * ConstraintLayout root. The field set matches FragmentBatchUninstallerBinding without etSearch
 * and llSearch. An inflate overload inflates the layout and passes the root to bind. bind searches
 * for each of the fourteen ids in turn and builds the binding only if all are found. Otherwise it
 * throws a NullPointerException carrying the first missing id's resource name, so no instance
 * exists with a null field.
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

public final class FragmentInstalledAppsBinding implements ViewBinding {
    /**
     * Holds the view passed to bind; getRoot hands back this same reference.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView appCompatTextView10;

    @NonNull
    public final AppCompatTextView appCompatTextView8;

    /**
     * Looked up by R.id.banner_ad and typed as AdView, so a view of another class under that id
     * causes ClassCastException in bind.
     */
    @NonNull
    public final AdView bannerAd;

    @NonNull
    public final Guideline guide;

    @NonNull
    public final Guideline guideMid;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * A LinearLayoutCompat found by R.id.ll_progress, distinct from the ProgressBar fields below
     * it.
     */
    @NonNull
    public final LinearLayoutCompat llProgress;

    @NonNull
    public final AppCompatTextView lowerText;

    /**
     * Two ProgressBars, progressStorage and progressStorageApps, each named in step with a text
     * view: progressText and progressTextApps.
     */
    @NonNull
    public final ProgressBar progressStorage;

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
     * Only bind reaches this, after every one of the fourteen views has been confirmed non-null.
     */
    private FragmentInstalledAppsBinding(@NonNull ConstraintLayout rootView,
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
    public static FragmentInstalledAppsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the returned binding's root is detached until the caller adds
        // it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInstalledAppsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses attachToRoot false so the returned view is the layout root that bind expects. A
        // requested attach is done afterwards with addView, which throws NullPointerException if
        // parent is null.
        View root = inflater.inflate(R.layout.fragment_installed_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInstalledAppsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The fourteen ids are tried in field order, and the id variable is updated before each
        // lookup. When a lookup returns null, the break leaves id pointing at that view. For
        // example, if iv_back is missing, the five lookups before it succeed and R.id.iv_back is
        // reported. None of the later views is looked up.
        missingId: {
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

            // Only reached when all fourteen lookups returned views. The cast of rootView throws
            // ClassCastException if the top view is not a ConstraintLayout.
            return new FragmentInstalledAppsBinding((ConstraintLayout) rootView, appCompatTextView10,
                    appCompatTextView8, bannerAd, guide, guideMid, ivBack, llProgress, lowerText,
                    progressStorage, progressStorageApps, progressText, progressTextApps, rvItems,
                    upperText);
        }
        // Resolves the stored id to a readable package:id/entry resource name so the thrown
        // message identifies which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
