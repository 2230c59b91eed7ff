/*
 * Mutable wrapper for a double array, which stays null until assigned.
 */
package app.model2;

public final class SampleHolder {
    public double[] samples;
}
