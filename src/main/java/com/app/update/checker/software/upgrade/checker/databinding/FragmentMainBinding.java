/*
 * Wraps the layout R.layout.fragment_main, whose root is a DrawerLayout, in typed final
 * references. inflate builds the view tree and passes it to bind, which looks up main_content and
 * then nav_view below the root and throws on the first one missing. The main_content view is
 * itself wrapped by ContentFragmentMainBinding.bind, so its children are reached through
 * mainContent.
 */
package com.app.update.checker.software.upgrade.checker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.update.checker.software.upgrade.checker.R;
import com.google.android.material.navigation.NavigationView;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, since bind passes the root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ContentFragmentMainBinding mainContent;

  @NonNull
  public final NavigationView navView;

  private FragmentMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ContentFragmentMainBinding mainContent, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.mainContent = mainContent;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to derive layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below by hand, so
    // attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with the id that was last looked up.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException rather than the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_content;
      View mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this call before nav_view is checked.
      ContentFragmentMainBinding binding_mainContent = ContentFragmentMainBinding.bind(mainContent);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new FragmentMainBinding((DrawerLayout) rootView, drawerLayout, binding_mainContent,
          navView);
    }
    // Reached only by a break; id still holds the constant of the view not found, e.g.
    // R.id.nav_view when main_content was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
