/*
 * Abstract Plugin that adds no members of its own, leaving Plugin's abstract methods to
 * subclasses.
 */
package app.ui;

public abstract class BasePlugin implements Plugin {
}
