package fweconlab;

// Stand-in for the author's fweconlab framework, which no registry serves: addresses on the lab server,
// specs files fetched from it, and jars started. The server's address is the setting ECONLAB_SERVER.

import fwgeneral.FileUtility;
import fwgeneral.Split;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;

public class EconLabJarInstallerUtility {

	static String getServerAddress() {
		String strServer = System.getenv("ECONLAB_SERVER");
		return strServer == null ? "http://localhost:8000" : strServer;
	}

	// The address of the project's file on the lab server; "J", the jar, is the only type asked for
	public static String constructFilePathLink(boolean bServer, String strProjectName, String strFileType) {
		return getServerAddress() + "/" + strProjectName + ".jar";
	}

	// strJarPathAndArguments: the jar's path followed by space-separated arguments
	public static void runJar(String strJarPathAndArguments, boolean bWait) {
		List<String> strCommand = new ArrayList<String>();
		strCommand.add(FileUtility.constructFilePath(System.getProperty("java.home"), "bin/java"));
		strCommand.add("-jar");
		strCommand.addAll(Arrays.asList(Split.toString(strJarPathAndArguments, " ")));
		try {
			Process process = new ProcessBuilder(strCommand).inheritIO().start();
			if (bWait)
				process.waitFor();
		}
		catch (IOException e) { throw new UncheckedIOException(e); }
		catch (InterruptedException e) { Thread.currentThread().interrupt(); }
	}

	/**
	 * The local path of the specs file, in Documents/JarClientDirectory. It is fetched anew when the
	 * server's copy is newer or there is no local one; the local copy is kept when the server can't be
	 * reached.
	 */
	public static String constructSpecsFilePathAndCheckForUpdate(JFrame frame, String strProjectName, String strSpecsFileNameExt) {
		String strLocalDirectory = FileUtility.constructDirectory(FileUtility.getDocumentsPath(), "JarClientDirectory");
		FileUtility.createDirectory(strLocalDirectory);
		File fileLocal = new File(FileUtility.constructFilePath(strLocalDirectory, strSpecsFileNameExt));
		try {
			URLConnection connection = URI.create(getServerAddress() + "/" + strSpecsFileNameExt).toURL().openConnection();
			long lServerTime = connection.getLastModified();
			try (InputStream in = connection.getInputStream()) {
				if (!fileLocal.exists() || lServerTime > fileLocal.lastModified()) {
					Files.copy(in, fileLocal.toPath(), StandardCopyOption.REPLACE_EXISTING);
					fileLocal.setLastModified(lServerTime);
				}
			}
		}
		catch (IOException e) { System.err.println("Lab server not reached, local specs used: " + e); }
		return fileLocal.getPath();
	}
}
