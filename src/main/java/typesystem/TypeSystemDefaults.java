/*
 * Supplies the default context to implementers through a constant computed once.
 */
package typesystem;

public interface TypeSystemDefaults {
    DefaultTypeSystemContext defaults = createDefaults();

    static DefaultTypeSystemContext createDefaults(){
        // Reading holder initializes TypeSystemRoot and so TypeSystemConstants. getClass throws
        // NullPointerException if holder is null.
        TypeSystemRoot.holder.getClass();
        return TypeSystemConstants.defaultContext;
    }
}
