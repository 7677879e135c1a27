package zenrito.Mauerwerk;

import zenrito.Stahlbeton.Stb;

/**
 * Partial-area load on a wall, optionally over a sill: 1 masonry, 2 reinforced concrete, 3 lintel.
 * Set the inputs, call rechnen(), then read the public fields and the meld flags.
 */
public class Caltafen extends Mw {

	// Geometrie
	public double mw_dicke, mw_laenge, mw_l1, mw_b1, mw_a1, mw_winkel, mw_fed, mw_ex;
	// Druckverteilung bei Schwelle
	public int mw_schwelle;
	// Schwellenkenngrössen
	public int sf_s, mg_s, styp_s, mw_beton, mw_betonstahl, mw_stb_norm;
	public double mw_sueber, mw_sbreite, mw_shoehe, mw_sex, mw_ned, mw_randab_o, wandgewicht;
	
	// Meldungen
	public int meld1, meld2, meld3;
	// Mauerwerksgrössen Wand
	public double mw_fk, mw_fd, mw_k0, mw_gamma, mw_flaeche, mw_tflaeche, mw_alfa, mw_vorh_sig, mw_zul_sig;
	public double mw_s_links, mw_s_rechts, mw_l_links, mw_l_rechts;
	// Mauerwerksgrössen Schwelle
	public double mw_alfa_s, mw_vorh_sig_s, mw_zul_sig_s, mw_l1_s;
	public double mw_fk_s, mw_fd_s, mw_k0_s, mw_tflaeche_s, mw_slaenge, mw_gamma_s;
	
	// Eingelegte Bewehrung Stb
	public double mw_zsd, mw_zrd, mw_lzug, mw_as_sz, mw_as_rz, mw_zsd2, mw_as_sz2;
	
	public double gamma_g;
	
	public Caltafen() {
		// hier werden die Voreinstellungen getroffen
		mw_sfk=12; mw_mg=2;
		sf_s=20; mg_s=4;
		// Beton für Schwelle
		mw_beton=3;
		mw_betonstahl=0;
		mw_stb_norm=2;
		mw_dicke=0.24;
		mw_laenge=3.00;
		mw_l1=0.20;
		mw_b1=0.20;
		mw_a1=0.15;
		mw_fed=150.;
		mw_ned=80.;
		mw_ex=0.02;
		mw_sueber=0.5;
		mw_sbreite=mw_b1;
		mw_shoehe=0.5;
		mw_sex=mw_ex;
		mw_winkel=45.;
		mw_schwelle=2;
		wandgewicht=14.;	
		solritra=1; 	// Wand einfach belastet
		mw_verband=0;  		// kein Verband
		mw_steintyp=1;  	// Steingruppe I
		mw_vermoertelt=1;	// Stumpfstoss
		mw_lochanteil=0.50;
		mw_lastart=0; 		// ständige Lasten
		mw_tragwerk=0;		// statische Berechnung
	}

	/**
	 * Geometrie der Wand eingeben
	 * @param dicke Wanddicke (m)
	 * @param laenge Wandlänge (m)
	 */
	public void set_geo_wand(double dicke, double laenge) {
		mw_dicke=dicke;
		mw_laenge=laenge;
	}

	/**
	 * Geometrie der Teilflaeche eingeben
	 * @param typ Art der Schwelle 0 keine Schwelle , 1 MW 2 Stahlbeton 3 Stahlbetonstürze
	 * @param l1 Länge der Teilfläche (m)
	 * @param b1 Breite der Teilfläche (m)
	 * @param a1 Abstand vom linken Wandende zur Teilfläche
	 * @param ex Verschiebung der Teilflaeche (m)
	 */
	public void set_geo_tf(int typ, double l1, double b1, double a1, double ex) {
		mw_schwelle=typ;
		mw_l1=l1; mw_b1=b1; mw_a1=a1; mw_ex=ex;
	}

