package app.inject;

import callrecords.CallRecordsView;
import app.start.StartView;
import app.update.UpdateView;
import settings.SettingsView;
import core.ErrorService;
import contracts.SyncScheduler;

/**
 * Obtained from AppComponent.viewComponent(); each inject method gives the view a newly built
 * presenter.
 */
public interface ViewComponent {

    ErrorService getConfig();

    SyncScheduler getSyncService();

    void injectLoginView(CallRecordsView homeView);

    void injectDialog(UpdateView reportView);

    void injectWidget(StartView checkoutView);

    void injectScreen(SettingsView settingsView);

}
