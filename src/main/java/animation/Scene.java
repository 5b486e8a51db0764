/*
 * Holds the fixed picture that ClientComponent draws. The constructor builds an open queue bracket
 * and a 70-pixel main server square. When there is more than one server, it also builds nine
 * 50-pixel squares stacked above and below the main one, each with its own stroke, and text
 * layouts are rebuilt on request. ClientComponent reads all of these through the getters on each
 * paint, while this class draws nothing itself. Odd-numbered extra servers sit above the main
 * square and even-numbered ones below, the same split ClientsToServer uses to choose moving up or
 * down.
 */
package animation;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

import javax.swing.JComponent;

public class Scene extends JComponent {

    private static final long serialVersionUID = 1L;

    /**
     * Paths hold final screen coordinates because the constructor applies the translations once,
     * so the getters hand back shapes that are ready to draw.
     */
    private GeneralPath queue;
    private GeneralPath server;
    private GeneralPath server1;
    private GeneralPath server2;
    private GeneralPath server3;
    private GeneralPath server4;
    private GeneralPath server5;
    private GeneralPath server6;
    private GeneralPath server7;
    private GeneralPath server8;
    private GeneralPath server9;

    /**
     * One stroke per shape, used together with the path of the same number; the queue stroke is
     * solid and every server stroke is dashed.
     */
    private Stroke queuePen;
    private Stroke serverPen;
    private Stroke serverPen1;
    private Stroke serverPen2;
    private Stroke serverPen3;
    private Stroke serverPen4;
    private Stroke serverPen5;
    private Stroke serverPen6;
    private Stroke serverPen7;
    private Stroke serverPen8;
    private Stroke serverPen9;

    /**
     * Replaced by the ini methods and null until the first of them runs.
     */
    private TextLayout tTimeString;
    private TextLayout tNumQueueString;
    private TextLayout tMaxQueueString;

    /**
     * Server count from construction, compared only with 1 to decide whether the extra squares
     * exist.
     */
    private int numServers;

    /**
     * Getters return the stored path itself and setters replace it, so a change shows on the next
     * paint; with a single server these paths stay null.
     */
    public GeneralPath getServer1() {
        return server1;
    }

    public void setServer1(GeneralPath server1) {
        this.server1 = server1;
    }

    public GeneralPath getServer2() {
        return server2;
    }

    public void setServer2(GeneralPath server2) {
        this.server2 = server2;
    }

    public GeneralPath getServer3() {
        return server3;
    }

    public void setServer3(GeneralPath server3) {
        this.server3 = server3;
    }

    public GeneralPath getServer4() {
        return server4;
    }

    public void setServer4(GeneralPath server4) {
        this.server4 = server4;
    }

    public GeneralPath getServer5() {
        return server5;
    }

    public void setServer5(GeneralPath server5) {
        this.server5 = server5;
    }

    public GeneralPath getServer6() {
        return server6;
    }

    public void setServer6(GeneralPath server6) {
        this.server6 = server6;
    }

    public GeneralPath getServer7() {
        return server7;
    }

    public void setServer7(GeneralPath server7) {
        this.server7 = server7;
    }

    public GeneralPath getServer8() {
        return server8;
    }

    public void setServer8(GeneralPath server8) {
        this.server8 = server8;
    }

    public GeneralPath getServer9() {
        return server9;
    }

    public void setServer9(GeneralPath server9) {
        this.server9 = server9;
    }

    /**
     * Stroke accessors follow the same pattern, and each pen pairs with the server path of the
     * same number.
     */
    public Stroke getServerPen1() {
        return serverPen1;
    }

    public void setServerPen1(Stroke serverPen1) {
        this.serverPen1 = serverPen1;
    }

    public Stroke getServerPen2() {
        return serverPen2;
    }

    public void setServerPen2(Stroke serverPen2) {
        this.serverPen2 = serverPen2;
    }

    public Stroke getServerPen3() {
        return serverPen3;
    }

    public void setServerPen3(Stroke serverPen3) {
        this.serverPen3 = serverPen3;
    }

    public Stroke getServerPen4() {
        return serverPen4;
    }

    public void setServerPen4(Stroke serverPen4) {
        this.serverPen4 = serverPen4;
    }

    public Stroke getServerPen5() {
        return serverPen5;
    }

    public void setServerPen5(Stroke serverPen5) {
        this.serverPen5 = serverPen5;
    }

    public Stroke getServerPen6() {
        return serverPen6;
    }

