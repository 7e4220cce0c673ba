/*
 * Supplies a SavedFormListActivity with its FormDao by writing directly into the activity's
 * formDao field. injectMembers asks the provider for a value on each call and passes it to the
 * static injectFormDao. Other code can also call injectFormDao directly with a FormDao it already
 * holds.
 */
package org.lordalix.mobile_app;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lordalix.mobile_app.data.dao.FormDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SavedFormListActivity_MembersInjector implements MembersInjector<SavedFormListActivity> {
  private final Provider<FormDao> formDaoProvider;

  public SavedFormListActivity_MembersInjector(Provider<FormDao> formDaoProvider) {
    this.formDaoProvider = formDaoProvider;
  }

  public static MembersInjector<SavedFormListActivity> create(
      Provider<FormDao> formDaoProvider) {
    return new SavedFormListActivity_MembersInjector(formDaoProvider);
  }

  @Override
  public void injectMembers(SavedFormListActivity instance) {
    injectFormDao(instance, formDaoProvider.get());
  }

  public static void injectFormDao(SavedFormListActivity instance, FormDao formDao) {
    instance.formDao = formDao;
  }
}
