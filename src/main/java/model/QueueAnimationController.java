package model;

import animation.QueueAnimation2D;

import java.awt.Frame;
import java.util.Comparator;
import java.util.PriorityQueue;

/**
 * Orders simulation events by time, for replay by the 2D animation.
 */
public class QueueAnimationController {

    private PriorityQueue<Element3d> queue;
    private Frame parent;
    private boolean modal;
    private static QueueAnimation2D queueAnimation2D;

    public QueueAnimationController(java.awt.Frame parent, boolean modal) {
        this.parent = parent;
        this.modal = modal;
        Comparator<Element3d> queueComparator = new QueueComparator();
        // 10000 is only the starting capacity, and the priority queue grows past it.
        queue = new PriorityQueue<>(10000, queueComparator);
    }

    public void run(int numServ, double finishTime, double minim) {
        queueAnimation2D = new QueueAnimation2D(parent, modal, this, numServ, finishTime, minim);
        queueAnimation2D.show();
        queueAnimation2D.start();
    }

    public void addElement(int action, double time, int serv) {
        queue.add(new Element3d(action, time, serv));
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public Element3d getElement() {
        return queue.poll();
    }

    //Inner class that extends of Comparator of <Element3d>
    public class QueueComparator implements Comparator<Element3d> {

        @Override
        public int compare(Element3d x, Element3d y) {
            //first we compare the time of x versus the time of y
            if (x.getTime() < y.getTime()) {
                return -1;  //x < y
            }
            if (x.getTime() > y.getTime()) {
                return 1;    //x > y
            }
            //if the times are equals compare the type (first enqueued, then finished and at last dequeued)
            if (x.getType() < y.getType()) {
                return -1;  //x < y
            }
            return 1; 
        }
    }
}
