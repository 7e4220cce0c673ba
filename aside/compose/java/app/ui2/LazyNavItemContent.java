/*
 * Composes one row of a lazy list of forms. The row's index picks a FormEntity from forms, a click
 * handler for it is remembered, and a Surface tagged "form-" plus the entity id shows two
 * AppInfoLabel parts before a spacer. The handler is a FormEntryStarter built from the captured
 * coroutine scope, container, state holders and callbacks. It is rebuilt only when the entity, the
 * scope, the container, the state flow holder or either callback changes. When the composer
 * reports nothing to redo, the whole row is skipped.
 */
package app.ui2;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.platform.TestTagKt;
import d1.ComposableLambdas;
import f8.Callback;
import f8.Clock;
import f8.QuadFunction;
import h1.Modifier;
import h1.ModifierCompanion;
import app.container.AppContainer;
import app.store.FormEntity;
import r7.UnitResult;
import r8.CoroutineScope;
import s0.ButtonComponent;
import s0.SurfaceComponent;
import v0.Composer;
import v0.EmptyComposerMarker;
import v0.MutableStateHolder;
import v0.StateFlowHolder;
import java.util.List;

public final class LazyNavItemContent implements QuadFunction {

    public final List forms;

    public final CoroutineScope coroutineScope;

    public final StateFlowHolder stateFlowHolder;

    public final AppContainer appContainer;

    public final Callback callback;

    public final Callback entryCallback;

    public final MutableStateHolder mutableStateHolder;

    public LazyNavItemContent(List list, CoroutineScope coroutineScope, StateFlowHolder stateFlowHolder, AppContainer appContainer, Callback callback, Callback entry, MutableStateHolder mutableStateHolder) {
        this.forms = list;
        this.coroutineScope = coroutineScope;
        this.stateFlowHolder = stateFlowHolder;
        this.appContainer = appContainer;
        this.callback = callback;
        this.entryCallback = entry;
        this.mutableStateHolder = mutableStateHolder;
    }

    @Override // f8.QuadFunction
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        // The index must be a valid position in forms, or get throws.
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        // Record which arguments changed since the last composition.
        if ((flags & 6) == 0) {
            // Bits 2 and 4 mark the scope as unchanged or changed, and bits 16 and 32 do the same
            // for the index; bits the caller already set are kept.
            flags |= composer.changedInstance((LazyItemScope) scopeArg) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= composer.changedInt(index) ? 32 : 16;
        }
        // The second argument is false only when the masked flags equal 146, e.g. scope and index
        // both marked unchanged (2 and 16) with bit 128 set and bit 1 clear; in every other case
        // the row is composed again.
        if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
            FormEntity entity = (FormEntity) this.forms.get(index);
            composer.startReplaceableGroup(-1522603065);
            boolean changed = composer.changed(this.coroutineScope) | composer.changedInstance(this.stateFlowHolder);
            AppContainer appContainer = this.appContainer;
            boolean anyChanged = changed | composer.changed(appContainer) | composer.changedInstance(entity) | composer.changedInstance(this.callback) | composer.changedInstance(this.entryCallback);
            Object remembered = composer.rememberedValue();
            // EMPTY means nothing has been stored in this slot yet, as on the first composition.
            if (anyChanged || remembered == EmptyComposerMarker.EMPTY) {
                CoroutineScope coroutineScope = this.coroutineScope;
                StateFlowHolder stateFlowHolder = this.stateFlowHolder;
                MutableStateHolder mutableStateHolder = this.mutableStateHolder;
                Callback callbackRef = this.callback;
                Callback entryRef = this.entryCallback;
                FormEntryStarter formEntryStarter = new FormEntryStarter(coroutineScope, appContainer, entity, stateFlowHolder, mutableStateHolder, callbackRef, entryRef);
                composer.updateRememberedValue(formEntryStarter);
                remembered = formEntryStarter;
            }
            Clock onClick = (Clock) remembered;
            composer.endGroup(false);
            // The tag carries the entity id, so each row's Surface can be found on its own.
            Modifier modifierTestTag = TestTagKt.testTag(androidx.compose.foundation.a_2.c(ModifierCompanion.INSTANCE, false, null, onClick, 15), "form-" + entity.id);
            SurfaceComponent.Surface(ComposableLambdas.composableLambda(1054410326, new AppInfoLabel(entity, 0), composer), modifierTestTag, ComposableLambdas.composableLambda(202581849, new AppInfoLabel(entity, 1), composer), null, null, 0.0f, 0.0f, composer, 3078, 500);
            ButtonComponent.spacer(null, 0.0f, 0L, composer, 0, 7);
        } else {
            // Skipping keeps this group's previous output.
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
