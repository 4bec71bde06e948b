/*
 * Generates a lab's wiring code and spec rows from the Swing components declared in its view
 * source. In one path the constructor asks for project, package and lab names and fills the
 * template files into a new package folder. In the other it opens a file selector, and
 * selectedFilePaths takes the names from the chosen .java path. Both paths end in addComponents,
 * which runs writeComponentCode only after the user answers Next. writeComponentCode finds
 * components by regex and name prefix, builds code fragments for each one, splices them into the
 * view, controller and Fired sources by text position, and inserts rows into the specs file.
 */
package ixrivia;

import fwgeneral.FileUtility;
import fwgeneral.swing.JFileSelector;
import fwgeneral.swing.JFileSelectorInterface;
import fwgeneral.swing.JWindowUtility;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

/**
 * Creates a new lab from the templates (Create New Lab), or takes an existing one (Add To Existing
 * Lab); once the user has added components in Eclipse's designer and clicked Next, writes their code
 * into the lab's view, controller and Fired classes and their rows into its specs file.
 */
public class LabCreateCodeAndSpecs implements JFileSelectorInterface {

	/**
	 * addComponents goes on only when the instruction dialog returns the first title, "Next".
	 */
	static String[] strButtonTitles = {"Next", "Cancel"};
	// The component prefixes of CreateProjectLabApp's list; sbVal labels belong to their scroll bars
	static String[] strPrefixes = {"scrollBar", "chckbx", "rdbtnButton", "btn", "comboBox", "lbl", "sbMsg", "graph"};
	/**
	 * Group 1 is the declared type with at most one unnested generic argument, such as
	 * JComboBox<String>, and group 2 is the variable name; the right side must construct a J type,
	 * so assignments to existing variables are not matched.
	 */
	static Pattern patternComponent = Pattern.compile("\\b(J\\w+(?:<[^>]*>)?)\\s+(\\w+)\\s*=\\s*new\\s+J\\w+");

	CreateProjectLabApp app;
	/**
	 * Set only when adding to an existing lab; selectedFilePaths hides and disposes it.
	 */
	JFileSelector fileSelector;
	/**
	 * Filled by askName or from the chosen path, then read by writeTemplates and by the
	 * instruction dialog.
	 */
	String strProjectName, strPackageName, strLabName;

	/**
	 * With bAppend the constructor only opens the selector and the rest happens in
	 * selectedFilePaths; otherwise the three questions are asked in turn.
	 */
	LabCreateCodeAndSpecs(CreateProjectLabApp app, boolean bAppend) {
		this.app = app;
		if (bAppend) {
			fileSelector = new JFileSelector(app, this, "O", CreateProjectLabApp.getStartDirectory());
			return;
		}
		strProjectName = askName("Eclipse project name:");
		// Each later question is skipped once an earlier one returns null, so the single test of
		// strLabName covers a cancel at any of the three.
		strPackageName = strProjectName == null ? null : askName("Package name:");
		strLabName = strPackageName == null ? null : askName("Lab name:");
		if (strLabName == null)
			return;
		// Dots become folders, so project P and package a.b give <start>/P/src/a/b.
		String strPackageDirectory = FileUtility.constructDirectory(CreateProjectLabApp.getStartDirectory(),
				strProjectName + "/src/" + strPackageName.replace('.', '/'));
		try {
			writeTemplates(strPackageDirectory);
		}
		catch (IOException e) {
			JWindowUtility.reportException("LabCreateCodeAndSpecs\n    strPackageDirectory: " + strPackageDirectory, e);
			// The components step is skipped, since the lab files may not have been written.
			return;
		}
		addComponents(FileUtility.constructFilePath(strPackageDirectory, strLabName, "java"));
	}

	// Null when the answer is cancelled or empty
	private String askName(String strQuestion) {
		// showInputDialog returns null on cancel; a blank answer is also turned into null below.
		String strName = JOptionPane.showInputDialog(app, strQuestion, "Create New Lab", JOptionPane.QUESTION_MESSAGE);
		return strName == null || strName.trim().isEmpty() ? null : strName.trim();
	}

