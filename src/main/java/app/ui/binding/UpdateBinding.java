/*
 * Binds the views of the update_view layout to typed fields. bind looks up each child by ID under
 * a given root and fails on the first one missing. Both inflate overloads create the layout and
 * hand the new view to bind. The result holds the root as a FrameLayout and ten child views, all
 * final and set once in the private constructor, so a binding never points at a different view
 * tree later.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.eldevex.common_ui.view.widget.Button;
import com.eldevex.common_ui.view.widget.ProgressBar;
import com.eldevex.common_ui.view.widget.TextView;
import com.eldevex.phonecentral.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This class holds a reference to the {@code update_view} layout.
 */
public final class UpdateBinding implements ViewBinding {

  /**
   * Only bind sets this, from the same view it searched, so getRoot returns the view whose
   * children the public fields point at.
   */
  private final FrameLayout root;

  /**
   * The {@code backButton} view.
   */
  public final ImageView backButton;

  /**
   * The {@code installProdButton} view.
   */
  public final Button installProdButton;

  /**
   * The {@code installTestButton} view.
   */
  public final Button installTestButton;

  /**
   * The {@code noProdVersionText} view.
   */
  public final TextView noProdVersionText;

  /**
   * The {@code noTestVersionText} view.
   */
  public final TextView noTestVersionText;

  /**
   * The {@code prodVersionLayout} view.
   */
  public final LinearLayout prodVersionLayout;

  /**
   * The {@code prodVersionText} view.
   */
  public final TextView prodVersionText;

  /**
   * The {@code progressView} view.
   */
  public final ProgressBar progressView;

  /**
   * The {@code testVersionLayout} view.
   */
  public final LinearLayout testVersionLayout;

  /**
   * The {@code testVersionText} view.
   */
  public final TextView testVersionText;

  /**
   * Private, so instances come only from bind, which passes every view non-null; callers can use
   * the public fields without null checks.
   */
  private UpdateBinding(FrameLayout root, ImageView backButton, Button installProdButton,
      Button installTestButton, TextView noProdVersionText, TextView noTestVersionText,
      LinearLayout prodVersionLayout, TextView prodVersionText, ProgressBar progressView,
      LinearLayout testVersionLayout, TextView testVersionText) {
    this.root = root;
    this.backButton = backButton;
    this.installProdButton = installProdButton;
    this.installTestButton = installTestButton;
    this.noProdVersionText = noProdVersionText;
    this.noTestVersionText = noTestVersionText;
    this.prodVersionLayout = prodVersionLayout;
    this.prodVersionText = prodVersionText;
    this.progressView = progressView;
    this.testVersionLayout = testVersionLayout;
    this.testVersionText = testVersionText;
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
  public static UpdateBinding bind(View root) {
    // id is moved to each ID before its lookup, so the exception below names the missing view.
    int id = R.id.backButton;
    // backButton is the platform ImageView; the buttons, texts and progress are the imported
    // widget classes.
    ImageView backButton = ViewBindings.findChildViewById(root, R.id.backButton);
    // Each lookup is nested inside the previous null check, so the search stops at the first
    // missing view. For example, with backButton missing, no other ID is searched and id still
    // holds R.id.backButton for the message.
    if (backButton != null) {
      id = R.id.installProdButton;
      // ViewBindings.findChildViewById returns null when no child has the ID. The result is cast
      // to the variable's type, so a view of another class with that ID throws ClassCastException.
      Button installProdButton = ViewBindings.findChildViewById(root, R.id.installProdButton);
      if (installProdButton != null) {
        id = R.id.installTestButton;
        Button installTestButton = ViewBindings.findChildViewById(root, R.id.installTestButton);
        if (installTestButton != null) {
          id = R.id.noProdVersionText;
          TextView noProdVersionText = ViewBindings.findChildViewById(root, R.id.noProdVersionText);
          if (noProdVersionText != null) {
            id = R.id.noTestVersionText;
            TextView noTestVersionText = ViewBindings.findChildViewById(root, R.id.noTestVersionText);
            if (noTestVersionText != null) {
              id = R.id.prodVersionLayout;
              LinearLayout prodVersionLayout = ViewBindings.findChildViewById(root, R.id.prodVersionLayout);
              if (prodVersionLayout != null) {
                id = R.id.prodVersionText;
                TextView prodVersionText = ViewBindings.findChildViewById(root, R.id.prodVersionText);
                if (prodVersionText != null) {
                  id = R.id.progressView;
                  ProgressBar progressView = ViewBindings.findChildViewById(root, R.id.progressView);
                  if (progressView != null) {
                    id = R.id.testVersionLayout;
                    LinearLayout testVersionLayout = ViewBindings.findChildViewById(root, R.id.testVersionLayout);
                    if (testVersionLayout != null) {
                      id = R.id.testVersionText;
                      TextView testVersionText = ViewBindings.findChildViewById(root, R.id.testVersionText);
                      if (testVersionText != null) {
                        // This is reached only when all ten views exist. A root that is not a
                        // FrameLayout throws ClassCastException here.
                        return new UpdateBinding((FrameLayout) root, backButton, installProdButton, installTestButton, noProdVersionText, noTestVersionText, prodVersionLayout, prodVersionText, progressView, testVersionLayout, testVersionText);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only the first missing view, in field order, is named in the message.
    String missingId = root.getResources().getResourceName(id);
    // getResourceName gives the full resource name of id. For example, a missing prodVersionText
    // leaves id at R.id.prodVersionText, and its name ends the message.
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
  public static UpdateBinding inflate(LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, layout parameters declared on the
    // layout root are not applied, and the view is attached nowhere.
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
  public static UpdateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater's return value the new view, which bind needs. Attaching is done
    // by hand below.
    View view = inflater.inflate(R.layout.update_view, parent, false);
    // addView appends the view as the parent's last child, using the layout parameters the
    // inflater built from parent.
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(view);
    }
    // bind runs whether or not the view was attached, so a layout missing any of the ten IDs
    // throws here after the view may already be in parent.
    return bind(view);
  }

  /**
   * Returns the root view for the layout class to which this class is bound.
   *
   * @return The root view.
   */
  @Override
  public FrameLayout getRoot() {
    // The same FrameLayout bind received, not any parent it was added to.
    return root;
  }
}
