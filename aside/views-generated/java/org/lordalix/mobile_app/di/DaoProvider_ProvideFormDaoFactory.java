/*
 * Produces a FormDao by taking the database from its provider and asking DaoProvider.INSTANCE for
 * the DAO. The static create and provideFormDao let callers build the factory, or skip the
 * provider when they already hold a database.
 */
package org.lordalix.mobile_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.lordalix.mobile_app.data.LordalixDatabase;
import org.lordalix.mobile_app.data.dao.FormDao;

public final class DaoProvider_ProvideFormDaoFactory implements Factory<FormDao> {
  private final Provider<LordalixDatabase> databaseProvider;

  public DaoProvider_ProvideFormDaoFactory(Provider<LordalixDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FormDao get() {
    return provideFormDao(databaseProvider.get());
  }

  public static DaoProvider_ProvideFormDaoFactory create(Provider<LordalixDatabase> databaseProvider) {
    return new DaoProvider_ProvideFormDaoFactory(databaseProvider);
  }

  public static FormDao provideFormDao(LordalixDatabase database) {
    // Fails fast on a null DAO returned by the module method.
    return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideFormDao(database));
  }
}
