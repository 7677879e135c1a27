/*
 * Computes reinforced-concrete detailing values: anchorage and lap lengths, bending-roller
 * diameters, mesh laps, stirrup spacing limits, how many bars fit across a width, and minimum
 * cover and concrete class per exposure class. Inputs are the public ber_*, mxs_*, exp_* and h1_*
 * fields, and the active code comes from stb_norm inherited from Stb. rechnen runs the bar
 * calculations, then loops over the selected exposure classes. Many calc_* methods also write
 * intermediate ber_* fields such as ber_vgdm and the alfa factors. Those fields therefore hold
 * whatever the last call wrote, so call order decides what they show afterwards.
 */
package zenrito.Stahlbeton;

public class Konstruktion extends Stb {
	public double s_abstand2 = 0.01, start_abstand2 = 0.05, s_abstand3 = 0.01, start_abstand3 = 0.05;
	/**
	 * Bar inputs: ber_dm is a diameter in mm, while ber_stababstand, ber_cnom and the results are
	 * in metres; ber_stossanteil is a percentage compared against 25, 30, 33 or 50.
	 */
	public double ber_stababstand, ber_dm, ber_erf_vorh_as, ber_cnom, ber_querdruck, ber_stossanteil, ber_ast;
	public int schnittigkeit = 2, max_tab1_zeilen = 25, max_tab2_zeilen = 25, max_tab3_zeilen = 25,
			max_tab4_zeilen = anz_beton, ber_anz_staebe, ber_vb, ber_belart, ber_querstaebe, ber_ver_typ, ber_bauteil,
			ber_bew_lage;
	public double ber_lb, ber_lb_eq, ber_l0, ber_lbd, ber_vgdm, ber_dbr1, ber_dbr2, ber_fbd, ber_cd, ber_alfa1,
			ber_alfa2, ber_alfa3, ber_alfa4, ber_alfa5, ber_alfa5_stoss, ber_alfa6;
	public double mxs_cnom_l, mxs_cnom_r, mxs_dm_l, mxs_dm_bue, mxs_breite, mxs_dbr, mxs_stab_ab, mxs_abst_v, mxs_abst,
			mxs_stab_ab_vorh, mxs_korn;
	public int mxs_max_staebe, mxs_lage;
	public double exp_dm_i, exp_dm_a, exp_korn, exp_erh_cmin, exp_erh_deltac;
	/**
	 * exp holds up to anz_exp selected exposure entries, passed to Exp.get_kuerzel; rechnen
	 * evaluates only indices 1 and up.
	 */
	public int exp_bew_lage, anz_exp = 8, exp[] = new int[anz_exp];
	public String exp_begr_deltac, exp_begr_cmin;
	public double exp_cv_i, exp_cv_a, exp_cv, exp_cnom_i, exp_cnom_a, exp_xm_erh;
	public double exp_cmin_i, exp_cmin_a, exp_delta_cdev_i, exp_delta_cdev_a, exp_delta_cdev;
	/**
	 * Written by each calc_cmin call and read by rechnen right after it, so it only means
	 * something straight after that call.
	 */
	private double delta_cdev;
	public int exp_beton[] = new int[anz_exp];
	public int exp_hinweis[][] = new int[anz_exp][5];
	/**
	 * Up to five note numbers from the last calc_beton call, matching the texts of
	 * get_hinweis_beton; 0 means no note.
	 */
	private int calc_hinweis[] = new int[5];
	public double h1_as_1, h1_as_2, h1_h_gesamt, h1_sbreite, h1_alfa;
	public int h1_schnitt, h1_dm_1, h1_dm_2, h1_dm_3, h1_sb, h1_anz;
	public int mat_vb, mat_max_zeilen, mat_masche, mat_stoss;

	/**
	 * Defaults give a usable starting case: one 12 mm bar at 0.10 m spacing, 0.04 m cover, 100 %
	 * lapped, under load type 1.
	 */
	public Konstruktion() {
		this.ber_dm = 12.0;
		this.ber_stababstand = 0.10;
		this.ber_anz_staebe = 1;
		this.ber_vb = 1;
		this.ber_belart = 1;
		this.ber_erf_vorh_as = 1.0;
		this.ber_querstaebe = 0;
		this.ber_cnom = 0.04;
		this.ber_ver_typ = 0;
		this.ber_stossanteil = 100.0;
		this.ber_querdruck = 0.0;
		this.ber_bauteil = 0;
		this.ber_bew_lage = 1;
		this.ber_ast = 0.0;

		this.mxs_cnom_l = 25.0;
		this.mxs_cnom_r = 25.0;
		this.mxs_dm_l = 25.0;
		this.mxs_dm_bue = 10.0;
		this.mxs_breite = 0.50;
		this.mxs_korn = 16.0;
		this.mxs_lage = 1;

		this.exp_bew_lage = 1;
		this.exp_dm_i = 25.0;
		this.exp_dm_a = 10.0;
		this.exp_korn = 16.0;
		this.exp_erh_cmin = 0.0;
		this.exp_erh_deltac = 0.0;
		this.exp_begr_deltac = "";
		this.exp_begr_cmin = "";
		for (int i = 0; i < this.anz_exp; ++i) {
			this.exp[i] = 0;
		}

		this.h1_dm_1 = 20;
		this.h1_as_1 = 19.0;
		this.h1_dm_2 = 8;
		this.h1_as_2 = 13.8;
		this.h1_schnitt = 2;

		this.h1_h_gesamt = 0.80;
		this.h1_sb = 1;
		this.h1_dm_3 = 20;
		this.h1_anz = 9;
		this.h1_sbreite = 0.40;
		this.h1_alfa = 90.0;

		this.mat_vb = 1;
		// Both this and max_tab4_zeilen take anz_beton from the base class, so they follow its
		// value at construction.
		this.mat_max_zeilen = anz_beton;
		this.mat_masche = 0;
		this.mat_stoss = 0;
	}

