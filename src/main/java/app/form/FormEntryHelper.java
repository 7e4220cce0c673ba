/*
 * Drives a JavaRosa form one question at a time for a form screen. `open` reads a form file, keeps
 * each bind's constraint text by nodeset, and can restore a saved instance. The helper then turns
 * controller events into `FormAction` values: an `Ask` carrying a `Question` with its kind,
 * choices, answer, group context, minimum selection count and numeric or date limits. It also
 * stores and checks answers, lists validation errors, prefills answers by name and builds summary
 * rows. All methods share the controller's current index. The ones that scan the whole form save
 * that index first and jump back to it afterwards. `excludedNames` holds the paths marked "Sin
 * dato" and is read by `checkAnswer`, `validationErrors` and `currentPrompt`.
 */
package app.form;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.javarosa.core.model.Constants;
import org.javarosa.core.model.FormDef;
import org.javarosa.core.model.FormIndex;
import org.javarosa.core.model.IDataReference;
import org.javarosa.core.model.IFormElement;
import org.javarosa.core.model.QuestionDef;
import org.javarosa.core.model.SelectChoice;
import org.javarosa.core.model.data.DateData;
import org.javarosa.core.model.data.DecimalData;
import org.javarosa.core.model.data.IAnswerData;
import org.javarosa.core.model.data.IntegerData;
import org.javarosa.core.model.data.LongData;
import org.javarosa.core.model.data.SelectMultiData;
import org.javarosa.core.model.data.SelectOneData;
import org.javarosa.core.model.data.StringData;
import org.javarosa.core.model.data.helper.Selection;
import org.javarosa.core.model.instance.AbstractTreeElement;
import org.javarosa.core.model.instance.InstanceInitializationFactory;
import org.javarosa.core.model.instance.TreeElement;
import org.javarosa.core.model.instance.TreeReference;
import org.javarosa.form.api.FormEntryCaption;
import org.javarosa.form.api.FormEntryController;
import org.javarosa.form.api.FormEntryModel;
import org.javarosa.form.api.FormEntryPrompt;
import org.javarosa.model.xform.XFormSerializingVisitor;
import org.javarosa.xform.parse.XFormParser;
import org.javarosa.xform.util.XFormUtils;

