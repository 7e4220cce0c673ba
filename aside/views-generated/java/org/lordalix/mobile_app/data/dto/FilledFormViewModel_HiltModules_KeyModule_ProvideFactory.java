/*
 * Exposes the true flag from FilledFormViewModel's KeyModule as a Dagger Factory. get() boxes the
 * result of provide(), which delegates to FilledFormViewModel_HiltModules.KeyModule.provide().
 */
package org.lordalix.mobile_app.data.dto;

import dagger.internal.Factory;

public final class FilledFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FilledFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FilledFormViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder builds the single shared instance lazily, the first time create() reads it.
   */
  private static final class InstanceHolder {
    private static final FilledFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilledFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