	public void rechnen() {
		int i;
		double cmin;
		// Run in this order each call overwrites shared ber_alfa* fields, so after rechnen
		// ber_alfa1..5 hold the values from calc_lb_d, which runs last.
		this.ber_lb = this.calc_lb();
		this.ber_lb_eq = this.calc_lb_eq();
		this.ber_l0 = this.calc_l0();
		this.ber_lbd = this.calc_lb_d();
		this.ber_dbr1 = this.calc_dbr(0);
		this.ber_dbr2 = this.calc_dbr(1);

		// Reset before the loop because calc_cmin only writes exp_xm_erh for XM classes, and the
		// maxima below only grow.
		this.exp_xm_erh = 0.0;
		this.exp_cmin_i = 0.0;
		this.exp_cmin_a = 0.0;
		this.exp_delta_cdev_i = 0.0;
		this.exp_delta_cdev_a = 0.0;
		for (i = 0; i < this.anz_exp; ++i) {
			this.exp_beton[i] = 0;
			this.exp_hinweis[i][0] = 0;
			this.exp_hinweis[i][1] = 0;
			this.exp_hinweis[i][2] = 0;
			this.exp_hinweis[i][3] = 0;
			this.exp_hinweis[i][4] = 0;
		}
		// Index 0 is cleared above but never evaluated; each remaining entry raises the inner
		// (exp_dm_i) and outer (exp_dm_a) cover to the largest requirement found.
		for (i = 1; i < this.anz_exp; ++i) {
			cmin = this.calc_cmin(Exp.get_kuerzel(this.exp[i]), this.exp_dm_i, this.exp_korn);
			this.exp_cmin_i = Math.max(cmin, this.exp_cmin_i);
			// delta_cdev was set by the calc_cmin call just above, so this read must stay right
			// after it.
			this.exp_delta_cdev_i = Math.max(this.delta_cdev, this.exp_delta_cdev_i);

			cmin = this.calc_cmin(Exp.get_kuerzel(this.exp[i]), this.exp_dm_a, this.exp_korn);
			this.exp_cmin_a = Math.max(cmin, this.exp_cmin_a);
			this.exp_delta_cdev_a = Math.max(this.delta_cdev, this.exp_delta_cdev_a);

			this.exp_beton[i] = this.calc_beton(Exp.get_kuerzel(this.exp[i]));
			// calc_beton has just filled calc_hinweis for this class; copying it now keeps one
			// note row per exposure entry.
			this.exp_hinweis[i][0] = this.calc_hinweis[0];
			this.exp_hinweis[i][1] = this.calc_hinweis[1];
			this.exp_hinweis[i][2] = this.calc_hinweis[2];
			this.exp_hinweis[i][3] = this.calc_hinweis[3];
			this.exp_hinweis[i][4] = this.calc_hinweis[4];
		}
		// The extra allowances exp_erh_cmin and exp_erh_deltac are in mm and scaled to metres.
		// Example: cmin 0.025 plus deltac 0.015 plus (5+0)*0.001 gives 0.045.
		this.exp_cv_i = this.exp_cmin_i + this.exp_delta_cdev_i + (this.exp_erh_cmin + this.exp_erh_deltac) * 0.001;
		this.exp_cv_a = this.exp_cmin_a + this.exp_delta_cdev_a + (this.exp_erh_cmin + this.exp_erh_deltac) * 0.001;
		// The bar layer given by exp_bew_lage governs; the other layer's cover is shifted by the
		// outer bar diameter. Example with lage 1: cv_i 0.035, cv_a 0.025, dm_a 10 gives
		// max(0.025, 0.035-0.010) = 0.025.
		if (this.exp_bew_lage == 1) {
			this.exp_cv = Math.max(this.exp_cv_a, this.exp_cv_i - this.exp_dm_a * 0.001);
			this.exp_delta_cdev = this.exp_delta_cdev_a;
		} else {
			this.exp_cv = Math.max(this.exp_cv_i, this.exp_cv_a + this.exp_dm_a * 0.001);
			this.exp_delta_cdev = this.exp_delta_cdev_i;
		}
	}

	/**
	 * alfa_7 grows with as_vorh and is clamped to 1.0..2.0, so as_vorh 4 gives 0.9, which is
	 * raised to 1.0. The result is at least 0.2 m, the transverse spacing s_quer, and
	 * 0.3*alfa_7*lb.
	 */
	public double calc_mat_l0_trag(int vb, double as_vorh, double s_quer, double dm) {
		// Übergreifungslänge der Tragstäbe von Matten

		double alfa_7 = 0.4 + as_vorh / 8.0;
		alfa_7 = Math.max(alfa_7, 1.0);
		alfa_7 = Math.min(alfa_7, 2.0);
		double lb = this.calc_lb(vb, dm);
		double l0min = 0.3 * alfa_7 * lb;
		l0min = Math.max(l0min, 0.2);
		l0min = Math.max(l0min, s_quer);
		double l0 = Math.max(lb * alfa_7, l0min);

		return l0;
	}

	/**
	 * Example: dm 8 falls in the second band, with l_ueber 0.05 and l_masche 0.15, giving
	 * max(0.25, 0.05+0.30) = 0.35. Under EC2_GER or DIN1045, dm above 12 replaces this with a 0.5
	 * m floor.
	 */
	public double calc_mat_l0_vert(double l_masche, double l_ueber, double dm) {
		// Übergreifungslänge der Verteilerstäbe von Matten
		double l0;

		if (dm <= 6.0)
			l0 = Math.max(0.15, l_ueber + l_masche);
		else if (dm <= 8.5)
			l0 = Math.max(0.25, l_ueber + 2.0 * l_masche);
		else
			l0 = Math.max(0.35, l_ueber + 2.0 * l_masche);
		// The else binds to nothing here; only dm > 12 under these two codes changes l0.
		if (stb_norm == EC2_GER || stb_norm == DIN1045)
			if (dm > 12.0)
				l0 = Math.max(0.5, l_ueber + 2.0 * l_masche);

		return l0;
	}

