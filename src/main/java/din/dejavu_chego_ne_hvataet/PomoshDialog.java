/*
 * Builds the content of the help dialog for a game screen. It inflates one layout and sets up five
 * buttons: reveal a letter, reveal the word, watch a video, get a game or reward, and close. Each
 * button's look and listener depend on the Igra state, on whether the activity's rewarded video is
 * loaded, and on a saved preference flag. A click only forwards one of the constant codes below to
 * IgraActivity.pomosh, which carries out the action. The activity can call videoZagruzilos later
 * to restyle the video button once its ad arrives.
 */
package din.dejavu_chego_ne_hvataet;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class PomoshDialog extends AlertDialog.Builder {

    /**
     * Action codes the buttons pass to IgraActivity.pomosh; the reward button sends
     * OTKRYT_IGRY_ZA_NAGRADU or OTKRYT_IGRY depending on the preference flag.
     */
    public static final int OTKRYT_BUKVU = 0;
    public static final int OTKRYT_SLOVO = 1;
    public static final int ZAKRYT_DIALOG =2;
    public static final int OTKRYT_IGRY = 3;
    public static final int OTKRYT_IGRY_ZA_NAGRADU = 4;
    public static final int OTKRYT_VIDEO=5;

    /**
     * Shared-preferences file name and key of the boolean flag read in initBuilder to pick the
     * reward button's text and code.
     */
    public static final String KEY_PREF="pref";
    public static final String KEY_NAGRADA="ngrd";

    private Button bOtkrytBukvu;
    private Button bOtkrytSlovo;
    private Button bZakrytDialog;
    private Button bVideo;
    private Button bNagradaZaIgru;
    LinearLayout layout;

    private int aktivnayaPodskazka=-1;

    private IgraActivity context;
    private Igra igra;

    /**
     * The context is cast to IgraActivity, so any other Context throws ClassCastException; igra is
     * stored before initBuilder because the setup queries it.
     */
    protected PomoshDialog(Context context,Igra igra) {
        super(context);
        this.context=(IgraActivity)context;
        this.igra=igra;

        initBuilder();
    }

    private void initBuilder(){
        // The layout is inflated with no parent and handed to the builder through setView, so the
        // dialog shows it once created.
        LayoutInflater factory=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout=(LinearLayout)factory.inflate(R.layout.layout_dialog,null);
        setView(layout);

        bOtkrytBukvu=layout.findViewById(R.id.b_pomosh_bukva);

        // When the letter hint is unavailable the button gets the grey style and no listener, so
        // tapping it does nothing.
        if (!igra.mognoOtkrytBukvu()) {
            bOtkrytBukvu.setBackgroundResource(R.drawable.buttonshape_off);
            bOtkrytBukvu.setTextColor(context.getResources().getColor(R.color.net_podckazka));
        }else {
            bOtkrytBukvu.setBackgroundResource(R.drawable.buttonshape_knopki_dialog_on_off);
            bOtkrytBukvu.setTextColor(context.getResources().getColor(R.color.white));
            bOtkrytBukvu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.pomosh(OTKRYT_BUKVU);
                }
            });
        }

        bOtkrytSlovo=layout.findViewById(R.id.b_pomosh_slovo);

        // Same rule as the letter button: an unavailable word hint leaves the button grey and
        // without a listener.
        if (!igra.mognoOtkrytSlovo()) {
            bOtkrytSlovo.setBackgroundResource(R.drawable.buttonshape_off);
            bOtkrytSlovo.setTextColor(context.getResources().getColor(R.color.net_podckazka));
        }else {
            bOtkrytSlovo.setBackgroundResource(R.drawable.buttonshape_knopki_dialog_on_off);
            bOtkrytSlovo.setTextColor(context.getResources().getColor(R.color.white));
            bOtkrytSlovo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.pomosh(OTKRYT_SLOVO);
                }
            });
        }


        bVideo=layout.findViewById(R.id.b_pomosh_video);
        // Only the style depends on the ad state at build time; the listener below is always
        // attached.
        if (context.mRewardedVideoAd.isLoaded()){
            bVideo.setBackgroundResource(R.drawable.buttonshape_knopki_dialog_on_off);
            bVideo.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            bVideo.setBackgroundResource(R.drawable.buttonshape_off);
            bVideo.setTextColor(context.getResources().getColor(R.color.net_podckazka));
        }
        bVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad state is checked again on each click because the video may still be
                // loading when the dialog is built.
                if (context.mRewardedVideoAd.isLoaded()){
                    bVideo.setBackgroundResource(R.drawable.buttonshape_knopki_dialog_on_off);
                    bVideo.setTextColor(context.getResources().getColor(R.color.net_podckazka));
                    context.pomosh(OTKRYT_VIDEO);}
            }
        });

        // The close button is always active and sends ZAKRYT_DIALOG to the activity.
        bZakrytDialog=layout.findViewById(R.id.b_zakrit_dialog);
        bZakrytDialog.setBackgroundResource(R.drawable.buttonshape_knopki_dialog_on_off);
        bZakrytDialog.setTextColor(context.getResources().getColor(R.color.white));
        bZakrytDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.pomosh(ZAKRYT_DIALOG);
            }
        });

        bNagradaZaIgru=layout.findViewById(R.id.b_nagrada_za_igru);
        // With no saved value the flag reads as true, so the reward text and code are shown until
        // false is stored under this key.
        boolean activeNagrada=getContext()
                .getApplicationContext()
                .getSharedPreferences(KEY_PREF, Context.MODE_PRIVATE)
                .getBoolean(KEY_NAGRADA,true);
        bNagradaZaIgru.setTextColor(context.getResources().getColor(R.color.white));
        if(activeNagrada) {
            bNagradaZaIgru.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.pomosh(OTKRYT_IGRY_ZA_NAGRADU);
                }
            });
            bNagradaZaIgru.setText(R.string.nagrada_za_igru);
        }else {
            bNagradaZaIgru.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.pomosh(OTKRYT_IGRY);
                }
            });
            bNagradaZaIgru.setText(R.string.skachat_igru);
        }
    }

    /**
     * Only restyles the video button; its listener already exists and checks isLoaded itself, so
     * clicks start working as soon as the ad is loaded.
     */
    public void videoZagruzilos() {
        bVideo.setBackgroundResource(R.drawable.buttonshape_knopki_dialog_on_off);
        bVideo.setTextColor(context.getResources().getColor(R.color.white));
    }
}
