/*
 * Models one sugar unit as a name plus modifier flags, a position letter and a family letter, and
 * converts between that model and prefixed notation text. The constructors check position and
 * family and derive tail by encoding the name for a notation. parse goes the other way: it turns
 * leading three-character prefixes into flags and decodes what remains into the name. toString and
 * toNotation both reuse appendFlags and differ in the family marker and the unringed marker.
 */
package galmetia.notation;

import lab.chem.glycan.error.GlycanException;
import lab.chem.glycan.support.naming.NotationFactory;
import lombok.SneakyThrows;
import strings.StringPool;

/**
 * 糖单元：名称、记号及其修饰标记。
 */
public class SugarUnit implements Disaccharide.Galmetia {

    private boolean deoxygenated;
    private char family;
    private char position;
    private boolean ringed;
    private boolean unsaturated;
    private String name;
    /**
     * Notation text for the name without prefixes; the constructor sets it by encoding, and parse
     * sets it to the remaining input as is.
     */
    private String tail;

    /**
     * Position is checked before family, so a unit with both invalid reports -4840.
     */
    @SneakyThrows
    public SugarUnit(String name, boolean ringed, boolean deoxygenated, boolean unsaturated, char position, char family, int notation) {
        this.ringed = ringed;
        this.deoxygenated = deoxygenated;
        this.unsaturated = unsaturated;
        this.setPosition(position);
        this.setFamily(family);
        this.name = name;
        tail = NotationFactory.forNotation(notation).encode(name);
    }

    private void setPosition(char position) throws GlycanException {
        // A space means no position; besides it, only B, G, K and R are accepted.
        if (position == ' ' || position == 'B' || position == 'G' || position == 'K' || position == 'R') {
            this.position = position;
        } else
            throw new GlycanException(-4840);
    }

    private void setFamily(char family) throws GlycanException {
        if (family == ' ' || family == 'L' || family == 'C' || family == 'D') {
            this.family = family;
        } else {
            throw new GlycanException(-4839);
        }
    }

    public char getPosition() {
        return position;
    }

    public char getFamily() {
        return this.family;
    }

    public boolean isRinged() {
        return this.ringed;
    }

    public boolean isUnsaturated() {
        return unsaturated;
    }

    public boolean isDeoxygenated() {
        return deoxygenated;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        this.appendFlags(buffer);
        // A family marker is written only for C, D or L; the space family adds nothing.
        if ((family == 'C') || (family == 'D') || (family == 'L')) {
            buffer.append(StringPool.get(4034));
            buffer.append(family);
        }
        buffer.append(tail);
        return buffer.toString();
    }

    private void appendFlags(StringBuffer buffer) {
        if (ringed) {
            buffer.append(StringPool.get(4029));
        }
        if (deoxygenated) {
            buffer.append(StringPool.get(4030));
        }
        if (unsaturated) {
            buffer.append(StringPool.get(4031));
        }
        // The space position writes no marker; each of the four letters follows a pooled prefix.
        if ((position == 'B') || (position == 'G') || (position == 'K') || (position == 'R')) {
            buffer.append(StringPool.get(4032));
            buffer.append(position);
        }
    }

    public String getName() {
        return name;
    }

    public SugarUnit(String name, boolean ringed, boolean deoxygenated, boolean unsaturated, char position, char family) {
        this(name, ringed, deoxygenated, unsaturated, position, family, NotationFactory.defaultNotation());
    }

    public final String toNotation() {
        StringBuffer buffer = new StringBuffer();
        // Unlike toString, this adds a marker for the unringed case and omits the family, since
        // Oligosaccharide writes it once for the whole chain.
        if (!ringed) {
            buffer.append(StringPool.get(4033));
        }
        this.appendFlags(buffer);
        buffer.append(tail);
        return buffer.toString();
    }

    public SugarUnit(String name, char position) {
        this(name, false, false, false, position, ' ');
    }

    /**
     * Starts with all flags false, a blank position and family, and the default notation; parse
     * builds on this unit.
     */
    public SugarUnit() {
        this(StringPool.get(4025), ' ');
    }

    public static SugarUnit parse(String name, int notation) throws GlycanException {
        if (name == null) {
            name = StringPool.get(4026);
        }
        boolean valid = true;
        if (name != null) {
            // Every character must appear in the pooled allowed set; the first character outside
            // it rejects the whole name with -4841.
            for (int i = 0; i < name.length(); i++) {
                char ch = name.charAt(i);
                if (StringPool.get(4027).indexOf(ch) == -1) {
                    valid = false;
                    break;
                }
            }
        }

        if (!valid) {
            throw new GlycanException(-4841);
        }

        int index;
        SugarUnit unit = new SugarUnit();
        // 每个修饰前缀占三个字符，第三个字符决定修饰类型
        while ((index = name.indexOf(StringPool.get(4028))) != -1) {
            // A prefix found anywhere but the start, or a name shorter than three characters, is
            // rejected, so prefixes must form one leading run.
            if ((index != 0) || (name.length() < 3)) {
                throw new GlycanException(-4841);
            }
            // For example, a name whose third character is S sets ringed, and then the text from
            // index 3 is scanned again. A later family or position prefix overwrites an earlier
            // one, and N is consumed with no effect.
            switch (name.charAt(2)) {
                case 'A': {
                    unit.unsaturated = true;
                    break;
                }
                case 'C':
                case 'D': {
                    try {
                        unit.setFamily(name.charAt(2));
                    } catch (GlycanException e) {
                        throw new GlycanException(-4841);
                    }
                    break;
                }
                case 'I': {
                    unit.deoxygenated = true;
                    break;
                }
                case 'N': {
                    break;
                }
                case 'S': {
                    unit.ringed = true;
                    break;
                }
                case 'B':
                case 'G':
                case 'K':
                case 'R': {
                    try {
                        unit.setPosition(name.charAt(2));
                    } catch (GlycanException e) {
                        throw new GlycanException(-4841);
                    }
                    break;
                }
                case 'L': {
                    try {
                        unit.setFamily(name.charAt(2));
                    } catch (GlycanException e) {
                        throw new GlycanException(-4841);
                    }
                    break;
                }
                default: {
                    throw new GlycanException(-4841);
                }
            }
            name = name.substring(3);
        }

        // The leftover text is kept as tail unchanged and decoded into the plain name, the reverse
        // of what the constructor does.
        unit.tail = name;
        unit.name = NotationFactory.forNotation(notation).decode(name);

        return unit;
    }
}
