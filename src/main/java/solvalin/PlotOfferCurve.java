package solvalin;

import fwgeneral.ColorAux;
import fwgeneral.swing.JGraphNew;
import fwgeneral.swing.JGraphNewInterface;

// It needs the CES model
// It needs dXMin, dYMin, dXMax, dYMax, model

class PlotOfferCurve implements JGraphNewInterface {

	DemAndOffCurvesCESModel model;
	// constructor that make one graph, call back Q(P)
	PlotOfferCurve (DemAndOffCurvesCESModel model, JGraphNew g, 
			double[] dIndexMinMax,double[] dXMinMax, double[] dYMinMax) {
		this.model=model;
		// Drawing happens inside the constructor; creating the object plots the curve.
		g.drawCurveNew(this, dIndexMinMax, dXMinMax, dYMinMax,
				"Off", 2, ColorAux.red);
		
	}


	@Override
	public double[] calCurveYFromX(double dPriceX) {
		// Each swept price gives the bundle chosen at that price, so the points trace the offer
		// curve in (X, Y) space.
		double dGoodX = model.calGoodXFromPriceX(dPriceX);
		double dGoodY = model.calGoodYFromPriceX(dPriceX);
		double[] dBundle = {dGoodX,dGoodY};

		return dBundle;
		
	}
}
