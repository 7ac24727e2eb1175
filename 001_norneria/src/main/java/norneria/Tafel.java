package norneria;

public class Tafel {
	/**
	 * Cards indexed per trick and per player seat, not in play order; the leader of each trick is
	 * kept in startspelers.
	 */
	private Kaart[][] slagen=new Kaart[8][4];
	private int huidigeSlag;
	private int huidigeKaart;
	private int laatsteSpeler;
	private int[] startspelers;
	private int[] slagWinnaars;
	private int troef;
	private int speelt;
	private int slagKleur;
	private int kaartTeller;
	
	public Tafel(){
		for(int i=0;i<8;i++){
			for(int j=0;j<4;j++){
				this.slagen[i][j]=new Kaart();
			}
		}
		this.huidigeSlag=0;
		this.huidigeKaart=0;
		this.kaartTeller=0;
		startspelers=new int[8];
		slagWinnaars=new int[8];
		
		
	}
	
	/**
	 * bereid alles terug voor voor de volgende ronde
	 */
	public void reset(){
		for(int i=0;i<8;i++){
			for(int j=0;j<4;j++){
				this.slagen[i][j]=new Kaart();
			}
		}
		this.huidigeSlag=0;
		this.huidigeKaart=0;
		this.kaartTeller=0;
		this.startspelers=new int[8];
		this.slagWinnaars=new int[8];
	}
	
	/**
	 * geeft een kopie van de gevraagde slag
	 * @param i
	 * @return
	 */
	public Kaart[] getSlag(int i){
		Kaart[] slag=new Kaart[4];
		System.arraycopy(slagen[i], 0, slag, 0, 4);

		return slag;
	}
	
	/**
	 * legt de kaart van speler id op tafel en geeft de beurt door
	 * @param kaart
	 * @param id
	 */
	public void speelKaart (Kaart kaart,int id){
		this.kaartTeller++;
		this.slagen[huidigeSlag][id]=kaart;
		this.laatsteSpeler=id;
		
		if(kaart.getPositie()==1337){
			System.out.println("Er wordt nu een foute kaart gespeeld." + kaartTeller);
			
			
		}
		
		// After the fourth card of a trick in tricks 0-6 the winner leads the next trick; on trick
		// 7 the round ends once all 32 cards are counted.
		this.huidigeKaart=(this.huidigeKaart+1)%4;
		if(this.huidigeKaart==0&&this.huidigeSlag!=7){
			int winnaar=slagWinnaar();
			this.huidigeSlag++;
			// The winner is stored as start player of the new trick, which slagWinnaar and
			// slagLigtAan read as the leader.
			this.startspelers[this.huidigeSlag]=winnaar;
			Norneria.spelers[winnaar].setTurn();
		}else{
			if(this.kaartTeller==32){
				//alle kaarten zijn op
				slagWinnaar();
				Norneria.setEindeRonde();
				
			}else{
				Norneria.spelers[(id+1)%4].setTurn();
			}
		}
		
		//notify behalve de speler die aan het spelen is
		for(int i=0;i<4;i++){
			synchronized(Norneria.spelers[i]){
				if(i!=id){
					Norneria.spelers[i].notify();
				}
			}
		}	
	}
	
	/**
	 * geeft een welke slag er speelt, 0-7 voor de 8 slagen
	 * @return
	 */
	public int getCurrentSlag(){
		return this.huidigeSlag;
	}
	/**
	 * geeft een referentie naar de laatst gespeelde kaart
	 * @return
	 */
	public Kaart getLaatsteKaart(){
		// huidigeKaart is 0 both at the start of a trick and right after one completes, so no last
		// card is returned then.
		if(this.huidigeKaart!=0)
			return slagen[this.huidigeSlag][this.laatsteSpeler];
		else
			return null;
	}
	
	public int getStartspeler(int i){
		return startspelers[i];
	}
	public int getStartspeler(){
		return startspelers[huidigeSlag];
	}
	
	public void setStartspeler(int speler){
		startspelers[huidigeSlag]=speler;
	}
	
	public void setTroef(int troef){
		this.troef=troef;
		System.out.println("troef: " +troef);
	}
	
	public int getTroef(){
		return this.troef;
	}
	
	void setSpeelt(int speler){
		speelt=speler;
	}
	
	int getSpeelt(){
		return speelt;
	}
	
	/**
	 * welke kleur vraagt de slag
	 * @param kleur
	 */
	public void setSlagKleur (int kleur){
		slagKleur=kleur;
	}
	public int getSlagKleur (){
		return slagKleur;
	}
	
	
	/**
	 * bepaalt de "hoogte" (waarde) van een kaart gegeven zijn positie en kleur
	 * @param positie
	 * @param kleur
	 * @return
	 */
	public int getHoogte(int positie, int kleur){
		if(positie==-1){
			return -1;
		}else if(positie==1337){
			return 1337;
		}else{
			if(kleur==this.troef){
				if(positie==0||positie==1){
					return positie;
				}else if(positie==5){
					return 2;
				}else if(positie==6){
					return 3;
				}else if(positie==3){
					return 4;
				}else if(positie==7){
					return 5;
				}else if(positie==2){
					return 6;
				}else if(positie==4){
					return 7;
				}
			}else{
				if(positie==0||positie==1||positie==2||positie==7){
					return positie;
				}else if(positie==3){
					return 6;
				}else if(positie==4||positie==5||positie==6){
					return positie-1;
				}
			}
		}
		return 0;
	}
	
	
	/**
	 * bepaalt de positie van een kaart aan de hand van zijn hoogte (waarde) en kleur
	 * @param hoogte
	 * @param kleur
	 * @return
	 */
	public int getPositie(int hoogte,int kleur){
		
			if(kleur==troef){
				if(hoogte==0||hoogte==1){
					return hoogte;
				}else if(hoogte==7){
					return 4;
				}else if(hoogte==6){
					return 2;
				}else if(hoogte==4){
					return 3;
				}else if(hoogte==5){
					return 7;
				}else if(hoogte==2||hoogte==3){
					return hoogte+3;
				}
			}else{
				if(hoogte==0||hoogte==1||hoogte==2||hoogte==7){
					return hoogte;
				}else if(hoogte==6){
					return 3;
				}else if(hoogte==3||hoogte==4||hoogte==5){
					return hoogte+1;
				}
			}
		return 1337;
	}
	/**
	 * Bepaald de kaart onder (zelfde kleur) de gevraagde. De kaart wordt opgegeven in positie tesamen met zijn kleur. Indien er geen kaart onder de gevraagde ligt wordt '1337' gereturned.
	 * @param positie
	 * @param kleur
	 * @return
	 */
	
