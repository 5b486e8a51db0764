package sandbox;

import java.applet.Applet;
import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

/**
 * Simple applet that draws an open outline, a dashed square
 * and a text label.
 */
public class SceneAnimation extends Applet {
    private GeneralPath Polygon;  // Open outline drawn with the thick pen
    private GeneralPath Polygon2;
    private Stroke Pen1;          // Thicker Pen
    private Stroke Pen2;          // Pen that alternates between dots and dashes

    public SceneAnimation() {
        // Dash pattern in pixels: a 10-long dash, 3 gap, a 3-long dot, 3 gap, repeating.
        float Dashes[] = {10f,3f,3f,3f};

        // Construct the shape of the outline
        Polygon = new GeneralPath();
        Polygon2 = new GeneralPath();
        // Only three sides are drawn and the path is never closed, leaving the left edge open.
        Polygon.moveTo(60f, 60f);
        Polygon.lineTo(200f, 60f);
        Polygon.lineTo(200f, 140f);
        Polygon.lineTo(60f, 140f);

        // Translate the polygon to a new position
        AffineTransform Shift = new AffineTransform();
        Shift.setToTranslation(100, 300);
        // Moves every point by (100, 300), so the outline spans 160..300 horizontally and 360..440
        // vertically.
        Polygon.transform(Shift);

        AffineTransform Shift2 = new AffineTransform();
        Shift2.setToTranslation(500, 300);
        Polygon2.moveTo(0f, 0f);
        Polygon2.lineTo(200f, 0f);
        Polygon2.lineTo(200f, 200f);
        Polygon2.lineTo(0f, 200f);
        // The square is built at the origin and then shifted to 500..700 horizontally, 300..500
        // vertically; closePath adds the fourth side.
        Polygon2.transform(Shift2);
        Polygon2.closePath();

        // Construct the thick pen
        Pen1 = new BasicStroke(7f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL);

        // Construct the dotted pen
        Pen2 = new BasicStroke(5f,BasicStroke.CAP_BUTT,
                              BasicStroke.JOIN_MITER,10f,Dashes,0f);
    }

    @Override
    public void paint(Graphics g) {
        // Cast g to Graphics2D
        Graphics2D g2D = (Graphics2D) g;
        g2D.setStroke(Pen1);

        // Draw the polygon
        g2D.draw(Polygon);
        // The stroke must be swapped before each draw because Graphics2D keeps only the last
        // stroke set.
        g2D.setStroke(Pen2);
        g2D.draw(Polygon2);

        TextLayout tstring2 = drawText(g2D);
        tstring2.draw(g2D, 100, 100);

        // release all system resources from this Graphics2D object
        g.dispose();
    }

    /**
     * Builds the label layout but does not draw it.
     */
    private TextLayout drawText(Graphics2D g2)
    {
        System.out.println("hola?");
        FontRenderContext frc = g2.getFontRenderContext();
        Font theFont = new Font("Times", Font.BOLD, 20);
        String s = "Temps : 0";
        TextLayout tstring = new TextLayout(s, theFont, frc);
        return tstring;
    }
}
