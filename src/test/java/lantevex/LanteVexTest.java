/*
 * Drives the LanteVex bill calendar through its window and dialogs, and checks both the colors it
 * shows and the files it writes. Before each test a list file under
 * Documents/Eclipse/Development/src/lantevex gets bills for today and tomorrow. The paid file is
 * deleted, the trapped exit status is cleared and a fresh frame is opened. Tests that do not exit
 * close that frame themselves. Each list line is a date followed by "~"-separated bills, and the
 * assertions treat a trailing backtick as the paid mark. payRentAndExit is the shared path: open
 * today's dialog, tick Rent, confirm, then exit and answer the save question.
 */
package lantevex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testaux.SwingTestAux.*;

import fwgeneral.ColorAux;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.text.StyleConstants;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class LanteVexTest {

	static ExitTrap trap;
	static File fileDirectory = new File(System.getProperty("user.home"), "Documents/Eclipse/Development/src/lantevex");
	static File fileList = new File(fileDirectory, "LanteVexList.txt");
	static File filePaid = new File(fileDirectory, "LanteVexPaid.txt");
	/**
	 * Milliseconds in a day (86,400,000); adding it to the current time gives tomorrow's date for
	 * the Water line.
	 */
	static long lDay = 24 * 60 * 60 * 1000L;
	static String strToday = date(System.currentTimeMillis());
	LanteVex frame;

	static String date(long lTime) { return new SimpleDateFormat("MM/dd/yyyy").format(new Date(lTime)); }

	@BeforeClass public static void setUp() { trap = trapExit(); }
	@AfterClass public static void tearDown() { releaseExit(); }

	@Before
	public void writeBills() throws Exception {
		fileDirectory.mkdirs();
		filePaid.delete();
		// Phone ends in a backtick and so starts out paid, while Rent starts unpaid.
		Files.writeString(fileList.toPath(), strToday + "~Rent~Phone`\n" + date(System.currentTimeMillis() + lDay) + "~Water\n");
		trap.iStatus = null;
		onEdt(new Runnable() { public void run() { frame = new LanteVex(); frame.setVisible(true); } });
	}


	/**
	 * Reads the foreground color at the first character of the bill's first occurrence in pane
	 * [i][j], so the bill must appear in that pane's text.
	 */
	Color foregroundOf(int i, int j, String strBill) {
		String strText = frame.textDayPanes[i][j].getText();
		return StyleConstants.getForeground(frame.textDayPanes[i][j].getStyledDocument().getCharacterElement(strText.indexOf(strBill)).getAttributes());
	}

	/**
	 * Scans the 5 rows by 7 columns for the first pane whose text starts with the date, and
	 * returns null if that date is not on screen.
	 */
	int[] findPane(String strDate) {
		for (int i=0; i<5; i++)
			for (int j=0; j<7; j++)
				if (frame.textDayPanes[i][j].getText().startsWith(strDate))
					return new int[] { i, j };
		return null;
	}

	void payRentAndExit(String strAnswer) throws Exception {
		final int[] iToday = findPane(strToday);
		// The release at (5, 5), with one click and no modifiers, opens a modal dialog, so it is
		// posted with later rather than run through onEdt.
		later(new Runnable() { public void run() {
			frame.textDayPanes[iToday[0]][iToday[1]].dispatchEvent(new MouseEvent(frame.textDayPanes[iToday[0]][iToday[1]], MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false)); } });
		final javax.swing.JDialog dialog = (javax.swing.JDialog) waitForWindow("Bills Paid - Version: 2025.05.28");
		// Only Rent is ticked, on the event thread, before OK confirms the dialog.
		onEdt(new Runnable() { public void run() { ((JCheckBox) findButton(dialog, "Rent")).setSelected(true); } });
		clickInWindow("Bills Paid - Version: 2025.05.28", "OK");
		// A paid bill is redrawn in dark green, so this wait confirms that the dialog's result was
		// applied before Exit is pressed.
		waitFor("the paid bill in green", () -> ColorAux.darkGreen.equals(foregroundOf(iToday[0], iToday[1], "Rent")));
		later(new Runnable() { public void run() { findButton(frame.getContentPane(), "Exit").doClick(); } });
		// The answer decides whether anything is saved: the tests expect Yes to write both files
		// and No to leave them as they were.
		clickInWindow("Close File", strAnswer);
		waitFor("exit", () -> trap.iStatus != null);
		onEdt(new Runnable() { public void run() { frame.dispose(); } });
	}

	@Test
	public void calendarShowsBillsMovesByWeeksAndSavesPaidBill() throws Exception {
		int[] iToday = findPane(strToday);
		// Today is expected in row 1, the second week row of the grid.
		assertEquals(1, iToday[0]);
		assertEquals(ColorAux.paleRed, frame.textDayPanes[1][iToday[1]].getBackground());
		assertEquals(ColorAux.darkGreen, foregroundOf(1, iToday[1], "Phone"));
		assertEquals(ColorAux.black, foregroundOf(1, iToday[1], "Rent"));
		final String strFirst = frame.textDayPanes[0][0].getText();
		// Only the first line is kept because it holds the date; the later lines of a pane hold
		// its bills.
		final String strSecond = frame.textDayPanes[1][0].getText().split("\n")[0];
		// DayOfWeek numbers Monday 1 to Sunday 7, so value % 7 + 1 maps Sunday to 1 (7 % 7 + 1)
		// and Monday to 2; the assertion requires the grid to start on a Sunday.
		assertEquals(1, new SimpleDateFormat("MM/dd/yyyy").parse(strFirst).toInstant().atZone(java.time.ZoneId.systemDefault()).getDayOfWeek().getValue() % 7 + 1);

		onEdt(new Runnable() { public void run() { findButton(frame.getContentPane(), "Next Week").doClick(); } });
		assertEquals(strSecond, frame.textDayPanes[0][0].getText());
		onEdt(new Runnable() { public void run() { findButton(frame.getContentPane(), "Previous Week").doClick(); } });
		assertEquals(strFirst, frame.textDayPanes[0][0].getText());
		onEdt(new Runnable() { public void run() {
			// Three one-notch wheel turns are expected to move the view forward one week, just as
			// Next Week does.
			for (int i=0; i<3; i++)
				frame.getContentPane().dispatchEvent(new MouseWheelEvent(frame.getContentPane(), MouseEvent.MOUSE_WHEEL, 0, 0, 5, 5, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, 1)); } });
		assertEquals(strSecond, frame.textDayPanes[0][0].getText());
		// Returns the grid to its opening week before the bill is paid.
		onEdt(new Runnable() { public void run() { findButton(frame.getContentPane(), "Previous Week").doClick(); } });

		payRentAndExit("Yes");
		assertEquals(0, (int) trap.iStatus);
		// Paying adds a backtick to Rent and keeps the one on Phone.
		assertEquals(strToday + "~Rent`~Phone`", Files.readAllLines(fileList.toPath()).get(0));
		// The paid record is tab-separated: today's date twice, then the bill name and Paid.
		assertEquals(strToday + "\t" + strToday + "\tRent\tPaid", Files.readAllLines(filePaid.toPath()).get(0));
	}

	@Test
	public void dayWithSevenBillsOpensItsDialogAndSavesTheSeventhPaid() throws Exception {
		// The frame opened by writeBills is closed so that a new one reads the seven-bill list
		// written next.
		onEdt(new Runnable() { public void run() { frame.dispose(); } });
		// Rent is the day's seventh bill here, so the dialog must list all seven for the Rent
		// checkbox to be found.
		Files.writeString(fileList.toPath(), strToday + "~Gas~Phone`~Water~Power~Cable~Insurance~Rent\n");
		onEdt(new Runnable() { public void run() { frame = new LanteVex(); frame.setVisible(true); } });
		payRentAndExit("Yes");
		assertEquals(strToday + "~Gas~Phone`~Water~Power~Cable~Insurance~Rent`", Files.readAllLines(fileList.toPath()).get(0));
	}

	@Test
	public void noAtExitWritesNothing() throws Exception {
		String strBefore = Files.readString(fileList.toPath());
		// Rent is shown as paid in the calendar before the exit; only the No answer keeps it out
		// of both files.
		payRentAndExit("No");
		assertEquals(strBefore, Files.readString(fileList.toPath()));
		assertFalse(filePaid.exists());
	}

	@Test
	public void wheelClicksThatCancelOutDoNotMove() throws Exception {
		final String strFirst = frame.textDayPanes[0][0].getText();
		onEdt(new Runnable() { public void run() {
			// These rotations net +2, and the view is expected to stay put, unlike the three +1
			// turns in the first test.
			for (int iRotation : new int[] { 1, -1, 1, 1 })
				frame.getContentPane().dispatchEvent(new MouseWheelEvent(frame.getContentPane(), MouseEvent.MOUSE_WHEEL, 0, 0, 5, 5, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, iRotation)); } });
		assertEquals(strFirst, frame.textDayPanes[0][0].getText());
		onEdt(new Runnable() { public void run() { frame.dispose(); } });
	}

	@Test
	public void billsFileRoundTripTrimsFieldsAndMissingPaidFileReadsEmpty() throws Exception {
		File file = File.createTempFile("bills", ".txt");
		// Fields padded with spaces and a row holding only a date test trimming and uneven row
		// lengths.
		TaskCalendarUtility.writeFile(file.getPath(), new String[][] { { " 01/02/2027 ", " Gas` " }, { "01/03/2027" } });
		assertArrayEquals(new String[][] { { "01/02/2027", "Gas`" }, { "01/03/2027" } }, TaskCalendarUtility.readFile(file.getPath()));
		// A paid file that does not exist reads as the empty string instead of failing.
		assertEquals("", TaskCalendarUtility.readBillsPaidFile(file.getPath() + ".missing"));
		// The frame opened by writeBills is not needed here and is closed.
		onEdt(new Runnable() { public void run() { frame.dispose(); } });
	}
}
