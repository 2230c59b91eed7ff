/*
 * A FormElementBinder subclass that adds nothing of its own.
 */
package app.form.listeners;

public final class PlainDescriptor extends FormElementBinder {
}
