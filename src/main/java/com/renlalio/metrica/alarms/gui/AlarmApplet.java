/*
 * Hosts three alarm tools, a viewer, a manager and an exporter, inside one applet. Each tool is an
 * AlarmPanel whose menu bar, toolbar and main panel are swapped into the applet on demand. init
 * sets the look and feel and, when the codebase names a port, JBoss HTTP naming properties; it
 * then builds all three panels and shows the one named by the "Alarms" parameter. A report chosen
 * in a popup arrives through the two fromPopup methods, which store the report fields and the
 * added flag and then push the change into the manager's selected template or definition. The
 * static currentInstance lets other code reach the applet and its parent frame.
 */
package com.renlalio.metrica.alarms.gui;

import com.renlalio.metrica.alarms.alarmexportergui.rules.AlarmExporterPanel;
import com.renlalio.metrica.alarms.alarmmanager.common.AlarmDefinitionWrapper;
import com.renlalio.metrica.alarms.alarmmanager.common.AlarmTemplateWrapper;
import com.renlalio.metrica.alarms.alarmmanagergui.AlarmManagerApp;
import com.renlalio.metrica.alarms.alarmmanagergui.AlarmManagerPanel;
import com.renlalio.metrica.alarms.alarmmanagergui.alarmdefinitiontool.AlarmDefinitionNode;
import com.renlalio.metrica.alarms.alarmmanagergui.alarmdefinitiontool.AlarmDefinitionTree;
import com.renlalio.metrica.alarms.alarmmanagergui.alarmdefinitiontool.AlarmDefinitionView;
import com.renlalio.metrica.alarms.alarmmanagergui.alarmtemplatetool.AlarmTemplateNode;
import com.renlalio.metrica.alarms.alarmmanagergui.alarmtemplatetool.AlarmTemplateTree;
import com.renlalio.metrica.alarms.alarmmanagergui.alarmtemplatetool.AlarmTemplateView;
import com.renlalio.metrica.alarms.alarmmanagergui.common.AlarmDocumentTree;
import com.renlalio.metrica.alarms.alarmmanagergui.util.ExceptionHandler;
import com.renlalio.metrica.alarms.alarmservice.server.AlarmDocumentSummary;
import com.renlalio.metrica.alarms.alarmviewergui.AlarmViewerPanel;
import com.renlalio.metrica.cs.util.MetricaSystemException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.UIManager;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Main Alarms applet supporting:
 *	viewer
 *	manager
 *	exporter
 */
public final class AlarmApplet extends JApplet
{
	/**
	 * Applet parameter read for the viewer's user name; DEFAULT_USER_NAME is used when the page
	 * does not supply it.
	 */
	private final String USER_NAME_PARAM_NAME	= "USERNAME";
	private final String DEFAULT_USER_NAME		= "unknownuser";
	
	// internal panels
	private AlarmPanel alarmViewer			= null;
	/**
	 * Each panel is created once, either lazily by its display method or eagerly by init, and is
	 * then reused, so switching tools keeps each panel's state.
	 */
	private AlarmPanel alarmManager			= null;
	private AlarmPanel alarmExporter		= null;
	
	/**
	 * Set by the constructor, so it holds the most recently constructed applet; the static
	 * getParentFrame relies on it.
	 */
	public static AlarmApplet currentInstance=null;
	private netscape.javascript.JSObject win;
	
	/**
	 * The report fields start as empty strings but become null after
	 * setCanceledReportDetailsfromPopup, so readers must handle both.
	 */
	private String _repName =""; //Report name selected by user
	private String _repId   =""; //Corresponding ReportID 
	private String _folderID="";  //Corresponding FolderId

	public String getFolderID() {
		return _folderID;
	}
	
	public void setFolderID(String id) {
		_folderID = id;
	}
	public String getRepId() {
		return _repId;
	}

	public void setRepId(String id) {
		_repId = id;
	}

	public String getRepName() {
		return _repName;
	}

	public void setRepName(String name) {
		_repName = name;
	}

		
	/**
	 * Set true by setAddedReportDetailsfromPopup and false by the cancel path;
	 * setAssociatedReportDetails marks a changed view's associated report as selected only while
	 * it is true.
	 */
	private boolean _reportAdded=false; //Flag to indicate that the Report is added by the user
	public boolean isReportAdded() {
		return _reportAdded;
	}

