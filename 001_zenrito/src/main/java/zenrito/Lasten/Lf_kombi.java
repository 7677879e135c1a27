/*
 * Builds load-case combinations and min/max envelopes of load effects from static state that every
 * method shares. Load cases live in lfvek as (number, action type). The partial factors gamma come
 * from the slot that set_grenz selects, and the combination factors psi come from get_psi, keyed
 * by action type. calc_kombinationen enumerates subsets of the load cases and writes each
 * combination as a blank-separated text record in tx_lf2, which get_kombi_mat parses back into
 * rows of gamma, psi and load-case number. calc_minmax instead combines the value rows in lfk_mat
 * directly, so set_data and the gamma selection must come before it.
 */
package zenrito.Lasten;

import zenrito.Mathe.Mathe;

/*****************************************************************************

    Lf_kombi	- Lastfall-Kombinationen

*****************************************************************************/


public class Lf_kombi {

	/**
	 * Capacity of lf_zeile and lfk_leitew, and the column count of lf_mat, so a combination can
	 * hold at most this many load cases and at most this many distinct action types.
	 */
	public final static int lfk_mz=20;					// Feldgroesse Lastfaelle

	/**
	 * Number of gamma slots; set_grenz also uses it as the upper clamp for both the limit state
	 * and the combination index.
	 */
	static final int max_grenz=3;

	static int lfk_grenz;							// Grenzzustand	(1,2..)
	static int lfk_kombi;							// Lastkombination(1,2..)

	/**
	 * lfk_nv is lfk_ns-1, the value columns that follow the leading action-type column of lfk_mat.
	 */
	static int lfk_ns,lfk_nz,lfk_nlf,lfk_nv;				// Anzahl Spalten/Zeilen

	/**
	 * lf_mat_z is the next free row of lf_mat that kombi_n_ueber_k fills, and lf_mat_s is how many
	 * entries of lf_zeile are copied into each row.
	 */
	static int lf_mat_z,lf_mat_s;						// Matrix L-F-Kombination
	static int lfk_n_kombi;							// Anzahl Kombinationen

	static int lfk_rmodus,lfk_norm;						// Norm
	/**
	 * Scratch row: kombi_n_ueber_k builds one subset in it, and calc_kombinationen later reuses it
	 * for the indices it parses back from tx_lf1.
	 */
	static int[] lf_zeile=new int[lfk_mz];					// Feld Lastfall-Kombi

	/**
	 * Distinct action types from lfvek in first-seen order; each one in turn serves as the leading
	 * action when records are written.
	 */
	static int[] lfk_leitew=new int[lfk_mz];
	static double lfk_gamma_g_sup,lfk_gamma_g_inf,lfk_gamma_q;		// gamma

	/**
	 * Indexed by gamma slot; set_grenz copies one slot into lfk_gamma_g_sup, lfk_gamma_g_inf and
	 * lfk_gamma_q.
	 */
	static double[] gamma_g_sup=new double[max_grenz];
	static double[] gamma_g_inf=new double[max_grenz];
	static double[] gamma_q=new double[max_grenz];

	/**
	 * lfk_mat has one row per load: column 0 is the action type and the remaining columns are
	 * values. lf_mat holds one subset per row as 1-based positions in lfvek.
	 */
	public static double[][] lfk_mat,lf_mat;				// L-F-Dreiecksfeld
	/**
	 * One row per load case: [0] is the load-case number and [1] the action type, where any type
	 * below 2 counts as permanent.
	 */
	public static int[][] lfvek;

	/**
	 * Each record is the count followed by gamma, psi and load-case number for every member,
	 * separated by blanks.
	 */
	public static String[] tx_lf2;						// Lastfall-Kombination
	/**
	 * Each record is the count followed by the 0-based lfvek indices of the subset's members.
	 */
	public static String[] tx_lf1;						// Lastfall-Kombination



	/**
	 * Because the fields are static, constructing an instance resets all gamma slots, including
	 * any values set_gammas stored earlier. It then selects slot 0 (1.35/1.0/1.5) through
	 * set_grenz(1,1,1).
	 */
	public Lf_kombi() {

		lfk_norm=3;
		gamma_g_sup[0]=1.35 ;	// ungünstig
		gamma_g_inf[0]=1.0 ;	// günstig
		gamma_q[0]=1.5 ;		// ungünstig
		gamma_g_sup[1]=1.0 ;	// ungünstig
		gamma_g_inf[1]=1.0 ;	// günstig
		gamma_q[1]=1.0 ;		// ungünstig
		gamma_g_sup[2]=1.1 ;	// ungünstig
		gamma_g_inf[2]=0.9 ;	// günstig
		gamma_q[2]=1.5 ;		// ungünstig
		set_grenz(1,1,1) ;
	}

