package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.common_ui.view.widget.TextView;
import com.eldevex.phonecentral.R;

/**
 * This class holds a reference to the {@code call_list_item} layout.
 */
public final class CallListItemBinding implements ViewBinding {

  private final LinearLayout root;

  /**
   * The {@code callIcon} view.
   */
  public final ImageView callIcon;

  /**
   * The {@code calledAtLabel} view.
   */
  public final TextView calledAtLabel;

  /**
   * The {@code phoneNumberLabel} view.
   */
  public final TextView phoneNumberLabel;

  /**
   * The {@code statusLabel} view.
   */
  public final TextView statusLabel;

  private CallListItemBinding(LinearLayout root, ImageView callIcon, TextView calledAtLabel,
      TextView phoneNumberLabel, TextView statusLabel) {
    this.root = root;
    this.callIcon = callIcon;
    this.calledAtLabel = calledAtLabel;
    this.phoneNumberLabel = phoneNumberLabel;
    this.statusLabel = statusLabel;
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
  public static CallListItemBinding bind(View root) {
    // id is moved to each ID before its lookup. When a check fails, it still holds the ID that was
    // just found missing.
    int id = R.id.callIcon;
    // Lookups run in field order, and the first null ends the chain. If several views are missing,
    // only the first one is reported.
    ImageView callIcon = ViewBindings.findChildViewById(root, R.id.callIcon);
    if (callIcon != null) {
      id = R.id.calledAtLabel;
      // The type is the imported widget TextView, not android.widget.TextView. A view of another
      // class under this ID fails with ClassCastException on this assignment.
      TextView calledAtLabel = ViewBindings.findChildViewById(root, R.id.calledAtLabel);
      if (calledAtLabel != null) {
        id = R.id.phoneNumberLabel;
        TextView phoneNumberLabel = ViewBindings.findChildViewById(root, R.id.phoneNumberLabel);
        if (phoneNumberLabel != null) {
          id = R.id.statusLabel;
          TextView statusLabel = ViewBindings.findChildViewById(root, R.id.statusLabel);
          if (statusLabel != null) {
            // This is reached only when all four views exist. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new CallListItemBinding((LinearLayout) root, callIcon, calledAtLabel,
                phoneNumberLabel, statusLabel);
          }
        }
      }
    }
    // id names the lookup that returned null.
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
  public static CallListItemBinding inflate(LayoutInflater inflater) {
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
  public static CallListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater's return value the new view, which bind needs. Attaching is
    // done by hand below.
    View view = inflater.inflate(R.layout.call_list_item, parent, false);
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
  public LinearLayout getRoot() {
    return root;
  }
}
