/*
 * Stores user, account and server settings in one SharedPreferences instance, each under its own
 * string key. Lists and the UserSession are turned into JSON with a Gson that also writes null
 * fields. Most writes use apply(), so they reach memory at once and disk later, while
 * setTimeDifference uses commit(). The server choice is kept either as a custom URL or as a
 * RemoteServerType, and setting one removes the other; getServerUrl then resolves the URL from
 * whichever is present. Account methods that need a session throw NotLoggedAccountException when
 * no account JSON is stored.
 */
package com.eldevex.phonecentral.data.services;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.eldevex.common.exception.NotLoggedAccountException;
import com.eldevex.phonecentral.domain.model.auth.RemoteServerType;
import com.eldevex.phonecentral.domain.model.user.UserPermission;

import java.util.List;

import config.AppConfig;
import contracts.UserPreferenceService;
import session.UserSession;

public class PreferenceSettings implements UserPreferenceService {

    private static final String VERSION_PROVIDER_ACCESS_TOKEN = "versionProviderAccessToken";
    private static final String CALL_RECORD_APP_ID = "callRecordAppId";
    private final SharedPreferences preferences;
    private final Gson gson;
    private final AppConfig urlProvider;

    public PreferenceSettings(final AppConfig urlProvider, final SharedPreferences preferences) {
        this.urlProvider = urlProvider;
        this.preferences = preferences;

        final GsonBuilder builder = new GsonBuilder();
        // Makes null fields appear as JSON null in stored account and permission data instead of
        // being dropped.
        builder.serializeNulls();
        gson = builder.create();
    }

    @Override
    public void setPhoneTrackingEnabled(boolean enabled) {
        preferences.edit().putBoolean("phoneTrackingEnable", enabled).apply();
    }

    @Override
    public void clearAccount() throws NotLoggedAccountException {
        UserSession account = getAccountData();
        if (account == null) {
            throw new NotLoggedAccountException();
        }
        // Keeps the stored session but drops its token, so a later getAccountToken returns null
        // instead of throwing.
        account.getAccountCredentials().setAccessToken(null);
        setAccountData(account);
    }

    public void setLocationTrackingEnabled(boolean enabled) {
        preferences.edit().putBoolean("locationTrackingEnable", enabled).apply();
    }

    public void setUserPermissions(List<UserPermission> permissions) {
        if (permissions != null) {
            preferences.edit().putString("userPermissions", gson.toJson(permissions)).apply();
        } else {
            preferences.edit().putString("userPermissions", null).apply();
        }
    }

    public void setUserRole(String role) {
        preferences.edit().putString("userRole", role).apply();
    }

    public void setVenueServerAddress(String adres) {
        preferences.edit().putString("venue_server_address", adres).apply();
    }

    @Override
    public void clearVersionProviderAccessToken() {
        preferences.edit().putString(VERSION_PROVIDER_ACCESS_TOKEN, null).apply();
    }

    @Override
    public UserSession getAccountData() {
        String accountDataStr = preferences.getString("accountData", null);
        if (accountDataStr != null) {
            return gson.fromJson(accountDataStr, UserSession.class);
        } else return null;
    }

    @Override
    public void setVersionProviderAccessToken(final String accessToken) {
        preferences.edit().putString(VERSION_PROVIDER_ACCESS_TOKEN, accessToken).apply();
    }

    @Override
    public String getTerminalUniqueId() {
        return preferences.getString("terminalUniqueId", null);
    }

    @Override
    public String getVersionProviderAccessToken() {
        return preferences.getString(VERSION_PROVIDER_ACCESS_TOKEN, null);
    }

    @Override
    public void clearAll() {
        // Resets sync state, role, permissions and both tracking flags; account data, server
        // settings, terminal id and time difference stay as they are.
        setAppInFirstSyncState(true);
        setUserRole(null);
        setUserPermissions(null);
        setLocationTrackingEnabled(false);
        setPhoneTrackingEnabled(false);
    }

    @Override
    public void setCallRecordAppId(Long callRecordAppId) {
        preferences.edit().putLong(CALL_RECORD_APP_ID, callRecordAppId).apply();
    }

    @Override
    public RemoteServerType getRemoteServerType() {
        // A removed or never-set type falls back to APP; a stored string that is not an enum
        // constant makes valueOf throw IllegalArgumentException.
        return RemoteServerType.valueOf(preferences.getString("remoteServerType", RemoteServerType.APP.name()));
    }

