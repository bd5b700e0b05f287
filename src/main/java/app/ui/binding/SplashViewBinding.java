package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eldevex.common_ui.view.widget.Button;
import com.eldevex.common_ui.view.widget.ProgressBar;
import com.eldevex.common_ui.view.widget.TextView;
import com.eldevex.phonecentral.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This class holds a reference to the {@code splash_view} layout.
 */
public final class SplashViewBinding implements ViewBinding {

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
   * The {@code loginInput} view.
   */
  public final TextInputEditText loginInput;

  /**
   * The {@code loginInputLayout} view.
   */
  public final TextInputLayout loginInputLayout;

  /**
   * The {@code passwordInput} view.
   */
  public final TextInputEditText passwordInput;

  /**
   * The {@code passwordInputLayout} view.
   */
  public final TextInputLayout passwordInputLayout;

  /**
   * The {@code progressView} view.
   */
  public final ProgressBar progressView;

  /**
   * The {@code settingButton} view.
   */
  public final ImageButton settingButton;

  /**
   * The {@code submitButton} view.
   */
  public final Button submitButton;

  /**
   * The {@code versionLabel} view.
   */
  public final TextView versionLabel;

  private SplashViewBinding(FrameLayout root, FrameLayout contentContainer,
      LinearLayout loginContainer, TextInputEditText loginInput, TextInputLayout loginInputLayout,
      TextInputEditText passwordInput, TextInputLayout passwordInputLayout,
      ProgressBar progressView, ImageButton settingButton, Button submitButton,
      TextView versionLabel) {
    this.root = root;
    this.contentContainer = contentContainer;
    this.loginContainer = loginContainer;
    this.loginInput = loginInput;
    this.loginInputLayout = loginInputLayout;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.progressView = progressView;
    this.settingButton = settingButton;
    this.submitButton = submitButton;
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
  public static SplashViewBinding bind(View root) {
    // The root is contentContainer itself and is cast directly. A root that is not a FrameLayout
    // throws ClassCastException before any lookup.
    FrameLayout contentContainer = (FrameLayout) root;
    // id follows each lookup, so the exception below names the view that was missing.
    int id = R.id.loginContainer;
    // Lookups run in field order, and the first null ends the chain. When several views are
    // absent, only the first is reported.
    LinearLayout loginContainer = ViewBindings.findChildViewById(root, R.id.loginContainer);
    if (loginContainer != null) {
      id = R.id.loginInput;
      // loginInput and passwordInput are the material TextInputEditText class, and their layouts
      // are TextInputLayout. A plain EditText under these IDs fails with ClassCastException.
      TextInputEditText loginInput = ViewBindings.findChildViewById(root, R.id.loginInput);
      if (loginInput != null) {
        id = R.id.loginInputLayout;
        // Views at any depth below root are found, so a view nested inside another one is still
        // matched.
        TextInputLayout loginInputLayout = ViewBindings.findChildViewById(root, R.id.loginInputLayout);
        if (loginInputLayout != null) {
          id = R.id.passwordInput;
          TextInputEditText passwordInput = ViewBindings.findChildViewById(root, R.id.passwordInput);
          if (passwordInput != null) {
            id = R.id.passwordInputLayout;
            TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(root, R.id.passwordInputLayout);
            if (passwordInputLayout != null) {
              id = R.id.progressView;
              ProgressBar progressView = ViewBindings.findChildViewById(root, R.id.progressView);
              if (progressView != null) {
                id = R.id.settingButton;
                // settingButton is the platform ImageButton, while submitButton uses the imported
                // Button class.
                ImageButton settingButton = ViewBindings.findChildViewById(root, R.id.settingButton);
                if (settingButton != null) {
                  id = R.id.submitButton;
                  Button submitButton = ViewBindings.findChildViewById(root, R.id.submitButton);
                  if (submitButton != null) {
                    id = R.id.versionLabel;
                    TextView versionLabel = ViewBindings.findChildViewById(root, R.id.versionLabel);
                    if (versionLabel != null) {
                      // contentContainer is passed as both root and field, so getRoot() and
                      // contentContainer are always the same view.
                      return new SplashViewBinding(contentContainer, contentContainer, loginContainer, loginInput, loginInputLayout, passwordInput, passwordInputLayout, progressView, settingButton, submitButton, versionLabel);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // The message carries the full resource name of the first missing ID.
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
  public static SplashViewBinding inflate(LayoutInflater inflater) {
    // Without a parent, the FrameLayout root gets no parent layout parameters and is not attached.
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
  public static SplashViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the new FrameLayout instead of the parent, which bind expects.
    // Attachment is done by hand.
    View view = inflater.inflate(R.layout.splash_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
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
