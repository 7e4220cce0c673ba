/*
 * Packs seven coroutine bodies into one SuspendLambda, with phase picking the body. The bodies
 * launch two FlowConsolidateCoroutine children, check a list of entries against two collections,
 * build FormViewModel state for a prompt found by path or by index, choose the prompt a form opens
 * at, test a stored form file's text, or fill a form with answers and serialize it. Each call goes
 * invoke, then create, which copies the instance with the same phase and fills scope, then
 * invokeSuspend.
 */
package app.dispatch;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.elrovex.core.model.FormIndex;
import org.elrovex.core.model.SelectChoice;
import org.elrovex.core.model.data.IAnswerData;
import org.elrovex.core.model.data.SelectOneData;
import org.elrovex.form.api.FormEntryController;
import org.elrovex.form.api.FormEntryPrompt;

import app.container.AppContainer;
import app.form.Answer;
import app.form.FormEntryHelper;
import app.form.OneAnswer;
import app.form.QuestionKind;
import app.store.CaptureEntity;
import app.store.FormEntity;
import app.ui2.FormViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

@SuppressWarnings("unchecked")
public final class FormLoadCoroutine extends SuspendLambda implements Function2 {

    public final Object source;
    public final Object extra;
    public final int phase;
    /**
     * Mutable because create assigns it after construction for phases 0, 2 and 3, where it
     * receives the argument given to invoke; in phases 1, 4, 5 and 6 it is copied from this
     * instance's scope instead.
     */
    public Object scope;

    public FormLoadCoroutine(final Object scope, final Object source, final Object extra, final Continuation continuation, final int phase) {
        super(2, continuation);
        this.phase = phase;
        this.scope = scope;
        this.source = source;
        this.extra = extra;
    }

