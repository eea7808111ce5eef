/*
 * Exercises SpamDetector through its static readData and check calls, fixing the expected results
 * for list matching, percentage thresholds, word counting and bad input. Each test calls readData
 * first, since check uses the lists and thresholds it last set.
 */
package acme.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class SpamDetectorCheckTest {

	@Test
	public void checkFlagsSpamAndPassesCleanText() {
		SpamDetector.readData("viagra,cialis", "sexy,one million", "10.00", "25.00");
		assertTrue(SpamDetector.check("buy viagra now"));
		assertFalse(SpamDetector.check("a clean text here"));
	}

	@Test
	public void exampleMainPrintsBothLines() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Output goes to the buffer; the finally block restores it even if main throws, so later
		// tests print normally.
		System.setOut(new PrintStream(buffer, true));
		try {
			SpamDetectorTest.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String nl = System.lineSeparator();
		assertEquals("Should be true: true" + nl + "Should be false: false" + nl, buffer.toString());
	}

	@Test
	public void thresholdMustBeExceeded() {
		SpamDetector.readData("viagra", "sexy", "25", "100");
		// One of four words matches, exactly 25 percent, which does not exceed the strong
		// threshold; three words give 33 percent and are flagged.
		assertFalse(SpamDetector.check("viagra a b c"));
		assertTrue(SpamDetector.check("viagra a b"));
	}

	@Test
	public void weakListAloneFlagsText() {
		SpamDetector.readData("viagra", "sexy", "100", "25");
		// One of two words is on the weak list: 50 percent exceeds 25 although the strong
		// threshold is 100.
		assertTrue(SpamDetector.check("so sexy"));
	}

	@Test
	public void matchingIsCaseInsensitiveAndWholeWord() {
		SpamDetector.readData("sex,viagra", "one million", "0", "0");
		assertTrue(SpamDetector.check("Buy VIAGRA now"));
		assertTrue(SpamDetector.check("Buy viagra."));
		assertFalse(SpamDetector.check("One Millionaire"));
		assertFalse(SpamDetector.check("sexy"));
	}

	@Test
	public void multiwordEntrySpansWhitespaceAndCountsAsOneWord() {
		SpamDetector.readData("hard core", "sexy", "40", "100");
		assertTrue(SpamDetector.check("hard\n\tcore fans"));
		// The entry counts as one word here: 1 of 2, 50 percent, above 40.
		assertTrue(SpamDetector.check("hard core fans"));
		// The compound test is case-sensitive: 1 of 3 words
		assertFalse(SpamDetector.check("Hard Core fans"));
	}

	@Test
	public void eachEntryCountsOnce() {
		SpamDetector.readData("viagra", "sexy", "25", "100");
		// Repeats count once: 1 of 4 words, 25 percent, not above 25.
		assertFalse(SpamDetector.check("viagra viagra viagra viagra"));
	}

	@Test
	public void textOfOnlySpacesIsNotSpam() {
		SpamDetector.readData("viagra", "sexy", "0", "0");
		// Even zero thresholds do not flag text without words.
		assertFalse(SpamDetector.check("   "));
	}

	@Test(expected = NumberFormatException.class)
	public void nonNumericThresholdThrows() {
		SpamDetector.readData("viagra", "sexy", "ten", "25");
	}
}
