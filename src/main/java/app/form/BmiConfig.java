package app.form;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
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
}
