/*
 * Designs a reinforced concrete cross-section for shear, torsion and their combination, with
 * limits chosen by the design code held in stb_norm. The setters store section, reinforcement,
 * loads and angles, but only init() turns them into material values, section properties, the
 * effective depth dd and the thin-walled torsion values, so init() must run after any setter and
 * before rechnen(). rechnen() first checks whether design reinforcement is needed and then
 * computes strut angle, stirrup and longitudinal areas, bar spacings and an interaction factor.
 * All results stay in public fields, and error is set to 45 when a capacity is exceeded.
 */
package zenrito.Stahlbeton;

import zenrito.Geometrie.Querschnitt;

public class Schubbem extends Stb {
	private double pi180=Math.PI/180;  // Umrechnung Grad in Bogenmaß
// Daten Querschnittswerte	
	public int max_stahl=50; 
	/**
	 * 0 after a successful run; set to 45 when a strut capacity or the shear–torsion interaction
	 * is exceeded.
	 */
	public int error=0;
	public double q_breite,q_hoehe,q_plbo,q_plho,q_plbu,q_plhu,q_zs,q_flae,q_iy;
	
// Belastungsgrößen
	public double v_ed,n_ed,t_ed;

	public double gamma_s=1.15,gamma_c=1.5,alfa_cc=0.85,alfa_s;
	/**
	 * Both angles are in degrees: alfa_bew is the stirrup inclination and teta_in the lower bound
	 * for the strut angle.
	 */
	public double alfa_bew=90,teta_in=18; 
	public int q_typ,n_stahl;
	/**
	 * Raw layers as given by set_stahl; init() copies only the deepest and the shallowest of them
	 * into as and zs.
	 */
	public double[] as_in= new double[max_stahl]; 
	public double[] as= new double[max_stahl];  // Bewehrung unten bei Druck links
	public double[] zs_in= new double[max_stahl];
	public double[] zs= new double[max_stahl];

	private Querschnitt quer; // Hilfsquerschnitt

// Zusätzliche interne Größen Beton und Stahl 
	public int keine_bew_erf;
	/**
	 * Filled by init() through the inherited getters, after the material models and safety factors
	 * have been set.
	 */
	public double fyk,fyd,fck,fcd,fctm,fctd,ecm;  // Materialwerte
	public double estahl,max_ab_ls,max_ab_lb,max_ab_q;
	/**
	 * After init(), d1 is the distance from the deepest layer to the bottom edge, d2 is the level
	 * of the shallowest layer, dd is the effective depth, zz is the lever arm, and bk, hk, uk, ak
	 * describe the torsion core.
	 */
	public double as_min, d1,d2,dd,zz,hk,bk,uk,ak,teff;

