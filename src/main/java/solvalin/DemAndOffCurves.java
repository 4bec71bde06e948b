/*
 * Builds a Swing lab window with horizontal sliders for elasticity of substitution, alpha X, alpha
 * Y and income, a vertical price-of-X slider, check boxes, value labels, two graph labels, and a
 * pane for problem instructions. Each slider listener pushes its value into the controller through
 * a setter and calls the matching handler on the fired object. It then calls repaint(slider),
 * which refreshes the slider's label and, once problem specs are applied, runs c.calculateAll and
 * vResults.reportAndGraphResults. initializeSpecs must run after the constructor, because the
 * nested specs class reads lab and problem specs and then configures the sliders, check boxes and
 * labels that the constructor creates. Previous and Next move between problems by re-applying the
 * specs of the chosen problem.
 */
package solvalin;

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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class DemAndOffCurves extends JFrame {

	private static final long serialVersionUID = 1L;

	// Main method. Creates controller, which creates view
	public static void main(String[] args) { 
		
		// These four values go only to the controller; the last two later reach initializeSpecs as
		// the specs file name and the module to read from it.
		final String strLabTitle = "DemAndOffCurves Lab Name Placekeeper";
		final String strLabProjectName = "DemAndOffCurves";
		final String strSpecsFileNameExt = "DemAndOffCurves.txt";
		final String strModuleName = "strModule0";
				
		/** Launch the application. */
		EventQueue.invokeLater(new Runnable() { public void run() { try { new DemAndOffCurvesController(strLabTitle, strLabProjectName, strSpecsFileNameExt, strModuleName);
		} catch (Exception e) { e.printStackTrace(); } } });
	}
	
	// Fields
	DemAndOffCurvesController		c;
	/**
	 * Stays null until initializeSpecs runs, yet the Previous and Next listeners read it, so
	 * problem navigation depends on that call having been made.
	 */
	DemAndOffCurvesViewSpecs		vSpecs;
	/**
	 * Both helpers are built with this frame, so they reach its components through the fields
	 * below rather than through copies.
	 */
	DemAndOffCurvesViewResults		vResults;
	DemAndOffCurvesFired			fired;
	
	// GUI components
	JLabel labelProblemTitle = new JLabel(); // Sets title of lab problem
	JScrollPane scrollPaneProblems;	
	JEconLabDialogue econLabDialogue;
	/**
	 * Gates repaint: while false, slider, check box and button events change controls but trigger
	 * no calculation or graphing.
	 */
	boolean bProbSpecsRead = false;
	JEconLabScrollBar econBarElastSub, econBarAlphaX, econBarAlphaY, econBarIncome, econBarPriceX;
	JLabel graphOffCurve, graphDemCurve, lblGoodX, lblGoodY;
	JCheckBox chckbxDemandCurve, chckbxBudgetLine, chckbxIndiffCurve, chckbxOfferCurve, chckbxMRCurve;
	JLabel lblMRDemand, lblSlopeOffer;
	
	public void initializeSpecs(String strProjectName, String strSpecsFileNameExt, String strModuleName) {
		// The returned path is handed to the specs reader; building the specs object configures
		// the scroll bars and labels, so this must follow the frame constructor.
		String strSpecsFilePath = EconLabJarInstallerUtility.constructSpecsFilePathAndCheckForUpdate(this, strProjectName, strSpecsFileNameExt);
		vSpecs = new DemAndOffCurvesViewSpecs(strSpecsFilePath, strModuleName);
	}
	
	// Constructor sets up GUI (view) including graphing panels, scroll bars, and buttons
	public DemAndOffCurves(DemAndOffCurvesController c, String strLabTitle) {

		// Created before any component exists, so neither helper may touch components in its own
		// constructor.
		vResults = new DemAndOffCurvesViewResults(this);
		fired = new DemAndOffCurvesFired(this);
		this.c = c; setTitle(strLabTitle);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Only a starting size; resizeAndCenterFrame at the end of the constructor adjusts and
		// centres the frame.
		setBounds(0, 0, 680, 550);
		JPanel contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		// A null layout means every component is placed only by its own setBounds call.
		setContentPane(contentPane); contentPane.setLayout(null);

		// Sets title of lab problem
		labelProblemTitle = new JLabel(strLabTitle);
		labelProblemTitle.setFont(new Font("Lucida Grande", Font.BOLD, 13)); // Setting fonts
		labelProblemTitle.setHorizontalAlignment(SwingConstants.CENTER);
		labelProblemTitle.setBounds(0, 1, 670, 16);
		contentPane.add(labelProblemTitle);		
		
		// Sets scroll pane where instructions appear
		JScrollPane scrollPaneProblems = new JScrollPane();
		scrollPaneProblems.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPaneProblems.setBounds(20, 320, 233, 129);
		contentPane.add(scrollPaneProblems);
		// Problem instructions and the completion message are shown through this wrapper, which
		// holds the local scroll pane.
		econLabDialogue = new JEconLabDialogue(scrollPaneProblems);

		
		JButton buttonPrevious = new JButton("Previous");
		buttonPrevious.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { 
			// Clamped at 0, so Previous on the first problem re-applies that problem instead of
			// indexing below the array.
			vSpecs.iProblem = Math.max(vSpecs.iProblem - 1, 0); 						// Decrement problem number by one
			vSpecs.processProbSpecs(); 
			repaint(); } });
		buttonPrevious.setBounds(20, 461, 117, 29); contentPane.add(buttonPrevious);
		
		JButton buttonNext = new JButton("Next");
		buttonNext.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { 
			// Problem indices run from 0 to strProbSpecs.length - 1, and the value length itself
			// means the lab is completed.
			vSpecs.iProblem++;
			if ( vSpecs.iProblem < vSpecs.strProbSpecs.length) 
				vSpecs.processProbSpecs();
			else {
				econLabDialogue.setDialogueText("Lab completed.");
				// Pins the index at length, so repeated Next clicks stay on the completed state;
				// for 3 problems, Next from index 2 gives 3, and Previous from 3 returns to index
				// 2, the last problem.
				vSpecs.iProblem = vSpecs.strProbSpecs.length;
			}
			// Recomputes and redraws for the newly applied problem; it does nothing if the specs
			// flag is false.
			repaint(); } });
		buttonNext.setBounds(149, 461, 117, 29); contentPane.add(buttonNext);
		
		// Graphs
		JLabel graphOffCurve = new JLabel("Offer Curve");
		graphOffCurve.setBounds(306, 54, 301, 210); contentPane.add(graphOffCurve);
	
		JLabel graphDemCurve = new JLabel("Demand Curve");
		graphDemCurve.setBounds(306, 261, 301, 210); contentPane.add(graphDemCurve);
		
		
		
		//Elastic Sub scroll bar
		JLabel sbValElastSub = new JLabel("Elast Sub = "); sbValElastSub.setBounds(149, 54, 136, 16); contentPane.add(sbValElastSub); 
		JScrollBar scrollBarElastSub = new JScrollBar(); scrollBarElastSub.setOrientation(JScrollBar.HORIZONTAL);
		scrollBarElastSub.setBounds(30, 54, 107, 16); contentPane.add(scrollBarElastSub);
		econBarElastSub = new JEconLabScrollBar(scrollBarElastSub, sbValElastSub, "Elast Sub = ");
		// Pushes the slider value to the controller before the fired hook and before repaint, so
		// the recalculation in repaint sees the new value.
		scrollBarElastSub.addAdjustmentListener(new AdjustmentListener() { public void adjustmentValueChanged(AdjustmentEvent e) { double dElastSub = econBarElastSub.getSliderDouble(); 
			c.setdEconLabValueElastSub(dElastSub); fired.econBarElastSubFired(); repaint(econBarElastSub); } });
		
		// Kept as fields so processProbSpecs can show, hide, enable or disable the graph labels
		// per problem.
		this.graphOffCurve = graphOffCurve; this.graphDemCurve = graphDemCurve;
		
		// Alpha X scroll bar
		JScrollBar scrollBarAlphaX = new JScrollBar(); scrollBarAlphaX.setOrientation(JScrollBar.HORIZONTAL);
		scrollBarAlphaX.setBounds(30, 82, 107, 16); contentPane.add(scrollBarAlphaX);
		JLabel sbValAlphaX = new JLabel("Alpha X = "); sbValAlphaX.setBounds(149, 82, 136, 16); contentPane.add(sbValAlphaX);
		
		// Alpha Y scroll bar		
		JScrollBar scrollBarAlphaY = new JScrollBar(); scrollBarAlphaY.setOrientation(JScrollBar.HORIZONTAL);
		scrollBarAlphaY.setBounds(30, 110, 107, 16); contentPane.add(scrollBarAlphaY);
		JLabel sbValAlphaY = new JLabel("Alpha Y = "); sbValAlphaY.setBounds(149, 110, 136, 16); contentPane.add(sbValAlphaY);
		
		// Income scroll bar		
		JScrollBar scrollBarIncome = new JScrollBar(); scrollBarIncome.setOrientation(JScrollBar.HORIZONTAL);
		scrollBarIncome.setBounds(30, 138, 107, 16); contentPane.add(scrollBarIncome);
		JLabel sbValIncome = new JLabel("Income = "); sbValIncome.setBounds(149, 138, 136, 16); contentPane.add(sbValIncome);

		// The wrappers are created after both bars and labels exist, because each wrapper takes
		// its bar, its value label and a label prefix.
		econBarAlphaX = new JEconLabScrollBar(scrollBarAlphaX, sbValAlphaX, "AlphaX = ");
		scrollBarAlphaX.addAdjustmentListener(new AdjustmentListener() { public void adjustmentValueChanged(AdjustmentEvent e) { c.setdEconLabValueAlphaX(econBarAlphaX.getSliderDouble()); 
			fired.econBarAlphaXFired(); repaint(econBarAlphaX); } });
		econBarAlphaY = new JEconLabScrollBar(scrollBarAlphaY, sbValAlphaY, "AlphaY = ");
		scrollBarAlphaY.addAdjustmentListener(new AdjustmentListener() { public void adjustmentValueChanged(AdjustmentEvent e) { c.setdEconLabValueAlphaY(econBarAlphaY.getSliderDouble());
			fired.econBarAlphaYFired(); repaint(econBarAlphaY); } });
		econBarIncome = new JEconLabScrollBar(scrollBarIncome, sbValIncome, "Income = ");
		scrollBarIncome.addAdjustmentListener(new AdjustmentListener() { public void adjustmentValueChanged(AdjustmentEvent e) { c.setdEconLabValueIncome(econBarIncome.getSliderDouble());
			fired.econBarIncomeFired(); repaint(econBarIncome); } });

		// Good labels
		JLabel lblGoodX = new JLabel("X ="); lblGoodX.setBounds(24, 263, 107, 16); contentPane.add(lblGoodX);
		JLabel lblGoodY = new JLabel("Y ="); lblGoodY.setBounds(149, 263, 107, 16); contentPane.add(lblGoodY);

		// Price X scroll bar
		JLabel sbValPriceX = new JLabel("Price X ="); sbValPriceX.setHorizontalAlignment(SwingConstants.RIGHT);
		sbValPriceX.setBounds(168, 235, 117, 16); contentPane.add(sbValPriceX);
		// No orientation is set, so this bar keeps the JScrollBar default of vertical and runs
		// alongside the demand graph area.
		JScrollBar scrollBarPriceX = new JScrollBar(); scrollBarPriceX.setBounds(276, 261, 15, 210); contentPane.add(scrollBarPriceX);
		econBarPriceX = new JEconLabScrollBar(scrollBarPriceX, sbValPriceX, "Price X = ");
		scrollBarPriceX.addAdjustmentListener(new AdjustmentListener() { public void adjustmentValueChanged(AdjustmentEvent e) { c.setdEconLabValuePriceX(econBarPriceX.getSliderDouble());
			// Two decimals are set here, before repaint(econBarPriceX) refreshes the label.
			fired.econBarPriceXFired(); econBarPriceX.setSliderDecimals(2); repaint(econBarPriceX); } });
		
		// Set GOOD Labels where variable doesn't change
		this.lblGoodX = lblGoodX; this.lblGoodY = lblGoodY;

		// Setting check boxes !
		
		// Demand Curve
    	JCheckBox chckbxDemandCurve = new JCheckBox("Demand Curve"); chckbxDemandCurve.setBounds(29, 200, 124, 23);
    	contentPane.add(chckbxDemandCurve);
    	
    	// Budget Line 
    	JCheckBox chckbxBudgetLine = new JCheckBox("Budget Line"); chckbxBudgetLine.setBounds(30, 166, 117, 23);
       	contentPane.add(chckbxBudgetLine);
    						
		// Setting the actions for the Demand Curve check box component
    	chckbxDemandCurve.addItemListener(new ItemListener() { public void itemStateChanged(ItemEvent e) { 
    		repaint(); 
    		fired.chckbxDemandCurveFired(); } });
    	// Each check box is saved to a field only after its listener is attached, so
    	// processProbSpecs can drive visibility, enabled state and selection.
    	this.chckbxDemandCurve = chckbxDemandCurve;

    	// Setting the actions for the check boxes component
       	chckbxBudgetLine.addItemListener(new ItemListener() { public void itemStateChanged(ItemEvent e) { 
        	repaint(); 
        	fired.chckbxBudgetLineFired();  } });
    	this.chckbxBudgetLine = chckbxBudgetLine;
    	
        	// Indifference Curve
    	JCheckBox chckbxIndiffCurve = new JCheckBox("Indiff Curve"); chckbxIndiffCurve.setBounds(159, 166, 117, 23);
    	contentPane.add(chckbxIndiffCurve);
       	
    	chckbxIndiffCurve.addItemListener(new ItemListener() { public void itemStateChanged(ItemEvent e) {
    		repaint();
    		fired.chckbxIndiffCurveFired();  } }); 
    	this.chckbxIndiffCurve = chckbxIndiffCurve; 
    	
    	// The offer curve and MR curve check boxes follow the same pattern as those above: added
    	// to the pane, then given a listener that repaints first and then calls the fired hook.
    	JCheckBox chckbxOfferCurve = new JCheckBox("Offer Curve"); chckbxOfferCurve.setBounds(159, 200, 117, 23);
    	contentPane.add(chckbxOfferCurve);
    	
    	JCheckBox chckbxMRCurve = new JCheckBox("MR Curve"); chckbxMRCurve.setBounds(29, 228, 141, 23);
    	contentPane.add(chckbxMRCurve);

    	chckbxOfferCurve.addItemListener(new ItemListener() { public void itemStateChanged(ItemEvent e) {
    		repaint();
    		fired.chckbxOfferCurveFired();  } }); 
    	this.chckbxOfferCurve = chckbxOfferCurve;
    	
    	chckbxMRCurve.addItemListener(new ItemListener() { public void itemStateChanged(ItemEvent e) {
    		repaint();
    		fired.chckbxMRCurveFired();  } }); 
    	this.chckbxMRCurve = chckbxMRCurve;
    	
    	JLabel lblMRDemand = new JLabel("MR Dem ="); lblMRDemand.setBounds(24, 291, 107, 16); contentPane.add(lblMRDemand);
    	
    	JLabel lblSlopeOffer = new JLabel("Slope Off ="); lblSlopeOffer.setBounds(132, 291, 124, 16); contentPane.add(lblSlopeOffer);
		
    	// These two labels are controlled by the last two visibility specs of each problem.
    	this.lblMRDemand = lblMRDemand; this.lblSlopeOffer = lblSlopeOffer;
		// Runs last so that sizing and centring account for the full component set.
		JWindowUtility.resizeAndCenterFrame(this);
	}
	
	// Called when a scroll bar is changed
	public void repaint(JEconLabScrollBar slider) {	
		// Refreshes the slider's own value label even when no specs are applied yet; the
		// recalculation in repaint stays gated.
		slider.updateSliderValue(); 
		repaint(); 
	}
	
	// Recalculates and reports/graphs results once problem specs are read
	public void repaint() { 
		// Skips calculation until processProbSpecs has finished, including calls made during
		// construction or while specs are being applied.
		if (bProbSpecsRead) {
		    c.calculateAll(); 
		    vResults.reportAndGraphResults();
		}
	}
	
	// Nested class where specs are input and processed
	class DemAndOffCurvesViewSpecs {

		// Fields
		String[] strVector, strLabSpecs;
		/**
		 * For each problem, index 0 is the title, indices 1 to 16 are control specs in a fixed
		 * order, and the last index is the dialogue text.
		 */
		String[][] strProbSpecs;
		/**
		 * Ranges from 0 to strProbSpecs.length; the value length marks the completed lab.
		 */
		int iProblem; // Specifies which current problem is active
		
		String[] strComboBoxLines;
			
		// Constructor
		DemAndOffCurvesViewSpecs(String strSpecsFilePath, String strModuleName) {
			
			iProblem = 0;
			// Returns the lab specs and the per-problem spec arrays for the given module.
			EconLabAndProbSpecsTuple DemAndOffCurvesTuple = EconLabAndProbSpecsTuple.EconLabAndProbSpecsUtility.readAndProcessFile(strSpecsFilePath, strModuleName);
			
			strLabSpecs = DemAndOffCurvesTuple.strLabSpecs; strProbSpecs = DemAndOffCurvesTuple.strProbSpecs;
			// Strip the tag words from spec lines that start with "!!"
			strLabSpecs = extractSpecsFromTextSpecsLine(strLabSpecs);
			// Tags are stripped line by line for every problem, in place, before any spec is
			// parsed.
			for (int i=0; i < strProbSpecs.length; i++)
				strProbSpecs[i] = extractSpecsFromTextSpecsLine(strProbSpecs[i]);
			
			// Lab specs must initialise the sliders before the first problem's specs set
			// visibility and defaults on them.
			processLabSpecs();
			processProbSpecs(); 
		}
		
		// For lines that begin with !!, drops the first three words and keeps the rest
		private String[] extractSpecsFromTextSpecsLine(String[] strInput) {
			// Aliases the input array, so lines are rewritten in place and the same array is
			// returned.
			String[] strOutput = strInput;
			for (int i=0; i < strInput.length; i++) {
				if (strInput[i].startsWith("!!")) {
					String[] strVector = Split.toString(strInput[i], " ");
					strOutput[i] = "";
					// Starting at index 3 drops the first three space-separated words; for
					// example, "!!Tag a b 1 2 3" becomes "1 2 3", while lines without "!!" stay
					// unchanged.
					for (int j = 3; j < strVector.length; j++)
						strOutput[i] += strVector[j] + " ";
					// trim removes the trailing space left by the append loop.
					strOutput[i] = strOutput[i].trim(); } }
			return strOutput; }

		public void processLabSpecs() { // Initializes scroll bars based on lab specs info
			econBarElastSub.init(strLabSpecs[0]); econBarAlphaX.init(strLabSpecs[1]); econBarAlphaY.init(strLabSpecs[2]); 
			econBarIncome.init(strLabSpecs[3]); econBarPriceX.init(strLabSpecs[4]);
		}

		public void processProbSpecs() {
			// Cleared first so the listener events fired by setSliderDefault or setSelected below
			// do not trigger a calculation with half-applied specs.
			bProbSpecsRead = false;
			
			labelProblemTitle.setText(strProbSpecs[iProblem][0]);
			
			char[] cValues = null; 
			boolean bValue = false;
			
			// Incremented after each read, so the spec lines must appear exactly in the order they
			// are consumed below.
			int KPARAM = 1; // Index of the next problem specs line after the title
	
			// Upper-cased first word: "-" leaves the slider as it is; any other word goes to
			// setSliderVisible, and the slider is then reset to its default.
			strVector = Split.toString(strProbSpecs[iProblem][KPARAM++].toUpperCase(), " ");
			if (!strVector[0].equals("-")) { econBarElastSub.setSliderVisible(strVector[0]); econBarElastSub.setSliderDefault(); }
			
			strVector = Split.toString(strProbSpecs[iProblem][KPARAM++].toUpperCase(), " "); // OffCurve VEA specs
			// Character 0 sets visibility and character 1 sets enabled state; only T or F applies,
			// and any other character leaves that property unchanged, so the word needs at least
			// two characters, for example "TF" makes the graph visible but disabled.
			cValues = strVector[0].toCharArray();
			if ((cValues[0] == 'F') || cValues[0] == 'T')  {
				bValue = cValues[0] == 'T' ? true : false;
				graphOffCurve.setVisible(bValue); }
			if ((cValues[1] == 'F') || cValues[1] == 'T')  {
				bValue = cValues[1] == 'T' ? true : false;
				graphOffCurve.setEnabled(bValue); }
			
			strVector = Split.toString(strProbSpecs[iProblem][KPARAM++].toUpperCase(), " "); // DemCurve VEA specs
			cValues = strVector[0].toCharArray();
			if ((cValues[0] == 'F') || cValues[0] == 'T')  {
				bValue = cValues[0] == 'T' ? true : false;
				graphDemCurve.setVisible(bValue); }
			if ((cValues[1] == 'F') || cValues[1] == 'T')  {
				bValue = cValues[1] == 'T' ? true : false;
				graphDemCurve.setEnabled(bValue); }

			strVector = Split.toString(strProbSpecs[iProblem][KPARAM++].toUpperCase(), " ");
			if (!strVector[0].equals("-")) { econBarAlphaX.setSliderVisible(strVector[0]); econBarAlphaX.setSliderDefault(); }

			strVector = Split.toString(strProbSpecs[iProblem][KPARAM++].toUpperCase(), " ");
			if (!strVector[0].equals("-")) { econBarAlphaY.setSliderVisible(strVector[0]); econBarAlphaY.setSliderDefault(); }

			strVector = Split.toString(strProbSpecs[iProblem][KPARAM++].toUpperCase(), " ");
			if (!strVector[0].equals("-")) { econBarIncome.setSliderVisible(strVector[0]); econBarIncome.setSliderDefault(); }

			strVector = Split.toString(strProbSpecs[iProblem][KPARAM++].toUpperCase(), " ");
			if (!strVector[0].equals("-")) { econBarPriceX.setSliderVisible(strVector[0]); econBarPriceX.setSliderDefault(); }

			strVector = Split.toString(strProbSpecs[iProblem][KPARAM++].toUpperCase(), " ");
			cValues = strVector[0].toCharArray();	
			if ((cValues[0] == 'F') || cValues[0] == 'T')  {
				bValue = cValues[0] == 'T' ? true : false;
				lblGoodX.setVisible(bValue); }
			if ((cValues[1] == 'F') || cValues[1] == 'T') {
				bValue = cValues[1] == 'T' ? true : false;
				lblGoodX.setEnabled(bValue); }
			
			strVector = Split.toString(strProbSpecs[iProblem][KPARAM++].toUpperCase(), " "); 
			cValues = strVector[0].toCharArray();	
			if ((cValues[0] == 'F') || cValues[0] == 'T')  {
				bValue = cValues[0] == 'T' ? true : false;
				lblGoodY.setVisible(bValue); }
			if ((cValues[1] == 'F') || cValues[1] == 'T') {
				bValue = cValues[1] == 'T' ? true : false;
				lblGoodY.setEnabled(bValue); }
			
			strVector = Split.toString(strProbSpecs[iProblem][KPARAM++].toUpperCase(), " "); 
			cValues = strVector[0].toCharArray();	
			// Check box codes take three characters: visible, enabled, selected; for example,
			// "T-F" shows the box, keeps its enabled state and clears it.
			if ((cValues[0] == 'F') || cValues[0] == 'T')  { bValue = cValues[0] == 'T' ? true : false; chckbxDemandCurve.setVisible(bValue); }
			if ((cValues[1] == 'F') || cValues[1] == 'T')  { bValue = cValues[1] == 'T' ? true : false; chckbxDemandCurve.setEnabled(bValue); }
			if ((cValues[2] == 'F') || cValues[2] == 'T')  { bValue = cValues[2] == 'T' ? true : false; chckbxDemandCurve.setSelected(bValue); }
					
			strVector = Split.toString(strProbSpecs[iProblem][KPARAM++].toUpperCase(), " "); 
			cValues = strVector[0].toCharArray();	
			if ((cValues[0] == 'F') || cValues[0] == 'T')  {
				bValue = cValues[0] == 'T' ? true : false;
				chckbxBudgetLine.setVisible(bValue); }
			if ((cValues[1] == 'F') || cValues[1] == 'T') {
				bValue = cValues[1] == 'T' ? true : false;
				chckbxBudgetLine.setEnabled(bValue); }
			if ((cValues[2] == 'F') || cValues[2] == 'T') {
				bValue = cValues[2] == 'T' ? true : false;
				chckbxBudgetLine.setSelected(bValue); }
			
			strVector = Split.toString(strProbSpecs[iProblem][KPARAM++].toUpperCase(), " "); 
			cValues = strVector[0].toCharArray();	
			if ((cValues[0] == 'F') || cValues[0] == 'T')  {
				bValue = cValues[0] == 'T' ? true : false;
				chckbxIndiffCurve.setVisible(bValue); }
			if ((cValues[1] == 'F') || cValues[1] == 'T') {
				bValue = cValues[1] == 'T' ? true : false;
				chckbxIndiffCurve.setEnabled(bValue); }
			if ((cValues[2] == 'F') || cValues[2] == 'T') {
				bValue = cValues[2] == 'T' ? true : false;
				chckbxIndiffCurve.setSelected(bValue); }
			
			strVector = Split.toString(strProbSpecs[iProblem][KPARAM++].toUpperCase(), " "); 
			cValues = strVector[0].toCharArray();	
			if ((cValues[0] == 'F') || cValues[0] == 'T')  {
				bValue = cValues[0] == 'T' ? true : false;
				chckbxOfferCurve.setVisible(bValue); }
			if ((cValues[1] == 'F') || cValues[1] == 'T') {
				bValue = cValues[1] == 'T' ? true : false;
				chckbxOfferCurve.setEnabled(bValue); }
			if ((cValues[2] == 'F') || cValues[2] == 'T') {
				bValue = cValues[2] == 'T' ? true : false;
				chckbxOfferCurve.setSelected(bValue); }
			
			strVector = Split.toString(strProbSpecs[iProblem][KPARAM++].toUpperCase(), " "); 
			cValues = strVector[0].toCharArray();	
			if ((cValues[0] == 'F') || cValues[0] == 'T')  {
				bValue = cValues[0] == 'T' ? true : false;
				chckbxMRCurve.setVisible(bValue); }
			if ((cValues[1] == 'F') || cValues[1] == 'T') {
				bValue = cValues[1] == 'T' ? true : false;
				chckbxMRCurve.setEnabled(bValue); }
			if ((cValues[2] == 'F') || cValues[2] == 'T') {
				bValue = cValues[2] == 'T' ? true : false;
				chckbxMRCurve.setSelected(bValue); }
			
			strVector = Split.toString(strProbSpecs[iProblem][KPARAM++].toUpperCase(), " ");	
			cValues = strVector[0].toCharArray();
			if ((cValues[0] == 'F') || cValues[0] == 'T')  {
				bValue = cValues[0] == 'T' ? true : false;
				lblMRDemand.setVisible(bValue); }
			if ((cValues[1] == 'F') || cValues[1] == 'T') {
				bValue = cValues[1] == 'T' ? true : false;
				lblMRDemand.setEnabled(bValue); }
			
			strVector = Split.toString(strProbSpecs[iProblem][KPARAM++].toUpperCase(), " "); 
			cValues = strVector[0].toCharArray();	
			if ((cValues[0] == 'F') || cValues[0] == 'T')  {
				bValue = cValues[0] == 'T' ? true : false;
				lblSlopeOffer.setVisible(bValue); }
			if ((cValues[1] == 'F') || cValues[1] == 'T') {
				bValue = cValues[1] == 'T' ? true : false;
				lblSlopeOffer.setEnabled(bValue); }
			
			// The dialogue text is read from the last line, whatever the problem's line count.
			int iProbSpecsLastIndex = strProbSpecs[iProblem].length - 1;
			econLabDialogue.setDialogueText(strProbSpecs[iProblem][iProbSpecsLastIndex]);
			// No repaint happens here; Previous and Next call repaint afterwards so the new specs
			// are calculated and graphed.
			bProbSpecsRead = true;
		}
	}

}
