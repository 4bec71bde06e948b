package PACKAGENAME;

import fweconlab.EconLabAndProbSpecsTuple;
import fweconlab.EconLabJarInstallerUtility;
import fweconlab.JEconLabDialogue;
import fweconlab.JEconLabScrollBar;

import fwgeneral.Split;
import fwgeneral.swing.JWindowUtility;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class LABNAME extends JFrame {

	private static final long serialVersionUID = 1L;

	// Main method. Creates controller, which creates view
	public static void main(String[] args) { 
		
		final String strLabTitle = "LABNAME";
		final String strLabProjectName = "PROJECTNAME";
		final String strSpecsFileNameExt = "LABNAME.txt";
		final String strModuleName = "strModule0";
				
		/** Launch the application. */
		EventQueue.invokeLater(new Runnable() { public void run() { try { new LABNAMEController(strLabTitle, strLabProjectName, strSpecsFileNameExt, strModuleName);
		} catch (Exception e) { e.printStackTrace(); } } });
	}
	
	// Fields
	LABNAMEController		c;
	LABNAMEViewSpecs		vSpecs;
	LABNAMEFired			fired;
	
	// GUI components
	JLabel labelProblemTitle = new JLabel(); // Sets title of lab problem
	JEconLabDialogue econLabDialogue;
	boolean bProbSpecsRead = false;
	
	public void initializeSpecs(String strProjectName, String strSpecsFileNameExt, String strModuleName) {
		String strSpecsFilePath = EconLabJarInstallerUtility.constructSpecsFilePathAndCheckForUpdate(this, strProjectName, strSpecsFileNameExt);
		vSpecs = new LABNAMEViewSpecs(strSpecsFilePath, strModuleName);
	}
	
	// Constructor sets up GUI (view); the components added in the designer follow the Next button
	public LABNAME(LABNAMEController c, String strLabTitle) {

		fired = new LABNAMEFired(this);
		this.c = c; setTitle(strLabTitle);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(0, 0, 680, 550);
		JPanel contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane); contentPane.setLayout(null);

		// Sets title of lab problem
		labelProblemTitle = new JLabel(strLabTitle);
		labelProblemTitle.setFont(new Font("Lucida Grande", Font.BOLD, 13));
		labelProblemTitle.setHorizontalAlignment(SwingConstants.CENTER);
		labelProblemTitle.setBounds(0, 1, 670, 16);
		contentPane.add(labelProblemTitle);		
		
		// Sets scroll pane where instructions appear
		JScrollPane scrollPaneProblems = new JScrollPane();
		scrollPaneProblems.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPaneProblems.setBounds(20, 320, 233, 129);
		contentPane.add(scrollPaneProblems);
		econLabDialogue = new JEconLabDialogue(scrollPaneProblems);
		
		JButton buttonPrevious = new JButton("Previous");
		buttonPrevious.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { 
			vSpecs.iProblem = Math.max(vSpecs.iProblem - 1, 0);
			vSpecs.processProbSpecs(); 
			repaint(); } });
		buttonPrevious.setBounds(20, 461, 117, 29); contentPane.add(buttonPrevious);
		
		JButton buttonNext = new JButton("Next");
		buttonNext.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { 
			vSpecs.iProblem++;
			if ( vSpecs.iProblem < vSpecs.strProbSpecs.length) 
				vSpecs.processProbSpecs();
			else {
				econLabDialogue.setDialogueText("Lab completed.");
				vSpecs.iProblem = vSpecs.strProbSpecs.length;
			}
			repaint(); } });
		buttonNext.setBounds(149, 461, 117, 29); contentPane.add(buttonNext);
		JWindowUtility.resizeAndCenterFrame(this);
	}
	
	// Called when a scroll bar is changed
	public void repaint(JEconLabScrollBar slider) {	
		slider.updateSliderValue(); 
		repaint(); 
	}
	
	// Redraws once problem specs are read
	public void repaint() { 
		if (bProbSpecsRead)
			super.repaint();
	}
	
	// Nested class where specs are input and processed
	class LABNAMEViewSpecs {

		// Fields
		String[] strVector, strLabSpecs;
		String[][] strProbSpecs;
		int iProblem; // Specifies which current problem is active
			
		// Constructor
		LABNAMEViewSpecs(String strSpecsFilePath, String strModuleName) {
			
			iProblem = 0;
			EconLabAndProbSpecsTuple LABNAMETuple = EconLabAndProbSpecsTuple.EconLabAndProbSpecsUtility.readAndProcessFile(strSpecsFilePath, strModuleName);
			
			strLabSpecs = LABNAMETuple.strLabSpecs; strProbSpecs = LABNAMETuple.strProbSpecs;
			strLabSpecs = extractSpecsFromTextSpecsLine(strLabSpecs);
			for (int i=0; i < strProbSpecs.length; i++)
				strProbSpecs[i] = extractSpecsFromTextSpecsLine(strProbSpecs[i]);
			
			processLabSpecs();
			processProbSpecs(); 
		}
		
		// For lines that begin with !!, drops the first three words and keeps the rest
		private String[] extractSpecsFromTextSpecsLine(String[] strInput) {
			String[] strOutput = strInput;
			for (int i=0; i < strInput.length; i++) {
				if (strInput[i].startsWith("!!")) {
					String[] strVector = Split.toString(strInput[i], " ");
					strOutput[i] = "";
					for (int j = 3; j < strVector.length; j++)
						strOutput[i] += strVector[j] + " ";
					strOutput[i] = strOutput[i].trim(); } }
			return strOutput; }

		public void processLabSpecs() { // Initializes scroll bars based on lab specs info, one row each in order
			int KLAB = 0; // Index of the next lab specs line
		}

		public void processProbSpecs() {
			bProbSpecsRead = false;
			
			labelProblemTitle.setText(strProbSpecs[iProblem][0]);
			
			char[] cValues = null; 
			boolean bValue = false;
			int KPARAM = 1; // Index of the next problem specs line after the title, one row each component in order
	
			int iProbSpecsLastIndex = strProbSpecs[iProblem].length - 1;
			econLabDialogue.setDialogueText(strProbSpecs[iProblem][iProbSpecsLastIndex]);
			bProbSpecsRead = true;
		}
	}

}
