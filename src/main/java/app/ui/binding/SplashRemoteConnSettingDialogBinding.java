/*
 * Binds the remote connection settings dialog layout. bind looks up fifteen child views by ID in
 * field order through nested null checks, and a NullPointerException names the first one that is
 * absent. The views mix platform widgets, such as radio buttons, EditText and layouts, with
 * imported custom widgets. Each lookup's declared type must match the view in the layout, or the
 * assignment throws ClassCastException. inflate creates the layout unattached, optionally adds it
 * to a parent, then binds it. Every field is final and set once in the private constructor, so a
 * binding holds exactly one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.eldevex.common_ui.view.widget.Button;
import com.eldevex.common_ui.view.widget.ProgressBar;
import com.eldevex.common_ui.view.widget.Switch;
import com.eldevex.common_ui.view.widget.TextView;
import com.eldevex.common_ui.view.widget.spinner.CustomSpinner;
import com.eldevex.phonecentral.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This class holds a reference to the {@code splash_remote_conn_setting_dialog} layout.
 */
public final class SplashRemoteConnSettingDialogBinding implements ViewBinding {

  /**
   * Kept private and handed out by getRoot with the narrower LinearLayout type that ViewBinding
   * allows.
   */
  private final LinearLayout root;

  /**
   * The {@code action_app_server} view.
   */
  public final RadioButton actionAppServer;

  /**
   * The {@code action_demo_server} view.
   */
  public final RadioButton actionDemoServer;

  /**
   * The {@code backButton} view.
   */
  public final ImageView backButton;

  /**
   * The {@code body} view.
   */
  public final RelativeLayout body;

  /**
   * The {@code defaultServer} view.
   */
  public final Switch defaultServer;

  /**
   * The {@code mainContainer} view.
   */
  public final FrameLayout mainContainer;

  /**
   * The {@code progressView} view.
   */
  public final ProgressBar progressView;

  /**
   * The {@code saveButton} view.
   */
  public final Button saveButton;

  /**
   * The {@code serverNameContainer} view.
   */
  public final LinearLayout serverNameContainer;

  /**
   * The {@code serverNameInput} view.
   */
  public final EditText serverNameInput;

  /**
   * The {@code serverTypeRadioGroup} view.
   */
  public final RadioGroup serverTypeRadioGroup;

  /**
   * The {@code serverTypeSpinner} view.
   */
  public final CustomSpinner serverTypeSpinner;

  /**
   * The {@code titleHeader} view.
   */
  public final LinearLayout titleHeader;

  /**
   * The {@code titleLabel} view.
   */
  public final TextView titleLabel;

  /**
   * The {@code toolbar} view.
   */
  public final LinearLayout toolbar;

