/*
 * Shows the closing victory screen that IgraActivity starts after the last level.
 */
package din.dejavu_chego_ne_hvataet;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Pobeda extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pobeda);
    }
}
