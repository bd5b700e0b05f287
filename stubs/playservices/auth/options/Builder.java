// Stand-in for the builder of Play services' sign-in options, which the library keeps obfuscated.
// Sign-in is not rebuilt here: the type is all that auth/options names.
package auth.options;

public final class Builder {
}
