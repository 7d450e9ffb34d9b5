/*
 * Builds the toolbar on the main window's north edge with the two buttons B (binomial, index 0)
 * and P (Poisson, index 1) and owns the view that is shown: the input panel on the west edge and
 * the drawing panel in the centre. Switching the Funktionsart removes the old view and builds the
 * new one. A button press also tells the menu through DiskreteVerteilungen, while setFunktionsart,
 * called from the menu, switches without calling back.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JToolBar;

public class ToolBar
{
	private JFrame Hauptfenster;
	private JToolBar toolbar;
	private JButton[] buttons = new JButton[2];
	/**
	 * -1 until the first view is built, then 0 for binomial and 1 for Poisson.
	 */
	private int Funktionsart = -1;
	
	private ParameterEingabeBin eingabeBin = null;
	private MainBinomial mainBinomial = null;
	private ParameterEingabeP eingabeP = null;
	private MainPoisson mainPoisson = null;
	
	public ToolBar(JFrame Hauptfenster, boolean IsApplet)
	{
		this.Hauptfenster = Hauptfenster;
		toolbar = new JToolBar();
		toolbar.setFloatable(false);
		
		String[] tooltips = {"Binomialverteilung", "Poissonverteilung"};
		for (int i = 0; i < 2; i++)
		{
			final int art = i;
			buttons[i] = new JButton(DiskreteVerteilungen.getsymbolUnPressedLogo(i));
			buttons[i].setToolTipText(tooltips[i]);
			buttons[i].addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent evt)
				{
					setFunktionsart(art);
					DiskreteVerteilungen.setMenueFunktionsart(art);
				}
			});
			toolbar.add(buttons[i]);
		}
		
		setFunktionsart(0);
	}
	
	public void addToFrame()
	{
		Hauptfenster.getContentPane().add(toolbar, BorderLayout.NORTH);
	}
	
	/**
	 * Zeigt die Binomial- (0) oder die Poissonverteilung (1); die aktive bleibt unverändert.
	 */
	public void setFunktionsart(int art)
	{
		if (art == Funktionsart)
			return;
		
		//Alte Ansicht entfernen
		if (eingabeBin != null)
		{
			eingabeBin.delete(Hauptfenster);
			mainBinomial.delete();
			Hauptfenster.getContentPane().remove(mainBinomial);
			eingabeBin = null;
			mainBinomial = null;
		}
		if (eingabeP != null)
		{
			eingabeP.delete(Hauptfenster);
			mainPoisson.delete();
			Hauptfenster.getContentPane().remove(mainPoisson);
			eingabeP = null;
			mainPoisson = null;
		}
		
		//Neue Ansicht erzeugen
		JComponent main;
		if (art == 0)
		{
			eingabeBin = new ParameterEingabeBin();
			mainBinomial = new MainBinomial(eingabeBin);
			eingabeBin.addToFrame(Hauptfenster);
			main = mainBinomial;
		}
		else
		{
			eingabeP = new ParameterEingabeP();
			mainPoisson = new MainPoisson(eingabeP);
			eingabeP.addToFrame(Hauptfenster);
			main = mainPoisson;
		}
		Hauptfenster.getContentPane().add(main, BorderLayout.CENTER);
		Funktionsart = art;
		
		for (int i = 0; i < 2; i++)
		{
			if (i == art)
				buttons[i].setIcon(DiskreteVerteilungen.getsymbolPressedLogo(i));
			else
				buttons[i].setIcon(DiskreteVerteilungen.getsymbolUnPressedLogo(i));
		}
		
		Hauptfenster.getContentPane().validate();
		Hauptfenster.repaint();
	}
	
	public void doRepaint()
	{
		if (mainBinomial != null)
			mainBinomial.Dorepaint();
		if (mainPoisson != null)
			mainPoisson.Dorepaint();
	}
}
