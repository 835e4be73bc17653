/*
 * Lets other packages create the package-private NetworkModule.
 */
package ru.sydezo.cashless.dagger;

@SuppressWarnings("unchecked")
public final class NetworkModule_Proxy {
  private NetworkModule_Proxy() {
  }

  public static NetworkModule newInstance() {
    return new NetworkModule();
  }
}