	/**
	 * Test data with four load cases of action types 1, 2, 11 and 12; column 0 of each lfk_mat row
	 * repeats the type of the matching lfvek row.
	 */
	public static void set_test_daten() {

		lfk_nz=4;
		lfk_ns=4;
		lfk_mat=new double[lfk_nz][lfk_ns];
		lfk_nlf=4;
		lfvek=new int[lfk_nlf][2];

		lfvek[0][0]=5;
		lfvek[0][1]=1;
		lfvek[1][0]=6;
		lfvek[1][1]=2;
		lfvek[2][0]=7;
		lfvek[2][1]=11;
		lfvek[3][0]=8;
		lfvek[3][1]=12;
		set_lastfall_matrix(lfvek);


		// Last 5
		lfk_mat[0][0]=1.0;
		lfk_mat[0][1]=0.0;
		lfk_mat[0][2]=18.0;
		lfk_mat[0][3]=28.8;

		// Last 6
		lfk_mat[1][0]=2.0;
		lfk_mat[1][1]=0.0;
		lfk_mat[1][2]=10.8;
		lfk_mat[1][3]=17.3;

		// Last 7
		lfk_mat[2][0]=11.0;
		lfk_mat[2][1]=0.0;
		lfk_mat[2][2]=3.6;
		lfk_mat[2][3]=5.8;

		// Last 8
		lfk_mat[3][0]=12.0;
		lfk_mat[3][1]=0.0;
		lfk_mat[3][2]=7.2;
		lfk_mat[3][3]=11.5;

		set_data(lfk_mat);		// Last 5 bis 8

	}

	/**
	 * get_psi checks only the values 3 and 4; either one lowers psi1 for wind to 0.2.
	 */
	public static void set_norm(int norm){

		lfk_norm=norm;
	}

	/**
	 * Both indices are clamped to 1..3. The gamma slot is lfk_grenz-ind, so grenz 1 with
	 * combination 1 uses slot 0, grenz 1 with combination 2 or 3 uses slot 1, grenz 2 uses slot 1
	 * and grenz 3 uses slot 2.
	 */
	public static void set_grenz(int rmodus,int grenz,int lfk) {

		int ind;

		lfk_rmodus=rmodus;

		lfk_grenz=Math.max(1,grenz);
		lfk_grenz=Math.min(lfk_grenz,max_grenz);

		lfk_kombi=Math.max(1,lfk);
		lfk_kombi=Math.min(lfk_kombi,max_grenz);

		if ((lfk_grenz==1)&&(lfk_kombi>1)) {
			ind=0;
		}
		else {
			ind=1;
		}
		lfk_gamma_g_sup=gamma_g_sup[lfk_grenz-ind];
		lfk_gamma_g_inf=gamma_g_inf[lfk_grenz-ind];
		lfk_gamma_q=gamma_q[lfk_grenz-ind];


	}

	/**
	 * Copies the first max_grenz entries of each array, so each array needs at least three. The
	 * active factors change only after the next set_grenz call.
	 */
	public static void set_gammas(double[] gam_g_sup,double[] gam_g_inf,double[] gam_q) {

		int i;

		for (i=0;i<max_grenz;i++) {
			gamma_g_sup[i]=gam_g_sup[i];
			gamma_g_inf[i]=gam_g_inf[i];
			gamma_q[i]=gam_q[i];
		}

	}

	/**
	 * Reserves nlf rows and resets the count; set_lastfall then fills the rows one by one.
	 */
	public static void init_lastfaelle(int nlf) {

		lfk_nlf=0;
		lfvek=new int[nlf][2];

	}

	/**
	 * A load-case number already present is ignored and its first action type is kept. Each new
	 * number takes the next free row.
	 */
	public static void set_lastfall(int lf,int einw) {

		int i;

		for (i=0;i<lfk_nlf;i++) {
			if (lfvek[i][0]==lf){
				return;
			}
		}

		lfk_nlf=lfk_nlf+1;
		lfvek[lfk_nlf-1][0]=lf;
		lfvek[lfk_nlf-1][1]=einw;

	}


	/**
	 * lfvek becomes mat itself and lfk_nlf its row count, so mat needs at least one row.
	 */
	public static void set_lastfall_matrix(int[][] mat) {

		int ns;

		ns=mat[0].length;
		lfk_nlf=mat.length;
		lfvek=new int[lfk_nlf][ns];
		lfvek=mat;

	}

