/*
 * Fills the formDao and questionDao fields of a LoginActivity from two providers. injectMembers
 * fetches one value from each provider, the form DAO first, and assigns it directly to the
 * activity's fields. Those fields must therefore be non-private, and they stay unset until
 * injection runs.
 */
package org.lordalix.mobile_app.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lordalix.mobile_app.data.dao.FormDao;
import org.lordalix.mobile_app.data.dao.QuestionDao;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<FormDao> formDaoProvider;

  private final Provider<QuestionDao> questionDaoProvider;

  public LoginActivity_MembersInjector(Provider<FormDao> formDaoProvider,
      Provider<QuestionDao> questionDaoProvider) {
    this.formDaoProvider = formDaoProvider;
    this.questionDaoProvider = questionDaoProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<FormDao> formDaoProvider,
      Provider<QuestionDao> questionDaoProvider) {
    return new LoginActivity_MembersInjector(formDaoProvider, questionDaoProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectFormDao(instance, formDaoProvider.get());
    injectQuestionDao(instance, questionDaoProvider.get());
  }

  /**
   * These static setters let callers assign a DAO without a provider; they do no null check.
   */
  public static void injectFormDao(LoginActivity instance, FormDao formDao) {
    instance.formDao = formDao;
  }

  public static void injectQuestionDao(LoginActivity instance, QuestionDao questionDao) {
    instance.questionDao = questionDao;
  }
}
