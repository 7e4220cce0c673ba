/*
 * Builds the LordalixDatabase from an Android Context: get fetches the context from its provider
 * and delegates to DaoProvider.INSTANCE.provideDatabase. Nothing is cached here, and each get call
 * reaches the module again.
 */
package org.lordalix.mobile_app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.lordalix.mobile_app.data.LordalixDatabase;

public final class DaoProvider_ProvideDatabaseFactory implements Factory<LordalixDatabase> {
  private final Provider<Context> contextProvider;

  public DaoProvider_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LordalixDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static DaoProvider_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new DaoProvider_ProvideDatabaseFactory(contextProvider);
  }

  public static LordalixDatabase provideDatabase(Context context) {
    // A null database from the module fails here rather than later, at first use.
    return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideDatabase(context));
  }
}