	/**
	 * lfk_mat becomes mat itself; the column count fixes lfk_nv, which sizes every work array in
	 * calc_minmax.
	 */
	public static void set_data(double[][] mat) {

		lfk_nz=mat.length;
		lfk_ns=mat[0].length;
		lfk_nv=lfk_ns-1;
		lfk_mat=new double[lfk_nz][lfk_ns];
		lfk_mat=mat;
	}

	/**
	 * lf>0 returns one factored row (1-based). lf -1 and -3 use only row 0 as the leading action
	 * and add all variable loads, -3 with psi 1. lf -2 adds all variable loads with each row
	 * leading in turn. Any other lf lets min_max choose loads by sign. Results are compared on the
	 * guiding column ns_opt.
	 */
	public static void calc_minmax(int lf,int ns_opt,double[] min_wert_ges,double[] max_wert_ges) {

		int lart,leit_ew;
		int i,j,k,l,m,ns_vek,lvek;
		double gamma,psi;
		int start,n_leit;
		double[] min_wert=new double[lfk_nv];
		double[] max_wert=new double[lfk_nv];
		double[] min_w=new double[lfk_nv];
		double[] max_w=new double[lfk_nv];
		double[][] vek=new double[lfk_nz][lfk_nv];

		// ns_opt counts value columns from 1, so ns_vek indexes min_wert and max_wert.
		ns_vek=ns_opt-1;

		// In mode 2 no factors are applied; the whole rows holding the smallest and the largest
		// guiding value are returned.
		if (lfk_rmodus==2) {
			for (i=0;i<lfk_nz;i++) {
				for (j=0;j<lfk_nv;j++) {
					vek[i][j]=lfk_mat[i][j+1];
				}
			}
			min_max_suchen(vek,ns_vek,min_wert_ges,max_wert_ges);
			return;
		}


		// A single-row matrix always takes the single-load-case path with row 1.
		if (lfk_nz<=1) {
			lf=1;
		}

		start=0;
		n_leit=lfk_nz;

		if (lf>0) {
			// Einzel-Lastfall
			lart=Math.round((float)lfk_mat[lf-1][0]);
			gamma=calc_gamma(0,lart);
			for (j=0;j<lfk_nv;j++) {
				min_wert_ges[j]=lfk_mat[lf-1][j+1]*gamma;
				max_wert_ges[j]=min_wert_ges[j];
			}
			return;
		}
		else if ((lf==-1)||(lf==-3)) {
			// Gleichzeitig
			start=0;
			n_leit=1;
		}
		// Sentinels make the first evaluated combination always replace the result.
		for (j=0;j<lfk_nv;j++) {
			min_wert_ges[j]=1e30;
			max_wert_ges[j]=-1e30;
		}

		// Pass l=0 applies gamma_g_sup to permanent loads and pass l=1 gamma_g_inf; only the
		// extremes of both passes survive.
		for (l=0;l<=1;l++){
		for (k=start;k<n_leit;k++) {
			// nacheinander
			leit_ew=Math.round((float)lfk_mat[k][0]);
			for (j=0;j<lfk_nv;j++) {
				min_wert[j]=0.0;
				max_wert[j]=0.0;
			}

			lvek=0;
			for (i=0;i<lfk_nz;i++) {
				lart=Math.round((float)lfk_mat[i][0]);
				gamma=calc_gamma(l,lart);

				if (lf!=-3) {
					psi=calc_psi(leit_ew,lart);
				}
				else {
					psi=1.0;
				}

				// Permanent loads (type 1 or below) add fully to both bounds, while variable loads
				// are packed into vek rows 0..lvek-1 for the selection below.
				if (lart<=1) {
					// Eigenlast
					for (j=0;j<lfk_nv;j++) {
						min_wert[j]=min_wert[j]+lfk_mat[i][j+1]*gamma;
						max_wert[j]=max_wert[j]+lfk_mat[i][j+1]*gamma;
					}
				}
				else  {
					lvek=lvek+1;
					for (j=0;j<lfk_nv;j++) {
						vek[lvek-1][j]=lfk_mat[i][j+1]*gamma*psi;
					}
				}
			}

			for (m=0;m<lfk_nv;m++) {
				min_w[m]=0;
				max_w[m]=0;
			}

			if (lvek>0) {

				// The envelope modes add every variable load regardless of its sign.
				if ((lf==-1)||(lf==-2)||(lf==-3)) {
					// Einhuellende
					for (j=0;j<lvek;j++) {
						for (m=0;m<lfk_nv;m++) {
							min_w[m]=min_w[m]+vek[j][m];
							max_w[m]=max_w[m]+vek[j][m];
						}
					}
				}
				else {
					min_max(vek,ns_vek,min_w,max_w);
				}
			}

			for (j=0;j<lfk_nv;j++) {
				min_wert[j]=min_wert[j]+min_w[j];
				max_wert[j]=max_wert[j]+max_w[j];
			}

			// If the guiding value ties within 1e-5, each column keeps the larger magnitude. For
			// example, a stored -2 and a new -3 become -3.
			if (Math.abs(min_wert[ns_vek]-min_wert_ges[ns_vek])<1e-5) {
				// min_momente
				for (j=0;j<lfk_nv;j++) {
					if (Math.abs(min_wert_ges[j])<Math.abs(min_wert[j])) {
						min_wert_ges[j]=min_wert[j];
					}
				}
			}
			else if (min_wert[ns_vek]<min_wert_ges[ns_vek]) {
				for (j=0;j<lfk_nv;j++) {
					min_wert_ges[j]=min_wert[j];
				}
			}

			if (Math.abs(max_wert[ns_vek]-max_wert_ges[ns_vek])<1e-5) {
				// max_momente
				for (j=0;j<lfk_nv;j++) {
					if (Math.abs(max_wert_ges[j])<Math.abs(max_wert[j])) {
						max_wert_ges[j]=max_wert[j];
					}
				}
			}
			else if (max_wert[ns_vek]>max_wert_ges[ns_vek]) {
				for (j=0;j<lfk_nv;j++) {
					max_wert_ges[j]=max_wert[j];
				}
			}

		}
		}
	}

