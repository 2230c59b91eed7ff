/*
 * Interface for indexed data: per-index validity checks and weighted sums.
 */
package app.metrics;

public interface ArrayMetric {
    boolean isValidAt(int index);
    double weightedSum(double[] weights, int size);
}
