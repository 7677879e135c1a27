/*
 * Runs the calculation for one masonry wall and handles its report, sketch and input file. rechnen
 * pulls geometry, load-table and project input from the oberflaeche panels and passes it to a
 * Britenix engine. It registers the active load cases with Lf_kombi and, for each load
 * combination, sums the factored loads per load type, hands them to the engine and keeps the
 * governing result per index 1 to 3. The ultimate pass always runs; the two serviceability passes
 * run only when the engine's calc_erf_grenz_* flags ask for them, and ausgeben tests the same
 * flags. speichern and lesen write and read the same %key% tags, and lesen pushes what it read
 * back into the panels.
 */
package britenix;

import zenrito.Grafik.Grafik;
import zenrito.Lasten.Lf_kombi;
import zenrito.Mathe.Mathe;
import zenrito.Mauerwerk.Mw;
import zenrito.Mauerwerk.Britenix;
import zenrito.Verwaltung.Data_login;
import zenrito.Verwaltung.Data_projekt;
import zenrito.Verwaltung.File_reader;
import zenrito.Verwaltung.File_writer;

import java.awt.Color;

public class Daten
{
	/**
	 * Calculation engine used by every pass of rechnen. Its input setters, result arrays (mw_ned,
	 * mw_nrd, mw_epsr and others) and fehler messages are read again by ausgeben, so the report
	 * shows its state after the last rechnen call.
	 */
	private Britenix mwe = new Britenix();
	/**
	 * Input holders exchanged with the oberflaeche panels. set_data pushes them out, get_data
	 * replaces each one with the object its panel returns, and lesen fills geom, last and last1
	 * field by field from a file.
	 */
	public Data_login login = new Data_login();
	public Data_projekt pro = new Data_projekt();
	public Data_lasten last	= new Data_lasten();
	public Lasten1_daten last1 = new Lasten1_daten();
	public Data_geometrie geom = new Data_geometrie();
	private Lf_kombi kombi 	= new Lf_kombi();
	/**
	 * Number of load combinations in the ultimate pass, the rare serviceability pass and the
	 * frequent serviceability pass, kept so the printout can show them.
	 */
	private int n_kombi_gzt,n_kombi_gzg,n_kombi_gzg_h;
	/**
	 * Flags set during rechnen. wind becomes 1 when an active load row has einwirkung 12.
	 * wind_quer becomes 1 once any combination has a transverse load sum above 0.001. Both are
	 * reset only at the start of rechnen, and wind_quer also decides whether bild_zeichnen draws
	 * the lateral load.
	 */
	private int wind,wind_quer;
	/**
	 * max_z sizes every result array. Indices 1 to 3 hold the values printed as oben, mitte and
	 * unten; index 0 is reset but never filled by the comparison loops. lesen is 1 except while a
	 * file is being read, and rechnen pulls panel data only when it is 1. The gzg flags hold the
	 * engine's answer on which serviceability passes are needed.
	 */
	private int max_z=4,lesen=1,gzg_rand,gzg_ex,gzg_ex_z;
	/**
	 * Resistance over action ratio of the combination being compared; only the comparison loops in
	 * rechnen use it.
	 */
	double fak;
	/**
	 * Smallest N,Rd/N,Ed and V,Rd/V,Ed ratio found so far per index. rechnen starts them at 1e20,
	 * so the first valid ratio always replaces the start value.
	 */
	private double[] fak_n = new double[max_z];
	private double[] fak_v = new double[max_z];
	/**
	 * Copied together with the smallest normal-force ratio, so phi, N,Ed, N,Rd and the moment in
	 * mk_ed that ausgeben prints side by side all belong to one combination.
	 */
	private double[] phi = new double[max_z];
	private double[] n_ed = new double[max_z];
	private double[] n_rd = new double[max_z];
	/**
	 * Shear results, copied together whenever a combination gives a new smallest V,Rd/V,Ed ratio.
	 */
	double[] v_ed = new double[max_z];
	double[] v_rd = new double[max_z];
	double[] fvk = new double[max_z];
	double[] sig_dm = new double[max_z];
	double[] l_sig = new double[max_z];
	double[] l_sig_k = new double[max_z];
	double[] ex_k = new double[max_z];
	double[] exz_k = new double[max_z];
	/**
	 * Results of the rare serviceability pass. eps_r keeps the largest edge strain, and l_sig_k,
	 * ex_k, m_ek and v_ek come from that same combination. exz_k is tracked separately by largest
	 * magnitude.
	 */
	double[] eps_r= new double[max_z];
	double[] m_ek= new double[max_z];
	double[] v_ek= new double[max_z];
	/**
	 * Same results for the frequent serviceability pass, kept apart so that both passes can be
	 * printed.
	 */
	double[] h_l_sig_k = new double[max_z];
	double[] h_ex_k = new double[max_z];
	double[] h_eps_r = new double[max_z];
	double[] h_m_ek = new double[max_z];
	double[] h_v_ek = new double[max_z];
	double[] mk_ek = new double[max_z];
	/**
	 * Wall moment of the governing normal-force combination per index, printed as Mz.
	 */
	double[] mk_ed = new double[max_z];
	static String txt = "";
	/**
	 * Column x positions and the current print row for ausgeben; y1 takes the value returned by
	 * Grafik.check_y. bild_zeichnen declares its own locals x1 to x5 and y1 to y5, which hide
	 * these fields inside it.
	 */
	double y1,x0,x1,x2,x3,x4,x5,x6,x7,x8,x9,x10,x11,x12,x13,x14,x15,x16,x17;
	/**
	 * Precision arguments for Grafik.text_double and font settings for Grafik.textf.
	 */
	int nk1=1,nk2=2,nk3=3,font_h=10,font_art=0,font_fett=1;
   	/**
   	 * In ausgeben, col1 colours section headings, col2 labels, col3 warnings and engine messages,
   	 * and col4 values.
   	 */
   	Color col1=Grafik.farbe_ueber,col2=Grafik.farbe_normal,col3=Grafik.farbe_fehler;
   	Color col4=Grafik.farbe_schwarz;
	//............................................................................
	//------DRITTER TEIL: Konstruktor: Initialisierung der Klassen und Variablen--
	//............................................................................
	public Daten()
	{
		//***Positionen der Ueberschriften festlegen************************
		x0=0.1;x1=1.1;x2=2.1;x3=3.1;x4=4.1;x5=5.1;x6=6.1;x7=7.1;
		// Columns sit 1.0 apart from 0.1 to 17.1. ausgeben places its three result columns at x8,
		// x12 and x16, and bild_zeichnen limits the sketch to x = 18.0.
		x8=8.1;x9=9.1;x10=10.1;x11=11.1;x12=12.1;x13=13.1;x14=14.1;
		x15=15.1;x16=16.1;x17=17.1;
		//***Daten des Projektes*******************************************
		pro.pro_text="Projekt:";
		pro.pro_bauherr="Bauherr:";
		pro.pos_name="1";
		pro.pos_text="Position 1";
		//S T A R T L A S T E
		last1.add(true,1,1,4,6.0);
		last1.add(true,1,1,5,6.0);
		last1.add(true,1,1,6,6.0);
		last1.add(true,1,1,7,6.0);
		last1.add(true,6,2,4,2.75);
		last1.add(true,7,2,5,2.75);
		last1.add(true,8,2,6,2.75);
		last1.add(true,9,2,7,2.75);
		last1.add(true,5,12,8,0.50);
		//--------------
		set_data();
		rechnen();
	} 
	/**
	 * Copies the holders into the panels; the material panel is refreshed without an argument.
	 * Called by the constructor and at the end of lesen, so the panels show the data just loaded.
	 */
	private void set_data()
	{
		oberflaeche.panel_lastentabelle.set_data(last1);
		oberflaeche.panel_material.set_data();
		oberflaeche.panel_projekt.set_data(pro);
		oberflaeche.panel_login.set_data(login);
		oberflaeche.panel_geometrie.set_data(geom);
		oberflaeche.panel_lasten.set_data(last);
	}
	/**
	 * Replaces each holder with the object returned by its panel, so later writes to the old
	 * objects no longer reach the calculation. Also hands pro to Grafik. Called by rechnen when
	 * lesen is 1 and by speichern, so both work on the current panel contents.
	 */
	private void get_data()
	{
		login = oberflaeche.panel_login.get_data();
		pro = oberflaeche.panel_projekt.get_data();
		last = oberflaeche.panel_lasten.get_data();
		last1 = oberflaeche.panel_lastentabelle.get_data();
		geom = oberflaeche.panel_geometrie.get_data();
		Grafik.set_data_projekt(pro);
	}
	//...............................................................................
	//------VIERTER TEIL: Berechnung wird durchgefuehrt---------------------------
	//...............................................................................
	public void rechnen()
	{
		// Skipped while lesen is 0, so values being loaded from a file are not overwritten by
		// panel contents before set_data has run.
		if (lesen==1) get_data();
		// Loop counters and per-combination sums: ned, ved, medy and medz receive load types 0 to
		// 3, p1 to p4 the slab loads, and ww the transverse load.
		int k=0,i=0,lf=0,n_lf=0;
		double ned=0,medy=0,medz=0,ved=0;
		double p1=0,p2=0,p3=0,p4=0,ww=0;
		// min_gamma is restarted at 1.35 for each combination and lowered to the smallest gamma in
		// it, so set_wand_gamma never receives more than 1.35. For gammas 1.35, 1.5 and 1.0 it
		// passes 1.0.
		double psi=0,gamma=0.0,min_gamma=1.35;
		double[][] mat;
		//*********************************************************
		//***EINGABEFEHLER BEIm MAUERWERK bei Mw.init() loeschen***
		//*********************************************************
		for(i=0;i<mwe.max_fehler;i++) mwe.fehler[i]="";
		// The engine's messages were blanked just before this call, so ausgeben, which prints
		// every non-empty entry, shows only messages from this run. The blanking also leaves every
		// entry as a string that ausgeben can call length() on.
		Mw.init();
		// The upper and lower walls, then the four slabs (lu, lo, ru, ro), the wall holding and
		// the wall itself are handed to the engine. All of these setters run before rechnen_init
		// and before any per-combination call below.
		mwe.set_geo_wand_o(geom.wand_typ_o,geom.whoehe_o,geom.wlaenge_o,geom.wdicke_o,geom.emod_o,
		geom.iw_o,geom.ex_o);
		mwe.set_geo_wand_u(geom.wand_typ_u,geom.whoehe_u,geom.wlaenge_u,geom.wdicke_u,geom.emod_u,
		geom.iw_u,geom.ex_u);
		mwe.set_geo_decke_lu(geom.decke_typ_lu,geom.l_sys_lu,geom.dbreite_lu,geom.ddicke_lu,
		geom.emod_lu,geom.id_lu,geom.atiefe_lu,geom.abmauer_lu);
		mwe.set_geo_decke_lo(geom.decke_typ_lo,geom.l_sys_lo,geom.dbreite_lo,geom.ddicke_lo,
		geom.emod_lo,geom.id_lo,geom.atiefe_lo,geom.abmauer_lo);
		mwe.set_geo_decke_ru(geom.decke_typ_ru,geom.l_sys_ru,geom.dbreite_ru,geom.ddicke_ru,
		geom.emod_ru,geom.id_ru,geom.atiefe_ru,geom.abmauer_ru);
		mwe.set_geo_decke_ro(geom.decke_typ_ro,geom.l_sys_ro,geom.dbreite_ro,geom.ddicke_ro,
		geom.emod_ro,geom.id_ro,geom.atiefe_ro,geom.abmauer_ro);
		mwe.set_halterung_wand(geom.wand_halt,geom.b_ausst);
		mwe.set_geo_wand(geom.laenge,geom.dicke,geom.lichte_hoehe,geom.gesamt_hoehe);
		mwe.set_parameter(last.mit_fvk0,0,last.lastart,last.aufl_rechnen);
		mwe.set_wandgewicht(last.wand_gewicht);
		// Runs once per rechnen, after all geometry, parameter and weight setters and before any
		// rechnen_gzt or rechnen_gzg call.
		mwe.rechnen_init();
		// Lf_kombi is used only through static calls, so its state is shared globally. The norm is
		// set from Mw.mw_norm plus 2 before the load cases are registered.
		Lf_kombi.set_norm(Mw.mw_norm+2);
		wind=0;wind_quer=0;
 		// init_lastfaelle gets the count of active rows only. The loop below registers each active
 		// row by its load-case number and einwirkung, so a load case listed in several active rows
 		// is registered once per row.
 		k=last1.get_nzeilen_aktiv();
  		Lf_kombi.init_lastfaelle(k);
   		for(i=0;i<last1.get_nzeilen();i++) 
    	{
    		// The case number is read for every row, but only active rows are registered.
    		lf=last1.get_lastfall(i);
    		if (last1.get_aktiv(i)==true) 
     		{
     			// 12 is the only einwirkung value that sets wind. The flag stays 1 for the rest of
     			// this run and selects the entry of last.liste_windlast that ausgeben prints.
     			if (last1.get_einw(i)==12) wind=1;
	   			Lf_kombi.set_lastfall(lf,last1.get_einw(i));
	 		}
    	}
    	// Selects the ultimate combinations, with the third argument taken from last.lastart plus
    	// 1. calc_kombinationen follows set_grenz so that get_anz_kombi and get_kombi_mat work on
    	// the new set.
    	Lf_kombi.set_grenz(2,1,last.lastart+1);
 		Lf_kombi.calc_kombinationen();
 		//***********************************************************
 		//---G Z T - Nachweis---G Z T - Nachweis----G Z T - Nachweis-
 		//***********************************************************
 		for (k=0;k<max_z;k++) 
 		{
			// Ratios start at 1e20 and every other result at 0. A location whose action never
			// exceeds 0.01 in magnitude therefore keeps 1e20 and prints zeros.
			fak_n[k]=1e20;
			fak_v[k]=1e20;
			phi[k]=0;
			n_ed[k]=0;
			n_rd[k]=0;
			v_ed[k]=0;
			v_rd[k]=0;
			fvk[k]=0;
			sig_dm[k]=0;
			l_sig[k]=0;
			mk_ed[k]=0;
 		}
		// The count is taken right after calc_kombinationen, before Lf_kombi is switched to the
		// serviceability combinations further down.
		n_kombi_gzt=Lf_kombi.get_anz_kombi();
		//********************************************************
		//--G Z T--Alle LF loopen um alle Groesstwerte zu erhalten
		for(i=0;i<n_kombi_gzt;i++) 
		{
			// Each row of mat is one load case of the combination: column 0 holds gamma, column 1
			// psi, and column 2 the load-case number stored as a double.
			mat=Lf_kombi.get_kombi_mat(i);
			n_lf=mat.length;
  			// All nine sums restart for each combination; only wind_quer carries information from
  			// one combination to the next.
  			ned=0;	 p1=0;
 			medy=0;  p2=0;
 			medz=0;  p3=0;
 			ved=0;   p4=0;
 			ww=0; min_gamma=1.35;
 			//Lastfaelle addieren gleiche LF aufaddieren
 			for(k=0;k<n_lf;k++) 
 			{
  				// nint rounds the stored case number to the nearest int, so 2.0000001 still
  				// selects case 2.
  				lf=Mathe.nint(mat[k][2]);
  				psi=mat[k][1];
  				gamma=mat[k][0];
  				min_gamma=Math.min(gamma,min_gamma);
				// Load types 0 to 8 feed ned, ved, medy, medz, p1 to p4 and ww, each scaled by
				// psi*gamma. For example, a case with 6.0 for type 0, psi 1.0 and gamma 1.35 adds
				// 8.1 to ned. A case that appears in several rows of mat is added once per row.
				ned+=last1.get_last1_lf_ltyp(lf,0)*psi*gamma;
				ved+=last1.get_last1_lf_ltyp(lf,1)*psi*gamma;
				medy+=last1.get_last1_lf_ltyp(lf,2)*psi*gamma;
				medz+=last1.get_last1_lf_ltyp(lf,3)*psi*gamma;
				p1+=last1.get_last1_lf_ltyp(lf,4)*psi*gamma;
				p2+=last1.get_last1_lf_ltyp(lf,5)*psi*gamma;
				p3+=last1.get_last1_lf_ltyp(lf,6)*psi*gamma;
				p4+=last1.get_last1_lf_ltyp(lf,7)*psi*gamma;
				ww+=last1.get_last1_lf_ltyp(lf,8)*psi*gamma;
  			}
  			// Any combination with a transverse sum above 0.001 in magnitude sets wind_quer. It
  			// then stays 1 for all later combinations and for both serviceability passes, which
  			// pass it to set_wind as well.
  			if(Math.abs(ww)>0.001) wind_quer=1;
  			// The wind settings reach the engine before the loads of each combination, with
  			// last.fak_um_wind as the factor.
  			mwe.set_wind(wind,wind_quer,ww,last.fak_um_wind);
  			mwe.set_lasten_gzt(ned,medy,medz,ved);
  			mwe.set_lasten_decke_gzt(p1,p2,p3,p4);
  			// Only the ultimate pass sets the wall gamma; the serviceability loops do not call
  			// set_wand_gamma.
  			mwe.set_wand_gamma(min_gamma);
  			// Runs after the four setter calls for this combination and fills the engine's result
  			// arrays, which are read straight away below.
  			mwe.rechnen_gzt();
			// For example, mw_nrd 300 and mw_ned 200 give fak 1.5. A later combination with 260
			// and 200 gives 1.3 and replaces all five stored values. Actions of 0.01 or less in
			// magnitude are skipped, which also keeps the division away from zero.
			for(k=1;k<max_z;k++) 
			{
				if(Math.abs(mwe.mw_ned[k])>0.01) 
				{
					fak=mwe.mw_nrd[k]/mwe.mw_ned[k];
					if(fak_n[k]>fak) 
					{
						fak_n[k]=fak;
						phi[k]=mwe.mw_phi[k];
						n_ed[k]=mwe.mw_ned[k];
						n_rd[k]=mwe.mw_nrd[k];
						mk_ed[k]=mwe.mw_medz[k];
					}
				}
			}
			// The shear check keeps its own smallest ratio. The governing shear combination can
			// differ from the normal-force one, and fvk, sig_dm and l_sig belong to the shear
			// combination.
			for(k=1;k<max_z;k++) 
			{
  				if(Math.abs(mwe.mw_ved[k])>0.01) 
  				{
   					fak=mwe.mw_vrd[k]/mwe.mw_ved[k];
   					if(fak_v[k]>fak) 
   					{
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
 		//************************************************************
 		//---G Z G - Nachweis---G Z G - Nachweis----G Z G - Nachweis-
 		//************************************************************
 		gzg_rand=mwe.calc_erf_grenz_randdehnung(); 
 		// The engine reports for each check whether a pass is needed: 1 requests the rare pass and
 		// 2 the frequent pass. The transverse eccentricity check is tested only against 1.
 		// ausgeben tests these same fields, so the printed serviceability blocks follow the last
 		// rechnen run.
 		gzg_ex=mwe.calc_erf_grenz_ex();
 		gzg_ex_z=mwe.calc_erf_grenz_ex_z();
 		if (gzg_rand==1 || gzg_ex==1 || gzg_ex_z==1) 
 		{
 			// The rare serviceability combinations replace the ultimate set inside Lf_kombi.
 			// n_kombi_gzt was stored earlier, so the printout still shows the ultimate count.
 			Lf_kombi.set_grenz(2,2,1);
 			Lf_kombi.calc_kombinationen();
 			for (k=0;k<max_z;k++) 
 			{
  				// Starting at -1e20 lets the first combination's strain, even a negative one,
  				// become the governing value. These arrays are reset only inside this branch;
  				// ausgeben prints them only under the same flags.
  				eps_r[k]=-1e20;
  				l_sig_k[k]=0;
  				ex_k[k]=0;
  				exz_k[k]=0;
  				m_ek[k]=0;
  				v_ek[k]=0;
 			}
			n_kombi_gzg=Lf_kombi.get_anz_kombi();
			//*****************************************************************
			//--seltene Kombinationen--Alle LF loopen um alle Groesstwerte zu erhalten
			for(i=0;i<n_kombi_gzg;i++) 
			{
				// Combination matrices have the same column layout as in the ultimate pass.
				mat=Lf_kombi.get_kombi_mat(i);
				n_lf=mat.length;
  				//Lastfaelle der Kombination addieren
  				ned=0;  p1=0;
  				medy=0; p2=0;
  				medz=0; p3=0;
  				ved=0;  p4=0;
  				ww=0;
				for(k=0;k<n_lf;k++) 
				{
  					// Same rounding to the nearest case number as in the ultimate pass, done here
  					// through float.
  					lf=Math.round((float)mat[k][2]);
  					psi=mat[k][1];
  					gamma=mat[k][0];
					ned+=last1.get_last1_lf_ltyp(lf,0)*psi*gamma;
					ved+=last1.get_last1_lf_ltyp(lf,1)*psi*gamma;
					medy+=last1.get_last1_lf_ltyp(lf,2)*psi*gamma;
					medz+=last1.get_last1_lf_ltyp(lf,3)*psi*gamma;
					p1+=last1.get_last1_lf_ltyp(lf,4)*psi*gamma;
					p2+=last1.get_last1_lf_ltyp(lf,5)*psi*gamma;
					p3+=last1.get_last1_lf_ltyp(lf,6)*psi*gamma;
					p4+=last1.get_last1_lf_ltyp(lf,7)*psi*gamma;
					ww+=last1.get_last1_lf_ltyp(lf,8)*psi*gamma;
  				}
  				if(Math.abs(ww)>0.001) wind_quer=1;
  				mwe.set_wind(wind,wind_quer,ww,last.fak_um_wind);
  				mwe.set_lasten_gzg(ned,medy,medz,ved);
  				mwe.set_lasten_decke_gzg(p1,p2,p3,p4);
  				// rechnen_gzg overwrites the engine's result arrays, so the comparisons below read
  				// them before the next combination is calculated.
  				mwe.rechnen_gzg();
  				for(k=1;k<max_z;k++) 
  				{
   					// The combination with the largest edge strain governs, and its stress length,
   					// eccentricity, moment and shear are copied along with it. Because the test is
   					// strict, equal strains keep the earlier combination.
   					if(eps_r[k]<mwe.mw_epsr[k]) 
   					{
    					eps_r[k]=mwe.mw_epsr[k];
						l_sig_k[k]=mwe.mw_lsig_k[k];
						ex_k[k]=mwe.mw_ex_k[k];
						m_ek[k]=mwe.mw_mek[k];
						v_ek[k]=mwe.mw_vek[k];
   					}
  				}
  				for(k=1;k<max_z;k++)
  				{
   					// Transverse eccentricity is kept by magnitude but with its sign, so -0.03
   					// followed by 0.02 leaves -0.03.
   					if (Math.abs(exz_k[k])<Math.abs(mwe.mw_exz_k[k])) 
   					 exz_k[k]=mwe.mw_exz_k[k];
  				}
 			}
 		}
 		// The frequent pass runs when either of the two remaining checks returns 2. It can run in
 		// the same rechnen call as the rare pass, and then leaves the frequent set as the current
 		// Lf_kombi state.
 		if (gzg_rand==2 || gzg_ex==2) 
 		{
 			Lf_kombi.set_grenz(2,2,2);
 			Lf_kombi.calc_kombinationen();
 			for (k=0;k<max_z;k++) 
 			{
   				// Reset the same way as the rare arrays, and likewise only inside this branch.
   				h_eps_r[k]=-1e20;
   				h_l_sig_k[k]=0;
   				h_ex_k[k]=0;
   				h_m_ek[k]=0;
   				h_v_ek[k]=0;
 			}
			n_kombi_gzg_h=Lf_kombi.get_anz_kombi();
			//****************************************************************
			//--haeufige Kombinationen--Alle LF loopen um alle Groesstwerte zu erhalten
			for(i=0;i<n_kombi_gzg_h;i++) 
			{
   				mat=Lf_kombi.get_kombi_mat(i);
   				n_lf=mat.length;
   				//Lastfaelle der Kombination addieren
   				ned=0; p1=0;
   				medy=0; p2=0;
   				medz=0; p3=0;
   				ved=0; 	p4=0;
   				ww=0;
				for(k=0;k<n_lf;k++) 
				{
  	 				lf=Math.round((float)mat[k][2]);
  	 				psi=mat[k][1];
  	 				gamma=mat[k][0];
	 				ned+=last1.get_last1_lf_ltyp(lf,0)*psi*gamma;
					ved+=last1.get_last1_lf_ltyp(lf,1)*psi*gamma;
					medy+=last1.get_last1_lf_ltyp(lf,2)*psi*gamma;
					medz+=last1.get_last1_lf_ltyp(lf,3)*psi*gamma;
					p1+=last1.get_last1_lf_ltyp(lf,4)*psi*gamma;
					p2+=last1.get_last1_lf_ltyp(lf,5)*psi*gamma;
					p3+=last1.get_last1_lf_ltyp(lf,6)*psi*gamma;
					p4+=last1.get_last1_lf_ltyp(lf,7)*psi*gamma;
					ww+=last1.get_last1_lf_ltyp(lf,8)*psi*gamma;
 				}
 				if(Math.abs(ww)>0.001) wind_quer=1;
 				mwe.set_wind(wind,wind_quer,ww,last.fak_um_wind);
 				mwe.set_lasten_gzg(ned,medy,medz,ved);
 				mwe.set_lasten_decke_gzg(p1,p2,p3,p4);
 	 			mwe.rechnen_gzg();
 				for(k=1;k<max_z;k++) 
 				{
 		 			// Same largest-strain rule as in the rare pass; no transverse eccentricity is
 		 			// tracked here.
 		 			if(h_eps_r[k]<mwe.mw_epsr[k]) 
 		 			{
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
	//...........................................................................
	//-----ZEICHNEN-----ZEICHNEN------ZEICHNEN----------------------------------
	//...........................................................................
	public void bild_zeichnen(double ort_x,double ort_y,double breite,double hoehe) 
	{
		//breite,hoehe=max. Platz, wo das Bild bleiben darf
		double mw_d_unten=0.2;
		// Draws a wall elevation with its slabs and neighbouring walls on the left and a side
		// section on the right with supports, load strips and labels, scaled to fit breite by
		// hoehe at ort_x, ort_y. Coordinates are in model lengths and y grows downward: the clear
		// wall runs from y_start up to y1 = y_start - hh.
		int ltyp0=0;
 		double pf_laenge=1,lager_h=0.3,last_h=0.5,pf_spitze=0.3*pf_laenge;
 		double platz_x,platz_y,scal,x_start,y_start; //Ursprungswerte d. Zeichnung und der Platz
		// hd_o, bd_o, hd_u and bd_u are the thickness and width of the upper and lower slab strips
		// drawn in the elevation.
		double hh=geom.lichte_hoehe,tt=geom.dicke,bd_o=0,hd_o=0,bd_u=0,hd_u=0,lx1=0,h_o=0,h_u=0;//Abmessungswerte
		double max_b=0,max_h=0,max_bs=0,l_li=0,l_re=0;//maximale Abmessungen
		double x1=0,x2=0,x3=0,x4=0,x5=0;
		double y1=0,y2=0,y3=0,y4=0,y5=0;
		double bildx,bildy;
		double ueber,ueber_do,ueber_du,ueber_wo,ueber_wu;//Ueberstand links
		// dx shifts the upper wall sideways in the side section, and dx_last is half the thickness
		// on whose centre the head arrows sit. Without an upper wall they stay 0 and tt/2, which
		// puts those arrows on the wall axis.
		double dx=0,dx_last=tt/2;
		// With slabs on both sides, the larger thickness and width are drawn; with one side, that
		// side's values; with none, the thickness is 0 and the width equals the wall length. In
		// the last case no upper strip is drawn and its overhang is 0.
		if (geom.decke_typ_lo>0 && geom.decke_typ_ro>0) 
		{
			hd_o=Math.max(geom.ddicke_lo,geom.ddicke_ro);
    		bd_o=Math.max(geom.dbreite_lo,geom.dbreite_ro);
 		} 
		else 
		{
  			if (geom.decke_typ_lo>0 && geom.decke_typ_ro<1) 
  			{
   				hd_o=geom.ddicke_lo;
    			bd_o=geom.dbreite_lo;
  			} 
 	 		else 	
			{	
 				if (geom.decke_typ_ro>0 && geom.decke_typ_lo<1) 
   				{
   					hd_o=geom.ddicke_ro;
   					bd_o=geom.dbreite_ro;
  				} 
 	 			else 
 				{
  					hd_o=0;bd_o=geom.laenge;
    			}
 			}
		}
		// Same choice for the lower slabs.
		if (geom.decke_typ_lu>0 && geom.decke_typ_ru>0) 
		{
			hd_u=Math.max(geom.ddicke_lu,geom.ddicke_ru);
    		bd_u=Math.max(geom.dbreite_lu,geom.dbreite_ru);
 		} 
		else 
		{
  			if (geom.decke_typ_lu>0 && geom.decke_typ_ru<1) 
  			{
   				hd_u=geom.ddicke_lu;
    			bd_u=geom.dbreite_lu;
  			} 
 	 		else 
			{	
 				if (geom.decke_typ_ru>0 && geom.decke_typ_lu<1) 
   				{
   					hd_u=geom.ddicke_ru;
   					bd_u=geom.dbreite_ru;
  				} 
 	 			else 
 				{
  					hd_u=0;bd_u=geom.laenge;
    			}
 			}
		}
   		//***Platz fuer das Bild ermitteln
    	platz_x=Math.min((18.0-ort_x),breite);
    	// platz_x also stops the sketch at x = 18.0: with ort_x 0.1 and breite 18 it becomes 17.9.
    	platz_y=hoehe;
    	//*****Groesstwerte in x und y ermitteln
    	max_h=hh+hd_o+hd_u;
    	// Total height is the clear height, both slab thicknesses, the upper wall height or half
    	// the clear height, and below it the larger of the lower wall height and half the clear
    	// height. With hh 2.5, slabs 0.2 each, no upper wall and a 3.0 lower wall this gives
    	// 2.9+1.25+3.0 = 7.15.
    	if (geom.wand_typ_o>0)
		{
      		h_o=geom.whoehe_o;
      		max_h+=h_o;
	    }
    	else max_h+=0.5*hh;
    	if (geom.wand_typ_u>0)
		{
      		h_u=geom.whoehe_u;
      		max_h+=Math.max(h_u,0.5*hh);
	    }
    	else max_h+=0.5*hh;
 		// max_b is the widest element of the elevation. Each overhang below is half its excess
 		// over the wall length, so a 2.0 slab over a 1.5 wall overhangs 0.25 on each side.
 		max_b=Math.max(geom.laenge,Math.max(geom.wlaenge_o,geom.wlaenge_u));
 		max_b=Math.max(max_b,Math.max(geom.dbreite_lo,geom.dbreite_ro));
 		max_b=Math.max(max_b,Math.max(geom.dbreite_lu,geom.dbreite_ru));
    	//*****Ueberstandsbreiten
 		ueber_wo=(geom.wlaenge_o-geom.laenge)/2;
 		ueber_wu=(geom.wlaenge_u-geom.laenge)/2;
 		ueber_do=(bd_o-geom.laenge)/2;
 		ueber_du=(bd_u-geom.laenge)/2;
 		ueber=(max_b-geom.laenge)/2;
 		max_bs=3*tt;
 		l_li=1;l_re=1;
 		max_bs=2;
    	// Side-section width is a base of 2 plus the longer span on each side that has a slab.
    	// l_li and l_re stay 1 on a side without slabs and still decide where x3 lies.
    	if(geom.decke_typ_lo>0 || geom.decke_typ_lu>0)
		{
 			l_li=Math.max(geom.l_sys_lo,geom.l_sys_lu);
      		max_bs+=l_li;
	    }
    	if(geom.decke_typ_ro>0 || geom.decke_typ_ru>0)
		{
      		l_re=Math.max(geom.l_sys_ro,geom.l_sys_ru);
      		max_bs+=l_re;
	    }
   		// A 10 % margin is added in both directions. For example, max_b 1.5 with spans 5 and 5
   		// gives bildx (1.5+12)*1.1 = 14.85. With platz_x 17.9, platz_y 8 and bildy 7.865, scal =
   		// min(1.205, 1.017) = 1.017, so the height governs.
   		bildx=(max_b+max_bs)*(1.10);
   		bildy=max_h*(1.1);
   		scal=Math.min((platz_x/bildx),(platz_y/bildy));
   		//***letzte akt. Transformationsmatrix retten und
   		//   Verschiebung und Skalierung als neue Transformationsmatrix des Bildes
    	Grafik.transformation_sichern();
    	Grafik.trans.setToTranslation(ort_x,ort_y);
   		Grafik.g2d.transform(Grafik.trans);
   		Grafik.trans.setToScale(scal,scal);
   		Grafik.g2d.transform(Grafik.trans);
   		//*Linientyp und Position x_start,y_start
		Grafik.set_line_type(ltyp0,0.5/scal);
     	// y_start is the bottom of the clear wall, placed so that the part below it (at least half
     	// the clear height) and a 0.25 page margin fit inside bildy.
     	y_start=bildy-0.25/scal-Math.max(h_u,0.5*hh);
     	x_start=0.1/scal+ueber;
     	//*****Berechnung von allen Positionen start mit ueber gesamt
     	y1=y_start-hh;
    	// Upward, y2 is the top of the upper slab and y3 the top of the upper wall. Downward, y4
    	// is the underside of the lower slab and y5 the bottom of the lower wall.
    	y2=y1-hd_o;
    	y3=y2-h_o;
     	y4=y_start+hd_u;
     	y5=y4+h_u;
     	x1=x_start+geom.laenge;
    	// The side section starts one scaled page unit plus the overhang to the right of the
    	// elevation. x3 and x4 are the wall faces, with the left spans placed before x3 and the
    	// right spans after x4.
    	x2=x1+1.0/scal+ueber;   //***Anfang Seitenansicht
     	x3=x2+l_li;				//***Beginn l. Wanddicke
     	x4=x3+tt;				//***Ende r. Wanddicke    	
     	x5=x4+l_re;				//***Ende r. Decke
     	//***Deckenzeichnung******************************
     	if (hd_o>0.001)
     	{
      		Grafik.set_color(Grafik.farbe_gelb_hell);
      		Grafik.rechteck(1,x_start-ueber_do,y1,geom.laenge+2*ueber_do,-hd_o);
 	   		Grafik.set_color(Grafik.farbe_blau);
 		    Grafik.line(x_start-ueber_do,y1,x1+ueber_do,y1);
  	 		Grafik.line(x_start-ueber_do,y2,x1+ueber_do,y2);
    	}
     	// The lower slab strip is drawn from y_start downward with a positive height, while the
     	// upper one rises from y1 with a negative height.
     	if (hd_u>0.001)
     	{
      		Grafik.set_color(Grafik.farbe_gelb_hell);
    	  	Grafik.rechteck(1,x_start-ueber_du,y_start,geom.laenge+2*ueber_du,hd_u);
      		Grafik.set_color(Grafik.farbe_blau);
      		Grafik.line(x_start-ueber_du,y_start,x1+ueber_du,y_start);
      		Grafik.line(x_start-ueber_du,y4,x1+ueber_du,y4);
    	}
    	//***Wandzeichnung*******************************
     	Grafik.set_color(Grafik.farbe_grau);
    	// Each element is drawn twice: first with argument 1 in a fill colour, then with argument
    	// 0 in blue.
    	Grafik.rechteck(1,x_start,y_start,geom.laenge,-hh);
    	Grafik.set_color(Grafik.farbe_blau);
    	Grafik.rechteck(0,x_start,y_start,geom.laenge,-hh);
     	if (geom.wand_typ_o>0)
     	{
      		Grafik.set_color(Grafik.farbe_grau_hell);
      		Grafik.rechteck(1,x_start-ueber_wo,y2,geom.laenge+2*ueber_wo,-h_o);
  		   	Grafik.set_color(Grafik.farbe_blau);
  		   	Grafik.line(x_start-ueber_wo,y2,x1+ueber_wo,y2);
  	 		Grafik.line(x_start-ueber_wo,y3,x1+ueber_wo,y3);
    	}
     	// Lower wall types 1 and 2 are drawn in the elevation. Any other value, including none,
     	// draws a small block tt+1.0 wide and 0.5 high under the side section instead.
     	if (geom.wand_typ_u>0 && geom.wand_typ_u<3)
     	{
      		Grafik.set_color(Grafik.farbe_grau_hell);
    	  	Grafik.rechteck(1,x_start-ueber_wu,y4,geom.laenge+2*ueber_wu,h_u);
        	Grafik.set_color(Grafik.farbe_blau);
      		Grafik.line(x_start-ueber_wu,y4,x1+ueber_wu,y4);
      		Grafik.line(x_start-ueber_wu,y5,x1+ueber_wu,y5);
    	}
    		else
    	{
     		Grafik.set_color(Grafik.farbe_grau_hell);
     		Grafik.rechteck(1,x3-0.5,y4,tt+1.0,0.5);
     		Grafik.set_color(Grafik.farbe_blau);
     		Grafik.rechteck(0,x3-0.5,y4,tt+1.0,0.5);
    	}
    	Grafik.set_color(col1);
    	//*****Lasten und Aufager
    	//*****oben Wand
    	Grafik.pfeil(2,x_start+geom.laenge/2,y1-hd_o/2,pf_laenge,pf_spitze,0,1.0);
    	Grafik.pfeil(2,x_start+geom.laenge/2,y2,pf_laenge,pf_spitze,90,1.0);
     	Grafik.moment(1,x_start+geom.laenge/2,y2,pf_laenge/2,0,1.0);
    	Grafik.set_color(Grafik.farbe_lila);
    	Grafik.textf(font_h,font_art,"Hz",x_start+geom.laenge/2-pf_laenge,y1-hd_o*1.1);
    	Grafik.textf(font_h,font_art,"Vx",x_start+geom.laenge/2,y1-pf_laenge);
    	Grafik.textf(font_h,font_art,"My",x_start+geom.laenge/2+pf_laenge/2,y1-hd_o*1.1);
    	//***Wand Anfang
    	Grafik.set_color(Grafik.farbe_grau);
    	// The side-section wall runs from y1 down to y_start, since rechteck gets a positive
    	// height here.
    	Grafik.rechteck(1,x3,y1,tt,hh);
    	Grafik.set_color(Grafik.farbe_blau);
    	Grafik.rechteck(0,x3,y1,tt,hh); 
     	//*****obere Wand falls diese vorhanden
     	//***Anfang oben
    	if (h_o>0.001) //***Wand Anfang oben
		{
     		// Only when an upper wall exists does dx_last switch to half of its thickness.
     		dx_last = geom.wdicke_o/2;
    	 	// The upper wall is centred on the wall and shifted by ex_o. With tt 0.30, wdicke_o
    	 	// 0.24 and ex_o 0.02, dx = 0.05, and the head arrows later sit at x3+0.17, which is
    	 	// 0.02 off the wall axis.
    	 	dx=(tt-geom.wdicke_o)/2+geom.ex_o;
     		Grafik.set_color(Grafik.farbe_grau_hell);
     		Grafik.rechteck(1,x3+dx,y3,geom.wdicke_o,h_o);
     		Grafik.set_color(Grafik.farbe_blau);
     		Grafik.rechteck(0,x3+dx,y3,geom.wdicke_o,h_o);
			Grafik.lager(geom.wand_typ_o+1,0,
    	 	x3+geom.wdicke_o*0.5+dx,y3,lager_h,180,1.0/scal);
   		}
    	//***unten 
     	//*****untere Wand falls diese vorhanden
    	if (h_u>0.001)
     	{
    	 	// The lower wall uses its own offset dx2, so dx keeps the upper wall's value for the
    	 	// head arrows and the p2 strip.
    	 	double dx2=(tt-geom.wdicke_u)/2+geom.ex_u;
     		Grafik.set_color(Grafik.farbe_grau_hell);
     		Grafik.rechteck(1,x3+dx2,y4,geom.wdicke_u,h_u);
     		Grafik.set_color(Grafik.farbe_blau);
     		Grafik.rechteck(0,x3+dx2,y4,geom.wdicke_u,h_u);
     		Grafik.lager(geom.wand_typ_u+1,0,
    	 	x3+geom.wdicke_u*0.5+dx2,y5,lager_h,0,1.0/scal);
    	}
    	//***rechts Decke unten
     	if (geom.decke_typ_ru>0) 
		{
      		// A slab is drawn from its bearing depth atiefe inside the wall out to its span, with
      		// a support at the far end turned towards the wall and a load strip above it. last_h
      		// is the same at both ends, so the trapezoid is a rectangle.
      		lx1=geom.l_sys_ru;
      		Grafik.set_color(Grafik.farbe_gelb_hell);
      		Grafik.rechteck(1,x4-geom.atiefe_ru,y_start,lx1+geom.atiefe_ru,geom.ddicke_ru);
      		Grafik.set_color(Grafik.farbe_blau);
      		Grafik.rechteck(0,x4-geom.atiefe_ru,y_start,lx1+geom.atiefe_ru,geom.ddicke_ru);   	 	 
      		Grafik.lager(geom.decke_typ_ru+1,0,
      		x4+lx1,y_start+geom.ddicke_ru*0.5,lager_h,-90,1.0/scal);
	 		Grafik.set_color(Grafik.farbe_rot_dunkel);
	 		// The lower slab load strip sits 0.5 above y_start, over the slab.
	 		Grafik.trapezlast(x4,y_start-0.5,lx1,last_h,last_h,pf_spitze,0,1.0/scal);
      		Grafik.textf(font_h,font_art,"p4",x4+lx1*0.4,y_start-0.6);
   		}
     	else 	//***rechts untere Wand
     	{
      		// With no slab on this side, only an abmauer strip is drawn at the wall face, and only
      		// when a lower slab exists on some side.
      		if (hd_u>0.001) 
      		{
       			Grafik.set_color(Grafik.farbe_gelb_hell);
       			Grafik.rechteck(1,x4,y_start,-geom.abmauer_lu,hd_u);
       			Grafik.set_color(Grafik.farbe_blau);
       			Grafik.rechteck(0,x4,y_start,-geom.abmauer_lu,hd_u);
      		}
   		}
    	//------------------------------------------------
     	if (geom.decke_typ_lu>0) 
		 {
      		lx1=geom.l_sys_lu;
      		Grafik.set_color(Grafik.farbe_gelb_hell);
      		Grafik.rechteck(1,x3-lx1,y_start,lx1+geom.atiefe_lu,geom.ddicke_lu);
      		Grafik.set_color(Grafik.farbe_blau);
      		Grafik.rechteck(0,x3-lx1,y_start,lx1+geom.atiefe_lu,geom.ddicke_lu);
      		Grafik.lager(geom.decke_typ_lu+1,0,
      		x3-lx1,y_start+geom.ddicke_lu*0.5,lager_h,90,1.0/scal);
	 		Grafik.set_color(Grafik.farbe_rot_dunkel);
	 		Grafik.trapezlast(x3-lx1,y_start-0.5,lx1,last_h,last_h,pf_spitze,0,1.0/scal);
      		Grafik.textf(font_h,font_art,"p3",x3-lx1*0.6,y_start-0.6);
   		}
     	else 	//***links untere Wand
     	{
      		if (hd_u>0.001) 
      		{
       			Grafik.set_color(Grafik.farbe_gelb_hell);
       			Grafik.rechteck(1,x3,y_start,geom.abmauer_ru,hd_u);
       			Grafik.set_color(Grafik.farbe_blau);
       			Grafik.rechteck(0,x3,y_start,geom.abmauer_ru,hd_u);
      		}
   		}
    	//***J E T Z T   O B E N
   		//***Dann Decke oben
     	if (geom.decke_typ_ro>0) 
		{
     		// Upper slabs are drawn above y1 with a negative height, and their load strips sit 1.0
     		// above y1.
     		lx1=geom.l_sys_ro;
     		Grafik.set_color(Grafik.farbe_gelb_hell);
     		Grafik.rechteck(1,x4-geom.atiefe_ro,y1,lx1+geom.atiefe_ro,-geom.ddicke_ro);
     		Grafik.set_color(Grafik.farbe_blau);
     		Grafik.rechteck(0,x4-geom.atiefe_ro,y1,lx1+geom.atiefe_ro,-geom.ddicke_ro);
     		Grafik.lager(geom.decke_typ_ro+1,0,
     		x4+lx1,y1-geom.ddicke_ro*0.5,lager_h,-90,1.0/scal);
	 		Grafik.set_color(Grafik.farbe_rot_dunkel);
     		// The p2 strip starts at the right face of the upper wall, x3+dx+wdicke_o, and its
     		// length is lx1+dx-2*ex_o. With an upper wall it ends exactly at x4+lx1. For example,
     		// tt 0.30, wdicke_o 0.24 and ex_o 0.02 give a start at x3+0.29 and a length of
     		// lx1+0.01.
     		Grafik.trapezlast(x3+dx+geom.wdicke_o,y1-1.0,lx1+dx-2.0*geom.ex_o,
     		last_h,last_h,pf_spitze,0,1.0/scal);
     		Grafik.textf(font_h,font_art,"p2",x4+lx1*0.4,y1-1.1);
   		}
     	else    //***rechts obere Wand
     	{
      		if (hd_o>0.001) 
      		{
       			Grafik.set_color(Grafik.farbe_gelb_hell);
       			Grafik.rechteck(1,x4,y1,-geom.abmauer_lo,-hd_o);
       			Grafik.set_color(Grafik.farbe_blau);
       			Grafik.rechteck(0,x4,y1,-geom.abmauer_lo,-hd_o);
      		}
   		}
    	//------------------------------------------------
     	if (geom.decke_typ_lo>0) 
		{
      		lx1=geom.l_sys_lo;
      		Grafik.set_color(Grafik.farbe_gelb_hell);
      		Grafik.rechteck(1,x3-lx1,y1,
      		lx1+geom.atiefe_lo,-geom.ddicke_lo);
      		Grafik.set_color(Grafik.farbe_blau);
      		Grafik.rechteck(0,x3-lx1,y1,
      		lx1+geom.atiefe_lo,-geom.ddicke_lo);
      		Grafik.lager(geom.decke_typ_lo+1,0,
      		x3-lx1,y1-geom.ddicke_lo*0.5,lager_h,90,1.0/scal);
	 		Grafik.set_color(Grafik.farbe_rot_dunkel);
     		// The p1 strip runs from the far end of the left span to x3+dx, the left face of the
     		// upper wall.
     		Grafik.trapezlast(x3-lx1,y1-1.0,lx1+dx,last_h,last_h,pf_spitze,0,1.0/scal);
     		Grafik.textf(font_h,font_art,"p1",x3-lx1*0.6,y1-1.1);
   		}
     	else 	//***links obere Wand
     	{
      		if (hd_o>0.001) 
      		{
       			Grafik.set_color(Grafik.farbe_gelb_hell);
       			Grafik.rechteck(1,x3,y1,geom.abmauer_ro,-hd_o);
       			Grafik.set_color(Grafik.farbe_blau);
       			Grafik.rechteck(0,x3,y1,geom.abmauer_ro,-hd_o);
      		}
   		}
    	//-------WIND------------------------------------
    	if (wind_quer==1)
		{
      		Grafik.set_color(Grafik.farbe_rot_dunkel);
	 		// The lateral load runs along the full clear height to the left of the wall, turned by
	 		// -90 degrees. It is drawn only when some combination had a transverse load.
	 		Grafik.trapezlast(x3-0.5,y_start,hh,last_h,last_h,pf_spitze,-90,1.0/scal);
      		Grafik.textf(font_h,font_art,"h",x3-0.5-last_h*0.8,y_start-hh*0.5);
    	}
     	Grafik.set_color(col1);
     	// x5 = x3 + dx_last + dx is the centre of the upper wall, or the wall axis when there is
     	// none; the head force and moment of the side section are drawn there.
     	x5=x3+dx_last+dx;
    	Grafik.pfeil(2,x5,y2,pf_laenge,pf_spitze,90,1.0);
    	Grafik.moment(1,x5,y2,pf_laenge/2,0,1.0);
    	Grafik.set_color(Grafik.farbe_lila);
    	Grafik.textf(font_h,font_art,"Vx",x5,y2-pf_laenge/2);
    	// Restores the transform saved before scaling; every drawing call above used the scaled
    	// system.
    	Grafik.textf(font_h,font_art,"Mz",x5+pf_laenge/2,y2-hd_o*0.1);
    	// Original-Matrix wiederherstellen
    	Grafik.transformation_herstellen();
	}
	//...........................................................................
	//-----AUSGEBEN-----AUSGEBEN------AUSGEBEN----------------------------------
	//...........................................................................
	public void ausgeben() 
	{
		// Prints the report in order: material, geometry, load table, sketch, ultimate results,
		// rare and frequent serviceability results, then the engine's messages. The values come
		// from fields filled by the last rechnen call and from Mw and mwe. eps lets a resistance
		// fall below the action by up to 0.001 without a warning: N,Rd 199.9995 against N,Ed 200
		// passes, 199.99 does not.
		double x_1=x8,x_2=x12,x_3=x16,xa=x4,xb=x7,xc=x10,xd=x13,eps=0.001;
		Grafik.layout_ausgeben();
    	Grafik.programmname_ausgeben();
    	Grafik.set_zeilenhoehe(0.44);Grafik.set_font(10,0);
    	// check_y gets the number of rows to advance, and its result is used as the y for every
    	// text on that row.
    	y1=Grafik.check_y(0);  
   		Grafik.set_color(col1);
   		Grafik.textf(font_h,font_fett,"M A T E R I A L",x0,y1);
   		Grafik.textf(font_h,font_fett,"N O R M",x14,y1);
   		Grafik.set_color(col2);
   		y1=Grafik.check_y(1);
   		Grafik.textf(font_h,font_art,"Steindruckfestigkeit",x0,y1);
   		Grafik.text("\u00fc/h",x11,y1); Grafik.set_color(col4);
   		Grafik.text(Mw.get_sf_text(Mw.mw_sfk),x4,y1);
   		Grafik.text_double(Mw.mw_ue_zu_h,nk2,x12,y1);
   		// liste_norm and liste_mg are indexed with Mw's setting minus one; liste_stossfuge and
   		// liste_steintyp use the setting as stored.
   		Grafik.text(Mw.liste_norm[Mw.mw_norm-1],x14,y1);
   		Grafik.set_color(col2);
   		Grafik.textf(font_h,font_art,"Sto\u00dffuge",x6,y1);
   		Grafik.set_color(col4);
   		Grafik.text(Mw.liste_stossfuge[Mw.mw_vermoertelt],x8,y1);
   		y1=Grafik.check_y(1);
   		Grafik.set_color(col2);
   		Grafik.textf(font_h,font_art,"M\u00f6rtelgruppe",x0,y1);
   		Grafik.set_color(col4);
   		Grafik.text(Mw.liste_mg[Mw.mw_mg-1],x4,y1);
   		Grafik.set_color(col2);
   		Grafik.textf(font_h,font_art,"Steintyp",x6,y1);
   		Grafik.set_color(col4);
   		// When the material was entered directly, Mw.mw_fix_text replaces the stone type from the
   		// list.
   		if (Mw.material_eingegeben==1) Grafik.text(Mw.mw_fix_text,x8,y1);
   		else Grafik.text(Mw.liste_steintyp[Mw.mw_steintyp],x8,y1);
 		if (Mw.get_planelement()==1)
		{
 	  		y1=Grafik.check_y(1);
	  		Grafik.set_color(col2);
	  		Grafik.textf(font_h,font_art,"Planelementl\u00e4nge (m)",x0,y1);
  			Grafik.textf(font_h,font_art,"El.h\u00f6he (m)",x6,y1);
  	  		Grafik.set_color(col4);
	  		Grafik.text_double(Mw.mw_lu,nk3,x4,y1);
  			Grafik.text_double(Mw.mw_hu,nk3,x8,y1);
 		}
   		//***G E O M E T R I E***G E O M E T R I E***G E O M E T R I E**
   		//***G E O M E T R I E***G E O M E T R I E***G E O M E T R I E**
   		y1=Grafik.check_y(3);
   		Grafik.set_color(col1);
   		Grafik.textf(font_h,font_fett,"G E O M E T R I E",x0,y1);
   		y1=Grafik.check_y(1);
   		Grafik.set_color(col2);
   		Grafik.textf(font_h,font_art,"Wanddicke (m)",x0,y1);
   		Grafik.textf(font_h,font_art,"E-Modul (MN/m\u00b2)",x6,y1);
   		Grafik.textf(font_h,font_fett,"Wandhalterung",x12,y1);
   		// The b column appears only when wand_halt is above 2. liste_halterung is indexed with
   		// wand_halt-2, so wand_halt has to be at least 2.
   		if (geom.wand_halt>2) Grafik.textf(font_h,font_fett,"b bzw. b\u00B4 (m)",x15,y1);
    	Grafik.set_color(col4);
    	Grafik.text_double(geom.dicke,nk3,x4,y1); 
    	Grafik.text_double(mwe.emod_wand,nk1,x9,y1);
    	y1=Grafik.check_y(1);
   		Grafik.set_color(col2);
   		Grafik.textf(font_h,font_art,"Wandl\u00e4nge (m)",x0,y1);
   		Grafik.textf(font_h,font_art,"Kriechzahl (-)",x6,y1);
    	Grafik.set_color(col4);
	    Grafik.text_double(geom.laenge,nk3,x4,y1);
  	  	Grafik.text_double(Mw.get_phi_end(),nk3,x9,y1);
  		Grafik.text(Britenix.liste_halterung[geom.wand_halt-2],x12,y1);
    	if (geom.wand_halt>2) Grafik.text_double(geom.b_ausst,nk3,x15,y1);
   		y1=Grafik.check_y(1);
   		Grafik.set_color(col2);
   		Grafik.textf(font_h,font_art,"lichte Wandh\u00f6he (m)",x0,y1);
    	Grafik.set_color(col4);
    	Grafik.text_double(geom.lichte_hoehe,nk3,x4,y1);
    	//***Kopfzeile Wand, Decken
   		y1=Grafik.check_y(2);
   		Grafik.set_color(col2);
   		Grafik.textf(font_h,font_fett,"W\u00e4nde",x0,y1);
   		Grafik.textf(font_h,font_fett,"oben",xa,y1);
   		Grafik.textf(font_h,font_fett,"unten",xb,y1);
   		//***Tabelle-linke Spalte
   		y1=Grafik.check_y(1);
   		Grafik.textf(font_h,font_art,"System",x0,y1);
   		Grafik.set_color(col4);
   		Grafik.textf(font_h,font_art,Britenix.liste_system[geom.wand_typ_o],xa,y1);
   		Grafik.textf(font_h,font_art,Britenix.liste_system[geom.wand_typ_u],xb,y1);
    	y1=Grafik.check_y(1);
   		Grafik.set_color(col2);
   		Grafik.textf(font_h,font_art,"H\u00f6he (m)",x0,y1);
   		Grafik.set_color(col4);    
   		// The label column is always printed; the value is printed only when mwe's wall type for
   		// that side is above 0.
   		if (mwe.wand_typ_o>0) Grafik.text_double(geom.whoehe_o,nk3,xa,y1);
   		if (mwe.wand_typ_u>0) Grafik.text_double(geom.whoehe_u,nk3,xb,y1);
    	y1=Grafik.check_y(1);
   		Grafik.set_color(col2);
   		Grafik.textf(font_h,font_art,"L\u00e4nge (m)",x0,y1);
   		Grafik.set_color(col4);
    	if (mwe.wand_typ_o>0) Grafik.text_double(geom.wlaenge_o,nk3,xa,y1);
   		if (mwe.wand_typ_u>0) Grafik.text_double(geom.wlaenge_u,nk3,xb,y1);
    	y1=Grafik.check_y(1);
   		Grafik.set_color(col2);
   		Grafik.textf(font_h,font_art,"Dicke (m)",x0,y1);
   		Grafik.set_color(col4);
    	if (mwe.wand_typ_o>0) Grafik.text_double(geom.wdicke_o,nk3,xa,y1);
   		if (mwe.wand_typ_u>0) Grafik.text_double(geom.wdicke_u,nk3,xb,y1);
    	y1=Grafik.check_y(1);
   		Grafik.set_color(col2);
   		Grafik.textf(font_h,font_art,"E-Modul (MN/m\u00b2)",x0,y1);
   		Grafik.set_color(col4);
    	if (mwe.wand_typ_o>0) Grafik.text_double(geom.emod_o,nk1,xa,y1);
   		if (mwe.wand_typ_u>0) Grafik.text_double(geom.emod_u,nk1,xb,y1);
    	y1=Grafik.check_y(1);
   		Grafik.set_color(col2);
   		Grafik.textf(font_h,font_art,"Tr\u00e4gheitsmoment (cm4)",x0,y1);
   		Grafik.set_color(col4);
    	// The factor 1e8 converts m^4 to the cm^4 shown in the label.
    	if (mwe.wand_typ_o>0) Grafik.text_double(mwe.i_wo*1e8,nk1,xa,y1);
   		if (mwe.wand_typ_u>0) Grafik.text_double(mwe.i_wu*1e8,nk1,xb,y1);
    	y1=Grafik.check_y(1);
   		Grafik.set_color(col2);
   		Grafik.textf(font_h,font_art,"Exzentrizit\u00e4t (m)",x0,y1);
   		Grafik.set_color(col4);
    	if (mwe.wand_typ_o>0) Grafik.text_double(geom.ex_o,nk3,xa,y1);
   		if (mwe.wand_typ_u>0) Grafik.text_double(geom.ex_u,nk3,xb,y1);
   		y1=Grafik.check_y(2);
   		Grafik.set_color(col2);
   		Grafik.textf(font_h,font_fett,"Decken",x0,y1);
   		Grafik.textf(font_h,font_fett,"links oben",xa,y1);
   		Grafik.textf(font_h,font_fett,"links unten",xb,y1);
   		Grafik.textf(font_h,font_fett,"rechts oben",xc,y1);
   		Grafik.textf(font_h,font_fett,"rechts unten",xd,y1);
   		//***Tabelle-linke Spalte 
   		y1=Grafik.check_y(1);
   		Grafik.textf(font_h,font_art,"System",x0,y1);
   		Grafik.set_color(col4);
   		Grafik.textf(font_h,font_art,Britenix.liste_system[geom.decke_typ_lo],xa,y1);
   		Grafik.textf(font_h,font_art,Britenix.liste_system[geom.decke_typ_lu],xb,y1);
   		Grafik.textf(font_h,font_art,Britenix.liste_system[geom.decke_typ_ro],xc,y1);
   		Grafik.textf(font_h,font_art,Britenix.liste_system[geom.decke_typ_ru],xd,y1);
    	y1=Grafik.check_y(1);
   		Grafik.set_color(col2);
   		Grafik.textf(font_h,font_art,"Systeml\u00e4nge (m)",x0,y1);
   		Grafik.set_color(col4);
    	if (mwe.decke_typ_lo>0) Grafik.text_double(geom.l_sys_lo,nk3,xa,y1);
   		if (mwe.decke_typ_lu>0) Grafik.text_double(geom.l_sys_lu,nk3,xb,y1);
   		if (mwe.decke_typ_ro>0) Grafik.text_double(geom.l_sys_ro,nk3,xc,y1);
   		if (mwe.decke_typ_ru>0) Grafik.text_double(geom.l_sys_ru,nk3,xd,y1);
    	y1=Grafik.check_y(1);
   		Grafik.set_color(col2);
   		Grafik.textf(font_h,font_art,"Deckendicke (m)",x0,y1);
   		Grafik.set_color(col4);
    	if (mwe.decke_typ_lo>0) Grafik.text_double(geom.ddicke_lo,nk3,xa,y1);
   		if (mwe.decke_typ_lu>0) Grafik.text_double(geom.ddicke_lu,nk3,xb,y1);
   		if (mwe.decke_typ_ro>0) Grafik.text_double(geom.ddicke_ro,nk3,xc,y1);
   		if (mwe.decke_typ_ru>0) Grafik.text_double(geom.ddicke_ru,nk3,xd,y1);
    	y1=Grafik.check_y(1);
   		Grafik.set_color(col2);
   		Grafik.textf(font_h,font_art,"Deckenbreite (m)",x0,y1);
   		Grafik.set_color(col4);
    	if (mwe.decke_typ_lo>0) Grafik.text_double(geom.dbreite_lo,nk3,xa,y1);
   		if (mwe.decke_typ_lu>0) Grafik.text_double(geom.dbreite_lu,nk3,xb,y1);
   		if (mwe.decke_typ_ro>0) Grafik.text_double(geom.dbreite_ro,nk3,xc,y1);
   		if (mwe.decke_typ_ru>0) Grafik.text_double(geom.dbreite_ru,nk3,xd,y1);
    	y1=Grafik.check_y(1);
   		Grafik.set_color(col2);
   		Grafik.textf(font_h,font_art,"E-Modul (MN/m\u00b2)",x0,y1);
   		Grafik.set_color(col4);
    	if (mwe.decke_typ_lo>0) Grafik.text_double(geom.emod_lo,nk1,xa,y1);
   		if (mwe.decke_typ_lu>0) Grafik.text_double(geom.emod_lu,nk1,xb,y1);
   		if (mwe.decke_typ_ro>0) Grafik.text_double(geom.emod_ro,nk1,xc,y1);
   		if (mwe.decke_typ_ru>0) Grafik.text_double(geom.emod_ru,nk1,xd,y1);
    	y1=Grafik.check_y(1);
   		Grafik.set_color(col2);
   		Grafik.textf(font_h,font_art,"Tr\u00e4gheitsmoment (cm4)",x0,y1);
   		Grafik.set_color(col4);
    	if (mwe.decke_typ_lo>0) Grafik.text_double(mwe.i_d_lo*1e8,nk1,xa,y1);
   		if (mwe.decke_typ_lu>0) Grafik.text_double(mwe.i_d_lu*1e8,nk1,xb,y1);
   		if (mwe.decke_typ_ro>0) Grafik.text_double(mwe.i_d_ro*1e8,nk1,xc,y1);
   		if (mwe.decke_typ_ru>0) Grafik.text_double(mwe.i_d_ru*1e8,nk1,xd,y1);
    	y1=Grafik.check_y(1);
   		Grafik.set_color(col2);
   		Grafik.textf(font_h,font_art,"Auflagertiefe (m)",x0,y1);
   		Grafik.set_color(col4);
    	if (mwe.decke_typ_lo>0) Grafik.text_double(geom.atiefe_lo,nk3,xa,y1);
   		if (mwe.decke_typ_lu>0) Grafik.text_double(geom.atiefe_lu,nk3,xb,y1);
   		if (mwe.decke_typ_ro>0) Grafik.text_double(geom.atiefe_ro,nk3,xc,y1);
   		if (mwe.decke_typ_ru>0) Grafik.text_double(geom.atiefe_ru,nk3,xd,y1);
    	y1=Grafik.check_y(1);
   		Grafik.set_color(col2);
   		Grafik.textf(font_h,font_art,"Abmauerung (m)",x0,y1);
   		Grafik.set_color(col4);
    	if (mwe.decke_typ_lo>0) Grafik.text_double(geom.abmauer_lo,nk3,xa,y1);
   		if (mwe.decke_typ_lu>0) Grafik.text_double(geom.abmauer_lu,nk3,xb,y1);
   		if (mwe.decke_typ_ro>0) Grafik.text_double(geom.abmauer_ro,nk3,xc,y1);
   		if (mwe.decke_typ_ru>0) Grafik.text_double(geom.abmauer_ru,nk3,xd,y1);
   		Grafik.neue_seite(8);
   		//***L A S T E N***L A S T E N***L A S T E N***L A S T E N**
   		//***L A S T E N***L A S T E N***L A S T E N***L A S T E N**
   		y1=Grafik.check_y(2);
   		Grafik.set_color(col1);
    	Grafik.textf(font_h,font_fett,"L A S T E N",x0,y1);
   		Grafik.set_color(col2);
    	Grafik.textf(font_h,font_fett,"Lastart",x6,y1);
    	Grafik.textf(font_h,font_fett,"Windlasten",x11,y1);
    	Grafik.set_color(col4);
   		Grafik.text(last.liste_lastart[last.lastart],x8,y1);
   		// wind was set during rechnen and selects the text from liste_windlast.
   		Grafik.text(last.liste_windlast[wind],x14,y1);
   		Grafik. set_color(col2);	
   		y1=Grafik.check_y(1);
   		Grafik.textf(font_h,font_fett,"LF",x0,y1);
   		Grafik.textf(font_h,font_fett,"Lastart",x1,y1);
   		Grafik.textf(font_h,font_fett,"Lasttyp",x6,y1);
   		Grafik.textf(font_h,font_fett,"Last",x11,y1);
   		Grafik.set_color(col4);
   		int nzeilen=last1.get_nzeilen();
   		int lastf=0;
   		boolean aktiv=false;
   		// Only active rows are listed, each with load-case number, einwirkung text, load-type text
   		// and value.
   		for (int i=0;i<nzeilen;i++)
   		{
   			lastf=last1.get_lastfall(i);
   			aktiv=last1.get_aktiv(i);
   			if (aktiv==true)
   			{
   				y1=Grafik.check_y(1);
   				Grafik.text_int(lastf,x0,y1);
				Grafik.text(last1.box_einw.get_txt(last1.get_einw(i)),x1,y1);
   				Grafik.text(last1.get_last_txt(last1.get_lasttyp(i)),x6,y1);
   				Grafik.text_double(last1.get_last1(i),nk3,x11,y1);
   			}
   		}
   		//***Stein/Moertel-Kombination nicht moeglich: Abbruch
   		if (Mw.mw_fk<0.001) 
		{
  			Grafik.set_color(col3);
    		y1=Grafik.check_y(2);
   			Grafik.textf(font_h,font_fett,"ACHTUNG: Diese Stein/M\u00f6rtel-Kombination ist nicht m\u00f6glich!",x0,y1);
    		return;
    	}
    	//***Wandbild einfuegen
   		Grafik.neue_seite(99);
   		y1=Grafik.check_y(0);
   		bild_zeichnen(x0,y1,18,8);
   		y1=Grafik.check_y(20);
   		// Ultimate results are printed only when the engine's result arrays, as left by its last
   		// calculation, show a positive N,Ed at index 1 or a positive moment at index 3. The values
   		// printed are the governing ones kept by rechnen.
   		if(mwe.mw_ned[1]>0 || mwe.mw_med[3]>0) 
   		{
   			//***T R A G F \u00c4 H I G K E I T***T R A G F \u00c4 H I G K E I T***
   			//***T R A G F \u00c4 H I G K E I T***T R A G F \u00c4 H I G K E I T***
   			y1=Grafik.check_y(2);
   			Grafik.set_color(col1);
   			Grafik.textf(font_h,font_fett,"E R G E B N I S S E   T R A G F \u00c4 H I G K E I T",x0,y1);
    		y1=Grafik.check_y(1);
    		Grafik.set_color(col2);
    		Grafik.textf(font_h,font_art,"Druckfestigkeit f,k (MN/m\u00b2)",x0,y1);
    		Grafik.set_color(col4);
    		Grafik.text_double(Mw.mw_fk,nk3,x6,y1);
   			Grafik.set_color(col2);
   			Grafik.textf(font_h,font_art,"Druckfestigkeit f,d (MN/m\u00b2)",x8,y1);
   			Grafik.set_color(col4);
   			Grafik.text_double(mwe.mw_fd,nk3,x14,y1);
   			y1=Grafik.check_y(1);
   			Grafik.set_color(col2);
   			Grafik.textf(font_h,font_art,"Sicherheitsbeiwert Material (-)",x0,y1);
   			Grafik.set_color(col4);
   			Grafik.text_double(mwe.mw_gamma,nk3,x6,y1);
   			Grafik.set_color(col2);
   			Grafik.textf(font_h,font_art,"Beiwert alfa,Schub (-)",x8,y1);
   			Grafik.set_color(col4);
   			Grafik.text_double(mwe.mw_alfa,nk3,x14,y1);
   			y1=Grafik.check_y(1);
   			Grafik.set_color(col2);
   			Grafik.textf(font_h,font_art,"Faktor Dauerlast (-)",x0,y1);
   			Grafik.set_color(col4);
   			Grafik.text_double(Mw.mw_eta,nk3,x6,y1);
   			Grafik.set_color(col2);
   			Grafik.textf(font_h,font_art,"Anzahl LF-Kombinationen",x8,y1);
   			Grafik.set_color(col4);
   			// This is the ultimate-pass count, even when serviceability passes ran later.
   			Grafik.text_int(n_kombi_gzt,x14,y1);
   			Grafik.set_color(col2);
   			y1=Grafik.check_y(2);
   			Grafik.textf(font_h,font_fett,"Biegenachweis f\u00fcr N+M",x0,y1);
   			Grafik.textf(font_h,font_fett,"oben",x_1,y1);
   			Grafik.textf(font_h,font_fett,"mitte",x_2,y1);
   			Grafik.textf(font_h,font_fett,"unten",x_3,y1);
   			y1=Grafik.check_y(1);
   			Grafik.set_color(col2);
   			Grafik.textf(font_h,font_art,"Wandmomente Mz (kNm)",x0,y1);
   			Grafik.set_color(col4);
   			Grafik.text_double(mk_ed[1],nk3,x_1,y1);
   			Grafik.text_double(mk_ed[2],nk3,x_2,y1);
   			Grafik.text_double(mk_ed[3],nk3,x_3,y1);
   			y1=Grafik.check_y(1);
   			Grafik.set_color(col2);
   			Grafik.textf(font_h,font_art,"Berechneter Abminderungsbeiwert Phi (-)",x0,y1);
   			Grafik.set_color(col4);
   			Grafik.text_double(phi[1],nk3,x_1,y1);
   			Grafik.text_double(phi[2],nk3,x_2,y1);
   			Grafik.text_double(phi[3],nk3,x_3,y1);
   			y1=Grafik.check_y(1);
   			Grafik.set_color(col2);
   			Grafik.textf(font_h,font_art,"zul\u00e4ssige Normalkraft N,Rd (kN)",x0,y1);
   			Grafik.set_color(col4);
   			Grafik.text_double(n_rd[1],nk1,x_1,y1);
   			Grafik.text_double(n_rd[2],nk1,x_2,y1);
   			Grafik.text_double(n_rd[3],nk1,x_3,y1);
   			y1=Grafik.check_y(1);
   			Grafik.set_color(col2);
   			Grafik.textf(font_h,font_art,"vorhandene Normalkraft N,Ed (kN)",x0,y1);
   			Grafik.set_color(col4);
   			Grafik.text_double(n_ed[1],nk1,x_1,y1);
   			Grafik.text_double(n_ed[2],nk1,x_2,y1);
   			Grafik.text_double(n_ed[3],nk1,x_3,y1);
   			// One warning covers all three locations and appears if any of them falls short by
   			// more than eps.
   			if (n_rd[1]<n_ed[1]-eps || n_rd[2]<n_ed[2]-eps || n_rd[3]<n_ed[3]-eps)
  			{
				Grafik.set_color(col3);
 	 	 		y1=Grafik.check_y(1);
   				Grafik.textf(font_h,font_fett,"ACHTUNG: Die Normalkrafttragf\u00e4higkeit ist \u00fcberschritten!",x0,y1);
  			}
  			//***SCHUBNACHWEIS***SCHUBNACHWEIS***SCHUBNACHWEIS***SCHUBNACHWEIS***SCHUBNACHWEIS
    		if (v_ed[1]>0) 
    		{
    			// The shear block is printed only when the governing shear at index 1 is positive;
    			// its heading names the variant from last.liste_fvk0.
    			Grafik.neue_seite(8);
     			y1=Grafik.check_y(2);
     			Grafik.set_color(col2);
    			Grafik.textf(font_h,font_fett,"Schubnachweis "+last.liste_fvk0[last.mit_fvk0],x0,y1);
   				Grafik.textf(font_h,font_fett,"oben",x_1,y1);
   				Grafik.textf(font_h,font_fett,"mitte",x_2,y1);
   				Grafik.textf(font_h,font_fett,"unten",x_3,y1);
   				y1=Grafik.check_y(1);
   				Grafik.set_color(col2);
   				Grafik.textf(font_h,font_art,"L\u00E4nge der Spannungsfl\u00E4che (m)",x0,y1);
   				Grafik.set_color(col4);
   				Grafik.text_double(l_sig[1],nk3,x_1,y1);
   				Grafik.text_double(l_sig[2],nk3,x_2,y1);
   				Grafik.text_double(l_sig[3],nk3,x_3,y1);
   				y1=Grafik.check_y(1);
   				Grafik.set_color(col2);
   				Grafik.textf(font_h,font_art,"Mittlere Druckspannung (MN/m\u00b2)",x0,y1);
   				Grafik.set_color(col4);
   				Grafik.text_double(sig_dm[1],nk3,x_1,y1);
   				Grafik.text_double(sig_dm[2],nk3,x_2,y1);
   				Grafik.text_double(sig_dm[3],nk3,x_3,y1);
   				y1=Grafik.check_y(1);
   				Grafik.set_color(col2);
   				Grafik.textf(font_h,font_art,"Zul. Schubspannung f,vk (MN/m\u00b2)",x0,y1);
   				Grafik.set_color(col4);
   				Grafik.text_double(fvk[1],nk3,x_1,y1);
   				Grafik.text_double(fvk[2],nk3,x_2,y1);
   				Grafik.text_double(fvk[3],nk3,x_3,y1);
   				y1=Grafik.check_y(1);
   				Grafik.set_color(col2);
   				Grafik.textf(font_h,font_art,"zul. Querkraft V,Rd (kN)",x0,y1);
   				Grafik.set_color(col4);
   				Grafik.text_double(v_rd[1],nk1,x_1,y1);
   				Grafik.text_double(v_rd[2],nk1,x_2,y1);
   				Grafik.text_double(v_rd[3],nk1,x_3,y1);
   				y1=Grafik.check_y(1);
   				Grafik.set_color(col2);
   				Grafik.textf(font_h,font_art,"vorh. Querkraft V,Ed (kN)",x0,y1);
   				Grafik.set_color(col4);
   				Grafik.text_double(v_ed[1],nk1,x_1,y1);
   				Grafik.text_double(v_ed[2],nk1,x_2,y1);
   				Grafik.text_double(v_ed[3],nk1,x_3,y1);
	    		// Uses the same eps tolerance as the normal-force warning.
	    		if (v_rd[1]<v_ed[1]-eps || v_rd[2]<v_ed[2]-eps || v_rd[3]<v_ed[3]-eps)
  				{
					Grafik.set_color(col3);
 	 	 			y1=Grafik.check_y(1);
  		  			Grafik.textf(font_h,font_fett,"ACHTUNG: Die Querkrafttragf\u00E4higkeit ist \u00FCberschritten!",x0,y1);
  				}
			}
		}
  		// G Z G***G Z G***G Z G***G Z G***G Z G***G Z G***G Z G***
  		// G Z G***G Z G***G Z G***G Z G***G Z G***G Z G***G Z G***
    	if((gzg_rand==1)||(gzg_ex==1)||(gzg_ex_z==1))
 		{
 			Grafik.neue_seite(6);
 			y1=Grafik.check_y(2);
 			Grafik.set_color(col1);
   			Grafik.textf(font_h,font_fett,"E R G E B N I S S E   G E B R A U C H S T A U G L I C H K E I T (seltene Kombination)",x0,y1);
   			y1=Grafik.check_y(1);
   			Grafik.set_color(col2);
   			Grafik.textf(font_h,font_art,"Anzahl LF-Kombinationen",x0,y1);
   			Grafik.set_color(col4);
   			Grafik.text_int(n_kombi_gzg,x_1,y1);
   			y1=Grafik.check_y(1);
   			Grafik.set_color(col2);
   			Grafik.textf(font_h,font_art,"E-Modul (MN/m\u00b2)",x0,y1);
   			Grafik.set_color(col4);
   			// The E-modulus comes from the engine, not from the geometry input.
   			Grafik.text_double(mwe.get_emodul_einfach(),nk1,x_1,y1);
   			//***normale Zeile
   			if ((v_ek[1]>0)||(m_ek[3]>0)) 
    		{
	 			// Longitudinal rows appear only when the governing rare combination has positive
	 			// shear at index 1 or positive moment at index 3. Within them, each check shows
	 			// its allowed value and its row only when that check's flag is 1.
	 			if (gzg_ex==1) 
	 			{
    	  			Grafik.set_color(col2);y1=Grafik.check_y(1);
    	  			Grafik.textf(font_h,font_art,"zul. Exzentrizit\u00e4t (GZG selten) (m)",x0,y1);
    	  			Grafik.set_color(col4);
    	  			Grafik.text_double(mwe.get_zul_ex(),nk3,x_1,y1);
	 			}
	 			if (gzg_rand==1) 
	 			{
    	  			Grafik.set_color(col2);y1=Grafik.check_y(1);
    	  			Grafik.textf(font_h,font_art,"zul\u00e4ssige Randdehnung (GZG selten) (\u2030)",x0,y1);
    	  			Grafik.set_color(col4);
    	  			Grafik.text_double(mwe.get_zul_randdehnung(),nk3,x_1,y1);
	 			}
	 			Grafik.set_color(col2);
    	 		y1=Grafik.check_y(1);
    			Grafik.textf(font_h,font_fett,"l\u00E4ngs",x0,y1);
   				Grafik.textf(font_h,font_fett,"oben",x_1,y1);
   				Grafik.textf(font_h,font_fett,"mitte",x_2,y1);
   				Grafik.textf(font_h,font_fett,"unten",x_3,y1);
    	 		y1=Grafik.check_y(1);
   				Grafik.set_color(col2);
   				Grafik.textf(font_h,font_art,"L\u00E4nge der Spannungsfl\u00E4che (m)",x0,y1);
   				Grafik.set_color(col4);
   				Grafik.text_double(l_sig_k[1],nk3,x_1,y1);
   				Grafik.text_double(l_sig_k[2],nk3,x_2,y1);
   				Grafik.text_double(l_sig_k[3],nk3,x_3,y1);
	 			if (gzg_ex==1) 
	 			{
    	 			y1=Grafik.check_y(1);
   					Grafik.set_color(col2);
   					Grafik.textf(font_h,font_art,"vorh. Exzentrizit\u00e4t (m)",x0,y1);
   					Grafik.set_color(col4);
   					Grafik.text_double(ex_k[1],nk3,x_1,y1);
   					Grafik.text_double(ex_k[2],nk3,x_2,y1);
   					Grafik.text_double(ex_k[3],nk3,x_3,y1);
	 			}
	 			if (gzg_rand==1) 
	 			{
    	 			y1=Grafik.check_y(1);
   					Grafik.set_color(col2);
   					Grafik.textf(font_h,font_art,"vorh. Randdehnung (\u2030)",x0,y1);
   					Grafik.set_color(col4);
   					Grafik.text_double(eps_r[1],nk3,x_1,y1);
   					Grafik.text_double(eps_r[2],nk3,x_2,y1);
   					Grafik.text_double(eps_r[3],nk3,x_3,y1);
	 				// The allowed strain is fetched from the engine for each comparison. A warning
	 				// appears if any location exceeds it; no eps tolerance applies here.
	 				if (eps_r[1]>mwe.get_zul_randdehnung() || 
	 				eps_r[2]>mwe.get_zul_randdehnung() || 	
	 				eps_r[3]>mwe.get_zul_randdehnung()) 
	 				{
		 				Grafik.set_color(col3);
		  	 	 		y1=Grafik.check_y(1);
   						Grafik.textf(font_h,font_fett,"ACHTUNG: Die Randdehnung ist zu gro\u00DF!",x0,y1);
	 				}
	 			}
    		}
    		// The transverse rows are printed whenever the rare pass ran, regardless of the
    		// longitudinal condition above.
    		Grafik.set_color(col2);
    	 	y1=Grafik.check_y(1);
    		Grafik.textf(font_h,font_fett,"quer",x0,y1);
   			Grafik.textf(font_h,font_fett,"oben",x_1,y1);
   			Grafik.textf(font_h,font_fett,"mitte",x_2,y1);
   			Grafik.textf(font_h,font_fett,"unten",x_3,y1);
    	 	y1=Grafik.check_y(1);
   			Grafik.set_color(col2);
   			Grafik.textf(font_h,font_art,"vorh. Exzentrizit\u00e4t (cm)",x0,y1);
   			Grafik.set_color(col4);
   			Grafik.text_double(exz_k[1],nk2,x_1,y1);
   			Grafik.text_double(exz_k[2],nk2,x_2,y1);
   			Grafik.text_double(exz_k[3],nk2,x_3,y1);
	 		// The magnitude is compared with mwe.t_wand/0.03. With t_wand 0.3, any |exz_k| above
	 		// 10 prints both warning lines.
	 		if (Math.abs(exz_k[1])>mwe.t_wand/0.03 || 
	 		Math.abs(exz_k[2])>mwe.t_wand/0.03 || 	
	 		Math.abs(exz_k[3])>mwe.t_wand/0.03) 
	 		{
		 		Grafik.set_color(col3);
		  	 	y1=Grafik.check_y(1);
    			Grafik.textf(font_h,font_fett,"ACHTUNG: Die Exzentrizit\u00e4t ist zu gro\u00df!",x0,y1);
		 		y1=Grafik.check_y(1);
    			Grafik.textf(font_h,font_fett,"Zentrierma\u00dfnahmen sind erforderlich!",x0,y1);
	 		}
 		}
  		// G Z G***G Z G***G Z G***G Z G***G Z G***G Z G***G Z G***
  		// G Z G***G Z G***G Z G***G Z G***G Z G***G Z G***G Z G***
    	if((gzg_rand==2)||(gzg_ex==2))
 		{
    		// The whole frequent block, heading included, is printed only when the governing
    		// frequent combination has positive shear at index 1 or positive moment at index 3. It
    		// has no transverse part.
    		if(h_v_ek[1]>0||h_m_ek[3]>0) 
    		{
 				Grafik.neue_seite(10);
 				y1=Grafik.check_y(2);
 				Grafik.set_color(col1);
   				Grafik.textf(font_h,font_fett,"E R G E B N I S S E   G E B R A U C H S T A U G L I C H K E I T (h\u00E4ufige Kombination)",x0,y1);
   				y1=Grafik.check_y(1);
   				Grafik.set_color(col2);
   				Grafik.textf(font_h,font_art,"Anzahl LF-Kombinationen",x0,y1);
   				Grafik.set_color(col4);
   				Grafik.text_int(n_kombi_gzg_h,x_1,y1);
   				y1=Grafik.check_y(1);
   				Grafik.set_color(col2);
   				Grafik.textf(font_h,font_art,"E-Modul (MN/m2)",x0,y1);
   				Grafik.set_color(col4);
   				Grafik.text_double(mwe.get_emodul_einfach(),nk1,x_1,y1);
   				Grafik.set_color(col2);
	 			if (gzg_ex==2) 
	 			{
    	  			y1=Grafik.check_y(1);
    	  			Grafik.textf(font_h,font_art,"zul. Exzentrizit\u00e4t (GZG h\u00e4ufig) (m)",x0,y1);
    	  			Grafik.set_color(col4);
    	  			Grafik.text_double(mwe.get_zul_ex(),nk3,x_1,y1);
	 			}
	 			Grafik.set_color(col2);
	 			if (gzg_rand==2) 
	 			{
    	  			y1=Grafik.check_y(1);
    	  			Grafik.textf(font_h,font_art,"zul\u00e4ssige Randdehnung (GZG h\u00e4ufig) (o/oo)",x0,y1);
    	  			Grafik.set_color(col4);
    	  			Grafik.text_double(mwe.get_zul_randdehnung(),nk3,x_1,y1);
	 			}
	 			Grafik.set_color(col2);
    	 		y1=Grafik.check_y(1);
    			Grafik.textf(font_h,font_fett,"oben ",x_1,y1);
   				Grafik.textf(font_h,font_fett,"mitte ",x_2,y1);
   				Grafik.textf(font_h,font_fett,"unten",x_3,y1);
    	 		y1=Grafik.check_y(1);
   				Grafik.set_color(col2);
   				Grafik.textf(font_h,font_art,"L\u00E4nge der Spannungsfl\u00E4che (m)",x0,y1);
   				Grafik.set_color(col4);
   				Grafik.text_double(h_l_sig_k[1],nk3,x_1,y1);
   				Grafik.text_double(h_l_sig_k[2],nk3,x_2,y1);
   				Grafik.text_double(h_l_sig_k[3],nk3,x_3,y1);
	 			if (gzg_ex==2) 
	 			{
    	 			y1=Grafik.check_y(1);
   					Grafik.set_color(col2);
   					Grafik.textf(font_h,font_art,"vorh. Exzentrizit\u00e4t (m)",x0,y1);
   					Grafik.set_color(col4);
   					Grafik.text_double(h_ex_k[1],nk3,x_1,y1);
   					Grafik.text_double(h_ex_k[2],nk3,x_2,y1);
   					Grafik.text_double(h_ex_k[3],nk3,x_3,y1);
	 			}
	 			if (gzg_rand==2) 
	 			{
    	 			y1=Grafik.check_y(1);
   					Grafik.set_color(col2);
   					Grafik.textf(font_h,font_art,"vorh. Randdehnung (o/oo)",x0,y1);
   					Grafik.set_color(col4);
   					Grafik.text_double(h_eps_r[1],nk3,x_1,y1);
   					Grafik.text_double(h_eps_r[2],nk3,x_2,y1);
   					Grafik.text_double(h_eps_r[3],nk3,x_3,y1);
	 				if (h_eps_r[1]>mwe.get_zul_randdehnung() 
					|| h_eps_r[2]>mwe.get_zul_randdehnung() 
					|| h_eps_r[3]>mwe.get_zul_randdehnung()) 
	 				{
		 				Grafik.set_color(col3);
		  	 	 		y1=Grafik.check_y(1);
   						Grafik.textf(font_h,font_fett,"ACHTUNG: Die Randdehnung ist zu gro\u00DF!",x0,y1);
	 				}
	 			}
    		} 
    	}
    	// Every non-empty engine message is printed last in the warning colour. rechnen blanked
    	// them beforehand, so they all come from the last calculation.
    	Grafik.set_color(col3);
    	for (int i=0;i<mwe.max_fehler;i++)
		{
    		if (mwe.fehler[i].length()>0)
			{
    	 		y1=Grafik.check_y(1);
   				Grafik.textf(font_h,font_fett,mwe.fehler[i],x0,y1);
			}
		}
	}
	//...............................................................................
	//-----SPEICHERN----SPEICHERN------SPEICHERN----------------------------------
	//...............................................................................
	public void speichern(String datei) 
	{
		// Writes a title line, then the login, project and Mw blocks, then each input value
		// preceded by its %key% tag; lesen recognises the same tags. The local nk3 hides the field
		// of the same name and is passed to every write_double.
		int nk3=3;
		File_writer fw = new File_writer(); 
		// Panel contents are fetched first, so the file holds what the panels show even if rechnen
		// has not run since the last edit. If the file cannot be opened, the method returns
		// without writing, with the holders already replaced.
		get_data();
		//----Datei oeffnen-----------------
		if (fw.file_open(datei)==false) return;
		//----Text und Wert speichern-------
		fw.write_text("Mauerwerk genaueres Verfahren");
 		// login, pro and Mw write their own blocks, and lesen offers every text it reads to the
 		// same three.
 		login.speichern(fw);
		pro.speichern(fw);
		Mw.speichern(fw);
		//..............................................
		fw.write_text("%Wandlaenge%");fw.write_double(nk3,geom.laenge);
		fw.write_text("%Wanddicke%");fw.write_double(nk3,geom.dicke);
		fw.write_text("%Wandhoehe%");fw.write_double(nk3,geom.lichte_hoehe);
		fw.write_text("%Wandgesamthoehe%");fw.write_double(nk3,geom.gesamt_hoehe);
		fw.write_text("%Wandhalterung%");fw.write_int(geom.wand_halt);
		fw.write_text("%Wandabstand%");fw.write_double(nk3,geom.b_ausst);
		fw.write_text("%Wandtyp_oben%");fw.write_int(geom.wand_typ_o);
		fw.write_text("%Wandhoehe_oben%");fw.write_double(nk3,geom.whoehe_o);
		fw.write_text("%Wandlaenge_oben%");fw.write_double(nk3,geom.wlaenge_o);
		fw.write_text("%Wanddicke_oben%");fw.write_double(nk3,geom.wdicke_o);
		fw.write_text("%E-modul_oben%");fw.write_double(nk3,geom.emod_o);
		fw.write_text("%Traegheitsmoment_oben%");fw.write_double(nk3,geom.iw_o);
		fw.write_text("%Exzentrizitaet_oben%");fw.write_double(nk3,geom.ex_o);
		fw.write_text("%Wandtyp_unten%");fw.write_int(geom.wand_typ_u);
		fw.write_text("%Wandhoehe_unten%");fw.write_double(nk3,geom.whoehe_u);
		fw.write_text("%Wandlaenge_unten%");fw.write_double(nk3,geom.wlaenge_u);
		fw.write_text("%Wanddicke_unten%");fw.write_double(nk3,geom.wdicke_u);
		fw.write_text("%E-modul_unten%");fw.write_double(nk3,geom.emod_u);
		fw.write_text("%Traegheitsmoment_unten%");fw.write_double(nk3,geom.iw_u);
		fw.write_text("%Exzentrizitaet_unten%");fw.write_double(nk3,geom.ex_u);
		fw.write_text("%Deckentyp_links_oben%");fw.write_int(geom.decke_typ_lo);
		fw.write_text("%Deckenlaenge_links_oben%");fw.write_double(nk3,geom.l_sys_lo);
		fw.write_text("%Deckendicke_links_oben%");fw.write_double(nk3,geom.ddicke_lo);
		fw.write_text("%Deckenbreite_links_oben%");fw.write_double(nk3,geom.dbreite_lo);
		fw.write_text("%E-modul_links_oben%");fw.write_double(nk3,geom.emod_lo);
		fw.write_text("%Traegheitsmoment_links_oben%");fw.write_double(nk3,geom.id_lo);
		fw.write_text("%Auflagertiefe_links_oben%");fw.write_double(nk3,geom.atiefe_lo);
		fw.write_text("%Abmauerung_links_oben%");fw.write_double(nk3,geom.abmauer_lo);
		fw.write_text("%Deckentyp_links_unten%");fw.write_int(geom.decke_typ_lu);
		fw.write_text("%Deckenlaenge_links_unten%");fw.write_double(nk3,geom.l_sys_lu);
		fw.write_text("%Deckendicke_links_unten%");fw.write_double(nk3,geom.ddicke_lu);
		fw.write_text("%Deckenbreite_links_unten%");fw.write_double(nk3,geom.dbreite_lu);
		fw.write_text("%E-modul_links_unten%");fw.write_double(nk3,geom.emod_lu);
		fw.write_text("%Traegheitsmoment_links_unten%");fw.write_double(nk3,geom.id_lu);
		fw.write_text("%Auflagertiefe_links_unten%");fw.write_double(nk3,geom.atiefe_lu);
		fw.write_text("%Abmauerung_links_unten%");fw.write_double(nk3,geom.abmauer_lu);
		fw.write_text("%Deckentyp_rechts_oben%");fw.write_int(geom.decke_typ_ro);
		fw.write_text("%Deckenlaenge_rechts_oben%");fw.write_double(nk3,geom.l_sys_ro);
		fw.write_text("%Deckendicke_rechts_oben%");fw.write_double(nk3,geom.ddicke_ro);
		fw.write_text("%Deckenbreite_rechts_oben%");fw.write_double(nk3,geom.dbreite_ro);
		fw.write_text("%E-modul_rechts_oben%");fw.write_double(nk3,geom.emod_ro);
		fw.write_text("%Traegheitsmoment_rechts_oben%");fw.write_double(nk3,geom.id_ro);
		fw.write_text("%Auflagertiefe_rechts_oben%");fw.write_double(nk3,geom.atiefe_ro);
		fw.write_text("%Abmauerung_rechts_oben%");fw.write_double(nk3,geom.abmauer_ro);
		fw.write_text("%Deckentyp_rechts_unten%");fw.write_int(geom.decke_typ_ru);
		fw.write_text("%Deckenlaenge_rechts_unten%");fw.write_double(nk3,geom.l_sys_ru);
		fw.write_text("%Deckendicke_rechts_unten%");fw.write_double(nk3,geom.ddicke_ru);
		fw.write_text("%Deckenbreite_rechts_unten%");fw.write_double(nk3,geom.dbreite_ru);
		fw.write_text("%E-modul_rechts_unten%");fw.write_double(nk3,geom.emod_ru);
		fw.write_text("%Traegheitsmoment_rechts_unten%");fw.write_double(nk3,geom.id_ru);
		fw.write_text("%Auflagertiefe_rechts_unten%");fw.write_double(nk3,geom.atiefe_ru);
		fw.write_text("%Abmauerung_rechts_unten%");fw.write_double(nk3,geom.abmauer_ru);
		fw.write_text("%Wandgewicht%");fw.write_double(nk3,last.wand_gewicht);
		fw.write_text("%Faktor_umlagerung%");fw.write_double(nk3,last.fak_um_wind);
		fw.write_text("%Lastart%");fw.write_int(last.lastart);
		fw.write_text("%Deckenlast_mitrechnen%");fw.write_int(last.aufl_rechnen);
		fw.write_text("%Schubnachweis%");fw.write_int(last.mit_fvk0);
		// The load table is written as five vectors sharing the row count v_zeilen; lesen restores
		// v_zeilen from the size of the aktiv vector.
		fw.write_text("%Vektor_aktiv%");fw.write_vector(5,last1.v_zeilen,last1.v_aktiv);
		fw.write_text("%Vektor_lastfall%");fw.write_vector(5,last1.v_zeilen,last1.v_lastfall);
		fw.write_text("%Vektor_einwirkung%");fw.write_vector(5,last1.v_zeilen,last1.v_einw);
		fw.write_text("%Vektor_lasttyp%");fw.write_vector(5,last1.v_zeilen,last1.v_lasttyp);
		fw.write_text("%Vektor_last1%");fw.write_vector(5,last1.v_zeilen,last1.v_last1);
		//----Dateiende speichern---------
		fw.write_text("%DATEI-ENDE%");
		// lesen keeps reading until it meets this end tag.
		fw.file_close();
	}
	//...............................................................................
	//-----LESEN----------LESEN------------------LESEN----------------------------
	//...............................................................................
	public int lesen(String datei) 
	{
		// Reads a file written by speichern and returns 0 on success, or 1 if the file cannot be
		// opened or a read fails. Each text after the first is offered to login, pro and Mw, then
		// compared with every tag below, and a matching tag reads the value that follows it. Tags
		// can therefore come in any order, and a tag the file lacks leaves the current value
		// unchanged.
		String txt="";
		File_reader fw = new File_reader(); 
		if (fw.file_open(datei)==false) return 1;
		// lesen stays 0 until the panels have been refreshed, so a rechnen call in between does
		// not pull panel data over the loaded values.
		lesen=0;
		// Reads the title line that speichern writes first; it is not checked.
		txt=fw.read_text();
		while(!"%DATEI-ENDE%".equals(txt)) 
		{
			// The end tag also passes through the checks below, matches none of them, and then the
			// loop ends.
			txt=fw.read_text();
			//Meldung falls Fehler beim Lesen bzw. Datei falsch
			if (fw.get_fehler().length()>0 || txt==null) 
			{
	 			// On a reader error or a null text, the file is closed, the flag restored and 1
	 			// returned. The null test comes before any compareTo on txt. Values already read
	 			// stay in geom, last, last1 and Mw, and the panels are not refreshed.
	 			fw.file_close();
	 			lesen=1;
	 			return 1;
			}
			// Each consumer reads a value only when txt is one of its own tags. The tag tests
			// below need an exact match, since compareTo is case-sensitive.
			login.lesen(fw,txt);
			pro.lesen(fw,txt);
			Mw.lesen(fw,txt);
			//----Text und Wert lesen------------
			if(txt.compareTo("%Wandlaenge%")==0) geom.laenge=fw.read_double();
			if(txt.compareTo("%Wanddicke%")==0) geom.dicke=fw.read_double();
			if(txt.compareTo("%Wandhoehe%")==0) geom.lichte_hoehe=fw.read_double();
			if(txt.compareTo("%Wandgesamthoehe%")==0) geom.gesamt_hoehe=fw.read_double();
			if(txt.compareTo("%Wandhalterung%")==0) geom.wand_halt=fw.read_int();
			if(txt.compareTo("%Wandabstand%")==0) geom.b_ausst=fw.read_double();
			if(txt.compareTo("%Wandtyp_oben%")==0) geom.wand_typ_o=fw.read_int();
			if(txt.compareTo("%Wandhoehe_oben%")==0) geom.whoehe_o=fw.read_double();
			if(txt.compareTo("%Wandlaenge_oben%")==0) geom.wlaenge_o=fw.read_double();
			if(txt.compareTo("%Wanddicke_oben%")==0) geom.wdicke_o=fw.read_double();
			if(txt.compareTo("%E-modul_oben%")==0) geom.emod_o=fw.read_double();
			if(txt.compareTo("%Traegheitsmoment_oben%")==0) geom.iw_o=fw.read_double();
			if(txt.compareTo("%Exzentrizitaet_oben%")==0) geom.ex_o=fw.read_double();
			if(txt.compareTo("%Wandtyp_unten%")==0) geom.wand_typ_u=fw.read_int();
			if(txt.compareTo("%Wandhoehe_unten%")==0) geom.whoehe_u=fw.read_double();
			if(txt.compareTo("%Wandlaenge_unten%")==0) geom.wlaenge_u=fw.read_double();
			if(txt.compareTo("%Wanddicke_unten%")==0) geom.wdicke_u=fw.read_double();
			if(txt.compareTo("%E-modul_unten%")==0) geom.emod_u=fw.read_double();
			if(txt.compareTo("%Traegheitsmoment_unten%")==0) geom.iw_u=fw.read_double();
			if(txt.compareTo("%Exzentrizitaet_unten%")==0) geom.ex_u=fw.read_double();
			if(txt.compareTo("%Deckentyp_links_oben%")==0) geom.decke_typ_lo=fw.read_int();
			if(txt.compareTo("%Deckenlaenge_links_oben%")==0) geom.l_sys_lo=fw.read_double();
			if(txt.compareTo("%Deckendicke_links_oben%")==0) geom.ddicke_lo=fw.read_double();
			if(txt.compareTo("%Deckenbreite_links_oben%")==0) geom.dbreite_lo=fw.read_double();
			if(txt.compareTo("%E-modul_links_oben%")==0) geom.emod_lo=fw.read_double();
			if(txt.compareTo("%Traegheitsmoment_links_oben%")==0) geom.id_lo=fw.read_double();
			if(txt.compareTo("%Auflagertiefe_links_oben%")==0) geom.atiefe_lo=fw.read_double();
			if(txt.compareTo("%Abmauerung_links_oben%")==0) geom.abmauer_lo=fw.read_double();
			if(txt.compareTo("%Deckentyp_links_unten%")==0) geom.decke_typ_lu=fw.read_int();
			if(txt.compareTo("%Deckenlaenge_links_unten%")==0) geom.l_sys_lu=fw.read_double();
			if(txt.compareTo("%Deckendicke_links_unten%")==0) geom.ddicke_lu=fw.read_double();
			if(txt.compareTo("%Deckenbreite_links_unten%")==0) geom.dbreite_lu=fw.read_double();
			if(txt.compareTo("%E-modul_links_unten%")==0) geom.emod_lu=fw.read_double();
			if(txt.compareTo("%Traegheitsmoment_links_unten%")==0) geom.id_lu=fw.read_double();
			if(txt.compareTo("%Auflagertiefe_links_unten%")==0) geom.atiefe_lu=fw.read_double();
			if(txt.compareTo("%Abmauerung_links_unten%")==0) geom.abmauer_lu=fw.read_double();
			if(txt.compareTo("%Deckentyp_rechts_oben%")==0) geom.decke_typ_ro=fw.read_int();
			if(txt.compareTo("%Deckenlaenge_rechts_oben%")==0) geom.l_sys_ro=fw.read_double();
			if(txt.compareTo("%Deckendicke_rechts_oben%")==0) geom.ddicke_ro=fw.read_double();
			if(txt.compareTo("%Deckenbreite_rechts_oben%")==0) geom.dbreite_ro=fw.read_double();
			if(txt.compareTo("%E-modul_rechts_oben%")==0) geom.emod_ro=fw.read_double();
			if(txt.compareTo("%Traegheitsmoment_rechts_oben%")==0) geom.id_ro=fw.read_double();
			if(txt.compareTo("%Auflagertiefe_rechts_oben%")==0) geom.atiefe_ro=fw.read_double();
			if(txt.compareTo("%Abmauerung_rechts_oben%")==0) geom.abmauer_ro=fw.read_double();
			if(txt.compareTo("%Deckentyp_rechts_unten%")==0) geom.decke_typ_ru=fw.read_int();
			if(txt.compareTo("%Deckenlaenge_rechts_unten%")==0) geom.l_sys_ru=fw.read_double();
			if(txt.compareTo("%Deckendicke_rechts_unten%")==0) geom.ddicke_ru=fw.read_double();
			if(txt.compareTo("%Deckenbreite_rechts_unten%")==0) geom.dbreite_ru=fw.read_double();
			if(txt.compareTo("%E-modul_rechts_unten%")==0) geom.emod_ru=fw.read_double();
			if(txt.compareTo("%Traegheitsmoment_rechts_unten%")==0) geom.id_ru=fw.read_double();
			if(txt.compareTo("%Auflagertiefe_rechts_unten%")==0) geom.atiefe_ru=fw.read_double();
			if(txt.compareTo("%Abmauerung_rechts_unten%")==0) geom.abmauer_ru=fw.read_double();
			if(txt.compareTo("%Wandgewicht%")==0) last.wand_gewicht=fw.read_double();
			if(txt.compareTo("%Faktor_umlagerung%")==0) last.fak_um_wind=fw.read_double();
			if(txt.compareTo("%Lastart%")==0) last.lastart=fw.read_int();
			if(txt.compareTo("%Deckenlast_mitrechnen%")==0) last.aufl_rechnen=fw.read_int();
			if(txt.compareTo("%Schubnachweis%")==0) last.mit_fvk0=fw.read_int();
			// Vector tags replace the load table's lists as a whole.
			if(txt.compareTo("%Vektor_aktiv%")==0) last1.v_aktiv=fw.read_vector(3);
			if(txt.compareTo("%Vektor_lastfall%")==0) last1.v_lastfall=fw.read_vector(0);
			if(txt.compareTo("%Vektor_einwirkung%")==0) last1.v_einw=fw.read_vector(0);
			if(txt.compareTo("%Vektor_lasttyp%")==0) last1.v_lasttyp=fw.read_vector(0);
			if(txt.compareTo("%Vektor_last1%")==0) last1.v_last1=fw.read_vector(1);
		}
		// The row count is taken from the aktiv vector after all tags have been read; speichern
		// writes all five vectors with the same v_zeilen.
		last1.v_zeilen=last1.v_aktiv.size();
		fw.file_close();
		// Refreshes the panels before lesen goes back to 1, so the next rechnen reads the loaded
		// values through get_data. rechnen itself is not called here.
		set_data();
		lesen=1;
		return 0;
	}
}
