/*
 * Stand-in for a browser's applet host, which no served package provides on this JDK. It does the
 * host's part and no more: it creates the applet, hands it an AppletStub and AppletContext, shows
 * it in a Frame at the given size, then calls init() and start().
 *
 * Start: java -cp target/classes stubs/AppletViewer.java <applet class> <width> <height>
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

@SuppressWarnings({"removal", "deprecation"})
public class AppletViewer implements AppletStub, AppletContext {

    private final URL codeBase;

    private AppletViewer(Applet applet) throws MalformedURLException {
        // The folder, or the folder inside a jar, that the applet's class was loaded from.
        Class<?> type = applet.getClass();
        this.codeBase = new URL(type.getResource(type.getSimpleName() + ".class"), ".");
    }

    /**
     * Hosts the applet as a browser does: sized and showing in a Frame before init() is called.
     * Closing the window calls stop() and destroy() and ends the program.
     */
    public static Frame host(final Applet applet, int width, int height) throws MalformedURLException {
        applet.setStub(new AppletViewer(applet));
        Frame frame = new Frame(applet.getClass().getName());
        applet.setPreferredSize(new Dimension(width, height));
        frame.add(applet);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });
        frame.pack();
        frame.setVisible(true);
        applet.init();
        return frame;
    }

    public static void main(String[] args) throws Exception {
        Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        host(applet, Integer.parseInt(args[1]), Integer.parseInt(args[2]));
        applet.start();
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public URL getDocumentBase() {
        return codeBase;
    }

    @Override
    public URL getCodeBase() {
        return codeBase;
    }

    @Override
    public String getParameter(String name) {
        return null;
    }

    @Override
    public AppletContext getAppletContext() {
        return this;
    }

    @Override
    public void appletResize(int width, int height) {
    }

    @Override
    public AudioClip getAudioClip(URL url) {
        return null;
    }

    @Override
    public Image getImage(URL url) {
        return Toolkit.getDefaultToolkit().getImage(url);
    }

    @Override
    public Applet getApplet(String name) {
        return null;
    }

    @Override
    public Enumeration<Applet> getApplets() {
        return Collections.emptyEnumeration();
    }

    @Override
    public void showDocument(URL url) {
    }

    @Override
    public void showDocument(URL url, String target) {
    }

    @Override
    public void showStatus(String status) {
    }

    @Override
    public void setStream(String key, InputStream stream) {
    }

    @Override
    public InputStream getStream(String key) {
        return null;
    }

    @Override
    public Iterator<String> getStreamKeys() {
        return null;
    }
}
