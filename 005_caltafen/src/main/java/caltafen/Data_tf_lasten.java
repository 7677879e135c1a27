package caltafen;

import java.io.Serializable;

public class Data_tf_lasten implements Serializable
{
 // Lastdaten
 public double      ned=0.0;               // Einzellast kN
 public double      qed=0;                 // Streckenlast in kN/m
 public double      wandgewicht  = 12.0;   // Wandgewicht (kN/m3)
 public double      gamma_g =1.35;         // Parialfaktor Wand


 public final String[] liste_lastart={"normal","außergewöhnlich"};
 public int anz_lastart = 0;
 public int lastart=0; 

public Data_tf_lasten()
 {
 anz_lastart = liste_lastart.length; 
 ned = 120.0; 
 qed = 25.0;   
 wandgewicht =12.0;
 gamma_g = 1.35; 
 
 lastart = 0; 
 
 }
}
