/*
 * Holds an ordered list of sugar units rebuilt so that they all share one chain family, and
 * renders them as a single notation string. Parsing is handed to GalmetiaParser, which uses the
 * same pooled pattern whose matches hasMultipleUnits counts.
 */
package galmetia.notation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;

import lab.chem.glycan.error.GlycanException;
import lab.chem.glycan.support.naming.NotationValidator;
import lombok.SneakyThrows;
import strings.StringPool;

/**
 * 多个糖单元连接形成寡糖，只有一个构造器。
 */
public class Oligosaccharide implements Disaccharide.Galmetia {
    private final List<SugarUnit> residues;
    private static final List<Character> FAMILY_CHARS = Arrays.asList(new Character[]{'L', 'C', 'D'});


    /**
     * SneakyThrows lets the checked GlycanException leave the constructor undeclared; a chain
     * other than space, L, C or D also fails inside the SugarUnit constructor.
     */
    @SneakyThrows
    public Oligosaccharide(List<SugarUnit> residues, char chain, int notation) {

        this.residues = new ArrayList<SugarUnit>();
        if ((residues == null) || residues.isEmpty()) {
            throw new GlycanException(-4864);
        }
        for (SugarUnit r : residues) {
            if (NotationValidator.isBlank(r.getName())) {
                throw new GlycanException(-4865);
            }
            // Each unit is copied with its family replaced by chain and its tail encoded again
            // under the given notation, so the caller's list and units are not kept.
            this.residues.add(new SugarUnit(r.getName(),
                    r.isRinged(), r.isDeoxygenated(),
                    r.isUnsaturated(), r.getPosition(), chain, notation));
        }
    }

    public char getFamily() {
        return this.residues.get(0).getFamily();
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        char chain = getFamily();
        // The family marker is written once here because toNotation leaves it out of each unit.
        if (FAMILY_CHARS.contains(chain)) {
            buffer.append(StringPool.get(3290));
            buffer.append(chain);
        }
        for (SugarUnit el : this.residues)
            buffer.append(el.toNotation());
        return buffer.toString();
    }

    public static Oligosaccharide parse(String name, int notation) throws GlycanException {
        return GalmetiaParser.parse(name, notation);
    }

    public static boolean hasMultipleUnits(String name) {
        Matcher m = GalmetiaParser.matcher(name);
        int counts = 0;
        while(m.find()){
            counts++;
        }
        return counts >1;
    }
}
