/*
 * Static numeric helpers: rounding, sign and factorial utilities, a quadratic solver,
 * string-to-number parsers, a string-based arithmetic evaluator (calc_string) and a Gaussian
 * linear solver with console printers. The parsers and calc_string do not throw on bad input.
 * Instead they write a message into the shared static fehler, which a caller reads through
 * get_fehler right after the call. Each parser clears fehler first, so the message always belongs
 * to the most recent call, and calc_string relies on this when it calls get_double.
 */
package zenrito.Mathe;

import java.text.NumberFormat;

public class  Mathe {

  /**
   * Holds the error text of the last parse or evaluation; an empty string means success.
   */
  private static String fehler = "";
  //------------------------------------------------------

//-----------------------------------------------------
  public static int nint(double z1) {

    // Math.round rounds halves upward, so 2.5 gives 3 and -2.5 gives -2; the long result is then
    // narrowed to int.
    return (int) Math.round(z1);

  }
  
  //----------------------------
  public static double mod(int z1,int z2) {
     
    // Integer division truncates toward zero, so the result is the signed fractional part of
    // z1/z2: mod(7,2) = 3.5-3 = 0.5 and mod(-7,2) = -0.5; z2 = 0 throws ArithmeticException here.
    long iz   = z1/z2;

    return ( (double) z1/(double) z2 ) - iz;

  }
    
  //-----------------------------------------------------
  public static double sign(double z1,double z2) {

    double erg;

    // Gives |z1| with the sign of z2; z2 of 0.0 or -0.0 counts as non-negative and yields +|z1|.
    if(z2 < 0.0)
      erg = -Math.abs(z1);
    else
      erg = Math.abs(z1);

    return erg;

  }
    
  //------------------------------------------------------

  public static int fakultaet(int nn) {

    int i,faku;

    faku = 1;

    // Counts down from nn, so nn of 0 or below leaves 1; int arithmetic wraps from nn = 13 on,
    // since 13! exceeds the int range.
    for (i =nn; i > 0; i--) {

      faku *= i;

    }

    return faku;

  }

//------------------------------------------------------
public static void quadgl(double aa,double bb,double cc,double[] erg) {

  double wurzel;

  // erg must hold at least three slots: erg[0] receives the number of real roots (0, 1 or 2) and
  // erg[1], erg[2] the roots themselves.
  erg[0] = 0;
  erg[1] = 0;
  erg[2] = 0;

  wurzel = Math.pow(bb,2.0)-4*aa*cc;

  // A negative discriminant leaves all three slots at 0, meaning no real root.
  if (wurzel < 0)
    return;

  wurzel = Math.sqrt(wurzel);

  // A root below 1e-5 is treated as a double root; e.g. aa=1, bb=-3, cc=2 gives discriminant 1,
  // root 1, so erg = {2, 2, 1}.
  if (wurzel < 0.00001) {

    wurzel = 0.0;
    erg[0] = 1;

  }
  else
    erg[0] = 2;

  erg[1] = (-bb + wurzel)/ 2.0/aa;
  erg[2] = (-bb - wurzel)/ 2.0/aa;

}

//--------------------------------------------------------
public static boolean check_double(String txt,double min,double max) {

  double wert = 0;

  // Accepts a decimal comma as well as a point, so "1,5" parses as 1.5.
  txt = txt.replaceAll(",", ".");  

  fehler = "";

  try {
    wert = Double.parseDouble(txt);
    if ( ( wert < min ) || (wert > max ) ) {
      // Out-of-range values get a message naming the bounds; unparsable text gets the number-error
      // message instead.
      fehler =  "Minimum: " + min + "  Maximum:  " + max;
      return false;
    }
  } catch (NumberFormatException ex) {
    fehler =  "Zahlenfehler";
    return false;
  }

  return true;

}
//--------------------------------------------------------
public static double get_double(String txt) {

  double wert = 0;

  fehler = "";

  // On a parse failure the result is 0 and only fehler tells it apart from a real 0.
  txt = txt.replaceAll(",", ".");

  try {

    wert = Double.parseDouble(txt);

  } catch (NumberFormatException ex) {
    fehler =  "Zahlenfehler";
  }

  return wert;

}

//--------------------------------------------------------
public static String format_double(double wert, int n_komma) {

  String txt = new String();
  // NumberFormat.getInstance uses the default locale, so the decimal symbol and grouping
  // separators follow it; exactly n_komma fraction digits are printed, rounding as needed.
  NumberFormat nf = NumberFormat.getInstance();
  nf.setMinimumFractionDigits(n_komma);
  nf.setMaximumFractionDigits(n_komma);
  txt = nf.format(wert);
  return txt;
}

