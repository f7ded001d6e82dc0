package app.availability;

/**
 * What the certificate provider is asked: may this package's certificate pass, as a trusted or an
 * untrusted check, for a debug build or not.
 */
public final class VerifyRequest {
    public final String packageName;
    public final CertificateHolder certificate;
    public final boolean trusted;
    public final boolean debug;

    public VerifyRequest(String packageName, CertificateHolder certificate, boolean trusted,
            boolean debug) {
        this.packageName = packageName;
        this.certificate = certificate;
        this.trusted = trusted;
        this.debug = debug;
    }
}
