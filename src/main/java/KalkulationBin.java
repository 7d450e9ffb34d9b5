/*
 * Returns the binomial coefficient n over k from the flanagan Stat library after cutting both
 * arguments to int.
 */
import flanagan.analysis.Stat;

/**
* <p>KalkulationBin</p>
* <h4>Berechnung des Binomialkoeffizienten</h4>
* <p>
* 	Binomialkoeffizient:
* 
* 	{n, k}
* </p>
*
*/
public class KalkulationBin 
{
	/**
	* Berechnet den Binomialkoeffizienten
	*/
	public static double berechne_p(double n, double k)
	{
		// The casts drop any fraction, so n = 5.9 is counted as 5.
		int nInt = (int)n;
		int kInt = (int)k;
		
		return Stat.binomialCoeff(nInt, kInt);
	}
}
