/*
 * Binds the organisation selection layout. bind looks up four child views by ID and wraps them,
 * together with the root, in a holder whose fields are all final. A NullPointerException names the
 * first view that is missing. inflate builds the layout from resources and binds it, optionally
 * attaching it to a parent first, so each binding refers to exactly one inflated view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevex.common_ui.view.widget.ProgressBar;
import com.eldevex.common_ui.view.widget.TextView;
import com.eldevex.phonecentral.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This class holds a reference to the {@code organization_select_view} layout.
 */
public final class OrganizationSelectBinding implements ViewBinding {

  /**
   * Kept private and returned by getRoot, which fulfils ViewBinding with the narrower LinearLayout
   * return type.
   */
  private final LinearLayout root;

  /**
   * The {@code footer} view.
   */
  public final LinearLayout footer;

  /**
   * The {@code progressView} view.
   */
  public final ProgressBar progressView;

  /**
   * The {@code venueList} view.
   */
  public final RecyclerView venueList;

  /**
   * The {@code versionText} view.
   */
  public final TextView versionText;

  /**
   * Private, so instances come only from bind, which passes no null view.
   */
  private OrganizationSelectBinding(LinearLayout root, LinearLayout footer,
      ProgressBar progressView, RecyclerView venueList, TextView versionText) {
    this.root = root;
    this.footer = footer;
    this.progressView = progressView;
    this.venueList = venueList;
    this.versionText = versionText;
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
  public static OrganizationSelectBinding bind(View root) {
    // id follows each lookup, so the exception below names the view that was missing.
    int id = R.id.footer;
    // findChildViewById searches the children of root, not root itself, so a root that carries the
    // footer ID is not matched.
    LinearLayout footer = ViewBindings.findChildViewById(root, R.id.footer);
    if (footer != null) {
      id = R.id.progressView;
      // progressView and versionText are the imported widget classes. A platform widget under
      // these IDs fails with ClassCastException on assignment.
      ProgressBar progressView = ViewBindings.findChildViewById(root, R.id.progressView);
      if (progressView != null) {
        id = R.id.venueList;
        // bind attaches no adapter or layout manager to the RecyclerView; the caller must set both
        // before it can show items.
        RecyclerView venueList = ViewBindings.findChildViewById(root, R.id.venueList);
        if (venueList != null) {
          id = R.id.versionText;
          TextView versionText = ViewBindings.findChildViewById(root, R.id.versionText);
          if (versionText != null) {
            // A root that is not a LinearLayout throws ClassCastException here.
            return new OrganizationSelectBinding((LinearLayout) root, footer, progressView,
                venueList, versionText);
          }
        }
      }
    }
    // Only the first missing view, in field order, is reported.
    String missingId = root.getResources().getResourceName(id);
    // For example, a layout without venueList reaches this point with id holding R.id.venueList,
    // and the message ends with that resource's full name, such as package:id/venueList.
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
  public static OrganizationSelectBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and is not attached.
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
  public static OrganizationSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false makes the inflater return the new LinearLayout rather than the parent, which bind
    // expects.
    View view = inflater.inflate(R.layout.organization_select_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(view);
    }
    // bind runs after addView, so a layout that is missing a view throws when the view is already
    // a child of parent.
    return bind(view);
  }

  /**
   * Returns the root view for the layout class to which this class is bound.
   *
   * @return The root view.
   */
  @Override
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, never a copy.
    return root;
  }
}
