package norneria;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Klasse Speler bevat alle spelerspecifieke methoden.
 */
public class Speler implements Runnable {

    private int id;
    /**
     * Belief per card, indexed [kleur][positie]: "geenidee", "hand", "n"+player, "b"+player or
     * "p"+slag+player. Several methods read only the first character, so every value must be
     * non-empty.
     */
    private String[][] kaarten = new String[4][8];
    private ArrayList hand = new ArrayList();
    private volatile boolean turn = false;
    private Kaart volgendeKaart;
    Thread thread;
    Tafel tafel;
    boolean beurtGeweest;
    /**
     * Per-suit flags indexed by suit 0..3; checkSein sets them, speelAangeseind clears an aanSein
     * entry once that suit has been led.
     */
    Boolean[] aanSein = {false, false, false, false};
    Boolean[] afSein = {false, false, false, false};

    /**
     *Startfunctie van de thread, initieert de thread met de naam speler + id van de speler.
     */
    public void start() {
        this.thread = new Thread(this);
        thread.setName("speler" + id);
        thread.start();
    }

    /**
     * Constructor voor klasse Speler
     * @param id, speler id
     * @param tafel, tafel object
     */
    public Speler(int id, Tafel tafel) {

        this.id = id;
        this.tafel = tafel;
        beurtGeweest = false;

        // Every card starts as "geenidee"; setCard later overwrites the dealt cards with "hand".
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 8; j++) {
                kaarten[i][j] = "geenidee";
            }
        }
    }

    /**
     * Run methode wordt uitgevoerd zolang de hand niet leeg is.
     * In elke iteratie wordt eerst geredeneerd over de laatst gespeelde kaart op de tafel.
     * Als de speler aan de beurt is wordt na een korte wachttijd de gekozen kaart gespeeld.
     * Als hij niet aan de beurt is wordt de thread in de wait-modus gezet tot hij gewekt wordt.
     */
    public void run() {

        // The loop ends only when the hand is empty, so the thread must be woken (notify) after
        // each move by another player or it stays in wait() forever.
        while (!hand.isEmpty()) {
            redeneer();

            // turn is volatile: setTurn is called from another thread.
            if (turn == true) {
                try {
                    synchronized (this) {
                        // Short timed wait before playing; it also releases the monitor so a
                        // notify from the table is not blocked.
                        wait(10);
                    }
                } catch (InterruptedException ex) {
                    System.out.println("HET GAAT ALLEMAAL MIS!");
                }
                speelKaart();
            } else {
                try {
                    synchronized (this) {
                        // Waits until another thread calls notify on this Speler, unless setTurn came
                        // first; after waking, the loop reasons again over the newest table state.
                        if (!turn) {
                            wait();
                        }
                    }
                } catch (InterruptedException ex) {
                    Logger.getLogger(Speler.class.getName()).log(Level.SEVERE, null, ex);
                    System.out.println("HET GAAT ALLEMAAL MIS!");
                }
            }
        }
        System.out.println("Speler " + id + " is klaar met de ronde.");
    }

    /**
     * Werkt eerst de belief bij op basis van de laatst gespeelde kaart
     * (of, aan het begin van een slag, de laatste kaart van de vorige slag) en controleert op seinen.
     *
     * Als de speler aan de beurt is wordt vervolgens een kaart gekozen:
     * uitkomen als hij de startspeler is, anders bedienen, of bij het ontbreken van de kleur
     * sluffen, troeven, overtroeven of ondertroeven.
     */
    private void redeneer() {

        Kaart laatste = tafel.getLaatsteKaart();
        int huidigeSlag;
        int laatsteKleur;
        int laatsteWaarde;
        int laatsteSpeler;

        // Slag 0 has no previous trick, so only the last played card (if any) can be recorded.
        if (tafel.getCurrentSlag() != 0) {
            if (laatste != null) {
                updateBeliefGespeeld(laatste);
                huidigeSlag = tafel.getCurrentSlag();
                laatsteKleur = laatste.getKleur();
                laatsteWaarde = laatste.getPositie();
                // The last card on the table always comes from the player seated before this one,
                // e.g. id 0 gives (0+3)%4 = 3.
                laatsteSpeler = (id + 3) % 4;

                if (laatsteKleur != -1 && laatsteWaarde != -1) {
                    checkSein(huidigeSlag, laatsteKleur, laatsteSpeler, laatsteWaarde);

                    if (laatsteKleur != tafel.getSlagKleur()) {
                        // The previous player does not follow suit, so holds no unknown card of it.
                        for (int i = 0; i < 8; i++) {
                            if (kaarten[tafel.getSlagKleur()][i].equals("geenidee")) {
                                kaarten[tafel.getSlagKleur()][i] = "n" + laatsteSpeler;
                            }
                        }
                    }
                }
            } else {
                // With no card on the table yet, a new trick has begun, so the last card of the
                // previous trick is read from its slag array.
                huidigeSlag = tafel.getCurrentSlag() - 1;
                Kaart slag[] = tafel.getSlag(huidigeSlag);
                // The last player of a trick is the one before its starter, e.g. starter 1 gives
                // (1+3)%4 = 0.
                laatsteSpeler = (tafel.getStartspeler(huidigeSlag) + 3) % 4;
                laatste = slag[laatsteSpeler];
                laatsteKleur = laatste.getKleur();
                laatsteWaarde = laatste.getPositie();

                if (laatsteKleur != -1 && laatsteWaarde != -1) {
                    // Records the card as played, with the previous slag number and its player.
                    kaarten[laatsteKleur][laatsteWaarde] = "p" + huidigeSlag + laatsteSpeler;
                    if (laatsteKleur != tafel.getSlagKleur()) {
                        for (int i = 0; i < 8; i++) {
                            if (kaarten[tafel.getSlagKleur()][i].equals("geenidee")) {
                                kaarten[tafel.getSlagKleur()][i] = "n" + laatsteSpeler;
                            }
                        }
                        checkSein(huidigeSlag, laatsteKleur, laatsteSpeler, laatsteWaarde);
                    }
                }
            }
        } else {
            if (laatste != null) {
                updateBeliefGespeeld(laatste);
            }
        }

        if (turn == true) {
            // A fresh Kaart is made each turn; every play strategy below fills in its kleur and
            // positie.
            volgendeKaart = new Kaart();

            int aantalTroeven = telEigenTroeven(tafel.getTroef());
            int totaalTroeven = telAlleTroeven();
            int tegenstanderTroeven = telTegenstanderTroeven();
            boolean[] hoogsteKleuren = hoogsten();
            int huidigeKleur;
            boolean gespeeld;
            int troef = tafel.getTroef();
            boolean trekTroef = false;

            // Drawing trumps is only worthwhile while this player has trump, other trumps are
            // still unplayed, and opponents may hold some of them.
            if (aantalTroeven > 0 && (totaalTroeven - aantalTroeven) > 0 && tegenstanderTroeven > 0) {
                trekTroef = true;
            }

            // The starting player leads; everyone else must follow the suit led if they can.
            if (id == tafel.getStartspeler()) {
                komUit(trekTroef, hoogsteKleuren, aanSein, afSein);
            } else {
                huidigeKleur = tafel.getSlagKleur();
                gespeeld = false;
                boolean maatHoogste = maatHoogste(huidigeKleur);

                if (hebKleur(huidigeKleur)) {
                    if (hoogsteKleuren[huidigeKleur]) {
                        gespeeld = bedienHoog(huidigeKleur);
                    }

                    if (maatHoogste && gespeeld == false) {
                        gespeeld = bedienMaat(huidigeKleur);
                    }

                    if (gespeeld == false) {
                        gespeeld = bedienLaag(huidigeKleur);
                    }

                } else if (tafel.slagLigtAan() == (id + 2) % 4) {
                    // The next opponent is void in the suit led but may still hold trump, so the
                    // partner's trick can still be trumped; a low card is discarded instead of
                    // points.
                    if (tegenstanderHeeftKleur(huidigeKleur) == false && tegenstanderHeeftKleur(troef) == true) {
                        gespeeld = bedienLaaghoogSein();

                        if (!gespeeld) {
                            gespeeld = speelLaagsteAndere();
                        }
                    } else {
                        gespeeld = bedienOngedekteTien();

                        if (gespeeld == false) {
                            gespeeld = bedienAasTienSein();
                        }
                        if (gespeeld == false) {
                            gespeeld = bedienLaaghoogSein();
                        }
                        if (gespeeld == false) {
                            gespeeld = bedienSpek();
                        }
                    }

                    if (gespeeld == false) {
                        // Each strategy that sets volgendeKaart returns true, so later calls only
                        // overwrite the choice when nothing was chosen yet; the partner's trick is
                        // not trumped.
                        gespeeld = speelLaagsteAndere();
                    }

                    boolean troeven = true;

                    if (gespeeld == false && hebKleur(tafel.getTroef())) {
                        troeven = troeven();
                    }

                    if (gespeeld == false && (troeven == false || !hebKleur(tafel.getTroef()))) {
                        speelLaagsteAndere();
                    }

                } else {

                    // Branch where an opponent is winning the trick and this player cannot follow.
                    boolean moetOndertroeven = false;

                    // troeven() already sets volgendeKaart when it succeeds; only when it fails
                    // with trump in hand is undertrumping left as the fallback.
                    if (hebKleur(tafel.getTroef()) && !this.troeven()) {
                        moetOndertroeven = true;
                    }

                    // Zonder troef in de hand wordt de laagste kaart van een andere kleur gespeeld.
                    if (!hebKleur(tafel.getTroef())) {
                        gespeeld = speelLaagsteAndere();
                    }

                    // Lukte troeven of overtroeven niet, dan wordt ondergetroefd.
                    if (moetOndertroeven && gespeeld == false) {
                        this.ondertroeven();
                    }

                }
            }
        }
    }


    /**
     * Deze functie controleert of de laatste gespeelde kaart een sein kan zijn.
     * Alleen in de eerste zes slagen en niet in de troefkleur wordt een sein herkend.
     * Bij een sein wordt aanSein of afSein voor de kleur gezet en de belief over de hoogste
     * nog niet gespeelde kaart van die kleur bijgewerkt.
     * @param huidigeSlag, bepaalt de nummer van de huidige slag
     * @param laatsteKleur, kleur van de laatste kaart
     * @param laatsteSpeler, speler van de laatste kaart
     * @param laatsteWaarde, waarde van de laatste kaart
     */

    private void checkSein(int huidigeSlag, int laatsteKleur, int laatsteSpeler, int laatsteWaarde) {
        // Hoge troef als eerste kaart van de slag: controleer of er nog hogere troeven in het spel zijn.
        if (laatsteKleur == tafel.getTroef() && (laatsteWaarde == 7 || laatsteWaarde == 3 || laatsteWaarde == 2) && tafel.getAantalKaartenInSlag() == 1) {
            erZijnNogHogeren(tafel.getTroef(), laatsteWaarde);
        }

        // Hoogste kaart van deze kleur die nog niet gespeeld is.
        int hoogsteVanKleur = getHoogste(laatsteKleur);

        if (hoogsteVanKleur == -1) {
            return;
        }

        // Signals are only read in slagen 0..5 and never in the trump suit.
        if (huidigeSlag >= 6 || laatsteKleur == tafel.getTroef()) { // Geen (af)sein
            return;
        }

        // The partner always sits two seats away: (id+2)%4.
        if (laatsteSpeler == (id + 2) % 4) {
            // Medespeler
            if (laatsteWaarde >= 3 && laatsteWaarde != 7) {
                // Only positions 3 and 4 can match here, because 2 is excluded by the test above.
                if (laatsteWaarde == 2 || laatsteWaarde == 3 || laatsteWaarde == 4) {
                    afSein[laatsteKleur] = true;
                    if (kaarten[laatsteKleur][hoogsteVanKleur].equals("geenidee")) {
                        kaarten[laatsteKleur][hoogsteVanKleur] = "n" + laatsteSpeler;
                    }
                }
            } else {
                aanSein[laatsteKleur] = true;
                // An encouraged suit suggests the partner holds the highest unplayed card, unless
                // it is in this hand.
                if (!kaarten[laatsteKleur][hoogsteVanKleur].equals("hand")) {
                    kaarten[laatsteKleur][hoogsteVanKleur] = "b" + laatsteSpeler;
                }
            }
        } else {
            //Tegenstander
            if (laatsteWaarde < 3 || laatsteWaarde == 7) {
                afSein[laatsteKleur] = true;
                if (!kaarten[laatsteKleur][hoogsteVanKleur].equals("hand")) {
                    kaarten[laatsteKleur][hoogsteVanKleur] = "b" + laatsteSpeler;
                }
            }
        }

    }

    /**
     * Deze methode regelt het uitkomen.
     * Eerst wordt zo nodig troef getrokken of een hoogste kaart gespeeld,
     * daarna een aangeseinde of niet-afgeseinde kleur, en anders een lage kaart.
     * @param trekTroef, of er getrokken moet worden met troef
     * @param hoogsteKleuren, per kleur of de speler de hoogste nog in het spel zijnde kaart heeft
     * @param aanSein, kleuren die zijn aangeseind
     * @param afSein, kleuren die zijn afgeseind
     */

    private void komUit(boolean trekTroef, boolean[] hoogsteKleuren, Boolean[] aanSein, Boolean[] afSein) {
        boolean gespeeld = false;

        if (trekTroef) {
            speelTroef();
            gespeeld = true;
            System.out.println("speeltroef " + gespeeld);
        } else if (hoogsteKleuren[0] || hoogsteKleuren[1] || hoogsteKleuren[2] || hoogsteKleuren[3] && gespeeld == false) {
            gespeeld = speelHoog(hoogsteKleuren);
        }

        // Falls through in order: encouraged suit, then a suit that is not discouraged, then a low
        // lead; each step runs only if nothing was chosen yet.
        if ((aanSein[0] || aanSein[1] || aanSein[2] || aanSein[3]) && gespeeld == false) {
            gespeeld = speelAangeseind();
        }
        if ((afSein[0] || afSein[1] || afSein[2] || afSein[3]) && gespeeld == false) {
            gespeeld = speelAfgeseind();
        }
        if (gespeeld == false) {
            gespeeld = komUitLaag();
        }

        if (!gespeeld) {
            System.out.println("dit kan eigenlijk niet");
        }
    }

    /**
     * Troeft in de huidige slag.
     * Als nog niemand troef gespeeld heeft wordt troef gespeeld, anders wordt geprobeerd over te troeven.
     *
     * @return Geeft een boolean terug of het troeven heeft opgeleverd.
     */
    private boolean troeven() {
        int slag = tafel.getCurrentSlag();
        int troef = tafel.getTroef();
        Kaart[] gespeeld = tafel.getSlag(slag);

        // Every slot of the slag array is read, so all four entries must be non-null Kaart objects
        // even when not yet played, with a kleur of their own (for instance -1).
        if (gespeeld[0].getKleur() != troef && gespeeld[1].getKleur() != troef && gespeeld[2].getKleur() != troef && gespeeld[3].getKleur() != troef) {
            this.speelTroef();
            return true;
        } else if (overtroeven(troef, gespeeld)) {
            return true;
        }
        return false;
    }

    /**
     * Probeert over een al gespeelde troef heen te troeven.
     * Is de hoogste troef in de hand hoger dan de hoogste troef die nog in het spel verwacht wordt, dan wordt die gespeeld;
     * anders de laagste troef in de hand die hoger is dan de gespeelde troef.
     *
     * @param troef, de troefkleur van deze ronde.
     * @param gespeeld, de kaarten die in de huidige slag liggen.
     * @return Deze methode geeft terug of er overgetroefd is.
     */
    private boolean overtroeven(int troef, Kaart[] gespeeld) {
        // Seat distance from the starting player to this player; used as the loop bound below.
        int count = Math.abs(tafel.getStartspeler() - this.id);
        int hoogteGespeeldeTroef = -1;

        for (int i = 0; i < 4; i++) {
            if (gespeeld[i].getKleur() == troef) {
                if (tafel.getHoogte(gespeeld[i].getPositie(), troef) > hoogteGespeeldeTroef) {
                    hoogteGespeeldeTroef = tafel.getHoogte(gespeeld[i].getPositie(), troef);
                }
            }
        }

        // 1337 is a "none found" marker, larger than any value getHoogte returns for a real card.
        int laagsteHogeTroefInHand = 1337;

        for (int i = 0; i < 8; i++) {
            // laagsteHogeTroefInHand holds a getHoogte value, not a position; it is turned back
            // into a position with getPositie below.
            if (kaarten[troef][i].equals("hand") && tafel.getHoogte(i, troef) > hoogteGespeeldeTroef && tafel.getHoogte(i, troef) < laagsteHogeTroefInHand) {
                laagsteHogeTroefInHand = tafel.getHoogte(i, troef);
            }
        }

        // 1337 betekent dat er geen troef in de hand is die hoger is dan de gespeelde troef.
        if (laagsteHogeTroefInHand == 1337) {
            return false;
        }
        int hoogsteTroefInHand = hoogsteInHand(troef);
        int hoogsteTroefInSpel = -1;

        for (int i = 0; i < 8; i++) {
            if (tafel.getHoogte(i, troef) > hoogsteTroefInSpel) {
                if (kaarten[troef][i].equals("geenidee")) {
                    hoogsteTroefInSpel = tafel.getHoogte(i, troef);
                } else {
                    for (int j = (id + 1); j < id + count; j++) {
                        if (kaarten[troef][i].equals("b" + j)) {
                            hoogsteTroefInSpel = tafel.getHoogte(i, troef);
                        }
                    }
                }
            }
        }

        // hoogsteTroefInHand is a position or 1337, and is passed to getHoogte like a position.
        if (tafel.getHoogte(hoogsteTroefInHand, troef) > hoogsteTroefInSpel && hoogsteTroefInHand != 1337) {
            this.volgendeKaart.setPositie(hoogsteTroefInHand);
            this.volgendeKaart.setKleur(troef);
            return true;

        } else if (laagsteHogeTroefInHand != 1337) {
            // Converts the hoogte value back to a card position in the trump suit.
            this.volgendeKaart.setPositie(tafel.getPositie(laagsteHogeTroefInHand, troef));
            this.volgendeKaart.setKleur(troef);
            return true;
        }
        return false;
    }

    /**
     * Ondertroeft met de laagste troef in de hand.
     *
     * @return geeft altijd true terug.
     */
    private boolean ondertroeven() {
        int troef = this.tafel.getTroef();
        // getLaagste returns -1 when no trump is in hand; callers check hebKleur first.
        this.volgendeKaart.setPositie(this.getLaagste(troef));
        this.volgendeKaart.setKleur(troef);
        return true;
    }

    /**
     * Speelt de laagste kaart van een kleur die geen troef is.
     * Is er geen andere kleur in de hand, dan wordt de laagste troef gespeeld.
     *
     * @return geeft altijd true terug.
     */
    private boolean speelLaagsteAndere() {
        int troef = tafel.getTroef();
        // kleur -1 and laagste 1337 are placeholders, so the first comparison calls
        // getHoogte(1337, -1).
        int kleur = -1;
        int laagste = 1337;

        for (int i = 0; i < 4; i++) {
            if (i != troef) {
                for (int j = 0; j < 8; j++) {

                    if (kaarten[i][j].equals("hand") && tafel.getHoogte(j, i) < tafel.getHoogte(laagste, kleur)) {
                        laagste = j;
                        kleur = i;

                    }
                }
            }
        }
        // With only trumps in hand, the lowest trump is played.
        if (kleur == -1 || laagste == 1337) {
            kleur = troef;
            laagste = laagsteInHand(tafel.getTroef());
        }

        this.volgendeKaart.setKleur(kleur);
        this.volgendeKaart.setPositie(laagste);
        return true;
    }

    /**
     * Als er maar 1 kleur is waarin de speler de hoogste kaart heeft dan speelt deze speler deze.
     * Heeft de speler in meerdere kleuren de hoogste kaart, dan wordt de kleur met de meeste kaarten nog in het spel gekozen,
     * mits daarvan meer dan 3 buiten de eigen hand zijn en de tegenstanders nog troef kunnen hebben.
     *
     * @param hoogsteKleuren, per kleur of de speler de hoogste nog in het spel zijnde kaart heeft
     * @return of er een kaart gekozen is.
     */
    private boolean speelHoog(boolean[] hoogsteKleuren) {
        int aantalHoogsten = 0;
        for (int i = 0; i < 4; i++) {
            if (hoogsteKleuren[i]) {
                aantalHoogsten++;
            }
        }

        // With exactly one suit where this hand holds the top card, that card is led right away.
        if (aantalHoogsten == 1) {
            for (int i = 0; i < 4; i++) {
                if (hoogsteKleuren[i]) {
                    this.volgendeKaart.setKleur(i);
                    this.volgendeKaart.setPositie(hoogsteInHand(i));
                    return true;
                }
            }
            return false;
        }

        int meesteAantal = 0;
        int meesteKleur = -1;
        int aantal;

        for (int i = 0; i < 4; i++) {
            if (hoogsteKleuren[i]) {
                aantal = aantalInSpel(i);
                if (aantal > meesteAantal) {
                    meesteAantal = aantal;
                    meesteKleur = i;
                }
            }
        }
        // Example: 7 unplayed cards of a suit with 2 in hand leaves 5 outside the hand, which is
        // more than 3, so the top card is led if opponents may still hold trump.
        if (meesteAantal - aantalInHand(meesteKleur) > 3 && telTegenstanderTroeven() > 0) {
            this.volgendeKaart.setKleur(meesteKleur);
            this.volgendeKaart.setPositie(this.hoogsteInHand(meesteKleur));
            return true;
        }

        return false;
    }

    /**
     * Bedient hoog: de hoogste kaart van die kleur wordt gespeeld.
     *
     * @param kleur, de gekozen kleur.
     * @return geeft terug dat er bediend is.
     */
    private boolean bedienHoog(int kleur) {
        // Every branch plays the highest card of the suit; the trump test and the trump count do
        // not change the choice.
        if (kleur != this.tafel.getTroef()) {

            if (this.telTroefSpeler((this.id + 1) % 4) == 0) {
                this.volgendeKaart.setKleur(kleur);
                this.volgendeKaart.setPositie(this.hoogsteInHand(kleur));
                return true;

            } else {

                this.volgendeKaart.setKleur(kleur);
                this.volgendeKaart.setPositie(this.hoogsteInHand(kleur));
                return true;
            }

        } else {
            this.volgendeKaart.setKleur(kleur);
            this.volgendeKaart.setPositie(this.hoogsteInHand(kleur));
            return true;
        }
    }

    private int telTroefSpeler(int speler) {
        int teller = 0;
        // Loops over positions 0..6 only, so position 7 in the trump suit is not counted.
        for (int i = 0; i < 7; i++) {
            if (kaarten[this.tafel.getTroef()][i].equals("b" + speler) || kaarten[this.tafel.getTroef()][i].equals("geenidee")) {
                teller++;
            }
        }
        return teller;
    }

    /**
     * Kiest welke troef gespeeld wordt.
     * Heeft de speler de hoogste troef, dan wordt de laagste van de aaneengesloten hoogste troeven gespeeld;
     * heeft de maat vermoedelijk de hoogste troef, dan een middelste troef; anders de laagste troef.
     */
    private void speelTroef() {

        int troef = this.tafel.getTroef();
        this.volgendeKaart.setKleur(this.tafel.getTroef());

        int hoogsteKaart = this.hoogsteInHand(troef);

        // If this hand holds the top trump, it plays the lowest card of its unbroken run from the
        // top down, which still wins.
        if (getHoogste(troef) == hoogsteKaart) { // De hoogste troef in het spel zit in de eigen hand.
            int laagsteHoge = this.getLaagsteHoge(troef, hoogsteKaart);
            this.volgendeKaart.setPositie(laagsteHoge);

        } else if (maatHoogsteTroef() == true) { // De maat heeft vermoedelijk de hoogste troef.

            this.volgendeKaart.setPositie(this.getMedium(troef));

        } else {

            this.volgendeKaart.setPositie(this.getLaagste(troef));

        }
    }

    /**
     * Telt de eigen troeven in de hand.
     * @param troef, meegegeven troefkleur
     * @return geeft het aantal eigen troeven in de hand terug.
     */
    private int telEigenTroeven(int troef) {
        int aantaltroeven = 0;

        for (int i = 0; i < 8; i++) {
            if (kaarten[troef][i].equals("hand")) {
                aantaltroeven++;
            }
        }

        return aantaltroeven;
    }

    /**
     * Werkt de belief bij wanneer de vorige speler een kaart op tafel speelt.
     * Een belief heeft een van de waardes: geenidee, hand, n'speler', b'speler', p'slag''speler'.
     * De laatst gespeelde kaart krijgt de waarde p met de huidige slag en de vorige speler.
     * @param laatste, de laatst gespeelde kaart.
     */
    private void updateBeliefGespeeld(Kaart laatste) {
        if (laatste.getKleur() != -1 && laatste.getPositie() != -1) {
            if (id != 0) {
                // The previous player is id-1, and for id 0 it wraps to 3. The slag number is used
                // directly, so slag 10 and player 2 give "p102".
                kaarten[laatste.getKleur()][laatste.getPositie()] = "p" + tafel.getCurrentSlag() + (id - 1);
            } else {
                kaarten[laatste.getKleur()][laatste.getPositie()] = "p" + tafel.getCurrentSlag() + 3;
            }
        }
    }

    /**
     * Speelt de gekozen volgendeKaart: haalt hem uit de hand en legt hem op tafel.
     * Als deze speler de slag begint, bepaalt de kaart de slagkleur.
     */
    private void speelKaart() {

        for (int i = 0; i < hand.size(); i++) {
            // Matches by toString, so Kaart.toString must be unique per card. Removing inside a
            // forward loop skips the next element; a hand has no duplicates, so at most one match
            // is expected.
            if (this.volgendeKaart.toString().equals(hand.get(i).toString())) {
                this.hand.remove(i);
                hand.trimToSize();
                kaarten[volgendeKaart.getKleur()][volgendeKaart.getPositie()] = "p" + tafel.getCurrentSlag() + this.id;
            }
        }
        turn = false;
        System.out.println("speler: " + this.id + "\tspeelt: " + this.volgendeKaart.toString());

        // The starting player's card sets the suit that must be followed in this trick.
        if (this.id == this.tafel.getStartspeler()) {
            this.tafel.setSlagKleur(this.volgendeKaart.getKleur());
        }
        // The belief is updated, turn cleared and the suit led set before the card is handed to
        // the table, so other threads woken by the table see this move as done.
        tafel.speelKaart(volgendeKaart, id);
    }

    /**
     * Voegt een kaart aan de hand toe.
     * @param kaart, de toegevoegde kaart.
     */
    public void setCard(Kaart kaart) {
        this.hand.add(kaart);
        // The suit and position of the card must lie within 0..3 and 0..7, or the belief array
        // throws an exception.
        this.kaarten[kaart.getKleur()][kaart.getPositie()] = "hand";
    }

    /**
     * Bepaalt of de speler met de voorgestelde troef wil spelen, op basis van boer, nel, azen,
     * gedekte tienen en het aantal troeven in de hand.
     * Zit de speler voor en is een andere kleur waardevoller als troef, dan wordt niet gespeeld.
     *
     * @param troef,   voorgestelde troefkleur
     * @param voorzitter, welke speler voor zit
     * @return geeft true terug als de speler wil spelen.
     */
    public boolean wilTroef(int troef, int voorzitter) {
        boolean boer = false;
        boolean nel = false;

        // In the trump suit, position 2 is the nel and position 4 is the boer; position 7 is the
        // ace and position 3 the ten.
        if (kaarten[troef][2].equals("hand")) {
            nel = true;
        }
        if (kaarten[troef][4].equals("hand")) {
            boer = true;
        }

        int aantaltroeven = telEigenTroeven(troef);
        int azen = 0;

        for (int i = 0; i < 4; i++) {
            if (kaarten[i][7].equals("hand")) {
                if (i != troef) {
                    azen++;
                }
            }
        }

        boolean gedekteTien = false;

        for (int i = 0; i < 4; i++) {
            if (i != troef && kaarten[i][3].equals("hand")) {
                for (int j = 0; j < 8; j++) {
                    // A ten counts as covered if any other card of the same suit is in hand.
                    if (j != 3 && kaarten[i][j].equals("hand")) {
                        gedekteTien = true;
                    }
                }
            }
        }
        boolean spelen;

        if ((boer && nel && azen > 0) || (boer && azen > 0 && aantaltroeven > 2) || (boer && gedekteTien && azen > 0) || (nel && aantaltroeven > 3) || (nel && azen > 0 && aantaltroeven > 2)) {
            spelen = true;
        } else {
            spelen = false;
        }

        boolean zitVoor = (this.id == voorzitter);
        int[] waarden = bepaalTroefWaarden();

        // kiesTroef returns 1337 when no other suit has value; there is then nothing to compare.
        if (spelen && zitVoor && this.kiesTroef(troef) != 1337 && waarden[this.kiesTroef(troef)] > waarden[troef]) {
            spelen = false;
        }

        return spelen;
    }

    /**
     * Kiest de kleur, anders dan de meegegeven troef, met de hoogste troefwaarde volgens bepaalTroefWaarden.
     * @param troef, de kleur die niet gekozen mag worden.
     * @return de gekozen kleur, of 1337 als geen kleur een waarde heeft.
     */
    public int kiesTroef(int troef) {
        int[] waarden = this.bepaalTroefWaarden();
        // Sets the value of the excluded suit to zero on a fresh copy, so it can never be chosen.
        waarden[troef] = 0;
        int maximum = 0;
        int maxkleur = 1337;

        for (int i = 0; i < 4; i++) {
            if (maximum < waarden[i]) {
                maximum = waarden[i];
                maxkleur = i;
            }
        }
        return maxkleur;
    }

    /**
     * Berekent per kleur de troefwaarde van de kaarten in de hand.
     * @return returned een array met per kleur de waarde als die kleur troef zou zijn.
     */
    private int[] bepaalTroefWaarden() {
        // Trump value per position. Example: boer (4) plus nel (2) plus ace (7) gives 20 + 14 + 11
        // = 45.
        int[] troefwaarden = {2, 2, 14, 10, 20, 3, 4, 11};
        int[] waarden = new int[4];

        for (int i = 0; i < 4; i++) {
            waarden[i] = 0;

            for (int j = 0; j < 8; j++) {
                if (kaarten[i][j].equals("hand")) {
                    waarden[i] = waarden[i] + troefwaarden[j];
                }
            }
        }

        return waarden;
    }

    /**
     * Geeft aan dat deze speler aan de beurt is.
     */
    public void setTurn() {
        this.turn = true;
    }

    /**
     * @return geeft het aantal troeven dat niet gespeeld is terug.
     */
    private int telAlleTroeven() {
        int troef = this.tafel.getTroef();
        int count = 0;

        for (int i = 0; i < 8; i++) {

            // Counts every trump whose belief does not start with "p", including those in this
            // hand.
            if (!kaarten[troef][i].substring(0, 1).equals("p")) {
                count++;
            }
        }
        return count;
    }

    /**
     * Telt de troeven die bij de tegenstanders kunnen zitten: troeven met belief geenidee
     * of waarvan vermoed wordt dat een tegenstander ze heeft.
     * @return returned het aantal tegenstandertroeven.
     */
    private int telTegenstanderTroeven() {
        int troef = this.tafel.getTroef();
        int count = 0;
        int speler;

        for (int i = 0; i < 8; i++) {
            if (kaarten[troef][i].substring(0, 1).equals("b")) {
                // Reads a one-digit player id from "b"+player; ids above 9 would be cut off.
                speler = Integer.valueOf(kaarten[troef][i].substring(1, 2));
                // Partnerships are {0,2} and {1,3}; the trumps counted are those believed held by
                // the other pair, plus unknown ones.
                if (this.id == 0 || this.id == 2) {
                    if (speler == 1 || speler == 3) {
                        count++;
                    }
                } else {
                    if (speler == 0 || speler == 2) {
                        count++;
                    }
                }

            } else if (kaarten[troef][i].equals("geenidee")) {
                count++;
            }
        }

        return count;
    }

    /**
     * Per suit, other than trump, true when the highest unplayed card is in this hand. The inner j
     * loop repeats the same check for each card in hand.
     */
    private boolean[] hoogsten() {
        boolean[] hoogst = new boolean[4];
        int hoogste;

        for (int i = 0; i < 4; i++) {
            hoogste = getHoogste(i);

            for (int j = 0; j < 8; j++) {
                int hoogsteInHand = hoogsteInHand(i);

                if (kaarten[i][j].equals("hand") && hoogsteInHand != 1337 && hoogste == hoogsteInHand && i != this.tafel.getTroef()) {
                    hoogst[i] = true;
                }
            }
        }
        return hoogst;
    }

    /**
     * Zoekt de hoogste kaart van een kleur die nog niet gespeeld is.
     *
     * @param kleur, de kleur waarin gezocht wordt.
     * @return geeft de positie van de hoogste kaart van die kleur die nog in het spel is terug, of -1.
     */
    private int getHoogste(int kleur) {
        int hoogste = -1;
        for (int kaart = 0; kaart < 8; kaart++) {
            if (!kaarten[kleur][kaart].substring(0, 1).equals("p")) {
                // The first comparison uses getHoogte(-1, kleur); the table must treat -1 as lower
                // than any card.
                if (tafel.getHoogte(kaart, kleur) > tafel.getHoogte(hoogste, kleur)) {
                    hoogste = kaart;
                }
            }
        }
        return hoogste;
    }

    /**
     * Zoekt de hoogste kaart van een kleur in de hand.
     * @param kleur, de kleur waar je de hoogste kaart in de hand van wilt.
     * @return geeft de positie van de hoogste kaart in de hand terug, of 1337 als de kleur niet in de hand zit.
     */
    private int hoogsteInHand(int kleur) {
        int hoogsteInHand = -1;
        boolean hebIets = false;
        for (int j = 0; j < 8; j++) {
            // Starts from -1 so any card in hand ranks higher; returns 1337 if none is found.
            if (kaarten[kleur][j].equals("hand") && tafel.getHoogte(j, kleur) > tafel.getHoogte(hoogsteInHand, kleur)) {
                hoogsteInHand = j;
                hebIets = true;
            }
        }
        if (hebIets) {
            return hoogsteInHand;
        } else {
            return 1337;
        }
    }

    /**
     * Zoekt de laagste kaart van een kleur in de hand.
     * @param kleur, de kleur waar je de laagste kaart in de hand van wilt.
     * @return geeft de positie van de laagste kaart in de hand terug, of 1337 als de kleur niet in de hand zit.
     */
    private int laagsteInHand(int kleur) {
        int laagsteInHand = 1337;
        boolean hebIets = false;
        for (int j = 0; j < 8; j++) {
            // Starts from 1337, so getHoogte(1337, kleur) must rank above every real card.
            if (kaarten[kleur][j].equals("hand") && tafel.getHoogte(j, kleur) < tafel.getHoogte(laagsteInHand, kleur)) {
                laagsteInHand = j;
                hebIets = true;
            }
        }
        if (hebIets) {
            return laagsteInHand;
        } else {
            return 1337;
        }
    }

    /**
     * Loopt vanaf de hoogste kaart omlaag zolang de eerstvolgende lagere kaart ook in de hand zit.
     * @param kleur, de kleur waarin gezocht wordt.
     * @param hoogste, de positie van de hoogste kaart in de hand.
     * @return de laagste kaart van de aaneengesloten reeks vanaf de hoogste.
     */
    private int getLaagsteHoge(int kleur, int hoogste) {
        int hoogsteLage = hoogste;
        boolean loop = true;
        while (loop) {
            // getLagere gives 1337 below the lowest card of the suit, where the walk stops.
            if (tafel.getLagere(hoogsteLage, kleur) != 1337 && kaarten[kleur][tafel.getLagere(hoogsteLage, kleur)].equals("hand")) {
                hoogsteLage = tafel.getLagere(hoogsteLage, kleur);
            } else {
                loop = false;
            }
        }
        return hoogsteLage;
    }

    /**
     * Bepaalt of van de troeven waarvan vermoed wordt wie ze heeft, de hoogste bij de maat zit.
     * @return true als de maat vermoedelijk de hoogste bekende troef heeft.
     */
    private boolean maatHoogsteTroef() {
        int maat = (this.id + 2) % 4;
        int huidige = -1;
        boolean maatHoog = false;
        int troef = this.tafel.getTroef();

        for (int i = 0; i < 8; i++) {
            // Only trumps believed held ("b") are compared; unknown and played trumps are ignored.
            if (kaarten[troef][i].equals("b" + maat) && tafel.getHoogte(i, troef) > huidige) {
                huidige = tafel.getHoogte(i, troef);
                maatHoog = true;
            } else if (kaarten[troef][i].substring(0, 1).equals("b")) {
                if (tafel.getHoogte(i, troef) > huidige) {
                    huidige = tafel.getHoogte(i, troef);
                    maatHoog = false;
                }
            }
        }
        return maatHoog;
    }

    /**
     * Kiest een middelste kaart uit de hand volgens een vaste volgorde,
     * met een aparte volgorde voor de troefkleur.
     * @param kleur, de kleur waar je de medium in de hand van wilt.
     * @return geeft de medium kaart in een bepaalde kleur terug, of -1.
     */
    private int getMedium(int kleur) {

        int troef = tafel.getTroef();

        // Trump and non-trump suits rank differently, so each has its own order from middle toward
        // the edges.
        if (kleur == troef) {

            if (this.kaarten[kleur][5].equals("hand")) {
                return 5;

            } else if (this.kaarten[kleur][6].equals("hand")) {
                return 6;

            } else if (this.kaarten[kleur][3].equals("hand")) {
                return 3;

            } else if (this.kaarten[kleur][7].equals("hand")) {
                return 7;

            } else if (this.kaarten[kleur][1].equals("hand")) {
                return 1;

            } else if (this.kaarten[kleur][0].equals("hand")) {
                return 0;

            } else if (this.kaarten[kleur][2].equals("hand")) {
                return 2;

            }
        } else {

            if (this.kaarten[kleur][6].equals("hand")) {
                return 6;

            } else if (this.kaarten[kleur][5].equals("hand")) {
                return 5;

            } else if (this.kaarten[kleur][4].equals("hand")) {
                return 4;

            } else if (this.kaarten[kleur][2].equals("hand")) {
                return 2;

            } else if (this.kaarten[kleur][1].equals("hand")) {
                return 1;

            } else if (this.kaarten[kleur][0].equals("hand")) {
                return 0;

            } else if (this.kaarten[kleur][3].equals("hand")) {
                return 3;

            }
        }

        return -1;
    }

    /**
     * Kiest de laagste kaart uit de hand volgens de rangorde van de kleur,
     * met een aparte rangorde voor de troefkleur.
     *
     * @param kleur, de kleur waar je de laagste in de hand van wilt.
     * @return geeft de laagste kaart van een bepaalde kleur terug, of -1.
     */
    private int getLaagste(int kleur) {

        // The lowest-first order in trump ends with the ace, the nel and the boer (7, 2, 4);
        // outside trump, ten and ace (3, 7) are last.
        if (kleur == this.tafel.getTroef()) {

            if (this.kaarten[kleur][0].equals("hand")) {
                return 0;

            } else if (this.kaarten[kleur][1].equals("hand")) {
                return 1;

            } else if (this.kaarten[kleur][5].equals("hand")) {
                return 5;

            } else if (this.kaarten[kleur][6].equals("hand")) {
                return 6;

            } else if (this.kaarten[kleur][3].equals("hand")) {
                return 3;

            } else if (this.kaarten[kleur][7].equals("hand")) {
                return 7;

            } else if (this.kaarten[kleur][2].equals("hand")) {
                return 2;

            } else if (this.kaarten[kleur][4].equals("hand")) {
                return 4;

            }
        } else {

            if (this.kaarten[kleur][0].equals("hand")) {
                return 0;

            } else if (this.kaarten[kleur][1].equals("hand")) {
                return 1;

            } else if (this.kaarten[kleur][2].equals("hand")) {
                return 2;

            } else if (this.kaarten[kleur][4].equals("hand")) {
                return 4;

            } else if (this.kaarten[kleur][5].equals("hand")) {
                return 5;

            } else if (this.kaarten[kleur][6].equals("hand")) {
                return 6;

            } else if (this.kaarten[kleur][3].equals("hand")) {
                return 3;

            } else if (this.kaarten[kleur][7].equals("hand")) {
                return 7;
            }
        }

        return -1;
    }

    /**
     * Telt het aantal kaarten in een kleur dat nog niet gespeeld is.
     * @param kleur, de kleur die geteld wordt.
     * @return geeft het aantal nog niet gespeelde kaarten terug.
     */
    private int aantalInSpel(int kleur) {
        int aantal = 0;
        for (int i = 0; i < 8; i++) {
            if (!kaarten[kleur][i].substring(0, 1).equals("p")) {
                aantal++;
            }
        }
        return aantal;
    }

    /**
     * @param kleur, de kleur die geteld wordt.
     * @return het aantal kaarten van die kleur in de hand.
     */
    private int aantalInHand(int kleur) {
        int aantal = 0;
        for (int i = 0; i < 8; i++) {
            if (kaarten[kleur][i].equals("hand")) {
                aantal++;
            }
        }
        return aantal;
    }

    /**
     * Speelt de hoogste kaart van de eerste aangeseinde kleur die in de hand zit en wist dat sein.
     * @return geeft aan of er een aangeseinde kleur gespeeld is.
     */
    private boolean speelAangeseind() {
        for (int i = 0; i < 4; i++) {
            if (aanSein[i] && aantalInHand(i) > 0) {
                volgendeKaart.setKleur(i);
                volgendeKaart.setPositie(hoogsteInHand(i));
                this.aanSein[i] = false;
                return true;
            }
        }
        return false;
    }

    /**
     * Speelt de laagste kaart van een kleur die niet is afgeseind en geen troef is.
     */
    private boolean speelAfgeseind() {
        for (int i = 0; i < 4; i++) {
            if (!afSein[i] && i != tafel.getTroef() && aantalInHand(i) > 0) {
                volgendeKaart.setKleur(i);
                volgendeKaart.setPositie(getLaagste(i));
                return true;
            }
        }
        return false;
    }

    /**
     * Komt laag uit: bij voorkeur in een kleur waarin de maat de hoogste heeft,
     * anders de laagste kaart van de kleur met de meeste kaarten nog in het spel.
     */
    private Boolean komUitLaag() {
        int troef = tafel.getTroef();

        for (int i = 0; i < 4; i++) {
            // Leads low into a suit the partner probably tops, while at least two cards may still
            // sit with opponents.
            if (i != troef && maatHoogste(i) && telKaartenBijTegenstander(i) >= 2 && laagsteInHand(i) != 1337) {
                volgendeKaart.setKleur(i);
                volgendeKaart.setPositie(laagsteInHand(i));
                return true;
            }
        }

        int hoogsteAantalInSpel = 0;
        int laagsteKleur = 0;
        int laagsteWaarde = 1337;
        int laagsteInHand;

        for (int i = 0; i < 4; i++) {
            if (i != troef) {
                int aantalInSpel = aantalInSpel(i);
                laagsteInHand = laagsteInHand(i);

                if (laagsteInHand != 1337 && aantalInSpel > hoogsteAantalInSpel) {
                    laagsteWaarde = laagsteInHand;
                    laagsteKleur = i;
                    hoogsteAantalInSpel = aantalInSpel;
                }
            }
        }

        // Trump is led only when no other suit is in hand.
        if (laagsteWaarde == 1337 && this.id == this.tafel.getStartspeler()) {
            laagsteKleur = troef;
            laagsteWaarde = this.laagsteInHand(troef);
        }

        this.volgendeKaart.setKleur(laagsteKleur);
        this.volgendeKaart.setPositie(laagsteWaarde);
        return true;
    }

    /**
     * Bedient met de laagste kaart van de gevraagde kleur.
     * @param kleur, de gevraagde kleur
     * @return of er bediend is.
     */
    private Boolean bedienLaag(int kleur) {
        int laagste = 1337;
        Boolean returnValue = false;

        for (int i = 0; i < 8; i++) {
            if (kaarten[kleur][i].equals("hand") && tafel.getHoogte(i, kleur) < tafel.getHoogte(laagste, kleur)) {
                laagste = i;
            }
        }

        if (laagste != 1337) {
            this.volgendeKaart.setPositie(laagste);
            this.volgendeKaart.setKleur(kleur);
            returnValue = true;
        }
        return returnValue;
    }

    /**
     * @param kleur, de kleur waarnaar gekeken wordt.
     * @return of er een kaart van die kleur in de hand zit.
     */
    private boolean hebKleur(int kleur) {
        // Guards against suit values outside 0..3.
        if (kleur < 0 || kleur > 3) {
            return false;
        }
        for (int i = 0; i < 8; i++) {
            if (kaarten[kleur][i].equals("hand")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deze methode kijkt of er in de huidige slag getroefd is.
     * @return of de slagkleur troef is of er al een troef in de slag ligt.
     */
    private boolean ingetroefd() {
        int troef = this.tafel.getTroef();
        Kaart[] gespeeld = this.tafel.getSlag(this.tafel.getCurrentSlag());

        if (troef == this.tafel.getSlagKleur() || gespeeld[0].getKleur() == troef || gespeeld[1].getKleur() == troef || gespeeld[2].getKleur() == troef || gespeeld[3].getKleur() == troef) {
            return true;
        }

        return false;
    }

    /**
     * Bepaalt op basis van de beliefs of de maat vermoedelijk de hoogste kaart van een kleur heeft.
     * @return true als de maat vermoedelijk de hoogste kaart heeft.
     */
    private boolean maatHoogste(int kleur) {
        boolean returnValue = false;
        int huidigeHoogste = -1;

        for (int j = 0; j < 8; j++) {
            // The highest card so far that is unknown or believed held by another player sets the
            // result.
            if (tafel.getHoogte(j, kleur) > tafel.getHoogte(huidigeHoogste, kleur)) {
                if (kaarten[kleur][j].equals("geenidee")) {
                    returnValue = false;
                    huidigeHoogste = j;
                } else if (kaarten[kleur][j].substring(0, 1).equals("b")) {
                    huidigeHoogste = j;
                    if (!kaarten[kleur][j].substring(1, 2).equals(Integer.toString((id + 2) % 4))) {
                        returnValue = false;
                    } else if (kaarten[kleur][j].substring(1, 2).equals(Integer.toString((id + 2) % 4))) {
                        returnValue = true;
                    }
                }
            }
        }
        return returnValue;
    }

    private int telKaartenBijTegenstander(int kleur) {
        int teller = 0;
        // When leading, both opponents are counted; otherwise only the next player, since the one
        // before has already played.
        if (id == tafel.getStartspeler()) {
            for (int j = 0; j < 8; j++) {
                if (kaarten[kleur][j].equals("geenidee") || kaarten[kleur][j].equals("b" + (id + 1) % 4) || kaarten[kleur][j].equals("b" + (id + 3) % 4)) {
                    teller++;
                }
            }
            return teller;
        }
        for (int j = 0; j < 8; j++) {
            if (kaarten[kleur][j].equals("geenidee") || kaarten[kleur][j].equals("b" + (id + 1) % 4)) {
                teller++;
            }
        }
        return teller;
    }

    private boolean bedienMaat(int kleur) {


        if (telKaartenBijTegenstander(kleur) > 1) {
            volgendeKaart.setKleur(kleur);
            volgendeKaart.setPositie(hoogsteInHand(kleur));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Kijkt of de volgende speler (een tegenstander) nog een kaart van de kleur kan hebben.
     *
     * @param kleur, de kleur waarnaar gekeken wordt.
     * @return true als een kaart van die kleur bij hem kan zitten.
     */
    private boolean tegenstanderHeeftKleur(int kleur) {
        for (int i = 0; i < 8; i++) {
            if (kaarten[kleur][i].equals("b" + (id + 1) % 4) || kaarten[kleur][i].equals("geenidee")) {
                return true;
            }
        }
        return false;
    }

    private Boolean bedienOngedekteTien() {
        for (int i = 0; i < 4; i++) {
            if (i != tafel.getTroef() && kaarten[i][3].equals("hand")) {
                // Plays the ten when the ace of that suit cannot be with an opponent.
                if (!kaarten[i][7].equals("geenidee") && !kaarten[i][7].equals("b" + (id + 1) % 4) && !kaarten[i][7].equals("b" + (id + 3) % 4)) {
                    volgendeKaart.setPositie(3);
                    volgendeKaart.setKleur(i);
                    return true;
                }

            }
        }
        return false;
    }

    private boolean bedienAanseinen(boolean[] hoogsten) {
        for (int i = 0; i < 4; i++) {
            if (i != tafel.getTroef() && hoogsten[i]) {
                for (int j = 0; j < 3; j++) {
                    if (kaarten[i][j].equals("hand")) {
                        volgendeKaart.setKleur(i);
                        volgendeKaart.setPositie(j);
                        return true;
                    }
                }

            }
        }
        return false;
    }

    private boolean bedienAfseinen(boolean[] hoogsten) {
        for (int i = 0; i < 4; i++) {
            if (i != tafel.getTroef() && !hoogsten[i]) {
                for (int j = 4; j < 7; j++) {
                    if (kaarten[i][j].equals("hand")) {
                        volgendeKaart.setKleur(i);
                        volgendeKaart.setPositie(j);
                        return true;
                    }
                }

            }
        }
        return false;
    }

    private boolean bedienSpek() {
        for (int kleur = 0; kleur < 4; kleur++) {
            if (kleur != tafel.getTroef() && kaarten[kleur][3].equals("hand")) {
                // Gives points to the partner's trick only if opponents are short in that suit and
                // may still hold trump.
                if (telKaartenBijTegenstander(kleur) < 2 && telTegenstanderTroeven() > 0) {
                    volgendeKaart.setKleur(kleur);
                    volgendeKaart.setPositie(3);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Verkleint de capaciteit van de hand tot het aantal kaarten.
     */
    public void trimHand() {
        this.hand.trimToSize();
    }

    private boolean bedienLaaghoogSein() {
        for (int i = 0; i < 4; i++) {
            if (i != tafel.getTroef() && i != tafel.getSlagKleur()) {
                // Discarding a low card in a suit this hand tops, holding more than two cards of
                // it, signals strength to the partner.
                if (hoogsteInHand(i) == getHoogste(i) && hebLage(i) && aantalInHand(i) > 2) {
                    volgendeKaart.setKleur(i);
                    volgendeKaart.setPositie(getLaagste(i));
                    return true;
                }
            }
        }
        return false;
    }

    private boolean bedienAasTienSein() {
        for (int i = 0; i < 4; i++) {
            if (i != tafel.getTroef() && i != tafel.getSlagKleur()) {
                // Skipped when only the ace and ten are held and no card of the suit has been
                // played yet.
                if (hebAasTien(i) && !(aantalInHand(i) == 2 && aantalInSpel(i) == 8)) {
                    volgendeKaart.setKleur(i);
                    volgendeKaart.setPositie(getLaagste(i));
                    return true;
                }
            }
        }
        return false;
    }

    private boolean hebLage(int kleur) {
        if (kaarten[kleur][0].equals("hand") || kaarten[kleur][1].equals("hand") || kaarten[kleur][2].equals("hand")) {
            return true;
        } else {
            return false;
        }
    }

    private boolean hebAasTien(int kleur) {
        if (kaarten[kleur][7].equals("hand") && kaarten[kleur][3].equals("hand")) {
            return true;
        }
        return false;
    }

    private boolean erZijnNogHogeren(int kleur, int positie) {
        // Arguments to getHoogte are given as (kleur, positie), the reverse of the other calls;
        // the loop also skips position 7.
        for (int i = 0; i < 7; i++) {
            if (!kaarten[kleur][i].substring(0, 1).equals("p")) {
                if (tafel.getHoogte(kleur, positie) < tafel.getHoogte(kleur, i)) {
                    return true;
                }
            }
        }
        return false;
    }
}
