/*
 * Bundles credentials, an organization and user identity fields into one Serializable object that
 * Gson reads and writes under the @SerializedName keys. After construction, callers can swap the
 * credentials and the organization. userId, userName and userEmail are set only in the
 * constructor. intercomId has no constructor parameter or accessor in this class.
 */
package session;

import com.google.gson.annotations.SerializedName;
import com.eldevex.provider.internal.model.organization.Organization;

import java.io.Serializable;

public class UserSession implements Serializable {

    @SerializedName("intercomId")
    private String intercomId;
    @SerializedName("accountCredentials")
    private AccountCredentials accountCredentials;
    @SerializedName("organization")
    private Organization organization;
    @SerializedName("userId")
    private Long userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userEmail")
    private String userEmail;


    public  UserSession(AccountCredentials accountCredentials, Organization organization, Long userId, String userName, String userEmail) {
        this.accountCredentials = accountCredentials;
        this.organization = organization;
        this.userId = userId;
        this.userName = userName;
        this.userEmail = userEmail;
    }

    public AccountCredentials getAccountCredentials(){
        return this.accountCredentials;
    }

    public Organization getOrganization() {
        return this.organization;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Replaces the reference to the credentials object, so code still holding the previous
     * instance keeps seeing its tokens.
     */
    public void setAccountCredentials(AccountCredentials accountCredentials) {
        this.accountCredentials = accountCredentials;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    /**
     * With userName "demo" and no organization, this returns "name: demo" and "venueItem: null" on
     * two lines.
     */
    @Override
    public String toString() {
        // Before an organization is chosen, the venue shows as null.
        return "name: " + userName + "\nvenueItem: " + (organization != null ? organization.getName() : null);
    }
}
