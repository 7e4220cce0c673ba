/*
 * Runs one form-entry action against a FormEntryHelper and turns the result into the next UI state
 * for FormViewModel. The constructor fixes which action through label; e hands the helper to n,
 * which builds a fresh instance with the same label and stores the helper in entryState, and then
 * r runs on that instance. r switches on label: add a repeat, step back to an earlier question,
 * mark the current question as confirmed, validate and save the typed answer, clear the answer and
 * mark it excluded, or just advance. Each branch returns either a state built from a prompt by
 * FormViewModel.buildState or a copy of the current state with a message or an Implausible
 * warning.
 */
package app.ui2;

import app.form.Answer;
import app.form.Ask;
import app.form.BmiConfig;
import app.form.DayAnswer;
import app.form.DecimalAnswer;
import app.form.DueDateState;
import app.form.FormEntryHelper;
import app.form.Implausible;
import app.form.IntegerAnswer;
import app.form.Invalid;
import app.form.Limits2;
import app.form.MeasureType;
import app.form.OneAnswer;
import app.form.Question;
import app.form.TextAnswer;
import app.form.Valid;
import app.text.ResourceHelper;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Set;
import o8.n_2;
import o8.u_2;
import org.elrovex.core.model.FormIndex;
import org.elrovex.core.model.data.IAnswerData;
import org.elrovex.form.api.FormEntryController;
import org.elrovex.form.api.FormEntryPrompt;
import r7.j_2;
import u8.q0;

public final class FormEntryContinuation extends x7.i_2 implements f8.e_2 {
    /**
     * Selects the action r performs; values above 4 are all handled by the default branches, and n
     * turns them into 5.
     */
    public final int label;
    /**
     * Set only by n to the object passed to e, and cast to FormEntryHelper in every branch of r.
     */
    public Object entryState;
    public final FormViewModel viewModel;

    public FormEntryContinuation(FormViewModel viewModel, v7.c_2 continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.viewModel = viewModel;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        int label = this.label;
        FormEntryHelper formEntryHelper = (FormEntryHelper) obj;
        v7.c_2 continuation = (v7.c_2) obj2;
        switch (label) {
            case 0:
                return ((FormEntryContinuation) n(formEntryHelper, continuation)).r(r7.y_2.a);
            case 1:
                return ((FormEntryContinuation) n(formEntryHelper, continuation)).r(r7.y_2.a);
            case 2:
                return ((FormEntryContinuation) n(formEntryHelper, continuation)).r(r7.y_2.a);
            case 3:
                return ((FormEntryContinuation) n(formEntryHelper, continuation)).r(r7.y_2.a);
            case 4:
                return ((FormEntryContinuation) n(formEntryHelper, continuation)).r(r7.y_2.a);
            default:
                return ((FormEntryContinuation) n(formEntryHelper, continuation)).r(r7.y_2.a);
        }
    }

    @Override
    public final v7.c_2 n(Object obj, v7.c_2 continuation) {
        switch(label) {
            case 0: {
                FormEntryContinuation lambda = new FormEntryContinuation(viewModel, continuation, 0);
                lambda.entryState = obj;
                return lambda;
            }
            case 1: {
                FormEntryContinuation lambda = new FormEntryContinuation(viewModel, continuation, 1);
                lambda.entryState = obj;
                return lambda;
            }
            case 2: {
                FormEntryContinuation lambda = new FormEntryContinuation(viewModel, continuation, 2);
                lambda.entryState = obj;
                return lambda;
            }
            case 3: {
                FormEntryContinuation lambda = new FormEntryContinuation(viewModel, continuation, 3);
                lambda.entryState = obj;
                return lambda;
            }
            case 4: {
                FormEntryContinuation lambda = new FormEntryContinuation(viewModel, continuation, 4);
                lambda.entryState = obj;
                return lambda;
            }
            default: {
                FormEntryContinuation lambda = new FormEntryContinuation(viewModel, continuation, 5);
                lambda.entryState = obj;
                return lambda;
            }
        }
    }

