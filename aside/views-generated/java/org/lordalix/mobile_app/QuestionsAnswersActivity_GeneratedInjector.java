/*
 * Declares the injection hook that ActivityC implements for QuestionsAnswersActivity.
 */
package org.lordalix.mobile_app;

public interface QuestionsAnswersActivity_GeneratedInjector {
  void injectQuestionsAnswersActivity(QuestionsAnswersActivity questionsAnswersActivity);
}
