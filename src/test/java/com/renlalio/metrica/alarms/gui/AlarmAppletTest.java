/*
 * Drives the applet through AlarmAppletLauncher.start and inspects the Swing components directly:
 * part fetches the component the content pane holds at a BorderLayout position, text reads a
 * label, and click presses a container's i-th button. Each test starts a fresh applet and reads
 * state through AlarmApplet.currentInstance and AlarmManagerApp.getFrame, so both static
 * references must point at the latest instances. The popup tests check how a report chosen in the
 * popup reaches the document being edited, and that an empty name is refused with an error dialog.
 */
package com.renlalio.metrica.alarms.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.renlalio.metrica.alarms.alarmmanagergui.AlarmManagerApp;
import com.renlalio.metrica.alarms.alarmmanagergui.AlarmManagerPanel;
import com.renlalio.metrica.alarms.alarmmanagergui.common.AlarmDocumentNode;
import com.renlalio.metrica.alarms.alarmmanagergui.common.AlarmDocumentView;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Test;

public class AlarmAppletTest
{
	private static Component part(String where)
	{
		// Assumes the applet's content pane uses BorderLayout; the cast fails otherwise.
		return ((BorderLayout) AlarmApplet.currentInstance.getContentPane().getLayout()).getLayoutComponent(where);
	}

	private static String text(Component c)
	{
		return ((JLabel) c).getText();
	}

	private static void click(Container c, int i)
	{
		((AbstractButton) c.getComponent(i)).doClick();
	}

	@Test
	public void testStartShowsNamedPanelInItsFrame() throws Exception
	{
		AlarmAppletLauncher.start("Alarms=alarm exporter");
		assertEquals("Alarm exporter", text(part(BorderLayout.CENTER)));
		assertSame(SwingUtilities.getWindowAncestor(AlarmApplet.currentInstance), AlarmApplet.getParentFrame());
		// With no Alarms parameter, the applet is expected to add nothing to its content pane.
		AlarmAppletLauncher.start();
		assertEquals(0, AlarmApplet.currentInstance.getContentPane().getComponentCount());
	}

	@Test
	public void testNamingSetupNeedsPort() throws Exception
	{
		// The naming and web server properties are expected only when a codebase URL is given;
		// they are read from system properties, which persist across starts within the same JVM.
		AlarmAppletLauncher.start();
		assertNull(System.getProperty("java.naming.provider.url"));
		AlarmAppletLauncher.start("codebase=http://localhost:8080/alarms/");
		assertEquals("http://localhost:8080/invoker/JNDIFactory", System.getProperty("java.naming.provider.url"));
		assertEquals("localhost", System.getProperty("com.renlalio.metrica.WebserverHostName"));
		assertEquals("8080", System.getProperty("com.renlalio.metrica.WebserverPortNumber"));
	}

	@Test
	public void testTesterSwitchesPanelsKeepingThem() throws Exception
	{
		// The tester's content pane holds one button per panel; as the assertions show, indices 0,
		// 1 and 2 select the viewer, the manager and the exporter.
		Container buttons = AlarmAppletLauncher.start("Alarms=alarm viewer").getContentPane();
		Component viewer = part(BorderLayout.CENTER);
		click(buttons, 2);
		assertEquals("Alarm exporter", text(part(BorderLayout.CENTER)));
		click(buttons, 1);
		assertTrue(part(BorderLayout.CENTER) instanceof JSplitPane);
		click(buttons, 0);
		// assertSame proves that switching back reuses the viewer built at start rather than
		// building a new one.
		assertSame(viewer, part(BorderLayout.CENTER));
	}

	@Test
	public void testViewerNamesUser() throws Exception
	{
		AlarmAppletLauncher.start("USERNAME=alice", "Alarms=alarm viewer");
		// The viewer's toolbar sits at NORTH, and its first component is the user label.
		assertEquals("User: alice", text(((Container) part(BorderLayout.NORTH)).getComponent(0)));
		AlarmAppletLauncher.start("Alarms=alarm viewer");
		assertEquals("User: unknownuser", text(((Container) part(BorderLayout.NORTH)).getComponent(0)));
	}

	@Test
	public void testReportFromPopupForTemplate() throws Exception
	{
		checkReportFromPopup(0);
	}

	@Test
	public void testReportFromPopupForDefinition() throws Exception
	{
		checkReportFromPopup(1);
	}

	// Adds two documents of the kind on the given tab and one of the other kind, then edits the first,
	// which an answer from the popup before the edit leaves as it is.
	private static void checkReportFromPopup(int tab) throws Exception
	{
		AlarmAppletLauncher.start("Alarms=alarm manager");
		AlarmApplet applet = AlarmApplet.currentInstance;
		AlarmManagerPanel manager = AlarmManagerApp.getFrame();
		// Button index equals tab index, so two clicks on tab add two documents of that kind, and
		// 1 - tab adds one of the other kind.
		click(manager.getToolbar(), tab);
		click(manager.getToolbar(), tab);
		click(manager.getToolbar(), 1 - tab);
		// Adding the other kind switched tabs, so the test switches back before selecting.
		manager.getTreeView().setSelectedIndex(tab);
		JTree tree = manager.getTreeView().getSelectedTree();
		// Row 0 is the root, so row 1 is the first added document; selecting it installs that
		// document's view.
		tree.setSelectionRow(1);
		AlarmDocumentNode node = (AlarmDocumentNode) tree.getLastSelectedPathComponent();
		AlarmDocumentView view = (AlarmDocumentView) manager.getDocumentView();
		// Component 1 is the name field, which follows the Name label; component 2 is the report
		// label.
		JTextField name = (JTextField) view.getComponent(1);
		applet.setAddedReportDetailsfromPopup("r5", "Hourly errors", "f1");
		assertEquals(name.getText(), node.getWrapper().getName());
		name.setText("Disk full");

		// After an edit, this answer is expected to store the typed name and the new report on the
		// same, still selected node, redisplay the report, and keep the view marked as changed.
		applet.setAddedReportDetailsfromPopup("r7", "Weekly errors", "f2");
		assertSame(node, tree.getLastSelectedPathComponent());
		assertEquals("Disk full", node.getWrapper().getName());
		assertEquals("r7 Weekly errors f2", node.getWrapper().getReportId() + " " + node.getWrapper().getReportName()
			+ " " + node.getWrapper().getFolderID());
		assertEquals("Report: Weekly errors (r7, folder f2)", text(view.getComponent(2)));
		assertTrue(view.hasChanged());

		name.setText("Disk nearly full");
		// A cancelled popup is expected to keep the typed name and leave the report at r7.
		applet.setCanceledReportDetailsfromPopup();
		assertEquals("Disk nearly full", node.getWrapper().getName());
		assertEquals("r7", node.getWrapper().getReportId());

		String[] message = new String[1];
		// The error dialog is modal and blocks the call below, so this timer polls every 100 ms,
		// records the JOptionPane message and disposes the dialog so that the call can return.
		Timer closer = new Timer(100, e ->
		{
			for (Window w : Window.getWindows())
			{
				if (w.isShowing() && w instanceof JDialog
					&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
				{
					message[0] = (String) ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage();
					w.dispose();
				}
			}
		});
		closer.start();
		// An empty name fails validation, so the test expects the error message and no change to
		// the stored name or report.
		name.setText("");
		applet.setAddedReportDetailsfromPopup("r8", "Daily errors", "f3");
		closer.stop();
		assertEquals("Please enter a name.", message[0]);
		assertEquals("Disk nearly full", node.getWrapper().getName());
		assertEquals("r7", node.getWrapper().getReportId());
	}
}
