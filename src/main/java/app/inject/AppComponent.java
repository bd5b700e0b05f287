/*
 * The application-level injection contract. It serves configuration, the presenter registry and
 * the startup listener, creates the login and view subcomponents, and injects the main activity
 * and the remote connection dialog.
 */
package app.inject;

import com.eldevex.mvvm_ui.PresenterRegistry;
import com.eldevex.phonecentral.ui.MainActivity;
import config.AppConfig;
import modules.ServiceModule;
import galderix.RemoteConnectionDialog;

public interface AppComponent {

    AppConfig getAppConfig();

    PresenterRegistry getPresenterRegistry();

    LoginComponent loginComponent();

    ViewComponent viewComponent(ServiceModule serviceModule);

    void injectMainActivity(MainActivity mainActivity);

    void injectRemoteConnectionDialog(RemoteConnectionDialog remoteConnectionDialog);

    StartupListener startupListener();

}