	@Override
	public void selectedFilePaths(String[] strFilePaths) {
		// The selector is closed before anything else, also when the user cancelled and the paths
		// are null.
		fileSelector.setVisible(false);
		fileSelector.dispose();
		if (strFilePaths == null)
			return;
		// getFolders splits the path below the start directory, so P/src/a/b/L.java gives {P, src,
		// a, b, L.java}.
		String[] strFolders = LabInstallerUploadNew.getFolders(strFilePaths[0]);
		strProjectName = strFolders[0];
		// Indices 2 up to the last exclusive are the package folders: {a, b} joined gives "a/b".
		strPackageName = String.join("/", Arrays.copyOfRange(strFolders, 2, strFolders.length - 1));
		// The lab name comes from the file name, which names the controller, Fired and specs files
		// beside it.
		strLabName = FileUtility.getFileName(strFilePaths[0]);
		addComponents(strFilePaths[0]);
	}

	// Copies each template file into the package folder, with the names put in
	private void writeTemplates(String strPackageDirectory) throws IOException {
		// The folder is created first so that Files.write below has a parent.
		FileUtility.createDirectory(strPackageDirectory);
		// listFiles returns null when the folder is missing; this is turned into an IOException so
		// the constructor reports it.
		File[] fileTemplates = new File(FileUtility.constructDirectory(CreateProjectLabApp.getTemplateFolderPath(), "templates")).listFiles();
		if (fileTemplates == null)
			throw new IOException("No templates folder in " + CreateProjectLabApp.getTemplateFolderPath());
		for (File fileTemplate : fileTemplates) {
			String strCode = new String(Files.readAllBytes(fileTemplate.toPath()));
			// Placeholders are replaced in the content, and on the next line in the file name as
			// well, so LABNAME.txt becomes L.txt for lab L.
			strCode = strCode.replace("PACKAGENAME", strPackageName).replace("PROJECTNAME", strProjectName).replace("LABNAME", strLabName);
			Files.write(Paths.get(strPackageDirectory, fileTemplate.getName().replace("LABNAME", strLabName)), strCode.getBytes());
		}
	}

	private void addComponents(String strJavaFilePath) {
		// Any answer other than "Next", closing the dialog included, ends without writing
		// anything.
		String strResponse = LabInstructions.getInstructionCreateNewComponents(strProjectName, strPackageName, strLabName, strButtonTitles);
		if (!"Next".equals(strResponse))
			return;
		try {
			// Only the folder of the .java is used; the lab name picks the four files in it.
			writeComponentCode(FileUtility.getFileDirectory(strJavaFilePath), strLabName);
		}
		catch (IOException e) {
			JWindowUtility.reportException("LabCreateCodeAndSpecs.addComponents\n    strJavaFilePath: " + strJavaFilePath, e);
		}
	}

	// The prefix of the component's name, or null when it has none of the list's
	static String getPrefix(String strName) {
		// Prefixes are tried in array order and the first match wins; at least one character must
		// follow, so "lblX" gives "lbl", while "lbl" alone, "sbValRate" and "labelProblemTitle"
		// give null.
		for (String strPrefix : strPrefixes)
			if (strName.startsWith(strPrefix) && strName.length() > strPrefix.length())
				return strPrefix;
		return null;
	}

	// The {type, name} of each component declared in the view's code and not wired yet, in order
	static List<String[]> findNewComponents(String strLabCode) {
		// Each entry is {type, name}, in source order, which sets the order of every generated
		// fragment and spec row.
		List<String[]> strComponents = new ArrayList<String[]>();
		Matcher matcher = patternComponent.matcher(strLabCode);
		while (matcher.find()) {
			String strName = matcher.group(2);
			String strPrefix = getPrefix(strName);
			if (strPrefix == null)
				continue;
			// The marker is the line writeComponentCode itself writes for that kind of component,
			// so a second run skips anything already wired: scrollBarW is skipped once "econBarW =
			// new JEconLabScrollBar" appears anywhere in the code.
			String strWired = strPrefix.equals("scrollBar") ? "econBar" + strName.substring(strPrefix.length()) + " = new JEconLabScrollBar"
					: "this." + strName + " = " + strName + ";";
			if (!strLabCode.contains(strWired))
				strComponents.add(new String[] {matcher.group(1), strName});
		}
		return strComponents;
	}

