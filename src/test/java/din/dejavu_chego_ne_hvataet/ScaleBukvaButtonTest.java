/*
 * Measures a ScaleBukvaButton under exact specs and checks that it comes out square, with the side
 * held between the button_min_size and button_max_size dimensions.
 */
package din.dejavu_chego_ne_hvataet;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScaleBukvaButtonTest {

    @Test
    public void squareIsCappedAtMaxAndRaisedToMin() {
        Context context = RuntimeEnvironment.getApplication();
        int max = context.getResources().getDimensionPixelSize(R.dimen.button_max_size);
        int min = context.getResources().getDimensionPixelSize(R.dimen.button_min_size);
        ScaleBukvaButton b = new ScaleBukvaButton(context, 0, -1);
        // A width of 3×max and a height of 2×max are both above the cap, so each side is cut to
        // max.
        b.measure(MeasureSpec.makeMeasureSpec(max * 3, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(max * 2, MeasureSpec.EXACTLY));
        assertEquals(max, b.getMeasuredWidth());
        assertEquals(max, b.getMeasuredHeight());
        // A width of min/2 is below the floor, so the square is raised to min even though the
        // height would allow max.
        b.measure(MeasureSpec.makeMeasureSpec(min / 2, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY));
        assertEquals(min, b.getMeasuredWidth());
        assertEquals(min, b.getMeasuredHeight());
    }
}
