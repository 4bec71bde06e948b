/*
 * Downloads a project jar from a server link built from the project name, stores it locally and
 * can launch it. With no arguments, the window asks the user to confirm the name and install the
 * jar on the desktop or in a Documents subfolder. With arguments, the constructor deletes the jar
 * at the given path, downloads it again, relaunches it and exits before the window is shown.
 * Download and launch both go through the class-level path and name fields, so those must be set
 * before copyProjectFile runs.
 */
package ixrivia;

import fweconlab.EconLabJarInstallerUtility;

import fwgeneral.DateTimeAux;
import fwgeneral.FileUtility;
import fwgeneral.swing.JWindowUtility;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class Installer extends JFrame {

	private static final long serialVersionUID = 1L;
	String strVersion = "2025.03.30";
	private JPanel contentPane;
	JTextField textFieldProjectName;
	
	/**
	 * Set from the command line in update mode or by install(); when it is null at construction,
	 * the window runs an interactive install.
	 */
	static String strClientProjectFilePath = null;
	static String strClientInstallerFilePath = null;
	private static String strClientJarNondefaultSubdirectory = "JarClientDirectory";
	boolean bProjectOnDesktop;
	
	String strProjectName;

	public static void main(String[] args) {
		// When arguments are given, the first is the installed jar path and the second is the
		// installer path, which is passed back when the jar is relaunched.
		if (args.length > 0) {		//arguments given: update the installed project
			strClientProjectFilePath = args[0];
			strClientInstallerFilePath = args[1];
		}
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Installer frame = new Installer();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public Installer() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 682, 300);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(null);
		setContentPane(contentPane);
		
		JLabel labelProjectNameHeader = new JLabel("Project");
		labelProjectNameHeader.setHorizontalAlignment(SwingConstants.RIGHT);
		labelProjectNameHeader.setBounds(10, 14, 203, 16);
		contentPane.add(labelProjectNameHeader);
		
		textFieldProjectName = new JTextField();
		textFieldProjectName.setBounds(225, 9, 449, 26);
		contentPane.add(textFieldProjectName);
		textFieldProjectName.setColumns(10);
		strProjectName = InstallerSpecs.strProjectName;
		textFieldProjectName.setText(strProjectName);
		
		JButton buttonInstall = new JButton("Install");
		buttonInstall.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				install();
			}
		});
		buttonInstall.setBounds(276, 48, 117, 29);
		contentPane.add(buttonInstall);
		
		setTitle("Installer" + " - Version: " + strVersion);
		JWindowUtility.center(this);
		// Runs inside the constructor, so in update mode System.exit is reached before main calls
		// setVisible and no window appears.
		checkForUpdate();
		
		
	}
	
	private void checkForUpdate() {
		
		strProjectName = InstallerSpecs.strProjectName;
		if (strClientProjectFilePath == null)
			return;
		update();
		System.exit(0);
		
	}

	private void install() {
		
		// The user may edit the name, and the edited text sets both the local file name and the
		// download link.
		strProjectName = textFieldProjectName.getText();
		strClientProjectFilePath = getClientProjectFilePath(strProjectName);
		copyProjectFile();
		String strMessage = strProjectName + " has been stored on your ";
		if (bProjectOnDesktop)
			strMessage = strMessage + "desktop.\n\n";
		else
			strMessage = strProjectName + " has been on your Documents directory:\n   " + FileUtility.getFileDirectory(strClientProjectFilePath) + "\n\n";
		// Option index 0 is Yes, so the jar is launched only on Yes. The program exits either way.
		int iReply = JWindowUtility.optionBox(this,"Installation Successful",strMessage + "Do you want to run the application?","Yes No",0);
		if (iReply == 0) 
			EconLabJarInstallerUtility.runJar(strClientProjectFilePath,false);
		System.exit(0);
		
	}

	private String getClientProjectFilePath(String strProjectName) {
		
		String strClientJarDirectory = getClientInstallationDirectory(strProjectName);
		String strClientProjectFilePath = FileUtility.constructFilePath(strClientJarDirectory,strProjectName,"jar");
		return strClientProjectFilePath;
		
	}
	
	private String getClientInstallationDirectory(String strProjectName) {
		
		// Called before the prompt, so the Documents subfolder is created even when the user then
		// picks the desktop.
		String strClientInstallationDirectory = getClientDocumentsJarDirectory();
		String strClientDesktopDirectory = FileUtility.getDesktopPath();
		// With no desktop path there is no prompt and bProjectOnDesktop keeps its default false,
		// so the Documents folder is used.
		if (strClientDesktopDirectory == null) return strClientInstallationDirectory;
		int iReply = JWindowUtility.optionBox(this,"Choose Installation Location","Would you like to install " + strProjectName + " on your desktop?","Yes No",0);
		bProjectOnDesktop = iReply == 0;
		if (bProjectOnDesktop) return strClientDesktopDirectory;
		return strClientInstallationDirectory;

	}

	public String getClientDocumentsJarDirectory() {
		
		String strClientDocumentsJarDirectory = FileUtility.constructDirectory(FileUtility.getDocumentsPath(),strClientJarNondefaultSubdirectory);
		if (!FileUtility.isDirectory(strClientDocumentsJarDirectory))
			FileUtility.createDirectory(strClientDocumentsJarDirectory);
		return strClientDocumentsJarDirectory;
		
	}

	private void update() {
		
		try {
			FileUtility.deleteFile(strClientProjectFilePath);
			copyProjectFile();
			// Both paths are joined with a single space, so the relaunched jar receives the
			// installer path as an extra argument.
			EconLabJarInstallerUtility.runJar(strClientProjectFilePath + " " + strClientInstallerFilePath,false);
		}
		catch (Exception e) {
			// Any failure in delete, download or relaunch is reported with both paths instead of
			// stopping the program, and checkForUpdate still exits afterward.
			JWindowUtility.reportException("Installer.update\n" +
					"    strClientProjectFilePath: " + strClientProjectFilePath + "\n" +
					"    strClientInstallerFilePath: " + strClientInstallerFilePath, e);
		}
		
	}
	
	private void copyProjectFile() {
		
		copyProjectFileFromServerToClient(strClientProjectFilePath);
		// Sets the file's modified time to the moment the download finished, replacing the
		// timestamp the copy produced.
		long lDownloadTime = DateTimeAux.getTime();
		FileUtility.setLastModified(strClientProjectFilePath, lDownloadTime);
		
	}

	public void copyProjectFileFromServerToClient(String strClientJarFilePath) {
		
		// The link comes from the strProjectName field, not from the argument, which sets only
		// where the downloaded file is written.
		String strFilePathLink = EconLabJarInstallerUtility.constructFilePathLink(true,strProjectName,"J");
		FileUtility.copyFileFromWeb(strFilePathLink, strClientJarFilePath);
		
	}

}