  //--------------------------------------------------------
public static int get_integer(String txt) {

  int wert = 0;

  fehler = "";

 
  try {

    // Unlike get_double, no comma replacement is done; a failure returns 0 with fehler set.
    wert = Integer.parseInt(txt);

  } catch (NumberFormatException ex) {
    fehler =  "Zahlenfehler";
  }

  return wert;

}

//--------------------------------------------------------
public static boolean  get_boolean(String txt) {

  boolean wert = false;

  fehler = "";


  try {

    // Boolean.parseBoolean yields true only for "true" in any letter case and false for everything
    // else, so fehler stays empty here.
    wert = Boolean.parseBoolean(txt);

  } catch (NumberFormatException ex) {
    fehler =  "Zahlenfehler";
  }

  return wert;

}


//--------------------------------------------------------
public static String get_fehler() {

  return fehler;

}
  

//--------------------------------------------------------
public static String set_string(String zei,int anz) {

  int i;
  String res = "";

  // Repeats zei anz times; anz of 0 or less returns the empty string.
  for (i=0;i < anz;i++)
    res = res.concat(zei);

  return res;

}
  //--------------------------------------------------------
  public static int get_first_char(String str,int start) {

      int i,anz;
      int ia;
      String sub;

      anz = str.length();

      // A start past the end is clamped to the last index; the result is the index of the first
      // non-blank at or after it, or str.length() when only blanks follow.
      ia = Math.min(anz - 1,start);

      for(i = ia; i < anz; i = i + 1) {
          sub = str.substring(i,i + 1);
          if (!sub.equals(" ")) {
              break;
          }
      }

      return i;

  }
   
  public static int get_next_blank(String str,int start) {

      int i,anz;
      int ia;
      String sub;

      anz = str.length();

      // Mirror of get_first_char: returns the index of the next blank, or str.length() when none
      // follows.
      ia = Math.min(anz - 1,start);

      for(i = ia; i < anz; i = i + 1) {
          sub = str.substring(i,i + 1);
          if(sub.equals(" ")) {
            break;
        }
      }

      return i;

  }

