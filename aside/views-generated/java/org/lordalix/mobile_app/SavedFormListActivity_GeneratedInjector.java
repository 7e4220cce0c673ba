/*
 * Declares the injection hook that ActivityC implements for SavedFormListActivity.
 */
package org.lordalix.mobile_app;

public interface SavedFormListActivity_GeneratedInjector {
  void injectSavedFormListActivity(SavedFormListActivity savedFormListActivity);
}
