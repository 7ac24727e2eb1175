/*
 * Records one round on the table: an 8×4 grid of tricks indexed by trick and seat, the leader and
 * winner of each trick, the trump and the playing seat. speelKaart stores a card, settles the
 * trick once four cards are down, passes the turn through Norneria.spelers and wakes the other
 * seats' monitors. getHoogte, getPositie and getLagere convert between a card value and its rank,
 * which differs in and outside trump. reset must run between rounds.
 */
package norneria;

public class Tafel{
  private Kaart[][] slagen;
  private int huidigeSlag;
  private int huidigeKaart;
  private int laatsteSpeler;
  /**
   * Entry i is the seat that led trick i: slot 0 comes from setStartspeler, and later slots are
   * filled by trick winners.
   */
  private int[] startspelers;
  private int[] slagWinnaars;
  private int troef;
  private int speelt;
  private int slagKleur;
  /**
   * Counts the cards played this round; a count of 32 ends the round.
   */
  private int kaartCounter;
		
  public Tafel() {
    slagen = new Kaart[8][4];
    for(int i=0; i<8; i++) {
      for(int j=0; j<4; j++) {
	slagen[i][j] = new Kaart();
      }
    }
    huidigeSlag = 0;
    huidigeKaart = 0;
    kaartCounter = 0;
    startspelers = new int[8];
    slagWinnaars = new int[8];
  }

  public void reset() {
    for(int i=0; i<8; i++) {
      for(int j=0; j<4; j++) {
	slagen[i][j] = new Kaart();
      }
    }
    huidigeSlag = 0;
    huidigeKaart = 0;
    kaartCounter = 0;
    startspelers = new int[8];
    slagWinnaars = new int[8];
  }
    
  public Kaart[] getSlag(int i) {
    Kaart[] slag = new Kaart[4];
    System.arraycopy(slagen[i], 0, slag, 0, 4);
    return slag;
  }

  public void speelKaart(Kaart kaart, int id) {
    kaartCounter++;
    slagen[huidigeSlag][id] = kaart;
    laatsteSpeler = id;
    if(kaart.getWaarde() == 1337)
      System.out.println("Er wordt nu een foute kaart gespeeld." + kaartCounter);

    // Cycles 0..3, and a return to 0 means the current trick has four cards.
    huidigeKaart = (huidigeKaart + 1)%4;

    // For tricks 0..6 the winner leads the next trick and gets the turn. After the last trick the
    // count reaches 32 and the round end is signalled instead. Otherwise the next seat, id+1, gets
    // the turn.
    if(huidigeKaart == 0 && huidigeSlag != 7) {
      int winnaar = slagWinnaar();
      int volgendeSlag = huidigeSlag + 1;
      startspelers[volgendeSlag] = winnaar;
      huidigeSlag++;
      Norneria.spelers[winnaar].setTurn();
    } else if(kaartCounter == 32) {
      slagWinnaar();
      Norneria.setEindeRonde();
    } else {
      Norneria.spelers[(id+1)%4].setTurn();
    }
    // notify needs the monitor to be held, so each call sits inside synchronized; the seat that
    // just played is skipped.
    for(int i=0; i<4; i++) {
      synchronized(Norneria.spelers[i]) {
	if(i != id) {
	  Norneria.spelers[i].notify();
	}
      }
    }
  }

  public int getCurrentSlag(){   // returns the index of the active slag
    return huidigeSlag;
  }
    
  /**
   * Returns null at the start of a trick, when no card of it is down yet.
   */
  public Kaart getLaatsteKaart() {
    if(huidigeKaart != 0)
      return slagen[huidigeSlag][laatsteSpeler];
    return null;
  }
    
  public int getStartspeler(int i) {
    return startspelers[i];
  }
    
  public int getStartspeler() {
    return startspelers[huidigeSlag];
  }
    
  /**
   * Sets the leader of the current trick; Norneria calls this while huidigeSlag is still 0.
   */
  public void setStartspeler(int speler) {
    startspelers[huidigeSlag] = speler;
  }

  public void setTroef(int troef) {
    this.troef = troef;
    System.out.println("troef: " + this.troef);
  }

  public int getTroef() {
    return troef;
  }

  void setSpeelt(int speler) {
    speelt = speler;
  }

  int getSpeelt() {
    return speelt;
  }

  public void setSlagKleur(int kleur) {
    slagKleur = kleur;
  }
    
  public int getSlagKleur() {
    return slagKleur;
  }

  /**
   * Maps a value to a rank from 0 to 7, where a higher rank wins. In trump the values ordered from
   * low to high are 0,1,5,6,3,7,2,4, so value 4 ranks 7. Outside trump the order is
   * 0,1,2,4,5,6,3,7, so value 3 (rank 6) beats value 6 (rank 5). A value of -1 passes through
   * unchanged.
   */
  public int getHoogte(int positie, int kleur) {
    if(positie == -1)
      return -1;
    if(positie == 1337)
      return 1337;
    if(kleur == troef) {
      if(positie == 0 || positie == 1)
	return positie;
      if(positie == 5)
	return 2;
      if(positie == 6)
	return 3;
      if(positie == 3)
	return 4;
      if(positie == 7)
	return 5;
      if(positie == 2)
	return 6;
      if(positie == 4)
	return 7;
    } else {
      if(positie == 0 || positie == 1 || positie == 2 || positie == 7)
	return positie;
      if(positie == 3)
	return 6;
      if(positie == 4 || positie == 5 || positie == 6)
	return positie - 1;
    }
    return 0;
  }

