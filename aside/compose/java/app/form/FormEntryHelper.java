package app.form;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.elrovex.core.model.FormDef;
import org.elrovex.core.model.FormIndex;
import org.elrovex.core.model.IDataReference;
import org.elrovex.core.model.IFormElement;
import org.elrovex.core.model.QuestionDef;
import org.elrovex.core.model.SelectChoice;
import org.elrovex.core.model.data.DateData;
import org.elrovex.core.model.data.DecimalData;
import org.elrovex.core.model.data.IAnswerData;
import org.elrovex.core.model.data.IntegerData;
import org.elrovex.core.model.data.LongData;
import org.elrovex.core.model.data.SelectMultiData;
import org.elrovex.core.model.data.SelectOneData;
import org.elrovex.core.model.data.StringData;
import org.elrovex.core.model.data.helper.Selection;
import org.elrovex.core.model.instance.AbstractTreeElement;
import org.elrovex.core.model.instance.TreeElement;
import org.elrovex.core.model.instance.TreeReference;
import org.elrovex.form.api.FormEntryCaption;
import org.elrovex.form.api.FormEntryController;
import org.elrovex.form.api.FormEntryModel;
import org.elrovex.form.api.FormEntryPrompt;
import org.elrovex.model.xform.XFormSerializingVisitor;

import formutil.FormValues;

public final class FormEntryHelper {

    public static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    // Matches count-selected(.) > N and count-selected(.) >= N.
    public static final o8.l_2 countSelectedPattern = new o8.l_2("count-selected\\(\\s*\\.\\s*\\)\\s*(>=|>)\\s*(\\d+)");

    public static final o8.l_2 bindPattern = new o8.l_2("<bind\\b[^>]*>");

    // XForms attributes as name="value" pairs.
    public static final o8.l_2 attributePattern = new o8.l_2("(\\w+)=\"([^\"]*)\"");

    public final FormDef form;

    // Constraint expression per question path.
    public final Map<String, String> values;

    public final FormEntryController controller;

    public final Set<String> excludedNames;

    // Paths of every select_multi question in the form tree, computed once per helper.
    public final r7.n_2 selectMultiPaths;

    public final Set<String> unitIdNames;

    public final Set<String> communityNames;

    public FormEntryHelper(
            FormDef form,
            Collection<String> excludedPaths,
            Map<String, String> values
    ) {

        this.form = form;
        this.values = values;

        this.controller = new FormEntryController(
                new FormEntryModel(form)
        );

        this.excludedNames = s7.l_2.O0(excludedPaths);

        this.selectMultiPaths = b5.w_2.w(() -> {
            LinkedHashSet<String> paths = new LinkedHashSet<>();
            collectSelectMultiPaths(paths, this.form);
            return paths;
        });

        this.unitIdNames = a.a_2.G("unit_id");

        this.communityNames = a.a_2.G("comunidad");

        // The helper always starts positioned at the beginning of the form, which is not a
        // question, so promptAt or nextPrompt is needed to reach the first prompt.
        this.controller.jumpToIndex(FormIndex.createBeginningOfFormIndex());
    }

    /**
     * Returns null for no answer, blank text or an empty multi-select. Any Answer type not handled
     * here throws.
     */
    public static String formatAnswer(Question question) {

        Answer value = question.value;

        if (value != null) {

            if (value instanceof TextAnswer) {

                String text = ((TextAnswer) value).text;

                if (!o8.n_2.h0(text)) {

                    return text;
                }

            } else {

                if (value instanceof IntegerAnswer) {

                    return String.valueOf(((IntegerAnswer) value).value);
                }

                if (value instanceof DecimalAnswer) {

                    BigDecimal decimal = ((DecimalAnswer) value).value;

                    // Zero is replaced by a scale-0 zero so it always prints as "0". Other values
                    // lose trailing zeros without exponent notation: 2.500 prints as "2.5" and 100
                    // as "100".
                    return (decimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : decimal.stripTrailingZeros())
                            .toPlainString();
                }

                if (value instanceof DateAnswer) {

                    return ((DateAnswer) value).date.format(DATE_FORMAT);
                }

                if (value instanceof OneAnswer) {

                    return choiceLabel(question, ((OneAnswer) value).code);
                }

                if (!(value instanceof ManyAnswer)) {

                    throw new m2.e_2();
                }

                List codes = ((ManyAnswer) value).codes;

                if (codes.isEmpty()) {

                    codes = null;
                }

                if (codes != null) {

                    // The labels of a multi-select are joined in stored order, for example "Rojo,
                    // Azul".
                    return s7.l_2.x0(codes, ", ", null, null, code -> choiceLabel(question, (String) code), 30);
                }
            }
        }

        return null;
    }

