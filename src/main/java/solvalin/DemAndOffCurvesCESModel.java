/*
 * Computes a two-good CES consumer choice. calculateAll copies elasticity, weights, income and the
 * price of X from the controller into fields, picks the quantity of X, and derives Y as income
 * minus spending on X, so Y's price is 1. It then writes both quantities back. The other methods
 * read those fields, including dRho, so calculateAll must run before any of them.
 */
package solvalin;

public class DemAndOffCurvesCESModel {

	DemAndOffCurvesController c;
	
	double dElastSub;
	double dAlphaX;
	double dAlphaY;
	double dIncome;
	double dPriceXScrollBar;
	double dRho;
	
	
	DemAndOffCurvesCESModel(DemAndOffCurvesController c) {
		this.c = c;
	}

	protected void initialize() {
		
	}

	protected void calculateAll() {
		dElastSub = c.getdEconLabValueElastSub();
		dAlphaX = c.getdEconLabValueAlphaX();
		dAlphaY = c.getdEconLabValueAlphaY();
		dIncome = c.getdEconLabValueIncome();
		
// Special handling for Cobb-Douglas
		this.dPriceXScrollBar = c.getdEconLabValuePriceX();
		// Values within 0.01 of one use the Cobb-Douglas formula. With income 100, both weights 1
		// and price 2, X is 100/(2·2) = 25 and Y is 50.
		boolean bCobbDouglas = dElastSub > .99	&& dElastSub < 1.01 ;
		double dGoodXScrollBar;
		if (bCobbDouglas) {
			dGoodXScrollBar = dIncome * dAlphaX / ((dAlphaX + dAlphaY ) * dPriceXScrollBar);
			// Reset only after X is found, so X comes from the exact formula while dRho and the
			// helper methods use 1.001; dRho becomes 0.001/1.001.
			dElastSub = 1.001;  // keeps dRho away from zero
		} else {
			dGoodXScrollBar = calGoodXFromPriceX(dPriceXScrollBar);
		}
		double dGoodYScrollBar = dIncome - dPriceXScrollBar * dGoodXScrollBar;
		dRho = (dElastSub - 1) / dElastSub;

		c.setdGoodXScrollBar(dGoodXScrollBar);
		c.setdGoodYScrollBarValue(dGoodYScrollBar);
	}

	/**
	 * Gives demand for X with Y priced at 1 as αx^σ·I / (px^σ·αy^σ + px·αx^σ). With σ = 2, equal
	 * weights, income 100 and price 2, this is 100/6 ≈ 16.67.
	 */
	protected double calGoodXFromPriceX(double dPriceX) {
		double dGoodX =
				 Math.pow(dAlphaX, dElastSub) * dIncome /
				 (Math.pow(dPriceX, dElastSub) * Math.pow(dAlphaY,  dElastSub) + 
						 dPriceX * Math.pow(dAlphaX, dElastSub));
		return dGoodX;
	}

	protected double calGoodYFromPriceX(double dPriceX) {
		double dGoodX = calGoodXFromPriceX(dPriceX);
		double dGoodY = dIncome - dPriceX * dGoodX;
		return dGoodY;
	}

	protected double calUtilityFromPriceX(double dPriceX) {
		double dGoodX = calGoodXFromPriceX(dPriceX);
		double dGoodY = calGoodYFromPriceX(dPriceX);
		double dUtility = calUtilityFromGoodXAndGoodY(dGoodX, dGoodY);
		return dUtility;
	}

	protected double calUtilityFromGoodXAndGoodY(double dGoodX, double dGoodY) {
		double dUtility = dAlphaX * Math.pow(dGoodX, dRho) + dAlphaY * Math.pow(dGoodY, dRho);
		return dUtility;
	}

	/**
	 * Inverts the utility sum for Y. Math.pow returns NaN when the bracket divided by dAlphaY is
	 * negative and 1/dRho is not an integer.
	 */
	protected double calGoodYFromUtilityAndGoodX(double dUtility, double dGoodX) {
		double dFirstTerm = (dUtility - dAlphaX * Math.pow(dGoodX, dRho));
		double dGoodY = Math.pow(dFirstTerm / dAlphaY, 1 / dRho);
		
		return dGoodY; 
	}

	/**
	 * Applies the quotient rule to the demand formula: the bracket in the numerator is the
	 * derivative of the denominator, which is squared below.
	 */
	protected double calDerivativeOfGoodXwrtPriceX(double dPriceX) {
		double dNumerator = Math.pow(dAlphaX, dElastSub) * dIncome *
		(dElastSub * Math.pow(dPriceX, dElastSub - 1) * Math.pow(dAlphaY, dElastSub) +
		Math.pow(dAlphaX, dElastSub));
		double dDemoninator =	(Math.pow(dPriceX, dElastSub) * Math.pow(dAlphaY,  dElastSub) + 
	 		 dPriceX * Math.pow(dAlphaX, dElastSub))	 ;
		dDemoninator *= dDemoninator;
		double dDerivativeOfGoodXwrtPriceX = -dNumerator / dDemoninator;
		return dDerivativeOfGoodXwrtPriceX;
	}

	protected double calDerivativeOfPriceXwrtGoodX(double dPriceX) {
		double dDerivativeOfPriceXwrtGoodX =
				1 / calDerivativeOfGoodXwrtPriceX(dPriceX);
		return dDerivativeOfPriceXwrtGoodX;
	}

	/**
	 * Marginal revenue is p + x·dp/dx, the derivative of p·x along the demand curve. It becomes
	 * infinite when dX/dpx is zero.
	 */
	protected double calMarginalRevenueFromDemandCurve(double dPriceX) {
		double dMarginaRevenue = dPriceX + 
	     		 calGoodXFromPriceX( dPriceX) * calDerivativeOfPriceXwrtGoodX( dPriceX);
		return dMarginaRevenue;
	}

	protected double calOfferCurveDerivative(double dPriceX) {
		double dDerivativeOfXwrtPx = calDerivativeOfGoodXwrtPriceX(dPriceX);
// from the budget constraint: dy/dpx = -(x + px * dx/dpx)

		double dDerivativeOfYwrtPx =
			-(calGoodXFromPriceX(dPriceX) + dPriceX * dDerivativeOfXwrtPx);
		// The offer-curve slope is dY/dpx divided by dX/dpx.
		double dDerivativeOfGoodYwrtGoodX = dDerivativeOfYwrtPx / dDerivativeOfXwrtPx;

	  return dDerivativeOfGoodYwrtGoodX;
	}

}