	public void setReportAdded(boolean reportAdded) {
		_reportAdded = reportAdded;
	}

	public AlarmApplet()
	{		
			currentInstance=this;
	}
		
	// to display the viewer 
	public void displayAlarmViewer()
	{
		// The panel is built on the first call and reused afterwards; once init has created it,
		// this branch is skipped.
		if (alarmViewer == null)
		{
			String username = getParameter(USER_NAME_PARAM_NAME);
			if (null == username)
			{
				username = DEFAULT_USER_NAME;
			}
			alarmViewer = new AlarmViewerPanel(username);
		}

		// Swaps the viewer's menu bar, toolbar and main panel into the applet.
		init(alarmViewer);
	}
	
	// to display the manager
	public void displayAlarmManager()
	{
		if (alarmManager == null)
		{
			alarmManager = new AlarmManagerPanel();
		}
		init(alarmManager);
	}

	// to display the export
	public void displayAlarmExporter()
	{
		if (alarmExporter == null)
		{
			alarmExporter = new AlarmExporterPanel();
		}

		init(alarmExporter);
	}

	/**
	 * Called by the browser or applet viewer to inform this JApplet that it
	 * has been loaded into the system. 
	 *
	 * Called after this Applet is constructed and a Graphics object has 
	 * been created on which to draw the result of this Applet. 
	 */
	public void init() 
	{	
		try 
		{
			// A missing browser window (JSException) is caught by the inner handler, so the
			// colours set here still apply; any other failure in this block is printed and
			// ignored.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());		
			UIManager.put("OptionPane.background", Color.WHITE);
		    UIManager.put("Panel.background",      Color.WHITE);
			
		    //Getting the browser window object, so that we can access the java script functions 
		    //defined in the page
			try
			{
		        // getWindow returns the page's window object, which is kept in win and returned by
		        // getJSWindow.
		        win= netscape.javascript.JSObject.getWindow(this);
		        setJSWindow(win);
			}
			catch (netscape.javascript.JSException e)
			{
		        e.printStackTrace();
		    }
		}
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}

		// URL.getPort returns -1 when the codebase URL names no port, so the naming setup below
		// runs only for an explicit port.
		String httpPort = Integer.toString(this.getCodeBase().getPort());

		if (!httpPort.equals("-1")) 
		{
			String appserverHost = this.getCodeBase().getHost();
			Properties properties = new Properties(System.getProperties());

			properties.put("com.renlalio.metrica.WebserverHostName", appserverHost);
			properties.put("com.renlalio.metrica.WebserverPortNumber", httpPort);

			properties.put("java.naming.factory.initial",
						   "org.jboss.naming.HttpNamingContextFactory");
			properties.put("java.naming.provider.url",
						   "http://" + appserverHost + ":" + httpPort + "/invoker/JNDIFactory");
			properties.put("java.naming.factory.url.pkgs",
						   "org.jboss.naming:org.jnp.interfaces");
						   
			System.setProperties(properties);					   
		}

		// determine user name
		String username = getParameter(USER_NAME_PARAM_NAME);
		if (null == username)
		{
			username = DEFAULT_USER_NAME;
		}
		
		// initialize panels
		if (alarmViewer == null)
		{
			// All three panels are built here, so each exists before any display call, whichever
			// one is shown first.
			alarmViewer = new AlarmViewerPanel(username);
		}
		if (alarmManager == null)
		{
			alarmManager = new AlarmManagerPanel();
		}		
		if (alarmExporter == null)
		{
			alarmExporter = new AlarmExporterPanel();
		}
				
		// use param value to determine initial app to display
		String app = this.getParameter("Alarms");
				