	/**
	 * In any mode other than 2, each load case becomes its own record with count 1, gamma 1.0 and
	 * psi 1.0. In mode 2, subsets are enumerated and filtered, then factored per gamma variant and
	 * leading action.
	 */
	public static void calc_kombinationen() {

		int nlf,i,j,k;
		int lart,leit_ew;
		int anz_lf,komb_anz,lf,ilf,iz,iz1,max_kombi,nlart,lw;
		double gamma,psi;


		int ia,ie,m,eigengew,eg_vorh,z_eg;
		boolean vorh1;

		nlf=lfk_nlf;

		if (lfk_rmodus!=2) {
			tx_lf2=new String[nlf];
			gamma=1.0;
			psi=1.0;
			anz_lf=1;
			for (lf=0;lf<nlf;lf++) {
				tx_lf2[lf]=anz_lf+" "+gamma+" "+psi+" "+lfvek[lf][0];
			}
			lfk_n_kombi=nlf;
			return;
		}

		nlart=0;
		eg_vorh=0;
		// eg_vorh counts the permanent load cases, and the loop collects the distinct action types
		// into lfk_leitew.
		for (i=0;i<nlf;i++) {
			lart=lfvek[i][1];
			if (lart<2) {
				eg_vorh=eg_vorh+1;
			}
			vorh1=false;
			for (k=0;k<nlart;k++) {
				if (lart==lfk_leitew[k]) {
					vorh1=true;
					break;
				}
			}
			if (!vorh1) {
				nlart=nlart+1;
				lfk_leitew[nlart-1]=lart;
			}
		}

		// Sums C(m,i) for i = 0..m-1, which equals the number of non-empty subsets, while ilf
		// keeps the largest single term as the row count of lf_mat. For m=4 that is 1+4+6+4=15 and
		// ilf=6.
		m=nlf;
		lf=0;
		ilf=0;
		for (i=0;i<m;i++) {
			k=n_ueber_k(m,i);
			ilf=Math.max(ilf,k);
			lf=lf+k;
		}


// 	Kombinations-Matrix Zeile

		lf_mat=new double[ilf][lfk_mz];
		tx_lf1=new String[lf];

		iz=0;
		for (lf=0;lf<nlf;lf++) {

		// 	Anzahl gleichzeitige LF
		komb_anz=nlf-lf;
		// Subset sizes run from nlf down to 1, so larger combinations come first in tx_lf1.
		lf_mat_z=0;
		lf_mat_s=komb_anz;

		// Fills lf_mat rows 0..lf_mat_z-1 with every komb_anz-subset of 1..nlf.
		kombi_n_ueber_k(nlf,komb_anz);

		for (k=0;k<lf_mat_z;k++) {


			eigengew=0;
			for (i=0;i<komb_anz;i++) {
				ilf=Math.round((float)lf_mat[k][i])-1;
				lart=lfvek[ilf][1];
				if (lart<2) {
					eigengew=eigengew+1;
				}
			}

			// A subset is kept only when it contains every permanent load case, or when none
			// exist. With the test data's one permanent case, this leaves the 8 subsets that
			// contain it.
			if ((eg_vorh<=0)||(eigengew>=eg_vorh)) {
				iz=iz+1;
				tx_lf1[iz-1]=""+komb_anz;
				for (m=0;m<komb_anz;m++) {
					ilf=Math.round((float)lf_mat[k][m])-1;
					tx_lf1[iz-1]=tx_lf1[iz-1].concat(" "+ilf);
				}
			}
		}
		}

		// Worst case for sizing: two gamma variants except in limit state 2.
		if (lfk_grenz==2) {
			z_eg=1;	// Eigengewicht nach Faktor 1
		}
		else {
			z_eg=2;	// Eigengewicht nach Faktor 1,ung
		}

		max_kombi=iz*nlart*z_eg;
		tx_lf2=new String[max_kombi];

		iz1=0;
		for (j=0;j<iz;j++) {
			// Re-reads the count and then the indices from each tx_lf1 record.
			ia=Mathe.get_first_char(tx_lf1[j],0);
			ie=Mathe.get_next_blank(tx_lf1[j],ia);
			anz_lf=Mathe.get_integer(tx_lf1[j].substring(ia,ie));

			for (i=0;i<anz_lf;i++) {
				ia=Mathe.get_first_char(tx_lf1[j],ie);
				ie=Mathe.get_next_blank(tx_lf1[j],ia);

				lf_zeile[i]=Mathe.get_integer(tx_lf1[j].substring(ia,ie));
			}

			eigengew=0;
			for (i=0;i<anz_lf;i++) {
				ilf=lf_zeile[i];
				lart=lfvek[ilf][1];
				if (lart<2) {
					eigengew++;
					break;
				}
			}


			// Subsets with a permanent case get two variants, i=0 with the unfavorable and i=1
			// with the favorable permanent factor, except that limit state 2 keeps only one.
			if (eigengew>0) {
				z_eg=2;	// Eigengewicht nach Faktor 1,ung
			}
			else {
				z_eg=1;	// Eigengewicht nach Faktor 1
			}

			if (lfk_grenz==2) {
				z_eg=1;	// Eigengewicht nach Faktor 1
			}

			for (i=0;i<z_eg;i++) {	// Eigengewicht nach Faktor 1,ung

				// Each action type present in the subset yields one record with that type leading;
				// absent types produce nothing.
				for (lw=0;lw<nlart;lw++) {
					leit_ew=lfk_leitew[lw];
							// LF-Art im Block vorhanden ?
					vorh1=false;
					for (lf=0;lf<anz_lf;lf++) {
						ilf=lf_zeile[lf];
						lart=lfvek[ilf][1];
						if (lart==leit_ew) {
							vorh1=true;
							break;
						}
					}

					if (vorh1) {
						iz1=iz1+1;
						tx_lf2[iz1-1]=""+anz_lf;
						for (lf=0;lf<anz_lf;lf++) {
							ilf=lf_zeile[lf];
							lart=lfvek[ilf][1];
							gamma=calc_gamma(i,lart);
							psi=calc_psi(leit_ew,lart);
							// With the test data and slot 0, subset {5,6} led by type 2 gives "2
							// 1.35 1.0 5 1.5 1.0 6", and led by type 1 it gives "2 1.35 1.0 5 1.5
							// 0.7 6".
							tx_lf2[iz1-1]=tx_lf2[iz1-1].concat(" "+gamma+" "+psi+" "+lfvek[ilf][0]);
						}
					}
				}
			}

		}

		lfk_n_kombi=iz1;
	}

