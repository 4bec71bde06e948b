/*
 * Plots marginal revenue on the demand graph as the callback of drawCurveNew.
 */
package solvalin;

import fwgeneral.ColorAux;
import fwgeneral.swing.JGraphNew;
import fwgeneral.swing.JGraphNewInterface;

class PlotMarRevCurve implements JGraphNewInterface {

	DemAndOffCurvesCESModel model;
	// constructor that make one graph, call back Q(P)
	PlotMarRevCurve (DemAndOffCurvesCESModel model, JGraphNew g, 
			double[] dIndexMinMax,double[] dXMinMax, double[] dYMinMax) {
		this.model=model;
		g.drawCurveNew(this, dIndexMinMax, dXMinMax, dYMinMax,
				"MR", 2, ColorAux.darkRed);
		
	}


	@Override
	public double[] calCurveYFromX(double dPriceX) {
		// Each point pairs the quantity demanded at a price with the marginal revenue at that same
		// price, so MR shares the demand curve's quantity axis.
		double dGoodX = model.calGoodXFromPriceX(dPriceX);
		double dMarRev = model.calMarginalRevenueFromDemandCurve(dPriceX);
		double[] dBundle = {dGoodX,dMarRev};

		return dBundle;
		
	}
}
