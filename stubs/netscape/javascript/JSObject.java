package netscape.javascript;

import java.applet.Applet;

/**
 * Stand-in for the browser's Java-to-JavaScript bridge: with no web page around the applet there
 * is no window to hand back.
 */
public class JSObject
{
	public static JSObject getWindow(Applet applet)
	{
		throw new JSException("no browser window holds this applet");
	}
}
