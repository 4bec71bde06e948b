package solvalin;

public class DemAndOffCurvesQuadModel {
	DemAndOffCurvesController c;
	double dQuadA;
	double dQuadB;
	double dQuadC;
	double  dY0;
	double dPrice;
	int iCurveID;
	double dOfferCurveSlope;
	double dDemandCurveSlope;

	 DemAndOffCurvesQuadModel(DemAndOffCurvesController c) {
		super();
		this.c = c;
	}


	/**
	 * dXY must hold at least two entries, in the order [X, Y]; utility is linear in Y.
	 */
	protected double calUtilFromXY(double[] dXY){
		//  dIncome =  XPrice * X + YPrice * Y 
		//   Util = alphaX * X * X + aplphaY * X + Y
		// calUtilFromXY understand there are two input and its orderr understood [X,Y]

		double dUtilXY = dQuadA * dXY[0] * dXY[0] +  dQuadB * dXY[0] + dQuadC + dXY[1];
		return dUtilXY;
}

	
	/**
	 * Inverse of calUtilFromXY for a fixed X: calYFromUtilAndX(calUtilFromXY({x, y}), x) returns
	 * y.
	 */
	protected  double calYFromUtilAndX(double dUtil, double dX) {
		  //    aplphaX * X * X + aplphaY * X + Y = dUtil // find Y for different value of dUtil and dX (X)
		  // treat alphaX and alphaY as constants
		  double dY =  dUtil - (dQuadA * dX * dX + dQuadB * dX + dQuadC) ;
		  return dY;
	  }

	protected void calculateAll(){

		dQuadA = c.getdEconLabValueAlphaX();
		dQuadB = c.getdEconLabValueAlphaY();

		dY0 = c.getdEconLabValueIncome();
		this.dPrice = c.getdEconLabValuePriceX();


		// Reads dQuadA, dQuadB, dY0 and dPrice, so those fields must be set first.
		double[] dXYUtilMax =  calUtilMaxXYFromPrice( ); // max given price
		c.setdXYUtilMax(dXYUtilMax);

		double dDemandCurveSlope = 2 * dQuadA;
		c.setdDemandCurveSlope(dDemandCurveSlope);
		double dDemandCurveIntercept = dQuadB;
		c.setdDemandCurveIntercept(dDemandCurveIntercept);
		double dMRCurveIntercept = dQuadB;
		c.setdMRCurveIntercept(dMRCurveIntercept);
		double dMRCurveSlope = 2 * dDemandCurveSlope;
		c.setdMRCurveSlope(dMRCurveSlope);
		double dOfferCurveSlope = -(2 * dDemandCurveSlope * dXYUtilMax[0] + dQuadB);
		c.setdOfferCurveSlope(dOfferCurveSlope);


	}


	protected double[] calUtilMaxXYFromPrice( ) {
		
		// UtilMax is bordered by budget line

		double  dX = (dPrice - dQuadB) / (2 * dQuadA);
		double dTR=  dPrice * dX;

		double dY = dY0 - dTR;
		// dX,dY is the bundle that optimizes the utility
		// and dY0 is the amount of Y with a fixed budget, no purchase!
		double[] dUtilMaxXY ={dX,dY};

	
		return dUtilMaxXY;

		}


}
