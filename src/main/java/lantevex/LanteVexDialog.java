/*
 * Shows a modal dialog with a day's date as its label and one checkbox per bill, each preset from
 * the paid flags it is given. The caller passes arrays whose index 0 is the date and whose later
 * entries are the bills. OK copies the checkbox states back into the same flags array from index 1
 * and hides the dialog, which returns control from the caller's setVisible.
 */
package lantevex;

import fwgeneral.swing.JWindowUtility;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class LanteVexDialog extends JDialog {

	private static final long serialVersionUID = 1L;
	private JPanel contentPane;
	String strVersion = "2025.05.28";
	
	JLabel lblDate;
	/**
	 * One checkbox a bill. With 30-pixel steps from y=50, the sixth checkbox ends at 225,
	 * next to the OK button at 224; each bill past six moves the OK button and the bottom down 30.
	 */
	JCheckBox[] checkBoxBills;
	/**
	 * The caller's own array, kept by reference so that OK's writes reach it.
	 */
	boolean[] bBillsPaid;
	String[] strDateAndBillsInfo;
	
	protected boolean[] getBillsPaid() { return bBillsPaid; }

	public LanteVexDialog( String[] strDateAndBillsInfo, boolean[] bBillsPaid ) { 
		
		// Open Window
		
		super();
		setBounds(100, 100, 281, 300);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(null);
		setContentPane(contentPane);
		this.setTitle("Bills Paid - Version: "  + this.strVersion );
		
		// Top Label 
		
		lblDate = new JLabel("Date: ");
		lblDate.setHorizontalAlignment(SwingConstants.CENTER);
		lblDate.setBounds(32, 31, 216, 16);
		contentPane.add(lblDate);
		
		this.strDateAndBillsInfo = strDateAndBillsInfo;
		this.bBillsPaid = bBillsPaid;
		
		// OK Button
		
		JButton btnOK = new JButton("OK");
		btnOK.addActionListener(new ActionListener() {
			public void actionPerformed( ActionEvent event ) {
				OK();
			}
		});		
		btnOK.setBounds(82, 224, 117, 29);
		contentPane.add(btnOK);
		
		// Bill Selections
		
		int iXCheckBoxHorizontalMargin = 70;	
		int iXCheckboxWidth = 230;
		int iYCheckboxHeight = 25;
		int iYCheckboxVerticalMargin = 50;		// Right position the first checkbox
		int iYVerticalSpaceBetweenCheckboxes  = 5;
		// Index 0 is the date, so there is one checkbox fewer than entries, and checkbox i shows
		// entry i+1.
		checkBoxBills = new JCheckBox[strDateAndBillsInfo.length - 1];
		// With 8 entries, a date plus 7 bills, this is 1 * 30 = 30 extra pixels.
		int iYExtraHeight = Math.max(0, strDateAndBillsInfo.length - 7) * (iYCheckboxHeight + iYVerticalSpaceBetweenCheckboxes);
		btnOK.setLocation(btnOK.getX(), btnOK.getY() + iYExtraHeight);
		setSize(getWidth(), getHeight() + iYExtraHeight);
		for (int i=0; i<strDateAndBillsInfo.length-1; i++ ) {			
			checkBoxBills[i] = new JCheckBox(strDateAndBillsInfo[i+1]);
			checkBoxBills[i].setBounds(iXCheckBoxHorizontalMargin, iYCheckboxVerticalMargin, iXCheckboxWidth, iYCheckboxHeight);
			contentPane.add(checkBoxBills[i]);
			checkBoxBills[i].setSelected(bBillsPaid[i + 1]);
			iYCheckboxVerticalMargin += iYCheckboxHeight + iYVerticalSpaceBetweenCheckboxes;
		}
		// Modal must be set before the caller shows the dialog, so that showing it blocks.
		this.setModal(true);
		lblDate.setText( strDateAndBillsInfo[0]);
  	    JWindowUtility.center(this);
	}
	/**
	 * Writes the selections back into the shared flags from index 1 and hides the dialog, which
	 * ends the caller's wait; index 0, the date, is left alone.
	 */
	private void OK() {
		for (int i=1; i<bBillsPaid.length; i++ )
			bBillsPaid[i] = this.checkBoxBills[i-1].isSelected();

		this.setVisible(false);
	}

}