	// Kombinationen 	n	&	k

	private static void kombi_n_ueber_k(int nn_i,int kk_i) {

		int i,nn,kk;

		nn=nn_i;
		kk=kk_i;
		if (nn> kk)	{
			kombi_n_ueber_k(nn-1, kk);
		}
		kk=kk-1;
		if (nn>=kk) {
			lf_zeile[kk]=nn;
			if (kk<=0) {
				for (i=0;i<lf_mat_s;i++) {
					lf_mat[lf_mat_z][i]=lf_zeile[i];
				}
				lf_mat_z=lf_mat_z+1;
				return;
			}

			kombi_n_ueber_k(nn-1,kk);
		}
	}


	/**
	 * Each step turns C(n,q) into C(n,q+1), and the division is exact. For n=4 and r=2: 1*4/1=4,
	 * then 4*3/2=6.
	 */
	private static int n_ueber_k(int n,int r) {

		int b=1;
		for (int q=0;q<r;q++) {
			b=b*(n-q)/(q+1);
		}
		return b;
	}


	/**
	 * Rows with a negative guiding value add to min and rows with a positive one add to max. For a
	 * near-zero guide, each column is added where its sign agrees with the running total or that
	 * total is zero. For example, -2 against max 3 is skipped but is added to min 0.
	 */
	private static void min_max(double[][] vek,int ns_opt,double[] min_wert,double[] max_wert)
	{
		int ns=vek[0].length;
		int i,k,lvek;

		for (i=0;i<ns;i++) {
			min_wert[i]=0.0;
			max_wert[i]=0.0;
		}

		lvek=vek.length;
		for (i=0;i<lvek;i++) {
			if (vek[i][ns_opt]<-1e-5) {
				for (k=0;k<ns;k++) {
					min_wert[k]=min_wert[k]+vek[i][k];
				}
			}
			else if (vek[i][ns_opt]>1.0e-5) {
				for (k=0;k<ns;k++) {
					max_wert[k]=max_wert[k]+vek[i][k];
				}
			}
			else {
			for (k=0;k<ns;k++) {

				if (vek[i][k]*max_wert[k]>= -1.e-4) {
					max_wert[k]=max_wert[k]+vek[i][k];
				}
				if (vek[i][k]*min_wert[k]>= -1.e-4) {
					min_wert[k]=min_wert[k]+vek[i][k];
				}
			}
			}
		}
	}


