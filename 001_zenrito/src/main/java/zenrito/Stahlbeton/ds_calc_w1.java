/*
 * Computes two length-weighted distance sums, w1y and w1z, and a reference point (y0, z0) for a
 * contour of straight pieces and circular arcs lying at distance r_crit around a round (sform 1)
 * or rectangular section. The contour shape depends on the position code sart and the edge
 * distances ry and rz. Callers store inputs with set_data, run rechnen and then read the getters.
 * calc_w1_allg picks one public calc_ method, and each of these overwrites the shared fields y0,
 * z0, w1y and w1z, so they hold only the last result.
 */
package zenrito.Stahlbeton;

public class ds_calc_w1  {

     
    /**
     * sy and sz are the section sides, and sy alone serves as the diameter when sform is 1; r_crit
     * is the contour's offset from the section.
     */
    private double sy,sz,r_crit;
    /**
     * Both stay 0 until set_data is called; calc_innenecke and the dispatch tests read these
     * fields directly.
     */
    private double a1,b1;
    private double pi=Math.PI;
    /**
     * Outputs; every calc_ method overwrites them.
     */
    private double w1y,w1z;
    /**
     * y0 and z0 are outputs, while ry and rz are input edge distances.
     */
    private double  y0,z0,rz,ry;
    /**
     * sform 1 selects the round formulas and any other value the rectangular ones; sart values
     * other than 1 to 4 fall to the interior case.
     */
    private int sform,sart;

    /**
     * The defaults describe a rectangular interior case (sform and sart 0) of 0.4 by 0.3 with
     * r_crit 0.8.
     */
    public ds_calc_w1() {
        sform=0; sart=0;
        sy=0.4; sz=0.3;
        r_crit=0.8;
        y0=0; z0=0; 
        w1y=0; w1z=0; 
        ry=0; rz=0;
    }
    
    /**
     * Only stores values; nothing is computed until rechnen or calc_w1_allg runs.
     */
    public void set_data(int st_form, int st_art, double s_y, double s_z, double a_1, double b_1, double r_y, double r_z, double r_krit) {
        sform=st_form; sart=st_art;
        sy=s_y; sz=s_z;
        a1=a_1; b1=b_1;
        ry=r_y; rz=r_z;
        r_crit=r_krit;
    }
    
    public double get_w1y() {
        return w1y;
    }
    
    public double get_w1z() {
        return w1z;
    }
    
     public double get_y0() {
        return y0;
    }
    
     public double get_z0() {
        return z0;
    }

    public void rechnen() {
        calc_w1_allg();

    } 

    /**
     * Returns length times the distance along z (richt 0) or along y (richt 1) from (y0,z0) to the
     * piece's midpoint (ym,zm); any richt other than 1 takes z.
     */
    private double calc_w1_gerade(int richt,double y0,double z0,double ym,double zm,double laenge) {
        double w1_gerade;
        if (richt==1) {
            w1_gerade=Math.abs(ym-y0)*laenge;
        }
        else {
            w1_gerade=Math.abs(zm-z0)*laenge;
        }
        return w1_gerade;
    }

    /**
     * Works like calc_w1_gerade for a quarter arc whose length is radius·π/2, and (ym,zm) must
     * already be the arc's centroid. Example: radius 1 gives length 1.5708, and a centroid 0.6366
     * away along y gives about 1.0 for richt 1.
     */
    private double calc_w1_viertelkreis(int richt,double y0,double z0,double ym,double zm,double radius) {
        double w1_kreis;
        double ll;
        ll=radius*pi*0.5;
        if (richt==1) {
            w1_kreis=(Math.abs(ym-y0)*ll);
        }
        else {
            w1_kreis=Math.abs(zm-z0)*ll;
        }
        return w1_kreis;
    }

