package ixrivia;

/**
 * Defines the project name used by the installer.
 */

public class InstallerSpecs {
	
	public static String strProjectName = "OffDemCurvesCES";		
	
}
