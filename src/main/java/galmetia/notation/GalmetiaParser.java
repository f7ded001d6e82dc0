/*
 * Splits a glycan name into sugar units wherever a pooled regular expression matches, parses each
 * piece with SugarUnit.parse, and wraps the list in an Oligosaccharide. parse collects the start
 * offsets of all matches first, then splitUnits cuts the name between consecutive offsets. The
 * compiled pattern is shared, and each call gets its own Matcher.
 */
package galmetia.notation;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lab.chem.glycan.error.GlycanException;
import lab.chem.glycan.support.naming.NotationValidator;
import strings.StringPool;

public final class GalmetiaParser {
    private static final Pattern pattern = Pattern.compile(StringPool.get(3505));

    public static Matcher matcher(String input) {
        return pattern.matcher(input);
    }

    private static List<SugarUnit> splitUnits(String name, int notation, List<Integer> index) throws GlycanException {
        int size = index.size();
        List<SugarUnit> units = new LinkedList<SugarUnit>();
        // Each piece runs from one match start to the next, and the last runs to the end; e.g.
        // starts 0 and 6 in a 10-character name give [0,6) and [6,10). Text before the first match
        // goes into no piece.
        for (int i = 0; i < size; i++) {
            if (i == size - 1)
                units.add(SugarUnit.parse(name.substring(index.get(i).intValue()), notation));
            else
                units.add(SugarUnit.parse(name.substring(index.get(i).intValue(), index.get(i + 1).intValue()), notation));

        }

        return units;
    }

    public static Oligosaccharide parse(String name, int notation) throws GlycanException {
        if (NotationValidator.isBlank(name)) {
            throw new GlycanException(-4841);
        }
        Matcher m = pattern.matcher(name);
        List<Integer> index = new LinkedList<Integer>();
        while (m.find()) {
            index.add(Integer.valueOf(m.start()));
        }

        List<SugarUnit> units = splitUnits(name, notation, index);
        return new Oligosaccharide(units, units.get(0).getFamily(), notation);
    }
}