		// The parameter is matched by substring and tested in the order viewer, exporter, manager,
		// so a value containing several names shows the first of these. A null or unmatched value
		// displays no panel.
		if (app != null) 
		{
			if (app.indexOf("alarm viewer") != -1) 
			{
				displayAlarmViewer();
            } 
            else if (app.indexOf("alarm exporter") != -1) 
            {
            	displayAlarmExporter();
			} 
			else if (app.indexOf("alarm manager") != -1) 
            {
            	displayAlarmManager();
			}
		}
	}

	// to init the specified panel
	private void init(AlarmPanel panel) 
	{
		// Replaces the menu bar and the whole content pane with the given panel's parts. Calling
		// invalidate, validate and repaint makes the swapped components lay out and draw at once
		// while the applet is showing.
		invalidate();
		setJMenuBar(panel.getMenuBar());
		getContentPane().removeAll();
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(panel.getToolbar(), BorderLayout.NORTH);
		getContentPane().add(panel.getMainPanel(), BorderLayout.CENTER);
		validate();
		repaint();
	}
	
	/**
	 * When the applet has no Frame ancestor, this falls back to a new Frame placed at 300,300, so
	 * callers always get a non-null Frame. It needs currentInstance to be set by a constructed
	 * applet.
	 */
	public static Frame getParentFrame()
	{
		Frame f=getParentFrame(currentInstance);
		if (f==null)
		{
			System.out.println("Warning:could not found parent frame for applet");
			f=new Frame(); 
			f.setLocation(300,300);
		}
		return f;
	}
	
	/**
	 * Walks up the container chain recursively and returns the first Frame ancestor, or null on
	 * reaching a component with no parent.
	 */
	private static Frame getParentFrame(Component c)
	{
		java.awt.Container co=c.getParent();
		if (co==null)
			return null;
		if (co instanceof Frame)
			return (Frame)co;
		else
			return getParentFrame(co);
	}

	public void setJSWindow(netscape.javascript.JSObject win) {
				
	}

	/**
	 * Returns the window object stored by init, or null if init has not run or getWindow failed.
	 */
	public netscape.javascript.JSObject getJSWindow(){
		return win;
	}	
	
	/**
	 * Stores the report chosen in the popup and marks it added, then applies it to the manager's
	 * current document view.
	 */
	public void setAddedReportDetailsfromPopup(String reportId,String reportName,String folderID){
		
		setRepName(reportName);
		setRepId(reportId);
		setFolderID(folderID);
		setReportAdded(true);		
		setAssociatedReportDetails();
	}
	
	/**
	 * Sets the report fields to null and the added flag to false, then reruns the update. With the
	 * flag false the view is not marked as having a report selected, although a changed view is
	 * still read back into its node.
	 */
	public void setCanceledReportDetailsfromPopup(){
		
		setRepName(null);
		setRepId(null);
		setFolderID(null);
		setReportAdded(false);		
		setAssociatedReportDetails();
	}
	
	

	/**
	 * Only a changed template or definition view is read back and stored in its tree node; an
	 * unchanged one leaves tree and view as they are. If nothing is selected, or the selection is
	 * not a matching node, the document view is cleared.
	 * Any exception ends the update with no report.
	 */
	public void setAssociatedReportDetails() {
		try {				
			Component documentView 				= AlarmManagerApp.getFrame().getDocumentView();
			AlarmDocumentTree documentTree 		= AlarmManagerApp.getFrame().getTreeView().getSelectedTree();
			AlarmTemplateWrapper alarmTemplate 	= null;
			AlarmDocumentSummary alarmSummary 	= null;		
			AlarmTemplateView alarmTemplateView = null;
			AlarmDefinitionView alarmDefinitionView = null;
			AlarmDefinitionWrapper defWrap=null;
	
			// The view field is filled only after hasChanged returns true, and its null check
			// gates every later step in this branch.
			if (documentView instanceof AlarmTemplateView) {			
				if (((AlarmTemplateView) documentView).hasChanged()) {
					// get updated alarm template from the panel.
					alarmTemplate 		= getAlarmTemplate();
					alarmTemplateView 	= AlarmManagerApp.getFrame().getAlarmTemplateView();
				}
				
				
	
				if ((alarmTemplateView != null)&&(_reportAdded)) {
					alarmTemplateView.setAssociatedReportSelected(true);
				}
				
				
					if ((alarmTemplateView != null) && (documentTree instanceof AlarmTemplateTree)) 
				{	
					TreePath selectionPath =
						AlarmManagerApp.getFrame().getTreeView().getSelectedTree().getSelectionPath();
					if (selectionPath != null)	{
						Object o = selectionPath.getLastPathComponent();
						if (o instanceof AlarmTemplateNode) {
							AlarmTemplateNode alarmTemplateNode = (AlarmTemplateNode) o;				
	
							// read alarm document summary from the node
							alarmSummary = alarmTemplateNode.getAlarmDocumentSummary();
	
							// store result back to tree
							alarmTemplateNode.setAlarmTemplateWrapper(alarmTemplate);						
							alarmTemplateView.setAlarmTemplate(alarmTemplate, alarmSummary, true);
							
							// Rebuilding the path from the root to the node makes the template
							// tree select that node again after its wrapper is replaced.
							AlarmManagerApp.getFrame().getAlarmTemplateTree().setSelectionPath(
								buildTreePath(alarmTemplateNode));
						} else {
							// The selection is not a template node, so the document view is
							// cleared instead of being updated.
							AlarmManagerApp.getFrame().setDocumentView(null);
						}
					}
					else
					{
						AlarmManagerApp.getFrame().setDocumentView(null);
					}
					
				}
			} else if (documentView instanceof AlarmDefinitionView) {			
				if (((AlarmDefinitionView) documentView).hasChanged()) {
					// get updated alarm definition from the panel.
					defWrap 			= getAlarmDefinition();
					alarmDefinitionView 	= AlarmManagerApp.getFrame().getAlarmDefinitionView();
				}
	
				if ((alarmDefinitionView != null)&&(_reportAdded)) {
					alarmDefinitionView.setAssociatedReportSelected(true);
				}
				
	
				if ((alarmDefinitionView != null) && (documentTree instanceof AlarmDefinitionTree)) 
				{	
					TreePath selectionPath = AlarmManagerApp.getFrame().getTreeView().getSelectedTree().getSelectionPath();
					if (selectionPath != null)	{
						Object o = selectionPath.getLastPathComponent();
						if (o instanceof AlarmDefinitionNode) {
							AlarmDefinitionNode alarmDefinitionNode = (AlarmDefinitionNode) o;				
	
							// read alarm document summary from the node
							alarmSummary = alarmDefinitionNode.getAlarmDocumentSummary();
	
							// store result back to tree
							alarmDefinitionNode.setAlarmDefinitionWrapper(defWrap);						
							alarmDefinitionView.setAlarmDefinition(defWrap, alarmSummary, true);
							
							AlarmManagerApp.getFrame().getAlarmDefinitionTree().setSelectionPath(
								buildTreePath(alarmDefinitionNode));
						} else {
							AlarmManagerApp.getFrame().setDocumentView(null);
						}
					}
					else
					{
						AlarmManagerApp.getFrame().setDocumentView(null);
					}
					
				}
			
			}			
		} catch (Exception e) {			
		}
	}
	
