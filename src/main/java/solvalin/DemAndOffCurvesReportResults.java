/*
 * Fills the view's labels with the slider values for goods X and Y, the marginal revenue of the
 * demand curve and the offer curve's slope, both evaluated at the current price of X.
 */
package solvalin;

import fwgeneral.FormattedOutput;

class DemAndOffCurvesReportResults {

	DemAndOffCurves view;

	DemAndOffCurvesReportResults(DemAndOffCurves view) {
		super();
		this.view = view;
	}

	public void reportResults() {

		double dGoodXScrollBarValue = view.c.getdGoodXScrollBarValue() ;
		double dGoodYScrollBarValue = view.c.getdGoodYScrollBarValue() ;
		
		// Both values are shown with two decimals.
		String strGoodXScrollBarValue =FormattedOutput.encode(dGoodXScrollBarValue,2);
		String strGoodYScrollBarValue =FormattedOutput.encode(dGoodYScrollBarValue,2);


		view.lblGoodX.setText("X = " + strGoodXScrollBarValue );
		view.lblGoodY.setText("Y = " + strGoodYScrollBarValue );

		double dPriceXScrollBar = view.c.getdEconLabValuePriceX();
		double dMRDemand = view.c.m.calMarginalRevenueFromDemandCurve(dPriceXScrollBar);
		String strMRDemand = "MR Dem = " + FormattedOutput.encode(dMRDemand,2);
		view.lblMRDemand.setText(strMRDemand);




		// Uses the same slider price as the MR label, so both figures describe one point.
		double dSlopeOffer = view.c.m.calOfferCurveDerivative(dPriceXScrollBar);
		String strSlopeOffer = "Slope Off = " + FormattedOutput.encode(dSlopeOffer,2);
		view.lblSlopeOffer.setText(strSlopeOffer);		
		
	}

}
