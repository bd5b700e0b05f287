/*
 * Builds the API client for ApiOptions by constructing a SignInClientImpl from the context,
 * looper, client settings and connection callbacks it is given.
 */
package auth.options;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import signin.SignInClientImpl;

import com.google.android.gms.common.internal.ClientSettings;

/** This class implements ClientBuilder for the {@link ApiOptions}. */

final class

ClientBuilder

        extends Api.AbstractClientBuilder {

    @Override

    public final Api.Client buildClient(

            Context context,

            Looper looper,

            ClientSettings clientSettings,

            Object untypedOptions,

            GoogleApiClient.ConnectionCallbacks connectionCallbacks,

            GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {

        // Throws ClassCastException if the options are not an ApiOptions.
        ApiOptions options = (ApiOptions) untypedOptions;

        // The sign-in options are derived from clientSettings through
        // SignInClientImpl.buildOptions rather than from the ApiOptions passed in.
        return new SignInClientImpl(

                context,

                looper,

                true,

                clientSettings,

                SignInClientImpl.buildOptions(clientSettings),

                connectionCallbacks,

                onConnectionFailedListener);

    }

}
