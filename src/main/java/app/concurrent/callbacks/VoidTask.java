/*
 * Declares a callback taking no arguments whose accept returns nothing.
 */
package app.concurrent.callbacks;

public interface VoidTask {
    void accept();
}
