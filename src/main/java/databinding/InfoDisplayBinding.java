/*
 * Wraps the root LinearLayout of the info_display layout. inflate builds the view, and bind wraps
 * a view that already exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eldevex.phonecentral.R;

import androidx.viewbinding.ViewBinding;

/**
 * This class holds a reference to the {@code info_display} layout.
 */
public final class InfoDisplayBinding implements ViewBinding {

  /**
   * The {@code container} view, which is the root view.
   */
  public final LinearLayout container;

  private InfoDisplayBinding(LinearLayout container) {
    this.container = container;
  }

  public static InfoDisplayBinding bind(View root) {
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new InfoDisplayBinding((LinearLayout) root);
  }

  public static InfoDisplayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the new view itself rather than the parent, so
    // bind always gets the layout root. The view is then attached by hand below, which needs a
    // non-null parent.
    View view = inflater.inflate(R.layout.info_display, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public LinearLayout getRoot() {
    return container;
  }
}
