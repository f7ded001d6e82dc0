package app.availability;

/**
 * The certificate of a package signature, from the signature's bytes.
 */
public final class SignatureBytes extends CertificateHolder {

    public SignatureBytes(byte[] signature) {
        super(signature);
    }
}
