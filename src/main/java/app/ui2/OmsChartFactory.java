package app.ui2;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.container.AppContainer;
import app.form.BmiConfig;

import java.io.InputStream;

/** Builds the capture screen's view model with the WHO tables of the assets. */
public final class OmsChartFactory implements ViewModelProvider.Factory {
    public final AppContainer container;
    public final Context context;
    public final String formId;

    public OmsChartFactory(AppContainer container, Context context, String formId) {
        this.container = container;
        this.context = context;
        this.formId = formId;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        Context context = this.context;
        // Stays null when any asset is missing or any Exception escapes the parse. Errors are not
        // caught and propagate.
        BmiConfig tables;
        // The files are opened in this order, and each one open is closed, also on a failure.
        try (InputStream ranges = context.getAssets().open("oms_rangos.csv");
                InputStream weightForHeight = context.getAssets().open("oms_peso_talla.csv");
                InputStream bmi = context.getAssets().open("oms_imc.csv")) {
            tables = BmiConfig.read(ranges, weightForHeight, bmi);
        } catch (Exception e) {
            // Tables that cannot be read leave the model without them.
            tables = null;
        }
        return new FormViewModel(this.container, this.formId, tables);
    }
}