	/**
	 * Abmessungen der Schwelle
	 * @param ueber Überstand der Schwelle an der schmalen Seite
	 * @param breite Breite der Schwelle (m)
	 * @param hoehe Höhe der Schwelle (m)
	 * @param ex Verschiebung der Schwelle (m)
	 */
	public void set_geo_schwelle(double ueber, double breite, double hoehe, double ex) {
		mw_sueber=ueber;
		mw_sbreite=breite;
		mw_shoehe=hoehe;
		mw_sex=ex;
	}
	
	/**
	 * 
	 * @param ned Streckenlast
	 * @param fed Last auf der Teilfläche
	 */
	public void set_last(double ned, double fed) {
		mw_fed=fed;
		mw_ned=ned;
	}

	/**
	 * Rechnen
	 */
	public void rechnen() {
		double eps_mm=0.001, delta_fed=0.,hh=2.50;
		// The smaller edge distance, at least 0. Defaults: min(3.00-0.15-0.20, 0.15) = 0.15.
		double rech_a1=Math.max (0., mw_laenge-mw_a1-mw_l1);
		rech_a1 = Math.min (rech_a1, mw_a1);
		mw_flaeche=mw_laenge*mw_dicke;
		mw_tflaeche=mw_l1*mw_b1;
		// Grenzen überprüfen
		// Teilflaeche
		meld1=0; meld2=0; meld3=0;
		// Later checks overwrite meld1. The tolerance is 1 mm. Defaults: 0.02+0.10 = 0.12 is not
		// above 0.121.
		if (Math.abs(mw_ex)+mw_b1*0.5>mw_dicke*0.5+eps_mm) meld1=1;
		if (mw_schwelle>0) {
			if (Math.abs(mw_sex)+mw_sbreite*0.5>mw_dicke*0.5+eps_mm) meld1=2;
			if (Math.abs(mw_ex-mw_sex)+mw_b1*0.5>mw_sbreite*0.5+eps_mm) meld1=3;
		}
		
		// Wand
		mw_fk=get_fk();
		mw_k0=get_k0(mw_flaeche);
		mw_gamma=get_gamma_material(mw_k0);
		mw_fd = calc_fd(mw_k0);						// MN/m^2
	
		// Schwelle als Mauerwerk vorbelegen
		mw_fk_s=mw_fk; 				
		mw_k0_s=mw_k0;
		mw_gamma_s=mw_gamma;
		mw_fd_s=mw_fd;
		// Überstand
		mw_s_links=mw_sueber;
		mw_s_links=Math.min(mw_s_links,mw_a1);
		mw_s_rechts=mw_sueber;
		mw_s_rechts=Math.min(mw_s_rechts,mw_laenge-mw_a1-mw_l1);
		mw_slaenge=mw_l1+mw_s_links+mw_s_rechts;
		// Abminderungsbeiwert alfa
		mw_alfa=calc_alfa(solritra,mw_ex,mw_dicke,mw_l1,mw_b1,rech_a1,mw_laenge, hh);
	
		// Ausbreitungswinkel 
		double winkel=Math.toRadians(mw_winkel);
		// Spread per side is shoehe/tan(winkel), 0.5 m at 45°, capped by the wall on each side.
		// Defaults: 0.15 + 0.20 + 0.50 gives l1_s 0.85.
		mw_l_links=mw_shoehe/Math.tan(winkel);
		mw_l_links=Math.min(mw_l_links,mw_a1);
		mw_l_rechts=mw_shoehe/Math.tan(winkel);
		mw_l_rechts=Math.min(mw_l_rechts,mw_laenge-mw_a1-mw_l1);
		mw_l1_s=mw_l1+mw_l_links+mw_l_rechts;
		
		gamma_g=get_gamma_g_sup();
		
		// Abminderungsbeiwert alfa bei Schwelle
		double a1_s = Math.max (mw_a1-mw_s_links,0.);
		a1_s=Math.min(mw_laenge-mw_slaenge-a1_s,a1_s);			// kleinerer Randabstand
		mw_alfa_s=calc_alfa(solritra,mw_sex,mw_dicke,mw_l1_s,mw_sbreite,a1_s,mw_laenge, hh);
		
		// Schwelle berechnen
		if (mw_schwelle==1) {
			// Schwelle als MW 
			int sf_alt=get_sf();
			int mg_alt=get_mg();
			int styp_alt=get_steintyp();
			int kenn_alt = get_material_kenn();	
			set_material_kenn(0);
			set_steintyp(styp_s);
			set_sf(sf_s); set_mg(mg_s);
			mw_fk_s=get_fk();				
			mw_k0_s=get_k0(mw_flaeche);
			mw_gamma_s=get_gamma_material(mw_k0_s);
			mw_fd_s = calc_fd(mw_k0_s);						// MN/m^2			
			// Rücksetzen
			set_steintyp(styp_alt);
			set_sf(sf_alt);
			set_mg(mg_alt);
			set_material_kenn(kenn_alt);
			// Wegfallende Last
			delta_fed = (mw_shoehe*mw_sbreite*mw_l1_s*wandgewicht*gamma_g)
						+mw_randab_o*mw_sbreite*(mw_l1_s-mw_l1)*wandgewicht*gamma_g;
		}
		else if (mw_schwelle==2) {
			// Anschluss-Stb
			Stb.set_norm(mw_stb_norm);
			Stb.set_beton(mw_beton);
			Stb.set_stahl(mw_betonstahl);
			mw_fk_s = Stb.get_fck();
			mw_gamma_s = Stb.get_gammac(mw_lastart);
			mw_fd_s = mw_fk_s / mw_gamma_s * Stb.get_alfacc();	// Bemessungswert der Betondruckfestigkeit
			// Example: 500 N/mm² gives 50 kN/cm², so kN divided by fyd gives cm².
			double fyk = Stb.get_fyk()/10.;					// kN/cm^2
			double fyd=fyk / Stb.get_gammas(mw_lastart);
			
			// Wegfallende Last
			delta_fed = (mw_shoehe*mw_sbreite*mw_l1_s*Stb.stb_gewicht_beton*gamma_g)
						+mw_randab_o*mw_sbreite*(mw_l1_s-mw_l1)*wandgewicht*gamma_g;
			
			// Abminderungsbeiwert
			double l2 = Math.min(mw_s_links,mw_s_rechts)*2. + mw_l1;
			l2 = Math.min(l2, 3.*mw_l1);									// Grenzwert 3*l1
			mw_alfa = Math.min(Math.sqrt(l2*mw_b1/mw_tflaeche),3.);
			
			// Grenzwert alfa ?
			if (mw_shoehe<(l2-mw_l1)) mw_alfa=1.;
			
			// Zugkräfte in Stb
			double exz_strich = Math.min(mw_s_links,mw_s_rechts) + mw_l1*0.5;
			double exz=Math.max(0,mw_slaenge*0.5-exz_strich);				// Exzentrizität
			// Zugkraft links
			mw_lzug=2.*exz_strich;
			// Defaults: 150/4·(1-0.2/0.5) = 22.5 kN.
			mw_zsd=mw_fed*(1./4.)*(1-mw_l1/mw_lzug);		// kN
			mw_as_sz=mw_zsd/fyd;							// cm^2
			// Zugkraft rechts
			mw_zrd=Math.max(mw_fed*(Math.abs(exz)/mw_slaenge-1./6.),0.);
			mw_as_rz=mw_zrd/fyd;
			// Zugkraft Verankerung der Masse der Stütze
			mw_zsd2=0.30*mw_zrd;
			mw_as_sz2=mw_zsd2/fyd;
		}
		else if (mw_schwelle==3) {
			// Anschluss-Sturz - minimale Bewehrung
			Stb.set_norm(mw_stb_norm);
			Stb.set_beton(mw_beton);
			mw_fk_s = Stb.get_fck();
			mw_gamma_s = Stb.get_gammac(mw_lastart);
			mw_fd_s = mw_fk_s / mw_gamma_s * Stb.get_alfacc();	// Bemessungswert der Betondruckfestigkeit
			double fctk = Stb.get_fctk5()/mw_gamma_s;					// fctk/gammac
			
			// Wegfallende Last
			delta_fed = (mw_shoehe*mw_sbreite*mw_l1_s*Stb.stb_gewicht_beton*gamma_g)
						+mw_randab_o*mw_sbreite*(mw_l1_s-mw_l1)*wandgewicht*gamma_g;
			
			// Abminderungsbeiwert
			mw_alfa = 1.;
			
			// Zugkräfte in Stb
			double exz_strich = Math.min(mw_s_links,mw_s_rechts) + mw_l1*0.5;
			double exz=Math.max(0,mw_slaenge*0.5-exz_strich);				// Exzentrizität
			// Zugkraft links
			mw_lzug=2.*exz_strich;
			mw_zsd=mw_fed*(1./4.)*(1-mw_l1/mw_lzug);		// kN
			// Zugkraft rechts
			mw_zrd=Math.max(mw_fed*(Math.abs(exz)/mw_slaenge-1./6.),0.);
			// Zugkraft Verankerung der Masse der Stütze
			mw_zsd2=0.30*mw_zrd;
			// Here the as fields hold stresses in kN/m² over zones 0.3h and 0.1h, set against fctk
			// times 1000. meld2=2 can be replaced by 1 below.
			mw_as_sz=mw_zsd/mw_sbreite/(mw_shoehe*0.3);			// kN/m^2
			mw_as_rz=mw_zrd/mw_sbreite/(mw_shoehe*0.1);			// kN/m^2
			// Zugspannung überschreitet die Betonzugfestigkeit
			if (mw_as_sz>fctk*1000.) meld2=2;
			if (mw_as_rz>fctk*1000.) meld2=2;
		}
		
		// Spannungen
		if (mw_schwelle>0) {
			// Druck unter der Teilflaeche in der Schwelle
			mw_vorh_sig=(mw_fed/mw_tflaeche+mw_ned/mw_b1)/1000.;
			mw_zul_sig=mw_fd_s*mw_alfa;
			if (mw_vorh_sig>mw_zul_sig) meld2=1;
			// Wanddruck unter der Schwelle
			mw_tflaeche_s=mw_sbreite*mw_l1_s;					// Tflaeche bei Schwelle
			mw_vorh_sig_s=((mw_fed+delta_fed)/(mw_tflaeche_s)+mw_ned/mw_sbreite)/1000.;
			mw_zul_sig_s=mw_fd*mw_alfa_s;
			if (mw_vorh_sig_s>mw_zul_sig_s) meld2=1;
			// The sill is shorter than the spread length.
			if (mw_slaenge+eps_mm<mw_l1_s) meld3=1;
		}
		else {
			// Wanddruck unter Teilflaeche
			mw_vorh_sig=(mw_fed/mw_tflaeche+mw_ned/mw_b1)/1000.;
			mw_zul_sig=mw_fd*mw_alfa;
			if (mw_vorh_sig>mw_zul_sig) meld2=1;
		}
	}

