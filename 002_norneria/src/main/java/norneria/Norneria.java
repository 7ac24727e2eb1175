/*
 * Runs the game: main calls init, then for each round deals a shuffled 32-card deck to four Speler
 * objects, picks the starting seat and trump, and starts the players. It then polls until Tafel
 * calls setEindeRonde after the 32nd card, scores the round, resets the table and loops. All state
 * is static and is shared with Tafel through spelers and tafel. Teams are the seats with the same
 * parity, seat%2.
 */
package norneria;

import java.util.ArrayList;
import java.util.Collections;

public class Norneria {
	
	public static Speler[] spelers = new Speler[4];
	private static int troef;
	private static int aantalRonden;
	private static int startspeler;
	public static Tafel tafel;
	private static int rondesGespeeld;
	private static boolean rondeBezig;
	/**
	 * Set through setEindeRonde, which Tafel.speelKaart calls, and polled by the loop in main;
	 * volatile makes that write visible across threads.
	 */
	private static volatile boolean rondeGeeindigd;
	/**
	 * Indexed as [round][team], where team is the seat number modulo 2.
	 */
	private static int[][] rondeScores;
	
	private static void init() {
		rondeBezig = false;
		rondeGeeindigd = false;
		rondesGespeeld = 0;
		aantalRonden = 16;
		tafel = new Tafel();
		rondeScores = new int[aantalRonden][2];
		rondeBezig = false;
	}
	
	private static void initSpelers() {
		ArrayList deck = maakKaartDeck();
		
		for (int i = 0; i < 4; i++) {
			spelers[i] = new Speler(i,tafel);
		}
		
		verdeelKaarten(deck,spelers);
		
		// Suit 0 is the trump passed into wilTroef during bidding in startHetSpel.
		troef = 0;
		
		for (int i = 0; i < 4; i++) {
			spelers[i].trimHand();
		}
	}

	/**
	 * 4 suits × 8 values gives 32 cards: kleur i, waarde j.
	 */
	private static ArrayList maakKaartDeck() {
		ArrayList deck = new ArrayList();
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 8; j++) {
				Kaart kaart = new Kaart(j,i);
				deck.add(kaart);
			}
		}
		
		Collections.shuffle(deck);
		
		return deck;
	}

	private static void verdeelKaarten(ArrayList deck, Speler[] spelers) {
		// Card i goes to seat i%4, so cards 0, 4, 8 and so on go to seat 0 and each seat ends with
		// 8.
		for (int i = 0; i < 32; i++) {
			spelers[i%4].setCard((Kaart)deck.get(i));
		}
	}

	private static void startHetSpel(int ronde) {
		if (ronde == 0) {
			// random*4 cut to an int gives each seat 0..3 alike.
			startspeler = (int)(Math.random()*4);
		} else {
			startspeler = (startspeler + 1)%4;
		}
		tafel.setStartspeler(startspeler);
		System.out.println("Speler " + startspeler + " begint.");
		boolean nietGekozen = true;
		int speler = startspeler;
		// Asks seats in turn from startspeler; the first whose wilTroef is true becomes the
		// playing seat, and after a full circle the loop stops.
		do {
			if(spelers[speler].wilTroef(troef,startspeler)) {
				nietGekozen = false;
				tafel.setSpeelt(speler);
			} else {
				speler = (speler + 1)%4;
			}
		} while(nietGekozen && speler != startspeler);
		// If no seat accepted, the starting seat must pick a trump with kiesTroef and becomes the
		// playing seat.
		if(nietGekozen) {
			troef = spelers[startspeler].kiesTroef(troef);
			tafel.setSpeelt(startspeler);
			
		}
		tafel.setTroef(troef);
		spelers[startspeler].setTurn();
		for(int i=0; i<4; i++)
		  spelers[i].start();
		rondeBezig = true;

	}
	
	private static void bepaalRondeScore() {
	  Kaart[][] slagen = tafel.getSlagen();
	  int[] winnaars = tafel.getWinnaars();
	  // Each of the 8 tricks credits its card points to team winnaars[i]%2, and the last trick
	  // adds 10, so a round totals 152 + 10 = 162.
	  for(int i=0; i<8; i++) {
	    int slagScore = 0;
	    for(int j=0; j<4; j++) {
	      slagScore += slagen[i][j].getPuntWaarde(troef);
	    }
	    rondeScores[rondesGespeeld][winnaars[i]%2] += slagScore;
	    if( i == 7 )
	      rondeScores[rondesGespeeld][winnaars[i]%2] += 10;
	  }
	  // The playing team needs at least 82, more than half of 162. With 81 or less it gets 0 and
	  // the other team gets all 162.
	  if(rondeScores[rondesGespeeld][tafel.getSpeelt()%2] < 82) {
	    rondeScores[rondesGespeeld][tafel.getSpeelt()%2] = 0;
	    rondeScores[rondesGespeeld][(tafel.getSpeelt()+1)%2] = 162;
	  }
	  // After every fourth round (rondesGespeeld 3, 7, 11, 15) the sums of all rounds so far are
	  // printed.
	  if((rondesGespeeld + 1)%4 == 0) {
	    int score0 = 0;
	    int score1 = 0;
	    for(int i=0; i<rondesGespeeld + 1; i++) {
	      score0 += rondeScores[i][0];
	      score1 += rondeScores[i][1];
	    }
	    System.out.println("De Score van team 0 is: " + score0);
	    System.out.println("De Score van team 1 is: " + score1);
	  }
	}

	public static void setRondeBezig(boolean bezig) {
	  if(!bezig) {
	    System.out.println("ronde afgelopen");
	  }
	  rondeBezig = bezig;
	}

	public static void setEindeRonde() {
	  rondeGeeindigd = true;
	}

	public static void main(String[] args) {
		init();
		// The loop deals whenever no round is running and scores once rondeGeeindigd is set;
		// clearing both flags afterwards makes the next pass deal again.
		while(rondesGespeeld < aantalRonden) {
		  if(!rondeBezig) {
				initSpelers();
				startHetSpel(rondesGespeeld);
				
			}
			if(rondeGeeindigd) {
			  System.out.println("ronde is klaar");
				// Scoring must run before tafel.reset, which replaces the tricks with -1 cards and
				// clears the winners.
				bepaalRondeScore();
				System.out.println("!--- Dit was Ronde " + rondesGespeeld + " ---!");
				tafel.reset();
				rondesGespeeld++;
				rondeBezig = false;
				rondeGeeindigd = false;
			}
		}
		System.out.println("het spel is klaar");
	}

}
