package fwgeneral.swing;

// Stand-in for the author's fwgeneral.swing framework, which no registry serves: coloured text in a scroll pane.

import java.awt.Color;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class JTextPaneOutput extends JTextPane {

	private static final long serialVersionUID = 1L;

	Color colorForeground = Color.black;

	public JTextPaneOutput(JScrollPane scrollPane) {
		setEditable(false);
		scrollPane.setViewportView(this);
	}

	// The colour of the text written next
	public void setForegroundColor(Color color) {
		colorForeground = color;
	}

	@Override
	public void setText(String strText) {
		super.setText("");
		append(strText);
	}

	public void append(String strText) {
		SimpleAttributeSet attributes = new SimpleAttributeSet();
		StyleConstants.setForeground(attributes, colorForeground);
		StyledDocument document = getStyledDocument();
		try {
			document.insertString(document.getLength(), strText, attributes);
		}
		catch (BadLocationException e) { throw new IllegalStateException(e); }
	}
}
