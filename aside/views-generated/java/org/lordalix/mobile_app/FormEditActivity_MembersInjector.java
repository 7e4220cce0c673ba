/*
 * Fills the question, form and answer DAO fields of a FormEditActivity from three providers fixed
 * at construction. The component builds the injector once through create or the constructor. It
 * then calls injectMembers for each activity instance, which asks every provider for a value and
 * writes it straight into the matching field.
 */
package org.lordalix.mobile_app;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lordalix.mobile_app.data.dao.AnswerDao;
import org.lordalix.mobile_app.data.dao.FormDao;
import org.lordalix.mobile_app.data.dao.QuestionDao;

public final class FormEditActivity_MembersInjector implements MembersInjector<FormEditActivity> {
  private final Provider<QuestionDao> questionDaoProvider;

  private final Provider<FormDao> formDaoProvider;

  private final Provider<AnswerDao> answerDaoProvider;

  public FormEditActivity_MembersInjector(Provider<QuestionDao> questionDaoProvider,
      Provider<FormDao> formDaoProvider, Provider<AnswerDao> answerDaoProvider) {
    this.questionDaoProvider = questionDaoProvider;
    this.formDaoProvider = formDaoProvider;
    this.answerDaoProvider = answerDaoProvider;
  }

  public static MembersInjector<FormEditActivity> create(
      Provider<QuestionDao> questionDaoProvider, Provider<FormDao> formDaoProvider,
      Provider<AnswerDao> answerDaoProvider) {
    return new FormEditActivity_MembersInjector(questionDaoProvider, formDaoProvider, answerDaoProvider);
  }

  @Override
  public void injectMembers(FormEditActivity instance) {
    // Each injectMembers call invokes get again, so whether two activities share one DAO depends
    // on the scope of the binding, not on this class.
    injectQuestionDao(instance, questionDaoProvider.get());
    injectFormDao(instance, formDaoProvider.get());
    injectAnswerDao(instance, answerDaoProvider.get());
  }

  /**
   * Writes the field directly, so the activity field must stay non-private and visible from this
   * package.
   */
  public static void injectQuestionDao(FormEditActivity instance, QuestionDao questionDao) {
    instance.questionDao = questionDao;
  }

  public static void injectFormDao(FormEditActivity instance, FormDao formDao) {
    instance.formDao = formDao;
  }

  public static void injectAnswerDao(FormEditActivity instance, AnswerDao answerDao) {
    instance.answerDao = answerDao;
  }
}
