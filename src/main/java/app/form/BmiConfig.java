package app.form;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.javarosa.core.model.FormIndex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BmiConfig {
    /**
     * Both key lists are fixed when the class loads.
     */
    public static final List<String> weightKeys = CollectionsKt.listOf(new String[]{"peso_kg", "peso"});
    public static final List<String> heightKeys = CollectionsKt.listOf(new String[]{"talla_cm", "talla", "longitud_cm", "longitud", "estatura"});
    public final LinkedHashMap fields;
    public final Map forHeight;
    public final Map bmi;

    /**
     * forHeight and bmi are rejected when null; fields is stored unchecked.
     */
    public BmiConfig(LinkedHashMap fields, Map forHeight, Map bmi) {
        Intrinsics.checkNotNullParameter(forHeight, "forHeight");
        Intrinsics.checkNotNullParameter(bmi, "bmi");
        this.fields = fields;
        this.forHeight = forHeight;
        this.bmi = bmi;
    }

    /**
     * Reads the WHO tables, one row a line. ranges: "sex-months,weightMin,weightMax,heightMin,
     * heightMax", a blank bound meaning none; forHeight ("posture-sex-heightTenths") and bmi
     * ("sex-months"): "key,min,max". A line whose fields are not numbers, such as a header, is
     * skipped. The streams stay open.
     */
    public static BmiConfig read(InputStream ranges, InputStream forHeight, InputStream bmi) throws IOException {
        LinkedHashMap<String, Limits2> fields = new LinkedHashMap<>();
        for (List<String> parts : rows(ranges)) {
            if (parts.size() >= 5) {
                try {
                    fields.put(parts.get(0), new Limits2(bound(parts.get(1)), bound(parts.get(2)), bound(parts.get(3)), bound(parts.get(4))));
                } catch (NumberFormatException e) {
                    // not a row of numbers
                }
            }
        }
        return new BmiConfig(fields, pairs(forHeight), pairs(bmi));
    }

    // key -> (min, max) from "key,min,max" lines; fields after the third are ignored.
    private static LinkedHashMap<String, Pair<BigDecimal, BigDecimal>> pairs(InputStream table) throws IOException {
        LinkedHashMap<String, Pair<BigDecimal, BigDecimal>> map = new LinkedHashMap<>();
        for (List<String> parts : rows(table)) {
            if (parts.size() >= 3) {
                try {
                    map.put(parts.get(0), new Pair<>(new BigDecimal(parts.get(1)), new BigDecimal(parts.get(2))));
                } catch (NumberFormatException e) {
                    // not a row of numbers
                }
            }
        }
        return map;
    }

    private static List<List<String>> rows(InputStream table) throws IOException {
        List<List<String>> rows = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(table, StandardCharsets.UTF_8));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            rows.add(Arrays.asList(line.split(",", -1)));
        }
        return rows;
    }

    private static BigDecimal bound(String text) {
        return StringsKt.isBlank(text) ? null : new BigDecimal(text.trim());
    }

    // The table key for a sex answer, code or word in any letter case: F or M, else null.
    private static String sexKey(String sex) {
        String code = sex == null ? "" : sex.trim().toLowerCase(Locale.ROOT);
        return code.equals("f") || code.equals("femenino") ? "F" : code.equals("m") || code.equals("masculino") ? "M" : null;
    }

    // The first of the named answers, seen from the question, that holds a number. Integers are
    // widened to BigDecimal.
    private static BigDecimal numberOf(FormEntryHelper helper, FormIndex index, List<String> names) {
        for (String name : names) {
            Answer answer = helper.findNearestValue(name, index);
            if (answer instanceof DecimalAnswer) {
                return ((DecimalAnswer) answer).number;
            }
            if (answer instanceof IntegerAnswer) {
                return BigDecimal.valueOf(((IntegerAnswer) answer).number);
            }
        }
        return null;
    }

    /**
     * The growth plausibility warning for a stored weight or height answer, or null. A name that
     * starts with "peso" is a weight ("peso" is tested first); "talla", "longitud" and "estatura"
     * are heights; other names and non-numeric answers are not checked. Sex, birth date and visit
     * date (today when absent) are the nearest answers around the question.
     */
    public final Implausible check(FormEntryHelper helper, Question question, Answer answer) {
        String name = question.name;
        MeasureType type = StringsKt.startsWith(name, "peso", false) ? MeasureType.WEIGHT
                : StringsKt.startsWith(name, "talla", false) || StringsKt.startsWith(name, "longitud", false) || StringsKt.startsWith(name, "estatura", false) ? MeasureType.HEIGHT : null;
        BigDecimal number = answer instanceof DecimalAnswer ? ((DecimalAnswer) answer).number
                : answer instanceof IntegerAnswer ? BigDecimal.valueOf(((IntegerAnswer) answer).number) : null;
        if (type == null || number == null) {
            return null;
        }
        FormIndex index = question.index;
        Answer sexAnswer = helper.findNearestValue("sexo", index);
        String sex = sexKey(sexAnswer instanceof OneAnswer ? ((OneAnswer) sexAnswer).code : sexAnswer instanceof TextAnswer ? ((TextAnswer) sexAnswer).text : null);
        Answer birthAnswer = helper.findNearestValue("fecha_nacimiento", index);
        LocalDate birthDate = birthAnswer instanceof DayAnswer ? ((DayAnswer) birthAnswer).date : null;
        Answer visitAnswer = helper.findNearestValue("fecha_visita", index);
        LocalDate visitDate = visitAnswer instanceof DayAnswer ? ((DayAnswer) visitAnswer).date : LocalDate.now();
        // Without sex, birth date, or birth date on or before the visit, nothing is checked.
        if (sex == null || birthDate == null || birthDate.isAfter(visitDate)) {
            return null;
        }
        long days = ChronoUnit.DAYS.between(birthDate, visitDate);
        // 30.4375 days is the average month (365.25 / 12): 365 days gives 11 months, 366 gives 12.
        int months = (int) Math.floor(days / 30.4375d);
        Limits2 limits = (Limits2) this.fields.get(sex + "-" + months);
        if (limits != null) {
            BigDecimal min = type == MeasureType.WEIGHT ? limits.weightMin : limits.heightMin;
            BigDecimal max = type == MeasureType.WEIGHT ? limits.weightMax : limits.heightMax;
            // Both bounds are inclusive. If either bound is missing, the check is skipped.
            if (min != null && max != null && (number.compareTo(min) < 0 || number.compareTo(max) > 0)) {
                return new Implausible(type, min, max, months, null);
            }
        }
        // The combined checks run only when the single measure passed. The other measure comes
        // from the form.
        BigDecimal weight = type == MeasureType.WEIGHT ? number : numberOf(helper, index, weightKeys);
        BigDecimal height = type == MeasureType.HEIGHT ? number : numberOf(helper, index, heightKeys);
        // A positive height guards the BMI division below against zero.
        if (weight == null || height == null || height.signum() <= 0) {
            return null;
        }
        // Weight-for-height applies only up to 1856 days. Under 731 days, length is looked up
        // lying down.
        if (days <= 1856L) {
            // Height is keyed in tenths of a unit, rounded half up: 85.34 gives 853, 85.35 gives 854.
            int tenths = height.movePointRight(1).setScale(0, RoundingMode.HALF_UP).intValue();
            Pair range = (Pair) this.forHeight.get((days < 731L ? "acostado" : "de_pie") + "-" + sex + "-" + tenths);
            if (range != null && (weight.compareTo((BigDecimal) range.getFirst()) < 0 || weight.compareTo((BigDecimal) range.getSecond()) > 0)) {
                return new Implausible(MeasureType.WEIGHT_FOR_HEIGHT, (BigDecimal) range.getFirst(), (BigDecimal) range.getSecond(), months, height);
            }
        }
        // A weight-for-height warning takes precedence. Height in centimetres becomes metres, and
        // BMI is kept to one decimal: 12 and 85 give 12 / 0.7225 = 16.6.
        BigDecimal heightM = height.movePointLeft(2);
        BigDecimal bmiValue = weight.divide(heightM.multiply(heightM), 1, RoundingMode.HALF_UP);
        Pair range = (Pair) this.bmi.get(sex + "-" + months);
        if (range != null && (bmiValue.compareTo((BigDecimal) range.getFirst()) < 0 || bmiValue.compareTo((BigDecimal) range.getSecond()) > 0)) {
            return new Implausible(MeasureType.BMI, (BigDecimal) range.getFirst(), (BigDecimal) range.getSecond(), months, null);
        }
        return null;
    }
}
