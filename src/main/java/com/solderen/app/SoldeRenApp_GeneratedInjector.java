/*
 * Declares injectSoldeRenApp, which SingletonC implements to inject the application object.
 */
package com.solderen.app;

public interface SoldeRenApp_GeneratedInjector {
  void injectSoldeRenApp(SoldeRenApp soldeRenApp);
}
