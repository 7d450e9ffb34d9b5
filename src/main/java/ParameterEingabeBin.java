/*
 * Builds the left-hand input panel for a binomial distribution view and keeps its Swing and AWT
 * controls in step with a set of plain fields. The fields are the probability p, the count n, the
 * bounds x, xa and xb, the g(x) value and the 1 - α level. Enter in a text field or a user drag on
 * a slider copies the input into the fields, mirrors it to the partner control, and calls
 * Dorepaint on the registered MainBinomial. That drawing side reads the inputs through the getters
 * and pushes its results back through the setters. Two radio modes, point probability and random
 * scatter range, swap components in and out of a null-layout panel, and several components in the
 * two modes share the same bounds. The intended order is construct, setZeichenbereich, addToFrame;
 * after delete the nulled fields make most methods throw NullPointerException.
 */
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ParameterEingabeBin {

	/**
	 * Scale between p and the integer slider, whose range is 0..1000, so p = 0.5 sits at slider
	 * position 500.
	 */
	private double Genauigkeit = 1000;
	/**
	 * Formats use the default locale, so the decimal separator may be a comma;
	 * eingabewerteEinlesen turns commas back into dots before parsing.
	 */
	DecimalFormat df0 = new DecimalFormat( "0" );
	DecimalFormat df2 = new DecimalFormat( "0.00" );
	DecimalFormat df4 = new DecimalFormat( "0.0000" );
	
	/**
	 * May stay null until setZeichenbereich runs; every Dorepaint call is guarded against that.
	 */
	private MainBinomial zeichenbereich = null;
	
	/**
	 * Uses no layout manager, so every child needs explicit bounds, and a mode switch adds or
	 * removes children instead of hiding them.
	 */
	private JPanel innerContent = null;
	
	private JLabel LB_Z_Wert = null;
	private JLabel LB_df_Wert = null;
	private JLabel LB_Grenzenauswahl = null;
	private JLabel LB_xa_Wert = null;
	private JLabel LB_xb_Wert = null;
	private JLabel LB_gx_Wert = null;
	private JLabel LB_Zufall_Wert = null;
	
	private JLabel LB_StreubereichText = null;
	private JLabel LB_Streubereich = null;
	private JLabel LB_Kein_StreubereichText = null;
	private JLabel LB_Kein_Streubereich = null;
	private JLabel LB_Kein_StreubereichText2 = null;
	private JLabel LB_Kein_Streubereich2 = null;
	private JLabel LB_ZSB = null;
	private JLabel LB_ZSB2 = null;
	private JLabel LB_ZSB_Text = null;
	
	private JTextField TF_Z_Wert = null;
	private JTextField TF_df_Wert = null;
	private JTextField TF_xa_Wert = null;
	private JTextField TF_xb_Wert = null;
	private JTextField TF_gx_Wert = null;
	private JTextField TF_Zufall_Wert = null;

	private JSlider sl_Z_Wert = null;
	private JSlider sl_df_Wert = null;
	
	private JComboBox CB_Grenzenauswahl = null;

	private JComboBox CB_Zufallauswahl = null;
	
	/**
	 * The position in this array is the value getGrenzenart returns; index 5 is the only two-bound
	 * case and shows the xb row.
	 */
	private String [] CB_GrenzenauswahlContent = {"genau x", "höchstens x", "weniger als x", "mehr als x", "mindestens x", "xa <= x <= xb" };
	/**
	 * Index 0 shows both scatter bounds, 1 only the lower bound label LB_ZSB, 2 only the upper
	 * bound label LB_ZSB2.
	 */
	private String [] CB_ZufallauswahlContent = {"zweiseitig", "Untergrenze", "Obergrenze"}; 
	
	/**
	 * A CheckboxGroup makes these radio buttons, so exactly one scaling choice is selected at a
	 * time.
	 */
	private CheckboxGroup group = new CheckboxGroup();
	private Checkbox CB_Skalierung_auto = null;
	private Checkbox CB_Skalierung_fix= null;
	
	/**
	 * Radio group for the display mode: point probability (CB_Gx, selected at start) or random
	 * scatter range.
	 */
	private CheckboxGroup group2 = new CheckboxGroup();
	private Checkbox CB_Gx = null;
	private Checkbox CB_Zufallsstreubereich = null;
	
	private boolean IsDragging = false;
	
	private double Z_Wert = 0.5;
	private int df_Wert = 50;
	private int xa_Wert = 25;
	private int xb_Wert = 75;
	private double Zufall_Wert = 0.95;
	private double gx_Wert = 0;
	/**
	 * The five values from here on are results set from outside and only displayed; nothing in
	 * this class derives them.
	 */
	private double Streubereich = 0;
	private double Kein_Streubereich = 0;
	private double Kein_Streubereich2 = 0;
	private double ZSB = 0;
	private double ZSB2 = 0;
	
	/**
	 * Creates every control up front, including those of the inactive mode, so the listeners can
	 * later add and remove the same instances.
	 */
	public ParameterEingabeBin(){
		
		innerContent = new JPanel();
		innerContent.setLayout(null);
												
		String A = df2.format(Z_Wert);
		TF_Z_Wert = new JTextField(A,10);
		
		String A2 = df4.format(gx_Wert);
		TF_gx_Wert = new JTextField(A2,10); 
		
		String A3 = df4.format(Zufall_Wert);
		TF_Zufall_Wert = new JTextField(A3,10); 
		
		String B = "" + df_Wert;
		TF_df_Wert = new JTextField(B,10);
		
		String C = ""+ xa_Wert;
		TF_xa_Wert = new JTextField(C,10);
		
		String D = "" + xb_Wert;
		TF_xb_Wert = new JTextField(D,10);
		
		String E = df4.format(Streubereich);
		LB_Streubereich = new JLabel(E,SwingConstants.LEADING);	
		E = df4.format(Kein_Streubereich);
		LB_Kein_Streubereich = new JLabel(E,SwingConstants.LEADING);
		E = df4.format(Kein_Streubereich2);
		LB_Kein_Streubereich2 = new JLabel(E,SwingConstants.LEADING);
		E = df0.format(ZSB2);
		LB_ZSB = new JLabel(E,SwingConstants.LEADING);
		E = df0.format(ZSB);
		LB_ZSB2 = new JLabel(E,SwingConstants.LEADING);
		LB_ZSB_Text = new JLabel ("Zufallsstreubereich:");
		LB_StreubereichText = new JLabel ("im Breich:");
		LB_Kein_StreubereichText = new JLabel ("unterhalb:");
		LB_Kein_StreubereichText2 = new JLabel ("oberhalb:");
		
		LB_Z_Wert = new JLabel ("Wahrscheinlichkeit p:");
		
		LB_df_Wert = new JLabel ("Anzahl n:");
		LB_Grenzenauswahl = new JLabel ("Art:");
		
		LB_xa_Wert = new JLabel ("x:");
		LB_xb_Wert = new JLabel ("xb:");
		LB_gx_Wert = new JLabel ("g(x)");
		LB_Zufall_Wert = new JLabel ("1 - α:");
		
		CB_Grenzenauswahl = new JComboBox<String>(CB_GrenzenauswahlContent);
		CB_Grenzenauswahl.setMaximumRowCount(6);
		
		CB_Zufallauswahl = new JComboBox<String>(CB_ZufallauswahlContent);
		CB_Zufallauswahl.setMaximumRowCount(3);
		
		// The starting position is (int)(1000 * 0.5) = 500.
		sl_Z_Wert = new JSlider(0,1000,(int)(Genauigkeit * Z_Wert));
		// Slider limits n to 1..100; the text field alone can take larger values.
		sl_df_Wert = new JSlider(1,100,df_Wert);
		
		CB_Skalierung_auto = new Checkbox("auto Skalierung",group,true);
		CB_Skalierung_fix = new Checkbox("fixe Skalierung",group,false);
		
		CB_Zufallsstreubereich = new Checkbox("Zufallsstreubereich",group2,false);
		CB_Gx = new Checkbox("Wahrscheinlichkeit",group2,true);
		
		// Layout cursor: StartY moves down by fractions of ZeilenAbstand, and each control is GW
		// by GH pixels.
		int StartX = 5;
		int StartY = 7;
		int ZeilenAbstand = 26;
		int GW = 120;
		int GH = 21;
		
		LB_Z_Wert.setBounds(StartX, StartY, GW, GH);
		// StartY is an int, so the compound assignment truncates: 7 + 26/1.5 = 24.33 becomes 24.
		StartY += ZeilenAbstand/1.5;
		
		TF_Z_Wert.setBounds(StartX, StartY, GW, GH);
		StartY += ZeilenAbstand;
		
		sl_Z_Wert.setBounds(StartX, StartY, GW, GH);
		// Fractional steps truncate as well: 50 + 2.6 gives 52, then 52 + 26 gives 78 for the n
		// label.
		StartY += 0.1 * ZeilenAbstand;
		StartY += ZeilenAbstand;
		
		LB_df_Wert.setBounds(StartX, StartY, GW, GH);
		StartY += ZeilenAbstand/1.5;
		
		TF_df_Wert.setBounds(StartX, StartY, GW, GH);
		StartY += ZeilenAbstand;
		
		sl_df_Wert.setBounds(StartX, StartY, GW, GH);
		StartY += 0.7 * ZeilenAbstand;
		// 2 * ZeilenAbstand / 3 is integer division, 52 / 3 = 17, not 17.33.
		StartY += 2 * ZeilenAbstand/3;
		
		CB_Skalierung_auto.setBounds(StartX, StartY, GW, GH);
		StartY += 2 * ZeilenAbstand/3;
		
		CB_Skalierung_fix.setBounds(StartX, StartY, GW, GH);
		StartY += 2 * ZeilenAbstand/3;
		
		StartY += 0.5 * ZeilenAbstand;
		
		CB_Gx.setBounds(StartX, StartY, GW, GH);
		StartY += 2 * ZeilenAbstand/3;
		CB_Zufallsstreubereich.setBounds(StartX, StartY, GW, GH);
		StartY += 0.8 * ZeilenAbstand;
		
		//Streubereichsanzeige an festen Positionen
		LB_StreubereichText.setBounds(StartX, 245, GW, GH);
		// The flow cursor stands at 240 here, so these fixed rows (245–375) cover the same area as
		// the xa/xb rows placed next at 266, 292, 318 and 344. Only one of these sets is ever
		// added to the panel at a time.
		LB_Streubereich.setBounds(StartX, 260, GW, GH);
		LB_Kein_StreubereichText.setBounds(StartX, 285, GW, GH);
		LB_Kein_Streubereich.setBounds(StartX, 300, GW, GH);
		LB_Kein_StreubereichText2.setBounds(StartX, 325, GW, GH);
		LB_Kein_Streubereich2.setBounds(StartX, 340, GW, GH);
		LB_ZSB_Text.setBounds(StartX, 360, GW, GH);
		LB_ZSB.setBounds(StartX, 375, 50, GH);
		LB_ZSB2.setBounds(StartX + 40, 375, 50, GH);
		StartY += ZeilenAbstand;
		
		LB_xa_Wert.setBounds(StartX, StartY, GW, GH);
		StartY += ZeilenAbstand;
		TF_xa_Wert.setBounds(StartX, StartY, GW, GH);
		StartY += ZeilenAbstand;
		LB_xb_Wert.setBounds(StartX, StartY, GW, GH);
		StartY += ZeilenAbstand;
		TF_xb_Wert.setBounds(StartX, StartY, GW, GH);
		StartY += 0.6 * ZeilenAbstand;
		
		
		// The bound-type combo and the scatter-type combo share one slot at y = 426; the mode
		// listeners keep only one of them in the panel.
		LB_Grenzenauswahl.setBounds(StartX, 405, GW, GH);
		CB_Grenzenauswahl.setBounds(StartX, 400 + ZeilenAbstand, GW, GH);
		
		CB_Zufallauswahl.setBounds(StartX, 400 + ZeilenAbstand, GW, GH);
		
		// g(x) and 1 - α share the same label and field positions too, again one per mode.
		LB_gx_Wert.setBounds(StartX, 455, GW, GH);
		LB_Zufall_Wert.setBounds(StartX, 455, GW, GH);
		TF_gx_Wert.setBounds(StartX, 480, GW, GH);
		TF_Zufall_Wert.setBounds(StartX, 480, GW, GH);
		
										
		//Events für die Slider und Textfelder
		TF_Z_Wert.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent evt) {
	        	// Works only when the event comes while the field holds focus, i.e. when the user
	        	// pressed Enter in it.
	        	if ( !TF_Z_Wert.hasFocus() ) return;
	        	
	        	// Rereads every field, not just p, so edits left in other fields without Enter are
	        	// taken over as well.
	        	eingabewerteEinlesen();

				if (zeichenbereich != null)
					zeichenbereich.Dorepaint();
	        }
	    });
		
		//Events für die Slider
		sl_Z_Wert.addChangeListener( new ChangeListener()
		{
			public void stateChanged( ChangeEvent event ) {
				// setValue calls from setZ_Wert or eingabewerteEinlesen also fire this listener.
				// Without the focus check they would overwrite a typed p such as 0.1234 with the
				// slider-derived 0.12.
				if ( !sl_Z_Wert.hasFocus() ) return;
	        	
	        	// Slider position 537 gives 0.537, then (int)(53.7) = 53 gives p = 0.53.
	        	Z_Wert = sl_Z_Wert.getValue()/Genauigkeit;
	        	
	        	//auf zwei Dezimalstellen abschneiden
	        	double A = (int)(Z_Wert * 100);
	        	Z_Wert = A/100;
	        			  
	        	String B = df2.format(Z_Wert);
				TF_Z_Wert.setText(B);
				
				if (zeichenbereich != null)
					zeichenbereich.Dorepaint();
			}
		});

		TF_df_Wert.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent evt) {
	        	if ( !TF_df_Wert.hasFocus() ) return;
	        	
	        	eingabewerteEinlesen();
	        	
				if (zeichenbereich != null)
					zeichenbereich.Dorepaint();
				
	        }
	    });

		TF_xa_Wert.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent evt) {
	        	if ( !TF_xa_Wert.hasFocus() ) return;
	        	
	        	
	        	eingabewerteEinlesen();
	        	// Here the xa > xb check runs only in two-bound mode (index 5), because in the
	        	// other modes xb is not shown.
	        	if(CB_Grenzenauswahl.getSelectedIndex() == 5){
		           	if (xa_Wert > xb_Wert)
	        		new Fehlermeldung ("Fehler: Der f\u00fcr xa eingegebene Wert ist gr\u00f6sser als xb");
	        	}
	        	if (zeichenbereich != null)
					zeichenbereich.Dorepaint();	        	
	        }
	    });

		TF_gx_Wert.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent evt) {
	        	if ( !TF_gx_Wert.hasFocus() ) return;
	        	
	        	eingabewerteEinlesen();
	        	if (zeichenbereich != null)
					zeichenbereich.Dorepaint();
	        	
	        }
	    });
		
		TF_Zufall_Wert.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent evt) {
	        	if ( !TF_Zufall_Wert.hasFocus() ) return;
	        	eingabewerteEinlesen();
	        	if (zeichenbereich != null)
					zeichenbereich.Dorepaint();
	        	
	        }
	    });

		TF_xb_Wert.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent evt) {
	        	if ( !TF_xb_Wert.hasFocus() ) return;	        	
	        	
	           	eingabewerteEinlesen();
	           	// This check runs in every bound mode, unlike the one in the xa listener.
	           	if (xa_Wert> xb_Wert)
	           		new Fehlermeldung ("Fehler: Der f\u00fcr xa eingegebene Wert ist gr\u00f6sser als xb");
	        		
	        	
	        	if (zeichenbereich != null)
					zeichenbereich.Dorepaint();
	        }
	    });
		
	
		//Events für die Slider (df)
		sl_df_Wert.addChangeListener( new ChangeListener()
		{
			public void stateChanged( ChangeEvent event ) {
				// Same focus guard as for p, so setdf_Wert and eingabewerteEinlesen can move the
				// slider without feeding back.
				if ( !sl_df_Wert.hasFocus() ) return;
	        	
	        	df_Wert = sl_df_Wert.getValue();
	        			  
	        	String B = "" + df_Wert;
				TF_df_Wert.setText(B);
				
				if (zeichenbereich != null)
					zeichenbereich.Dorepaint();
			}
		});
		
		
		CB_Skalierung_fix.addItemListener(new ItemListener() {
		    public void itemStateChanged(ItemEvent e) {
		        // Only the newly selected radio button triggers the repaint, not the one losing
		        // selection.
		        if (ItemEvent.SELECTED == e.getStateChange()) {
		        	if (zeichenbereich != null)
						zeichenbereich.Dorepaint();
		        } 
		    } 
		});		

		// Switches to random scatter range mode: removes the g(x), x/xa/xb and bound-type controls
		// and adds the 1 - α input, the scatter combo and the result labels. It takes the bound
		// labels that match the current scatter type.
		CB_Zufallsstreubereich.addItemListener(new ItemListener() {
		    public void itemStateChanged(ItemEvent e) {
		        if (ItemEvent.SELECTED == e.getStateChange()) {
		        	if (zeichenbereich != null)
						zeichenbereich.Dorepaint();
		        	innerContent.remove(LB_gx_Wert);
					innerContent.remove(TF_gx_Wert);
					
					innerContent.remove(LB_xa_Wert);
					innerContent.remove(TF_xa_Wert);
					innerContent.remove(LB_xb_Wert);
					innerContent.remove(TF_xb_Wert);
					
		        	innerContent.remove(CB_Grenzenauswahl);
		        	
		        	// Two-sided shows both bound labels side by side; indices 1 and 2 each show
		        	// only their one bound.
		        	if (CB_Zufallauswahl.getSelectedIndex() == 0){
						innerContent.add(LB_ZSB_Text);
						innerContent.add(LB_ZSB);
						innerContent.add(LB_ZSB2);
			        }
		        	
		        	if (CB_Zufallauswahl.getSelectedIndex() == 1){
						innerContent.add(LB_ZSB_Text);
						innerContent.add(LB_ZSB);
			        }
		        	
		        	if (CB_Zufallauswahl.getSelectedIndex() == 2){
						innerContent.add(LB_ZSB_Text);
						innerContent.add(LB_ZSB2);
			        }
		        	
					innerContent.add(LB_Grenzenauswahl);
					innerContent.add(CB_Zufallauswahl);
										
					innerContent.add(LB_Zufall_Wert);
					innerContent.add(TF_Zufall_Wert);
					
					innerContent.add(LB_StreubereichText);
					innerContent.add(LB_Streubereich);
					innerContent.add(LB_Kein_StreubereichText);
					innerContent.add(LB_Kein_Streubereich);
					
					
					LB_Kein_StreubereichText.setText("unterhalb:");
					if (CB_Zufallauswahl.getSelectedIndex() == 2)
						LB_Kein_StreubereichText.setText("oberhalb:");
					
					
					// Only the two-sided range has a second outside share.
					if (CB_Zufallauswahl.getSelectedIndex() == 0){
						innerContent.add(LB_Kein_StreubereichText2);
						innerContent.add(LB_Kein_Streubereich2);
					}
										
					// No revalidate is needed since the null layout leaves bounds fixed; repaint
					// clears what the removed components left on screen.
					innerContent.repaint();
		        } 
		    } 
		});
		
		CB_Skalierung_auto.addItemListener(new ItemListener() {
		    public void itemStateChanged(ItemEvent e) {
		        if (ItemEvent.SELECTED == e.getStateChange()) {
		        	if (zeichenbereich != null)
						zeichenbereich.Dorepaint();
		        } 
		    } 
		});

		
		// Repaints on both selection and deselection, as the call comes before the state check.
		CB_Gx.addItemListener(new ItemListener() {
		    public void itemStateChanged(ItemEvent e) {
		        
		        if (zeichenbereich != null)
					zeichenbereich.Dorepaint();
		        	
	        	if (ItemEvent.SELECTED == e.getStateChange()) {
		      
		        	// Removing a component that is not currently a child does nothing in AWT, so
		        	// the full cleanup list works no matter which scatter labels were shown.
		        	innerContent.remove(LB_Grenzenauswahl);
		        	innerContent.remove(CB_Zufallauswahl);
		        	innerContent.remove(LB_Zufall_Wert);
		        	innerContent.remove(TF_Zufall_Wert);
		        	
		        	innerContent.remove(LB_xa_Wert);
		        	innerContent.remove(LB_xb_Wert);
		        	innerContent.remove(TF_xa_Wert);
		        	innerContent.remove(TF_xb_Wert);
		        	innerContent.remove(CB_Zufallauswahl);
		        	innerContent.remove(LB_Streubereich);
		        	innerContent.remove(LB_StreubereichText);
		        	innerContent.remove(LB_Kein_Streubereich);
		        	innerContent.remove(LB_Kein_StreubereichText);
		        	innerContent.remove(LB_Kein_Streubereich2);
		        	innerContent.remove(LB_Kein_StreubereichText2);
		        	innerContent.remove(LB_ZSB);
		        	innerContent.remove(LB_ZSB2);
		        	innerContent.remove(LB_ZSB_Text);
		        	
					// Brings back the point probability controls, with xb while two bounds are
					// chosen.
					innerContent.add(LB_gx_Wert);
					innerContent.add(TF_gx_Wert);
					
					innerContent.add(LB_xa_Wert);
					innerContent.add(TF_xa_Wert);
					if (CB_Grenzenauswahl.getSelectedIndex() == 5){
						innerContent.add(LB_xb_Wert);
						innerContent.add(TF_xb_Wert);
					}
					innerContent.add(LB_Grenzenauswahl);
					innerContent.add(CB_Grenzenauswahl);
					innerContent.repaint();
		        } 
		    } 
		});		 
	
		
		//Events für die Auswahl der Grenzen
		CB_Grenzenauswahl.addItemListener(new ItemListener() {
		    public void itemStateChanged(ItemEvent e) {
		        if (ItemEvent.SELECTED == e.getStateChange()) {
		        	if (zeichenbereich != null)
						zeichenbereich.Dorepaint();
		        	
		        	// The g(x) label names the formula for the chosen case, e.g. index 2 ("weniger
		        	// als x") shows G(x-1).
		        	if (CB_Grenzenauswahl.getSelectedIndex() == 0)
		        		LB_gx_Wert.setText("g(x):");
		      
		        	if (CB_Grenzenauswahl.getSelectedIndex() == 1)
		        		LB_gx_Wert.setText("G(x):");
		        	
		        	if (CB_Grenzenauswahl.getSelectedIndex() == 2)
		        		LB_gx_Wert.setText("G(x-1):");
		        	
		        	if (CB_Grenzenauswahl.getSelectedIndex() == 3)
		        		LB_gx_Wert.setText("1-G(x):");
		        	
		        	if (CB_Grenzenauswahl.getSelectedIndex() == 4)
		        		LB_gx_Wert.setText("1-G(x-1):");
		        	
		        	//Grenzen xa und xb sind angewählt
		        	if (CB_Grenzenauswahl.getSelectedIndex() == 5){
		        		// Two-bound mode renames x to xa and adds the xb row under it.
		        		LB_xa_Wert.setText("xa:");
		        		innerContent.add(LB_xa_Wert);
		        		innerContent.add(LB_xb_Wert);
		        		innerContent.add(TF_xb_Wert);
		        		LB_gx_Wert.setText("G(xb)-G(xa-1):");
		        		
		        	//Sicherheitsabfrage
		        		if (xa_Wert > xb_Wert)
		        		new Fehlermeldung ("Fehler: Der f\u00fcr xa eingegebene Wert ist gr\u00f6sser als xb");
		        		
		        		innerContent.repaint();
		        	}	
		        	else
		        	{
		        		LB_xa_Wert.setText("x:");
		        		// Adding a component that is already a child first takes it out and then
		        		// appends it again, so this repeated add is harmless.
		        		innerContent.add(LB_xa_Wert);
		        		innerContent.remove(LB_xb_Wert);
		        		innerContent.remove(TF_xb_Wert);	
		        	}	
		        } 
		    } 
		});
		
		//Events für die Auswahl des Zufallsstreubereichs
		CB_Zufallauswahl.addItemListener(new ItemListener() {
		    public void itemStateChanged(ItemEvent e) {
		        
		        if (ItemEvent.SELECTED == e.getStateChange()) {
		        	if (zeichenbereich != null)
						zeichenbereich.Dorepaint();
		        	
		        	innerContent.add(LB_ZSB_Text);
					innerContent.add(LB_ZSB);
		        	
		        	if (CB_Zufallauswahl.getSelectedIndex() == 1){
		        		innerContent.remove(LB_ZSB2);
						innerContent.add(LB_ZSB);
						
			        }
		        	
		        	if (CB_Zufallauswahl.getSelectedIndex() == 2){
		        		innerContent.remove(LB_ZSB);
						innerContent.add(LB_ZSB2);
			        }
		        	
					
		        	
		        	// Two-sided needs both outside probabilities, so the second "oberhalb" row
		        	// comes back here.
		        	if (CB_Zufallauswahl.getSelectedIndex() == 0){
		        		//Werte bleiben stehen!
		        		LB_Kein_StreubereichText.setText("unterhalb:");
						
						innerContent.add(LB_ZSB_Text);
						innerContent.add(LB_ZSB);
						innerContent.add(LB_ZSB2);
						innerContent.add(LB_Kein_StreubereichText2);
	        			innerContent.add(LB_Kein_Streubereich2);
			        }
		        	else {
		        		if (CB_Zufallauswahl.getSelectedIndex() == 1){
	        		//Werte bleiben stehen!
		        			LB_Kein_StreubereichText.setText("unterhalb:");
		        		}
		        		else
		        		{
		        			// One-sided upper bound: the single outside row now stands for the
		        			// upper tail, so its caption changes.
		        			LB_Kein_StreubereichText.setText("oberhalb:");	
		        		}
		        		innerContent.remove(LB_Kein_StreubereichText2);
		        		innerContent.remove(LB_Kein_Streubereich2);	
		        	}
		        } 
		    } 
		});
								
		// In BorderLayout.WEST only the preferred width counts (5 + 120 + 5 = 130); the height of
		// 20 is stretched to the frame height.
		innerContent.setPreferredSize(new Dimension(StartX + GW + StartX, 20));
		                                                  
		// The starting set matches the default point probability mode: no xb, no scatter range
		// controls.
		innerContent.add(LB_Z_Wert); //Wahrscheinlichkeit
		innerContent.add(TF_Z_Wert);
		innerContent.add(sl_Z_Wert);
		innerContent.add(CB_Grenzenauswahl);

		innerContent.add(LB_Grenzenauswahl); //Grenzen(auswahl)
		innerContent.add(LB_df_Wert); //df
		innerContent.add(TF_df_Wert);
		innerContent.add(sl_df_Wert);

		innerContent.add(LB_xa_Wert); //xa
		innerContent.add(TF_xa_Wert); //Grenze 1
		innerContent.add(TF_gx_Wert);
		innerContent.add(LB_gx_Wert);
		
		innerContent.add(CB_Skalierung_auto);
		innerContent.add(CB_Skalierung_fix);
		
		innerContent.add(CB_Gx);
		innerContent.add(CB_Zufallsstreubereich);
		
		innerContent.repaint();
	}
	
	/**
	 * Shows the lower scatter bound without decimals, e.g. 42 becomes "42<=x".
	 */
	public void setZSB(double A){
		ZSB = A;
		
		String B = df0.format(ZSB)+ "<=x";
		LB_ZSB.setText(B);
		
	}

	/**
	 * The upper-only type shows "x<=58". Otherwise the label reads "<=58" and stands right of the
	 * lower bound label (offset 40), so two-sided reads "42<=x <=58".
	 */
	public void setZSB2(double A){
		ZSB2 = A;
		
		String B;
		if (CB_Zufallauswahl.getSelectedIndex() == 2){
			B = "x<=" + df0.format(ZSB2);
		}
		else
			B = "<=" + df0.format(ZSB2);
		
		LB_ZSB2.setText(B);
	
	}
	
	/**
	 * Detaches the panel from the frame and drops the references; after this the instance must not
	 * be used, since the setters and getters dereference nulled fields.
	 */
	public void delete(JFrame Main){
		//Objekte löschen;
		innerContent.remove(LB_Z_Wert);
		innerContent.remove(TF_Z_Wert); 
		innerContent.remove(sl_Z_Wert); 
		
		innerContent.remove(LB_df_Wert); 
		innerContent.remove(TF_df_Wert); 
		innerContent.remove(sl_df_Wert); 

		innerContent.remove(TF_xa_Wert);
		innerContent.remove(TF_xb_Wert);

		innerContent.remove(CB_Skalierung_auto);
		innerContent.remove(CB_Skalierung_fix);
		
		innerContent.remove(CB_Zufallsstreubereich);
		innerContent.remove(CB_Gx);
		
		innerContent.remove(LB_Grenzenauswahl);
		innerContent.remove(CB_Grenzenauswahl);
		innerContent.remove(CB_Zufallauswahl);
	
		innerContent.remove(LB_Zufall_Wert);
		innerContent.remove(TF_Zufall_Wert);
		
		LB_Z_Wert = null;
		LB_df_Wert = null;
		LB_xa_Wert = null;
		LB_xb_Wert = null;
		LB_Zufall_Wert = null;
		TF_Z_Wert = null;
		TF_df_Wert = null;
		TF_xa_Wert = null;
		TF_xb_Wert = null;
		TF_Zufall_Wert = null;
		sl_Z_Wert = null;
		sl_df_Wert = null; 
		
		Main.getContentPane().remove(innerContent);
		innerContent = null;
		zeichenbereich = null;
	}
	
	/**
	 * Result share inside the range, shown with four decimals.
	 */
	public void setStreubereich(double A){
		Streubereich = A;
		String B = df4.format(Streubereich);
		LB_Streubereich.setText(B);
	}
	
	/**
	 * Result share below, or above for the upper-only scatter type, with four decimals.
	 */
	public void setKein_Streubereich(double A){
		Kein_Streubereich = A;
		String B = df4.format(Kein_Streubereich);
		LB_Kein_Streubereich.setText(B);
	}
	
	/**
	 * Second outside share, shown only in two-sided mode.
	 */
	public void setKein_Streubereich2(double A){
		Kein_Streubereich2 = A;
		String B = df4.format(Kein_Streubereich2);
		LB_Kein_Streubereich2.setText(B);
	}
	
	/**
	 * Sets p from outside, updates text and slider, and repaints. The slider's change listener
	 * returns early unless the slider has focus.
	 */
	public void setZ_Wert(double Z_Neu){
		
		Z_Wert = Z_Neu;
		String B = df2.format(Z_Wert);
		TF_Z_Wert.setText(B); 
		sl_Z_Wert.setValue((int)(Z_Wert * Genauigkeit));
		
		if (zeichenbereich != null)
			zeichenbereich.Dorepaint();
	}
	
	/**
	 * Unlike setZ_Wert this does not call Dorepaint.
	 */
	public void setdf_Wert(int df_Neu){
		
		df_Wert = df_Neu;
		String B = df0.format(df_Wert);
		TF_df_Wert.setText(B); 
		sl_df_Wert.setValue(df_Wert);
		
	}
	
	public void setxa_Wert(int xa_Neu){
		
		xa_Wert = xa_Neu;
		String B = df0.format(xa_Wert);
		TF_xa_Wert.setText(B); 
		
	}
	
	public void setxb_Wert(int xb_Neu){
		
		xb_Wert = xb_Neu;
		String B = df0.format(xb_Wert);
		TF_xb_Wert.setText(B); 
		
	}
	
	public void setgx_Wert(double gx_Neu){
		
		gx_Wert = gx_Neu;
		String B = df4.format(gx_Wert);
		TF_gx_Wert.setText(B); 
		
	}
	
	public void setZufall_Wert(double Zw){
		Zufall_Wert = Zw;
		String B = df4.format(Zufall_Wert);
		TF_Zufall_Wert.setText(B); 
		
	}
	
	public double getZ_Wert(){
		return Z_Wert;
		
	}
	
	/**
	 * Side effect: when n is smaller than xa the shown g(x) text is set to "0,0000"; gx_Wert
	 * itself stays as it was.
	 */
	public int getdf_Wert(){
		
		if(df_Wert < xa_Wert)
			TF_gx_Wert.setText("0,0000");
		
		return df_Wert;
	}
	
	public int getxa_Wert(){
		return xa_Wert;
	}
	
	public int getxb_Wert(){
		return xb_Wert;
	}
	
	public double getgx_Wert(){
		return gx_Wert;
	}
	
	public double getZufall_Wert(){
		return Zufall_Wert;
	}

	
	/**
	 * Must run before input changes can trigger a repaint; until then the listeners only update
	 * fields.
	 */
	public void setZeichenbereich (MainBinomial ZB){
		zeichenbereich = ZB;
	}
	
	public boolean getAutoSkalierung(){
		return CB_Skalierung_auto.getState();
	}	
				
	public boolean getZufallsstreubereich(){
		return CB_Zufallsstreubereich.getState();
	}	
	
	public boolean getGx(){
		return CB_Gx.getState();
	}	
	
	public int getGrenzenart(){
		return CB_Grenzenauswahl.getSelectedIndex();
	}
	
	/**
	 * Index into CB_ZufallauswahlContent: 0 two-sided, 1 lower bound, 2 upper bound.
	 */
	public int getZufallart(){
		return CB_Zufallauswahl.getSelectedIndex();
	}
	
	public void setIsDragging(boolean IsDrag){
		IsDragging = IsDrag;
	}

	/**
	 * Puts the panel on the frame's west edge; delete removes it from the same content pane.
	 */
	public void addToFrame(JFrame Main){
		Main.getContentPane().add(innerContent, BorderLayout.WEST);
				
	}
	/**
	 * Parses every input field in order, turning a comma into a dot first, e.g. "0,35" gives 0.35.
	 * If a field fails with NumberFormatException, parsing stops there; fields read before it keep
	 * their new values and the rest keep their old ones.
	 */
	private void eingabewerteEinlesen(){
		//Werte einlesen
		Z_Wert = Double.parseDouble(TF_Z_Wert.getText().replace(',', '.'));
	
		// A negative p is clamped to 0 and the field is reset, e.g. -0.2 becomes 0; values above 1
		// are not limited here.
		if (Z_Wert < 0)
		{
		 	Z_Wert = 0;
		  	TF_Z_Wert.setText("0"); 
		}
    		
       	// Moves the slider to match, e.g. p = 0.375 gives position 375.
       	sl_Z_Wert.setValue((int)(Genauigkeit * Z_Wert));
	                	
    	df_Wert = Integer.parseInt(TF_df_Wert.getText().replace(',', '.'));
   	
    	// n is held at 1 or more, the slider's lower limit; e.g. 0 is reset to 1.
    	if (df_Wert < 1)
    	{
    		df_Wert = 1;
    		TF_df_Wert.setText("1"); 
    	}
       	
    	sl_df_Wert.setValue(df_Wert);
       	
    	xa_Wert = Integer.parseInt(TF_xa_Wert.getText().replace(',', '.'));
       	
    	String A = TF_xb_Wert.getText();
       	
    	xb_Wert = Integer.parseInt(A.replace(',', '.'));
       	A = TF_gx_Wert.getText(); 
    	
       	// An empty or blank g(x) field keeps the previous gx_Wert instead of throwing.
       	if (!A.trim().isEmpty())
       		gx_Wert = Double.parseDouble(A.replace(',', '.'));
    	
       	
    	Zufall_Wert = Double.parseDouble(TF_Zufall_Wert.getText().replace(',', '.'));
    	   	
	}
	
	/**
	 * Reads and clamps only n, using the same rules as eingabewerteEinlesen.
	 */
	private void eingabewerteEinlesenInvers(){
		//Werte einlesen
    	df_Wert = Integer.parseInt(TF_df_Wert.getText().replace(',', '.'));
   	
    	
    	if (df_Wert < 1)
    	{
    		df_Wert = 1;
    		TF_df_Wert.setText("1"); 
    	}
       	
    	sl_df_Wert.setValue(df_Wert);

    	   	
	}
	

}