	/* Interne Variablen */
	public double rech_b,cal_teta;
	/**
	 * Results of the last rechnen() or calc_schub() call; they keep their old values when
	 * rechnen() returns early.
	 */
	public double trdc,trdsy,vrdc,vsdt,vsdv,minteta,sig_cp,vrd_ct,vrd_max,trd_max;
	public double kombi_fak,as_bue,as_bue_t,as_l_t,v_ed_wand,vrd_max_wand;
	
public Schubbem() {
	quer = new Querschnitt();
// Daten der Anlage als di Hilfsgröße
	n_ed = 0; 
	t_ed = 0;
	v_ed = 500;
	q_breite=0.4;q_hoehe=0.8;
	q_plbo=1.20;q_plho=0.2;q_plbu=1.00;q_plhu=0.25;
	q_typ=1;
	n_stahl=2;
/* Startbewehrung festlegen */
	as_in[0]=14.7; as_in[1]=1.57;  // Bewehrung unten bei Druck links
	zs_in[0]=q_hoehe-0.04; zs_in[1]=0.04;

	// Without this call the derived fields would stay zero and rechnen() would divide by zero.
	init();
}

/**
 * Material settings are reapplied on every call, so values changed through the inherited setters
 * elsewhere are overwritten here.
 */
public void init() {

	set_materialmodell_beton(0);
	set_materialmodell_stahl(2);
	set_betonzug(1);
     set_alfacc( alfa_cc); 
     set_gammac(gamma_c);
     set_gammas(gamma_s);
     set_kriechen(1.0,0.8);
     set_schwinden(0.0);

	error=0;
	fck=stb_fck;fyk=stb_fyk;
	fyd = get_fyd();fcd = get_fcd();
     fctm = get_fctm();fctd=get_fctd();ecm=get_ecm();
	estahl=get_estahl();
	alfa_s=estahl/ecm;  // Stahlelastizitätsmodul bezogen auf Betonem
//prüfen ob alles richtig eingegeben wurde bzw. ergänzen
    quer.set_querschnitt(q_typ,q_breite,q_hoehe,q_plbo,q_plho,q_plbu,q_plhu);
    quer.set_stahl(n_stahl,as,zs,alfa_s);
// Querschnittswerte ermitteln    
	q_zs=quer.get_schwerpunkt();
    q_flae=quer.get_flaeche();
    q_iy=quer.get_iy();
	
	// Keeps the deepest layer in slot 0 and the shallowest in slot 1. With the defaults
	// zs_in={0.76,0.04}, the first pass sets dd=0.76 and d1=0.04, and the second pass moves slot 1
	// to 1.57 at 0.04. With only one layer, both slots hold that same bar.
	if (n_stahl>0) {
	    	d1=9999.0;d2=9999.0;dd=0;
            for (int i=0;i<n_stahl;i++) {
	        	if (dd<zs_in[i]) {
	        		dd=zs_in[i];
	        		as[0]=as_in[i];
	        		zs[0]=zs_in[i];
	        		d1=q_hoehe-zs[0];
	         }
	        	if (d2>zs_in[i]) {
	        		d2=zs_in[i];
	        		as[1]=as_in[i];
	        		zs[1]=zs_in[i];
	        	}
	    	}  
	 	} else {
	    	d1=0.03;d2=d1;
    		dd=q_hoehe-d1;
	    	as[0]=1;zs[0]=dd;
	    	as[1]=0;zs[1]=0.03;
	    	n_stahl=1;  // kein ehrlicher Stahl
	    }
	 // Wenn die Bewehrung falsch liegt manuell korrigieren
	 if (d1>q_hoehe*0.5) {
		 d1=0.03; dd=q_hoehe-d1;
		 zs[0]= dd;
	} 
	if (d2>q_hoehe*0.5) {
		 d2=d1;  
		 as[1]=0;zs[1]=0.03;
		 n_stahl=1;  
	} 
	// Later code reads only slots 0 and 1.
	n_stahl=Math.min(n_stahl,2);

	calc_qwerte_t();
}

public void rechnen() {

	double faktor1=0,faktor2=0;

// Voreinstellungen 
	error=0;as_bue=0;as_l_t=0;as_bue_t=0;cal_teta=0;kombi_fak=0;
	// Starts from 0.9*dd; for dd=0.76 and cv=0.02, calc_z keeps 0.684 because 0.9*dd is the
	// smallest limit.
	zz=0.9*dd;
	zz=calc_z(dd,0.02,zz);  // Division 0.02 kann sich ändern Vor-Nachbemessung beachten
	
    // Axial stress from the normal force over the gross area; a negative value means compression
    // and lowers vrd_ct through the -k1*sigcp term.
    sig_cp=n_ed/q_flae/1000;   			
    if ( q_typ==5 ) {
        // For section type 5 the two plate widths are added and used as the shear width.
        rech_b=q_plbo+q_plbu;
    } else {
        rech_b=q_breite;
    }
 
// Schub allein und Torsion erst einmal ohne V durchrechnen
     // Zuerst Zugfestigkeitskriterium einbauen
  	vrd_ct=calc_vrdct(stb_norm,fck,fcd,gamma_c,as[0],sig_cp,rech_b,dd);
  	vrd_max=calc_vrdmax(stb_norm,fck,fcd,rech_b,zz,45,90);  // 45 Grad Schub
    as_min=calc_min_as_bue(rech_b,alfa_bew);
// Wenn Schub und Torsion zusammen auftreten mus ein Mindestschubabstand eingehalten werden
    max_ab_lb=calc_abst(0,1,rech_b,q_hoehe,dd, alfa_bew,v_ed,vrd_max);
    max_ab_ls=calc_abst(0,2,rech_b,q_hoehe,dd, alfa_bew,v_ed,vrd_max);
    max_ab_q=calc_abst(1,1,rech_b,q_hoehe,dd, alfa_bew,v_ed,vrd_max);
    faktor1=0;faktor2=0;
    // Guards the division by v_ed. faktor1 is V*(1+4.5*T/(V*b)), which is compared with vrd_ct,
    // and faktor2=V*b/4.5 bounds T.
    if (v_ed>0) {        // Num. Problem mit V=0 und T
    	faktor1=v_ed*(1+4.5*Math.abs(t_ed)/v_ed/rech_b);
        faktor2=v_ed*rech_b/4.5; } // wenn nur Torsion zulässig basiert auf DIN 1045
	trdc=2*ak*teff*fctd*1000;  	// Diese Zugfestigkeit darf nicht überschritten werden !
	keine_bew_erf=0;
    // With torsion, keine_bew_erf is only a flag and the full design still runs. Without torsion,
    // a shear force up to vrd_ct ends the method before any reinforcement is computed.
    if (Math.abs(t_ed)>0.001) {
    if ( stb_norm==EC2_ALL ) { // Kombinierter Schub und Torsion nach Eurocode oder DAfStb
	    faktor1=Math.abs(t_ed)/trdc+v_ed/vrd_ct;
	    if (faktor1<=1) keine_bew_erf=1;
    } else if( stb_norm==EC2_GER ) { // Kombinierter Schub und Torsion DIN
	      if (faktor1<=vrd_ct && faktor2>=Math.abs(t_ed))   // Vorgaben DIN
	  		keine_bew_erf=1; 
	      if (q_typ!=5) {
	      faktor1=Math.abs(t_ed)/trdc+v_ed/vrd_ct;
	      if (faktor1<=1) keine_bew_erf=1;       }
	    
    } else {   
    	if (faktor1<=vrd_ct && faktor2>=Math.abs(t_ed))
  		keine_bew_erf=1; 
    }     
   } else {   
    	if (v_ed<=vrd_ct) {
    		keine_bew_erf=1;
        	return;
       }
   }   
 // normale  Berechnung   
      error=0;
   	cal_teta=teta_in;
  	calc_schub_torsion();  //  Schub und Torsion kombiniert	

// Nachweis der maximalen aufnehmbaren Beanspruchung ohne Druckstrebe
    vrd_max=calc_vrdmax(stb_norm,fck,fcd,rech_b,zz,cal_teta,alfa_bew);
    as_min=calc_min_as_bue(rech_b,alfa_bew);
// Wenn Schub und Torsion zusammen auftreten mus ein Mindestschubabstand eingehalten werden
    max_ab_lb=calc_abst(0,1,rech_b,q_hoehe,dd, alfa_bew,v_ed_wand,vrd_max_wand);
    max_ab_ls=calc_abst(0,2,rech_b,q_hoehe,dd, alfa_bew,v_ed_wand,vrd_max_wand);
    max_ab_q=calc_abst(1,1,rech_b,q_hoehe,dd, alfa_bew,v_ed_wand,vrd_max_wand);

    // Must follow calc_schub_torsion, because it uses the final cal_teta.
    bem_torsion(cal_teta);
    trdsy=calc_trdsy(fyd,cal_teta,ak,as_bue_t,as_l_t);

// Normalen Kombinierte Bemessung nach Eurocode oder DAfStb oder DIN
     if ( (q_typ==5) && stb_norm<4 ) { // Kaestchenquerschnitt neu nach DIN
	       kombi_fak=Math.abs(t_ed)/trd_max+v_ed/vrd_max; 
     }    else {	
	       kombi_fak=Math.pow((t_ed/trd_max),2)+Math.pow((v_ed/vrd_max),2); 
     }   
	if ( kombi_fak>1 ) error=45;

}

public void set_querschnitt(int qtyp,double bb,double hh,double plbo,double plho,double plbu,double plhu) {
	q_breite=bb;q_hoehe=hh;q_plbo=plbo;q_plho=plho;q_plbu=plbu;q_plhu=plhu; q_typ=qtyp;
}

public void set_querschnitt(Querschnitt quers) {
	q_breite=quers.steg_breite;q_hoehe=quers.steg_hoehe;q_plbo=quers.platten_breite;
	q_plho=quers.platten_hoehe;q_plbu=quers.platten_breite_u;q_plhu=quers.platten_hoehe_u;q_typ=quers.q_typ;
}

/**
 * Clamps the count to max_stahl; a_s and z_s need at least that many entries. The values take
 * effect only after the next init().
 */
public void set_stahl(int nstahl,double[] a_s,double[] z_s) {
    n_stahl=Math.min(nstahl,max_stahl);
    for ( int i=0;i<n_stahl;i++) {
    	as_in[i]=a_s[i];zs_in[i]=z_s[i];
    }
}

public void set_last(double ed,double nd,double td) {
	n_ed=nd;v_ed=ed; t_ed=td;
}

public void set_winkel(double min_teta,double alfa_bewehrung) {
	teta_in=min_teta;alfa_bew=alfa_bewehrung;
}

/**
 * Standalone shear design. It reuses sig_cp, rech_b, zz and v_ed_wand from the previous rechnen(),
 * so it gives sensible values only after that call.
 */
public double calc_schub() {
	as_bue=0;error=0;keine_bew_erf=0;
       // Zuerst Zugfestigkeitskriterium einbauen
  	vrd_ct=calc_vrdct(stb_norm,fck,fcd,gamma_c,as[0],sig_cp,rech_b,dd);
  	vrd_max=calc_vrdmax(stb_norm,fck,fcd,rech_b,zz,45,90);  // 45 Grad Schub
	if (vrd_ct<v_ed) {
		minteta=calc_minteta(stb_norm,fck,fcd,v_ed_wand,sig_cp,alfa_bew,rech_b,zz);
        cal_teta=Math.max(minteta, teta_in);
	    double teta_rad=cal_teta*pi180,alfa_rad=alfa_bew*pi180;
	    double cott=1/Math.tan(teta_rad), sina=Math.sin(alfa_rad),cota=1/Math.tan(alfa_rad);
	    vrd_max=calc_vrdmax(stb_norm,fck,fcd,rech_b,zz,cal_teta,alfa_bew);
	    // Stirrup area per unit length, V*10/(fyd*z*sin a*(cot t+cot a)); the factor 10 scales the
	    // result to the unit used for the as arrays.
	    as_bue=v_ed*10/(fyd*zz*sina*(cott+cota));
	    if (vrd_max<v_ed) {
	    	error=45;
	    } 
	   } else {   
    	keine_bew_erf=1;as_bue=0;
    }    
 	return as_bue;
}

private void calc_schub_torsion() {
	double ted=Math.abs(t_ed),cal_b,cal_z;

	// With torsion, the wall force is the torsion share T*hk/(2*ak) plus the shear share spread
	// over teff, and the check uses wall thickness teff and lever arm hk. Without torsion, the
	// full section with zz is used.
	if  (ted>0.0001) {
        vsdt=ted*hk/2/ak;
        vsdv=v_ed*teff/rech_b;
        v_ed_wand=vsdt+vsdv;
        cal_b=teff;cal_z=hk;
    } else {
        v_ed_wand=v_ed;cal_b=rech_b;cal_z=zz;
    }
	minteta=calc_minteta(stb_norm,fck,fcd,v_ed_wand,sig_cp,alfa_bew,cal_b,cal_z);
    cal_teta=Math.max(minteta, teta_in);
    
    double teta_rad=cal_teta*pi180,alfa_rad=alfa_bew*pi180;
    double cott=1/Math.tan(teta_rad), sina=Math.sin(alfa_rad),cota=1/Math.tan(alfa_rad);

	vrd_max_wand=calc_vrdmax(stb_norm,fck,fcd,cal_b,cal_z,cal_teta,alfa_bew);
	if ( vrd_max_wand<v_ed_wand ) error=45;
	as_bue=v_ed*10/(fyd*zz*sina*(cott+cota));
}  

public void bem_torsion(double teta) {

	double eta1=1,nue=get_nue_torsion(),alfacw=get_alfa_cw(stb_norm,fck);
	double alfac_fak=alfacw*nue*eta1;
	double tanteta=Math.tan(teta*pi180),cotteta=1/tanteta;

	// Torsion strut capacity alfa_cw*nue*fcd*teff*2*ak/(cot t + tan t). as_bue_t is the stirrup
	// area from T/(2*ak*fyd*cot t), and the longitudinal area is that value times cot² t; at cot
	// t=2.5 this is 6.25 times as_bue_t.
	trd_max=alfac_fak*fcd*teff*2*ak/(cotteta+tanteta)*1000;
    as_bue_t=Math.abs(t_ed)/(2*ak*fyd*cotteta)*10;
    as_l_t=as_bue_t*cotteta*cotteta;  //   Banstahlbewehrung

}

/**
 * kenn=1 returns the transverse spacing maxaq; any other value returns the longitudinal spacing
 * maxal, whose rule depends on typ (2 for the longitudinal spacing). Outside EC2_ALL the limits
 * step down at 0.3 and 0.6 of vrdmax.
 */
public double calc_abst(int kenn,int typ,double bb,double hh,double dd,double alfa,double vsd,double vrdmax) {
	double maxal=hh,maxaq=hh,grenze1,grenze2,cota;  // grenzwerte nach EN
    grenze1=vrdmax*0.3;grenze2=vrdmax*0.6;

    cota=1/Math.tan(alfa*pi180);
	if ( stb_norm==EC2_ALL ) {
		if ( typ==2 ) {
			maxal=0.6*dd*(1+cota);  // Abstand Längsbügel
		} else {
		    maxal=0.75*dd*(1+cota);  // Abstand Querbügel
		}         maxaq=Math.min(0.75*dd,0.6);  // Abstand Querbügel allgemein
	} else {
		if (stb_ibeton>50) {
		     if (vsd<=grenze1) {
		        maxal=Math.min(0.7*hh,0.2);
		        maxaq=Math.min(hh,0.6);
		     } else if (vsd<=grenze2) {
			     maxal=Math.min(0.5*hh,0.2);
			      maxaq=Math.min(hh,0.4);
		     } else {
		     	maxal=Math.min(0.25*hh,0.2);
			     maxaq=Math.min(hh,0.4);
		     }	 
		}  else {
		     if (vsd<=grenze1) {
		        maxal=Math.min(0.7*hh,0.3);
		        maxaq=Math.min(hh,0.8);
		     } else if (vsd<=grenze2) {
			     maxal=Math.min(0.5*hh,0.3);
			      maxaq=Math.min(hh,0.6);
		     } else {
		     	maxal=Math.min(0.25*hh,0.2);
			     maxaq=Math.min(hh,0.6);
		     }	 
		}          
		 if ( typ==2 ) maxal=0.5*hh*(1+cota);  // Abstand Längsbügel immer Nachweis mit V=Vrd
	}  
	// Under torsion the longitudinal spacing is also capped at uk/8; with uk=2.08 this is 0.26.
	if (Math.abs(t_ed)>0.001) {		
		maxal=Math.min(maxal, uk/8);
    }
	if (kenn==1) {
		return maxaq;
	} else {
	    return maxal;
	}
}

private double get_nue_torsion() {
	double nue=0;
	if (stb_norm==EC2_ALL) {
        // Example fck=30 gives 0.6*(1-0.12)=0.528. Under EC2_GER the factor min(1.1-fck/500,1)
        // reduces nue only above fck=50.
        nue=0.6*(1-fck/250);
    } else if (stb_norm==EC2_GER) {
    	if ( q_typ==5 ) {
    		nue=0.75;
    	} else {
			nue=0.525;
    	}
	nue=nue*Math.min(1.1-fck/500,1);
  	}else {
    	if ( q_typ==5 ) {
    		nue=1.0;
    	} else {
			nue=0.7;
    	}
    }
	return nue;
}

public void calc_qwerte_t() {
    // The smaller of the top and bottom plate dimensions bound the wall thickness for section type
    // 5.
    double tx=Math.min(q_plbo,q_plbu),ty=Math.min(q_plho,q_plhu);

// Berechnung der Hilfsbreite teff
     if (stb_norm==EC2_GER) {
          // Default wall thickness is twice the edge distance d1. Under EC2_ALL it is at least
          // area over perimeter: for 0.4×0.8 this is 0.32/2.4=0.133, which exceeds 2*0.04.
          teff=2.0*d1;
          if ( q_typ==5 ) {
              if ( (ty<q_hoehe/6.0) && (tx<q_breite/6.0) ) teff=Math.min(tx,ty);
          }
     } else if (stb_norm==EC2_ALL) {
        double a_ges=q_breite*q_hoehe;
        double u_ges=2.0*(q_breite+q_hoehe);
        teff=Math.max((a_ges/u_ges),(2.0*d1));
     }
     else {
        teff=2.0*d1;
    }     

    if ( q_typ==5 ) {
        teff=Math.min(teff,tx);
        teff=Math.min(teff,ty);

        // Core dimensions lie on the wall centre line. With teff=0.08: bk=0.32, hk=0.72, uk=2.08,
        // ak=0.2304.
        bk=q_breite-teff;
        hk=q_hoehe-teff;
        uk= 2.0*(bk+hk);
        ak=bk*hk;
    } else {
        bk=q_breite-teff;
        hk=q_hoehe-teff;
        uk=2.0*(bk+hk);
        ak=bk*hk;
    }
}



public double calc_trdsy(double fyd,double teta,double ak,double asw,double asl) {
	double trdsy=0,tanteta=Math.tan(teta*pi180),cotteta=1/tanteta;
    double trdsy1=2*ak*fyd*asw*cotteta/10,trdsy2=2*ak*fyd*asl*tanteta/10;

    // Torsion resistance is limited by the weaker of the stirrups (with cot t) and the
    // longitudinal bars (with tan t).
    trdsy=Math.min(trdsy1, trdsy2);
	return trdsy;
}

public double calc_vrdct(int norm,double fck,double fcd,double gammac,double as1,double sigcp,double bb,double dd) {
	double eta1=1,k1=0.12,kappa1,c_rdc,sigcp_r; // k1=f(alfa=90)
    // Size factor 1+sqrt(0.2/d), capped at 2; for d=0.76 it is about 1.51.
    double kappa=1+Math.sqrt(0.2/dd)	;	
    kappa=Math.min(kappa, 2);
	if (norm==EC2_ALL) {
        c_rdc=0.18/gammac;
        kappa1=0.035;     //  Berucksichtigung des Bauzustandes fehlt
        // Compression is counted only down to -0.2*fcd.
        if (sigcp<=(-0.2*fcd)) { 
        	sigcp_r=-0.2*fcd;
		} else {
			sigcp_r=sigcp;
		}
    } else if (norm==EC2_GER) {
    	    if (dd<=0.6) {
    	    	kappa1=0.0525;
    	    } else if (dd>=0.8) {
    	    	kappa1=0.0375;	
    	    } else {
    	     	// Linear between 0.0525 at d=0.6 and 0.0375 at d=0.8; for d=0.7 it gives 0.045.
    	     	kappa1=0.0525-0.015*(dd-0.6)/0.2;
    	    }
    	    kappa1=kappa1/gammac;
            c_rdc=0.15/gammac;
            if (sigcp<=(-0.2*fcd)) { 
            	sigcp_r=-0.2*fcd;
		    } else {
			    sigcp_r=sigcp;
		    }
    } else {
        // Annahme ist DIN
    	if (dd<=0.6) {
    		kappa1=0.0525;
    	} else if (dd>=0.8) {
    		kappa1=0.0375;	
    	} else {
     		kappa1=0.0525-0.015*(dd-0.6)/0.2;
    	}
    	kappa1=kappa1/gammac;
        c_rdc=0.15/gammac;
        sigcp_r=sigcp;
     }
     // For 14.7 at b=0.4 and d=0.76 this is 14.7/3040≈0.0048; it is capped at 0.02.
     double rhol=Math.min(0.02,(as1/bb/dd/10000));
     double v_min=(kappa1*Math.sqrt(Math.pow(kappa,3)*fck));
     double vrdct_min=(eta1*v_min-k1*sigcp_r)*bb*dd*1000;
     double vrdct=(eta1*c_rdc*kappa*Math.pow(100*rhol*fck,0.3333333333333333)-k1*sigcp_r)*bb*dd*1000;
     // The minimum value from v_min is a lower bound on the cracking shear capacity.
     vrdct=Math.max(vrdct,vrdct_min);
     return vrdct;
}

public double calc_vrdmax(int norm,double fck,double fcd,double bb,double zz,double teta,double alfa) {
	 double vrdmax,eta1=1;
	 double nue_1=get_nue1_schub(norm,fck);
	 double alfa_cw=get_alfa_cw(norm,fck);
	 double sint=Math.sin(teta*pi180),cott=1/Math.tan(teta*pi180);
	 double cota=1/Math.tan(alfa*pi180);
	 // alfa_cw*nue*fcd*b*z*sin² t*(cot t+cot a). At 45° with vertical stirrups the angle term is
	 // 0.5, since cot 90° is only numerically close to zero.
	 vrdmax=eta1*alfa_cw*nue_1*fcd*bb*zz*Math.pow(sint, 2)*(cott+cota)*1000;
     return vrdmax;
}

public double calc_minteta(int norm,double fck,double fcd,double ved,double sigcp,double alfa,double bb,double zz) {
	double min_cot,max_cot,minteta;
	double mincott,vrdc;
	if (norm==EC2_ALL) {
        min_cot=1.0;max_cot=2.5;
        // EC2_ALL always uses the largest cot of 2.5, which gives a minimum angle of 21.8°. The
        // other codes derive cot from the ratio vrdc/ved, capped at 0.999 so the divisor stays
        // positive, and clamp it to the range [min_cot,3.0], which means at least 18.43°.
        mincott=max_cot;
    } else if (norm==EC2_GER) {
    	if (alfa<70.0) {
    		min_cot=0.58;
    	} else {
    		min_cot=1.0;
    	}
        max_cot=3.0;
        vrdc=0.24*Math.pow(fck,0.3333333333333333)*(1+1.2*sigcp/fcd)*bb*zz*1000;
        mincott=(1.2-1.4*sigcp/fcd)/(1-Math.min(0.999,(vrdc/ved)));
        mincott=Math.max(mincott, min_cot);
        mincott=Math.min(mincott, max_cot);
    } else {
        min_cot=0.58;max_cot=3.0;
        vrdc=0.24*Math.pow(fck, 0.3333333333333333)*(1+1.2*sigcp/fcd)*bb*zz*1000;
        mincott=(1.2-1.4*sigcp/fcd)/(1-Math.min(0.999, vrdc/ved));
        mincott=Math.max(mincott, min_cot);
        mincott=Math.min(mincott, max_cot); 
    } 
    minteta= Math.atan(1.0/mincott)/pi180 ; //  in Grad
    return minteta;
}

public double calc_z(double dd,double cv,double zz_in) {
	double zz,z_min;
	/* zz sollte dann mind. dd - 3 cm oder dd <- dd - cv betragen neue abgeänderte Variante Dokumentation */

    z_min=Math.max((dd-cv-0.03), (dd-2.0*cv));
    zz=Math.min(z_min,zz_in);  //Begrenzung nach oben
    zz=Math.min((0.9*dd),zz); 
    return zz;	
}

public double get_nue1_schub(int norm,double fck) {
	//  abminderungsfaktor Reduktion Druckstreben m. Schub
	double nue_1;
	if (norm==EC2_ALL) {
        nue_1=0.6*(1-fck/250);
    } else if (norm==EC2_GER) {
	    nue_1=Math.min(1.1-fck/500,1);
        nue_1=0.75*nue_1;
    }else {
        nue_1=1.0;
    }
    return nue_1;	
}

public double get_alfa_cw(int norm,double fck) {
	//  Faktor für Verhältnis der Spannungen zu fcd
	double alfacw;
	if (norm==EC2_ALL) {
        alfacw=1.0;
    } else if (norm==EC2_GER) {
        alfacw=1.0;
    } else {
    	// Only codes other than EC2_ALL and EC2_GER reduce the strut stress, by 0.75.
    	alfacw=0.75;
    }       
    return alfacw;
}

public double calc_min_as_bue(double bb,double alfa) {
	double minrho=calc_minrho();
	// The inherited minimum ratio times width and sin of the stirrup angle, scaled by 10000 into
	// area per unit length.
	double minas=minrho*bb*Math.sin(alfa*pi180)*10000;
    return minas;	
}



}
