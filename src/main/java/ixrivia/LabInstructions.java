/*
 * Each method fills a fixed block of Eclipse instructions with project, file or folder names. It
 * passes the text, a dialog size, a location pair, a title and the caller's button titles to
 * JOptionBoxDetached.getResponse, and returns that call's result unchanged. Backtick tokens such
 * as `RED`, `BLD` and `BLK` are embedded in the text as they stand, and how they are rendered is
 * up to the dialog class. The path-based methods cut FileUtility.getDocumentsPath() off the front
 * of an absolute path by length alone, so the path must begin with that folder. No fields are
 * shared, so each call stands alone.
 */
package ixrivia;

import fwgeneral.FileUtility;
import fwgeneral.swing.JOptionBoxDetached;

public class LabInstructions {

	/**
	 * Copies the string to a char array and swaps every backslash for a forward slash, leaving
	 * other characters alone, so "\Eclipse\Proj\B.java" becomes "/Eclipse/Proj/B.java". An empty
	 * string comes back empty, and a null argument throws NullPointerException at toCharArray.
	 */
	private static String fileSeparatorToMac(String strLine) {
		char[] cLine = strLine.toCharArray();
		for (int i = 0; i < cLine.length; i++) {
			if (cLine[i] == '\\') {
				cLine[i] = '/';
			}
		}
		String strReturn = String.valueOf(cLine);
		return strReturn;
	}

	/*****************************************************************************
	 * Define strings to instruct the user about what to do. 
	 ****************************************************************************/
	protected static String getInstructionCreateNewComponents(String strProjectName, String strPackageName,
			String strLabName, String[] strButtonTitles) {
		// Joins the parts with forward slashes exactly as given, so project "Proj", package "pkg"
		// and lab "Lab1" give "Eclipse/Proj/src/pkg/Lab1.java".
		String strJavaFilePath = "Eclipse/" + strProjectName + "/src/" +
				strPackageName + "/" + strLabName + ".java";
		// The size and location arrays go to getResponse as they stand, and every method here
		// supplies its own pair of each.
		int[] iDetachedDialogSize ={500, 220};
		double[] dLocation = {1.0, 1.0};
		String strTitle = "Add Components";
		String strInstructionCreateNewComponents =
				"`RED`BLDIn Eclipse:`BLD`BLK\n" +
				"  1. `BLDSelect`BLD the project folder " + strProjectName + " and `BLDstrike`BLD the F5 key\n" +
				"  2. `BLDOpen`BLD the file " + strJavaFilePath + "\n" +
				"  3. `BLDClick`BLD Design and add the components you want\n" +
				"  4. Rename the added components `BLDretaining the component's prefix`BLD\n" +
				"       Special Scrollbar Notation: " +
					"scrollBarXXXX   sbValXXXX   sbMsgXXXX\n" +
				"  5. `BLDSave`BLD " + strLabName + ".java\n" + 
				"`RED`BLDClick Next`BLD`BLK";

		// Whatever getResponse returns goes back untouched, and no check is made on which button
		// was chosen.
		String strResponse = JOptionBoxDetached.getResponse(iDetachedDialogSize, 
				dLocation, strTitle, strInstructionCreateNewComponents, strButtonTitles);
		return strResponse;
	} 



