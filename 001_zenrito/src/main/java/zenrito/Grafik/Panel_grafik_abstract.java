/*
 * Provides an abstract Swing panel that shows a drawing made by a subclass in grafik_ausgeben and
 * sends the same drawing to a printer. Zoom, pan and the current page are not kept in the panel.
 * They are read and written as static fields of Grafik (zoom_faktor, trans_x, trans_y, akt_seite),
 * and paintComponent and print hand Grafik the context to draw into. Mouse wheel, click and drag
 * handlers change these fields and then repaint. For printing, drucken_initialisieren must run
 * first, because set_page_format, set_job_options and drucke_canvas use the job and attributes it
 * creates.
 */
package zenrito.Grafik;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.IOException;

import javax.print.PrintService;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.swing.JPanel;
import javax.swing.JViewport;

public abstract class Panel_grafik_abstract extends JPanel implements Printable {
	private static final long serialVersionUID = 1L;
	public JViewport vport = new JViewport(); //Viewport, in dem das Panel liegt
	private static Graphics2D g2d;
	private static double zoom_fak_alt = 0.0;
	private static final double zoom_fak_diff = 0.09;
	private static  int mouse_x_pr = 0;
	private static  int mouse_y_pr = 0;
	private static int mouse_x = 0;
	private static int mouse_y = 0;
	private static  boolean pressed = false;
	private int x;
	private int y;
	private int anz_seiten;
	private Rectangle rect;
	private double versch_x;
	private double versch_y;
	private int breite_panel = 590;
	private int breite_rest=670;
	
	
	/**
	 * Zooms in steps of 0.09 and keeps the factor between 0.05 and 20. A positive count zooms out,
	 * a negative count zooms in, and zero resets the view.
	 */
	public void set_transformation(int count) {
		// Example: with n_pixel_x_d = 1000, one step shifts trans_x by 1000 × 0.09 × 0.5 = 45. On
		// page 2 the y shift is n_pixel_y_d × 0.09 × 1.5, so the same part of that page stays in
		// view.
		versch_x = Grafik.n_pixel_x_d*zoom_fak_diff*0.5;											// Verschiebung x bei Zoom halbieren wg mittig
		versch_y = Grafik.n_pixel_y_d*zoom_fak_diff*( (double)Grafik.akt_seite-0.5) ;		// Verschiebung y 	->	wenn seitenweise		
		if(count >0){ 
			Grafik.zoom_faktor = Math.max(Grafik.zoom_faktor -  zoom_fak_diff, 0.05);
			// Once the factor is clamped at a limit, the shift is skipped, so repeated wheel turns
			// at the limit do not move the picture.
			if(Grafik.zoom_faktor > 0.05001){					//größer wg	Rundungsfehler
				Grafik.trans_x += versch_x;
				Grafik.trans_y += versch_y;
			}
		}else if( count <0){ 
			Grafik.zoom_faktor = Math.min(Grafik.zoom_faktor + zoom_fak_diff, 20);
			if(Grafik.zoom_faktor < 19.99999){					//kleiner wg	Rundungsfehler
				Grafik.trans_x -= versch_x;
				Grafik.trans_y -= versch_y;
			}
		}else {
			Grafik.trans_x = 0.0;
			Grafik.trans_y = 0.0;
			Grafik.akt_seite = 1;
			Grafik.set_zoom_faktor_ganze_seite();			//Faktor zurück auf Ganze Seite
		}
		repaint();
	}
	
	/**
	 * A press stores the start point for dragging. A left click (button 1) resets zoom and
	 * position. A right click (button 3) moves the clicked point to the centre.
	 */
	MouseAdapter m_listener = new MouseAdapter(){	// MOUSE_LISTENER für den Maus-Zeiger ***********************************
	    public void mouseMoved(MouseEvent e) {
	    }
	    public void mousePressed(MouseEvent e){
			mouse_x_pr = e.getX();
			mouse_y_pr = e.getY();
			pressed = true;
		}
		public void mouseReleased(MouseEvent e){
			pressed = false;
		}	
	    public void mouseClicked(MouseEvent e){
	    	if(e.getButton()==1)set_transformation(0);
	    	if(e.getButton()==3){	//Mitte verschieben bei Klick
	    		x=e.getX();
	    		y=e.getY();

	    		// Uses rect from the last paintComponent. Example: with a width of 600, a click at
	    		// x = 100 adds 300 − 100 = 200 to trans_x.
	    		Grafik.trans_x += rect.width*0.5 - x;
	    		Grafik.trans_y += rect.height*0.5 - y;
	    		repaint();
	    	}
	    }
	};//MAUS-LISTENER ENDE *********************************************************************
	public Panel_grafik_abstract(){

		// Mousewheel-Listener für den Zoom
		addMouseWheelListener (new MouseWheelListener() {
			public void mouseWheelMoved( MouseWheelEvent e) {
				// The stored x and y do not change the zoom, which always shifts around the middle
				// as set_transformation computes it.
				int count = e.getWheelRotation();
				x = e.getX();
				y = e.getY();
				if (count!=0) set_transformation(count);
			}	        
		});
		// Grafik durch Ziehen mit gedrückter Maustaste verschieben
		addMouseMotionListener(new MouseMotionAdapter(){
			 // Each event applies only the movement since the last event, because the start point
			 // is moved to the current position. Example: pressed at x = 100 and dragged to 130,
			 // trans_x grows by 30 and the picture follows the mouse.
			 public void mouseDragged(MouseEvent e)
			 {
			  mouse_x = e.getX();
			  mouse_y = e.getY();
			  if (pressed==true)
			  {
				  if(Math.abs(mouse_x_pr-mouse_x) > 0 )
				  {  
					  Grafik.trans_x -= (mouse_x_pr-mouse_x);
					  mouse_x_pr=mouse_x;
					  repaint();
				  }
				  if(Math.abs(mouse_y_pr-mouse_y) > 0 )
				  {  
					  Grafik.trans_y -= (mouse_y_pr-mouse_y);
					  mouse_y_pr=mouse_y;
					  repaint();
				  }
			  }
			 }
		});
		
		initialize();
	}

