package caltafen;

import java.io.Serializable;

/**
 Beinhaltet die Geometriedaten
 */
public class Data_tf_geometrie implements Serializable
{
 
 public double  laenge  = 0.0;
 public double  dicke  = 0.0;
 public double  lichte_hoehe  = 0.0; 
 public double  randab_li  = 0.0;
 public double  last_l  = 0.0;
 public double  last_b   = 0.0;
 public double  last_ex  = 0.0;
 public double  alfa  = 60;
 public double  randab_o  = 0;

 
 
public Data_tf_geometrie()
 {

  laenge  = 5.74;
  dicke  = 0.30;
  lichte_hoehe  = 3.58;
  last_l  = 0.35;
  last_b   = 0.25;
  last_ex  = 0.0;
  randab_li  = 0.9;
  randab_o  = 0.0;
  alfa  = 60.0;
  
 }
 
 
}
