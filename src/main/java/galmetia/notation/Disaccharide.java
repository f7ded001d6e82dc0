/*
 * Pairs two Galmetia parts, fixed at construction, and joins their text for display; Galmetia is
 * an empty marker type that SugarUnit and Oligosaccharide implement.
 */
package galmetia.notation;

import strings.StringPool;

public class Disaccharide {

    public static abstract interface Galmetia {
    }

    private Galmetia first;
    private Galmetia second;

    public Disaccharide(Galmetia first, Galmetia second) {
        this.first = first;
        this.second = second;
    }

    public Galmetia getFirst() {
        return first;
    }

    public Galmetia getSecond() {
        return second;
    }

    @Override
    public String toString() {
        String firstText = StringPool.get(4066);
        String secondText = StringPool.get(4066);
        if (first != null)
            firstText = first.toString();
        if (second != null)
            secondText = second.toString();
        String text = firstText;
        // The pooled separator is added only when the second text is non-empty, so the result is
        // the first text alone whenever the second text is empty.
        if (secondText.length() != 0)
            text = text + StringPool.get(4067) + secondText;
        return text;
    }
}
