package fwgeneral.swing;

// Stand-in for the author's fwgeneral.swing framework, which no registry serves: the file selector's callback.

public interface JFileSelectorInterface {

	// The chosen paths, or null when the selector is cancelled or closed
	void selectedFilePaths(String[] strFilePaths);
}
