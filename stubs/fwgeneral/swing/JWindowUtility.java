package fwgeneral.swing;

// Stand-in for the author's fwgeneral.swing framework, which no registry serves: window placing and option boxes.

import fwgeneral.Split;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class JWindowUtility {

	public static void center(Window window) {
		window.setLocationRelativeTo(null);
	}

	// Shrinks the frame to the screen where it is larger, then centres it
	public static void resizeAndCenterFrame(JFrame frame) {
		Dimension dimScreen = Toolkit.getDefaultToolkit().getScreenSize();
		frame.setSize(Math.min(frame.getWidth(), dimScreen.width), Math.min(frame.getHeight(), dimScreen.height));
		center(frame);
	}

	public static int optionBox(String strTitle, String strMessage, String strButtonTitles, int iDefault) {
		return optionBox(null, strTitle, strMessage, strButtonTitles, iDefault);
	}

	// Returns the index of the button chosen from the space-separated titles, -1 when the box is closed
	public static int optionBox(Component parent, String strTitle, String strMessage, String strButtonTitles, int iDefault) {
		String[] strOptions = Split.toString(strButtonTitles, " ");
		return JOptionPane.showOptionDialog(parent, strMessage, strTitle, JOptionPane.DEFAULT_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, strOptions, strOptions[iDefault]);
	}

	public static void reportException(String strMessage, Exception e) {
		e.printStackTrace();
		JOptionPane.showMessageDialog(null, strMessage + "\n\n" + e, "Exception", JOptionPane.ERROR_MESSAGE);
	}
}
