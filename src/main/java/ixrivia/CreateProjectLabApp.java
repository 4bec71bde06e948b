/*
 * Shows a fixed-size window with two lab-authoring actions and two upload actions, plus a text
 * area of naming prefixes and specs notation. Each button handler builds a fresh helper object and
 * passes it this frame, and the helper does the work. Directory paths are static and resolved once
 * from the user's Documents folder when the class loads. That happens before any frame exists, so
 * the helpers can read them through the static getters.
 */
package ixrivia;

import fwgeneral.FileUtility;
import fwgeneral.swing.JWindowUtility;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class CreateProjectLabApp extends JFrame {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Shown in the window title, so changing it changes only the displayed version.
	 */
	String strVersion = "2025.05.11";
	private JPanel contentPane;
	
	/**
	 * These static initializers run in order, and the two below depend on this one.
	 */
	static String strDocumentsPath = FileUtility.getDocumentsPath();
	static String strStartDirectory = FileUtility.constructDirectory(strDocumentsPath,"/Eclipse/");
	static String strTemplateFolderPath = FileUtility.constructDirectory(strDocumentsPath,"Eclipse/IxriVia");
	
	/**
	 * Package-visible server locations; nothing in this class reads them, so other classes in the
	 * package may rely on their names and values.
	 */
	protected static String strServerUnixDirectoryMac  = "/Volumes/labuser/www/html";
	protected static String strServerUnixDirectoryWindow  = "W:\\www\\html";
	protected static String strServerFWTestDirectory  = FileUtility.getDocumentsPath();
	/**
	 * Each holds only the most recent helper; another click replaces the reference with a new
	 * instance.
	 */
	LabCreateCodeAndSpecs labCreateCodeAndSpecs;
	LabInstallerUploadNew labInstallerUploadNew;
	LabInstallerUploadAppend labInstallerUploadAppend;
	
	
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds and shows the frame on the Swing event thread; a construction failure is printed
		// rather than thrown.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					CreateProjectLabApp frame = new CreateProjectLabApp();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
}

	/**
	 * Create the frame.
	 */
	public CreateProjectLabApp() {
		
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setTitle("Create Project Lab App" + " - Version: " + strVersion);
		
		setBounds(100, 100, 560, 480);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		// With a null layout, each component needs an explicit setBounds call, or it is added with
		// zero size and never appears.
		contentPane.setLayout(null);
		setContentPane(contentPane);
		
		
		JButton buttonCreateNewLab = new JButton("Create New Lab");
		buttonCreateNewLab.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Both lab-authoring buttons build the same helper type and differ only in the
				// boolean: false here and true for the existing-lab button.
				createNewJavaCodeAnSpecs();
			}
		});
		buttonCreateNewLab.setBounds(41, 34, 174, 29);
		contentPane.add(buttonCreateNewLab);
		
		JButton buttonExistingLab = new JButton("Add To Existing Lab");
		buttonExistingLab.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				createAppendedJavaCodeAnSpecs();
			}
		});
		buttonExistingLab.setBounds(315, 34, 174, 29);
		contentPane.add(buttonExistingLab);
		
		JButton buttonUploadNewLab = new JButton("Upload New Lab");
		buttonUploadNewLab.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				uploadNewLabToServer();
			}
		});
		buttonUploadNewLab.setBounds(41, 105, 174, 29);
		contentPane.add(buttonUploadNewLab);
		
		JButton buttonUploadAppendedLab = new JButton("Upload Existing Lab");
		buttonUploadAppendedLab.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateAppendedLabToServer();
			}
		});
		buttonUploadAppendedLab.setBounds(315, 105, 174, 29);
		contentPane.add(buttonUploadAppendedLab);
		
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(27, 149, 500, 276);
		contentPane.add(scrollPane);
		
		JTextArea textArea = new JTextArea();
		scrollPane.setViewportView(textArea);
		// Reference text only, since nothing reads it back. The XXXX suffixes mark where a
		// component's own name goes.
		String strPrefixesAndSufixes = "Prefixes:\n   JLabel: lblXXXX\n   JButton: btnXXXX\n   JCheckBox: chckbxXXXX" + 
				"\n   JRadioButton: rdbtnButtonXXXX\n   JComboBox: comboBoxXXXX" +
				"\n   JScrollBar: scrollBarXXXX\n      JLabel: sbValXXXX\n      JLabel: sbMsgXXXX\n         scrollbar XXXX's must be the same in " + 
				"\n         both the java (.java) and specs (.txt) files.\n   JLabel for Graph: graphXXXX\n"; 
		String strSpecsNotation = "Specs Notation:\n   JScrollBar\n      B: Both scrollbar and label visible" + 
				"\n      S: Scrollbar only visible\n      L: Label only visible\n      N: Neither visible" + 
				"\n      -: No change from previous problem\n\n   Other components: xyz" + 
				"\n      x: Visible (TF-)\n      y: Enable (TF-)\n      z: Set (TF-)\n"+ 
				"      -: No change from previous problem\n";
		textArea.setText(strPrefixesAndSufixes + "\n\n" + strSpecsNotation);
		// Puts the caret near the start so the viewport opens at the top of the text rather than
		// at its end.
		textArea.setCaretPosition(1);
				
		JLabel labelAddComponents = new JLabel("Add Components");
		labelAddComponents.setFont(new Font("Lucida Grande", Font.BOLD, 13));
		labelAddComponents.setHorizontalAlignment(SwingConstants.CENTER);
		labelAddComponents.setBounds(41, 6, 448, 16);
		contentPane.add(labelAddComponents);
		
		JLabel labelUploadLab = new JLabel("Upload Lab");
		labelUploadLab.setHorizontalAlignment(SwingConstants.CENTER);
		labelUploadLab.setFont(new Font("Lucida Grande", Font.BOLD, 13));
		labelUploadLab.setBounds(41, 77, 448, 16);
		contentPane.add(labelUploadLab);
		
		JWindowUtility.center(this);
				
	}

	/**
	 * Get functions
	 */
	protected static String getStartDirectory() {
		// Returns the value computed when the class loaded, so a later change to the Documents
		// path is not seen here.
		return strStartDirectory;
	}
	protected static String getTemplateFolderPath() {
		return strTemplateFolderPath;
	}
 	
 	/**
 	 * CreateCodeAndSpecs
 	 */
 	protected void createNewJavaCodeAnSpecs() {
 		labCreateCodeAndSpecs = new LabCreateCodeAndSpecs(this,false);
    }
 	protected void createAppendedJavaCodeAnSpecs() {
 		labCreateCodeAndSpecs = new LabCreateCodeAndSpecs(this,true);
    }
    	
 	/**
 	 * uploadLab
 	 */
 	private void uploadNewLabToServer() {
 		labInstallerUploadNew = new LabInstallerUploadNew(this);
	}
 	private void updateAppendedLabToServer() {
 		labInstallerUploadAppend = new LabInstallerUploadAppend(this);
 	}
}
