/*
 * Declares the injection hook that ActivityC implements for FormListActivity.
 */
package org.lordalix.mobile_app;

public interface FormListActivity_GeneratedInjector {
  void injectFormListActivity(FormListActivity formListActivity);
}
