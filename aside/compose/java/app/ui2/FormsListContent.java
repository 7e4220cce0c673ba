/*
 * Composable body that takes padding values and shows one of two things. When the forms list is
 * empty it shows a message box. Otherwise it shows a list whose item content is built from the
 * forms, persons, container, click callbacks and selection state held in the fields.
 */
package app.ui2;

import app.container.AppContainer;
import java.util.List;

public final class FormsListContent implements f8.f_2 {

    public final v0.m2_2 forms;
    public final AppContainer repository;
    public final f8.c_2 onFormClick;
    public final f8.c_2 onRetry;
    public final r8.v_2 scope;
    public final v0.m2_2 persons;
    public final v0.x0_2 selection;

    public FormsListContent(v0.x0_2 formsState, r8.v_2 coroutineScope, v0.x0_2 personsState, AppContainer appContainer, f8.c_2 formClick, f8.c_2 retry, v0.x0_2 selectionState) {
        this.forms = formsState;
        this.scope = coroutineScope;
        this.persons = personsState;
        this.repository = appContainer;
        this.onFormClick = formClick;
        this.onRetry = retry;
        this.selection = selectionState;
    }

    @Override
    public final Object d(Object paddingArg, Object composerArg, Object changedArg) {
        v.t0_2 paddingValues = (v.t0_2) paddingArg;
        v0.r_2 composer = (v0.r_2) composerArg;
        int changed = (Integer) changedArg;
        g8.k_2.e(paddingValues, "padding");
        // When bit 6 of changed carries no padding information, it is filled in: 4 if the padding
        // differs from the stored one, 2 if it does not.
        if ((changed & 6) == 0) {
            changed |= composer.f(paddingValues) ? 4 : 2;
        }
        // The second argument is false only when changed has bits 16 and 2 set and bit 1 clear,
        // that is, pattern 18 under mask 0x13; that case ends in composer.Q().
        if (composer.N(changed & 1, (changed & 0x13) != 18)) {
            if (((List) this.forms.getValue()).isEmpty()) {
                composer.V(-651790990);
                // Tells the user that there are no forms on the phone and that they must sync
                // where there is signal to download them.
                FormCaptureKt.MessageBox("No hay formularios en el tel\u00e9fono. Sincronice con se\u00f1al para descargarlos.", androidx.compose.foundation.layout.a_2.h(h1.m_2.a, paddingValues), composer, 6, 0);
                composer.p(false);
            } else {
                composer.V(-651630410);
                h1.p_2 modifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.b_2.b, paddingValues);
                boolean foresChangedBoolean = composer.f(forms) | composer.h(scope)
                        | composer.f(persons) | composer.h(repository)
                        | composer.f(onFormClick) | composer.f(onRetry);
                Object content = composer.K();
                // The list content is rebuilt only when one of the six checked inputs reports a
                // change or the slot holds v0.n_2.a; otherwise the stored instance is reused.
                if (foresChangedBoolean || content == v0.n_2.a) {
                    f4.t_2 listContent = new f4.t_2(forms, scope, persons, repository, onFormClick, onRetry, selection);
                    composer.f0(listContent);
                    content = listContent;
                }
                n5.u0_2.a(modifier, null, null, null, null, null, false, null, (f8.c_2) content, composer, 0);
                composer.p(false);
            }
        } else {
            composer.Q();
        }

        return r7.y_2.a;
    }
}
