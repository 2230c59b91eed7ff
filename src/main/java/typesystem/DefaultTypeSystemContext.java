package typesystem;

/**
 * The shared default context TypeSystemConstants creates once; its callers use it only as a
 * singleton value.
 */
public final class DefaultTypeSystemContext {
}