    private double calc_w1_viertel_kreis (int richt, double y0, double z0, double ym, double zm, double radius) {
        double w1_kreis;
        double sin_alfa, abst;
        double alfa;
        if (richt == 1) {
            if ((y0 > ym) && (y0 < (ym + radius))) {
                sin_alfa = (y0 - ym) / radius;
                alfa = Math.asin(sin_alfa);
                abst = (y0 - ym) - (radius * Math.pow(Math.sin(alfa * 0.5), 2)) / (alfa * 0.5);
                w1_kreis = radius * alfa * abst;
            } else {
                abst = radius * pi * 0.5;
                w1_kreis = (ym - y0) * abst;
            }
        } else {
            if ((z0 > zm) && (z0 < (zm + radius))) {
                sin_alfa = (z0 - zm) / radius;
                alfa = Math.asin(sin_alfa);
                abst = (z0 - zm) - (radius * Math.pow(Math.sin(alfa * 0.5), 2)) / (alfa * 0.5);
                w1_kreis = radius * alfa * abst;
            } else {
                abst = radius * pi * 0.5;
                w1_kreis = (zm - z0) * abst;
            }
        }
        System.out.println("calc_w1_viertelkreis: richt w1  "+richt + "  "+w1_kreis);
        return w1_kreis;
    }

    
    /**
     * Chooses the contour case from sform, sart, ry and rz, then delegates; the round and
     * rectangular branches use different thresholds for the same sart codes.
     */
    public void calc_w1_allg() {
      double merk;
         
       if (sform==1) {
           if (sart==1) {
               // Compares the edge-side width with half the arc circumference. Example: sy 0.4 and
               // r_crit 0.8 give (0.2+0.8)·π = 3.14, so ry up to about 1.37 takes the edge
               // formulas and larger ry the interior ones.
               if ((2*(ry+0.5*sy))<=(((sy*0.5)+r_crit)*pi))
                 calc_randstuetze(sy,sz,r_crit,ry);
              else
                 calc_innenstuetze(sy,sz,r_crit,a1,b1) ;
           }
           else if (sart==2)  {
                 // If rz exceeds the quarter-arc length plus ry, only the y edge matters and the
                 // edge case is used.
                 if (rz>(0.5*((sy*0.5)+r_crit)*pi+ry)) {
                    calc_randstuetze(sy,sz,r_crit,ry);
                 }
                 else if (ry>(0.5*((sy*0.5)+r_crit)*pi+rz)) {
                    // edge along the other axis: compute with rz, then swap the axes
                    calc_randstuetze(sy,sz,r_crit,rz);
                    // The edge formulas place y0 along the first axis; swapping w1y/w1z and
                    // setting (y0,z0) to (old z0, -old y0) turns that result by 90 degrees.
                    merk=w1y; w1y=w1z; w1z=merk;
                    merk=-y0;  y0=z0;  z0=merk;
                 }
                 else if ((ry+rz+sy)>(1.5*((sy*0.5)+r_crit)*pi)) {
                        calc_innenstuetze(sy,sz,r_crit,a1,b1);
                 }
                 else
                     calc_eckstuetze(sy,sz,r_crit,ry,rz) ;
           }
           else if (sart==3) 
                calc_innenecke(sy,sz,r_crit);
           else if (sart==4) 
                calc_wandende(sy,sz,r_crit,a1);  
           else 
                calc_innenstuetze(sy,sz,r_crit,a1,b1);                
    }
    else {
           if (sart==1) {
               // Uses the field b1 plus half the arc circumference as the limit for twice ry.
               if ((2*ry)<=(b1+(r_crit*pi)))
                 calc_randstuetze(sy,sz,r_crit,ry);
              else
                 calc_innenstuetze(sy,sz,r_crit,a1,b1) ;
           }
           else if (sart==2)  {
                 if (rz>(a1+(0.5*r_crit*pi)+ry)) 
                    calc_randstuetze(sy,sz,r_crit,ry);
                 else if (ry>(b1+(0.5*r_crit*pi)+rz))  {
                    // edge along the other axis: compute with swapped sides, then swap the axes
                    calc_randstuetze(sz,sy,r_crit,rz);
                    merk=w1y; w1y=w1z; w1z=merk;
                    merk=-y0;  y0=z0;  z0=merk;
                 }
                 else if ((ry+rz)>(a1+b1+(1.5*r_crit*pi))) 
                        calc_innenstuetze(sy,sz,r_crit,a1,b1);
                 else
                      calc_eckstuetze(sy,sz,r_crit,ry,rz) ;
           }
           else if (sart==3) 
                calc_innenecke(sy,sz,r_crit);
           else if (sart==4) 
                calc_wandende(sy,sz,r_crit,a1);
           else 
                calc_innenstuetze(sy,sz,r_crit,a1,b1);                
    }
 
    }

   
   /**
    * For round sections the contour is four quarter arcs of radius dm/2; for rectangles it is four
    * arcs of radius r_crit plus four straight pieces on each side. The point (y0,z0) is always the
    * origin here.
    */
   public void calc_innenstuetze(double sy,double sz,double r_crit,double a1,double b1) {

       double w1_kreis, w1_gr;
       double dm, ys, zs, ll;

       if (sform == 1) {
           // Example: sy 0.4 and r_crit 0.8 give dm 2.0. Each quarter arc then gives
           // (dm/π)·(π·dm/4) = dm²/4, so w1y = w1z = 4.0.
           dm = sy + 2 * r_crit;
           y0 = 0.0;
           z0 = 0;
           ys = 2 * (dm * 0.5) / pi;
           zs = 2 * (dm * 0.5) / pi;

           w1_kreis = calc_w1_viertelkreis(0, y0, z0, ys, zs, dm * 0.5);
           w1y = 4 * w1_kreis;
           w1_kreis = calc_w1_viertelkreis(1, y0, z0, ys, zs, dm * 0.5);
           w1z = 4 * w1_kreis;

       }
       else {
           y0 = 0.0;
           z0 = 0;
           // Corner of the section plus the quarter-arc centroid offset 2·r_crit/π.
           ys = (sy * 0.5) + (2 * r_crit / pi);
           zs = (sz * 0.5) + (2 * r_crit / pi);

           ll = r_crit;
           w1_kreis = calc_w1_viertelkreis(0, y0, z0, ys, zs, ll);
           w1y = 4 * w1_kreis;
           w1_kreis = calc_w1_viertelkreis(1, y0, z0, ys, zs, ll);
           w1z = 4 * w1_kreis;

           // Straight pieces along y: each has length a1/2, a midpoint a1/4 inside the section
           // edge, and lies at sz/2 + r_crit in z.
           ys = (sy * 0.5) - a1 * 0.25;
           zs = (sz * 0.5) + r_crit;
           ll = a1 * 0.5;
           w1_gr = calc_w1_gerade(0, y0, z0, ys, zs, ll);
           w1y = w1y + 4 * w1_gr;
           w1_gr = calc_w1_gerade(1, y0, z0, ys, zs, ll);
           w1z = w1z + 4 * w1_gr;

           ys = (sy * 0.5) + r_crit;
           zs = (sz * 0.5) - b1 * 0.25;
           ll = b1 * 0.5;
           w1_gr = calc_w1_gerade(0, y0, z0, ys, zs, ll);
           w1y = w1y + 4 * w1_gr;
           w1_gr = calc_w1_gerade(1, y0, z0, ys, zs, ll);
           w1z = w1z + 4 * w1_gr;
       }
    }

