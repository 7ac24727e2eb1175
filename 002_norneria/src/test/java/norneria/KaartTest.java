/*
 * Checks Kaart.getPuntWaarde: for each of the four trump suits, the 32 cards of four suits by
 * eight values add up to 152 points.
 */
package norneria;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KaartTest {

  @Test
  public void deKaartenTellenSamen152WatOokTroefIs() {
    for(int troef = 0; troef < 4; troef++) {
      int totaal = 0;
      for(int kleur = 0; kleur < 4; kleur++) {
        for(int waarde = 0; waarde < 8; waarde++) {
          totaal += new Kaart(waarde, kleur).getPuntWaarde(troef);
        }
      }
      assertEquals(152, totaal);
    }
  }

  @Test
  public void boerEnNegenTellenAlleenInTroefHoog() {
    // Values 4 and 2 score 20 and 14 in trump suit 1, but 2 and 0 when suit 0 is trump.
    assertEquals(20, new Kaart(4, 1).getPuntWaarde(1));
    assertEquals(14, new Kaart(2, 1).getPuntWaarde(1));
    assertEquals(2, new Kaart(4, 1).getPuntWaarde(0));
    assertEquals(0, new Kaart(2, 1).getPuntWaarde(0));
  }
}
