/*
 * Declares the single method through which a component injects dependencies into a
 * WelcomeActivity.
 */
package org.lordalix.mobile_app;

public interface WelcomeActivity_GeneratedInjector {
  void injectWelcomeActivity(WelcomeActivity welcomeActivity);
}
