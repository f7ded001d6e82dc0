package galmetia.notation;

import strings.StringPool;

public class Disaccharide {

    /**
     * A marker type with no members. SugarUnit and Oligosaccharide implement it.
     */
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
        String s1 = StringPool.get(4066);
        String s2 = StringPool.get(4066);
        if (first != null)
            s1 = first.toString();
        if (second != null)
            s2 = second.toString();
        String s = s1;
        // A null half renders as pool string 4066. The separator and second part are added only
        // when the second part prints as non-empty.
        if (s2.length() != 0)
            s = s + StringPool.get(4067) + s2;
        return s;
    }
}
