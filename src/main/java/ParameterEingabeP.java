/*
 * Builds and runs the left-hand input panel of a Poisson distribution view. It is a null-layout
 * JPanel holding the mean μ as a text field plus slider, a radio choice between automatic and
 * fixed scaling, and a radio choice between a probability mode (g(x), G(x) and interval sums) and
 * a random spread range mode, each with its own inputs and result labels. User edits go through
 * listeners that parse the fields into the numeric fields via eingabewerteEinlesen and then ask
 * the attached MainPoisson to repaint. Getters expose the current state, and the setters write
 * values into the text fields and labels. Nothing repaints until setZeichenbereich is called, and
 * after delete the instance must not be used again.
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

/**
 *   Wahrscheinlichkeitsverteilungen: Poissonverteilung (Diskrete Verteilung)

 Diese Klasse stellt den linken Teil des Bildschirmes zur Verfügung

 Die Klasse erstellt alle Texte sowie Eingabefelder.
 Wenn sich mit den Eingabefeldern Werte verändern, wird der Zeichenbereich neu gezeichnet.
 Es reagiert auf Eingaben bzw. die Änderungen an den Checkboxen. Wenn eine Checkbox angeklickt wird,
 reagiert es wiefolgt:

 CB_Gx	Es werden die Eingaben für die Wahrscheinlichkeit an der verlangten Stelle (g(x) bzw. G(x)) angezeigt.

 CB_Zufallsstreubereich	Es werden die Eingaben und Ergebnisse für den Zufallsstreubereich angezeigt
 (zweiseitig, Untergrenze oder Obergrenze).

 "Skalierung"	auto Skalierung bzw. fixe Skalierung des Zeichenbereiches
 */public class ParameterEingabeP
{

    /**
     * Scale factor between the double values and the integer JSlider positions: position = value *
     * 100. The μ slider's 0..10000 therefore spans μ = 0..100, and the other slider's 0..1000
     * spans 0..10.
     */
    private double   Genauigkeit = 100;  //für Sliders
    /**
     * May be null; every repaint request checks for null first, so the panel works without a
     * drawing area attached.
     */
    private MainPoisson zeichenbereich = null; //Verbindung mit dem Zeichenbereich
    private JLabel LB_df_Wert = null;
    private JLabel LB_Grenzenauswahl = null; // Die Combobox wird zusätzlich über einem Label beschriftet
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
    private JTextField TF_df_Wert = null;
    private JTextField TF_Zufall_Wert = null;
    private JLabel LB_Z_Wert = null;
    private JTextField TF_Z_Wert = null;
    private JSlider sl_df_Wert = null;
    private JTextField TF_gx_Wert = null;
    /**
     * The formats use the default locale, so the text may show a decimal comma;
     * eingabewerteEinlesen turns ',' into '.' before parsing for that reason.
     */
    DecimalFormat df0 = new DecimalFormat("0");
    DecimalFormat df2 = new DecimalFormat("0.00");
    DecimalFormat df4 = new DecimalFormat("0.0000");
    private JPanel innerContent = null; //Auf welche Framekomponenten wird das Panel aufgesetzt
    private JComboBox CB_Grenzenauswahl = null;
    /**
     * The index of each entry is what getGrenzenart returns. The CB_Grenzenauswahl listener maps
     * indices 0..5 to the labels g(x), G(x), G(x-1), 1-G(x), 1-G(x-1) and G(xb)-G(xa-1), and only
     * index 5 shows the xb input.
     */
    private String CB_GrenzenauswahlContent[] =  {"genau x","h\u00f6chstens x","weniger als x","mehr als x","mindestens x","xa <= x <= xb"}; //Inhalt der Combobox
    private JComboBox CB_Zufallauswahl = null;
    /**
     * Index 0 shows both bounds, 1 only the lower and 2 only the upper. getZufallart returns this
     * index, and setZSB2 checks it.
     */
    private String CB_ZufallauswahlContent[]  =  {"zweiseitig","Untergrenze","Obergrenze"};
    private JSlider sl_Z_Wert = null;
    private JTextField TF_xa_Wert = null;
    private JTextField TF_xb_Wert = null;
    /**
     * Ties the two scaling checkboxes into a radio pair, so selecting one deselects the other.
     */
    private CheckboxGroup group = new CheckboxGroup();   //Beide gehören zusammen (CheckboxGroup steuert das zusammengehören und somit das alleinige Selektieren)
    private Checkbox CB_Skalierung_auto = null;
    private Checkbox CB_Skalierung_fix = null;
    /**
     * Ties the probability mode and the spread range mode into a radio pair. Exactly one of getGx
     * and getZufallsstreubereich is true, starting with getGx.
     */
    private CheckboxGroup group2 = new CheckboxGroup();   //Mit dieser Gruppe erreiche ich, dass immer nur ein Button markiert ist
    private Checkbox CB_Zufallsstreubereich = null;
    private Checkbox CB_Gx = null;
    private boolean  IsDragging  = false;
    private double   Z_Wert      = 0.5;
    private double   df_Wert     = 50;
    private int      xa_Wert     = 1;
    private int      xb_Wert     = 1;
    private double Zufall_Wert  = 0.95;
    private double gx_Wert = 0;
    private double Streubereich = 0;
    /**
     * The next four results are written only through their setters, which also refresh the
     * matching label.
     */
    private double Kein_Streubereich = 0;  //Wert unterhalb des Streubereiches
    private double Kein_Streubereich2= 0; //Wert oberhalb des Streubereiches
    private double ZSB = 0;
    private double ZSB2 = 0;  //obere Grenze

    /**
     *               Grundeinstellungen
     *               Aufsetzen der Bildschirmelemente
     *		      VISUALISIEREN UND ACTIONLISTENER !!!!
     */public ParameterEingabeP()
{
    // With a null layout, each component is placed only by its setBounds call below.
    innerContent = new JPanel();
    innerContent.setLayout(null);
    //---------------------------------- NEUE ELEMENTE ------------------------

    String defaultText = df2.format(Z_Wert);
    TF_Z_Wert = new JTextField(defaultText,10);
    defaultText = df4.format(gx_Wert);
    TF_gx_Wert = new JTextField(defaultText,10);
    defaultText = df4.format(Zufall_Wert);
    TF_Zufall_Wert = new JTextField(defaultText,10);
    defaultText = df2.format(df_Wert);
    TF_df_Wert = new JTextField(defaultText,10);
    defaultText = ""+xa_Wert;
    TF_xa_Wert = new JTextField(defaultText,10);
    defaultText = ""+xb_Wert;
    TF_xb_Wert = new JTextField(defaultText,10);
    defaultText = df4.format(Streubereich);
    LB_Streubereich = new JLabel(defaultText,SwingConstants.LEADING);
    defaultText = df4.format(Kein_Streubereich);
    LB_Kein_Streubereich = new JLabel(defaultText,SwingConstants.LEADING);
    defaultText = df4.format(Kein_Streubereich2);
    LB_Kein_Streubereich2 = new JLabel(defaultText,SwingConstants.LEADING);
    defaultText = df0.format(ZSB2);
    LB_ZSB = new JLabel(defaultText,SwingConstants.LEADING);
    defaultText = df0.format(ZSB);
    LB_ZSB2 = new JLabel(defaultText,SwingConstants.LEADING);
    LB_ZSB_Text =new JLabel("Zufallsstreubereich:");
    LB_StreubereichText =new JLabel("im Bereich:");
    LB_Kein_StreubereichText =new JLabel("unterhalb:");
    LB_Kein_StreubereichText2 =new JLabel("oberhalb:");
    LB_Z_Wert =  new JLabel("Wahrscheinlichkeit:");
    LB_df_Wert =  new JLabel("Mittelwert \u03bc:");
    LB_Grenzenauswahl =  new JLabel("Art:");
    LB_xa_Wert =  new JLabel("x:");
    LB_xb_Wert =  new JLabel("xb:");
    LB_gx_Wert =  new JLabel("g(x)");
    LB_Zufall_Wert =  new JLabel("1 - \u03b1:");
    CB_Grenzenauswahl = new JComboBox(CB_GrenzenauswahlContent);
    CB_Grenzenauswahl.setMaximumRowCount(6);
    CB_Zufallauswahl = new JComboBox(CB_ZufallauswahlContent);
    CB_Zufallauswahl.setMaximumRowCount(3);
    // The initial slider positions come from the same value*Genauigkeit rule, e.g. μ = 50 gives
    // position 5000.
    sl_Z_Wert= new JSlider(0,1000,(int)(Genauigkeit*Z_Wert));
    sl_df_Wert= new JSlider(0,10000,(int)(Genauigkeit*(df_Wert)));
    CB_Skalierung_auto = new Checkbox("auto Skalierung",group,true);
    CB_Skalierung_fix = new Checkbox("fixe Skalierung",group,false);
    CB_Zufallsstreubereich = new Checkbox("Zufallsstreubereich",group2,false);
    CB_Gx = new Checkbox("Wahrscheinlichkeit",group2,true);
    int xpos = 5;
    int xStep = 26;//Standardschritte zwischen den Elementen
    int xSize = 120;
    int xHeight =21;
    // i is the running y coordinate. Traced with xStep 26: μ label 7, field 24, slider 50, scaling
    // boxes 85 and 102, mode boxes 132 and 149, then x label 195, x field 221, xb label 247 and xb
    // field 273.
    int i= 7;
    LB_df_Wert.setBounds(xpos,i,xSize,xHeight);
    i +=        (int)(xStep/1.5);
    TF_df_Wert.setBounds(xpos,i,xSize,xHeight);
    i +=        xStep;
    sl_df_Wert.setBounds(xpos,i,xSize,xHeight);
    i +=        (int)(xStep*0.7);
    i += 2*xStep/3;
    CB_Skalierung_auto.setBounds(xpos,i,xSize,xHeight);
    i += 2*xStep/3;
    CB_Skalierung_fix.setBounds(xpos,i,xSize,xHeight);
    i += (int)(xStep*0.5);
    i += 2*xStep/3;
    CB_Gx.setBounds(xpos,i,xSize,xHeight);
    i +=  2*xStep/3;
    CB_Zufallsstreubereich.setBounds(xpos,i,xSize,xHeight);
    i +=  (int)(xStep*0.8);
    // The result labels use fixed y values from 195 to 335. These overlap the x/xb rows traced
    // from i, so the two modes swap these components in and out instead of showing them together.
    LB_StreubereichText.setBounds(xpos,195,xSize,xHeight);
    LB_Streubereich.setBounds(xpos,210,xSize,xHeight);
    LB_Kein_StreubereichText.setBounds(xpos,235,xSize,xHeight);
    LB_Kein_Streubereich.setBounds(xpos,250,xSize,xHeight);
    LB_Kein_StreubereichText2.setBounds(xpos,275,xSize,xHeight);
    LB_Kein_Streubereich2.setBounds(xpos,290,xSize,xHeight);
    LB_ZSB_Text.setBounds(xpos,320,xSize,xHeight);
    LB_ZSB.setBounds(xpos, 335, 50, xHeight);
    // LB_ZSB2 starts 40 px right of LB_ZSB on the same row, so in two-sided mode the two texts
    // read together as "a<=x <=b".
    LB_ZSB2.setBounds(xpos+40, 335, 50, xHeight);
    i +=  xStep;
    LB_xa_Wert.setBounds(xpos,i,xSize,xHeight);
    i +=      xStep;
    TF_xa_Wert.setBounds(xpos,i,xSize,xHeight);
    i +=      xStep;
    LB_xb_Wert.setBounds(xpos,i,xSize,xHeight);
    i +=      xStep;
    TF_xb_Wert.setBounds(xpos,i,xSize,xHeight);
    // Resets y to 396. Each pair placed from here on (the two combo boxes, the two captions, the
    // two input fields) shares one set of bounds, and only the pair member for the active mode is
    // added to the panel.
    i =       370+xStep;
    LB_Grenzenauswahl.setBounds(xpos,i,xSize,xHeight);
    i +=      xStep;
    CB_Grenzenauswahl.setBounds(xpos,i,xSize,  xHeight);
    CB_Zufallauswahl.setBounds(xpos,i,xSize,  xHeight);
    i +=      (int)(xStep*0.6);
    i +=      xStep;
    LB_gx_Wert.setBounds(xpos,i,xSize,xHeight);
    LB_Zufall_Wert.setBounds(xpos,i,xSize,xHeight);
    i +=      xStep;
    TF_gx_Wert.setBounds(xpos,i,xSize,xHeight);
    TF_Zufall_Wert.setBounds(xpos,i,xSize,xHeight);
//--------------------------------------- ACTIONS ---------------------------------------
    TF_Z_Wert.addActionListener(new java.awt.event.ActionListener()
    {
        // Fires when Enter is pressed in the field.
        public void actionPerformed(ActionEvent e)
        {
            // The focus check limits the reaction to user input in this field.
            if (!TF_Z_Wert.hasFocus()) return;
            // Re-reads every field, not just this one. Text that does not parse throws a
            // NumberFormatException here, which skips the repaint below.
            eingabewerteEinlesen();
            if( zeichenbereich!=null )
                zeichenbereich.Dorepaint();
        }
    });
    sl_Z_Wert.addChangeListener(new ChangeListener()
    {
        public void stateChanged(ChangeEvent e)
        {
            // setValue calls from code (in eingabewerteEinlesen, setZ_Wert) also fire change
            // events. While the slider lacks focus they return here, so the text the user typed is
            // not overwritten and no loop starts.
            if (!sl_Z_Wert.hasFocus()) return;
            // Converts the position back and cuts it to two decimals. Example: position 537 gives
            // 5.37, which is shown via df2.
            Z_Wert = sl_Z_Wert.getValue();
            Z_Wert /= Genauigkeit;
            Z_Wert*=100;
            Z_Wert = (int) Z_Wert;
            Z_Wert/=100;
            String defaultText = df2.format(Z_Wert);
            TF_Z_Wert.setText(defaultText);
            if( zeichenbereich!=null )
                zeichenbereich.Dorepaint();
        }
    });
    TF_df_Wert.addActionListener(new java.awt.event.ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            if (!TF_df_Wert.hasFocus()) return;
            eingabewerteEinlesen();
            if( zeichenbereich!=null )
                zeichenbereich.Dorepaint();
        }
    });
    TF_xa_Wert.addActionListener(new java.awt.event.ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            if (!TF_xa_Wert.hasFocus()) return;
            eingabewerteEinlesen();
            // The xa > xb check applies only to the interval choice (index 5), the only one that
            // uses xb.
            if ((xa_Wert>xb_Wert) && CB_Grenzenauswahl.getSelectedIndex() == 5)
            {
                new Fehlermeldung("Fehler: Der f\u00fcr xa eingegebene Wert ist gr\u00f6sser als xb");
                // The result field is reset to a zero text in place of a result for the invalid
                // range.
                TF_gx_Wert.setText("0,0000");
            }
            if( zeichenbereich!=null )
                zeichenbereich.Dorepaint();
        }
    });
    TF_gx_Wert.addActionListener(new java.awt.event.ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            if (!TF_gx_Wert.hasFocus()) return;
            eingabewerteEinlesen();
            if( zeichenbereich!=null )
                zeichenbereich.Dorepaint();
        }
    });
    TF_Zufall_Wert.addActionListener(new java.awt.event.ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            if (!TF_Zufall_Wert.hasFocus()) return;
            eingabewerteEinlesen();
            if( zeichenbereich!=null )
                zeichenbereich.Dorepaint();
        }
    });
    TF_xb_Wert.addActionListener(new java.awt.event.ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            if (!TF_xb_Wert.hasFocus()) return;
            eingabewerteEinlesen();
            // xb is only on screen when index 5 is chosen, so no index check is made here.
            if (xa_Wert>xb_Wert)
            {
                new Fehlermeldung("Fehler: Der f\u00fcr xa eingegebene Wert ist gr\u00f6sser als xb");
                TF_gx_Wert.setText("0,0000");
            }
            if( zeichenbereich!=null )
                zeichenbereich.Dorepaint();
        }
    });
    sl_df_Wert.addChangeListener(new ChangeListener()
    {
        public void stateChanged(ChangeEvent e)
        {
            // Ignores changes made from code, as with the other slider.
            if (!sl_df_Wert.hasFocus()) return;
            // Same conversion as for the other slider. Example: position 5037 becomes 50.37 and is
            // shown as the μ text.
            df_Wert = sl_df_Wert.getValue();
            df_Wert /= Genauigkeit;
            df_Wert*=100;
            df_Wert = (int) df_Wert;
            df_Wert/=100;
            String defaultText = df2.format(df_Wert);
            TF_df_Wert.setText(defaultText);
            if( zeichenbereich!=null )
                zeichenbereich.Dorepaint();
        }
    });
    CB_Skalierung_fix.addItemListener(new java.awt.event.ItemListener()
    {
        public void itemStateChanged(ItemEvent ie)
        {
            // Only selecting this box triggers a repaint.
            if (ItemEvent.SELECTED == ie.getStateChange())
            {
                if( zeichenbereich!=null )
                    zeichenbereich.Dorepaint();
            }
        }
    });
    CB_Zufallsstreubereich.addItemListener(new java.awt.event.ItemListener()
    {
        public void itemStateChanged(ItemEvent ie)
        {
            // Reacts only on selection. The radio group deselects the probability mode box at the
            // same time.
            if (ItemEvent.SELECTED == ie.getStateChange())
            {
                if( zeichenbereich!=null )
                    zeichenbereich.Dorepaint();
                // Removes the probability mode inputs, which occupy the same screen positions as
                // the spread range widgets added below.
                innerContent.remove(LB_gx_Wert);
                innerContent.remove(TF_gx_Wert);
                innerContent.remove(LB_xa_Wert);
                innerContent.remove(TF_xa_Wert);
                innerContent.remove(LB_xb_Wert);
                innerContent.remove(TF_xb_Wert);
                innerContent.remove(CB_Grenzenauswahl);
                // Adds the bound labels matching the Zufallauswahl choice that is current when the
                // mode is entered.
                if (CB_Zufallauswahl.getSelectedIndex() ==0)    //Dann brauche ich auf jeden Fall alle (beide Anzeigen für ZSB)
                {
                    innerContent.add(LB_ZSB_Text);
                    innerContent.add(LB_ZSB);
                    innerContent.add(LB_ZSB2);
                }
                if (CB_Zufallauswahl.getSelectedIndex() ==1)  //Dann brauche ich nur die erste ZSB
                {
                    innerContent.add(LB_ZSB_Text);
                    innerContent.add(LB_ZSB);
                }
                if (CB_Zufallauswahl.getSelectedIndex() ==2)//Dann brauche ich nur die zweite ZSB
                {
                    innerContent.add(LB_ZSB_Text);
                    innerContent.add(LB_ZSB2);
                }
                // Container.add moves a component that is already a child to the end, so re-adding
                // the caption is harmless.
                innerContent.add(LB_Grenzenauswahl);
                innerContent.add(CB_Zufallauswahl);
                innerContent.add(LB_Zufall_Wert);
                innerContent.add(TF_Zufall_Wert);
                // Sets the caption as the CB_Zufallauswahl listener does: "oberhalb:" for an upper
                // bound, else "unterhalb:"; only the two-sided range has the second pair.
                LB_Kein_StreubereichText.setText("unterhalb:");
                if (CB_Zufallauswahl.getSelectedIndex() ==2)
                    LB_Kein_StreubereichText.setText("oberhalb:");
                innerContent.add(LB_StreubereichText);
                innerContent.add(LB_Streubereich);
                innerContent.add(LB_Kein_StreubereichText);
                innerContent.add(LB_Kein_Streubereich);
                if (CB_Zufallauswahl.getSelectedIndex() ==0)
                {
                    innerContent.add(LB_Kein_StreubereichText2);
                    innerContent.add(LB_Kein_Streubereich2);
                }

                // Repaints the panel so that the removed components vanish from the screen.
                innerContent.repaint();
            }
        }
    });

    CB_Skalierung_auto.addItemListener(new java.awt.event.ItemListener()
    {
        public void itemStateChanged(ItemEvent ie)
        {
            if (ItemEvent.SELECTED == ie.getStateChange())
            {
                if( zeichenbereich!=null )
                    zeichenbereich.Dorepaint();
            }
        }
    });
    CB_Gx.addItemListener(new java.awt.event.ItemListener()
    {
        public void itemStateChanged(ItemEvent ie)
        {
            // Switching back to probability mode swaps the widgets the other way. The x input is
            // removed and re-added, so it stays present whichever mode was active before.
            if (ItemEvent.SELECTED == ie.getStateChange())
            {
                innerContent.remove(LB_Grenzenauswahl);
                innerContent.remove(CB_Zufallauswahl);
                innerContent.remove(LB_Zufall_Wert);
                innerContent.remove(TF_Zufall_Wert);
                innerContent.remove(LB_xa_Wert);
                innerContent.remove(LB_xb_Wert);
                innerContent.remove(TF_xa_Wert);
                innerContent.remove(TF_xb_Wert);
                innerContent.add(LB_gx_Wert);
                innerContent.add(TF_gx_Wert);
                innerContent.add(LB_xa_Wert);
                innerContent.add(TF_xa_Wert);
                if (CB_Grenzenauswahl.getSelectedIndex() ==5)
                {
                    innerContent.add(LB_xb_Wert);
                    innerContent.add(TF_xb_Wert);
                }
                innerContent.add(LB_Grenzenauswahl);
                innerContent.add(CB_Grenzenauswahl);
                // All spread range result labels are dropped. Labels that are not children are
                // ignored by remove.
                innerContent.remove(LB_ZSB);
                innerContent.remove(LB_ZSB2);
                innerContent.remove(LB_ZSB_Text);
                innerContent.remove(LB_Streubereich);
                innerContent.remove(LB_StreubereichText);
                innerContent.remove(LB_Kein_Streubereich);
                innerContent.remove(LB_Kein_StreubereichText);
                innerContent.remove(LB_Kein_Streubereich2);
                innerContent.remove(LB_Kein_StreubereichText2);
                innerContent.repaint();
                if( zeichenbereich!=null )
                    zeichenbereich.Dorepaint();
            }
        }
    });

    CB_Grenzenauswahl.addItemListener(new java.awt.event.ItemListener()
    {
        public void itemStateChanged(ItemEvent ie)
        {
            // The label change follows the selected index, e.g. index 3 ("mehr als x") shows
            // "1-G(x):".
            if (ItemEvent.SELECTED == ie.getStateChange())
            {
                if( zeichenbereich!=null )
                    zeichenbereich.Dorepaint();
                if (CB_Grenzenauswahl.getSelectedIndex() ==0)
                    LB_gx_Wert.setText("g(x):");
                if (CB_Grenzenauswahl.getSelectedIndex() ==1)
                    LB_gx_Wert.setText("G(x):");
                if (CB_Grenzenauswahl.getSelectedIndex() ==2)
                    LB_gx_Wert.setText("G(x-1):");
                if (CB_Grenzenauswahl.getSelectedIndex() ==3)
                    LB_gx_Wert.setText("1-G(x):");
                if (CB_Grenzenauswahl.getSelectedIndex() ==4)
                    LB_gx_Wert.setText("1-G(x-1):");
                // Only the interval choice needs a second bound. Its input and caption are added,
                // and the first bound is relabelled "xa:".
                if (CB_Grenzenauswahl.getSelectedIndex() ==5)                                                    //Dann muss auch xb angezeigt werden
                {
                    LB_xa_Wert.setText("xa:");
                    innerContent.add(LB_xa_Wert);
                    innerContent.add(LB_xb_Wert);
                    innerContent.add(TF_xb_Wert);
                    LB_gx_Wert.setText("G(xb)-G(xa-1):");
                    // Warns right away if the current bounds are already reversed when the
                    // interval choice is made.
                    if (xa_Wert>xb_Wert)
                        new Fehlermeldung("Fehler: Der f\u00fcr xa eingegebene Wert ist gr\u00f6sser als xb");
                    innerContent.repaint();
                }
                else
                {
                    // For the single-x choices, the xb widgets are removed and the label goes back
                    // to "x:".
                    LB_xa_Wert.setText("x:");
                    innerContent.add(LB_xa_Wert);
                    innerContent.remove(LB_xb_Wert);
                    innerContent.remove(TF_xb_Wert);
                }
            }
        }
    });

    CB_Zufallauswahl.addItemListener(new java.awt.event.ItemListener()
    {
        public void itemStateChanged(ItemEvent ie)
        {
            // This combo box is only on the panel in spread range mode, so these changes apply
            // only there.
            if (ItemEvent.SELECTED == ie.getStateChange())
            {
                if( zeichenbereich!=null )
                    zeichenbereich.Dorepaint();
                // LB_ZSB is added first and then removed again for the upper-bound choice below.
                innerContent.add(LB_ZSB_Text);
                innerContent.add(LB_ZSB);
                if (CB_Zufallauswahl.getSelectedIndex() ==1)     //Untergrenze
                {
                    innerContent.remove(LB_ZSB2);
                    innerContent.add(LB_ZSB);
                }
                if (CB_Zufallauswahl.getSelectedIndex() ==2)     //Obergrenze
                {
                    innerContent.remove(LB_ZSB);
                    innerContent.add(LB_ZSB2);
                }
                // The two-sided range has values below and above it, so both out-of-range result
                // pairs are shown.
                if (CB_Zufallauswahl.getSelectedIndex() ==0)   //Obergrenze und Untergrenze Bereich
                {
                    LB_Kein_StreubereichText.setText("unterhalb:");
                    innerContent.add(LB_ZSB_Text);
                    innerContent.add(LB_ZSB);
                    innerContent.add(LB_ZSB2);
                    innerContent.add(LB_Kein_StreubereichText2);
                    innerContent.add(LB_Kein_Streubereich2);
                }
                else
                {
                    // One-sided ranges have a single out-of-range part. Its caption names the side
                    // (lower bound: "unterhalb:", upper bound: "oberhalb:"), and the second pair
                    // is removed.
                    if (CB_Zufallauswahl.getSelectedIndex() ==1)
                        LB_Kein_StreubereichText.setText("unterhalb:");
                    else
                        LB_Kein_StreubereichText.setText("oberhalb:");
                    innerContent.remove(LB_Kein_StreubereichText2);
                    innerContent.remove(LB_Kein_Streubereich2);
                }
            }
        }
    });

