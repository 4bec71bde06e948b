/*
 * Plots the demand curve by passing itself to drawCurveNew as the callback; for each price it
 * returns (quantity of X demanded, price), so quantity lies on the horizontal axis.
 */
package solvalin;

import fwgeneral.ColorAux;
import fwgeneral.swing.JGraphNew;
import fwgeneral.swing.JGraphNewInterface;

class PlotDemandCurve implements JGraphNewInterface {

	DemAndOffCurvesCESModel model;
	// constructor that make one graph, call back Q(P)
	PlotDemandCurve (DemAndOffCurvesCESModel model, JGraphNew g, 
			double[] dIndexMinMax,double[] dXMinMax, double[] dYMinMax) {
		this.model=model;
		g.drawCurveNew(this, dIndexMinMax, dXMinMax, dYMinMax,
				"Demand", 2, ColorAux.red);
		
	}


	@Override
	public double[] calCurveYFromX(double dPriceX) {
		double dGoodX = model.calGoodXFromPriceX(dPriceX);
		double[] dBundle = {dGoodX,dPriceX};

		return dBundle;
		
	}
}
