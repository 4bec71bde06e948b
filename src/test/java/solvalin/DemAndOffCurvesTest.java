/*
 * Exercises the demand and offer curves lab through its controller and view, against a local HTTP
 * server that serves the lab's specs file. setUp copies the specs from src/main/resources into the
 * served directory and deletes the local copy in Documents/JarClientDirectory, so the first lab
 * opened must fetch it. Each test gets its own server, and stopServer stops it only if the test
 * has not already done so. The checks read the view's labels, checkboxes and graph images. They
 * compare the numbers with CES demand computed here, and the visibility with the rows of a specs
 * module.
 */
package solvalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testaux.SwingTestAux.*;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class DemAndOffCurvesTest {

	static File fileServer = new File("target/labserver-lab");
	static File fileLocal = new File(System.getProperty("user.home"), "Documents/JarClientDirectory");
	Process server;
	DemAndOffCurves v;

	@BeforeClass
	public static void setUp() throws Exception {
		fileServer.mkdirs();
		Files.copy(new File("src/main/resources/DemAndOffCurves.txt").toPath(), new File(fileServer, "DemAndOffCurves.txt").toPath(), StandardCopyOption.REPLACE_EXISTING);
		new File(fileLocal, "DemAndOffCurves.txt").delete();
	}

	@Before
	public void startServer() throws Exception {
		server = startLabServer(fileServer);
	}

	@After
	public void stopServer() throws Exception {
		// The first test stops the server itself to try the offline path, so it may already be
		// gone here.
		if (server.isAlive())
			stopLabServer(server);
	}

	void openLab(final String strSpecsFileNameExt, final String strModuleName) throws Exception {
		onEdt(new Runnable() { public void run() {
			// The controller builds and shows the view; only the view is kept, and the tests reach
			// everything through its fields.
			v = new DemAndOffCurvesController("Lab", "DemAndOffCurves", strSpecsFileNameExt, strModuleName).v; } });
	}

	void click(final String strButton) throws Exception {
		onEdt(new Runnable() { public void run() { findButton(v.getContentPane(), strButton).doClick(); } });
	}

	// The lab's own scroll bars, in the order the view adds them: ElastSub, AlphaX, AlphaY, Income, PriceX
	List<JScrollBar> scrollBars() {
		List<JScrollBar> scrollBars = new ArrayList<JScrollBar>();
		// Only direct children of the content pane are taken, so scroll bars inside nested scroll
		// panes, such as the dialogue's, are left out.
		for (Component component : v.getContentPane().getComponents())
			if (component instanceof JScrollBar)
				scrollBars.add((JScrollBar) component);
		return scrollBars;
	}

	String dialogueText() {
		// The first text area in depth-first order is taken to be the problem dialogue.
		return findAll(v.getContentPane(), JTextArea.class).get(0).getText();
	}

	JLabel label(String strPrefix) {
		// Returns the first label whose text starts with the prefix, or null, in which case the
		// caller's next call fails.
		for (JLabel label : findAll(v.getContentPane(), JLabel.class))
			if (label.getText() != null && label.getText().startsWith(strPrefix))
				return label;
		return null;
	}

	static boolean hasRed(JLabel graph) {
		// The cast works only when the graph's icon wraps a BufferedImage.
		BufferedImage image = (BufferedImage) ((ImageIcon) graph.getIcon()).getImage();
		for (int x=0; x<image.getWidth(); x++)
			for (int y=0; y<image.getHeight(); y++)
				if ((image.getRGB(x, y) & 0xffffff) == 0xff0000)
					return true;
		return false;
	}

	// CES demand with elasticity 0.5, both alphas 1 and income 300
	static double goodX(double dPrice) {
		// At p = 3 the denominator is sqrt(3) + 3 ≈ 4.732, so x ≈ 63.40, and the budget leaves y =
		// 300 - 3 * 63.40 ≈ 109.81.
		return 300 / (Math.sqrt(dPrice) + dPrice);
	}

	static String two(double dValue) {
		// Locale.US fixes the decimal point, so the expected strings use "." on any machine.
		return String.format(Locale.US, "%.2f", dValue);
	}

	@Test
	public void labRunsProblemsWithSlidersCurvesAndLocalCopyWhenServerIsDown() throws Exception {
		openLab("DemAndOffCurves.txt", "strModule0");
		assertTrue(v.isVisible());
		assertEquals("Problem 1: Demand Curve and Budget Line", v.labelProblemTitle.getText());
		assertTrue(dialogueText().startsWith("Move the Price X scroll bar"));
		assertTrue(v.chckbxDemandCurve.isSelected());
		// At the start only the demand graph is expected to hold a red curve; the offer graph
		// turns red once its checkbox is ticked below.
		assertTrue(hasRed(v.graphDemCurve));
		assertFalse(hasRed(v.graphOffCurve));

		final JScrollBar scrollBarPriceX = scrollBars().get(4);
		// Position 25 is expected to show Price X = 3.00; all three changes run in one
		// event-thread task, so the labels are updated when onEdt returns.
		onEdt(new Runnable() { public void run() { scrollBarPriceX.setValue(25); v.chckbxOfferCurve.setSelected(true); v.chckbxIndiffCurve.setSelected(true); } });
		double dPrice = 3, dH = 1e-6;
		// A central difference with h = 1e-6 gives dx/dp at p = 3.
		double dSlopeX = (goodX(dPrice + dH) - goodX(dPrice - dH)) / (2 * dH);
		// The same difference taken for y = 300 - p * x(p): the constant 300 cancels, leaving
		// -((p+h)x(p+h) - (p-h)x(p-h)) / 2h.
		double dSlopeY = -(dPrice + dH) * goodX(dPrice + dH) / (2 * dH) + (dPrice - dH) * goodX(dPrice - dH) / (2 * dH);
		assertEquals("Price X = 3.00", label("Price X").getText());
		assertEquals("X = " + two(goodX(dPrice)), v.lblGoodX.getText());
		assertEquals("Y = " + two(300 - dPrice * goodX(dPrice)), v.lblGoodY.getText());
		// Marginal revenue along demand is d(px)/dx = p + x / (dx/dp).
		assertEquals("MR Dem = " + two(dPrice + goodX(dPrice) / dSlopeX), v.lblMRDemand.getText());
		// The offer curve's slope is dy/dx = (dy/dp) / (dx/dp), both taken as the price moves.
		assertEquals("Slope Off = " + two(dSlopeY / dSlopeX), v.lblSlopeOffer.getText());
		assertTrue(hasRed(v.graphOffCurve));

		// Problem 2 keeps the sliders ("-"), unticks the indifference curve ("--F") and ticks the MR curve
		click("Next");
		assertEquals("Problem 2: Offer Curve and Marginal Revenue", v.labelProblemTitle.getText());
		assertEquals("Price X = 3.00", label("Price X").getText());
		assertFalse(v.chckbxIndiffCurve.isSelected());
		assertTrue(v.chckbxMRCurve.isSelected());
		// Past the last problem, the dialogue shows the completion text.
		click("Next");
		assertEquals("Lab completed.", dialogueText());
		click("Previous");
		assertEquals("Problem 2: Offer Curve and Marginal Revenue", v.labelProblemTitle.getText());
		click("Previous");
		// Returning to problem 1 resets the slider, so Price X is expected back at its default of
		// 2.00.
		assertEquals("Price X = 2.00", label("Price X").getText());
		onEdt(new Runnable() { public void run() { v.dispose(); } });

		// With the server down, the second open must fall back on the local copy fetched by the
		// first.
		stopLabServer(server);
		openLab("DemAndOffCurves.txt", "strModule0");
		assertEquals("Problem 1: Demand Curve and Budget Line", v.labelProblemTitle.getText());
		onEdt(new Runnable() { public void run() { v.dispose(); } });
	}

	@Test
	public void specsModuleIsPickedByNameAndRowsSetVisibility() throws Exception {
		String strSpecs = Files.readString(new File(fileServer, "DemAndOffCurves.txt").toPath());
		// Only the second copy gets the replacements, because the method chain binds to it before
		// the + joins the two; the first module keeps its name and rows.
		Files.writeString(new File(fileServer, "Variant.txt").toPath(), strSpecs + strSpecs.replace("strModule0", "strModule1")
				.replace("Problem 1:", "Variant 1:").replace("ElastSub B", "ElastSub N").replace("AlphaX B", "AlphaX S")
				.replace("AlphaY B", "AlphaY L").replace("graphOffCurve TT", "graphOffCurve FT").replace("lblGoodY TT", "lblGoodY TF"));
		// strModule1 names the altered copy, so its title and rows must be the ones read.
		openLab("Variant.txt", "strModule1");
		assertEquals("Variant 1: Demand Curve and Budget Line", v.labelProblemTitle.getText());
		List<JScrollBar> scrollBars = scrollBars();
		// N hides both the bar and the label, S keeps only the bar, and L keeps only the label.
		assertFalse(scrollBars.get(0).isVisible() || label("Elast Sub").isVisible());
		assertTrue(scrollBars.get(1).isVisible() && !label("AlphaX").isVisible());
		assertTrue(!scrollBars.get(2).isVisible() && label("AlphaY").isVisible());
		// The first letter of these rows is expected to set visibility and the second to set
		// enablement: FT hides the offer graph, and TF shows Y but disabled.
		assertFalse(v.graphOffCurve.isVisible());
		assertTrue(v.lblGoodY.isVisible() && !v.lblGoodY.isEnabled());
		onEdt(new Runnable() { public void run() { v.dispose(); } });
	}

	@Test
	public void elasticityNearOneUsesCobbDouglasDemand() throws Exception {
		openLab("DemAndOffCurves.txt", "strModule0");
		final JScrollBar scrollBarElastSub = scrollBars().get(0);
		// Position 8 is expected to give an elasticity of 1.0, where the test expects Cobb-Douglas
		// demand; equal alphas give each good half the income.
		onEdt(new Runnable() { public void run() { scrollBarElastSub.setValue(8); } });
		assertEquals("Elast Sub = 1.0", label("Elast Sub").getText());
		// x = I * alphaX / ((alphaX + alphaY) * price) = 300 / (2 * 2)
		assertEquals("X = 75.00", v.lblGoodX.getText());
		// Y takes the other half of the income: 300 - 2 * 75 = 150.
		assertEquals("Y = 150.00", v.lblGoodY.getText());
		onEdt(new Runnable() { public void run() { v.dispose(); } });
	}

	@Test
	public void indifferenceCurvePassesThroughBundleWhenAlphaYIsNotOne() throws Exception {
		openLab("DemAndOffCurves.txt", "strModule0");
		final JScrollBar scrollBarAlphaY = scrollBars().get(2);
		// Position 14 is expected to set AlphaY to 1.5, as the next line checks.
		onEdt(new Runnable() { public void run() { scrollBarAlphaY.setValue(14); } });
		assertEquals(1.5, v.c.getdEconLabValueAlphaY(), 1e-9);
		double dGoodX = v.c.getdGoodXScrollBar(), dGoodY = v.c.getdGoodYScrollBar();
		// Utility at the slider bundle, inverted back to Y for the same X, must return the
		// bundle's Y, so the drawn curve passes through the bundle.
		double dUtility = v.c.m.calUtilityFromGoodXAndGoodY(dGoodX, dGoodY);
		assertEquals(dGoodY, v.c.m.calGoodYFromUtilityAndGoodX(dUtility, dGoodX), 1e-6);
		onEdt(new Runnable() { public void run() { v.dispose(); } });
	}
}
