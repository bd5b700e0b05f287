/*
 * Offers a static init method whose body does nothing when called.
 */
package app.calllog;

public final class StubHelper {

  public static void init() {
  }
}
