/*
 * Refreshes the display by filling the text labels first and then redrawing both graphs, using new
 * helper objects on each call.
 */
package solvalin;

import fwgeneral.swing.JGraphNew;

class DemAndOffCurvesViewResults {

	DemAndOffCurves view;
	JGraphNew graph;

	DemAndOffCurvesViewResults(DemAndOffCurves view) {
		super();
		this.view = view;
	}

	public void reportAndGraphResults(){
		
		DemAndOffCurvesReportResults reportResults = new DemAndOffCurvesReportResults(view);

		DemAndOffCurvesGraphResults graphResults = new DemAndOffCurvesGraphResults(view);
		reportResults.reportResults();
		graphResults.graphResults();
	}
		

}
