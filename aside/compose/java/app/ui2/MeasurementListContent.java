/*
 * Renders parts of a person's record, chosen by variant. Variant 0 lists each anthropometry entry
 * as a small column of header, measurements and status. Variant 1 lists each record event as one
 * text line. Any other value repeats ScreensKt.PersonRecordCard for the record. The two-argument
 * constructor always yields that last variant, while the three-argument one lets the caller pick 0
 * or 1.
 */
package app.ui2;

import java.util.List;

import app.api.AnthropometryDto;
import app.api.PersonRecordDto;
import app.api.RecordEvent;
import app.theme.Colors;

import s0.i7_2;
import s0.j7_2;
import s0.w6_2;

public final class MeasurementListContent implements f8.e_2 {
    public final int variant;
    public final PersonRecordDto record;

    /**
     * Always variant 2; e derives the flags for PersonRecordCard from the constant 1, not from
     * changed.
     */
    public MeasurementListContent(PersonRecordDto record, int changed) {
        variant = 2;
        this.record = record;
    }

    public MeasurementListContent(PersonRecordDto record, int variant, byte marker) {
        this.variant = variant;
        this.record = record;
    }

    @Override
    public final Object e(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                {
                    v0.r_2 composer = (v0.r_2) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        // The list is cast without a check; an element of another type throws
                        // ClassCastException when the loop reads it.
                        for (AnthropometryDto measurement : (List<AnthropometryDto>) this.record.anthropometry) {
                            Number weight = measurement.weightKg;
                            boolean measureAgain = measurement.toMeasureAgain;
                            // Each of the four parts stays null when its source value is null; for
                            // example, an entry with only weightKg yields weightText and three
                            // nulls.
                            String weightForAge = null;
                            String weightText = weight != null
                                    ? ScreensKt.formatNumber(weight.doubleValue()).concat(" kg") : null;
                            Number height = measurement.heightCm;
                            String heightText = height != null
                                    ? ScreensKt.formatNumber(height.doubleValue()).concat(" cm") : null;
                            Number heightForAgeScore = measurement.zHeightAge;
                            String heightForAge = heightForAgeScore != null
                                    ? p.r_2.d("talla/edad ", ScreensKt.formatNumber(heightForAgeScore.doubleValue()), " DE")
                                    : null;
                            Number weightForAgeScore = measurement.zWeightAge;
                            if (weightForAgeScore != null) {
                                weightForAge = p.r_2.d("peso/edad ",
                                        ScreensKt.formatNumber(weightForAgeScore.doubleValue()), " DE");
                            }
                            // The four strings, any of which may be null, go through s7.k_2.e0,
                            // and that result is joined with " · " below.
                            List parts = s7.k_2.e0(new String[]{weightText, heightText, heightForAge, weightForAge});
                            // Every entry emits its own column node, closed by the p(true) at the
                            // end of the loop body, so each measurement gets one node.
                            h1.p_2 itemModifier = androidx.compose.foundation.layout.a_2.k(h1.m_2.a, 0.0F, 4, 1);
                            v.q_2 columnPolicy = v.p_2.a(v.i_2.c, h1.c_2.s, composer, 0);
                            int compositeKey = Long.hashCode(composer.T);
                            v0.k1_2 locals = composer.l();
                            h1.p_2 materialized = h1.a_2.c(itemModifier, composer);
                            g2.j_2.c.getClass();
                            g2.h_2 nodeFactory = g2.i_2.b;
                            composer.Y();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.i0();
                            }
                            v0.b_2.z(g2.i_2.f, columnPolicy, composer);
                            v0.b_2.z(g2.i_2.e, locals, composer);
                            g2.g_2 setKey = g2.i_2.g;
                            if (composer.S || !g8.k_2.a(composer.K(), compositeKey)) {
                                a5.m_2.v(compositeKey, composer, compositeKey, setKey);
                            }
                            v0.b_2.z(g2.i_2.d, materialized, composer);
                            String date = ScreensKt.formatDate(measurement.measuredOn);
                            Number ageMonths = measurement.ageMonths;
                            String ageText;
                            // ageText falls back to "" when ageMonths is null or p.r_2.c returns
                            // null. intValue turns a Double such as 18.7 into 18.
                            if (ageMonths == null
                                    || (ageText = p.r_2.c(ageMonths.intValue(), " \u00b7 ", " meses")) == null) {
                                ageText = "";
                            }
                            // The header is the formatted date with the age text appended
                            // directly.
                            String header = date.concat(ageText);
                            v0.n2_2 typographyLocal = j7_2.a;
                            w6_2.b(header, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((i7_2) composer.j(typographyLocal)).i, composer, 0, 0, 131070);
                            w6_2.b(s7.l_2.x0(parts, " \u00b7 ", null, null, null, 62), null, 0L, 0L, null, 0L, null, 0L,
                                    0, false, 0, 0, null, composer, 0, 0, 262142);
                            String status;
                            // An entry with toMeasureAgain set shows "Medir de nuevo" in
                            // Colors.primary whatever its category. Otherwise it shows
                            // categoryLabel in Colors.muted, replaced by "Sin categoría" when
                            // o8.n_2.h0 returns true.
                            if (measureAgain) {
                                status = "Medir de nuevo";
                            } else {
                                status = measurement.categoryLabel;
                                if (o8.n_2.h0(status)) {
                                    status = "Sin categor\u00eda";
                                }
                            }
                            w6_2.b(status, null, measureAgain ? Colors.primary : Colors.muted, 0L, null, 0L, null, 0L,
                                    0, false, 0, 0, ((i7_2) composer.j(typographyLocal)).l, composer, 0, 0, 131066);
                            composer.p(true);
                        }
                    } else {
                        composer.Q();
                    }
                    return r7.y_2.a;
                }
            case 1:
                {
                    v0.r_2 composer = (v0.r_2) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        // One text per event: the formatted date, " · " and the label, plus ": "
                        // and the note only when o8.n_2.h0 returns false for the note.
                        for (RecordEvent event : (List<RecordEvent>) this.record.events) {
                            String date = event.date;
                            String note = event.note;
                            w6_2.b(ScreensKt.formatDate(date) + " \u00b7 " + event.label
                                    + (!o8.n_2.h0(note) ? ": ".concat(note) : ""), null, 0L, 0L,
                                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        }
                    } else {
                        composer.Q();
                    }
                    return r7.y_2.a;
                }
            default:
                {
                    v0.r_2 composer = (v0.r_2) composerObject;
                    ((Integer) changedObject).getClass();
                    // The incoming flags are only unboxed; the call uses flags from the constant
                    // 1.
                    int updatedChanged = v0.b_2.C(1);
                    ScreensKt.PersonRecordCard(this.record, composer, updatedChanged);
                    return r7.y_2.a;
                }
        }
    }
}
