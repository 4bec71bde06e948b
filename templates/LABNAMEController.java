package PACKAGENAME;

/**
 * Holds the values of the lab's scroll bars between the view and its calculations.
 */
class LABNAMEController {

	LABNAME v;

	LABNAMEController(String strLabTitle, String strLabProjectName, String strSpecsFileNameExt, 
			String strModuleName) {
		v = new LABNAME(this, strLabTitle);
		v.initializeSpecs(strLabProjectName, strSpecsFileNameExt, strModuleName);
		v.setVisible(true);
		v.repaint();
	}

}
