/**
 * Evaluates An·x^exponent·e^(−x/2) for positive x and 0 otherwise; WerteSetzen must run first to
 * set An and exponent from n.
 */
public class ChiQuad_Formel {

	private int n;
	private double An;
	private double exponent;
	double bc;

	ChiQuad_Formel() {
	}

	public double ft(double x) {
		if (x <= 0)
			return 0.0;
		else
			return An * Math.pow(x, exponent) * Math.exp(-(x / 2));
	}

	public void WerteSetzen(int n) {
		this.n = n;
		FunktionBraunschmid gwert = new FunktionBraunschmid();
		An = 1 / (Math.pow(2, this.n / 2.0) * gwert.Funktion(this.n));
		exponent = (this.n - 2) / 2.0;
	}
}
