/*
 * Sets the form DAO field of a QuestionsAnswersActivity from the provider kept at construction.
 * Every injectMembers call requests a fresh value from that provider and passes it to
 * injectFormDao. The component can also call injectFormDao directly with a DAO it already holds.
 */
package org.lordalix.mobile_app;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lordalix.mobile_app.data.dao.FormDao;

public final class QuestionsAnswersActivity_MembersInjector implements MembersInjector<QuestionsAnswersActivity> {
  private final Provider<FormDao> formDaoProvider;

  public QuestionsAnswersActivity_MembersInjector(Provider<FormDao> formDaoProvider) {
    this.formDaoProvider = formDaoProvider;
  }

  public static MembersInjector<QuestionsAnswersActivity> create(
      Provider<FormDao> formDaoProvider) {
    return new QuestionsAnswersActivity_MembersInjector(formDaoProvider);
  }

  @Override
  public void injectMembers(QuestionsAnswersActivity instance) {
    injectFormDao(instance, formDaoProvider.get());
  }

  public static void injectFormDao(QuestionsAnswersActivity instance, FormDao formDao) {
    // A plain field write, so the activity field must remain non-private.
    instance.formDao = formDao;
  }
}
