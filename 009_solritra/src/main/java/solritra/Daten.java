/*
 * Holds every input object of a masonry wall check together with the governing results, and runs
 * the check, prints the report and saves or loads the input. Input flows from the panels under
 * oberflaeche through get_data into pro, login, last, last1 and geo. rechnen hands geometry and
 * loads to the calculator mwe and lets Lf_kombi build load-case combinations. For wall positions 1
 * to 3 it keeps the governing ultimate-limit values and the largest edge strains of the rare and
 * frequent serviceability combinations. ausgeben prints these through static Grafik calls, drawing
 * the wall with bild_zeichnen. speichern and lesen store the input as tag/value pairs in a text
 * file.
 */
package solritra;

import zenrito.Grafik.Grafik;
import zenrito.Lasten.Lf_kombi;
import zenrito.Mauerwerk.Mw;
import zenrito.Mauerwerk.Solritra;
import zenrito.Statik.Spannungen;
import zenrito.Verwaltung.Data_login;
import zenrito.Verwaltung.Data_projekt;
import zenrito.Verwaltung.File_reader;
import zenrito.Verwaltung.File_writer;

import java.awt.Color;
import java.io.Serializable;

/**
 * One instance carries one wall position: its inputs, the calculator mwe and the result arrays
 * that rechnen fills and ausgeben prints.
 */
public class Daten implements Serializable{

	
	/**
	 * Static, so this one Spannungen object is shared by every Daten instance.
	 */
	public static Spannungen sigma=new Spannungen();
	/**
	 * Wall calculator: rechnen sets its geometry and parameters once, then its loads per
	 * combination, and after each rechnen_gzt or rechnen_gzg call copies the governing values out
	 * of its mw_* arrays.
	 */
	public Solritra mwe=new Solritra();
	public Data_projekt pro=new Data_projekt();
	public Data_login login=new Data_login();
	public Data_lasten last=new Data_lasten();
	public Lasten1_daten last1=new Lasten1_daten();
	public Data_geometrie geo=new Data_geometrie();
	public Lf_kombi kombi=new Lf_kombi();
	
	/**
	 * Combination counts from the last rechnen, printed in the report, and the wind flag: 1 when
	 * an active load row has action code 12, otherwise 0; ausgeben uses it as index into
	 * liste_windlast.
	 */
	int n_kombi_gzt,n_kombi_gzg,n_kombi_gzg_h,wind;
	/**
	 * Sizes every result array; the loops in rechnen fill indices 1 to max_z-1, which the report
	 * prints under oben, mitte and unten.
	 */
	int max_z=4;
	/**
	 * Set from mwe before the serviceability part: a value of 1 in either one runs the rare
	 * combination, 2 runs the frequent one, and ausgeben prints each block under the same test.
	 */
	int gzg_rand,gzg_ex;
	
	/**
	 * 1 while data comes from the panels, so rechnen first calls get_data; lesen sets it to 0
	 * during a file read so that panel contents cannot replace the values just read.
	 */
	private int lesen=1;
	
	/**
	 * Governing results per position, index 1 to 3: fak_n and fak_v hold the smallest
	 * resistance-to-action ratio found, the other ultimate-limit arrays the values of the
	 * combination that gave it; eps_r and its companions hold the rare-combination values of
	 * largest edge strain.
	 */
	double[] fak_n,fak_v,phi,n_ed,n_rd,v_ed,v_rd,fvk,sig_dm,l_sig,l_sig_k,ex_k,eps_r,m_ek,v_ek;
	/**
	 * Same serviceability values as eps_r, l_sig_k, ex_k, m_ek and v_ek, but for the frequent
	 * combination.
	 */
	double[] h_l_sig_k,h_ex_k,h_eps_r,h_m_ek,h_v_ek;
	public int vv_zeilen;
	static String txt="";
	
	/**
	 * Print columns: x_n sits at n + 0.1 on the page, set in the constructor; y1 is the current
	 * text line in ausgeben and is moved on by each check_y call.
	 */
	double y1,x0,x1,x2,x3,x4,x5,x6,x7,x8,x9,x10,x11,x12,x13,x14,x15,x16,x17;
	/**
	 * Decimal places handed to text_double; forces are printed with nk1, most lengths and
	 * strengths with nk3.
	 */
	int nk1=1,nk2=2,nk3=3;
	double fak;
	/**
	 * Font size and the two style values handed to textf: font_art for normal labels, font_fett
	 * for headings and warnings.
	 */
	int font_h=10,font_art=0,font_fett=1;
	/**
	 * Report colours: col1 for section headings, col2 for labels, col3 for warnings and error
	 * texts, col4 for values.
	 */
	Color col1=Grafik.farbe_ueber;
	Color col2=Grafik.farbe_normal;
	Color col3=Grafik.farbe_fehler;
	Color col4=Grafik.farbe_schwarz;
	
	
	/**
	 * Builds all arrays and defaults, pushes the defaults into the panels and computes once, so a
	 * fresh instance already has results. The panels reached through oberflaeche must exist before
	 * construction, because set_data uses them at once.
	 */
	public Daten(){
		
		fak_n=new double[max_z];
		fak_v=new double[max_z];
		phi=new double[max_z];
		n_ed=new double[max_z];
		n_rd=new double[max_z];
		v_ed=new double[max_z];
		v_rd=new double[max_z];
		fvk=new double[max_z];
		sig_dm=new double[max_z];
		l_sig=new double[max_z];
		l_sig_k=new double[max_z];
		ex_k=new double[max_z];
		eps_r=new double[max_z];
		m_ek=new double[max_z];
		v_ek=new double[max_z];
		h_l_sig_k=new double[max_z];
		h_ex_k=new double[max_z];
		h_eps_r=new double[max_z];
		h_m_ek=new double[max_z];
		h_v_ek=new double[max_z];
		
		
		
		// Example: x8 is 8.1 and x12 is 12.1, the first two result columns of ausgeben.
		x0=0.1;x1=1.1;x2=2.1;x3=3.1;x4=4.1;x5=5.1;x6=6.1;x7=7.1;x8=8.1;x9=9.1;
		x10=10.1;x11=11.1;x12=12.1;x13=13.1;x14=14.1;x15=15.1;x16=16.1;x17=17.1;
		
		vv_zeilen=2;
		
		//Projektdaten vorbelegen
		pro.pro_text="Projekt:";
		pro.pro_bauherr="Bauherr:";
		
		// Default position name and text that the project panel receives through set_data below.
		pro.pos_name="1";
		pro.pos_text="Position 1";
		

		// set_data must come first: rechnen calls get_data, which reads back from the panels, so
		// without it the defaults set above would be replaced by whatever the panels held.
		set_data();
		rechnen();
		
		
	}
	
	/**
	 * Copies each input object into its panel; the material panel takes no argument.
	 */
	private void set_data(){
		
		oberflaeche.panel_material.set_data();
		oberflaeche.panel_projekt.set_data(pro);
		oberflaeche.panel_login.set_data(login);
		oberflaeche.panel_lasten.set_data(last);
		oberflaeche.panel_lastentabelle.set_data(last1);
		oberflaeche.panel_geometrie.set_data(geo);
		
		
	}
	
