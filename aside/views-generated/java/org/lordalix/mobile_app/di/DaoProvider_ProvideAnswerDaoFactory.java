/*
 * Builds an AnswerDao on demand: get asks the database provider for a LordalixDatabase and passes
 * it to DaoProvider.INSTANCE. Nothing is cached here, so each get call repeats both lookups.
 */
package org.lordalix.mobile_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.lordalix.mobile_app.data.LordalixDatabase;
import org.lordalix.mobile_app.data.dao.AnswerDao;

public final class DaoProvider_ProvideAnswerDaoFactory implements Factory<AnswerDao> {
  private final Provider<LordalixDatabase> databaseProvider;

  public DaoProvider_ProvideAnswerDaoFactory(Provider<LordalixDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AnswerDao get() {
    return provideAnswerDao(databaseProvider.get());
  }

  public static DaoProvider_ProvideAnswerDaoFactory create(
      Provider<LordalixDatabase> databaseProvider) {
    return new DaoProvider_ProvideAnswerDaoFactory(databaseProvider);
  }

  public static AnswerDao provideAnswerDao(LordalixDatabase database) {
    // Throws instead of returning null if the module method yields no DAO, so callers never
    // receive a null AnswerDao.
    return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideAnswerDao(database));
  }
}
