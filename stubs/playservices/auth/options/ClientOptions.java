// Stand-in for the options type of Play services' second sign-in client builder, which the
// library keeps obfuscated. Sign-in is not rebuilt here: the type is all that auth/options names.
package auth.options;

import com.google.android.gms.common.api.Api;

public final class ClientOptions implements Api.ApiOptions {
}
