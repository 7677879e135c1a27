/*
 * A JTree subclass that builds a localized standard menu under a root node supplied by the caller.
 * set_tree loads labels from a menu bundle for the current locale of Sprache, then adds one admin
 * branch with eight entries and expands every row. set_sprache clears the old root's children,
 * swaps in a new root and rebuilds, which is how the labels are refreshed after a language change.
 * add_node, add_child and add_grandchild each attach to the node made by the previous level's
 * call, so they depend on call order.
 */
package zenrito.gui;

import zenrito.Dialog.Sprache;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.util.ResourceBundle;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * <p>Titel: Tree_menu </p>
 * <p>Beschreibung: allgemeine Methode für ein Baummenü mit Unterverzeichnis</p>
 */

public class Tree_menu extends JTree {

 /**
  * Static, so all instances share the bundle that was last loaded by set_text.
  */
 private static ResourceBundle messages;  // Bundle mit Ausgabetexten in verschiedenen Sprachen
 private static final long serialVersionUID = 1L;

 /**
  * Holds the German defaults only until set_text runs. The constructor calls set_tree, which runs
  * set_text, so a built menu always shows bundle texts. Index 8 names the branch, and 0 to 7 name
  * its entries.
  */
 String[] menue = {"login","Projektdaten","neu","lesen","speichern",
	 "speichern unter","drucken", "beenden", "Verwaltung"};
 
 DefaultMutableTreeNode top1 = new DefaultMutableTreeNode("Standardmenü");
 DefaultMutableTreeNode node = null;
 DefaultMutableTreeNode child = null;
 DefaultMutableTreeNode grandchild = null;
 

//***********************Constructor**************
 public Tree_menu(DefaultMutableTreeNode top) {
	 super();

		    // Replaces the default root with the caller's node and builds a fresh model around it,
		    // so the menu is added beneath the passed node.
		    top1=top;
		    this.setModel(new DefaultTreeModel(top1));

        this.setBackground(Color.white);
        this.setAutoscrolls(true);
        this.setToolTipText("");
        this.setExpandsSelectedPaths(true);
        this.setLargeModel(true);
        this.setScrollsOnExpand(true);
        this.setComponentOrientation(java.awt.ComponentOrientation.LEFT_TO_RIGHT);
        this.setForeground(Color.blue);   
        this.setPreferredSize(new Dimension(200,130));
        this.setShowsRootHandles(false);
		    
		   this.set_tree();

}
 
//*************************add_node*****************************
public void add_node(String node_in) {
	node = new DefaultMutableTreeNode(node_in);
	top1.add(node);
	this.expandRow(this.getRowCount() - 1);
	this.updateUI();
}

 //*************************add_child*****************************
public void add_child(String child_in) {
	 child = new DefaultMutableTreeNode(child_in);
	node.add(child);
	this.expandRow(this.getRowCount() - 1);
	this.updateUI(); 
}

 //*************************add_grandchild*****************************
public void add_grandchild(String grandchild_in) {
	  // Attaches to the most recent child. Right after set_tree, that is the entry for menue[7].
	  grandchild = new DefaultMutableTreeNode(grandchild_in);
	child.add(grandchild);
	this.expandRow(this.getRowCount() - 1);
	this.updateUI();  
}
 
//*****************************set_text
public void set_text() {
	 messages = ResourceBundle.getBundle("zenrito.gui.menu-bundle", Sprache.get_locale());  
	 menue[0] = messages.getString("login");
	 menue[1] = messages.getString("projekt");
	 menue[2] = messages.getString("neu");
	 menue[3] = messages.getString("lesen");
	 menue[4] = messages.getString("speichern");
	 menue[5] = messages.getString("speichern_unter");
	 menue[6] = messages.getString("drucken");
	 menue[7] = messages.getString("ende");
	 menue[8] = messages.getString("verwaltung");
}

 //*****************************set_tree
public void set_tree() {
	 // setDefaultLocale is a static JComponent method, so it changes the default locale for every
	 // Swing component created afterwards, not just this tree.
	 this.setDefaultLocale(Sprache.get_locale());
	 set_text();
   // Appends to top1 without removing existing children. Calling set_tree twice on the same root
   // therefore adds a second admin branch.
   node = new DefaultMutableTreeNode(menue[8]);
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
   child = new DefaultMutableTreeNode(menue[7]);
   node.add(child);
   for (int i = 0;i < this.getRowCount();i++) {
      this.expandRow(i);
   }	 
}

 //*****************************set_sprache
public void set_sprache(DefaultMutableTreeNode top) {
	// Empties the outgoing root first. If the caller passes the same node back in, its old branch
	// is gone before set_tree adds the new one, so the entries are not duplicated.
	top1.removeAllChildren();
	top1=top;
	this.setModel(new DefaultTreeModel(top1));
   set_tree();
   this.updateUI();
}

 //*****************************get_text
public String get_text(int nr) {
	// nr must lie between 0 and 8. Any other value throws ArrayIndexOutOfBoundsException.
	return menue[nr];
}
}
