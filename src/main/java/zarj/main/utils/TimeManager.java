/*
 * Declares an empty class with no fields or methods.
 */
package zarj.main.utils;

public class TimeManager {

}
