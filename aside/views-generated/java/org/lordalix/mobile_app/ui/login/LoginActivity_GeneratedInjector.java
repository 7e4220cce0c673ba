/*
 * Declares the single entry point that injects a LoginActivity's members.
 */
package org.lordalix.mobile_app.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
