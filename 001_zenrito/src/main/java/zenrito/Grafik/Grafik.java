/*
 * Draws engineering sheets, such as supports, arrows, moments, trapezoidal loads and dimension
 * lines, together with page headers and footers, onto one shared Graphics2D, with all coordinates
 * in centimetres on a page 18 cm wide and 27.5 cm high. All state is static: the constructor loads
 * the fill patterns, fonts and defaults, set_context supplies g2d, and initialisieren plus
 * transformation_setzen or transformation_seite map centimetres to device pixels from zoom_faktor.
 * Pages follow one another vertically, 28 cm apart, in one continuous coordinate space. neue_seite
 * and check_y advance y_aktuell and start a new page when 26 cm is passed. Text size and rotation
 * come from the shared font_at transform, so text_groesse and text_rotation calls must be paired
 * around outline text.
 */
package zenrito.Grafik;

import zenrito.Dialog.Sprache;
import zenrito.Mathe.V2;
import zenrito.Verwaltung.Data_login;
import zenrito.Verwaltung.Data_projekt;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.TexturePaint;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.imageio.ImageIO;

/*
Grafiken, TexturePaint
*/

public class Grafik
{
/**
 * Loaded by set_sprache; layout_ausgeben reads the header captions from it, so set_sprache must
 * have run first (the constructor calls it).
 */
private static ResourceBundle messages; 
  /**
   * Source of the header texts in layout_ausgeben and programmname_ausgeben; set_data_projekt
   * replaces the instance.
   */
  static Data_projekt data_pro = new Data_projekt() ;
  static Data_login data_log = new 	Data_login();
  
  /**
   * Target of every drawing call in this class; set_context must store a context before any other
   * static method draws or calls initialisieren.
   */
  public static Graphics2D g2d;
  /**
   * Scratch transform for placing images; it is rebuilt from scratch on each use.
   */
  public static AffineTransform trans1 = new AffineTransform();
  /**
   * Holds g2d's transform as it stood after the cm-to-device scaling in transformation_setzen,
   * before any page offset.
   */
  public static AffineTransform trans = new AffineTransform(); 
  /**
   * Snapshot taken by transformation_sichern and restored by transformation_herstellen.
   */
  public static AffineTransform trans_alt = new AffineTransform(); 
  /**
   * Scratch transform that is set and then concatenated onto g2d for scaling, translation and page
   * offsets.
   */
  public static AffineTransform trans_txt = new AffineTransform();
  /**
   * Maps font units to page centimetres; text_groesse resets its scale and text_rotation adds
   * rotation, and every outline text is shaped through it.
   */
  public static AffineTransform font_at= new AffineTransform(); 
  
  /**
   * 2.54 cm / 72 = 0.0352777... cm, so one unit here is one typographic point.
   */
  public static final double pixel_x_d = 0.035277777777777776; // Pixelgröße in cm (1/72 Zoll)
  public static final double pixel_y_d = 0.035277777777777776;
  /**
   * Drawable page area in cm; seite_y plus seiten_abstand (28 cm) is the vertical pitch between
   * consecutive pages.
   */
  public static final double seite_x = 18.0, seite_y = 27.5; // A4
  public static final double rand_l = 0.1, rand_o = 0.1, rand_r = 0.1, rand_u = 0.1;
  /**
   * Heights in cm of the header box drawn by layout_ausgeben and of the footer band above the page
   * bottom.
   */
  public static final double kopf_hoehe  = 1.5, fuss_hoehe = 1.0;
  
  /**
   * Centimetres per device pixel at the current zoom; initialisieren sets it to pixel_x_d /
   * zoom_faktor.
   */
  private static double pixel_x, pixel_y;
  /**
   * scale_x/scale_y are device pixels per cm for the screen; the _d values (28.35 = 1 / 0.035278)
   * are points per cm used when a page number is given to transformation_setzen.
   */
  public static double scale_x, scale_y, scale_x_d, scale_y_d;
  public static int n_pixel_x, n_pixel_y, n_pixel_x_d, n_pixel_y_d;
  
  /**
   * 18.0 - 0.1 - 0.1 = 17.8 cm, the width of the header box and footer line.
   */
  public static final double seiten_breite=seite_x-rand_l-rand_r ;

  /**
   * seiten_anzahl counts pages begun by neue_seite; akt_seite is the page shown by
   * transformation_seite, kept within 1..seiten_anzahl.
   */
  public static int seiten_anzahl=1, akt_seite=1;
  public static double seiten_abstand=0.5;
  /**
   * zoom_faktor is device pixels per point; 1.0 draws one point per pixel.
   */
  public static double zoom_faktor=0.87, zoom_zentrum_x=9.0, zoom_zentrum_y=13.75;
  /**
   * Screen offset in device pixels, applied before the cm scaling in transformation_setzen(0).
   */
  public static double trans_x = 0.0, trans_y = 0.0;

  /**
   * When 1, set_color ignores the requested colour and draws black.
   */
  public static int kenn_farbe_schwarz=0;
  
// Farben  
  public static final Color farbe_grau_hell=new Color(240,240,240);
  public static final Color farbe_grau= new Color(190,190,190);
  public static final Color farbe_grau_dunkel= new Color(120,120,120);
  public static final Color farbe_schwarz= new Color(0,0,0);
  public static final Color farbe_gelb_hell= new Color(255,255,180);
  public static final Color farbe_gelb= new Color(236,188,44);
  public static final Color farbe_gruen= new Color(50,200,10);
  public static final Color farbe_blau= new Color(12,100,250);
  public static final Color farbe_blau_hell= new Color(52,190,250);
  public static final Color farbe_blau_dunkel= new Color(12,60,200);
  public static final Color farbe_lila= new Color(160,55,150);
  public static final Color farbe_rot= new Color(250,0,0);
  public static final Color farbe_rot_hell= new Color(255,100,100);
  public static final Color farbe_rot_dunkel= new Color(220,10,30);
  public static final Color farbe_orange= new Color(250,150,80);
  public static final Color farbe_ueber=new Color(141,34,17);
  
  public static final Color farbe_normal= new Color(40,100,130);
  public static final Color farbe_fehler= new Color(206,159,52);
  /**
   * Fill colour of the header box in layout_ausgeben.
   */
  public static final Color farbe_kopf= new Color(255,255,170);
  
//Stil und Größen der Schriftarten 
  static  Font  font8, font10, font12, font14, font16, font18;
  static  Font  font8f, font10f, font12f, font14f, font16f, font18f;
  /**
   * aktueller_font is the font last chosen by set_font; font_out is an untransformed 11 pt font
   * whose outlines are shaped through font_at.
   */
  static  Font  aktueller_font, font_out;
  /**
   * Height and style (1 = bold) last passed to set_font, so text_align and textf can restore them
   * afterwards.
   */
  static  int   aktuelle_font_h=10, aktuelle_font_art=0;
  static  String font_name = "";

  static Stroke text_stroke; 
  
// Linientypen   
  static double line_scal = 1.0 ;
  /**
   * One point in cm times line_scal; all dash lengths below are multiples of it.
   */
  static double einheit = pixel_x_d * line_scal;
  static float l0 = (float) (einheit*10.0), l1 = (float) (einheit*1.0), l2 = (float) (einheit*2.0), l3 = (float) (einheit*3.0), l4 = (float) (einheit*4.0);
  /**
   * Dash patterns for set_line_type; set_line_scale overwrites their elements in place.
   */
  static float[] dash = {l3, l2}; 
  static float[] dash_dot = {l4, l2, l1, l2}; 
  static float[] dash_dot_dot = {l4, l2, l1, l2, l1, l2}; 
  static float[] dot = {l1, l2}; 
  /**
   * Base stroke width in cm (one point); set_line_type multiplies it by its width factor.
   */
  static float  norm_width = (float) einheit ;
  
  /**
   * Current vertical writing position in cm on the page; content resumes at 2.6 after a page break
   * and overflows past 26.0.
   */
  static double y_aktuell;
  /**
   * Height in cm of one text row, used by neue_seite and check_y to convert row counts into
   * centimetres.
   */
  static double zeilen_hoehe;
  
  /**
   * Viewport size in device pixels for the zoom calculations; transformation_setzen with a page
   * number overwrites it with the page clip.
   */
  public static Rectangle rect = new Rectangle();
  
// Default Kopfzeilentexte 
  static String pos_datei = "" ;
  static String program_firma="MUSTER-SOFTWARE.EXAMPLE", program_name="Programmname", position="Position", seite="Seite" ;
  
