/*
 * Wraps a JTree in a panel. The root holds a fixed "Verwaltung" branch with seven entries, which
 * is built and fully expanded the first time the tree is created. Later calls to add_node put new
 * branches under the root, and add_child attaches entries to whichever branch was added last, so
 * the order of calls decides where each child lands.
 */
package zenrito.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * <p>Titel: Tree_Panel </p>
 * <p>Beschreibung: allgemeine Methode für ein Baummenü mit Unterverzeichnis</p>
 */

public class Tree_Panel extends JPanel {

 private static final long serialVersionUID = 1L;
 private JTree jTree = null;
 
 /**
  * Static and shared by every panel. The first seven strings become the entries of the initial
  * branch, in index order.
  */
 static String[] menue = {"login","Projektdaten","Position neu","Position lesen","Position speichern",
	 "Position speichern unter","drucken"};
 
 DefaultMutableTreeNode top1 = new DefaultMutableTreeNode("Programmversion vom 20.10.2007");
 /**
  * Holds the most recently added branch, which is the attachment point for add_child. It starts as
  * "Verwaltung" once getJTree has run.
  */
 DefaultMutableTreeNode node = null;
 DefaultMutableTreeNode child = null;
 DefaultMutableTreeNode grandchild = null;

//************************Constructor**************
public Tree_Panel() {
	super();
	initialize();
}
 
//*************************add_node*****************************
public void add_node(String node_in) {
	// DefaultMutableTreeNode.add changes the node without notifying the tree model, so updateUI is
	// called afterwards to redraw the tree.
	node = new DefaultMutableTreeNode(node_in);
	top1.add(node);
	jTree.expandRow(jTree.getRowCount() - 1);
	jTree.updateUI();
}

 //*************************add_child*****************************
public void add_child(String child_in) {
	 child = new DefaultMutableTreeNode(child_in);
	// With no add_node call yet, the child lands under "Verwaltung".
	node.add(child);
	jTree.expandRow(jTree.getRowCount() - 1);
	jTree.updateUI(); 
}

/**
 * This method initializes this
 */
private void initialize() {
	this.setSize(299, 295);
	this.setLayout(new BorderLayout());
	this.add(getJTree(), java.awt.BorderLayout.CENTER);
}
/**
 * This method initializes JTree	
 * 	
 * @return javax.swing.JTree	
 */
private JTree getJTree() {
	// Lazily built. The check ensures the default branch is added to top1 only once, even if
	// getJTree is called again.
	if (jTree == null) {
		jTree = new JTree(top1);
		jTree.setBackground(Color.white);
		jTree.setAutoscrolls(true);
		jTree.setToolTipText("");
		jTree.setExpandsSelectedPaths(true);
		jTree.setLargeModel(true);
		jTree.setScrollsOnExpand(true);
		jTree.setComponentOrientation(java.awt.ComponentOrientation.LEFT_TO_RIGHT);
		jTree.setForeground(Color.blue);
		jTree.setPreferredSize(new Dimension(230,130));
		jTree.setShowsRootHandles(false);
		jTree.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {
			public void valueChanged(javax.swing.event.TreeSelectionEvent e) {    

			}
		});
    node = new DefaultMutableTreeNode("Verwaltung");
    top1.add(node);
    child = new DefaultMutableTreeNode(menue[0]);
    node.add(child);
    child = new DefaultMutableTreeNode(menue[1]);
    node.add(child);
    child = new DefaultMutableTreeNode(menue[2]);
    node.add(child);
    child = new DefaultMutableTreeNode(menue[3]);
    node.add(child);
    child = new DefaultMutableTreeNode(menue[4]);
    node.add(child);
    child = new DefaultMutableTreeNode(menue[5]);
    node.add(child);
    child = new DefaultMutableTreeNode(menue[6]);
    node.add(child);
    // getRowCount is read again on each pass, so rows revealed by expanding an earlier row are
    // also visited and expanded in turn.
    for (int i = 0;i < jTree.getRowCount();i++) {
       jTree.expandRow(i);
    }
	}
	return jTree;
}

}
