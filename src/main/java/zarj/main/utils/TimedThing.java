/*
 * A Runnable that also requires an End method from implementers.
 */
package zarj.main.utils;

public interface TimedThing extends Runnable {

    public void End();
}