    public void setServerPen6(Stroke serverPen6) {
        this.serverPen6 = serverPen6;
    }

    public Stroke getServerPen7() {
        return serverPen7;
    }

    public void setServerPen7(Stroke serverPen7) {
        this.serverPen7 = serverPen7;
    }

    public Stroke getServerPen8() {
        return serverPen8;
    }

    public void setServerPen8(Stroke serverPen8) {
        this.serverPen8 = serverPen8;
    }

    public Stroke getServerPen9() {
        return serverPen9;
    }

    public void setServerPen9(Stroke serverPen9) {
        this.serverPen9 = serverPen9;
    }

    /**
     * Dash pattern of 3 units on and 3 off, repeated. Although it is declared here, field
     * initialisers run before the constructor body, so the pens built there already see it.
     */
    private float dashes[] = {3, 3, 3, 3};

    public GeneralPath getQueue() {
        return queue;
    }

    public GeneralPath getServer() {
        return server;
    }

    public Stroke getQueuePen() {
        return queuePen;
    }

    public Stroke getServerPen() {
        return serverPen;
    }

    public TextLayout gettTimeString() {
        return tTimeString;
    }

    public TextLayout gettNumQueueString() {
        return tNumQueueString;
    }

    public TextLayout gettMaxQueueString() {
        return tMaxQueueString;
    }

    public Scene(int numServers) {
        this.numServers = numServers;
        queue = new GeneralPath();
        server = new GeneralPath();

        // The queue outline is three sides of a 120-by-60 box, open on the left; after the shift
        // by (100, 270) it spans x 180 to 300 and y 340 to 400.
        queue.moveTo(80, 70);
        queue.lineTo(200, 70);
        queue.lineTo(200, 130);
        queue.lineTo(80, 130);
        AffineTransform Shift = new AffineTransform();
        Shift.setToTranslation(100.0, 270);
        queue.transform(Shift);

        // The main server is a 70-by-70 square moved to (500, 340), covering y 340 to 410 beside
        // the queue row, and closePath adds its fourth side.
        AffineTransform Shift2 = new AffineTransform();
        Shift2.setToTranslation(500.0, 340);
        server.moveTo(0, 0);
        server.lineTo(70, 0);
        server.lineTo(70, 70);
        server.lineTo(0, 70);
        server.transform(Shift2);
        server.closePath();

        // Solid 7-pixel stroke with bevel joins at the bracket's two corners.
        queuePen = new BasicStroke(7, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_BEVEL);

        serverPen = new BasicStroke(3, BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER, 10, dashes, 0);

        // Runs after numServers is stored, since initServers reads it.
        initServers();
    }

