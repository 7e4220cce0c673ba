/*
 * Fills the question and form DAO fields of a FormInActivity from two providers held since
 * construction. injectMembers asks each provider for a value on every call and assigns the results
 * through the static helpers, which the component may also call alone.
 */
package org.lordalix.mobile_app;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lordalix.mobile_app.data.dao.FormDao;
import org.lordalix.mobile_app.data.dao.QuestionDao;

public final class FormInActivity_MembersInjector implements MembersInjector<FormInActivity> {
  private final Provider<QuestionDao> questionDaoProvider;

  private final Provider<FormDao> formDaoProvider;

  public FormInActivity_MembersInjector(Provider<QuestionDao> questionDaoProvider,
      Provider<FormDao> formDaoProvider) {
    this.questionDaoProvider = questionDaoProvider;
    this.formDaoProvider = formDaoProvider;
  }

  public static MembersInjector<FormInActivity> create(Provider<QuestionDao> questionDaoProvider,
      Provider<FormDao> formDaoProvider) {
    return new FormInActivity_MembersInjector(questionDaoProvider, formDaoProvider);
  }

  @Override
  public void injectMembers(FormInActivity instance) {
    // A new value is requested per activity instance; sharing across instances comes only from how
    // the binding is scoped.
    injectQuestionDao(instance, questionDaoProvider.get());
    injectFormDao(instance, formDaoProvider.get());
  }

  public static void injectQuestionDao(FormInActivity instance, QuestionDao questionDao) {
    instance.questionDao = questionDao;
  }

  public static void injectFormDao(FormInActivity instance, FormDao formDao) {
    instance.formDao = formDao;
  }
}
