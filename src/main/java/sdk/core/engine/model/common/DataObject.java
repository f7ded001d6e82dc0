package sdk.core.engine.model.common;

/**
 * Marks the engine's plain data holders.
 */
public interface DataObject {
}
