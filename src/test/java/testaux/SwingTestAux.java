/*
 * Gives the test classes a shared way to act on Swing from the test thread, wait for windows and
 * conditions by polling, catch System.exit and run a local HTTP server. onEdt blocks until its
 * task finishes on the event thread, but later does not. Any action that opens a modal dialog
 * therefore goes through later, followed by waitForWindow or clickInWindow. Waits poll every 100
 * ms and fail with an AssertionError after about ten seconds, for windows, conditions and the
 * server start alike.
 */
package testaux;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.net.Socket;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Drives the programs' windows from a test thread, traps System.exit, and runs the lab-server
 * stand-in (python3 -m http.server) on the port that the build's ECONLAB_SERVER names.
 */
public class SwingTestAux {

	public static final int iServerPort = 8765;

	public static void onEdt(Runnable runnable) throws Exception {
		// invokeAndWait rethrows a task's exception wrapped in InvocationTargetException, which
		// fails the test; it must not be called from the event thread itself.
		SwingUtilities.invokeAndWait(runnable);
	}

	// For actions that open a modal dialog: the test goes on while the dialog waits
	public static void later(Runnable runnable) {
		SwingUtilities.invokeLater(runnable);
	}

	public static <T extends Component> List<T> findAll(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// The search is depth-first, parent before children; a match is still searched further,
		// because Swing components such as buttons are Containers too.
		for (Component component : container.getComponents()) {
			if (type.isInstance(component))
				found.add(type.cast(component));
			if (component instanceof Container)
				found.addAll(findAll((Container) component, type));
		}
		return found;
	}

	public static AbstractButton findButton(Container container, String strText) {
		// The first button in findAll order whose text equals strText wins; buttons with null text
		// never match, since equals is called on strText.
		for (AbstractButton button : findAll(container, AbstractButton.class))
			if (strText.equals(button.getText()))
				return button;
		throw new AssertionError("No button " + strText);
	}

	// Waits for a showing window of this title
	public static Window waitForWindow(String strTitle) throws InterruptedException {
		for (int i=0; i<100; i++) {
			for (Window window : Window.getWindows()) {
				// Only JDialog and JFrame titles are compared; other windows get null and never
				// match.
				String strWindowTitle = window instanceof JDialog ? ((JDialog) window).getTitle()
						: window instanceof JFrame ? ((JFrame) window).getTitle() : null;
				// isShowing skips windows that still exist but are hidden or disposed.
				if (window.isShowing() && strTitle.equals(strWindowTitle))
					return window;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("No window " + strTitle);
	}

	public static void clickInWindow(String strTitle, final String strButton) throws Exception {
		final Window window = waitForWindow(strTitle);
		later(new Runnable() { public void run() { findButton(window, strButton).doClick(); } });
		// Waits up to 5 s for the window to close after the click, and does not fail if it stays
		// open.
		for (int i=0; i<50 && window.isShowing(); i++)
			Thread.sleep(100);
	}

	public static void waitFor(String strWhat, java.util.function.BooleanSupplier condition) throws InterruptedException {
		for (int i=0; i<100 && !condition.getAsBoolean(); i++)
			Thread.sleep(100);
		// The condition is checked once more after the loop, so one that turns true during the
		// last sleep still passes.
		if (!condition.getAsBoolean())
			throw new AssertionError("Timed out waiting for " + strWhat);
	}

	public static class ExitTrap extends SecurityManager {
		/**
		 * Written by whichever thread calls System.exit, often the event thread, and read by the
		 * test thread; volatile makes that write visible.
		 */
		public volatile Integer iStatus;
		/**
		 * Allowing every permission lets Swing, the tested code and releaseExit's
		 * setSecurityManager(null) run unhindered, so only exits are checked.
		 */
		@Override public void checkPermission(Permission permission) { }
		// Only a real exit is trapped, not the check that setDefaultCloseOperation makes
		@Override public void checkExit(int iStatus) {
			for (StackTraceElement element : Thread.currentThread().getStackTrace())
				if (element.getClassName().equals("java.lang.Runtime") && element.getMethodName().equals("exit")) {
					// The status is recorded before the exception stops the exit, so waitFor can
					// see that an exit was attempted.
					this.iStatus = iStatus;
					throw new SecurityException("System.exit(" + iStatus + ") trapped");
				}
		}
	}

	@SuppressWarnings("removal")
	public static ExitTrap trapExit() {
		ExitTrap trap = new ExitTrap();
		System.setSecurityManager(trap);
		return trap;
	}

	@SuppressWarnings("removal")
	public static void releaseExit() {
		System.setSecurityManager(null);
	}

	public static Process startLabServer(File fileDirectory) throws Exception {
		Process process = new ProcessBuilder("python3", "-m", "http.server", "" + iServerPort, "--bind", "127.0.0.1",
				"--directory", fileDirectory.getPath()).redirectErrorStream(true).redirectOutput(new File(fileDirectory.getParentFile(), "server.log")).start();
		for (int i=0; i<100; i++) {
			// A successful connection means the server is listening; try-with-resources closes the
			// socket at once.
			try (Socket socket = new Socket("127.0.0.1", iServerPort)) {
				return process;
			}
			catch (Exception e) { Thread.sleep(100); }
		}
		// On timeout the process is destroyed so it does not outlive the failed test.
		process.destroy();
		throw new AssertionError("Lab server stand-in did not start");
	}

	public static void stopLabServer(Process process) throws InterruptedException {
		process.destroy();
		// Waiting for the process to end frees the port before the next test starts a new server.
		process.waitFor();
	}
}