  /**
   * Private, so the only instances come from bind, which passes all sixteen references non-null.
   * The parameter order is field order and must match the single call in bind.
   */
  private SplashRemoteConnSettingDialogBinding(LinearLayout root, RadioButton actionAppServer,
      RadioButton actionDemoServer, ImageView backButton, RelativeLayout body, Switch defaultServer,
      FrameLayout mainContainer, ProgressBar progressView, Button saveButton,
      LinearLayout serverNameContainer, EditText serverNameInput, RadioGroup serverTypeRadioGroup,
      CustomSpinner serverTypeSpinner, LinearLayout titleHeader, TextView titleLabel,
      LinearLayout toolbar) {
    // Plain assignment with no lookups: the constructor relies on bind having checked every view.
    this.root = root;
    this.actionAppServer = actionAppServer;
    this.actionDemoServer = actionDemoServer;
    this.backButton = backButton;
    this.body = body;
    this.defaultServer = defaultServer;
    this.mainContainer = mainContainer;
    this.progressView = progressView;
    this.saveButton = saveButton;
    this.serverNameContainer = serverNameContainer;
    this.serverNameInput = serverNameInput;
    this.serverTypeRadioGroup = serverTypeRadioGroup;
    this.serverTypeSpinner = serverTypeSpinner;
    this.titleHeader = titleHeader;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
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
  public static SplashRemoteConnSettingDialogBinding bind(View root) {
    // id is moved ahead of each lookup so that the exception names the view actually missing.
    int id = R.id.action_app_server;
    // Resource IDs action_app_server and action_demo_server map to fields actionAppServer and
    // actionDemoServer. Lookups must keep using the underscored IDs.
    RadioButton actionAppServer = ViewBindings.findChildViewById(root, R.id.action_app_server);
    // The two radio buttons are searched from root, not from inside serverTypeRadioGroup, so they
    // are found wherever they sit below root. Each search checks root's children in order and
    // returns the first match.
    if (actionAppServer != null) {
      id = R.id.action_demo_server;
      // Lookups run in field order, and the first null stops the chain. Only that one ID is
      // reported even if more are missing.
      RadioButton actionDemoServer = ViewBindings.findChildViewById(root, R.id.action_demo_server);
      if (actionDemoServer != null) {
        // bind sets no click handling on backButton; the caller attaches it.
        id = R.id.backButton;
        ImageView backButton = ViewBindings.findChildViewById(root, R.id.backButton);
        if (backButton != null) {
          id = R.id.body;
          RelativeLayout body = ViewBindings.findChildViewById(root, R.id.body);
          if (body != null) {
            id = R.id.defaultServer;
            // Switch, Button, ProgressBar and TextView are the imported widget classes. A platform
            // widget under these IDs fails with ClassCastException on assignment.
            Switch defaultServer = ViewBindings.findChildViewById(root, R.id.defaultServer);
            if (defaultServer != null) {
              id = R.id.mainContainer;
              // Other layouts also use R.id.mainContainer. The search is limited to views below
              // root, so only this dialog's container is matched.
              FrameLayout mainContainer = ViewBindings.findChildViewById(root, R.id.mainContainer);
              if (mainContainer != null) {
                id = R.id.progressView;
                // progressView shares its ID name with the progress bar of the organisation
                // selection layout; because the search stays below root, only this dialog's own
                // bar is matched.
                ProgressBar progressView = ViewBindings.findChildViewById(root, R.id.progressView);
                if (progressView != null) {
                  // saveButton uses the imported Button class, so a platform Button under this ID
                  // fails the same way as the other imported widgets.
                  id = R.id.saveButton;
                  Button saveButton = ViewBindings.findChildViewById(root, R.id.saveButton);
                  if (saveButton != null) {
                    id = R.id.serverNameContainer;
                    // serverNameContainer and serverNameInput are separate required lookups, so
                    // both must exist in the layout.
                    LinearLayout serverNameContainer = ViewBindings.findChildViewById(root, R.id.serverNameContainer);
                    if (serverNameContainer != null) {
                      id = R.id.serverNameInput;
                      // serverNameInput is a plain android EditText, unlike the imported widgets
                      // around it.
                      EditText serverNameInput = ViewBindings.findChildViewById(root, R.id.serverNameInput);
                      // bind neither reads nor clears serverNameInput, so it starts with whatever
                      // text the layout declares.
                      if (serverNameInput != null) {
                        id = R.id.serverTypeRadioGroup;
                        // The radio group and the spinner are both required, so the layout must
                        // define both server type controls.
                        RadioGroup serverTypeRadioGroup = ViewBindings.findChildViewById(root, R.id.serverTypeRadioGroup);
                        if (serverTypeRadioGroup != null) {
                          id = R.id.serverTypeSpinner;
                          // serverTypeSpinner must be the imported CustomSpinner class. A standard
                          // Spinner under this ID does not match.
                          CustomSpinner serverTypeSpinner = ViewBindings.findChildViewById(root, R.id.serverTypeSpinner);
                          // bind sets no items and no selection listener on the spinner; the
                          // caller supplies them.
                          if (serverTypeSpinner != null) {
                            id = R.id.titleHeader;
                            LinearLayout titleHeader = ViewBindings.findChildViewById(root, R.id.titleHeader);
                            if (titleHeader != null) {
                              id = R.id.titleLabel;
                              TextView titleLabel = ViewBindings.findChildViewById(root, R.id.titleLabel);
                              if (titleLabel != null) {
                                // toolbar is the last lookup, so a layout missing only toolbar
                                // still runs all fourteen earlier searches before it fails.
                                id = R.id.toolbar;
                                LinearLayout toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
                                if (toolbar != null) {
                                  // This is reached only when all fifteen views exist. A root that
                                  // is not a LinearLayout throws ClassCastException here.
                                  return new SplashRemoteConnSettingDialogBinding((LinearLayout) root, actionAppServer, actionDemoServer, backButton, body, defaultServer, mainContainer, progressView, saveButton, serverNameContainer, serverNameInput, serverTypeRadioGroup, serverTypeSpinner, titleHeader, titleLabel, toolbar);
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
            }
          }
        }
      }
    }
    // Only the first missing view, in field order, is named in the message.
    String missingId = root.getResources().getResourceName(id);
    // For example, with every view present except titleHeader, id holds R.id.titleHeader, and the
    // message is Missing required view with ID: followed by its full resource name,
    // package:id/titleHeader.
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
  public static SplashRemoteConnSettingDialogBinding inflate(LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root gets no parent layout parameters.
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
  public static SplashRemoteConnSettingDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater returns the dialog's LinearLayout rather than the
    // parent. bind relies on that.
    View view = inflater.inflate(R.layout.splash_remote_conn_setting_dialog, parent, false);
    // With attachToParent true, addView appends the root as the parent's last child, keeping the
    // layout parameters that inflate built from parent.
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(view);
    }
    // bind runs after addView, so a layout that is missing a view throws when the dialog view is
    // already a child of parent.
    return bind(view);
  }

  /**
   * Returns the root view for the layout class to which this class is bound.
   *
   * @return The root view.
   */
  @Override
  public LinearLayout getRoot() {
    // Always the LinearLayout that bind received. The view tree is shared, not copied, so changes
    // made through it show in the live dialog.
    return root;
  }
}
