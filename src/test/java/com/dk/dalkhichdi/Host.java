package com.dk.dalkhichdi;

import com.dk.stubs.server.BackendServer;

/**
 * What the device would give the app: the REST backend stand-in on a loopback port, the setting that
 * points the app at it, and Retrofit's Android platform (callbacks on the main thread), which
 * Retrofit picks by the VM's name.
 */
public final class Host {
  private static BackendServer backend;

  private Host() {}

  public static synchronized BackendServer start() {
    if (backend == null) {
      System.setProperty("java.vm.name", "Dalvik");
      backend = BackendServer.start(0);
      System.setProperty("dk.base.url", backend.baseUrl());
    }
    return backend;
  }
}
