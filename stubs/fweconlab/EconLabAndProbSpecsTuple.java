package fweconlab;

// Stand-in for the author's fweconlab framework, which no registry serves: a lab's specs, read from its specs file.

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class EconLabAndProbSpecsTuple {

	public String[] strLabSpecs;
	public String[][] strProbSpecs; // Per problem: title, its rows, then its instruction text

	public static class EconLabAndProbSpecsUtility {

		/**
		 * The file holds modules, each begun by a line "#Module <name>". In a module, the lab rows come
		 * first; each problem is begun by a line "#Problem", then its title line, its "!!" rows, and its
		 * instruction text, whose lines make one entry. Blank lines are skipped.
		 */
		public static EconLabAndProbSpecsTuple readAndProcessFile(String strFilePath, String strModuleName) {
			List<String> strLines;
			try {
				strLines = Files.readAllLines(Paths.get(strFilePath));
			}
			catch (IOException e) { throw new UncheckedIOException(e); }
			List<String> strLabSpecs = new ArrayList<String>();
			List<String[]> strProbSpecs = new ArrayList<String[]>();
			List<String> strProblem = null;
			String strText = null;
			boolean bInModule = false, bModuleFound = false;
			for (String strLine : strLines) {
				strLine = strLine.trim();
				if (strLine.startsWith("#Module")) {
					bInModule = strLine.substring("#Module".length()).trim().equals(strModuleName);
					bModuleFound = bModuleFound || bInModule;
				}
				if (!bInModule || strLine.isEmpty() || strLine.startsWith("#Module"))
					continue;
				if (strLine.equals("#Problem")) {
					addProblem(strProbSpecs, strProblem, strText);
					strProblem = new ArrayList<String>();
					strText = null;
				}
				else if (strProblem == null)
					strLabSpecs.add(strLine);
				else if (strProblem.isEmpty() || strLine.startsWith("!!"))
					strProblem.add(strLine);
				else
					strText = strText == null ? strLine : strText + "\n" + strLine;
			}
			if (!bModuleFound)
				throw new IllegalArgumentException("No module " + strModuleName + " in " + strFilePath);
			addProblem(strProbSpecs, strProblem, strText);
			EconLabAndProbSpecsTuple tuple = new EconLabAndProbSpecsTuple();
			tuple.strLabSpecs = strLabSpecs.toArray(new String[0]);
			tuple.strProbSpecs = strProbSpecs.toArray(new String[0][]);
			return tuple;
		}

		static void addProblem(List<String[]> strProbSpecs, List<String> strProblem, String strText) {
			if (strProblem == null)
				return;
			strProblem.add(strText == null ? "" : strText);
			strProbSpecs.add(strProblem.toArray(new String[0]));
		}
	}
}
