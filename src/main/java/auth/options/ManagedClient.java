/*
 * Extends Api.Client with a connection-listener setter and a release call.
 */
package auth.options;

import com.google.android.gms.common.api.Api;

import signin.ConnectionListener;

public interface

ManagedClient

        extends Api.Client {

    void setConnectionListener(ConnectionListener listener);

    void release();

}