	/**
	 * Replaces the input objects with those the panels return, so a reference kept from before
	 * still points to the old object.
	 */
	private void get_data(){
		
		login=oberflaeche.panel_login.get_data();
		pro=oberflaeche.panel_projekt.get_data();
		
		last=oberflaeche.panel_lasten.get_data();
		last1=oberflaeche.panel_lastentabelle.get_data();
		
		geo=oberflaeche.panel_geometrie.get_data();
		
		// Grafik receives the new project object, since pro was just replaced.
		Grafik.set_data_projekt(pro);
	}
	
	
	/**
	 * Runs the whole check. Order matters: error texts are cleared, geometry and parameters reach
	 * mwe before rechnen_init, load cases reach Lf_kombi before the ultimate combinations are
	 * built, and each serviceability block rebuilds the combinations with its own set_grenz before
	 * reading them. Results stay in the instance fields for ausgeben.
	 */
	public void rechnen(){
		
		double ned,ved,med,min_gamma,gamma,psi;
		int n_lf,lf,k,i;
		double[][] mat=null;
		//Wenn die Daten über Dialoge erfasst wurden, dann abrufen, lesen=1
		if(lesen==1){get_data();}
		
		//////////////////Berechnung GZT /////////////////////////////////////////////////////
		
		for(i=0;i<mwe.max_fehler;i++){mwe.fehler[i]="";}
		
		//Materialwerte und Wandgeometrie übergeben
		Mw.init();
		
		// All wall geometry comes from geo, so get_data must have run, or lesen must have filled
		// geo, before this point.
		mwe.set_halterung_wand(geo.wand_typ, geo.b_ausst);

		mwe.set_geo_decke(geo.dd_oben, geo.al_sweite_o, geo.al_sweite_u);
		
		mwe.set_geo_aufl(geo.al_typ_o, geo.al_tiefe_o, geo.al_abmauer_o, geo.al_typ_u, geo.al_tiefe_u, geo.al_abmauer_u);
		
		mwe.set_geo_wand(geo.laenge, geo.dicke, geo.lichte_hoehe, geo.gesamt_hoehe);
		
		mwe.set_parameter(last.mit_fvk0, 1,last.lastart);
		
		mwe.set_wandgewicht(last.wand_gewicht);
		
		//Windlast quer übergeben
		mwe.set_wind_quer(last.wind);
		
		// Called after all setters above, so it starts from the complete geometry, parameter, wall
		// weight and wind input.
		mwe.rechnen_init();
		
		Lf_kombi.set_norm(Mw.mw_norm+2);
		
		//Lastfälle übergeben und Windlast-Lastfall finden
		wind=0;
		// Only active rows count: init_lastfaelle gets the number of active rows and the loop
		// below registers exactly those, so an inactive row never enters a combination.
		k=last1.get_nzeilen_aktiv();
		Lf_kombi.init_lastfaelle(k);
		for(i=0;i<last1.get_nzeilen();i++){
			lf=last1.get_lastfall(i);
			if(last1.get_aktiv(i)){
				// A single active row with action code 12 is enough; wind is never reset inside
				// the loop, so the order of the rows does not matter.
				if(last1.get_einw(i)==12){wind=1;}
				Lf_kombi.set_lastfall(lf, last1.get_einw(i));
			}
		}
		
		//Kombinationen für den GZT bilden
		Lf_kombi.set_grenz(2, 1, last.lastart+1);
		// Builds the ultimate-limit combinations that get_anz_kombi and get_kombi_mat below read.
		Lf_kombi.calc_kombinationen();
		
		
		/////////////////GZT-Kombis durchgehen und maximalen nutzgrad ermitteln//////////////////////
		for(k=0;k<max_z;k++){
			// Start values: 1e20 means no ratio found yet, so the first valid combination always
			// replaces it; if no combination has a normal force above 0.01 at a position, fak_n
			// stays 1e20 and phi, n_ed and n_rd stay 0.
			fak_n[k]=1e20;
			fak_v[k]=1e20;
			phi[k]=0;
			n_ed[k]=0;n_rd[k]=0;v_ed[k]=0;v_rd[k]=0;fvk[k]=0;sig_dm[k]=0;l_sig[k]=0;
		}
		// Kept in a field so ausgeben can print how many combinations were checked.
		n_kombi_gzt=Lf_kombi.get_anz_kombi();
		for(i=0;i<n_kombi_gzt;i++){
			// Each row of mat is one load case of the combination: column 0 the partial factor
			// gamma, column 1 the combination factor psi, column 2 the load case number stored as
			// a double.
			mat=Lf_kombi.get_kombi_mat(i);
			n_lf=mat.length;
			// min_gamma starts at 1.35 and can only fall: with rows of gamma 1.35 and 1.0 it ends
			// at 1.0, and that smallest factor goes to set_wand_gamma.
			ned=0;med=0;ved=0;min_gamma=1.35;
			for(k=0;k<n_lf;k++){
				// Rounding turns a stored 3.0 or 2.9999 into load case 3 before the table lookup.
				lf=Math.round((float)mat[k][2]);
				psi=mat[k][1];
				gamma=mat[k][0];
				
				min_gamma=Math.min(gamma, min_gamma);
				
				// Each load case adds its value for load type 0, 1 and 2 scaled by psi and gamma;
				// a value of 100 with psi 0.7 and gamma 1.5 adds 105 to ned.
				ned=ned+last1.get_last1_lf_ltyp(lf, 0)*psi*gamma;
				ved=ved+last1.get_last1_lf_ltyp(lf, 1)*psi*gamma;
				med=med+last1.get_last1_lf_ltyp(lf, 2)*psi*gamma;
			}
			// Schnittgrößen der Kombination übergeben und nachweis berechnen
			mwe.set_wind(wind);
			// Loads are set per combination and rechnen_gzt refills the mw_* arrays, so the
			// comparisons below must read them before the next combination overwrites them.
			mwe.set_lasten_gzt(ned,med,ved);
			mwe.set_wand_gamma(min_gamma);
			mwe.rechnen_gzt();
			
			//fak_n vergleichen 
			for(k=1;k<max_z;k++){
				// Positions start at 1; a normal force of at most 0.01 in magnitude is skipped,
				// which also keeps the division below from using zero.
				if(Math.abs(mwe.mw_ned[k])>0.01){
					fak=mwe.mw_nrd[k]/mwe.mw_ned[k];

					// Keeps the smallest ratio above 0.001: N,Rd 300 with N,Ed 200 gives 1.5; a
					// later combination with N,Ed 250 gives 1.2 and replaces it, together with
					// phi, n_ed and n_rd. A negative ratio, from opposite signs, is never taken.
					if((fak_n[k]>fak) && (fak>0.001)){
						fak_n[k]=fak;
						phi[k]=mwe.mw_phi[k];
						n_ed[k]=mwe.mw_ned[k];
						n_rd[k]=mwe.mw_nrd[k];
					}
				}
			}
			//fak_v vergleichen
			
			for(k=1;k<max_z;k++){
				// Shear follows the same rule as the normal force above, with the same 0.01
				// threshold on the design shear.
				if(Math.abs(mwe.mw_ved[k])>0.01){
					fak=mwe.mw_vrd[k]/mwe.mw_ved[k];

					// The shear values, f,vk, mean compressive stress and stress length stored
					// here all come from the combination with the smallest V,Rd/V,Ed ratio, not
					// from the one with the largest shear.
					if((fak_v[k]>fak) && (fak>0.001)){
						fak_v[k]=fak;
						v_ed[k]=mwe.mw_ved[k];
						v_rd[k]=mwe.mw_vrd[k];
						fvk[k]=mwe.mw_fvk[k];
						sig_dm[k]=mwe.mw_sigdm[k];
						l_sig[k]=mwe.mw_lsig_d[k];
					}
				}
			}
			
			
		}
		
		////GZG-Nachweis////////////////////////////////////////////////////////////
		//Erforderlichkeit des Nachweises prüfen: ideelle Exzentrizität bzw. Randdehnung
		gzg_rand=mwe.calc_erf_grenz_randdehnung();
		// Both results decide which serviceability blocks run below; both blocks can run in one
		// call.
		gzg_ex=mwe.calc_erf_grenz_ex();
		//seltene Kombination durchgehen und maximale Randdehnung ermitteln
		
		if((gzg_rand==1)||(gzg_ex==1)){
		
				// Rebuilt with the rare setting before get_anz_kombi is read, so n_kombi_gzg
				// counts this set and not the ultimate one.
				Lf_kombi.set_grenz(2, 2, 1);
				Lf_kombi.calc_kombinationen();
				
				for(k=0;k<max_z;k++){
					// -1e20 lets the first combination always win the comparison below; the other
					// values start at 0, so a position without a result prints zero.
					eps_r[k]=-1e20;
					l_sig_k[k]=0;ex_k[k]=0;
					m_ek[k]=0;v_ek[k]=0;
				}
				n_kombi_gzg=Lf_kombi.get_anz_kombi();
				// Unlike the ultimate loop, no minimum partial factor is tracked here, though
				// gamma from mat still scales every load case.
				for(i=0;i<n_kombi_gzg;i++){
					mat=Lf_kombi.get_kombi_mat(i);
					n_lf=mat.length;
					ned=0;med=0;ved=0;
					for(k=0;k<n_lf;k++){
						lf=Math.round((float)mat[k][2]);
						psi=mat[k][1];
						gamma=mat[k][0];
						ned=ned+last1.get_last1_lf_ltyp(lf, 0)*psi*gamma;
						ved=ved+last1.get_last1_lf_ltyp(lf, 1)*psi*gamma;
						med=med+last1.get_last1_lf_ltyp(lf, 2)*psi*gamma;
					}
		
					// Schnittgrößen der Kombination übergeben und nachweis berechnen
					mwe.set_wind(wind);
					mwe.set_lasten_gzg(ned,med,ved);
					mwe.rechnen_gzg();
					
					//Randdehnung vergleichen 
					for(k=1;k<max_z;k++){

						// Keeps the largest edge strain per position; l_sig_k, ex_k, m_ek and v_ek
						// are taken from that same combination, so ex_k is the eccentricity of the
						// strain-governing case, not necessarily the largest one.
						if(eps_r[k]<mwe.mw_epsr[k]){
							eps_r[k]=mwe.mw_epsr[k];
							l_sig_k[k]=mwe.mw_lsig_k[k];
							ex_k[k]=mwe.mw_ex_k[k];
							m_ek[k]=mwe.mw_mek[k];
							v_ek[k]=mwe.mw_vek[k];
						}
					}
					
					
				}
				
				
		}
		
		////GZG-Nachweis ////////////////////////////////////////////////////////
		
		if((gzg_rand==2)||(gzg_ex==2)){
		// häufige Kombination durchgehen und maximale Randdehnung ermitteln
		
			Lf_kombi.set_grenz(2, 2, 2);
			// Same procedure as the rare block but with the frequent setting; results go to the h_
			// arrays so both sets survive for the report.
			Lf_kombi.calc_kombinationen();
			
			for(k=0;k<max_z;k++){
				h_eps_r[k]=-1e20;
				h_l_sig_k[k]=0;h_ex_k[k]=0;
				h_m_ek[k]=0;h_v_ek[k]=0;
			}
			
			n_kombi_gzg_h=Lf_kombi.get_anz_kombi();
			for(i=0;i<n_kombi_gzg_h;i++){
				mat=Lf_kombi.get_kombi_mat(i);
				n_lf=mat.length;
				ned=0;med=0;ved=0;
				for(k=0;k<n_lf;k++){
					lf=Math.round((float)mat[k][2]);
					psi=mat[k][1];
					gamma=mat[k][0];
					ned=ned+last1.get_last1_lf_ltyp(lf, 0)*psi*gamma;
					ved=ved+last1.get_last1_lf_ltyp(lf, 1)*psi*gamma;
					med=med+last1.get_last1_lf_ltyp(lf, 2)*psi*gamma;
				}
	
				// Schnittgrößen der Kombination übergeben und nachweis berechnen
				mwe.set_wind(wind);
				mwe.set_lasten_gzg(ned,med,ved);
				mwe.rechnen_gzg();
				
				//Randdehnung vergleichen 
				for(k=1;k<max_z;k++){

					// Same comparison as for eps_r, writing into the h_ arrays.
					if(h_eps_r[k]<mwe.mw_epsr[k]){
						h_eps_r[k]=mwe.mw_epsr[k];
						h_l_sig_k[k]=mwe.mw_lsig_k[k];
						h_ex_k[k]=mwe.mw_ex_k[k];
						h_m_ek[k]=mwe.mw_mek[k];
						h_v_ek[k]=mwe.mw_vek[k];
					}
				}
			}
			
		}
	

	}
	
/**
 * Draws the wall elevation on the left and a vertical section with slabs and supports on the
 * right, with dimensions and load symbols, scaled into the box breite by hoehe whose lower left
 * corner is ort_x, ort_y. Local x1 to x6 and y1 to y5 hide the fields of the same names, so the
 * report columns stay unchanged.
 */
public void bild_zeichnen(double ort_x,double ort_y,double breite,double hoehe){	
		
   // ort_x/y= Ort links unten
	//breite,hoehe= verfügbarer Platz der Grafik

		double mw_d_unten=0.2,platz_x,platz_y,x_start,y_start;
		double[] xv=new double[5],yv=new double[5];
	
		double bem_txh=0.6,bem_ueber=0.1;
	
		double h_last=0.7,txh=0.7; // maximal benötigte Höhe für Lasten
		double abst=1,pf_laenge=1.0,pf_spitze=0.3;
		double bildx,bildy,y1,y2,y3,y4,x1,x2,x3,x4,x5,x6,scal,abst_new,h_last_new,y5;
		
		// The width is also capped by the page edge at 18: ausgeben passes ort_x 5.1 and breite
		// 16, giving min(12.9, 16) = 12.9.
		platz_x=Math.min(18-ort_x,breite);
		platz_y=hoehe;
		
//		Bildgröße: = Gesamtlänge, Gesamthöhe
		bildx=geo.laenge + 3 * geo.dicke+5*abst + pf_laenge ;
		bildy=geo.lichte_hoehe + 2* geo.dd_oben + 2*mw_d_unten + abst + h_last;
		
//		Skalierung berechnen	
		scal= Math.min(platz_x/bildx, platz_y/bildy);
		// Sizes divided by scal come out at a fixed size on paper once the scale transform
		// multiplies them again.
		abst_new=abst/scal;
		h_last_new=h_last;
		txh=txh/scal;
		bem_txh=bem_txh/scal;
		bem_ueber=bem_ueber/scal;
		pf_laenge=pf_laenge/scal;
		pf_spitze=pf_spitze/scal;
		

//		Transformation sichern, Skalierung vorgeben
		Grafik.transformation_sichern();
		Grafik.trans.setToTranslation(ort_x, ort_y);
		Grafik.g2d.transform(Grafik.trans);
		// Translation is applied before scaling, so ort_x and ort_y stay in page units while all
		// later coordinates are multiplied by scal.
		Grafik.trans.setToScale(scal, scal);
		Grafik.g2d.transform(Grafik.trans);

//		Koordinaten für unskalierte Grafik. Hier Startpunkt sowohl x und y auf 1/2 gesetzt!!!
		y_start=(platz_y/scal)*0.5; // Mitte des vorhandenen Platzes in y
		// Centre of the available space in model units; the elevation is centred around it.
		x_start=(platz_x/scal)*0.5; // Mitte des vorhandenen Platzes in x
		
		// y1 to y4 step through the upper slab, the clear height and the lower strip: y2 - y1 is
		// dd_oben, y3 - y2 is lichte_hoehe and y4 - y3 is mw_d_unten.
		y1=y_start-(geo.lichte_hoehe*0.5)-geo.dd_oben;
		y2=y1+geo.dd_oben;
		y3=y2+geo.lichte_hoehe;
		y4=y3+mw_d_unten;
		
		// x1 to x2 spans the elevation; the section starts one gap later at x3 and is one
		// thickness wide up to x4; x5 lies two thicknesses beyond x4 and x6 two thicknesses before
		// x3.
		x1=x_start-geo.laenge*0.5;
		x2=x1+geo.laenge;
		x3=x2+abst;
		x4=x3+geo.dicke;
		x5=x4+2 * geo.dicke;
		
		x6=x3-2 *geo.dicke;
	
		
		// Closed outline of five points, the last repeating the first, around the clear-height
		// rectangle of the elevation.
		xv[0]=x1;yv[0]=y2;xv[1]=xv[0];yv[1]=yv[0]+geo.lichte_hoehe;xv[2]=xv[0]+geo.laenge;yv[2]=yv[1];
		xv[3]=xv[2];yv[3]=yv[0];xv[4]=xv[0];yv[4]=yv[0];
		
		Grafik.set_color(Grafik.farbe_grau);
		Grafik.poly_line(1, 5, xv, yv);		//farbig Grundlinie der Wand 1-2 Zeichnen
		
		//Ansicht der Wand zeichnen
		
		Grafik.set_color(Grafik.farbe_gelb_hell);
		// Wall type 5 has no upper slab, so its slab, the wall above and the upper lines are
		// skipped throughout.
		if(geo.wand_typ!=5){Grafik.rechteck(1, x1, y1, geo.laenge, geo.dd_oben);}//oben: farbige Decke
		Grafik.rechteck(1, x1, y3, geo.laenge, mw_d_unten);						//unten: farbige Decke
		
		Grafik.set_color(Grafik.farbe_grau_hell);
		Grafik.rechteck(1, x1, y4, geo.laenge, mw_d_unten);						//unten: hellgraue Wand darunter
			
		// The wall above is drawn only for upper support types below 4.
		if((geo.al_typ_o<4)&&(geo.wand_typ!=5)){
			Grafik.rechteck(1, x1, y1-geo.dd_oben, geo.laenge, geo.dd_oben);}   	//oben: hellgraue Wand darüber
		
		// Line width divided by scal so it keeps the same printed width.
		Grafik.set_line_type(0,1/scal);
		Grafik.set_color(Grafik.farbe_blau);									//blau Grundkontur rechteck
		Grafik.rechteck(0, x1, y2, geo.laenge,geo.lichte_hoehe);
		
		if(geo.wand_typ!=5){
			Grafik.line(x1, y1, x2, y1);											//Linie oben
			Grafik.line(x1, y4, x2, y4);											//Linie unten
		}else{
			Grafik.line(x1, y4, x2, y4);											//Linie unten
		}
		
		Grafik.set_line_type(0,0.7/scal);
		Grafik.set_color(Grafik.farbe_schwarz);									//schwarz Bemaßung grundwand
		Grafik.bemassung(x1, y4+mw_d_unten+abst_new*0.3, geo.laenge, 0, 1,bem_ueber, bem_txh, geo.laenge, 3);	//Bemassung Wandlänge
		
//		Schnitt durch die Wand
		
		
		xv[0]=x3;yv[0]=y2;xv[1]=xv[0];yv[1]=yv[0]+geo.lichte_hoehe;xv[2]=xv[0]+geo.dicke;yv[2]=yv[1];
		xv[3]=xv[2];yv[3]=yv[0];xv[4]=xv[0];yv[4]=yv[0];
		
		Grafik.set_color(Grafik.farbe_grau);
		Grafik.poly_line(1, 5, xv, yv);											//farbig Grundlinie der wand 1-2
		
		//Schnitt zeichnen
		
		Grafik.set_color(Grafik.farbe_grau_hell);								//unten: hellgraue Wand darunter
		Grafik.rechteck(1, x3, y4, geo.dicke, mw_d_unten);
		
		if((geo.al_typ_o<4)&&(geo.wand_typ!=5)){
			Grafik.rechteck(1, x3, y1-geo.dd_oben, geo.dicke, geo.dd_oben);}    //oben: hellgraue Wand darüber
	
		//oben & unten: gelb
		if(geo.al_typ_u==1){													//unten: Decke
			Grafik.set_color(Grafik.farbe_gelb_hell);
			// Support type 1 draws the slab on both sides of the section, from x6 over five
			// thicknesses; any other type starts at x3 and spans three thicknesses. Both end at
			// x5, since x6 + 5 thicknesses equals x3 + 3 thicknesses.
			Grafik.rechteck(1,x6, y3, geo.dicke*5,mw_d_unten);}
		else{Grafik.set_color(Grafik.farbe_gelb_hell);
			Grafik.rechteck(1, x3, y3, geo.dicke*3, mw_d_unten);}

		if(geo.wand_typ!=5){
			if(geo.al_typ_o==1){
				Grafik.set_color(Grafik.farbe_gelb_hell);
				Grafik.rechteck(1,x6,y1,geo.dicke*5,geo.dd_oben);}
			else{
				Grafik.set_color(Grafik.farbe_gelb_hell);
				Grafik.rechteck(1, x3, y1, geo.dicke*3,geo.dd_oben);

			}
		}
		//Kontur des Schnitts
		Grafik.set_line_type(0,1/scal);
		Grafik.set_color(Grafik.farbe_blau);
		Grafik.rechteck(0,x3, y2, geo.dicke,  geo.lichte_hoehe);
		
		Grafik.line(x3,y4,x3,y4+mw_d_unten);
		Grafik.line(x4,y4,x4,y4+mw_d_unten);
		
		if((geo.al_typ_o<4)&&(geo.wand_typ!=5)){
			Grafik.line(x3,y1,x3,y1-geo.dd_oben);
			Grafik.line(x4,y1,x4,y1-geo.dd_oben);
		}
		
		Grafik.line(x4, y3, x5, y3);
		Grafik.line(x4, y4, x5, y4);
		
		if(geo.wand_typ!=5){
			Grafik.line(x4, y1, x5, y1);
			Grafik.line(x4, y2, x5, y2);

			if(geo.al_typ_o==1){
				Grafik.line(x4, y1, x6, y1);
				Grafik.line(x3, y2, x6, y2);

			}
		}
		
		if(geo.al_typ_u==1){
			Grafik.line(x3, y3, x6, y3);
			Grafik.line(x4, y4, x6, y4);
		}
		
		// x5 and x6 are reused here for the support edges; x5 is set again before the loads are
		// drawn.
		if((geo.wand_typ!=5)&&(geo.al_typ_o>1)){
			//Auflager oben
			x5=x4-geo.al_tiefe_o;
			Grafik.line(x4, y1, x5, y1);
			Grafik.line(x5,y1,x5,y2);
			if(geo.al_abmauer_o>0.01){
				x6=x3+geo.al_abmauer_o;
				Grafik.line(x3,y1,x6,y1);
				Grafik.line(x6,y2,x6,y1);
				Grafik.line(x3,y2,x3,y1);
				// Thickness 0.24, support depth 0.16 and al_abmauer_o 0.08 leave a width of 0, so
				// no line joins x5 and x6; with depth 0.12 the remaining 0.04 gets that line.
				if((geo.dicke-geo.al_abmauer_o-geo.al_tiefe_o)>0){
					Grafik.line(x5,y1,x6,y1);
				}
				
			}
		}
		
		// Lower support drawn the same way as the upper one, on y3 and y4, and also for wall type
		// 5.
		if(geo.al_typ_u>1){
			//Auflager unten
			x5=x4-geo.al_tiefe_u;
			Grafik.line(x4, y4, x5, y4);
			Grafik.line(x5,y3,x5,y4);
				if(geo.al_abmauer_u>0.01){
					x6=x3+geo.al_abmauer_u;
					Grafik.line(x3,y4,x6,y4);
					Grafik.line(x6,y3,x6,y4);
					Grafik.line(x3,y3,x3,y4);
					if((geo.dicke-geo.al_abmauer_u-geo.al_tiefe_u)>0){
						Grafik.line(x5,y4,x6,y4);
					}
			}
		}
		
		
		Grafik.set_line_type(0,0.7/scal);
		Grafik.set_color(col4);
		// Dimension lines at x4 plus three thicknesses plus part of a gap, for the clear height
		// and the upper slab thickness.
		Grafik.bemassung(x4+3 * geo.dicke+abst_new*0.3, 	y2, geo.lichte_hoehe, 	  90, 1,bem_ueber, bem_txh, geo.lichte_hoehe, 3);
		Grafik.bemassung(x4+3 * geo.dicke+abst_new*0.3, 	y1, geo.dd_oben, 	  90, 1,bem_ueber, bem_txh, geo.dd_oben, 3);
		Grafik.bemassung(x3, y4+mw_d_unten+abst_new*0.3, geo.dicke, 0, 1,bem_ueber, bem_txh, geo.dicke, 3);
		
		
		//Lasten zeichnen
		
		Grafik.text_groesse(txh);
		Grafik.set_color(col1);
		
		// Load symbols at the middle of the elevation and at mid-thickness of the upper slab; x5
		// is reset because the support drawing may have changed it.
		x5=x1+geo.laenge*0.5;
		y5=y1+geo.dd_oben*0.5;
		
		Grafik.pfeil(2, x1, y5,pf_laenge, pf_spitze, 0,  1);
		Grafik.pfeil(2, x5, y2,pf_laenge, pf_spitze, 90, 1);
		Grafik.moment(1, x5, y1, pf_laenge/2,  0,1);
		
		// Labels are placed relative to arrow length and tip size, which were divided by scal
		// above.
		Grafik.text_outline("Vx", x5+pf_spitze/2, 	y1-pf_laenge/2, 0, 0);
		Grafik.text_outline("Hz", x1-pf_laenge*0.7, 	y1-geo.dd_oben*0.5, 0, 0);
		Grafik.text_outline("My", x5-pf_spitze*2, 	y1-pf_laenge/2, 0, 0);
		
		x5=x3+geo.dicke*0.5;
		Grafik.pfeil(2, x5, y2,pf_laenge, pf_spitze, 90, 1);
		Grafik.text_outline("Vx", x5+pf_spitze/2, 	y1-pf_laenge/2, 0, 0);
		// Must stay the last drawing call, pairing with transformation_sichern above.
		Grafik.transformation_herstellen(); //Transformation wieder herstellen

	}

	
	
