/*
 * Serializable container for the basement-wall input values, held in public fields that other code
 * reads and writes directly. The constructor overwrites most declared initial values with a
 * complete example data set. Every field except the model list is mutable and copied along when
 * the object is serialized.
 */
package mirebex;

import java.io.Serializable;

public class Data_kellerwand implements Serializable {
	/**
	 * Fixed so that serialized objects stay readable after the class is recompiled; changing it
	 * makes existing serialized data fail to deserialize.
	 */
	private static final long serialVersionUID = 5985163676543813894L;
	
	public double lichte_hoehe = 0.0;
	public double wd_dicke = 0.0;
	public double wd_laenge = 0.0;
	public double b_ausst = 0.0;
	public double h_erde = 0.0;
	public double gamma_erde = 0.0;
	public double kah_erde;
	public double k0h_erde;
	public double q_erde;
	/**
	 * The initializer value 2 is replaced by 1 in the constructor, so a new object starts with 1.
	 */
	public int modell = 2;
	public int anz_modell = 0;	
	public int mit_fvk0 = 0;	
	public double nek_g = 0.0;
	public double nek_q = 0.0;
	public double wandgewicht = 0.0;
	public double last_laenge = 1.0;

	public double erde_laenge = 1.0;

	public double mek_g = 0.0;
	public double mek_q = 0.0;
	public double aek_g = 0.0;
	public double aek_q = 0.0;
	public double atiefe = 0.20;
	public double abmauer = 0.05;
	public double l_system = 5.2;

	public final String liste_modell[] = {
			"vereinfachter Nachweis",
			"genauerer Nachweis nach NCI",
			"1-achsig horizontal bewehrt",
			"1-achsig horizontal Gewölbe",
			"1-achsig horizontal Biegezug",
			"Umlagerung Erddruck bis e,k < t/3"
	};

	public Data_kellerwand() {
		
		// Derived from the array rather than hard-coded, so it stays at the entry count (six here)
		// if entries are added or removed.
		anz_modell = liste_modell.length;
		this.modell = 1;
		
		b_ausst				= 6.75;

		lichte_hoehe		= 2.50;
		wd_dicke            =  0.30;
		wd_laenge           =  1.00;

		h_erde      		= 2.25;
		gamma_erde  		=   19.00;
		kah_erde    		=     0.333;
		k0h_erde    		=    0.50;
		q_erde      		=     5.00;

		nek_g       		=    27.00;
		nek_q       		=    60.00;

		mek_g       		=     0.00;
		mek_q       		=     0.00;
		aek_g       		=     8.00;
		aek_q       		=    10.00;
		wandgewicht 		=    14.00;
		last_laenge = 1.0;
		erde_laenge = 1.0;

		atiefe      		=  0.2;
		abmauer     		=  0.05;
		l_system    		=  5.2;
		
		mit_fvk0            =  1;
		
		
	}
}
