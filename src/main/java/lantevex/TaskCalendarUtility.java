/*
 * Reads and writes the two text files behind the calendar: the bill list, one '~'-separated row
 * per line, and the paid log, kept as a single string. Each file method catches its own exception,
 * prints the stack trace and returns what it has, so callers get an empty or partial result
 * instead of an error.
 */
package lantevex;

import fwgeneral.FileAsciiRead;
import fwgeneral.FileAsciiWrite;

import java.util.Vector;

class TaskCalendarUtility {
	
	protected static String[][] readFile( String strFilePath ) {
		
		Vector<String[]> vector = new Vector<String[]>(); 
		
		try {
			FileAsciiRead far = new FileAsciiRead( strFilePath );
			String str;
			while ( (str = far.readLine()) != null ) {
				// String.split drops trailing empty fields, so a line ending in '~' gives no empty
				// bill, and an empty line gives a row holding one empty date.
				String[] strAllInfoThisDate = str.split( "~" );
				vector.addElement( strAllInfoThisDate);							
			}
			far.close();		
		
		} catch (Exception e) { e.printStackTrace(); }
		
		// Runs after the catch, so a read failure still returns the rows read until then, or none.
		String[][] strInfoAllDates = convertVectorToArray(vector); 	
		return strInfoAllDates;				
	}
	@SuppressWarnings("resource")
	protected static void writeFile( String strFilePath, String[][] strAllBills ) {
		try {
			FileAsciiWrite faw = new FileAsciiWrite( strFilePath );
			for (int i=0; i<strAllBills.length; i++) {
				// Fields are trimmed and joined with '~', the reverse of readFile; backtick
				// markers stay in the text, so paid states persist.
				String strLine = strAllBills[i][0].trim();
				for (int j=1; j<strAllBills[i].length; j++) 
					strLine += "~" + strAllBills[i][j].trim();
				faw.write(strLine + "\n");	
			}
			faw.flush();
			faw.close();
		} 
		catch (Exception e) { e.printStackTrace(); }
	}
	protected static String readBillsPaidFile(String strFilePath) {
		String strBillsPaid = "";
		try {
			FileAsciiRead far = new FileAsciiRead( strFilePath );
			String str;
			while ( (str = far.readLine()) != null ) 
				strBillsPaid += str + "\n";			
			far.close();
			return strBillsPaid;
		} catch (Exception e) { e.printStackTrace(); }
		// Reached only on failure, with whatever lines were read before it.
		return strBillsPaid;
	}
	protected static void writeBillsPaidFile(String strBillsPaidFilePath, String strBillsPaid) {
		try {
			FileAsciiWrite faw = new FileAsciiWrite( strBillsPaidFilePath );
			faw.write(strBillsPaid);
			faw.flush();
			faw.close();
		} 
		catch (Exception e) { e.printStackTrace(); }
	}

	/**
	 * Copies the row references into an array; the rows themselves are shared, not copied.
	 */
	protected static String[][] convertVectorToArray(Vector<String[]> vector) {
		String[][] strAllInfo = new String[vector.size()][];
		for (int i=0; i<vector.size(); i++ )
			strAllInfo[i] = vector.elementAt(i);
		return strAllInfo;
	}
}