    /**
     * The local a1 and b1 hide the fields, so the rectangular formulas use the section sides sy
     * and sz and ignore the values given to set_data.
     */
    public void calc_randstuetze(double sy,double sz,double r_crit,double ry) {
    
      double dm;
      double y_sb;
      double alfa;
      double b1=sz;
      double a1=sy;

      if (sform==1) {
          dm=sy;   
          // y0 is the y-centroid of a half arc of radius R = dm/2 + r_crit plus two legs of length
          // ry + dm/2 toward negative y. Example: sy 0.4, r_crit 0.8 and ry 0 give (2 - 0.04)/(0.4
          // + π), about 0.553.
          y0=(-ry*(dm+ry)-(dm*dm/4)+2*Math.pow((dm/2+r_crit),2))/(2*ry+dm+pi*(dm/2+r_crit));
          z0=0;
                
          // Expands to (2·ry + dm)·R + 2·R². With the example values this is 0.4 + 2 = 2.4.
          w1y=(((2*ry+dm)/(dm/2+r_crit))+2)*Math.pow((dm/2+r_crit),2);
          
          // When y0 is positive, the arc part up to angle alfa contributes through its centroid
          // offset y_sb. Example: y0 0.553 gives alfa 0.586, y_sb 0.269 and w1z about 1.15.
          if (y0>0) {
              alfa=Math.asin((y0)/(dm/2+r_crit)); 
              y_sb=y0-((dm/2+r_crit)*Math.pow(Math.sin(alfa*0.5),2))/alfa*2;
              w1z=2*(2*ry*(0.5*ry+dm/2+y0)+(dm*(0.5*(dm/2)+y0))+(2*(dm/2+r_crit)*alfa*y_sb));
          }
          else  {
              w1z=2*(ry*(ry+dm+2*y0)+Math.pow((dm/2+y0),2));
          }
      }
      else {
          // Centroid of the rectangular edge contour, measured from the section face and shifted
          // by -a1/2.
          y0=((a1*a1+b1*(a1+r_crit)+pi*r_crit*(a1+2*r_crit/pi)-ry*ry)/(2*a1+b1+pi*r_crit+2*ry))-0.5*a1;  
          z0=0.0;
          w1y=b1*b1*0.25+2*a1*r_crit+b1*a1+pi*r_crit*b1*0.5+2*r_crit*r_crit+2*ry*(r_crit+b1*0.5);
          
          // At or inside a1/2 only straight pieces cross y0; beyond it, asin needs (y0 - a1/2) not
          // to exceed r_crit.
          if (y0 <= a1 * 0.5) {
              w1z = 2 * (2 * ry * (ry * 0.5 + a1 * 0.5 + y0) + 2 * a1 * 0.5 * (a1 * 0.25 + y0) + 2 * y0 * y0 * 0.5);
          }
          else {
              alfa = Math.asin((y0-a1*0.5) / r_crit);
              y_sb = y0 - a1 * 0.5 - ( r_crit * Math.pow(Math.sin(alfa * 0.5), 2)) / (alfa * 0.5);
              w1z = 2 * (2 * ry * (ry * 0.5 + a1 * 0.5 + y0) + 2 * a1 * y0 + 2 * r_crit * alfa * y_sb);
          }
      }
      
    }     

    
    /**
     * Uses the same formulas as calc_randstuetze; the only difference is how ry is derived.
     */
    public void calc_wandende(double sy, double sz, double r_crit, double a1) {
               
      double dm;
      double ry=0;
      double b1=sz;
      
      if (sform==1) {
         dm=sy;   
         // Round case: ry is the part of a1 reaching past the section. Example: a1 1.0 and sy 0.4
         // give ry 0.3, and a1 below sy gives 0.
         ry=Math.max(0,(a1*0.5)-(dm*0.5));
         y0=(-ry*(dm+ry)-(dm*dm/4)+2*Math.pow((dm/2+r_crit),2))/(2*ry+dm+pi*(dm/2+r_crit));
         z0=0;

         w1y=(((2*ry+dm)/(dm/2+r_crit))+2)*Math.pow((dm/2+r_crit),2);
          
         if (y0>0) {
             double alfa=Math.asin((y0)/(dm/2+r_crit)); 
             double y_sb=y0-((dm/2+r_crit)*Math.pow(Math.sin(alfa*0.5),2))/alfa*2;
             w1z=2*(2*ry*(0.5*ry+dm/2+y0)+(dm*(0.5*(dm/2)+y0))+(2*(dm/2+r_crit)*alfa*y_sb));
          }
         else  {
             w1z=2*(ry*(ry+dm+2*y0)+Math.pow((dm/2+y0),2));
          }
          
        }
    else {
          // In the rectangular case ry stays 0, so the ry terms drop out.
          y0=((a1*a1+b1*(a1+r_crit)+pi*r_crit*(a1+2*r_crit/pi)-ry*ry)/(2*a1+b1+pi*r_crit+2*ry))-0.5*a1;  
          z0=0.0;
          w1y=b1*b1*0.25+2*a1*r_crit+b1*a1+pi*r_crit*b1*0.5+2*r_crit*r_crit+2*ry*(r_crit+b1*0.5);
          
          if  (y0<=a1*0.5) {
            w1z=2*(2*ry*(ry*0.5+a1*0.5+y0)+2*a1*0.5*(a1*0.25+y0)+2*y0*y0*0.5);
          }
          else {
            double alfa=Math.asin((y0-a1*0.5)/r_crit); 
            double y_sb=y0-a1*0.5-(r_crit*Math.pow(Math.sin(alfa*0.5),2))/(alfa*0.5);
            w1z=2*(2*ry*(ry*0.5+a1*0.5+y0)+2*a1*y0+2*r_crit*alfa*y_sb);
          } 
    }
 }    
  
