/*
 * Stand-in for the class Stat of Michael Thomas Flanagan's Java library (flanagan.analysis), which
 * no registry serves. It holds only the two static members the program calls and hands the work to
 * commons-math3.
 */
package flanagan.analysis;

import org.apache.commons.math3.distribution.PoissonDistribution;
import org.apache.commons.math3.util.CombinatoricsUtils;

public class Stat
{
	/**
	 * Binomialkoeffizient n über k als double.
	 */
	public static double binomialCoeff(int n, int k)
	{
		return CombinatoricsUtils.binomialCoefficientDouble(n, k);
	}

	/**
	 * Poisson-Wahrscheinlichkeit P(X = k) für den Mittelwert mean; bei mean = 0 liegt alles bei k = 0.
	 */
	public static double poisson(int k, double mean)
	{
		if (mean == 0)
			return k == 0 ? 1.0 : 0.0;
		return new PoissonDistribution(mean).probability(k);
	}
}
