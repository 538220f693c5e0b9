/*
 * Tests the hint prices on one Igra, expecting mognoOtkrytBukvu false after zagruzitMonety(49) but
 * true after 50, and mognoOtkrytSlovo false after 99 but true after 100.
 */
package din.dejavu_chego_ne_hvataet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IgraTest {

    @Test
    public void hintsNeedTheirPrice() {
        // The same instance is reused, so each assertion sees the state left by every earlier
        // zagruzitMonety call.
        Igra igra = new Igra();
        igra.zagruzitMonety(49);
        assertFalse(igra.mognoOtkrytBukvu());
        igra.zagruzitMonety(50);
        assertTrue(igra.mognoOtkrytBukvu());
        igra.zagruzitMonety(99);
        assertFalse(igra.mognoOtkrytSlovo());
        igra.zagruzitMonety(100);
        assertTrue(igra.mognoOtkrytSlovo());
    }
}
