/*
 * Builds the app-wide Dagger component for Hilt and injects the application object with it. The
 * component manager holds a supplier that creates the singleton component, with an application
 * context module bound to this Application. generatedComponent hands that component out, and
 * onCreate uses it to inject SoldeRenApp before the base Application setup runs.
 */
package com.solderen.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SoldeRenApp extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerSoldeRenApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_SoldeRenApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    ((SoldeRenApp_GeneratedInjector) generatedComponent()).injectSoldeRenApp((SoldeRenApp) this);
    super.onCreate();
  }
}
