/*
 * Tracks the player's answer to one word. bukvy holds the typed letters with '\0' marking an empty
 * slot, and sledBukva is the slot the next letter goes to. The adding, removing and revealing
 * methods move that pointer, and the check methods compare bukvy with otvet. poluchitBukvy
 * separately builds the shuffled pool of letters to choose from.
 */
package din.dejavu_chego_ne_hvataet;

import java.util.Locale;

public class SlovoManager {
    /**
     * Size of the letter pool built by poluchitBukvy.
     */
    private static final int kolBukv=14;
    private static final char[] rusBukvy ={
            'а','б','в','г','д','е','ж','з','и','к','л','м','н','о','п','р',
            'с','т','у','ф','х','ц','ч','ш','щ','э','ю','я'
    };
    private static final char[] enBukvy ={
            'a','b','c','d','e','f','g','h','i','j','k','l','m','n','o','p',
            'q','r','s','t','u','v','w','x','y','z'
    };
    int sledBukva=0;
    String otvet;
    char[] bukvy;

    SlovoManager(String slovo){
        otvet=slovo;
        bukvy=new char[otvet.length()];
        for (int i = 0; i < bukvy.length; i++) {
            bukvy[i]='\0';
        }
    }

    public char[] getBukvy(){
        return bukvy;
    }
    /**
     * Pads the word to 14 letters with random letters from the alphabet of the device language,
     * then shuffles. A 5-letter word gets 9 random letters. A word longer than 14 is not padded,
     * and only its first 14 positions are shuffled.
     */
    public char[] poluchitBukvy(String slovo){
        String tekSlovo=slovo;

        // pad the word with random letters up to kolBukv
        if (Locale.getDefault().getLanguage().equals("ru")) {
            for (int i = tekSlovo.length(); i < kolBukv; i++) {
                tekSlovo = tekSlovo + rusBukvy[(int) (Math.random() * rusBukvy.length)];
            }
        }else {
            for (int i = tekSlovo.length(); i < kolBukv; i++) {
                tekSlovo = tekSlovo + enBukvy[(int) (Math.random() * enBukvy.length)];
            }
        }
        char[] massivBukv=tekSlovo.toCharArray();

        // shuffle the first kolBukv letters
        for (int i = 0; i < kolBukv; i++) {
            // Swaps each of the first 14 positions with a random index from 0 to 13.
            int rand=(int)(Math.random()*kolBukv);
            char tmp= massivBukv[i];
            massivBukv[i]= massivBukv[rand];
            massivBukv[rand]=tmp;

        }
        return massivBukv;
    };

    /**
     * Writes into the current slot and returns its index. The pointer then moves to the next empty
     * slot after it; if none exists, the pointer stays on the just-filled slot.
     */
    public int dobavitBukvu(char bukva){
        bukvy[sledBukva]=bukva;
        int tmp=sledBukva;

        for (int i = sledBukva+1; i < bukvy.length; i++) {
            if (bukvy[i]=='\0'){
                sledBukva=i;
                break;
            }
        }
        return tmp;
    };
    /**
     * Clears slot i, then points sledBukva at the first empty slot from the start, which may be
     * earlier than i.
     */
    public void ubratBukvu(int i){

        bukvy[i]='\0';
        for (int k = 0; k < bukvy.length; k++) {
            if (bukvy[k]=='\0'){
                sledBukva=k;
                break;
            }
        }
    }

    public boolean proverkaNaPobedu(){
        // Any empty '\0' slot makes the string differ from otvet, so an unfinished answer is never
        // a win.
        return new String(bukvy).equals(otvet);
    }


    /**
     * Returns true when no slot is '\0'; for a zero-length word this is true at once.
     */
    public boolean proverkaNaZapolnenie(){
        boolean zapolneno=true;
        for(int i=0;i<bukvy.length;i++){
            if (bukvy[i]=='\0'){
                zapolneno=false;
                break;
            }
        }
        return zapolneno;
    }

    /**
     * Puts the correct letter from otvet into the current slot and returns its index, then
     * searches from slot 0 for the next empty one.
     */
    public int otkrytBukvu(){
        bukvy[sledBukva]=otvet.charAt(sledBukva);
        int tmp=sledBukva;
        for (int i = 0; i < bukvy.length; i++) {
            if (bukvy[i]=='\0'){
                sledBukva=i;
                break;
            }

        }
        return tmp;
    }
}
