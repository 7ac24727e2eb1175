package norneria;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Speler implements Runnable
{

    private int id;                        // positie in Tafel.spelers[]
    /**
     * Belief grid indexed [kleur][waarde], 4 suits by 8 slots. Each cell holds "geenidee"
     * (unknown), "hand" (own card), "p" + slag + speler (played), "b" + speler (believed held by
     * that player) or "n" + speler (believed not held). Many checks read only the first character,
     * so every marker must start with one of these letters.
     */
    private String[][] kaarten = new String[4][8];  // beliefs kaartenspel
    private ArrayList hand = new ArrayList();       // beliefs handkaarten
    private volatile boolean turn = false; // controleert wanneer er gespeeld is
    private Kaart volgendeKaart;           // volgende te spelen kaart
    Thread thread;
    Tafel tafel;
    boolean beurtGeweest;
    Boolean[] aanSein = { false, false, false, false};
    Boolean[] afSein = { false, false, false, false};

    public void start()
    {
        thread = new Thread(this);
        thread.setName("speler" + id);
        thread.start();
    }

    // Constructor: eenmalig, bij spelbord maken
    public Speler(int id, Tafel tafel)
    {
        this.id = id;
        this.tafel = tafel;
        this.beurtGeweest = false;
        for (int i = 0; i < 4; i++)
        {
            for (int j = 0; j < 8; j++)
            {
                kaarten[i][j] = "geenidee"; // alles is onbekend voor deze speler
            }
        }
    }
    
    @Override
    public void run()
    {

        // The loop runs until the hand is empty. When it is not this player's turn, the thread
        // waits without a timeout, so another thread must call notify on this object after
        // setTurn; a setTurn that comes before the lock is seen and not waited for.
        while (!this.hand.isEmpty())
        {
            redeneer();
            if (turn)
            {
                try
                {
                    synchronized (this)
                    {
                        // A short timed wait before playing. The card is then played even if the
                        // wait is interrupted.
                        this.wait(25L);
                    }
                }
                catch (InterruptedException ex)
                {
                    System.out.println("HET GAAT ALLEMAAL MIS!");
                }
                speelKaart();
            }
            else
            {
                try
                {
                    synchronized (this)
                    {
                        if (!turn)
                        {
                            this.wait();
                        }
                    }
                }
                catch (InterruptedException ex)
                {
                    Logger.getLogger(Speler.class.getName()).log(Level.SEVERE,null,ex);
                    System.out.println("HET GAAT ALLEMAAL MIS!");
                }
            }
        }
        System.out.println("Speler " + id + " is klaar met de ronde.");
    }

    // Kies een kaart om mee uit te komen als startspeler.
    private void komUit(boolean trekTroef, boolean[] hoogsteKleuren, Boolean[] aanSein, Boolean[] afSein)
    {
        boolean gespeeld = false;

        // Trekken met troef
        if (trekTroef)
        {
            this.speelTroef();
            gespeeld = true;
        }
        
        // Hoogste kaarten spelen
        else if (hoogsteKleuren[0] || hoogsteKleuren[1] || hoogsteKleuren[2] || hoogsteKleuren[3] && !gespeeld)
        {
            gespeeld = this.speelHoog(hoogsteKleuren);
        }
        
        // Aangeseinde kleur spelen
        if ((aanSein[0] || aanSein[1] || aanSein[2] || aanSein[3]) && !gespeeld)
        {
            gespeeld = this.speelAangeseind(aanSein);
        }
        
        // Afgeseinde kleuren ontwijken
        if((afSein[0] || afSein[1] || afSein[2] || afSein[3]) && !gespeeld)
        {
            gespeeld = this.speelAfgeseind(afSein);
        }

        // Wegduiken
        if (!gespeeld)
        {
            this.komUitLaag();
        }
    }

    // Werk de beliefs bij en bepaal bij beurt de volgende kaart.
    private void redeneer()
    {
        boolean gespeeld = false; // Kaart speelt slag
        boolean troeven = false; // Kan ik (over)troeven
        boolean moetOndertroeven = false; // Troef in hand maar kan niet troeven
        Kaart laatste = tafel.getLaatsteKaart();
        if (tafel.getCurrentSlag() != 0)
        {
            // Als laatste kaart niet gevraagd wordt
            if (laatste != null)
            {
                // Update belief
                this.updateBeliefGespeeld(laatste); // Laatst gespeeld
                int huidigeSlag = tafel.getCurrentSlag();
                int laatsteKleur = laatste.getKleur();
                int laatsteWaarde = laatste.getWaarde();
                // The player before this one in turn order: for id 0 this gives (0+3)%4 = 3, for
                // id 2 it gives 1.
                int laatsteSpeler = (id+3)%4;
                
                checkSein(huidigeSlag, laatsteKleur, laatsteSpeler, laatsteWaarde);

                if (laatsteKleur != tafel.getSlagKleur())
                {
                    for (int i = 0; i < 8;i++)
                    {
                        if(kaarten[tafel.getSlagKleur()][i].equals("geenidee"))
                        {
                            kaarten[tafel.getSlagKleur()][i] = "n" + laatsteSpeler; // n: niet bij de speler die niet bekende
                        }
                    }
                }
            }
            // Als laatste kaart wel wordt gevraagd
            else
            {
                // A null last card while a trick is in progress means the previous trick was just
                // closed, so the last card is read back from the stored slag of slag-1.
                int huidigeSlag = tafel.getCurrentSlag() - 1; // Vorige slag
                Kaart[] slag = tafel.getSlag(huidigeSlag); // Slag van vorige kaart maken
                // The last player of a closed trick sits just before its start player; start
                // player 1 gives (1+3)%4 = 0.
                int laatsteSpeler = (tafel.getStartspeler(huidigeSlag) +3)%4;
                laatste = slag[laatsteSpeler]; // Laatste kaart van de vorige slag
                int laatsteKleur = laatste.getKleur();
                int laatsteWaarde = laatste.getWaarde();
                
                // A kleur or waarde of -1 marks an empty slot, and indexing kaarten with it would
                // throw.
                if(laatsteKleur != -1 && laatsteWaarde != -1)
                {
                kaarten[laatsteKleur][laatsteWaarde] = "p"+huidigeSlag+laatsteSpeler;
                    if (laatsteKleur != tafel.getSlagKleur())
                    {
                        for (int i = 0; i < 8;i++)
                        {
                            if(kaarten[tafel.getSlagKleur()][i].equals("geenidee"))
                            {
                                kaarten[tafel.getSlagKleur()][i] = "n" + laatsteSpeler; // n: niet bij de speler die niet bekende
                            }
                        }
                        
                        checkSein(huidigeSlag, laatsteKleur, laatsteSpeler, laatsteWaarde);
                    }
                }
            }
        }
        else if (laatste != null)
        {
            this.updateBeliefGespeeld(laatste);
        }
        // All card choices below only fill volgendeKaart. Nothing leaves the hand until run()
        // calls speelKaart.
        if (turn)
        {
            volgendeKaart = new Kaart();

            int aantalTroeven = telEigenTroeven(tafel.getTroef());
            int totaalTroeven = telAlleTroeven();
            int tegenstanderTroeven = telTegenstanderTroeven();
            boolean[] hoogsteKleuren = hoogsten();
            int troef = tafel.getTroef();

            boolean trekTroef = false;
            // Trekken met troef is legaal wanneer er een eigen troef is
            // en als er nog meer kaarten zijn dan uw troef, en als er nog
            // troeven bij tegenstander zitten.
            if (aantalTroeven > 0 && (totaalTroeven - aantalTroeven) > 0 &&
                    tegenstanderTroeven > 0)
            {
                trekTroef = true;
            }

            // Als ik startspeler ben:
            if (id == tafel.getStartspeler())
            {
                komUit(trekTroef, hoogsteKleuren, aanSein, afSein);
            }

            // Als ik niet startspeler ben:
            else
            {
                int huidigeKleur = tafel.getSlagKleur();
                gespeeld = false; // kaart voor deze slag
                boolean maatHoogste = maatHoogste(huidigeKleur);

                // ga na of speler deze kleur heeft:
                if (hebKleur(huidigeKleur))
                {
                    if (hoogsteKleuren[huidigeKleur])
                    {                        
                        gespeeld = this.bedienHoog(huidigeKleur);
                    }
                    else if (maatHoogste && !gespeeld)
                    {
                        gespeeld = bedienMaat(huidigeKleur);
                    }

                    if (!gespeeld)
                    {
                        gespeeld = bedienLaag(huidigeKleur);
                    }
                }
                
                // Als maat slag vraagt en ik hem niet kan winnen
                // bedien dan een aas of tien in zijn kleur zodat maat druk
                // heeft om niet te troeven. Anders gewoon laagste.
                else if (tafel.slagLigtAan() == (id + 2) % 4)
                {
                    // Tegenstanders hebben de gevraagde kleur niet meer, maar wel troef: laag bijleggen
                    if (!tegenstanderHeeftKleur(huidigeKleur) && tegenstanderHeeftKleur(troef))
                    {
                        gespeeld = bedienLaaghoogSein();
                        if (!gespeeld)
                        {
                            gespeeld = this.speelLaagsteAndere();
                        }
                    }
                    else
                    {
                        // Each next helper runs only while no card is chosen yet.
                        gespeeld = this.bedienOngedekteTien();
                        if (!gespeeld)
                        {
                            gespeeld = this.bedienAasTienSein();
                        }
                        if (!gespeeld)
                        {
                            gespeeld = this.bedienLaaghoogSein();
                        }
                        if (!gespeeld)
                        {
                            gespeeld = this.bedienSpek();
                        }
                    }

                    // Niets gekozen: laagste andere kaart, de slag van maat wordt niet getroefd.
                    if (!gespeeld)
                    {
                        gespeeld = this.speelLaagsteAndere();
                    }

                    troeven = true;
                    if (!gespeeld && hebKleur(tafel.getTroef()))
                    {
                        troeven = this.troeven();
                    }
                    
                    if (!gespeeld && (!troeven || !hebKleur(tafel.getTroef())))
                    {
                        this.speelLaagsteAndere();
                    }
                }
                
                else
                {
                    // troeven() already sets volgendeKaart when it succeeds; when it returns
                    // false, a low trump is played by ondertroeven below.
                    if (hebKleur(tafel.getTroef()) && !this.troeven())
                    {
                        // Wel troef, maar (over)troeven lukt niet: ondertroeven
                        moetOndertroeven = true;
                    }
                    if (!hebKleur(tafel.getTroef()))
                    {
                        // Geen troef, ga wegduiken
                        gespeeld = speelLaagsteAndere();
                    }
                    if (moetOndertroeven && !gespeeld)
                    {
                        ondertroeven();
                    }
                }
            }
        }
    }

    // Verwerk een mogelijk sein van de laatst gespeelde kaart in de eerste slagen.
    private void checkSein(int huidigeSlag, int laatsteKleur, int laatsteSpeler, int laatsteWaarde)
    {
        // Signals are only read in slagen 0 to 5, never on trump cards, and tell about the highest
        // unplayed card of the suit, while there is one.
        int hoogsteVanKleur = getHoogste(laatsteKleur);
        if (huidigeSlag < 6 && laatsteKleur != tafel.getTroef() && hoogsteVanKleur != -1)
        {
            // The partner sits opposite, two seats on: id 1 has partner (1+2)%4 = 3.
            if (laatsteSpeler == (id + 2) % 4)
            {
                // Partner branch: a waarde of 3 or more other than 7 can set afSein, but only for
                // waarde 3 or 4 because 2 is excluded by the outer test. Waarde below 3 or exactly
                // 7 sets aanSein and records the highest card as held by partner.
                if (laatsteWaarde >= 3 && laatsteWaarde != 7)
                {
                    if (laatsteWaarde == 2 || laatsteWaarde == 3 || laatsteWaarde == 4)
                    {
                        afSein[laatsteKleur] = true;
                        if (kaarten[laatsteKleur][laatsteWaarde].equals("geenidee"))
                        {
                            kaarten[laatsteKleur][laatsteWaarde] = "n" + laatsteSpeler;
                        }
                    }
                }
                else
                {
                    aanSein[laatsteKleur] = true;
                    if (!kaarten[laatsteKleur][hoogsteVanKleur].equals("hand"))
                    {
                        kaarten[laatsteKleur][hoogsteVanKleur] = "b" + laatsteSpeler;
                    }
                }

            }
            else
            {
                // Opponent branch: a low card (waarde below 3) or waarde 7 counts as an afSein for
                // that suit.
                if(laatsteWaarde < 3 || laatsteWaarde == 7)
                {
                    afSein[laatsteKleur] = true;
                    if (!kaarten[laatsteKleur][hoogsteVanKleur].equals("hand"))
                    {
                        kaarten[laatsteKleur][hoogsteVanKleur] = "b" + laatsteSpeler;
                    }
                }
            }
        }
    }

    /**
     * Returns true after leading or adding a trump when no trump lies in the trick yet; otherwise
     * the result of overtroeven. It reads all four slots of the current slag, so each slot needs a
     * Kaart, with kleur -1 for empty seats.
     */
    private boolean troeven()
    {
        boolean returnvalue = true;
        int slag = tafel.getCurrentSlag();
        int troef = tafel.getTroef();
        Kaart[] gespeeld = tafel.getSlag(slag);

        // Als geen troef is bijgelegd
        if (gespeeld[0].getKleur() != troef && gespeeld[1].getKleur() != troef
                && gespeeld[2].getKleur() != troef && gespeeld[3].getKleur() != troef)
        {
            this.speelTroef();
        }
        // Als er al iets is bijgelegd, komt volgende methode.
        else
        {
            returnvalue = this.overtroeven(troef, gespeeld);
        }

        // return of methode gelukt is of het mislukt is.
        return returnvalue;
    }

    /**
     * Finds the highest trump rank already in the trick, then the cheapest own trump that beats
     * it. 1337 is the "none found" sentinel used throughout this class.
     */
    private boolean overtroeven(int troef, Kaart[] gespeeld)
    {
        boolean returnvalue = false;
        int count = Math.abs(tafel.getStartspeler() - id); // Verschil met beurt
        int hoogteGespeeldeTroef = -1; // hoogte hoogste troef die al tot nu toe gespeeld is in deze slag
        for (int i = 0; i < 4; i++)
        {
            if (gespeeld[i].getKleur() == troef)
            {
                if (tafel.getHoogte(gespeeld[i].getWaarde(),troef) > hoogteGespeeldeTroef)
                {
                    hoogteGespeeldeTroef = tafel.getHoogte(gespeeld[i].getWaarde(),troef);
                }
            }
        }
        // Hoogte laagste hoge troef in hand
        int laagsteHogeTroefInHand = 1337;
        for (int i = 0; i < 8; i++)
        {
            if (kaarten[troef][i].equals("hand")
                    && tafel.getHoogte(i, troef) > hoogteGespeeldeTroef
                    && tafel.getHoogte(i, troef) < laagsteHogeTroefInHand)
            {
                laagsteHogeTroefInHand = tafel.getHoogte(i, troef);
            }
        }

        // Geen hoge, dus niet overtroeven
        if (laagsteHogeTroefInHand == 1337)
        {
            returnvalue = false;
        }
        // Wel een hoge, dus wel overtroeven.
        else
        {
                // Hoogte hoogste troef in hand
                int hoogsteTroefInHand = this.hoogsteInHand(troef);
                // hoogte hoogste troef in spel
                int hoogsteTroefInSpel = -1;
                for (int i = 0; i < 8; i++)
                {
                    if (tafel.getHoogte(i, troef) > hoogsteTroefInSpel)
                    {
                        if (kaarten[troef][i].equals("geenidee"))
                        {
                            hoogsteTroefInSpel = tafel.getHoogte(i, troef);
                        }
                        else
                        {
                            int j = id + 1; // eerste tegenstander
                            for (; j < id + count; j++)
                            {
                                if (kaarten[troef][i].equals("b" + j))
                                {
                                    hoogsteTroefInSpel = tafel.getHoogte(i, troef);
                                }
                            }
                        }
                    }
                }

                // Is hoogste troef in hand ook echt hoogst in spel?
                // Overtroef met hoogste als dat echt overtroeft.
                if (tafel.getHoogte(hoogsteTroefInHand, troef) > hoogsteTroefInSpel && hoogsteTroefInHand != 1337)
                {
                    volgendeKaart.setWaarde(hoogsteTroefInHand);
                    volgendeKaart.setKleur(troef);
                    returnvalue = true;
                }
                // Zo niet, overtroeven met de laagste troef die nog hoger is.
                else if (laagsteHogeTroefInHand != 1337)
                {
                    // laagsteHogeTroefInHand holds a rank (hoogte), so it is turned back into a
                    // card position before it is stored.
                    volgendeKaart.setWaarde(tafel.getPositie(laagsteHogeTroefInHand, troef));
                    volgendeKaart.setKleur(troef);
                    returnvalue = true;
                }         
        }
        return returnvalue;
    }

    // Speel de laagste troef
    private boolean ondertroeven()
    {
        int troef = tafel.getTroef();
        volgendeKaart.setWaarde(getLaagste(troef));
        volgendeKaart.setKleur(troef);
        return true;
    }

    // Speel de laagste niet-troefkaart uit de hand
    private boolean speelLaagsteAndere()
    {
        // Looks for the lowest-ranked card in any non-trump suit. The first comparison passes
        // kleur -1 and position 1337 to getHoogte, which must accept these sentinels. With only
        // trumps in hand, it falls back to the lowest trump.
        int troef = tafel.getTroef();
        int kleur = -1;
        int laagste = 1337;
        for (int i = 0; i < 4; i++)
        {
            if (i != troef)
            {
                // Zoek laagste kaart in deze kleur
                for (int j = 0; j < 8; j++)
                {
                    if (kaarten[i][j].equals("hand") && tafel.getHoogte(j, i) <
                            tafel.getHoogte(laagste, kleur))
                    {
                        laagste = j;
                        kleur = i;
                    }
                }
            }
        }

            // Als er geen kaart is gevonden, neem de laagste troef.
            if (kleur == -1 || laagste == 1337)
            {
                kleur = troef;
                laagste = this.laagsteInHand(tafel.getTroef());
            }
            volgendeKaart.setKleur(kleur);
                if (laagste == 1337)
                {
                System.out.println("RAAARH");
                }
            volgendeKaart.setWaarde(laagste);
            return true;
    }

    // Speel de hoogste kaart in een kleur waarvan we de hoogste hebben, bedoeld voor startspeler
    private boolean speelHoog(boolean[] hoogsteKleuren)
    {
        boolean returnvalue = false;

        // Aantal hoogste kaarten
        int aantalHoogsten = 0;
        for (int i = 0; i < 4; i++)
        {
            if (hoogsteKleuren[i])
            {
                aantalHoogsten++;
            }
        }

        // Eén hoogste kaart:
        if (aantalHoogsten == 1)
        {
            for (int i = 0; i < 4; i++)
            {
                if (hoogsteKleuren[i])
                {
                    volgendeKaart.setKleur(i);
                    volgendeKaart.setWaarde(hoogsteInHand(i));
                    returnvalue = true;
                    break; // uit forlus
                }
            }
        }
        // Meer dan één hoogste kaart
        else
        {
            // Zoek meest aantal kaarten in spel
            int meesteAantal = 0;
            int meesteKleur = -1;
            for (int i = 0; i < 4; i++)
            {
                if (hoogsteKleuren[i])
                {
                    int aantal = aantalInSpel(i);
                    if (aantal > meesteAantal)
                    {
                        meesteAantal = aantal;
                        meesteKleur = i;
                    }
                }
            }

            // Alleen hoog spelen als er meer dan 3 kaarten van die kleur buiten de hand zijn
            if (meesteAantal - aantalInHand(meesteKleur) > 3 && telTegenstanderTroeven() > 0)
            {
                volgendeKaart.setKleur(meesteKleur);
                volgendeKaart.setWaarde(hoogsteInHand(meesteKleur));
                returnvalue = true;
            }
        }
        return returnvalue;
    }

    // Speel de hoogste kaart in hand in de gevraagde kleur
    private boolean bedienHoog(int kleur)
    {
        // In a non-trump suit the top card is only risked when no opponent trump is left, or when
        // more than 3 cards of the suit are outside this hand. In trump it is always played.
        if (kleur != tafel.getTroef()) //speel de hoogste kaart als de tegenstanders geen troeven hebben...
        {
            if (telTegenstanderTroeven() == 0)
            {
                volgendeKaart.setKleur(kleur);
                volgendeKaart.setWaarde(hoogsteInHand(kleur));
                return true;
            }

            // maar als ze wel troeven hebben dan moet je toch meer dan 3 missen,
            // omdat de tegenstanders misschien wel kunnen troeven.

            else
            {
                if (aantalInSpel(kleur) - aantalInHand(kleur) > 3)
                {
                    volgendeKaart.setKleur(kleur);
                    volgendeKaart.setWaarde(hoogsteInHand(kleur));
                    return true;
                }
            }
            return false;
        }
        else
        {
            volgendeKaart.setKleur(kleur);
            volgendeKaart.setWaarde(hoogsteInHand(kleur));
            return true;
        }
    }

    // Speel een troef
    private void speelTroef()
    {
        int troef = tafel.getTroef();
        volgendeKaart.setKleur(tafel.getTroef());
        int hoogsteKaart = this.hoogsteInHand(troef);
        // We hebben de hoogste troef: speel de laagste van de aansluitende hoge troeven
        if (this.getHoogste(troef) == hoogsteKaart)
        {
            int laagsteHoge = getLaagsteHoge(troef, hoogsteKaart);
            volgendeKaart.setWaarde(laagsteHoge);
        }
        // Als maat de hoogste troef heeft...
        else if (maatHoogsteTroef())
        {
            volgendeKaart.setWaarde(this.getMedium(troef));
        }
         // Anders de laagste troef
        else
        {
            volgendeKaart.setWaarde(getLaagste(troef));
        }       
    }

    // Tel het aantal eigen troeven
    private int telEigenTroeven(int troef)
    {
        int aantaltroeven = 0;
        for (int i = 0; i < 8; i++)
        {
            if (kaarten[troef][i].equals("hand"))
            {
                aantaltroeven++;
            }
        }
        return aantaltroeven;
    }

    // Wijzig alle kaarten die gespeeld zijn
    // in de beliefstructuur (slag, speler)
    private void updateBeliefGespeeld(Kaart laatste)
    {
        // Records the last card as played by the player before this one in slag getCurrentSlag.
        // For id 0 that player is 3, written out separately because id - 1 would give -1.
        if (laatste.getKleur() != -1 && laatste.getWaarde() != -1)
        {
            if(laatste.getWaarde() == 1337)
               System.out.println(laatste.getWaarde());

            if (id != 0)
            {
                kaarten[laatste.getKleur()][laatste.getWaarde()] = "p" + tafel.getCurrentSlag() + (id - 1);
            }
            else
            {
                kaarten[laatste.getKleur()][laatste.getWaarde()] = "p" + tafel.getCurrentSlag() + 3;
            }
        }
    }

    // Speel de bepaalde kaart
    // Haal kaart uit hand
    // Zet kaart in slag
    private void speelKaart()
    {
        for (int i = 0; i < hand.size(); i++)
        {
            if(volgendeKaart.getWaarde() == 1337)
                System.out.println("Het gaat mis");
            // Cards are matched by toString(), so Kaart.toString must be unique per kleur and
            // waarde.
            if (volgendeKaart.toString().equals(hand.get(i).toString()))
            {
                hand.remove(i);
                this.hand.trimToSize();
                kaarten[volgendeKaart.getKleur()][volgendeKaart.getWaarde()] = "p" + tafel.getCurrentSlag() + id;
            }
        }
        this.turn = false;
        // turn is cleared and the start player's card fixes the slagKleur before the card reaches
        // the table, so a notify from the table neither triggers a second play nor wakes the next
        // player before the suit led is known.
        if(id == tafel.getStartspeler())
        {
            tafel.setSlagKleur(volgendeKaart.getKleur());
        }
        tafel.speelKaart(volgendeKaart, id);
    }

    // Setter voor handkaarten
    public void setCard(Kaart kaart)
    {
        hand.add(kaart);
        // Marks the dealt card as "hand" in the grid; all counting helpers depend on this mark.
        kaarten[kaart.getKleur()][kaart.getWaarde()] = "hand";
    }

    // Wilt speler troeven?
    public boolean wilTroef(int troef, int voorzitter)
    {
        // booleans voor check of speler zeker van troef wil zijn.
        boolean boer = false;
        boolean nel = false;

        // Kijk of speler deze kaarten in zijn hand heeft.
        if (kaarten[troef][2].equals("hand"))
        {
            nel = true;
        }
        if (kaarten[troef][4].equals("hand"))
        {
            boer = true;
        }

        int aantaltroeven = telEigenTroeven(troef);
        // Speler moet wel ook kijken of hij andere azen heeft.
        int azen = 0;
        for (int i = 0; i < 4; i++)
        {
            if (kaarten[i][7].equals("hand") && i != troef)
            {
                azen++;
            }
        }

        // Niet zozeer een aas, maar een gedekte tien.
        boolean gedekteTien = false;
        for (int i = 0; i < 4; i++)
        {
            if (i != troef && kaarten[i][3].equals("hand"))
            {
                for (int j = 0; j < 8; j++)
                {
                    if (j!=3 && kaarten[i][j].equals("hand"))
                    {
                        gedekteTien = true;
                    }
                }
            }
        }

        // Kijk of speler wel troef moet spelen, op basis van percepties.
        boolean spelen;

        if ((boer && nel && azen > 0) || (boer && azen > 0 && aantaltroeven > 2) ||
                (boer && gedekteTien && azen > 0) || (nel && aantaltroeven > 3) ||
                (nel && azen > 0 && aantaltroeven > 2))
        {
            spelen = true;
        }
        else
        {
            spelen = false;
        }

        // Als we voorzitter zijn,
        // moeten de waardes van de kaarten anders opgevat worden
        boolean zitVoor = (id == voorzitter);

        int[] waarden = bepaalTroefWaarden();

        // Vergelijk met beste mogelijke troef, als we gaan bieden.
        // kiesTroef geeft 1337 als geen andere kleur waarde heeft: dan valt er niets te vergelijken.
        if (spelen && zitVoor && kiesTroef(troef) != 1337 && waarden[kiesTroef(troef)] > waarden[troef])
        {
            spelen = false;
        }
        return spelen;
    }

    // Geeft de kleur met de hoogste troefwaarde,
    // anders dan de gegeven troef.
    public int kiesTroef(int troef)
    {
        int[] waarden = bepaalTroefWaarden();
        waarden[troef] = 0; //getoetste troef hoeft uiteraard niet beter te zijn dan wat hij al is.

        int maximum = 0;
        int maxkleur = 1337;
        for (int i = 0; i < 4; i++)
        {
            if (maximum < waarden[i])
            {
                maximum = waarden[i];
                maxkleur = i;
            }
        }
        return maxkleur;
    }

    // geef de waardes van de troeven terug voor het kiezen van de troefkleur
    private int[] bepaalTroefWaarden()
    {
        int[] troefwaarden =
        {
            2,2,14,10,20,3,4,11
        };
        int[] waarden = new int[4];
        for (int i = 0; i < 4; i++)
        {
            waarden[i] = 0;
            for (int j = 0; j < 8; j++)
            {
                if (kaarten[i][j].equals("hand"))
                {
                    waarden[i] += troefwaarden[j];
                }
            }
        }

        return waarden;
    }

    // Geeft de beurt aan een speler
    public void setTurn()
    {
        this.turn = true;
    }

    // Telt het aantal troeven die nog niet gespeeld zijn.
    private int telAlleTroeven()
    {
        int troef = tafel.getTroef();
        int count = 0;
        for (int i = 0; i < 8; i++)
        {
            // Counts trumps not yet played, both in hand and elsewhere.
            if (!kaarten[troef][i].substring(0,1).equals("p"))
            {
                count++;
            }
        }
        return count;
    }

    // Tel het aantal troeven die tegenstanders nog hebben
    // Uit de beliefnet berekenen.
    // Tel ook de onbekende troeven
    private int telTegenstanderTroeven()
    {
        int troef = tafel.getTroef();
        int count = 0;
        for (int i = 0; i < 8; i++)
        {
            if (kaarten[troef][i].substring(0,1).equals("b"))
            {
                // Only the single character after "b" is read, so seat numbers must stay one
                // digit.
                int speler = Integer.valueOf(kaarten[troef][i].substring(1,2));
                if (id == 0 || id == 2)
                {
                    if (speler == 1 || speler == 3)
                    {
                        count++;
                    }
                }
                else
                {
                    if (speler == 0 || speler == 2)
                    {
                        count++;
                    }
                }

            }
            else if (kaarten[troef][i].equals("geenidee"))
            {
                count++;
            }
        }
        return count;
    }

    // Bepaal van welke kleuren u de hoogste hebt.
    // Gebruikt hoogste ingame. True if ingame = inHand
    private boolean[] hoogsten()
    {
        boolean[] hoogst =
        {
            false,false,false,false
        };
        for (int i = 0; i < 4; i++)
        {
            int hoogste = getHoogste(i);
            for (int j = 0; j < 8; j++)
            {
                int hoogsteInHand = hoogsteInHand(i);
                if (kaarten[i][j].equals("hand") && hoogsteInHand!=1337 &&
                        hoogste == hoogsteInHand &&
                        i!=tafel.getTroef())
                {
                    hoogst[i] = true;
                }
            }
        }
        return hoogst;
    }

    // Hoogste kaart in kleur kleur
    // Kijkt naar alle nog niet gespeelde kaarten.
    private int getHoogste(int kleur)
    {
        // Starts at -1, so tafel.getHoogte must accept -1 as a rank below every card. Returns -1
        // when every card in the suit has been played.
        int hoogste = -1;
        for (int kaart = 0; kaart < 8; kaart++)
        {
            if(!kaarten[kleur][kaart].substring(0,1).equals("p"))
            {
                if(tafel.getHoogte(kaart,kleur) > tafel.getHoogte(hoogste,kleur))
                {
                    hoogste = kaart;
                }
            }
        }
        return hoogste;
    }

    // Hoogste positie in de kaartkleur
    private int hoogsteInHand(int kleur)
    {
        int hoogsteInHand = -1;
        boolean hebIets = false;
        for (int j = 0; j < 8; j++)
        {
            if (kaarten[kleur][j].equals("hand") &&
                    tafel.getHoogte(j, kleur) > tafel.getHoogte(hoogsteInHand, kleur))
            {
                hoogsteInHand = j;
                hebIets = true;
            }
        }
        if (hebIets)
        {
            return hoogsteInHand;
        }
        else
        {
            return 1337;
        }

    }

    // Laagste positie in de kaartkleur
    private int laagsteInHand(int kleur)
    {
        // Starts from the 1337 sentinel, so getHoogte must rank 1337 above every real card.
        int laagsteInHand = 1337;
        boolean hebIets = false;
        for (int j = 0; j < 8; j++)
        {
            if (kaarten[kleur][j].equals("hand") &&
                    tafel.getHoogte(j, kleur) < tafel.getHoogte(laagsteInHand, kleur))
            {
                laagsteInHand = j;
                hebIets = true;
            }
        }
        if (hebIets)
        {
            return laagsteInHand;
        }
        else
        {
            return 1337;
        }
    }

    // Zoek de laagste kaart in hand die aansluitend onder de hoogste kaart zit.
    // Gebruikt bij troef trekken.
    private int getLaagsteHoge(int kleur, int hoogste)
    {
        int hoogsteLage = hoogste;
        boolean loop = true;
        while (loop)
        {
            if (tafel.getLagere(hoogsteLage,kleur) != 1337 && kaarten[kleur][tafel.getLagere(hoogsteLage,kleur)].equals("hand"))
            {
                hoogsteLage = tafel.getLagere(hoogsteLage,kleur);
            }
            else
            {
                loop = false;
            }
        }
        return hoogsteLage;
    }

    // Heeft maat volgens de seinen de hoogste bekende troef?
    private boolean maatHoogsteTroef()
    {
        int maat = (id + 2) % 4;
        int huidige = -1;
        boolean maatHoog = false;
        int troef = tafel.getTroef();
        // Scans trump ranks from the believed cards and keeps whether the highest believed trump
        // is partner's. Unknown cards are ignored.
        for (int i = 0; i < 8; i++)
        {
            if (kaarten[troef][i].equals("b" + maat) &&
                    tafel.getHoogte(i, troef) > huidige)
            {
                huidige = tafel.getHoogte(i, troef);
                maatHoog = true;
            }
            else if (kaarten[troef][i].substring(0, 1).equals("b") &&
                    tafel.getHoogte(i, troef) > huidige)
            {
                huidige = tafel.getHoogte(i, troef);
                maatHoog = false;
            }
        }

        return maatHoog;
    }

    // Kies een middelhoge kaart in een vaste voorkeursvolgorde,
    // met een aparte volgorde voor troef
    private int getMedium(int kleur)
    {
        int troef = tafel.getTroef();
        if (kleur == troef)
        {
            if (kaarten[kleur][5].equals("hand"))
            {
                return 5;
            }
            else if (kaarten[kleur][6].equals("hand"))
            {
                return 6;
            }
            else if (kaarten[kleur][3].equals("hand"))
            {
                return 3;
            }
            else if (kaarten[kleur][7].equals("hand"))
            {
                return 7;
            }
            else if (kaarten[kleur][1].equals("hand"))
            {
                return 1;
            }
            else if (kaarten[kleur][0].equals("hand"))
            {
                return 0;
            }
            else if (kaarten[kleur][2].equals("hand"))
            {
                return 2;
            }
        }
        // zet een medium op een 'voorkeurs' volgorde
        else
        {
            if (kaarten[kleur][6].equals("hand"))
            {
                return 6;
            }
            else if (kaarten[kleur][5].equals("hand"))
            {
                return 5;
            }
            else if (kaarten[kleur][4].equals("hand"))
            {
                return 4;
            }
            else if (kaarten[kleur][2].equals("hand"))
            {
                return 2;
            }
            else if (kaarten[kleur][1].equals("hand"))
            {
                return 1;
            }
            else if (kaarten[kleur][0].equals("hand"))
            {
                return 0;
            }
            else if (kaarten[kleur][3].equals("hand"))
            {
                return 3;
            }
        }
        return -1;
    }

    // Kies de laagste kaart in een vaste voorkeursvolgorde,
    // met een aparte volgorde voor troef
    private int getLaagste(int kleur)
    {
        if (kleur == tafel.getTroef())
        {
            if (kaarten[kleur][0].equals("hand"))
            {
                return 0;
            }
            else if (kaarten[kleur][1].equals("hand"))
            {
                return 1;
            }
            else if (kaarten[kleur][5].equals("hand"))
            {
                return 5;
            }
            else if (kaarten[kleur][6].equals("hand"))
            {
                return 6;
            }
            else if (kaarten[kleur][3].equals("hand"))
            {
                return 3;
            }
            else if (kaarten[kleur][7].equals("hand"))
            {
                return 7;
            }
            else if (kaarten[kleur][2].equals("hand"))
            {
                return 2;
            }
            else if (kaarten[kleur][4].equals("hand"))
            {
                return 4;
            }
        }
        else
        {
            if (kaarten[kleur][0].equals("hand"))
            {
                return 0;
            }
            else if (kaarten[kleur][1].equals("hand"))
            {
                return 1;
            }
            else if (kaarten[kleur][2].equals("hand"))
            {
                return 2;
            }
            else if (kaarten[kleur][4].equals("hand"))
            {
                return 4;
            }
            else if (kaarten[kleur][5].equals("hand"))
            {
                return 5;
            }
            else if (kaarten[kleur][6].equals("hand"))
            {
                return 6;
            }
            else if (kaarten[kleur][3].equals("hand"))
            {
                return 3;
            }
            else if (kaarten[kleur][7].equals("hand"))
            {
                return 7;
            }
        }
        return -1;
    }

    /**
     * Counts unplayed cards of the suit, including those in this hand.
     */
    private int aantalInSpel(int kleur)
    {
        int aantal = 0;
        for(int i = 0; i<8;i++)
        {
            if(!kaarten[kleur][i].substring(0,1).equals("p"))
            {
                aantal++;
            }
        }
        return aantal;
    }

    private int aantalInHand(int kleur)
    {
        int aantal = 0;
        for(int i = 0; i<8;i++)
        {
            if(kaarten[kleur][i].equals("hand"))
            {
                aantal++;
            }
        }
        return aantal;
    }

    /**
     * Leads the highest card in the first signalled suit held and clears that signal, so it is
     * followed only once.
     */
    private boolean speelAangeseind(Boolean[] sein)
    {
        for (int i = 0; i < 4; i++)
        {
          if(sein[i] && aantalInHand(i)>0)
          {
              volgendeKaart.setKleur(i);
              volgendeKaart.setWaarde(this.hoogsteInHand(i));
              sein[i] = false;
              return true;
          }
        }
        return false;
    }
    
    /**
     * Picks the first non-trump suit without afSein that is held, and leads its lowest card.
     */
    private boolean speelAfgeseind(Boolean[] afSein)
    {
        for (int i = 0; i < 4; i++)
        {
          if(!afSein[i] && i != tafel.getTroef() && aantalInHand(i) > 0)
          {
              volgendeKaart.setKleur(i);
              volgendeKaart.setWaarde(this.getLaagste(i));
              return true;
          }
        }
        return false;
    }
    
    /**
     * First tries a low lead in a suit where partner seems to hold the top card and at least 2
     * cards may still be with opponents. Otherwise it leads low in the non-trump suit with the
     * most unplayed cards.
     */
    private Boolean komUitLaag()
    {
        int troef = tafel.getTroef();
        // Speel laag in een kleur waarvan maat de hoogste heeft en tegenstanders nog kaarten hebben.
        for (int i = 0; i < 4; i++)
        {
            if(i != troef && this.maatHoogste(i))
            {
                if(this.telKaartenBijTegenstander(i) >= 2)
                {
                    if(this.laagsteInHand(i) != 1337)
                    {
                        volgendeKaart.setKleur(i);
                        volgendeKaart.setWaarde(this.laagsteInHand(i));
                        return true;
                    }
                }
            }
        }
        
        // Als dit niet lukt, speel de laagste kaart in de niet-troefkleur
        // met de meeste kaarten nog in het spel.
        
        int hoogsteAantalInSpel = 0;
        int laagsteKleur = 0;
        int laagsteWaarde = 1337;
        
        for (int i = 0; i < 4; i++) 
        {
            if(i != troef)
            {
                int aantalInSpel = aantalInSpel(i);
                int laagsteInHand = laagsteInHand(i);
                if (laagsteInHand != 1337 && aantalInSpel > hoogsteAantalInSpel)
                {
                    laagsteWaarde = laagsteInHand;
                    laagsteKleur = i;
                    hoogsteAantalInSpel = aantalInSpel;
                }
            }
        }
        
        // speciaal geval: startspeler met alleen troeven
        if (laagsteWaarde == 1337 && (id == tafel.getStartspeler()))
        {
            laagsteKleur = troef;
            laagsteWaarde = this.laagsteInHand(troef);
        }
        volgendeKaart.setKleur(laagsteKleur);
        volgendeKaart.setWaarde(laagsteWaarde);
        
        return true;
    }
        
    private Boolean bedienLaag(int kleur)
    {
        
        int laagste = 1337;
        Boolean returnValue = false;
        for (int i = 0; i < 8; i++)
        {
            if(kaarten[kleur][i].equals("hand") && tafel.getHoogte(i, kleur) < tafel.getHoogte(laagste, kleur))
            {
                laagste = i;
            }
        }
        if (laagste != 1337)
        {
            volgendeKaart.setWaarde(laagste);
            volgendeKaart.setKleur(kleur);
            returnValue = true;
        }
        return returnValue;
    }

    // Hebben we de gevraagde kleur?
    private boolean hebKleur(int kleur)
    {
        // Indexes only 0 to 3 are valid rows of kaarten, so a kleur of 4 would throw here. A kleur
        // of -1 returns false.
        if(kleur >=0 && kleur <=4)
        {
            for(int i = 0; i < 8;i++)
            {
                if(kaarten[kleur][i].equals("hand"))
                {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean ingetroefd()
    {
        boolean returnvalue = true;
        int troef = tafel.getTroef();
        Kaart[] gespeeld = tafel.getSlag(tafel.getCurrentSlag());

        if (troef == tafel.getSlagKleur() || gespeeld[0].getKleur() == troef ||
                gespeeld[1].getKleur() == troef || gespeeld[2].getKleur() == troef
                || gespeeld[3].getKleur() == troef)
        {
            returnvalue = true;
        }
        else
        {
            returnvalue = false;
        }
        return returnvalue;
    }

    // Returnt true als maat uw hoogste heeft.
    // False als uw hoogste onbekend is, of bij een tegenstander.
    private boolean maatHoogste(int kleur)
    {
        boolean returnValue = false;
        int huidigeHoogste = -1;
        
        for (int j = 0; j < 8; j++)
        {
            if(tafel.getHoogte(j, kleur) > tafel.getHoogte(huidigeHoogste, kleur))
            {
                if(kaarten[kleur][j].equals("geenidee"))
                {
                    // als uw hoogste onbekend is, hebt gij geen maat-hoogste.
                    returnValue = false;
                    huidigeHoogste = j;
                }               
                else if(kaarten[kleur][j].substring(0,1).equals("b"))
                {                   
                    huidigeHoogste = j;
                     if (!kaarten[kleur][j].substring(1,2).equals(Integer.toString((id+2)%4)))
                     {
                         // kaart is niet bij maat, we hebben geen maat-hoogste per se.
                        returnValue = false;
                     }
                     else if (kaarten[kleur][j].substring(1,2).equals(Integer.toString((id+2)%4)))
                     {
                         // kaart die hoog is bij maat, we lijken dus maat-hoogste te hebben.
                         returnValue = true;
                     }   
                }      
            }
        }        
        return returnValue; 
    }

    // Telt waarschijnlijke aantal kaarten bij tegenstander 1
    // Ervan uitgaande dat deze gedwongen is geweest bij uitkomst.
    private int telKaartenBijTegenstander(int kleur)
    {
        // As start player, both opponents count. Otherwise only the next seat is counted along
        // with unknown cards.
        int teller = 0;
        // Als je zelf startspeler bent...
        if(id == tafel.getStartspeler())
        {
            for (int j = 0; j < 8; j++)
            {
                if(kaarten[kleur][j].equals("geenidee") || kaarten[kleur][j].equals("b" + (id+1)%4 ) ||
                        kaarten[kleur][j].equals("b" + (id+3)%4 ))
                {
                    teller++;
                }
            }
        }
        //i.e. je bent niet startspeler
        else
        {
            for (int j = 0; j < 8; j++)
            {
                if(kaarten[kleur][j].equals("geenidee") || kaarten[kleur][j].equals("b" + (id+1)%4))
                {
                    teller++;
                }
            }
        }
        return teller;
    }

    // Bedient maat met de hoogste kaart als tegenstanders nog kaarten in de kleur hebben.
    private boolean bedienMaat(int kleur)
    {
        if (telKaartenBijTegenstander(kleur) > 1)
        {
            volgendeKaart.setKleur(kleur);
            volgendeKaart.setWaarde(this.hoogsteInHand(kleur));
            return true;
        }
        return false;
    }

    /**
     * Only the next seat's "b" marks and unknown cards count as possible opponent holdings.
     */
    private boolean tegenstanderHeeftKleur(int kleur)
    {
        for (int i = 0; i<8;i++)
        {
            if(kaarten[kleur][i].equals("b" + (id+1)%4) ||
                    kaarten[kleur][i].equals("geenidee"))
            {
                return true;
            }
        }
        return false;
    }

    // Tien niet op een aas spelen die tegenstander heeft
    private Boolean bedienOngedekteTien()
    {
        for(int i = 0; i<4; i++)
        {
            if(i != tafel.getTroef() && kaarten[i][3].equals("hand"))
            {
                // The ten is played only when the ace's holder is known and is not an opponent.
                if(!kaarten[i][7].equals("geenidee") && !kaarten[i][7].equals("b" + (id+1)%4) &&
                        !kaarten[i][7].equals("b" + (id+3)%4))
                {
                    volgendeKaart.setWaarde(3);
                    volgendeKaart.setKleur(i);
                    return true;
                }
            }
        }
        return false;
    }

    // Bedienen aangeseind.
    private boolean bedienAanseinen(boolean[] hoogsten)
    {
        for (int i = 0; i < 4; i++)
        {
            if (i != tafel.getTroef() && hoogsten[i])
            {
                for (int j = 0; j < 3; j++)
                {
                    if (kaarten[i][j].equals("hand"))
                    {
                        volgendeKaart.setKleur(i);
                        volgendeKaart.setWaarde(j);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean bedienAfseinen(boolean[] hoogsten)
    {
        for (int i = 0; i < 4; i++)
        {
            if(i!=tafel.getTroef() && !hoogsten[i])
            {
                for (int j = 4; j < 7; j++)
                {
                    if(kaarten[i][j].equals("hand"))
                    {
                        volgendeKaart.setKleur(i);
                        volgendeKaart.setWaarde(j);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Plays a ten of a side suit when fewer than 2 cards may still be with opponents and opponents
     * may still hold trump.
     */
    private boolean bedienSpek()
    {
        for (int kleur = 0; kleur<4; kleur++)
        {
            if (kleur != tafel.getTroef() && kaarten[kleur][3].equals("hand")
                    && this.telKaartenBijTegenstander(kleur) < 2)
            {
                if (telTegenstanderTroeven() > 0)
                {
                    volgendeKaart.setKleur(kleur);
                    volgendeKaart.setWaarde(3);
                    return true;
                }
            }
        }
        return false;
    }

    public void trimHand()
    {
        this.hand.trimToSize();
     }

    /**
     * Signals with a low card in a side suit, other than the led suit, in which this player holds
     * the top card.
     */
    private boolean bedienLaaghoogSein()
    {
        for (int i = 0; i < 4; i++)
        {
            if(i!=tafel.getTroef() && i!=tafel.getSlagKleur() && this.hoogsteInHand(i) == this.getHoogste(i) &&
                    this.hebLage(i))
            {
                volgendeKaart.setKleur(i);
                volgendeKaart.setWaarde(this.getLaagste(i));
                return true;
            }
        }
        return false;
    }

    private boolean bedienAasTienSein()
    {
        for (int i = 0; i < 4; i++)
        {
            // Plays low from a suit holding both ace and ten, unless these are the only two cards
            // in hand and none of the suit has been played yet.
            if(i!=tafel.getTroef() && i!=tafel.getSlagKleur() && this.hebAasTien(i) &&
                    (this.aantalInHand(i) != 2 || this.aantalInSpel(i) != 8))
            {
                volgendeKaart.setKleur(i);
                volgendeKaart.setWaarde(this.getLaagste(i));
                return true;
            }
        }
        return false;
    }

    private boolean hebLage(int kleur)
    {
        boolean returnvalue;

        if (kaarten[kleur][0].equals("hand") || kaarten[kleur][1].equals("hand") || kaarten[kleur][2].equals("hand"))
        {
            returnvalue = true;
        }
        else
        {
            returnvalue = false;
        }
        return returnvalue;
    }

    private boolean hebAasTien(int kleur)
    {
        boolean returnvalue;
        if (kaarten[kleur][7].equals("hand") && kaarten[kleur][3].equals("hand"))
        {
            returnvalue = true;
        }
        else
            returnvalue = false;
        return returnvalue;

    }
}
