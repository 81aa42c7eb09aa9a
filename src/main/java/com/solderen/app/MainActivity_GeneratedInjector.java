/*
 * Declares injectMainActivity, which ActivityC implements to inject MainActivity's dependencies.
 */
package com.solderen.app;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
