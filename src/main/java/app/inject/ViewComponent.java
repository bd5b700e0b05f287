/*
 * Injects the call records, update, start and settings views, and serves the ErrorService and the
 * SyncScheduler that this component holds.
 */
package app.inject;

import callrecords.CallRecordsView;
import app.start.StartView;
import app.update.UpdateView;
import settings.SettingsView;
import core.ErrorService;
import contracts.SyncScheduler;

public interface ViewComponent {

    ErrorService getErrorService();

    SyncScheduler getSyncService();

    void injectCallRecordsView(CallRecordsView callRecordsView);

    void injectUpdateView(UpdateView updateView);

    void injectStartView(StartView startView);

    void injectSettingsView(SettingsView settingsView);

}
