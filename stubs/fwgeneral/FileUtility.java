package fwgeneral;

// Stand-in for the author's fwgeneral framework, which no registry serves: the file and path helpers the projects call.

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class FileUtility {

	public static String getDocumentsPath() {
		return constructDirectory(System.getProperty("user.home"), "Documents");
	}

	// Null where the user has no Desktop folder
	public static String getDesktopPath() {
		String strDesktopPath = constructDirectory(System.getProperty("user.home"), "Desktop");
		return isDirectory(strDesktopPath) ? strDesktopPath : null;
	}

	// Joins without a trailing separator, whatever separators the subdirectory brings
	public static String constructDirectory(String strDirectory, String strSubdirectory) {
		return new File(strDirectory, strSubdirectory).getPath();
	}

	public static String constructFilePath(String strDirectory, String strFileName, String strExtension) {
		return constructFilePath(strDirectory, strFileName + "." + strExtension);
	}

	public static String constructFilePath(String strDirectory, String strFileNameExt) {
		return new File(strDirectory, strFileNameExt).getPath();
	}

	public static String getFileDirectory(String strFilePath) {
		return new File(strFilePath).getParent();
	}

	// File name without its extension
	public static String getFileName(String strFilePath) {
		String strName = new File(strFilePath).getName();
		int iDot = strName.lastIndexOf('.');
		return iDot < 0 ? strName : strName.substring(0, iDot);
	}

	// Extension without the dot, empty when there is none
	public static String getFileNameExtension(String strFilePath) {
		String strName = new File(strFilePath).getName();
		int iDot = strName.lastIndexOf('.');
		return iDot < 0 ? "" : strName.substring(iDot + 1);
	}

	public static boolean isDirectory(String strPath) {
		return new File(strPath).isDirectory();
	}

	public static boolean createDirectory(String strPath) {
		return new File(strPath).mkdirs();
	}

	public static boolean deleteFile(String strFilePath) {
		return new File(strFilePath).delete();
	}

	public static boolean setLastModified(String strFilePath, long lTime) {
		return new File(strFilePath).setLastModified(lTime);
	}

	// Throws UncheckedIOException when the address can't be read or the file can't be written
	public static void copyFileFromWeb(String strAddress, String strFilePath) {
		try (InputStream in = URI.create(strAddress).toURL().openStream()) {
			Files.copy(in, Paths.get(strFilePath), StandardCopyOption.REPLACE_EXISTING);
		}
		catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
