package fweconlab;

// Stand-in for the author's fweconlab framework, which no registry serves: a lab's problem text.

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class JEconLabDialogue {

	JTextArea textArea = new JTextArea();

	public JEconLabDialogue(JScrollPane scrollPane) {
		textArea.setEditable(false);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		scrollPane.setViewportView(textArea);
	}

	public void setDialogueText(String strText) {
		textArea.setText(strText);
		textArea.setCaretPosition(0);
	}
}