    /**
     * Leaves scope null; create sets it right after calling this constructor.
     */
    public FormLoadCoroutine(final Object o, final Object extra, final Continuation continuation, final int phase) {
        super(2, continuation);
        this.phase = phase;
        this.source = o;
        this.extra  = extra;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument is cast to the type the phase expects, FormEntryHelper for phases 2
        // and 3 and CoroutineScope otherwise, so a mismatched argument fails with
        // ClassCastException before any body runs.
        switch (this.phase) {
            case 0: {
                return ((FormLoadCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                // Phase 1 runs its body but returns Unit itself rather than the body's result.
                final FormLoadCoroutine alphaAnimatable2 = (FormLoadCoroutine)this.create((CoroutineScope)o, (Continuation)o2);
                final Unit result = Unit.INSTANCE;
                alphaAnimatable2.invokeSuspend(result);
                return result;
            }
            case 2: {
                return ((FormLoadCoroutine)this.create((FormEntryHelper)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                return ((FormLoadCoroutine)this.create((FormEntryHelper)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                return ((FormLoadCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                return ((FormLoadCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((FormLoadCoroutine)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        switch (this.phase) {
            case 0: {
                final FormLoadCoroutine alphaAnimatable = new FormLoadCoroutine((a2.c0_2)this.source, (Dispatcher)this.extra, continuation, 0);
                alphaAnimatable.scope = o;
                return alphaAnimatable;
            }
            case 1: {
                // Phases 1, 4, 5 and 6 ignore the invoke argument o: the new instance reuses this
                // instance's scope, source and extra.
                return new FormLoadCoroutine((v0.x0_2)this.scope, (f4.q_2)this.source, (f1.u_2)this.extra, continuation, 1);
            }
            case 2: {
                final FormLoadCoroutine alphaAnimatable2 = new FormLoadCoroutine((String)this.source, (FormViewModel)this.extra, continuation, 2);
                alphaAnimatable2.scope = o;
                return alphaAnimatable2;
            }
            case 3: {
                final FormLoadCoroutine alphaAnimatable3 = new FormLoadCoroutine((FormViewModel)this.source, (FormIndex)this.extra, continuation, 3);
                alphaAnimatable3.scope = o;
                return alphaAnimatable3;
            }
            case 4: {
                return new FormLoadCoroutine((FormIndex)this.scope, (FormViewModel)this.source, (FormEntryHelper)this.extra, continuation, 4);
            }
            case 5: {
                return new FormLoadCoroutine((AppContainer)this.scope, (FormEntity)this.source, (String)this.extra, continuation, 5);
            }
            default: {
                return new FormLoadCoroutine((AppContainer)this.scope, (FormEntity)this.source, (LinkedHashMap)this.extra, continuation, 6);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        try {
            switch (this.phase) {
                case 0: {
                    // Every phase first calls i8.a_2.B with the resumption value.
                    i8.a_2.B(o);
                    final CoroutineScope coroutineScope = (CoroutineScope)this.scope;
                    final CoroutineStart undispatched = CoroutineStart.UNDISPATCHED;
                    // Both children receive the same source and extra and differ only in phase 1
                    // versus 2; both are passed CoroutineStart.UNDISPATCHED, the first is started
                    // before the second, and only the second call's result is returned.
                    r8.x_2.v(coroutineScope, null, undispatched, new FlowConsolidateCoroutine((a2.c0_2)this.source, (Dispatcher)this.extra, null, 1), 1);
                    return r8.x_2.v(coroutineScope, null, undispatched, new FlowConsolidateCoroutine((a2.c0_2)this.source, (Dispatcher)this.extra, null, 2), 1);
                }
                case 1: {
                    i8.a_2.B(o);
                    final e4.a0_2 navigator = (f4.q_2)this.source;
                    for (final e4.d_2 entry : (Iterable<e4.d_2>) ((v0.x0_2)this.scope).getValue()) {
                        // An entry is handed to navigator.b().c only when it is missing both from
                        // the list held in navigator.b().e.a and from extra; entries found in
                        // either are left alone.
                        if (!((List)navigator.b().e.a.getValue()).contains(entry) && !((f1.u_2)this.extra).contains(entry)) {
                            navigator.b().c(entry);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    i8.a_2.B(o);
                    final String s = (String)this.source;
                    final FormEntryHelper helper = (FormEntryHelper)this.scope;
                    final FormIndex indexByPath = helper.findIndexByPath(s);
                    // An unknown path leaves the UI state as it is: the current uiState value is
                    // returned instead of a newly built one.
                    if (indexByPath == null) {
                        return ((FormViewModel)this.extra).uiState.getValue();
                    }
                    return FormViewModel.buildState((FormViewModel)this.extra, helper.promptAt(indexByPath));
                }
                case 3: {
                    i8.a_2.B(o);
                    // Same as phase 2 but with the index given directly, so no path lookup can
                    // fail here.
                    return FormViewModel.buildState((FormViewModel)this.source, ((FormEntryHelper)this.scope).promptAt((FormIndex)this.extra));
                }
                case 4: {
                    i8.a_2.B(o);
                    FormIndex nextIndex = (FormIndex)this.scope;
                    // Order of preference: a given index; then, for a draft capture with saved
                    // instanceXml, the index of the first validation error; then the event-based
                    // fallbacks below. A capture that was never set throws before its status is
                    // read.
                    if (nextIndex == null) {
                        final CaptureEntity capture = ((FormViewModel)this.source).capture;
                        if (capture == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("capture");
                            throw null;
                        }
                        if (Intrinsics.areEqual(capture.status, "draft")) {
                            final CaptureEntity capture2 = ((FormViewModel)this.source).capture;
                            if (capture2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("capture");
                                throw null;
                            }
                            if (capture2.instanceXml != null) {
                                // a draft reopens at its first validation error
                                final r7.o_2 firstError = (r7.o_2) s7.l_2.s0(((FormEntryHelper)this.extra).validationErrors());
                                r7.j_2 pair = null;
                                if (firstError != null) {
                                    // Only the pair's a, copied from firstError.a, becomes the
                                    // index below.
                                    pair = new r7.j_2(firstError.a, firstError.d);
                                }
                                if (pair != null) {
                                    nextIndex = (FormIndex)pair.a;
                                }
                            }
                        }
                    }
                    final FormEntryHelper helper = (FormEntryHelper)this.extra;
                    if (nextIndex != null) {
                        return helper.promptAt(nextIndex);
                    }
                    // In ElroVex, event 0 is EVENT_BEGINNING_OF_FORM, so the first prompt is
                    // reached by stepping forward. Elsewhere the current prompt is used, with
                    // nextPrompt as the fallback when it is null.
                    if (helper.controller.getModel().getEvent() == 0) {
                        return helper.nextPrompt();
                    }
                    final Object current = helper.currentPrompt();
                    return current != null ? current : helper.nextPrompt();
                }
                case 5: {
                    i8.a_2.B(o);
                    // The file is resolved from the entity's folder by formStore; a missing file
                    // gives false without reading anything.
                    final File formFileIn = ((AppContainer)this.scope).formStore.formFileIn(((FormEntity)this.source).folder);
                    final File file2 = formFileIn.exists() ? formFileIn : null;
                    if (file2 == null) {
                        return false;
                    }
                    final Charset charset = o8.a_2.a;
                    final InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file2), charset);
                    String s2;
                    try {
                        final StringWriter out = new StringWriter();
                        final char[] array = new char[8192];
                        // Reads in 8192-char chunks until read returns -1, so the whole file is
                        // collected regardless of its length.
                        for (int read = inputStreamReader.read(array); read >= 0; read = inputStreamReader.read(array)) {
                            out.write(array, 0, read);
                        }
                        s2 = out.toString();
                    }
                    catch (Throwable cause) {
                        // On any failure while reading, the throwable is rethrown after n5.u0_2.k
                        // receives the reader and the cause; the normal path closes the reader
                        // below.
                        try {
                            throw cause;
                        }
                        finally {
                            n5.u0_2.k(inputStreamReader, cause);
                        }
                    }
                    inputStreamReader.close();
                    // The full text and the string /data/ followed by extra and a double quote are
                    // passed to o8.n_2.X with false; for extra age the second argument is
                    // /data/age".
                    return o8.n_2.X(s2, "/data/" + (String) extra + "\"", false);
                }
                default: {
                    i8.a_2.B(o);
                    final DateTimeFormatter date_FORMAT = FormEntryHelper.DATE_FORMAT;
                    final AppContainer container = (AppContainer)this.scope;
                    final String folder = ((FormEntity)this.source).folder;
                    // Opens a fresh copy of the form from its stored file, with media looked up in
                    // a media directory named relative to the folder string.
                    final FormEntryHelper openForm = i8.a_2.A(container.formStore.formFileIn(folder), new File(folder, "media"));
                    final Map<String, ? extends Answer> map = (Map<String, ? extends Answer>)this.extra;
                    final FormEntryController controller = openForm.controller;
                    // With no answers the form is serialized as opened, without moving through it.
                    if (!map.isEmpty()) {
                        // The current index is saved and restored after the walk, so the
                        // controller ends where it started.
                        final FormIndex formIndex2 = controller.getModel().getFormIndex();
                        controller.jumpToIndex(FormIndex.createBeginningOfFormIndex());
                        // In ElroVex, event 1 is EVENT_END_OF_FORM and event 4 is EVENT_QUESTION.
                        // Answers are matched only by the last name segment, so two questions with
                        // the same last name get the same answer.
                        while (controller.stepToNextEvent() != 1) {
                            // Only question events are considered; a question whose last name
                            // segment is absent from the map keeps whatever value it had.
                            if (controller.getModel().getEvent() != 4) {
                                continue;
                            }
                            final FormIndex formIndex3 = controller.getModel().getFormIndex();
                            final Answer answer = map.get(formIndex3.getReference().getNameLast());
                            if (answer == null) {
                                continue;
                            }
                            final FormEntryPrompt questionPrompt = controller.getModel().getQuestionPrompt(formIndex3);
                            IAnswerData answerData;
                            try {
                                Intrinsics.checkNotNull(questionPrompt);
                                // A OneAnswer on a ONE question is matched by its code against the
                                // question's choices, and no matching choice gives null, so the
                                // question is skipped; every other combination goes through
                                // toAnswerData.
                                if (answer instanceof OneAnswer && FormEntryHelper.questionType(questionPrompt) == QuestionKind.ONE) {
                                    final SelectChoice selectChoice = FormEntryHelper.findSelectChoice(questionPrompt, ((OneAnswer)answer).code);
                                    answerData = selectChoice != null ? new SelectOneData(selectChoice.selection()) : null;
                                }
                                else {
                                    answerData = FormEntryHelper.toAnswerData(answer, questionPrompt);
                                }
                            }
                            catch (Exception ex) {
                                // answers that cannot be converted are skipped
                                answerData = null;
                            }
                            if (answerData == null) {
                                continue;
                            }
                            controller.saveAnswer(formIndex3, answerData, true);
                        }
                        controller.jumpToIndex(formIndex2);
                    }
                    // The serialized bytes are decoded with the same charset o8.a_2.a that phase 5
                    // uses to read form files.
                    return new String(openForm.serializeForm(), o8.a_2.a);
                }
            }
        }
        catch (Throwable thrown) {
            // The original throwable object is rethrown, not wrapped, so callers see its own type
            // and stack trace.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked I/O exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
