package arjuna.JavaSim.EvnoRex;

public class Gamma implements Distribution{
	protected static int instances = 0;
	protected double a, b, tet, bet, v, r1, r2, x;	//"a" si "b" sunt niste auxiliare pt a aplica algoritmul de ger. v.a. gamma
	protected Uniform uni = new Uniform(0, 1);
	
	public Gamma(double beta, double teta)	{
		instances++;
		tet = teta;
		bet = beta;
		// a and b feed the rejection test and follow every change of bet. beta must exceed 0.5,
		// or a becomes NaN or infinite.
		a = 1 / Math.sqrt( 2 * bet - 1 );
		b = bet - Math.log(4.0);
	}
	
	public double getMean()	{
		return (1 / tet);
	}
	
	public void setMean( double m )	{
		tet = 1 /m;
		bet = ( m * m ) / ( getStDev() * getStDev() );
		a = 1 / Math.sqrt( 2 * bet - 1 );
		b = bet - Math.log(4.0);
	}
	
	public double getStDev()	{
		return ( Math.sqrt(1 / ( bet * tet * tet ) ) );
	}
	
	public void setStdev(double std)	{
		bet = getMean() * getMean() / ( std * std);
		a = 1 / Math.sqrt( 2 * bet - 1 );
		b = bet - Math.log(4.0);
	}
	
    public double getNumber() {			// acceptance-rejection sampling
    	// Each try uses two fresh uniforms and repeats until the test accepts x.
    	do	{
    		r1 = uni.getNumber();
    		r2 = uni.getNumber();
    		v = r1 / ( 1 - r1 );
    		x = bet * Math.pow(v , a);
    	}
    	while ( x > b + ( bet * a + 1.0 ) * Math.log(v) - Math.log( r1 * r1 * r2 ) );	//i.e. se tot repeta acest corpus al cnd-ului "do" cita vreme x e capabil sa atinga valoarea b + bla bla
    	// Scaling by bet*tet gives mean 1/tet.
    	return ( x / ( bet * tet ) );	
    }
    
	protected void finalize() { //4 destructor
		instances --;
	}
}