  /**
   * Footer lines printed in place of the address when the login data fail the checks in
   * layout_ausgeben; set_sprache replaces both from the bundle.
   */
  static String fussz1 = "D I E S   I S T   E I N E   N I C H T   L I Z E N S I E R T E   V E R S I O N !!" ;
  static String fussz2 = "D I E   A D R E S S D A T E N   F E H L E N !!" ;
  static GraphicsConfiguration g_conf = null;
  /**
   * Shared German-locale formatter (comma as decimal separator); each text_double variant sets its
   * fraction digits before formatting, and the setting persists.
   */
  private static NumberFormat nformat;
  public static Image image_logo;
  public static ImageObserver observer;
  public static Image image=null;
  
  /**
   * Fill patterns for poly_pattern, indices 0 to 20.
   */
  public static  BufferedImage  pattern[]  = new BufferedImage[21];
   
  /**
   * Loop counter for the constructor's pattern loading.
   */
  int i;
  
  /**
   * 1 makes layout_ausgeben and programmname_ausgeben return without drawing; set by ohne_layout
   * and mit_layout.
   */
  static int kopf_weglassen=0;

  /**
   * Creating an instance resets the shared static state (patterns, fonts, scales, page counters),
   * so it must happen before the static drawing methods are used.
   */
  public Grafik()
  {
    try
    {
     // Slot 0 gets the same file as slot 1; the loop then fills slots 1 to 20. An IOException
     // stops the loading and leaves the remaining slots as they were.
     pattern[0]=ImageIO.read(Grafik.class.getResource("bmpw-1.bmp"));
     for(i=1;i <= 20;i++)
     pattern[i]=ImageIO.read(Grafik.class.getResource("bmpw-"+i+".bmp"));
    }
    catch (IOException e) {}
    
    // Numbers are printed with German separators, e.g. 1234.5 with two digits becomes "1.234,50".
    nformat=NumberFormat.getInstance(Locale.GERMAN);   
     
    // Sample values that pass every length and range check in layout_ausgeben's footer test, so
    // the address lines are printed until set_data_login supplies other data.
    data_log.firma = "Beispiel Software GmbH";
    data_log.plz    = 66957;
    data_log.ort     = "Musterstadt";
    data_log.strasse  = "Musterstra\u00dfe 1";
    data_log.telefon   = "+49 0000-0000000";
    data_log.fax        = "+49 0000-0000001";
    data_log.email      = "mail@firma.example";


    // Initial writing position and row height in cm; neue_seite and check_y reset y_aktuell to the
    // same 2.6 after a break.
    y_aktuell=2.6;
    zeilen_hoehe=0.51;
    
    seiten_anzahl=1;
    n_pixel_x_d=515;
    n_pixel_y_d=785;
    // Points per cm, 1 / 0.035278; used as the print scale in transformation_setzen.
    scale_x_d=28.34645669291339;
    scale_y_d=28.34645669291339;
    pixel_x=pixel_x_d; 
    pixel_y=pixel_y_d;
    // Before initialisieren runs, pixel_x equals pixel_x_d, so these counts and scales describe
    // zoom 1.
    n_pixel_x= (int) ((seite_x+rand_l+rand_r)/pixel_x);
    n_pixel_y= (int) ((seite_y+rand_o+rand_u)/pixel_y);
    scale_x=1.0/pixel_x;
    scale_y=1.0/pixel_y;
    trans_x=0.0;
    trans_y=0.0;
      
    font_name = "Arial" ;
    
    // With scale_x = 28.35 a 10 pt font becomes 10 / 28.35 = 0.353 cm high in cm user space,
    // matching a 10 pt print size.
    font_at.scale(1.0/scale_x, 1.0/scale_y);
    
    // deriveFont(AffineTransform) attaches font_at to each font, so drawString with these fonts
    // works directly in cm coordinates.
    font8 = (new Font(font_name, Font.PLAIN, 8)).deriveFont(font_at) ;
    font10 = (new Font(font_name, Font.PLAIN, 10)).deriveFont(font_at);
    font12 = (new Font(font_name, Font.PLAIN, 12)).deriveFont(font_at);
    font14 = (new Font(font_name, Font.PLAIN, 14)).deriveFont(font_at);
    font16 = (new Font(font_name, Font.PLAIN, 16)).deriveFont(font_at);
    font18 = (new Font(font_name, Font.PLAIN, 18)).deriveFont(font_at);
    
    // Untransformed 11 pt font; text_outline and the load and dimension labels shape it through
    // font_at instead of using it directly.
    font_out = new Font("Arial", Font.PLAIN, 11);
    
    font8f = (new Font(font_name, Font.PLAIN, 8)).deriveFont(font_at);
    font10f = (new Font(font_name, Font.PLAIN, 10)).deriveFont(font_at);
    font12f = (new Font(font_name, Font.PLAIN, 12)).deriveFont(font_at);
    font14f = (new Font(font_name, Font.PLAIN, 14)).deriveFont(font_at);
    font16f = (new Font(font_name, Font.PLAIN, 16)).deriveFont(font_at);
    font18f = (new Font(font_name, Font.PLAIN, 18)).deriveFont(font_at);
    
    // Replaces the plain fonts assigned above: deriving from an already transformed font keeps
    // font_at's cm scaling while setting bold and the new size; sizes 12 to 18 start from font10.
    font8f = font8.deriveFont(Font.BOLD, 8.0f);
    font10f = font10.deriveFont(Font.BOLD, 10.0f);
    font12f = font10.deriveFont(Font.BOLD, 12.0f);
    font14f = font10.deriveFont(Font.BOLD, 14.0f);
    font16f = font10.deriveFont(Font.BOLD, 16.0f);
    font18f = font10.deriveFont(Font.BOLD, 18.0f);
    
    // Default is 10 pt plain, the same fallback set_font uses for unknown heights.
    aktueller_font = font10 ;
    aktuelle_font_h  =10; 
    aktuelle_font_art =0;  
    // Loads the language bundle; without it layout_ausgeben cannot read its captions.
    set_sprache() ;
    
  }

/**
 * Sets g2d's paint to a texture that repeats the pattern image in tiles bx by by cm; after
 * initialisieren, scale_x = zoom_faktor / pixel_x_d, so bx = scal * 0.035278 cm whatever the zoom.
 */
private static void set_pattern(BufferedImage pattern, double scal)
{
 pattern.getHeight(null);
 pattern.getWidth(null);
 double bx = scal*zoom_faktor/scale_x, by = scal*zoom_faktor/scale_y;
 Rectangle2D.Double rectangle = new Rectangle2D.Double(0,0,bx,by);
 TexturePaint tp = new TexturePaint(pattern, rectangle);
 
 // The texture stays the active paint after this call until another colour or paint is set.
 g2d.setPaint(tp);
}
 
 public static void set_image_observer(ImageObserver io)
 {
  observer = io;
 }
  
 public static void set_logo_image(Image logo)
 {
  image_logo = logo;
 }
  
 /**
  * Must be called before any drawing method, since all of them dereference g2d.
  */
 public static void set_context(Graphics2D g2)
 {
   g2d = g2;
 }
 
/**
 * Stores the caller's Rectangle itself; transformation_setzen with a page number later rewrites
 * its bounds.
 */
public static void set_rect(Rectangle rectangle)
{
 rect = rectangle;
} 
  
/**
 * Row height in cm used by neue_seite and check_y.
 */
public static void set_zeilenhoehe(double zh)
{
 zeilen_hoehe = zh;
} 

public static void set_dateiname(String name)
{
 pos_datei = name;

}

public static void set_programmname(String name)
{
 program_name = name;
}  

public static void set_data_projekt(Data_projekt d_pro)
{
 data_pro = d_pro;
} 

public static void set_data_login(Data_login d_log)
{
 data_log = d_log;
} 

/**
 * mit_layout re-enables header, footer and heading output; ohne_layout suppresses them.
 */
public static void mit_layout(){ kopf_weglassen = 0;}
public static void ohne_layout(){ kopf_weglassen = 1;}

/**
 * Chooses the largest zoom at which the full 18.2 x 27.7 cm page fits rect; e.g. 600 x 800 pixels
 * gives 0.035278 * 600 / 18.2 = 1.163 and 0.035278 * 800 / 27.7 = 1.019, so the height wins with
 * 1.019.
 */
public static void set_zoom_faktor_ganze_seite()
{
 double zf1, zf2;
 zf1 = (pixel_x_d*rect.width)/(seite_x+rand_l+rand_r);
 zf2 = (pixel_y_d*rect.height)/(seite_y+rand_o+rand_u);  
 zoom_faktor = Math.min(zf1, zf2);
} 


  /**
   * Recomputes the screen scale from zoom_faktor and rect; call it after setting g2d and the zoom
   * and before transformation_setzen(0), which uses scale_x and scale_y.
   */
  public static void initialisieren()
  {
    // GASP lets the font's own table decide anti-aliasing per size.
    g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_GASP); 