	/**
	 * Copies whole rows, so the other columns belong to the extreme row; because the comparison is
	 * strict, the first row wins ties.
	 */
	private static void min_max_suchen(double[][] vek,int ns_opt,double[] min_wert,double[] max_wert)
	{
		int ns=vek[0].length;
		int i,k,lvek;

		for (i=0;i<ns;i++) {
			min_wert[i]=1e30;
			max_wert[i]=-1e30;
		}

		lvek=vek.length;
		for (i=0;i<lvek;i++) {
			// min
			if (vek[i][ns_opt]<min_wert[ns_opt]) {
				for (k=0;k<ns;k++) {
					min_wert[k]=vek[i][k];
				}
			}
			// max
			if (vek[i][ns_opt]>max_wert[ns_opt]) {
				for (k=0;k<ns;k++) {
					max_wert[k]=vek[i][k];
				}
			}
		}
	}


	/**
	 * kenn 1 selects the favorable factor for permanent loads; variable loads always get
	 * lfk_gamma_q.
	 */
	private static double calc_gamma(int kenn,int lart) {

		double gamma;

		if (lart<=1) {
			if (kenn==1) {
				gamma=lfk_gamma_g_inf;
			}
			else {
				gamma=lfk_gamma_g_sup;
			}
		}
		else {
			gamma=lfk_gamma_q;
		}

		return gamma;
	}

	private static double calc_psi(int leit_ew,int lart) {

		double psi,psi0,psi1,psi2;
		int last_art,leit_ein;

		psi0=get_psi(0,lart);
		psi1=get_psi(1,lart);
		psi2=get_psi(2,lart);


		// Types 2 to 9 form one group, so a type-3 load under a type-5 leading action counts as
		// leading.
		if ((lart>=2)&&(lart<=9)) {
			// Nutzlast
			last_art=2;
		}
		else {
			// Weiter-	Stufung
			last_art=lart;
		}

		if ((leit_ew>=2)&&(leit_ew<=9)) {
			// Nutzlast
			leit_ein=2;
		}
		else {
			// Weiter-Stufung
			leit_ein=leit_ew;
		}

		// Permanent loads always get 1.0. Limit state 2 gives psi1 or psi2 for combination 2 and
		// psi2 for combination 3, and otherwise 1.0 for the leading group and psi0 for the others,
		// as limit states 1 and 3 do.
		if (last_art<=1) {				// Eigengewicht
			psi=1.0;
		}
		else if (lfk_grenz==2) {	// Gebrauchs.
			if (lfk_kombi==2) {

				if (last_art==leit_ein) {
					psi=psi1;
				}
				else {
					psi=psi2;
				}
			}
			else if (lfk_kombi==3) {
				if (last_art==leit_ein) {
					psi=psi2;
				}
				else {
					psi=psi2;
						}
			}
			else {
				if (last_art==leit_ein) {
					psi=1.0;
				}
				else {
					psi=psi0;
				}
			}
		}
		else if (lfk_grenz==3) {
			if (last_art==leit_ein) {
				psi=1.;
			}
			else {
				psi=psi0;
			}
		}
		else {						// Grenzzustand Bruch
			if (last_art==leit_ein) {
				psi=1.;
			}
			else {
				psi=psi0;
			}
		}

		return psi;

	}


