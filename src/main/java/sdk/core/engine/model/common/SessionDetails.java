package sdk.core.engine.model.common;

/**
 * Details of a session, held by SessionState.
 */
public class SessionDetails implements DataObject {
}
