/*
 * Declares an empty interface with no methods, so any class can implement it.
 */
package app.api;

public interface CardInterface {

}
