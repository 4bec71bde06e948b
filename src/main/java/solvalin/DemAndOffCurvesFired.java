/*
 * Receives events for five scroll bars and five checkboxes. The only statement in each handler
 * returns early when view.bProbSpecsRead is false, so no handler changes any state. The class
 * keeps just the view reference given at construction.
 */
package solvalin;

class DemAndOffCurvesFired {
	
	/**
	 * Only bProbSpecsRead is read through this reference, so a null view makes the first event
	 * throw NullPointerException.
	 */
	DemAndOffCurves view;
	
	DemAndOffCurvesFired(DemAndOffCurves view) {
		this.view = view;
	}

	/*****************************************************************************
	 *  ScrollBar events 
	 *****************************************************************************/
	
	/*****************************************************************************
	 * Catches scrollBarElastSub events 
	 ****************************************************************************/
     protected void econBarElastSubFired() { 
     	// Any event seen while view.bProbSpecsRead is false ends here. The flag is read afresh on
     	// every call, so each event follows its current value.
     	if (!view.bProbSpecsRead) {return;}
     }

	/*****************************************************************************
	 * Catches scrollBarAlphaX events 
	 ****************************************************************************/
     protected void econBarAlphaXFired() { 
     	if (!view.bProbSpecsRead) {return;}
     }

	/*****************************************************************************
	 * Catches scrollBarAlphaY events 
	 ****************************************************************************/
     protected void econBarAlphaYFired() { 
     	if (!view.bProbSpecsRead) {return;}
     }

	/*****************************************************************************
	 * Catches scrollBarIncome events 
	 ****************************************************************************/
     protected void econBarIncomeFired() {
     	if (!view.bProbSpecsRead) {return;}
     }

	/*****************************************************************************
	 * Catches scrollBarPriceX events 
	 ****************************************************************************/
     protected void econBarPriceXFired() { 
     	// Price events follow the same rule, and nothing is forwarded to the controller or model
     	// from here.
     	if (!view.bProbSpecsRead) {return;}
     }

	/*********************************************************** 
	 * checkbox events 
	 **********************************************************/
	
	/*********************************************************** 
	 * chckbxDemandCurve events 
	 **********************************************************/
	protected void chckbxDemandCurveFired() {
     	// The checkbox handlers use the same guard as the scroll-bar handlers.
     	if (!view.bProbSpecsRead) {return;}
	}
	
	/*********************************************************** 
	 * chckbxBudgetLine events 
	 **********************************************************/
	protected void chckbxBudgetLineFired() {
     	if (!view.bProbSpecsRead) {return;}
	}
	
	/*********************************************************** 
	 * chckbxIndiffCurve events 
	 **********************************************************/
	protected void chckbxIndiffCurveFired() {
     	if (!view.bProbSpecsRead) {return;}
	}
	
	/*********************************************************** 
	 * chckbxOfferCurve events 
	 **********************************************************/
	protected void chckbxOfferCurveFired() {
     	if (!view.bProbSpecsRead) {return;}
	}
	
	/*********************************************************** 
	 * chckbxMRCurve events 
	 **********************************************************/
	protected void chckbxMRCurveFired() {
     	if (!view.bProbSpecsRead) {return;}
	}
}
