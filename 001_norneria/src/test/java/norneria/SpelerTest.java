package norneria;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;

public class SpelerTest {
	
	// Slag 0 vanaf speler 3: speler 2 gooit als laatste de aas van kleur 1 bij. Slag 1 komt speler 3
	// uit met de boer van kleur 1 en gooit speler 0 de zeven van kleur 2 bij.
	private static final int[][] SLAGEN={{7,3},{4,3},{5,3},{7,1},{4,1},{0,2}};
	
	private Speler speler(int[][] kaarten){
		// This is a bare Tafel with no trump or starting player set, used only where trump is
		// passed in as an argument.
		return speler(0,new Tafel(),kaarten);
	}
	
	private Speler speler(int id,Tafel tafel,int[][] kaarten){
		Speler speler=new Speler(id,tafel);
		for(int[] kaart:kaarten){
			speler.setCard(new Kaart(kaart[0],kaart[1]));
		}
		return speler;
	}
	
	/**
	 * Een tafel met troef 0 en vier spelers in Norneria.spelers, zoals het programma ze verbindt.
	 */
	private static Tafel tafel(int startspeler){
		Tafel tafel=new Tafel();
		for(int i=0;i<4;i++){
			// This overwrites the shared static array so that no players from an earlier test
			// remain. The Speler under test is a separate object.
			Norneria.spelers[i]=new Speler(i,tafel);
		}
		tafel.setTroef(0);
		tafel.setStartspeler(startspeler);
		return tafel;
	}
	
	/**
	 * Legt de kaarten {positie, kleur} vanaf de startspeler in beurtvolgorde op tafel zoals
	 * Speler.speelKaart, en laat de kijker na elke kaart redeneren zoals zijn thread doet.
	 */
	private static void leg(Speler kijker,int[]... kaarten) throws Exception{
		for(int i=0;i<kaarten.length;i++){
			// The first card of each group of four sets the asked colour.
			if(i%4==0){
				kijker.tafel.setSlagKleur(kaarten[i][1]);
			}
			// The starting player never changes here, so every trick, SLAGEN's second one
			// included, is led by the same seat.
			kijker.tafel.speelKaart(new Kaart(kaarten[i][0],kaarten[i][1]),(kijker.tafel.getStartspeler()+i%4)%4);
			redeneer(kijker);
		}
	}
	
	private static void redeneer(Speler speler) throws Exception{
		// The method is looked up by name, so renaming it breaks these tests. setAccessible is
		// needed because it is private.
		Method redeneer=Speler.class.getDeclaredMethod("redeneer");
		redeneer.setAccessible(true);
		redeneer.invoke(speler);
	}
	
	private static Object veld(Speler speler,String naam) throws Exception{
		Field veld=Speler.class.getDeclaredField(naam);
		veld.setAccessible(true);
		return veld.get(speler);
	}
	
	/**
	 * Geeft de speler de beurt en geeft de kaart {positie, kleur} die hij dan kiest.
	 */
	private static int[] kiest(Speler speler) throws Exception{
		// The turn is set first so that redeneer chooses a card into volgendeKaart.
		speler.setTurn();
		redeneer(speler);
		Kaart kaart=(Kaart) veld(speler,"volgendeKaart");
		return new int[]{kaart.getPositie(),kaart.getKleur()};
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
		// met alleen troeven is er geen andere kleur om mee te vergelijken
		assertTrue(speler(new int[][]{{0,0},{1,0},{2,0},{3,0},{4,0},{5,0},{6,0},{7,0}}).wilTroef(0,0));
	}
	
	@Test
	public void kiesTroefKiestDeMeestWaardeAndereKleur(){
		Speler speler=speler(new int[][]{{4,0},{2,0},{7,2},{3,2},{6,3},{0,1},{1,1},{0,3}});
		// In both cases the chosen colour differs from the colour passed in.
		assertEquals(2,speler.kiesTroef(0));
		assertEquals(0,speler.kiesTroef(2));
	}
	
	@Test
	public void eenBijgegooideKaartBlijftGespeeldEnZegtDatDeSpelerDeGevraagdeKleurNietHeeft() throws Exception{
		// na slag 0, bij het begin van slag 1
		Speler maat=new Speler(0,tafel(3));
		leg(maat,SLAGEN[0],SLAGEN[1],SLAGEN[2],SLAGEN[3]);
		String[][] kaarten=(String[][]) veld(maat,"kaarten");
		assertTrue(kaarten[1][7].startsWith("p"));
		assertEquals("b2",kaarten[1][3]);
		assertEquals("n2",kaarten[3][0]);
		// midden in slag 1
		Speler volger=new Speler(1,tafel(3));
		leg(volger,SLAGEN);
		kaarten=(String[][]) veld(volger,"kaarten");
		assertTrue(kaarten[2][0].startsWith("p"));
		assertEquals("n0",kaarten[1][0]);
	}
	
	@Test
	public void deSpelerBedientHoogAlsDeMaatDeHoogsteKaartVanDeKleurHeeft() throws Exception{
		// speler 2 seinde met de aas; de tien van kleur 1 is nu de hoogste en zit bij hem
		Speler speler=speler(0,tafel(3),new int[][]{{0,1},{1,1},{0,2}});
		leg(speler,SLAGEN[0],SLAGEN[1],SLAGEN[2],SLAGEN[3],SLAGEN[4]);
		// This is the tien of kleur 1, the higher of his two cards in the asked colour.
		assertArrayEquals(new int[]{1,1},kiest(speler));
	}
	
	@Test
	public void zonderDeGevraagdeKleurTroeftDeSpelerAlleenDeTegenstanderEnNietHogerDanNodig() throws Exception{
		// de maat ligt aan met de aas: niet troeven, maar de laagste andere kaart
		Speler speler=speler(3,tafel(0),new int[][]{{0,0},{0,2},{1,3}});
		// Seats 0, 1 and 2 play before seat 3, who holds no card of kleur 1.
		leg(speler,new int[]{0,1},new int[]{7,1},new int[]{1,1});
		assertArrayEquals(new int[]{0,2},kiest(speler));
		// een tegenstander troeft met de zeven terwijl boer en nel nog in het spel zijn: de acht
		// volstaat, want de aas is niet de hoogste
		speler=speler(3,tafel(0),new int[][]{{7,0},{1,0},{0,2}});
		leg(speler,new int[]{0,1},new int[]{1,1},new int[]{0,0});
		assertArrayEquals(new int[]{1,0},kiest(speler));
	}
}
