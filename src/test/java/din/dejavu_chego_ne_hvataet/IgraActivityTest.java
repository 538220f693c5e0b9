package din.dejavu_chego_ne_hvataet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IgraActivityTest {

    @Test
    public void startShowsLevelZero() {
        IgraActivity a = Robolectric.buildActivity(IgraActivity.class).setup().get();
        String slovo = a.getResources().getStringArray(R.array.slova)[0];
        LinearLayout slovoLayout = a.findViewById(R.id.slovo_layout);
        assertEquals(slovo.length(), slovoLayout.getChildCount());
        for (int i = 0; i < slovoLayout.getChildCount(); i++) {
            assertEquals("", ((TextView) slovoLayout.getChildAt(i)).getText().toString());
        }
        StringBuilder bukvy = new StringBuilder();
        LinearLayout knopky = a.findViewById(R.id.knopky_layout);
        for (int r = 0; r < knopky.getChildCount(); r++) {
            LinearLayout ryad = (LinearLayout) knopky.getChildAt(r);
            for (int i = 0; i < ryad.getChildCount(); i++) {
                bukvy.append(((TextView) ryad.getChildAt(i)).getText());
            }
        }
        assertEquals(14, bukvy.length());
        for (char c : slovo.toCharArray()) {
            int at = bukvy.indexOf("" + c);
            assertTrue(at >= 0);
            bukvy.deleteCharAt(at);
        }
        assertEquals("50", ((TextView) a.findViewById(R.id.t_monety)).getText().toString());
        assertEquals("0", ((TextView) a.findViewById(R.id.t_uroven)).getText().toString());
    }
}
