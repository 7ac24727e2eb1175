package norneria;

public class Kaart {
	private int positie;
	private int kleur;
	
	
	public Kaart(int waarde, int kleur){
		this.positie=waarde;
		this.kleur=kleur;
	}
	
	/**
	 * Marks an empty table slot; Tafel tests for position -1 to count played cards.
	 */
	public Kaart(){
		this.positie=-1;
		this.kleur=-1;
	}
	
	//haal de positiewaarde van de aangeroepen kaart op
	public int getPositie(){
		return this.positie;
	}
	
	//haal de kleur van de kaart op
	public int getKleur(){
		return this.kleur;
	}
	
	//methode om de kaarten die je in de console tevoorschijn laat komen beter te tonen
	public String toString(){
		// Positions 0-3 are shown as their pip value 7-10; 4-7 as letters. Any other position,
		// such as -1 for an empty slot, falls through to the fallback text.
		if(this.positie==0 || this.positie==1 || this.positie==2 || this.positie==3 ){
			return (this.kleur+", "+(positie+7));
		}else if (this.positie==4){
			return (this.kleur+", "+"b");
		} else if (this.positie==5){
			return (this.kleur+", "+"v");
		} else if (this.positie==6){
			return (this.kleur+", "+"h");
		} else if (this.positie==7){
			return (this.kleur+", "+"a");
		}
		
		
		return("nothing to return");
		
	}
	
	//Methode om te kijken of de kaarten dezelfde waarde hebben
	public boolean vergelijkWaarde(int kaart){
		if(this.positie==kaart)
			return true;
		else
			return false;
	}
	
	public void setKleur(int k){
		this.kleur=k;
	}
	
	public void setPositie(int p){
		this.positie=p;
	}
	
	
	/**
	 * Non-trump nine, eight and seven score 0; trump jack 20 and nine 14. Over the 32 cards a suit
	 * totals 30, trump 62, so the deck totals 152.
	 */
	public int getPuntWaarde(int troef){
		int puntWaarde=0;
		
		if(this.kleur!=troef){
			if(this.positie==7)//aas
				puntWaarde=11;
			if(this.positie==6)//heer
				puntWaarde=4;
			if(this.positie==5)//vrouw
				puntWaarde=3;
			if(this.positie==4)//boer
				puntWaarde=2;
			if(this.positie==3)//tien
				puntWaarde=10;
			
		}else{//we zitten met troefkaarten
			if(this.positie==4)//boer
				puntWaarde=20;
			if(this.positie==2)//negen
				puntWaarde=14;
			if(this.positie==7)//aas
				puntWaarde=11;
			if(this.positie==6)//heer
				puntWaarde=4;
			if(this.positie==5)//vrouw
				puntWaarde=3;
			if(this.positie==3)//tien
				puntWaarde=10;
			
			
			
		}
		return puntWaarde;
	}
								
}
