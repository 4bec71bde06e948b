package fwgeneral.swing;

// Stand-in for the author's fwgeneral.swing framework, which no registry serves: a modal box of marked-up instructions.

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class JOptionBoxDetached {

	/**
	 * Shows the text in a dialog of the given size, placed at the given fraction of the free screen.
	 * `RED and `BLK set the colour of what follows, each `BLD switches bold. Returns the title of the
	 * button clicked, or null when the dialog is closed.
	 */
	public static String getResponse(int[] iSize, double[] dLocation, String strTitle, String strText, String[] strButtonTitles) {
		final JDialog dialog = new JDialog((JDialog) null, strTitle, true);
		final String[] strResponse = { null };
		JTextPane textPane = new JTextPane();
		textPane.setEditable(false);
		writeMarkedUpText(textPane.getStyledDocument(), strText);
		JPanel panelButtons = new JPanel();
		for (final String strButtonTitle : strButtonTitles) {
			JButton button = new JButton(strButtonTitle);
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					strResponse[0] = strButtonTitle;
					dialog.setVisible(false);
				}
			});
			panelButtons.add(button);
		}
		dialog.add(new JScrollPane(textPane), BorderLayout.CENTER);
		dialog.add(panelButtons, BorderLayout.SOUTH);
		dialog.setSize(iSize[0], iSize[1] + 40);
		Dimension dimScreen = Toolkit.getDefaultToolkit().getScreenSize();
		dialog.setLocation((int) ((dimScreen.width - dialog.getWidth()) * dLocation[0]), (int) ((dimScreen.height - dialog.getHeight()) * dLocation[1]));
		dialog.setVisible(true);
		dialog.dispose();
		return strResponse[0];
	}

	static void writeMarkedUpText(StyledDocument document, String strText) {
		SimpleAttributeSet attributes = new SimpleAttributeSet();
		int iStart = 0;
		while (iStart < strText.length()) {
			int iMark = strText.indexOf('`', iStart);
			int iEnd = iMark < 0 ? strText.length() : iMark;
			try {
				document.insertString(document.getLength(), strText.substring(iStart, iEnd), attributes.copyAttributes());
			}
			catch (BadLocationException e) { throw new IllegalStateException(e); }
			if (iMark < 0)
				break;
			String strMark = strText.substring(iMark + 1, Math.min(iMark + 4, strText.length()));
			if (strMark.equals("RED"))
				StyleConstants.setForeground(attributes, Color.red);
			else if (strMark.equals("BLK"))
				StyleConstants.setForeground(attributes, Color.black);
			else if (strMark.equals("BLD"))
				StyleConstants.setBold(attributes, !StyleConstants.isBold(attributes));
			iStart = iMark + 1 + strMark.length();
		}
	}
}