	/**
	 * kenn 1 returns psi1, kenn 2 psi2 and any other value psi0. Types not listed, such as 1, get
	 * 1.0 for all three.
	 */
	public static double get_psi(int kenn,int nr_einw) {

		int EC_GER,EC_ALL;
		double psi,psi0,psi1,psi2;

		EC_GER=3;
		EC_ALL=4;

		psi0=1.0;
		psi1=1.0;
		psi2=1.0;

		if (nr_einw==2) {
			// Nutzlast:A Wohn,Aufenthalt,Flur
			psi0=0.7;
			psi1=0.5;
			psi2=0.3;
		}
		else if (nr_einw==3) {
			// Nutzlast:B Buero
			psi0=0.7;
			psi1=0.5;
			psi2=0.3;
		}
		else if (nr_einw==4) {
			// Nutzlast:C Versammlungsraum
			//			1:stuhl/2:platz (3:buehne)
			psi0=0.7;
			psi1=0.7;
			psi2=0.6;
		}
		else if (nr_einw==5) {
			// Nutzlast:D Verkaufsraum
			psi0=0.7;
			psi1=0.7;
			psi2=0.6;
		}
		else if (nr_einw==6) {
			// Nutzlast:E Lagerraum
			psi0=1.0;
			psi1=0.9;
			psi2=0.8;
		}
		else if (nr_einw==7) {
			// Nutzlast:F  Zufahrt bis 30kN
			psi0=0.7;
			psi1=0.7;
			psi2=0.6;
		}
		else if (nr_einw==8) {
			// Nutzlast:G  Zufahrt bis 160kN
			psi0=0.7;
			psi1=0.5;
			psi2=0.3;
		}
		else if (nr_einw==9) {
			// Nutzlast: H  schnee_belasteter Dachanteil
			psi0= 0.0;
			psi1= 0.0;
			psi2= 0.0;
		}
		else if (nr_einw==10) {
			// schnee (h<=1000m)
			psi0=0.5;
			psi1=0.2;
			psi2=0.0;
		}
		else if (nr_einw==11) {
			// schnee (h>1000m)
			psi0= 0.7;
			psi1= 0.5;
			psi2= 0.2;
		}
		else if (nr_einw==12) {
			// wind
			psi0=0.6;
			psi1=0.5;
			psi2=0.0;
		}
		else if (nr_einw==13) {
			// temperatur
			psi0=0.6;
			psi1=0.5;
			psi2=0.0;
		}
		else if (nr_einw==14) {
			// setzung
			psi0=1.0;
			psi1=1.0;
			psi2=1.0;
		}
		else if (nr_einw==15) {
			// Nutzlast:J /leicht (Transporter <=3to)
			psi0=0.8;
			psi1=0.7;
			psi2=0.5;
		}
		else if (nr_einw==16) {
			// Nutzlast:K  Hubschrauber
			psi0=0.8;
			psi1=0.7;
			psi2=0.5;
		}
		else if (nr_einw==17) {
			// Nutzlast:L  Treppen,Podeste
			psi0=0.8;
			psi1=0.7;
			psi2=0.5;
		}
		else if (nr_einw==18) {
			// Nutzlast:M   /Ausgaenge,Balkone
			//			L/4:dichtes_gedraenge
			psi0=0.8;
			psi1=0.7;
			psi2=0.5;
		}
		else if (nr_einw==19) {
			// Nutzlast:N
			psi0=0.8;
			psi1=0.7;
			psi2=0.5;
		}

		if (lfk_norm==3) {
			if (nr_einw==12) {
				// wind
				psi0=0.6;
				psi1=0.2;
				psi2=0.0;
			}
		}
		else if (lfk_norm==4) {
			if (nr_einw==12) {
				// wind
				psi0=0.6;
				psi1=0.2;
				psi2=0.0;
			}
		}

		if (kenn==1) {
			psi=psi1;
		}
		else if (kenn==2) {
			psi=psi2;
		}
		else {
			psi=psi0;
		}
		return psi;
	}


