/*
 * Drives the game screen through Robolectric. Each test seeds the preferences file, builds
 * IgraActivity, and taps letter buttons, answer slots and help-dialog buttons. It then checks the
 * slots, visible buttons, coin and level text, picture, toasts, dialogs and started activities.
 * State passes between activities only through that preferences file, so a second activity built
 * in the same test shows what the first one saved. Ad loads are posted to the main looper, so some
 * tests idle it to let a load finish.
 */
package din.dejavu_chego_ne_hvataet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IgraActivityTest {

    /**
     * Opens the same preferences file the activity reads and writes, so tests can seed it and
     * check what was saved.
     */
    private static SharedPreferences sohranenie() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("sohranenie", Context.MODE_PRIVATE);
    }

    private static IgraActivity start(int uroven, int monety) {
        // Both level keys get the same value, and commit() finishes the write before the activity
        // is built and reads it.
        sohranenie().edit().putInt("uroven", uroven).putInt("uroven_shegonehvataet_otvet", uroven)
                .putInt("monety", monety).commit();
        return Robolectric.buildActivity(IgraActivity.class).setup().get();
    }

    private static String slovo(Activity a, int uroven) {
        // The level number indexes straight into the word array, so level 0 plays the first word.
        return a.getResources().getStringArray(R.array.slova)[uroven];
    }

    private static List<BukvaButton> sloty(Activity a) {
        LinearLayout layout = a.findViewById(R.id.slovo_layout);
        List<BukvaButton> sloty = new ArrayList<>();
        // Every child of the answer row is taken as a slot, one per letter of the word.
        for (int i = 0; i < layout.getChildCount(); i++) sloty.add((BukvaButton) layout.getChildAt(i));
        return sloty;
    }

    private static List<BukvaButton> knopky(Activity a) {
        LinearLayout layout = a.findViewById(R.id.knopky_layout);
        List<BukvaButton> knopky = new ArrayList<>();
        // Letter buttons sit in nested rows and are flattened row by row, so the order follows the
        // layout; hidden buttons are included.
        for (int r = 0; r < layout.getChildCount(); r++) {
            LinearLayout ryad = (LinearLayout) layout.getChildAt(r);
            for (int i = 0; i < ryad.getChildCount(); i++) knopky.add((BukvaButton) ryad.getChildAt(i));
        }
        return knopky;
    }

    private static int pokazano(Activity a) {
        int n = 0;
        // A tapped letter button is hidden rather than removed, so counting visible ones gives how
        // many letters are still free.
        for (BukvaButton b : knopky(a)) if (b.getVisibility() == View.VISIBLE) n++;
        return n;
    }

    private static String bukvy(List<BukvaButton> knopky) {
        StringBuilder s = new StringBuilder();
        for (BukvaButton b : knopky) s.append(b.getText());
        return s.toString();
    }

    /** Taps, for each letter, a shown letter button that carries it. */
    private static void nazhat(Activity a, String bukvy) {
        for (char c : bukvy.toCharArray()) {
            for (BukvaButton b : knopky(a)) {
                // Stopping at the first match taps one button per letter; a repeated letter
                // reaches a second button because its tap hid the first.
                if (b.getVisibility() == View.VISIBLE && b.getText().toString().equals("" + c)) {
                    b.performClick();
                    break;
                }
            }
        }
    }

    private static int kartinka(Activity a) {
        // Compares drawables by the resource id Robolectric records when a drawable is created
        // from one.
        return shadowOf(((ImageView) a.findViewById(R.id.photo)).getDrawable()).getCreatedFromResId();
    }

    private static String monety(Activity a) {
        return ((TextView) a.findViewById(R.id.t_monety)).getText().toString();
    }

    private static Dialog pomosh(Activity a) {
        // getLatestDialog returns the last dialog shown in the test, so it can be an older one
        // when this tap opens nothing.
        a.findViewById(R.id.pomosh).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void assertSlovo(String slovo, List<BukvaButton> sloty) {
        StringBuilder s = new StringBuilder();
        for (BukvaButton b : sloty) s.append(b.getText());
        assertEquals(slovo, s.toString());
    }

    @Test
    public void startShowsLevelZero() {
        // No preferences are seeded, so this shows the defaults: level 0 and 50 coins.
        IgraActivity a = Robolectric.buildActivity(IgraActivity.class).setup().get();
        String slovo = slovo(a, 0);
        assertEquals(slovo.length(), sloty(a).size());
        // Fresh slots hold empty text, unlike slots emptied later, which hold a NUL character.
        assertSlovo("", sloty(a));
        StringBuilder bukvy = new StringBuilder(bukvy(knopky(a)));
        assertEquals(14, bukvy.length());
        // The 14 buttons must hold the word's letters as a multiset: each found letter is deleted,
        // so a repeated letter needs its own button.
        for (char c : slovo.toCharArray()) {
            int at = bukvy.indexOf("" + c);
            assertTrue(at >= 0);
            bukvy.deleteCharAt(at);
        }
        assertEquals("50", monety(a));
        assertEquals("0", ((TextView) a.findViewById(R.id.t_uroven)).getText().toString());
        assertEquals(R.drawable.pic0, kartinka(a));
    }

    @Test
    public void letterGoesToNextSlotAndComesBack() {
        IgraActivity a = start(0, 50);
        String slovo = slovo(a, 0);
        nazhat(a, slovo.substring(0, 1));
        assertEquals(slovo.substring(0, 1), sloty(a).get(0).getText().toString());
        // One tap moves a letter into the first slot and hides its button, so 14 visible becomes
        // 13; tapping the filled slot shows the button again and leaves a NUL character in the
        // slot.
        assertEquals(13, pokazano(a));
        sloty(a).get(0).performClick();
        assertEquals(14, pokazano(a));
        assertEquals("\0", sloty(a).get(0).getText().toString());
    }

    @Test
    public void wrongWordShowsErrorAndEmptiesSlotsAfterShake() {
        IgraActivity a = start(0, 50);
        String slovo = slovo(a, 0);
        // The reversed word fills every slot and is wrong as long as the word does not read the
        // same backwards.
        String naoborot = new StringBuilder(slovo).reverse().toString();
        nazhat(a, naoborot);
        assertEquals(a.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertSlovo(naoborot, sloty(a));
        // Slots are cleared only after a delay on the main looper, so they still show the wrong
        // word until the looper is advanced two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (BukvaButton b : sloty(a)) assertEquals("\0", b.getText().toString());
        assertEquals(14, pokazano(a));
    }

    @Test
    public void rightWordPaysAndLeadsToNextLevel() {
        IgraActivity a = start(0, 50);
        nazhat(a, slovo(a, 0));
        // Solving pays 10 coins: 50 becomes 60.
        assertEquals("60", monety(a));
        assertEquals(R.drawable.picshegootvet0, kartinka(a));
        LinearLayout knopkyLayout = a.findViewById(R.id.knopky_layout);
        // After a solve the letter area holds a single child, the button that leads to the next
        // level.
        assertEquals(1, knopkyLayout.getChildCount());
        knopkyLayout.getChildAt(0).performClick();
        assertEquals("1", ((TextView) a.findViewById(R.id.t_uroven)).getText().toString());
        assertEquals(slovo(a, 1).length(), sloty(a).size());
        // A second activity built without new seeding shows level 1 and 60 coins, so both were
        // saved.
        IgraActivity b = Robolectric.buildActivity(IgraActivity.class).setup().get();
        assertEquals("1", ((TextView) b.findViewById(R.id.t_uroven)).getText().toString());
        assertEquals("60", monety(b));
    }

    @Test
    public void levelThreeShowsAdAndLastLevelLeadsToPobeda() {
        IgraActivity a = start(3, 50);
        nazhat(a, slovo(a, 3));
        // The interstitial is loaded after the level-3 solve; tapping next shows it, and show()
        // leaves it not loaded.
        assertTrue(a.mInterstitialAd.isLoaded());
        ((LinearLayout) a.findViewById(R.id.knopky_layout)).getChildAt(0).performClick();
        assertFalse(a.mInterstitialAd.isLoaded());
        // After level 4 is solved, the next tap starts Pobeda instead of another word.
        nazhat(a, slovo(a, 4));
        ((LinearLayout) a.findViewById(R.id.knopky_layout)).getChildAt(0).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Pobeda.class.getName(), intent.getComponent().getClassName());
        Pobeda p = Robolectric.buildActivity(Pobeda.class, intent).setup().get();
        // Pobeda's first content child is the text view carrying the pobeda string.
        TextView t = (TextView) ((ViewGroup) p.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(p.getString(R.string.pobeda), t.getText().toString());
    }

    @Test
    public void helpOpensWhileUnsolvedChecksCoinsAndCloses() {
        // 40 coins is below both hint prices, so neither hint button acts: the dialog stays open
        // and coins stay at 40.
        IgraActivity a = start(0, 40);
        Dialog d = pomosh(a);
        assertTrue(d.isShowing());
        d.findViewById(R.id.b_pomosh_bukva).performClick();
        d.findViewById(R.id.b_pomosh_slovo).performClick();
        assertTrue(d.isShowing());
        assertEquals("40", monety(a));
        d.findViewById(R.id.b_zakrit_dialog).performClick();
        assertFalse(d.isShowing());
        nazhat(a, slovo(a, 0));
        // reset clears the last dialog, so null proves the help button opens nothing once the
        // level is solved.
        ShadowDialog.reset();
        a.findViewById(R.id.pomosh).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void openLetterCostsFiftyAndStaysOpen() {
        IgraActivity a = start(0, 100);
        pomosh(a).findViewById(R.id.b_pomosh_bukva).performClick();
        // A letter hint costs 50: 100 becomes 50, and the new count is already in preferences.
        assertEquals("50", monety(a));
        assertEquals(50, sohranenie().getInt("monety", 0));
        BukvaButton slot = sloty(a).get(0);
        assertEquals(slovo(a, 0).substring(0, 1), slot.getText().toString());
        // The opened letter gets its own colour, and a tap on its slot does not take it back.
        assertEquals(a.getColor(R.color.otkrytaya_bukva), slot.getCurrentTextColor());
        slot.performClick();
        assertEquals(slovo(a, 0).substring(0, 1), slot.getText().toString());
        // A hint that ends the level, then a restart before the next-level tap: the same level
        // shows its own answer picture again.
        IgraActivity b = start(0, 150);
        // Help is reopened for every hint, one letter hint per letter of the word.
        for (int i = 0; i < slovo(b, 0).length(); i++) pomosh(b).findViewById(R.id.b_pomosh_bukva).performClick();
        assertEquals(R.drawable.picshegootvet0, kartinka(b));
        // Built without reseeding, so it resumes from what b saved.
        IgraActivity c = Robolectric.buildActivity(IgraActivity.class).setup().get();
        nazhat(c, slovo(c, 0));
        assertEquals(R.drawable.picshegootvet0, kartinka(c));
    }

    @Test
    public void openWordAfterWrongLettersEndsLevelWithoutBonus() {
        IgraActivity a = start(1, 150);
        String slovo = slovo(a, 1);
        // Two letters from the reversed word fill the first slots before the word hint is used.
        nazhat(a, new StringBuilder(slovo).reverse().substring(0, 2));
        pomosh(a).findViewById(R.id.b_pomosh_slovo).performClick();
        assertSlovo(slovo, sloty(a));
        // The word hint costs 100 and its solve adds no bonus: 150 becomes 50, not 60, and only
        // the next-level button is left.
        assertEquals("50", monety(a));
        assertEquals(1, ((LinearLayout) a.findViewById(R.id.knopky_layout)).getChildCount());
    }

    @Test
    public void videoPaysFifty() {
        IgraActivity a = start(0, 10);
        // The rewarded video plays out at once through its reward callback and pays 50: 10 becomes
        // 60, also saved.
        pomosh(a).findViewById(R.id.b_pomosh_video).performClick();
        assertEquals("60", monety(a));
        assertEquals(60, sohranenie().getInt("monety", 0));
    }

    @Test
    public void storeWithRewardPaysOnceAndIsSaved() {
        IgraActivity a = start(0, 50);
        pomosh(a).findViewById(R.id.b_nagrada_za_igru).performClick();
        // The store is opened for a result with ACTION_VIEW; even a cancelled result leads to a
        // dialog whose close button reads vzyat_nagradu.
        ShadowActivity.IntentForResult store = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, store.intent.getAction());
        shadowOf(a).receiveResult(store.intent, Activity.RESULT_CANCELED, null);
        Button vzyat = ShadowDialog.getLatestDialog().findViewById(R.id.b_zakrit_dialog);
        assertEquals(a.getString(R.string.vzyat_nagradu), vzyat.getText().toString());
        vzyat.performClick();
        // Taking the reward adds 100: 50 becomes 150.
        assertEquals("150", monety(a));
        Button magazin = pomosh(a).findViewById(R.id.b_nagrada_za_igru);
        // Reopening help shows the store button with the download text, since the reward is paid
        // only once.
        assertEquals(a.getString(R.string.skachat_igru), magazin.getText().toString());
        IgraActivity b = Robolectric.buildActivity(IgraActivity.class).setup().get();
        assertEquals("150", monety(b));
    }

    @Test
    public void videoButtonTurnsAvailableWhenLoadEndsWhileHelpIsOpen() {
        IgraActivity a = start(0, 50);
        // Watching the video uses up the loaded ad, so the reopened dialog shows the video button
        // in the unavailable colour.
        pomosh(a).findViewById(R.id.b_pomosh_video).performClick();
        Button video = pomosh(a).findViewById(R.id.b_pomosh_video);
        assertEquals(a.getColor(R.color.net_podckazka), video.getCurrentTextColor());
        // Idling runs the posted load, and its loaded callback turns the open dialog's button
        // white.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getColor(R.color.white), video.getCurrentTextColor());
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianLocaleGivesRussianLetters() {
        IgraActivity a = start(0, 50);
        String slovo = slovo(a, 0);
        // With the ru qualifier the word array comes from the Russian resources.
        assertEquals("солнце", slovo);
        String bukvy = bukvy(knopky(a));
        // Every button letter lies in the lowercase range from а to я, so the padding letters are
        // Russian too.
        for (char c : bukvy.toCharArray()) assertTrue(bukvy, c >= 'а' && c <= 'я');
        for (char c : slovo.toCharArray()) assertTrue(bukvy.indexOf(c) >= 0);
    }
}