    // At zoom 2 one pixel covers 0.0176 cm, so a cm spans 56.7 pixels.
    pixel_x = pixel_x_d / zoom_faktor;
    pixel_y = pixel_y_d / zoom_faktor;

    n_pixel_x = (int)((seite_x+rand_l+rand_r)/pixel_x);
    n_pixel_y = (int)((seite_y+rand_o+rand_u)/pixel_y);

    scale_x = 1.0/pixel_x;
    scale_y = 1.0/pixel_y;

    double platz_x, platz_y;
    
    platz_x = rect.width * pixel_x; 
    platz_y = rect.height * pixel_y;

    font_at.scale(1.0/scale_x, 1.0/scale_y);
   
    font8.deriveFont(font_at);
    font10.deriveFont(font_at);
    font12.deriveFont(font_at);
    font14.deriveFont(font_at);
    font16.deriveFont(font_at);
    font18.deriveFont(font_at);
    
    font8f.deriveFont(font_at);
    font10f.deriveFont(font_at);
    font12f.deriveFont(font_at);
    font14f.deriveFont(font_at);
    font16f.deriveFont(font_at);
    font18f.deriveFont(font_at);
    
    // Resets the page counter, so neue_seite numbering starts again from one.
    seiten_anzahl=1;
  } 
  
/**
 * Concatenates onto g2d's current transform rather than replacing it. A page number greater than 0
 * selects print output at fixed points-per-cm scale and clips to that page; 0 or less selects
 * screen output shifted by trans_x/trans_y and scaled by scale_x/scale_y.
 */
public static void transformation_setzen(int page)
{
 if (page > 0)
 {
  // Print scale: 1 cm becomes 28.35 points, independent of zoom_faktor.
  trans_txt.setToScale(scale_x_d, scale_y_d);
  g2d.transform(trans_txt);
 }
 else
 {
  // The offset is applied before the scaling, so trans_x and trans_y are in device pixels.
  trans_txt.setToTranslation(trans_x, trans_y) ;
  g2d.transform(trans_txt);

  trans_txt.setToScale(scale_x, scale_y);
  g2d.transform(trans_txt);
 }

 // Captured before the page offset below, so trans holds only the scaling.
 trans = g2d.getTransform();

 if (page > 0)
 {
  // Pages lie 28 cm apart in drawing coordinates; page 3 starts at yy = 28 * 2 = 56 cm, and the
  // translation by -yy brings that band to the top of the sheet.
  double yy = (seite_y+seiten_abstand)*(page - 1);
  // Textangaben vor und nach der Transformation gleich !!
  trans_txt.setToTranslation(0.0,-yy);
  g2d.transform(trans_txt);

  // The clip is set in the translated space, so y from yy to yy + 27.5 lands on the sheet; since
  // rect is a java.awt.Rectangle the bounds become whole numbers, e.g. page 2 yields y 28 to 56.
  rect.setRect(0.0,yy,seite_x,seite_y);
  g2d.setClip(rect);
 }

}

/**
 * Pair with transformation_herstellen around code that alters g2d's transform.
 */
public static void transformation_sichern()
{
 trans_alt = g2d.getTransform();
}

public static void transformation_herstellen()
{
 g2d.setTransform(trans_alt);
}

/**
 * Moves the screen view by zaehler pages, fits the whole page into rect and shows the chosen page.
 */
public static void transformation_seite(int zaehler)
{
 // Clamps to 1..seiten_anzahl: from page 1, zaehler = -1 stays at 1; from page 2 with 3 pages,
 // zaehler = 5 gives 3.
 akt_seite = Math.max(akt_seite + zaehler, 1);
 akt_seite = Math.min(akt_seite, seiten_anzahl);

 double zf1, zf2;
  
 zf1 = (pixel_x_d*rect.width)/(seite_x+rand_l+rand_r);
 zf2 = (pixel_y_d*rect.height)/(seite_y+rand_o+rand_u);  
 zoom_faktor = Math.min(zf1, zf2);
   
 trans_x = 0.0;
 // Shifts the view up by 28 cm per preceding page, converted with the scale_y currently stored;
 // page 3 at scale_y 28.35 gives -56 * 28.35 = -1587.6 pixels.
 trans_y = -(seite_y + seiten_abstand)*(akt_seite - 1) * scale_y ;

 // Applies the offset and scaling on top of whatever transform g2d holds at this point.
 transformation_setzen(0);

}
  
 /**
  * Only heights 8, 10, 12, 14, 16 and 18 have fonts; any other height uses 10 pt, yet the
  * requested height is still stored in aktuelle_font_h. kenn 1 selects bold, any other value
  * plain.
  */
 public static void set_font(int hoehe, int kenn)
  {
    aktuelle_font_h = hoehe ;
    aktuelle_font_art = kenn ;
    
    if (hoehe == 8)
    {
     if (kenn == 1)
     aktueller_font = font8f ;
     else
     aktueller_font = font8 ;
    }
    else if (hoehe == 10)
    {
     if (kenn == 1)
     aktueller_font = font10f ;
     else
     aktueller_font = font10 ;
    }
    else if (hoehe == 12)
    {
     if (kenn == 1)
     aktueller_font = font12f ;
     else
     aktueller_font = font12 ;
    }
    else if (hoehe == 14)
    {
     if (kenn == 1)
     aktueller_font = font14f ;
     else
     aktueller_font = font14 ;
    }
    else if (hoehe == 16)
    {
     if (kenn == 1)
     aktueller_font = font16f ;
     else
     aktueller_font = font16 ;
    }
    else if (hoehe == 18)
    {
     if (kenn == 1)
     aktueller_font = font18f ;
     else
     aktueller_font = font18 ;
    }
    else 
    {
     if (kenn == 1)
        aktueller_font = font10f ;
       else
        aktueller_font = font10 ;
     }
     
    // Sets the font on g2d, so it applies to every later text call until changed.
    g2d.setFont(aktueller_font);
  }
  /**
   * Selects the untransformed 11 pt font, whose glyphs are not scaled to cm.
   */
  public static void set_font_out()
  {
     g2d.setFont(font_out);
  }
  
  /**
   * Only 1 switches black-only output on; any other value turns it off.
   */
  public static void set_schwarz(int kenn)
  {
   if (kenn == 1) kenn_farbe_schwarz = kenn;
   else           kenn_farbe_schwarz = 0 ;
  } 
  
  /**
   * Outlines the 18 x 27.5 cm page area in pink with the current stroke.
   */
  public static void rahmen_zeichnen() 
  {
    g2d.setColor(Color.pink);
      
    line(0, 0, seite_x, 0);
    line(0, 0, 0, seite_y);
    line(0,seite_y, seite_x, seite_y);
    line(seite_x, 0, seite_x, seite_y);
  } 

/**
 * Places image with its top-left corner at (tx, ty) in cm; after initialisieren the scale equals
 * 0.035278 * scal, so each image pixel is one point, e.g. a 100-pixel-wide image at scal 1 is 3.53
 * cm wide.
 */
