package lab.chem.glycan.error;

/**
 * A checked error of the glycan notation, carrying its error code.
 */
public class GlycanException extends Exception {
    private final int errorCode;

    public GlycanException(int errorCode) {
        super(Integer.toString(errorCode));
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
