/*
 * Declares the injection hook that ActivityC implements for FormInActivity.
 */
package org.lordalix.mobile_app;

public interface FormInActivity_GeneratedInjector {
  void injectFormInActivity(FormInActivity formInActivity);
}