import formutil.FormValues;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class FormEntryHelper {

    /**
     * Used by `formatAnswer` for `DayAnswer` values: day 5 of month 3 prints as "05/03/" followed
     * by the four-digit year.
     */
    public static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /**
     * Shown both when `checkAnswer` gets a required-but-empty result and when `validationErrors`
     * finds a required question without an answer. It points the user to the «Sin dato» option.
     */
    private static final String REQUIRED_MESSAGE = "Esta pregunta es obligatoria. Si no se sabe, marque \u00abSin dato\u00bb.";

    // Matches count-selected(.) > N and count-selected(.) >= N.
    public static final Regex countSelectedPattern = new Regex("count-selected\\(\\s*\\.\\s*\\)\\s*(>=|>)\\s*(\\d+)");

    /**
     * Matches each opening bind tag in the raw form text, from "<bind" up to the first '>'. `open`
     * then reads its attributes with `attributePattern`.
     */
    public static final Regex bindPattern = new Regex("<bind\\b[^>]*>");

    // XForms attributes as name="value" pairs.
    public static final Regex attributePattern = new Regex("(\\w+)=\"([^\"]*)\"");

    /**
     * The parsed form whose main instance holds every answer. The controller, `writeData` and
     * `findNearestValue` all work on this one object.
     */
    public final FormDef form;

    // Constraint expression per question path.
    public final Map<String, String> values;

    /**
     * Holds the single cursor every navigation method moves. Callers see its position through
     * `currentPrompt`, so scanning methods must restore it.
     */
    public final FormEntryController controller;

    /**
     * Paths of questions marked "Sin dato". An empty answer to one of these is accepted by
     * `checkAnswer` and is not reported as missing by `validationErrors`. Storing a real answer
     * removes the path.
     */
    public final Set<String> excludedNames;

    // Paths of every select_multi question in the form tree, computed once per helper.
    public final Lazy selectMultiPaths;

    /**
     * Last name segments of questions that `currentPrompt` never shows. Both `nextPrompt` and
     * `summaryRows` therefore pass over them.
     */
    public final Set<String> unitIdNames;

    /**
     * Last name segments of questions that `currentPrompt` shows only while they have no answer.
     * Once answered, they also drop out of `summaryRows`.
     */
    public final Set<String> communityNames;

    public FormEntryHelper(
            FormDef form,
            Collection<String> excludedPaths,
            Map<String, String> values
    ) {

        this.form = form;
        this.values = values;

        // The controller gets its own model over the same `FormDef`, so answers it saves land in
        // `this.form`.
        this.controller = new FormEntryController(
                new FormEntryModel(form)
        );

        // A new mutable set, so `checkAnswer` can remove paths without touching the caller's
        // collection. Duplicate paths collapse to one.
        this.excludedNames = CollectionsKt.toMutableSet(excludedPaths);

        // Built on first `getValue()` by a pre-order walk of the form tree, so the paths are in
        // document order and each appears once.
        this.selectMultiPaths = LazyKt.lazy(() -> {
            LinkedHashSet<String> paths = new LinkedHashSet<>();
            collectSelectMultiPaths(paths, this.form);
            return paths;
        });

        this.unitIdNames = SetsKt.setOf("unit_id");

        this.communityNames = SetsKt.setOf("comunidad");

        // Leaves the controller at the beginning-of-form event. `jumpTo(null)` checks for exactly
        // this event and then steps to the first real prompt.
        this.controller.jumpToIndex(FormIndex.createBeginningOfFormIndex());
    }

    /**
     * Opens a form file for filling. References and pulldata() tables resolve in mediaDir, and the
     * constraint of each <bind> is kept by nodeset for the limits of its question.
     */
    public static FormEntryHelper open(File formFile, File mediaDir) throws IOException, XFormParser.ParseException {

        return open(formFile, mediaDir, null);
    }

    /**
     * As open, with the answers of a saved instance (the XML writeData gave) in place of a blank
     * one; null opens blank.
     */
    public static FormEntryHelper open(File formFile, File mediaDir, String instanceXml) throws IOException, XFormParser.ParseException {
        // `MediaRoot.mediaDir` is static, so the value set here is shared by every helper. Its
        // lazy value is read only after the directory has been assigned.
        MediaRoot.mediaDir = mediaDir;
        MediaRoot.lazyValue.getValue();

        // The whole file is read once as UTF-8. The same string is both scanned for binds and
        // parsed below, so both see identical text.
        String xml = FilesKt.readText(formFile, Charsets.UTF_8);
        LinkedHashMap<String, String> constraints = new LinkedHashMap<>();
        Iterator<MatchResult> binds = bindPattern.findAll(xml, 0).iterator();

        while (binds.hasNext()) {

            // Attributes are collected per bind tag. No values carry over from one bind to the
            // next.
            LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
            Iterator<MatchResult> matches = attributePattern.findAll(binds.next().getValue(), 0).iterator();

            while (matches.hasNext()) {

                // A repeated attribute name keeps the later value.
                List<String> groups = matches.next().getGroupValues();
                attributes.put(groups.get(1), groups.get(2));
            }

            // The nodeset text is used as written as the key of `values`. `currentPrompt` looks
            // keys up by `pathOf`, so a constraint is found only when the two spellings agree. A
            // later bind with the same nodeset replaces an earlier one.
            String nodeset = attributes.get("nodeset");
            String constraint = attributes.get("constraint");

            // A bind without a nodeset or a constraint gives no limits.
            if (nodeset != null && constraint != null) {

                // Decodes the three entities, with "&amp;" handled last. Text "&amp;gt;" contains
                // no "&gt;" at first, so it ends as the literal "&gt;" rather than '>'. For
                // example, ". &gt;= 0" becomes ". >= 0".
                constraints.put(nodeset, constraint.replace("&gt;", ">").replace("&lt;", "<").replace("&amp;", "&"));
            }
        }

        // Re-encodes the text already read, so JavaRosa parses the same characters the bind scan
        // saw.
        FormDef form = XFormUtils.getFormFromInputStream(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));

        // The handler must be there before the form's first calculation.
        form.getEvaluationContext().addFunctionHandler(new PullDataFunction(mediaDir));

        // With a null `instanceXml` the form keeps its blank instance and is initialised as new.
        if (instanceXml != null) {

            // The saved answers fill a copy of the form's own tree, so repeats and binds match.
            TreeElement root = form.getMainInstance().getRoot().deepCopy(true);
            // `restoreDataModel` parses the saved XML. `populate` copies its values into the
            // copied tree, matching them against the form.
            root.populate(XFormParser.restoreDataModel(instanceXml.getBytes(StandardCharsets.UTF_8), null).getRoot(), form);
            // The filled copy replaces the form's root, so the controller and `writeData` both see
            // the restored answers.
            form.getMainInstance().setRoot(root);
        }

        // A reopened instance is not new, so its preloads are not run again.
        form.initialize(instanceXml == null, new InstanceInitializationFactory());

        // No path starts as excluded. The collected constraints become `values`, keyed by nodeset.
        return new FormEntryHelper(form, CollectionsKt.emptyList(), constraints);
    }

    /**
     * Returns the display text of a question's answer for the summary. It returns null for no
     * answer, blank text or an empty multiple selection, and `summaryRows` leaves those rows out.
     */
    public static String formatAnswer(Question question) {

        Answer value = question.value;

        if (value != null) {

            if (value instanceof TextAnswer) {

                String text = ((TextAnswer) value).text;

                if (!StringsKt.isBlank(text)) {

                    return text;
                }

            } else {

                if (value instanceof IntegerAnswer) {

                    return String.valueOf(((IntegerAnswer) value).number);
                }

                if (value instanceof DecimalAnswer) {

                    BigDecimal decimal = ((DecimalAnswer) value).number;

                    // Zero always prints as "0". Other values lose trailing zeros: 12.500 becomes
                    // "12.5", and 1200.00 strips to 1.2E+3 and prints plainly as "1200".
                    return (decimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : decimal.stripTrailingZeros())
                            .toPlainString();
                }

                if (value instanceof DayAnswer) {

                    return ((DayAnswer) value).date.format(DATE_FORMAT);
                }

                if (value instanceof OneAnswer) {

                    return choiceLabel(question, ((OneAnswer) value).code);
                }

                if (!(value instanceof ManyAnswer)) {

                    // Reached only by an `Answer` type outside the six handled here.
                    throw new NoWhenBranchMatchedException();
                }

                List codes = ((ManyAnswer) value).codes;

                if (codes.isEmpty()) {

                    // An empty list is treated like no answer, so the method falls through to
                    // return null.
                    codes = null;
                }

                if (codes != null) {

                    // Each code becomes its choice label, joined by ", " with no item limit. An
                    // unknown code shows as itself.
                    return CollectionsKt.joinToString(codes, ", ", "", "", -1, "...", code -> choiceLabel(question, (String) code));
                }
            }
        }

        return null;
    }

    // Display text of the choice with the given code, or the code itself.
    public static final String choiceLabel(Question question, String code) {

        Choice match = null;

        // Linear scan that stops at the first choice whose code equals the given one, so with
        // duplicate codes the first wins.
        for (Object item : (Iterable) question.choices) {

            if (((Choice) item).code.equals(code)) {

                match = (Choice) item;
                break;
            }
        }

        if (match != null) {

            // A matching choice without a display label falls back to the code, as an unmatched
            // code does.
            String text = match.displayLabel();

            if (text != null) {

                return text;
            }
        }

        return code;
    }

    /**
     * Maps a prompt to a `QuestionKind`. Input controls are split by data type; select-one gives
     * ONE, select-multi gives MANY, and any other control gives OTHER.
     */
    public static QuestionKind kindOf(FormEntryPrompt prompt) {

        int controlType = prompt.getControlType();

        if (controlType != Constants.CONTROL_INPUT) {

            if (controlType != Constants.CONTROL_SELECT_ONE) {

                if (controlType != Constants.CONTROL_SELECT_MULTI) {

                    return QuestionKind.OTHER;
                }

                return QuestionKind.MANY;
            }

            return QuestionKind.ONE;
        }

        // A read-only input with no value is a NOTE. A read-only input that already has a value
        // keeps its data kind, so it still shows that value.
        if (prompt.isReadOnly() && prompt.getAnswerValue() == null) {

            return QuestionKind.NOTE;
        }

        int dataType = prompt.getDataType();

        // NULL and TEXT map to TEXT, INTEGER and LONG to INTEGER, DECIMAL and DATE to their own
        // kinds, and any other type to OTHER.
        if (dataType != Constants.DATATYPE_NULL && dataType != Constants.DATATYPE_TEXT) {

            if (dataType != Constants.DATATYPE_INTEGER) {

                if (dataType == Constants.DATATYPE_DECIMAL) {

                    return QuestionKind.DECIMAL;
                }

                if (dataType == Constants.DATATYPE_DATE) {

                    return QuestionKind.DATE;
                }

                if (dataType != Constants.DATATYPE_LONG) {

                    return QuestionKind.OTHER;
                }
            }

            return QuestionKind.INTEGER;
        }

        return QuestionKind.TEXT;
    }

    /**
     * Adds the path of every select-multi question whose bind reference is a `TreeReference`. It
     * recurses into the children of every element, questions included, so nested questions are
     * found at any depth.
     */
    public static final void collectSelectMultiPaths(LinkedHashSet set, IFormElement element) {

        if (element instanceof QuestionDef) {

            QuestionDef def = (QuestionDef) element;

            if (def.getControlType() == Constants.CONTROL_SELECT_MULTI) {

                IDataReference bind = def.getBind();
                Object reference = bind != null ? bind.getReference() : null;

                if (reference instanceof TreeReference) {

                    set.add(FormValues.referencePath((TreeReference) reference));
                }
            }
        }

        List<IFormElement> children = element.getChildren();

        if (children != null) {

            for (IFormElement child : children) {

                collectSelectMultiPaths(set, child);
            }
        }
    }

    // Exact value match, else the single choice whose value starts with the given text (ignoring case).
    public static SelectChoice findChoice(FormEntryPrompt prompt, String value) {

        Iterable<SelectChoice> choices = prompt.getSelectChoices();

        if (choices == null) {

            choices = CollectionsKt.emptyList();
        }

        // The first pass looks for an exact, case-sensitive value match and returns it at once.
        for (SelectChoice choice : choices) {

            if (Intrinsics.areEqual(choice.getValue(), value)) {

                return choice;
            }
        }

        ArrayList<SelectChoice> matches = new ArrayList<>();

        for (SelectChoice choice : choices) {

            String choiceValue = choice.getValue();

            // Case-insensitive prefix test over the first `value.length()` characters. A choice
            // value shorter than `value` cannot match, and an empty `value` matches every choice.
            if (StringsKt.regionMatches(choiceValue, 0, value, 0, value.length(), true)) {

                matches.add(choice);
            }
        }

        // Returns null for no match and also for several. With choices "si" and "sin", the text
        // "SI" has no exact match but prefixes both, so nothing is returned.
        return CollectionsKt.singleOrNull(matches);
    }

    // The question's own message for a refused answer, or the general one when it has none.
    private static String constraintMessage(FormEntryPrompt prompt, IAnswerData answer) {

        // The refused answer is passed along, so the constraint text can depend on it.
        String reason = prompt.getConstraintText(answer);

        return reason == null || StringsKt.isBlank(reason) ? "La respuesta no es v\u00e1lida para esta pregunta." : reason;
    }

    /**
     * Every path used as a key here (`excludedNames`, `values`, `findFormIndexByPath`) comes from
     * this one conversion.
     */
    public static String pathOf(FormIndex index) {

        return FormValues.referencePath(index.getReference());
    }

    /**
     * Exact match only, with no prefix fallback as in `findChoice`. It returns null when no choice
     * has the code.
     */
    public static Selection selectionFor(FormEntryPrompt prompt, String value) {

        Iterable<SelectChoice> choices = prompt.getSelectChoices();

        if (choices == null) {

            choices = CollectionsKt.emptyList();
        }

        for (SelectChoice choice : choices) {

            if (Intrinsics.areEqual(choice.getValue(), value)) {

                return choice.selection();
            }
        }

        return null;
    }

    /**
     * Converts an `Answer` to the JavaRosa value type for the prompt. It throws for an `Answer`
     * subtype it does not know.
     */
    public static IAnswerData toAnswerData(Answer answer, FormEntryPrompt prompt) {

        if (answer instanceof TextAnswer) {

            return new StringData(((TextAnswer) answer).text);
        }

        if (answer instanceof IntegerAnswer) {

            // Long-typed questions take the full number.
            if (prompt.getDataType() == Constants.DATATYPE_LONG) {

                return new LongData(((IntegerAnswer) answer).number);
            }

            // Other integer questions take an int: the cast keeps the low 32 bits, so the value is
            // exact only within int range.
            return new IntegerData((int) ((IntegerAnswer) answer).number);
        }

        if (answer instanceof DecimalAnswer) {

            // Decimals are stored as double, so digits beyond double precision are rounded.
            return new DecimalData(((DecimalAnswer) answer).number.doubleValue());
        }

        if (answer instanceof DayAnswer) {

            // The date becomes midnight of that day in the JVM's default time zone.
            return new DateData(Date.from(((DayAnswer) answer).date.atStartOfDay(ZoneId.systemDefault()).toInstant()));
        }

        if (answer instanceof OneAnswer) {

            Selection selection = selectionFor(prompt, ((OneAnswer) answer).code);

            if (selection != null) {

                return new SelectOneData(selection);
            }

            // An unknown code gives empty text rather than null. The controller therefore receives
            // a value instead of a cleared answer.
            return new StringData("");
        }

        if (!(answer instanceof ManyAnswer)) {

            throw new NoWhenBranchMatchedException();
        }

        ArrayList<Selection> list = new ArrayList<>();

        // Codes that match no choice are dropped. If none match, the result is an empty multiple
        // selection.
        for (String code : ((ManyAnswer) answer).codes) {

            Selection selection = selectionFor(prompt, code);

            if (selection != null) {

                list.add(selection);
            }
        }

        return new SelectMultiData(list);
    }

    // Value of the first relevant element with the given name, searching upwards from the question's parent.
    public final Answer findNearestValue(String name, FormIndex index) {

        // Resolves the question's own element. If it does not resolve, or its parent is not a
        // `TreeElement`, the loop never runs and null is returned.
        TreeElement element = this.form.getMainInstance().resolveReference(index.getReference());
        AbstractTreeElement parent = element != null ? element.getParent() : null;
        TreeElement current = parent instanceof TreeElement ? (TreeElement) parent : null;

        while (current != null) {

            TreeElement match = null;

            // At each level only the first relevant child with that name counts. The first level
            // is the question's own parent, so siblings and the question itself can match.
            for (TreeElement child : current.getChildrenWithName(name)) {

                if (child.isRelevant()) {

                    match = child;
                    break;
                }
            }

            if (match != null) {

                return FormValues.toAnswer(match.getValue());
            }

            // Moves one level up, ending after the root, whose parent is not a `TreeElement`.
            AbstractTreeElement next = current.getParent();
            current = next instanceof TreeElement ? (TreeElement) next : null;
        }

        return null;
    }

    /**
     * Linear walk over question events from the start of the form. It returns the first index
     * whose path equals `path`, or null, and always restores the previous index.
     */
    public final FormIndex findFormIndexByPath(
            String path
    ) {

        FormIndex currentIndex = this.controller.getModel().getFormIndex();

        // The walk starts from the beginning so questions before the current position are also
        // found.
        this.controller.jumpToIndex(FormIndex.createBeginningOfFormIndex());

        FormIndex value;

        while (true) {

            if (this.controller.stepToNextEvent() == FormEntryController.EVENT_END_OF_FORM) {

                value = null;
                break;
            }

            if (this.controller.getModel().getEvent() != FormEntryController.EVENT_QUESTION) {

                continue;
            }

            FormIndex candidate = this.controller.getModel().getFormIndex();

            if (Intrinsics.areEqual(pathOf(candidate), path)) {

                value = this.controller.getModel().getFormIndex();
                break;
            }
        }

        // Restores the caller's position on both the found and the not-found outcomes.
        this.controller.jumpToIndex(currentIndex);

        return value;
    }

    /**
     * Serializes the form's instance, including unsaved defaults and calculated values, as
     * instance XML bytes.
     */
    public final byte[] writeData() throws IOException {

        return new XFormSerializingVisitor().serializeInstance(this.form.getInstance());
    }

    /**
     * Stores each answer in every question whose last name segment is its key (so "unit_id" goes
     * to /data/.../unit_id) and gives the instance XML. Answers that do not fit are skipped; the
     * controller ends where it started.
     */
    public final String prefill(Map<String, ? extends Answer> answers) throws IOException {


        // With no answers nothing moves; the current instance is simply serialized.
        if (!answers.isEmpty()) {

            FormIndex currentIndex = this.controller.getModel().getFormIndex();

            this.controller.jumpToIndex(FormIndex.createBeginningOfFormIndex());

            while (this.controller.stepToNextEvent() != FormEntryController.EVENT_END_OF_FORM) {

                if (this.controller.getModel().getEvent() != FormEntryController.EVENT_QUESTION) {

                    continue;
                }

                FormIndex index = this.controller.getModel().getFormIndex();
                // Keys are matched against the last name segment only. Every question with that
                // name, including each repeat instance, receives the same answer.
                Answer answer = answers.get(index.getReference().getNameLast());

                if (answer == null) {

                    continue;
                }

                FormEntryPrompt prompt = this.controller.getModel().getQuestionPrompt(index);
                IAnswerData answerData;

                try {

                    // A single choice is matched by its code; a code no choice matches is skipped.
                    if (answer instanceof OneAnswer && kindOf(prompt) == QuestionKind.ONE) {

                        // Uses `findChoice`, so a unique case-insensitive prefix such as "S" for a
                        // single choice "si" is also accepted.
                        SelectChoice choice = findChoice(prompt, ((OneAnswer) answer).code);
                        answerData = choice != null ? new SelectOneData(choice.selection()) : null;

                    } else {

                        answerData = toAnswerData(answer, prompt);
                    }

                } catch (Exception e) {

                    // Any failure while building the value skips that question instead of ending
                    // the prefill.
                    answerData = null;
                }

                if (answerData != null) {

                    this.controller.saveAnswer(index, answerData, true);
                }
            }

            // Restores the controller before serializing, so callers keep their place.
            this.controller.jumpToIndex(currentIndex);
        }

        return new String(this.writeData(), StandardCharsets.UTF_8);
    }

    /**
     * If the index is not a shown question (a group, a hidden name, an answered community), the
     * method moves forward to the next shown prompt.
     */
    public FormAction promptAt(FormIndex index) {

        this.controller.jumpToIndex(index);

        FormAction prompt = this.currentPrompt();

        return prompt == null ? this.nextPrompt() : prompt;
    }

    /**
     * Steps until `currentPrompt` gives a non-null action. End of form gives `Finished`, so the
     * loop always stops there.
     */
    public final FormAction nextPrompt() {

        FormAction prompt;

        do {

            this.controller.stepToNextEvent();
            prompt = this.currentPrompt();

        } while (prompt == null);

        return prompt;
    }

    /**
     * Shows the given index. Without one, the first prompt is shown: stepping forward from the
     * beginning of the form (event 0), else the current prompt or the next one.
     */
    public final FormAction jumpTo(FormIndex index) {

        if (index != null) {

            return this.promptAt(index);
        }

        // A fresh helper sits at the beginning-of-form event, which `currentPrompt` maps to null,
        // so the method steps forward.
        if (this.controller.getModel().getEvent() == FormEntryController.EVENT_BEGINNING_OF_FORM) {

            return this.nextPrompt();
        }

        FormAction current = this.currentPrompt();

        return current != null ? current : this.nextPrompt();
    }

    /**
     * The first prompt of the form screen. An explicit index wins; without one, a draft reopened
     * from its saved instance starts at its first validation error; else as jumpTo(null).
     */
    public final FormAction start(FormIndex index, boolean savedDraft) {

        // Only a reopened draft without an explicit index looks up errors. `validationErrors`
        // restores the index itself before the jump.
        if (index == null && savedDraft) {

            Triple firstError = CollectionsKt.firstOrNull(this.validationErrors());

            if (firstError != null) {

                // The first error in form order decides where the draft opens. With no errors,
                // `jumpTo(null)` picks the prompt.
                index = (FormIndex) firstError.getFirst();
            }
        }

        return this.jumpTo(index);
    }

    /**
     * Stores an answer to the current question, or null for none. Gives Valid, or Invalid with the
     * message for the controller's refusal.
     */
    public final Object checkAnswer(Answer answer) {

        // The answer always goes to the question the controller is currently on.
        FormIndex index = this.controller.getModel().getFormIndex();

        // An empty answer to a question marked "Sin dato" is accepted as is, so its required rule
        // cannot reject it.
        if (answer == null && this.excludedNames.contains(pathOf(index))) {

            return Valid.INSTANCE;
        }

        FormEntryPrompt prompt = this.controller.getModel().getQuestionPrompt(index);
        IAnswerData answerData = answer != null ? toAnswerData(answer, prompt) : null;
        // `answerQuestion` runs the required and constraint checks and gives a status code. A null
        // answer clears the question.
        int result = this.controller.answerQuestion(index, answerData, true);

        if (result == FormEntryController.ANSWER_REQUIRED_BUT_EMPTY) {

            return new Invalid(REQUIRED_MESSAGE);
        }

        // Any status other than OK and required-but-empty is reported with the constraint message
        // for the value tried.
        if (result != FormEntryController.ANSWER_OK) {

            return new Invalid(constraintMessage(prompt, answerData));
        }

        // A stored answer clears an earlier "Sin dato", so later empty input is checked again.
        this.excludedNames.remove(pathOf(index));

        return Valid.INSTANCE;
    }

    /**
     * Each `Triple` holds the question's index, its label and the message. Entries come in form
     * order, and the controller is put back where it was.
     */
    public final ArrayList<Triple> validationErrors() {

        FormIndex currentIndex = this.controller.getModel().getFormIndex();

        this.controller.jumpToIndex(FormIndex.createBeginningOfFormIndex());

        ArrayList<Triple> result = new ArrayList<>();

        while (this.controller.stepToNextEvent() != FormEntryController.EVENT_END_OF_FORM) {

            if (this.controller.getModel().getEvent() != FormEntryController.EVENT_QUESTION) {

                continue;
            }

            FormIndex targetIndex = this.controller.getModel().getFormIndex();
            FormEntryPrompt prompt = this.controller.getModel().getQuestionPrompt(targetIndex);

            // Read-only questions are skipped because the user cannot change them.
            if (prompt.isReadOnly()) {

                continue;
            }

            String label = prompt.getLongText();

            if (label == null) {

                // Without a caption the question's last name segment is used as its label.
                label = targetIndex.getReference().getNameLast();
            }

            IAnswerData answer = prompt.getAnswerValue();

            if (answer == null) {

                // A missing answer counts only for required questions not marked "Sin dato".
                // Missing optional answers are never listed.
                if (prompt.isRequired() && !this.excludedNames.contains(pathOf(targetIndex))) {

                    result.add(new Triple(targetIndex, label, REQUIRED_MESSAGE));
                }

                continue;
            }

            // The stored value is answered again so the controller runs its constraint. Only a
            // constraint violation is listed; other statuses are ignored.
            if (this.controller.answerQuestion(targetIndex, answer, true) == FormEntryController.ANSWER_CONSTRAINT_VIOLATED) {

                result.add(new Triple(targetIndex, label, constraintMessage(prompt, answer)));
            }
        }

        this.controller.jumpToIndex(currentIndex);

        return result;
    }

    /**
     * Maps the controller's current event to an action: `Finished`, `AddRepeat`, `Ask`, or null
     * for events the screen skips. `nextPrompt` and `promptAt` rely on null to keep stepping.
     */
    public final FormAction currentPrompt() {

        FormEntryModel model = this.controller.getModel();
        int event = model.getEvent();

        if (event == FormEntryController.EVENT_END_OF_FORM) {

            return Finished.INSTANCE;
        }

        if (event == FormEntryController.EVENT_PROMPT_NEW_REPEAT) {

            // The caption supplies the repeat's label, falling back to its last name segment, and
            // its multiplicity.
            FormEntryCaption caption = model.getCaptionPrompt(model.getFormIndex());
            FormIndex index = model.getFormIndex();

            String groupCaption = caption.getLongText();

            if (groupCaption == null) {

                groupCaption = caption.getIndex().getReference().getNameLast();
            }

            return new AddRepeat(index, groupCaption, caption.getMultiplicity());
        }

        if (event != FormEntryController.EVENT_QUESTION) {

            // Groups, repeat junctions and the beginning-of-form event give null.
            return null;
        }

        FormIndex index = model.getFormIndex();
        String nameLast = index.getReference().getNameLast();

        // unit_id is never shown; comunidad is only shown while it has no answer
        if (this.unitIdNames.contains(nameLast)
                || (this.communityNames.contains(nameLast)
                && this.controller.getModel().getQuestionPrompt(index).getAnswerValue() != null)) {

            return null;
        }

        FormEntryPrompt prompt = this.controller.getModel().getQuestionPrompt(index);
        QuestionKind kind = kindOf(prompt);
        String path = pathOf(index);
        String name = index.getReference().getNameLast();

        String longText = prompt.getLongText();
        // A question without a caption uses its last name segment as label.
        String label = longText == null ? prompt.getIndex().getReference().getNameLast() : longText;

        String helpText = prompt.getHelpText();
        // Blank help text becomes null, so the screen can tell "no help" from empty.
        String help = helpText != null && !StringsKt.isBlank(helpText) ? helpText : null;

        List emptyList = CollectionsKt.emptyList();
        List choices;

        // Only select kinds carry choices; every other kind gets an empty list.
        if (kind != QuestionKind.ONE && kind != QuestionKind.MANY) {

            choices = emptyList;

        } else {

            Iterable<SelectChoice> selectChoices = prompt.getSelectChoices();

            if (selectChoices == null) {

                selectChoices = emptyList;
            }

            ArrayList<Choice> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectChoices, 10));

            for (SelectChoice choice : selectChoices) {

                String value = choice.getValue();
                String text = prompt.getSelectChoiceText(choice);

                if (text == null) {

                    // A choice without display text shows its value.
                    text = choice.getValue();
                }

                String category;

                try {

                    // The optional "categoria" child groups choices. A blank value or an exception
                    // while reading it both mean no category.
                    category = choice.getChild("categoria");

                    if (category == null || StringsKt.isBlank(category)) {

                        category = null;
                    }

                } catch (Exception e) {

                    category = null;
                }

                list.add(new Choice(value, text, category));
            }

            choices = list;
        }

        boolean required = prompt.isRequired();
        // Notes are always read-only, even where the prompt says otherwise.
        boolean readOnly = prompt.isReadOnly() || kind == QuestionKind.NOTE;

        Answer answer = FormValues.toAnswer(prompt.getAnswerValue());
        String constraintMessage = null;

        // A select answer stored as text: keep only the tokens that are valid choice codes.
        if (answer instanceof TextAnswer) {

            Iterable<SelectChoice> selectChoices = prompt.getSelectChoices();

            if (selectChoices == null) {

                selectChoices = emptyList;
            }

            ArrayList<String> codes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectChoices, 10));

            for (SelectChoice choice : selectChoices) {

                codes.add(choice.getValue());
            }

            Set validCodes = CollectionsKt.toSet(codes);
            String text = ((TextAnswer) answer).text;

            // Splits on runs of whitespace and commas, so "a, b  c" gives "a", "b" and "c". A
            // leading separator yields an empty first token.
            Pattern pattern = Pattern.compile("[\\s,]+");
            Matcher matcher = pattern.matcher(text);
            Iterable tokens;

            // Text without any separator is a single token.
            if (!matcher.find()) {

                tokens = CollectionsKt.listOf(text.toString());

            } else {

                ArrayList<String> parts = new ArrayList<>(10);
                int start = 0;

                do {

                    parts.add(text.subSequence(start, matcher.start()).toString());
                    start = matcher.end();

                } while (matcher.find());

                parts.add(text.subSequence(start, text.length()).toString());
                tokens = parts;
            }

            ArrayList<String> selected = new ArrayList<>();

            for (Object token : tokens) {

                if (validCodes.contains(token)) {

                    selected.add((String) token);
                }
            }

            // A single-select keeps the first valid code, or no answer when none is valid. A
            // multi-select keeps all valid codes, and other kinds keep the text unchanged.
            if (kind == QuestionKind.ONE) {

                String first = CollectionsKt.firstOrNull(selected);
                answer = first != null ? new OneAnswer(first) : null;

            } else if (kind == QuestionKind.MANY) {

                answer = new ManyAnswer(selected);
            }
        }

        boolean noData = this.excludedNames.contains(path);

        // Enclosing group captions, without the question's own caption.
        FormEntryCaption[] captionHierarchy = this.controller.getModel().getCaptionHierarchy(index);
        // Drops the last caption, the question's own, and never goes below zero. For [section,
        // group, question] the count is 2, giving [section, group].
        int count = captionHierarchy.length - 1;

        if (count < 0) {

            count = 0;
        }

        if (count < 0) {

            throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
        }

        List groups = emptyList;

        if (count != 0) {

            if (count >= captionHierarchy.length) {

                groups = ArraysKt.toList(captionHierarchy);

            } else if (count != 1) {

                ArrayList<FormEntryCaption> taken = new ArrayList<>(count);
                int added = 0;

                for (FormEntryCaption caption : captionHierarchy) {

                    taken.add(caption);
                    added++;

                    if (added == count) {

                        break;
                    }
                }

                groups = taken;

            } else {

                groups = CollectionsKt.listOf(captionHierarchy[0]);
            }
        }

        ArrayList<String> context = new ArrayList<>();

        // Captions that are null or blank are left out, so the context can be shorter than the
        // group count.
        for (Object group : groups) {

            String groupText = ((FormEntryCaption) group).getLongText();

            if (groupText == null || StringsKt.isBlank(groupText)) {

                groupText = null;
            }

            if (groupText != null) {

                context.add(groupText);
            }
        }

        String expression = this.values.get(path);
        Integer minSelected;

        if (expression != null) {

            // Only the first count-selected comparison in the constraint is used. It applies to
            // any kind that has such an expression.
            MatchResult match = countSelectedPattern.find(expression, 0);

            if (match != null) {

                int threshold = Integer.parseInt(match.getGroupValues().get(2));
                // A strict ">" needs one more than the number: "count-selected(.) > 2" gives 3,
                // while ">= 2" gives 2.
                minSelected = (Intrinsics.areEqual(match.getGroupValues().get(1), ">") ? 1 : 0) + threshold;

            } else {

                minSelected = null;
            }

        } else {

            minSelected = null;
        }

        String constraint = this.values.get(path);
        Limits limits;

        // Limits are parsed only for integer, decimal and date questions that have a non-blank
        // constraint.
        if (constraint != null && !StringsKt.isBlank(constraint)
                && ArraysKt.toSet(new QuestionKind[]{QuestionKind.INTEGER, QuestionKind.DECIMAL, QuestionKind.DATE}).contains(kind)) {

            limits = new Limits();

            // Split on " and " outside quotes and parentheses.
            ArrayList<String> parts = new ArrayList<>();
            Character quote = null;
            int partStart = 0;
            int pos = 0;
            int depth = 0;

            while (pos < constraint.length()) {

                char ch = constraint.charAt(pos);

                // Inside a quoted string only the matching closing quote counts. Parentheses and "
                // and " there are ignored.
                if (quote != null) {

                    if (ch == quote.charValue()) {

                        quote = null;
                    }

                } else if (ch != '\'' && ch != '"') {

                    if (ch == '(') {

                        depth++;

                    } else if (ch == ')') {

                        depth--;

                    } else if (depth == 0 && StringsKt.startsWith(constraint, " and ", pos, false)) {

                        parts.add(constraint.substring(partStart, pos));
                        partStart = pos + 5;
                        pos = partStart;
                        continue;
                    }

                } else {

                    quote = ch;
                }

                pos++;
            }

            // The text after the last split is always added, even when empty.
            parts.add(constraint.substring(partStart));

            // Strip parentheses that wrap a whole term.
            ArrayList<String> terms = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));

            for (String part : parts) {

                String term = StringsKt.trim((CharSequence) part).toString();

                unwrap:
                while (StringsKt.startsWith(term, "(", false) && StringsKt.endsWith(term, ")", false)) {

                    int level = 0;

                    for (int at = 0; at < term.length(); at++) {

                        char ch = term.charAt(at);

                        if (ch == '(') {

                            level++;
                        }

                        if (ch == ')') {

                            level--;
                        }

                        // If depth returns to zero before the last character, the outer
                        // parentheses do not wrap the whole term. "(a) or (b)" is left as is,
                        // while "((. > 1))" is unwrapped twice.
                        if (level == 0 && at < term.length() - 1) {

                            break unwrap;
                        }
                    }

                    term = StringsKt.trim((CharSequence) term.substring(1, term.length() - 1)).toString();
                }

                terms.add(term);
            }

            ArrayList<String> nonEmpty = new ArrayList<>();

            for (String term : terms) {

                // Empty terms, for example from a constraint that ends in " and ", are dropped.
                if (term.length() > 0) {

                    nonEmpty.add(term);
                }
            }

            for (String term : nonEmpty) {

                Limits next;

                if (kind == QuestionKind.DATE) {

                    MatchResult match = Limits.todayPattern.matchEntire(term);

                    if (match != null) {

                        // The three groups are read as operator, sign and day count.
                        String op = match.getGroupValues().get(1);
                        String sign = match.getGroupValues().get(2);
                        Long amount = StringsKt.toLongOrNull(match.getGroupValues().get(3));
                        // A missing or unreadable count means zero days, and a "-" sign makes the
                        // offset negative.
                        long days = (amount != null ? amount.longValue() : 0L) * (Intrinsics.areEqual(sign, "-") ? -1 : 1);

                        // A strict comparison moves the bound one day inward, so "> minus 3 days"
                        // becomes offset -2, the nearest inclusive day.
                        if (Intrinsics.areEqual(op, ">")) {

                            days += 1L;
                        }

                        if (Intrinsics.areEqual(op, "<")) {

                            days -= 1L;
                        }

                        // Only the first lower and first upper day bound are kept; later ones are
                        // ignored. Terms that do not match leave the limits unchanged.
                        if (StringsKt.startsWith(op, ">", false) && limits.fromDays == null) {

                            next = Limits.copy(limits, null, false, null, false, days, null, 47);

                        } else if (StringsKt.startsWith(op, "<", false) && limits.toDays == null) {

                            next = Limits.copy(limits, null, false, null, false, null, days, 31);

                        } else {

                            next = null;
                        }

                    } else {

                        next = null;
                    }

                } else {

                    MatchResult match = Limits.numericPattern.matchEntire(term);

                    if (match == null) {

                        next = null;

                    } else {

                        String op = match.getGroupValues().get(1);
                        // The bound keeps its exact decimal text. `op.equals(">=")` records
                        // whether the bound itself is allowed.
                        BigDecimal bound = new BigDecimal(match.getGroupValues().get(2));

                        // As with dates, the first numeric minimum and the first maximum win.
                        if (StringsKt.startsWith(op, ">", false) && limits.min == null) {

                            next = Limits.copy(limits, bound, op.equals(">="), null, false, null, null, 60);

                        } else if (StringsKt.startsWith(op, "<", false) && limits.max == null) {

                            next = Limits.copy(limits, null, false, bound, op.equals("<="), null, null, 51);

                        } else {

                            next = null;
                        }
                    }
                }

                if (next != null) {

                    limits = next;
                }
            }

            // If no term gave a bound, the question has no limits rather than an empty `Limits`.
            if (Intrinsics.areEqual(limits, new Limits())) {

                limits = null;
            }

        } else {

            limits = null;
        }

        try {

            // This is read without an answer, so it is the question's general constraint text. Any
            // exception leaves the message null.
            String constraintText = prompt.getConstraintText();

            if (constraintText != null && !StringsKt.isBlank(constraintText)) {

                constraintMessage = constraintText;
            }

        } catch (Exception e) {
            // the constraint message is optional
        }

        Question question = new Question(index, name, path, label, help, kind, choices, required, readOnly, answer,
                noData, context, minSelected, limits, constraintMessage);

        return new Ask(question);
    }

    /**
     * Walks every event from the start and keeps what `currentPrompt` turns into an `Ask`. Hidden
     * `unit_id` questions and an answered community question therefore never appear.
     */
    public final ArrayList<Answered> summaryRows() {

        FormIndex currentIndex = this.controller.getModel().getFormIndex();

        this.controller.jumpToIndex(FormIndex.createBeginningOfFormIndex());

        ArrayList<Answered> rows = new ArrayList<>();

        try {

            while (this.controller.stepToNextEvent() != FormEntryController.EVENT_END_OF_FORM) {

                FormAction state = this.currentPrompt();
                Ask ask = state instanceof Ask ? (Ask) state : null;

                if (ask != null) {

                    Question question = ask.question;

                    // Notes carry no answer and are left out.
                    if (question.kind != QuestionKind.NOTE) {

                        String text;

                        if (question.noData) {

                            text = "Sin dato";

                        } else {

                            text = formatAnswer(question);

                            // Questions with no formattable answer and no "Sin dato" mark get no
                            // row.
                            if (text == null) {

                                continue;
                            }
                        }

                        // Each row holds the group context, the text part that `LabelParts.parse`
                        // takes from the label, and the answer text.
                        rows.add(new Answered(question.context, LabelParts.parse(question.label).text, text));
                    }
                }
            }

        } finally {

            // Runs in finally, so the caller's position is restored even when a prompt throws.
            this.controller.jumpToIndex(currentIndex);
        }

        return rows;
    }
}
