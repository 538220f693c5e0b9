/*
 * Letter button that measures itself as a square, limited to the button_min_size and
 * button_max_size pixel dimensions. It takes the smaller offered side, clamps it, and passes exact
 * sizes to BukvaButton.
 */
package din.dejavu_chego_ne_hvataet;

import android.content.Context;

public class ScaleBukvaButton extends BukvaButton{

    private final int minSize;
    private final int maxSize;

    public ScaleBukvaButton(Context context,int indexBukva,int indexOtvet) {
        super(context,indexBukva,indexOtvet);
        minSize=context.getResources().getDimensionPixelSize(R.dimen.button_min_size);
        maxSize=context.getResources().getDimensionPixelSize(R.dimen.button_max_size);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w= MeasureSpec.getSize(widthMeasureSpec);
        int h= MeasureSpec.getSize(heightMeasureSpec);
        // keep the button square
        if (w>((int) (h*1.0 + 0.5))){
            w= (int) (h*1.0 +0.5);
        }else {
            h=(int) (w / 1.0 + 0.5);
        }

        // Too large a square is cut down to maxSize on both sides.
        if (h>maxSize){
            h=maxSize;
            w=maxSize;
        }

        // Raise both sides together to minSize, so the button stays square.
        if (h<minSize){
            h=minSize;
            w=minSize;
        }

        // Both specs are EXACTLY, so the parent view receives the computed square unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(w,MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(h,MeasureSpec.EXACTLY));
    }
}
