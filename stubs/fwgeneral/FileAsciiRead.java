package fwgeneral;

// Stand-in for the author's fwgeneral framework, which no registry serves: a text file read line by line.

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class FileAsciiRead extends BufferedReader {

	public FileAsciiRead(String strFilePath) throws IOException {
		super(new FileReader(strFilePath));
	}
}