    @Override
    public final Object r(Object obj) {
        int label = this.label;
        FormViewModel formViewModel = viewModel;
        switch(label) {
            case 0: {
                FormEntryHelper helper = (FormEntryHelper) entryState;
                w7.a_2 coroutineSingletons = w7.a_2.COROUTINE_SUSPENDED;

                i8.a_2.B(obj);
                // The repeat is added at the controller's current position before advancing, so
                // the prompt built next reflects the new repeat.
                helper.controller.newRepeat();
                return FormViewModel.buildState(formViewModel, helper.nextPrompt());
            }
            case 1: {
                FormEntryHelper helper = (FormEntryHelper) entryState;
                w7.a_2 coroutineSingletons = w7.a_2.COROUTINE_SUSPENDED;

                i8.a_2.B(obj);
                FormEntryController fc = helper.controller;
                // Remembered so the controller can be put back when no earlier question exists.
                FormIndex formIndex = fc.getModel().getFormIndex();
                while (true) {
                    // Steps back one event at a time; events that are neither the form's beginning
                    // nor a question, and questions with no current prompt, just keep the loop
                    // going.
                    int event = fc.stepToPreviousEvent();
                    if (event == FormEntryController.EVENT_BEGINNING_OF_FORM) {
                        // Reaching the beginning means no earlier question was shown, so the
                        // original position is restored and its prompt rebuilt, falling back to
                        // nextPrompt when that is null.
                        fc.jumpToIndex(formIndex);
                        DueDateState prompt = helper.currentPrompt();
                        if (prompt == null) {
                            prompt = helper.nextPrompt();
                        }
                        return FormViewModel.buildState(formViewModel, prompt);
                    }
                    if (event == FormEntryController.EVENT_QUESTION) {
                        DueDateState previousPrompt = helper.currentPrompt();
                        if (previousPrompt != null) {
                            return FormViewModel.buildState(formViewModel, previousPrompt);
                        }
                    }
                }
            }
            case 2: {
                FormEntryHelper helper = (FormEntryHelper) entryState;
                w7.a_2 coroutineSingletons = w7.a_2.COROUTINE_SUSPENDED;

                i8.a_2.B(obj);
                // Only acts when the visible screen is an Ask; any other screen returns the state
                // unchanged without touching the controller.
                DueDateState screen = ((PairingUiState) formViewModel.uiState.getValue()).screen;
                Ask ask = null;
                if (screen instanceof Ask) {
                    ask = (Ask) screen;
                }
                if (ask == null) {
                    return formViewModel.uiState.getValue();
                }
                // Recording the path in pending makes the final check of label 3 skip the
                // Implausible stop for this question, so the warned value is kept and entry moves
                // on.
                formViewModel.pending.add(ask.question.path);
                return FormViewModel.buildState(formViewModel, helper.nextPrompt());
            }
            case 3: {
                FormEntryHelper helper = (FormEntryHelper) entryState;
                w7.a_2 coroutineSingletons = w7.a_2.COROUTINE_SUSPENDED;

                i8.a_2.B(obj);
                q0 stateFlow = formViewModel.uiState;
                q0 stateFlow2 = formViewModel.uiState;
                DueDateState screen = ((PairingUiState) stateFlow.getValue()).screen;
                // A read-only question is never parsed or answered; it just advances.
                if (screen instanceof Ask && ((Ask) screen).question.isReadOnly) {
                    return FormViewModel.buildState(formViewModel, helper.nextPrompt());
                }
                Question question = screen instanceof Ask ? ((Ask) screen).question : null;
                if (question == null || question.isReadOnly) {
                    return FormViewModel.buildState(formViewModel, helper.nextPrompt());
                }
                DateTimeFormatter dateTimeFormatter = FormViewModel.DATE_FORMAT;
                // A BadResult keeps the same screen and only puts its message into the copied
                // state; the mask 8159 is passed as is.
                ParseResult parseInput = ResourceHelper.parseInput(question, ((PairingUiState) stateFlow2.getValue()).input);
                if (parseInput instanceof BadResult) {
                    return PairingUiState.copy((PairingUiState) stateFlow2.getValue(), null, null, ((BadResult) parseInput).message, null, null, 8159);
                }
                if (!(parseInput instanceof OkResult)) {
                    throw new m2.e_2();
                }
                Answer answer = ((OkResult) parseInput).answer;
                // A second check on the raw input text; a non-null result is the error message to
                // show.
                String validateRange = ResourceHelper.validateRange(question, ((PairingUiState) stateFlow2.getValue()).input);
                if (validateRange != null) {
                    return PairingUiState.copy((PairingUiState) stateFlow2.getValue(), null, null, validateRange, null, null, 8159);
                }
                Set set = helper.excludedNames;
                FormEntryController formEntryController = helper.controller;
                // The answer is recorded at the controller's current index, not at question.index,
                // which is used only for the ancestor lookups below.
                FormIndex formIndex2 = formEntryController.getModel().getFormIndex();
                Object answerCheck;
                checkAnswer: {
                    // A null answer skips the controller entirely when the current path is in
                    // excludedNames, which label 4 fills, so an excluded question may stay empty.
                    if (answer == null) {
                        g8.k_2.b(formIndex2);
                        // An empty answer to a question marked as excluded is accepted as is
                        if (set.contains(FormEntryHelper.pathOf(formIndex2))) {
                            answerCheck = Valid.INSTANCE;
                            break checkAnswer;
                        }
                    }
                    FormEntryPrompt questionPrompt = formEntryController.getModel().getQuestionPrompt(formIndex2);
                    IAnswerData answerData = null;
                    if (answer != null) {
                        g8.k_2.b(questionPrompt);
                        answerData = FormEntryHelper.toAnswerData(answer, questionPrompt);
                    }
                    // The third argument true is passed through to answerQuestion; only ANSWER_OK
                    // counts as success, and every other code becomes an Invalid.
                    int answerResult = formEntryController.answerQuestion(formIndex2, answerData, true);
                    if (answerResult != FormEntryController.ANSWER_OK) {
                        if (answerResult != FormEntryController.ANSWER_REQUIRED_BUT_EMPTY) {
                            // Uses the prompt's constraint text, or the generic message when that
                            // text is null or n_2.h0 holds for it.
                            String constraintText = questionPrompt.getConstraintText(answerData);
                            answerCheck = new Invalid(constraintText == null || n_2.h0(constraintText) ? "La respuesta no es válida para esta pregunta." : constraintText);
                        } else {
                            answerCheck = new Invalid("Esta pregunta es obligatoria. Si no se sabe, marque «Sin dato».");
                        }
                    } else {
                        g8.k_2.b(formIndex2);
                        // Once a real answer is accepted, the path leaves excludedNames, so a
                        // later empty answer must pass the controller again.
                        set.remove(FormEntryHelper.pathOf(formIndex2));
                        answerCheck = Valid.INSTANCE;
                    }
                }
                // An Invalid keeps the current screen and shows its message; any result other than
                // Invalid or Valid throws.
                if (answerCheck instanceof Invalid) {
                    return PairingUiState.copy((PairingUiState) stateFlow2.getValue(), null, null, ((Invalid) answerCheck).message, null, null, 8159);
                }
                if (!answerCheck.equals(Valid.INSTANCE)) {
                    throw new m2.e_2();
                }
                // Without a BmiConfig no plausibility check runs and the code goes straight to the
                // next prompt.
                BmiConfig bmiConfig = formViewModel.formRepository;
                Implausible implausible = null;
                if (bmiConfig != null) {
                    List weightKeys = BmiConfig.weightKeys;
                    FormIndex questionIndex = question.index;
                    String questionName = question.name;
                    // The question name is tested with u_2.U against "peso" for weight, then
                    // "talla", "longitud" or "estatura" for height; any other name skips all
                    // checks.
                    MeasureType type = u_2.U(questionName, "peso") ? MeasureType.WEIGHT : (u_2.U(questionName, "talla") || u_2.U(questionName, "longitud") || u_2.U(questionName, "estatura")) ? MeasureType.HEIGHT : null;
                    if (type != null) {
                        // Only decimal and integer answers give a number; an integer 12 becomes
                        // BigDecimal 12, and any other answer type skips the checks.
                        DecimalAnswer decimalAnswer = answer instanceof DecimalAnswer ? (DecimalAnswer) answer : null;
                        BigDecimal number = decimalAnswer != null ? decimalAnswer.number : null;
                        if (number == null) {
                            IntegerAnswer integerAnswer = answer instanceof IntegerAnswer ? (IntegerAnswer) answer : null;
                            if (integerAnswer != null) {
                                number = BigDecimal.valueOf(integerAnswer.number);
                                g8.k_2.d(number, "valueOf(...)");
                            } else {
                                number = null;
                            }
                        }
                        if (number != null) {
                            // Sex, birth date and visit date come from answers found from this
                            // question's index upward; a missing visit date falls back to today.
                            Answer sexAnswer = helper.findAncestorAnswer("sexo", questionIndex);
                            String sex = sexAnswer instanceof OneAnswer ? ((OneAnswer) sexAnswer).code : sexAnswer instanceof TextAnswer ? ((TextAnswer) sexAnswer).text : null;
                            Answer birthDateAnswer = helper.findAncestorAnswer("fecha_nacimiento", questionIndex);
                            DayAnswer birthDay = birthDateAnswer instanceof DayAnswer ? (DayAnswer) birthDateAnswer : null;
                            LocalDate birthDate = birthDay == null ? null : birthDay.date;
                            Answer visitDateAnswer = helper.findAncestorAnswer("fecha_visita", questionIndex);
                            DayAnswer visitDay = visitDateAnswer instanceof DayAnswer ? (DayAnswer) visitDateAnswer : null;
                            LocalDate visitDate = visitDay != null ? visitDay.date : LocalDate.now();
                            String canonicalSex = n5.u0_2.C(sex);
                            // Age in months is the floor of days divided by 30.4375, for example
                            // 400 days gives 13.14, so 13; a missing sex, a missing birth date or
                            // a birth after the visit skips this check.
                            if (canonicalSex == null || birthDate == null || visitDate == null || birthDate.isAfter(visitDate)) {
                                implausible = null;
                            } else {
                                int months = (int) Math.floor(ChronoUnit.DAYS.between(birthDate, visitDate) / 30.4375d);
                                // Limits are looked up by canonical sex, a dash and the month
                                // count, such as "<sex>-13"; no entry means no check.
                                Limits2 limits2 = (Limits2) bmiConfig.fields.get(canonicalSex + "-" + months);
                                if (limits2 != null) {
                                    int ordinal = type.ordinal();
                                    BigDecimal max = null;
                                    BigDecimal min = null;
                                    // Ordinal 0 reads the weight limits and ordinal 1 the height
                                    // limits; any other ordinal leaves both bounds null, so
                                    // nothing is flagged.
                                    if (ordinal != 0) {
                                        if (ordinal == 1) {
                                            BigDecimal heightMin = limits2.heightMin;
                                            BigDecimal heightMax = limits2.heightMax;
                                            j_2 range = new j_2(heightMin, heightMax);
                                            min = (BigDecimal) range.a;
                                            max = (BigDecimal) range.b;
                                        }
                                    } else {
                                        BigDecimal weightMin = limits2.weightMin;
                                        BigDecimal weightMax = limits2.weightMax;
                                        j_2 range = new j_2(weightMin, weightMax);
                                        min = (BigDecimal) range.a;
                                        max = (BigDecimal) range.b;
                                    }
                                    // Both bounds must be present, and the bounds themselves count
                                    // as plausible; only values strictly outside are flagged.
                                    if (min != null && max != null && (number.compareTo(min) < 0 || number.compareTo(max) > 0)) {
                                        implausible = new Implausible(type, min, max, months, null);
                                    }
                                }
                            }
                            if (implausible == null) {
                                // The combined checks run only when the single-measure check
                                // passed; the measure not being answered now is read with
                                // evaluateNumber from the weight or height keys.
                                BigDecimal weight = type == MeasureType.WEIGHT ? number : FormViewModel.evaluateNumber(helper, question, BmiConfig.weightKeys);
                                BigDecimal height = type == MeasureType.HEIGHT ? number : FormViewModel.evaluateNumber(helper, question, BmiConfig.heightKeys);
                                if (weight != null && height != null) {
                                    String sexKey = n5.u0_2.C(sex);
                                    // Requires a positive height, which also keeps the BMI
                                    // division below from dividing by zero.
                                    if (sexKey != null && birthDate != null && visitDate != null && !birthDate.isAfter(visitDate) && height.signum() > 0) {
                                        long days = ChronoUnit.DAYS.between(birthDate, visitDate);
                                        int months = (int) Math.floor(days / 30.4375d);
                                        // Weight-for-height applies only up to 1856 days; under
                                        // 731 days uses the "acostado" table, otherwise "de_pie".
                                        if (days <= 1856L) {
                                            String stringPosture = days < 731L ? "acostado" : "de_pie";
                                            // Height is rounded to tenths and used as an integer
                                            // key, so 85.26 becomes 852.6, then 853, giving for
                                            // example "acostado-<sex>-853".
                                            int scale = height.movePointRight(1).setScale(0, RoundingMode.HALF_UP).intValue();
                                            j_2 range = (j_2) bmiConfig.forHeight.get(stringPosture + "-" + sexKey + "-" + scale);
                                            if (range != null) {
                                                BigDecimal gmin = (BigDecimal) range.a;
                                                BigDecimal gmax = (BigDecimal) range.b;
                                                if (weight.compareTo(gmin) < 0 || weight.compareTo(gmax) > 0) {
                                                    implausible = new Implausible(MeasureType.WEIGHT_FOR_HEIGHT, gmin, gmax, months, height);
                                                }
                                            }
                                        }
                                        if (implausible == null) {
                                            // BMI is weight over the square of height moved two
                                            // places left, rounded to one decimal: weight 12 with
                                            // height 85 gives 12 / 0.7225 = 16.609, stored as
                                            // 16.6.
                                            BigDecimal heightM = height.movePointLeft(2);
                                            BigDecimal bmiValue = weight.divide(heightM.multiply(heightM), 1, RoundingMode.HALF_UP);
                                            // BMI limits use the same sex and month key as the
                                            // first check and are tried only when
                                            // weight-for-height flagged nothing.
                                            j_2 range2 = (j_2) bmiConfig.bmi.get(sexKey + "-" + months);
                                            if (range2 != null) {
                                                BigDecimal gmin2 = (BigDecimal) range2.a;
                                                BigDecimal gmax2 = (BigDecimal) range2.b;
                                                if (bmiValue.compareTo(gmin2) < 0 || bmiValue.compareTo(gmax2) > 0) {
                                                    implausible = new Implausible(MeasureType.BMI, gmin2, gmax2, months, null);
                                                }
                                            }
                                        }
                                    } else {
                                        implausible = null;
                                    }
                                }
                            }
                        }
                    }
                }
                // The answer is already saved at this point; an Implausible warning only holds the
                // screen until label 2 marks the path as pending, and then this branch advances.
                return (implausible != null && !formViewModel.pending.contains(question.path)) ? PairingUiState.copy((PairingUiState) stateFlow2.getValue(), null, null, null, implausible, null, 8095) : FormViewModel.buildState(formViewModel, helper.nextPrompt());
            }
            case 4: {
                FormEntryHelper helper = (FormEntryHelper) entryState;
                w7.a_2 coroutineSingletons = w7.a_2.COROUTINE_SUSPENDED;

                i8.a_2.B(obj);
                FormEntryController fc = helper.controller;
                FormIndex formIndex = fc.getModel().getFormIndex();
                // Clears the current answer with null before marking it excluded, so label 3 later
                // accepts an empty answer for this path.
                fc.saveAnswer(formIndex, null, true);
                Set excluded = helper.excludedNames;
                g8.k_2.b(formIndex);
                excluded.add(FormEntryHelper.pathOf(formIndex));
                return FormViewModel.buildState(formViewModel, helper.nextPrompt());
            }
            default: {
                FormEntryHelper helper = (FormEntryHelper) entryState;
                w7.a_2 coroutineSingletons = w7.a_2.COROUTINE_SUSPENDED;

                i8.a_2.B(obj);
                // Advances to the next prompt without changing any answer or set.
                return FormViewModel.buildState(formViewModel, helper.nextPrompt());
            }
        }
    }
}
