// Stand-in for Play services' sign-in connection listener, which the library keeps obfuscated.
// Sign-in is not rebuilt here: the type is all that auth/options names.
package signin;

public interface ConnectionListener {
}