	private void  mouse_event(int x, int y){
		MouseEvent me = new MouseEvent(getComponentAt(x, y),MouseEvent.MOUSE_MOVED,System.currentTimeMillis(),0,x,y,0,false); 
		getComponentAt(x, y).dispatchEvent(me);	
	}
	
	/**
	 * setView places this panel inside vport. The preferred size set here is replaced on every
	 * paint.
	 */
	private void initialize() {
		this.setPreferredSize(new Dimension(breite_panel, 1200)); 
		this.setLayout(new BorderLayout());
		this.setBackground(Color.white);
		this.setDoubleBuffered(true);
		this.addMouseListener(m_listener);	//Mauszeiger
		this.setIgnoreRepaint(false);
		vport.setView(this);
	}
	
	
	//Zeichnet die Grafik
	public void paintComponent (Graphics g)	{
		// The preferred width is the parent width minus 670 and the height is Grafik.n_pixel_y.
		// Rect, context and observer are handed to Grafik before initialisieren and before the
		// subclass draws, so Grafik draws with the values of the current paint.
		super.paintComponent(g);
		g2d  = (Graphics2D)g;
		Rectangle rectangle = this.getParent().getBounds(); // Groesse des Elternelements
		this.setPreferredSize(new Dimension((rectangle.width-breite_rest), Grafik.n_pixel_y)); 
		
		rect = this.getBounds();					// Rectangle in dem gezeichnet wird
		Grafik.set_rect(rect);								// das Rectangle wird übergeben
		Grafik.set_context(g2d);								// Graficcontext wird für die Klassen  übergeben
		Grafik.set_image_observer(this);				// Image-observer ist hier das Panel
		Grafik.initialisieren();						// Zeichenbereich , KOS
		
		// Argument 0 selects the screen view, while print passes page + 1.
		Grafik.transformation_setzen(0);
		// zoom_fak_alt only records the last factor and is not used for drawing.
		if (Math.abs(zoom_fak_alt-Grafik.zoom_faktor) > 0.001){
			zoom_fak_alt = Grafik.zoom_faktor;
		}
	
		grafik_ausgeben();									//Grafik wird in paintComponent gezeichnet
		
	}
/**
 * Subclasses draw through Grafik, whose context was set just before this call in both
 * paintComponent and print.
 */
public abstract void grafik_ausgeben(); 				//Grafik wird in paintComponent gezeichnet

	  // *****************************************************     
	  // Drucken-Routinen *********************************************
	  // *****************************************************     
	  // *****************************************************     
	
	private String job_name = "PRINT-JOB.EXAMPLE"; // Name des Druckauftrags
	private String fehler = "";

	/**
	 * These four fields are null until drucken_initialisieren has run.
	 */
	PrintRequestAttributeSet att_set;
	PrinterJob printer_job;
	PrintService[] services;	// Array mit Drucker-Geräten
	PageFormat page_format;
	private double scal_x;
	private double scal_y;
	private double druckbereich_x;
	private double druckbereich_y;
	
