package zenrito.Mathe;

/**
 * Point with coordinates plus mue_1, mue_2 and an err code. All fields are public, so the setters
 * and getters match direct field access.
 */
public class Punkt
{

  public double x = 0.0;
  public double y = 0.0;

  public double mue_1 = 0.0;
  public double mue_2 = 0.0;

  /**
   * Stays 0 unless set. Nothing in this class interprets its value.
   */
  public int err = 0;

  //==========================================================



   /**
    * 
    *construktor ohne Argumente
    * 
    */

  public Punkt() {

  }

     // construktor Punktwerte
    /**
     * 
     *construktor mit Argumenten
     * 
     */

  public Punkt(double xx, double yy) {

     x = xx;
     y = yy;

  }

  /**
   * 
   * Methode zum setzen von x, y
   * 
   */

   public void set_punkt(double xx, double yy) {
    x = xx;
    y = yy;
  }
  /**
   * 
   * Methode zum setzen von mue_1 und mue_2
   * 
   */
  public void set_mue(double mue1, double mue2) {
    mue_1 = mue1;
    mue_2 = mue2;
  }
    /**
     * 
     * Methode zum setzen von err
     * 
     */

  public void set_err(int error) {
    err = error;
  }
    /**
     * 
     * Methode zum auslesen von x
     * 
     */

  public double get_x() {
    return x;
  }
   /**
    * 
    * Methode zum auslesen von y
    * 
    */


  public double get_y() {
    return y;
  }
  /**
   * 
   * Methode zum auslesen von mue_1
   * 
   */


  public double get_mue1() {
    return mue_1;
  }

  /**
   * 
   * Methode zum auslesen von mue_2
   * 
   */

  public double get_mue2() {
    return mue_2;
  }

     /**
   * 
   * Methode zum auslesen von err
   * 
   */

  public int get_err() {
    return err;
  }

}
