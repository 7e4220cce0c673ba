/*
 * Sets the form DAO field of a FormListActivity. It takes one value from the stored provider on
 * each injectMembers call and assigns it through injectFormDao.
 */
package org.lordalix.mobile_app;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.lordalix.mobile_app.data.dao.FormDao;

public final class FormListActivity_MembersInjector implements MembersInjector<FormListActivity> {
  private final Provider<FormDao> formDaoProvider;

  public FormListActivity_MembersInjector(Provider<FormDao> formDaoProvider) {
    this.formDaoProvider = formDaoProvider;
  }

  public static MembersInjector<FormListActivity> create(Provider<FormDao> formDaoProvider) {
    return new FormListActivity_MembersInjector(formDaoProvider);
  }

  @Override
  public void injectMembers(FormListActivity instance) {
    injectFormDao(instance, formDaoProvider.get());
  }

  public static void injectFormDao(FormListActivity instance, FormDao formDao) {
    // A direct assignment, so formDao in the activity must not be private.
    instance.formDao = formDao;
  }
}