    // Display text of the choice with the given code, or the code itself.
    public static final String choiceLabel(Question question, String code) {

        Choice match = null;

        for (Object item : (Iterable) question.choices) {

            if (((Choice) item).code.equals(code)) {

                match = (Choice) item;
                break;
            }
        }

        if (match != null) {

            String text = match.displayText();

            if (text != null) {

                return text;
            }
        }

        return code;
    }

    public static QuestionKind kindOf(FormEntryPrompt prompt) {

        int controlType = prompt.getControlType();

        // 1 = input, 2 = select one, 3 = select multi
        if (controlType != 1) {

            if (controlType != 2) {

                if (controlType != 3) {

                    return QuestionKind.OTHER;
                }

                return QuestionKind.MANY;
            }

            return QuestionKind.ONE;
        }

        // An input that is read-only and has no value is treated as a note rather than an editable
        // question.
        if (prompt.isReadOnly() && prompt.getAnswerValue() == null) {

            return QuestionKind.NOTE;
        }

        // 0 = null, 1 = text, 2 = integer, 3 = decimal, 4 = date, 13 = long
        int dataType = prompt.getDataType();

        // Data types 2 and 13 both map to INTEGER, while unknown types map to OTHER.
        if (dataType != 0 && dataType != 1) {

            if (dataType != 2) {

                if (dataType == 3) {

                    return QuestionKind.DECIMAL;
                }

                if (dataType == 4) {

                    return QuestionKind.DATE;
                }

                if (dataType != 13) {

                    return QuestionKind.OTHER;
                }
            }

            return QuestionKind.INTEGER;
        }

        return QuestionKind.TEXT;
    }

