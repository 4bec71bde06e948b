package fwgeneral;

// Stand-in for the author's fwgeneral framework, which no registry serves: splits text into words.

import java.util.StringTokenizer;

public class Split {

	// Any run of the delimiter characters separates two words; no word is empty
	public static String[] toString(String strText, String strDelimiters) {
		StringTokenizer tokenizer = new StringTokenizer(strText, strDelimiters);
		String[] strWords = new String[tokenizer.countTokens()];
		for (int i=0; i<strWords.length; i++)
			strWords[i] = tokenizer.nextToken();
		return strWords;
	}
}
