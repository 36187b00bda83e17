/*
 * Declares an empty package-private marker interface that has no members.
 */
package app.cleaner.core.feature.clean.junk.adapter;

interface SelectionMarker {
}
