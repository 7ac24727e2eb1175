/*
 * Runs a full game through Norneria.main with standard output redirected into a buffer, then
 * checks that the log reports the end of the game and that the two final team scores add up to 16
 * rounds of 162.
 */
package norneria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class NorneriaTest {

  @Test(timeout = 300000)
  public void eenSpelSpeeltAlleZestienRonden() {
    ByteArrayOutputStream uitvoer = new ByteArrayOutputStream();
    PrintStream console = System.out;
    System.setOut(new PrintStream(uitvoer, true));
    try {
      Norneria.main(new String[0]);
    } finally {
      System.setOut(console);
    }
    String tekst = uitvoer.toString();
    assertTrue(tekst.contains("het spel is klaar"));

    int[] stand = new int[2];
    Matcher score = Pattern.compile("De Score van team (\\d) is: (\\d+)").matcher(tekst);
    while(score.find()) {
      // A team's later score lines overwrite earlier ones, leaving its final score.
      stand[Integer.parseInt(score.group(1))] = Integer.parseInt(score.group(2));
    }
    assertEquals(16 * 162, stand[0] + stand[1]);
  }
}