	/**
	 * Starts from both overhangs and adds whole meshes until the required length is reached; the
	 * 0.001 tolerance stops rounding error from adding an extra mesh. Example: l_ueber 0.05,
	 * l_masche 0.15, rech_stoss 0.40 gives 0.10, 0.25, 0.40.
	 */
	public double calc_mat_l0_masche(double rech_stoss, double l_masche, double l_ueber) {
		// Stoßlänge auf ganze Maschen aufgerundet
		int iz = 0;
		double stoss = l_ueber * 2.0;

		while (stoss < rech_stoss - 0.001) {
			stoss += l_masche;
			++iz;
		}
		return stoss;
	}

	/**
	 * Same loop as calc_mat_l0_masche but returns the number of meshes added, 2 for the example
	 * there, so the two must stay in step.
	 */
	public int calc_mat_l0_masche_anz(double rech_stoss, double l_masche, double l_ueber) {
		// Anzahl der Maschen im Stoß
		int iz = 0;
		double stoss = l_ueber * 2.0;

		while (stoss < rech_stoss - 0.001) {
			stoss += l_masche;
			++iz;
		}
		return iz;
	}

	/**
	 * kenn 1 returns the transverse spacing limit and any other value the longitudinal one; sb
	 * selects one of three cases, with tighter caps when get_fck exceeds 50. Example: sb 1, hoehe
	 * 0.5, fck 30 gives 0.30 longitudinal and 0.5 transverse.
	 */
	public double calc_max_buegel_abst(int kenn, double hoehe, int sb) {
		double beton = get_fck();
		double l_abst, q_abst;

		if (sb == 1) {
			l_abst = Math.min(0.7 * hoehe, 0.30);
			q_abst = Math.min(hoehe, 0.80);
			if (beton > 50.0) {
				l_abst = Math.min(0.7 * hoehe, 0.2);
				q_abst = Math.min(hoehe, 0.6);
			}
		} else if (sb == 2) {
			l_abst = Math.min(0.5 * hoehe, 0.30);
			q_abst = Math.min(hoehe, 0.60);
			if (beton > 50.0) {
				l_abst = Math.min(0.5 * hoehe, 0.2);
				q_abst = Math.min(hoehe, 0.4);
			}
		} else {
			// In this case a concrete above 50 tightens only the transverse limit.
			l_abst = Math.min(0.25 * hoehe, 0.20);
			q_abst = Math.min(hoehe, 0.600);
			if (beton > 50.0)
				q_abst = Math.min(hoehe, 0.400);
		}
		if (kenn == 1)
			return q_abst;
		else
			return l_abst;
	}

	/**
	 * Returns the minimum cover in metres and, as a side effect, sets delta_cdev and for XM
	 * classes exp_xm_erh. The class value competes with the bar diameter, plus 5 mm for aggregate
	 * above 32 mm. Example: XC3 with dm 25 gives 0.02 against 0.025, so 0.025 with delta 0.01.
	 */
	public double calc_cmin(String klasse, double dm, double dm_korn) {
		double cmin, cmin_vb;

		cmin = 0.01;
		if (klasse == "XC1")
			cmin = 0.01;
		else if (klasse == "XC2" || klasse == "XC3")
			cmin = 0.02;
		else if (klasse == "XC4")
			cmin = 0.025;
		else if (klasse == "XD1" || klasse == "XD2" || klasse == "XD3")
			cmin = 0.04;
		else if (klasse == "XS1" || klasse == "XS2" || klasse == "XS3")
			cmin = 0.04;

		// XM surcharges add to whatever class cover was set above, which for an XM class is the
		// 0.01 default.
		if (klasse == "XM1") {
			this.exp_xm_erh = 0.005;
			cmin = cmin + this.exp_xm_erh;
		}
		if (klasse == "XM2") {
			this.exp_xm_erh = 0.01;
			cmin = cmin + this.exp_xm_erh;
		}
		if (klasse == "XM3") {
			this.exp_xm_erh = 0.015;
			cmin = cmin + this.exp_xm_erh;
		}

		cmin_vb = dm * 0.001;
		if (dm_korn > 32.0)
			cmin_vb = cmin_vb + 0.005;

		// When the class governs, delta_cdev is 0.010 or 0.015 depending on class; when the
		// diameter governs it is 0.01.
		if (cmin > cmin_vb) {
			if (klasse == "XC1" || klasse == "X0")
				this.delta_cdev = 0.010;
			else
				this.delta_cdev = 0.015;
			System.out.println("klasse deltac_dev " + klasse + " " + this.delta_cdev);
		} else {
			this.delta_cdev = 0.01;
			cmin = cmin_vb;
		}

		return cmin;
	}