public static void image(Image image, double tx, double ty, double scal)
{
 double sx, sy;
 sx = 1.0/ scale_x *zoom_faktor*scal;
 sy = 1.0/ scale_y *zoom_faktor*scal;
 trans1.setTransform(trans_txt);
 trans1.setToTranslation(tx, ty) ;
 trans1.scale(sx, sy);
 // Pass the stored observer so asynchronously loaded images are reported to it.
 g2d.drawImage(image, trans1, observer);
}
  
  /**
   * Routes colour changes through the black-only switch; direct g2d.setColor calls bypass it.
   */
  public static void set_color(Color color)
  {
   if (kenn_farbe_schwarz == 1)
   g2d.setColor(farbe_schwarz);
   else
   g2d.setColor(color);
  } 
  
  /**
   * Rescales the dash lengths by scale; set_line_type must be called afterwards, because a
   * BasicStroke keeps its own copies of the pattern values.
   */
  public static void set_line_scale(double scale)
  {
   line_scal =  scale;
   // With scale 2 one unit becomes 0.0706 cm, so dash turns into 0.212 cm on and 0.141 cm off.
   einheit = pixel_x_d * line_scal;
   l0 = (float) (einheit*10.0);
   l1 = (float) (einheit*1.0);
   l2 = (float) (einheit*2.0);
   l3 = (float) (einheit*3.0);
   l4 = (float) (einheit*4.0);
   
    // Updated in place so the shared arrays stay the ones set_line_type hands to BasicStroke.
    dash[0] = l3; 
    dash[1] = l2;

    dash_dot[0] = l4; 
    dash_dot[1] = l2;
    dash_dot[2] = l1; 
    dash_dot[3] = l2;

    dash_dot_dot[0] = l4; 
    dash_dot_dot[1] = l2;
    dash_dot_dot[2] = l1; 
    dash_dot_dot[3] = l2;
    dash_dot_dot[4] = l1; 
    dash_dot_dot[5] = l2;

    dot[0] = l1; 
    dot[1] = l2;
  }  
    
  /**
   * Sets g2d's stroke: 1 dashed, 2 dash-dot, 3 dash-dot-dot, 4 dotted, any other value solid;
   * width is linewidth_fac points, e.g. 2.0 gives 0.0706 cm.
   */
  public static void set_line_type(int typ, double linewidth_fac)
  {
    BasicStroke line_stroke;
    // Width in cm, so it scales with the drawing like all other coordinates.
    float width = (float)linewidth_fac * norm_width;
    float scal = (float)line_scal; 
   
    if (typ == 1) // strichliert
    {
      line_stroke = new BasicStroke(width, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, l0, dash, 0.0f);
      g2d.setStroke(line_stroke);
    }
    else if (typ == 2)  // strich-punkt
    {
     // Only the dash-dot pattern starts with a phase, equal to line_scal.
     line_stroke = new BasicStroke(width, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, l0, dash_dot, scal);
     g2d.setStroke(line_stroke);
    }
    else if (typ == 3)  // strich-punkt-punkt
    {
      line_stroke = new BasicStroke(width, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, l0, dash_dot_dot, 0.0f);
      g2d.setStroke(line_stroke);
    }
    else if (typ == 4)  // gepunktet
    {
      line_stroke = new BasicStroke(width, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, l0, dot, 0.0f);
      g2d.setStroke(line_stroke);
    }
    else                  // durchgezogen
    {
     line_stroke = new BasicStroke(width, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
     g2d.setStroke(line_stroke);
    }
    
  }

  /**
   * The path is closed, so the stroke covers the segment out and back to the start.
   */
  public static void line1(double x1, double y1, double x2, double y2) 
  {
    Path2D.Double path = new Path2D.Double(Path2D.WIND_EVEN_ODD);

    path.moveTo(x1, y1);

    path.lineTo(x2, y2);

    path.closePath();
    g2d.draw(path); 
  } 

  /**
   * The end point starts ll cm to the right of (x1, y1) and is handed to V2.rotpi with that point
   * as pivot and the angle converted from degrees to radians.
   */
  public static void linew1(double x1, double y1, double ll, double winkel)
  {
   double[] xx = new double[1] ;
   double[] yy = new double[1] ;
 
    Path2D.Double path = new Path2D.Double(Path2D.WIND_EVEN_ODD);

    path.moveTo(x1,y1);

    double winkel_rad = Math.toRadians(winkel); 
    xx[0] = x1 + ll;
    yy[0] = y1 ;
   
    V2.rotpi(x1, y1, winkel_rad, 1, xx, yy);

    path.lineTo(xx[0],yy[0]); 
 
    path.closePath();
    g2d.draw(path); 
  } 

  /**
   * Draws a single segment in cm with the current stroke and colour.
   */
  public static void line(double x1, double y1, double x2, double y2) 
  {
    Line2D line = new Line2D.Double(x1, y1, x2 , y2);
      g2d.draw(line); 
  } 
   
/**
 * Same end-point construction as linew1, drawn as a Line2D instead of a closed path.
 */
public static void linew(double x1, double y1, double ll, double winkel)
{
  double[] xx = new double[1] ;
  double[] yy = new double[1] ;

  double winkel_rad = Math.toRadians(winkel); 
    
  xx[0] = x1+ ll;
  yy[0] = y1 ;
  V2.rotpi(x1, y1, winkel_rad, 1, xx, yy);

  Line2D line = new Line2D.Double(x1, y1, xx[0], yy[0]);
  g2d.draw(line); 
} 

/**
 * Reads the first np points of xp and yp; kenn 1 fills, 2 fills and outlines, any other value
 * outlines only. Both arrays need at least np entries, and np must be at least 1.
 */
public static void poly_line(int kenn, int np, double[] xp, double[] yp)
{
 int i;
 Path2D.Double path = new Path2D.Double(Path2D.WIND_EVEN_ODD);

 path.moveTo(xp[0], yp[0]);

 for (i=0;i<np-1;i++)
 path.lineTo(xp[i+1],yp[i+1]); 
   
 // Closing joins the last point back to the first, so callers need not repeat the start point.
 path.closePath(); 

 if (kenn == 2) 
 {
  g2d.draw(path); 
  g2d.fill(path); 
 }
 else if (kenn == 1)
 g2d.fill(path); 
 else
 g2d.draw(path); 

}

/**
 * Fills the closed polygon with the tile from pattern[nr]; nr must lie in 0..20, and scal sets the
 * tile size as described in set_pattern.
 */
public static void poly_pattern(int np, double[] xp, double[] yp, int nr, double scal)
{
 int i;
 Path2D.Double path = new Path2D.Double(Path2D.WIND_EVEN_ODD);
 path.moveTo(xp[0], yp[0]);
 for (i=0;i<np-1;i++)
 path.lineTo(xp[i+1],yp[i+1]); 
 path.closePath(); 
 set_pattern(pattern[nr] , scal); 
 g2d.fill(path); 
 g2d.setPaint(null);
}

/**
 * Arc2D takes the bounding box's top-left corner, so the centre is shifted by one radius in each
 * direction; angles are in degrees.
 */
public static void arc(double xm, double ym, double rad_x, double rad_y, double start_angle, double angle) 
{
  double width = 2*rad_x ;
  double height = 2*rad_y;
  
  double ref_x = xm - rad_x ; //rect left
  double ref_y = ym - rad_y ; //rect top

  Arc2D arc = new Arc2D.Double(ref_x, ref_y, width , height, start_angle, angle, Arc2D.OPEN);
    g2d.draw(arc); 
} 

/**
 * A full 360 degree arc; kenn 1 fills, 2 fills then outlines, any other value outlines only.
 */
public static void circle(double xm, double ym, double rad_x, double rad_y, int kenn) 
{
  double width = 2*rad_x ;
  double height = 2*rad_y;
  
  double ref_x = xm - rad_x ; //rect left
  double ref_y = ym - rad_y ; //rect top

  Arc2D arc = new Arc2D.Double(ref_x, ref_y, width , height, 0 , 360.0, Arc2D.OPEN);

  if (kenn == 1) 
     g2d.fill(arc);
  else if (kenn == 2)
  {
     g2d.fill(arc);
     g2d.draw(arc); 
  }     
  else
     g2d.draw(arc);  
} 

/**
 * Shapes font_out through font_at, so size and rotation come from the last text_groesse and
 * text_rotation calls, not from g2d's font. alx 1 centres and 2 right-aligns at x1; aly 1 and 2
 * move the text down by half or all of its height. Example: a 2 cm wide text with x1 = 5 and alx 1
 * starts at 4.
 */
public static void text_outline(String txt, double x1, double y1, int alx, int aly)
{
 Shape shape;
 
 FontRenderContext render = new FontRenderContext(null, true, true);
 // Anti-aliased, fractional-metrics context, independent of g2d's settings.
 TextLayout textTl = new TextLayout(txt, font_out, render);
 shape = textTl.getOutline(font_at);
 Rectangle2D rect = shape.getBounds2D();
 float xx1, yy1;
 
 if (alx == 1) xx1 = (float) (x1 - rect.getWidth()*0.5);
 else if (alx == 2) xx1 = (float) (x1 - rect.getWidth() );
 else xx1 = (float) x1;
 // With y growing downward, adding the height lowers the baseline below y1.
 if (aly == 1) yy1 = (float) (y1 + rect.getHeight()*0.5);
 else if (aly == 2) yy1 = (float) (y1 + rect.getHeight() );
 else yy1 = (float) y1;
 
 // Filling the outline draws the text as a shape in the current paint.
 shape = AffineTransform.getTranslateInstance(xx1, yy1).createTransformedShape(shape);
 g2d.fill(shape);
}

/**
 * Resets font_at to a pure scale, which also drops any rotation. After initialisieren zoom_faktor
 * / scale_x is 0.035278, so faktor 0.5 makes the 11 pt font_out about 11 * 0.0176 = 0.19 cm high.
 */
public static void text_groesse(double faktor)
{
 font_at.setToScale(zoom_faktor*faktor/scale_x, zoom_faktor*faktor/scale_y);
}

/**
 * Adds to the current rotation, so callers undo it with the opposite angle.
 */
public static void text_rotation(double winkel)
{
 font_at.rotate(Math.toRadians(winkel));
}
 
  /**
   * Draws with g2d's current font, baseline at (x1, y1).
   */
  public static void text(String txt, double x1, double y1)
  {
   float xx1, yy1;

   xx1 = (float) x1;
   yy1 = (float) y1;
   g2d.drawString(txt, xx1, yy1);

  }    
/**
 * Temporarily switches to the requested font, aligns as in text_outline using the layout's bounds,
 * then restores the previous font choice.
 */
public static void text_align(int fontnr, int fett, String txt, double x1, double y1, int alx, int aly)
{
 // Saved so the caller's font selection survives this call.
 int akt_h = aktuelle_font_h;
 int akt_k = aktuelle_font_art;

 set_font(fontnr, fett) ;
 
 // Uses g2d's own render context so the measured bounds match what is drawn.
 FontRenderContext render = g2d.getFontRenderContext();
 TextLayout textl = new TextLayout(txt, aktueller_font, render);

 // This local rect shadows the static viewport field, which is left untouched.
 Rectangle2D rect = textl.getBounds();
 double hoehe1 = rect.getHeight() ;
 double breite1 = rect.getWidth() ;

 float xx1, yy1;
 
 if (alx == 1) xx1 = (float) (x1 - breite1*0.5);
 else if (alx == 2) xx1 = (float) (x1 - breite1 );
 else xx1 = (float) x1;
 if (aly == 1) yy1 = (float) (y1 + hoehe1*0.5);
 else if (aly == 2) yy1 = (float) (y1 + hoehe1 );
 else yy1 = (float) y1;
 textl.draw(g2d, xx1, yy1);
 
 // Restores via set_font, so a previous height outside 8..18 comes back as 10 pt.
 set_font(akt_h, akt_k) ;

}

/**
 * Draws one text in a temporary font and restores the previous choice afterwards.
 */
public static void textf(int hh, int kenn, String txt, double x1, double y1)
{
 int akt_h = aktuelle_font_h;
 int akt_k = aktuelle_font_art;
 
  set_font(hh, kenn);
  text(txt, x1, y1); 
  set_font(akt_h, akt_k);
}

/**
 * Prints wert with exactly nk decimals at the baseline point; e.g. 3.14159 with nk 1 prints "3,1".
 */
public static void text_double(double wert, int nk,  double x1, double y1)
{ 
  String txt ="";
  nformat.setMinimumFractionDigits(nk);
  nformat.setMaximumFractionDigits(nk);
  txt = nformat.format(wert);
  text(txt, x1, y1); 
 }
 
/**
 * Same formatting, drawn as outline text so font_at's size and rotation apply.
 */
public static void text_double_out(double wert, int nk,  double x1, double y1, int alx, int aly)
{ 
  String txt ="";
  nformat.setMinimumFractionDigits(nk);
  nformat.setMaximumFractionDigits(nk);
  txt = nformat.format(wert);
  text_outline(txt, x1, y1, alx, aly); 
 }

/**
 * Right-aligned at x1 on the baseline (alx 2, aly 0).
 */
public static void text_double_align(int fontnr, int fett, double wert, int nk,  double x1, double y1)
{ 
  String txt ="";
  nformat.setMinimumFractionDigits(nk);
  nformat.setMaximumFractionDigits(nk);
  txt = nformat.format(wert);
  text_align(fontnr, fett, txt, x1, y1, 2, 0); 
 } 
 
 /**
  * Plain decimal integer at the baseline point in the current font.
  */
 public static void text_int(int wert, double x1, double y1)
 {
   String txt ="";
   txt = ""+wert;
   text(txt, x1, y1); 
  }
 
 public static void text_int_out(int wert, double x1, double y1, int alx, int aly)
 {
   String txt ="";
   txt = ""+wert;
   text_outline(txt, x1, y1, alx, aly); 
  }

/**
 * Right-aligned at x1 on the baseline, as in text_double_align.
 */
public static void text_int_align(int fontnr, int fett, int wert, double x1, double y1)
{ 
  String txt ="";
  txt = ""+wert;
  text_align(fontnr, fett, txt, x1, y1, 2, 0); 
 } 
  
  


 /**
  * Draws the page frame: a filled header box with project, position and page captions, a rotated
  * side line with program name and file, the footer line with address or notice, and the logo.
  */
 public static void layout_ausgeben()
  {
    double rand_oo=0.1, rand_uu=0.1, rand_ll=0.1, rand_rr=0.1;

    double[] xv = new double[5], yv = new double[5];  
    
   // Set before the early return, so the next content starts at 3.1 cm even without a layout.
   y_aktuell =  3.1; 
   
   if (kopf_weglassen == 1) return;
   
  // Solid one-point stroke for the frame.
  set_line_type(0,1.0); 
      
    double dy  = 0.2, dx=0.2, y1, y2, y3, y4, x1,x2;
  // Seitenkopf    
    y2 = rand_oo+kopf_hoehe;    
    // Header geometry in cm: box from y 0.1 to 1.6; captions sit on y3 = 0.65 and values on y4 =
    // 1.4.
    y1 = rand_oo;    
    y3 = rand_oo + 0.75 - dy;  
    y4 = rand_oo + kopf_hoehe - dy;  
    
      xv[0] = rand_ll;
      yv[0] = rand_oo ;
      
      xv[1] = xv[0] ;
      yv[1] = yv[0]+ kopf_hoehe ;
    
      xv[2] = xv[0] + seiten_breite;
      yv[2] = yv[1] ;
    
      xv[3] = xv[2];
      yv[3] = yv[0];
    
      xv[4] = xv[0];
      yv[4] = yv[0];

      // Fill first, then outline in black, so the outline stays visible over the fill.
      set_color(farbe_kopf); 
  // Füllen des Vierecks 
      poly_line(1, 5, xv, yv);
      
      set_color(farbe_schwarz); 
// Ausgeben des Vierecks     
      rechteck(0, rand_ll, rand_oo, seiten_breite,  kopf_hoehe );

    // The position column moves left when a page caption follows; e.g. x1 = 0.1 + 17.8 * 0.6 =
    // 10.78 cm with a page entry, 0.1 + 17.8 * 0.8 = 14.34 cm without.
    if (data_pro.pos_name.length() > 0)
    {
     // A page entry exists when pos_seite has text or pos_seitennr is not 0.
     if ((data_pro.pos_seite.length() > 0)|| (data_pro.pos_seitennr != 0))
     {
      x1 = rand_ll + seiten_breite*0.6 ;
      x2 = rand_ll + seiten_breite*0.7 + dx ;
     }
     else
     {
      x1 = rand_ll + seiten_breite*0.8 ;
      x2 = rand_ll + seiten_breite*0.9 + dx ;
     }

      line(x1, y1, x1, y2);
      g2d.setFont(font8); 
      text(messages.getString("position"), x1+dx, y3);
      g2d.setFont(font12);
      text(data_pro.pos_name, x2, y4);
    }
    
    // Page column at 14.34 cm, with its value starting at 0.1 + 17.8 * 0.9 + 0.2 = 16.32 cm.
    if ((data_pro.pos_seite.length() > 0)|| (data_pro.pos_seitennr != 0))
    {
      x1 =rand_ll + seiten_breite*0.8;
      x2 = rand_ll + seiten_breite*0.9 + dx;

      line(x1, y1, x1, y2);
      g2d.setFont(font8); 
      text(messages.getString("seite"), x1+dx, y3);
      g2d.setFont(font12);
      // Text wins over the number; the number counts on from pos_seitennr, e.g. 5 on the third
      // page prints 7.
      if (data_pro.pos_seite.length()  > 0)
      text(data_pro.pos_seite, x2, y4);
      else if (data_pro.pos_seitennr != 0)
      text_int(data_pro.pos_seitennr+seiten_anzahl-1, x2, y4);
    }
    
    // g2d.setFont is called directly here, so aktuelle_font_h and aktuelle_font_art keep their
    // earlier values.
    g2d.setFont(font12); 
    x1 = rand_ll+dx ;
    text(data_pro.pro_text, x1, y3);
    text(data_pro.pro_bauherr, x1, y4);
    
// Seitenfuß 

   text_groesse(0.5);
   // Half-size text turned -90 degrees, anchored at x 17.9 near the right edge; the +90 below
   // undoes the turn.
   text_rotation(-90.0);

   x1 =  seite_x - rand_rr;
   y1 = seite_y + rand_oo - fuss_hoehe - 0.2 ;     

   text_outline(program_firma+" - "+program_name+"   "+pos_datei, x1, y1, 0, 0);
      
// Fußzeile
   text_rotation(90.0);
   x1 = rand_ll;
   y1 = seite_y + rand_oo - fuss_hoehe ;
   x2 = x1 + seiten_breite;
   y2 = y1 ;
   line(x1,y1,x2,y2);
   
   x1 = rand_ll;
   y1 = seite_y + rand_oo - 3.0*dy ;
   
   // Every listed field must pass its minimum length or range check; otherwise the two notice
   // lines are printed instead of the address.
   if ((data_log.firma.length() < 3) || (data_log.plz < 1000) || (data_log.ort.length() < 3) || 
       (data_log.strasse.length() < 3) ||  (data_log.telefon.length() < 5)|| (data_log.fax.length() < 5))
   {
    textf(8, 0, fussz1, x1, y1);
    y1 = seite_y + rand_oo - dy ;
    textf(8, 0, fussz2, x1, y1);  
   }
   else
   {
    textf(8, 0, data_log.firma+"   "+data_log.plz+" "+data_log.ort+"   "+data_log.strasse, x1, y1);
    y1 = seite_y + rand_oo - dy ;
    textf(8, 0, "Fon: "+data_log.telefon+"   Fax: "+data_log.fax+"   E-Mail: "+data_log.email, x1, y1);
   }
   
    // Logo
   x1 = seite_x + rand_ll - 1.25;
   y1 = seite_y + rand_oo - 1.05;
   
   // After initialisieren this equals 0.035278, so each logo pixel is one point; the logo's corner
   // sits at (16.85, 26.55) cm.
   double scal_x = 1.0 / scale_x *zoom_faktor;
   double scal_y = 1.0 / scale_y *zoom_faktor;
            
   trans1.setToIdentity();
   trans1.translate(x1, y1);
   trans1.scale(scal_x, scal_y);
   g2d.drawImage(image_logo, trans1, null);

  }  
 
 /**
  * Draws a rule at 3.1 cm with the bold 12 pt heading above it and the 10 pt text 0.7 cm lower;
  * skipped when the layout is switched off.
  */
 public static void programmname_ausgeben()
  {
   if (kopf_weglassen == 1) return;
   
   double dx = 0.2, dy = 0.2;
   double x1, x2, y1, y2;
   
   x1 = rand_l;
   x2 = seite_x - rand_r;
 
   y1 = 3.1 ;
   y2 = y1 ;

   line(x1,y1,x2,y2);
    
    y1 = 3.1 -dy ;

    String text = "";

   textf(12, 1, data_pro.pos_ueber + text, x1, y1);
   
   y1 = y1+0.7;
   textf(10, 0, data_pro.pos_text, x1, y1);

    // Moves y_aktuell 1.5 cm further down, past the heading and text.
    y_aktuell += 1.5;
   }
 
/**
 * Starts a new page when n_zeilen is 0 or less or when n_zeilen rows do not fit above 26 cm. With
 * y_aktuell 20 and rows of 0.51 cm, 12 rows need 6.12 cm of the 6 left and break, while 11 rows
 * need 5.61 and stay.
 */
public static void neue_seite(int n_zeilen)
{
 if ((n_zeilen <= 0)|| (n_zeilen*zeilen_hoehe >= 26.0 - y_aktuell))
 {
  // The counter also feeds the page number printed in the header.
  seiten_anzahl = seiten_anzahl+1;
  // Shifts drawing down by 28 cm, matching the page pitch that transformation_setzen uses when
  // selecting a page.
  trans_txt.setToTranslation(0.0, seite_y+seiten_abstand);
  g2d.transform(trans_txt);  
  
 // Draws the new page's frame, which sets y_aktuell to 3.1; the assignment below then overrides it
 // with 2.6.
 layout_ausgeben();
 }
 else 
 return;
 
 y_aktuell = 2.6 ;

}

/**
 * Advances y_aktuell by n_zeilen rows first and breaks the page if that passes 26 cm; e.g. 25.8
 * plus one 0.51 cm row gives 26.31, so a new page begins and 2.6 is returned.
 */
public static double check_y(double n_zeilen)
{
 double grenze = 26.0;
 y_aktuell = y_aktuell+n_zeilen*zeilen_hoehe;
 
 // neue_seite(0) always breaks because of its n_zeilen <= 0 test.
 if (y_aktuell > grenze) {neue_seite(0); y_aktuell = 2.6 ;}


 return y_aktuell;
}


/**
 * kenn 0 outlines, 1 fills and 2 fills and outlines (through two poly_line calls); any other value
 * draws nothing.
 */
public static void rechteck(int kenn, double ref_x, double ref_y, double breite, double hoehe) 
{
 double[] xv = new double[5];
 double[] yv = new double[5];

  xv[0] = ref_x;
  yv[0] = ref_y;
      
  xv[1] = ref_x+breite;
  yv[1] = ref_y;
    
  xv[2] = xv[1];
  yv[2] = ref_y+hoehe;
    
  xv[3] = xv[0];
  yv[3] = yv[2];
    
  xv[4] = xv[0];
  yv[4] = yv[0];
      
   if ((kenn == 1)||(kenn == 2)) poly_line(kenn, 5, xv, yv);
   if ((kenn == 0)||(kenn == 2)) poly_line(kenn, 5, xv, yv);

}

/**
 * kenn 1 starts the arrow at the reference point, 2 ends it there with its tip on the point, any
 * other value centres it. The head is pf_laenge long and 0.4 * pf_laenge wide, both times scale.
 * Example: ref (5, 5), laenge 2, pf_laenge 0.5, scale 1, kenn 2 gives the tail at x 3, the tip at
 * x 5 and the barbs at (4.5, 4.9) and (4.5, 5.1).
 */
public static void pfeil(int kenn, double ref_x, double ref_y, double laenge, double pf_laenge, double winkel, double scale)
{
 double[] x = new double[5],  y = new double[5];
 double s_ab =  pf_laenge*0.2;  

 if (kenn == 1)         
 x[0] = ref_x;
 else if(kenn == 2)    
 x[0] = ref_x-laenge*scale;
 else  
 x[0] = ref_x-0.5*laenge*scale;    
 y[0] = ref_y;
     
 // Points 1 and 4 are the tip; the path runs tail, tip, barb, barb, tip, and closing it returns to
 // the tail.
 x[1] = x[0]+laenge*scale;
 y[1] = y[0];
     
 x[2] = x[1]-pf_laenge*scale;
 y[2] = y[1] - s_ab*scale;
   
 x[3] = x[1]-pf_laenge*scale;
 y[3] = y[1] + s_ab*scale;
   
 x[4] = x[1];
 y[4] = y[1];

 double winkel_rad = Math.toRadians(winkel); 
 // All five points go to V2.rotpi with the reference point as pivot and the angle in radians.
 V2.rotpi(ref_x, ref_y, winkel_rad, 5, x, y);

 // Mode 2 fills the head and outlines the shaft.
 poly_line(2, 5, x, y);
}

/**
 * Draws a half-circle of radius abst * scale around the reference point with a three-point
 * arrowhead at one end; kenn 1 puts the head at the right end, any other value at the left.
 */
public static void moment(int kenn, double ref_x, double ref_y, double abst, double winkel, double scale)
{
 double wi_start = 0.0, wi = 180.0;
 double[] x = new double[3],  y = new double[3];

 // The head is half the radius long and 0.24 radius wide, e.g. radius 1 gives a 0.5 cm hook offset
 // by 0.24 cm.
 double radius = abst*scale;
 double s_laenge =  radius* 0.5;  
 double s_ab = radius*0.08;
 
 // The arc starts at -winkel degrees and spans 180.
 wi_start = wi_start - winkel;
 
 if (kenn == 1)     
 {    
  x[0] = ref_x + radius;
  y[0] = ref_y;
     
  x[1] = x[0];
  y[1] = y[0] - s_laenge;
      
  x[2] = x[0] - s_ab*3.0;
  y[2] = y[0] - s_laenge + s_ab;  
 }
 else              
 {        
  x[0] = ref_x - radius;
  y[0] = ref_y;
     
  x[1] = x[0];
  y[1] = y[0] - s_laenge;
      
  x[2] = x[0] + s_ab*3.0;
  y[2] = y[0] - s_laenge + s_ab;  
 }
 
  double winkel_rad = Math.toRadians(winkel);
  V2.rotpi(ref_x, ref_y, winkel_rad, 3, x, y);
  arc(ref_x, ref_y, radius, radius, wi_start, wi);
  // Mode 2 fills and outlines the arrowhead.
  poly_line(2, 3, x, y);
 }


/**
 * Draws a trapezoidal load above the baseline from the reference point: arrows of height h1 and h2
 * times scale at both ends, the baseline and the sloped top line. The baseline length laenge is
 * not multiplied by scale.
 */
public static void trapezlast(double ref_x, double ref_y, double laenge, double h1, double h2, double pf_laenge, double winkel, double scale)
{
 double h1_scal = h1*scale;
 double h2_scal = h2*scale;
 
 // Arrows stand 90 degrees to the load's direction and end on the baseline (pfeil kenn 2).
 double w_pfeil = 90.0 + winkel;
 
 double[] x = new double[4],  y = new double[4];
 
// Linienkanten berechnen
 x[0] = ref_x;
 y[0] = ref_y;
 
 x[1] = x[0] + laenge;
 y[1] = y[0] ;

 x[2] = x[1];
 y[2] = y[1]-h2_scal;

 x[3] = x[0];
 y[3] = y[0] - h1_scal;

   double winkel_rad = Math.toRadians(winkel);
  // The four corners go to V2.rotpi with the reference point as pivot.
  V2.rotpi(ref_x, ref_y, winkel_rad, 4, x, y);

 // A zero height draws no arrow and collapses that top corner onto the base corner, so h1 = 0 with
 // h2 = 1 gives a triangle.
 if (Math.abs(h1) > 1E-5)
 pfeil(2, ref_x, ref_y, h1, pf_laenge, w_pfeil, scale) ;
 else { x[3] = x[0]; y[3] = y[0];}
 
 if (Math.abs(h2) > 1E-5) 
 pfeil(2, x[1], y[1], h2, pf_laenge, w_pfeil, scale) ;
 else {x[2] = x[1]; y[2] = y[1];}
  
// Ausgeben der Linie 

line(ref_x, ref_y, x[1], y[1]);  
 
// Top edge between the two load heights.
line(x[2], y[2], x[3], y[3]); 
 
}

/**
 * Variant of trapezlast that divides h1 and h2 by scale, draws the load in dark red and labels the
 * absolute values of q1 and q2 with nk decimals and text height txh * scale. A negative q puts its
 * side of the load on the other side of the baseline and turns its arrow by 180 degrees.
 */
public static void trapezlast_werte(double ref_x, double ref_y, double laenge, double h1, double h2, 
                                    double q1, double q2, int nk, double txh, double winkel, double scale)
{
 double fak1, fak2;
 double th1, th2, diff_wi1, diff_wi2;
 double eps = 1E-5 ;
 
 // Heights are divided by scale here, unlike trapezlast, which multiplies.
 double h1_scal = h1/scale;
 double h2_scal = h2/scale;
 
 double w_pfeil = 90.0 + winkel;
 // Arrowhead length follows the text height: txh 0.3 and scale 1 give 0.09 cm.
 double pf_laenge = txh*0.3*scale;
 double delta, xt, yt, th ;
  
 double[] x = new double[4],  y = new double[4];
 
 FontRenderContext render = new FontRenderContext(null, false, false);
 Rectangle2D rect;
 Shape shape;
 
 // The shared formatter keeps these digit settings after the call.
 nformat.setMinimumFractionDigits(nk);
 nformat.setMaximumFractionDigits(nk);

 // th1 moves the label baseline: 0.15 text heights above the line for q1 >= 0, 1.1 text heights
 // below it for negative q1.
 if (q1 < 0.0) {fak1 = -1.0; diff_wi1=180.0; th1 = -1.1;}
 else {fak1 = 1.0; diff_wi1=0.0; th1 = 0.15;}  

 if (q2 < 0.0) {fak2 = -1.0; diff_wi2=180.0; th2 = -1.1;}
 else {fak2 = 1.0; diff_wi2 = 0.0; th2 = 0.15;}

 // When q1 and q2 differ by at most 1e-5, only one centred label is printed.
 delta = q2 - q1 ;
  
// Linienkanten berechnen
 x[0] = ref_x;
 y[0] = ref_y;
 
 x[1] = x[0] + laenge;
 y[1] = y[0] ;

 x[2] = x[1];
 y[2] = y[1]-h2_scal*fak2;

 x[3] = x[0];
 y[3] = y[0] - h1_scal*fak1;

 double winkel_rad = Math.toRadians(winkel);
 V2.rotpi(ref_x, ref_y, winkel_rad, 4, x, y);

 // Arrows are drawn with scale 1, because their lengths are already scaled.
 if (Math.abs(h1) > 1E-5)
 pfeil(2, ref_x, ref_y, h1_scal, pf_laenge, w_pfeil+diff_wi1, 1.0) ;
 else { x[3] = x[0]; y[3] = y[0];}
 
 if (Math.abs(h2) > 1E-5) 
 pfeil(2, x[1], y[1], h2_scal, pf_laenge, w_pfeil+diff_wi2, 1.0) ;
 else {x[2] = x[1]; y[2] = y[1];}
  
// Ausgeben der Linie 

 set_color(farbe_rot_dunkel); 
 
 // Outline in dark red, then back to black for the labels.
 line(ref_x, ref_y, x[1], y[1]);  
 line(x[2], y[2], x[3], y[3]); 
 
 set_color(farbe_schwarz); 
 

// Ausgeben der Werte
  
 text_groesse(txh*scale);

 // Values of magnitude 1e-5 or less get no label.
 if (Math.abs(q1) > 1E-5)
 {
  String txt = "";
  txt = nformat.format(Math.abs(q1));
  TextLayout textl1 = new TextLayout(txt, font_out, render);
  shape = textl1.getOutline(font_at);
  
  rect = shape.getBounds2D();
  th = rect.getHeight();
  // Equal loads centre the label; e.g. laenge 4 at ref_x 0 with a 0.6 cm wide text starts it at
  // 1.7.
  if (Math.abs(delta) <= eps)
  xt = ref_x+laenge*0.5 - rect.getWidth()*0.5;
  else
  xt = ref_x+th*0.1;
  
  // Label offset relative to the baseline, measured in text heights.
  yt = ref_y - th*th1;

  V2.rotp(ref_x, ref_y, winkel_rad, xt, yt);
  xt = V2.get_x1();
  yt = V2.get_y1();

  // The outline is re-taken after rotating font_at and then shifted; the rotation is undone right
  // after so font_at returns to plain scaling.
  text_rotation(winkel);
  shape = textl1.getOutline(font_at);
  shape = AffineTransform.getTranslateInstance(xt, yt).createTransformedShape(shape);
  g2d.fill(shape);
  text_rotation(-winkel);
 }

 // The end label is printed only for a varying load, right-aligned 0.1 text heights before the
 // end.
 if ((Math.abs(q2) > 1E-5)&&(Math.abs(delta) > 1E-5))
 {
  String txt = "";
  txt = nformat.format(Math.abs(q2));
  TextLayout textl2 = new TextLayout(txt, font_out, render);
  shape = textl2.getOutline(font_at);
  
  rect = shape.getBounds2D();
  th = rect.getHeight();
  
  xt = ref_x+laenge-th*0.1 - rect.getWidth();
  yt = ref_y - th*th2;

  V2.rotp(ref_x, ref_y, winkel_rad, xt, yt);
  xt = V2.get_x1();
  yt = V2.get_y1();

  text_rotation(winkel);
  shape = textl2.getOutline(font_at);
  shape = AffineTransform.getTranslateInstance(xt, yt).createTransformedShape(shape);
  g2d.fill(shape);
  text_rotation(-winkel);
 }

}
 
/**
 * Draws a dimension line of length laenge with overshoots, end extension lines and slanted ticks,
 * plus the measured value centred above it, all turned by winkel degrees. Text height is txh *
 * scale_tx via text_groesse.
 */
public static void  bemassung(double ref_x, double ref_y, double laenge, 
                              double winkel, double scale_tx, double ueber, double txh, double mass, int nk)
 {
 double scale = 1.0;
 double fak = 0.6;
 double[] x = new double[11],  y = new double[11];
 FontRenderContext render = new FontRenderContext(null, false, false);
 String txt = "";
 double winkel_rad;
 
 // Values below 1 are multiplied by 100 and printed with one decimal regardless of nk; e.g. 0.45
 // prints "45,0".
 if (mass < 1.0) {mass *= 100.0; nk = 1 ;}
 nformat.setMinimumFractionDigits(nk);
 nformat.setMaximumFractionDigits(nk);
 txt = nformat.format(mass);
 
 // text_groesse runs before the layout outline is taken, so the measured bounds use the new size.
 text_groesse(txh*scale_tx);
 
 TextLayout textTl = new TextLayout(txt, font_out, render);
 Shape shape = textTl.getOutline(font_at);

 Rectangle2D rect = shape.getBounds2D();
 
// Linienkanten berechnen
  
 x[0] = ref_x - ueber*fak;
 // Points 0-1: the dimension line, overshooting both ends by 0.6 * ueber, e.g. 0.12 cm for ueber
 // 0.2.
 y[0] = ref_y;
 
 x[1] = ref_x + (laenge+ueber*fak)*scale;
 y[1] = y[0] ;

 // Points 2-3 and 4-5: extension lines of length 2 * ueber across each end.
 x[2] = ref_x;
 y[2] = y[0] - ueber*scale;

 x[3] = ref_x;
 y[3] = y[0] + ueber*scale;

 x[4] =  ref_x + laenge*scale;
 y[4] = y[0] - ueber*scale;

 x[5] =  x[4];
 y[5] = y[0] + ueber*scale;

 // Points 6-7 and 8-9: slanted ticks crossing the start and end at 45 degrees.
 x[6] =  ref_x + ueber*scale*fak;
 y[6] = y[0] - ueber*scale*fak;

 x[7] =  ref_x - ueber*scale*fak;
 y[7] = y[0] + ueber*scale*fak;

 x[8] =  ref_x +(laenge+ueber*fak)*scale;
 y[8] = y[0] - ueber*scale*fak;

 x[9] =  ref_x +(laenge-ueber*fak)*scale;
 y[9] = y[0] + ueber*scale*fak;
 
 // Point 10: left edge of the label, centred between the two ends, baseline raised by 0.3 text
 // heights above the line.
 x[10] = (x[2]+x[4])*0.5 - rect.getWidth()*0.5;
 y[10] = ref_y -  rect.getHeight()*0.3 ;
 
  winkel_rad = Math.toRadians(winkel);
  // All eleven points go to V2.rotpi together, with the reference point as pivot.
  V2.rotpi(ref_x, ref_y, winkel_rad, 11, x, y);

// Ausgeben der Linien 

line(x[0], y[0], x[1], y[1]) ; 
 
// End extension lines and ticks follow the main line.
line(x[2], y[2], x[3], y[3]) ; 

line(x[4], y[4], x[5], y[5]) ; 

line(x[6], y[6], x[7], y[7]) ; 

line(x[8], y[8], x[9], y[9]) ; 

// Ausgeben der Masszahl

  text_rotation(winkel);
  // The outline is taken again after rotating font_at, so the label follows the line's angle.
  shape = textTl.getOutline(font_at);
  shape = AffineTransform.getTranslateInstance(x[10], y[10]).createTransformedShape(shape);
  g2d.fill(shape);
  text_rotation(-winkel);

}

/**
 * Same construction as bemassung, but prints the caller's text unchanged instead of a formatted
 * number.
 */
public static void  bemassung_mit_text(double ref_x, double ref_y, double laenge, 
                              double winkel, double scale_tx, double ueber, double txh, String mass)
 {
 double scale = 1.0;
 double fak = 0.6;
 double[] x = new double[11],  y = new double[11];
 FontRenderContext render = new FontRenderContext(null, false, false);
 double winkel_rad;
 
 // The size is set before measuring, so the centring uses the final text width.
 text_groesse(txh*scale_tx);
 
 TextLayout textTl = new TextLayout(mass, font_out, render);
 Shape shape = textTl.getOutline(font_at);

 Rectangle2D rect = shape.getBounds2D();
 
// Linienkanten berechnen
  
 x[0] = ref_x - ueber*fak;
 y[0] = ref_y;
 
 x[1] = ref_x + (laenge+ueber*fak)*scale;
 y[1] = y[0] ;

 x[2] = ref_x;
 y[2] = y[0] - ueber*scale;

 x[3] = ref_x;
 y[3] = y[0] + ueber*scale;

 x[4] =  ref_x + laenge*scale;
 y[4] = y[0] - ueber*scale;

 x[5] =  x[4];
 y[5] = y[0] + ueber*scale;

 x[6] =  ref_x + ueber*scale*fak;
 y[6] = y[0] - ueber*scale*fak;

 x[7] =  ref_x - ueber*scale*fak;
 y[7] = y[0] + ueber*scale*fak;

 x[8] =  ref_x +(laenge+ueber*fak)*scale;
 y[8] = y[0] - ueber*scale*fak;

 x[9] =  ref_x +(laenge-ueber*fak)*scale;
 y[9] = y[0] + ueber*scale*fak;
 
 x[10] = (x[2]+x[4])*0.5 - rect.getWidth()*0.5;
 y[10] = ref_y -  rect.getHeight()*0.3 ;
 
  winkel_rad = Math.toRadians(winkel);
  V2.rotpi(ref_x, ref_y, winkel_rad, 11, x, y);

// Ausgeben der Linien 

line(x[0], y[0], x[1], y[1]) ; 
 
line(x[2], y[2], x[3], y[3]) ; 

line(x[4], y[4], x[5], y[5]) ; 

line(x[6], y[6], x[7], y[7]) ; 

line(x[8], y[8], x[9], y[9]) ; 

// Ausgeben der Masszahl
  text_rotation(winkel);
  shape = textTl.getOutline(font_at);
  shape = AffineTransform.getTranslateInstance(x[10], y[10]).createTransformedShape(shape);
  g2d.fill(shape);
  text_rotation(-winkel);

}


/**
 * Draws a support symbol of size laenge * scale: kenn 3 a hatched base line, kenn 1 and 2 a
 * triangle with a joint circle at its apex, kenn 1 adding a line under the triangle. ausg is the
 * fill mode for the circle and triangle (0 outline, 1 fill, 2 both); any other kenn draws nothing.
 */
public static void lager(int kenn, int ausg, double ref_x, double ref_y, double laenge, double winkel, double scale)
{
 int i, k, np;
 double[] x = new double[12], xp = new double[2], y = new double[12], yp = new double[2]; 
 double l_scal  = laenge*scale;
  
 // Spacing in cm between the hatch lines or second line and the main base.
 double ab = 0.3*l_scal;
  
 
 double winkel_rad = Math.toRadians(winkel);
 
 if (kenn == 3)
 {
 np = 12;
  x[0] = ref_x - 0.55*l_scal;
  y[0] = ref_y;
     
  x[1] = ref_x + 0.55*l_scal;
  y[1] = y[0];
      
  x[2] = x[0]+0.2*l_scal;
  y[2] = y[0];
 
  x[3] = x[0];
  y[3] = y[0]+ab;
 
  x[4] = x[2]+0.2*l_scal;
  y[4] = y[0];
 
  x[5] = x[3]+0.2*l_scal;
  y[5] = y[3];
 
  x[6] = x[4]+0.2*l_scal;
  y[6] = y[0];
 
  x[7] = x[5]+0.2*l_scal;
  y[7] = y[3];
 
  x[8] = x[6]+0.2*l_scal;
  y[8] = y[0];
 
  x[9] = x[7]+0.2*l_scal;
  y[9] = y[3];
 
  x[10] = x[8]+0.2*l_scal;
  y[10] = y[0];
 
  x[11] = x[9]+0.2*l_scal;
  y[11] = y[3];
     
  V2.rotpi(ref_x, ref_y, winkel_rad, np, x, y);
 
   // Points pair as (0,1), (2,3), ... (10,11), each pair one segment.
   for ( i=0; i<np/2; i++)
   {
    k = 2*i;
 
    line(x[k], y[k], x[k+1], y[k+1]);
   } 
 }
 else if ((kenn == 1)||(kenn == 2))
 {
  // Triangle apex at the reference point, base l_scal wide and l_scal below; point 3 repeats the
  // apex to close the outline.
  np = 4; 
  x[0] = ref_x ;
  y[0] = ref_y ;
    
  x[1] = x[0]-0.5*l_scal;
  y[1] = y[0]+l_scal;
 
  x[2] = x[1]+l_scal;
  y[2] = y[1] ;
 
  x[3] = x[0];
  y[3] = y[0];

  // The second line lies ab below the triangle's base and is as wide as the base.
  if (kenn == 1)                   // Lager mit Wippe
  {
   xp[0] =x[1];
   yp[0] = y[1]+ab; 
   xp[1] =x[2];
   yp[1] = y[2]+ab; 
  }
 
  V2.rotpi(ref_x, ref_y, winkel_rad, np, x, y);
   
  double rad = 0.2*l_scal;

  // The circle is drawn first, so a filled triangle covers its lower half.
  circle(x[0], y[0], rad, rad, ausg);
 
  poly_line(ausg, np, x, y);
  
 if (kenn == 1)                   // Lager mit Wippe
 {
  V2.rotpi(ref_x, ref_y, winkel_rad, 2, xp, yp);
  line(xp[0], yp[0], xp[1], yp[1]);
 }
 } 
 
}   
 
/**
 * Reloads the captions and footer notices for the current locale from Sprache; ResourceBundle
 * throws MissingResourceException when the bundle or a key is absent.
 */
public static void set_sprache()
{

messages = ResourceBundle.getBundle("zenrito.Grafik.grafik-bundle", Sprache.get_locale());

 position = messages.getString("position");
 seite = messages.getString("seite");

 
 fussz1 = messages.getString("fussz1") ;
 fussz2 = messages.getString("fussz2");
  
}  


} // Ende der Klasse Grafik
