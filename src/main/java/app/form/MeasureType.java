package app.form;

/**
 * The measure an Implausible warning is about. The weight check relies on WEIGHT at 0 and HEIGHT
 * at 1.
 */
public enum MeasureType {
    WEIGHT, HEIGHT, WEIGHT_FOR_HEIGHT, BMI
}
