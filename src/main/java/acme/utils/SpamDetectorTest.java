/*
 * Loads sample lists and thresholds, then prints check results for two texts next to the expected
 * value; nothing is asserted.
 */
package acme.utils;

public class SpamDetectorTest {

    public static void main(String[] args) {
        String strongWords = "sex,sexo,hard core,viagra,cialis";
        String weakWords = "sexy,nigeria,you've won,has ganado,one million,un millón";
        String strongThreshold = "10.00";
        String weakThreshold = "25.00";
        
        SpamDetector.readData(strongWords, weakWords, strongThreshold, weakThreshold);
        System.out.println("Should be true: " + SpamDetector.check("One \r\n\r\n Million"));
        // "Millionaire" fails the trailing non-letter boundary, so no entry matches.
        System.out.println("Should be false: " + SpamDetector.check("One Millionaire"));
    }
    
}
