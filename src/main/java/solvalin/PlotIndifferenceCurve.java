/*
 * Traces one indifference curve, the one through the bundle chosen at the slider price.
 */
package solvalin;

import fwgeneral.ColorAux;
import fwgeneral.swing.JGraphNew;
import fwgeneral.swing.JGraphNewInterface;

class PlotIndifferenceCurve implements JGraphNewInterface {

	DemAndOffCurvesCESModel model;
	// constructor that make one graph, call back Q(P)
	PlotIndifferenceCurve (DemAndOffCurvesCESModel model, JGraphNew g, 
			double[] dIndexMinMax,double[] dXMinMax, double[] dYMinMax) {
		this.model=model;
		g.drawCurveNew(this, dIndexMinMax, dXMinMax, dYMinMax,
				"Ind", 2, ColorAux.blue);
		
	}

	@Override
	public double[] calCurveYFromX(double dPriceX) {

		// Utility stays fixed at the slider price's level; the swept price only moves X, and Y is
		// solved so each point keeps that utility.
		double dPriceScrollBar = model.dPriceXScrollBar;
		double dGoodX = model.calGoodXFromPriceX(dPriceX);
		double dUtilityScrollBar = model.calUtilityFromPriceX(dPriceScrollBar);
		double dGoodY = model.calGoodYFromUtilityAndGoodX(dUtilityScrollBar,dGoodX);
		double[] dBundle = {dGoodX,dGoodY};

		return dBundle;
		
	}
}
