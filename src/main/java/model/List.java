package model;

/**
 * next is null at the tail.
 */
class List{//Node of the linked list used by Queue
    
    public Job work;
    public List next;
    
    public List(){//Constructor by Default of the class List
        this.work = null;
        this.next = null;
    }    
}
