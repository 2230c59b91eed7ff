/*
 * Holds a shared instance and a default context, both created when the class initializes.
 */
package typesystem;

public final class TypeSystemConstants {
    public static final TypeSystemConstants instance = new TypeSystemConstants();
    public static final DefaultTypeSystemContext defaultContext = new DefaultTypeSystemContext();
}
