// Stand-in for Play services' sign-in client under the names that auth/options calls. The client
// and its options bundle are the library's own. Sign-in is not rebuilt here.
package signin;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public class SignInClientImpl extends com.google.android.gms.signin.internal.SignInClientImpl {
    public SignInClientImpl(Context context, Looper looper, boolean requiresSignIn, ClientSettings clientSettings,
            Bundle options, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, requiresSignIn, clientSettings, options, connectionCallbacks, onConnectionFailedListener);
    }

    public static Bundle buildOptions(ClientSettings clientSettings) {
        return createBundleFromClientSettings(clientSettings);
    }
}
