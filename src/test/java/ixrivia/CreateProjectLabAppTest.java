/*
 * Runs the lab tools end to end against real folders under the user's Documents/Eclipse: a
 * template folder IxriVia, a lab P/src/p/L and an upload lab Q/src/q/M. Dialogs are found by title
 * and answered as a user would, and one app window serves every test. Before each test, clean
 * deletes the outputs and restores InstallerSpecs. The generated lab is compiled and run against a
 * started lab server. Separate tests call findNewComponents, insertSpecsRows and
 * getServerDirectory directly.
 */
package ixrivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testaux.SwingTestAux.*;

import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.tools.ToolProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class CreateProjectLabAppTest {

	/**
	 * The file checks assume the app's start directory is Documents/Eclipse, that its template
	 * folder is IxriVia inside it, and that Documents is the fallback server folder.
	 */
	static File fileDocuments = new File(System.getProperty("user.home"), "Documents");
	static File fileEclipse = new File(fileDocuments, "Eclipse");
	static File fileTemplateFolder = new File(fileEclipse, "IxriVia");
	static File filePackage = new File(fileEclipse, "P/src/p");
	static File fileInstallerSpecs = new File(fileTemplateFolder, "src/main/java/ixrivia/InstallerSpecs.java");
	static CreateProjectLabApp app;

	/**
	 * Added as the designer would add them: a scroll bar with its sbVal label, which is not a
	 * component of its own, a check box, a button and a graph label.
	 */
	static String strAddedComponents =
			"\t\tJScrollBar scrollBarRate = new JScrollBar();\n\t\tscrollBarRate.setOrientation(JScrollBar.HORIZONTAL);\n" +
			"\t\tscrollBarRate.setBounds(30, 54, 107, 16);\n\t\tcontentPane.add(scrollBarRate);\n" +
			"\t\tJLabel sbValRate = new JLabel(\"Rate = \");\n\t\tsbValRate.setBounds(149, 54, 136, 16);\n\t\tcontentPane.add(sbValRate);\n" +
			"\t\tJCheckBox chckbxShow = new JCheckBox(\"Show\");\n\t\tchckbxShow.setBounds(30, 90, 117, 23);\n\t\tcontentPane.add(chckbxShow);\n" +
			"\t\tJButton btnGo = new JButton(\"Go\");\n\t\tbtnGo.setBounds(30, 120, 117, 29);\n\t\tcontentPane.add(btnGo);\n" +
			"\t\tJLabel graphMain = new JLabel(\"Graph\");\n\t\tgraphMain.setBounds(306, 54, 301, 210);\n\t\tcontentPane.add(graphMain);\n";

	@BeforeClass
	public static void setUp() throws Exception {
		// Copies the project's templates into the folder that writeTemplates reads.
		new File(fileTemplateFolder, "templates").mkdirs();
		for (File fileTemplate : new File("templates").listFiles())
			Files.copy(fileTemplate.toPath(), new File(fileTemplateFolder, "templates/" + fileTemplate.getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		fileInstallerSpecs.getParentFile().mkdirs();
		onEdt(new Runnable() { public void run() { app = new CreateProjectLabApp(); app.setVisible(true); } });
	}

	@Before
	public void clean() throws Exception {
		// Paths starting with P lie under Eclipse; the others are copies in the server folder,
		// Documents.
		for (String strPath : new String[] { "P/src/p/L.java", "Q.jar", "M.txt", "QInstaller.jar" })
			new File(strPath.startsWith("P") ? fileEclipse : fileDocuments, strPath).delete();
		// Restores InstallerSpecs from the project's source, so the cancel test can see its
		// original project name.
		Files.copy(new File("src/main/java/ixrivia/InstallerSpecs.java").toPath(), fileInstallerSpecs.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
	}

	static void clickApp(final String strButton) {
		// Clicked with later, since the button opens modal dialogs that return only when answered.
		later(new Runnable() { public void run() { findButton(app.getContentPane(), strButton).doClick(); } });
	}

	static void answer(String strTitle, final String strText) throws Exception {
		final Window window = waitForWindow(strTitle);
		onEdt(new Runnable() { public void run() { findAll(window, JTextField.class).get(0).setText(strText); } });
		clickInWindow(strTitle, "OK");
	}

	static void selectFile(final File file) throws Exception {
		final Window window = waitForWindow("Select File");
		later(new Runnable() { public void run() {
			JFileChooser fileChooser = findAll(window, JFileChooser.class).get(0);
			fileChooser.setSelectedFile(file);
			fileChooser.approveSelection(); } });
	}

	static void addToLab(String strCode) throws Exception {
		Path pathLab = new File(filePackage, "L.java").toPath();
		String strLab = Files.readString(pathLab);
		// New code goes just before the template's resizeAndCenterFrame call, so it follows the
		// template's own components inside the constructor.
		int iEnd = strLab.indexOf("\t\tJWindowUtility.resizeAndCenterFrame(this);");
		Files.writeString(pathLab, strLab.substring(0, iEnd) + strCode + strLab.substring(iEnd));
	}

	static void nextAndWait(String strTitle) throws Exception {
		clickInWindow(strTitle, "Next");
		// An empty task on the event thread runs after the events queued by Next, before files are
		// read.
		onEdt(new Runnable() { public void run() { } });
	}

	static void createLab() throws Exception {
		clickApp("Create New Lab");
		// Project, package and lab names, in the order askName asks them.
		answer("Create New Lab", "P");
		answer("Create New Lab", "p");
		answer("Create New Lab", "L");
		waitForWindow("Add Components");
		addToLab(strAddedComponents);
		nextAndWait("Add Components");
	}

	/**
	 * Exit code 0 from the compiler shows that the generated sources compile against the app's
	 * classes.
	 */
	static void compileLab() {
		File fileClasses = new File("target/lab-classes");
		fileClasses.mkdirs();
		String[] strSources = { "L.java", "LController.java", "LFired.java" };
		for (int i=0; i<strSources.length; i++)
			strSources[i] = new File(filePackage, strSources[i]).getPath();
		String[] strArguments = { "-d", fileClasses.getPath(), "-cp", "target/classes" };
		String[] strAll = Arrays.copyOf(strArguments, strArguments.length + strSources.length);
		System.arraycopy(strSources, 0, strAll, strArguments.length, strSources.length);
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, strAll));
	}

	static String read(File file) throws Exception {
		return Files.readString(file.toPath());
	}

	@Test
	public void createNewLabWritesCodeAndSpecsThatRunAsALab() throws Exception {
		createLab();
		// The lab row follows the module header, the problem rows follow the title in component
		// order, and no row is written for sbValRate.
		assertEquals(Arrays.asList("#Module strModule0", "!! JScrollBar Rate 0 10 5 1", "", "#Problem", "Problem 1",
				"!! JScrollBar Rate B", "!! JCheckBox chckbxShow TTF", "!! JButton btnGo TT", "!! JLabel graphMain TT",
				"Instructions for problem 1."), Files.readAllLines(new File(filePackage, "L.txt").toPath()));
		compileLab();

		Process server = startLabServer(filePackage);
		try {
			// The test's loader is the parent, so the lab classes see the app's classes.
			URLClassLoader loader = new URLClassLoader(new URL[] { new File("target/lab-classes").toURI().toURL() }, getClass().getClassLoader());
			loader.loadClass("p.L").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
			final JFrame frame = (JFrame) waitForWindow("L");
			final List<JScrollBar> scrollBars = findAll(frame.getContentPane(), JScrollBar.class);
			JLabel labelRate = null;
			for (JLabel label : findAll(frame.getContentPane(), JLabel.class))
				if (label.getText() != null && label.getText().startsWith("Rate"))
					labelRate = label;
			assertEquals("Problem 1", findAll(frame.getContentPane(), JLabel.class).get(0).getText());
			// Shows 5, the default from the lab row "0 10 5 1"; after setValue(7) the label
			// follows.
			assertEquals("Rate = 5", labelRate.getText());
			onEdt(new Runnable() { public void run() { scrollBars.get(scrollBars.size() - 1).setValue(7); } });
			assertEquals("Rate = 7", labelRate.getText());
			JCheckBox checkBox = findAll(frame.getContentPane(), JCheckBox.class).get(0);
			// The flags TTF leave the check box visible and not selected.
			assertTrue(checkBox.isVisible() && !checkBox.isSelected());
			onEdt(new Runnable() { public void run() { frame.dispose(); } });
		}
		finally { stopLabServer(server); }
	}

	@Test
	public void addToExistingLabWiresOnlyTheNewComponent() throws Exception {
		createLab();
		// A second check box is added after createLab has already wired the first set.
		addToLab("\t\tJCheckBox chckbxMore = new JCheckBox(\"More\");\n\t\tchckbxMore.setBounds(30, 150, 117, 23);\n\t\tcontentPane.add(chckbxMore);\n");
		clickApp("Add To Existing Lab");
		selectFile(new File(filePackage, "L.java"));
		nextAndWait("Add Components");
		String strLab = read(new File(filePackage, "L.java"));
		// Splitting with limit -1 gives one more piece than there are matches, so this counts
		// exactly one assignment: the old components are not wired again.
		assertEquals(1, strLab.split("this.chckbxShow = chckbxShow;", -1).length - 1);
		assertEquals(1, strLab.split("econBarRate.init", -1).length - 1);
		assertTrue(strLab.contains("this.chckbxMore = chckbxMore;"));
		// The new row goes after the last problem row and before the instructions.
		assertTrue(read(new File(filePackage, "L.txt")).contains("!! JLabel graphMain TT\n!! JCheckBox chckbxMore TTF\nInstructions"));
		assertEquals(1, read(new File(filePackage, "LFired.java")).split("chckbxMoreFired", -1).length - 1);
		compileLab();
	}

	static File makeLabToUpload() throws Exception {
		// A minimal lab Q; its files only need to exist to be copied.
		File fileJava = new File(fileEclipse, "Q/src/q/M.java");
		fileJava.getParentFile().mkdirs();
		Files.writeString(fileJava.toPath(), "package q; class M { }");
		Files.writeString(new File(fileJava.getParentFile(), "M.txt").toPath(), "#Module strModule0");
		Files.writeString(new File(fileEclipse, "Q/Q.jar").toPath(), "lab jar");
		Files.writeString(new File(fileTemplateFolder, "Installer.jar").toPath(), "installer jar");
		return fileJava;
	}

	static String clipboard() throws Exception {
		return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
	}

	@Test
	public void uploadNewLabNamesTheProjectAndCopiesJarSpecsAndInstaller() throws Exception {
		File fileJava = makeLabToUpload();
		clickApp("Upload New Lab");
		selectFile(fileJava);
		nextAndWait("Create Run Configuration");
		nextAndWait("Create Jar File");
		// After each step the clipboard holds the path the next dialog needs: the jar here, the
		// ANT file Q/M.xml next.
		assertEquals(new File(fileEclipse, "Q/Q.jar").getPath(), clipboard());
		nextAndWait("Specify Jar Destination");
		assertEquals(new File(fileEclipse, "Q/M.xml").getPath(), clipboard());
		nextAndWait("Specify ANT Destination");
		waitForWindow("Create Installer Jar File");
		// The project name is written before the installer dialog appears.
		assertTrue(read(fileInstallerSpecs).contains("strProjectName = \"Q\";"));
		nextAndWait("Create Installer Jar File");
		// Neither server folder exists, so the copies land in Documents.
		assertEquals("lab jar", read(new File(fileDocuments, "Q.jar")));
		assertEquals("#Module strModule0", read(new File(fileDocuments, "M.txt")));
		assertEquals("installer jar", read(new File(fileDocuments, "QInstaller.jar")));
	}

	@Test
	public void cancelOnTheFirstUploadDialogCopiesNothing() throws Exception {
		File fileJava = makeLabToUpload();
		clickApp("Upload New Lab");
		selectFile(fileJava);
		clickInWindow("Create Run Configuration", "Cancel");
		onEdt(new Runnable() { public void run() { } });
		assertFalse(new File(fileDocuments, "Q.jar").exists());
		assertTrue(read(fileInstallerSpecs).contains("strProjectName = \"OffDemCurvesCES\";"));
	}

	@Test
	public void uploadExistingLabCopiesTheRebuiltJarAndSpecs() throws Exception {
		File fileJava = makeLabToUpload();
		// The jar is rewritten to show that the copy takes its current contents.
		Files.writeString(new File(fileEclipse, "Q/Q.jar").toPath(), "rebuilt jar");
		clickApp("Upload Existing Lab");
		selectFile(fileJava);
		nextAndWait("Create Project Jar File");
		assertEquals("rebuilt jar", read(new File(fileDocuments, "Q.jar")));
		assertEquals("#Module strModule0", read(new File(fileDocuments, "M.txt")));
	}

	@Test
	public void componentsAreFoundByPrefixAndWiredOnesSkipped() {
		// The wired check box and scroll bar are dropped, and sbValA and labelProblemTitle have no
		// listed prefix.
		List<String[]> strComponents = LabCreateCodeAndSpecs.findNewComponents(
				"JScrollBar scrollBarA = new JScrollBar(); JLabel sbValA = new JLabel(); JLabel labelProblemTitle = new JLabel();\n" +
				"JComboBox<String> comboBoxC = new JComboBox<String>(); JRadioButton rdbtnButtonR = new JRadioButton();\n" +
				"JCheckBox chckbxDone = new JCheckBox(); this.chckbxDone = chckbxDone;\n" +
				"JScrollBar scrollBarW = new JScrollBar(); econBarW = new JEconLabScrollBar(scrollBarW, sbValW, \"W = \");\n" +
				"JLabel lblX = new JLabel(); JLabel sbMsgA = new JLabel(); JLabel graphG = new JLabel(); JButton btnB = new JButton();");
		String strFound = "";
		for (String[] strComponent : strComponents)
			strFound += strComponent[0] + " " + strComponent[1] + ", ";
		assertEquals("JScrollBar scrollBarA, JComboBox<String> comboBoxC, JRadioButton rdbtnButtonR, JLabel lblX, JLabel sbMsgA, JLabel graphG, JButton btnB, ", strFound);
	}

	@Test
	public void specsRowsGoIntoEveryModuleAndProblemAfterTheirRows() {
		// Covers a module with a row, problems with and without rows, a second module with no
		// rows, and a title after a blank line.
		List<String> strLines = Arrays.asList("#Module strModule0", "!! JScrollBar A 0 1 0 1", "#Problem", "One", "!! JScrollBar A B", "Text",
				"more text", "#Problem", "Two", "Text", "#Module strModule1", "#Problem", "", "Three", "Text");
		assertEquals(Arrays.asList("#Module strModule0", "!! JScrollBar A 0 1 0 1", "LAB", "#Problem", "One", "!! JScrollBar A B", "PROB", "Text",
				"more text", "#Problem", "Two", "PROB", "Text", "#Module strModule1", "LAB", "#Problem", "", "Three", "PROB", "Text"),
				LabCreateCodeAndSpecs.insertSpecsRows(strLines, Arrays.asList("LAB"), Arrays.asList("PROB")));
	}

	@Test
	public void serverFolderIsMacThenWindowsThenTheTestFolder() throws Exception {
		// Saved here and restored in the finally block, since the test changes shared statics.
		String strMac = CreateProjectLabApp.strServerUnixDirectoryMac, strWindow = CreateProjectLabApp.strServerUnixDirectoryWindow;
		try {
			// With neither folder present the test folder is returned, which equals Documents.
			assertEquals(fileDocuments.getPath(), LabInstallerUploadNew.getServerDirectory());
			CreateProjectLabApp.strServerUnixDirectoryWindow = Files.createTempDirectory("window").toString();
			assertEquals(CreateProjectLabApp.strServerUnixDirectoryWindow, LabInstallerUploadNew.getServerDirectory());
			// Mac wins even though the Windows folder exists.
			CreateProjectLabApp.strServerUnixDirectoryMac = Files.createTempDirectory("mac").toString();
			assertEquals(CreateProjectLabApp.strServerUnixDirectoryMac, LabInstallerUploadNew.getServerDirectory());
		}
		finally {
			CreateProjectLabApp.strServerUnixDirectoryMac = strMac;
			CreateProjectLabApp.strServerUnixDirectoryWindow = strWindow;
		}
	}
}
