package zenrito.Geometrie;

/** Eckpunkte von Standardquerschnitten fuer die Darstellung mit Grafik.poly_line.
    Auf der Seite waechst y nach unten: der Querschnitt steigt von y bis y-hh.
    Die Polygone sind geschlossen (letzter Punkt = erster Punkt). */
public class Zeichnen {

  /** Rechteck (kenn=1), Plattenbalken mit Platte oben (kenn=2) oder unten (kenn=4).
      x,y: linke untere Ecke des Steges (kenn=2) bzw. der Platte (kenn=4), plb/plh: Platte.
      Rueckgabe: Anzahl der Punkte in xv, yv */
  public static int std_quer_p_pbalken(double x, double y, int kenn, double bb, double hh,
                                       double plb, double plh, double[] xv, double[] yv) {
    double ab=(plb-bb)*0.5;                  // Ueberstand der Platte je Seite

    if (kenn==2) {                           // Platte oben
      xv[0]=x;         yv[0]=y;
      xv[1]=x+bb;      yv[1]=y;
      xv[2]=x+bb;      yv[2]=y-hh+plh;
      xv[3]=x+bb+ab;   yv[3]=yv[2];
      xv[4]=xv[3];     yv[4]=y-hh;
      xv[5]=x-ab;      yv[5]=y-hh;
      xv[6]=xv[5];     yv[6]=yv[2];
      xv[7]=x;         yv[7]=yv[2];
      xv[8]=x;         yv[8]=y;
      return 9;
    }
    else if (kenn==4) {                      // Platte unten
      xv[0]=x;         yv[0]=y;
      xv[1]=x+plb;     yv[1]=y;
      xv[2]=xv[1];     yv[2]=y-plh;
      xv[3]=x+ab+bb;   yv[3]=yv[2];
      xv[4]=xv[3];     yv[4]=y-hh;
      xv[5]=x+ab;      yv[5]=y-hh;
      xv[6]=xv[5];     yv[6]=yv[2];
      xv[7]=x;         yv[7]=yv[2];
      xv[8]=x;         yv[8]=y;
      return 9;
    }
    else {                                   // Rechteck
      xv[0]=x;         yv[0]=y;
      xv[1]=x+bb;      yv[1]=y;
      xv[2]=xv[1];     yv[2]=y-hh;
      xv[3]=x;         yv[3]=y-hh;
      xv[4]=x;         yv[4]=y;
      return 5;
    }
  }

  /** I-Querschnitt, x,y: linke untere Ecke der unteren Platte.
      plb/plh: Platte oben, plbu/plhu: Platte unten. Rueckgabe: Anzahl der Punkte */
  public static int std_quer_p_iquer(double x, double y, double bb, double hh, double plb, double plh,
                                     double plbu, double plhu, double[] xv, double[] yv) {
    double abo=(plb-bb)*0.5, abu=(plbu-bb)*0.5;   // Ueberstaende oben und unten

    xv[0]=x;             yv[0]=y;
    xv[1]=x+plbu;        yv[1]=y;
    xv[2]=xv[1];         yv[2]=y-plhu;
    xv[3]=x+abu+bb;      yv[3]=yv[2];
    xv[4]=xv[3];         yv[4]=y-hh+plh;
    xv[5]=xv[3]+abo;     yv[5]=yv[4];
    xv[6]=xv[5];         yv[6]=y-hh;
    xv[7]=x+abu-abo;     yv[7]=y-hh;
    xv[8]=xv[7];         yv[8]=yv[4];
    xv[9]=x+abu;         yv[9]=yv[4];
    xv[10]=xv[9];        yv[10]=yv[2];
    xv[11]=x;            yv[11]=yv[2];
    xv[12]=x;            yv[12]=y;
    return 13;
  }

  /** Hohlkasten, x,y: linke untere Ecke. plb/plbu: Stegbreite links/rechts,
      plh/plhu: Plattendicke oben/unten. Punkte 0-4 Aussenrand, 5-9 Hohlraum. Rueckgabe: Anzahl der Punkte */
  public static int std_quer_p_hohlkasten(double x, double y, double bb, double hh, double plb, double plbu,
                                          double plh, double plhu, double[] xv, double[] yv) {
    xv[0]=x;             yv[0]=y;            // Aussenrand
    xv[1]=x+bb;          yv[1]=y;
    xv[2]=xv[1];         yv[2]=y-hh;
    xv[3]=x;             yv[3]=y-hh;
    xv[4]=x;             yv[4]=y;

    xv[5]=x+plb;         yv[5]=y-plhu;       // Hohlraum
    xv[6]=xv[5];         yv[6]=y-hh+plh;
    xv[7]=x+bb-plbu;     yv[7]=yv[6];
    xv[8]=xv[7];         yv[8]=yv[5];
    xv[9]=xv[5];         yv[9]=yv[5];
    return 10;
  }

}
