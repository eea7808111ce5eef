/*
 * Flags text as spam when the percentage of listed strong or weak entries found in it exceeds a
 * threshold. readData fills static fields that every later check reads, so it must run first.
 * getRatio divides the matched entries counted by getCounter by the word count from getTextLength,
 * then scales by 100.
 */
package acme.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpamDetector{

	private static String STRONG_WORDS = "";
	private static String WEAK_WORDS = "";
	private static Double STRONG_THRESHOLD = 0.0;
	private static Double WEAK_THRESHOLD = 0.0;
	
	private SpamDetector() {
		//Empty
	}
	
	/**
	 * Thresholds are percentages: "10.00" flags more than one matched entry per ten words. A
	 * non-numeric string makes parseDouble throw.
	 */
	public static void readData(String strongWords, String weakWords, String strongThreshold, String weakThreshold) {
		STRONG_WORDS = strongWords;
		WEAK_WORDS = weakWords;
		STRONG_THRESHOLD = Double.parseDouble(strongThreshold);
		WEAK_THRESHOLD = Double.parseDouble(weakThreshold);
	}
	
	public static boolean check(String text) {
		Boolean res = false;
		double strongRatio = getRatio(text, "STRONG");
		double weakRatio = getRatio(text, "WEAK");
		// The comparison is strict, so a ratio exactly equal to its threshold does not flag the
		// text.
		if(strongRatio > STRONG_THRESHOLD || weakRatio > WEAK_THRESHOLD) {
			res = true;
		}
		return res;
	}

	// One case-insensitive, whole-word pattern per comma-separated entry; spaces inside an entry match any whitespace run
	private static List<Pattern> regexPatterns(String spamList) {
		List<Pattern> patterns = new ArrayList<>();
		String[] spamWords = spamList.split(",");
		for(String word : spamWords) {
			StringBuilder builder = new StringBuilder();
			// An entry must start at the text start or after a character that is neither a letter
			// nor a digit, so "sex" does not match at the end of "unisex".
			builder.append("(^|[^\\p{L}\\p{N}])");
			String[] split = word.split(" ");
			Integer contSplits = 0;
			for(String part : split) {
				for(int k = 0; k < part.length() ; k++) {
					String letter = String.valueOf(part.charAt(k)).toLowerCase(); 
					builder.append("([" + letter + "]|[" + letter.toUpperCase() + "])");
				}
				contSplits++;
				if(contSplits != split.length) {
					builder.append("\\s+");
				}
			}
			builder.append("($|[^\\p{L}\\p{N}])");
			String regex = builder.toString();
			Pattern p = Pattern.compile(regex);
			patterns.add(p);
		}
		return patterns;
	}
	
	private static double getRatio(String text, String spamType) {
		Integer counter = 0;
		String[] checkWords = text.split(" ");
		Integer textLength = getTextLength(checkWords);
		counter = spamType.equals("STRONG") ? getCounter(text, STRONG_WORDS) : getCounter(text, WEAK_WORDS);
		// This counts entries, not occurrences. For example, "One \r\n\r\n Million" splits into 3
		// words with one weak match, giving 33.3, which is above a threshold of 25.
		double ratio = (double) counter / textLength;
		return ratio * 100;
	}

	private static Integer getCounter(String text, String spamWords) {
		Integer counter = 0;
		List<Pattern> patterns = regexPatterns(spamWords);
		for (Pattern p : patterns){
			Matcher m = p.matcher(text);
			// find is tested only once per pattern, so an entry that appears several times in the
			// text still adds 1.
			if (m.find()) {
				counter++;
			}
		}
		return counter;
	}

	// Word count where adjacent words forming a listed compound entry count as one
	private static Integer getTextLength(String[] checkWords) {
		Integer countCompoundWords = 0;
		Integer totalLength = checkWords.length;
		for (int i = 1; i < totalLength; i++) {
			String beforeWord = checkWords[i - 1];
			String afterWord = checkWords[i];
			countCompoundWords += isCompoundWord(beforeWord, afterWord) ? 1 : 0;
		}
		return countCompoundWords == 0 ? totalLength : totalLength - countCompoundWords;
	}

	private static boolean isCompoundWord(String beforeWord, String afterWord) {
		String compoundWord = beforeWord + " " + afterWord;
		// This is a plain case-sensitive substring test on the raw lists, so "one million"
		// shortens the count but "One Million" does not.
		if (STRONG_WORDS.contains(compoundWord) || WEAK_WORDS.contains(compoundWord)) {
			return true;
		}
		return false;
	}
	
}
