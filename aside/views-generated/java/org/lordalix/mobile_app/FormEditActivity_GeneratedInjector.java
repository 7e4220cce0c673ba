/*
 * Declares the injection hook that ActivityC implements for FormEditActivity.
 */
package org.lordalix.mobile_app;

public interface FormEditActivity_GeneratedInjector {
  void injectFormEditActivity(FormEditActivity formEditActivity);
}
