package fweconlab;

// Stand-in for the author's fweconlab framework, which no registry serves: a scroll bar holding a lab value, with its label.

import fwgeneral.FormattedOutput;
import fwgeneral.Split;

import javax.swing.JLabel;
import javax.swing.JScrollBar;

public class JEconLabScrollBar {

	JScrollBar scrollBar;
	JLabel label;
	String strPrefix;
	double dMinimum, dMaximum, dDefault, dStep;
	int iDecimals;

	public JEconLabScrollBar(JScrollBar scrollBar, JLabel label, String strPrefix) {
		this.scrollBar = scrollBar;
		this.label = label;
		this.strPrefix = strPrefix;
	}

	/**
	 * strLabSpecs: "minimum maximum default step". The bar's positions 0, 1, 2 .. are the values
	 * minimum, minimum + step ..; the label shows as many decimals as the step has.
	 */
	public void init(String strLabSpecs) {
		String[] strValues = Split.toString(strLabSpecs, " ");
		dMinimum = Double.parseDouble(strValues[0]);
		dMaximum = Double.parseDouble(strValues[1]);
		dDefault = Double.parseDouble(strValues[2]);
		dStep = Double.parseDouble(strValues[3]);
		int iDot = strValues[3].indexOf('.');
		iDecimals = iDot < 0 ? 0 : strValues[3].length() - iDot - 1;
		scrollBar.setValues(getPosition(dDefault), 1, 0, getPosition(dMaximum) + 1);
	}

	int getPosition(double dValue) {
		return (int) Math.round((dValue - dMinimum) / dStep);
	}

	public void setSliderDefault() {
		scrollBar.setValue(getPosition(dDefault));
	}

	// B: bar and label, S: bar only, L: label only, N: neither
	public void setSliderVisible(String strVisible) {
		scrollBar.setVisible(strVisible.equals("B") || strVisible.equals("S"));
		label.setVisible(strVisible.equals("B") || strVisible.equals("L"));
	}

	public double getSliderDouble() {
		return dMinimum + scrollBar.getValue() * dStep;
	}

	public void setSliderDecimals(int iDecimals) {
		this.iDecimals = iDecimals;
	}

	public void updateSliderValue() {
		label.setText(strPrefix + FormattedOutput.encode(getSliderDouble(), iDecimals));
	}
}
