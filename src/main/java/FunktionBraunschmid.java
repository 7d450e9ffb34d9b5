/**
 * Computes the gamma function at n/2 for a whole number n, the value FormelBraunschmid needs for
 * its constant; n = 0 returns 0.0.
 */
public class FunktionBraunschmid 
{
	
	public double Funktion(int n)
	{
		//Spezialfaelle
		if (n == 0)
			return 0.0;
		else if (n == 1)
			return Math.sqrt(Math.PI);
		else if (n == 2)
			return 1.0;
		
		// Even n gives ((n - 2) / 2)!, so n = 6 yields 2! = 2; odd n gives (1 * 3 * ... * (2i -
		// 1)) / 2^i * sqrt(pi) with i = (n - 1) / 2, so n = 5 yields 3 / 4 * sqrt(pi).
		if ((n%2) == 0)
		{
			return Fakultaet((n-2)/2);
		}
		else
		{
			return Spezial((n-1)/2) * Math.sqrt(Math.PI);
		}
	}
	
	private double Spezial(int i)
	{	
		int faktor;
		double produkt = 1;
		
		for (faktor = 1; faktor <= (2*i-1); faktor += 2)
		{
			produkt *= faktor;
		}
		
		return produkt / (Math.pow(2, i));
	}
	
	private double Fakultaet(int n)
	{
		if (n < 0)
			return 0;
		else if (n == 0)
			return 1.0;
		else if (n == 1)
			return 1.0;
		else if (n == 2)
			return 2.0;
		else
			return n * Fakultaet(n-1);
	}

}
