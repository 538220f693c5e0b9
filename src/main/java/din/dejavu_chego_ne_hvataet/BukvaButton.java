package din.dejavu_chego_ne_hvataet;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;

/**
 * Button that carries its position: a letter button has indexVotvete -1, a word slot has
 * indexVbukvah -1 until filled.
 */
public class BukvaButton extends AppCompatButton {
    int indexVbukvah;//index bukvi v massive vsex bukv
    int indexVotvete;//index bukvi v otvete
    boolean vidimost;//vidno li bukvu knopki ili net(uzhe ispolzovannaya)
    boolean otkryta;

    public BukvaButton(Context context, int indexBukva, int indexOtvet) {
        super(context);
        this.indexVbukvah = indexBukva;
        this.indexVotvete = indexOtvet;
        // New buttons start shown and not otkryta.
        this.vidimost = true;
        this.otkryta = false;
    }
}
