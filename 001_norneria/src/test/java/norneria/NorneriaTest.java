/*
 * Runs a whole game through Norneria.main with standard output captured, then checks the printed
 * log: the game finishes, the final team scores sum to 16 times 162, and every round keeps
 * follow-suit.
 */
package norneria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class NorneriaTest {
	
	@Test(timeout=300000)
	public void eenSpelSpeeltAlleRondenVolgensDeRegels(){
		ByteArrayOutputStream uitvoer=new ByteArrayOutputStream();
		PrintStream console=System.out;
		System.setOut(new PrintStream(uitvoer,true));
		try{
			Norneria.main(new String[0]);
		}finally{
			// Restored in finally, so a failing game still leaves later output on the console.
			System.setOut(console);
		}
		String tekst=uitvoer.toString();
		assertTrue(tekst.contains("het spel is klaar"));
		
		int[] stand=new int[2];
		Matcher score=Pattern.compile("De Score van team (\\d) is: (\\d+)").matcher(tekst);
		while(score.find()){
			// Each later score line overwrites its team's entry, so only the last printed score
			// counts.
			stand[Integer.parseInt(score.group(1))]=Integer.parseInt(score.group(2));
		}
		assertEquals(16*162,stand[0]+stand[1]);
		
		// Per ronde de gespeelde kaarten als {speler, kleur}; de acht kaarten van een speler zijn zijn hand.
		ArrayList<ArrayList<int[]>> rondes=new ArrayList<ArrayList<int[]>>();
		Matcher regel=Pattern.compile("(?m)^Speler \\d begint\\.$|^speler: (\\d)\tspeelt: (\\d),").matcher(tekst);
		while(regel.find()){
			// Group 1 is null only for a round-start line, since that alternative captures
			// nothing.
			if(regel.group(1)==null){
				rondes.add(new ArrayList<int[]>());
			}else{
				rondes.get(rondes.size()-1).add(new int[]{Integer.parseInt(regel.group(1)),Integer.parseInt(regel.group(2))});
			}
		}
		assertEquals(16,rondes.size());
		for(ArrayList<int[]> kaarten:rondes){
			assertEquals(32,kaarten.size());
			for(int i=0;i<32;i++){
				// i-i%4 is the trick's opening play; for example, i=6 looks at play 4, whose suit
				// was asked.
				int gevraagd=kaarten.get(i-i%4)[1];
				if(kaarten.get(i)[1]==gevraagd){
					continue;
				}
				// A player who did not follow suit had none of it, so he may not play that suit
				// later in the round.
				for(int j=i+1;j<32;j++){
					assertFalse("speler "+kaarten.get(i)[0]+" bekent geen kleur",kaarten.get(j)[0]==kaarten.get(i)[0]&&kaarten.get(j)[1]==gevraagd);
				}
			}
		}
	}
}
