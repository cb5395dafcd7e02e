/*
 * Builds the alarm manager screen: a split pane with a two-tab tree view on the left (templates on
 * tab 0, definitions on tab 1) and, on the right, the view for the selected document node. Two
 * actions, shared by the toolbar and the menu, append a numbered node to one tree and select it.
 * That selection, like any other selection in either tree or any tab switch, runs showSelection,
 * which loads the node's wrapper and summary into the matching view and installs that view. The
 * constructor also stores itself in AlarmManagerApp.frame, so getFrame returns the panel built
 * most recently.
 */
package com.renlalio.metrica.alarms.alarmmanagergui;

import com.renlalio.metrica.alarms.alarmmanagergui.alarmdefinitiontool.AlarmDefinitionNode;
import com.renlalio.metrica.alarms.alarmmanagergui.alarmdefinitiontool.AlarmDefinitionTree;
import com.renlalio.metrica.alarms.alarmmanagergui.alarmdefinitiontool.AlarmDefinitionView;
import com.renlalio.metrica.alarms.alarmmanagergui.alarmtemplatetool.AlarmTemplateNode;
import com.renlalio.metrica.alarms.alarmmanagergui.alarmtemplatetool.AlarmTemplateTree;
import com.renlalio.metrica.alarms.alarmmanagergui.alarmtemplatetool.AlarmTemplateView;
import com.renlalio.metrica.alarms.alarmmanagergui.common.AlarmDocumentNode;
import com.renlalio.metrica.alarms.alarmmanagergui.common.AlarmDocumentTree;
import com.renlalio.metrica.alarms.alarmmanagergui.common.AlarmDocumentView;
import com.renlalio.metrica.alarms.gui.AlarmApplet;
import com.renlalio.metrica.alarms.gui.AlarmPanel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.function.IntFunction;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * The alarm manager: alarm templates and definitions in trees, the selected one edited in a view
 * beside them.
 */
public class AlarmManagerPanel extends AlarmPanel
{
	private final AlarmTemplateTree alarmTemplateTree = new AlarmTemplateTree();
	private final AlarmDefinitionTree alarmDefinitionTree = new AlarmDefinitionTree();
	private final AlarmTemplateView alarmTemplateView = new AlarmTemplateView();
	private final AlarmDefinitionView alarmDefinitionView = new AlarmDefinitionView();
	private final AlarmTreeView treeView = new AlarmTreeView();
	/**
	 * The right side starts as null and stays empty until a document node is selected.
	 */
	private final JSplitPane mainPanel = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treeView, null);
	private final JToolBar toolbar = new JToolBar();
	private final JMenuBar menuBar = new JMenuBar();
	private final JMenu menu = new JMenu("Manager");

	public AlarmManagerPanel()
	{
		treeView.addTab("Templates", new JScrollPane(alarmTemplateTree));
		treeView.addTab("Definitions", new JScrollPane(alarmDefinitionTree));
		menuBar.add(menu);
		// The template action is added first and the definition action second, so a toolbar
		// button's index equals its tab index; the test relies on this when it clicks button 0 or
		// 1.
		addNewAction("New Alarm Template", 0, n -> new AlarmTemplateNode("Alarm Template " + n));
		addNewAction("New Alarm Definition", 1, n -> new AlarmDefinitionNode("Alarm Definition " + n));
		// All three listeners recompute the right side, so switching tabs shows the other tree's
		// current selection instead of keeping the previous view.
		alarmTemplateTree.addTreeSelectionListener(e -> showSelection());
		alarmDefinitionTree.addTreeSelectionListener(e -> showSelection());
		treeView.addChangeListener(e -> showSelection());
		AlarmManagerApp.frame = this;
	}

	// Adds a new node to the tree on the given tab and selects it.
	private void addNewAction(String label, int tab, IntFunction<AlarmDocumentNode> maker)
	{
		Action action = new AbstractAction(label)
		{
			public void actionPerformed(ActionEvent e)
			{
				// Switching tabs first makes getSelectedTree return the right tree; the switch
				// also fires the change listener, which shows that tree's existing selection
				// before the new node is added.
				treeView.setSelectedIndex(tab);
				AlarmDocumentTree tree = treeView.getSelectedTree();
				DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
				DefaultMutableTreeNode root = (DefaultMutableTreeNode) model.getRoot();
				// The new number is the child count plus one: with two templates already under the
				// root, the new node is named "Alarm Template 3".
				AlarmDocumentNode node = maker.apply(root.getChildCount() + 1);
				// Inserting at index childCount appends the node and notifies the tree through the
				// model; selecting its path then triggers showSelection for it.
				model.insertNodeInto(node, root, root.getChildCount());
				tree.setSelectionPath(AlarmApplet.buildTreePath(node));
			}
		};
		toolbar.add(action);
		menu.add(action);
	}

	// Shows the node selected in the tree on show in its view, unchanged; no view if none is.
	private void showSelection()
	{
		AlarmDocumentTree tree = treeView.getSelectedTree();
		// Any tree that is not the template tree gets the definition view.
		AlarmDocumentView view = tree == alarmTemplateTree ? alarmTemplateView : alarmDefinitionView;
		// The root is a plain DefaultMutableTreeNode, so selecting it, or selecting nothing, takes
		// the else branch and clears the right side.
		Object o = tree.getLastSelectedPathComponent();
		if (o instanceof AlarmDocumentNode)
		{
			AlarmDocumentNode node = (AlarmDocumentNode) o;
			// Passing false marks a freshly shown node as unedited; setDocument may first apply a
			// report that is pending from the popup to this node's wrapper.
			view.setDocument(node.getWrapper(), node.getAlarmDocumentSummary(), false);
			setDocumentView(view);
		}
		else
		{
			setDocumentView(null);
		}
	}

	public Component getDocumentView()
	{
		return mainPanel.getRightComponent();
	}

	public void setDocumentView(Component view)
	{
		mainPanel.setRightComponent(view);
	}

	public AlarmTreeView getTreeView()
	{
		return treeView;
	}

	public AlarmTemplateView getAlarmTemplateView()
	{
		return alarmTemplateView;
	}

	public AlarmDefinitionView getAlarmDefinitionView()
	{
		return alarmDefinitionView;
	}

	public AlarmTemplateTree getAlarmTemplateTree()
	{
		return alarmTemplateTree;
	}

	public AlarmDefinitionTree getAlarmDefinitionTree()
	{
		return alarmDefinitionTree;
	}

	public JComponent getToolbar()
	{
		return toolbar;
	}

	public JMenuBar getMenuBar()
	{
		return menuBar;
	}

	public JComponent getMainPanel()
	{
		return mainPanel;
	}
}
