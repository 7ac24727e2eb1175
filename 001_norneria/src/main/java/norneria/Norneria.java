package norneria;

import java.util.ArrayList;
import java.util.Collections;

public class Norneria {
	
	public static Speler spelers[] = new Speler[4];
	
	private static int troef;
	private static int aantalRonden;
	private static int startspeler;
	public static Tafel tafel;
	private static int rondesGespeeld;
	private static boolean rondeBezig;
	private static volatile boolean rondeGeeindigd;
	private static int[][] rondeScores;
	
	/**
	 * initialiseert de nodige objecten en variabelen
	 */
	private static void init(){
		rondeBezig=false;
		rondeGeeindigd=false;
		rondesGespeeld=0;
		aantalRonden=16;
		tafel=new Tafel();
		rondeScores=new int[aantalRonden][2];
		rondeBezig=false;
		
	}
	
	/**
	 * Creeert de benodigde objecten voor het spel, kaarten worden verdeeld,..
	 */
	private static void initSpelers(){
		ArrayList deck=maakKaartDeck();
		for(int i=0;i<4;i++){
			spelers[i]=new Speler(i, tafel);
		}
		
		verdeelKaarten(deck,spelers);
		troef=0;
		
		for(int i=0;i<4;i++){
			spelers[i].trimHand();
		}
		
	}
	
	/**
	 * maakt een geschud kaartdeck dat klaar is om de spelers kaarten te geven; elke kleur heeft 8 kaarten
	 * 
	 * @return
	 */
	private static ArrayList maakKaartDeck(){
		ArrayList deck=new ArrayList();
		for(int i=0;i<4;i++){
			for(int j=0;j<8;j++){
				Kaart kaart=new Kaart(j,i);
				deck.add(kaart);
			}
			
		}
		Collections.shuffle(deck);
		return deck;
	}
	
	/**
	 * verdeel de kaarten onder de spelers
	 * 
	 * @param deck
	 * @param spelers
	 */
	private static void verdeelKaarten(ArrayList deck, Speler[] spelers){
		// Deals the 32 cards round-robin, so each player gets 8.
		for(int i=0;i<32;i++){
			spelers[i%4].setCard((Kaart) deck.get(i));
		}
	}
	
	/**
	 * Begin het spel. Bepaal wie bepaalt wat troef is en start de threads
	 */
	private static void startHetSpel(int ronde){
		boolean nietGekozen=true;
		
		//kies random startspeler voor eerste ronde, zo niet neem de volgende speler na de startspeler van de vorige ronde
		if(ronde==0){
			// Math.random()*4 cut to an int gives each seat 0..3 alike.
			startspeler=(int) (Math.random()*4);
		}else{
			startspeler=(startspeler+1)%4;
		}
		
		tafel.setStartspeler(startspeler);
		//duid de startspeler aan
		System.out.println("Speler " +startspeler+ " begint.");
		
		
		//bepaal bepaler
		int speler=startspeler;
		// Asks each player once, starting at the start player, whether to play with the proposed
		// trump; the first yes becomes the playing player.
		do{
			if(spelers[speler].wilTroef(troef,startspeler)){
				nietGekozen=false;
				tafel.setSpeelt(speler);
			}else{
				speler=(speler+1)%4;
			}
		}while(nietGekozen&& speler!=startspeler);			
		
		// If nobody accepts, the start player must choose trump and becomes the playing player.
		if(nietGekozen){
			troef=spelers[startspeler].kiesTroef(troef);
			tafel.setSpeelt(startspeler);
		}

		tafel.setTroef(troef);
		
		// The turn is set before the threads start so that exactly one player may play first.
		spelers[startspeler].setTurn();
		for(int i=0;i<4;i++){
			spelers[i].start();
		}
		rondeBezig=true;
		
		
	}
	
	private static void bepaalRondeScore(){
		Kaart[][] slagen = tafel.getSlagen();
		int[] winnaars= tafel.getWinnaars();
		for(int i=0;i<8;i++){
			int slagScore=0;
			for(int j=0;j<4;j++){
				slagScore+=slagen[i][j].getPuntWaarde(troef);
			}
			// Players 0 and 2 form team 0, players 1 and 3 team 1. Example: winner 3 adds to
			// column 1.
			rondeScores[rondesGespeeld][winnaars[i]%2]+=slagScore;//spelers van hetzelfde team krijgen dezelfde score
			if(i==7)
				rondeScores[rondesGespeeld][winnaars[i]%2]+=10; //10 extra punten voor de laatste slag
		}
		
		//haalt het spelende team minder dan 82 punten, dan gaan alle punten naar de tegenpartij
		if(rondeScores[rondesGespeeld][(tafel.getSpeelt()%2)]<82){
			rondeScores[rondesGespeeld][(tafel.getSpeelt())%2]=0;
			rondeScores[rondesGespeeld][((tafel.getSpeelt())+1)%2]=162;
		}
		
		//na elke vier rondes de tussenstand tonen
		if((rondesGespeeld+1)%4==0){
			int score0=0;
			int score1=0;
			for(int i=0;i<rondesGespeeld+1;i++){
				score0+=rondeScores[i][0];
				score1+=rondeScores[i][1];
			}
			System.out.println("De Score van team 0 is: "+score0);
			System.out.println("De Score van team 1 is: "+score1);
			
		}
		
	}
	
	public static void setRondeBezig(boolean bezig){
		if(!bezig)
			System.out.println("ronde afgelopen");
		rondeBezig=bezig;
	}
	
	public static void setEindeRonde(){
		rondeGeeindigd=true;
	}
	
	
	
	
	
	
	public static void main(String[] args) {
		init();
		
		
		// Busy loop polling flags that player threads set via setEindeRonde and setRondeBezig.
		while(rondesGespeeld<aantalRonden){
			if(!rondeBezig){
				initSpelers();
				startHetSpel(rondesGespeeld);
				
			}
			
			
			if(rondeGeeindigd){
				
				System.out.println("ronde is klaar");
				// Scoring must run before tafel.reset, which clears the tricks and winners it
				// reads.
				bepaalRondeScore();
				
				
				System.out.println("!--- Dit was Ronde "+rondesGespeeld+" ---!");
				tafel.reset();
				rondesGespeeld++;
				rondeBezig=false;
				rondeGeeindigd=false;
			}
			
		}
		
		System.out.println("het spel is klaar");
		
		
		
	}
}