	/*****************************************************************************
	 * Define strings to instruct the user about what to do. 
	 ****************************************************************************/
	protected static String getInstructionCreateJarNew0(String strJavaFilePath,
			String[] strButtonTitles) {
		// Drops as many leading characters as the Documents path has, without comparing them. A
		// path shorter than that folder throws StringIndexOutOfBoundsException. With Documents
		// path "/Docs", "/Docs/Eclipse/Proj/src/B.java" becomes "/Eclipse/Proj/src/B.java".
		String strPathInDocuments =
				strJavaFilePath.substring(FileUtility.getDocumentsPath().length());
		// Converting separators first lets the "/Eclipse/" skip and the "/" search below work on a
		// backslash path too.
		strPathInDocuments = fileSeparatorToMac(strPathInDocuments);
		// Skips the nine characters of "/Eclipse/" by count, so the trimmed path must start with
		// exactly that folder; "/Eclipse/Proj/src/B.java" leaves "Proj/src/B.java".
		String strEclipseTopFolder = 
				strPathInDocuments.substring("/Eclipse/".length());
		// Keeps the text before the first slash, here "Proj". If no slash remains, indexOf gives
		// -1 and substring throws.
		strEclipseTopFolder =
				strEclipseTopFolder.substring(0, strEclipseTopFolder.indexOf("/"));

		int[] iDetachedDialogSize ={450, 170};
		double[] dLocation = {0.95, 0.6};
		String strTitle = "Create Run Configuration";
		String strInstructionCreateJarNew0 =
				"`RED`BLDIn Eclipse:`BLD`BLK\n" +
				"  1. `BLDSelect`BLD the Eclipse project folder " + strEclipseTopFolder +
			" and strike the F5 key\n" +
				"  2. `BLDRun`BLD the the file " + strPathInDocuments +
			" to create a run configuration\n" +
				"`RED`BLDClick Next`BLD`BLK";

		String strResponse = JOptionBoxDetached.getResponse(iDetachedDialogSize, 
				dLocation, strTitle, strInstructionCreateJarNew0, strButtonTitles);
		return strResponse;
	}

	protected static String getInstructionCreateJarNew1(String strJavaFilePath,
			String[] strButtonTitles) {
		// Uses the same length-based trim as the run-configuration step, but separators are not
		// converted, so the shown path keeps whatever separators the argument had.
		String strPathInDocuments =
				strJavaFilePath.substring(FileUtility.getDocumentsPath().length());
		int[] iDetachedDialogSize ={400, 265};
		double[] dLocation = {0.95, 0.5};
		String strTitle = "Create Jar File";
		String strInstructionCreateJarNew1 =
				"`RED`BLDIn Eclipse:`BLD`BLK\n" +
				"  1. `BLDRight click`BLD the file " + strPathInDocuments + ";\n" +
				"  2. `BLDClick`BLD Export\n" +
				"  3. `BLDClick`BLD Runnable File\n" +
				"  4. `BLDClick`BLD Run Configurations drop down box\n" +
				"  5. `BLDSelect`BLD Launch configuration\n" +
				"          Check the specifications `BLD very carefully`BLD.\n" +
				"      NB: If you cannot find the run configuration:\n" +
				"              Run > Run Configurations > JRE Java Application\n" + 
				"              Delete Configurations and then start over\n" +
				"`RED`BLDClick Next`BLD`BLK";

		String strResponse = JOptionBoxDetached.getResponse(iDetachedDialogSize, 
				dLocation, strTitle, strInstructionCreateJarNew1, strButtonTitles);
		return strResponse;
	}

	protected static String getInstructionCreateJarNew2(String[] strButtonTitles) {
		int[] iDetachedDialogSize ={450, 175};
		double[] dLocation = {0.95, 0.6};
		String strTitle = "Specify Jar Destination";
		// The text says the destination is on the clipboard, but nothing in this method writes to
		// the clipboard.
		String strInstructionCreateJarNew2 =
				"`RED`BLDIn Eclipse:`BLD`BLK\n" +
				"  1. Focus on the Export destination: textfield\n" +
				"  2. Its correct contents has been copied to your clipboard\n" +
				"  3. `BLDHighlight`BLD the current contents and `BLDstrike`BLD <command>V\n" +
				"`RED`BLDClick Next`BLD`BLK";

		String strResponse = JOptionBoxDetached.getResponse(iDetachedDialogSize, 
				dLocation, strTitle, strInstructionCreateJarNew2, strButtonTitles);

		return strResponse;
	}