	// Reads its row of the problem specs: T and F set visible, enabled and (for iFlags 3) selected
	static String getProbSpecsCode(String strName, int iFlags) {
		// The generated lines use strVector, cValues, bValue, KPARAM and iProblem from the method
		// they are inserted into; each block takes the next column with KPARAM++, so the blocks
		// must follow the order of the spec rows.
		String[] strSetters = {"setVisible", "setEnabled", "setSelected"};
		// Only the first space-separated token is read; for a row ending in "TTF" and iFlags 3,
		// the component becomes visible, enabled and not selected, and any letter other than T or
		// F leaves that property unchanged.
		String strCode = "\t\t\tstrVector = Split.toString(strProbSpecs[iProblem][KPARAM++].toUpperCase(), \" \");\n" +
				"\t\t\tcValues = strVector[0].toCharArray();\n";
		for (int i=0; i<iFlags; i++)
			strCode += "\t\t\tif ((cValues[" + i + "] == 'F') || cValues[" + i + "] == 'T')  { bValue = cValues[" + i +
					"] == 'T' ? true : false; " + strName + "." + strSetters[i] + "(bValue); }\n";
		return strCode;
	}

	/**
	 * An empty handler stub that returns until the view has read its problem specs.
	 */
	static String getFiredCode(String strHandler, String strName) {
		return "\t/*****************************************************************************\n" +
				"\t * Catches " + strName + " events \n" +
				"\t ****************************************************************************/\n" +
				"\tprotected void " + strHandler + "() {\n" +
				"\t\tif (!view.bProbSpecsRead) {return;}\n" +
				"\t}\n\n";
	}

