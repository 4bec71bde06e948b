/*
 * Shows a five-week calendar of bills and lets the user mark each bill paid or unpaid. The
 * constructor lays out a 5x7 grid of day panes and reads the bill list and the paid log through
 * TaskCalendarUtility. It then sets the first pane one week before the current week and calls
 * fillCalendar, which paints the grid from strAllBills; the week buttons and the mouse wheel shift
 * lFirstSundayDayPaneTime by a week and repaint. Releasing the mouse on a day pane opens a modal
 * LanteVexDialog, whose checkbox results go back into strAllBills as a trailing backtick and into
 * the strBillsPaid log. closeFile offers to save both only when something changed, then exits.
 */
package lantevex;

import fwgeneral.ColorAux;
import fwgeneral.DateAndTimeAux;
import fwgeneral.DateTimeAux;
import fwgeneral.FileUtility;
import fwgeneral.swing.JTextPaneOutput;
import fwgeneral.swing.JWindowUtility;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public class LanteVex extends JFrame {

	private static final long serialVersionUID = 1L;

	private JPanel contentPane;
	
	String strVersion = "2025.05.28";

	/**
	 * Both files sit in the same folder under the documents path: the first holds the bills by
	 * date, and the second is the Paid/Void log, which is written back whole on save.
	 */
	String strLanteVexList    = FileUtility.constructFilePath(FileUtility.getDocumentsPath()+"/Eclipse/Development/src/lantevex","LanteVexList.txt");
	String strLanteVexPaid = FileUtility.constructFilePath(FileUtility.getDocumentsPath()+"/Eclipse/Development/src/lantevex","LanteVexPaid.txt");
	
	int iNbrOfWeekDays = 7;
	int iNbrOfWeeksInTextPane = 5;
	JTextPaneOutput[][] textDayPanes = new JTextPaneOutput[iNbrOfWeeksInTextPane][iNbrOfWeekDays];
	
	int iXInitialDayPanelCoordinate = 20; 
	int iYInitialDayPanelCoordinate = 20;
	int iXDayPanelWidth;
	int iYDayPanelHeight;
	
	long lCurrentTime = DateAndTimeAux.getCurrentTimeLong();
	/**
	 * 86,400,000 ms fits in int before widening; the week value is then computed in long because
	 * this field is long.
	 */
	long lMilliSecondsPerDay = 24 * 60 * 60 * 1000;
	long lMilliSecondsPerWeek = iNbrOfWeekDays * lMilliSecondsPerDay;	
	
	/**
	 * Rows as read from the list file: element 0 is the date text and each later element is a
	 * bill, and a trailing backtick marks a bill paid. getAllDaysInfoInSelectedAllBillsRow hands
	 * out these row arrays themselves, so edits to them change this data.
	 */
	String[][] strAllBills;	
	/**
	 * Whole text of the paid log, one tab-separated line per change, grown in
	 * processSelectedDayPaneBills and written back as is.
	 */
	String strBillsPaid;
	long lFirstSundayDayPaneTime; // Top LHS text pane	
	/**
	 * Set when a dialog leaves any bill in a different state than before; closeFile prompts to
	 * save only when this is true.
	 */
	boolean bChanges = false;
	
	int iYButtonsVerticalOffset = 40;
	
	/**
	 * Number of accumulated wheel notches needed for one week step.
	 */
	int iMouseWheelClickIncrement = 3;
	int iClicksCumlative = 0; // Allows us to avoid reacting to mouse wheel click with small delta

	public LanteVex() {
		
		// Initialize
		
		super();
		setResizable(false);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setTitle("Bills Calendar Version: "  + this.strVersion);
		// The pane and button positions below are derived from this 1200x520 size, so it must be
		// set before the layout math.
		setBounds(100, 100, 1200, 520);
		contentPane = new JPanel();
		
		// Mouse wheel over the content pane moves the calendar by weeks
		
		contentPane.addMouseWheelListener( new MouseWheelListener() {   
			public void mouseWheelMoved( MouseWheelEvent event ) {
				int iClicks = event.getWheelRotation();
				mouseWheelClicks(iClicks);
			}
		}); 
		
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(null);		
		this.setContentPane(contentPane);
		JScrollPane[][] scrollPanes = new JScrollPane[iNbrOfWeeksInTextPane][iNbrOfWeekDays];
		textDayPanes = new JTextPaneOutput[iNbrOfWeeksInTextPane][iNbrOfWeekDays];
		
		// Declare day text panes
		
		iXDayPanelWidth  = (this.getWidth()  - 2 * iXInitialDayPanelCoordinate) / iNbrOfWeekDays;
		// With the 1200x520 frame the width is (1200 - 40) / 7 = 165 and the height is (520 - 40 -
		// 60) / 5 = 84, so the grid spans y 20 to 440, where the buttons start.
		iYDayPanelHeight = (this.getHeight() - iYButtonsVerticalOffset - 3 * iYInitialDayPanelCoordinate) / iNbrOfWeeksInTextPane;
			
		int iDayX = iXInitialDayPanelCoordinate;
    	int iDayY = iYInitialDayPanelCoordinate;
    	for (int i=0; i<iNbrOfWeeksInTextPane; i++) {   
    		for (int j=0; j<iNbrOfWeekDays; j++) {    	
    			scrollPanes[i][j] = new JScrollPane();    
    		    scrollPanes[i][j].setBounds(iDayX, iDayY, iXDayPanelWidth, iYDayPanelHeight);
    			contentPane.add(scrollPanes[i][j]);
    			textDayPanes[i][j] = new JTextPaneOutput(scrollPanes[i][j]);
    			// Final copies capture this pane's row and column for the listener.
    			final int ii = i;
				final int jj = j;
    			textDayPanes[i][j].addMouseListener(new MouseAdapter() {
        	        @Override
        	        public void mouseReleased(MouseEvent e) { 	 
						processSelectedDayPaneBills( ii, jj );		
        	        }      	        
        	    });	 
    			// Over a pane, wheel events reach the pane and its scroll pane rather than the
    			// content panel, so the same handler is attached here.
    			textDayPanes[i][j].addMouseWheelListener( new MouseWheelListener() {
    				public void mouseWheelMoved( MouseWheelEvent event ) {
    					int iClicks = event.getWheelRotation();
    					mouseWheelClicks(iClicks);
    				}
    			});      	    
    			iDayX += iXDayPanelWidth;				
    		}
    		// Start the next week's row at the left edge, one pane height lower.
    		iDayX = iXInitialDayPanelCoordinate;
    		iDayY += iYDayPanelHeight;
    	}
        
        // Constuct Button: Back One Week
        		
        JButton btnPreviousWeek = new JButton("Previous Week");
        btnPreviousWeek.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Moving by whole weeks keeps the time of day in lFirstSundayDayPaneTime, which
				// fillCalendar's exact match on the current time depends on.
				lFirstSundayDayPaneTime -= (lMilliSecondsPerWeek);
				fillCalendar(lFirstSundayDayPaneTime);
			}
		});        
       	btnPreviousWeek.setBounds(100, this.getHeight() - 80, 140, 29);
       	contentPane.add(btnPreviousWeek);
       	btnPreviousWeek.setVisible(true);
		
		// Construct Button: Forward One Week
        	
       	JButton btnNextWeek = new JButton("Next Week");       	
    	btnNextWeek.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				lFirstSundayDayPaneTime += (lMilliSecondsPerWeek);
				fillCalendar(lFirstSundayDayPaneTime);
			}
		});       	
       	btnNextWeek.setBounds(400, 440, 120, 29);
		contentPane.add(btnNextWeek);
		btnNextWeek.setVisible(true);		
			
   	 	// Construct Button: Exit
		
	  	JButton btnExit = new JButton("Exit");
    	btnExit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent event) {
				closeFile();
			}
		});    
    	btnExit.setBounds(900, this.getHeight() - 80, 120, 29);
		contentPane.add(btnExit);
		btnExit.setVisible(true);		
		
		// Capture WindowClosing to ensure we call closeFile() 
		
	    addWindowListener(new WindowAdapter() {
	        public void windowClosing(WindowEvent e) {
				// Closing the window goes through the same save prompt; closeFile ends the process
				// itself.
				closeFile();
	        }
	    }); 
		
		// Read in the files
		
		strAllBills = TaskCalendarUtility.readFile( strLanteVexList );	
		strBillsPaid = TaskCalendarUtility.readBillsPaidFile( strLanteVexPaid );	
		
		// Figure out current date and display starting one week before the current week
		
		lCurrentTime = DateAndTimeAux.getCurrentTimeLong();
		// Subtracting one less than the helper's weekday number moves back to the week's first day
		// and keeps the time of day. For example, a value of 4 moves back 3 days, and the next
		// step goes back one more week, 10 days in all.
		int iDayOfWeek = DateAndTimeAux.getDayOfWeekFromLong(lCurrentTime) - 1;
		lFirstSundayDayPaneTime = lCurrentTime - iDayOfWeek * lMilliSecondsPerDay;			
		lFirstSundayDayPaneTime = lFirstSundayDayPaneTime - lMilliSecondsPerWeek;
		fillCalendar( lFirstSundayDayPaneTime );
		JWindowUtility.center(this);
	}	
	/**
	 * Sums wheel notches and moves one week only when the running total is a nonzero multiple of
	 * three, then resets the total. For example, +1, +1, +1 gives 3 and one week forward, and a
	 * single event of -3 gives one week back. +1 then -1 gives 0, which clears the total with no
	 * move.
	 */
	private void mouseWheelClicks(int iClicks) {
		iClicksCumlative += iClicks; 					    
		boolean bMoveWeek = Math.floorMod( iClicksCumlative , iMouseWheelClickIncrement) == 0;	
		if (bMoveWeek) {
			if (iClicksCumlative > 0) {
				lFirstSundayDayPaneTime += lMilliSecondsPerWeek;
				fillCalendar( lFirstSundayDayPaneTime );
			}
			else 
				if (iClicksCumlative < 0) {
					lFirstSundayDayPaneTime -= lMilliSecondsPerWeek;
					fillCalendar( lFirstSundayDayPaneTime );
				}
			iClicksCumlative = 0;
		}

	}
	/**
	 * Repaints all 35 panes from the given first-pane time, one day apart: the date line first,
	 * then each bill of the matching row, with paid bills in dark green and without their
	 * backtick. The pane whose time equals lCurrentTime exactly gets pale red if that date has a
	 * row and pale blue if not; every other pane is white.
	 */
	private void fillCalendar(long lFirstSundayPaneTime) {
		
    	long lPaneTime = lFirstSundayPaneTime;
    	for (int i=0; i<iNbrOfWeeksInTextPane; i++) {   
    		for (int j=0; j<iNbrOfWeekDays; j++) {
    			// The formatted date is also the key looked up in strAllBills, so the list file's
    			// dates must use this format.
    			String strPaneDate = DateTimeAux.formatDateAmerican(lPaneTime);				    			
				textDayPanes[i][j].setForegroundColor(ColorAux.black);
    			textDayPanes[i][j].setText(strPaneDate);
    			String[] strDateAndBillsInfo = getAllDaysInfoInSelectedAllBillsRow(strPaneDate);
    			Color color = ColorAux.white;
    			if (lPaneTime == lCurrentTime) { 		// Ensures that no more than one text pane is red or blue    				
    				// A row holding only a date still counts as having bills here, since only an
    				// absent row gives length 0.
    				if (strDateAndBillsInfo.length == 0)
    					color = ColorAux.paleBlue;    			
    				else color = ColorAux.paleRed;
    				textDayPanes[i][j].setBackground(color);
    			}
    			textDayPanes[i][j].setBackground(color);
    			// Start at 1 because element 0 is the date already written.
    			for (int k=1; k<strDateAndBillsInfo.length; k++) {
    				if (strDateAndBillsInfo[k].endsWith("`")) {
    					// The row is the array stored in strAllBills, so the marker is stripped
    					// only for display and is put back afterwards.
    					strDateAndBillsInfo[k] = strDateAndBillsInfo[k].replaceAll("`", "");
    					textDayPanes[i][j].setForegroundColor(ColorAux.darkGreen);
    					textDayPanes[i][j].append("\n" + strDateAndBillsInfo[k].trim());
    					textDayPanes[i][j].setForegroundColor(ColorAux.black);
    					strDateAndBillsInfo[k] = strDateAndBillsInfo[k] + "`";   // We have to modify the variable to avoid carry over
    				} else
    					textDayPanes[i][j].append("\n" + strDateAndBillsInfo[k].trim());
    			}
 
    			lPaneTime += lMilliSecondsPerDay;
    		}
    	}
	}

	/**
	 * Returns the stored row for the date itself, not a copy, or an empty array when no row
	 * matches.
	 */
	private String[] getAllDaysInfoInSelectedAllBillsRow(String strDayPaneDate) {
		
		String[] strRowOfAllDates = new String[0];
		int iRowOfAllDates = findRowDateOfAllBills(strDayPaneDate);
		if (iRowOfAllDates >= 0) 
			strRowOfAllDates = strAllBills[iRowOfAllDates];
		return strRowOfAllDates;
	}
	/**
	 * Linear scan returning the first row whose date, with backticks and newlines removed, equals
	 * the trimmed pane date, or -1 when none does. Later rows with a duplicate date are never
	 * found.
	 */
	private int findRowDateOfAllBills(String strDatePaneDate) {		
		for (int i=0; i<strAllBills.length; i++) {
			String strBill = strAllBills[i][0].replaceAll("`", "");
			strBill = strBill.replaceAll("\n", "");
			if (strBill.equals(strDatePaneDate.trim()))
				return i;
		}
		return -1;
	}
	private void processSelectedDayPaneBills(int i, int j) {
		
		String[] strPaneText = textDayPanes[i][j].getText().split("\n");
		// A pane holding only its date line has no bills to edit.
		if (strPaneText.length == 1) return;
		// The first pane line is the date, so it selects the row; the pane shows one line per row
		// element, so index k means the same bill in both.
		int iFileIndex = findRowDateOfAllBills( strPaneText[0] );
		if (iFileIndex < 0) return;		
		boolean[] bBillsPaid    = new boolean[ strAllBills[iFileIndex].length ];
		// The old flags are kept to detect which bills the user changed.
		boolean[] bBillsPaidOld = new boolean[ bBillsPaid.length ];
		for (int k=0; k<strPaneText.length; k++) {
			bBillsPaid[k]    = strAllBills[iFileIndex][k].endsWith("`");
			bBillsPaidOld[k] = bBillsPaid[k];
		}
			
		// The dialog is modal, so setVisible blocks until OK hides it or the window is closed;
		// closing without OK leaves the flags as they were.
		LanteVexDialog dialog = new LanteVexDialog( strPaneText, bBillsPaid );
		dialog.setVisible(true);
		bBillsPaid = dialog.getBillsPaid(); // The array is modified in the dialog so it has the values selected by user
		dialog.dispose();
		// Rebuild the pane text from the row's date, then re-append each bill colored by its new
		// state.
		textDayPanes[i][j].setText( strAllBills[iFileIndex][0] );
		
		for (int k=1; k<bBillsPaid.length; k++) {
			String str = "\n" + strPaneText[k];
			// The log gets the bill text without any backtick.
			strPaneText[k] = strPaneText[k].replaceAll("`", "");
			if (bBillsPaid[k]) {
				// Normalize to exactly one trailing backtick so repeated ticks never stack
				// markers.
				strAllBills[iFileIndex][k] = strAllBills[iFileIndex][k].replaceAll("`", "") + "`";
				textDayPanes[i][j].setForegroundColor(ColorAux.darkGreen);
				textDayPanes[i][j].append(str);
				textDayPanes[i][j].setForegroundColor(ColorAux.black);
			}
			else {
				textDayPanes[i][j].append(str);				
				strAllBills[iFileIndex][k] = strAllBills[iFileIndex][k].replaceAll("`", "");
			}
			// Stays true once set, even if a later dialog undoes the change.
			bChanges = bChanges || (bBillsPaid[k] != bBillsPaidOld[k]);	
			if (bBillsPaid[k] != bBillsPaidOld[k]) {												// Update string for Bills Paid file				  
				// This local time shadows the field, so the logged date is the moment of the
				// change while the field keeps the calendar's highlight time.
				long lCurrentTime = DateTimeAux.getTime(); 
				String strCurrentTime = DateTimeAux.formatDateAmerican(lCurrentTime);
				// Each change adds one line: the row date, today's date, the bill, then Paid or
				// Void, separated by tabs.
				if (bBillsPaid[k])
					strBillsPaid += strAllBills[iFileIndex][0] + "\t" + strCurrentTime + "\t" + strPaneText[k] + "\t" + "Paid\n";
				else 
					strBillsPaid += strAllBills[iFileIndex][0] + "\t" + strCurrentTime + "\t" + strPaneText[k] + "\t" + "Void\n";
			}
		}				
	}
	/**
	 * Asks to save only if something changed. The first option, Yes, writes the list and the whole
	 * log; the process exits whatever is chosen.
	 */
	private void closeFile( ) {
		
        if (bChanges) {        	
     	   	int iOption = JWindowUtility.optionBox("Close File", "Do you want to save the changes?", "Yes No", 0);
        	if (iOption == 0) {
        		TaskCalendarUtility.writeFile( strLanteVexList , strAllBills );
        		TaskCalendarUtility.writeBillsPaidFile(strLanteVexPaid, strBillsPaid);	
        	}
        }   	 
        System.exit(0);
	}

	public static void main(String[] args) {
		
		// The frame is built and shown on the event dispatch thread; a failure in the constructor
		// is only printed.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					LanteVex frame = new LanteVex();
					frame.setVisible(true);
				} 
				catch (Exception e) { e.printStackTrace(); }
			}
		});
	}
}
