package zenrito.Grafik;

import java.awt.*;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.text.AttributedCharacterIterator;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.SwingUtilities;

/** Graphics2D auf ein Bild, das die gezeichneten Texte der Ausgabeseite mitschreibt
 *  (auch die rechtsbuendigen Zahlen, die als GlyphVector kommen). */
public class Aufzeichnung extends Graphics2D {
	public final List<String> texte = new ArrayList<>();
	private final Graphics2D g;

	public Aufzeichnung(int breite, int hoehe) { g = new BufferedImage(breite, hoehe, BufferedImage.TYPE_INT_RGB).createGraphics(); }

	/** Texte, die die Ausgabeseite beim Zeichnen schreibt (im EDT gezeichnet). */
	public static List<String> texte(Panel_grafik_abstract seite) throws Exception {
		Aufzeichnung g = new Aufzeichnung(1000, 1400);
		if (SwingUtilities.isEventDispatchThread()) seite.paintComponent(g);
		else SwingUtilities.invokeAndWait(() -> seite.paintComponent(g));
		return g.texte;
	}

	/** Zahl so, wie die Ausgabeseite sie schreibt (deutsch, nk Nachkommastellen). */
	public static String zahl(double wert, int nk) {
		NumberFormat f = NumberFormat.getInstance(Locale.GERMAN);
		f.setMinimumFractionDigits(nk);
		f.setMaximumFractionDigits(nk);
		return f.format(wert);
	}

	public void drawString(String s, int x, int y) { texte.add(s); g.drawString(s, x, y); }
	public void drawString(String s, float x, float y) { texte.add(s); g.drawString(s, x, y); }
	public void drawString(AttributedCharacterIterator i, int x, int y) { g.drawString(i, x, y); }
	public void drawString(AttributedCharacterIterator i, float x, float y) { g.drawString(i, x, y); }
	public void drawGlyphVector(GlyphVector v, float x, float y) {
		StringBuilder s = new StringBuilder();
		for (int code : v.getGlyphCodes(0, v.getNumGlyphs(), null))
			for (char z = ' '; z < 0x100; z++)
				if (v.getFont().createGlyphVector(v.getFontRenderContext(), new char[] { z }).getGlyphCode(0) == code) { s.append(z); break; }
		texte.add(s.toString());
		g.drawGlyphVector(v, x, y);
	}
	public Graphics create() { return g.create(); }
	public void dispose() { }

