/**
 * Evaluates the chi-square density with n degrees of freedom: WerteSetzen must run first to set An
 * = 1 / (2^(n/2) * Gamma(n/2)) and the exponent (n - 2) / 2, then ft returns An * x^exponent *
 * e^(-x/2), or 0 for x <= 0.
 */
public class FormelBraunschmid 
{
	private int n;
	private double An;
	private double exponent;
	double bc;
	
	FormelBraunschmid()
	{
	}
	
	public double ft(double x)
	{
		if (x <= 0)
			return 0;
		return An* Math.pow(x, exponent) * Math.exp(-(x/2));
	}
	
	public void WerteSetzen(int Freiheitsgrad)
	{
		n = Freiheitsgrad;	
		
		FunktionBraunschmid f = new FunktionBraunschmid();
		An = 1 / (Math.pow(2, (n/2.0)) * f.Funktion(n));
		
		exponent = (n-2)/2.0;
	}
	

}
