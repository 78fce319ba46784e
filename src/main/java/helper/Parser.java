/*
 * Reports whether a string parses as an int, discarding the parsed value.
 */
package helper;

public class Parser {

	public static boolean tryParseInt( String value ) {
		try {
			Integer.parseInt( value );
			return true;
		} catch ( NumberFormatException ex ) {
			return false;
		}
	}
}
