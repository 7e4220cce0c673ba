/*
 * Registers QuestionAnswerViewModel under its class key in two Dagger map multibindings keyed
 * through LazyClassKey. BindsModule binds the view model itself as a ViewModel value, and
 * KeyModule puts the constant true under the same key.
 */
package org.lordalix.mobile_app.data.dto;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuestionAnswerViewModel_HiltModules {
  private QuestionAnswerViewModel_HiltModules() {}

  @Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(QuestionAnswerViewModel.class)
    public abstract ViewModel binds(QuestionAnswerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(QuestionAnswerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