	/**
	 * kenn above 0 returns the short label and anything else the long one; unlisted types fall
	 * back to the permanent label.
	 */
	public static String get_einw_txt(int kenn,int nr_einw) {

		String txt,tx_lang,tx_kurz;

		txt="";
		tx_lang="";
		tx_kurz="";

		tx_lang="st\u00e4ndig";
		tx_kurz="EG";
		if (nr_einw==1) {
		// ständig
			tx_lang="st\u00e4ndig";
			tx_kurz="EG";
		}
		else if (nr_einw==2) {
		// Nutzlast:A Wohn,Aufenthalt,Flur
			tx_lang="A:Wohn/Aufenthaltsraum";
			tx_kurz= "A";
		}
		else if (nr_einw==3) {
		// Nutzlast:B Buero
			tx_lang="B:B\u00fcroraum";
			tx_kurz= "B";
		}
		else if (nr_einw==4) {
		// Nutzlast:C Versammlungsraum
		//			1:stuhl/2:platz (3:buehne)
			tx_lang=	"C:Versammlungsraum";
			tx_kurz="C";
		}
		else if (nr_einw==5) {
		// Nutzlast:D Verkaufsraum
			tx_lang=	"D:Verkaufsraum";
			tx_kurz="D";
		}
		else if (nr_einw==6) {
		// Nutzlast:E Lagerraum
			tx_lang=	"E:Lagerraum";
			tx_kurz="E";
		}
		else if (nr_einw==7) {
		// Nutzlast:F  Zufahrt bis 30kN
			tx_lang=	"F:Kfz,Gewicht<=30kN";
			tx_kurz="F";
		}
		else if (nr_einw==8) {
		// Nutzlast:G  Zufahrt bis 160kN
			tx_lang=	"G:Kfz,30kN<Gewicht<=160kN";
			tx_kurz="G";
		}
		else if (nr_einw==9) {
		// Nutzlast: H  Dach
			tx_lang=	"H:D"+(char)228+"cher";
			tx_kurz="H";
		}
		else if (nr_einw==10) {
			// schnee (h<=1000m)
			tx_lang=	"Schnee/Eislasten,h<=1000m";
			tx_kurz="S1";
		}
		else if (nr_einw==11) {
			// schnee (h>1000m)
			tx_lang=	"Schnee/Eislasten,h>1000m";
			tx_kurz="S2";
		}
		else if (nr_einw==12) {
			// wind
			tx_lang="Windlasten";
			tx_kurz="W";
		}
		else if (nr_einw==13) {
			// temperatur
			tx_lang="Temperatur";
			tx_kurz="T";
		}
		else if (nr_einw==14) {
			// setzung
			tx_lang="Setzung";
			tx_kurz="Sz";
		}
		else if (nr_einw==15) {
			// Nutzlast:J /leicht (Transporter <=3to)
			tx_lang=	"Kfz,Gewicht<=30kN";
			tx_kurz="J";
		}
		else if (nr_einw==16) {
			// Nutzlast:K  Hubschrauber
			tx_lang=	"K:Hubschrauber";
			tx_kurz="K";
		}
		else if (nr_einw==17) {
			// Nutzlast:L  Treppen,Podeste
			tx_lang=	"T:Treppen+Podeste";
			tx_kurz= "T";
		}
		else if (nr_einw==18) {
			// Nutzlast:M   /Ausgaenge,Balkone
			//			L/4:dichtes_gedraenge
			tx_lang=	"Z:Zug"+(char)228+"nge/Balkone";
			tx_kurz="Z";
		}
		else if (nr_einw==19) {
			// Nutzlast:N
			tx_lang=	"Sonstige";
			tx_kurz="So";
		}


		if (kenn>0) {
			txt=tx_kurz;
		}
		else {
			txt=tx_lang;
		}
		return txt;
	}


	/**
	 * Valid after calc_kombinationen; indices 0..n-1 address get_kombi and get_kombi_mat.
	 */
	public static int get_anz_kombi(){

		return  lfk_n_kombi;
	}

	/**
	 * Parses one tx_lf2 record into rows of gamma, psi and load-case number. For example, "2 1.35
	 * 1.0 5 1.5 0.7 6" becomes {1.35,1.0,5} and {1.5,0.7,6}.
	 */
	public static double[][] get_kombi_mat(int ind) {

		int nlf,i,ia,ie;
		double[][] mat;

		nlf=0;

		ia=Mathe.get_first_char(tx_lf2[ind],0);
		ie=Mathe.get_next_blank(tx_lf2[ind],ia);
		nlf=Mathe.get_integer(tx_lf2[ind].substring(ia,ie));

		mat=new double[nlf][3];

		for (i=0;i<nlf;i++) {

			ia=Mathe.get_first_char(tx_lf2[ind],ie);
			ie=Mathe.get_next_blank(tx_lf2[ind],ia);
			mat[i][0]=Mathe.get_double(tx_lf2[ind].substring(ia,ie));

			ia=Mathe.get_first_char(tx_lf2[ind],ie);
			ie=Mathe.get_next_blank(tx_lf2[ind],ia);
			mat[i][1]=Mathe.get_double(tx_lf2[ind].substring(ia,ie));

			ia=Mathe.get_first_char(tx_lf2[ind],ie);
			ie=Mathe.get_next_blank(tx_lf2[ind],ia);
			mat[i][2]=Mathe.get_integer(tx_lf2[ind].substring(ia,ie));
		}

		return mat;
	}

	public static String get_kombi(int lfk_ind) {

		return tx_lf2[lfk_ind];
	}


}