	public void draw(Shape s) { g.draw(s); }
	public void fill(Shape s) { g.fill(s); }
	public boolean drawImage(Image i, AffineTransform t, ImageObserver o) { return g.drawImage(i, t, o); }
	public void drawImage(BufferedImage i, BufferedImageOp op, int x, int y) { g.drawImage(i, op, x, y); }
	public void drawRenderedImage(RenderedImage i, AffineTransform t) { g.drawRenderedImage(i, t); }
	public void drawRenderableImage(RenderableImage i, AffineTransform t) { g.drawRenderableImage(i, t); }
	public boolean hit(Rectangle r, Shape s, boolean onStroke) { return g.hit(r, s, onStroke); }
	public GraphicsConfiguration getDeviceConfiguration() { return g.getDeviceConfiguration(); }
	public void setComposite(Composite c) { g.setComposite(c); }
	public void setPaint(Paint p) { g.setPaint(p); }
	public void setStroke(Stroke s) { g.setStroke(s); }
	public void setRenderingHint(RenderingHints.Key k, Object v) { g.setRenderingHint(k, v); }
	public Object getRenderingHint(RenderingHints.Key k) { return g.getRenderingHint(k); }
	public void setRenderingHints(Map<?, ?> m) { g.setRenderingHints(m); }
	public void addRenderingHints(Map<?, ?> m) { g.addRenderingHints(m); }
	public RenderingHints getRenderingHints() { return g.getRenderingHints(); }
	public void translate(int x, int y) { g.translate(x, y); }
	public void translate(double x, double y) { g.translate(x, y); }
	public void rotate(double w) { g.rotate(w); }
	public void rotate(double w, double x, double y) { g.rotate(w, x, y); }
	public void scale(double x, double y) { g.scale(x, y); }
	public void shear(double x, double y) { g.shear(x, y); }
	public void transform(AffineTransform t) { g.transform(t); }
	public void setTransform(AffineTransform t) { g.setTransform(t); }
	public AffineTransform getTransform() { return g.getTransform(); }
	public Paint getPaint() { return g.getPaint(); }
	public Composite getComposite() { return g.getComposite(); }
	public void setBackground(Color c) { g.setBackground(c); }
	public Color getBackground() { return g.getBackground(); }
	public Stroke getStroke() { return g.getStroke(); }
	public void clip(Shape s) { g.clip(s); }
	public FontRenderContext getFontRenderContext() { return g.getFontRenderContext(); }
	public Color getColor() { return g.getColor(); }
	public void setColor(Color c) { g.setColor(c); }
	public void setPaintMode() { g.setPaintMode(); }
	public void setXORMode(Color c) { g.setXORMode(c); }
	public Font getFont() { return g.getFont(); }
	public void setFont(Font f) { g.setFont(f); }
	public FontMetrics getFontMetrics(Font f) { return g.getFontMetrics(f); }
	public Rectangle getClipBounds() { return g.getClipBounds(); }
	public void clipRect(int x, int y, int w, int h) { g.clipRect(x, y, w, h); }
	public void setClip(int x, int y, int w, int h) { g.setClip(x, y, w, h); }
	public Shape getClip() { return g.getClip(); }
	public void setClip(Shape s) { g.setClip(s); }
	public void copyArea(int x, int y, int w, int h, int dx, int dy) { g.copyArea(x, y, w, h, dx, dy); }
	public void drawLine(int x1, int y1, int x2, int y2) { g.drawLine(x1, y1, x2, y2); }
	public void fillRect(int x, int y, int w, int h) { g.fillRect(x, y, w, h); }
	public void clearRect(int x, int y, int w, int h) { g.clearRect(x, y, w, h); }
	public void drawRoundRect(int x, int y, int w, int h, int aw, int ah) { g.drawRoundRect(x, y, w, h, aw, ah); }
	public void fillRoundRect(int x, int y, int w, int h, int aw, int ah) { g.fillRoundRect(x, y, w, h, aw, ah); }
	public void drawOval(int x, int y, int w, int h) { g.drawOval(x, y, w, h); }
	public void fillOval(int x, int y, int w, int h) { g.fillOval(x, y, w, h); }
	public void drawArc(int x, int y, int w, int h, int s, int a) { g.drawArc(x, y, w, h, s, a); }
	public void fillArc(int x, int y, int w, int h, int s, int a) { g.fillArc(x, y, w, h, s, a); }
	public void drawPolyline(int[] x, int[] y, int n) { g.drawPolyline(x, y, n); }
	public void drawPolygon(int[] x, int[] y, int n) { g.drawPolygon(x, y, n); }
	public void fillPolygon(int[] x, int[] y, int n) { g.fillPolygon(x, y, n); }
	public boolean drawImage(Image i, int x, int y, ImageObserver o) { return g.drawImage(i, x, y, o); }
	public boolean drawImage(Image i, int x, int y, int w, int h, ImageObserver o) { return g.drawImage(i, x, y, w, h, o); }
	public boolean drawImage(Image i, int x, int y, Color c, ImageObserver o) { return g.drawImage(i, x, y, c, o); }
	public boolean drawImage(Image i, int x, int y, int w, int h, Color c, ImageObserver o) { return g.drawImage(i, x, y, w, h, c, o); }
	public boolean drawImage(Image i, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ImageObserver o) { return g.drawImage(i, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, o); }
	public boolean drawImage(Image i, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Color c, ImageObserver o) { return g.drawImage(i, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, c, o); }
}
