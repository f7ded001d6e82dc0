package lab.chem.glycan.support.naming;

import lab.chem.glycan.error.GlycanException;

/**
 * Gives the notation a residue's name is written in. Only the default notation is known; it
 * writes a name as it is.
 */
public final class NotationFactory {
    private static final int DEFAULT = 0;
    private static final Notation PLAIN = new Notation();

    private NotationFactory() {
    }

    public static int defaultNotation() {
        return DEFAULT;
    }

    public static Notation forNotation(int notation) throws GlycanException {
        if (notation != DEFAULT) {
            // An index the factory does not know.
            throw new GlycanException(-4842);
        }
        return PLAIN;
    }

    /**
     * encode gives a residue's written form, decode gives the name back.
     */
    public static class Notation {
        public String encode(String name) {
            return name;
        }

        public String decode(String tail) {
            return tail;
        }
    }
}
