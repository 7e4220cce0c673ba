/*
 * Fills four fields of a WelcomeActivity from providers held since construction: the form,
 * question and answer DAOs and the database itself. injectMembers asks each provider once per call
 * and writes the results through static setters in a fixed order: form, question, answer, then
 * database. Each setter assigns exactly one field, so it can also be called alone with an object
 * already in hand.
 */
package org.lordalix.mobile_app;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lordalix.mobile_app.data.LordalixDatabase;
import org.lordalix.mobile_app.data.dao.AnswerDao;
import org.lordalix.mobile_app.data.dao.FormDao;
import org.lordalix.mobile_app.data.dao.QuestionDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  // Each provider is held for the life of this injector, and get() runs on every injectMembers
  // call. Whether the activity receives a shared object or a new one depends on how the provider
  // is bound.
  private final Provider<FormDao> formDaoProvider;

  private final Provider<QuestionDao> questionDaoProvider;

  private final Provider<AnswerDao> answerDaoProvider;

  private final Provider<LordalixDatabase> databaseProvider;

  public WelcomeActivity_MembersInjector(Provider<FormDao> formDaoProvider,
      Provider<QuestionDao> questionDaoProvider, Provider<AnswerDao> answerDaoProvider,
      Provider<LordalixDatabase> databaseProvider) {
    this.formDaoProvider = formDaoProvider;
    this.questionDaoProvider = questionDaoProvider;
    this.answerDaoProvider = answerDaoProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<WelcomeActivity> create(Provider<FormDao> formDaoProvider,
      Provider<QuestionDao> questionDaoProvider, Provider<AnswerDao> answerDaoProvider,
      Provider<LordalixDatabase> databaseProvider) {
    return new WelcomeActivity_MembersInjector(formDaoProvider, questionDaoProvider, answerDaoProvider, databaseProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // The fields are assigned one after another. If a provider throws, the earlier fields stay set
    // and the later ones are left untouched.
    injectFormDao(instance, formDaoProvider.get());
    injectQuestionDao(instance, questionDaoProvider.get());
    injectAnswerDao(instance, answerDaoProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectFormDao(WelcomeActivity instance, FormDao formDao) {
    instance.formDao = formDao;
  }

  public static void injectQuestionDao(WelcomeActivity instance, QuestionDao questionDao) {
    instance.questionDao = questionDao;
  }

  public static void injectAnswerDao(WelcomeActivity instance, AnswerDao answerDao) {
    instance.answerDao = answerDao;
  }

  public static void injectDatabase(WelcomeActivity instance, LordalixDatabase database) {
    instance.database = database;
  }
}
