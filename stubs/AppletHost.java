/*
 * Stand-in for the applet host of a browser or of appletviewer, which Java 17 no longer has.
 * It creates the applet class named in args[0] (default StartDiskreteVerteilungen), hands it a
 * stub whose code and document base is the class-path folder that holds anleitung.htm, calls
 * init and start and shows the applet in a small window. showDocument opens a page with
 * java.awt.Desktop where that can browse, else it prints the URL to standard output; the other
 * host members do the plain thing.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Desktop;
import java.awt.Image;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

public class AppletHost implements AppletStub, AppletContext
{
	private URL codeBase;
	
	public static void main(String[] args) throws Exception
	{
		String name = args.length > 0 ? args[0] : "StartDiskreteVerteilungen";
		Applet applet = (Applet) Class.forName(name).getDeclaredConstructor().newInstance();
		AppletHost host = new AppletHost();
		host.codeBase = new URL(AppletHost.class.getResource("/anleitung.htm"), ".");
		applet.setStub(host);
		
		JFrame frame = new JFrame(name);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(applet);
		frame.setSize(280, 150);
		applet.init();
		applet.start();
		frame.setVisible(true);
	}
	
	//AppletStub
	public boolean isActive() { return true; }
	public URL getDocumentBase() { return codeBase; }
	public URL getCodeBase() { return codeBase; }
	public String getParameter(String name) { return null; }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) {}
	
	//AppletContext
	public void showDocument(URL url, String target)
	{
		try
		{
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
			{
				Desktop.getDesktop().browse(url.toURI());
				return;
			}
		}
		catch (Exception e)
		{
		}
		System.out.println(url);
	}
	public void showDocument(URL url) { showDocument(url, "_self"); }
	public AudioClip getAudioClip(URL url) { return null; }
	public Image getImage(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
	public void showStatus(String status) {}
	public void setStream(String key, InputStream stream) {}
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
