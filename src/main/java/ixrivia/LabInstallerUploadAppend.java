package ixrivia;

import java.io.IOException;

/**
 * Upload Existing Lab: for the lab's .java chosen, has the user rebuild its jar with the lab's ANT
 * file in Eclipse, then copies the jar and the specs into the server folder again.
 */
public class LabInstallerUploadAppend extends LabInstallerUploadNew {

	LabInstallerUploadAppend(CreateProjectLabApp app) {
		super(app);
	}

	@Override
	protected void uploadLab(String strJavaFilePath) throws IOException {
		if (!"Next".equals(LabInstructions.getInstructionCreateJarAppend(strJavaFilePath, strButtonTitles)))
			return;
		copyLabToServer(strJavaFilePath);
	}
}
