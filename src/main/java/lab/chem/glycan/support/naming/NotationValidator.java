package lab.chem.glycan.support.naming;

public final class NotationValidator {

    private NotationValidator() {
    }

    /**
     * True for null, empty or only spaces.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