    /**
     * Recurses into every element, groups and repeats included. The LinkedHashSet keeps form order
     * and stores a path only once.
     */
    public static final void collectSelectMultiPaths(LinkedHashSet set, IFormElement element) {

        if (element instanceof QuestionDef) {

            QuestionDef def = (QuestionDef) element;

            if (def.getControlType() == 3) {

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

            choices = s7.s_2.a;
        }

        // An exact value match is tried first so that it wins over prefix matches. With choices
        // "1" and "10", the value "1" picks "1".
        for (SelectChoice choice : choices) {

            if (g8.k_2.a(choice.getValue(), value)) {

                return choice;
            }
        }

        ArrayList<SelectChoice> matches = new ArrayList<>();

        for (SelectChoice choice : choices) {

            String choiceValue = choice.getValue();

            if (o8.u_2.P(0, 0, value.length(), choiceValue, value, true)) {

                matches.add(choice);
            }
        }

        return (SelectChoice) s7.l_2.F0(matches);
    }

    public static String pathOf(FormIndex index) {

        return FormValues.referencePath(index.getReference());
    }

    public static Selection selectionFor(FormEntryPrompt prompt, String value) {

        Iterable<SelectChoice> choices = prompt.getSelectChoices();

        if (choices == null) {

            choices = s7.s_2.a;
        }

        for (SelectChoice choice : choices) {

            if (g8.k_2.a(choice.getValue(), value)) {

                return choice.selection();
            }
        }

        return null;
    }

    public static IAnswerData toAnswerData(Answer answer, FormEntryPrompt prompt) {

        if (answer instanceof TextAnswer) {

            return new StringData(((TextAnswer) answer).text);
        }

        if (answer instanceof IntegerAnswer) {

            // Only data type 13 keeps the full long, and every other integer question gets the
            // value cast to int.
            if (prompt.getDataType() == 13) {

                return new LongData(((IntegerAnswer) answer).value);
            }

            return new IntegerData((int) ((IntegerAnswer) answer).value);
        }

        if (answer instanceof DecimalAnswer) {

            return new DecimalData(((DecimalAnswer) answer).value.doubleValue());
        }

        if (answer instanceof DateAnswer) {

            // The date is stored as midnight at the start of that day in the system default time
            // zone.
            return new DateData(Date.from(((DateAnswer) answer).date.atStartOfDay(ZoneId.systemDefault()).toInstant()));
        }

        if (answer instanceof OneAnswer) {

            Selection selection = selectionFor(prompt, ((OneAnswer) answer).code);

            if (selection != null) {

                return new SelectOneData(selection);
            }

            // A code that matches no choice yields empty string data instead of a selection.
            return new StringData("");
        }

        if (!(answer instanceof ManyAnswer)) {

            throw new m2.e_2();
        }

        ArrayList<Selection> list = new ArrayList<>();

        // Codes that match no choice are dropped from the multi-selection.
        for (String code : (Iterable<String>) ((ManyAnswer) answer).codes) {

            Selection selection = selectionFor(prompt, code);

            if (selection != null) {

                list.add(selection);
            }
        }

        return new SelectMultiData(list);
    }

    // Value of the first relevant element with the given name, searching upwards from the question's parent.
    public final Answer findNearestValue(String name, FormIndex index) {

        TreeElement element = this.form.getMainInstance().resolveReference(index.getReference());
        AbstractTreeElement parent = element != null ? element.getParent() : null;
        TreeElement current = parent instanceof TreeElement ? (TreeElement) parent : null;

        while (current != null) {

            TreeElement match = null;

            for (TreeElement child : current.getChildrenWithName(name)) {

                if (child.isRelevant()) {

                    match = child;
                    break;
                }
            }

            if (match != null) {

                return FormValues.toAnswer(match.getValue());
            }

            AbstractTreeElement next = current.getParent();
            current = next instanceof TreeElement ? (TreeElement) next : null;
        }

        return null;
    }

    /**
     * Returns the index of the first question whose path equals the given one, or null if none
     * does. The controller is moved back to where it was before the search.
     */
    public final FormIndex findFormIndexByPath(
            String path
    ) {

        FormEntryController localController = this.controller;
        FormIndex currentIndex = localController.getModel().getFormIndex();

        localController.jumpToIndex(FormIndex.createBeginningOfFormIndex());

        FormIndex value;

        while (true) {

            // 1 = end of form
            if (localController.stepToNextEvent() == 1) {

                value = null;
                break;
            }

            // 4 = question
            if (localController.getModel().getEvent() != 4) {

                continue;
            }

            FormIndex candidate = localController.getModel().getFormIndex();

            if (g8.k_2.a(pathOf(candidate), path)) {

                value = localController.getModel().getFormIndex();
                break;
            }
        }

        localController.jumpToIndex(currentIndex);

        return value;
    }

    public final byte[] writeData() throws IOException {

        return new XFormSerializingVisitor().serializeInstance(this.form.getInstance());
    }

    public DueDateState promptAt(FormIndex index) {

        this.controller.jumpToIndex(index);

        DueDateState prompt = this.currentPrompt();

        // If the index points at something that is not shown, such as a group or a hidden
        // question, the next shown prompt is returned instead.
        return prompt == null ? this.nextPrompt() : prompt;
    }

    public final DueDateState nextPrompt() {

        DueDateState prompt;

        // The loop always ends, because at the end of the form currentPrompt returns Finished
        // rather than null.
        do {

            this.controller.stepToNextEvent();
            prompt = this.currentPrompt();

        } while (prompt == null);

        return prompt;
    }

    /**
     * Walks every question from the start and then restores the controller's position. The
     * caller's current index is unchanged afterwards.
     */
    public final ArrayList<r7.o_2> validationErrors() {

        FormEntryController localController = this.controller;
        FormIndex currentIndex = localController.getModel().getFormIndex();

        localController.jumpToIndex(FormIndex.createBeginningOfFormIndex());

        ArrayList<r7.o_2> result = new ArrayList<>();

        while (localController.stepToNextEvent() != 1) {

            if (localController.getModel().getEvent() != 4) {

                continue;
            }

            FormIndex targetIndex = localController.getModel().getFormIndex();
            FormEntryPrompt prompt = localController.getModel().getQuestionPrompt(targetIndex);

            // Read-only questions are never checked for required or constraint errors.
            if (prompt.isReadOnly()) {

                continue;
            }

            String label = prompt.getLongText();

            if (label == null) {

                label = targetIndex.getReference().getNameLast();
            }

            IAnswerData answer = prompt.getAnswerValue();

            if (answer == null) {

                // A required question marked as "Sin dato" (present in excludedNames) is not
                // reported as missing.
                if (prompt.isRequired() && !this.excludedNames.contains(pathOf(targetIndex))) {

                    result.add(new r7.o_2(targetIndex, label,
                            "Esta pregunta es obligatoria. Si no se sabe, marque \u00abSin dato\u00bb."));
                }

                continue;
            }

            // 2 = constraint violated
            if (localController.answerQuestion(targetIndex, answer, true) == 2) {

                String reason = prompt.getConstraintText(answer);

                if (reason != null) {

                    if (o8.n_2.h0(reason)) {

                        reason = null;
                    }

                    if (reason == null) {

                        reason = "La respuesta no es v\u00e1lida para esta pregunta.";
                    }

                } else {

                    reason = "La respuesta no es v\u00e1lida para esta pregunta.";
                }

                result.add(new r7.o_2(targetIndex, label, reason));
            }
        }

        localController.jumpToIndex(currentIndex);

        return result;
    }

    public final DueDateState currentPrompt() {

        FormEntryController localController = this.controller;
        FormEntryModel model = localController.getModel();
        int event = model.getEvent();

        // 1 = end of form
        if (event == 1) {

            return Finished.INSTANCE;
        }

        // 2 = prompt for a new repeat
        if (event == 2) {

            FormEntryCaption caption = model.getCaptionPrompt(model.getFormIndex());
            FormIndex index = model.getFormIndex();

            String groupCaption = caption.getLongText();

            if (groupCaption == null) {

                groupCaption = caption.getIndex().getReference().getNameLast();
            }

            return new AddRepeat(index, groupCaption, caption.getMultiplicity());
        }

        // Any event other than end of form, a repeat prompt or a question gives null, so callers
        // step past it.
        if (event != 4) {

            return null;
        }

        FormIndex index = model.getFormIndex();
        String nameLast = index.getReference().getNameLast();

        // unit_id is never shown; comunidad is only shown while it has no answer
        if (this.unitIdNames.contains(nameLast)
                || (this.communityNames.contains(nameLast)
                && localController.getModel().getQuestionPrompt(index).getAnswerValue() != null)) {

            return null;
        }

        FormEntryPrompt prompt = localController.getModel().getQuestionPrompt(index);
        QuestionKind kind = kindOf(prompt);
        String path = pathOf(index);
        String name = index.getReference().getNameLast();

        String longText = prompt.getLongText();
        String label = longText == null ? prompt.getIndex().getReference().getNameLast() : longText;

        String helpText = prompt.getHelpText();
        String help = helpText != null && !o8.n_2.h0(helpText) ? helpText : null;

        List emptyList = s7.s_2.a;
        List choices;

        if (kind != QuestionKind.ONE && kind != QuestionKind.MANY) {

            choices = emptyList;

        } else {

            Iterable<SelectChoice> selectChoices = prompt.getSelectChoices();

            if (selectChoices == null) {

                selectChoices = emptyList;
            }

            ArrayList<Choice> list = new ArrayList<>(s7.m_2.k0(selectChoices, 10));

            for (SelectChoice choice : selectChoices) {

                String value = choice.getValue();
                String text = prompt.getSelectChoiceText(choice);

                if (text == null) {

                    text = choice.getValue();
                }

                String category;

                // A missing "categoria" child can throw, and both that case and a blank value
                // leave the choice without a category.
                try {

                    category = choice.getChild("categoria");

                    if (category == null || o8.n_2.h0(category)) {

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
        boolean readOnly = prompt.isReadOnly() || kind == QuestionKind.NOTE;

        Answer answer = FormValues.toAnswer(prompt.getAnswerValue());
        String constraintMessage = null;

        // A select answer stored as text: keep only the tokens that are valid choice codes.
        if (answer instanceof TextAnswer) {

            Iterable<SelectChoice> selectChoices = prompt.getSelectChoices();

            if (selectChoices == null) {

                selectChoices = emptyList;
            }

            ArrayList<String> codes = new ArrayList<>(s7.m_2.k0(selectChoices, 10));

            for (SelectChoice choice : selectChoices) {

                codes.add(choice.getValue());
            }

            Set validCodes = s7.l_2.P0(codes);
            String text = ((TextAnswer) answer).text;

            // Tokens are split on runs of whitespace and commas, so "a, b c" becomes ["a", "b",
            // "c"].
            Pattern pattern = Pattern.compile("[\\s,]+");
            Matcher matcher = pattern.matcher(text);
            Iterable tokens;

            if (!matcher.find()) {

                tokens = x5.n_2.Z(text.toString());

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

                if (validCodes.contains((String) token)) {

                    selected.add((String) token);
                }
            }

            // A select-one keeps the first valid token and becomes null if none is valid. A
            // select-multi may end up with an empty list. Other kinds keep the original text.
            if (kind == QuestionKind.ONE) {

                String first = (String) s7.l_2.s0(selected);
                answer = first != null ? new OneAnswer(first) : null;

            } else if (kind == QuestionKind.MANY) {

                answer = new ManyAnswer(selected);
            }
        }

        boolean noData = this.excludedNames.contains(path);

        // Enclosing group captions, without the question's own caption.
        FormEntryCaption[] captionHierarchy = localController.getModel().getCaptionHierarchy(index);
        // The hierarchy ends with the question's own caption, so all but the last entry are taken.
        // For [group, repeat, question] the context is [group, repeat], and a hierarchy of one or
        // zero captions gives no context.
        int count = captionHierarchy.length - 1;

        if (count < 0) {

            count = 0;
        }

        if (count < 0) {

            throw new IllegalArgumentException(p.r_2.c(count, "Requested element count ", " is less than zero.").toString());
        }

        List groups = emptyList;

        if (count != 0) {

            if (count >= captionHierarchy.length) {

                groups = s7.k_2.l0(captionHierarchy);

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

                groups = x5.n_2.Z(captionHierarchy[0]);
            }
        }

        ArrayList<String> context = new ArrayList<>();

        for (Object group : groups) {

            String groupText = ((FormEntryCaption) group).getLongText();

            if (groupText == null || o8.n_2.h0(groupText)) {

                groupText = null;
            }

            if (groupText != null) {

                context.add(groupText);
            }
        }

        // The same constraint entry serves both the selection minimum and the numeric or date
        // limits below.
        String expression = this.values.get(path);
        Integer minSelected;

        if (expression != null) {

            Matcher countMatcher = countSelectedPattern.a.matcher(expression);
            o8.j_2 match = b5.w_2.h(countMatcher, 0, expression);

            if (match != null) {

                // Group 1 is the operator and group 2 is the count. A strict ">" adds one, so
                // "count-selected(.) > 2" needs 3 selections and ">= 2" needs 2.
                int threshold = Integer.parseInt((String) ((o8.i_2) match.a()).get(2));
                minSelected = (g8.k_2.a(((o8.i_2) match.a()).get(1), ">") ? 1 : 0) + threshold;

            } else {

                minSelected = null;
            }

        } else {

            minSelected = null;
        }

        String constraint = this.values.get(path);
        AnswerLimits limits;

        // Bounds are parsed only for integer, decimal and date questions, and only from a
        // non-blank constraint.
        if (constraint != null && !o8.n_2.h0(constraint)
                && s7.k_2.m0(new QuestionKind[]{QuestionKind.INTEGER, QuestionKind.DECIMAL, QuestionKind.DATE}).contains(kind)) {

            limits = new AnswerLimits();

            // Split on " and " outside quotes and parentheses.
            ArrayList<String> parts = new ArrayList<>();
            Character quote = null;
            int partStart = 0;
            int pos = 0;
            int depth = 0;

            // Only the first lower and the first upper bound found are kept, and later ones are
            // ignored. For example, ". >= 0 and (. <= 120)" splits into ". >= 0" and "(. <= 120)",
            // while an " and " inside quotes or parentheses stays within its term.
            while (pos < constraint.length()) {

                char ch = constraint.charAt(pos);

                if (quote != null) {

                    if (ch == quote.charValue()) {

                        quote = null;
                    }

                } else if (ch != '\'' && ch != '"') {

                    if (ch == '(') {

                        depth++;

                    } else if (ch == ')') {

                        depth--;

                    } else if (depth == 0 && o8.u_2.T(pos, constraint, " and ", false)) {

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

            parts.add(constraint.substring(partStart));

            // Strip parentheses that wrap a whole term.
            ArrayList<String> terms = new ArrayList<>(s7.m_2.k0(parts, 10));

            for (String part : parts) {

                String term = o8.n_2.t0(part).toString();

                unwrap:
                while (o8.u_2.U(term, "(") && o8.u_2.M(term, ")")) {

                    // The wrapping pair is removed only when the parenthesis opened at the first
                    // character closes at the last one. "(a) or (b)" is left as it is because its
                    // depth returns to zero before the end.
                    int level = 0;

                    for (int at = 0; at < term.length(); at++) {

                        char ch = term.charAt(at);

                        if (ch == '(') {

                            level++;
                        }

                        if (ch == ')') {

                            level--;
                        }

                        if (level == 0 && at < term.length() - 1) {

                            break unwrap;
                        }
                    }

                    term = o8.n_2.t0(term.substring(1, term.length() - 1)).toString();
                }

                terms.add(term);
            }

            ArrayList<String> nonEmpty = new ArrayList<>();

            for (String term : terms) {

                if (term.length() > 0) {

                    nonEmpty.add(term);
                }
            }

            for (String term : nonEmpty) {

                AnswerLimits next;

                if (kind == QuestionKind.DATE) {

                    o8.j_2 match = AnswerLimits.DATE_BOUND.b(term);

                    if (match != null) {

                        String op = (String) ((o8.i_2) match.a()).get(1);
                        String sign = (String) ((o8.i_2) match.a()).get(2);
                        Long amount = o8.u_2.W((String) ((o8.i_2) match.a()).get(3));
                        // A "-" sign makes the day offset negative, and a null amount counts as
                        // zero days.
                        long days = (amount != null ? amount.longValue() : 0L) * (g8.k_2.a(sign, "-") ? -1 : 1);

                        // Strict date bounds become inclusive by moving one day inward. "> 7"
                        // gives a minimum of 8 days and "< 7" gives a maximum of 6, while ">=" and
                        // "<=" keep the amount unchanged.
                        if (g8.k_2.a(op, ">")) {

                            days += 1L;
                        }

                        if (g8.k_2.a(op, "<")) {

                            days -= 1L;
                        }

                        if (o8.u_2.U(op, ">") && limits.minDays == null) {

                            next = AnswerLimits.copy(limits, null, false, null, false, days, null, 47);

                        } else if (o8.u_2.U(op, "<") && limits.maxDays == null) {

                            next = AnswerLimits.copy(limits, null, false, null, false, null, days, 31);

                        } else {

                            next = null;
                        }

                    } else {

                        next = null;
                    }

                } else {

                    o8.j_2 match = AnswerLimits.NUMBER_BOUND.b(term);

                    if (match == null) {

                        next = null;

                    } else {

                        String op = (String) ((o8.i_2) match.a()).get(1);
                        BigDecimal bound = new BigDecimal((String) ((o8.i_2) match.a()).get(2));

                        // For numbers, strictness is kept as a flag instead of shifting the bound.
                        // ">= 5" sets min 5 as inclusive and "> 5" sets min 5 as exclusive.
                        if (o8.u_2.U(op, ">") && limits.min == null) {

                            next = AnswerLimits.copy(limits, bound, op.equals(">="), null, false, null, null, 60);

                        } else if (o8.u_2.U(op, "<") && limits.max == null) {

                            next = AnswerLimits.copy(limits, null, false, bound, op.equals("<="), null, null, 51);

                        } else {

                            next = null;
                        }
                    }
                }

                if (next != null) {

                    limits = next;
                }
            }

            // When no term produced a bound, the limits stay equal to a fresh instance and are
            // reported as null instead of as an empty object.
            if (g8.k_2.a(limits, new AnswerLimits())) {

                limits = null;
            }

        } else {

            limits = null;
        }

        try {

            String constraintText = prompt.getConstraintText();

            if (constraintText != null && !o8.n_2.h0(constraintText)) {

                constraintMessage = constraintText;
            }

        } catch (Exception e) {
            // the constraint message is optional
        }

        Question question = new Question(index, name, path, label, help, kind, choices, required, readOnly, answer,
                noData, context, minSelected, limits, constraintMessage);

        return new Ask(question);
    }

    public final ArrayList<SummaryRow> summaryRows() {

        FormEntryController localController = this.controller;
        FormIndex currentIndex = localController.getModel().getFormIndex();

        localController.jumpToIndex(FormIndex.createBeginningOfFormIndex());

        ArrayList<SummaryRow> rows = new ArrayList<>();

        // The finally block restores the controller's position even if building a row throws.
        try {

            while (localController.stepToNextEvent() != 1) {

                DueDateState state = this.currentPrompt();
                Ask ask = state instanceof Ask ? (Ask) state : null;

                if (ask != null) {

                    Question question = ask.question;

                    if (question.kind != QuestionKind.NOTE) {

                        String text;

                        // Questions marked "Sin dato" always get a row, whereas other unanswered
                        // questions are left out.
                        if (question.noData) {

                            text = "Sin dato";

                        } else {

                            text = formatAnswer(question);

                            if (text == null) {

                                continue;
                            }
                        }

                        rows.add(new SummaryRow(question.context, LabelParts.parse(question.label).text, text));
                    }
                }
            }

        } finally {

            localController.jumpToIndex(currentIndex);
        }

        return rows;
    }
}
