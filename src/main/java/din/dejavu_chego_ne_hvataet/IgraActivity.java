/*
 * Runs one picture-and-word level at a time: pokazatVopros shows the picture for uroven, one empty
 * slot button per letter of the word and 14 letter buttons taken from SlovoManager. BukvaListener
 * moves a tapped letter into the next slot and SlovoListener returns it. Once every slot is
 * filled, a right word leads to konecUrovnya and a wrong one to nevernoeSlovo. Hints chosen in
 * PomoshDialog come back through pomosh and spend Igra coins. Coins, level and the answer-picture
 * counter are written together to SharedPreferences by sohranitUrovnya, and rewarded and
 * interstitial ads add coins or play between levels.
 */
package din.dejavu_chego_ne_hvataet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class IgraActivity extends Activity implements View.OnClickListener, RewardedVideoAdListener {

    SlovoManager manager;
    LinearLayout slovoLayout;
    LinearLayout knopkyLayout;
    ImageButton pomoshButton;
    ImageView photoView;
    TextView t_monety;
    TextView t_uroven;

    private ScaleBukvaButton[] knopky;//children for knopkyLayout + usloviya
    private ScaleBukvaButton[] slovoKnopky;//postroenie slova v etih knopkax + usloviya
    private static String[] slova;
    private static final int kolBukv = 14;//kolichestvo bukv v knopkax

    /**
     * Index into slova and the number in the level picture's name; it is loaded in onCreate and
     * raised only by the next-level button.
     */
    private static int uroven=0;
    /**
     * Counter that picks the answer picture; perehodOtvet raises it on its own, separately from
     * uroven, and it is saved with the other keys.
     */
    private static int uroven_shegonehvataet_otvet = 0;
    private static int kolichestvoUrovnei = 0;
    private static String slovo;
    private final static String PIC = "pic";
    private final static String PICSHEGOOTVET = "picshegootvet";
    /**
     * dialog is the builder and pomoshDialog the window it created; onRewardedVideoAdLoaded needs
     * both to tell an open hint window that a video is ready.
     */
    AlertDialog pomoshDialog;
    PomoshDialog dialog;

    /**
     * Request codes for onActivityResult; only the reward code makes anything happen on return.
     */
    private static final int REQUEST_CODE_NAGRADA = 15;
    private static final int REQUEST_CODE_OTKRYT_IGRU_S_NAGRADOY = 16;
    private static final int REQUEST_CODE_OTKRYT_IGRU = 17;


    private Igra igra;
    InterstitialAd mInterstitialAd;

    RewardedVideoAd mRewardedVideoAd;
    /**
     * Set when a rewarded video has loaded and cleared as soon as one closes.
     */
    public boolean videoGotovo;


    /**
     * Preference file name and keys shared by zagruzkaUrovnya and sohranitUrovnya.
     */
    private static final String KLUCH_SOHRANENIE = "sohranenie";
    private static final String KLUCH_MONETY = "monety";
    private static final String KLUCH_UROVEN = "uroven";
    private static final String KLUCH_UROVEN_ShegoNeHvataetOtvet = "uroven_shegonehvataet_otvet";
    private AlertDialog nagradaDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_igra);

        photoView = findViewById(R.id.photo);
        t_monety = findViewById(R.id.t_monety);
        t_uroven = findViewById(R.id.t_uroven);
        pomoshButton = findViewById(R.id.pomosh);
        pomoshButton.setOnClickListener(this);

        // igra must exist before zagruzkaUrovnya, which loads the saved coins into it.
        igra = new Igra();

        slova = getResources().getStringArray(R.array.slova);
        // The level count is the number of words, so the next-level button ends the game when
        // uroven reaches it.
        kolichestvoUrovnei = slova.length;
        uroven = zagruzkaUrovnya();
        // pokazatVopros reads slova and uroven, so both must be set before this call.
        pokazatVopros();



        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        loadRewardedVideoAd();



        // Create the InterstitialAd and set the adUnitId (defined in values/strings.xml).
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.banner_ad_unit_id));

        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Loading a fresh ad after each close keeps one ready for the next every-third-level
        // transition.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The rewarded ad is shared and holds this activity as its listener.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Returning from the store with the reward code opens NagradaDialog whatever resultCode
        // is; its button then calls nagrada, which cancels the dialog kept in nagradaDialog.
        switch (requestCode){
            case REQUEST_CODE_OTKRYT_IGRU:{}break;
            case REQUEST_CODE_OTKRYT_IGRU_S_NAGRADOY:{
                nagradaDialog = new NagradaDialog(this).create();
                nagradaDialog.show();
            }break;
            default:super.onActivityResult(requestCode,resultCode,data);
        }

    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        videoGotovo=true;
        // Lets an open hint window know the video can now be played.
        if (pomoshDialog != null && pomoshDialog.isShowing()) dialog.videoZagruzilos();
    }
    @Override
    public void onRewardedVideoAdOpened() {}
    @Override
    public void onRewardedVideoStarted() {}
    /**
     * Coins are paid in onRewarded, so only for a video watched to the end, and saved at once.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        // Clearing the flag and loading again keeps one video ready for the next hint.
        videoGotovo = false;
        loadRewardedVideoAd();
    }
    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Adds 50 coins, shows the new total and saves it at once, so the reward survives the
        // activity closing.
        igra.igrokPosmotrelVideo();
        t_monety.setText(igra.kolichestvoMonet()+"");
        sohranitUrovnya();
    }
    @Override
    public void onRewardedVideoAdLeftApplication() {}
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }
    @Override
    public void onRewardedVideoCompleted() {}

    private void pokazatVopros() {

        t_monety.setText(igra.kolichestvoMonet()+"");
        t_uroven.setText(uroven+"");
        photoView.destroyDrawingCache();

        // The picture name is PIC plus the level, so level 3 looks up the drawable "pic3";
        // getIdentifier gives 0 when no such drawable exists.
        String nazvanieKartinki = PIC + uroven;
        int id = getResources().getIdentifier(nazvanieKartinki, "drawable", getPackageName());
        photoView.setImageResource(id);

        slovo = slova[uroven];


        // A new SlovoManager each level tracks the letters placed in the slots; bukvy must hold at
        // least kolBukv letters, since the loops below read indexes 0 to 13.
        manager = new SlovoManager(slovo);
        char[] bukvy = manager.poluchitBukvy(slovo);

        //отображение слова из кнопок
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.weight = 1.0f/slovo.length();

        slovoLayout = findViewById(R.id.slovo_layout);
        slovoKnopky = new ScaleBukvaButton[slovo.length()];
        for(int i = 0 ; i < slovo.length(); i++){
            // -1 in indexVbukvah marks an empty slot. SlovoListener and nevernoeSlovo test for it.
            ScaleBukvaButton b = new ScaleBukvaButton(this, -1, i);
            slovoKnopky[i] = b;
            // Each slot listener remembers its slot position, not a letter.
            SlovoListener listener = new SlovoListener(i);
            b.setOnClickListener(listener);

            b.setLayoutParams(params);
            b.setText("");
            b.setTextColor(ContextCompat.getColor(this,R.color.white));
            b.setTypeface(null, Typeface.BOLD_ITALIC);
            b.setBackgroundResource(R.drawable.buttonshape_off);


            slovoLayout.addView(b);
        }

        //отображение кнопок с буквами
        params.weight = 1.0f/(kolBukv/2);
        knopkyLayout = findViewById(R.id.knopky_layout);
        knopky = new ScaleBukvaButton[kolBukv];
        // Two rows of seven; the button at row i, column j has index i*7+j, so row 1, column 2 is
        // 9. The same number indexes knopky, the listener and bukvy.
        for(int i = 0 ; i < 2 ; i++){

            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            for(int j = 0 ; j < kolBukv/2 ; j++){
                ScaleBukvaButton knopka = new ScaleBukvaButton(this, (i*kolBukv/2)+j, -1);
                knopky[(i*kolBukv/2)+j] = knopka;
                knopka.setLayoutParams(params);

                BukvaListener listener = new BukvaListener((i*kolBukv/2)+j);
                knopka.setOnClickListener(listener);
                knopka.setText(""+bukvy[(i*kolBukv/2)+j]);

                knopka.setTextColor(ContextCompat.getColor(this,R.color.white));
                knopka.setTypeface(null, Typeface.BOLD_ITALIC);
                knopka.setBackgroundResource(R.drawable.buttonshape_knopki);

                layout.addView(knopka);
            }
            knopkyLayout.addView(layout);
        }

    }

    /**
     * Reads the level, the answer-picture counter and the coins; missing keys give 0, 0 and 50.
     * The level is both stored in the static field and returned.
     */
    private int zagruzkaUrovnya() {
        SharedPreferences sohranit = getApplicationContext().getSharedPreferences(KLUCH_SOHRANENIE, Context.MODE_PRIVATE);
        uroven = sohranit.getInt(KLUCH_UROVEN, 0);
        uroven_shegonehvataet_otvet = sohranit.getInt(KLUCH_UROVEN_ShegoNeHvataetOtvet, 0);
        igra.zagruzitMonety(sohranit.getInt(KLUCH_MONETY,50));
        return uroven;
    }

    /**
     * All three values are written in one editor, and apply() stores them in memory at once and on
     * disk in the background.
     */
    private void sohranitUrovnya() {
        SharedPreferences sohranit = getApplicationContext().getSharedPreferences(KLUCH_SOHRANENIE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sohranit.edit();
        editor.putInt(KLUCH_MONETY, igra.kolichestvoMonet());
        editor.putInt(KLUCH_UROVEN, uroven);
        editor.putInt(KLUCH_UROVEN_ShegoNeHvataetOtvet, uroven_shegonehvataet_otvet);
        editor.apply();
    }

    @Override
    public void onClick(View view) {
        // The hint window opens only while the word is not yet solved, so taps after konecUrovnya
        // do nothing.
        if (!manager.proverkaNaPobedu()) {
            dialog = new PomoshDialog(this,igra);
            pomoshDialog = dialog.create();
            // The title feature must be requested before show for it to take effect.
            pomoshDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pomoshDialog.show();
        }
    }



    public void pomosh(int podskazka) {
        Log.d("MyLog", "dialog = "+pomoshDialog);
        // Closes the hint window before acting, since some choices leave the activity or change
        // the board.
        if(pomoshDialog !=null)pomoshDialog.cancel();


        // Codes come from PomoshDialog. Any other value does nothing.
        switch (podskazka) {
            case PomoshDialog.OTKRYT_BUKVU:{//otkryt bukvu
                // Saves the coins before pomoshBukva, which can end the level.
                igra.igrokOtkrylBukvu();
                sohranitUrovnya();
                pomoshBukva();
            }
            break;
            // Spends 100 coins and saves them before the word is filled in.
            case PomoshDialog.OTKRYT_SLOVO: {//otkryt slovo
                igra.igrokOtkrylSlovo();
                sohranitUrovnya();
                pomoshSlovo();
            }break;
            // Opens the store; onActivityResult ignores this request code, so no reward follows.
            case PomoshDialog.OTKRYT_IGRY:{//perehod v magazin
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=din.intellect"));
                startActivityForResult(browserIntent,REQUEST_CODE_OTKRYT_IGRU);
            }break;
            // The reward is paid later: onActivityResult opens NagradaDialog, whose button calls
            // nagrada.
            case PomoshDialog.OTKRYT_IGRY_ZA_NAGRADU:{//perehod v magazin s nagradoy
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=din.intellect"));
                startActivityForResult(intent,REQUEST_CODE_OTKRYT_IGRU_S_NAGRADOY);


            }break;
            // Nothing happens if no video has loaded; coins arrive only through onRewarded.
            case PomoshDialog.OTKRYT_VIDEO:{//posmotret video
                if(mRewardedVideoAd.isLoaded()){
                    mRewardedVideoAd.show();
                }


            }break;
            default:
                break;
        }

    }

    /**
     * Clearing otvetilSam makes konecUrovnya skip the level bonus for a word opened by a hint.
     */
    private void pomoshSlovo() {
        Log.d("MyLog","PomoshSlovo");
        otvetilSam = false;
        t_monety.setText(igra.kolichestvoMonet()+"");
        // Each pass clears the slots not yet opened, then opens one more correct letter. It
        // repeats until the manager reports a win, and the pomoshBukva call that completes the
        // word ends the level.
        while (!manager.proverkaNaPobedu()){
            for(int i=0 ; i < slovoKnopky.length ; i++){
                if(!slovoKnopky[i].otkryta) {
                    manager.ubratBukvu(i);
                    slovoKnopky[i].setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.buttonshape));
                                    }
            }
            pomoshBukva();
        }
    }

    private void pomoshBukva(){

        t_monety.setText(igra.kolichestvoMonet()+"");
        // The manager chooses the slot to reveal, and indexCh is the correct letter for it.
        int zapolnenniyIndex = manager.otkrytBukvu();
        char indexCh = slovo.charAt(zapolnenniyIndex);
        boolean bukvadostupna = false;
        // Looks for a still-visible letter button with the needed letter and ties it to the
        // revealed slot. For example, if slot 2 needs a letter shown on visible button 9, slot 2
        // records 9 and button 9 is hidden.
        for (int i = 0; i < knopky.length; i++) {
            char chP = knopky[i].getText().toString().charAt(0);
            if (indexCh == chP) {
                if(knopky[i].vidimost) {
                    bukvadostupna = true;
                    slovoKnopky[zapolnenniyIndex].otkryta = true;
                    slovoKnopky[zapolnenniyIndex].setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.buttonshape));
                    slovoKnopky[zapolnenniyIndex].indexVbukvah = i;
                    knopky[i].vidimost = false;
                    break;
                }
            }
        }
        // No visible button has the letter, so it already sits in an unopened slot. That slot is
        // cleared and its letter button index moves to the revealed slot.
        if (!bukvadostupna) {
            for (int i = 0; i < slovoKnopky.length; i++) {
                char chP = slovoKnopky[i].getText().toString().charAt(0);
                if (!slovoKnopky[i].otkryta && (indexCh == chP)) {
                    manager.ubratBukvu(i);
                    slovoKnopky[i].setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.buttonshape_off));

                    slovoKnopky[zapolnenniyIndex].otkryta = true;
                    slovoKnopky[zapolnenniyIndex].setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.buttonshape));
                    slovoKnopky[zapolnenniyIndex].indexVbukvah = slovoKnopky[i].indexVbukvah;
                    // -1 keeps SlovoListener from giving the same letter button back twice.
                    slovoKnopky[i].indexVbukvah = -1;
                    break;
                }
            }
        }
        obnovitSlovo();
        obnovitBukvy();
        Log.d("MyLog", "pered proverkoy");
        // Same end-of-word check as BukvaListener, because a revealed letter can fill the last
        // slot.
        if (manager.proverkaNaZapolnenie()) {
            if (manager.proverkaNaPobedu()) {
                Log.d("MyLog","slovo zap = true && pobeda = true");
                konecUrovnya();
            } else nevernoeSlovo();
        }

    }

    class BukvaListener implements View.OnClickListener {
        int index = -1;

        BukvaListener(int ind) {
            index = ind;
        }

        public void onClick(View view) {
            // Taps are ignored once every slot holds a letter.
            if (!manager.proverkaNaZapolnenie()) {
                BukvaButton b = (BukvaButton) view;
                char ch = b.getText().toString().charAt(0);
                // The manager returns the slot that received the letter; recording the button
                // index there lets SlovoListener give that button back.
                int bukva_votvete = manager.dobavitBukvu(ch);
                slovoKnopky[bukva_votvete].indexVbukvah = index;
                slovoKnopky[bukva_votvete].setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.buttonshape));

                obnovitSlovo();
                // The button is hidden only after the slot is filled, and obnovitBukvy applies the
                // flag to the view.
                b.vidimost=false;
                obnovitBukvy();
                if (manager.proverkaNaZapolnenie()) {
                    if (manager.proverkaNaPobedu()) {
                        Log.d("Reklama","proverka na pobedu");
                        konecUrovnya();
                    } else nevernoeSlovo();
                }
            }
        }
    }

    /**
     * Copies each vidimost flag to the view; INVISIBLE keeps the button's space, so a row does not
     * shift when letters are used.
     */
    private void obnovitBukvy() {
        for(int i = 0 ; i < kolBukv ; i++) {
            if (!knopky[i].vidimost) {
                knopky[i].setVisibility(Button.INVISIBLE);
            } else {
                knopky[i].setVisibility(Button.VISIBLE);
            }
        }
    }

    private void obnovitSlovo() {
        // Slot text always follows the manager's letters; opened slots also get the
        // otkrytaya_bukva colour.
        char[] tekusheeSlovo = manager.getBukvy();
        for (int i = 0; i < tekusheeSlovo.length; i++) {
            slovoKnopky[i].setText("" + tekusheeSlovo[i]);
            if (slovoKnopky[i].otkryta) {
                slovoKnopky[i].setTextColor(getResources().getColor(R.color.otkrytaya_bukva));
            }
        }
    }

    class SlovoListener implements View.OnClickListener {

        int index = -1;

        SlovoListener(int ind) {
            index = ind;
        }

        public void onClick(View view) {
            // Slots opened by a hint or by a solved word ignore taps.
            if (!slovoKnopky[index].otkryta) {
                manager.ubratBukvu(index);

                int indexBukvy = slovoKnopky[index].indexVbukvah;

                // Only a slot filled from a letter button returns one; an empty slot holds -1 and
                // is left as it is.
                if (indexBukvy >= 0) {
                    knopky[slovoKnopky[index].indexVbukvah].vidimost = true;

                    slovoKnopky[index].setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.buttonshape_off));

                    slovoKnopky[index].indexVbukvah = -1;
                    obnovitBukvy();
                    obnovitSlovo();
                }
            }
        }
    }

    private void nevernoeSlovo() {

        Toast toast = Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT);
                toast.show();

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.knopki_drog);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                for(int i=0 ; i < slovoKnopky.length ; i++){
                    if(!slovoKnopky[i].otkryta) {
                        manager.ubratBukvu(i);

                            slovoKnopky[i].setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),R.drawable.buttonshape_off));

                        slovoKnopky[i].indexVbukvah = -1;
                    }
                }
                obnovitSlovo();
                for(int i = 0 ; i < knopky.length; i++){
                    boolean neUdalyat = false;
                    for(int j = 0 ; j < slovoKnopky.length ; j++){
                        if(slovoKnopky[j].indexVbukvah == i){
                            neUdalyat = true;
                            break;
                        }
                    }
                    if(!neUdalyat){
                        knopky[i].vidimost = true;
                    }
                }
                obnovitBukvy();


            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The same Animation object goes on every slot, and the board is reset in its end
        // callback.
        for(int i = 0 ; i < slovoKnopky.length ; i++){
           slovoKnopky[i].setAnimation(anim);
        }
    }

    /**
     * True unless pomoshSlovo solved the word; konecUrovnya sets it back to true for the next
     * level.
     */
    private boolean otvetilSam = true;
    private void igraOkonchena() {

        // Called only after the last level, from the next-level button.
        Intent intent = new Intent(this,Pobeda.class);
        startActivity(intent);
    }

    /**
     * Adds 100 coins and saves them, then stores false under PomoshDialog.KEY_NAGRADA. It cancels
     * nagradaDialog, which onActivityResult must have created first.
     */
    public void nagrada() {
        igra.igrokSkachalIgru();
        sohranitUrovnya();
        SharedPreferences pref = this.getApplicationContext().getSharedPreferences(PomoshDialog.KEY_PREF, Context.MODE_PRIVATE);
        pref.edit().putBoolean(PomoshDialog.KEY_NAGRADA, false).apply();
        t_monety.setText(igra.kolichestvoMonet()+"");
        nagradaDialog.cancel();

    }

    private void konecUrovnya(){

        Log.d("MyLog","konec urovnya");
        // Marking every slot otkryta stops SlovoListener from clearing the solved word.
        for (int i = 0; i < slovoKnopky.length; i++) {
            slovoKnopky[i].setTextColor(getResources().getColor(R.color.otkrytaya_bukva));
            slovoKnopky[i].otkryta = true;
        }
        Log.d("MyLog", "slovo ugadano igrokom = "+ otvetilSam);
        // The 10-coin level bonus is paid only when the player solved the word without
        // pomoshSlovo.
        if(otvetilSam) {
            igra.igrokProshelUroven();
        }
        otvetilSam = true;
        t_monety.setText(igra.kolichestvoMonet()+"");
        // perehodOtvet shows the answer picture and empties the letter area, and ustanovitPerehod
        // then puts the next-level button into it.
        perehodOtvet();
        ustanovitPerehod();
    }

    private void ustanovitPerehod() {

        knopkyLayout = findViewById(R.id.knopky_layout);
        Button b = new Button(this);
        b.setBackgroundResource(R.drawable.buttonshape_uroven_perehod);
        knopkyLayout.addView(b);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // reklama kazhdye 3 urovnya
                if(uroven % 3 == 0 && uroven > 0) {

                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }

                }

                uroven++;

                // Clears both the slot row and the letter area, which also removes this button,
                // then saves the new level and builds the next one.
                if (uroven < kolichestvoUrovnei) {
                    if (slovoLayout != null) slovoLayout.removeAllViews();
                    if (knopkyLayout != null) knopkyLayout.removeAllViews();
                    t_uroven.setText("" + uroven);
                    b.setOnClickListener(null);

                    sohranitUrovnya();

                    pokazatVopros();
                } else igraOkonchena();
            }
        });

    }

    private void perehodOtvet() {

        pokazatOtvet();

        // The counter rises after the picture is shown, so a counter of 0 shows "picshegootvet0"
        // and then becomes 1.
        uroven_shegonehvataet_otvet++;

        if(knopkyLayout != null) knopkyLayout.removeAllViews();

    }

    private void pokazatOtvet() {
        // The name is PICSHEGOOTVET plus the counter; a missing drawable gives id 0.
        String nazvanieKartinkiOtvet = PICSHEGOOTVET + uroven_shegonehvataet_otvet;
        int id = getResources().getIdentifier(nazvanieKartinkiOtvet, "drawable", getPackageName());
        photoView.setImageResource(id);
    }

}
