package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.eldevex.common_ui.view.widget.ProgressBar;
import com.eldevex.common_ui.view.widget.TextView;
import com.eldevex.phonecentral.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This class holds a reference to the {@code permission_activity} layout.
 */
public final class PermissionActivityBinding implements ViewBinding {

  private final FrameLayout root;

  /**
   * The {@code contentContainer} view, which is the root view.
   */
  public final FrameLayout contentContainer;

  /**
   * The {@code loginContainer} view.
   */
  public final LinearLayout loginContainer;

  /**
   * The {@code progressView} view.
   */
  public final ProgressBar progressView;

  /**
   * The {@code versionLabel} view.
   */
  public final TextView versionLabel;

  private PermissionActivityBinding(FrameLayout root, FrameLayout contentContainer,
      LinearLayout loginContainer, ProgressBar progressView, TextView versionLabel) {
    this.root = root;
    this.contentContainer = contentContainer;
    this.loginContainer = loginContainer;
    this.progressView = progressView;
    this.versionLabel = versionLabel;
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
  public static PermissionActivityBinding bind(View root) {
    // The root is contentContainer, so it is cast rather than searched for. A non-FrameLayout root
    // throws ClassCastException here.
    FrameLayout contentContainer = (FrameLayout) root;
    // id is updated before each lookup, which lets the exception below report exactly the view
    // that was missing.
    int id = R.id.loginContainer;
    LinearLayout loginContainer = ViewBindings.findChildViewById(root, R.id.loginContainer);
    if (loginContainer != null) {
      id = R.id.progressView;
      // progressView is the imported ProgressBar class. A platform ProgressBar under this ID fails
      // with ClassCastException on assignment.
      ProgressBar progressView = ViewBindings.findChildViewById(root, R.id.progressView);
      if (progressView != null) {
        id = R.id.versionLabel;
        // The imported widget TextView is expected here, not android.widget.TextView.
        TextView versionLabel = ViewBindings.findChildViewById(root, R.id.versionLabel);
        if (versionLabel != null) {
          // contentContainer is passed twice, once as root, so getRoot() returns the same
          // FrameLayout.
          return new PermissionActivityBinding(contentContainer, contentContainer,
              loginContainer, progressView, versionLabel);
        }
      }
    }
    // Only the first missing view, in the order loginContainer, progressView, versionLabel, is
    // reported.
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
  public static PermissionActivityBinding inflate(LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout parameters apply.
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
  public static PermissionActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is passed so the inflater returns the inflated root rather than the parent.
    // Attachment, if asked for, happens on the next line.
    View view = inflater.inflate(R.layout.permission_activity, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true and parent is null.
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
