/*
 * Extends the defaults interface and exposes the shared TypeSystemConstants instance.
 */
package typesystem;

public interface TypeSystemRoot extends TypeSystemDefaults {
    TypeSystemConstants holder = TypeSystemConstants.instance;
}
