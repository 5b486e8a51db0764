package model;

/**
 * One animation event: 0 a client enters the queue, 1 it leaves the system, 2 it enters a server.
 */
public class Element3d {

    private int type;
    private double time;
    private int server;

    public Element3d(int type, double time, int server) {
        this.type = type;
        this.time = time;
        this.server = server;
    }

    public int getType() {
        return type;
    }

    public double getTime() {
        return time;
    }

    public int getServer() {
        return server;
    }
}
