/*
 * Launches form entry when invoked: a() hands a new StartFormEntryTask, built from the container,
 * form entity, navigator, settings, scope and both callbacks, to x_2.v together with the scope.
 */
package app.ui2;

import app.container.AppContainer;
import app.frame.flow.StartFormEntryTask;
import app.store.FormEntity;
import f8.a_2;
import f8.c_2;
import r7.y_2;
import r8.v_2;
import r8.x_2;
import v0.m2_2;
import v0.x0_2;

public final class FormEntryStarter implements a_2 {
   public final v_2 scope;
   public final AppContainer dataSource;
   public final FormEntity formSession;
   public final m2_2 navigator;
   public final x0_2 settings;
   public final c_2 onSave;
   public final c_2 onFinish;

   public FormEntryStarter(v_2 coroutineScope, AppContainer appContainer, FormEntity formEntity, m2_2 navigatorState, x0_2 settingsState, c_2 callback, c_2 callback2) {
      this.scope = coroutineScope;
      this.dataSource = appContainer;
      this.formSession = formEntity;
      this.navigator = navigatorState;
      this.settings = settingsState;
      this.onSave = callback;
      this.onFinish = callback2;
   }

   @Override
   public final Object a() {
      c_2 finish = this.onFinish;
      AppContainer container = this.dataSource;
      FormEntity entity = this.formSession;
      m2_2 navigatorState = this.navigator;
      x0_2 settingsState = this.settings;
      v_2 coroutineScope = this.scope;
      c_2 save = this.onSave;
      // The two nulls and the final 3 are passed to x_2.v as is, and a() returns y_2.a right after
      // this call.
      x_2.v(coroutineScope, null, null, new StartFormEntryTask(container, entity, navigatorState, settingsState, coroutineScope, save, finish, null), 3);
      return y_2.a;
   }
}
