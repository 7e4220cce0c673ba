package app.form;

import g8.k_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BmiConfig {
    /**
     * Both key lists are fixed when the class loads.
     */
    public static final List<String> weightKeys = x5.n_2.a0(new String[]{"peso_kg", "peso"});
    public static final List<String> heightKeys = x5.n_2.a0(new String[]{"talla_cm", "talla", "longitud_cm", "longitud", "estatura"});
    public final LinkedHashMap fields;
    public final Map forHeight;
    public final Map bmi;

    /**
     * forHeight and bmi are rejected when null; fields is stored unchecked.
     */
    public BmiConfig(LinkedHashMap fields, Map forHeight, Map bmi) {
        k_2.e(forHeight, "forHeight");
        k_2.e(bmi, "bmi");
        this.fields = fields;
        this.forHeight = forHeight;
        this.bmi = bmi;
    }
}
