/*
 * Formats numbers for display with a fixed count of decimals, always with a period as separator.
 */
package RVLS;

public class graphUtilities {
/**
 * The value rounded to places decimals and written with exactly that many, e.g. format(10,3) is
 * "10.000".
 */
public static String format(double value,int places){
	return String.format(java.util.Locale.ROOT,"%."+places+"f",value);
}
}
