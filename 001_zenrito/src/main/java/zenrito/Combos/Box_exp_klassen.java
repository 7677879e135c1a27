/*
 * Combo box over the list chosen by num. Each entry joins Exp.get_exp_x and Exp.get_exp_x_txt.
 * get_nr and set_nr convert between list position and the number kept by Exp, using Exp.get_knr
 * and Exp.get_nr.
 */
package zenrito.Combos;

import zenrito.Stahlbeton.Exp;

import javax.swing.JComboBox;

public class Box_exp_klassen extends JComboBox{
	private static final long serialVersionUID = 1L;
    public int listen_laenge;
	private int nummer;
	
	public Box_exp_klassen(int num){
		nummer=num;
		listen_laenge=Exp.get_list_len(num);
		for (int i=0;i<listen_laenge;i++) 
			addItem(Exp.get_exp_x(num, i)+": "+Exp.get_exp_x_txt(num, i));
    	setMaximumRowCount(listen_laenge);
    	setSelectedIndex(0);
	}
	
	public int get_nr(){
		int nr=0;
		nr=getSelectedIndex();
		return Exp.get_knr(nummer, nr);
	}
	
	public void set_nr(int knr){
		int nr=Exp.get_nr(nummer, knr);
		setSelectedIndex(nr);
	}
}