	protected static String getInstructionCreateJarNew3(String[] strButtonTitles) {
		int[] iDetachedDialogSize ={450, 205};
		double[] dLocation = {0.95, 0.1};
		String strTitle = "Specify ANT Destination";
		String strInstructionCreateJarNew3 =
				"`RED`BLDIn Eclipse:`BLD`BLK\n" +
				"  1. `BLDSelect`BLD Save in the ANT script checkbox\n" +
				"  2. Focus on the ANT file location: textfield\n" +
				"  3. Its correct contents has been copied to your clipboard\n" +
				"  4. Highlight the current contents and `BLDstrike`BLD <command>V\n" +
				"  5. `BLDClick`BLD Finish and then click through the subsequent queries\n" +
				"`RED`BLDClick Next`BLD`BLK";

		String strResponse = JOptionBoxDetached.getResponse(iDetachedDialogSize, 
				dLocation, strTitle, strInstructionCreateJarNew3, strButtonTitles);
		return strResponse;
	} 


	/*****************************************************************************
	 * Define strings to instruct the user about how to 
	 * create the installer 
	 ****************************************************************************/

	static String getInstructionInstaller(String strJarInstallerDirectory, String[] strButtonTitles) {
		// The directory name is inserted verbatim into step 1, with none of the path trimming the
		// jar-file methods do.
		int[] iDetachedDialogSize ={350, 200};
		double[] dLocation = {0.9, 0.1};
		String strTitle = "Create Installer Jar File";
		String strMessageInstaller = 
				"`RED`BLDIn Eclipse:`BLD`BLK\n" +
				"  1. Select the Eclipse " + strJarInstallerDirectory +
			" project directory.\n"
				+ "  2. Strike the F5 key - `RED`BLDThis is VERY important`BLD`BLK\n" +
				"  3. `BLDRight click`BLD on Installer.xml\n" +
				"  4. `BLDClick Run`BLD As\n" +
				"  5. `BLDClick`BLD 1 Ant Build\n" +
				"`RED`BLDClick Next`BLD`BLK";

		String strResponse = JOptionBoxDetached.getResponse(iDetachedDialogSize, 
				dLocation, strTitle, strMessageInstaller, strButtonTitles);
		return strResponse;
	}

	/*****************************************************************************
	 * Define strings to instruct the user about creating 
	 * the project jar file
	 ****************************************************************************/

	static String getInstructionCreateJarAppend(String strEclipseDirAndJavaFile,
			String[] strButtonTitles) {
		// The value from FileUtility.getFileName is shown with ".xml" appended in step 2.
		String strLabName = FileUtility.getFileName(strEclipseDirAndJavaFile);
		int iFileNameExtLength = FileUtility.getFileNameExtension(strEclipseDirAndJavaFile).length();
		// Starts after the Documents path, the "Eclipse" folder name and two separators, and ends
		// before the extension plus one more character. With Documents path "/Docs" and an
		// extension reported as "java", "/Docs/Eclipse/Proj/src/Lab.java" gives start 5+7+2 = 14
		// and end 31-5 = 26, which yields "Proj/src/Lab".
		String strEclipseProjectDirectory = strEclipseDirAndJavaFile.substring(
				FileUtility.getDocumentsPath().length() + "Eclipse".length() + 2, 
				strEclipseDirAndJavaFile.length() - (iFileNameExtLength + 1));
		int[] iDetachedDialogSize ={330, 185};
		double[] dLocation = {0.9, 0.1};
		String strTitle = "Create Project Jar File";
		String strInstructionCreateJarAppend =
				"`RED`BLDIn Eclipse:`BLD`BLK\n" +
				"  1. `BLDClick`BLD the Java directory " + strEclipseProjectDirectory + "\n" +
				"  2. `BLDRight click`BLD the file " + strLabName + ".xml file for this project.\n" +
				"  3. `BLDClick`BLD Run As\n" +
				"  4. `BLDClick`BLD 1 Ant Build\n" +
				"`RED`BLDClick Next`BLD`BLK";

		String strResponse = JOptionBoxDetached.getResponse(iDetachedDialogSize, 
				dLocation, strTitle, strInstructionCreateJarAppend, strButtonTitles);
		return strResponse;
	}

}
