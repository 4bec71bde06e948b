package fwgeneral;

// Stand-in for the author's fwgeneral framework, which no registry serves: text onto the system clipboard.

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

public class Clipboard {

	public static void copyText(Component component, String strText) {
		StringSelection selection = new StringSelection(strText);
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
	}
}