	/**
	 * Returns an integer concrete index for the exposure class, 0 for classes not listed. It first
	 * clears calc_hinweis so notes from a previous class never carry over.
	 */
	public int calc_beton(String klasse) {
		int beton = 0;

		this.calc_hinweis[0] = 0;
		this.calc_hinweis[1] = 0;
		this.calc_hinweis[2] = 0;
		this.calc_hinweis[3] = 0;
		this.calc_hinweis[4] = 0;

		// Under EC2_ALL no notes are set; under every other code some classes add note numbers.
		if (stb_norm == EC2_ALL) {
			if (klasse == "XC0")
				beton = 0;
			else if (klasse == "XC1")
				beton = 2;
			else if (klasse == "XC2")
				beton = 3;
			else if (klasse == "XC3")
				beton = 4;
			else if (klasse == "XC4")
				beton = 4;
			else if (klasse == "XD1")
				beton = 4;
			else if (klasse == "XD2")
				beton = 4;
			else if (klasse == "XD3")
				beton = 5;
			else if (klasse == "XS1")
				beton = 4;
			else if (klasse == "XS2")
				beton = 5;
			else if (klasse == "XS3")
				beton = 5;
			else if (klasse == "XF1")
				beton = 4;
			else if (klasse == "XF2")
				beton = 3;
			else if (klasse == "XF3")
				beton = 4;
			else if (klasse == "XF4")
				beton = 4;
			else if (klasse == "XA1")
				beton = 4;
			else if (klasse == "XA2")
				beton = 4;
			else if (klasse == "XA3")
				beton = 5;

			// Verschleiß
			else if (klasse == "XM1")
				beton = 4;
			else if (klasse == "XM2")
				beton = 4;
			else if (klasse == "XM3")
				beton = 5;

		} else {
			if (klasse == "XC0")
				beton = 0;
			else if (klasse == "XC1")
				beton = 1;
			else if (klasse == "XC2")
				beton = 1;
			else if (klasse == "XC3")
				beton = 2;
			else if (klasse == "XC4")
				beton = 3;
			else if (klasse == "XD1") {
				beton = 4;
				this.calc_hinweis[0] = 0;
			} else if (klasse == "XD2") {
				beton = 5;
				this.calc_hinweis[0] = 1;
				this.calc_hinweis[1] = 3;
				this.calc_hinweis[2] = 4;
			} else if (klasse == "XD3") {
				beton = 5;
				this.calc_hinweis[0] = 1;
			} else if (klasse == "XS1") {
				beton = 4;
				this.calc_hinweis[0] = 1;
			} else if (klasse == "XS2") {
				beton = 5;
				this.calc_hinweis[0] = 1;
				this.calc_hinweis[1] = 3;
				this.calc_hinweis[2] = 4;
			} else if (klasse == "XS3") {
				beton = 5;
				this.calc_hinweis[0] = 1;
			} else if (klasse == "XF1")
				beton = 3;
			else if (klasse == "XF2") {
				beton = 5;
				this.calc_hinweis[0] = 3;
				this.calc_hinweis[1] = 4;
				this.calc_hinweis[2] = 9;
				this.calc_hinweis[3] = 2;
			} else if (klasse == "XF3") {
				beton = 5;
				this.calc_hinweis[0] = 3;
				this.calc_hinweis[1] = 4;
				this.calc_hinweis[2] = 9;
				this.calc_hinweis[3] = 2;
			} else if (klasse == "XF4") {
				beton = 4;
				this.calc_hinweis[0] = 2;
				this.calc_hinweis[1] = 5;
				this.calc_hinweis[2] = 6;
				this.calc_hinweis[3] = 7;
				this.calc_hinweis[4] = 8;
			} else if (klasse == "XA1")
				beton = 3;
			else if (klasse == "XA2") {
				beton = 5;
				this.calc_hinweis[0] = 1;
				this.calc_hinweis[1] = 3;
				this.calc_hinweis[2] = 4;
			} else if (klasse == "XA3") {
				beton = 5;
				this.calc_hinweis[0] = 1;
			}

			// Verschleiß
			else if (klasse == "XM1")
				beton = 4;
			else if (klasse == "XM2")
				beton = 4;
			else if (klasse == "XM3")
				beton = 5;
		}

		// bei allen Wasserarten: keine Anforderungen
		if (klasse == "WO")
			beton = 0;
		else if (klasse == "WF")
			beton = 0;
		else if (klasse == "WA")
			beton = 0;
		else if (klasse == "WS")
			beton = 0;

		return beton;
	}

	/**
	 * Numbers 1 to 9 return a fixed note text; any other number returns the empty string.
	 */
	public String get_hinweis_beton(int nr) {
		String txt = "";

		if (nr == 1)
			txt = "Bei Verwendung von LP, z.B. wegen gleichzeitiger Anford. aus XF, eine Betonfestigkeitsklasse niedriger.";
		if (nr == 2)
			txt = "Für LP mit Mindestanforderungen an den mittl. Luftgehalt im Frischbeton n. DIN1045-2 unmittelbar vor dem Einbau.";
		if (nr == 3)
			txt = "Bei langsam und sehr langsam erhärtenden Betonen (r<0,30 DIN EN 206-1) eine Festigkeitsklasse (t=28d) niedriger.";
		if (nr == 4)
			txt = "Die Druckfestigkeit ist auch in diesem Fall an Probekörpern mit Alter 28 Tage zu bestimmen.";
		if (nr == 5)
			txt = "Erdfeuchter Beton mit w/z<=0,40 auch ohne Luftporen.";
		if (nr == 6)
			txt = "Bei Verwendung eines CEM III/B nach DIN 1045-2:2008-08, Tab. F.3.3, Fußnote c)";
		if (nr == 7)
			txt = "für Räumerlaufbahnen in Beton ohne Luftporen mindestens C40/50 (w/z <= 0,35 z >= 360 kg/m³).";
		if (nr == 8)
			txt = "Nur Luftporenbeton (LP) zulässig.";
		if (nr == 9)
			txt = "Alternativ Luftporenbeton C25/30 LP zulässig.";

		return txt;
	}

