/*
 * Runs the alarm applet outside a browser. start turns NAME=value arguments into applet parameters
 * and gives the applet a stub that answers from them. It places the applet in a frame that exits
 * the program on close, runs init and start, and then shows the frame. It returns an
 * AlarmAppletTester wrapping the applet, which the tests drive.
 */
package com.renlalio.metrica.alarms.gui;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Does the applet host's part: a frame holding the applet, whose parameters come from NAME=value
 * arguments and whose code base from codebase=URL (default: the working folder).
 */
public final class AlarmAppletLauncher
{
	public static void main(String[] args) throws Exception
	{
		start(args);
	}

	static AlarmAppletTester start(String... args) throws Exception
	{
		Map<String, String> parameters = new HashMap<>();
		for (String arg : args)
		{
			// Splits at the first '=', so "a=b=c" gives key a and value b=c; an argument without
			// '=' makes substring throw, and a repeated key keeps its last value.
			parameters.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
		}
		// The same URL also serves as the document base in the stub below.
		URL codeBase = parameters.containsKey("codebase") ? new URL(parameters.get("codebase"))
			: new File("").getAbsoluteFile().toURI().toURL();
		AlarmApplet applet = new AlarmApplet();
		applet.setStub(new AppletStub()
		{
			public boolean isActive()
			{
				return true;
			}

			public URL getDocumentBase()
			{
				return codeBase;
			}

			public URL getCodeBase()
			{
				return codeBase;
			}

			public String getParameter(String name)
			{
				return parameters.get(name);
			}

			public AppletContext getAppletContext()
			{
				// There is no applet context, so callers of getAppletContext receive null.
				return null;
			}

			public void appletResize(int width, int height)
			{
			}
		});
		JFrame frame = new JFrame("Alarms");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(applet);
		applet.init();
		applet.start();
		frame.setSize(900, 600);
		frame.setVisible(true);
		return new AlarmAppletTester(applet);
	}
}