	public double calc_alfa(int einfach, double ex, double dicke, double l1, double b1, double a1, double l_efm, double hh) {
		double alfa, beta_max, beta, a_ef;
		double tflaeche=b1*l1;
		// alfa allgemein Vertikallast
		if (Math.abs(ex)<=dicke/6. && tflaeche<=2.*Math.pow(dicke,2)) {
			alfa=1.+0.10*a1/l1;
			alfa=Math.min(alfa, 1.5);
		}
		else alfa=1.;
		
		// Sonderfälle
		if (mw_norm==DIN1053) {
			// Replaces the general value: 1.3 only if a1 > 3·l1.
			if (einfach==1) {
				if (a1>3.*l1 && Math.abs(ex)<=dicke/6. && tflaeche<=2.*Math.pow(dicke,2)) alfa=1.3;
				else alfa=1.;
			}
		}
		else if (mw_norm==EC6_ALL) {
			// Ignores ex and einfach; beta is kept between 1 and beta_max. Defaults: 1.018·1.439 =
			// 1.465, capped at 1.28.
			a_ef=l_efm*dicke;						// Wandquerschnitt, über den der Druck sich verteilt
			beta_max=Math.min(1.25+a1/2./hh, 1.5);
			beta=(1.+0.3*a1/hh)*(1.5-1.1*Math.min(tflaeche/a_ef,0.45));
			beta=Math.min(beta, beta_max);
			beta=Math.max(beta,1.0);
			alfa=beta;
		}
		return alfa;
	}
}
