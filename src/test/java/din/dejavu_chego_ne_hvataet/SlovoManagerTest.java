/*
 * Exercises the letter model for one word. Letters fill the first gap, a removed letter leaves a
 * gap, and an opened letter fills the first gap with the right letter. A win needs every slot
 * filled and correct, and letter pools are padded to fourteen.
 */
package din.dejavu_chego_ne_hvataet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class SlovoManagerTest {

    @Test
    public void nextSlotIsTheFirstGap() {
        SlovoManager m = new SlovoManager("cat");
        // Trace for cat: x goes to slot 0 and a to slot 1. Removing slot 0 lets the opened letter
        // c take it, so t lands in slot 2 and the word is right.
        assertEquals(0, m.dobavitBukvu('x'));
        assertEquals(1, m.dobavitBukvu('a'));
        m.ubratBukvu(0);
        assertEquals(0, m.otkrytBukvu());
        assertEquals('c', m.getBukvy()[0]);
        assertEquals(2, m.dobavitBukvu('t'));
        assertTrue(m.proverkaNaPobedu());
    }

    @Test
    public void emptyOrWrongSlotIsNoWin() {
        SlovoManager m = new SlovoManager("cat");
        m.dobavitBukvu('c');
        m.dobavitBukvu('a');
        assertFalse(m.proverkaNaZapolnenie());
        assertFalse(m.proverkaNaPobedu());
        m.dobavitBukvu('x');
        assertTrue(m.proverkaNaZapolnenie());
        assertFalse(m.proverkaNaPobedu());
    }

    @Test
    public void lettersArePaddedToFourteenKeepingTheWord() {
        for (String slovo : new String[]{"mountain", "abcdefghijklmn"}) {
            // An 8-letter word gets 6 extra letters, while a 14-letter word gets none, so its pool
            // is exactly its own letters.
            char[] bukvy = new SlovoManager(slovo).poluchitBukvy(slovo);
            assertEquals(14, bukvy.length);
            StringBuilder ostatok = new StringBuilder(new String(bukvy));
            for (char c : slovo.toCharArray()) {
                int at = ostatok.indexOf("" + c);
                assertTrue(Arrays.toString(bukvy), at >= 0);
                ostatok.deleteCharAt(at);
            }
        }
    }
}
