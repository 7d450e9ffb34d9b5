/**
 * Distribution function of the chi-square distribution: pchisq(q, df) is P(X <= q) for df degrees
 * of freedom, computed through commons-math3.
 */
import org.apache.commons.math3.distribution.ChiSquaredDistribution;

public class StatFunctions
{
	public double pchisq(double q, double df)
	{
		return new ChiSquaredDistribution(df).cumulativeProbability(q);
	}
}
