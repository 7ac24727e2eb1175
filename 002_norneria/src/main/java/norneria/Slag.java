/*
 * Holds the four cards of one trick, indexed by seat, with an id.
 */
package norneria;

public class Slag {
  
  int id;
  Kaart[] kaarten;

  public Slag(int id) {
    kaarten = new Kaart[4];
    this.id = id;
  }

  public void setKaart(Kaart kaart, int speler) {
    kaarten[speler] = kaart;
  }
    
  public Kaart[] getSlag() {
    return kaarten;
  }
  

}