	/**
	 * Writes the code of every component added to <Lab>.java and not wired yet into <Lab>.java,
	 * <Lab>Controller.java and <Lab>Fired.java, and their rows into every module and problem of <Lab>.txt.
	 */
	static void writeComponentCode(String strDirectory, String strLab) throws IOException {
		Path pathLab = Paths.get(strDirectory, strLab + ".java");
		Path pathController = Paths.get(strDirectory, strLab + "Controller.java");
		Path pathFired = Paths.get(strDirectory, strLab + "Fired.java");
		Path pathSpecs = Paths.get(strDirectory, strLab + ".txt");
		String strLabCode = new String(Files.readAllBytes(pathLab));
		// Fragments build up across components in found order, so every target file gets its
		// blocks in the same order.
		String strFields = "", strWiring = "", strLabSpecs = "", strProbSpecs = "", strController = "", strFired = "";
		List<String> strLabRows = new ArrayList<String>(), strProbRows = new ArrayList<String>();
		for (String[] strComponent : findNewComponents(strLabCode)) {
			String strType = strComponent[0], strName = strComponent[1];
			String strPrefix = getPrefix(strName);
			// Generics are stripped greedily, so JComboBox<String> comboBoxC gives "!! JComboBox
			// comboBoxC".
			String strRow = "!! " + strType.replaceAll("<.*>", "") + " " + strName;
			if (strPrefix.equals("scrollBar")) {
				// The suffix names everything else: scrollBarRate gives Rate, econBarRate, label
				// sbValRate, caption "Rate = " and controller value dEconLabValueRate.
				String strValue = strName.substring(strPrefix.length());
				String strBar = "econBar" + strValue;
				strFields += "\tJEconLabScrollBar " + strBar + ";\n";
				strWiring += "\t\t" + strBar + " = new JEconLabScrollBar(" + strName + ", sbVal" + strValue + ", \"" + strValue + " = \");\n" +
						"\t\t" + strName + ".addAdjustmentListener(new AdjustmentListener() { public void adjustmentValueChanged(AdjustmentEvent e) { c.setdEconLabValue" +
						strValue + "(" + strBar + ".getSliderDouble());\n" +
						"\t\t\tfired." + strBar + "Fired(); repaint(" + strBar + "); } });\n";
				// Each module's lab row "0 10 5 1" is read in order through KLAB++.
				strLabSpecs += "\t\t\t" + strBar + ".init(strLabSpecs[KLAB++]);\n";
				// A "-" in the problem row leaves the slider untouched; any other token is passed
				// to setSliderVisible and the slider is reset to its default.
				strProbSpecs += "\t\t\tstrVector = Split.toString(strProbSpecs[iProblem][KPARAM++].toUpperCase(), \" \");\n" +
						"\t\t\tif (!strVector[0].equals(\"-\")) { " + strBar + ".setSliderVisible(strVector[0]); " + strBar + ".setSliderDefault(); }\n";
				strController += "\tdouble dEconLabValue" + strValue + ";\n\n" +
						"\tprotected double getdEconLabValue" + strValue + "() {\n\t\treturn dEconLabValue" + strValue + ";\n\t}\n\n" +
						"\tprotected void setdEconLabValue" + strValue + "(double dEconLabValue" + strValue + ") {\n" +
						"\t\tthis.dEconLabValue" + strValue + " = dEconLabValue" + strValue + ";\n\t}\n\n";
				strFired += getFiredCode(strBar + "Fired", strName);
				strLabRows.add("!! JScrollBar " + strValue + " 0 10 5 1");
				strProbRows.add("!! JScrollBar " + strValue + " B");
				// The scroll bar needs none of the generic field, wiring or flag rows below.
				continue;
			}
			strFields += "\t" + strType + " " + strName + ";\n";
			// This assignment is also the marker by which findNewComponents knows the component is
			// wired.
			strWiring += "\t\tthis." + strName + " = " + strName + ";\n";
			// Check boxes and radio buttons read three flags, with selected as the third.
			if (strPrefix.equals("chckbx") || strPrefix.equals("rdbtnButton")) {
				strWiring += "\t\t" + strName + ".addItemListener(new ItemListener() { public void itemStateChanged(ItemEvent e) {\n" +
						"\t\t\trepaint();\n\t\t\tfired." + strName + "Fired(); } });\n";
				strProbSpecs += getProbSpecsCode(strName, 3);
				strProbRows.add(strRow + " TTF");
			}
			else {
				strProbSpecs += getProbSpecsCode(strName, 2);
				strProbRows.add(strRow + " TT");
			}
			if (strPrefix.equals("btn") || strPrefix.equals("comboBox"))
				strWiring += "\t\t" + strName + ".addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {\n" +
						"\t\t\tfired." + strName + "Fired(); } });\n";
			// Labels and the sbMsg and graph components get no listener, so no Fired stub is
			// written for them.
			boolean bLabel = strPrefix.equals("lbl") || strPrefix.equals("sbMsg") || strPrefix.equals("graph");
			if (!bLabel)
				strFired += getFiredCode(strName + "Fired", strName);
		}
		// Each insertion searches the code as changed by the one before: fields go after the
		// bProbSpecsRead line, wiring at the end of the constructor, lab specs at the end of
		// processLabSpecs, and problem specs before the iProbSpecsLastIndex line.
		strLabCode = insertAfterLine(strLabCode, "boolean bProbSpecsRead", strFields);
		strLabCode = insertBeforeEnd(strLabCode, "public " + strLab + "(", strWiring);
		strLabCode = insertBeforeEnd(strLabCode, "public void processLabSpecs()", strLabSpecs);
		strLabCode = insertBeforeLine(strLabCode, "int iProbSpecsLastIndex", strProbSpecs);
		Files.write(pathLab, strLabCode.getBytes());
		Files.write(pathController, insertBeforeEnd(new String(Files.readAllBytes(pathController)), "class " + strLab + "Controller", strController).getBytes());
		Files.write(pathFired, insertBeforeEnd(new String(Files.readAllBytes(pathFired)), "class " + strLab + "Fired", strFired).getBytes());
		Files.write(pathSpecs, insertSpecsRows(Files.readAllLines(pathSpecs), strLabRows, strProbRows));
	}

