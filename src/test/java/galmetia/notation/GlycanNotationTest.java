/*
 * Checks the notation that SugarUnit, Oligosaccharide and Disaccharide write, and the error code
 * each constructor or parser gives for bad input. Expected text is built from StringPool entries
 * and from the residues' own output. The code helper reduces each refusal check to comparing a
 * GlycanException's number.
 */
package galmetia.notation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import lab.chem.glycan.error.GlycanException;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import strings.StringPool;

public class GlycanNotationTest {

    /**
     * assertThrows fails the test unless the job throws a GlycanException, so the cast cannot
     * fail.
     */
    private static int code(ThrowingRunnable job) {
        return ((GlycanException) assertThrows(GlycanException.class, job)).getErrorCode();
    }

    @Test
    public void writesResidueAndChain() {
        SugarUnit glc = new SugarUnit("Glc", true, true, true, 'B', 'L');
        SugarUnit gal = new SugarUnit("Gal", 'K');
        // The four pooled pieces and 'B' come from the three true flags and 'B'. Only toString
        // adds pool 4034 and 'L' before the name; toNotation leaves them out.
        String flags = StringPool.get(4029) + StringPool.get(4030) + StringPool.get(4031) + StringPool.get(4032) + 'B';
        assertEquals(flags + StringPool.get(4034) + 'L' + "Glc", glc.toString());
        assertEquals(flags + "Glc", glc.toNotation());
        assertEquals(StringPool.get(4033) + StringPool.get(4032) + 'K' + "Gal", gal.toNotation());

        // The chain's family replaces each residue's and is written once.
        Oligosaccharide chain = new Oligosaccharide(Arrays.asList(glc, gal), 'D', 0);
        assertEquals('D', chain.getFamily());
        // A chain with family 'D' writes pool 3290 and 'D' once, then each residue's notation in
        // list order, without glc's 'L'.
        assertEquals(StringPool.get(3290) + 'D' + glc.toNotation() + gal.toNotation(), chain.toString());
        assertEquals(glc.toNotation() + gal.toNotation(),
                new Oligosaccharide(Arrays.asList(glc, gal), ' ', 0).toString());

        // A Disaccharide writes the first half's toString, then pool 4067, then the second half's
        // toString.
        assertEquals(glc + StringPool.get(4067) + chain, new Disaccharide(glc, chain).toString());
    }

    @Test
    public void disaccharideHalves() {
        SugarUnit gal = new SugarUnit("Gal", ' ');
        assertEquals(StringPool.get(4066) + StringPool.get(4067) + "Gal", new Disaccharide(null, gal).toString());
        assertEquals("Gal", new Disaccharide(gal, new SugarUnit("", ' ')).toString());
    }

    @Test
    public void refusesInvalidUnitsAndChains() {
        // Family 'X' gives -4840 through the two-argument constructor, but -4839 through the
        // six-argument one and through a chain's family.
        assertEquals(-4840, code(() -> new SugarUnit("Glc", 'X')));
        assertEquals(-4839, code(() -> new SugarUnit("Glc", false, false, false, ' ', 'X')));
        assertEquals(-4839, code(() -> new Oligosaccharide(Arrays.asList(new SugarUnit()), 'X', 0)));
        assertEquals(-4864, code(() -> new Oligosaccharide(Collections.<SugarUnit>emptyList(), ' ', 0)));
        assertEquals(-4864, code(() -> new Oligosaccharide(null, ' ', 0)));
        assertEquals(-4865, code(() -> new Oligosaccharide(Arrays.asList(new SugarUnit(" ", ' ')), ' ', 0)));
        // A notation index the factory does not know.
        assertEquals(-4842, code(() -> new SugarUnit("Glc", false, false, false, ' ', ' ', 7)));
    }

    @Test
    public void parsesResidueName() throws GlycanException {
        String name = StringPool.get(4027);
        // Parsing with notation index 0 keeps the name as given, with no ring and a blank family.
        SugarUnit unit = SugarUnit.parse(name, 0);
        assertEquals(name, unit.getName());
        assertEquals(name, unit.toString());
        assertFalse(unit.isRinged());
        assertEquals(' ', unit.getFamily());

        String start = StringPool.get(3505);
        // Two unit starts make hasMultipleUnits true, but one start after a leading "x" does not.
        assertTrue(Oligosaccharide.hasMultipleUnits(start + "x" + start));
        assertFalse(Oligosaccharide.hasMultipleUnits("x" + start));
    }

    @Test
    public void refusesBadNames() {
        assertEquals(-4841, code(() -> Oligosaccharide.parse(null, 0)));
        assertEquals(-4841, code(() -> Oligosaccharide.parse("  ", 0)));
        assertEquals(-4841, code(() -> SugarUnit.parse(StringPool.get(4027) + "#", 0)));
        // A name of two unit starts is split in two; with the stand-in the first piece already
        // holds characters outside the allowed set, which is where the code stops.
        String start = StringPool.get(3505);
        assertEquals(-4841, code(() -> Oligosaccharide.parse(start + start, 0)));
        // A valid name with notation index 3 gives -4842, the same code the constructor gives for
        // index 7.
        assertEquals(-4842, code(() -> SugarUnit.parse(StringPool.get(4027), 3)));
    }
}
