package norneria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SpelerTest {
	
	private Speler speler(int[][] kaarten){
		Speler speler=new Speler(0,new Tafel());
		for(int[] kaart:kaarten){
			speler.setCard(new Kaart(kaart[0],kaart[1]));
		}
		return speler;
	}
	
	@Test
	public void wilTroefMetBoerNelEnAas(){
		// boer en nel van troef 0, aas van kleur 3
		assertTrue(speler(new int[][]{{4,0},{2,0},{0,0},{7,3},{0,1},{1,1},{0,2},{1,2}}).wilTroef(0,1));
		// troefaas, -tien, -heer en -vrouw met twee azen, maar geen boer of nel
		assertFalse(speler(new int[][]{{7,0},{3,0},{6,0},{5,0},{7,1},{7,2},{0,3},{1,3}}).wilTroef(0,1));
	}
	
	@Test
	public void deVoorzitterSpeeltNietAlsEenAndereKleurMeerWaardIs(){
		Speler speler=speler(new int[][]{{4,0},{2,0},{4,1},{2,1},{7,1},{3,1},{6,1},{0,2}});
		assertTrue(speler.wilTroef(0,1));
		assertFalse(speler.wilTroef(0,0));
	}
	
	@Test
	public void kiesTroefKiestDeMeestWaardeAndereKleur(){
		Speler speler=speler(new int[][]{{4,0},{2,0},{7,2},{3,2},{6,3},{0,1},{1,1},{0,3}});
		assertEquals(2,speler.kiesTroef(0));
		assertEquals(0,speler.kiesTroef(2));
	}
}
