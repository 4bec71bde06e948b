package fwgeneral.swing;

// Stand-in for the author's fwgeneral.swing framework, which no registry serves: a non-modal file selector.

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

public class JFileSelector extends JDialog {

	private static final long serialVersionUID = 1L;

	JFileChooser fileChooser;

	// Shown at once; the choice reaches the callback later, from the event thread. Mode "O" opens a file.
	public JFileSelector(Frame parent, final JFileSelectorInterface selectorInterface, String strMode, String strStartDirectory) {
		super(parent, "Select File", false);
		fileChooser = new JFileChooser(strStartDirectory);
		fileChooser.setDialogType(strMode.equals("O") ? JFileChooser.OPEN_DIALOG : JFileChooser.SAVE_DIALOG);
		fileChooser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (e.getActionCommand().equals(JFileChooser.APPROVE_SELECTION))
					selectorInterface.selectedFilePaths(new String[] { fileChooser.getSelectedFile().getPath() });
				else
					selectorInterface.selectedFilePaths(null);
			}
		});
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				selectorInterface.selectedFilePaths(null);
			}
		});
		setContentPane(fileChooser);
		pack();
		JWindowUtility.center(this);
		setVisible(true);
	}
}
