/*
 * Keeps the player's coin balance in one int: each spend method subtracts a fixed price, each
 * bonus method adds a fixed amount, and the two mogno checks compare the balance with a price
 * without changing it.
 */
package din.dejavu_chego_ne_hvataet;

public class Igra {
    private int monety;

    private final static int CENA_OTKRYT_SLOVO = 100;
    private final static int CENA_OTKRYT_BUKVU = 50;
    private static final int BONUS_ZA_VIDEO = 50;
    private static final int BONUS_ZA_UROVEN = 10;
    private static final int BONUS_ZA_IGRU = 100;


    public int kolichestvoMonet() {
        return monety;
    }

    public void zagruzitMonety(int moneti){
        this.monety = moneti;
    }

    /**
     * Starts at 50, the same fallback zagruzkaUrovnya uses when no coins have been stored yet.
     */
    Igra(){
        this.monety = 50;
    }



    public void igrokOtkrylSlovo() {
        monety -= CENA_OTKRYT_SLOVO;
    }


    public void igrokOtkrylBukvu() {
        monety -= CENA_OTKRYT_BUKVU;
    }


    /**
     * True when the balance reaches the price; for example, 50 coins allow a letter at 50 but not
     * a word at 100.
     */
    public boolean mognoOtkrytBukvu() {
        if(monety >= CENA_OTKRYT_BUKVU) return true;
        else return false;
    }

    public boolean mognoOtkrytSlovo() {
        if(monety >= CENA_OTKRYT_SLOVO) return true;
        else return false;
    }

    public void igrokPosmotrelVideo() {
        this.monety += BONUS_ZA_VIDEO;
    }

    public void igrokProshelUroven() {
        this.monety += BONUS_ZA_UROVEN;
    }

    public void igrokSkachalIgru() {
        this.monety += BONUS_ZA_IGRU;
    }


}
