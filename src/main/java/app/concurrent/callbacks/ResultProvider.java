/*
 * Declares a callback taking no arguments that returns an Object from apply.
 */
package app.concurrent.callbacks;

public interface ResultProvider {
    Object apply();
}