	/**
	 * Result and mxs_stab_ab, mxs_dbr, mxs_abst, mxs_abst_v and mxs_stab_ab_vorh are all stored in
	 * fields. Example: width 0.50, covers 25, bar 25, stirrup 10, lage 1 gives clear width 0.39,
	 * pitch 0.05, 8 bars, actual gap about 0.031 m.
	 */
	public int calc_max_sanzahl() {
		// breite in m, Durchmesser und Betondeckung in mm
		double dm_l = this.mxs_dm_l * 0.001, dm_bue = this.mxs_dm_bue * 0.001, cnom_l = this.mxs_cnom_l * 0.001,
				cnom_r = this.mxs_cnom_r * 0.001;
		double verl_br, achs_ab;

		// Clear bar spacing is at least 20 mm, or one bar diameter from 20 mm upward.
		if (this.mxs_dm_l < 20.0)
			this.mxs_stab_ab = 0.02;
		else
			this.mxs_stab_ab = dm_l;

		// Mindestabstand bei Größtkorn > 16 mm
		if (stb_norm == EC2_GER) {
			if (this.mxs_korn > 16.0)
				this.mxs_stab_ab = Math.max(this.mxs_stab_ab, (this.mxs_korn + 5.0) * 0.001);
		} else if (stb_norm == DIN1045) {
			if (this.mxs_korn > 16.0)
				this.mxs_stab_ab = Math.max(this.mxs_stab_ab, (this.mxs_korn + 5.0) * 0.001);
		}

		// Stirrup bending diameter is 4 times the stirrup diameter below 20 mm and 7 times from 20
		// mm upward.
		if (this.mxs_dm_bue < 20.0)
			this.mxs_dbr = 4.0 * dm_bue;
		else
			this.mxs_dbr = 7.0 * dm_bue;

		// Abstand der Eckstäbe je nach Lage in der Bügelkrümmung
		if (this.mxs_lage == 2) {
			this.mxs_abst = (1.0 / Math.sqrt(2.0) * dm_l + (1.0 - 1.0 / Math.sqrt(2.0)) * this.mxs_dbr) / 2.0;
			this.mxs_abst_v = dm_l / 2.0 - this.mxs_abst;
		} else if (this.mxs_lage == 3) {
			this.mxs_abst = dm_l / 2.0;
			this.mxs_abst_v = -this.mxs_dbr / 2.0 + dm_l / 2.0;
		} else {
			this.mxs_abst = this.mxs_dbr / 2.0;
			this.mxs_abst_v = 0.0;
		}

		// Clamped at zero so a too-narrow section still yields one bar instead of a negative
		// count.
		verl_br = Math.max(this.mxs_breite - cnom_l - cnom_r - 2.0 * dm_bue - this.mxs_abst * 2.0, 0.0);
		achs_ab = dm_l + this.mxs_stab_ab;

		// The 0.00001 margin keeps an exact fit from being truncated one bar short; +1 counts the
		// first bar at the start of the clear width.
		this.mxs_max_staebe = (int) ((verl_br + 0.00001) / achs_ab) + 1;
		if (this.mxs_max_staebe > 1)
			this.mxs_stab_ab_vorh = (verl_br - dm_l * (this.mxs_max_staebe - 1)) / (this.mxs_max_staebe - 1);
		else
			this.mxs_stab_ab_vorh = 0.0;
		return this.mxs_max_staebe;
	}

	/**
	 * fbd comes from calc_fbd in the base class. The diameter in mm over 4 times fyd/fbd, divided
	 * by 1000, gives metres. Example: dm 12 and fyd/fbd of 100 gives 12/4*100/1000 = 0.30 m.
	 */
	public double calc_lb(int vb, double vgdm) {
		// ohne Berücksichtigung von Stabbündeln
		double lb;

		double fbd = calc_fbd(vb, vgdm);
		double fyd = stb_fyk / stb_gammas; /* Bemessungswert Fließgrenze */
		lb = (vgdm / 4.0 * fyd / fbd) / 1000.0;
		return lb;
	}

	/**
	 * Uses the bundle-equivalent diameter and stores it and the bond stress in ber_vgdm and
	 * ber_fbd for the other methods.
	 */
	public double calc_lb() {
		// wenn stabganzahl >1 Stabbündel
		double lb;

		this.ber_vgdm = this.calc_dm_vergleich();
		this.ber_fbd = this.calc_fbd(this.ber_vb, this.ber_vgdm);
		double fyd = stb_fyk / stb_gammas; /* Bemessungswert Fließgrenze */
		lb = (this.ber_vgdm / 4.0 * fyd / this.ber_fbd) / 1000.0;
		return lb;
	}

	/**
	 * Applies alfa1 and alfa4 directly, but the product alfa2*alfa3*alfa5 is never taken below
	 * 0.7. The result scales with ber_erf_vorh_as and is raised to calc_lb_min.
	 */
	public double calc_lb_d() {
		/* Bemessungswert Verankerungslänge */
		double fak, lb, lbmin, lb_d, dm;

		this.ber_vgdm = this.calc_dm_vergleich();
		dm = this.ber_vgdm * 0.001;
		lb = this.calc_lb();
		this.ber_alfa1 = this.calc_alfa1();
		this.ber_alfa2 = this.calc_alfa2();
		/* ohne Stoß */
		this.ber_alfa3 = this.calc_alfa3(0);
		this.ber_alfa4 = this.calc_alfa4();
		this.ber_alfa5 = this.calc_alfa5(0);
		/* bei Querdruck und großer Betondeckung alfa5 = 1/1,5 */
		if (stb_norm == EC2_GER) {
			if (this.ber_querdruck >= 0.0001 && this.ber_belart == 1 && this.ber_cnom >= 10.0 * dm)
				this.ber_alfa5 = 1.0 / 1.5;
		}

		// Example: alfa2 1.0, alfa3 0.9, alfa5 0.7 give 0.63, which is raised to 0.7.
		fak = Math.max(this.ber_alfa2 * this.ber_alfa3 * this.ber_alfa5, 0.7);
		lb_d = this.ber_alfa1 * this.ber_alfa4 * fak * lb * this.ber_erf_vorh_as;
		/* Ermittlung Mindestmaß Verbundlänge */
		lbmin = this.calc_lb_min();
		lb_d = Math.max(lb_d, lbmin);
		return lb_d;
	}

	/**
	 * Under EC2_GER alfa5 enters only when above 1.0, which happens only with transverse tension
	 * at 1.5. Under EC2_GER and any code other than DIN1045, the result is 0 for load type 2 or
	 * when ber_ver_typ and ber_querstaebe are both below 1.
	 */
	public double calc_lb_eq() {
		/* äq. lb */
		double lb, lb_eq, lbmin, fak;

		this.ber_vgdm = this.calc_dm_vergleich();
		lb = this.calc_lb();
		this.ber_alfa1 = this.calc_alfa1();
		/* Einfluss Querbewehrung */
		this.ber_alfa4 = this.calc_alfa4();
		/* Einfluss Querdruck */
		this.ber_alfa5 = this.calc_alfa5(0);

		if (stb_norm == EC2_GER) {
			if (this.ber_alfa5 > 1.0)
				fak = this.ber_alfa1 * this.ber_alfa4 * this.ber_alfa5;
			else
				fak = this.ber_alfa1 * this.ber_alfa4;
			lb_eq = fak * lb * this.ber_erf_vorh_as;
			/* Ermittlung Mindestmaß Verankerung */
			lbmin = this.calc_lb_min();
			lb_eq = Math.max(lb_eq, lbmin);
			if (this.ber_belart == 2 || (this.ber_ver_typ < 1 && this.ber_querstaebe < 1))
				lb_eq = 0.0;
		} else if (stb_norm == DIN1045) {
			fak = this.ber_alfa1 * this.ber_alfa4 * this.ber_alfa5;
			lb_eq = fak * lb * this.ber_erf_vorh_as;
			/* Ermittlung Mindestmaß Verankerung */
			lbmin = this.calc_lb_min();
			lb_eq = Math.max(lb_eq, lbmin);
		} else {
			// Here the smaller of alfa1 and alfa4 is used instead of their product.
			fak = Math.min(this.ber_alfa1, this.ber_alfa4);
			lb_eq = fak * lb * this.ber_erf_vorh_as;
			/* Ermittlung Mindestmaß Verankerung */
			lbmin = this.calc_lb_min();
			lb_eq = Math.max(lb_eq, lbmin);
			if (this.ber_belart == 2 || (this.ber_ver_typ < 1 && this.ber_querstaebe < 1))
				lb_eq = 0.0;
		}
		return lb_eq;
	}

