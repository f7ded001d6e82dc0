package app.remote;

/**
 * Wraps an object to hand it to a remote module.
 */
public final class ObjectWrapper {
    private final Object object;

    private ObjectWrapper(Object object) {
        this.object = object;
    }

    public static ObjectWrapper wrap(Object object) {
        return new ObjectWrapper(object);
    }
}