private AlarmDefinitionWrapper getAlarmDefinition() throws Exception
{
			// get updated alarm definition from the panel.
			AlarmDefinitionView definitionView = AlarmManagerApp.getFrame().getAlarmDefinitionView();
			AlarmDefinitionWrapper wrapper = null;
			try {
				// The wrapper read from the view is passed through _clone, and that result is what
				// gets stored into the tree node. A MetricaSystemException is reported to
				// ExceptionHandler and rethrown, which stops setAssociatedReportDetails at that
				// point.
				wrapper = definitionView.getAlarmDefinitionWrapper(true)._clone();
            }
            catch (MetricaSystemException mse) {
                ExceptionHandler.recoverableException(mse);
                throw mse;
            }
			return wrapper;
}

private AlarmTemplateWrapper getAlarmTemplate() throws Exception
{
			// get updated alarm template from the panel.
			AlarmTemplateView templateView = AlarmManagerApp.getFrame().getAlarmTemplateView();
			AlarmTemplateWrapper wrapper = null;
			try {
				// Follows the same pattern as getAlarmDefinition, applied to the template view.
				wrapper = templateView.getAlarmTemplateWrapper(true)._clone();
            }
            catch (MetricaSystemException mse) {
                ExceptionHandler.recoverableException(mse);
                throw mse;
            }
			return wrapper;
}
/**
 * Builds a root-first path by putting each ancestor in front of the ones already collected. For a
 * node B under A under root, the vector grows as [B], then [A, B], then [root, A, B].
 */
public static TreePath buildTreePath(TreeNode node) {
	Vector vector = new Vector();

	while (node != null) {
		vector.insertElementAt(node, 0);
		node = node.getParent();
	}

	return new TreePath(vector.toArray());
}
		
}