	/**
	 * EC2_GER and EC2_ALL multiply lb by alfa1, alfa2, alfa3, alfa5 and alfa6; any other code
	 * scales calc_lb_eq by alfa6. Both are then raised to calc_l0_min.
	 */
	public double calc_l0() {
		/* Übergreifungslänge */
		double l0, l0min, lb, dm;

		this.ber_vgdm = this.calc_dm_vergleich();
		dm = this.ber_vgdm * 0.001;
		this.ber_alfa1 = this.calc_alfa1();
		this.ber_alfa2 = this.calc_alfa2();
		/* mit Stoß */
		this.ber_alfa3 = this.calc_alfa3(1);
		this.ber_alfa5_stoss = this.calc_alfa5(1);
		this.ber_alfa6 = this.calc_alfa6();
		lb = this.calc_lb();
		if (stb_norm == EC2_GER || stb_norm == EC2_ALL) {
			l0 = lb * this.ber_alfa1 * this.ber_alfa2 * this.ber_alfa3 * this.ber_alfa5_stoss * this.ber_alfa6
					* this.ber_erf_vorh_as;
		} else {
			// This call overwrites ber_alfa1, ber_alfa4 and ber_alfa5 set a few lines up.
			double lb_eq = this.calc_lb_eq();
			l0 = lb_eq * this.ber_alfa6;
		}
		l0min = this.calc_l0_min();
		l0 = Math.max(l0, l0min);
		return l0;
	}

	/**
	 * Angles are in degrees; al = zz/2*(cot teta - cot alfa). Example: zz 0.5, teta 45, alfa 90
	 * gives about 0.25. An angle of 0 gives a division by a zero tangent.
	 */
	public double calc_al(double zz, double alfa, double teta) {
		// Versatzmaß
		double al, tetarad, alfarad, cotteta, cotalfa;

		tetarad = Math.toRadians(teta);
		alfarad = Math.toRadians(alfa);
		cotteta = 1.0 / Math.tan(tetarad);
		cotalfa = 1.0 / Math.tan(alfarad);
		al = zz * 0.5 * (cotteta - cotalfa);
		return al;
	}

	/**
	 * Bundles use dm*sqrt(n) with n capped at 4. Example: three 12 mm bars give about 20.8 mm, and
	 * five bars count as four, giving 24 mm.
	 */
	public double calc_dm_vergleich() {
		double dm_vergl;
		if (this.ber_anz_staebe > 1) {
			int anz = Math.min(this.ber_anz_staebe, 4);
			dm_vergl = this.ber_dm * Math.sqrt(anz);
		} else
			dm_vergl = this.ber_dm;
		return dm_vergl;
	}

	/**
	 * Depends on ber_vgdm having been set by calc_dm_vergleich. ber_ver_typ 1 to 4 start from 0.7
	 * when cd exceeds three diameters, else 1.0; any other ber_ver_typ gives 1.0.
	 */
	public double calc_alfa1() {
		double alfa1, dm, cd;

		dm = this.ber_vgdm * 0.001;
		cd = this.calc_cd();

		if (this.ber_ver_typ == 1 || this.ber_ver_typ == 2) {
			if (cd > 3.0 * dm)
				alfa1 = 0.7;
			else
				alfa1 = 1.0;
			if (stb_norm == EC2_GER || stb_norm == DIN1045) {
				if (this.ber_querdruck > 0.001)
					alfa1 = 0.7;
				// 99.0: nicht zulässig
				if (this.ber_belart == 2)
					alfa1 = 99.0;
			} else {
				if (this.ber_belart == 2) {
					alfa1 = 1.00;
				}
			}
		} else if (this.ber_ver_typ == 3) {
			if (cd > 3.0 * dm)
				alfa1 = 0.7;
			else
				alfa1 = 1.0;
			if (stb_norm == EC2_GER || stb_norm == DIN1045) {
				if (this.ber_belart == 2)
					alfa1 = 99.0;
			} else {
				if (this.ber_belart == 2) {
					alfa1 = 1.00;
				}
			}
		} else if (this.ber_ver_typ == 4) {
			if (cd > 3.0 * dm)
				alfa1 = 0.7;
			else
				alfa1 = 1.0;
			// Only for ber_ver_typ 4 under these codes a large cd lowers the factor further to
			// 0.5.
			if (stb_norm == EC2_GER || stb_norm == DIN1045) {
				if (cd > 3.0 * dm)
					alfa1 = 0.5;
				if (this.ber_belart == 2)
					alfa1 = 99.0;
			} else {
				if (this.ber_belart == 2) {
					alfa1 = 1.00;
				}
			}
		} else
			alfa1 = 1.0;
		return alfa1;
	}