//---------------------------------------------------- Setgrösse und Visualize ---------------------------------
    innerContent.setPreferredSize(new Dimension(xpos*2+xSize,20));

    // The panel starts in probability mode, matching CB_Gx being preselected. The spread range
    // widgets and result labels are added only when that mode is selected.
    innerContent.add(LB_Z_Wert);
    innerContent.add(TF_Z_Wert);
    innerContent.add(sl_Z_Wert);
    innerContent.add(CB_Grenzenauswahl);
    innerContent.add(LB_Grenzenauswahl);
    innerContent.add(LB_df_Wert);
    innerContent.add(TF_df_Wert);
    innerContent.add(sl_df_Wert);
    innerContent.add(LB_xa_Wert);
    innerContent.add(TF_xa_Wert);
    innerContent.add(TF_gx_Wert);
    innerContent.add(LB_gx_Wert);
    innerContent.add(CB_Skalierung_auto);
    innerContent.add(CB_Skalierung_fix);
    innerContent.add(CB_Gx);
    innerContent.add(CB_Zufallsstreubereich);
    innerContent.repaint();
}

    /** **********************************************************************************************+
     *  METHODEN                  METHODEN                  METHODEN                  METHODEN           +
     *********************************************************************************************** */


    // Entfernt alle Elemente
    public void delete(JFrame theFrame)
    {
        // After the remove calls, the fields are set to null and the drawing area is released. Any
        // later setter, getter that uses a component, or listener call on this instance would then
        // throw a NullPointerException.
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
        TF_Zufall_Wert =null;
        sl_Z_Wert= null;
        sl_df_Wert= null;
        // theFrame must be the frame that addToFrame was given, or the panel stays where it is.
        theFrame.getContentPane().remove(innerContent);
        innerContent = null;
        zeichenbereich=null;  //Gibt der Zeichenbereich frei
    }

    /**
     * Shows the lower bound rounded to a whole number in front of "<=x". Example: 3.6 gives "4<=x"
     * (DecimalFormat uses half-even rounding).
     */
    public void setZSB(double aValue) {
        ZSB = aValue;
        String defaultText = df0.format(ZSB)+"<=x";
        LB_ZSB.setText(defaultText);
    }

    /**
     * For an upper-only range the label is "x<=12"; otherwise it is just "<=12", so that it
     * continues the lower-bound label placed beside it.
     */
    public void setZSB2(double aValue) {
        ZSB2 = aValue;
        String defaultText;
        if (CB_Zufallauswahl.getSelectedIndex() ==2)
            defaultText = "x<="+df0.format(ZSB2);
        else defaultText = "<="+df0.format(ZSB2);
        LB_ZSB2.setText(defaultText);
    }

    /**
     * The next setters store a result and show it with four decimals. Unlike setZ_Wert and
     * setdf_Wert, they do not ask for a repaint.
     */
    public void setStreubereich(double aValue) {
        Streubereich = aValue;
        String defaultText = df4.format(Streubereich);
        LB_Streubereich.setText(defaultText);
    }

    public void setKein_Streubereich(double aValue) {
        Kein_Streubereich = aValue;
        String defaultText = df4.format(Kein_Streubereich);
        LB_Kein_Streubereich.setText(defaultText);
    }

    public void setKein_Streubereich2(double aValue) {
        Kein_Streubereich2 = aValue;
        String defaultText = df4.format(Kein_Streubereich2);
        LB_Kein_Streubereich2.setText(defaultText);
    }
    /**
     * Keeps text field and slider in step. Example: 2.5 moves the slider to 250.
     */
    public void setZ_Wert(double aValue) {
        Z_Wert = aValue;
        String defaultText = df2.format(Z_Wert);
        TF_Z_Wert.setText(defaultText);
        // The change event fired by this setValue is ignored by the slider listener because the
        // slider does not have focus, so the repaint is requested explicitly below.
        sl_Z_Wert.setValue((int)(Z_Wert*Genauigkeit));   //Wird der Slider mit Code verändert:
        //Damit das Panel dann neu gezeichnet (angepasst) wird !
        if( zeichenbereich!=null )
            zeichenbereich.Dorepaint();
    }

    /**
     * Same pattern as setZ_Wert for μ. Example: 12.5 gives slider position 1250. Values above 100
     * still show in the text, while the slider model keeps the position at its maximum.
     */
    public void setdf_Wert(double aValue) {
        df_Wert = aValue;
        String defaultText = df2.format(df_Wert);
        TF_df_Wert.setText(defaultText);
        sl_df_Wert.setValue((int)(df_Wert*Genauigkeit));   //Wird der Slider mit Code verändert:
        //Damit das Panel dann neu gezeichnet (angepasst) wird !
        if( zeichenbereich!=null )
            zeichenbereich.Dorepaint();
    }

    /**
     * The int is formatted with df0, so the text is plain digits that Integer.parseInt in
     * eingabewerteEinlesen can read back.
     */
    public void setxa_Wert(int aValue) {
        xa_Wert = aValue;
        String defaultText = df0.format(xa_Wert);
        TF_xa_Wert.setText(defaultText);
    }

    public void setxb_Wert(int aValue) {
        xb_Wert = aValue;
        String defaultText = df0.format(xb_Wert);
        TF_xb_Wert.setText(defaultText);
    }

    public void setgx_Wert(double aValue) {
        gx_Wert = aValue;
        String defaultText = df4.format(gx_Wert);
        TF_gx_Wert.setText(defaultText);
    }

    public void setZufall_Wert(double aValue) {
        Zufall_Wert = aValue;
        String defaultText = df4.format(Zufall_Wert);
        TF_Zufall_Wert.setText(defaultText);
    }

    public double getZ_Wert() {
        return Z_Wert;
    }

    public double getdf_Wert() {
        return df_Wert;
    }

    public int getxa_Wert() {
        return xa_Wert;
    }

    public int getxb_Wert() {
        return xb_Wert;
    }

    public double getgx_Wert() {
        return gx_Wert;
    }

    public double getZufall_Wert() {
        return Zufall_Wert;
    }

    /**
     * Once this is set, every listener and setZ_Wert/setdf_Wert call Dorepaint on it.
     */
    public void setZeichenbereich(MainPoisson aZeichenbereich)
    {
        zeichenbereich=aZeichenbereich;
    }

    /**
     * Returns the selection state of the "auto Skalierung" box.
     */
    public boolean getAutoSkalierung()
    {
        return CB_Skalierung_auto.getState();
    }

    public boolean getZufallsstreubereich()
    {
        return CB_Zufallsstreubereich.getState();
    }

    public boolean getGx()
    {
        return CB_Gx.getState();
    }

    /**
     * Returns a combo box index from 0 to 5, in the order of CB_GrenzenauswahlContent.
     */
    public int getGrenzenart()
    {
        return CB_Grenzenauswahl.getSelectedIndex();
    }

    /**
     * Returns 0 for two-sided, 1 for lower bound and 2 for upper bound.
     */
    public int getZufallart() {
        return CB_Zufallauswahl.getSelectedIndex();
    }

    public void setIsDragging(boolean aValue) {
        IsDragging = aValue;
    }

    public void addToFrame (JFrame theFrame)
    {
        // Uses the BorderLayout "West" area of the content pane, where the panel gets its
        // preferred width (2*5+120 = 130 px) and the full height. That is why the preferred height
        // of 20 has no effect.
        theFrame.getContentPane().add(innerContent,BorderLayout.WEST);
    }

    /**
     * Parses all six input fields in a fixed order. If one fails, the fields before it have
     * already been updated and the exception leaves the rest unchanged.
     */
    private void eingabewerteEinlesen() {
        Z_Wert  = Double.parseDouble(TF_Z_Wert.getText().replace(',','.'));
        // Only the two slider-backed values are clamped at 0, and the text is corrected to match.
        // Other values are taken as typed.
        if (Z_Wert < 0) {Z_Wert= 0; TF_Z_Wert.setText("0");}
        sl_Z_Wert.setValue((int)(Genauigkeit*Z_Wert));   //Wird der Slider mit Code verändert:
        df_Wert = Double.parseDouble(TF_df_Wert.getText().replace(',','.'));
        if (df_Wert < 0) {df_Wert= 0; TF_df_Wert.setText("0");}
        sl_df_Wert.setValue((int)(Genauigkeit*df_Wert));   //Wird der Slider mit Code verändert:
        // The comma replacement does not help here: "3,5" becomes "3.5", which Integer.parseInt
        // rejects, so xa and xb must be whole numbers.
        xa_Wert = Integer.parseInt(TF_xa_Wert.getText().replace(',','.'));
        String s= TF_xb_Wert.getText();
        xb_Wert = Integer.parseInt(s.replace(',','.'));
        s= TF_gx_Wert.getText();
        // Reads back result and confidence fields too. They are normally filled with df4 text such
        // as "0,9500", which parses after the comma swap.
        gx_Wert = Double.parseDouble(s.replace(',','.'));
        Zufall_Wert = Double.parseDouble(TF_Zufall_Wert.getText().replace(',','.'));
    }
}
