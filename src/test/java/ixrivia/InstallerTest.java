/*
 * Checks the installer end to end against a local HTTP server that serves a small marker jar under
 * the project's jar name. setUp traps System.exit, builds that jar and starts the server once for
 * the whole class. reset then clears the trapped exit status and
 * Installer.strClientProjectFilePath, so no test sees another's. The two dialog tests drive the
 * Installer window through its dialogs, and the update test calls Installer.main directly. Each
 * test then compares the downloaded jar byte for byte with the served one and looks for the
 * marker's ran.txt to tell whether the jar was started.
 */
package ixrivia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testaux.SwingTestAux.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.tools.ToolProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class InstallerTest {

	static ExitTrap trap;
	static Process server;
	static File fileServer = new File("target/labserver-installer");
	/**
	 * Every downloaded jar is compared with this file, which is served under the name the
	 * installer asks for.
	 */
	static File fileServerJar = new File(fileServer, "OffDemCurvesCES.jar");
	static File fileHome = new File(System.getProperty("user.home"));
	static File fileDesktop = new File(fileHome, "Desktop");

	// A runnable jar that writes the arguments it was given into ran.txt beside itself
	static void makeMarkerJar(File fileJar) throws Exception {
		File fileSource = new File("target/marker/Marker.java");
		fileSource.getParentFile().mkdirs();
		// The trailing "|" keeps ran.txt non-empty even when the jar gets no arguments, which
		// waitForRun relies on.
		Files.writeString(fileSource.toPath(), "public class Marker { public static void main(String[] a) throws Exception {"
				+ " java.io.File f = new java.io.File(Marker.class.getProtectionDomain().getCodeSource().getLocation().toURI());"
				+ " java.nio.file.Files.writeString(new java.io.File(f.getParentFile(), \"ran.txt\").toPath(), String.join(\" \", a) + \"|\"); } }");
		// The compiler writes Marker.class beside Marker.java in target/marker, where the jar
		// entry below reads it; getSystemJavaCompiler returns null when no JDK compiler is
		// present, and run returns 0 on success.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, fileSource.getPath()));
		Manifest manifest = new Manifest();
		manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		// Main-Class lets java -jar start Marker with no class path given.
		manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, "Marker");
		try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(fileJar), manifest)) {
			jar.putNextEntry(new JarEntry("Marker.class"));
			jar.write(Files.readAllBytes(new File("target/marker/Marker.class").toPath()));
		}
	}

	@BeforeClass
	public static void setUp() throws Exception {
		// The trap has to be in place before any installer code can call System.exit, or the test
		// JVM itself would end.
		trap = trapExit();
		fileServer.mkdirs();
		makeMarkerJar(fileServerJar);
		server = startLabServer(fileServer);
	}

	@AfterClass
	public static void tearDown() throws Exception {
		releaseExit();
		stopLabServer(server);
	}

	@Before
	public void reset() {
		trap.iStatus = null;
		Installer.strClientProjectFilePath = null;
	}

	static void waitForRun(File fileRan) throws InterruptedException {
		// Requiring a non-zero length rejects the moment between the file's creation and the
		// marker's write.
		waitFor("the jar to run", () -> fileRan.exists() && fileRan.length() > 0);
	}

	void install(String strOnDesktop, String strRun) throws Exception {
		// A one-element array carries the window out of the anonymous Runnable, whose captured
		// locals must be effectively final.
		final Installer[] installer = new Installer[1];
		onEdt(new Runnable() { public void run() { installer[0] = new Installer(); installer[0].setVisible(true); } });
		assertEquals("OffDemCurvesCES", installer[0].textFieldProjectName.getText());
		// Install opens modal dialogs, so it is posted with later; invokeAndWait would block until
		// those dialogs closed.
		later(new Runnable() { public void run() { findButton(installer[0].getContentPane(), "Install").doClick(); } });
		// Null skips the location question, which the test without a Desktop folder expects never
		// to appear.
		if (strOnDesktop != null)
			clickInWindow("Choose Installation Location", strOnDesktop);
		clickInWindow("Installation Successful", strRun);
		// The installer ends with System.exit, and the trap records its status, so a non-null
		// status means the run finished.
		waitFor("exit", () -> trap.iStatus != null);
		onEdt(new Runnable() { public void run() { installer[0].dispose(); } });
	}

	@Test
	public void installOnDesktopDownloadsAndRunsTheJar() throws Exception {
		fileDesktop.mkdirs();
		File fileJar = new File(fileDesktop, "OffDemCurvesCES.jar");
		// Old copies are removed first so the assertions below can pass only on a fresh download
		// and a fresh run.
		fileJar.delete();
		new File(fileDesktop, "ran.txt").delete();
		install("Yes", "Yes");
		// The Desktop copy must match the served jar byte for byte.
		assertArrayEquals(Files.readAllBytes(fileServerJar.toPath()), Files.readAllBytes(fileJar.toPath()));
		waitForRun(new File(fileDesktop, "ran.txt"));
	}

	@Test
	public void withoutDesktopInstallsInDocumentsAndNoDoesNotRun() throws Exception {
		new File(fileDesktop, "OffDemCurvesCES.jar").delete();
		new File(fileDesktop, "ran.txt").delete();
		// File.delete removes a directory only when it is empty, which is why the files in it are
		// deleted first.
		fileDesktop.delete();
		File fileDirectory = new File(fileHome, "Documents/JarClientDirectory");
		new File(fileDirectory, "OffDemCurvesCES.jar").delete();
		install(null, "No");
		assertArrayEquals(Files.readAllBytes(fileServerJar.toPath()), Files.readAllBytes(new File(fileDirectory, "OffDemCurvesCES.jar").toPath()));
		// The pause gives a jar that was started anyway time to write ran.txt before its absence
		// is asserted.
		Thread.sleep(1000);
		assertFalse(new File(fileDirectory, "ran.txt").exists());
	}

	@Test
	public void updateDownloadsTheJarAnewAndRunsItWithTheInstaller() throws Exception {
		File fileDirectory = Files.createTempDirectory("update").toFile();
		File fileJar = new File(fileDirectory, "OffDemCurvesCES.jar");
		Files.writeString(fileJar.toPath(), "old");
		// The jar at the first argument is expected to be replaced by a fresh download and started
		// with only the second argument, so ran.txt reads "/path/Installer.jar|".
		Installer.main(new String[] { fileJar.getPath(), "/path/Installer.jar" });
		waitForRun(new File(fileDirectory, "ran.txt"));
		assertEquals("/path/Installer.jar|", Files.readString(new File(fileDirectory, "ran.txt").toPath()));
		assertArrayEquals(Files.readAllBytes(fileServerJar.toPath()), Files.readAllBytes(fileJar.toPath()));
		// A successful update is expected to exit with status 0.
		assertEquals(0, (int) trap.iStatus);
	}
}
