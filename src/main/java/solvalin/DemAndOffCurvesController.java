/*
 * Holds the lab's inputs, display flags and computed results as package-visible fields behind
 * get/set pairs, and creates the view and the CES model. calculateAll hands off to the model,
 * which reads elasticity, both weights, income and price through the getters and writes X and Y
 * back through setters, so those five inputs must be set first. Two pairs of accessors reach the
 * same fields: getdGoodXScrollBarValue and getdGoodXScrollBar both read dGoodXScrollBar, and
 * setdGoodYScrollBarValue and setdGoodYScrollBar both write dGoodYScrollBar.
 */
package solvalin;

class DemAndOffCurvesController {

	DemAndOffCurves v;
	/**
	 * Field initializers run before the constructor body, so the model already exists, holding
	 * this controller, when the calls on v below run.
	 */
	DemAndOffCurvesCESModel m = new DemAndOffCurvesCESModel(this);
	
	double dEconLabValueElastSub;
	/**
	 * These flags and the radio-button and label flags below are only stored here; within this
	 * class nothing reads them except their getters.
	 */
	boolean bGraphphOffCurve;
	boolean bGraphphDemCurve;
	double dEconLabValueAlphaX;
	double dEconLabValueAlphaY;
	double dEconLabValueIncome;
	double dEconLabValuePriceX;
	/**
	 * The setter stores the caller's array itself and the getter returns that same array, so
	 * changes made through either side are shared.
	 */
	double[] dXYUtilMax;
	double dDemandCurveSlope;
	double dDemandCurveIntercept;
	double dMRCurveIntercept;
	double dMRCurveSlope;
	double dOfferCurveSlope;
	/**
	 * Written by the model's calculateAll; holds 0.0 until that first runs.
	 */
	double dGoodXScrollBar;
	double dGoodYScrollBar;
	boolean bLabelGoodY;
	boolean bRadioButtonDemandCurve;
	boolean bRadioButtonBudgetLine;
	boolean bRadioButtonIndiffCurve;
	boolean bRadioButtonOfferCurve;
	boolean bRadioButtonMRCurve;
	boolean bLabelMRDemand;
	boolean bLabelSlopeOffer;

	DemAndOffCurvesController(String strLabTitle, String strLabProjectName, String strSpecsFileNameExt, 
			String strModuleName) {
		// The construction, initializeSpecs, setVisible(true) and repaint happen in that order, so
		// initializeSpecs finishes before the other two calls.
		v = new DemAndOffCurves(this, strLabTitle);
		v.initializeSpecs(strLabProjectName, strSpecsFileNameExt, strModuleName);
		v.setVisible(true);

		v.repaint();
		
	}

	/**
	 * Reads the same field as getdGoodXScrollBar further down.
	 */
	protected double getdGoodXScrollBarValue() {
		return dGoodXScrollBar;
	}

	protected void setdGoodXScrollBar(double dGoodXScrollBar) {
		this.dGoodXScrollBar = dGoodXScrollBar;
	}

	protected double getdGoodYScrollBarValue() {
		return dGoodYScrollBar;
	}

	/**
	 * The model writes Y through this name, and setdGoodYScrollBar below writes the same field.
	 */
	protected void setdGoodYScrollBarValue(double dGoodYScrollBar) {
		this.dGoodYScrollBar = dGoodYScrollBar;
	}

	protected double getdEconLabValueElastSub() {
		return dEconLabValueElastSub;
	}

	protected void setdEconLabValueElastSub(double dEconLabValueElastSub) {
		this.dEconLabValueElastSub = dEconLabValueElastSub;
	}
	protected boolean getbGraphphOffCurve() {
		return bGraphphOffCurve;
	}

	protected void setbGraphphOffCurve(boolean bGraphphOffCurve) {
		this.bGraphphOffCurve = bGraphphOffCurve;
	}
	protected boolean getbGraphphDemCurve() {
		return bGraphphDemCurve;
	}

	protected void setbGraphphDemCurve(boolean bGraphphDemCurve) {
		this.bGraphphDemCurve = bGraphphDemCurve;
	}
	protected double getdEconLabValueAlphaX() {
		return dEconLabValueAlphaX;
	}

	protected void setdEconLabValueAlphaX(double dEconLabValueAlphaX) {
		this.dEconLabValueAlphaX = dEconLabValueAlphaX;
	}
	protected double getdEconLabValueAlphaY() {
		return dEconLabValueAlphaY;
	}

