/*
 * Injects the splash view and the organization selection view.
 */
package app.inject;

import app.presenter.SplashView;
import organization.select.OrganizationSelectView;

public interface LoginComponent {

    void injectSplashView(SplashView splashView);

    void injectOrganizationSelectView(OrganizationSelectView organizationSelectView);

}
