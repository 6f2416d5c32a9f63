/*
 * Binds the activity_main layout to typed fields for its root, the container with id id_7f0a0708
 * and the bottom navigation. inflate creates the tree with no parent and hands it to bind, which
 * can also wrap a tree inflated elsewhere.
 */
package one.mixin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import one.mixin.android.R;

/**
 * Holds the views of the activity_main layout (home) that MainActivity and its callbacks use: the
 * tab container and the bottom navigation.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BottomNavigationView bottomNav;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull BottomNavigationView bottomNav) {
    this.rootView = rootView;
    this.container = container;
    this.bottomNav = bottomNav;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so when a lookup fails the exception below names
    // exactly that view. The checks run container first, then bottom navigation.
    int id = R.id.id_7f0a0708;
    // ViewBindings.findChildViewById searches only the root's children and their subtrees, never
    // the root itself, and it returns null if the root is not a ViewGroup.
    FrameLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container != null) {
      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav != null) {
        return new ActivityMainBinding((FrameLayout) rootView, container, bottomNav);
      }
    }
    // This is reached only when one lookup returned null. getResourceName turns the numeric id
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
