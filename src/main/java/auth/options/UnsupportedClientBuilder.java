/*
 * Client builder for ClientOptions that never returns a client.
 */
package auth.options;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.internal.ClientSettings;

/** Unsupported ClientBuilder for {@link ClientOptions}. */

final class

UnsupportedClientBuilder

        extends Api.AbstractClientBuilder {

    @Override

    public final Api.Client buildClient(

            Context context,

            Looper looper,

            ClientSettings clientSettings,

            Object untypedOptions,

            GoogleApiClient.ConnectionCallbacks connectionCallbacks,

            GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {

        ClientOptions options = (ClientOptions) untypedOptions;

        // Options that are not ClientOptions fail the cast above with ClassCastException;
        // otherwise throw null raises NullPointerException, so every call ends in an exception.
        throw null;

    }

}
