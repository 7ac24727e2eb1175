package norneria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TafelTest {
	
	private static final int TROEF=0;
	
	/**
	 * Een nieuwe tafel met vier spelers in Norneria.spelers, zoals het programma ze verbindt.
	 */
	private Tafel nieuweTafel(int startspeler){
		Tafel tafel=new Tafel();
		for(int i=0;i<4;i++){
			Norneria.spelers[i]=new Speler(i,tafel);
		}
		tafel.setTroef(TROEF);
		tafel.setStartspeler(startspeler);
		return tafel;
	}
	
	/**
	 * Speelt de kaarten in volgorde vanaf de startspeler en geeft wie de slag ligt aan.
	 */
	private int ligtAan(Tafel tafel,int startspeler,Kaart... kaarten){
		for(int i=0;i<kaarten.length;i++){
			// Seats follow on from the starting player, e.g. start 2 plays seats 2, 3, 0, 1.
			tafel.speelKaart(kaarten[i],(startspeler+i)%4);
		}
		return tafel.slagLigtAan();
	}
	
	private int winnaar(int startspeler,Kaart... kaarten){
		Tafel tafel=nieuweTafel(startspeler);
		ligtAan(tafel,startspeler,kaarten);
		// Index 0 holds the winner of the single trick played on this fresh tafel.
		return tafel.getWinnaars()[0];
	}
	
	@Test
	public void hoogteVolgtDeRangordeInTroefEnInAndereKleuren(){
		Tafel tafel=nieuweTafel(0);
		int[] troefVolgorde={4,2,7,3,6,5,1,0};
		int[] andereVolgorde={7,3,6,5,4,2,1,0};
		// Each array runs from highest to lowest, and a strict > on every adjacent pair also rules
		// out equal heights.
		for(int i=1;i<8;i++){
			assertTrue(tafel.getHoogte(troefVolgorde[i-1],TROEF)>tafel.getHoogte(troefVolgorde[i],TROEF));
			assertTrue(tafel.getHoogte(andereVolgorde[i-1],1)>tafel.getHoogte(andereVolgorde[i],1));
		}
	}
	
	@Test
	public void deSlagGaatNaarDeHoogsteKaartVolgensDeRegels(){
		// hogere kaart van de gevraagde kleur wint
		assertEquals(2,winnaar(1,new Kaart(0,1),new Kaart(7,1),new Kaart(6,1),new Kaart(3,1)));
		// een andere kleur wint niet, hoe hoog ook
		assertEquals(1,winnaar(1,new Kaart(1,1),new Kaart(7,2),new Kaart(0,1),new Kaart(7,3)));
		// troef wint
		assertEquals(2,winnaar(1,new Kaart(7,1),new Kaart(0,TROEF),new Kaart(3,1),new Kaart(6,1)));
		// een hogere troef slaat een lagere, een lagere troef daarna niet
		assertEquals(3,winnaar(1,new Kaart(7,1),new Kaart(5,TROEF),new Kaart(4,TROEF),new Kaart(0,TROEF)));
	}
	
	@Test
	public void eenOnvolledigeSlagLigtAanBijDeHoogsteKaartTotNuToe(){
		// The second case starts at seat 2: seat 3 trumps, and seat 0's lower trump does not take
		// the trick back.
		assertEquals(3,ligtAan(nieuweTafel(2),2,new Kaart(6,1),new Kaart(7,1)));
		assertEquals(3,ligtAan(nieuweTafel(2),2,new Kaart(7,1),new Kaart(5,TROEF),new Kaart(1,TROEF)));
	}
}