   /**
    * Corner contour: y0 and z0 are centroids along both axes, and z0 is negated so that it lies on
    * the negative z side.
    */
   public void calc_eckstuetze (double sy, double sz, double r_crit, double ry, double rz) {
      double dm,fak;
      double alfa, zges, z_sb, y_sb; 
      double b1=sz;
      double a1=sy;

      if (sform==1) {
        dm=sy;
        fak=0.5*dm;
        // The denominator is the total contour length: the legs ry and rz, the section part and a
        // quarter arc of radius dm/2 + r_crit.
        y0=(-ry*(fak+0.5*ry) - (dm*dm/8) + Math.pow((dm/2+r_crit),2)+(dm/2+rz)*(dm/2+r_crit))/(ry+rz+dm+0.5*pi*(dm/2+r_crit));
        z0=-(-rz*(fak+0.5*rz)-(dm*dm/8)+Math.pow((dm/2+r_crit),2)+(dm/2+ry)*(dm/2+r_crit))/(ry+rz+dm+0.5*pi*(dm/2+r_crit));

        // asin needs |z0| and y0 to be no larger than dm/2 + r_crit; otherwise the result is NaN.
        zges=Math.abs(z0);
        alfa=Math.asin(zges/(dm/2+r_crit));
        z_sb=zges-((dm/2+r_crit)*Math.pow(Math.sin(alfa*0.5),2)/(alfa*0.5));
        w1y=2*(rz*(rz*0.5+dm/2+zges)+dm/2*(dm/4+zges)+(dm/2+r_crit)*alfa*z_sb);

        alfa=Math.asin(y0/(dm/2+r_crit));
        y_sb=y0-((dm/2+r_crit)*Math.pow(Math.sin(alfa*0.5),2)/(alfa*0.5));
        w1z=2*(ry*(ry*0.5+dm/2+y0)+dm/2*(dm/4+y0)+(dm/2+r_crit)*alfa*y_sb);
      }
      else {
         y0=((a1*a1*0.5+(b1+rz)*(a1+r_crit)+0.5*pi*r_crit*(a1+2*r_crit/pi)-ry*ry*0.5)/(a1+b1+0.5*pi*r_crit+ry+rz))-0.5*a1;
         z0=-((b1*b1*0.5+(a1+ry)*(b1+r_crit)+0.5*pi*r_crit*(b1+2*r_crit/pi)-rz*rz*0.5)/(a1+b1+0.5*pi*r_crit+ry+rz)-0.5*b1);

          zges=Math.abs(z0);
          // The same split as the edge case: straight pieces only while |z0| stays within b1/2,
          // then an arc of radius r_crit.
          if (zges<=b1*0.5){
            w1y=2*(rz*(rz*0.5+b1*0.5+zges)+b1*0.5*(b1*0.25+zges)+zges*zges*0.5);
          }
          else {
            alfa=Math.asin((zges-b1*0.5)/r_crit);
            z_sb=zges-b1*0.5-(r_crit*Math.pow(Math.sin(alfa*0.5),2)/(alfa*0.5));
            w1y=2*(rz*(rz*0.5+b1*0.5+zges)+b1*(zges)+r_crit*alfa*z_sb);
          }

          if  (y0<=a1*0.5) {
            w1z=2*(ry*(ry*0.5+a1*0.5+y0)+a1*0.5*(a1*0.25+y0)+y0*y0*0.5);
          }
          else {
            alfa=Math.asin((y0-a1*0.5)/r_crit);
            y_sb=y0-a1*0.5-(r_crit*Math.pow(Math.sin(alfa*0.5),2)/(alfa*0.5));
            w1z=2*(ry*(ry*0.5+a1*0.5+y0)+a1*(y0)+r_crit*alfa*y_sb);
          }

      }


    }

    
    /**
     * Uses the corner formulas. ry and rz come from the fields a1 and b1 in the round case and are
     * 0 in the rectangular case, where the fields a1 and b1 serve as sides.
     */
    public void calc_innenecke(double sy,double sz,double r_crit) {
      double dm,fak,alfa,z_sb,y_sb,zges;
      double ry=0;
      double rz=0;

      if (sform==1) {
        dm=sy;
        // Example: a1 1.0 and sy 0.4 give ry 0.8, and a value of a1 below dm/2 gives 0.
        ry=Math.max(0,a1-(dm*0.5));
        rz=Math.max(0,b1-(dm*0.5));
        fak=0.5*dm;

        y0=(-ry*(fak+0.5*ry) - (dm*dm/8) + Math.pow((dm/2+r_crit),2)+(dm/2+rz)*(dm/2+r_crit))/(ry+rz+dm+0.5*pi*(dm/2+r_crit));
        z0=-(-rz*(fak+0.5*rz)-(dm*dm/8)+Math.pow((dm/2+r_crit),2)+(dm/2+ry)*(dm/2+r_crit))/(ry+rz+dm+0.5*pi*(dm/2+r_crit));

        zges=Math.abs(z0);
        alfa=Math.asin(zges/(dm/2+r_crit));
        z_sb=zges-((dm/2+r_crit)*Math.pow(Math.sin(alfa*0.5),2)/(alfa*0.5));
        w1y=2*(rz*(rz*0.5+dm/2+zges)+dm/2*(dm/4+zges)+(dm/2+r_crit)*alfa*z_sb);

        alfa=Math.asin(y0/(dm/2+r_crit));
        y_sb=y0-((dm/2+r_crit)*Math.pow(Math.sin(alfa*0.5),2)/(alfa*0.5));
        w1z=2*(ry*(ry*0.5+dm/2+y0)+dm/2*(dm/4+y0)+(dm/2+r_crit)*alfa*y_sb);
      }
      else {
         // Because ry and rz are 0 here, the leg terms drop out and only the section sides and the
         // quarter arc remain.
         y0=((a1*a1*0.5+(b1+rz)*(a1+r_crit)+0.5*pi*r_crit*(a1+2*r_crit/pi)-ry*ry*0.5)/(a1+b1+0.5*pi*r_crit+ry+rz))-0.5*a1;
         z0=-((b1*b1*0.5+(a1+ry)*(b1+r_crit)+0.5*pi*r_crit*(b1+2*r_crit/pi)-rz*rz*0.5)/(a1+b1+0.5*pi*r_crit+ry+rz)-0.5*b1);

          zges=Math.abs(z0);
          if (zges<=b1*0.5){
            w1y=2*(rz*(rz*0.5+b1*0.5+zges)+b1*0.5*(b1*0.25+zges)+zges*zges*0.5);
          }
          else {
            alfa=Math.asin((zges-b1*0.5)/r_crit);
            z_sb=zges-b1*0.5-(r_crit*Math.pow(Math.sin(alfa*0.5),2)/(alfa*0.5));
            w1y=2*(rz*(rz*0.5+b1*0.5+zges)+b1*(zges)+r_crit*alfa*z_sb);
          }

          if  (y0<=a1*0.5) {
            w1z=2*(ry*(ry*0.5+a1*0.5+y0)+a1*0.5*(a1*0.25+y0)+y0*y0*0.5);
          }
          else {
            alfa=Math.asin((y0-a1*0.5)/r_crit);
            y_sb=y0-a1*0.5-(r_crit*Math.pow(Math.sin(alfa*0.5),2)/(alfa*0.5));
            w1z=2*(ry*(ry*0.5+a1*0.5+y0)+a1*(y0)+r_crit*alfa*y_sb);
          }

      }
    }
 }
