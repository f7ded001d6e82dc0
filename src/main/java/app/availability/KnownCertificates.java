package app.availability;

import java.nio.charset.StandardCharsets;

/**
 * The certificates a Play services package may be signed with. The first is accepted on its own;
 * the others only for a trusted check.
 * The real certificates are not part of this source: these entries hold placeholder bytes.
 */
public final class KnownCertificates {
    public static final CertificateHolder[] CERTIFICATES = {
            placeholder("placeholder certificate 1"),
            placeholder("placeholder certificate 2"),
    };

    private KnownCertificates() {
    }

    private static CertificateHolder placeholder(String text) {
        return new CertificateHolder(text.getBytes(StandardCharsets.US_ASCII));
    }
}
