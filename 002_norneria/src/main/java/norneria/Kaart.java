/*
 * Holds one card as an integer value and suit (the deck builds values 0..7 and suits 0..3), with
 * -1/-1 as an empty card and a point count that depends on trump.
 */
package norneria;

public class Kaart {

  private int waarde;
  private int kleur;
	
  public Kaart(int waarde, int kleur) {
    this.waarde = waarde;
    this.kleur = kleur;
  }

  /**
   * Tafel fills every unplayed trick slot with this -1/-1 card, and slagLigtAan stops at a value
   * of -1.
   */
  public Kaart() {
    waarde = -1;
    kleur = -1;
  }

  public int getWaarde() {
    return waarde;
  }
  
  public int getKleur() {
    return kleur;
  }
  	
  @Override
  public String toString() {
    return kleur + ", " + waarde;
  }

  public boolean vergelijkWaarde(int kaart) {
    if(this.waarde == kaart)
      return true;
    return false;
  }

  public void setKleur(int i) {
    kleur = i;
  }

  public void setWaarde(int i) {
    waarde = i;
  }

  /**
   * Values 0 and 1 score 0 in any suit. Value 4 gives 20 in trump but 2 outside it, and value 2
   * gives 14 only in trump. Over all 32 cards the points add up to 152.
   */
  public int getPuntWaarde(int troef) {
    int puntWaarde = 0;
    if( kleur != troef ) {
      if( waarde == 7) {
	puntWaarde = 11;
      }
      if( waarde == 6) {
	puntWaarde = 4;
      }
      if( waarde == 5) {
	puntWaarde = 3;
      }
      if( waarde == 4) {
	puntWaarde = 2;
      }
      if( waarde == 3) {
	puntWaarde = 10;
      }
    } else {
      if( waarde == 4) {
	puntWaarde = 20;
      }
      if( waarde == 2) {
	puntWaarde = 14;
      }
      if( waarde == 7) {
	puntWaarde = 11;
      }
      if( waarde == 6) {
	puntWaarde = 4;
      }
      if( waarde == 5) {
	puntWaarde = 3;
      }
      if( waarde == 3) {
	puntWaarde = 10;
      }      
    }
    return puntWaarde;
  }
}
