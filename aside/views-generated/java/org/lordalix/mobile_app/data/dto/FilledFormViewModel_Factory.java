/*
 * Creates FilledFormViewModel objects on demand for Dagger. get() asks the stored FormDao provider
 * for a value on every call and passes it to newInstance, which just calls the constructor.
 * create() only wraps a provider and does not call it.
 */
package org.lordalix.mobile_app.data.dto;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.lordalix.mobile_app.data.dao.FormDao;

public final class FilledFormViewModel_Factory implements Factory<FilledFormViewModel> {
  private final Provider<FormDao> daoProvider;

  public FilledFormViewModel_Factory(Provider<FormDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public FilledFormViewModel get() {
    return newInstance(daoProvider.get());
  }

  public static FilledFormViewModel_Factory create(Provider<FormDao> daoProvider) {
    return new FilledFormViewModel_Factory(daoProvider);
  }

  public static FilledFormViewModel newInstance(FormDao dao) {
    return new FilledFormViewModel(dao);
  }
}