	public int getLagere(int positie,int kleur){
		if(kleur==troef){
			if(positie==4){
				return 2;
			}else if(positie==2){
				return 7;
			}else if(positie==7){
				return 3;
			}else if(positie==3){
				return 6;
			}else if(positie==6){
				return 5;
			}else if(positie==5){
				return 1;
			}else if(positie==1){
				return 0;
			}
		}else{
			if(positie==7){
				return 3;
			}else if(positie==3){
				return 6;
			}else if(positie==6||positie==5||positie==2||positie==1){
				return positie-1;
			}else if(positie==4){
				return 2;
			}
		}
		return 1337;
	}
	
	
	
	
	
	
	/**
	 * bepaald welke speler de slag heeft gewonnen
	 * 
	 * @return
	 */
	private int slagWinnaar(){
		int startspeler=this.startspelers[this.huidigeSlag];
		int winnaar=startspeler;
		int huidigeSpeler=startspeler;
		int hoogsteKaart=this.slagen[this.huidigeSlag][startspeler].getPositie();

		int kleur=this.slagen[this.huidigeSlag][startspeler].getKleur();
		huidigeSpeler=(huidigeSpeler+1)%4;
		do{
			
			// A following card wins only if it is in the currently winning suit and ranks higher;
			// after a trump is played, kleur becomes trump so only higher trumps beat it.
			if(this.slagen[this.huidigeSlag][huidigeSpeler].getKleur()==kleur&&getHoogte(hoogsteKaart,kleur)<getHoogte(this.slagen[this.huidigeSlag][huidigeSpeler].getPositie(),kleur) ){
				hoogsteKaart=this.slagen[this.huidigeSlag][huidigeSpeler].getPositie();
				winnaar=huidigeSpeler;
			//er wordt ingetroefd
			}else if(this.slagen[this.huidigeSlag][huidigeSpeler].getKleur()==this.troef&&kleur!=this.troef){
				kleur=this.troef;
				hoogsteKaart=this.slagen[this.huidigeSlag][huidigeSpeler].getPositie();
				winnaar=huidigeSpeler;
			}
			huidigeSpeler=(huidigeSpeler+1)%4;
			
		}while(huidigeSpeler!=startspeler);
		
		
		this.slagWinnaars[this.huidigeSlag]=winnaar;
		System.out.println("En de winnaar is: "+winnaar);
		return winnaar;
	}
	/**
	 * bepaalt welke speler de onvolledige slag op dit moment aanligt
	 * @return
	 */
	public int slagLigtAan(){
		int startspeler=this.startspelers[this.huidigeSlag];
		int huidigeSpeler=startspeler;
		huidigeSpeler=(huidigeSpeler+1)%4;
		int huidigeWinnaar=startspeler;
		int hoogsteKaart=this.slagen[this.huidigeSlag][startspeler].getPositie();
		int kleur=this.slagen[this.huidigeSlag][startspeler].getKleur();
		do{
			
			// Iterates from the leader and stops at the first empty slot, so only cards already
			// played in the current trick are considered.
			if(this.slagen[this.huidigeSlag][huidigeSpeler].getKleur()==kleur&&getHoogte(hoogsteKaart,kleur)<getHoogte(this.slagen[this.huidigeSlag][huidigeSpeler].getPositie(),kleur)){
				hoogsteKaart=this.slagen[this.huidigeSlag][huidigeSpeler].getPositie();
				huidigeWinnaar=huidigeSpeler;
			}else if(this.slagen[this.huidigeSlag][huidigeSpeler].getKleur()==troef&&kleur!=troef){
				kleur=troef;
				hoogsteKaart=this.slagen[this.huidigeSlag][huidigeSpeler].getPositie();
				huidigeWinnaar=huidigeSpeler;
			}
			huidigeSpeler=(huidigeSpeler+1)%4;
		}while(huidigeSpeler!=startspeler&&this.slagen[this.huidigeSlag][huidigeSpeler].getPositie()!=-1);  //zolang er nog gespeelde kaarten zijn
		
		return huidigeWinnaar;
		
	}
	
	public Kaart[][] getSlagen(){
		return this.slagen;
	}
	
	public int[] getWinnaars(){
		return this.slagWinnaars;
	}
	
	public int getAantalKaartenInSlag(){
		int teller=0;
		for(int i=0;i<4;i++){
			// Counts only slots holding a real card, skipping empty (-1) and 1337 marked slots.
			if(this.slagen[this.huidigeSlag][i].getPositie()!=-1&&this.slagen[this.huidigeSlag][i].getPositie()!=1337)
				teller++;
		}
		return teller;
	}
}
