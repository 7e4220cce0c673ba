/*
 * Produces a QuestionDao from the LordalixDatabase: get resolves the database through its provider
 * on every call, then provideQuestionDao delegates to DaoProvider.INSTANCE. Because the provider
 * is consulted each time, an unscoped provider may yield a different database per call.
 */
package org.lordalix.mobile_app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.lordalix.mobile_app.data.LordalixDatabase;
import org.lordalix.mobile_app.data.dao.QuestionDao;

public final class DaoProvider_ProvideQuestionDaoFactory implements Factory<QuestionDao> {
  private final Provider<LordalixDatabase> databaseProvider;

  public DaoProvider_ProvideQuestionDaoFactory(Provider<LordalixDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public QuestionDao get() {
    return provideQuestionDao(databaseProvider.get());
  }

  public static DaoProvider_ProvideQuestionDaoFactory create(
      Provider<LordalixDatabase> databaseProvider) {
    return new DaoProvider_ProvideQuestionDaoFactory(databaseProvider);
  }

  public static QuestionDao provideQuestionDao(LordalixDatabase database) {
    // A null from the module method throws here, so get never returns null.
    return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideQuestionDao(database));
  }
}