  /**
   * Inverse of getHoogte for ranks 0..7. For example, trump rank 7 gives value 4, and non-trump
   * rank 6 gives value 3.
   */
  public int getPositie(int hoogte, int kleur) {
    if(kleur == troef) {
      if(hoogte == 0 || hoogte == 1)
	return hoogte;
      if(hoogte == 7)
	return 4;
      if(hoogte == 6)
	return 2;
      if(hoogte == 4)
	return 3;
      if(hoogte == 5)
	return 7;
      if(hoogte == 2 || hoogte == 3)
	return hoogte+3;
    } else {
      if(hoogte == 0 || hoogte == 1 || hoogte == 2 || hoogte == 7)
	return hoogte;
      if(hoogte == 6)
	return 3;
      if(hoogte == 3 || hoogte == 4 || hoogte == 5)
	return hoogte+1;
    }
    return 1337;
  }
    
  /**
   * Gives the value one rank lower. In trump the chain is 4→2→7→3→6→5→1→0, and outside trump it is
   * 7→3→6→5→4→2→1→0.
   */
  public int getLagere(int positie, int kleur) {
    if(kleur == troef) {
      if(positie == 4)
	return 2;
      if(positie == 2)
	return 7;
      if(positie == 7)
	return 3;
      if(positie == 3)
	return 6;
      if(positie == 6)
	return 5;
      if(positie == 5)
	return 1;
      if(positie == 1)
	return 0;
    } else {
      if(positie == 7)
	return 3;
      if(positie == 3)
	return 6;
      if(positie == 6 || positie == 5 || positie == 2 || positie == 1)
	return positie - 1;
      if(positie == 4)
	return 2;
    }
    return 1337;
  }
    
  /**
   * Starts with the leader's card and walks the other three seats. A higher-ranked card of the
   * winning suit takes over, and the first trump on a non-trump lead switches the winning suit to
   * trump. For example, after a suit-1 lead with a trump on top, a later suit-1 card cannot win.
   * The winner is stored in slagWinnaars.
   */
  private int slagWinnaar() {
    int startspeler = startspelers[huidigeSlag];
    int huidigeSpeler = (startspeler + 1)%4;
    int winnaar = startspeler;
    int hoogsteKaart = slagen[huidigeSlag][startspeler].getWaarde();
    int kleur = slagen[huidigeSlag][startspeler].getKleur();
    do {
      if(slagen[huidigeSlag][huidigeSpeler].getKleur() == kleur && getHoogte(hoogsteKaart, kleur) < getHoogte(slagen[huidigeSlag][huidigeSpeler].getWaarde(), kleur)) {
	hoogsteKaart = slagen[huidigeSlag][huidigeSpeler].getWaarde();
	winnaar = huidigeSpeler;
      } else if(slagen[huidigeSlag][huidigeSpeler].getKleur() == troef && kleur != troef) {
	kleur = troef;
	hoogsteKaart = slagen[huidigeSlag][huidigeSpeler].getWaarde();
	winnaar = huidigeSpeler;
      }
      huidigeSpeler = (huidigeSpeler + 1)%4;
    } while (huidigeSpeler != startspeler);

    slagWinnaars[huidigeSlag] = winnaar;
    return winnaar;
  }
    
  /**
   * Applies the same rule to a trick still in progress and stops at the first seat whose card
   * value is -1, giving the current leader of the trick.
   */
  public int slagLigtAan() {
    int startspeler = startspelers[huidigeSlag];
    int huidigeSpeler = (startspeler + 1)%4;
    int huidigeWinnaar = startspeler;
    int hoogsteKaart = slagen[huidigeSlag][startspeler].getWaarde();
    int kleur = slagen[huidigeSlag][startspeler].getKleur();
    do {
      if(slagen[huidigeSlag][huidigeSpeler].getKleur() == kleur && getHoogte(hoogsteKaart, kleur) < getHoogte(slagen[huidigeSlag][huidigeSpeler].getWaarde(), kleur)) {
	hoogsteKaart = slagen[huidigeSlag][huidigeSpeler].getWaarde();
	huidigeWinnaar = huidigeSpeler;
      } else if(slagen[huidigeSlag][huidigeSpeler].getKleur() == troef && kleur != troef) {
	kleur = troef;
	hoogsteKaart = slagen[huidigeSlag][huidigeSpeler].getWaarde();
	huidigeWinnaar = huidigeSpeler;
      }
      huidigeSpeler = (huidigeSpeler + 1)%4;
    } while(huidigeSpeler != startspeler && slagen[huidigeSlag][huidigeSpeler].getWaarde() != -1);
    return huidigeWinnaar;
  }
		 
  /**
   * Returns the live array, unlike getSlag, which copies one trick.
   */
  public Kaart[][] getSlagen() {
    return slagen;
  }
    
  public int[] getWinnaars() {
    return slagWinnaars;
  }
}
