package fwgeneral.swing;

// Stand-in for the author's fwgeneral.swing framework, which no registry serves: a graph drawn into a label.

import fwgeneral.FormattedOutput;
import fwgeneral.Split;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class JGraphNew {

	public double dXAxisMinimum, dYAxisMinimum, dXAxisMaximum, dYAxisMaximum;

	JLabel label;
	String[] strAxisNames;
	BufferedImage image;
	Graphics2D g;
	int iMargin = 30;
	int iCurveSteps = 300;

	// strAxisDataRange: "Xmin Ymin Xmax Ymax"; strAxisNames: "X Y". The graph replaces the label's text.
	public JGraphNew(JLabel label, String strAxisDataRange, String strAxisNames) {
		this.label = label;
		String[] strRange = Split.toString(strAxisDataRange, " ");
		dXAxisMinimum = Double.parseDouble(strRange[0]);
		dYAxisMinimum = Double.parseDouble(strRange[1]);
		dXAxisMaximum = Double.parseDouble(strRange[2]);
		dYAxisMaximum = Double.parseDouble(strRange[3]);
		this.strAxisNames = Split.toString(strAxisNames, " ");
		image = new BufferedImage(Math.max(label.getWidth(), 2 * iMargin + 1), Math.max(label.getHeight(), 2 * iMargin + 1), BufferedImage.TYPE_INT_ARGB);
		g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		label.setText(null);
		label.setIcon(new ImageIcon(image));
	}

	int getPixelX(double dX) {
		return iMargin + (int) Math.round((dX - dXAxisMinimum) / (dXAxisMaximum - dXAxisMinimum) * (image.getWidth() - 2 * iMargin));
	}

	int getPixelY(double dY) {
		return image.getHeight() - iMargin - (int) Math.round((dY - dYAxisMinimum) / (dYAxisMaximum - dYAxisMinimum) * (image.getHeight() - 2 * iMargin));
	}

	public void drawAxes() {
		g.setColor(Color.black);
		g.setStroke(new BasicStroke(1));
		int iX0 = getPixelX(dXAxisMinimum), iY0 = getPixelY(dYAxisMinimum);
		int iX1 = getPixelX(dXAxisMaximum), iY1 = getPixelY(dYAxisMaximum);
		g.drawLine(iX0, iY0, iX1, iY0);
		g.drawLine(iX0, iY0, iX0, iY1);
		g.drawString(strAxisNames[0], iX1 - 10, iY0 + 24);
		g.drawString(strAxisNames[1], 2, iY1 + 4);
		g.drawString(FormattedOutput.encode(dXAxisMaximum, 0), iX1 - 20, iY0 + 12);
		g.drawString(FormattedOutput.encode(dYAxisMaximum, 0), 2, iY1 + 16);
		label.repaint();
	}

	public void drawPoint(double dX, double dY, int iSize) {
		g.setColor(Color.black);
		g.fillOval(getPixelX(dX) - iSize / 2, getPixelY(dY) - iSize / 2, iSize, iSize);
		label.repaint();
	}

	// The line through (dX, dY) with the given slope, across the X axis' range
	public void drawLineAndLabel(double dX, double dY, double dSlope, String strLabel, int iWidth, Color color) {
		setPlotArea(iWidth, color);
		double dYAtMinimum = dY + dSlope * (dXAxisMinimum - dX);
		double dYAtMaximum = dY + dSlope * (dXAxisMaximum - dX);
		g.drawLine(getPixelX(dXAxisMinimum), getPixelY(dYAtMinimum), getPixelX(dXAxisMaximum), getPixelY(dYAtMaximum));
		g.drawString(strLabel, getPixelX(dXAxisMinimum) + 4, getPixelY(dYAtMinimum) + 14);
		g.setClip(null);
		label.repaint();
	}

	// Sweeps the index range and joins the {x, y} points that fall inside the x and y ranges
	public void drawCurveNew(JGraphNewInterface curve, double[] dIndexMinMax, double[] dXMinMax, double[] dYMinMax,
			String strLabel, int iWidth, Color color) {
		setPlotArea(iWidth, color);
		int[] iLast = null;
		for (int i=0; i<=iCurveSteps; i++) {
			double dIndex = dIndexMinMax[0] + i * (dIndexMinMax[1] - dIndexMinMax[0]) / iCurveSteps;
			double[] dXY = curve.calCurveYFromX(dIndex);
			boolean bInside = dXY[0] >= dXMinMax[0] && dXY[0] <= dXMinMax[1] && dXY[1] >= dYMinMax[0] && dXY[1] <= dYMinMax[1];
			if (!bInside) {
				iLast = null;
				continue;
			}
			int[] iPoint = { getPixelX(dXY[0]), getPixelY(dXY[1]) };
			if (iLast == null)
				g.drawString(strLabel, iPoint[0] + 4, iPoint[1] - 4);
			else
				g.drawLine(iLast[0], iLast[1], iPoint[0], iPoint[1]);
			iLast = iPoint;
		}
		g.setClip(null);
		label.repaint();
	}

	void setPlotArea(int iWidth, Color color) {
		g.setColor(color);
		g.setStroke(new BasicStroke(iWidth));
		g.setClip(iMargin, iMargin, image.getWidth() - 2 * iMargin + 1, image.getHeight() - 2 * iMargin + 1);
	}
}
