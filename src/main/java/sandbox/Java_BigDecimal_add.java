package sandbox;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * This class demonstrate simple floating point addition.
 */
public class Java_BigDecimal_add {

 public static void main(String[] args) {

  /* get currency instance for locale 'en-US' */
  NumberFormat dollar = NumberFormat.getCurrencyInstance(Locale.US);

  /* get format for current/default locale */
  NumberFormat.getCurrencyInstance();

  /* creating numeric values for simple arithmatic calculation */
  char[] val = {'5','0','0','0'};
  BigDecimal obj_0=new BigDecimal(val);

  // longValueExact throws ArithmeticException if the value has a nonzero fraction or exceeds the
  // long range; here 5000 converts exactly.
  long rng = obj_0.longValueExact();
  BigDecimal obj_1 = new BigDecimal(rng);
  BigDecimal obj_3 = new BigDecimal(0);

  System.out.println("BigDecimal class '.add(BigDecimal object)' example\n");

  /* simple add operation */
  System.out.println("obj_0 value : "+dollar.format(obj_0.doubleValue()));
  System.out.println("obj_1 value : "+dollar.format(obj_1.doubleValue()));

  // Plain add keeps full precision: 5000 + 5000 = 10000.
  obj_3 = obj_0.add(obj_1);
  System.out.print("Added objects value with .add method : "+dollar.format(obj_3));

  System.out.print("\n\nBigDecimal class "
    + "'.add(BigDecimal object, MathContext mc)' example\n\n");


  /* creating simple MathContext objects with rounding types */
  MathContext mc = new MathContext(0, RoundingMode.CEILING);
  // Precision 0 in a MathContext means unlimited precision, so neither rounding mode has any
  // effect here.
  MathContext nc = new MathContext(0, RoundingMode.DOWN);

  /*
   * create an object with value
   * and set rounding context for error
   */
  double value = 2000.256;
  String str = "3000.564";

  BigDecimal obj_4 = new BigDecimal(value,mc);
  // Parsing to double first carries the binary representation error into the BigDecimal, giving a
  // long exact expansion instead of 3000.564.
  BigDecimal obj_5 = new BigDecimal(Double.parseDouble(str));
  BigDecimal obj_6 = new BigDecimal(0);

  System.out.println("obj_4 value : $"+obj_4+"\nobj_5 value : $"+obj_5);

  // Precision is 0, so nc does no rounding and the sum keeps every digit of both operands.
  obj_6 = obj_4.add(obj_5,nc);
  System.out.println("Added value as per context settings : "+dollar.format(obj_6.doubleValue()));
 }
}