    @Override
    public void setRemoteServerUrl(String remoteServerUrl) {
        preferences.edit().putString("remote_server_url", remoteServerUrl).apply();
        // Putting null removes the key, so getRemoteServerType falls back to APP while the custom
        // URL is set.
        preferences.edit().putString("remoteServerType", null).apply();
    }

    @Override
    public void setAppInFirstSyncState(boolean appInFirstSyncState) {
        preferences.edit().putBoolean("appInFirstSyncState", appInFirstSyncState).apply();
    }

    @Override
    public boolean isSendMissedIncomingCalling() {
        // Missed incoming calls are sent by default, whereas outgoing calls are not (see
        // isSendOutgoingCalling).
        return preferences.getBoolean("sendMissedIncomingCalling", true);
    }

    @Override
    public String getServerUrl() {
        String remoteServerUrl = getRemoteServerUrl();
        // A custom URL wins; only without one is the URL picked from AppConfig by type, and any
        // type other than DEMO or APP leaves it null. Example: after setRemoteServerType(DEMO) the
        // URL key is removed, so getDemoUrl() is returned.
        if (remoteServerUrl == null) {
            switch (getRemoteServerType()) {
                case DEMO:
                    remoteServerUrl = urlProvider.getDemoUrl();
                    break;
                case APP:
                    remoteServerUrl = urlProvider.getAppUrl();
                    break;
            }
        }
        return remoteServerUrl;
    }

    @Override
    public void setSendMissedIncomingCalling(boolean sendMissedIncomingCalling) {
        preferences.edit().putBoolean("sendMissedIncomingCalling", sendMissedIncomingCalling).apply();
    }

    @Override
    public boolean isSendOutgoingCalling() {
        return preferences.getBoolean("sendOutgoingCalling", false);
    }

    @Override
    public Long getTimeDifference() {
        // Zero when no sync has ever stored an offset.
        return preferences.getLong("timeDifference", 0);
    }

    @Override
    public Long getCallRecordAppId() {
        return preferences.getLong(CALL_RECORD_APP_ID, 0);
    }

    @Override
    public boolean isPhoneTrackingEnabled() {
        return preferences.getBoolean("phoneTrackingEnable", false);
    }

    @Override
    public void setTimeDifference(Long timeDifference) {
        // commit() writes synchronously and blocks the caller until the disk write finishes,
        // unlike the apply() calls elsewhere.
        preferences.edit().putLong("timeDifference", timeDifference).commit();
    }

    @Override
    public String getAccountToken() throws NotLoggedAccountException {
        UserSession account = getAccountData();
        if (account == null) {
            throw new NotLoggedAccountException();
        }
        return account.getAccountCredentials().getAccessToken();
    }

    @Override
    public boolean isAppInFirstSyncState() {
        return preferences.getBoolean("appInFirstSyncState", true);
    }

    @Override
    public String getRemoteServerUrl() {
        return preferences.getString("remote_server_url", null);
    }

    @Override
    public boolean isCallRecordEnabled() {
        // Call recording counts as enabled only when phone tracking is on and a non-zero app id is
        // stored; the id reads 0 when it was never set.
        if (isPhoneTrackingEnabled() && getCallRecordAppId() != 0) {
            return true;
        }
        return false;
    }

    @Override
    public void setSendOutgoingCalling(boolean sendOutgoingCalling) {
        preferences.edit().putBoolean("sendOutgoingCalling", sendOutgoingCalling).apply();
    }

    @Override
    public void setTerminalUniqueId(String terminalUniqueId) {
        preferences.edit().putString("terminalUniqueId", terminalUniqueId).apply();
    }

    @Override
    public void setAccountData(final UserSession accountData) {
        if (accountData == null) {
            preferences.edit().putString("accountData", null).apply();
            // Logging out also removes the venue server address.
            setVenueServerAddress(null);
        } else {
            preferences.edit().putString("accountData", gson.toJson(accountData)).apply();
        }
    }

    @Override
    public void setRemoteServerType(RemoteServerType remoteServerType) {
        if (remoteServerType == null) {
            // Null is stored as APP, matching the default read by getRemoteServerType.
            remoteServerType = RemoteServerType.APP;
        }
        preferences.edit().putString("remoteServerType", remoteServerType.name()).apply();
        // Removes any custom URL so that getServerUrl resolves the URL by type.
        preferences.edit().putString("remote_server_url", null).apply();
    }

}