	/**
	 * ber_vgdm is used unscaled here, so the 16 and 12 limits are in mm. The 0.5 case needs more
	 * than one transverse bar, ber_ver_typ 0, and either a single bar under 16 mm or two bars
	 * under 12 mm.
	 */
	public double calc_alfa4() {
		double dm, alfa4;

		dm = this.ber_vgdm;
		if (this.ber_querstaebe < 1)
			alfa4 = 1.0;
		else {
			if (stb_norm == EC2_GER || stb_norm == DIN1045) {
				if (this.ber_belart == 2)
					alfa4 = 0.7;
				else
					alfa4 = 0.7;
				if (this.ber_querstaebe > 1 && this.ber_ver_typ == 0)
					if ((dm < 16.0 && this.ber_anz_staebe < 2) || (dm < 12.0 && this.ber_anz_staebe == 2))
						alfa4 = 0.5;
			} else {
				if (this.ber_ver_typ == 0) {
					if (this.ber_belart == 2)
						alfa4 = 0.7;
					else
						alfa4 = 0.7;
				} else
					alfa4 = 1.0;
			}
		}
		return alfa4;
	}

	/**
	 * Under EC2_GER and DIN1045 the factor is always 1.0. Otherwise it falls with extra cover and
	 * is clamped to 0.7..1.0. Example: cd 0.04, dm 0.012, ber_ver_typ 0 gives 1-0.15*2.33 = 0.65,
	 * raised to 0.7.
	 */
	public double calc_alfa2() {
		double alfa2, cd, dm;

		dm = this.ber_vgdm * 0.001;
		cd = this.calc_cd();
		if (stb_norm == EC2_GER || stb_norm == DIN1045) {
			if (this.ber_belart == 2)
				alfa2 = 1.0;
			else
				alfa2 = 1.0;
		} else {
			if (this.ber_belart == 2)
				alfa2 = 1.0;
			else if (this.ber_ver_typ > 0)
				alfa2 = 1.0 - 0.15 * (cd - 3.0 * dm) / dm;
			else
				alfa2 = 1.0 - 0.15 * (cd - 1.0 * dm) / dm;
			alfa2 = Math.max(alfa2, 0.7);
			alfa2 = Math.min(alfa2, 1.00);
		}
		return alfa2;
	}

	/**
	 * test is true when both spacing and cover reach the code thresholds. Example under EC2_GER:
	 * 12 mm bar, spacing 0.10, cover 0.04 fails the 0.048 cover limit, so 100 % lapped gives 1.4.
	 */
	public double calc_alfa6() {
		double alfa6, dm;
		double s_ab, c_nom;
		double test_ab, test_cnom, test_santeil;

		if (this.ber_belart == 2)
			return 1.0;

		dm = this.ber_vgdm * 0.001;
		if (stb_norm == EC2_ALL) {
			s_ab = this.ber_stababstand;
			c_nom = this.ber_cnom;
			test_ab = 8.0 * dm;
			test_cnom = 4.0 * dm;
			test_santeil = 50.0;
		} else if (stb_norm == EC2_GER) {
			s_ab = this.ber_stababstand;
			c_nom = this.ber_cnom;
			test_ab = 8.0 * dm;
			test_cnom = 4.0 * dm;
			test_santeil = 33.0;
		} else {
			// Under the remaining code the spacing gets two diameters added before it is compared.
			s_ab = this.ber_stababstand + 2.0 * dm;
			c_nom = this.ber_cnom;
			test_ab = 10.0 * dm;
			test_cnom = 5.0 * dm;
			test_santeil = 30.0;
		}

		boolean test = s_ab >= test_ab && c_nom >= test_cnom;

		if (stb_norm == EC2_ALL) {
			// alfa6 aus dem Stoßanteil
			alfa6 = Math.sqrt(this.ber_stossanteil / 25.0);
			alfa6 = Math.min(alfa6, 1.5);
			alfa6 = Math.max(alfa6, 1.0);
		} else {
			if (this.ber_stossanteil <= test_santeil) {
				if (dm * 1000.0 < 16.0) {
					if (test)
						alfa6 = 1.0;
					else
						alfa6 = 1.2;
				} else {
					if (test)
						alfa6 = 1.0;
					else
						alfa6 = 1.4;
				}
			} else {
				if (dm * 1000.0 < 16.0) {
					if (test)
						alfa6 = 1.0;
					else
						alfa6 = 1.4;
				} else {
					if (test)
						alfa6 = 1.4;
					else
						alfa6 = 2.0;
				}
			}
		}
		return alfa6;
	}

	/**
	 * stoss 1 counts the full bar area as required transverse steel, ber_bauteil 1 counts none,
	 * otherwise a quarter. lambda is the excess ber_ast over that, relative to the bar area. With
	 * the default ber_ast 0, lambda is 0 and alfa3 is 1.0.
	 */
	public double calc_alfa3(int stoss) {
		// Einfluss Querbewehrung
		double alfa3, kappa, lambda, as, ast_min;

		kappa = 0.00;
		lambda = 1.00;
		as = get_as((int) Math.ceil(this.ber_dm)) * this.ber_anz_staebe; /* as des erf.Stabes */
		if (stoss == 1)
			ast_min = as;
		else if (this.ber_bauteil == 1)
			ast_min = 0.0;
		else
			ast_min = 0.25 * as;

		lambda = Math.max(this.ber_ast - ast_min, 0.0) / as;

		// kappa depends on the bar position ber_bew_lage; the factor is only reduced under the two
		// EC2 codes and load type 1, within 0.70..1.00.
		if (this.ber_bew_lage == 1)
			kappa = 0.05;
		else if (this.ber_bew_lage == 2)
			kappa = 0.10;
		else
			kappa = 0.00;
		if (stb_norm == EC2_GER || stb_norm == EC2_ALL) {
			/* bei Zug und Druck Faktor 1,0 */
			if (this.ber_belart == 1) {
				alfa3 = 1.0 - kappa * lambda;
				alfa3 = Math.max(alfa3, 0.70);
				alfa3 = Math.min(alfa3, 1.00);
			} else
				alfa3 = 1.0;
		} else
			alfa3 = 1.0;
		return alfa3;
	}

