/*
 * One store for the session, the server choice, the call-tracking flags and the sync bookkeeping.
 * Most values come as getter and setter pairs, but the account and the version provider token are
 * removed through clear methods instead.
 */
package contracts;

import com.eldevex.common.exception.NotLoggedAccountException;
import com.eldevex.phonecentral.domain.model.auth.RemoteServerType;

import session.UserSession;

/**
 * The app's stored settings: the account, the server to use, the call-tracking switches and the
 * values kept between runs.
 */
public interface UserPreferenceService {
    UserSession getAccountData();

    void setAccountData(UserSession accountData);

    /**
     * Clearing the account and reading its token both throw NotLoggedAccountException, so callers
     * must handle the case where no account is logged in.
     */
    void clearAccount() throws NotLoggedAccountException;

    String getAccountToken() throws NotLoggedAccountException;

    /**
     * Unlike clearAccount, clearAll declares no checked exception.
     */
    void clearAll();

    String getServerUrl();

    RemoteServerType getRemoteServerType();

    void setRemoteServerType(RemoteServerType remoteServerType);

    String getRemoteServerUrl();

    void setRemoteServerUrl(String remoteServerUrl);

    String getVersionProviderAccessToken();

    void setVersionProviderAccessToken(String accessToken);

    void clearVersionProviderAccessToken();

    String getTerminalUniqueId();

    void setTerminalUniqueId(String terminalUniqueId);

    boolean isPhoneTrackingEnabled();

    void setPhoneTrackingEnabled(boolean enabled);

    boolean isSendMissedIncomingCalling();

    void setSendMissedIncomingCalling(boolean sendMissedIncomingCalling);

    boolean isSendOutgoingCalling();

    void setSendOutgoingCalling(boolean sendOutgoingCalling);

    /**
     * getCallRecordAppId and getTimeDifference return boxed Longs, so either may be null, unlike
     * the primitive boolean switches.
     */
    Long getCallRecordAppId();

    void setCallRecordAppId(Long callRecordAppId);

    boolean isCallRecordEnabled();

    boolean isAppInFirstSyncState();

    void setAppInFirstSyncState(boolean appInFirstSyncState);

    Long getTimeDifference();

    void setTimeDifference(Long timeDifference);
}
