/*
 * Creates QuestionAnswerViewModel objects on demand. get() asks the AnswerDao provider and then
 * the FormDao provider for values and hands them to newInstance, which calls the constructor with
 * them in that order. create() only stores the two providers, so no DAO is fetched until get()
 * runs.
 */
package org.lordalix.mobile_app.data.dto;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.lordalix.mobile_app.data.dao.AnswerDao;
import org.lordalix.mobile_app.data.dao.FormDao;

public final class QuestionAnswerViewModel_Factory implements Factory<QuestionAnswerViewModel> {
  private final Provider<AnswerDao> answerDaoProvider;

  private final Provider<FormDao> formDaoProvider;

  public QuestionAnswerViewModel_Factory(Provider<AnswerDao> answerDaoProvider,
      Provider<FormDao> formDaoProvider) {
    this.answerDaoProvider = answerDaoProvider;
    this.formDaoProvider = formDaoProvider;
  }

  @Override
  public QuestionAnswerViewModel get() {
    // Each call fetches both DAOs again from their providers. Whether these are shared objects
    // depends on how the providers are scoped.
    return newInstance(answerDaoProvider.get(), formDaoProvider.get());
  }

  public static QuestionAnswerViewModel_Factory create(Provider<AnswerDao> answerDaoProvider,
      Provider<FormDao> formDaoProvider) {
    return new QuestionAnswerViewModel_Factory(answerDaoProvider, formDaoProvider);
  }

  public static QuestionAnswerViewModel newInstance(AnswerDao answerDao, FormDao formDao) {
    return new QuestionAnswerViewModel(answerDao, formDao);
  }
}
