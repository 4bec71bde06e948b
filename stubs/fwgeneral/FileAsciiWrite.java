package fwgeneral;

// Stand-in for the author's fwgeneral framework, which no registry serves: a text file written anew.

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public class FileAsciiWrite extends BufferedWriter {

	public FileAsciiWrite(String strFilePath) throws IOException {
		super(new FileWriter(strFilePath));
	}
}
