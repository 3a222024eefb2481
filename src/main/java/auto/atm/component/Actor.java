package auto.atm.component;

/** What the project's code needs of any component widget it holds as an Actor: removing it from its parent. */
public interface Actor {

    /** Removes the widget from its parent; scene2d's Actor.remove() implements it in every widget. */
    boolean remove();
}
