package model;

/**
 * Shortens the printed form of a number to six characters, or to its integer digits where they
 * are more, before any exponent. For example,
 * 5.44553212E-35 gives 5.4455E-35, and 0.344354453 gives 0.3443.
 */
public abstract class DoubleToString {

    public static String doubleToString(double doubleToConvert){
        String[] doubleS;        
        doubleS = Double.toString(doubleToConvert).split("E");//First we split the var (if can, the number it is like "5.44553E-35" for exmple)
        String doubleToReturn = "";
        if(doubleS[0].length()>6){//Method to get the primary value this divide little   0.344354453 -->   0.3443
            // This truncates without rounding and counts the sign and point, so -0.12345 becomes
            // -0.123; the integer digits are kept, so 1234567.0 becomes 1234567.
            doubleS[0] = String.copyValueOf(doubleS[0].toCharArray(), 0, Math.max(6, doubleS[0].indexOf('.')));
        }
        doubleToReturn = doubleS[0];//Set the primary value with low decimals
        if(doubleS.length > 1){//if has exponential (E) the number
            doubleToReturn = doubleToReturn+"E"+doubleS[1];//add the exponential to visualice correctly
        }
        return doubleToReturn;//return the result
    }  
    
    /**
     * This works the same as the double version, applied to text that is already formatted.
     */
    public static String doubleToString(String number){
        String[] doubleS;        
        doubleS = number.split("E");//First we split the var (if can, the number it is like "5.44553E-35" for exmple)
        String doubleToReturn = "";
        if(doubleS[0].length()>6){//Method to get the primary value this divide little   0.344354453 -->   0.3443
            doubleS[0] = String.copyValueOf(doubleS[0].toCharArray(), 0, Math.max(6, doubleS[0].indexOf('.')));
        }
        doubleToReturn = doubleS[0];//Set the primary value with low decimals
        if(doubleS.length > 1){//if has exponential (E) the number
            doubleToReturn = doubleToReturn+"E"+doubleS[1];//add the exponential to visualice correctly
        }
        return doubleToReturn;//return the result
    }    
}
