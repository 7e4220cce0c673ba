package org.lordalix.mobile_app;

/**
 * SingletonC implements this, so the application-level component can inject LordalixApp itself.
 */
public interface LordalixApp_GeneratedInjector {
  void injectLordalixApp(LordalixApp LordalixApp);
}
