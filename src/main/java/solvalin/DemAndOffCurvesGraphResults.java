/*
 * Draws an offer graph of good X against good Y and a demand graph of good X against price. Each
 * call builds fresh JGraphNew objects on the view's panels and draws their axes, then plots each
 * curve whose checkbox is selected, mostly through Plot* classes given the model and axis ranges,
 * and marks the current bundle.
 */
package solvalin;

import fwgeneral.ColorAux;
import fwgeneral.swing.JGraphNew;

class DemAndOffCurvesGraphResults {

	DemAndOffCurves view;

	JGraphNew graphOffCurve;
	JGraphNew graphDemCurve;
	double[] dParameters;

	DemAndOffCurvesGraphResults(DemAndOffCurves view) {
		super();
		this.view = view;

	}

	public void graphResults() {

		// Good X runs 0 to 300 and good Y 0 to 600 on the offer graph.
		String strAxisDataRangeOffCurve = "0 0 300 600"; // Xmin Ymin Xmax Ymax
		String strAxisNamesOffCurve = "X Y";
		graphOffCurve = new JGraphNew(view.graphOffCurve,
				strAxisDataRangeOffCurve, strAxisNamesOffCurve);
		graphOffCurve.drawAxes();

		// The demand graph shares the 0 to 300 range for X but puts price on the vertical axis, 0
		// to 6, which the demand and MR plots also sweep as their index.
		String strAxisDataRangeDemCurve = "0 0 300 6"; // Xmin Ymin Xmax Ymax
		String strAxisNamesDemCurve = "X Px";
		graphDemCurve = new JGraphNew(view.graphDemCurve,
				strAxisDataRangeDemCurve, strAxisNamesDemCurve);
		graphDemCurve.drawAxes();

		// Bundle at the current price, marked on the demand, offer and indifference curves

		double dPrice = view.c.getdEconLabValuePriceX();
		// The bundle chosen at the slider price is computed once and reused for every marker
		// below.
		double dGoodX = view.c.m.calGoodXFromPriceX(dPrice);
		double dGoodY = view.c.m.calGoodYFromPriceX(dPrice);

		double dIncome = view.c.getdEconLabValueIncome();

		// Plot the Demand Curve on graphDemCurve

		if (view.chckbxDemandCurve.isSelected()) {
			double[] dXMinMax = { graphDemCurve.dXAxisMinimum,
					graphDemCurve.dXAxisMaximum };
			double[] dYMinMax = { graphDemCurve.dYAxisMinimum,
					graphDemCurve.dYAxisMaximum };
			double[] dIndexMinMax = dYMinMax;
			new PlotDemandCurve(view.c.m, graphDemCurve,
					dIndexMinMax, dXMinMax, dYMinMax);
			// Marks (quantity, price), the point on the demand curve at the current price.
			graphDemCurve.drawPoint(dGoodX, dPrice, 10);

		}

		if (view.chckbxMRCurve.isSelected()) {
			double[] dXMinMax = { graphDemCurve.dXAxisMinimum,
					graphDemCurve.dXAxisMaximum };
			double[] dYMinMax = { graphDemCurve.dYAxisMinimum,
					graphDemCurve.dYAxisMaximum };
			double[] dIndexMinMax = dYMinMax;
			new PlotMarRevCurve(view.c.m, graphDemCurve,
					dIndexMinMax, dXMinMax, dYMinMax);
			// The MR plot is marked at the same demand point, not at the MR value.
			graphDemCurve.drawPoint(dGoodX, dPrice, 10);

		}

		// Plot the indifference Curve on graphOffCurve

		if (view.chckbxIndiffCurve.isSelected()) {
			double[] dXMinMax = { graphOffCurve.dXAxisMinimum,
					graphOffCurve.dXAxisMaximum };
			double[] dYMinMax = { graphOffCurve.dYAxisMinimum,
					graphOffCurve.dYAxisMaximum };
			// The indifference curve is swept over the demand graph's price range, not the offer
			// graph's axis.
			double[] dIndexMinMax = { graphDemCurve.dYAxisMinimum,
					graphDemCurve.dYAxisMaximum };
			new PlotIndifferenceCurve(view.c.m, graphOffCurve, dIndexMinMax,
					dXMinMax, dYMinMax);

			graphOffCurve.drawPoint(dGoodX, dGoodY, 10);

		}

		// Draw the budget line on graphOffCurve

		if (view.chckbxBudgetLine.isSelected()) {
			graphOffCurve.drawLineAndLabel(0, dIncome, -dPrice, "Bud", 2,
					ColorAux.darkGreen);

		}

		// Plot the offer Curve on graphOffCurve

		if (view.chckbxOfferCurve.isSelected()) {
			double[] dXMinMax = { graphOffCurve.dXAxisMinimum,
					graphOffCurve.dXAxisMaximum };
			double[] dYMinMax = { graphOffCurve.dYAxisMinimum,
					graphOffCurve.dYAxisMaximum };
			double[] dIndexMinMax = { graphDemCurve.dXAxisMinimum,
					graphDemCurve.dYAxisMaximum };
			new PlotOfferCurve(view.c.m, graphOffCurve, dIndexMinMax, dXMinMax,
					dYMinMax);

			graphOffCurve.drawPoint(dGoodX, dGoodY, 10);

		}

	}

}
