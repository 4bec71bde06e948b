package PACKAGENAME;

/**
 * Event handlers for the components of LABNAME. Each returns straight away while the problem specs
 * are being read.
 */
class LABNAMEFired {
	
	LABNAME view;
	
	LABNAMEFired(LABNAME view) {
		this.view = view;
	}

}