	/**
	 * Transverse pressure lowers the factor by 0.04 per unit, within 0.70..1.00. Example:
	 * ber_querdruck 5 gives 0.8.
	 */
	public double calc_alfa5(int stoss) {
		double dm, alfa5;

		dm = this.ber_vgdm * 0.001;
		if (stb_norm == EC2_ALL) {
			if (this.ber_belart == 1) {
				alfa5 = 1.00 - 0.04 * Math.max(this.ber_querdruck, 0.0);
				alfa5 = Math.max(alfa5, 0.70);
				alfa5 = Math.min(alfa5, 1.00);
			} else
				alfa5 = 1.00;

		} else {
			if (this.ber_belart == 1) {
				alfa5 = 1.00 - 0.04 * Math.max(this.ber_querdruck, 0.0);
				alfa5 = Math.max(alfa5, 0.70);
				alfa5 = Math.min(alfa5, 1.00);

				// For laps this overrides the pressure value with 1/1.5 once cover is at least ten
				// diameters and spacing above eight; the querdruck test passes for any value from
				// zero up.
				if (stoss == 1) {
					if (this.ber_querdruck >= 0.000 && this.ber_cnom >= 10.00 * dm
							&& this.ber_stababstand > 8.0 * dm) {
						alfa5 = 1.0 / 1.5;
					}
				}
			} else
				alfa5 = 1.00;
			/* Querzug */
			if (this.ber_querdruck < -0.0001)
				alfa5 = 1.50;
		}
		return alfa5;
	}

	/**
	 * The floor is ten diameters in every case, and outside EC2_GER and DIN1045 also 0.10 m. Under
	 * those two codes this overwrites ber_alfa1 and ber_alfa4.
	 */
	public double calc_lb_min() {
		/* Mindestmaß Verbundlänge */
		double lbmin, dm, lb;

		this.ber_vgdm = this.calc_dm_vergleich();
		dm = this.ber_vgdm * 0.001;
		lb = this.calc_lb();
		if (stb_norm == EC2_GER || stb_norm == DIN1045) {
			this.ber_alfa1 = this.calc_alfa1();
			/* Einfluss Querbewehrung */
			this.ber_alfa4 = this.calc_alfa4();

			if (this.ber_belart == 1)
				lbmin = Math.max(0.3 * this.ber_alfa1 * this.ber_alfa4 * lb, 10.0 * dm);
			else
				lbmin = Math.max(0.6 * lb, 10.0 * dm);
		} else {
			if (this.ber_belart == 1) {
				lbmin = Math.max(0.3 * this.ber_erf_vorh_as * lb, 10.0 * dm);
				lbmin = Math.max(lbmin, 0.10);
			}

			else {
				lbmin = Math.max(0.6 * this.ber_erf_vorh_as * lb, 10.0 * dm);
				lbmin = Math.max(lbmin, 0.10);
			}
		}
		return lbmin;
	}

	/**
	 * The floor is fifteen diameters and 0.20 m. Under EC2_GER and DIN1045 alfa1 enters as well,
	 * and both branches overwrite ber_alfa6.
	 */
	public double calc_l0_min() {
		/* Mindestübergreifungslänge */
		double l0min, dm, lb;

		this.ber_vgdm = this.calc_dm_vergleich();
		dm = this.ber_vgdm * 0.001;
		lb = this.calc_lb();

		if (stb_norm == EC2_GER || stb_norm == DIN1045) {
			this.ber_alfa1 = this.calc_alfa1();
			this.ber_alfa6 = this.calc_alfa6();
			l0min = Math.max(0.3 * this.ber_alfa1 * this.ber_alfa6 * lb, 15.0 * dm);
			l0min = Math.max(l0min, 0.20);
		} else {
			this.ber_alfa6 = this.calc_alfa6();
			l0min = Math.max(0.3 * this.ber_alfa6 * this.ber_erf_vorh_as * lb, 15.0 * dm);
			l0min = Math.max(l0min, 0.20);
		}
		return l0min;
	}

	/**
	 * Under the EC2 codes ber_ver_typ 0 or 1 also limits cd to half the bar spacing. Example:
	 * cover 0.04 with spacing 0.06 gives 0.03.
	 */
	public double calc_cd() {
		/* maßgebender Randabstand cd */
		double cd;

		if (stb_norm == EC2_GER || stb_norm == EC2_ALL) {
			if (this.ber_ver_typ > 1)
				cd = this.ber_cnom;
			else
				cd = Math.min(this.ber_cnom, this.ber_stababstand * 0.5);
		} else
			cd = this.ber_cnom;
		return cd;
	}

	/**
	 * art 0 or less uses 4 or 7 diameters; otherwise cover picks 10, 15 or 20 diameters. The
	 * result is in metres. Example: 16 mm bar, cover 0.04 gives 0.02*16 = 0.32.
	 */
	public double calc_dbr(int art) {
		/* Mindestwert Biegerollendurchmesser */
		double dbr, ds;

		this.ber_vgdm = this.calc_dm_vergleich();
		ds = this.ber_vgdm;
		if (art <= 0) {
			/* abhängig vom Stabdurchmesser */
			if (ds < 20.0)
				dbr = ds * 0.004;
			else
				dbr = ds * 0.007;
		} else {
			/* abhängig von der Betondeckung */
			if (this.ber_cnom > 0.1 && this.ber_cnom > ds * 0.007)
				dbr = ds * 0.01;
			else if (this.ber_cnom > 0.05 && this.ber_cnom > ds * 0.003)
				dbr = ds * 0.015;
			else
				dbr = ds * 0.02;
		}
		return dbr;
	}

	/**
	 * Later checks overwrite earlier messages, so only the last failed rule is returned; the empty
	 * string means no rule failed. ber_vgdm is only current after a calculation has run; before
	 * that it is 0.0.
	 */
	public String check_data() {
		String txt = "";

		if (this.ber_vgdm > 55.0)
			txt = "Vergleichsdurchmesser bei Stabbündeln muss <= 55 mm sein!";
		if (Stb.stb_norm == EC2_GER) {
			if (this.ber_anz_staebe > 1) {
				if (this.ber_dm > 28.0)
					txt = "Durchmesser bei Stabbündeln muss <= 28 mm sein!";
			}
			if (stb_fck >= 70 && this.ber_vgdm > 28.0)
				txt = "Vergleichsdurchmesser bei Stabbündeln mit C >= C70/85 muss <= 28 mm sein!";
		}
		int stb_norm = Stb.stb_norm;

		return txt;

	}
}
