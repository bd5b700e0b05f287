package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.eldevex.common_ui.view.widget.Button;
import com.eldevex.common_ui.view.widget.Switch;
import com.eldevex.common_ui.view.widget.TextView;
import com.eldevex.phonecentral.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This class holds a reference to the {@code settings_view} layout.
 */
public final class SettingsViewBinding implements ViewBinding {

  private final ScrollView root;

  /**
   * The {@code accountNameLabel} view.
   */
  public final TextView accountNameLabel;

  /**
   * The {@code activeAppContainer} view.
   */
  public final LinearLayout activeAppContainer;

  /**
   * The {@code activeAppIdLabel} view.
   */
  public final TextView activeAppIdLabel;

  /**
   * The {@code forceSyncContainer} view.
   */
  public final Button forceSyncContainer;

  /**
   * The {@code logoutButton} view.
   */
  public final Button logoutButton;

  /**
   * The {@code menu_circleImage} view.
   */
  public final ImageView menuCircleImage;

  /**
   * The {@code phoneTrackingContainer} view.
   */
  public final LinearLayout phoneTrackingContainer;

  /**
   * The {@code phoneTrackingLackPermissionLabel} view.
   */
  public final TextView phoneTrackingLackPermissionLabel;

  /**
   * The {@code phoneTrackingSwitch} view.
   */
  public final Switch phoneTrackingSwitch;

  /**
   * The {@code placeContainer} view.
   */
  public final Button placeContainer;

  /**
   * The {@code placeNameLabel} view.
   */
  public final TextView placeNameLabel;

  /**
   * The {@code sendMissedCallsSwitch} view.
   */
  public final Switch sendMissedCallsSwitch;

  /**
   * The {@code sendOutgoingCallsSwitch} view.
   */
  public final Switch sendOutgoingCallsSwitch;

  /**
   * The {@code showBatteryManagerButton} view.
   */
  public final Button showBatteryManagerButton;

  /**
   * The {@code top} view.
   */
  public final LinearLayout top;

  /**
   * The {@code updateContainer} view.
   */
  public final LinearLayout updateContainer;

  /**
   * The {@code updateWarningIcon} view.
   */
  public final ImageView updateWarningIcon;

