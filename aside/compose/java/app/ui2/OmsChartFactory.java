package app.ui2;

import android.content.Context;

import app.container.AppContainer;
import app.form.BmiConfig;

import java.io.InputStream;
import java.util.List;

public final class OmsChartFactory implements androidx.lifecycle.x0_2 {
    public final AppContainer container;
    public final Context context;
    public final String formId;

    public OmsChartFactory(AppContainer container, Context context, String formId) {
        this.container = container;
        this.context = context;
        this.formId = formId;
    }

    @Override
    public final androidx.lifecycle.v0_2 a(Class modelClass) {
        Context context = this.context;
        // Stays null when any asset is missing or any Exception escapes the parse. Errors are not
        // caught and propagate.
        BmiConfig tables;
        try {
            // The files are opened in this order. When a later open or the parse throws, each
            // stream already open is passed to n5.u0_2.k with the failure before it is rethrown.
            InputStream ranges = context.getAssets().open("oms_rangos.csv");
            BmiConfig parsed;
            try {
                InputStream weightForHeight = context.getAssets().open("oms_peso_talla.csv");
                try {
                    InputStream bmi = context.getAssets().open("oms_imc.csv");
                    try {
                        List weightKeys = BmiConfig.weightKeys;
                        parsed = n5.u0_2.v(ranges, weightForHeight, bmi);
                    } catch (Throwable t) {
                        n5.u0_2.k(bmi, t);
                        throw t;
                    }
                    n5.u0_2.k(bmi, null);
                } catch (Throwable t) {
                    n5.u0_2.k(weightForHeight, t);
                    throw t;
                }
                n5.u0_2.k(weightForHeight, null);
            } catch (Throwable t) {
                n5.u0_2.k(ranges, t);
                throw t;
            }
            ranges.close();
            tables = parsed;
        } catch (Exception e) {
            // Tables that cannot be read leave the model without them.
            tables = null;
        }
        Object dateFormat = FormViewModel.DATE_FORMAT;
        ActionRunner runner = new ActionRunner(context, 0);
        AppContainer container = this.container;
        String formId = this.formId;
        return new FormViewModel(container, formId, tables, runner);
    }
}