	protected void setdEconLabValueAlphaY(double dEconLabValueAlphaY) {
		this.dEconLabValueAlphaY = dEconLabValueAlphaY;
	}
	protected double getdEconLabValueIncome() {
		return dEconLabValueIncome;
	}

	protected void setdEconLabValueIncome(double dEconLabValueIncome) {
		this.dEconLabValueIncome = dEconLabValueIncome;
	}
	protected double getdEconLabValuePriceX() {
		return dEconLabValuePriceX;
	}

	protected void setdEconLabValuePriceX(double dEconLabValuePriceX) {
		this.dEconLabValuePriceX = dEconLabValuePriceX;
	}
	
	protected boolean getbRadioButtonDemandCurve() {
		return bRadioButtonDemandCurve;
	}

	protected void setbRadioButtonDemandCurve(boolean bRadioButtonDemandCurve) {
		this.bRadioButtonDemandCurve = bRadioButtonDemandCurve;
	}
	
	protected boolean getbRadioButtonBudgetLine() {
		return bRadioButtonBudgetLine;
	}

	protected void setbRadioButtonBudgetLine(boolean bRadioButtonBudgetLine) {
		this.bRadioButtonBudgetLine = bRadioButtonBudgetLine;
	}
	
	protected boolean getbRadioButtonIndiffCurve() {
		return bRadioButtonIndiffCurve;
	}

	protected void setbRadioButtonIndiffCurve(boolean bRadioButtonIndiffCurve) {
		this.bRadioButtonIndiffCurve = bRadioButtonIndiffCurve;
	}
	
	protected boolean getbRadioButtonOfferCurve() {
		return bRadioButtonOfferCurve;
	}

	protected void setbRadioButtonOfferCurve(boolean bRadioButtonOfferCurve) {
		this.bRadioButtonOfferCurve = bRadioButtonOfferCurve;
	}
	
	protected boolean getbRadioButtonMRCurve() {
		return bRadioButtonMRCurve;
	}

	protected void setbRadioButtonMRCurve(boolean bRadioButtonMRCurve) {
		this.bRadioButtonMRCurve = bRadioButtonMRCurve;
	}
	
	protected boolean getbLabelMRDemand() {
		return bLabelMRDemand;
	}

	protected void setbLabelMRDemand(boolean bLabelMRDemand) {
		this.bLabelMRDemand = bLabelMRDemand;
	}
	
	protected boolean getbLabelSlopeOffer() {
		return bLabelSlopeOffer;
	}

	protected void setbLabelSlopeOffer(boolean bLabelSlopeOffer) {
		this.bLabelSlopeOffer = bLabelSlopeOffer;
	}
	
	protected double[] getdXYUtilMax() {
		return dXYUtilMax;
	}

	protected void setdXYUtilMax(double[] dXYUtilMax) {
		this.dXYUtilMax = dXYUtilMax;
	}
	
	protected double getdDemandCurveSlope() {
		return dDemandCurveSlope;
	}

	protected void setdDemandCurveSlope(double dDemandCurveSlope) {
		this.dDemandCurveSlope = dDemandCurveSlope;
	}

	protected double getdDemandCurveIntercept() {
		return dDemandCurveIntercept;
	}

	protected void setdDemandCurveIntercept(double dDemandCurveIntercept) {
		this.dDemandCurveIntercept = dDemandCurveIntercept;
	}

	protected double getdMRCurveIntercept() {
		return dMRCurveIntercept;
	}

	protected void setdMRCurveIntercept(double dMRCurveIntercept) {
		this.dMRCurveIntercept = dMRCurveIntercept;
	}

	protected double getdMRCurveSlope() {
		return dMRCurveSlope;
	}

	protected void setdMRCurveSlope(double dMRCurveSlope) {
		this.dMRCurveSlope = dMRCurveSlope;
	}

	protected double getdOfferCurveSlope() {
		return dOfferCurveSlope;
	}

	protected void setdOfferCurveSlope(double dOfferCurveSlope) {
		this.dOfferCurveSlope = dOfferCurveSlope;
	}

	protected double getdGoodYScrollBar() {
		return dGoodYScrollBar;
	}

	protected void setdGoodYScrollBar(double dGoodYScrollBar) {
		this.dGoodYScrollBar = dGoodYScrollBar;
	}

	protected double getdGoodXScrollBar() {
		return dGoodXScrollBar;
	}

	/**
	 * Delegates to the model, whose results land in dGoodXScrollBar and dGoodYScrollBar through
	 * this class's setters.
	 */
	protected void calculateAll() {
		m.calculateAll();
	}
}
