package fwgeneral.swing;

// Stand-in for the author's fwgeneral.swing framework, which no registry serves: a curve for JGraphNew.drawCurveNew.

public interface JGraphNewInterface {

	// The {x, y} point of the curve at this index value
	double[] calCurveYFromX(double dIndex);
}