	/**
	 * Sets the paper to Grafik.scale_x_d × scale_y_d and requests A4 portrait, one copy. A4 is 210
	 * × 297 mm, so the printable area starts 20 mm in and is 190 × 277 mm. The page count is
	 * copied from Grafik.seiten_anzahl at this moment.
	 */
	public void drucken_initialisieren(String job){
		job_name = job;
		att_set = new HashPrintRequestAttributeSet();	// Druckattribute ***************
		printer_job = PrinterJob.getPrinterJob();			// Standard Druckerjob laden   ***************
		printer_job.setPrintable(this);					// Das Panel als Objekt ****************************
		page_format = new PageFormat();					// Seitenformat ***********************************
		page_format = printer_job.defaultPage();		// Standard-Seitenformat ****************************************
				
		Paper paper = new Paper();
		paper.setSize(Grafik.scale_x_d,Grafik.scale_y_d);
		page_format.setPaper(paper);	//Größe entspr. scal_x,Grafik.scale_y
			
		services = PrinterJob.lookupPrintServices();	// Array mit allen Drucker-Devices ****************************
		
		//att_set Einstellungen zum Drucker und zur Seite ****************
		MediaSizeName paperSize= MediaSize.ISO.A4.getMediaSizeName();
		att_set.add(paperSize);
		float[] dim = MediaSize.ISO.A4.getSize(MediaSize.MM);
		if (dim != null && dim.length == 2) {
			att_set.add(new MediaPrintableArea(
					Math.min(20f,dim[0]), Math.min(20f,dim[1]) ,
					Math.max(dim[0] - 20f,0), Math.max(dim[1] - 20f,0) ,
					MediaPrintableArea.MM));
		}
		att_set.add(new Copies(1));
		att_set.add(OrientationRequested.PORTRAIT);
		att_set.add(new JobName(job_name,null));			// Dokumentname DRUCKER
		anz_seiten = Grafik.seiten_anzahl;
	}

	public void set_page_format(){
		page_format = printer_job.pageDialog(att_set);
	}
	/**
	 * Returns false and stores the reason in fehler if no print service exists or the dialog
	 * throws. Otherwise it returns the dialog's answer, which is true when the user confirms.
	 */
	public boolean set_job_options(){
		boolean ret = false;
		int l_feld = services.length;
		if (l_feld<=0) {
			fehler = "kein Drucker vorhanden";
			return ret;
		}
		try {
	    ret = printer_job.printDialog(att_set);				// Exception ***************
		}
		catch (Exception ex) {
			fehler = ex.toString();
			return false;
		}
		return ret;	
	}

	/**
	 * The job then calls print once per page with increasing page numbers.
	 */
	public void drucke_canvas() throws PrinterException, IOException {
		printer_job.print(att_set);									// Exception ******************************
	}
	
	  public String get_fehler(){
		  return fehler;
	  }
	  public void set_job_name(String name){
		  job_name = name;
	  }
	  
	// Interface-Methode für Printable
	  @Override
	  public int print (Graphics g, PageFormat p_format, int page) throws PrinterException
	  {
		
		  // Scales the drawing to fit the imageable area, centres it, and lets the subclass draw
		  // the requested page through Grafik.
		  Graphics2D g2 = (Graphics2D) g;
		  double scal;
		  try{
			  // page counts from 0, so with anz_seiten = 2 only pages 0 and 1 are printed.
			  if (page >= anz_seiten) return NO_SUCH_PAGE;
			  druckbereich_x = p_format.getImageableWidth(); 	// in Punkt über die ganze Breite in der Mitte
			  druckbereich_y = p_format.getImageableHeight();	// in Punkt über die ganze Höhe in der Mitte

			  
			  scal_x = druckbereich_x/Grafik.n_pixel_x_d;
			  scal_y = druckbereich_y/Grafik.n_pixel_y_d;
			  
			  // Example: imageable area 451 × 697 pt and a graphic of 1000 × 1400 give 0.451 and
			  // 0.498, so the scale is 0.451. The scale is capped at 1, so a drawing is never
			  // enlarged.
			  scal = Math.min(scal_x, scal_y);	//kleinster Faktor 
			  scal = Math.min(scal,1);	
			 
			  scal_x = scal * Grafik.n_pixel_x_d;	// Ausdehnung der Grafik für die Drucker-Seite 
			  scal_y = scal * Grafik.n_pixel_y_d;	// Ausdehnung der Grafik für die Drucker-Seite
			  
			  double x1 = p_format.getImageableX();	
			  double y1 = p_format.getImageableY();
	
			  // With the numbers above, the x offset is (451 − 451) / 2 = 0 and the y offset is
			  // (697 − 631.4) / 2 = 32.8 pt.
			  double x2 = x1+(druckbereich_x-scal_x)/2.0;	// Grafik in Mitte des Blattes
			  double y2 = y1+(druckbereich_y-scal_y)/2.0;
			  
			  g2.translate(x2, y2);	//ausgehend von x1 und y1 verschieben;
			  g2.scale(scal,scal);
			  
			  Grafik.initialisieren();				//initialisieren
		
			  // The transform already contains the translate and scale above, so Grafik's text and
			  // drawing are printed at the page position.
			  Grafik.trans_txt = g2.getTransform();	//Transform Text ->Grafik
			  Grafik.g2d = g2;		//Graphics2d Objekt kopieren
			  
			// Grafik counts pages from 1, so the 0-based page is raised by one.
			Grafik.transformation_setzen(page+1);
			grafik_ausgeben();
		  }
		  catch(Exception ex){
			  // Any failure while drawing ends the page as NO_SUCH_PAGE.
			  return NO_SUCH_PAGE;
		  }
		  return PAGE_EXISTS;
	  }
	  
	  /**
	   * Sends the job with att_set, the same call as drucke_canvas, so drucken_initialisieren must
	   * have run first.
	   */
	  public void to_clipboard()throws PrinterException, IOException {
		  printer_job.print(att_set);									// Exception ******************************
	  }
}
