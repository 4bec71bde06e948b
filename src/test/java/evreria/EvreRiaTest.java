/*
 * Drives the EvreRia frame on the event thread through its path buttons. A file chosen for field 2
 * lands only there, and copying uses each field's current text, both between fields and to the
 * system clipboard. Cancelling the selector ends the program with status 0, which is caught by the
 * exit trap installed before the class's tests and released after them.
 */
package evreria;

import static org.junit.Assert.assertEquals;
import static testaux.SwingTestAux.*;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class EvreRiaTest {

	/**
	 * Holds the exit status once the program calls exit, and null until then.
	 */
	static ExitTrap trap;

	@BeforeClass public static void setUp() { trap = trapExit(); }
	@AfterClass public static void tearDown() { releaseExit(); }

	@Test
	public void selectedPathsLandInTheirFieldsAndMoveAndCopy() throws Exception {
		// A one-element array lets the event-thread task hand the frame back to the test.
		final EvreRia[] frame = new EvreRia[1];
		onEdt(new Runnable() { public void run() { frame[0] = new EvreRia(); frame[0].setVisible(true); } });
		List<JTextField> fields = findAll(frame[0].getContentPane(), JTextField.class);
		final File file = File.createTempFile("evreria", ".txt");

		onEdt(new Runnable() { public void run() { findButton(frame[0].getContentPane(), "Set File 2 Path").doClick(); } });
		onEdt(new Runnable() { public void run() {
			((JFileChooser) frame[0].fileSelector.getContentPane()).setSelectedFile(file);
			((JFileChooser) frame[0].fileSelector.getContentPane()).approveSelection(); } });
		assertEquals("", fields.get(0).getText());
		assertEquals(file.getPath(), fields.get(1).getText());

		onEdt(new Runnable() { public void run() {
			findButton(frame[0].getContentPane(), "Copy File 2 Path to File 1").doClick();
			// Field 2 is changed after the copy, so the clipboard check shows that Copy File 1
			// Path reads field 1.
			fields.get(1).setText("other");
			findButton(frame[0].getContentPane(), "Copy File 1 Path").doClick(); } });
		assertEquals(file.getPath(), fields.get(0).getText());
		assertEquals(file.getPath(), Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));

		onEdt(new Runnable() { public void run() { findButton(frame[0].getContentPane(), "Copy File 1 Path to File 2").doClick(); } });
		assertEquals(file.getPath(), fields.get(1).getText());

		// Cancelling the selector ends the program
		onEdt(new Runnable() { public void run() { findButton(frame[0].getContentPane(), "Set File 1 Path").doClick(); } });
		// The cancel is queued with later, and the test then polls the trap until an exit status
		// appears.
		later(new Runnable() { public void run() { ((JFileChooser) frame[0].fileSelector.getContentPane()).cancelSelection(); } });
		waitFor("exit", () -> trap.iStatus != null);
		assertEquals(0, (int) trap.iStatus);
		onEdt(new Runnable() { public void run() { frame[0].dispose(); } });
	}
}
