package ixrivia;

import fwgeneral.Clipboard;
import fwgeneral.FileUtility;
import fwgeneral.Split;
import fwgeneral.swing.JFileSelector;
import fwgeneral.swing.JFileSelectorInterface;
import fwgeneral.swing.JWindowUtility;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.regex.Matcher;

/**
 * Upload New Lab: for the lab's .java chosen, walks the user through making its run configuration,
 * jar (<Eclipse>/<project>/<project>.jar) and ANT file (<Eclipse>/<project>/<Lab>.xml) in Eclipse,
 * names the project in the installer's InstallerSpecs, has the installer jar made
 * (<template folder>/Installer.jar), then copies the lab's jar, its specs and the installer jar, as
 * <project>Installer.jar, into the server folder.
 */
public class LabInstallerUploadNew implements JFileSelectorInterface {

	static String[] strButtonTitles = {"Next", "Cancel"};

	CreateProjectLabApp app;
	JFileSelector fileSelector;

	LabInstallerUploadNew(CreateProjectLabApp app) {
		this.app = app;
		fileSelector = new JFileSelector(app, this, "O", CreateProjectLabApp.getStartDirectory());
	}

	@Override
	public void selectedFilePaths(String[] strFilePaths) {
		fileSelector.setVisible(false);
		fileSelector.dispose();
		if (strFilePaths == null)
			return;
		try {
			uploadLab(strFilePaths[0]);
		}
		catch (IOException e) {
			JWindowUtility.reportException(getClass().getSimpleName() + ".uploadLab\n    strJavaFilePath: " + strFilePaths[0], e);
		}
	}

	protected void uploadLab(String strJavaFilePath) throws IOException {
		if (!"Next".equals(LabInstructions.getInstructionCreateJarNew0(strJavaFilePath, strButtonTitles)))
			return;
		if (!"Next".equals(LabInstructions.getInstructionCreateJarNew1(strJavaFilePath, strButtonTitles)))
			return;
		Clipboard.copyText(app, getJarFilePath(strJavaFilePath));
		if (!"Next".equals(LabInstructions.getInstructionCreateJarNew2(strButtonTitles)))
			return;
		Clipboard.copyText(app, FileUtility.constructFilePath(getProjectDirectory(strJavaFilePath), FileUtility.getFileName(strJavaFilePath), "xml"));
		if (!"Next".equals(LabInstructions.getInstructionCreateJarNew3(strButtonTitles)))
			return;
		String strProjectName = getProjectName(strJavaFilePath);
		Path pathInstallerSpecs = Paths.get(CreateProjectLabApp.getTemplateFolderPath(), "src/main/java/ixrivia/InstallerSpecs.java");
		String strInstallerSpecs = new String(Files.readAllBytes(pathInstallerSpecs));
		strInstallerSpecs = strInstallerSpecs.replaceFirst("strProjectName = \"[^\"]*\"", Matcher.quoteReplacement("strProjectName = \"" + strProjectName + "\""));
		Files.write(pathInstallerSpecs, strInstallerSpecs.getBytes());
		String strTemplateFolderName = new File(CreateProjectLabApp.getTemplateFolderPath()).getName();
		if (!"Next".equals(LabInstructions.getInstructionInstaller(strTemplateFolderName, strButtonTitles)))
			return;
		copyLabToServer(strJavaFilePath);
		copyToServer(FileUtility.constructFilePath(CreateProjectLabApp.getTemplateFolderPath(), "Installer.jar"), strProjectName + "Installer.jar");
	}

	// The folders under the start directory: <project>, src, <package folders>, <Lab>.java
	static String[] getFolders(String strJavaFilePath) {
		return Split.toString(strJavaFilePath.substring(CreateProjectLabApp.getStartDirectory().length()), "/\\");
	}

	// <Eclipse>/<project>, the first folder under the start directory
	static String getProjectDirectory(String strJavaFilePath) {
		return FileUtility.constructDirectory(CreateProjectLabApp.getStartDirectory(), getFolders(strJavaFilePath)[0]);
	}

	static String getProjectName(String strJavaFilePath) {
		return new File(getProjectDirectory(strJavaFilePath)).getName();
	}

	static String getJarFilePath(String strJavaFilePath) {
		return FileUtility.constructFilePath(getProjectDirectory(strJavaFilePath), getProjectName(strJavaFilePath), "jar");
	}

	// The lab's jar and its specs file, <Lab>.txt beside <Lab>.java
	static void copyLabToServer(String strJavaFilePath) throws IOException {
		copyToServer(getJarFilePath(strJavaFilePath), getProjectName(strJavaFilePath) + ".jar");
		String strSpecsFilePath = FileUtility.constructFilePath(FileUtility.getFileDirectory(strJavaFilePath), FileUtility.getFileName(strJavaFilePath), "txt");
		copyToServer(strSpecsFilePath, FileUtility.getFileName(strJavaFilePath) + ".txt");
	}

	static void copyToServer(String strFilePath, String strServerFileName) throws IOException {
		Files.copy(Paths.get(strFilePath), Paths.get(getServerDirectory(), strServerFileName), StandardCopyOption.REPLACE_EXISTING);
	}

	// The Mac or the Windows server folder where one exists, else the test folder
	static String getServerDirectory() {
		if (FileUtility.isDirectory(CreateProjectLabApp.strServerUnixDirectoryMac))
			return CreateProjectLabApp.strServerUnixDirectoryMac;
		if (FileUtility.isDirectory(CreateProjectLabApp.strServerUnixDirectoryWindow))
			return CreateProjectLabApp.strServerUnixDirectoryWindow;
		return CreateProjectLabApp.strServerFWTestDirectory;
	}
}
