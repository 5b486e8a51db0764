package EvnoRex;

public class MyUniform {
	
	////////////////////
	// Attributes //
	////////////////////

	public static RandomStream rvg = new RandParkMiller();

	double lower;  // RVG lower limit
	double upper; // RVG upper limit
	
	
	static int instances;
	
	//////////////////
	// Constructor //
	/////////////////

	public MyUniform(){
		// With bounds 0 and 1, the value equals the raw draw.
		this.lower = 0;
		this.upper = 1;
	}


	/**
	 * Creates an instance for a Uniform RVG within the specified limits.
	 *
	 *@param a lower limit
	 *@param b upper limit
	 */
	public MyUniform(double a, double b)
	{
		System.out.println("Uniform a : " + a + " b : " + b);
		this.lower = a;
		this.upper = b;
	}
	public double getNumber(){
		// Every call reads from BlumBlumShub.getInstance(), not from rvg.
		double random = BlumBlumShub.getInstance().getrandom();
		// Linear scaling: lower 2, upper 5 and a draw of 0.5 give 3.5. An upper below the lower
		// reverses the range.
		double value = random*(this.upper - this.lower) + this.lower;
		return value;
	}

	/**
	 * Gets the limit of the distribution
	 * @return the distribution upper limit
	 */
	public double getUpper() { return upper; }


	/**
	 * Sets the limit of the distribution
	 * @param u the upper limit
	 */
	public void setUpper(double u){ upper = u; }


	/**
	 * Gets the limit of the distribution
	 * @return the distribution lower limit
	 */
	public double getLower() { return lower; }


	/**
	 * Sets the limit of the distribution
	 * @param l the lower limit
	 */
	public void setLower(double l){ lower = l; }


	@Override
	protected void finalize() {
		instances --;
	}
	
}