    /**
     * Builds all nine extra squares at once whenever there are two or more servers, and
     * ClientComponent then draws only those whose index is below its server count.
     */
    private void initServers() {
        if (numServers > 1) {

            // A single transform is reused: setToTranslation replaces it rather than adding to it,
            // so each square gets an absolute offset at x 500.
            AffineTransform Shift2 = new AffineTransform();

            // The upper column runs 60 pixels apart: servers 1, 3, 5, 7 and 9 start at y 35, 95,
            // 155, 215 and 275, and each 50-pixel square leaves a 10-pixel gap.
            Shift2.setToTranslation(500.0, 35);
            server1 = new GeneralPath();
            server1.moveTo(0, 0);
            server1.lineTo(50, 0);
            server1.lineTo(50, 50);
            server1.lineTo(0, 50);
            server1.transform(Shift2);
            server1.closePath();
            serverPen1 = new BasicStroke(3, BasicStroke.CAP_BUTT,
                    BasicStroke.JOIN_MITER, 10, dashes, 0);

            Shift2.setToTranslation(500.0, 95);
            server3 = new GeneralPath();
            server3.moveTo(0, 0);
            server3.lineTo(50, 0);
            server3.lineTo(50, 50);
            server3.lineTo(0, 50);
            server3.transform(Shift2);
            server3.closePath();
            serverPen3 = new BasicStroke(3, BasicStroke.CAP_BUTT,
                    BasicStroke.JOIN_MITER, 10, dashes, 0);

            Shift2.setToTranslation(500.0, 155);
            server5 = new GeneralPath();
            server5.moveTo(0, 0);
            server5.lineTo(50, 0);
            server5.lineTo(50, 50);
            server5.lineTo(0, 50);
            server5.transform(Shift2);
            server5.closePath();
            serverPen5 = new BasicStroke(3, BasicStroke.CAP_BUTT,
                    BasicStroke.JOIN_MITER, 10, dashes, 0);

            Shift2.setToTranslation(500.0, 215);
            server7 = new GeneralPath();
            server7.moveTo(0, 0);
            server7.lineTo(50, 0);
            server7.lineTo(50, 50);
            server7.lineTo(0, 50);
            server7.transform(Shift2);
            server7.closePath();
            serverPen7 = new BasicStroke(3, BasicStroke.CAP_BUTT,
                    BasicStroke.JOIN_MITER, 10, dashes, 0);

            Shift2.setToTranslation(500.0, 275);
            server9 = new GeneralPath();
            server9.moveTo(0, 0);
            server9.lineTo(50, 0);
            server9.lineTo(50, 50);
            server9.lineTo(0, 50);
            server9.transform(Shift2);
            server9.closePath();
            serverPen9 = new BasicStroke(3, BasicStroke.CAP_BUTT,
                    BasicStroke.JOIN_MITER, 10, dashes, 0);

            // The lower column starts below the main square: servers 8, 6, 4 and 2 sit at y 430,
            // 490, 550 and 610, so the higher even number sits nearer the queue.
            Shift2.setToTranslation(500, 430);
            server8 = new GeneralPath();
            server8.moveTo(0, 0);
            server8.lineTo(50, 0);
            server8.lineTo(50, 50);
            server8.lineTo(0, 50);
            server8.transform(Shift2);
            server8.closePath();
            serverPen8 = new BasicStroke(3, BasicStroke.CAP_BUTT,
                    BasicStroke.JOIN_MITER, 10, dashes, 0);

            Shift2.setToTranslation(500, 490);
            server6 = new GeneralPath();
            server6.moveTo(0, 0);
            server6.lineTo(50, 0);
            server6.lineTo(50, 50);
            server6.lineTo(0, 50);
            server6.transform(Shift2);
            server6.closePath();
            // Unlike the other pens, this one has dash phase 20, which falls 8 units into the
            // 12-unit pattern, so its dashes start shifted.
            serverPen6 = new BasicStroke(3, BasicStroke.CAP_BUTT,
                    BasicStroke.JOIN_MITER, 10, dashes, 20);

            Shift2.setToTranslation(500, 550);
            server4 = new GeneralPath();
            server4.moveTo(0, 0);
            server4.lineTo(50, 0);
            server4.lineTo(50, 50);
            server4.lineTo(0, 50);
            server4.transform(Shift2);
            server4.closePath();
            serverPen4 = new BasicStroke(3, BasicStroke.CAP_BUTT,
                    BasicStroke.JOIN_MITER, 10, dashes, 0);

            Shift2.setToTranslation(500, 610);
            server2 = new GeneralPath();
            server2.moveTo(0, 0);
            server2.lineTo(50, 0);
            server2.lineTo(50, 50);
            server2.lineTo(0, 50);
            server2.transform(Shift2);
            server2.closePath();
            serverPen2 = new BasicStroke(3, BasicStroke.CAP_BUTT,
                    BasicStroke.JOIN_MITER, 10, dashes, 0);
        }
    }

    /**
     * Cuts the plain double text to its first five characters, which truncates rather than rounds:
     * 12.3456 shows as 12.34.
     */
    public void iniTimeString(FontRenderContext frc, double time) {
        Font theFont = new Font("Times", Font.BOLD, 20);
        String timeText = Double.toString(time);
        String s = "Temps : " + timeText.substring(0, Math.min(5, timeText.length()));
        tTimeString = new TextLayout(s, theFont, frc);
    }

    /**
     * Called on every paint with the count last set on the component.
     */
    public void iniNumQueueString(FontRenderContext frc, int clients) {
        Font theFont = new Font("Times", Font.BOLD, 20);
        String s = "N\u00famero de clients : " + clients;
        tNumQueueString = new TextLayout(s, theFont, frc);
    }

    /**
     * Fixed dotted marker, which ClientComponent shows only when more than five clients are
     * counted.
     */
    public void iniMaxClientString(FontRenderContext frc) {
        Font theFont = new Font("Times", Font.BOLD, 20);
        String s = " . . . ";
        tMaxQueueString = new TextLayout(s, theFont, frc);
    }

    /**
     * Left empty so this component paints nothing; all drawing goes through ClientComponent and
     * the getters.
     */
    @Override
    public void paint(Graphics g) {

    }
}