	/**
	 * Writes the report: material and norm, geometry with the wall drawing, loads, then, only if
	 * the material combination is possible, application limits, ultimate-limit results, rare and
	 * frequent serviceability results and a last page of mwe error texts. It reads the fields that
	 * rechnen filled, so the printed results match the input only after rechnen has run.
	 */
	public void ausgeben() {
		
		// Result columns oben, mitte and unten at 8.1, 12.1 and 16.1.
		double x_1=x8,x_2=x12,x_3=x16;
		
		Grafik.layout_ausgeben();
		Grafik.programmname_ausgeben();
		Grafik.set_zeilenhoehe(0.44);
		Grafik.set_font(10, 0);
		
		// Each check_y call takes the number of rows to advance, and its result is used as the y
		// of the following text.
		y1=Grafik.check_y(0);
		Grafik.set_color(col1);
		Grafik.textf(font_h,font_fett,"M A T E R I A L",x0,y1);
		Grafik.textf(font_h,font_fett,"N O R M",x14,y1);
		Grafik.set_color(col2);
		
		
		y1=Grafik.check_y(1);
		Grafik.textf(font_h,font_art,"Steindruckfestigkeit",x0,y1);
		Grafik.text("\u00fc/h", x11, y1);
		Grafik.set_color(col4);
		Grafik.text(Mw.get_sf_text(Mw.mw_sfk),x4,y1);
		Grafik.text_double(Mw.mw_ue_zu_h, nk2, x12, y1);
		// The norm list is indexed with mw_norm - 1, so norm 1 prints entry 0.
		Grafik.text(Mw.liste_norm[Mw.mw_norm-1] ,x14,y1);
		Grafik.set_color(col2);
		Grafik.textf(font_h,font_art,"Stoßfuge",x6,y1);
		Grafik.set_color(col4);
		Grafik.text(Mw.liste_stossfuge[Mw.mw_vermoertelt],x8,y1);
		
		y1=Grafik.check_y(1);
		Grafik.set_color(col2);
		Grafik.textf(font_h,font_art,"Mörtelgruppe",x0,y1);
		Grafik.set_color(col4);
		Grafik.text(Mw.liste_mg[Mw.mw_mg-1],x4,y1);
		Grafik.set_color(col2);
		Grafik.textf(font_h,font_art,"Steintyp",x6,y1);
		Grafik.set_color(col4);
		// With material_eingegeben 1 the fixed text replaces the entry from the stone type list.
		if(Mw.material_eingegeben==1){
			Grafik.text(Mw.mw_fix_text,x8,y1);}
		else{
			Grafik.text(Mw.liste_steintyp[Mw.mw_steintyp],x8,y1);
		}

		if(Mw.get_planelement()==1){
			y1=Grafik.check_y(1);
			Grafik.set_color(col2);
			Grafik.textf(font_h,font_art,"Planelementlänge (m)",x0,y1);
			Grafik.textf(font_h,font_art,"El.höhe (m)",x6,y1);
			Grafik.set_color(col4);
			Grafik.text_double(Mw.mw_lu, nk3, x4, y1);
			Grafik.text_double(Mw.mw_hu, nk3, x8, y1);
		}

//		Geometrie
		
		y1=Grafik.check_y(3);
		Grafik.set_color(col1);
		Grafik.textf(font_h,font_fett,"G E O M E T R I E",x0,y1);

		y1=Grafik.check_y(1);
		Grafik.set_color(col2);
		Grafik.textf(font_h,font_fett,"oben ",x4,y1);
		Grafik.textf(font_h,font_fett,"unten ",x8,y1);
		Grafik.textf(font_h,font_fett,"Wandhalterung",x12,y1);
		// The b column is headed only for wall types above 2, matching the value printed in the
		// next row.
		if(geo.wand_typ>2){Grafik.textf(font_h,font_fett,"b bzw. b´ (m)",x15,y1);}
		
		y1=Grafik.check_y(1);
		Grafik.textf(font_h,font_fett,"Auflagertyp",x0,y1);
		Grafik.set_color(col4);
		// Support type lists are indexed from type 1, the wall holding list from type 2: wand_typ
		// 2 prints liste_halterung[0].
		Grafik.text(geo.liste_atyp[geo.al_typ_o-1],x4,y1);
		Grafik.text(geo.liste_atyp[geo.al_typ_u-1],x8,y1);
		Grafik.text(geo.liste_halterung[geo.wand_typ-2],x12,y1);
		if(geo.wand_typ>2){Grafik.text_double(geo.b_ausst,nk3,x15,y1);}

		y1=Grafik.check_y(1);
		Grafik.set_color(col2);
		Grafik.textf(font_h,font_fett,"Auflagertiefe (m)",x0,y1);
		Grafik.set_color(col4);
		// Depth, al_abmauer and span values are printed only for support types above 1; for type 1
		// these cells stay empty.
		if(geo.al_typ_o>1){
			Grafik.text_double(geo.al_tiefe_o, nk3, x4, y1);}
		if(geo.al_typ_u>1){
			Grafik.text_double(geo.al_tiefe_u, nk3, x8, y1);}

		y1=Grafik.check_y(1);
		Grafik.set_color(col2);
		Grafik.textf(font_h,font_fett,"Abmauerung (m)",x0,y1);
		Grafik.set_color(col4);
		if(geo.al_typ_o>1){
			Grafik.text_double(geo.al_abmauer_o, nk3, x4, y1);}
		if(geo.al_typ_u>1){
			Grafik.text_double(geo.al_abmauer_u, nk3, x8, y1);}

		y1=Grafik.check_y(1);
		Grafik.set_color(col2);
		Grafik.textf(font_h,font_fett,"Deckenstützweite (m)",x0,y1);
		Grafik.set_color(col4);
		if(geo.al_typ_o>1){
			Grafik.text_double(geo.al_sweite_o, nk3, x4, y1);}
		if(geo.al_typ_u>1){
			Grafik.text_double(geo.al_sweite_u, nk3, x8, y1);}
		
		
		// The wall drawing goes at x5, that is 5.1, and y 8.5, in a box of 16 by 6.
		bild_zeichnen(x5, 8.5, 16, 6);

		y1=Grafik.check_y(4);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Wanddicke (m)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(geo.dicke,nk3,x4,y1);

		y1=Grafik.check_y(1);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Wandlänge (m)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(geo.laenge, nk3, x4, y1);

		y1=Grafik.check_y(1);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "lichte Wandhöhe (m)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(geo.lichte_hoehe, nk3, x4, y1);
		
		y1=Grafik.check_y(2);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Deckendicke oben (m)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(geo.dd_oben, nk3, x4, y1);

		// The row is advanced in every case, but the total height is printed only for norm
		// DIN1053.
		y1=Grafik.check_y(1);
		if(Mw.mw_norm==Mw.DIN1053){
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Gesamtwandhöhe (m)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(geo.gesamt_hoehe, nk3, x4, y1);
		}

		//lasten ausgeben
		y1=Grafik.check_y(5);
		Grafik.set_color(col1);
		Grafik.textf(font_h, font_fett, "L A S T E N", x0,y1);
		Grafik.set_color(col2);
		Grafik.textf(font_h,font_fett,"Lastart",x6,y1);
		Grafik.textf(font_h,font_fett,"Windlasten",x11,y1);
		Grafik.set_color(col4);
		// lastart indexes liste_lastart directly, while rechnen hands lastart + 1 to set_grenz.
		Grafik.text(last.liste_lastart[last.lastart],x8,y1);
		// wind is the flag from the last rechnen, 0 or 1.
		Grafik.text(last.liste_windlast[wind],x14,y1);

		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
		Grafik.textf(font_h, font_fett, "LF", x0, y1);
		Grafik.textf(font_h, font_fett, "Lastart", x1, y1);
		Grafik.textf(font_h, font_fett, "Lasttyp", x6, y1);
		Grafik.textf(font_h, font_fett, "Last", x11, y1);
		Grafik.set_color(col4);
		
		int nzeilen=last1.get_nzeilen();
		int lastf=0;
		boolean aktiv=false;
		
		for(int i=0;i<nzeilen;i++){
			
			lastf=last1.get_lastfall(i);
			aktiv=last1.get_aktiv(i);
			
			// Only active rows are printed, the same rows rechnen used.
			if(aktiv){
				y1=Grafik.check_y(1);
				Grafik.text_int(lastf, x0, y1);
				// Action text comes from box_einw, load type text from get_last_txt.
				Grafik.text(last1.box_einw.get_txt(last1.get_einw(i)), x1, y1);
				Grafik.text(last1.get_last_txt(last1.get_lasttyp(i)), x6, y1);
				Grafik.text_double(last1.get_last1(i), nk3, x11, y1);
			}
		}
		
		//Materialwert gefuellt aber nicht moeglich
		if(Mw.mw_fk<0.001){
		
			// An f,k below 0.001 stops the report here: no limits, results, serviceability output
			// or error page follow.
			Grafik.set_color(col3);
			y1=Grafik.check_y(2);
			Grafik.textf(font_h, font_fett, "ACHTUNG: Diese Stein/Mörtel-Kombination ist nicht möglich!", x0, y1);
		
		
		}else{
			
			
			Grafik.neue_seite(5);
			
			//Grenzwerte ausgeben
			y1=Grafik.check_y(2);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_fett, "Anwendungsgrenzen für den Nachweis nach DIN EN 1996-3",x0, y1);

			y1=Grafik.check_y(1);
			Grafik.textf(font_h, font_art, "Max. Gebäudehöhe (m)", x0, y1);
			Grafik.textf(font_h, font_art, "Deckenstützweite (m)", x6, y1);
			Grafik.textf(font_h, font_art, "Max. Wandhöhe (m)", x12, y1);
			
			Grafik.set_color(col4);
			// The building height limit 20, span limit 6 and minimum thickness 0.115 are fixed
			// here; the wall height, support depth and imposed load limits come from mwe.
			Grafik.text_double(20, nk2, x4, y1);
			Grafik.text_double(6, nk2, x10, y1);
			Grafik.text_double(mwe.get_zul_whoehe(), nk3, x16, y1);

			y1=Grafik.check_y(1);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Min. Auflagertiefe (m)", x0, y1);
			Grafik.textf(font_h, font_art, "Min. Wanddicke (m)", x6, y1);
			Grafik.textf(font_h, font_art, "Deckennutzlast (kN/m²)", x12, y1);
			
			Grafik.set_color(col4);
			Grafik.text_double(mwe.get_zul_atiefe(), nk3, x4, y1);
			Grafik.text_double(0.115, nk3, x10, y1);
			Grafik.text_double(mwe.get_zul_nutzlast(), nk2, x16, y1);

			// The wind row appears only when a transverse wind above 0.001 was entered.
			if(last.wind>0.001){
				y1=Grafik.check_y(1);
				Grafik.set_color(col2);
				Grafik.textf(font_h, font_art, "Wind quer (kN/m²)", x0, y1);
				Grafik.textf(font_h, font_art, "Mindestauflast (kN)", x6, y1);
				
				Grafik.set_color(col4);
				Grafik.text_double(last.wind, nk3, x4, y1);
				Grafik.text_double(mwe.get_ned_min(), nk3, x10, y1);
			}
			
		//////////////Nachweisergebnisse GZ T //////////////////////////////////////
		if((mwe.mw_ned[1]>0)||(Math.abs(mwe.mw_med[3])>0)){
		
 		 // The block prints when mwe's normal force at position 1 is positive or its moment at
 		 // position 3 is non-zero; these are the values mwe holds after rechnen, not the stored
 		 // governing arrays.
 		 Grafik.neue_seite(10);
		
		y1=Grafik.check_y(3);
	    Grafik.set_color(col1);
	    Grafik.textf(font_h,font_fett,"E R G E B N I S S E   T R A G F Ä H I G K E I T",x0,y1);
		
		y1=Grafik.check_y(1);
		Grafik.set_color(col2);
		Grafik.textf(font_h,font_art,"Druckfestigkeit f,k (MN/m²)",x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(Mw.get_fk(), nk3, x6, y1);
		Grafik.set_color(col2);
		  Grafik.textf(font_h,font_art,"Druckfestigkeit f,d (MN/m²)",x8,y1);
		Grafik.set_color(col4);
		Grafik.text_double(mwe.mw_fd, nk3, x14, y1);
		
		y1=Grafik.check_y(1);
		Grafik.set_color(col2);
		  Grafik.textf(font_h,font_art,"Sicherheitsbeiwert Material (-)",x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(mwe.mw_gamma,nk3,x6,y1);
		
		y1=Grafik.check_y(1);
		Grafik.set_color(col2);
		  Grafik.textf(font_h,font_art,"Knicklänge (m)",x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(mwe.l_knicken, nk3, x6, y1);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Anzahl LF-Kombinationen", x8, y1);
		Grafik.set_color(col4);
		Grafik.text_int(n_kombi_gzt, x14, y1);
	   // Nachweise

		
		
		Grafik.set_color(col2);
		y1=Grafik.check_y(2);
		Grafik.textf(font_h, font_fett, "Nachweis für N+M um die schwache Achse",x0, y1);
		Grafik.textf(font_h, font_fett, "oben", x_1, y1);
		Grafik.textf(font_h, font_fett, "mitte", x_2, y1);
		Grafik.textf(font_h, font_fett, "unten", x_3, y1);
		
		y1=Grafik.check_y(1);
		Grafik.set_color(col2);
		Grafik.textf(font_h,font_art, "Berechneter Abminderungsbeiwert Phi (-)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(phi[1], nk3, x_1, y1);
		Grafik.text_double(phi[2], nk3, x_2, y1);
		Grafik.text_double(phi[3], nk3, x_3, y1);
		
		y1=Grafik.check_y(1);
		Grafik.set_color(col2);
		Grafik.textf(font_h,font_art, "zulässige Normalkraft N,Rd (kN)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(n_rd[1],nk1,x_1, y1);
		Grafik.text_double(n_rd[2],nk1,x_2, y1);
		Grafik.text_double(n_rd[3],nk1,x_3, y1);

		y1=Grafik.check_y(1);
		Grafik.set_color(col2);
		Grafik.textf(font_h,font_art, "vorhandene Normalkraft N,Ed (kN)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(n_ed[1],nk1,x_1, y1);
		Grafik.text_double(n_ed[2],nk1,x_2, y1);
		Grafik.text_double(n_ed[3],nk1,x_3, y1);

		// Any position where N,Rd falls below N,Ed produces one warning line.
		if(n_rd[1]<n_ed[1] || n_rd[2]<n_ed[2] || n_rd[3]<n_ed[3]){
			Grafik.set_color(col3);
			y1=Grafik.check_y(1);
			Grafik.textf(font_h, font_fett, "ACHTUNG: Die Normalkrafttragfähigkeit ist überschritten!", x0,y1);
		}

	// The shear part prints only when a governing design shear was stored at position 1.
	if(Math.abs(v_ed[1])>0){

		Grafik.neue_seite(12);
        // Schubnachweis
		
		y1=Grafik.check_y(2);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_fett,"Schubnachweis "+last.liste_fvk0[last.mit_fvk0],x0,y1);
		
		y1=Grafik.check_y(1);
		Grafik.set_color(col2);
		  Grafik.textf(font_h,font_art,"Haftscherfestigkeit f,vk0 (MN/m²)",x0,y1);
		Grafik.set_color(col4);
	Grafik.text_double(Mw.get_fvk0(), nk3, x6, y1);
		Grafik.set_color(col2);
		  Grafik.textf(font_h,font_art,"Steinzugfestigkeit f,bt,cal (MN/m²)",x8,y1);
		Grafik.set_color(col4);
		Grafik.text_double(Mw.get_fbz(), nk3, x14, y1);

		y1=Grafik.check_y(1);
		Grafik.set_color(col2);
		  Grafik.textf(font_h,font_art,"Beiwert alfa,Schub (-)",x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(mwe.mw_alfa, nk3, x6, y1);
		
	y1=Grafik.check_y(2);
	Grafik.set_color(col2);
	Grafik.textf(font_h, font_fett, "oben", x_1, y1);
	Grafik.textf(font_h, font_fett, "mitte", x_2, y1);
	Grafik.textf(font_h, font_fett, "unten", x_3, y1);
	
	y1=Grafik.check_y(1);
	Grafik.set_color(col2);
	Grafik.textf(font_h, font_art, "Länge der Spannungsfläche (m)", x0, y1);
	Grafik.set_color(col4);
	Grafik.text_double(l_sig[1], nk3, x_1, y1);
	Grafik.text_double(l_sig[2], nk3, x_2, y1);
	Grafik.text_double(l_sig[3], nk3, x_3, y1);
	
	y1=Grafik.check_y(1);
	Grafik.set_color(col2);
	Grafik.textf(font_h, font_art, "Mittlere Druckspannung (MN/m²)", x0, y1);
	Grafik.set_color(col4);
	Grafik.text_double(sig_dm[1], nk3, x_1, y1);
	Grafik.text_double(sig_dm[2], nk3, x_2, y1);
	Grafik.text_double(sig_dm[3], nk3, x_3, y1);
	
	y1=Grafik.check_y(1);
	Grafik.set_color(col2);
	Grafik.textf(font_h, font_art, "Zul. Schubspannung f,vk (MN/m²)", x0, y1);
	Grafik.set_color(col4);
	Grafik.text_double(fvk[1], nk3, x_1, y1);
	Grafik.text_double(fvk[2], nk3, x_2, y1);
	Grafik.text_double(fvk[3], nk3, x_3, y1);
	
	y1=Grafik.check_y(1);
	Grafik.set_color(col2);
	Grafik.textf(font_h, font_art, "zul. Querkraft V,Rd (kN)", x0, y1);
	Grafik.set_color(col4);
	Grafik.text_double(v_rd[1], nk1, x_1, y1);
	Grafik.text_double(v_rd[2], nk1, x_2, y1);
	Grafik.text_double(v_rd[3], nk1, x_3, y1);
	
	y1=Grafik.check_y(1);
	Grafik.set_color(col2);
	Grafik.textf(font_h, font_art, "vorh. Querkraft V,Ed (kN)", x0, y1);
	Grafik.set_color(col4);
	Grafik.text_double(v_ed[1], nk1, x_1, y1);
	Grafik.text_double(v_ed[2], nk1, x_2, y1);
	Grafik.text_double(v_ed[3], nk1, x_3, y1);

	// Design shear is compared by magnitude, so a negative V,Ed is checked like a positive one.
	if(v_rd[1]<Math.abs(v_ed[1]) || v_rd[2]<Math.abs(v_ed[2]) || v_rd[3]<Math.abs(v_ed[3])){
		Grafik.set_color(col3);
		y1=Grafik.check_y(1);
		Grafik.textf(font_h, font_fett, "ACHTUNG: Die Querkrafttragfähigkeit ist überschritten!", x0,y1);
	}
	
	}
	} 
  //Ende Nachweis GZT
		
//	GZG-Nachweis

	if(((gzg_rand==1)||(gzg_ex==1)) && (Math.abs(m_ek[3])>0)){
	  
		// Rare-combination block: printed when rechnen ran it and m_ek at position 3 is non-zero;
		// the eccentricity and edge strain rows each depend on their own flag being 1.
		Grafik.neue_seite(10);
		y1=Grafik.check_y(2);
		Grafik.set_color(col1);
		Grafik.textf(font_h,font_fett,"E R G E B N I S S E   G E B R A U C H S T A U G L I C H K E I T (seltene Kombination)",x0,y1);
		
		
		y1=Grafik.check_y(1);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Anzahl LF-Kombinationen", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_int(n_kombi_gzg, x_1, y1);
		
		
		y1=Grafik.check_y(1);
		Grafik.set_color(col2);
		 Grafik.textf(font_h,font_art,"E-Modul (MN/m2)",x0,y1);
		Grafik.set_color(col4);
		Grafik.text_double(mwe.get_emodul_einfach(),nk1,x_1,y1);
		
		
		if(gzg_ex==1){
			Grafik.set_color(col2);
			y1=Grafik.check_y(1);
			Grafik.textf(font_h,font_art,"zul. Exzentrizität (GZG selten) (m)",x0,y1);
			Grafik.set_color(col4);
			Grafik.text_double(mwe.get_zul_ex(),nk3,x_1,y1);
		}
		
		if(gzg_rand==1){
			Grafik.set_color(col2);
			y1=Grafik.check_y(1);
			Grafik.textf(font_h,font_art,"zulässige Randdehnung (GZG selten) (o/oo)",x0,y1);
			Grafik.set_color(col4);
			Grafik.text_double(mwe.get_zul_randdehnung(),nk3,x_1,y1);
		}


		Grafik.set_color(col2);
		y1=Grafik.check_y(1);
		Grafik.textf(font_h, font_fett, "oben ", x_1, y1);
		Grafik.textf(font_h, font_fett, "mitte ", x_2, y1);
		Grafik.textf(font_h, font_fett, "unten", x_3, y1);
		
		
		y1=Grafik.check_y(1);
		Grafik.set_color(col2);
		Grafik.textf(font_h, font_art, "Länge der Spannungsfläche (m)", x0, y1);
		Grafik.set_color(col4);
		Grafik.text_double(l_sig_k[1], nk3, x_1, y1);
		Grafik.text_double(l_sig_k[2], nk3, x_2, y1);
		Grafik.text_double(l_sig_k[3], nk3, x_3, y1);
		
		if(gzg_ex==1){
			y1=Grafik.check_y(1);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "vorh. Exzentrizität (m)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(ex_k[1], nk3, x_1, y1);
			Grafik.text_double(ex_k[2], nk3, x_2, y1);
			Grafik.text_double(ex_k[3], nk3, x_3, y1);
		}
		if(gzg_rand==1){
			y1=Grafik.check_y(1);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "vorh. Randdehnung (o/oo)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(eps_r[1], nk3, x_1, y1);
			Grafik.text_double(eps_r[2], nk3, x_2, y1);
			Grafik.text_double(eps_r[3], nk3, x_3, y1);

				// Each position's edge strain is compared with mwe's allowable value; one
				// exceedance gives the warning.
				if(eps_r[1]>mwe.get_zul_randdehnung()  ||   eps_r[2]>mwe.get_zul_randdehnung() || eps_r[3]>mwe.get_zul_randdehnung() ){
					Grafik.set_color(col3);
					y1=Grafik.check_y(1);
					Grafik.textf(font_h, font_fett, "ACHTUNG: Die Randdehnung ist zu groß!", x0,y1);
				}
		}
		
	} 

		////////////////////Ergebnisse Gebrauchstauglichkeit häufige Kombination//////////////////////////
		if(((gzg_rand==2)||(gzg_ex==2)) && (Math.abs(h_m_ek[3])>0)){
			
			// Frequent block: same layout as the rare one, reading the h_ arrays and testing for
			// the value 2.
			Grafik.neue_seite(10);
			y1=Grafik.check_y(2);
			Grafik.set_color(col1);
			Grafik.textf(font_h,font_fett,"E R G E B N I S S E   G E B R A U C H S T A U G L I C H K E I T (häufige Kombination)",x0,y1);
			
				
			y1=Grafik.check_y(1);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Anzahl LF-Kombinationen", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_int(n_kombi_gzg_h, x_1, y1);

			
			y1=Grafik.check_y(1);
			Grafik.set_color(col2);
			 Grafik.textf(font_h,font_art,"E-Modul (MN/m²)",x0,y1);
			Grafik.set_color(col4);
			Grafik.text_double(mwe.get_emodul_einfach(),nk1,x_1,y1);
			
			Grafik.set_color(col2);
			if(gzg_ex==2){
				y1=Grafik.check_y(1);
				Grafik.textf(font_h,font_art,"zul. Exzentrizität (GZG häufig) (m)",x0,y1);
				Grafik.set_color(col4);
				Grafik.text_double(mwe.get_zul_ex(),nk3,x_1,y1);
			}
		
			
			Grafik.set_color(col2);
			if(gzg_rand==2){
				y1=Grafik.check_y(1);
				Grafik.textf(font_h,font_art,"zulässige Randdehnung (GZG häufig) (o/oo)",x0,y1);
				Grafik.set_color(col4);
				Grafik.text_double(mwe.get_zul_randdehnung(),nk3,x_1,y1);
			}
		
			Grafik.set_color(col2);
			y1=Grafik.check_y(1);
			Grafik.textf(font_h, font_fett, "oben ", x_1, y1);
			Grafik.textf(font_h, font_fett, "mitte ", x_2, y1);
			Grafik.textf(font_h, font_fett, "unten", x_3, y1);
			
					
			y1=Grafik.check_y(1);
			Grafik.set_color(col2);
			Grafik.textf(font_h, font_art, "Länge der Spannungsfläche (m)", x0, y1);
			Grafik.set_color(col4);
			Grafik.text_double(h_l_sig_k[1], nk3, x_1, y1);
			Grafik.text_double(h_l_sig_k[2], nk3, x_2, y1);
			Grafik.text_double(h_l_sig_k[3], nk3, x_3, y1);
			
			if(gzg_ex==2){
				
				y1=Grafik.check_y(1);
				Grafik.set_color(col2);
				Grafik.textf(font_h, font_art, "vorh. Exzentrizität (m)", x0, y1);
				Grafik.set_color(col4);
				Grafik.text_double(h_ex_k[1], nk3, x_1, y1);
				Grafik.text_double(h_ex_k[2], nk3, x_2, y1);
				Grafik.text_double(h_ex_k[3], nk3, x_3, y1);
			}
			if(gzg_rand==2){
		
				y1=Grafik.check_y(1);
				Grafik.set_color(col2);
				Grafik.textf(font_h, font_art, "vorh. Randdehnung (o/oo)", x0, y1);
				Grafik.set_color(col4);
				Grafik.text_double(h_eps_r[1], nk3, x_1, y1);
				Grafik.text_double(h_eps_r[2], nk3, x_2, y1);
				Grafik.text_double(h_eps_r[3], nk3, x_3, y1);
				
				if(h_eps_r[1]>mwe.get_zul_randdehnung()  ||   h_eps_r[2]>mwe.get_zul_randdehnung() || h_eps_r[3]>mwe.get_zul_randdehnung() ){
					Grafik.set_color(col3);
					y1=Grafik.check_y(1);
					Grafik.textf(font_h, font_fett, "ACHTUNG: Die Randdehnung ist zu groß!", x0,y1);
				}
			}
			
		} 
	

		////////////////////Letzte Seite mit Fehlermeldungen ///////////////////////////
		
			Grafik.neue_seite(3);
			// Last page: each non-empty error text of mwe gets its own line in the warning colour.
			y1=Grafik.check_y(1);
			Grafik.set_color(col3);
			
			for(int i=0;i<mwe.max_fehler;i++){
				// rechnen set every entry to the empty string at its start, so only messages from
				// that run appear.
				if(mwe.fehler[i].length()>0){
					y1=Grafik.check_y(1);
					Grafik.textf(font_h, font_fett, mwe.fehler[i], x0, y1);
				}
			}

		}

	}
	

	/**
	 * Writes the input as tag lines each followed by its value, ending with %DATEIENDE%; lesen
	 * looks for the same tags. If the file cannot be opened, nothing is written and the caller
	 * gets no signal.
	 */
	public void speichern(String datei) {
		 
		File_writer fw=new File_writer();
		// Runs first, so the file holds what the panels show now rather than older field values.
		get_data();
		if(fw.file_open(datei)==false){return;}
		
		// Header line; lesen reads it before its loop without checking it.
		fw.write_text("Mauerwerk vereinfacht");
		login.speichern(fw);
		pro.speichern(fw);
		Mw.speichern(fw);
		
		fw.write_text("%Wandlaenge%");
		fw.write_double(3, geo.laenge);
		
		fw.write_text("%Wanddicke%");
		fw.write_double(3, geo.dicke);
		
		fw.write_text("%Wandhoehe%");
		fw.write_double(3, geo.lichte_hoehe);
		
		fw.write_text("%Wandgesamthoehe%");
		fw.write_double(3, geo.gesamt_hoehe);

		fw.write_text("%Deckendicke_oben%");
		fw.write_double(3, geo.dd_oben);
		
		fw.write_text("%Al_Typ_oben%");
		fw.write_int(geo.al_typ_o);
		
		fw.write_text("%Al_Tiefe_oben%");
		fw.write_double(3, geo.al_tiefe_o);
		
		fw.write_text("%Al_Abmauerung_oben%");
		fw.write_double(3, geo.al_abmauer_o);
		
		fw.write_text("%Al_Stuetzweite_oben%");
		fw.write_double(3, geo.al_sweite_o);
		
		fw.write_text("%Al_Typ_unten%");
		fw.write_int(geo.al_typ_u);
		
		fw.write_text("%Al_Tiefe_unten%");
		fw.write_double(3, geo.al_tiefe_u);
		
		fw.write_text("%Al_Abmauerung_unten%");
		fw.write_double(3, geo.al_abmauer_u);
		
		fw.write_text("%Al_Stuetzweite_unten%");
		fw.write_double(3, geo.al_sweite_u);
		
		fw.write_text("%Wandhalterung%");
		fw.write_int(geo.wand_typ);
		
		fw.write_text("%Abstand_Querwand%");
		fw.write_double(3, geo.b_ausst);

		fw.write_text("%Wandgewicht%");
		fw.write_double(3, last.wand_gewicht);
		
		fw.write_text("%Wind_quer%");
		fw.write_double(3, last.wind);
		
		fw.write_text("%Lastart%");
		fw.write_int(last.lastart);
		
		fw.write_text("%Schubnachweis%");
		fw.write_int(last.mit_fvk0);
		
		//lastdaten //////////////////////////////
		fw.write_text("%Vektor_aktiv%");
		// The load table is stored as five columns, each written with the current row count
		// v_zeilen.
		fw.write_vector(5,last1.v_zeilen, last1.v_aktiv);
		
		fw.write_text("%Vektor_lastfall%");
		fw.write_vector(5,last1.v_zeilen, last1.v_lastfall);
		
		fw.write_text("%Vektor_einwirkung%");
		fw.write_vector(5,last1.v_zeilen, last1.v_einw);
		
		fw.write_text("%Vektor_lasttyp%");
		fw.write_vector(5,last1.v_zeilen, last1.v_lasttyp);
		
		fw.write_text("%Vektor_last1%");
		fw.write_vector(5,last1.v_zeilen, last1.v_last1);
		
		// End marker that stops the read loop in lesen.
		fw.write_text("%DATEIENDE%");
		
		fw.file_close();
		
	}

	/**
	 * Reads a file written by speichern and returns 0 on success, 1 when the file cannot be opened
	 * or a read fails. Tags may come in any order; a tag that is missing leaves the current value
	 * in place. rechnen is not called here, so results stay from the previous run until it is.
	 */
	public int lesen(String datei) {
		
		String txt="";

		File_reader fw=new File_reader();
		if(fw.file_open(datei)==false){return 1;}
		
		// While lesen is 0, a rechnen call keeps the fields just read instead of reloading them
		// from the panels.
		lesen=0;
		
		// Reads the first line, the header written by speichern, before the loop.
		txt = fw.read_text();
		while(!"%DATEIENDE%".equals(txt)){
			
			txt=fw.read_text();
			// A read error or end of input closes the file and restores the flag before returning
			// 1; values already read stay in the fields.
			if(fw.get_fehler().length()>0 || txt==null){fw.file_close(); lesen=1; return 1;}
			
			// Every line is also offered to login, pro and Mw so each can pick up its own tags.
			login.lesen(fw, txt);
			pro.lesen(fw, txt);
			Mw.lesen(fw, txt);
			
			// Each tag reads exactly the value written after it; a line that matches no tag is
			// skipped.
			if(txt.compareTo("%Wandlaenge%")==0){geo.laenge=fw.read_double();}
			if(txt.compareTo("%Wanddicke%")==0){geo.dicke=fw.read_double();}
			if(txt.compareTo("%Wandhoehe%")==0){geo.lichte_hoehe=fw.read_double();}
			if(txt.compareTo("%Wandgesamthoehe%")==0){geo.gesamt_hoehe=fw.read_double();}
			if(txt.compareTo("%Deckendicke_oben%")==0){geo.dd_oben=fw.read_double();}

			if(txt.compareTo("%Al_Typ_oben%")==0){geo.al_typ_o=fw.read_int();}
			if(txt.compareTo("%Al_Tiefe_oben%")==0){geo.al_tiefe_o=fw.read_double();}
			if(txt.compareTo("%Al_Abmauerung_oben%")==0){geo.al_abmauer_o=fw.read_double();}
			if(txt.compareTo("%Al_Stuetzweite_oben%")==0){geo.al_sweite_o=fw.read_double();}
			
			if(txt.compareTo("%Al_Typ_unten%")==0){geo.al_typ_u=fw.read_int();}
			if(txt.compareTo("%Al_Tiefe_unten%")==0){geo.al_tiefe_u=fw.read_double();}
			if(txt.compareTo("%Al_Abmauerung_unten%")==0){geo.al_abmauer_u=fw.read_double();}
			if(txt.compareTo("%Al_Stuetzweite_unten%")==0){geo.al_sweite_u=fw.read_double();}

			if(txt.compareTo("%Wandhalterung%")==0){geo.wand_typ=fw.read_int();}
			if(txt.compareTo("%Abstand_Querwand%")==0){geo.b_ausst=fw.read_double();}
			
			if(txt.compareTo("%Wandgewicht%")==0){last.wand_gewicht=fw.read_double();}
			if(txt.compareTo("%Wind_quer%")==0){last.wind=fw.read_double();}
			if(txt.compareTo("%Lastart%")==0){last.lastart=fw.read_int();}
			if(txt.compareTo("%Schubnachweis%")==0){last.mit_fvk0=fw.read_int();}
			
			//Lastdaten lesen
			if(txt.compareTo("%Vektor_aktiv%")==0){last1.v_aktiv=fw.read_vector(3);}
			// Each vector replaces the whole column; the row count is derived after the loop.
			if(txt.compareTo("%Vektor_lastfall%")==0){last1.v_lastfall=fw.read_vector(0);}
			if(txt.compareTo("%Vektor_einwirkung%")==0){last1.v_einw=fw.read_vector(0);}
			if(txt.compareTo("%Vektor_lasttyp%")==0){last1.v_lasttyp=fw.read_vector(0);}
			if(txt.compareTo("%Vektor_last1%")==0){last1.v_last1=fw.read_vector(1);}


		}
		
		// The row count comes from the active column alone, so all five columns must hold the same
		// number of rows.
		last1.v_zeilen=last1.v_aktiv.size();
		
		fw.file_close();
		
		// Pushes the loaded values into the panels before the flag returns to 1, so a later
		// get_data reads the file contents back from them.
		set_data();
		lesen=1;
		return 0;
		
		
		
	}
	
}