  private SettingsViewBinding(ScrollView root, TextView accountNameLabel,
      LinearLayout activeAppContainer, TextView activeAppIdLabel, Button forceSyncContainer,
      Button logoutButton, ImageView menuCircleImage, LinearLayout phoneTrackingContainer,
      TextView phoneTrackingLackPermissionLabel, Switch phoneTrackingSwitch, Button placeContainer,
      TextView placeNameLabel, Switch sendMissedCallsSwitch, Switch sendOutgoingCallsSwitch,
      Button showBatteryManagerButton, LinearLayout top, LinearLayout updateContainer,
      ImageView updateWarningIcon) {
    this.root = root;
    this.accountNameLabel = accountNameLabel;
    this.activeAppContainer = activeAppContainer;
    this.activeAppIdLabel = activeAppIdLabel;
    this.forceSyncContainer = forceSyncContainer;
    this.logoutButton = logoutButton;
    this.menuCircleImage = menuCircleImage;
    this.phoneTrackingContainer = phoneTrackingContainer;
    this.phoneTrackingLackPermissionLabel = phoneTrackingLackPermissionLabel;
    this.phoneTrackingSwitch = phoneTrackingSwitch;
    this.placeContainer = placeContainer;
    this.placeNameLabel = placeNameLabel;
    this.sendMissedCallsSwitch = sendMissedCallsSwitch;
    this.sendOutgoingCallsSwitch = sendOutgoingCallsSwitch;
    this.showBatteryManagerButton = showBatteryManagerButton;
    this.top = top;
    this.updateContainer = updateContainer;
    this.updateWarningIcon = updateWarningIcon;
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
  public static SettingsViewBinding bind(View root) {
    // id is reassigned before every lookup. When the chain stops, it holds the ID whose view was
    // null.
    int id = R.id.accountNameLabel;
    // The seventeen lookups run in field order, and the first missing view ends the chain. When
    // several views are absent, only the first is named in the exception.
    TextView accountNameLabel = ViewBindings.findChildViewById(root, R.id.accountNameLabel);
    if (accountNameLabel != null) {
      id = R.id.activeAppContainer;
      LinearLayout activeAppContainer = ViewBindings.findChildViewById(root, R.id.activeAppContainer);
      if (activeAppContainer != null) {
        id = R.id.activeAppIdLabel;
        TextView activeAppIdLabel = ViewBindings.findChildViewById(root, R.id.activeAppIdLabel);
        if (activeAppIdLabel != null) {
          id = R.id.forceSyncContainer;
          // forceSyncContainer is typed as Button, so the layout must declare a Button under this
          // ID, whatever its name suggests.
          Button forceSyncContainer = ViewBindings.findChildViewById(root, R.id.forceSyncContainer);
          if (forceSyncContainer != null) {
            id = R.id.logoutButton;
            Button logoutButton = ViewBindings.findChildViewById(root, R.id.logoutButton);
            if (logoutButton != null) {
              // The resource ID is menu_circleImage, while the field is menuCircleImage. Renaming
              // the ID requires changing both this lookup and the reported name.
              id = R.id.menu_circleImage;
              ImageView menuCircleImage = ViewBindings.findChildViewById(root, R.id.menu_circleImage);
              if (menuCircleImage != null) {
                id = R.id.phoneTrackingContainer;
                LinearLayout phoneTrackingContainer = ViewBindings.findChildViewById(root, R.id.phoneTrackingContainer);
                if (phoneTrackingContainer != null) {
                  id = R.id.phoneTrackingLackPermissionLabel;
                  TextView phoneTrackingLackPermissionLabel = ViewBindings.findChildViewById(root, R.id.phoneTrackingLackPermissionLabel);
                  if (phoneTrackingLackPermissionLabel != null) {
                    id = R.id.phoneTrackingSwitch;
                    Switch phoneTrackingSwitch = ViewBindings.findChildViewById(root, R.id.phoneTrackingSwitch);
                    if (phoneTrackingSwitch != null) {
                      id = R.id.placeContainer;
                      // placeContainer is also typed as Button, so the same rule applies as for
                      // forceSyncContainer.
                      Button placeContainer = ViewBindings.findChildViewById(root, R.id.placeContainer);
                      if (placeContainer != null) {
                        id = R.id.placeNameLabel;
                        TextView placeNameLabel = ViewBindings.findChildViewById(root, R.id.placeNameLabel);
                        if (placeNameLabel != null) {
                          id = R.id.sendMissedCallsSwitch;
                          Switch sendMissedCallsSwitch = ViewBindings.findChildViewById(root, R.id.sendMissedCallsSwitch);
                          if (sendMissedCallsSwitch != null) {
                            id = R.id.sendOutgoingCallsSwitch;
                            Switch sendOutgoingCallsSwitch = ViewBindings.findChildViewById(root, R.id.sendOutgoingCallsSwitch);
                            if (sendOutgoingCallsSwitch != null) {
                              id = R.id.showBatteryManagerButton;
                              Button showBatteryManagerButton = ViewBindings.findChildViewById(root, R.id.showBatteryManagerButton);
                              if (showBatteryManagerButton != null) {
                                id = R.id.top;
                                // top is a view ID and is found like the others. It is not the
                                // root.
                                LinearLayout top = ViewBindings.findChildViewById(root, R.id.top);
                                if (top != null) {
                                  id = R.id.updateContainer;
                                  LinearLayout updateContainer = ViewBindings.findChildViewById(root, R.id.updateContainer);
                                  if (updateContainer != null) {
                                    id = R.id.updateWarningIcon;
                                    ImageView updateWarningIcon = ViewBindings.findChildViewById(root, R.id.updateWarningIcon);
                                    if (updateWarningIcon != null) {
                                      // This is reached only when all seventeen views exist. A
                                      // root that is not a ScrollView throws ClassCastException
                                      // here.
                                      return new SettingsViewBinding((ScrollView) root, accountNameLabel, activeAppContainer, activeAppIdLabel, forceSyncContainer, logoutButton, menuCircleImage, phoneTrackingContainer, phoneTrackingLackPermissionLabel, phoneTrackingSwitch, placeContainer, placeNameLabel, sendMissedCallsSwitch, sendOutgoingCallsSwitch, showBatteryManagerButton, top, updateContainer, updateWarningIcon);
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
  public static SettingsViewBinding inflate(LayoutInflater inflater) {
    // With no parent, the ScrollView root gets no parent layout parameters and is not attached.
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
  public static SettingsViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the inflated ScrollView, which bind requires.
    // Attaching is done separately.
    View view = inflater.inflate(R.layout.settings_view, parent, false);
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
  public ScrollView getRoot() {
    return root;
  }
}