	static String insertAfterLine(String strCode, String strLine, String strInsert) {
		// The search finds the newline ending the first line that contains strLine, and +1 moves
		// to the start of the following line.
		int iInsert = strCode.indexOf('\n', strCode.indexOf(strLine)) + 1;
		return strCode.substring(0, iInsert) + strInsert + strCode.substring(iInsert);
	}

	static String insertBeforeLine(String strCode, String strLine, String strInsert) {
		return insertBeforeLineAt(strCode, strCode.indexOf(strLine), strInsert);
	}

	static String insertBeforeLineAt(String strCode, int iIndex, String strInsert) {
		// The search finds the start of the line holding iIndex; on the first line lastIndexOf
		// gives -1, so the insert goes at 0.
		int iInsert = strCode.lastIndexOf('\n', iIndex) + 1;
		return strCode.substring(0, iInsert) + strInsert + strCode.substring(iInsert);
	}

	// Inserts at the start of the line that closes the block that strStart opens
	static String insertBeforeEnd(String strCode, String strStart, String strInsert) {
		int iDepth = 0;
		// Brace characters are counted from the first '{' after strStart; the '}' that brings the
		// depth back to zero closes the block, so the text lands inside it, just above the closing
		// line.
		for (int i=strCode.indexOf('{', strCode.indexOf(strStart)); i<strCode.length(); i++) {
			if (strCode.charAt(i) == '{')
				iDepth++;
			else if (strCode.charAt(i) == '}' && --iDepth == 0)
				return insertBeforeLineAt(strCode, i, strInsert);
		}
		// Reached when the braces after strStart never balance.
		throw new IllegalArgumentException("No end of " + strStart);
	}

	/**
	 * Adds the lab rows after the last lab row of every module, and the problem rows after the last row
	 * (or the title) of every problem, so that they stand in the order the code reads them.
	 */
	static List<String> insertSpecsRows(List<String> strLines, List<String> strLabRows, List<String> strProbRows) {
		// strPending holds the rows owed to the current section, and iInsert is their place in the
		// output, moved past the header, the problem title and each "!!" row.
		List<String> strOutput = new ArrayList<String>();
		List<String> strPending = null;
		int iInsert = 0;
		// Blank lines after #Problem are skipped, so in "#Problem", "", "Three" the title is
		// "Three".
		boolean bTitleNext = false;
		for (String strLine : strLines) {
			String strTrimmed = strLine.trim();
			if (strTrimmed.startsWith("#Module") || strTrimmed.equals("#Problem")) {
				// A section's rows are placed when the next header arrives; since nothing after
				// iInsert has been inserted yet, the index still points at the right line.
				if (strPending != null)
					strOutput.addAll(iInsert, strPending);
				// Any line starting with #Module counts as a module header, while #Problem must
				// match exactly.
				strPending = strTrimmed.equals("#Problem") ? strProbRows : strLabRows;
				bTitleNext = strTrimmed.equals("#Problem");
				strOutput.add(strLine);
				iInsert = strOutput.size();
				continue;
			}
			strOutput.add(strLine);
			if ((bTitleNext && !strTrimmed.isEmpty()) || strTrimmed.startsWith("!!")) {
				iInsert = strOutput.size();
				bTitleNext = false;
			}
		}
		// The last section is flushed at the end; lines before the first header never get rows.
		if (strPending != null)
			strOutput.addAll(iInsert, strPending);
		return strOutput;
	}
}
