package sdk.core.engine.model.common;

import com.cyvevex.digipass.sdk.obfuscated.ResponseState;

/**
 * The engine's state: its response state, whose seed key and nonce KeyDeriver reads.
 */
public class EngineState implements DataObject {

    public ResponseState responseState = new ResponseState();
}
