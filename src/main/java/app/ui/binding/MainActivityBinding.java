package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.eldevex.common_ui.view.widget.InfoDisplayView;
import com.eldevex.common_ui.view.widget.ProgressBar;
import com.eldevex.phonecentral.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This class holds a reference to the {@code main_activity} layout.
 */
public final class MainActivityBinding implements ViewBinding {

  private final FrameLayout root;

  /**
   * The {@code contentContainer} view, which is the root view.
   */
  public final FrameLayout contentContainer;

  /**
   * The {@code dialogContainer} view.
   */
  public final FrameLayout dialogContainer;

  /**
   * The {@code fullscreenContainer} view.
   */
  public final FrameLayout fullscreenContainer;

  /**
   * The {@code infoDisplayView} view.
   */
  public final InfoDisplayView infoDisplayView;

  /**
   * The {@code mainContainer} view.
   */
  public final FrameLayout mainContainer;

  /**
   * The {@code navigationView} view.
   */
  public final BottomNavigationView navigationView;

  /**
   * The {@code progressBar} view.
   */
  public final ProgressBar progressBar;

  private MainActivityBinding(FrameLayout root, FrameLayout contentContainer,
      FrameLayout dialogContainer, FrameLayout fullscreenContainer,
      InfoDisplayView infoDisplayView, FrameLayout mainContainer,
      BottomNavigationView navigationView, ProgressBar progressBar) {
    this.root = root;
    this.contentContainer = contentContainer;
    this.dialogContainer = dialogContainer;
    this.fullscreenContainer = fullscreenContainer;
    this.infoDisplayView = infoDisplayView;
    this.mainContainer = mainContainer;
    this.navigationView = navigationView;
    this.progressBar = progressBar;
  }

  /**
   * Finds and binds the view in the given view.
   *
   * @param root
   *     The view to search through
   *
   * @return A bound instance of the layout
   *
   * @throws NullPointerException
   *     If any of the views in the layout have not been defined
   */
  public static MainActivityBinding bind(View root) {
    // contentContainer is the root itself, so it is cast instead of looked up. If the root is not
    // a FrameLayout, this throws ClassCastException before any ID is checked.
    FrameLayout contentContainer = (FrameLayout) root;
    // id always holds the ID currently being checked, so the exception below names the first
    // missing view.
    int id = R.id.dialogContainer;
    // The lookup searches below root, so an ID elsewhere in the window is never matched.
    FrameLayout dialogContainer = ViewBindings.findChildViewById(root, R.id.dialogContainer);
    if (dialogContainer != null) {
      id = R.id.fullscreenContainer;
      FrameLayout fullscreenContainer = ViewBindings.findChildViewById(root, R.id.fullscreenContainer);
      if (fullscreenContainer != null) {
        id = R.id.infoDisplayView;
        // InfoDisplayView and ProgressBar are the imported widget classes. A different class under
        // these IDs fails with ClassCastException on assignment.
        InfoDisplayView infoDisplayView = ViewBindings.findChildViewById(root, R.id.infoDisplayView);
        if (infoDisplayView != null) {
          id = R.id.mainContainer;
          FrameLayout mainContainer = ViewBindings.findChildViewById(root, R.id.mainContainer);
          if (mainContainer != null) {
            id = R.id.navigationView;
            // The material BottomNavigationView must be declared under this ID.
            BottomNavigationView navigationView = ViewBindings.findChildViewById(root, R.id.navigationView);
            if (navigationView != null) {
              id = R.id.progressBar;
              ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progressBar);
              if (progressBar != null) {
                // The same object is passed as root and contentContainer, so getRoot() and
                // contentContainer always refer to one view.
                return new MainActivityBinding(contentContainer, contentContainer,
                    dialogContainer, fullscreenContainer, infoDisplayView, mainContainer,
                    navigationView, progressBar);
              }
            }
          }
        }
      }
    }
    // If several views are missing, only the first in the order dialogContainer through
    // progressBar is reported.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates, binds to, and returns a new instance of the layout class.
   *
   * @param inflater
   *     The LayoutInflater used to inflate the layout
   *
   * @return A new instance of the layout.
   */
  public static MainActivityBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to the parent, and binds it.
   *
   * @param inflater
   *     The LayoutInflater used to inflate the layout
   * @param parent
   *     The parent view used for the layout parameters and, if requested, to attach to.
   * @param attachToParent
   *     Whether the inflated view is added to the parent.
   * @return A new instance of the layout.
   */
  public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflate call returns the new FrameLayout instead of the parent only because false is
    // passed here. bind depends on that.
    View view = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Returns the root view for the layout class to which this class is bound.
   *
   * @return The root view.
   */
  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