  //-------------------------------------------------------------
    // Teilstring ersetzen
    //
    //  str      Quellstring
    //  subst    Ersatzstring
    //  index    ab diesem Startindex wird der alte Text ersetzt
    //
  public static String subst_string(String str, String subst, int index){

          int lsub,lstr,ind;
          String res = "";

          lsub = subst.length();
          lstr = str.length();

          // Overwrites, not inserts: the string keeps its length, e.g. ("abcde","XY",1) gives
          // "aXYde"; index plus subst length must not exceed str length.
          ind = index + lsub;

          res = res.concat(str.substring(0, index));
          res = res.concat(subst);
          res = res.concat(str.substring(ind, lstr));

          return res;

  }
  
//---------------------------------------------------------------
//    Err 1)  Unzulaessiges zeichen im Ausdruck
//    Err 2)  Klammer fehlt
//    Err 3)  Operator fehlt
//    Err 4)  2 Operatoren in Folge
//    Err 5)  Zahl fehlt
//    Err 6)  Anfangsoperator nicht Minus
// 
  public static double calc_string(String text) {


    int i,k,k1,k2,j,l,zend[], zanf[],idiff,iz;
    int index1,index2,maxz,kauf,kzu,m;

    double links,rechts,erg,z[] ;

    boolean lklam,lminus,li,re,logi;

    String str,zei,sub,zei1,zul_zei,zul_zahl,zul_op;

    // Only digits, both decimal marks, the five operators, parentheses and blanks may appear.
    zul_zei = "0123456789+-*/^()., ";
    zul_zahl = "0123456789.,";
    zul_op = "+-*/^";

    str = "";
    erg = 0;
    maxz    = 80;
    // Each number is replaced by "%" plus its slot index plus 10, so slots 0 to 79 always give
    // exactly two digits and every token is three characters long, which the later
    // substring(k+1,k+3) reads rely on.
    idiff   = 10;          // Prefix fuer %xx

    zanf = new int[maxz];
    zend = new int[maxz];
    z    = new double[maxz];

    fehler = "";

    l = text.length();

    kauf = 0;
    kzu  = 0;

    for(i = 0; i < l;i++) {

      zei = text.substring(i, i + 1);

      if (!zul_zei.contains(zei)) {

        fehler = "Unzulässiges Zeichen im Rechenausdruck!";
        return erg;
       }

       if (zei.equals("("))
           kauf++;

       if (zei.equals(")"))
           kzu++;


    }

    // Only the counts are compared here; the pairing itself is resolved later.
    if (kauf != kzu) {

        fehler = "Eine Klammer ist nicht geschlossen!";
        return erg;
    }

    for(i = 0; i < l;i++) {

       zei = text.substring(i, i + 1);

       // An operator must be followed, after blanks, by a non-operator; otherwise two operators
       // meet or the expression ends on an operator.
       if (zul_op.contains(zei)) {

            logi = false;
 
            for(k = i + 1 ; k < l ; k++ ) {

               zei1 = text.substring(k, k + 1);

               if(zei1.equals(" ")) 
                   continue;

                if(zul_op.contains(zei1)) {
                    fehler = "2 Operatoren stehen hintereinander!";
                    return erg;
                }
                else {
                      logi = true;
                      break;
                    }
            }

          if (!logi) {
              fehler = "Zahl fehlt!";
              return erg;
          }
       }

          // steht ein " " zwischen zwei Zahlen, dann fehlt der Operator

       if (zei.equals(" ")) {

            li = false;
            re = false;

            for(k = i - 1 ; k >= 0 ; k-- ) {

               zei = text.substring(k, k + 1);

               if (zei.equals(" "))
                   continue;
               else {
                   if (zul_zahl.contains(zei))
                       li = true;   // erste Zahl links gefunden
                   break;
                   }
            }

            for(k = i + 1 ; k < l ; k++) {

               zei = text.substring(k, k + 1);

               if (zei.equals(" "))
                   continue;
               else {
                   if (zul_zahl.contains(zei))
                       re = true;
                  break;
               }
            }

            if (li && re) {
               fehler = "Operator fehlt";
               return erg;
            }

       }
     }


    // Points become commas here, and get_double later turns them back, so both decimal marks end
    // up equivalent.
    text = text.replace(".",",");

    // Alle blanks entfernen
     for(i = 0; i < l; i++) {
         zei = text.substring(i, i + 1);
         if (!zei.equals(" ")) 
              str = str.concat(zei);
  
     }

    text = str;
    l = text.length();

    // alle Zahlen Start und Endposition suchen

     i = 0;
     iz = -1;
     while (i < l) {

         zei = text.substring(i, i + 1);

         if (zul_zahl.contains(zei)) {
             // More than maxz numbers returns 0 with fehler still empty.
             if (++iz >= maxz) {
               return erg;
             }

             zanf[iz] = i;
             // feststellen ob Minus Startoperator / - ( ....
             k = i - 1;
             // A leading + or - belongs to the number when it starts the text or follows a
             // character that is neither a digit nor ')', i.e. after '(' since doubled operators
             // were already rejected; "(-3)" thus stores -3 as one number.
             if (k >= 0) {
                zei = text.substring(k, k+1);
                if ( zei.equals("-") || zei.equals("+")) {
                    j = k - 1;
                    if (j < 0) 
                        zanf[iz] = k;
                    else {
                            zei = text.substring(j, j+1);
                            if (!zul_zahl.contains(zei) && !zei.equals(")")) {
                                zanf[iz] = k;
                            }
                          }


                }

             }

             // Assumes the number runs to the end unless a non-number character is met first.
             zend[iz] = l-1;

             // bis ans Ende der Zahl fahren

             for(k = zanf[iz]+ 1 ;k < l; k++) {

                  zei = text.substring(k,k + 1);
                  if (!zul_zahl.contains(zei)) {
                      zend[iz] = k - 1;
                      break;
                  }

             }


            i = zend[iz] + 1;

         }
         else
              i++ ;


     }

     if (iz < 0) {
         fehler = "Zahl fehlt!";
         return erg;
     }

     // alle Einzelzahlen speichern und durch % + Einzelzahl ersetzen

     str = "";
     k = 0;

    for(i = 0;i <= iz; i++) {

        k1    = zanf[i];
        k2    = zend[i];
        sub   =  text.substring(k1,k2 + 1);
        // Example: "2*(3+4)" becomes "%10*(%11+%12)" with z = {2, 3, 4}.
        j     = i + idiff;
        z[i] = get_double(sub);
        if (!fehler.equals(""))
            return erg;

        str = str.concat(text.substring(k, k1));
        str = str.concat("%" + j);

        k  = k2 + 1;
    }

    // Copies whatever follows the last number, such as closing parentheses.
    k1 = text.length() - 1;

    if(k1 > zend[iz]) 
        str = str.concat(text.substring(zend[iz]+1, k1+1));


    text = str;
    l    = text.length();

    // Each pass reduces one parenthesis pair (or the whole text when none remain) and stores its
    // value in a slot, until no parenthesis is left.
    do {

    kauf = 0;
    kzu  = 0;

    lklam  = false;
    lminus = false;

      // Ersatz fuer alle Klammern

      for (i = 0;i < l; i++) {

        // Takes the nearest '(' before a ')', so the pair found is innermost.
        if (text.substring(i, i+1).equals(")")) {

            lklam = true;
            kzu = i;

            for (k=kzu-1;k >= 0; k--) {

                if (text.substring(k, k+1).equals("(")) {

                    kauf = k ;
                   // prüfen auf minus
                    m = kauf - 1;
                    // When '(' sits at index 1, index 0 must be a minus; it is blanked and lminus
                    // negates the pair's result afterwards, and any other character there ends
                    // with an error.
                    if(m == 0) {    // -{....}
                        zei = text.substring(m, m+1);
                    if ( zei.equals("-")) {
                        lminus = true;   // neg. String merken
                        text = subst_string(text, " ",m);
                    }
                    else {
                        fehler = "Falscher Operator am Anfang!";
                        return erg;
                        }
                    }
                    break;
                }
            }
        }

       // The scan stops at the first pair that does not open at index 0; a pair opening at index 0
       // ends the scan only when no later pair exists.
       if (kauf > 0 && kzu > 0)
           break;

   }

   // Blanking both parentheses keeps all positions unchanged, so the reduced pair later reads as a
   // plain operand.
   if (lklam) {    // Klammer einzeln blank ....
       str = subst_string(text, " ", kauf);
       text = str;

       str = subst_string(text, " ", kzu);
       text = str;
    }
    else {
        kauf = 0;
        kzu  = l-1;
    }

    links  = 0.0;
    rechts = 0.0;
    index1 = 0;

    // Bei jedem Abarbeiten steht das Ergebnis immer in z[index1]

     for(i = kauf;i <= kzu;i++) {

       zei = text.substring(i, i + 1);

       // Powers go first, then * and /, then + and -, each pass left to right over the current
       // range, which gives the usual precedence and left associativity.
       if (zei.equals("^")) {

        for(k1 = i; k1 >= 0; k1--) {

               zei = text.substring(k1, k1 + 1);

               if(zei.equals("%")) {
                   // Searches left from the operator for the nearest token; blanked tokens are
                   // skipped, so in "%10-%11-%12" the second minus finds %10, which already holds
                   // the first difference.
                   index1 = get_integer(text.substring(k1+1,k1+3)) - idiff;
                   links = z[index1];
                   break;
               }

          }

          for(k2 = i; k2 < l; k2++) {

               zei = text.substring(k2, k2 + 1);

               if(zei.equals("%")){
                    index2 = get_integer(text.substring(k2+1 ,k2+3))- idiff;
                    rechts = z[index2];
                    break;
               }
          }

           // The result always goes into the left operand's slot.
           z[index1] = Math.pow(links,rechts);

           j=k2-k1;
           // Blanks from the end of the left token through the right token, e.g. "%10*%11" becomes
           // "%10    ", so the left token now stands for the result.
           str = subst_string(text,set_string(" ",j),k1+3);
           text = str;
        
       }

    }
      for(i = kauf;i <= kzu;i++) {

          zei = text.substring(i, i + 1);

          if (zei.equals("*")) {

            for(k1 = i; k1 >= 0; k1--) {
                  zei = text.substring(k1, k1 + 1);
                  if(zei.equals("%")) {
                    index1 = get_integer(text.substring(k1+1,k1+3)) - idiff;
                    links = z[index1];
                    break;
                  }

             }

            for(k2 = i; k2 < l; k2++) {

               zei = text.substring(k2, k2 + 1);

               if(zei.equals("%")){
                    index2 =
                      get_integer(text.substring(k2+1 ,k2+3))- idiff;
                    rechts = z[index2];
                    break;
               }
          }

          z[index1] = links*rechts;

          j=k2-k1;
          str = subst_string(text,set_string(" ",j),k1+3);
          text = str;

        }

        else {

            if (zei.equals("/")) {

              for(k1 = i; k1 >= 0; k1--) {

                  zei = text.substring(k1, k1 + 1);

                  if(zei.equals("%")) {

                      index1= get_integer(text.substring(k1+1,k1+3)) - idiff;
                      links = z[index1];
                      break;
                  }

              }

            for(k2 = i; k2 < l; k2++) {

               zei = text.substring(k2, k2 + 1);

               if(zei.equals("%")) {

                    index2 =
                      get_integer(text.substring(k2+1 ,k2+3))- idiff;
                    rechts = z[index2];
                    break;
               }
            }

            z[index1] = links/rechts;

            j=k2-k1;
            str = subst_string(text,set_string(" ",j),k1+3);
            text = str;

          }

        }

    }

    for(i = kauf;i <= kzu;i++) {

          zei = text.substring(i, i + 1);

          if (zei.equals("+")) {

             for(k1 = i; k1 >= 0; k1--) {

               zei = text.substring(k1, k1 + 1);

               if(zei.equals("%")){
                    index1 =
                      get_integer(text.substring(k1+1,k1+3)) - idiff;
                    links = z[index1];
                    break;
               }
             }

             for(k2 = i; k2 < l; k2++) {
               zei = text.substring(k2,k2+1);

               if(zei.equals("%")) {

                   index2 =
                      get_integer(text.substring(k2+1,k2+3)) - idiff;
                    rechts = z[index2];
                    break;
               }
             }


             z[index1] = links + rechts;

             j=k2-k1;
             str = subst_string(text,set_string(" ",j),k1+3);
             text = str;
          }
          else {

            if (zei.equals("-")) {

               for(k1 = i; k1 >= 0; k1--) {

                  zei = text.substring(k1, k1 + 1);

                  if(zei.equals("%")) {
                    index1 =
                      get_integer(text.substring(k1+1,k1+3)) - idiff;
                    links = z[index1];
                    break;
                  }
               }

               for(k2 = i; k2 < l; k2++) {

                  zei = text.substring(k2, k2 + 1);
                  if(zei.equals("%")) {
                    index2 =
                      get_integer(text.substring(k2+1,k2+3)) - idiff;
                    rechts = z[index2];
                    break;
                  }
                }

                z[index1] = links - rechts;

                j=k2-k1;
                str = subst_string(text,set_string(" ",j),k1+3);
                text = str;

            }
          }

      }
      // Ist ein neg. String im Ausdruck
      
      if(lminus)
          z[index1] = -z[index1];
       

      // Because every operation stores into its left operand, the whole value ends in the leftmost
      // token, slot 0.
      if(!lklam){
          erg = z[0];
          break;
      }

   }  while (true);

   return erg;

  }
  //-----------------------------------------------------------
//
//  Testausgaben
//-----------------------------------------------------


public static void print_mat_double(double mat[][]) {

    if (mat == null ) return;

    int i,j,nz,ns;

    nz = mat.length;
    // The column count is read from row 0, so every row is assumed to be as long as the first.
    ns = mat[0].length;

    System.out.println("Matrix nz ns +++++++ " + nz + " "+ ns);

    for (i=0;i<nz;i++) {

        System.out.print("(");
        for(j=0;j<ns;j++) {

            if (j!=0) System.out.print(",");
            System.out.print(mat[i][j]);

        }

        System.out.println(")");

    }

}
//--------------------------------------------------------------

public static void print_vek_double(double txt[]) {

    if (txt == null ) return;

    int j,nz;
    
    nz = txt.length;

    // Prints the vector on one line in the form (a,b,c).
    System.out.print("(");

    for(j=0;j<nz;j++) {

            if (j!=0) System.out.print(",");
            System.out.print(txt[j]);

    }

    System.out.println(")");
}




//-------------------------------------------------
  // Gauss Methode A*x = b
  // mat     in
  // r_seite in
  // x_mat   out
  // Return  out true bei Erfolg
  //
  public static boolean gauss(double[][] mat, 
                              double[] r_seite,
                              double[] x_mat) {
 
    int nr,nc,nr1,nr2,nc2;
    int i,j,k,j1,i1,nmin;
    int imax,izw,nzw;

    int iz[];

    double eps, amax,zw,faktor;
    // Pivots smaller than this count as zero and make the system unsolvable.
    eps = 1.0E-25;


    nr = mat.length;
    nc = mat[0].length;
    nr1 = x_mat.length;
    nr2 = r_seite.length;
    nc2 = 1;

    // iz maps elimination position to physical row, so partial pivoting swaps indices instead of
    // moving rows; mat and r_seite are modified in place.
    iz = new int[nr];

    if (nr != nc)
      return false;

   if ((nr != nr1) ||
       (nr != nr2)) { return false; }

     for(i=0; i < nr ; i++)
         iz[i] = i;

     nmin = nr-1;

     for(j=0 ; j < nmin; j++) {

         // Looks for the largest magnitude in column j among the rows not yet used; ties keep the
         // earlier row because only a strictly larger value wins.
         amax = Math.abs(mat[iz[j]][j]);
         imax = j;

         j1 = j+1;

        for (i = j1; i < nr; i++) {

            zw = Math.abs(mat[iz[i]][j]);

            if (zw > amax ) {

               amax = zw;
               imax = i;

            }

         }

         if (amax < eps) { return false; }

         // After the swap izw is the pivot row, used below as the row to subtract.
         izw = iz[imax];
         iz[imax] = iz[j];
         iz[j] = izw;

         for(i = j1 ; i < nr ; i++ ) {

            i1 = iz[i];
            faktor = mat[i1][j] / mat[izw][j];

            // Updating starts at column j1, so entries below the pivot are never set to zero, but
            // back substitution reads only columns right of the diagonal and never uses them.
            for(k= j1; k < nr;k++) {

              mat[i1][k] = mat[i1][k] - faktor * mat[izw][k];

            }

            r_seite[i1] = r_seite[i1] - faktor * r_seite[izw];
            
         }
     }

     // The last pivot was not checked inside the loop, so it is tested separately.
     zw = mat[iz[nr-1]][nr-1];

     if(Math.abs(zw) < eps) {
         return false;
     }

     nzw = iz[nr-1];

     x_mat[nr-1] = r_seite[nzw] / mat[nzw][nr-1];

     // Back substitution walks positions upward; x_mat is indexed by column, while rows are found
     // through iz.
     for(i = nmin-1; i >= 0 ; i-- ) {

        i1 = iz[i];
        zw = r_seite[i1];

        for(j = i+1 ; j < nr; j++ ) {
            zw = zw - mat[i1][j] * x_mat[j];
        }

         x_mat[i] = zw / mat[i1][i];

     }

     return true;
  
  }
  
  public static void test_gauss() {
      
      double mat[][] = new double[3][3];
      double f_vek[] = new double[3];
      double x_vek[] = new double[3];
      
      // The system x+y-z=17, x-y+z=13, -x+y+z=7 has the solution x=15, y=12, z=10, so the printed
      // values should match these up to rounding.
      mat[0][0] = 1.0; mat[0][1] =  1.0;  mat[0][2] = -1.0;
      mat[1][0] = 1.0; mat[1][1] = -1.0;  mat[1][2] =  1.0;
      mat[2][0] =-1.0; mat[2][1] =  1.0;  mat[2][2] =  1.0;
      
      f_vek[0] = 17.0;
      f_vek[1] = 13.0;
      f_vek[2] =  7.0;
      
      // In the first column all magnitudes are 1, so row 0 stays the pivot.
      gauss(mat,f_vek,x_vek);
      
      System.out.println("x_vek " + x_vek[0] + "  " +
              x_vek[1] + "  " +
              x_vek[2]);
      
  }
  
  //-------------------------------------------------
 



}
