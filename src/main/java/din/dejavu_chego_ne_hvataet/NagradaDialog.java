/*
 * Builds the reward dialog from layout_nagrada_dialog; its button calls nagrada on the
 * IgraActivity that created it, which pays the coins and cancels the dialog.
 */
package din.dejavu_chego_ne_hvataet;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class NagradaDialog extends AlertDialog.Builder {

    public NagradaDialog(Context context) {
        super(context);
        // The context must be an IgraActivity; any other context makes this cast throw
        // ClassCastException.
        final IgraActivity activity = (IgraActivity) context;

        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, because the builder places the view in the dialog.
        LinearLayout dialogLayout = (LinearLayout) inflater.inflate(R.layout.layout_nagrada_dialog, null);

        Button b = dialogLayout.findViewById(R.id.b_zakrit_dialog) ;
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.nagrada();
            }
        });
        setView(dialogLayout);
    }
}
