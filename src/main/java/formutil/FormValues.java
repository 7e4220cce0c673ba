package formutil;

import java.math.BigDecimal;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.javarosa.core.model.data.DateData;
import org.javarosa.core.model.data.DecimalData;
import org.javarosa.core.model.data.IAnswerData;
import org.javarosa.core.model.data.IntegerData;
import org.javarosa.core.model.data.LongData;
import org.javarosa.core.model.data.SelectMultiData;
import org.javarosa.core.model.data.SelectOneData;
import org.javarosa.core.model.data.StringData;
import org.javarosa.core.model.data.helper.Selection;
import org.javarosa.core.model.instance.TreeReference;

import app.form.Answer;
import app.form.DayAnswer;
import app.form.DecimalAnswer;
import app.form.IntegerAnswer;
import app.form.ManyAnswer;
import app.form.OneAnswer;
import app.form.TextAnswer;

/**
 * Reads JavaRosa's values and references in the form engine's terms.
 */
public final class FormValues {

    // The path as a <bind nodeset> writes it, without repeat positions: /data/group/name.
    public static String referencePath(TreeReference reference) {
        return reference.genericize().toString(false);
    }

    // The typed answer a stored value holds; null for no value. Kinds without an Answer of their
    // own are read as their display text.
    public static Answer toAnswer(IAnswerData data) {
        if (data == null) {
            return null;
        }
        if (data instanceof StringData) {
            return new TextAnswer((String) data.getValue());
        }
        if (data instanceof IntegerData || data instanceof LongData) {
            return new IntegerAnswer(((Number) data.getValue()).longValue());
        }
        if (data instanceof DecimalData) {
            return new DecimalAnswer(BigDecimal.valueOf(((Number) data.getValue()).doubleValue()));
        }
        if (data instanceof DateData) {
            // The inverse of FormEntryHelper.toAnswerData: the day in the system default time zone.
            return new DayAnswer(((Date) data.getValue()).toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
        }
        if (data instanceof SelectOneData) {
            return new OneAnswer(((Selection) data.getValue()).getValue());
        }
        if (data instanceof SelectMultiData) {
            List<String> codes = new ArrayList<>();
            for (Object selection : (List) data.getValue()) {
                codes.add(((Selection) selection).getValue());
            }
            return new ManyAnswer(codes);
        }
        return new TextAnswer(data.getDisplayText());
    }
}
