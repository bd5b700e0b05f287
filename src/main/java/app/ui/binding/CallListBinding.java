package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.phonecentral.R;

/**
 * This class holds a reference to the {@code call_list} layout.
 */
public final class CallListBinding implements ViewBinding {

  private final LinearLayout root;

  /**
   * The {@code callList} view.
   */
  public final RecyclerView callList;

  private CallListBinding(LinearLayout root, RecyclerView callList) {
    this.root = root;
    this.callList = callList;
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
  public static CallListBinding bind(View root) {
    // The ID is held in a variable so that the exception below can name the view that was not
    // found.
    int id = R.id.callList;
    RecyclerView callList = ViewBindings.findChildViewById(root, R.id.callList);
    if (callList != null) {
      // The root must itself be a LinearLayout. Any other root type makes this cast throw
      // ClassCastException instead of the NullPointerException below.
      return new CallListBinding((LinearLayout) root, callList);
    }
    // This is reached only when callList is absent below root. The message carries the full
    // resource name of the missing ID.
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
  public static CallListBinding inflate(LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container.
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
  public static CallListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false makes the call return the new view rather than the parent, so bind
    // searches the inflated layout. The parent still supplies layout parameters.
    View view = inflater.inflate(R.layout.call_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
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
