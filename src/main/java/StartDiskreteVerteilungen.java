/*
 * Applet entry point: init builds a single button with an optional logo on a fixed layout, and a
 * click on it creates a DiskreteVerteilungen and passes it this applet through main1.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * Klasse StartDiskreteVerteilungen
 * Startklasse dieser Anwendung
 */
public class StartDiskreteVerteilungen extends JApplet
{
    private  DiskreteVerteilungen diskreteverteilungen; 		// Hauptfenster
    private  JButton      buttonStart;     			// Komandobutton zum Starten des Programms
    /**
     * Static so getIconLogo can hand it to other classes; it is not set when reading the image
     * throws an IOException, and the button then shows text only.
     */
    private static ImageIcon  iconLogo=null;
    private Adapter adapter = new Adapter(); // Starten des Parameter-Dialoges
    private Color bgcolor; // Hintergrundfarbe
    private JApplet applet = null;
    // Das Icon für den Programm-Starten-Button holen

    public void  init()
    {
        applet = this;
        bgcolor = new Color(235,238,247);
        // With a null layout the button appears only at the position and size given by setBounds
        // below.
        getContentPane().setLayout( null);
        getContentPane().setBackground( bgcolor);

        try
        {
            iconLogo=new ImageIcon(ImageIO.read(StartDiskreteVerteilungen.class.getResource("images/logo.jpg")));
        }catch( IOException x) {}

        buttonStart    = new JButton(              "Applet starten ",iconLogo);
        buttonStart.setBackground(bgcolor);
        buttonStart.setFont(new Font("SansSerif", Font.BOLD, 14 ));
        buttonStart.setHorizontalAlignment(SwingConstants.LEFT);
        buttonStart.setIconTextGap(20);
        buttonStart.addActionListener                   (adapter );
        buttonStart.setBounds(10, 10, 250, 100);
        // Shows a hand cursor while the pointer is over the button.
        buttonStart.addMouseListener(new MouseAdapter()
        {
            public void mouseEntered(MouseEvent e)
            {
                setCursor(new Cursor(Cursor.HAND_CURSOR));
            }
            public void mouseExited(MouseEvent e)
            {
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }

        });

        getContentPane().add(buttonStart);
    }
    public void start()
    {
    }
    public void stop()
    {}

    // Innere Klasse
    class Adapter extends WindowAdapter implements ActionListener
    {
        public void windowClosing(WindowEvent e)
        {
        }
        /**
         * Each click builds a new DiskreteVerteilungen; earlier instances are not closed here.
         */
        public void actionPerformed(ActionEvent e)
        {
            // Knopf: Programm starten
            if( e.getSource() == buttonStart)
            {
                diskreteverteilungen =   new DiskreteVerteilungen();
                diskreteverteilungen.main1( applet);
            }

        }
    }

    public static ImageIcon getIconLogo()
    {
        return iconLogo;
    }


    /**
     * Both methods return null instead of icon arrays, so callers must handle null.
     */
    public static ImageIcon[] getsymbolPressedLogo()
    {
        return null;
    }


    public static ImageIcon[] getsymbolUnPressedLogo()
    {
        return null;
    }


}
